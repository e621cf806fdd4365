package com.android.launcher3;

/** An item at a spot on a page; as the launcher's pendingInfo, the spot where the next item goes. */
public class LauncherItem extends ItemInfo {
    /** Row-major cell index on the page, as CellOrderComparator counts; -1 for none. */
    public int cellIndex = -1;
}
