package com.android.launcher3;

import java.util.ArrayList;

final class BindItemsRunnable implements Runnable
{
	final Launcher launcher;
	private final ArrayList itemsA;
	private final ArrayList itemsB;
	private final ArrayList itemsC;
	private final ArrayList itemsD;
	
	BindItemsRunnable(final Launcher launcher, final ArrayList itemsA, final ArrayList itemsB, final ArrayList itemsC, final ArrayList itemsD) {
		this.launcher = launcher;
		this.itemsA = itemsA;
		this.itemsB = itemsB;
		this.itemsC = itemsC;
		this.itemsD = itemsD;
	}

	@Override
	public final void run() {
		// The lists are held by reference, so changes made to them before this runs are seen.
		this.launcher.bindItems(this.itemsA, this.itemsB, this.itemsC, this.itemsD);
	}
}
