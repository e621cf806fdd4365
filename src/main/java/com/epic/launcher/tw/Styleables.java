/*
 * Collects the attribute arrays the launcher's custom views read from their layout XML.
 */
package com.epic.launcher.tw;

/** Attribute arrays the launcher's views read. */
public final class Styleables {
    /** Index 0: the id of the child ImageView. */
    public static final int[] imageStateLayout = R.styleable.ImageStateLayout;

    private Styleables() {}
}
