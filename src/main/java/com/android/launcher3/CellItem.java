/*
 * The stored position and size of an item, in cells.
 */
package com.android.launcher3;

/** The stored position of an item: on a workspace page, or in a folder (container = folder id). */
public class CellItem {
    /** The container of items placed on the workspace pages. */
    public static final long DESKTOP = -101L;

    public long id = -1;
    public long container = DESKTOP;
    public long screenId = -1;
    public int cellX;
    public int cellY;
    /**
     * Spans count cells; an item covers cellX up to cellX + spanX - 1.
     */
    public int spanX = 1;
    public int spanY = 1;
}
