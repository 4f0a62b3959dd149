package com.elranix.lib_base.util

import android.content.Context
import com.blankj.utilcode.util.SnackbarUtils
import com.elranix.lib_base.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.XPopup

/**
 * 对话框辅助工具类
 * 功能：
 * - showConfirm(context, title, content, okFunc): 显示确认对话框
 * - showAlert(context, title, content, btnText): 显示提示对话框
 * - showLoading(context, message, cancelable): 显示加载对话框
 */
object DialogHelper {
    
    /**
     * 显示确认对话框
     * @param context 上下文
     * @param title 标题
     * @param content 内容
     * @param okFunc 确认按钮回调
     */
    fun showConfirm(context: Context, title: String, content: String, okFunc: () -> Unit) {
        // The labels resolve through the given context, so they follow that context's locale.
        val cancelText = context.getString(R.string.cancel)
        val okText = context.getString(R.string.ok)
        // 取消操作
        showConfirmDialog(context, title, content, cancelText, okText, { SnackbarUtils.dismiss() }, okFunc)
    }
    
    /**
     * 显示提示对话框
     * @param context 上下文
     * @param title 标题
     * @param content 内容
     * @param btnText 按钮文字
     * @return 弹窗视图
     */
    fun showAlert(context: Context, title: String, content: String, btnText: String): BasePopupView {
        // 确认操作
        return showAlertWithCallback(context, title, content, btnText, { SnackbarUtils.dismiss() })
    }
    
    /**
     * 显示提示对话框（带回调）
     * @param context 上下文
     * @param title 标题
     * @param content 内容
     * @param btnText 按钮文字
     * @param okFunc 按钮点击回调
     * @return 弹窗视图
     */
    fun showAlertWithCallback(context: Context, title: String, content: String, btnText: String, okFunc: () -> Unit): BasePopupView {
        // The cancel text is empty and the cancel callback is null, so okFunc is the only callback
        // supplied.
        return XPopup.Builder(context).asConfirm(title, content, "", btnText, okFunc, null, true).show()
    }
    
    /**
     * 显示加载对话框
     * @param context 上下文
     * @param message 加载提示内容
     * @param cancelable 是否可以手动关闭
     * @return 弹窗视图
     */
    fun showLoading(context: Context, message: String?, cancelable: Boolean): BasePopupView {
        // One flag drives both back press and outside touch. With false, the loader closes only
        // when the caller dismisses the returned view.
        return XPopup.Builder(context).dismissOnBackPressed(cancelable).dismissOnTouchOutside(cancelable)
            .asLoading(message, LoadingPopupView.Style.ProgressBar).show()
    }
    
    /**
     * 显示确认对话框
     */
    fun showConfirmDialog(context: Context, title: String, content: String, cancelText: String, okText: String, cancelFunc: () -> Unit, okFunc: () -> Unit): BasePopupView {
        return XPopup.Builder(context).asConfirm(title, content, cancelText, okText, okFunc, cancelFunc, false).show()
    }
}
