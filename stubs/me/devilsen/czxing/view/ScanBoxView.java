// Stand-in for the czxing QR scanner (not served by Maven Central): only the members this app calls. No camera or decoder here: it scans nothing.
package me.devilsen.czxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/** The scan frame: a dimmed mask around a box with a border and corners. */
public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect box = new Rect();
    private int boxTopOffset = 0;
    private int borderWidth = 0;
    private int borderHeight = 0;
    private int maskColor = 0x80000000;
    private int cornerColor = 0xff01906c;
    private int borderColor = 0xffffffff;
    private List<Integer> scanLineColors;
    private boolean flashLightIconVisible = true;

    public ScanBoxView(Context context) {
        this(context, null);
    }

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBoxTopOffset(int offset) {
        boxTopOffset = offset;
        invalidate();
    }

    public void setBorderSize(int width, int height) {
        borderWidth = width;
        borderHeight = height;
        invalidate();
    }

    public void setMaskColor(int color) {
        maskColor = color;
        invalidate();
    }

    public void setCornerColor(int color) {
        cornerColor = color;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setScanLineColor(List<Integer> colors) {
        scanLineColors = colors;
        invalidate();
    }

    /**
     * Only sets a flag that onDraw never reads, so the view looks the same afterwards; czxing's
     * ScanBoxView hides its flashlight icon this way.
     */
    public void invisibleFlashLightIcon() {
        flashLightIconVisible = false;
        invalidate();
    }

    public Rect getBox() {
        return box;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        int bw = borderWidth > 0 ? Math.min(borderWidth, w) : w * 2 / 3;
        int bh = borderHeight > 0 ? Math.min(borderHeight, h) : bw;
        int left = (w - bw) / 2;
        int top = (h - bh) / 2 + boxTopOffset;
        box.set(left, top, left + bw, top + bh);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, w, box.top, paint);
        canvas.drawRect(0, box.top, box.left, box.bottom, paint);
        canvas.drawRect(box.right, box.top, w, box.bottom, paint);
        canvas.drawRect(0, box.bottom, w, h, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(borderColor);
        canvas.drawRect(box, paint);
        float corner = bw / 10f;
        paint.setStrokeWidth(8f);
        paint.setColor(cornerColor);
        canvas.drawLine(box.left, box.top, box.left + corner, box.top, paint);
        canvas.drawLine(box.left, box.top, box.left, box.top + corner, paint);
        canvas.drawLine(box.right, box.top, box.right - corner, box.top, paint);
        canvas.drawLine(box.right, box.top, box.right, box.top + corner, paint);
        canvas.drawLine(box.left, box.bottom, box.left + corner, box.bottom, paint);
        canvas.drawLine(box.left, box.bottom, box.left, box.bottom - corner, paint);
        canvas.drawLine(box.right, box.bottom, box.right - corner, box.bottom, paint);
        canvas.drawLine(box.right, box.bottom, box.right, box.bottom - corner, paint);
        // Draws one still line in the middle colour of the list, and only with two or more
        // colours; czxing's ScanBoxView animates its scan line.
        if (scanLineColors != null && scanLineColors.size() > 1) {
            paint.setStrokeWidth(4f);
            paint.setColor(scanLineColors.get(scanLineColors.size() / 2));
            int y = box.top + bh / 2;
            canvas.drawLine(box.left + corner, y, box.right - corner, y, paint);
        }
    }
}
