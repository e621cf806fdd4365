package com.android.launcher3;

import android.view.View;
import android.view.ViewGroup;

import com.epic.launcher.popup.ActionPopup;

final class RemoveViewClickListener implements View.OnClickListener {
    final Launcher launcher;
    private final CellItem item;
    private final ActionPopup popup;
    private final View view;

    RemoveViewClickListener(Launcher launcher, View view1, CellItem cellinfo, ActionPopup actionPopup) {
        this.launcher = launcher;
        view = view1;
        item = cellinfo;
        popup = actionPopup;
    }

    /**
     * A null parent means the view is already detached; then only the popup is dismissed.
     */
    public final void onClick(View view1) {
        CellLayout cellLayout = null;
        ViewGroup viewgroup = (ViewGroup) view.getParent();
        if (viewgroup != null) {
            view.setVisibility(View.GONE);
            // The view's parent three levels further up is the folder, for items shown inside one.
            if (viewgroup.getParent().getParent().getParent() instanceof DragAction) {
                final DragAction dragAction = (DragAction) viewgroup.getParent().getParent().getParent();
                // The cell layout is looked up only for the desktop container. It is refreshed once the
                // folder is removed.
                if (dragAction.info.container == CellItem.DESKTOP) {
                    Folder f = (Folder) launcher.workspace.findViewForItem(dragAction.info);
                    if (f != null) {
                        cellLayout = (CellLayout) f.getParent().getParent();
                    }
                }
                // The item is removed from the folder, the model and placement tracking, in that
                // order.
                dragAction.info.remove((ShortcutInfo) item);
                dragAction.folder.refreshPreview();
                launcher.app.model.deleteItem(item.id);
                ItemPlacementHelper.deleteItem(launcher, item);
                // A folder left with one item or none is removed.
                if (dragAction.info.contents.size() <= 1) {
                    launcher.removeFolder(dragAction, false);
                    if (cellLayout != null) {
                        cellLayout.refreshLayout();
                    }
                }
            } else {
                launcher.removeItem(item);
                cellLayout = (CellLayout) viewgroup.getParent();
                cellLayout.removeView(view);
            }
        }
        // The popup closes on every path.
        popup.dismiss();
    }
}
