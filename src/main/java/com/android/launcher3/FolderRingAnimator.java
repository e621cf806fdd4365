/*
 * Animates the ring drawn around a folder icon as it grows or shrinks. expand and collapse each
 * cancel the other's animator and start a 100 ms float animator from 0 to 1; update listeners
 * write innerScale and outerScale from previewSize and ask folderLayout to redraw, while start and
 * end listeners toggle the folder preview and, after collapse, detach the ring from its layout.
 * The constructor fills static drawables and sizes that every instance shares, so they hold
 * whatever the last main-thread construction loaded.
 */
package com.android.launcher3;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;

import com.epic.launcher.tw.R;

public final class FolderRingAnimator
{
    /**
     * Shared by all rings; null until a constructor runs on the main thread with rings enabled.
     */
    public static Drawable outerRingDrawable;
    public static Drawable innerRingDrawable;
    /**
     * Base size for both ring sizes; -1 until loaded. Each listener copies the value in effect
     * when expand or collapse is called.
     */
    public static int previewSize;
    public static int previewPadding;
    /**
     * Pixel sizes rather than factors: previewSize times 1.0 to 1.3 for the inner ring and 1.0 to
     * 1.15 for the outer.
     */
    public float outerScale;
    public float innerScale;
    public int offsetX;
    public int offsetY;
    public Folder folder;
    /**
     * Layout that is invalidated on each frame and from which the ring removes itself after
     * collapse; may be null, which the listeners check.
     */
    CellLayout folderLayout;
    private ValueAnimator collapseAnimator;
    private ValueAnimator expandAnimator;
    
    static {
        FolderRingAnimator.outerRingDrawable = null;
        FolderRingAnimator.innerRingDrawable = null;
        FolderRingAnimator.previewSize = -1;
        FolderRingAnimator.previewPadding = -1;
    }
    
    public final void collapse() {
        // Cancelling a running expand first keeps its listener from writing sizes once the
        // collapse has begun.
        if (this.expandAnimator != null) {
            this.expandAnimator.cancel();
        }
        this.collapseAnimator = AnimatorUtils.createFloatAnimator(new float[]{0.0f, 1.0f});
        this.collapseAnimator.setDuration(100L);
        this.collapseAnimator.addUpdateListener(new FolderRingShrinkListener(this, FolderRingAnimator.previewSize));
        // Removes the ring from folderLayout and restores the folder preview when the collapse
        // ends.
        this.collapseAnimator.addListener(new FolderRingEndListener(this));
        this.collapseAnimator.start();
    }
    
    public final void expand() {
        // Cancelling a running collapse first keeps its listener from shrinking the ring while it
        // grows.
        if (this.collapseAnimator != null) {
            this.collapseAnimator.cancel();
        }
        this.expandAnimator = AnimatorUtils.createFloatAnimator(new float[]{0.0f, 1.0f});
        this.expandAnimator.setDuration(100L);
        this.expandAnimator.addUpdateListener(new FolderRingEnlargeListener(this, FolderRingAnimator.previewSize));
        // Hides the folder preview as soon as the expansion starts.
        this.expandAnimator.addListener(new FolderRingStartListener(this));
        this.expandAnimator.start();
    }
    
    public final float getInnerScale() {
        return this.innerScale;
    }
    
    public final float getOuterScale() {
        return this.outerScale;
    }
    
    public final void setFolderLayout(final CellLayout folderLayout) {
        this.folderLayout = folderLayout;
    }
    
    public final void setOffset(final int offsetX, final int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
    
    public FolderRingAnimator(final Launcher launcher, final Folder folder) {
        super();
        this.folder = folder;
        final Resources resources = launcher.getResources();
        // With rings disabled, nothing static is loaded and the shared fields keep their current
        // values.
        if (Folder.ringsEnabled) {
            // Drawables may only be loaded on the UI thread
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Log.e("Epic Launcher", "FolderRingAnimator loading drawables on non-UI thread " + Thread.currentThread());
                // Returning here leaves the statics as they were, still -1 and null if no earlier
                // load succeeded.
                return;
            }
            final LauncherApplication instance = LauncherApplication.getInstance();
            // Ring size follows the current profile's icon size in pixels.
            FolderRingAnimator.previewSize = instance.getProfiles().getCurrent().iconSizePx;
            FolderRingAnimator.previewPadding = resources.getDimensionPixelSize(R.dimen.folder_preview_padding);
            FolderRingAnimator.outerRingDrawable = resources.getDrawable(R.drawable.portal_ring_outer_holo);
            FolderRingAnimator.innerRingDrawable = resources.getDrawable(R.drawable.portal_ring_inner_nolip_holo);
            // Theme value 5 swaps in a different inner ring drawable.
            if (5 == instance.getSettings().theme) {
                FolderRingAnimator.innerRingDrawable = resources.getDrawable(R.drawable.portal_ring_inner_nolip_holo_dark);
            }
            if (instance.tintEnabled) {
                final int themeColor = instance.getSettings().themeColor;
                // Tinting is skipped when theme 5 pairs with black or any other theme pairs with
                // white. SRC_IN paints the theme color inside the drawable's existing alpha.
                if ((5 == instance.getSettings().theme && themeColor != Color.BLACK) || (5 != instance.getSettings().theme && themeColor != Color.WHITE)) {
                    FolderRingAnimator.innerRingDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
                }
            }
            // The rest ring is set on Folder before initRings runs.
            Folder.restRingDrawable = resources.getDrawable(R.drawable.portal_ring_rest);
            Folder.initRings();
        }
    }
}
