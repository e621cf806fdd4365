/*
 * Shared between a folder's draw and its icon animation.
 */
package com.android.launcher3;

/** Offset and scale of a folder icon while it animates. */
public final class IconTransform {
    public float x;
    public float y;
    public float scale = 1f;
}
