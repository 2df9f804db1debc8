package com.zenronix.ylsh.widget.kankan.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zenronix.ylsh.widget.kankan.wheel.adapters.ArrayWheelAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮选择器: a vertical list of items with the current one in the middle between two lines.
 * Dragging moves through the items, a tap on an item above or below makes it current; each
 * change of the current item is told to the changing listeners.
 */
public class WheelView extends View {

	private ArrayWheelAdapter<?> viewAdapter;
	private int currentItem = 0;
	private int visibleItems = 5;
	private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	private final int touchSlop;
	/** How far the items are dragged from their rest place, in pixels (positive: down). */
	private float dragOffset = 0;
	private float downY, lastY;
	private boolean dragging = false;

	public WheelView(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		init();
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		init();
	}

	private void init() {
		textPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
		textPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(Color.parseColor("#FF3399FF"));
		linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void setVisibleItems(int count) {
		visibleItems = Math.max(1, count);
		requestLayout();
		invalidate();
	}

	/**
	 * Shows the items of a new adapter. The current item is kept while the new adapter has it,
	 * otherwise it moves to the new adapter's last item (and the listeners are told).
	 */
	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.viewAdapter = adapter;
		dragOffset = 0;
		int count = getItemsCount();
		if (count > 0 && currentItem >= count) {
			changeCurrentItem(count - 1);
		}
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	private int getItemHeight() {
		return (int) (textPaint.getTextSize() * 2.2f);
	}

	private void changeCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		index = Math.max(0, Math.min(count - 1, index));
		if (index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, currentItem);
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
		int width = (int) (textPaint.getTextSize() * 5) + getPaddingLeft() + getPaddingRight();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int itemHeight = getItemHeight();
		float centerY = getHeight() / 2f;
		float centerX = getWidth() / 2f;
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
		int count = getItemsCount();
		int half = visibleItems / 2 + 1;
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			if (i < 0 || i >= count) {
				continue;
			}
			float top = centerY + (i - currentItem) * itemHeight + dragOffset;
			boolean current = i == currentItem;
			textPaint.setColor(current ? Color.parseColor("#FF000000") : Color.parseColor("#FF888888"));
			textPaint.setFakeBoldText(current);
			canvas.drawText(fitText(viewAdapter.getItemText(i).toString()), centerX,
					top + textPaint.getTextSize() / 3f, textPaint);
		}
	}

	/** Cuts text that is wider than the wheel. */
	private String fitText(String text) {
		int count = textPaint.breakText(text, true, getWidth() - getPaddingLeft() - getPaddingRight(), null);
		if (count > 0 && count < text.length()) {
			return text.substring(0, Math.max(1, count - 1)) + "…";
		}
		return text;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getItemsCount() == 0) {
			return super.onTouchEvent(event);
		}
		int itemHeight = getItemHeight();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			downY = y;
			lastY = y;
			dragging = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(y - downY) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				dragOffset += y - lastY;
				lastY = y;
				while (dragOffset > itemHeight / 2f && currentItem > 0) {
					dragOffset -= itemHeight;
					changeCurrentItem(currentItem - 1);
				}
				while (dragOffset < -itemHeight / 2f && currentItem < getItemsCount() - 1) {
					dragOffset += itemHeight;
					changeCurrentItem(currentItem + 1);
				}
				// no dragging past the first or the last item
				dragOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, dragOffset));
				invalidate();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (!dragging) {
				int rows = Math.round((y - getHeight() / 2f) / itemHeight);
				changeCurrentItem(currentItem + rows);
			}
			// falls through: the items come to rest
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			dragOffset = 0;
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			invalidate();
			return true;
		default:
			return true;
		}
	}
}
