/*
 * Static helpers that move workspace items between cells and keep launcher.workspaceItems in step.
 */
package com.android.launcher3;

import android.view.View;

/** Places items on the workspace and keeps the launcher's list of placed items. */
final class ItemPlacementHelper {
    private ItemPlacementHelper() {}

    /** Moves the item, and its view where it has one, to the cells on the page of that view and saves it. */
    static void placeItem(Launcher launcher, ItemInfo item, int cellX, int cellY, int spanX, int spanY) {
        View view = launcher.workspace.findViewForItem(item);
        CellLayout page = view == null ? launcher.workspace.getCurrentLayout() : (CellLayout) view.getParent().getParent();
        item.container = CellItem.DESKTOP;
        item.screenId = page.screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        item.spanX = spanX;
        item.spanY = spanY;
        if (view != null) {
            page.addItem(view, item);
        }
        // The list never gets the same item twice.
        if (!launcher.workspaceItems.contains(item)) {
            launcher.workspaceItems.add(item);
        }
        launcher.app.model.saveItem(item);
    }

    /**
     * Only drops the folder from the list; its views and stored record are left as they are.
     */
    static void removeDragItem(Launcher launcher, FolderInfo folder) {
        launcher.workspaceItems.remove(folder);
    }

    static void deleteItem(Launcher launcher, CellItem item) {
        launcher.workspaceItems.remove(item);
    }
}
