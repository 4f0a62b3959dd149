/*
 * A play-button tile that draws a background picture clipped to a rounded rectangle, a translucent
 * dark mask, a circular progress ring and a play or pause icon. onSizeChanged must run before
 * drawing, because it sets the bounds, clip path and destination rectangle that onDraw uses.
 * setProgress and setProgressF move the ring forward. Reaching 100 percent switches the state to
 * STATE_STOP, which resets both progress values and hides the ring. One Paint is shared by every
 * drawing step, so each step sets or restores the style, color and alpha it needs.
 */
package com.elranix.lib_base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.elranix.lib_base.R;

public class CycleProgressView extends View {

    /**
     * STATE_PAUSE and STATE_STOP both show the play icon; only STATE_STOP also hides the ring.
     */
    public enum PlayState {
        STATE_STOP,
        STATE_PAUSE,
        STATE_PLAYING,
    }

    private RectF bounds       = new RectF();

    /**
     * Whole-number progress from 0 to 100, used when useFractional is true.
     */
    private int progress         = 0;
    /**
     * Progress as a fraction from 0.0 to 1.0, used when useFractional is false.
     */
    private float progressFraction = 0.0F;
    private boolean useFractional = false;
    private PlayState state        = PlayState.STATE_STOP;
    private Bitmap backgroundBitmap;
    private Rect srcRect = new Rect();
    private Rect dstRect = new Rect();

    public CycleProgressView(Context context) {
        this(context, null);
    }

    public CycleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CycleProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initResources(context, attrs);
    }

    /**
     * Color of the mostly transparent black overlay drawn over the background picture.
     */
    private int maskColor = Color.parseColor("#1A000000");
    private int progressColor = Color.parseColor("#FF01906C");
    private Bitmap pauseBitmap;
    private Bitmap playBitmap;
    private Rect playSrcRect = new Rect();
    private Rect pauseSrcRect = new Rect();

    private Paint paint;

    /**
     * Each source rectangle covers its whole bitmap, so drawBitmap scales the full image into the
     * destination.
     */
    public void initResources(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.base_voice_default);
        srcRect.set(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
        pauseBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.base_media_icon_pause);
        playBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.base_media_icon_play);
        playSrcRect.set(0,0,playBitmap.getWidth(),playBitmap.getHeight());
        pauseSrcRect.set(0,0,pauseBitmap.getWidth(),pauseBitmap.getHeight());
    }

    RectF arcRect = new RectF();
    /**
     * The ring is centered with a radius of one third of the width, and its top and bottom also
     * come from the width so the arc stays round. Example with w=90 and h=120: the center is
     * (45,60), the radius is 30, and arcRect is (15,30,75,90). The paint's style is saved and put
     * back because onDraw fills the mask and draws bitmaps with the same Paint.
     */
    private void drawProgress(Canvas canvas) {
        if(PlayState.STATE_STOP == state) return;
        canvas.save();
        Paint.Style style = paint.getStyle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.dp_4));
        paint.setColor(Color.WHITE);
        //画圆
        canvas.drawCircle(bounds.width()/2,bounds.height()/2,bounds.width()/3,paint);
        //画进度
        paint.setColor(progressColor);
        arcRect.set(bounds.width()/2-bounds.width()/3,
                (float) (bounds.height() /2- bounds.width()/3 ),
                bounds.width()/2-bounds.width()/3+bounds.width() /3*2,
                (float)(bounds.height() /2- bounds.width()/3+ (bounds.width() /3*2)) );
        // Example: progress 25 with useFractional true gives 360 × 0.25 = 90 degrees. The sweep
        // starts at -90, which is twelve o'clock, and runs clockwise.
        final float degrees = 360 * (useFractional?(progress*0.01F):progressFraction);
        canvas.drawArc(arcRect, -90, degrees, false, paint);
        canvas.restore();
        paint.setStyle(style);
    }

    private void drawStateIcon(Canvas canvas) {
        switch (state) {
            case STATE_PAUSE:
            case STATE_STOP:
                // Icons are stretched to the full view bounds, not drawn at their own size.
                canvas.drawBitmap(playBitmap, playSrcRect, bounds, paint);
                break;

            case STATE_PLAYING:
                canvas.drawBitmap(pauseBitmap, pauseSrcRect, bounds, paint);
                break;
        }
    }


    /*** Setter & Getter **/

    public PlayState getState() {
        return state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing order matters: clip, background, mask, ring, then icon on top.
        canvas.clipPath(clipPath);
        canvas.drawBitmap(backgroundBitmap,srcRect,dstRect,paint);

        paint.setColor(maskColor);
        canvas.drawRect(bounds,paint);
        drawProgress(canvas);

        canvas.save();
        // setColor(maskColor) also set the mask's low alpha on the shared paint, and drawBitmap
        // uses the paint's alpha. Resetting it to 255 keeps the icon opaque.
        paint.setAlpha(255);
        drawStateIcon(canvas);
        canvas.restore();
    }

    Path clipPath = new Path();
    RectF clipRect = new RectF();
    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both corner radii use dp_4, and bounds, clipRect and dstRect all span the full view.
        bounds.set(0,0,w,h);
        clipRect.set(0,0,w,h);
        clipPath.reset();
        clipPath.addRoundRect(clipRect,getContext().getResources().getDimension(R.dimen.dp_4),getContext().getResources().getDimension(R.dimen.dp_4), Path.Direction.CW);
        dstRect.set(0,0, w, h);

    }

    public void setBackgroundBitmap(Bitmap arg) {
        // A null bitmap is ignored. The view is not invalidated, so a new bitmap appears at the
        // next redraw.
        if(arg == null) return;
        this.backgroundBitmap = arg;
        srcRect.set(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
    }

    public void setProgress(int progress) {
        // Negative values are made positive and capped at 100; for example, -30 gives 30, and 150
        // gives 100, which stops playback and resets progress to 0.
        this.progress = Math.min(Math.abs(progress), 100);
        if(100 == this.progress) {
            setState(PlayState.STATE_STOP);
        } else {
            invalidate();
        }
    }


    public void setProgressF(float progough) {
        // Values of 1.0 or more stop playback; values below 0 are stored as given.
        this.progressFraction = progough;
        if(this.progressFraction >= 1.0F) {
            setState(PlayState.STATE_STOP);
        } else {
            invalidate();
        }
    }

    /**
     * 设置播放的状态.
     *
     * @param state {@link PlayState}
     */
    public void setState(PlayState state) {
        this.state = state;
        if(PlayState.STATE_STOP == state) {
            // Stopping resets both progress values to 0, so the next play starts from an empty
            // ring.
            progressFraction = progress = 0;
        }
        invalidate();
    }

}
