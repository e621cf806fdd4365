/*
 * Calls advance() on one widget view when run. WidgetAdvanceHandler builds one only for views that
 * pass an Advanceable check, so the cast here holds.
 */
package com.android.launcher3;

import android.view.View;
import android.widget.Advanceable;

final class AdvanceRunnable implements Runnable
{
	final WidgetAdvanceHandler handler;
    private final View view;
    
    AdvanceRunnable(final WidgetAdvanceHandler handler, final View view) {
        this.handler = handler;
        this.view = view;
    }
    
    @Override
    public final void run() {
        ((Advanceable)this.view).advance();
    }
}
