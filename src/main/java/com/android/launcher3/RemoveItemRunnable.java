/*
 * Removes one item from both the folder's item list and its contents, then redraws the folder.
 */
package com.android.launcher3;

final class RemoveItemRunnable implements Runnable
{
	final Folder folder;
	private final ItemInfo item;
	
	RemoveItemRunnable(final Folder folder, final ItemInfo item) {
		this.folder = folder;
		this.item = item;
	}

	@Override
	public final void run() {
		this.folder.items.remove(this.item);
        this.folder.contents.removeItem(this.item);
        this.folder.invalidate();
	}
}
