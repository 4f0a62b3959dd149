/*
 * Draws a TextView's text itself, stretching each wrapped line except the last line and paragraph
 * ends so it fills the measured width. onDraw walks the lines of the view's Layout, advancing a
 * shared baseline field by a computed line height. It hands justifiable lines to
 * drawJustifiedLine, which draws character by character with even extra spacing. That helper
 * relies on baseline and viewWidth set by onDraw, so it only works during a draw pass.
 */
package com.elranix.lib_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class JustifyTextView extends TextView {
    /**
     * Both fields are state shared between onDraw and drawJustifiedLine and are reset on each
     * draw.
     */
    public int baseline;
    public int viewWidth;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called; every glyph comes from drawText calls in this class, in the
        // current text color and drawable state.
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        viewWidth = getMeasuredWidth();
        String text = getText().toString();

        baseline = 0;

        // The first baseline is approximated by the text size rather than the font ascent.
        baseline = (int) (baseline + getTextSize());
        Layout layout = getLayout();
        // No Layout exists before the first measure, so nothing is drawn then.
        if (layout == null) {
            return;
        }
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Line height is ceil(descent - ascent) scaled by the line spacing: ascent -11.2 and
        // descent 2.9 give 15, and multiplier 1.2 with add 0 makes it 18.
        int dHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        dHeight = (int) (dHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            float width = Layout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String line = text.substring(lineStart, lineEnd);
            // The last line is never stretched, nor is any line ending in a newline.
            if (isJustifiable(line) && i < layout.getLineCount() - 1) {
                drawJustifiedLine(canvas, lineStart, line, width);
            } else {// 绘制默认样式
                canvas.drawText(line, 0, baseline, textPaint);
            }
            baseline += dHeight;
        }
    }

    public final void drawJustifiedLine(Canvas canvas, int lineStart, String line, float width) {
        // 如果是段首，则缩进2个空格
        float startX = 0;
        // An indented line draws two spaces at the left edge, shifts startX by their width and
        // continues from index 3 of line.
        if (isIndented(lineStart, line)) {
            canvas.drawText("  ", 0, baseline, getPaint());
            startX += Layout.getDesiredWidth("  ", getPaint());
            line = line.substring(3);
        }

        int gaps = (line.length() - 1);

        if (line.length() > 2 && line.charAt(0) == '　' && line.charAt(1) == '　') {  // 注意这里的"　"是中文符号的空格
            String s = line.substring(0, 2);  // 如果是段首，跳过2个“空格”
            float sWidth = Layout.getDesiredWidth(s, getPaint());
            canvas.drawText(s, startX, baseline, getPaint());
            startX += sWidth;

            line = line.substring(2);
        }

        // The slack is spread evenly over the gaps: viewWidth 300, natural width 270 and 11
        // characters give 10 gaps of 3px each.
        float restOfWidth = viewWidth - width;  // 剩余部分的宽度
        float average = restOfWidth / gaps;  // 每个字符之后的间隔宽度

        for (int ii = 0; ii < line.length(); ++ii) {
            String tmpString = String.valueOf(line.charAt(ii));
            float tmpWidth = Layout.getDesiredWidth(tmpString, getPaint());
            canvas.drawText(tmpString, startX, baseline, getPaint());
            // Each character advances by its own width plus the shared gap, so the last one ends
            // near viewWidth.
            startX += tmpWidth + average;
        }
    }

    public final boolean isIndented(int lineStart, String line) {
        // 行首是否有两个空格
        return (line.length() > 3) && (line.charAt(0) == ' ' && line.charAt(1) == ' ');
    }

    /**
     * Layout line ends include the newline character, so the last line of each paragraph fails
     * this test.
     */
    public final boolean isJustifiable(String line) {
        // 非空且不以换行结尾的行才两端对齐
        return line != null && line.length() != 0 && line.charAt(line.length() - 1) != '\n';
    }
}
