/*
 * Tests dragging on the workspace and into folders through touches dispatched to the root layout.
 * A drag starts when a press is held past the long-press time and ends when the finger lifts. The
 * tests check moving to an empty cell, dropping on the info target, dropping on a folder, and
 * opening, closing and flinging a folder. They also check that a folder left with one item is
 * replaced by that item in its cell.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class DragFolderTest extends LauncherTest {
    /** Moves the finger of the drag under way to the point and lifts it there. */
    private void dropAt(float x, float y) {
        touch(launcher.rootLayout, MotionEvent.ACTION_MOVE, x, y);
        // The 200 ms pause lets hover effects at the target, such as a folder's ring, run before
        // the finger lifts.
        idleFor(200);
        touch(launcher.rootLayout, MotionEvent.ACTION_UP, x, y);
    }

    private void dropAtCell(int x, int y) {
        CellLayout page = launcher.workspace.getCurrentLayout();
        // The touch goes to the root layout, so the workspace's top is added to the y of the cell
        // centre; cell (2, 1) with 100-pixel cells and top 50 gives (250, 200).
        dropAt(page.cellWidth() * (x + 0.5f), launcher.workspace.getTop() + page.cellHeight() * (y + 0.5f));
    }

    @Test
    public void dragMovesItemToEmptyCellUnlessDisabled() throws Exception {
        saveShortcut("mail", CellItem.DESKTOP, 0, 0, 0);
        start();
        View mail = viewAt(0, 0, 0);
        Rect at = press(mail);
        // A one-pixel move after the long press starts the drag while leaving the action popup on
        // screen; the drop then closes it.
        touch(launcher.rootLayout, MotionEvent.ACTION_MOVE, at.centerX() + 1, at.centerY());
        assertNotNull(launcher.popupWindow);
        dropAtCell(2, 1);
        assertNull(launcher.popupWindow);
        assertEquals(mail, viewAt(0, 2, 1));
        assertEquals(1, rows("cellX=2 AND cellY=1"));
        // With the controller disabled, a long click starts no drag.
        launcher.dragController.enabled = false;
        mail.performLongClick();
        assertNull(launcher.dragController.drag);
    }

    @Test
    public void dropOnInfoTargetStartsDetailsAndKeepsItem() throws Exception {
        saveShortcut("mail", CellItem.DESKTOP, 0, 0, 0);
        start();
        View mail = viewAt(0, 0, 0);
        press(mail);
        Rect target = bounds(launcher.findViewById(com.epic.launcher.tw.R.id.info_target));
        dropAt(target.centerX(), target.centerY());
        // Dropping on the info target opens the app's details screen. The item stays in its cell
        // and the drop bar is hidden again.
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
        press(viewAt(0, 0, 0));
        // Hovering over the folder's cell, half a cell into it and 10 pixels below the workspace
        // top, hides the folder's preview while the ring has a positive size.
        touch(launcher.rootLayout, MotionEvent.ACTION_MOVE, page.cellWidth() * 1.5f, launcher.workspace.getTop() + 10);
        idleFor(200);
        assertEquals(View.INVISIBLE, folder.previewView.getVisibility());
        assertTrue(FolderRingAnimator.previewSize > 0);
        dropAtCell(1, 0);
        idleFor(200);
        assertEquals(View.VISIBLE, folder.previewView.getVisibility());
        assertEquals(2, folder.items.size());
        assertNull(viewAt(0, 0, 0));
        // The folder now holds both shortcuts in the database, and the dragged one has left its
        // desktop cell.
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
        // The cell at (0, 0) of the open folder shows chess, which was saved to that cell even
        // though go was saved first.
        assertEquals("chess", String.valueOf(((ItemInfo) open.contents.getViewAt(0, 0).getTag()).title));
        launcher.removeFolder(open, true);
        idleFor(1000);
        assertNull(open.getParent());
        assertEquals(View.VISIBLE, folder.getVisibility());
        // Closing the folder restores its icon, its drop acceptance and dragging.
        assertTrue(folder.acceptingDrops && launcher.dragController.enabled);

        // An upward fling from y 60 to y 0 on the folder opens nothing; the first launcher log
        // entry starts with SWIPE_UP and the folder's id.
        fling(folder, 10, 60, 10, 0);
        idleFor(500);
        assertNull(launcher.openFolder);
        assertTrue(ShadowLog.getLogsForTag("Epic Launcher").get(0).msg.startsWith("SWIPE_UP folder " + games.id));
    }

    @Test
    public void folderLeftWithOneItemIsReplacedByIt() throws Exception {
        FolderInfo games = saveFolder("games", 2, 1);
        saveShortcut("chess", games.id, 0, 0, 0);
        saveShortcut("go", games.id, 0, 1, 0);
        start();
        Folder folder = (Folder) viewAt(0, 2, 1);
        folder.performClick();
        idleFor(500);
        longPress(launcher.openFolder.contents.getViewAt(0, 0));
        popupButton(com.epic.launcher.tw.R.string.remove).performClick();
        // The preview switches to the remaining item's icon at once, before the 1000 ms close.
        assertEquals(WorkspaceManager.getIcon(launcher, folder.items.get(0).getComponent()), folder.previewView.getDrawable());
        idleFor(1000);
        assertNull(launcher.openFolder);
        assertEquals("go", ((LauncherItemView) viewAt(0, 2, 1)).getText().toString());
        assertEquals(0, rows("_id=" + games.id));
        // The folder's row is deleted and go is saved on the desktop in the folder's former cell.
        assertEquals(1, rows("title='go' AND cellX=2 AND cellY=1 AND container=" + CellItem.DESKTOP));
    }
}
