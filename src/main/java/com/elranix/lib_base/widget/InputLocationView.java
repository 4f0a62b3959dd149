/*
 * Lets a user type one coordinate angle in three linked forms (decimal degrees, degrees plus
 * minutes, and degrees, minutes and seconds) and keeps the other forms in step with the one being
 * edited. A focus listener attaches a single shared text watcher to whichever field holds focus,
 * so only edits in that field trigger conversion. The watcher rejects text that breaks the format
 * or range, converts the edited value through the shared formatter, and writes the results into
 * the other fields. It then reports the decimal text and the separately stored sign to the
 * listener. setDefValue seeds the view by sending a value through the same watcher path on the
 * decimal field.
 */
package com.elranix.lib_base.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.elranix.lib_base.R;
import com.elranix.lib_base.util.CoordinateFormatter;

import java.util.Locale;

public class InputLocationView extends FrameLayout {



    public Context context;

    public EditText etDegree;

    public EditText etDmDegree, etDmMinute;

    public EditText etDmsDegree, etDmsMinute, etDmsSecond;

    /**
     * Field that currently carries textWatcher; the watcher reads it to decide which form was
     * edited. It is null until a field gains focus or setDefValue runs.
     */
    public EditText currentEdit;


    public OnLocationChangedListener listener;

    /**
     * Shared instance that does every parse, range check and conversion between the three forms.
     */
    public final CoordinateFormatter converter = CoordinateFormatter.INSTANCE;
    /**
     * 最大值
     */
    public int maxDegree = 180;
    /**
     * 最小值
     */
    public int minDegree = 0;
    /**
     * 符号标记
     */
    public int sign = 1;

    public InputLocationView(Context context) {
        this(context, null);
    }

    public InputLocationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public InputLocationView(final Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        // Inflates into this view as parent, so the lookups below find its six input fields; a
        // missing id leaves a field null and the listener setup below throws.
        LayoutInflater.from(context).inflate(R.layout.base_input_location, this);
        etDegree = findViewById(R.id.et_d_d);
        etDmDegree = findViewById(R.id.et_dm_d);
        etDmMinute = findViewById(R.id.et_dm_m);
        etDmsDegree = findViewById(R.id.et_dms_d);
        etDmsMinute = findViewById(R.id.et_dms_m);
        etDmsSecond = findViewById(R.id.et_dms_s);

        // Only focus listeners are set here; no field reacts to typing until it gains focus.
        etDegree.setOnFocusChangeListener(focusListener);
        etDmDegree.setOnFocusChangeListener(focusListener);
        etDmMinute.setOnFocusChangeListener(focusListener);
        etDmsDegree.setOnFocusChangeListener(focusListener);
        etDmsMinute.setOnFocusChangeListener(focusListener);
        etDmsSecond.setOnFocusChangeListener(focusListener);

    }

