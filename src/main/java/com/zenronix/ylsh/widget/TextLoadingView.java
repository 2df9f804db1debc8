package com.zenronix.ylsh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载动画: the letters of "UNIONPAY" in a row, one letter after another jumping up and lighting
 * up while the animation runs (start() / cancel()).
 */
public class TextLoadingView extends View {

	private static final String LETTERS = "UNIONPAY";
	private static final long STEP_MS = 120;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int activeLetter = -1;
	private boolean running = false;

	private final Runnable step = new Runnable() {
		@Override
		public void run() {
			if (!running) {
				return;
			}
			activeLetter = (activeLetter + 1) % LETTERS.length();
			invalidate();
			postDelayed(this, STEP_MS);
		}
	};

	public TextLoadingView(Context context) {
		super(context);
		init();
	}

	public TextLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		paint.setTextSize(22 * getResources().getDisplayMetrics().density);
		paint.setFakeBoldText(true);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void start() {
		if (running) {
			return;
		}
		running = true;
		activeLetter = -1;
		post(step);
	}

	public void cancel() {
		running = false;
		removeCallbacks(step);
		activeLetter = -1;
		invalidate();
	}

	@Override
	protected void onDetachedFromWindow() {
		running = false;
		removeCallbacks(step);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float letterWidth = paint.getTextSize() * 0.9f;
		int width = (int) (letterWidth * LETTERS.length()) + getPaddingLeft() + getPaddingRight();
		int height = (int) (paint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = LETTERS.length();
		float cell = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / count;
		float baseline = getHeight() / 2f + paint.getTextSize() / 2f;
		float jump = paint.getTextSize() / 3f;
		for (int i = 0; i < count; i++) {
			float x = getPaddingLeft() + cell * i + cell / 2f;
			if (i == activeLetter) {
				paint.setColor(Color.parseColor("#FFFFC107"));
				canvas.drawText(LETTERS.substring(i, i + 1), x, baseline - jump, paint);
			} else {
				paint.setColor(Color.WHITE);
				canvas.drawText(LETTERS.substring(i, i + 1), x, baseline, paint);
			}
		}
	}
}
