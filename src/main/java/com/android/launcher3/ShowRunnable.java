/*
 * Marks the page container as shown when run, so the change can be posted for later.
 */
package com.android.launcher3;

final class ShowRunnable implements Runnable
{
	final PageContainer pageContainer;
	
	ShowRunnable(final PageContainer pageContainer)
	{
		this.pageContainer = pageContainer;
	}

	@Override
	public final void run() {
		this.pageContainer.setShown(true);
	}
}
