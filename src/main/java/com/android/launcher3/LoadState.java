/*
 * Holds a page, a cell and a title; page and cell start at -1.
 */
package com.android.launcher3;

final class LoadState {

    public int page;
    public int cell;
    public String title;

    private LoadState() {
        page = -1;
        cell = -1;
    }

    LoadState(byte ignored) {
        this();
    }

}
