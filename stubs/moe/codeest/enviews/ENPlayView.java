// Stand-in for the ENViews library (not served by Maven Central): only the members this app calls.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A round play button that shows a play triangle, or pause bars while playing. */
public class ENPlayView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean playing = false;
    private int duration = 1200;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xffffffff);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Switches to the playing look (pause bars). */
    public void play() {
        if (!playing) {
            playing = true;
            invalidate();
        }
    }

    /** Switches to the paused look (play triangle). */
    public void pause() {
        if (playing) {
            playing = false;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float r = Math.min(w, h) / 2f - paint.getStrokeWidth();
        if (r <= 0) return;
        float cx = w / 2f;
        float cy = h / 2f;
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, r, paint);
        if (playing) {
            canvas.drawLine(cx - r / 4, cy - r / 3, cx - r / 4, cy + r / 3, paint);
            canvas.drawLine(cx + r / 4, cy - r / 3, cx + r / 4, cy + r / 3, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(cx - r / 4, cy - r / 2.5f);
            path.lineTo(cx + r / 2, cy);
            path.lineTo(cx - r / 4, cy + r / 2.5f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
