/*
 * Two factories that each assemble a fresh PictureSelectorStyle from a title bar, bottom nav bar
 * and select-main style. Colours are resolved from the given context's resources and sizes are
 * converted from dp. createDefaultStyle gives a white list and title with a dark status-bar
 * setting. createNumberStyle gives numbered selection badges, a black list, half-grey bars and a
 * preview gallery strip.
 */
package com.elranix.lib_base.pictureselector;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.elranix.lib_base.R;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;

public class PictureSelectorStyles {

    /**
     * Create default style.
     */
    public static PictureSelectorStyle createDefaultStyle(Context context) {
        // A new object is built on every call, so callers never share or mutate one another's
        // style.
        PictureSelectorStyle pictureSelectorStyle = new PictureSelectorStyle();
        // 标题栏背景色
        TitleBarStyle numberTitleBarStyle = new TitleBarStyle();
        // Colours are read through ContextCompat, so they follow the resource set of the passed
        // context.
        numberTitleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_white));

        //标题栏右边返回按钮图标
        numberTitleBarStyle.setTitleDrawableRightResource(R.drawable.ic_baseline_arrow_back_ios_24);
        //左边返回按钮资源
        numberTitleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);
        numberTitleBarStyle.setTitleTextColor(ContextCompat.getColor(context, R.color.ps_color_black));
        numberTitleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        numberTitleBarStyle.setDisplayTitleBarLine(true);
        // 预览界面左边那个返回按钮图标
        numberTitleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ic_baseline_arrow_back_ios_24);

        // 底部色
        BottomNavBarStyle numberBottomNavBarStyle = new BottomNavBarStyle();
        // This background is a literal colour rather than a resource, so it does not change with
        // resource qualifiers.
        numberBottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"));
        numberBottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        numberBottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
        numberBottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_fa632d));
        numberBottomNavBarStyle.setCompleteCountTips(false);
        numberBottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        numberBottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));

        // 右下角 发送选择数，选择未选择按钮等的资源文字颜色
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        // A white status bar is paired with the dark status-bar flag on the next line.
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_white));
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
        //选中文字颜色
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_fa632d));
        // 预览界面左下角原图选择按钮背景色
        selectMainStyle.setPreviewSelectBackground(R.drawable.base_pictureselector_white_preview_selector);
        // 右下角图标
        selectMainStyle.setSelectBackground(R.drawable.ps_checkbox_selector);
        // The selected-state label comes from a string resource, while setSelectNormalTextColor
        // and setSelectTextColor give the unselected and selected colours.
        selectMainStyle.setSelectText(R.string.ps_done_front_num);
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_white));

        // Only these three parts are attached; every other part of the style keeps whatever the
        // new object holds.
        pictureSelectorStyle.setTitleBarStyle(numberTitleBarStyle);
        pictureSelectorStyle.setBottomBarStyle(numberBottomNavBarStyle);
        pictureSelectorStyle.setSelectMainStyle(selectMainStyle);
        return pictureSelectorStyle;
    }

    /**
     * Create number style.
     */
    public static PictureSelectorStyle createNumberStyle(Context context) {
        // Same assembly as the default style, but built from new instances with a different
        // configuration.
        PictureSelectorStyle numberStyle = new PictureSelectorStyle();

        SelectMainStyle numberSelectMainStyle = new SelectMainStyle();
        // 右下角 发送选择数，选择未选择按钮等的资源
        numberSelectMainStyle.setSelectNumberStyle(true);
        // Numbered badges are used in the list, but the preview screen keeps a plain check button.
        numberSelectMainStyle.setPreviewSelectNumberStyle(false);
        // The preview shows a gallery strip of selected items, sized and backed by the next
        // settings.
        numberSelectMainStyle.setPreviewDisplaySelectGallery(true);
        numberSelectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        numberSelectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector); // 预览界面选择按钮样式
        numberSelectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        numberSelectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        numberSelectMainStyle.setSelectNormalText(R.string.ps_send);
        numberSelectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
        // 52dp becomes pixels by density; at 3x that is 156 pixels per gallery item.
        numberSelectMainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(context, 52)); // 预览列表的尺寸
        numberSelectMainStyle.setPreviewSelectText(R.string.ps_select); // 外部预览界面选择按钮文字
        numberSelectMainStyle.setPreviewSelectTextSize(14); // 外部预览界面选择按钮文字大小
        numberSelectMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white)); // 外部预览界面文字颜色
        numberSelectMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6)); // 外部预览界面选择按钮右边距
        numberSelectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg); // 外部预览界面已完成背景样式
        // The send button uses two resources: this one for the selected state and ps_send for the
        // unselected state.
        numberSelectMainStyle.setSelectText(R.string.ps_send_num); // 外面预览界面已完成文字
        numberSelectMainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white)); // 预览界面按钮颜色
        // A black list background paired with white button text gives this style its dark look.
        numberSelectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_black)); // 外部预览界面列表背景色
        numberSelectMainStyle.setCompleteSelectRelativeTop(true); // 外部预览界面已完成按钮是否对齐标题栏
        numberSelectMainStyle.setPreviewSelectRelativeBottom(true);// 预览界面已选中是否对齐底部导航栏
        numberSelectMainStyle.setAdapterItemIncludeEdge(false); // 预览界面条目是否包含间隔

        TitleBarStyle numberTitleBarStyle = new TitleBarStyle();
        // The cancel button is hidden and the album title moves to the left, so the title bar
        // relies on the back icon.
        numberTitleBarStyle.setHideCancelButton(true); // 是否隐藏取消
        numberTitleBarStyle.setAlbumTitleRelativeLeft(true); // 选择相册目录是否相对于左边
        numberTitleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg); // 目录选中样式
        numberTitleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow); // 标题右侧箭头
        // 预览界面左边那个返回按钮图标
        numberTitleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ic_baseline_arrow_back_ios_24);
        numberTitleBarStyle.setTitleLeftBackResource(R.drawable.ic_baseline_arrow_back_ios_24);

        BottomNavBarStyle numberBottomNavBarStyle = new BottomNavBarStyle();
        // The bar and preview bar share the half-grey resource so both screens look alike.
        numberBottomNavBarStyle.setBottomNarBarBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_half_grey));
        numberBottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_half_grey)); // 底部背景色
        // 底部预览按钮
        numberBottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview);
        // 底部预览按钮的文字颜色
        numberBottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
        // 底部预览按钮文字大小
        numberBottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        // 紧跟着底部预览按钮的，已选中张数的文字
        numberBottomNavBarStyle.setCompleteCountTips(false);
        // 紧跟着底部预览按钮的，已选中张数的文字
        numberBottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num); // 选中数量提示
        // White text is used for the selected-count preview label against the half-grey bar.
        numberBottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white));

        // The same three-part assembly as the default factory, attaching this method's own
        // instances.
        numberStyle.setTitleBarStyle(numberTitleBarStyle);
        numberStyle.setBottomBarStyle(numberBottomNavBarStyle);
        numberStyle.setSelectMainStyle(numberSelectMainStyle);
        return numberStyle;
    }
}
