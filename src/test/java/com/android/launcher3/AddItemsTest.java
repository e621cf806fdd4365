/*
 * Drives the launcher's add-item flow through Robolectric. A long press on an empty cell opens a
 * chooser; its rows lead to the shortcut or widget pickers, and the tests deliver picker results
 * by hand. The widget cases bind a fake provider, then check placement, saved rows, result codes,
 * auto-advance while visible, model refresh, resize and removal. The shortcut case walks through
 * the two-step pick/create flow, a cancelled pick and the message shown when no activity resolves.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Advanceable;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddItemsTest extends LauncherTest {
    /**
     * One provider info shared by addWidget and the assertions, so a test can compare the
     * launcher's stored info with it by identity.
     */
    private final AppWidgetProviderInfo clock = new AppWidgetProviderInfo();

    /**
     * Long-presses the centre of cell (x, y) on the current page and clicks a row of the dialog
     * that appears; row 0 leads to shortcuts and row 1 to widgets. It returns the activity the
     * launcher started for a result.
     */
    private IntentForResult choose(int x, int y, int row) {
        CellLayout page = launcher.workspace.getCurrentLayout();
        // The touch goes straight to the workspace, so no top offset is added. Cell x = 1 with
        // 100-pixel cells gives 1.5 × 100 = 150.
        touch(launcher.workspace, MotionEvent.ACTION_DOWN, page.cellWidth() * (x + 0.5f), page.cellHeight() * (y + 0.5f));
        launcher.workspace.performLongClick();
        idle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(row);
        idle();
        return shadowOf(launcher).getNextStartedActivityForResult();
    }

    private View addWidget(int x, int y) {
        clock.provider = new ComponentName("pkg.clock", "pkg.clock.Provider");
        // 42 is also the id the Flipper view gives itself, so the host finds that view as the
        // widget's auto-advancing child.
        clock.autoAdvanceViewId = 42;
        // The picker intent carries the widget id the launcher allocated; -1 would mean it was
        // missing.
        int id = choose(x, y, 1).intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        // Binds that id to the clock provider in the shadow manager, so the launcher can look up
        // the provider info when the result arrives.
        shadowOf(AppWidgetManager.getInstance(launcher)).addBoundWidget(id, clock);
        // Request code 9 is the one the widget picker is started with, as the later assertion on
        // choose shows.
        shadowOf(launcher).callOnActivityResult(9, Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        idle();
        return viewAt(0, x, y);
    }

    @Test
    public void pickedWidgetIsPlacedAndSavedAndCancelledPickAddsNothing() throws Exception {
        start();
        View widget = addWidget(1, 1);
        assertEquals(launcher.appWidgetHost, shadowOf((WidgetHostView) widget).getHost());
        assertEquals(clock, launcher.widgetInfos.get(widget));
        assertEquals(1, rows("type=4"));
        // After a widget has been placed, the pending placement is cleared, which shows as
        // screenId -1.
        assertEquals(-1, launcher.pendingInfo.screenId);

        assertEquals(9, choose(3, 3, 1).requestCode);
        shadowOf(launcher).callOnActivityResult(9, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(viewAt(0, 3, 3));
        assertEquals(-1, launcher.pendingInfo.screenId);

        choose(3, 3, 1);
        // Id 99 was never bound to a provider, so even an OK result must place nothing and still
        // clear the pending placement.
        shadowOf(launcher).callOnActivityResult(9, Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 99));
        idle();
        assertNull(viewAt(0, 3, 3));
        assertEquals(-1, launcher.pendingInfo.screenId);
    }

    @Test
    public void pickedShortcutIsPlacedAndMissingPickerShowsMessage() throws Exception {
        start();
        // Row 0 starts the activity picker with request code 7. Returning ACTION_CREATE_SHORTCUT
        // makes the launcher start that intent with code 8, and the code-8 result carries the name
        // and intent that become the item.
        IntentForResult pick = choose(2, 0, 0);
        assertEquals(Intent.ACTION_PICK_ACTIVITY, pick.intent.getAction());
        shadowOf(launcher).callOnActivityResult(7, Activity.RESULT_OK, new Intent(Intent.ACTION_CREATE_SHORTCUT));
        assertEquals(8, shadowOf(launcher).getNextStartedActivityForResult().requestCode);
        Intent created = new Intent().putExtra(Intent.EXTRA_SHORTCUT_NAME, "call")
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_DIAL));
        shadowOf(launcher).callOnActivityResult(8, Activity.RESULT_OK, created);
        assertEquals("call", ((LauncherItemView) viewAt(0, 2, 0)).getText().toString());
        assertEquals(1, rows("type=0 AND cellX=2 AND cellY=0"));
        choose(3, 0, 0);
        shadowOf(launcher).callOnActivityResult(7, Activity.RESULT_CANCELED, null);
        assertEquals(-1, launcher.pendingInfo.screenId);

        // With activity checking on, starting an intent that no installed activity handles fails
        // instead of being recorded. The dial shortcut and the next pick then hit that case, and
        // the pick ends with the message asserted below.
        shadowOf(launcher.getApplication()).checkActivities(true);
        viewAt(0, 2, 0).performClick();
        choose(3, 0, 0);
        assertEquals("No app can do that.", ShadowToast.getTextOfLatestToast());
    }

    static final class Flipper extends View implements Advanceable {
        int advanced;

        Flipper(Context context) {
            super(context);
            setId(42);
        }

        @Override
        public void advance() {
            advanced++;
        }

        @Override
        public void fyiWillBeAdvancedByHostKThx() {
            // Leaves the count unchanged, so advanced counts only calls to advance.
            advanced += 0;
        }
    }

    @Test
    public void widgetsAdvanceWhileVisibleAndFollowModelChanges() throws Exception {
        start();
        View widget = addWidget(0, 0);
        Flipper flipper = new Flipper(launcher);
        ((ViewGroup) widget).addView(flipper);
        // One interval plus 100 ms of looper time gives exactly one advance. Two more intervals
        // after pause and stop give none, so advancing stops once the launcher is no longer
        // visible.
        idleFor(Launcher.ADVANCE_INTERVAL + 100);
        assertEquals(1, flipper.advanced);
        controller.pause().stop();
        idleFor(Launcher.ADVANCE_INTERVAL * 2);
        assertEquals(1, flipper.advanced);

        AppWidgetProviderInfo changed = new AppWidgetProviderInfo();
        // Giving the widget id new provider info and saving the item makes the launcher refresh
        // its stored info for that view.
        shadowOf(AppWidgetManager.getInstance(launcher)).putWidgetInfo(((WidgetItem) widget.getTag()).appWidgetId, changed);
        launcher.app.model.saveItem((WidgetItem) widget.getTag());
        idle();
        assertEquals(changed, launcher.widgetInfos.get(widget));
    }

    @Test
    public void widgetResizesAndIsRemoved() throws Exception {
        start();
        View widget = addWidget(0, 0);
        CellLayout page = launcher.workspace.getCurrentLayout();
        longPress(widget);
        popupButton(com.epic.launcher.tw.R.string.resize).performClick();
        // Dragging the resize frame right by one cell width makes spanX 2, and the change is saved
        // to the widget's row.
        touch(launcher.rootLayout, MotionEvent.ACTION_DOWN, 10, 10);
        touch(launcher.rootLayout, MotionEvent.ACTION_UP, 10 + page.cellWidth(), 10);
        assertEquals(2, ((WidgetItem) widget.getTag()).spanX);
        assertEquals(1, rows("type=4 AND spanX=2"));

        longPress(widget);
        popupButton(com.epic.launcher.tw.R.string.remove).performClick();
        assertNull(viewAt(0, 0, 0));
        assertEquals(0, rows("type=4"));
    }
}
