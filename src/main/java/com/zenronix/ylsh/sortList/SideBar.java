/*
 * onDraw splits the view's height into one equal cell per letter and draws each letter centred in
 * its cell, with the selected letter highlighted. dispatchTouchEvent maps the touch's y position
 * to a cell index and updates selected. It then notifies the listener and the overlay TextView,
 * and calls invalidate so onDraw repaints the highlight. The listener and the TextView are both
 * optional.
 */
package com.zenronix.ylsh.sortList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical A–Z index bar. Touching or dragging over a letter tells the SortListener and shows
 * the letter in the TextView given by setTextView (hidden again when the finger lifts).
 */
public class SideBar extends View {

	/**
	 * 27 labels in all, with "#" last.
	 */
	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
			"Z", "#" };

	private SortListener listener;
	private TextView textView;
	/**
	 * -1 means no letter is touched.
	 */
	private int selected = -1;
	private final Paint paint = new Paint();

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(SortListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		// Integer division: a height of 540 gives 20 px per letter, and any leftover pixels stay
		// empty at the bottom.
		int cell = height / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.reset();
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			// The text is 70% of the cell, floored at 1 so a very short view still gets a valid
			// size.
			paint.setTextSize(Math.max(cell * 0.7f, 1f));
			paint.setColor(i == selected ? Color.parseColor("#3399FF") : Color.parseColor("#333333"));
			float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
			// The baseline sits at the bottom of cell i, so with 20 px cells it is 20·i + 20.
			float y = cell * i + cell;
			canvas.drawText(LETTERS[i], x, y, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Scales y to the range 0–27: y 105 on a height of 540 gives 5.25, truncated to 5, which
		// is "F"; a touch below the view gives 27 or more and is ignored below.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Lifting or cancelling the touch clears the highlight and hides the overlay letter.
			selected = -1;
			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
			}
			invalidate();
			break;
		default:
			// Only a change of letter is reported, so dragging within one cell calls the listener
			// once.
			if (index != selected && index >= 0 && index < LETTERS.length) {
				selected = index;
				if (listener != null) {
					listener.onSelect(LETTERS[index]);
				}
				if (textView != null) {
					textView.setText(LETTERS[index]);
					textView.setVisibility(View.VISIBLE);
				}
				invalidate();
			}
			break;
		}
		// Consumes every event so that the rest of a drag keeps arriving here.
		return true;
	}
}
