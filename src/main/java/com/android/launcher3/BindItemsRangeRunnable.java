/*
 * Defers a call to Launcher.bindItemsRange with a fixed list, index range and animate flag, so
 * binding one slice of items can be posted to run later.
 */
package com.android.launcher3;

import java.util.ArrayList;

final class BindItemsRangeRunnable implements Runnable
{
	final Launcher launcher;
	private final ArrayList items;
	private final int start;
	private final int end;
	private final boolean animate;
	
	BindItemsRangeRunnable(final Launcher launcher, final ArrayList items, final int start, final int end, final boolean animate) {
		this.launcher = launcher;
		this.items = items;
		// start and end are passed through unchanged; any bounds rules belong to bindItemsRange.
		this.start = start;
		this.end = end;
		this.animate = animate;
	}
	
	@Override
	public final void run() {
		this.launcher.bindItemsRange(this.items, this.start, this.end, this.animate);
	}
}
