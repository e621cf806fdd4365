/*
 * Shows one item as a label with its icon drawn above it, sized by the item's options. refresh
 * reads the options favorite and the time stamp, sets the text and picks a first icon: a
 * shortcut's cached component icon, or else the generic widget drawable. PageContainer later calls
 * setIcon with the icon it loaded.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.widget.TextView;

import com.epic.launcher.tw.R;

/** The icon and label of a shortcut or an app. */
public final class LauncherItemView extends TextView implements ItemView {
    final ItemInfo item;
    private final Launcher launcher;
    private int iconSize;

    LauncherItemView(Launcher launcher, ItemInfo item) {
        super(launcher);
        this.launcher = launcher;
        this.item = item;
        setTag(item);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setTextColor(Color.WHITE);
        setTextSize(12f);
        setMaxLines(2);
        refresh();
    }

    /** Shows the title, the time stamp and the options; a shortcut's icon loads here, a panel icon by its page. */
    @Override
    public void refresh() {
        Favorite options = Launcher.loadFavorite(launcher, Launcher.buildKey(launcher, (int) item.id, Launcher.OPTIONS));
        // The options value is a percentage of the profile icon size: 48 px at a value of 75 gives
        // 48 * 75 / 100 = 36 px.
        iconSize = launcher.app.getProfiles().getCurrent().iconSizePx * options.value / 100;
        long stamp = launcher.app.itemTimes.getTime(item.id);
        CharSequence title = item.title == null ? "" : item.title;
        // A checked option hides the label entirely; otherwise a positive stamp adds a second line
        // with its date in the device's date format.
        setText(options.checked ? "" : stamp > 0 ? title + "\n" + DateFormat.getDateFormat(launcher).format(stamp) : title);
        ComponentName component = item instanceof ShortcutInfo ? item.getComponent() : null;
        setIcon(component == null ? launcher.getResources().getDrawable(R.drawable.ic_widget)
                : WorkspaceManager.getIcon(launcher, component));
    }

    void setIcon(Drawable shared) {
        // Cached icons are shared between views, so bounds go on a fresh copy from the constant
        // state; bounding the shared instance would resize it for every view.
        Drawable icon = shared.getConstantState() == null ? shared : shared.getConstantState().newDrawable();
        icon.setBounds(0, 0, iconSize, iconSize);
        setCompoundDrawables(null, icon, null, null);
    }
}
