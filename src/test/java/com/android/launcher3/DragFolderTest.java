package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class DragFolderTest extends LauncherTest {
    private void dragTo(View item, float x, float y) {
        item.performLongClick();
        touch(launcher.rootLayout, MotionEvent.ACTION_DOWN, x, y);
        touch(launcher.rootLayout, MotionEvent.ACTION_MOVE, x, y);
        idleFor(200);
        touch(launcher.rootLayout, MotionEvent.ACTION_UP, x, y);
    }

    private void dragToCell(View item, int x, int y) {
        CellLayout page = launcher.workspace.getCurrentLayout();
        dragTo(item, page.cellWidth() * (x + 0.5f), launcher.workspace.getTop() + page.cellHeight() * (y + 0.5f));
    }

    @Test
    public void dragMovesItemToEmptyCellUnlessDisabled() throws Exception {
        saveShortcut("mail", CellItem.DESKTOP, 0, 0, 0);
        start();
        View mail = viewAt(0, 0, 0);
        dragToCell(mail, 2, 1);
        assertEquals(mail, viewAt(0, 2, 1));
        assertEquals(1, rows("cellX=2 AND cellY=1"));
        launcher.dragController.enabled = false;
        mail.performLongClick();
        assertNull(launcher.dragController.drag);
    }

    @Test
    public void dropOnInfoTargetStartsDetailsAndKeepsItem() throws Exception {
        saveShortcut("mail", CellItem.DESKTOP, 0, 0, 0);
        start();
        View mail = viewAt(0, 0, 0);
        mail.performLongClick();
        idle();
        Rect target = new Rect();
        launcher.findViewById(com.epic.launcher.tw.R.id.info_target).getGlobalVisibleRect(target);
        dragTo(mail, target.centerX(), target.centerY());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
        assertEquals(mail, viewAt(0, 0, 0));
        assertEquals(View.GONE, launcher.findViewById(com.epic.launcher.tw.R.id.drop_bar).getVisibility());
    }

    @Test
    public void dropOnFolderGrowsRingAndAddsItem() throws Exception {
        FolderInfo games = saveFolder("games", 1, 0);
        saveShortcut("chess", games.id, 0, 0, 0);
        saveShortcut("go", CellItem.DESKTOP, 0, 0, 0);
        start();
        Folder folder = (Folder) viewAt(0, 1, 0);
        CellLayout page = launcher.workspace.getCurrentLayout();
        viewAt(0, 0, 0).performLongClick();
        touch(launcher.rootLayout, MotionEvent.ACTION_MOVE, page.cellWidth() * 1.5f, launcher.workspace.getTop() + 10);
        idleFor(200);
        assertEquals(View.INVISIBLE, folder.previewView.getVisibility());
        assertTrue(FolderRingAnimator.previewSize > 0);
        dragToCell(viewAt(0, 0, 0), 1, 0);
        idleFor(200);
        assertEquals(View.VISIBLE, folder.previewView.getVisibility());
        assertEquals(2, folder.items.size());
        assertNull(viewAt(0, 0, 0));
        assertEquals(2, rows("container=" + games.id));
    }

    @Test
    public void tapOpensFolderAndRemoveFolderClosesIt() throws Exception {
        FolderInfo games = saveFolder("games", 0, 0);
        saveShortcut("go", games.id, 0, 1, 0);
        saveShortcut("chess", games.id, 0, 0, 0);
        start();
        Folder folder = (Folder) viewAt(0, 0, 0);
        folder.performClick();
        idleFor(500);
        DragAction open = launcher.openFolder;
        assertEquals(launcher.rootLayout, open.getParent());
        assertEquals(View.INVISIBLE, folder.getVisibility());
        assertEquals("chess", String.valueOf(((ItemInfo) open.contents.getViewAt(0, 0).getTag()).title));
        launcher.removeFolder(open, true);
        idleFor(1000);
        assertNull(open.getParent());
        assertEquals(View.VISIBLE, folder.getVisibility());
        assertTrue(folder.acceptingDrops && launcher.dragController.enabled);

        long t = SystemClock.uptimeMillis();
        folder.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 60, 0));
        folder.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 30, 0));
        folder.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 10, 0, 0));
        idleFor(500);
        assertTrue(ShadowLog.getLogsForTag("Epic Launcher").get(0).msg.startsWith("SWIPE_UP folder " + games.id));
    }

    @Test
    public void folderLeftWithOneItemIsReplacedByIt() throws Exception {
        FolderInfo games = saveFolder("games", 2, 1);
        saveShortcut("chess", games.id, 0, 0, 0);
        saveShortcut("go", games.id, 0, 1, 0);
        start();
        viewAt(0, 2, 1).performClick();
        idleFor(500);
        longPress(launcher.openFolder.contents.getViewAt(0, 0));
        popupButton(com.epic.launcher.tw.R.string.remove).performClick();
        idleFor(1000);
        assertNull(launcher.openFolder);
        assertEquals("go", ((LauncherItemView) viewAt(0, 2, 1)).getText().toString());
        assertEquals(0, rows("_id=" + games.id));
        assertEquals(1, rows("title='go' AND cellX=2 AND cellY=1 AND container=" + CellItem.DESKTOP));
    }
}
