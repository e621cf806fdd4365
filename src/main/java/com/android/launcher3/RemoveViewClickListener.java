/*
 * Popup action that deletes an item and its view. Inside a folder, the item leaves the folder and
 * the model, and a folder left with one item or fewer is removed. Elsewhere, the launcher removes
 * the item and its view leaves the CellLayout.
 */
package com.android.launcher3;

import android.view.View;
import android.view.ViewGroup;

import com.epic.launcher.popup.ActionPopup;

final class RemoveViewClickListener implements View.OnClickListener {
    final Launcher launcher;
    private final CellItem item;
    private final ActionPopup popup;
    private final View view;

    RemoveViewClickListener(Launcher launcher, View view, CellItem item, ActionPopup popup) {
        this.launcher = launcher;
        this.view = view;
        this.item = item;
        this.popup = popup;
    }

    public final void onClick(View clicked) {
        CellLayout cellLayout = null;
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            view.setVisibility(View.GONE);
            // When the parent's great-grandparent is a DragAction, the item sits in a folder; the
            // removal below then casts the item to ShortcutInfo.
            if (parent.getParent().getParent().getParent() instanceof DragAction) {
                final DragAction dragAction = (DragAction) parent.getParent().getParent().getParent();
                // The cell layout is looked up only for the desktop container. It is refreshed
                // once the folder is removed.
                if (dragAction.info.container == CellItem.DESKTOP) {
                    Folder folder = (Folder) launcher.workspace.findViewForItem(dragAction.info);
                    if (folder != null) {
                        cellLayout = (CellLayout) folder.getParent().getParent();
                    }
                }
                dragAction.info.remove((ShortcutInfo) item);
                dragAction.folder.refreshPreview();
                launcher.app.model.deleteItem(item.id);
                ItemPlacementHelper.deleteItem(launcher, item);
                // A folder holding 2 items drops to 1 here, so the folder is removed along with
                // it.
                if (dragAction.info.contents.size() <= 1) {
                    launcher.removeFolder(dragAction, false);
                    if (cellLayout != null) {
                        cellLayout.refreshLayout();
                    }
                }
            } else {
                launcher.removeItem(item);
                // Outside a folder, the view's grandparent is taken to be the CellLayout that
                // holds it.
                cellLayout = (CellLayout) parent.getParent();
                cellLayout.removeView(view);
            }
        }
        popup.dismiss();
    }
}
