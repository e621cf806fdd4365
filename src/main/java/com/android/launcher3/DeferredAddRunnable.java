/*
 * Finishes a drop once run: finds the target cell layout from the drag info, places a lone item,
 * removes the drag item from the model and layout, then optionally animates the placed view into
 * its cell. The item count decides each branch, and it is read separately for each check.
 */
package com.android.launcher3;

import android.view.View;

final class DeferredAddRunnable implements Runnable
{
	final DragAction dragAction;
	private final boolean animate;
	
	DeferredAddRunnable(final DragAction dragAction, final boolean animate) {
		this.dragAction = dragAction;
		this.animate = animate;
	}

	@Override
	public final void run() {
		final CellLayout cellLayout = this.dragAction.launcher.getCellLayout(dragAction.info.cellX, dragAction.info.cellY);
        View placeAtCell = null;
        // Exactly one item: its view is looked up before placement, then the item is placed at the
        // drag cell with the drag span.
        if (this.dragAction.getItemCount() == 1) {
            final ItemInfo item = this.dragAction.info.contents.get(0);
            placeAtCell = this.dragAction.launcher.getViewForItem(cellLayout, item);
            ItemPlacementHelper.placeItem(this.dragAction.launcher, item, this.dragAction.info.cellX, this.dragAction.info.cellY, this.dragAction.info.spanX, this.dragAction.info.spanY);
        }
        // Zero or one item: the drag bookkeeping is torn down; with more items this block is
        // skipped and the drag item stays.
        if (this.dragAction.getItemCount() <= 1) {
            ItemPlacementHelper.removeDragItem(this.dragAction.launcher, this.dragAction.info);
            LauncherApplication.getInstance().model.removeItem(this.dragAction.info);
            cellLayout.removeView(this.dragAction.dragView);
            // Only a LauncherItemView is also removed from the folder.
            if (this.dragAction.dragView instanceof LauncherItemView) {
                this.dragAction.folder.removeItemView((LauncherItemView)this.dragAction.dragView);
            }
            Launcher.completeDrag(this.dragAction.info);
        }
        // placeAtCell is non-null only when a single item was placed, so the move animation needs
        // both that and the animate flag.
        if (placeAtCell != null && this.animate) {
            this.dragAction.launcher.getDragLayer().animateTo(placeAtCell, this.dragAction.info.cellX, this.dragAction.info.cellY, this.dragAction.info.spanX, this.dragAction.info.spanY, this.dragAction.info.targetX, this.dragAction.info.targetY);
        }
	}
}
