/*
 * The folder icon on the workspace: a preview of its first item's icon above its title, drawn over
 * a shared rest ring. items is the same list as the FolderInfo's contents, so adding through
 * either shows up in both. When an open folder is bound as contents, added shortcuts also get
 * views there. Vertical flings bounce the icon through swipe. animateIcon and dispatchDraw share
 * iconTransform, which shifts and scales everything the icon draws.
 */
package com.android.launcher3;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/** A folder's icon on the workspace: its preview and title. Tapped, it opens; flung up or down, it logs the swipe. */
public final class Folder extends LinearLayout implements ItemView {
    static boolean ringsEnabled = true;
    /**
     * Shared by every folder and drawn behind the children in dispatchDraw; initRings must not run
     * while it is null.
     */
    static Drawable restRingDrawable;
    final FolderInfo folderInfo;
    final ArrayList<ShortcutInfo> items;
    final ImageView previewView;
    final TextView titleView;
    final IconTransform iconTransform = new IconTransform();
    final FolderLogger logger = new FolderLogger();
    final DragController dragController;
    CellLayout contents;
    boolean animating;
    boolean acceptingDrops = true;
    private final Launcher launcher;
    private final GestureDetector gestures;

    Folder(final Launcher launcher, FolderInfo info) {
        super(launcher);
        this.launcher = launcher;
        folderInfo = info;
        items = info.contents;
        dragController = launcher.dragController;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setWillNotDraw(false);
        int size = launcher.app.getProfiles().getCurrent().iconSizePx;
        previewView = new ImageView(launcher);
        refreshPreview();
        addView(previewView, new LayoutParams(size, size));
        titleView = new TextView(launcher);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(12f);
        titleView.setText(info.title);
        addView(titleView);
        // A FolderRingAnimator is built while the shared drawable is still null, and no reference
        // to it is kept.
        if (restRingDrawable == null) {
            new FolderRingAnimator(launcher, this);
        }
        gestures = new GestureDetector(launcher, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                // Only a mostly vertical fling counts: with vx 300 and vy -900 it swipes up, and
                // with vx 900 and vy 300 it is ignored.
                if (Math.abs(velocityY) <= Math.abs(velocityX)) {
                    return false;
                }
                swipe(velocityY < 0);
                return true;
            }
        });
    }

    static void initRings() {
        restRingDrawable.setBounds(0, 0, FolderRingAnimator.previewSize, FolderRingAnimator.previewSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector takes the gesture, a cancelled copy of the event goes to the base
        // class so it fires no click or long-press.
        if (gestures.onTouchEvent(event)) {
            event = MotionEvent.obtain(event);
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }

    void swipe(boolean up) {
        // Moves a quarter of the height up or down and back to 0 over 200 ms.
        ObjectAnimator bounce = ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0f, (up ? -0.25f : 0.25f) * getHeight(), 0f);
        bounce.setDuration(200L);
        bounce.addListener(new SwipeEndListener(this, up));
        bounce.start();
    }

    /** Saves the shortcut into this folder and shows it in the open folder. */
    void addItem(ShortcutInfo shortcut) {
        // FolderInfo.add sets the container and next cell before the shortcut is saved.
        folderInfo.add(shortcut);
        launcher.app.model.saveItem(shortcut);
        if (contents != null) {
            launcher.getViewForItem(contents, shortcut);
        }
        refreshPreview();
    }

    @Override
    public void refresh() {
        titleView.setText(folderInfo.title);
        refreshPreview();
    }

    void refreshPreview() {
        // An empty folder, or a first item without a component, shows no preview image.
        ComponentName first = items.isEmpty() ? null : items.get(0).getComponent();
        previewView.setImageDrawable(first == null ? null : WorkspaceManager.getIcon(launcher, first));
    }

    void removeItemView(LauncherItemView view) {
        // Posted so the removal runs after the current event or draw has finished.
        post(new RemoveItemRunnable(this, view.item));
    }

    /** Moves the icon towards its open transform, or back from it while the preview fades. */
    void animateIcon(boolean fadingOut, Runnable endAction) {
        // The target shifts the icon up by a tenth of its height and scales it to 1.2; the
        // animator runs from 0 to 1 over 150 ms.
        IconTransform target = new IconTransform();
        target.y = -0.1f * getHeight();
        target.scale = 1.2f;
        ValueAnimator animator = AnimatorUtils.createFloatAnimator(new float[] {0f, 1f});
        animator.setDuration(150L);
        animator.addUpdateListener(new IconTransformUpdater(this, fadingOut, 0f, target, 0f));
        animator.addListener(new AnimationEndRunnableListener(this, endAction));
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // Translates, then scales about the center, so the ring and children all move and grow
        // together.
        canvas.translate(iconTransform.x, iconTransform.y);
        canvas.scale(iconTransform.scale, iconTransform.scale, getWidth() / 2f, getHeight() / 2f);
        if (restRingDrawable != null) {
            restRingDrawable.draw(canvas);
        }
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
