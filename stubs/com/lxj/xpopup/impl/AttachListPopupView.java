// Stand-in for the XPopup library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

/** Attached list of text rows (with optional icons); a tap reports the row and closes the popup. */
public class AttachListPopupView extends AttachPopupView {
    private String[] data = new String[0];
    private int[] iconIds;
    private OnSelectListener selectListener;
    private final int bindItemLayoutId;

    /**
     * The bindLayoutId argument is ignored in this stub, and only bindItemLayoutId shapes the
     * rows, whereas the XPopup library inflates a non-zero bindLayoutId as the popup's own list
     * layout.
     */
    public AttachListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindItemLayoutId = bindItemLayoutId;
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void addInnerContent() {
        Context c = getContext();
        int pad = XPopupUtils.dp2px(c, 12);
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            View row = bindItemLayoutId != 0 ? LayoutInflater.from(c).inflate(bindItemLayoutId, list, false) : null;
            TextView text = row == null ? null
                    : row instanceof TextView ? (TextView) row : ConfirmPopupView.<TextView>find(row, "tv_text");
            if (text == null) {
                text = new TextView(c);
                text.setTextSize(15);
                text.setTextColor(0xFF333333);
                text.setGravity(Gravity.CENTER_VERTICAL);
                text.setPadding(pad * 2, pad, pad * 2, pad);
                row = text;
            }
            text.setText(data[i]);
            if (iconIds != null && i < iconIds.length) {
                text.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                text.setCompoundDrawablePadding(pad);
            }
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) selectListener.onSelect(position, data[position]);
                    if (popupInfo.autoDismiss == null || popupInfo.autoDismiss) dismiss();
                }
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(c);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(XPopupUtils.dp2px(c, 6));
        scroll.setBackground(bg);
        scroll.setElevation(XPopupUtils.dp2px(c, 4));
        scroll.addView(list);
        attachPopupContainer.addView(scroll);
    }
}
