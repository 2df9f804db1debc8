/*
 * Draws 27 labels in equal rows and maps the touch's y to a row. choose holds the highlighted row,
 * and -1 when no finger is down; both onDraw and onTouchEvent read it.
 */
package com.zenronix.ylsh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条: the letters A-Z and # one under another; touching or sliding over a letter
 * reports it once per change.
 */
public class BladeView extends View {

	public interface OnItemClickListener {
		void onItemClick(String letter);
	}

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private OnItemClickListener onItemClickListener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int choose = -1;

	public BladeView(Context context) {
		super(context);
		init();
	}

	public BladeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// A 12 dp text size in pixels, which also sets the strip's measured size.
		paint.setTextSize(12 * getResources().getDisplayMetrics().density);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Gives two text sizes of width and 1.5 text sizes per row. At density 2 (24 px text) that
		// is 48 × 972 px before padding, and resolveSize then fits it to the parent.
		int width = (int) (paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
		int height = (int) (paint.getTextSize() * 1.5f * LETTERS.length) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (choose >= 0) {
			canvas.drawColor(Color.parseColor("#40000000"));
		}
		float cell = (float) getHeight() / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#FF3399FF") : Color.parseColor("#FF666666"));
			paint.setFakeBoldText(i == choose);
			// The baseline sits a third of the text size below the row centre, which roughly
			// centres each glyph.
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2f + paint.getTextSize() / 3f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// At height 540, a touch at y = 100 gives 100 / 540 × 27 = 5, the letter F. Clamping keeps
		// the row valid when a drag leaves the strip.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		index = Math.max(0, Math.min(LETTERS.length - 1, index));
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// The listener fires only when the row changes.
			if (index != choose) {
				choose = index;
				invalidate();
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(LETTERS[index]);
				}
			}
			// Claiming DOWN keeps this gesture's MOVE and UP events coming here.
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			choose = -1;
			invalidate();
			return true;
		default:
			return true;
		}
	}
}
