/*
 * Puts every adapter item in one row and scrolls by shifting the children, without a new layout. A
 * new adapter or a data change sets dataChanged; the next measure or layout pass rebuilds the
 * children, onLayout places them at their row position minus scrollOffset, and scrollTo keeps
 * scrollOffset between 0 and contentWidth minus the view width. onInterceptTouchEvent takes the
 * gesture from a child once it passes the touch slop, and onTouchEvent either drags the row or
 * turns a still tap into an item click.
 */
package com.zenronix.ylsh.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表: the adapter's items side by side from left to right, dragged sideways with the finger
 * when they are wider than the view. A tap on an item goes to the OnItemClickListener.
 * Every item view is made (no recycling): meant for short lists such as category bars.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter adapter;
	/**
	 * fillChildren clears this flag, so the children are rebuilt once per change.
	 */
	private boolean dataChanged = false;
	/** How far the row is scrolled, in pixels from its left end. */
	private int scrollOffset = 0;
	/**
	 * Children's widths plus both paddings, set in onLayout. It is 0 before the first layout, so
	 * scrollTo cannot move until then.
	 */
	private int contentWidth = 0;
	private final int touchSlop;
	private float downX, lastX;
	private boolean dragging = false;

	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			// Only marks the data as stale; the rebuild happens in the layout pass requested here.
			dataChanged = true;
			requestLayout();
			invalidate();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};

	public HorizontalListView(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		scrollOffset = 0;
		dataChanged = true;
		requestLayout();
		invalidate();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
		if (position >= 0 && position < getChildCount()) {
			// A child's left plus the offset is its place in the row, so this brings that item to
			// the left edge, clamped by scrollTo. Child index equals adapter position because
			// every item gets a child.
			scrollTo(getChildAt(position).getLeft() + scrollOffset);
		}
	}

	/** Makes a child view for every item (again when the data has changed). */
	private boolean fillChildren() {
		if (!dataChanged) {
			return false;
		}
		dataChanged = false;
		removeAllViewsInLayout();
		if (adapter == null) {
			return true;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			// No convert view is passed, so the adapter makes a new view for each item.
			View child = adapter.getView(i, null, this);
			ViewGroup.LayoutParams params = child.getLayoutParams();
			if (params == null) {
				params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
			}
			// Adds the child without asking for another layout during this pass.
			addViewInLayout(child, -1, params, true);
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		fillChildren();
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int maxChildHeight = 0;
		int totalWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			ViewGroup.LayoutParams params = child.getLayoutParams();
			// Without a fixed width a child is measured UNSPECIFIED and takes its natural width,
			// so the row may be wider than the view; scrolling covers the difference.
			int childWidthSpec = params.width >= 0
					? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			int childHeightSpec;
			// A fixed height is exact. MATCH_PARENT under an exact parent fills the height inside
			// the padding. Anything else is capped at that height, or left unspecified when the
			// parent's height is.
			if (params.height >= 0) {
				childHeightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
			} else if (heightMode == MeasureSpec.UNSPECIFIED) {
				childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			} else if (params.height == ViewGroup.LayoutParams.MATCH_PARENT && heightMode == MeasureSpec.EXACTLY) {
				childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize - getPaddingTop() - getPaddingBottom(),
						MeasureSpec.EXACTLY);
			} else {
				childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize - getPaddingTop() - getPaddingBottom(),
						MeasureSpec.AT_MOST);
			}
			child.measure(childWidthSpec, childHeightSpec);
			maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
			totalWidth += child.getMeasuredWidth();
		}
		int height = heightMode == MeasureSpec.EXACTLY ? heightSize
				: resolveSize(maxChildHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		// Five 200 px children under an AT_MOST 400 spec measure 400, and the other 600 px are
		// reached by scrolling.
		setMeasuredDimension(resolveSize(totalWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// When the data changed after the last measure, the new children have no size yet, so they
		// are measured here against the height this view was given.
		boolean unmeasured = fillChildren();
		int x = getPaddingLeft();
		int childTop = getPaddingTop();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (unmeasured) {
				measureChildAgain(child, bottom - top);
			}
			child.layout(x - scrollOffset, childTop, x - scrollOffset + child.getMeasuredWidth(),
					childTop + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		contentWidth = x + getPaddingRight();
		// keep the offset inside the row after a change of data or size
		int max = Math.max(0, contentWidth - getWidth());
		if (scrollOffset > max) {
			// After the data shrinks or the view widens, the offset may be past the new maximum;
			// scrollTo pulls it back and shifts the children that were just placed.
			scrollTo(max);
		}
	}

	private void measureChildAgain(View child, int height) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		int childWidthSpec = params.width >= 0
				? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int childHeightSpec = params.height >= 0
				? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.AT_MOST);
		child.measure(childWidthSpec, childHeightSpec);
	}

	/** Moves the row so that the given offset from its left end is at the left edge. */
	private void scrollTo(int offset) {
		// Content of 1000 px in a 400 px view allows offsets 0 to 600. A request for 700 becomes
		// 600, and from 0 the delta of -600 moves every child 600 px left.
		int max = Math.max(0, contentWidth - getWidth());
		offset = Math.max(0, Math.min(max, offset));
		int delta = scrollOffset - offset;
		if (delta == 0) {
			return;
		}
		scrollOffset = offset;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).offsetLeftAndRight(delta);
		}
		invalidate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			lastX = downX;
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Returning true steals the gesture: the touched child gets CANCEL, and later events
			// reach onTouchEvent with dragging already true.
			if (Math.abs(event.getX() - downX) > touchSlop) {
				// from here on the drag is ours, not the item's
				dragging = true;
				// Starting from the current x keeps the row from jumping by the slop distance.
				lastX = event.getX();
				getParent().requestDisallowInterceptTouchEvent(true);
				return true;
			}
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			lastX = x;
			dragging = false;
			// Claiming DOWN matters when no child took it, so that MOVE and UP still arrive here.
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(x - downX) > touchSlop) {
				dragging = true;
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			if (dragging) {
				// A finger moving right (positive dx) lowers the offset and shows items further to
				// the left.
				scrollTo(scrollOffset - (int) (x - lastX));
				lastX = x;
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (!dragging) {
				clickChildAt((int) x, (int) event.getY());
			}
			dragging = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			return true;
		default:
			return true;
		}
	}

	private void clickChildAt(int x, int y) {
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Hit test in this view's coordinates; the children's bounds already include the
			// scroll shift.
			if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
				playSoundEffect(android.view.SoundEffectConstants.CLICK);
				performItemClick(child, i, adapter.getItemId(i));
				return;
			}
		}
	}
}
