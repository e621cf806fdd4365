/*
 * Tests the home screen's life cycle: binding saved items, removing an app's items when its
 * package goes, holding binds while paused, and carrying the current page and open folder over a
 * restart. It also checks reset from the options menu, with cancel and confirm, and the startup
 * overlay hiding soon after the first frame.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class HomeScreenTest extends LauncherTest {
    @Test
    public void savedItemsBindAndRemovedAppGoes() throws Exception {
        saveShortcut("mail", CellItem.DESKTOP, 1, 2, 1);
        FolderInfo folder = saveFolder("games", 0, 0);
        saveShortcut("chess", folder.id, 0, 0, 0);
        saveShortcut("go", folder.id, 0, 1, 0);
        saveShortcut("mail", folder.id, 0, 2, 0);
        // Registers pkg.mail as a launchable app, so the launcher's app list includes it before
        // its package is removed.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "pkg.mail";
        app.activityInfo.name = "pkg.mail.Main";
        app.nonLocalizedLabel = "Mail";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), app);
        start();
        assertEquals("mail", ((LauncherItemView) viewAt(1, 2, 1)).getText().toString());
        assertEquals(3, ((Folder) viewAt(0, 0, 0)).items.size());
        int apps = launcher.apps.size();

        // The removal broadcast takes pkg.mail's shortcut off page 1 and out of the folder. Five
        // rows were saved and two belong to mail, which leaves the 3 rows asserted below.
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:pkg.mail")));
        idle();
        assertNull(viewAt(1, 2, 1));
        assertEquals(apps - 1, launcher.apps.size());
        assertEquals(2, ((Folder) viewAt(0, 0, 0)).items.size());
        assertEquals(3, rows(null));
    }

    @Test
    public void bindWhilePausedWaitsForResume() throws Exception {
        start();
        controller.pause();
        ArrayList<ItemInfo> items = new ArrayList<>();
        items.add(saveShortcut("late", CellItem.DESKTOP, 0, 3, 3));
        // Binding and refreshing twice while paused shows nothing; the item appears only after
        // resume.
        launcher.bindItemsRange(items, 0, 1, false);
        launcher.refreshItems(items);
        launcher.refreshItems(items);
        idle();
        assertNull(viewAt(0, 3, 3));
        controller.resume();
        idle();
        assertEquals("late", ((LauncherItemView) viewAt(0, 3, 3)).getText().toString());
    }

    @Test
    public void pageAndOpenFolderSavedOnPauseShowAtNextStart() throws Exception {
        FolderInfo games = saveFolder("games", 0, 0);
        games.screenId = 1;
        LauncherApplication.getInstance().model.saveItem(games);
        // Clears the static state a previous test may have left, so the wait below sees this
        // launcher's own save.
        Launcher.savedLoadState = null;
        start();
        waitFor(() -> Launcher.savedLoadState != null);
        idleFor(500);
        // Flings for x = 300, 300, 0 go 300→0 twice and then 0→300: two leftward flings and one
        // rightward, ending on page 1.
        for (int x : new int[] {300, 300, 0}) {
            fling(launcher.workspace, x, 100, 300 - x, 100);
        }
        viewAt(1, 0, 0).performClick();
        idleFor(500);
        controller.pause().stop().destroy();
        // Destroying the launcher saves page 1 to the load_state preferences, and the next start
        // must show that page with the folder open.
        waitFor(() -> launcher.getSharedPreferences("load_state", 0).getInt("page", -1) == 1);
        start();
        waitFor(() -> launcher.workspace.currentPage == 1 && launcher.openFolder != null);
    }

    /**
     * Builds the options menu and selects reset, returning the confirmation dialog; the action bar
     * must be showing.
     */
    private AlertDialog openReset() {
        assertTrue(launcher.getActionBar().isShowing());
        RoboMenu menu = new RoboMenu(launcher);
        launcher.onCreateOptionsMenu(menu);
        launcher.onOptionsItemSelected(menu.findItem(Launcher.MENU_RESET));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void resetEmptiesWorkspaceAndCancelKeepsIt() throws Exception {
        saveShortcut("mail", CellItem.DESKTOP, 0, 1, 1);
        start();
        openReset().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(viewAt(0, 1, 1) != null);

        openReset().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Reset reloads on the model's loader thread, so the test joins it and then idles again to
        // run the posts it made.
        launcher.app.model.loader.join();
        idle();
        assertNull(viewAt(0, 1, 1));
        assertEquals(0, rows(null));
    }

    @Test
    public void firstFrameDismissesStartupOverlay() throws Exception {
        start();
        assertEquals(View.VISIBLE, launcher.overlay.getVisibility());
        // The overlay is visible at start and gone after 600 ms of looper time.
        idleFor(600);
        assertEquals(View.GONE, launcher.overlay.getVisibility());
    }
}