    /**
     * Shared by all six fields but attached to the focused one (or to etDegree after setDefValue),
     * so its setText calls on the other fields do not re-enter it. A rejected edit deletes the
     * last character of the Editable, which fires this watcher again with the shorter text before
     * the toast shows.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text changed before any field was focused or seeded is ignored.
            if (currentEdit == null) {
                return;
            }
            String text = currentEdit.getText().toString();
            // A minus sign is never kept in the text; negativity is carried only by sign.
            if (text.contains("-")) {
                s.delete(s.length() - 1, s.length());
                showToast("非法格式");
                return;
            }
            if (text.startsWith(".")) {
                s.delete(s.length() - 1, s.length());
                showToast("不能以.开头");
                return;
            }
            //度
            if (currentEdit.equals(etDegree)) {
                // Bounds go max first, then min, and the whole candidate text is checked; a false
                // result drops the trailing character.
                if (!converter.isDegreeInRange(s.toString(), maxDegree, minDegree)) {
                    s.delete(s.length() - 1, s.length());
                    showToast("超出范围");
                    return;
                }
                // Both derived forms come back as comma-joined strings that are split here; setDM
                // needs at least two parts and setDMS at least three.
                setDM(converter.formatDegrees(text, ",").split(","));
                setDMS(converter.formatSplitCoordinate(text, ",").split(","));
            } else if (currentEdit.equals(etDmDegree)) {
                //度分 度
                if (!converter.isMinuteInRange(s.toString(), etDmMinute.getText().toString(), maxDegree, minDegree)) {
                    s.delete(s.length() - 1, s.length());
                    showToast("超出范围");
                    return;
                }
                // addDegreesMinutes yields a single String, so this picks the overload that writes
                // etDegree, while the split result below fills the three seconds-form fields.
                setDM(converter.addDegreesMinutes(text, etDmMinute.getText().toString()));
                setDMS(converter.joinCoordinates(text, etDmMinute.getText().toString(), ",").split(","));
            } else if (currentEdit.equals(etDmMinute)) {
                //度分 分
                if (!converter.isMinuteInRange(etDmDegree.getText().toString(), s.toString(), maxDegree, minDegree)) {
                    s.delete(s.length() - 1, s.length());
                    showToast("超出范围");
                    return;
                }
                setDM(converter.addDegreesMinutes(etDmDegree.getText().toString(), text));
                setDMS(converter.joinCoordinates(etDmDegree.getText().toString(), text, ",").split(","));
            } else if (currentEdit.equals(etDmsDegree)) {
                //度分秒 度
                if (!converter.isSecondInRange(text, etDmsMinute.getText().toString(), etDmsSecond.getText().toString(), maxDegree, minDegree)) {
                    s.delete(s.length() - 1, s.length());
                    showToast("超出范围");
                    return;
                }
                // The first call writes the decimal field through the String overload; the second,
                // through the array overload, fills the degree-minute pair from the first two
                // comma parts.
                setDM(converter.addDmsToDegrees(text, etDmsMinute.getText().toString(), etDmsSecond.getText().toString()));
                setDM(converter.addDmsWithSeparator(text, etDmsMinute.getText().toString(), etDmsSecond.getText().toString(), ",").split(","));
            } else if (currentEdit.equals(etDmsMinute)) {
                //度分秒 分
                if (!converter.isSecondInRange(etDmsDegree.getText().toString(), text, etDmsSecond.getText().toString(), maxDegree, minDegree)) {
                    s.delete(s.length() - 1, s.length());
                    showToast("超出范围");
                    return;
                }
                setDM(converter.addDmsToDegrees(etDmsDegree.getText().toString(), text, etDmsSecond.getText().toString()));
                setDM(converter.addDmsWithSeparator(etDmsDegree.getText().toString(), text, etDmsSecond.getText().toString(), ",").split(","));
            } else if (currentEdit.equals(etDmsSecond)) {
                //度分秒 秒
                if (!converter.isSecondInRange(etDmsDegree.getText().toString(), etDmsMinute.getText().toString(), text, maxDegree, minDegree)) {
                    s.delete(s.length() - 1, s.length());
                    showToast("超出范围");
                    return;
                }
                setDM(converter.addDmsToDegrees(etDmsDegree.getText().toString(), etDmsMinute.getText().toString(), text));
                setDM(converter.addDmsWithSeparator(etDmsDegree.getText().toString(), etDmsMinute.getText().toString(), text, ",").split(","));
            }
            // Reached only when the edit passed every check; the third argument is the stored
            // sign.
            if (listener != null) {
                listener.onLocationChanged(InputLocationView.this, getValue(), sign);
            }
        }
    };

    /**
     * Keeps textWatcher on the focused field only: it is removed from the previous field when
     * another gains focus, added to the newly focused one, and removed from a field that loses
     * focus.
     */
    public final OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (currentEdit != null) {
                if (currentEdit != v) {
                    currentEdit.removeTextChangedListener(textWatcher);
                }
            }
            if (hasFocus) {
                currentEdit = (EditText) v;
                currentEdit.addTextChangedListener(textWatcher);
            } else {
                ((EditText) v).removeTextChangedListener(textWatcher);
            }
        }
    };

    /*设置度的值*/
    private void setDM(String strings) {
        etDegree.setText(strings);
    }

    /*设置度分的值*/
    private void setDM(String[] strings) {
        // Indexes 0 and 1 must exist, or an ArrayIndexOutOfBoundsException is thrown.
        etDmDegree.setText(strings[0]);
        etDmMinute.setText(strings[1]);
    }

    /*设置度分秒的值*/
    private void setDMS(String[] strings) {
        etDmsDegree.setText(strings[0]);
        etDmsMinute.setText(strings[1]);
        etDmsSecond.setText(strings[2]);
    }

    /**
     * Falls back to the hint when the decimal field is empty, so a value is reported even before
     * input; the hint must be set, since it is dereferenced.
     */
    public String getValue() {
        String value = etDegree.getText().toString();
        if (value.length() < 1) {
            value = etDegree.getHint().toString();
        }
        return value;
    }

    /**
     * 设置初始值
     */
    public void setDefValue(Double value) {
        // sign changes only here, following the sign of the given value.
        if (value < 0) {
            sign = -1;
        } else {
            sign = 1;
        }
        // value is unboxed by the comparison above, so it must not be null.
        if (currentEdit != null) {
            currentEdit.removeTextChangedListener(textWatcher);
        }
        // Making etDegree current with exactly one watcher (removing it first avoids a duplicate)
        // means the setText below runs the degree branch and fills the other two forms.
        currentEdit = etDegree;
        etDegree.removeTextChangedListener(textWatcher);
        etDegree.addTextChangedListener(textWatcher);
        // Only the magnitude is shown, with six decimals in the default locale: -116.3912345 gives
        // sign -1 and the text 116.391235, with the decimal mark following the device locale.
        String fomat = String.format(Locale.getDefault(), "%.6f", Math.abs(value));
        etDegree.setText(fomat);
    }

    /**
     * 设置E N冠词
     */
    public void setEN(String text) {
        // Looked up on each call; the inflated layout must contain tv_e_n.
        TextView viewById = findViewById(R.id.tv_e_n);
        viewById.setText(text);
    }

    /**
     * 设置范围值
     */
    public void setHint(String text) {
        // This sets a separate range label, not the input hints that getValue falls back to.
        TextView viewById = findViewById(R.id.tv_range_hint);
        viewById.setText(text);
    }

    /**
     * 设置监听
     */
    public void setListener(OnLocationChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置最大值
     */
    public void setMaxDegree(int maxDegree) {
        // A new bound applies from the next edit; text already in the fields is not checked again.
        this.maxDegree = maxDegree;
    }

    /**
     * 设置最小值
     */
    public void setMinDegree(int minDegree) {
        this.minDegree = minDegree;
    }

    /**
     * 坐标输入框状态监听
     */
    public interface OnLocationChangedListener {
        /**
         * index receives the sign field, so it is 1 or -1.
         */
        void onLocationChanged(InputLocationView view, String text, int index);
    }

    public final void showToast(String msg) {
        ToastUtils.showShort(msg);
    }


}
