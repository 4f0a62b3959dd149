/*
 * Adds and removes a tagged explanation banner inside a permission-request container.
 * addPermissionDescription first calls removePermissionDescription, then builds a text view whose
 * heading and body depend on the first permission. The heading line is enlarged by spans, and the
 * view is attached with layout params matching the container type chosen by isVideoMode. Both
 * methods find the banner through the same tag string, so that string ties them together.
 */
package com.elranix.lib_base.pictureselector;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.elranix.lib_base.R;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * 支持动态权限说明显示在主界面上
 */
public class PermissionDescriptionUtil {
    /**
     * Public and non-final, so any caller can change the tag both methods log under.
     */
    public static String logTag = "SelectorPermissionUtil";

    /**
     * Needs a non-empty permissions array, since only permissions[0] is read. When isVideoMode is
     * true the container must accept RelativeLayout params; otherwise it must accept
     * ConstraintLayout params and hold a view with id title_bar to anchor to.
     */
    public static void addPermissionDescription(boolean isVideoMode, ViewGroup container, String[] permissions) {
        // Clearing any earlier banner first means repeated calls replace the banner instead of
        // stacking copies.
        removePermissionDescription(container);
        Context context = container.getContext();
        // dp values are converted to pixels; horizontalPadding is also reused below as the
        // banner's left and right margins.
        int horizontalPadding = DensityUtil.dip2px(context, 10);
        int verticalPadding = DensityUtil.dip2px(context, 15);
        MediumBoldTextView tagExplainView;
        tagExplainView = new MediumBoldTextView(context);
        // The removal method searches for this exact tag, so the two strings must stay identical.
        tagExplainView.setTag("TAG_EXPLAIN_VIEW");
        Log.e(logTag, "====addPermissionDescription===TAG_EXPLAIN_VIEW");
        tagExplainView.setTextSize(14);
        tagExplainView.setTextColor(Color.parseColor("#333333"));
        tagExplainView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        String string;
        String contentStr;
        // A permission that matches none of the location, camera or audio checks, null included,
        // falls through to the storage text.
        if (TextUtils.equals(permissions[0], Manifest.permission.ACCESS_FINE_LOCATION)
                || TextUtils.equals(permissions[0], Manifest.permission.ACCESS_COARSE_LOCATION)) {
            //定位权限
            string = "定位权限使用说明";
            contentStr = string + "\n用于拍照合成经纬度水印信息";
        } else if (TextUtils.equals(permissions[0], PermissionConfig.CAMERA[0])) {
            //相机权限
            string = "相机权限使用说明";
            contentStr = string + "\n用户app用于拍照/录视频";

        } else if (TextUtils.equals(permissions[0], Manifest.permission.RECORD_AUDIO)) {
            //录音权限
            if (isVideoMode) {
                string = "麦克风权限使用说明";
                contentStr = string + "\n用户app用于录视频时采集声音";
            } else {
                string = "录音权限使用说明";
                contentStr = string + "\n用户app用于采集声音";
            }
        } else {//存储权限
            string = "存储权限使用说明";
            contentStr = string + "\n用户app拍摄或查看图片、视频、等媒体信息";
        }
        // The spans cover only the heading. For the camera heading of 8 characters, characters 0
        // to 7 get 16dp size and the colour, while the newline and description keep the view's
        // 14sp size.
        int length = 0 + string.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(contentStr);
        // AbsoluteSizeSpan with a single argument takes pixels, hence the dip2px conversion.
        builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(context, 16)), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(0xff333333), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tagExplainView.setText(builder);
        tagExplainView.setBackground(ContextCompat.getDrawable(context, R.drawable.ps_demo_permission_desc_bg));

        if (isVideoMode) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The status-bar height is used as top margin so the banner clears the status bar in
            // the full-screen camera layout.
            layoutParams.topMargin = DensityUtil.getStatusBarHeight(container.getContext());
            layoutParams.leftMargin = horizontalPadding;
            layoutParams.rightMargin = horizontalPadding;
            container.addView(tagExplainView, layoutParams);
        } else {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only top and left constraints are set; the MATCH_PARENT width plus the margins span
            // the row below the title bar.
            layoutParams.topToBottom = R.id.title_bar;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftMargin = horizontalPadding;
            layoutParams.rightMargin = horizontalPadding;
            container.addView(tagExplainView, layoutParams);
        }
    }

    /**
     * Safe to call when no banner exists; it logs every call and removes only the first view
     * carrying the tag.
     */
    public static void removePermissionDescription(ViewGroup container) {
        View tagExplainView = container.findViewWithTag("TAG_EXPLAIN_VIEW");
        Log.e(logTag, "==removePermissionDescription===TAG_EXPLAIN_VIEW   tagExplainView:" + tagExplainView);
        if (tagExplainView != null) {
            container.removeView(tagExplainView);
        }
    }
}
