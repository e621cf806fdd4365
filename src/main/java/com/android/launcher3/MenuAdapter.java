/*
 * Backs the add dialog with two fixed rows: shortcuts at position 0 with action 1, and widgets at
 * position 1 with action 2, matching the cases AddWidgetDialog.onClick handles.
 */
package com.android.launcher3;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.epic.launcher.tw.R;

import java.util.ArrayList;

/** Lists the item types offered by the add dialog: shortcuts and widgets. */
final class MenuAdapter extends BaseAdapter {
    private final ArrayList items;
    private final LayoutInflater inflater;

    public MenuAdapter(Launcher launcher) {
        items = new ArrayList();
        inflater = (LayoutInflater) launcher.getSystemService("layout_inflater");
        Resources resources = launcher.getResources();
        items.add(new MenuItem(this, resources, R.string.group_shortcuts, 1));
        items.add(new MenuItem(this, resources, R.string.group_widgets, 2));
    }

    /**
     * A recycled row is reused as it is; otherwise one is inflated. Either way the row is a
     * TextView whose tag, text and left drawable are reset from the item at position i.
     */
    public final View getView(int i, View view, ViewGroup parent) {
        MenuItem menuitem = (MenuItem) getItem(i);
        if (view == null) {
            view = inflater.inflate(R.layout.ai, parent, false);
        }
        TextView textview = (TextView) view;
        textview.setTag(menuitem);
        textview.setText(menuitem.title);
        textview.setCompoundDrawablesWithIntrinsicBounds(menuitem.icon, null, null, null);
        return view;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        // Item ids are the positions, which stay stable because the list never changes after
        // construction.
        return i;
    }
}
