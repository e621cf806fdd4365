/*
 * Adapts a view to the Alpha interface: each setAlpha call is forwarded unchanged to the wrapped
 * view.
 */
package com.android.launcher3;

import android.view.View;

final class AlphaListener implements Alpha {
    final Launcher launcher;
    private final View view;

    AlphaListener(Launcher launcher, View view) {
        this.launcher = launcher;
        this.view = view;
    }

    @Override
    public final void setAlpha(float alpha) {
        view.setAlpha(alpha);
    }
}
