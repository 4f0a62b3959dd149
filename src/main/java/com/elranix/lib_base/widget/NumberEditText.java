/*
 * A numeric edit field that keeps its text within a set number of decimal places and a min/max
 * range. configure stores the mode, precision and bounds and picks the keyboard input type. init
 * runs configure with the defaults and registers one internal RangeTextWatcher. Any other watcher
 * added from outside is not registered directly but kept as the single userWatcher, which the
 * internal watcher calls at the start of each callback before checking the text. Text over a limit
 * is cut back with setText, which re-enters the watcher, and getValue returns the text formatted
 * to the set precision.
 */
package com.elranix.lib_base.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 继承 EditText 自带inputType更改功能
 */
public class NumberEditText extends AppCompatEditText {

    private String tag = NumberEditText.class.getSimpleName();

    public enum InputMode {
        number,
        numberSigned,
        numberDecimal,
        numberSignedDecimal,
    }

    /**
     * The defaults are two decimal places, bounds of plus and minus Double.MAX_VALUE, and signed
     * decimal input; init passes them to configure.
     */
    private int decimalPlaces = 2;
    private Double maxValue = Double.MAX_VALUE;
    private Double minValue = -Double.MAX_VALUE;
    private InputMode inputMode = InputMode.numberSignedDecimal;

    public NumberEditText(Context context) {
        super(context);
        init();
    }

