/*
 * A page of the grid, a COUNT by COUNT grid of cells. Item views are children of an inner Cells
 * group, which sizes and places each child from the CellItem in its tag, so every view must carry
 * such a tag before it is measured. The page looks up views by cell, tests areas for free space
 * and finds empty cells, and draws any FolderRingAnimator added to it over its content.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** A page of COUNT x COUNT cells; item views stand in its container, each at the cell of its tag. */
public final class CellLayout extends FrameLayout {
    /**
     * Used for both axes, so a page has 16 cells.
     */
    static final int COUNT = 4;
    final ViewGroup container;
    long screenId;
    private final ArrayList<FolderRingAnimator> rings = new ArrayList<>();

    public CellLayout(Context context) {
        super(context);
        container = new Cells(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    /**
     * Clamped to at least 1 so callers can divide by it before layout, when the width is still 0.
     */
    int cellWidth() {
        return Math.max(1, container.getWidth() / COUNT);
    }

    int cellHeight() {
        return Math.max(1, container.getHeight() / COUNT);
    }

    /**
     * The tag is set first because Cells reads it when it measures and lays out; a view under
     * another parent is moved here.
     */
    void addItem(View view, CellItem item) {
        view.setTag(item);
        if (view.getParent() != container) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
        // Requested even when the view is already a child, so changed cells or spans take effect.
        container.requestLayout();
    }

    @Override
    public void removeView(View view) {
        if (view.getParent() == container) {
            container.removeView(view);
        } else {
            super.removeView(view);
        }
    }

    void removeItem(ItemInfo item) {
        // Goes from the end so removals do not shift the indexes still to be visited; tags are
        // compared by identity.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i).getTag() == item) {
                container.removeViewAt(i);
            }
        }
    }

    void clearCells() {
        container.removeAllViews();
    }

    void refreshLayout() {
        container.requestLayout();
        invalidate();
    }

    /**
     * Returns the first visible child whose area covers the cell. For example, an item at 1,1 with
     * spanX 2 answers for cells 1,1 and 2,1.
     */
    View getViewAt(int cellX, int cellY) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            CellItem item = (CellItem) child.getTag();
            if (child.getVisibility() == VISIBLE && cellX >= item.cellX && cellX < item.cellX + item.spanX
                    && cellY >= item.cellY && cellY < item.cellY + item.spanY) {
                return child;
            }
        }
        return null;
    }

    /**
     * Returns null outside the grid. With a width of 400, cellWidth is 100 and x = 250 gives cellX
     * 2; x = -50 would also cast to 0, so negative input is checked separately.
     */
    int[] cellAt(float x, float y) {
        int cellX = (int) (x / cellWidth());
        int cellY = (int) (y / cellHeight());
        return x < 0 || y < 0 || cellX >= COUNT || cellY >= COUNT ? null : new int[] {cellX, cellY};
    }

    /** Whether the area is inside the page and covered by no view but the one given. */
    boolean isFree(int cellX, int cellY, int spanX, int spanY, View ignore) {
        // An area that runs past the last row or column is never free.
        if (cellX + spanX > COUNT || cellY + spanY > COUNT) {
            return false;
        }
        for (int x = cellX; x < cellX + spanX; x++) {
            for (int y = cellY; y < cellY + spanY; y++) {
                View view = getViewAt(x, y);
                if (view != null && view != ignore) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The first empty cell in row-major order, written to cell; false when the page is full. */
    boolean findEmptyCell(int[] cell) {
        // Row-major order: i = 5 gives cell 1,1. Only single cells are checked, not room for a
        // larger span.
        for (int i = 0; i < COUNT * COUNT; i++) {
            if (getViewAt(i % COUNT, i / COUNT) == null) {
                cell[0] = i % COUNT;
                cell[1] = i / COUNT;
                return true;
            }
        }
        return false;
    }

    void addRingAnimator(FolderRingAnimator ring) {
        rings.add(ring);
        invalidate();
    }

    void removeRingAnimator(FolderRingAnimator ring) {
        rings.remove(ring);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each ring draws its outer drawable, then its inner one on top, both centered on the
        // ring's offset.
        for (FolderRingAnimator ring : rings) {
            drawRing(canvas, FolderRingAnimator.outerRingDrawable, ring.offsetX, ring.offsetY, ring.getOuterScale());
            drawRing(canvas, FolderRingAnimator.innerRingDrawable, ring.offsetX, ring.offsetY, ring.getInnerScale());
        }
    }

    /**
     * size is the full width of the square, so half of it goes on each side of the center; a null
     * drawable is skipped.
     */
    private static void drawRing(Canvas canvas, Drawable ring, int centerX, int centerY, float size) {
        if (ring != null) {
            int half = (int) (size / 2);
            ring.setBounds(centerX - half, centerY - half, centerX + half, centerY + half);
            ring.draw(canvas);
        }
    }

    private static final class Cells extends ViewGroup {
        Cells(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            // Takes the full size of each spec whatever its mode.
            int width = MeasureSpec.getSize(widthSpec);
            int height = MeasureSpec.getSize(heightSpec);
            setMeasuredDimension(width, height);
            for (int i = 0; i < getChildCount(); i++) {
                CellItem item = (CellItem) getChildAt(i).getTag();
                // Divides before multiplying, so any remainder is dropped: a width of 402 gives
                // 100 per cell, and a span of 2 gets 200.
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width / COUNT * item.spanX, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height / COUNT * item.spanY, MeasureSpec.EXACTLY));
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int cellWidth = (r - l) / COUNT;
            int cellHeight = (b - t) / COUNT;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                CellItem item = (CellItem) child.getTag();
                // Each child sits at its cell's top-left corner and keeps its measured size.
                int left = item.cellX * cellWidth;
                int top = item.cellY * cellHeight;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }
}
