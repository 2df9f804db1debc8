/*
 * A ListView whose rows can be swiped sideways to show a red delete button, which is painted over
 * the row rather than being a child view. onTouchEvent tracks each gesture in the fields below. A
 * horizontal swipe marks the row in delPosition. dispatchDraw paints the button and records its
 * bounds in delRect. The next touch either presses that rect or hides the button. Headers and
 * footers cannot get a button, and replacing the adapter clears it.
 */
package com.zenronix.ylsh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可删除列表: a ListView whose rows show a "删除" button at their right end when swiped
 * sideways. Tapping the button tells the DelButtonClickListener the row's position (in the
 * adapter); any other touch hides the button. Inside a ScrollView it shows all its rows.
 */
public class MySrcollListView extends ListView {

	public interface DelButtonClickListener {
		void clickHappend(int position);
	}

	private DelButtonClickListener delButtonClickListener;
	/** List position of the row showing the delete button, or INVALID_POSITION. */
	private int delPosition = INVALID_POSITION;
	/**
	 * This rect is filled by dispatchDraw and read by onTouchEvent. It stays empty until the row
	 * is drawn, and again once the row scrolls off screen, so no tap can hit it then.
	 */
	private final Rect delRect = new Rect();
	private final Paint buttonPaint = new Paint();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int touchSlop;

	private float downX, downY;
	/**
	 * This is a list position, headers counted, taken under the finger at ACTION_DOWN.
	 */
	private int downPosition = INVALID_POSITION;
	private boolean swiping = false;
	/** The whole gesture is ours: it hides or presses the delete button. */
	private boolean swallowing = false;
	private boolean delPressed = false;

	public MySrcollListView(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		init();
	}

	public MySrcollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		init();
	}

	private void init() {
		buttonPaint.setColor(Color.parseColor("#FFE53935"));
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setDelButtonClickListener(DelButtonClickListener listener) {
		this.delButtonClickListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Inside a ScrollView (an unspecified height) every row is measured, so the whole list shows.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The old delPosition would point into the replaced data.
		hideDelButton();
		super.setAdapter(adapter);
	}

	private void hideDelButton() {
		if (delPosition != INVALID_POSITION) {
			delPosition = INVALID_POSITION;
			delRect.setEmpty();
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// While a button shows, the whole gesture is consumed. A press outside the button
			// hides it at once, and a press inside is remembered for ACTION_UP.
			if (delPosition != INVALID_POSITION) {
				swallowing = true;
				delPressed = delRect.contains((int) x, (int) y);
				if (!delPressed) {
					hideDelButton();
				}
				return true;
			}
			swallowing = false;
			swiping = false;
			downX = x;
			downY = y;
			downPosition = pointToPosition((int) x, (int) y);
			break;
		case MotionEvent.ACTION_MOVE:
			if (swallowing) {
				return true;
			}
			// A swipe needs a listener, a row under the first touch, and a horizontal drift past
			// the slop that exceeds the vertical one. For example, dx 30 and dy 10 with a slop of
			// 16 start a swipe.
			if (!swiping && delButtonClickListener != null && downPosition != INVALID_POSITION
					&& Math.abs(x - downX) > touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
				swiping = true;
				// the row's press and long press stop here
				MotionEvent cancel = MotionEvent.obtain(event);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
			}
			if (swiping) {
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (swallowing) {
				swallowing = false;
				if (delPressed && delRect.contains((int) x, (int) y)) {
					// delPosition counts header rows, but the listener gets the adapter position.
					// With one header, list row 3 is reported as 2.
					int position = delPosition - getHeaderViewsCount();
					// The button is hidden before the listener runs, so it does not stay over a
					// row the listener removes.
					hideDelButton();
					delButtonClickListener.clickHappend(position);
				}
				delPressed = false;
				return true;
			}
			if (swiping) {
				swiping = false;
				// The button appears only when the finger lifts, and always on the row where the
				// gesture began.
				showDelButton(downPosition);
				return true;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			swallowing = false;
			swiping = false;
			delPressed = false;
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}

	private void showDelButton(int position) {
		int adapterPosition = position - getHeaderViewsCount();
		// This rejects headers and footers. With one header, five items and no footer, getCount is
		// 6. Position 0 gives -1 and is refused, while position 3 passes.
		if (getAdapter() == null || adapterPosition < 0
				|| position >= getCount() - getFooterViewsCount()) {
			return;
		}
		delPosition = position;
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The button is drawn after the children, so it covers the row's right end.
		super.dispatchDraw(canvas);
		if (delPosition == INVALID_POSITION) {
			return;
		}
		View row = getChildAt(delPosition - getFirstVisiblePosition());
		if (row == null) {
			delRect.setEmpty();
			return;
		}
		// The button is four text heights wide. At density 2 the text is 32 px, so the button is
		// 128 px.
		int buttonWidth = (int) (textPaint.getTextSize() * 4);
		delRect.set(row.getRight() - buttonWidth, row.getTop(), row.getRight(), row.getBottom());
		canvas.drawRect(delRect, buttonPaint);
		// Adding a third of the text size to the centre moves the baseline down, so the text sits
		// near the vertical middle.
		canvas.drawText("删除", delRect.exactCenterX(), delRect.exactCenterY() + textPaint.getTextSize() / 3f, textPaint);
	}
}
