/*
 * Holds the workspace pages as CellLayout children and shows only the current one, hiding the rest
 * with GONE. A static icon cache is shared by every caller of getIcon, including background icon
 * loads, and lasts until clearCache. onDrop puts a dragged item into a folder or into the free
 * cell under the drop point on the current page, and onDropCompleted restores the dragged view's
 * opacity.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

/** The workspace: pages of cells, one shown at a time; workspace drags start here. */
public final class WorkspaceManager extends FrameLayout implements DragSource {
    /**
     * Keyed by component; a component that is not found is cached with the default activity icon,
     * so the lookup is not repeated.
     */
    private static final HashMap<ComponentName, Drawable> iconCache = new HashMap<>();
    final ArrayList<CellLayout> pages = new ArrayList<>();
    int currentPage;
    private final Launcher launcher;

    public WorkspaceManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = (Launcher) context;
    }

    /**
     * Synchronized because panel icon loads call this from a background thread while views call it
     * on the UI thread.
     */
    static synchronized Drawable getIcon(Context context, ComponentName component) {
        Drawable icon = iconCache.get(component);
        if (icon == null) {
            PackageManager pm = context.getPackageManager();
            try {
                icon = pm.getActivityIcon(component);
            } catch (PackageManager.NameNotFoundException e) {
                icon = pm.getDefaultActivityIcon();
            }
            iconCache.put(component, icon);
        }
        return icon;
    }

    static synchronized void clearCache() {
        iconCache.clear();
    }

    CellLayout addPage(long screenId) {
        CellLayout page = new CellLayout(getContext());
        page.screenId = screenId;
        pages.add(page);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Reapplies the current page, so a new page starts hidden unless it is current; the first
        // page added shows as page 0.
        snapToPage(currentPage);
        return page;
    }

    void removeAllPages() {
        pages.clear();
        removeAllViews();
    }

    CellLayout getPage(long screenId) {
        for (CellLayout page : pages) {
            if (page.screenId == screenId) {
                return page;
            }
        }
        return null;
    }

    CellLayout getCurrentLayout() {
        // Returns null when there are no pages.
        return pages.isEmpty() ? null : pages.get(currentPage);
    }

    void snapToPage(int page) {
        // An out-of-range index is ignored, leaving the current page and every page's visibility
        // unchanged.
        if (page < 0 || page >= pages.size()) {
            return;
        }
        currentPage = page;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == page ? VISIBLE : GONE);
        }
    }

    View findViewForItem(CellItem item) {
        for (CellLayout page : pages) {
            for (int i = 0; i < page.container.getChildCount(); i++) {
                View child = page.container.getChildAt(i);
                // Matches the same tag object, or the same saved id; an unsaved item with a
                // negative id matches only itself.
                if (child.getTag() == item || ((CellItem) child.getTag()).id == item.id && item.id >= 0) {
                    return child;
                }
            }
        }
        return null;
    }

    Folder findFolder(String title) {
        CellLayout page = getCurrentLayout();
        // Searches only the current page, comparing each folder's title as text; the first match
        // wins.
        for (int i = 0; page != null && i < page.container.getChildCount(); i++) {
            View child = page.container.getChildAt(i);
            if (child instanceof Folder && String.valueOf(((Folder) child).folderInfo.title).equals(title)) {
                return (Folder) child;
            }
        }
        return null;
    }

    void refresh() {
        for (CellLayout page : pages) {
            page.refreshLayout();
        }
    }

    void updateLayout() {
        requestLayout();
    }

    /** Moves the dragged item to the empty cell under the drop, or into the folder under it. */
    boolean onDrop(DragObject drag, Folder folder) {
        ItemInfo item = (ItemInfo) drag.dragInfo;
        if (folder != null) {
            // A folder takes only shortcuts, and only while it accepts drops; returning false
            // rejects the drop.
            if (!(item instanceof ShortcutInfo) || !folder.acceptingDrops) {
                return false;
            }
            ((CellLayout) drag.dragView.getParent().getParent()).removeView(drag.dragView);
            launcher.workspaceItems.remove(item);
            folder.addItem((ShortcutInfo) item);
            return true;
        }
        CellLayout page = getCurrentLayout();
        // Turns drop coordinates into page coordinates by subtracting this view's and the page's
        // left and top; a drop at x 300 with the workspace at 20 and the page at 10 looks up x
        // 270.
        int[] cell = page.cellAt(drag.x - getLeft() - page.getLeft(), drag.y - getTop() - page.getTop());
        // No cell under the point, or a span that isFree does not report free, rejects the drop.
        if (cell == null || !page.isFree(cell[0], cell[1], item.spanX, item.spanY, drag.dragView)) {
            return false;
        }
        ItemPlacementHelper.placeItem(launcher, item, cell[0], cell[1], item.spanX, item.spanY);
        return true;
    }

    @Override
    public void onDropCompleted(View target, DragObject drag, boolean success) {
        // Restores full opacity whether or not the drop succeeded.
        drag.dragView.setAlpha(1f);
    }
}