    /**
     * Holds at most one outside watcher, so adding a second one replaces the first instead of
     * stacking.
     */
    private TextWatcher userWatcher = null;

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        // Removing the stored outside watcher only clears this field; any other watcher is removed
        // from the superclass list.
        if (watcher == userWatcher) {
            userWatcher = null;
        } else {
            super.removeTextChangedListener(watcher);
        }
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // Only RangeTextWatcher instances reach the real listener list, so an outside watcher
        // hears events only through RangeTextWatcher's forwarding.
        if (!(watcher instanceof RangeTextWatcher)) {
            userWatcher = watcher;
        } else {
            super.addTextChangedListener(watcher);
        }
    }

    /**
     * Returns the trimmed text with spaces removed, formatted to decimalPlaces, or "" for empty,
     * sign-only or point-only text. With 2 places, "3.1" is formatted by the pattern "#0.00" to
     * "3.10"; with 0 places the text is returned unformatted.
     */
    public String getValue() {
        String s = getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(s))
            return "";
        if (s.equals("-") || s.equals(".") || s.equals("-.")) {
            return "";
        }
        // A leading point has no integer digit, so ".0" and "-.0" are rewritten with a zero in
        // front before formatting.
        if (s.equals(".0")) {
            if (decimalPlaces == 0) {
                s = "0";
            } else {
                s = "0.0";
            }
        } else if (s.equals("-.0")) {
            if (decimalPlaces == 0) {
                s = "-0";
            } else {
                s = "-0.0";
            }
        }
        String strNumFormat = "";
        if (decimalPlaces == 0) {
            strNumFormat = s;
        } else {
            // The pattern is built from the precision, so 3 places gives "#0.000"; BigDecimal
            // carries the typed digits exactly into DecimalFormat.
            StringBuilder builder = new StringBuilder();
            builder.append("#0.");
            for (int i = 0; i < decimalPlaces; i++)
                builder.append("0");
            strNumFormat = builder.toString();
            BigDecimal bd = new BigDecimal(s);
            DecimalFormat format = new DecimalFormat(strNumFormat);
            strNumFormat = format.format(bd);
        }
        return strNumFormat;
    }

    /**
     * Called from every constructor; registration reaches the real listener list because the
     * argument is a RangeTextWatcher.
     */
    private void init() {
        configure(inputMode, decimalPlaces, minValue, maxValue);
        addTextChangedListener(new RangeTextWatcher());
    }

    /**
     * The integer modes force decimalPlaces to 0 whatever was passed, so the watcher later strips
     * any decimal point. The text already in the field is not checked again here.
     */
    public void configure(InputMode inputMode, int decimalPlaces, Double minValue, Double maxValue) {
        this.inputMode = inputMode;
        this.decimalPlaces = decimalPlaces;
        this.minValue = minValue;
        this.maxValue = maxValue;
        if (inputMode == InputMode.number) {
            this.decimalPlaces = 0;
            setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (inputMode == InputMode.numberSigned) {
            this.decimalPlaces = 0;
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else if (inputMode == InputMode.numberDecimal) {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                    | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    /**
     * ignoreChange skips checking for exactly one afterTextChanged call, the one caused by this
     * watcher's own setText after a range failure.
     */
    public class RangeTextWatcher implements TextWatcher {
        private boolean ignoreChange = false;

        public RangeTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (userWatcher != null)
                userWatcher.beforeTextChanged(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (userWatcher != null)
                userWatcher.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The outside watcher sees every change, including those made by this watcher's own
            // setText calls, before any check runs.
            if (userWatcher != null) userWatcher.afterTextChanged(s);
            if (ignoreChange) {
                ignoreChange = false;
                return;
            }
            String str = s.toString().trim();
            if (TextUtils.isEmpty(str))
                return;

            //去除无效位数
            if (str.contains(".") && decimalPlaces == 0) {
                // No ignoreChange is set here, so the nested call from setText validates the
                // shortened text, and this call stops here.
                str = str.substring(0, str.indexOf("."));
                setText(str);
                setSelection(getText().length());
                return;
            }

            //限制有效位数
            if (str.contains(".")) { //存在小数点
                // The split is on a literal point; "5." yields a single part, so no digits are
                // cut.
                String[] temp = str.split("\\.");
                if (temp.length > 1) {
                    // Extra decimal digits are dropped. With a 2-place limit, "1.2345" becomes
                    // "1.23".
                    if (temp[1].length() > decimalPlaces) {
                        ToastUtils.showLong("输入小数位数超过：" + decimalPlaces + "位限制");
                        //输入的字符串
                        String ret = str.substring(0, str.indexOf(".") + 1 + decimalPlaces);
                        // ignoreChange is not set, so the nested afterTextChanged call from
                        // setText runs the range checks on the shortened text.
                        setText(ret);
                        setSelection(getText().length());
                        return;
                    }
                }
            }

            if (!TextUtils.isEmpty(str)) {

                //单独的"-"或"."无法被BigDecimal解析
                if (str.equals("-")) str = "-0.0";
                else if (str.equals(".")) str = "0.0";
                else if (str.equals("-.")) str = "-0.0";

                // The placeholder values such as "-0.0" are used only for this comparison; the
                // field text is left as typed.
                BigDecimal temp = new BigDecimal(str);

                // new BigDecimal(double) takes the exact binary value of the bound, so the
                // comparison is against that exact value.
                BigDecimal max = new BigDecimal(maxValue);
                if (temp.compareTo(max) > 0) {
                    ignoreChange = true;
                    ToastUtils.showLong("输入超过最大值：" + maxValue);
                    //输入的字符串
                    String ret = str.substring(0, getText().length() - 1);
                    setText(ret);
                    setSelection(getText().length());
                    return;
                }

                BigDecimal min = new BigDecimal(minValue);
                // With a min of -50, typing "-500" fails here and is cut back to "-50".
                if (temp.compareTo(min) < 0) {
                    ignoreChange = true;
                    ToastUtils.showLong("输入超过最小值：" + minValue);
                    //输入的字符串
                    String ret = str.substring(0, getText().length() - 1);
                    setText(ret);
                    setSelection(getText().length());
                    return;
                }
            }
        }
    }

    /**
     * Like the other constructors it calls init after super, so configure's setInputType replaces
     * any inputType given in the XML attributes.
     */
    public NumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void onDetachedFromWindow() {
        // Only the stored outside watcher is checked; watchers in the superclass list are left as
        // they are.
        if (userWatcher != null && userWatcher instanceof DebouncedTextWatcher) {
            ((DebouncedTextWatcher) userWatcher).cancel();
        }
        super.onDetachedFromWindow();
    }
}
