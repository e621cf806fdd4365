package com.android.launcher3;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Carries one page's items to LoadTask and gathers their icons in the same order, index for index,
 * for the result handler.
 */
final class LoadRequest {
    LoadTaskOwner worker;
    LoadTaskOwner resultHandler;
    final ArrayList<ItemInfo> items = new ArrayList<>();
    final ArrayList<Drawable> icons = new ArrayList<>();
}
