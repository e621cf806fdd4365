/*
 * The launcher's root layout. It takes over touches while a drag runs, sending moves, lifts and
 * cancels to DragController. It does the same while a resize frame is shown, so a corner drag can
 * change a widget's span. downX and downY, taken on each ACTION_DOWN, are the origin for both the
 * touch-slop test and the resize deltas.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.epic.launcher.tw.R;

/** The launcher's root: routes touches to the drag or the resize frame while one runs. */
public final class DragLayer extends FrameLayout {
    private final Launcher launcher;
    private View resizeFrame;
    private WidgetHostView resizing;
    private CellLayout resizeLayout;
    private float downX;
    private float downY;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = (Launcher) context;
    }

    /**
     * Removes the advance handler's pending messages of what 1 and ends any running animator.
     */
    void pauseAll() {
        launcher.advanceHandler.removeMessages(1);
        if (launcher.currentAnimator != null) {
            launcher.currentAnimator.end();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Recorded before any child sees the gesture, so later moves can be measured from it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (launcher.dragController.drag != null) {
            // Android hands the event taken from the child to no onTouchEvent.
            onTouchEvent(event);
        }
        // Returning true makes later events of the gesture come to onTouchEvent; a resize frame
        // takes every gesture until it is removed.
        return launcher.dragController.drag != null || resizeFrame != null || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A resize in progress takes priority over a drag.
        if (resizeFrame != null) {
            resize(event);
            return true;
        }
        DragController controller = launcher.dragController;
        if (controller.drag == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The popup goes once the finger has moved farther than the touch slop from where
                // it went down; with a slop of 8 px, a 6 px move keeps it.
                if (launcher.popupWindow != null && Math.hypot(event.getX() - downX, event.getY() - downY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    launcher.popupWindow.dismiss();
                }
                controller.onMove(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                controller.drop(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
                controller.cancel();
                break;
            default:
                break;
        }
        return true;
    }

    private Rect rectOf(View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        offsetDescendantRectToMyCoords(view, rect);
        return rect;
    }

    /** Shows a frame over the widget; dragging its corner changes the widget's span. */
    void addResizeFrame(WidgetHostView widget, CellLayout layout) {
        resizing = widget;
        resizeLayout = layout;
        Rect rect = rectOf(widget);
        resizeFrame = new View(getContext());
        resizeFrame.setBackgroundResource(R.drawable.resize_frame);
        LayoutParams params = new LayoutParams(rect.width(), rect.height());
        params.leftMargin = rect.left;
        params.topMargin = rect.top;
        addView(resizeFrame, params);
    }

    private void resize(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            LayoutParams params = (LayoutParams) resizeFrame.getLayoutParams();
            // The frame follows the finger's offset from the down point, but never shrinks below
            // one cell.
            params.width = Math.max(resizeLayout.cellWidth(), resizing.getWidth() + (int) (event.getX() - downX));
            params.height = Math.max(resizeLayout.cellHeight(), resizing.getHeight() + (int) (event.getY() - downY));
            resizeFrame.setLayoutParams(params);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            CellItem item = (CellItem) resizing.getTag();
            // Rounds to whole cells: a widget 200 wide with cells of 100 and a 70 px drag gives
            // 270 / 100 = 2.7, so 3.
            int spanX = Math.round((resizing.getWidth() + event.getX() - downX) / resizeLayout.cellWidth());
            int spanY = Math.round((resizing.getHeight() + event.getY() - downY) / resizeLayout.cellHeight());
            // Clamped to between 1 and the cells left to the right or below: at cellX 2 the span
            // can be at most 2.
            spanX = Math.max(1, Math.min(spanX, CellLayout.COUNT - item.cellX));
            spanY = Math.max(1, Math.min(spanY, CellLayout.COUNT - item.cellY));
            // A cancel discards the new size. A lift keeps it only when the new area is free apart
            // from the widget itself.
            if (action == MotionEvent.ACTION_UP && resizeLayout.isFree(item.cellX, item.cellY, spanX, spanY, resizing)) {
                item.spanX = spanX;
                item.spanY = spanY;
                // Re-adding the same view makes the page lay it out again with the new span.
                resizeLayout.addItem(resizing, item);
                launcher.app.model.saveItem(item);
            }
            removeView(resizeFrame);
            resizeFrame = null;
        }
    }

    /** Moves the view from the target point into its cells. */
    void animateTo(View view, int cellX, int cellY, int spanX, int spanY, int targetX, int targetY) {
        // The view's grandparent is its page. For example, with the page at left 0, cellX 1, spanX
        // 2 and cells of 100, centerX is 200; a targetX of 350 starts the view 150 to the right,
        // and it slides back to its cell over 300 ms.
        CellLayout layout = (CellLayout) view.getParent().getParent();
        Rect page = rectOf(layout);
        float centerX = page.left + (cellX + spanX / 2f) * layout.cellWidth();
        float centerY = page.top + (cellY + spanY / 2f) * layout.cellHeight();
        view.setTranslationX(targetX - centerX);
        view.setTranslationY(targetY - centerY);
        view.animate().translationX(0f).translationY(0f).setDuration(300L);
    }
}
