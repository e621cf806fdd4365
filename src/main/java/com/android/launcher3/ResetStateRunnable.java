/*
 * Stops the folder from accepting drops and disables its drag controller when run.
 */
package com.android.launcher3;

final class ResetStateRunnable implements Runnable
{
	final Folder folder;
	
	ResetStateRunnable(final Folder folder)
	{
		this.folder = folder;
	}

	@Override
	public final void run() {
		this.folder.acceptingDrops = false;
        this.folder.dragController.enabled = false;
	}
}
