/*
 * Draws a round badge whose lower part fills with two moving sine waves up to a level set by
 * setPercent, with that level shown as a number plus "折" in the center. onSizeChanged builds one
 * sine sample per pixel column. Each onDraw shifts that table by two offsets into separate arrays,
 * draws one vertical line per column for each wave, advances the offsets and schedules the next
 * frame 25 ms later, so the waves keep moving. mPercent controls both the fill height and the
 * text.
 */
package com.evvenor.ddzq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.evvenor.ddzq.utils.UiUtils;

public class MySinkingView extends View{
	/**
	 * Only values above 1 are clamped, so 1.4 becomes 1; with 0.6 the wave surface sits 60% of the
	 * view height above the bottom. postInvalidate can be called from a non-UI thread.
	 */
	public void setPercent(float per){
		per = per >= 1 ? 1 : per;
		mPercent = per;
		postInvalidate();
	}
	
	private final static int WAVE_PAINT_COLOR = 0x880000AA;
	
	/**
	 * Per-frame shifts in dp, converted to pixels in the constructor; because the two waves move
	 * at different speeds, they drift apart.
	 */
	private final static int TRANSLATE_X_SPEED_ONE=3;
	private final static int TRANSLATE_X_SPEED_TWO=1;
	
	private float mCycleFactorW;
	
	private int mTotalWidth,mTotalHeight;
	/**
	 * One sine sample per pixel column; the two reset arrays hold rotated copies of it, one for
	 * each wave.
	 */
	private float[] mYPositions;
	private float[] mResetOneYPositions;
	private float[] mResetTwoYPositions;
	private int mXOneOffset;
	private int mXTwoOffset;
	private int mXOffsetSpeedOne;
	private int mXOffsetSpeedTwo;
	
	private final static int OFFSET_Y = 0;
	/**
	 * Wave amplitude in pixels, so each sample lies between -10 and 10.
	 */
	private final static float STRETCH_FACTOR_A = 10;
	
	private Paint mWavePaint;
	
	private DrawFilter mDrawFilter;

	private float mPercent;

    public MySinkingView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        this.mXOffsetSpeedOne = UiUtils.dipToPx(context, TRANSLATE_X_SPEED_ONE);
        this.mXOffsetSpeedTwo = UiUtils.dipToPx(context, TRANSLATE_X_SPEED_TWO);
        mWavePaint = new Paint();
		mWavePaint.setAntiAlias(true);
		mWavePaint.setStyle(Paint.Style.FILL);
		mWavePaint.setColor(Color.rgb(24, 186, 170));
		mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }  
    @Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
        
        int w = getWidth();
        int h = getHeight();

        int sc = canvas.saveLayer(0, 0, mTotalWidth, mTotalHeight, null, Canvas.ALL_SAVE_FLAG);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.rgb(123, 217, 207));
        // The radius is w / 2 - 2, which keeps the circle 2 px inside the view edge.
        canvas.drawCircle(w / 2 , h / 2 , w / 2 - 2, paint);

        canvas.restoreToCount(sc);

        canvas.setDrawFilter(mDrawFilter);
		
		// Needs the arrays from onSizeChanged, so drawing before the view has a size would fail.
		resetPositonY();
		for (int i = 0; i < mTotalWidth; i++) {

			// Each line runs from the wave surface down to the bottom. With height 200, percent
			// 0.5 and a sample of 10, the top is at 200 - 10 - 100 = 90.
			canvas.drawLine(
					i,
					mTotalHeight
							- mResetOneYPositions[i]
							- getHeight() * mPercent, i,
					mTotalHeight, mWavePaint);
			canvas.drawLine(i,
					mTotalHeight
							- mResetTwoYPositions[i]
							- getHeight() * mPercent, i,
					mTotalHeight, mWavePaint);

		}

		mXOneOffset += mXOffsetSpeedOne;
		mXTwoOffset += mXOffsetSpeedTwo;


		// Offsets are checked right after being advanced, so resetPositonY never receives one past
		// the array length. The second check allows an offset equal to the width, in which case
		// the rotation copies nothing.
		if (mXOneOffset >= mTotalWidth) {
			mXOneOffset = 0;
		}
		if (mXTwoOffset > mTotalWidth) {
			mXTwoOffset = 0;
		}
		
		// Redrawing every 25 ms gives about 40 frames per second, for as long as the view keeps
		// being drawn.
		postInvalidateDelayed(25);
		
		// For example, 0.75 gives "7.5", 0.8 gives "8.0", which is trimmed to "8", and 1 gives
		// "10.0", trimmed to "10".
		String text = String.valueOf(mPercent * 10);
		text = text.substring(0, text.indexOf(".") + 2);
		if(text.endsWith(".0")){
			text = text.substring(0, text.length() - 2);
		}
		
		int density = getDensity();
		Paint mPaint = new Paint();
		String txt = text +"折";
		mPaint.setPathEffect(new PathEffect());
		mPaint.setColor(Color.WHITE);
		// Text size depends on screen density; for example, 320 dpi falls in the second tier and
		// gets 30 px.
		if(density <= 240){
			mPaint.setTextSize(24);
		}else if(density > 240 && density <= 420){
			mPaint.setTextSize(30);
		}else if(density > 420 && density <= 500){
			mPaint.setTextSize(45);
		}else{
			mPaint.setTextSize(60);
		}
		
		mPaint.setStyle(Paint.Style.FILL);
		// The x position centers the measured text horizontally, and the baseline sits 12 px below
		// the vertical center.
		canvas.drawText(txt,
				(getWidth() - mPaint.measureText(txt)) / 2,
				getHeight() / 2 + 12, mPaint);
		
		
        // The ring is drawn last so its 8 px stroke covers the wave and fill edges at the rim.
        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(8);
        paint2.setAntiAlias(true);
        paint2.setColor(Color.rgb(198, 236, 232));
        canvas.drawCircle(w / 2 , h / 2 , w / 2 - 2, paint2);
	}
    private int getDensity() {
    	 DisplayMetrics metric = getResources().getDisplayMetrics();
    	 return metric.densityDpi;  
	}
	private void resetPositonY() {
		// Rotates the table left by the offset. With width 100 and offset 30, samples 30..99 go to
		// slots 0..69 and samples 0..29 wrap into slots 70..99.
		int yOneInterval = mYPositions.length - mXOneOffset;
		System.arraycopy(mYPositions, mXOneOffset, mResetOneYPositions, 0,
				yOneInterval);
		System.arraycopy(mYPositions, 0, mResetOneYPositions, yOneInterval,
				mXOneOffset);
				
		int yTwoInterval = mYPositions.length - mXTwoOffset;
		System.arraycopy(mYPositions, mXTwoOffset, mResetTwoYPositions, 0,
				yTwoInterval);
		System.arraycopy(mYPositions, 0, mResetTwoYPositions, yTwoInterval,
				mXTwoOffset);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		mTotalWidth = w;
		mTotalHeight = h;

		mYPositions = new float[mTotalWidth];
		mResetOneYPositions = new float[mTotalWidth];
		mResetTwoYPositions = new float[mTotalWidth];

		// One full sine period spans the view's width, so the rotated table joins smoothly where
		// it wraps.
		mCycleFactorW = (float) (2 * Math.PI / mTotalWidth);
		  
        for (int i = 0; i < mTotalWidth; i++) {

			mYPositions[i] = (float) (STRETCH_FACTOR_A * Math.sin(mCycleFactorW
					* i) + OFFSET_Y);

		}
	}
  
}
