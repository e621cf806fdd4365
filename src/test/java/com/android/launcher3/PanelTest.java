/*
 * Robolectric tests of the sliding panel that replaces the workspace with an apps or widgets grid.
 * Each test opens or closes the panel by touch, button, tab, back or a new MAIN intent, then calls
 * assertPanel. assertPanel lets animations run before it checks the panel flag, which of the two
 * views is shown, and the panel type. A separate test forces an old SDK level to cover the path
 * where the widget bind permission is missing.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.epic.launcher.tw.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class PanelTest extends LauncherTest {
    /**
     * Idles 1000 ms first so any panel transition has finished. Open means slidingView is VISIBLE
     * and workspace is GONE, and closed means the reverse. panelType is checked in both states,
     * because closing keeps the last type.
     */
    private void assertPanel(boolean open, PanelType type) {
        idleFor(1000);
        assertEquals(open, launcher.panelOpen);
        assertEquals(open ? View.VISIBLE : View.GONE, launcher.slidingView.getVisibility());
        assertEquals(open ? View.GONE : View.VISIBLE, launcher.workspace.getVisibility());
        assertEquals(type, launcher.panelType);
    }

    @Test
    public void doubleTapOpensAppsAndTappedAppStartsAndBackCloses() throws Exception {
        start();
        // Starting from Widgets proves that the double tap picks Apps itself rather than reusing
        // the last type.
        launcher.panelType = PanelType.Widgets;
        long t = SystemClock.uptimeMillis();
        // Two down/up pairs at (20,20), the second 100 ms after the first, with each up 50 ms
        // after its down, make the double tap.
        for (long at : new long[] {t, t + 100}) {
            launcher.workspace.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 20, 20, 0));
            launcher.workspace.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        }
        assertPanel(true, PanelType.Apps);

        // The grid's first child is an app cell whose tag AppInfo gives the component that the
        // click must start.
        View app = launcher.transitionHelper.grid.container.getChildAt(0);
        app.performClick();
        assertEquals(((AppInfo) app.getTag()).componentName, shadowOf(launcher).getNextStartedActivity().getComponent());

        launcher.onBackPressed();
        assertPanel(false, PanelType.Apps);
    }

    @Test
    public void widgetsButtonOpensWidgetsAndTabsSwitch() throws Exception {
        start();
        launcher.findViewById(R.id.widgets_button).performClick();
        assertPanel(true, PanelType.Widgets);
        launcher.findViewById(R.id.apps_tab).performClick();
        assertPanel(true, PanelType.Apps);
        assertTrue(launcher.transitionHelper.grid.container.getChildAt(0).getTag() instanceof AppInfo);
        launcher.findViewById(R.id.widgets_tab).performClick();
        assertPanel(true, PanelType.Widgets);
        // A MAIN intent arriving while the panel is open closes it but leaves panelType at
        // Widgets.
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN));
        assertPanel(false, PanelType.Widgets);
    }

    @Test
    public void widgetsButtonAsksForMissingPermissionBeforeJellyBean() throws Exception {
        start();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 15, and the finally block restores it even if the click throws, so
        // later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 15);
        try {
            shadowOf(launcher.getApplication()).denyPermissions("android.permission.BIND_APPWIDGET");
            launcher.findViewById(R.id.widgets_button).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // With BIND_APPWIDGET denied, the click opens the app details screen instead of the panel.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
        assertFalse(launcher.panelOpen);
    }
}
