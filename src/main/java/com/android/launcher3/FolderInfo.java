/*
 * A folder item and its shortcuts, kept in a list whose order gives each shortcut's cell.
 */
package com.android.launcher3;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class FolderInfo extends ItemInfo {
    public final ArrayList<ShortcutInfo> contents = new ArrayList<>();
    /** Where the open folder stood, for the animation of an item put back in the folder's cell. */
    public int targetX;
    public int targetY;
    Bitmap icon;

    public Bitmap getIcon() {
        return icon;
    }

    /**
     * Places the shortcut at the next row-major cell: with 5 items already in, it gets cell 1,1.
     */
    void add(ShortcutInfo shortcut) {
        shortcut.container = id;
        shortcut.cellX = contents.size() % CellLayout.COUNT;
        shortcut.cellY = contents.size() / CellLayout.COUNT;
        contents.add(shortcut);
    }

    /**
     * The other shortcuts keep their cells, so removal can leave a gap in the numbering.
     */
    void remove(ShortcutInfo shortcut) {
        contents.remove(shortcut);
    }
}
