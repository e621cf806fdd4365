/*
 * An AppWidgetHostView that adds nothing beyond its one-argument constructor.
 */
package com.android.launcher3;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

public final class WidgetHostView extends AppWidgetHostView {
    public WidgetHostView(Context context) {
        super(context);
    }
}
