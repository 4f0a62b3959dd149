/*
 * A number stepper: an inflated layout holds a minus button, a NumberEditText, a plus button and
 * an optional unit label. The two buttons read the current text, add or subtract step, and write
 * the result back. Each press is refused with a long toast if it would pass maxValue or fall below
 * minValue. setConfig replaces the bounds, step, default text and input mode after construction.
 * The range the buttons check is held here and also passed to NumberEditText.configure.
 */
package com.elranix.lib_base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.elranix.lib_base.R;

/**
 * 包含+-按钮的编辑框
 */
public class AddSubEditText extends LinearLayoutCompat {
    /**
     * Field initializers run after super() returns and before initView(), so the first configure
     * call sees the range 0 to Integer.MAX_VALUE.
     */
    private Double maxValue = Double.valueOf(Integer.MAX_VALUE);
    private Double minValue = Double.valueOf(0);
    /**
     * Whole-number step, added to or subtracted from the parsed double value.
     */
    private int step = 1;
    private int defaultValue = 0;

    public AddSubEditText(Context context) {
        super(context);
        initView();
    }

    public AddSubEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AddSubEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    TextView addButton,subButton,unitText;
    NumberEditText numberEdit;

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.base_add_sub_number_input,
                this);

        unitText = this.findViewById(R.id.tv_unit);
        subButton = this.findViewById(R.id.subTxt);
        numberEdit = this.findViewById(R.id.numTxt);
        addButton = this.findViewById(R.id.addTxt);

        // Until setConfig is called, the editor uses number mode with zero decimals and shows "0".
        numberEdit.configure(NumberEditText.InputMode.number, 0,minValue,maxValue);
        numberEdit.setText(String.valueOf(defaultValue));

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = getValue();
                // Empty text counts as 0, so the first plus press on an empty field gives step.
                double val = Double.parseDouble(TextUtils.isEmpty(value)?"0":value);
                // Example with maxValue 10 and step 1: a value of 9 becomes 10, while a value of
                // 10 would give 11 and only shows the toast.
                if(val + step > maxValue){
                    ToastUtils.showLong("输入超过最大值："+maxValue);
                    return;
                }
                // String.valueOf(double) produces text such as "6.0", not "6".
                numberEdit.setText(String.valueOf(val+step));
            }
        });

        subButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = getValue();
                // Unlike the plus button, an empty field makes minus do nothing at all.
                if(TextUtils.isEmpty(value))
                    return;
                double val = Double.parseDouble(value);
                // Example with minValue 0 and step 2: a value of 1 would give -1, so it only shows
                // the toast.
                if(val - step < minValue){
                    ToastUtils.showLong("输入超过最小值："+minValue);
                    return;
                }
                numberEdit.setText(String.valueOf(val-step));
            }
        });
    }

    /**
     * @param inputMode 数字类型
     * @param precision 小数点后位数
     * @param minValue 最小值
     * @param maxValue 最大值
     * @param defaultValue 默认值
     * @param step 步进
     * @param mUnit 单位
     */
    public void setConfig(NumberEditText.InputMode inputMode, int precision, Double minValue, Double maxValue, int defaultValue, int step, String mUnit) {
        // The bounds and step are stored first because both click listeners read these fields on
        // every press.
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.defaultValue = defaultValue;

        numberEdit.configure(inputMode, precision,minValue,maxValue);
        numberEdit.setText(String.valueOf(defaultValue));

        // A null or empty unit leaves the label's visibility as the layout set it; nothing hides
        // it here.
        if(!TextUtils.isEmpty(mUnit)){
            unitText.setVisibility(VISIBLE);
            unitText.setText(mUnit);
        }
    }

    public String getValue(){
        return numberEdit.getValue();
    }

    public int getValueInt(){
        String val = numberEdit.getValue();
        // Empty text returns the default value given to setConfig, or 0 before setConfig runs.
        return TextUtils.isEmpty(val)?defaultValue:(int) Double.parseDouble(val);
    }

    public void setText(String value) {
        numberEdit.setText(value);
    }
}
