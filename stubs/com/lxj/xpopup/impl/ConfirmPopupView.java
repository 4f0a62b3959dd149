// Stand-in for the XPopup library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Title, message and cancel/confirm buttons. With a bindLayoutId the views are looked up in that
 * layout by the ids tv_title, tv_content, tv_cancel and tv_confirm; otherwise they are built here.
 */
public class ConfirmPopupView extends CenterPopupView {
    protected final int bindLayoutId;
    protected TextView tv_title, tv_content, tv_cancel, tv_confirm;
    private View cancelDivider;
    protected LinearLayout body;
    protected CharSequence title, content, cancelText, confirmText, hint;
    protected boolean isHideCancel;
    protected OnCancelListener cancelListener;
    protected OnConfirmListener confirmListener;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView setHideCancel(boolean hideCancel) {
        this.isHideCancel = hideCancel;
        return this;
    }

    @Override
    protected void addInnerContent() {
        if (bindLayoutId != 0) {
            View root = LayoutInflater.from(getContext()).inflate(bindLayoutId, centerPopupContainer, false);
            tv_confirm = find(root, "tv_confirm");
            if (tv_confirm != null && bindViews(root)) {
                tv_title = find(root, "tv_title");
                tv_content = find(root, "tv_content");
                tv_cancel = find(root, "tv_cancel");
                cancelDivider = find(root, "xpopup_divider2");
                centerPopupContainer.addView(root);
                return;
            }
            tv_confirm = null;
        }
        Context c = getContext();
        int pad = XPopupUtils.dp2px(c, 16);
        body = new LinearLayout(c);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, XPopupUtils.dp2px(c, 8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(XPopupUtils.dp2px(c, 10));
        body.setBackground(bg);
        tv_title = text(c, 18, 0xFF222222);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setGravity(Gravity.CENTER);
        body.addView(tv_title);
        tv_content = text(c, 16, 0xFF444444);
        tv_content.setPadding(0, pad / 2, 0, pad / 2);
        body.addView(tv_content);
        addInputView(body);
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        tv_cancel = text(c, 16, 0xFF666666);
        tv_confirm = text(c, 16, XPopup.getPrimaryColor());
        tv_cancel.setPadding(pad, pad / 2, pad, pad / 2);
        tv_confirm.setPadding(pad, pad / 2, pad, pad / 2);
        buttons.addView(tv_cancel);
        buttons.addView(tv_confirm);
        body.addView(buttons);
        centerPopupContainer.addView(body);
    }

    /** Hook for the input variant to take its views from a bound layout; false falls back to the built views. */
    protected boolean bindViews(View root) {
        return true;
    }

    /** Hook for the input variant to add its edit box above the buttons. */
    protected void addInputView(LinearLayout body) {
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bind(tv_title, title);
        bind(tv_content, content);
        if (tv_cancel != null) {
            tv_cancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
            tv_cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
            if (cancelDivider != null) cancelDivider.setVisibility(isHideCancel ? GONE : VISIBLE);
            tv_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null) cancelListener.onCancel();
                    dismiss();
                }
            });
        }
        tv_confirm.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
                if (popupInfo.autoDismiss == null || popupInfo.autoDismiss) dismiss();
            }
        });
    }

    protected void onConfirmClick() {
        if (confirmListener != null) confirmListener.onConfirm();
    }

    private static void bind(TextView view, CharSequence text) {
        if (view == null) return;
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private static TextView text(Context c, float sp, int color) {
        TextView tv = new TextView(c);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        return tv;
    }

    protected static <T extends View> T find(View root, String name) {
        Context c = root.getContext();
        int id = c.getResources().getIdentifier(name, "id", c.getPackageName());
        return id == 0 ? null : root.<T>findViewById(id);
    }
}
