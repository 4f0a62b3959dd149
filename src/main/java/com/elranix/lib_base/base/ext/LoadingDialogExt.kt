/*
 * Builds XPopup dialogs from a Fragment or an Activity. There is a confirm dialog drawn with this
 * module's own layout, and there are progress-bar loading dialogs. The loading dialogs return
 * their BasePopupView so the caller can dismiss them when the work ends.
 */
package com.elranix.lib_base.base.ext

import android.app.Activity

import androidx.fragment.app.Fragment

import com.elranix.lib_base.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.XPopup

fun Fragment.showConfirmDialog(
    title: String?,
    content: String?,
    okText: String?,
    cancelText: String?,
    cancelable: Boolean,
    cancelCallBack: (() -> Unit)?,
    okCallBack:  () -> Unit
) {
    // requireContext throws if the fragment is not attached. The popup is destroyed when
    // dismissed, so each call builds a new one. okText fills the confirm slot and cancelText the
    // cancel slot, even though the parameters list okText first.
    XPopup.Builder(requireContext())
        .isDestroyOnDismiss(true)
        .asConfirm(
            title,
            content,
            cancelText,
            okText, { okCallBack.invoke() }, {
                // With a null cancelCallBack, the cancel button runs no extra action here.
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
    // One cancelable flag controls both back-press and outside-touch dismissal together.
    return XPopup.Builder(this)
        .dismissOnBackPressed(cancelable)
        .dismissOnTouchOutside(cancelable)
        .asLoading(
            message,
            LoadingPopupView.Style.ProgressBar
        ).show()
}

fun Fragment.showFragmentLoadingDialog(
    message: String?,
    cancelable: Boolean
):BasePopupView {
    return XPopup.Builder(requireContext())
        .dismissOnBackPressed(cancelable)
        .dismissOnTouchOutside(cancelable)
        .asLoading(
            message,
            LoadingPopupView.Style.ProgressBar
        ).show()
}
