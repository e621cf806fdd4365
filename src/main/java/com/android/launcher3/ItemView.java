package com.android.launcher3;

public interface ItemView {
    void refresh();
}
