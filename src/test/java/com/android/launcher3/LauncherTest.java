/*
 * Base class for the launcher's Robolectric tests. start creates the launcher through
 * LauncherStart and keeps its controller, so tests can pause, stop or destroy it. The static
 * helpers save items through the application's model before start, run the main looper, and send
 * touches, presses and flings. Touch positions come from bounds, taken in the root layout's
 * coordinates because that is where the gestures are dispatched. The instance helpers read the
 * launcher's workspace, database and popup, so they need start to have been called.
 */
package com.android.launcher3;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the launcher as the app does, and the steps the tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class LauncherTest {
    ActivityController<Launcher> controller;
    Launcher launcher;

    Launcher start() throws Exception {
        controller = LauncherStart.start();
        return launcher = controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds, each 10 ms of real sleep so background threads can progress and 10 ms
        // of looper time; after about 3 s of each, the final check fails the test.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idleFor(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A shortcut saved through the model before the launcher starts. */
    static ShortcutInfo saveShortcut(String title, long container, long screen, int x, int y) {
        ShortcutInfo shortcut = new ShortcutInfo();
        shortcut.title = title;
        // The component is built from the title: "mail" gives pkg.mail/pkg.mail.Main, which is
        // what lets package removal find these shortcuts.
        shortcut.intent = new Intent().setComponent(new ComponentName("pkg." + title, "pkg." + title + ".Main"));
        shortcut.container = container;
        shortcut.screenId = screen;
        shortcut.cellX = x;
        shortcut.cellY = y;
        LauncherApplication.getInstance().model.saveItem(shortcut);
        return shortcut;
    }

    /**
     * Folders always go on screen 0; only the cell comes from the caller.
     */
    static FolderInfo saveFolder(String title, int x, int y) {
        FolderInfo folder = new FolderInfo();
        folder.title = title;
        folder.screenId = 0;
        folder.cellX = x;
        folder.cellY = y;
        LauncherApplication.getInstance().model.saveItem(folder);
        return folder;
    }

    int rows(String where) {
        // A null filter counts every row in the items table.
        return launcher.app.model.getReadableDatabase().query("items", null, where, null, null, null, null).getCount();
    }

    View viewAt(int page, int x, int y) {
        return launcher.workspace.pages.get(page).getViewAt(x, y);
    }

    static void touch(View view, int action, float x, float y) {
        // Down and event time are both 0, which suits single taps and drags whose speed does not
        // matter.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Three events 20 ms apart, with the move at the midpoint, so the gesture reads as a fast
     * swipe.
     */
    static void fling(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    Rect bounds(View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        // Moves the rectangle into root-layout coordinates, the ones touch uses when dispatching
        // to rootLayout.
        launcher.rootLayout.offsetDescendantRectToMyCoords(view, rect);
        return rect;
    }

    /** Puts a finger down on the view and holds it past the long-press time. */
    Rect press(View view) {
        Rect at = bounds(view);
        touch(launcher.rootLayout, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY());
        // 1000 ms is past the long-press time, so the press becomes a long press; without a lift,
        // a later move turns it into a drag.
        idleFor(1000);
        return at;
    }

    void longPress(View view) {
        Rect at = press(view);
        touch(launcher.rootLayout, MotionEvent.ACTION_UP, at.centerX(), at.centerY());
    }

    /**
     * Finds the popup's button by its label's text; the popup must be open, and an AssertionError
     * naming the text means no button matched.
     */
    View popupButton(int label) {
        String text = RuntimeEnvironment.getApplication().getString(label);
        android.view.ViewGroup list = (android.view.ViewGroup) launcher.popupWindow.getContentView();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.contentEquals(((android.widget.TextView) list.getChildAt(i)).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }
}
