/*
 * Sorts CellItems in reading order across a grid of a fixed column count.
 */
package com.android.launcher3;

import java.util.Comparator;

public final class CellOrderComparator implements Comparator
{
    int columns;
    
    @Override
    public final int compare(final Object o, final Object o2) {
        final CellItem cellItem = (CellItem)o;
        final CellItem cellItem2 = (CellItem)o2;
        // Compares row-major indices cellY*columns+cellX: with columns=4, (x=1,y=2) gives 9 and
        // (x=3,y=1) gives 7, so the second sorts first.
        return cellItem.cellY * columns + cellItem.cellX - (cellItem2.cellY * columns + cellItem2.cellX);
    }
    
    public CellOrderComparator(final int columns) {
        this.columns = columns;
    }
}
