package com.android.launcher3;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/** A widget placed on the workspace. */
public final class WidgetHostView extends AppWidgetHostView {
    public WidgetHostView(Context context) {
        super(context);
    }
}
