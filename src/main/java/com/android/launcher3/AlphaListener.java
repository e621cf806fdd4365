package com.android.launcher3;

import android.view.View;

/**
 * Adapts a View to the Alpha interface by forwarding setAlpha.
 */
final class AlphaListener implements Alpha {
    final Launcher launcher;
    private final View view;

    AlphaListener(Launcher launcher, View view1) {
        this.launcher = launcher;
        view = view1;
    }

    @Override
    public final void setAlpha(float f) {
        view.setAlpha(f);
    }
}
