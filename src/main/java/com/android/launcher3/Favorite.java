/*
 * Holds an item's key, a number and a switch.
 */
package com.android.launcher3;

/** An item's options: a number and a switch, stored under a key built by Launcher.buildKey. */
final class Favorite {
    String key;
    /**
     * Starts at 100 until set.
     */
    int value = 100;
    boolean checked;

    private Favorite() {}

    /**
     * Both arguments are ignored; this builds the same default object as the private constructor.
     */
    Favorite(Launcher launcher, byte ignored) {
        this();
    }
}
