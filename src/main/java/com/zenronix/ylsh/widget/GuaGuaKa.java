/*
 * Paints a white background and centred text, then overlays an offscreen grey bitmap. Strokes are
 * drawn into that bitmap with a CLEAR paint, which punches holes that reveal the text. A 20×10
 * boolean grid follows which cells the brush covered, and checkDone counts them when the finger
 * lifts. The bitmap exists only after onSizeChanged, so nothing can be scratched before the first
 * layout.
 */
package com.zenronix.ylsh.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenronix.ylsh.callback.RefreshCallback;

/**
 * 刮刮卡: the result text under a grey coating that the finger scratches off. Scratching works
 * only after setViewOn(); once enough of the card is scratched the coating goes, scratching stops
 * and the finish listener is told (once per card). restView() lays a fresh coating.
 */
public class GuaGuaKa extends View {

	private static final int GRID_COLUMNS = 20;
	private static final int GRID_ROWS = 10;
	/** Part of the card that must be scratched before it counts as done. */
	private static final float DONE_FRACTION = 0.6f;

	private String result = "";
	private boolean scratchable = false;
	private boolean done = false;
	private RefreshCallback onFinishDoneListener;

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint scratchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private Bitmap coatingBitmap;
	private Canvas coatingCanvas;
	/** Cells of a coarse grid over the card that the finger has passed over. */
	private final boolean[] scratched = new boolean[GRID_COLUMNS * GRID_ROWS];
	private float lastX, lastY;

	public GuaGuaKa(Context context) {
		super(context);
		init();
	}

	public GuaGuaKa(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		float density = getResources().getDisplayMetrics().density;
		textPaint.setColor(Color.parseColor("#FFD32F2F"));
		textPaint.setTextSize(22 * density);
		textPaint.setFakeBoldText(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		scratchPaint.setStyle(Paint.Style.STROKE);
		scratchPaint.setStrokeCap(Paint.Cap.ROUND);
		scratchPaint.setStrokeJoin(Paint.Join.ROUND);
		scratchPaint.setStrokeWidth(brushWidth());
		// CLEAR makes the pixels under the stroke transparent instead of painting colour on them.
		scratchPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	}

	/**
	 * Gives 30 dp in pixels; markScratched uses half of it as the brush radius.
	 */
	private float brushWidth() {
		return 30 * getResources().getDisplayMetrics().density;
	}

	/** The text under the coating. */
	public void setResult(String result) {
		this.result = result == null ? "" : result;
		invalidate();
	}

	/** Lays a fresh coating over the card. */
	public void restView() {
		done = false;
		path.reset();
		for (int i = 0; i < scratched.length; i++) {
			scratched[i] = false;
		}
		if (coatingCanvas != null) {
			// SRC writes grey over every pixel and refills the holes left by earlier strokes.
			coatingCanvas.drawColor(Color.parseColor("#FFC0C0C0"), PorterDuff.Mode.SRC);
		}
		invalidate();
	}

	/** Lets the card be scratched. */
	public void setViewOn() {
		scratchable = true;
	}

	public void setOnFinishDoneListener(RefreshCallback listener) {
		this.onFinishDoneListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w > 0 && h > 0) {
			coatingBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			coatingCanvas = new Canvas(coatingBitmap);
			// A new bitmap brings a fresh coating and an empty grid, but done is kept, so a
			// finished card stays uncovered after a resize.
			boolean wasDone = done;
			restView();
			done = wasDone;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.WHITE);
		canvas.drawText(result, getWidth() / 2f, getHeight() / 2f + textPaint.getTextSize() / 3f, textPaint);
		if (!done && coatingBitmap != null) {
			canvas.drawBitmap(coatingBitmap, 0, 0, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!scratchable || done || getWidth() == 0 || getHeight() == 0) {
			return super.onTouchEvent(event);
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Stops a scrolling parent from taking over the stroke.
			getParent().requestDisallowInterceptTouchEvent(true);
			path.moveTo(x, y);
			markScratched(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			path.lineTo(x, y);
			// cells between two samples of a fast stroke count too
			int steps = (int) (Math.hypot(x - lastX, y - lastY) / (brushWidth() / 2)) + 1;
			for (int i = 1; i <= steps; i++) {
				markScratched(lastX + (x - lastX) * i / steps, lastY + (y - lastY) * i / steps);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			getParent().requestDisallowInterceptTouchEvent(false);
			checkDone();
			break;
		default:
			break;
		}
		// Updated on DOWN as well, so the first MOVE starts from where the finger landed.
		lastX = x;
		lastY = y;
		if (coatingCanvas != null) {
			// Redraws the whole path since the last reset; clearing pixels that are already clear
			// changes nothing.
			coatingCanvas.drawPath(path, scratchPaint);
		}
		invalidate();
		return true;
	}

	private void markScratched(float x, float y) {
		float radius = brushWidth() / 2;
		float cellW = (float) getWidth() / GRID_COLUMNS;
		float cellH = (float) getHeight() / GRID_ROWS;
		for (int row = 0; row < GRID_ROWS; row++) {
			for (int col = 0; col < GRID_COLUMNS; col++) {
				float cx = cellW * col + cellW / 2;
				float cy = cellH * row + cellH / 2;
				// A cell counts when the square around the point with half-side radius overlaps
				// it. Example: width 600 gives 30 px cells, and with radius 30 a touch at x = 100
				// marks the columns centred at 75, 105 and 135 (each within 30 + 15 = 45).
				if (Math.abs(cx - x) <= radius + cellW / 2 && Math.abs(cy - y) <= radius + cellH / 2) {
					scratched[row * GRID_COLUMNS + col] = true;
				}
			}
		}
	}

	private void checkDone() {
		int count = 0;
		for (boolean cell : scratched) {
			if (cell) {
				count++;
			}
		}
		// 200 × 0.6 = 120 marked cells are needed.
		if (count >= scratched.length * DONE_FRACTION) {
			done = true;
			// restView does not reset this, so the next card needs setViewOn() again.
			scratchable = false;
			invalidate();
			if (onFinishDoneListener != null) {
				onFinishDoneListener.onRefresh();
			}
		}
	}
}
