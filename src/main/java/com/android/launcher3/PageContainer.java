/*
 * Lays a list of items out as pages of PAGE_SIZE cells and loads the shown page's icons in the
 * background. showPage builds label views with first icons, then calls loadIcons, which starts a
 * task only while the panel is shown, no transition runs and the page has views. Each task gets a
 * new id, and process drops any result whose id is not the latest, so a slow load for an old page
 * cannot overwrite a newer one. Horizontal flings move one page while the next page has items.
 */
package com.android.launcher3;

import android.content.Context;
import android.os.Process;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** The panel's pages of apps or widget providers; each page's icons load in a LoadTask once the panel shows. */
public final class PageContainer extends FrameLayout implements LoadTaskOwner {
    /**
     * COUNT columns by COUNT rows; with a COUNT of 4 a page holds 16 items.
     */
    static final int PAGE_SIZE = CellLayout.COUNT * CellLayout.COUNT;
    final CellLayout grid;
    int page;
    private final Launcher launcher;
    private final GestureDetector gestures;
    private ArrayList<? extends ItemInfo> items = new ArrayList<>();
    private boolean shown;
    private boolean transitionActive;
    private int taskId;

    public PageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = (Launcher) context;
        grid = new CellLayout(context);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                // A left fling (negative velocity) moves forward; next * PAGE_SIZE < size means
                // the next page has at least one item, so 17 items with 16 per page allow page 1
                // but not page 2.
                int next = page + (velocityX < 0 ? 1 : -1);
                if (Math.abs(velocityX) > Math.abs(velocityY) && next >= 0 && next * PAGE_SIZE < items.size()) {
                    showPage(next);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        // The detector only watches; returning false leaves touches to the child views so icon
        // clicks still work.
        return false;
    }

    void setItems(ArrayList<? extends ItemInfo> list) {
        items = list;
        showPage(0);
    }

    void showPage(int index) {
        page = index;
        grid.clearCells();
        for (int i = page * PAGE_SIZE; i < Math.min(items.size(), (page + 1) * PAGE_SIZE); i++) {
            ItemInfo item = items.get(i);
            item.cellX = i % CellLayout.COUNT;
            // Position on the page, not in the list: with COUNT 4, list index 21 gives column 21 %
            // 4 = 1 and row 21 % 16 / 4 = 1.
            item.cellY = i % PAGE_SIZE / CellLayout.COUNT;
            LauncherItemView view = new LauncherItemView(launcher, item);
            view.setOnClickListener(launcher);
            grid.addItem(view, item);
        }
        loadIcons();
    }

    private void loadIcons() {
        // Queues nothing; setShown and setTransitionActive call again when their state changes.
        if (!shown || transitionActive || grid.container.getChildCount() == 0) {
            return;
        }
        LoadRequest request = new LoadRequest();
        for (int i = 0; i < grid.container.getChildCount(); i++) {
            request.items.add((ItemInfo) grid.container.getChildAt(i).getTag());
        }
        // Runs in the background and adds icons in the same order as the items, which process
        // relies on to match views by index.
        request.worker = (task, r) -> {
            task.applyPriority();
            for (ItemInfo item : r.items) {
                r.icons.add(WorkspaceManager.getIcon(launcher, item.getComponent()));
            }
        };
        request.resultHandler = this;
        LoadTask task = new LoadTask(++taskId, this);
        task.setPriority(Process.THREAD_PRIORITY_BACKGROUND);
        task.execute(request);
    }

    /** Shows the loaded icons, unless a newer page has replaced the request's. */
    @Override
    public void process(LoadTask task, LoadRequest request) {
        if (task.id != taskId) {
            return;
        }
        // Both bounds hold, so the loop stops at the shorter of the request's items and the page's
        // views.
        for (int i = 0; i < request.items.size() && i < grid.container.getChildCount(); i++) {
            ((LauncherItemView) grid.container.getChildAt(i)).setIcon(request.icons.get(i));
        }
    }

    void setTransitionActive(boolean active) {
        transitionActive = active;
        loadIcons();
    }

    void onTransitionEnd() {
        transitionActive = false;
        post(new ShowRunnable(this));
    }

    void setShown(boolean shown) {
        this.shown = shown;
        loadIcons();
    }
}
