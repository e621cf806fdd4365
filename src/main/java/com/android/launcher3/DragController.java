/*
 * Runs one drag at a time. startDrag records the drag and tells every target; onMove tracks which
 * active, shown target lies under the finger and, when none does, which folder on the current page
 * does, growing a ring on that folder. drop hands the item to the hovered target or to the
 * workspace, tells the source and resets; cancel tells the source the drop failed and resets.
 * onMove, drop and cancel must only be called while drag is not null.
 */
package com.android.launcher3;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

/** The launcher's drags: where the item is over, and where it lands. */
final class DragController {
    final ArrayList<ButtonDropTarget> targets = new ArrayList<>();
    boolean enabled = true;
    /**
     * Not null exactly while a drag runs; end() clears it.
     */
    DragObject drag;
    private final Launcher launcher;
    private ButtonDropTarget hovered;
    private Folder hoverFolder;
    private FolderRingAnimator ring;

    DragController(Launcher launcher) {
        this.launcher = launcher;
    }

    /**
     * Returns false without changes when drags are disabled or one is already running.
     */
    boolean startDrag(View view, DragSource source, Object info) {
        if (!enabled || drag != null) {
            return false;
        }
        drag = new DragObject();
        drag.dragInfo = info;
        drag.dragSource = source;
        drag.dragView = view;
        // The view is dimmed here and not restored in this class.
        view.setAlpha(0.5f);
        launcher.app.getSettings().dragging = true;
        for (ButtonDropTarget target : targets) {
            target.onDragStart(source, info);
        }
        return true;
    }

    /** x and y are in the root layout. */
    void onMove(float x, float y) {
        drag.x = x;
        drag.y = y;
        ButtonDropTarget target = null;
        // The last matching target in the list wins when targets overlap.
        for (ButtonDropTarget candidate : targets) {
            if (candidate.active && candidate.isShown() && contains(candidate, x, y)) {
                target = candidate;
            }
        }
        // Enter and exit are sent only when the hovered target changes, not on every move.
        if (target != hovered) {
            if (hovered != null) {
                hovered.onDragExit(drag);
            }
            if (target != null) {
                target.onDragEnter(drag);
            }
            hovered = target;
        }
        // A folder is only looked for when no target is under the finger.
        Folder folder = target == null ? folderAt(x, y) : null;
        if (folder != hoverFolder) {
            if (ring != null) {
                ring.collapse();
                ring = null;
            }
            hoverFolder = folder;
            if (folder != null) {
                // A folder view sits in the page's inner container, so the page is its
                // grandparent.
                CellLayout page = (CellLayout) folder.getParent().getParent();
                ring = new FolderRingAnimator(launcher, folder);
                ring.setFolderLayout(page);
                // The ring is centered horizontally on the folder and vertically on its preview
                // image.
                ring.setOffset(folder.getLeft() + folder.getWidth() / 2, folder.getTop() + folder.previewView.getHeight() / 2);
                page.addRingAnimator(ring);
                ring.expand();
            }
        }
    }

    /**
     * Only shortcut drags can go into a folder. The point is moved into page coordinates through
     * the page's offset inside the root layout.
     */
    private Folder folderAt(float x, float y) {
        CellLayout page = launcher.workspace.getCurrentLayout();
        if (page == null || !(drag.dragInfo instanceof ShortcutInfo)) {
            return null;
        }
        Rect rect = new Rect(0, 0, page.getWidth(), page.getHeight());
        launcher.rootLayout.offsetDescendantRectToMyCoords(page, rect);
        int[] cell = page.cellAt(x - rect.left, y - rect.top);
        View view = cell == null ? null : page.getViewAt(cell[0], cell[1]);
        // A folder that is not accepting drops is treated as no folder.
        return view instanceof Folder && ((Folder) view).acceptingDrops ? (Folder) view : null;
    }

    private boolean contains(View view, float x, float y) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        launcher.rootLayout.offsetDescendantRectToMyCoords(view, rect);
        // Coordinates are truncated to ints, so x = 99.9 tests as 99.
        return rect.contains((int) x, (int) y);
    }

    /**
     * The final move runs first so the hovered target and folder match the drop point.
     */
    void drop(float x, float y) {
        onMove(x, y);
        boolean success;
        if (hovered != null) {
            drag.dragComplete = true;
            success = hovered.acceptDrop(drag);
            // Exit follows the drop so the target can clear its selected state.
            hovered.onDragExit(drag);
        } else {
            success = launcher.workspace.onDrop(drag, hoverFolder);
        }
        // The source is told before end() clears the drag; the target is null when the item went
        // to the workspace.
        drag.dragSource.onDropCompleted(hovered, drag, success);
        end();
    }

    void cancel() {
        drag.dragSource.onDropCompleted(null, drag, false);
        end();
    }

    /**
     * Collapses any ring, tells every target the drag is over, clears the dragging flag and
     * forgets all drag state.
     */
    private void end() {
        if (ring != null) {
            ring.collapse();
        }
        for (ButtonDropTarget target : targets) {
            target.onDragEnd();
        }
        launcher.app.getSettings().dragging = false;
        drag = null;
        hovered = null;
        hoverFolder = null;
        ring = null;
    }
}
