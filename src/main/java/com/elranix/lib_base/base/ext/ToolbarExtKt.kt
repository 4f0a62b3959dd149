/*
 * Fills a shared toolbar layout for activities and for the two fragment base types, by looking up
 * fixed view ids for the title, the right texts and the right icons. Every setter looks the view
 * up again on each call. When the current layout lacks that id, the setter does nothing, so a
 * screen without a toolbar is left alone. Text views hide when the message is empty, and icon
 * views hide when the resource is 0.
 */
package com.elranix.lib_base.base.ext

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible

import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.base.ui.BaseDBVMActivity
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.ui.AbsDbVmFragment

/**
 *    desc   : 通用 toolbar 功能；
 */

/// activity相关

fun BaseDBVMActivity<*, *>.setActivityTitle(title: String) {
    findViewById<TextView>(R.id.toolbar_contentTitle)?.text = title
}

/**
 * @param msg 显示文字内容
 * @param colorRes 顾名思义 文字颜色 默认黑色
 * @param drawableRes 顾名思义 右图标 不显示
 *
 */
fun BaseDBVMActivity<*, *>.setActivityRightText(
    msg: String,
    @ColorRes colorRes: Int = R.color.black,
    @DrawableRes drawableRes: Int = 0,
    clickCallBack: ((View) -> Unit)? = null
) {
    // Visibility follows msg. An empty string hides the view, but its color, drawable and click
    // handler are still set.
    findViewById<TextView>(R.id.toolbar_right_text)?.run {
        isVisible = !StringUtils.isEmpty(msg)
        text = msg
        setTextColor(this.resources.getColor(colorRes, null))
        // A value of 0 means no right drawable. Any drawable set by an earlier call stays, because
        // nothing here clears it.
        if (drawableRes != 0) {
            setCompoundDrawablesWithIntrinsicBounds(null, null,
                resources.getDrawable(drawableRes), null)
        }
        // The handler passes the clicked view to clickCallBack. When clickCallBack is null, a
        // click has no effect here.
        clickWithTrigger {
            clickCallBack?.invoke(it)
        }
    }
}


//////////// fragment相关////////////

fun BaseBindingFragment<*, *>.setFragmentTitleRes(@StringRes resId: Int) {
    // getString needs the fragment to be attached to a context. The resolved text goes through
    // setFragmentTitle.
    setFragmentTitle(getString(resId))
}

fun BaseBindingFragment<*, *>.setFragmentTitle(title: String) {
    rootView.findViewById<TextView>(R.id.toolbar_contentTitle)?.text = title
}

fun AbsDbVmFragment<*, *>.setDbFragmentTitleRes(@StringRes resId: Int) {
    setDbFragmentTitle(getString(resId))
}

fun AbsDbVmFragment<*, *>.setDbFragmentTitle(title: String) {
    rootView.findViewById<TextView>(R.id.toolbar_contentTitle)?.text = title
}

fun BaseBindingFragment<*, *>.setFragmentRightText(
    msg: String,
    @ColorRes colorRes: Int = R.color.app_main_green,
    @DrawableRes drawableRes: Int = 0,
    textSize: Float = 14F,
    clickCallBack: ((View) -> Unit)? = null
) {
    rootView.findViewById<TextView>(R.id.toolbar_right_text)?.run {
        isVisible = !StringUtils.isEmpty(msg)
        // setTextSize(Float) takes scaled pixels, so the default 14F means 14sp. The activity
        // version has no size parameter and keeps the layout's size.
        setTextSize(textSize)
        text = msg
        setTextColor(this.resources.getColor(colorRes, null))
        if (drawableRes != 0) {
            setCompoundDrawablesWithIntrinsicBounds(null, null,
                resources.getDrawable(drawableRes), null)
        }
        clickWithTrigger {
            clickCallBack?.invoke(it)
        }
    }
}

fun BaseBindingFragment<*, *>.setFragmentRightIcon(
    @DrawableRes iconRes: Int,
    clickCallBack: ((View) -> Unit)?
) {
    rootView.findViewById<ImageView>(R.id.toolbar_right_icon)?.run {
        // An iconRes of 0 hides the icon, but it is still passed to setImageResource.
        isVisible = iconRes != 0
        setImageResource(iconRes)
        clickWithTrigger {
            clickCallBack?.invoke(it)
        }
    }
}


fun AbsDbVmFragment<*, *>.setDbFragmentRightIcon(
    @DrawableRes iconRes: Int,
    clickCallBack: ((View) -> Unit)?
) {
    // Same behaviour as setFragmentRightIcon, for AbsDbVmFragment screens.
    rootView.findViewById<ImageView>(R.id.toolbar_right_icon)?.run {
        isVisible = iconRes != 0
        setImageResource(iconRes)
        clickWithTrigger {
            clickCallBack?.invoke(it)
        }
    }
}

// 提供右标题2功能
fun BaseBindingFragment<*, *>.setFragmentRightText2(
    msg: String,
    @ColorRes colorRes: Int = R.color.app_main_green,
    textSize: Float = 14F,
    @DrawableRes drawableRes: Int = 0,
    clickCallBack: ((View) -> Unit)? = null
) {
    // Targets toolbar_right_text2. Here textSize comes before drawableRes, the reverse of
    // setFragmentRightText, so positional arguments do not carry over between the two.
    rootView.findViewById<TextView>(R.id.toolbar_right_text2)?.run {
        isVisible = !StringUtils.isEmpty(msg)
        setTextSize(textSize)
        text = msg
        setTextColor(this.resources.getColor(colorRes, null))
        if (drawableRes != 0) {
            setCompoundDrawablesWithIntrinsicBounds(null, null,
                resources.getDrawable(drawableRes), null)
        }
        clickWithTrigger {
            clickCallBack?.invoke(it)
        }
    }
}


fun BaseBindingFragment<*, *>.setFragmentRightIcon2(
    @DrawableRes iconRes: Int,
    clickCallBack: ((View) -> Unit)?
) {
    rootView.findViewById<ImageView>(R.id.toolbar_right_icon2)?.run {
        isVisible = iconRes != 0
        setImageResource(iconRes)
        clickWithTrigger {
            clickCallBack?.invoke(it)
        }
    }
}

fun BaseBindingFragment<*, *>.setToolbarTitle(@StringRes resId: Int) {
    // Does the same as setFragmentTitleRes.
    setFragmentTitle(getString(resId))
}
