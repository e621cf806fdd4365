/*
 * Shows an open folder's items over the workspace in their own CellLayout. The constructor binds
 * that layout to the folder as its contents, then lays the items out in compact row-major cells in
 * the order CellOrderComparator gives. A click on this view itself closes it through
 * launcher.removeFolder.
 */
package com.android.launcher3;

import android.view.View;
import android.widget.FrameLayout;

import com.epic.launcher.tw.R;

import java.util.ArrayList;
import java.util.Collections;

/** An open folder over the workspace: its items in cell order; a tap beside them closes it. */
final class DragAction extends FrameLayout {
    final Launcher launcher;
    final Folder folder;
    final FolderInfo info;
    final CellLayout contents;
    /** The folder's icon on the workspace, removed when the folder goes. */
    final View dragView;

    DragAction(final Launcher launcher, Folder folder) {
        super(launcher);
        this.launcher = launcher;
        this.folder = folder;
        info = folder.folderInfo;
        // The folder view is the icon on the workspace, so it is the view kept here.
        dragView = folder;
        setBackgroundResource(R.color.panel_background);
        // Only clicks that no child handles reach this view, which makes a tap beside the items
        // close the folder.
        setOnClickListener(v -> launcher.removeFolder(this, true));
        FrameLayout frame = new FrameLayout(launcher);
        contents = new CellLayout(launcher);
        frame.addView(contents, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Once set, Folder.addItem also adds a view for each new shortcut here.
        folder.contents = contents;
        // Sorts a copy so the folder's own list keeps its order.
        ArrayList<ShortcutInfo> sorted = new ArrayList<>(info.contents);
        Collections.sort(sorted, new CellOrderComparator(CellLayout.COUNT));
        for (int i = 0; i < sorted.size(); i++) {
            // Renumbers the items in memory only, closing gaps: the sixth item, i = 5, goes to
            // cell 1,1. Nothing is saved here.
            sorted.get(i).cellX = i % CellLayout.COUNT;
            sorted.get(i).cellY = i / CellLayout.COUNT;
            launcher.getViewForItem(contents, sorted.get(i));
        }
    }

    /**
     * Counts the folder's stored items, not the views shown.
     */
    int getItemCount() {
        return info.contents.size();
    }
}
