/*
 * Builds a horizontal menu row from XML attributes during construction: an optional leading icon,
 * a label that fills the remaining width, and an optional trailing icon. Both icons share one
 * square size, and only the leading one gets a right margin before the label. All children are
 * added once in the three-argument constructor, which the other two delegate to.
 */
package com.elranix.lib_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.elranix.lib_base.R;

public class ItemMenuView extends LinearLayoutCompat {
    public ItemMenuView(Context context) {
        this(context, null);
    }

    public ItemMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        System.out.println();
    }

    public ItemMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        //初始化样式等
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemMenuView, defStyle, 0);
        if (a != null) {
            CharSequence name = a.getText(R.styleable.ItemMenuView_name);
            CharSequence text = a.getText(R.styleable.ItemMenuView_name);
            // Values set in the attributes come back converted to pixels. The defaults 14 and 20
            // are used as raw pixels; the margin default is 4dp.
            float textSize = a.getDimension(R.styleable.ItemMenuView_textSize, 14);
            int textColor = a.getColor(R.styleable.ItemMenuView_textColor, Color.BLACK);
            // -1 marks an absent icon, and the > 0 test below then adds no ImageView.
            int icon = a.getResourceId(R.styleable.ItemMenuView_icon, -1);
            int iconWidth = (int) a.getDimension(R.styleable.ItemMenuView_iconWidth, 20);
            int iconMarginName = (int) a.getDimension(R.styleable.ItemMenuView_iconMarginName, SizeUtils.dp2px(4));
            if (icon > 0) {
                // Square of iconWidth on both sides.
                LayoutParams itemLayoutParams = new LayoutParams(iconWidth, iconWidth);
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(icon);
                itemLayoutParams.rightMargin = iconMarginName;
                addView(imageView, itemLayoutParams);
            }
            {
                TextView itemTextView = new TextView(context);
                // Zero width with weight 1 lets the label take all space the icons leave, pushing
                // the trailing icon to the right edge.
                LayoutParams itemLayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
                itemTextView.setTextColor(textColor);
                // textSize is already in pixels, so the unit must stay PX or the size would be
                // scaled a second time.
                itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                itemTextView.setText(name == null ? "" : name);
                addView(itemTextView, itemLayoutParams);
            }
            {
                int rightIcon = a.getResourceId(R.styleable.ItemMenuView_rightIcon, -1);
                if (rightIcon > 0) {
                    LayoutParams itemLayoutParams = new LayoutParams(iconWidth, iconWidth);
                    ImageView imageView = new ImageView(context);
                    imageView.setImageResource(rightIcon);
                    addView(imageView, itemLayoutParams);
                }
            }
            // Recycled after the last attribute read; the TypedArray must not be used after this.
            a.recycle();
        }
    }


}
