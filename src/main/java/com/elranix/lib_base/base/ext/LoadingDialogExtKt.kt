package com.elranix.lib_base.base.ext

import android.app.Activity

import androidx.fragment.app.Fragment

import com.elranix.lib_base.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView

fun Fragment.showConfirmDialog(
    title: String?,
    content: String?,
    okText: String?,
    cancelText: String?,
    cancelable: Boolean,
    cancelCallBack: (() -> Unit)?,
    okCallBack:  () -> Unit
) {
    // requireContext throws IllegalStateException if the fragment is not attached.
    gg.a_2.a_3(requireContext())
        .v(true)
        .d(
            title,
            content,
            okText,
            cancelText, { okCallBack.invoke() }, {
                cancelCallBack?.invoke()
            },
            cancelable,
            R.layout.base_comfirm_dialog
        ).show()
}


fun Activity.showLoadingDialog(
    message: String?,
    cancelable: Boolean
):BasePopupView {
    // The shown popup is returned so the caller can dismiss it. The same cancelable flag feeds
    // both builder options.
    return gg.a_2.a_3(this)
        .n(cancelable)
        .o(cancelable)
        .h(
            message,
            LoadingPopupView.b_2.ProgressBar
        ).show()
}

fun Fragment.showFragmentLoadingDialog(
    message: String?,
    cancelable: Boolean
):BasePopupView {
    // requireContext throws IllegalStateException if the fragment is not attached.
    return gg.a_2.a_3(requireContext())
        .n(cancelable)
        .o(cancelable)
        .h(
            message,
            LoadingPopupView.b_2.ProgressBar
        ).show()
}
