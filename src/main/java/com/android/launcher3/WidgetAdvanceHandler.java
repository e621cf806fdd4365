/*
 * Handles message code 1 by posting an advance for each widget's auto-advance view, staggered in
 * time, then calling startWidgetAdvance on the launcher. Any other message code is ignored.
 */
package com.android.launcher3;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Advanceable;

import java.util.Iterator;

final class WidgetAdvanceHandler extends Handler
{
	final Launcher launcher;
	
	WidgetAdvanceHandler(final Launcher launcher) {
		super();
		this.launcher = launcher;
	}

	@Override
	public final void handleMessage(final Message message) {
		switch (message.what) {
			case 1: {
                final Iterator<View> iterator = this.launcher.widgetInfos.keySet().iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    final View view = iterator.next();
                    // The id comes from the widget info stored for this host view; if findViewById
                    // returns null, the instanceof check fails.
                    final View advanceView = view.findViewById(this.launcher.widgetInfos.get(view).autoAdvanceViewId);
                    // Stagger the advance of each widget by 250 ms
                    if (advanceView instanceof Advanceable) {
                        this.postDelayed(new AdvanceRunnable(this, advanceView), index * 250);
                    }
                    // The index rises for every widget, skipped ones included: with widgets A, B
                    // and C where only A and C can advance, C runs at 500 ms.
                    ++index;
                }
                Launcher.startWidgetAdvance(this.launcher);
            }
        }
	}
}
