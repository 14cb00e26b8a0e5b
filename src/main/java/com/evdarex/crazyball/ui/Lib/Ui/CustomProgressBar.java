/*
 * Draws a horizontal progress line with three threshold markers and two heart icons. setProgress
 * stores a percentage and converts a jME ColorRGBA into the line colour, then invalidates the
 * view. onDraw then scales the line to the view width and shows each marker filled once progress
 * reaches its threshold.
 */
package com.evdarex.crazyball.ui.Lib.Ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evdarex.crazyball.R;
import com.jme3.math.ColorRGBA;

public class CustomProgressBar extends View {
    private short progress;
    private Paint paint;
    private Bitmap bitmapEmpty, bitmapFilled,heart;
    private RectF rectangle;

    public CustomProgressBar(Context context) {
        super(context);
        init();
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        bitmapEmpty = BitmapFactory.decodeResource(getResources(), R.drawable.empty);
        bitmapFilled = BitmapFactory.decodeResource(getResources(), R.drawable.filled);
         heart= BitmapFactory.decodeResource(getResources(), R.drawable.heart);
        paint = new Paint();
        paint.setColor(Color.GREEN);
        setPadding(0, 0, 0, 0);
        rectangle = new RectF();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Thickness is a quarter of the height, capped at 5 px. For example, 40 px tall gives 5
        // and 12 px gives 3. The line is centred vertically.
        int height = Math.min(getHeight() / 4, 5);
        // Length scales with progress: 50 on a 200 px wide view draws to x=100.
        canvas.drawRect(0, (getHeight() -height) / 2, getWidth() * progress / 100.0f, (getHeight() - height) / 2+height, paint);

        // Markers are squares 80% of the view height, centred vertically.
        int size = (int) (getHeight() * 0.8f);
        int top = (getHeight() - size)/2;

        // The three markers' right edges sit at 85%, 95% and 100% of the width, matching the
        // progress threshold that fills each one.
        rectangle.set(getWidth() * 0.85f-size, top, getWidth() * 0.85f-size + size, top + size);
        canvas.drawBitmap(progress >= 85 ? bitmapFilled : bitmapEmpty, null, rectangle, null);

        rectangle.left = getWidth() * 0.95f-size;
        rectangle.right = rectangle.left + size;
        canvas.drawBitmap(progress >= 95 ? bitmapFilled : bitmapEmpty, null, rectangle, null);

        rectangle.left = getWidth() - size;
        rectangle.right = rectangle.left + size;
        canvas.drawBitmap(progress >= 100 ? bitmapFilled : bitmapEmpty, null, rectangle, null);

        // Hearts are two-thirds of a marker's size, pinned to the top, and start 0.3 marker sizes
        // left of the 95% and 100% markers.
        rectangle.top = 0;
        rectangle.bottom = rectangle.top + size*2f/3;

        rectangle.left = getWidth() * 0.95f -size*1.3f;
        rectangle.right = rectangle.left + size*2f/3;
        canvas.drawBitmap(heart, null, rectangle, null);


        rectangle.left =  getWidth()-size*1.3f;
        rectangle.right = rectangle.left + size*2f/3;
        canvas.drawBitmap(heart, null, rectangle, null);

    }

    public void setProgress(short progress, ColorRGBA color) {
        this.progress = progress;
        // Channels are 0–1 floats scaled to 0–255; Color.rgb sets full alpha, so the line is
        // always opaque.
        paint.setColor(Color.rgb((int) (color.r * 255), (int) (color.g * 255), (int) (color.b * 255)));
        invalidate();
    }
}
