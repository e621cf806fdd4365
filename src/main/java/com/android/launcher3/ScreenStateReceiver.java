/*
 * Tracks screen-off and user-present broadcasts: screen off clears userPresent, pauses the root
 * layout and refreshes state; user present sets the flag and refreshes. Any other action is
 * ignored.
 */
package com.android.launcher3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenStateReceiver extends BroadcastReceiver
{
	final Launcher launcher;
	
	ScreenStateReceiver(final Launcher launcher) {
		super();
		this.launcher = launcher;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            this.launcher.userPresent = false;
            this.launcher.rootLayout.pauseAll();
            this.launcher.refreshState();
            // On screen off, the overlay is dismissed only if it exists and the pending info's
            // screen id is -1.
            if (this.launcher.overlay != null && this.launcher.pendingInfo.screenId == -1L) {
                this.launcher.dismissOverlay();
            }
        }
        else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            this.launcher.userPresent = true;
            this.launcher.refreshState();
        }
	}
}
