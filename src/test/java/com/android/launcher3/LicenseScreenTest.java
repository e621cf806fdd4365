/*
 * Robolectric tests of the launcher's license check and of how it reacts to screen broadcasts,
 * driven through the LauncherTest helpers start, waitFor, idle and idleFor. The license tests wait
 * for an outcome, either an unbound service connection or a log line, and then check that
 * isPremium is still false. The broadcast test needs a widget view registered first, so that
 * advanceHandler has message 1 queued whose pausing and resuming can be observed.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class LicenseScreenTest extends LauncherTest {
    @Test
    public void refusedLicenseLeavesNotPremiumStoredAndUnbound() throws Exception {
        start();
        waitFor(() -> shadowOf(launcher.getApplication()).getUnboundServiceConnections().contains(launcher.licenseConnection));
        assertFalse(launcher.app.isPremium);
        assertNull(launcher.licenseService);
        // Waiting out LauncherPrefs.WRITE_DELAY first means a preference write held back by that
        // delay has landed before "lc" is read, so a 0 here means nothing was stored.
        idleFor(LauncherPrefs.WRITE_DELAY);
        assertTrue(launcher.app.getPrefs().prefs.getLong("lc", 0) > 0);
    }

    @Test
    public void noServiceIsLoggedAndStaysNotPremium() throws Exception {
        // The activity is built directly rather than through start(), and the test waits for a
        // "Could not bind" line under the Launcher tag instead of an unbound connection.
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        waitFor(() -> ShadowLog.getLogsForTag("Launcher").stream().anyMatch(l -> l.msg.startsWith("Could not bind")));
        assertFalse(launcher.app.isPremium);
    }

    @Test
    public void screenOffPausesAndUserPresentResumes() throws Exception {
        start();
        // A registered widget view is what makes refreshState queue message 1; the assertion below
        // checks that precondition before the pause is tested.
        launcher.widgetInfos.put(new View(launcher), new AppWidgetProviderInfo());
        launcher.refreshState();
        assertTrue(launcher.advanceHandler.hasMessages(1));
        launcher.overlay.setVisibility(View.VISIBLE);
        launcher.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertFalse(launcher.userPresent || launcher.advanceHandler.hasMessages(1));
        assertEquals(View.GONE, launcher.overlay.getVisibility());

        launcher.overlay.setVisibility(View.VISIBLE);
        // With pendingInfo.screenId set to 0, the same screen-off broadcast leaves the overlay
        // visible, unlike the first one, which hid it.
        launcher.pendingInfo.screenId = 0;
        launcher.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertEquals(View.VISIBLE, launcher.overlay.getVisibility());

        // Unlocking must both set userPresent and queue message 1 again, the reverse of what
        // screen-off did.
        launcher.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle();
        assertTrue(launcher.userPresent && launcher.advanceHandler.hasMessages(1));
    }
}
