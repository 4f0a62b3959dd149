// Stand-in for the XPopup library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/** Confirm popup with an edit box; confirming passes the entered text to the listener. */
public class InputConfirmPopupView extends ConfirmPopupView {
    protected EditText et_input;
    public CharSequence inputContent;
    protected OnInputConfirmListener inputConfirmListener;

    public InputConfirmPopupView(Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    public void setListener(OnInputConfirmListener inputConfirmListener,
                            com.lxj.xpopup.interfaces.OnCancelListener cancelListener) {
        this.inputConfirmListener = inputConfirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void addInputView(LinearLayout body) {
        et_input = new EditText(getContext());
        body.addView(et_input);
    }

    @Override
    protected boolean bindViews(View root) {
        et_input = find(root, "et_input");
        if (et_input != null) et_input.setVisibility(VISIBLE);
        return et_input != null;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et_input.setHint(hint);
        if (inputContent != null) {
            et_input.setText(inputContent);
            et_input.setSelection(inputContent.length());
        }
    }

    public EditText getEditText() {
        return et_input;
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(et_input.getText().toString());
    }
}
