/*
 * Plain holder for an item's type, id, screen, cell position and intent.
 */
package com.android.launcher3;

import android.content.Intent;

final class PendingItem {

    int type;
    long id;
    long screen;
    int cellX;
    int cellY;
    Intent intent;

    private PendingItem() {}

    PendingItem(byte ignored) {
        this();
    }

}
