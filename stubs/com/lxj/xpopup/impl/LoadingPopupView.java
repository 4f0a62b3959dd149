// Stand-in for the XPopup library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.LoadingView;

/** Spinner (or progress bar) with an optional message, on a dark rounded card. */
public class LoadingPopupView extends CenterPopupView {
    public enum Style {
        Spinner, ProgressBar
    }

    private Style style = Style.Spinner;
    private CharSequence title;
    private TextView tvTitle;

    /**
     * The bindLayoutId argument is ignored in this stub, and the card is always built in code,
     * whereas the XPopup library inflates the given layout when bindLayoutId is non-zero.
     */
    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
    }

    public LoadingPopupView setStyle(Style style) {
        this.style = style;
        return this;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        if (tvTitle != null) bindTitle();
        return this;
    }

    @Override
    protected void addInnerContent() {
        Context c = getContext();
        int pad = XPopupUtils.dp2px(c, 16);
        LinearLayout card = new LinearLayout(c);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(XPopupUtils.dp2px(c, 10));
        card.setBackground(bg);
        int size = XPopupUtils.dp2px(c, 36);
        View spinner = style == Style.ProgressBar ? new ProgressBar(c) : new LoadingView(c);
        card.addView(spinner, new LinearLayout.LayoutParams(size, size));
        tvTitle = new TextView(c);
        tvTitle.setTextColor(0xFFFFFFFF);
        tvTitle.setTextSize(15);
        tvTitle.setPadding(0, pad / 2, 0, 0);
        card.addView(tvTitle);
        centerPopupContainer.addView(card);
        bindTitle();
    }

    private void bindTitle() {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }
}
