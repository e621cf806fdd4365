/*
 * Drop target that shows the app details screen for whatever is dropped on it, but never accepts
 * the drop. It becomes active only for drags that start from the workspace and are not widgets,
 * and it shows or hides its parent group to match. When a drag enters, it cross-fades the drawable
 * transition and switches to the hover tint. When the drag leaves, both are undone unless the drag
 * has completed.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.epic.launcher.tw.R;

public class HoverTextView extends ButtonDropTarget {

	private ColorStateList originalTextColors;
	private TransitionDrawable transition;

	public HoverTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HoverTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The inflated text colors are kept so each drag can restore them after the hover tint.
		originalTextColors = getTextColors();
		hoverColor = getResources().getColor(R.color.info_target_hover_tint);
		transition = (TransitionDrawable) getCurrentDrawable();
		if ( transition != null ) {
			transition.setCrossFadeEnabled(true);
		}

		// In landscape on a screen that is not large the label is cleared, so only the drawable
		// shows.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !LauncherApplication.getInstance().isLargeScreen()) {
			setText("");
		}
	}

	@Override
	public final boolean acceptDrop(DragObject dragobject) {
		ComponentName component = null;
		// The component comes from the app, from the shortcut's intent or from the pending widget;
		// any other drag info yields none, and no details screen opens.
		if (dragobject.dragInfo instanceof AppInfo) {
			component = ((AppInfo) dragobject.dragInfo).componentName;
		} else if (dragobject.dragInfo instanceof ShortcutInfo) {
			component = ((ShortcutInfo) dragobject.dragInfo).intent.getComponent();
		} else if (dragobject.dragInfo instanceof PendingWidgetInfo) {
			component = ((PendingWidgetInfo) dragobject.dragInfo).componentName;
		}
		if (component != null) {
			launcher.showAppDetails(component);
		}
		// Returning false means the drop is not accepted, and deferCleanup is cleared so cleanup
		// is not held back.
		dragobject.deferCleanup = false;
		return false;
	}

	@Override
	public final void onDragStart(DragSource source, Object info) {

		boolean visible = source instanceof WorkspaceManager && !(info instanceof WidgetItem);
		active = visible;
		transition.resetTransition();
		setTextColor(originalTextColors);
		if(visible) {
			((ViewGroup) getParent()).setVisibility(View.VISIBLE);
		} else {
			((ViewGroup) getParent()).setVisibility(View.GONE);
		}
	}

	@Override
	public final void onDragEnd() {
		super.onDragEnd();
		active = false;
	}

	@Override
	public final void onDragEnter(DragObject dragobject) {
		super.onDragEnter(dragobject);
		transition.startTransition(transitionDuration);
		setTextColor(hoverColor);
	}

	@Override
	public final void onDragExit(DragObject dragobject) {
		super.onDragExit(dragobject);
		if (!dragobject.dragComplete) {
			transition.resetTransition();
			setTextColor(originalTextColors);
		}
	}

}
