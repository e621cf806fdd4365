package com.android.launcher3;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/** The icons of one panel page to load. */
final class LoadRequest {
    LoadTaskOwner worker;
    LoadTaskOwner resultHandler;
    final ArrayList<ItemInfo> items = new ArrayList<>();
    final ArrayList<Drawable> icons = new ArrayList<>();
}
