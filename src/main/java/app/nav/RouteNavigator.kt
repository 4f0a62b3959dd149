/*
 * Wraps three ways of opening screens: plain ARouter navigation by path, a login page hosted in
 * the container activity and chosen by project configuration, and a for-result start that uses
 * ARouter only to resolve the target class. The methods share no state and can be called in any
 * order.
 */
package app.nav

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.mvvm.ui.ContainerFmActivity
import com.elranix.lib_base.util.ActivityStackManager

/**
 * 路由导航封装
 */
object RouteNavigator {

    /**
     * 根据路径通过 ARouter 跳转，bundle 不为空时一并传递。
     *
     * @return ARouter navigation 的返回值
     */
    fun navigateByPath(path: String, bundle: Bundle? = null): Any? {
        var postcard = ARouter.getInstance().build(path)
        // A null bundle leaves the postcard without added extras.
        if (bundle != null) {
            postcard = postcard.with(bundle)
        }
        return postcard.navigation()
    }

    /**
     * 统一的登录页面跳转方法，根据配置跳转到不同的登录页面。
     *
     * @param context 上下文
     * @param bundle 需要传递的 Bundle（可选）
     */
    fun startLoginPage(context: Context, bundle: Bundle? = null) {
        // 根据配置决定跳转到哪个登录页面
        val loginFragmentPath = if (AppConfig.isDefaultProject()) {
            "/login/MasterLoginFragment"
        } else {
            "/login/LoginFragment"
        }

        val intent = Intent(context, ContainerFmActivity::class.java).apply {
            putExtra("fragment", loginFragmentPath)
            // NEW_TASK lets the start work from a non-Activity context, such as an application
            // context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            bundle?.let {
                putExtra("bundle", it)
            }
        }

        try {
            // context 不是 Activity 或 Fragment 时，先清理 Activity 栈再跳转
            if (context is Activity || context is Fragment) {
                context.startActivity(intent)
            } else {
                ActivityStackManager.getInstance().finishAllAndClear()
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            // Launch failures are only printed, so the caller gets no signal that the login page
            // did not open.
            e.printStackTrace()
        }
    }

    /** 通过 ARouter 解析目标 Activity，并以 startActivityForResult 方式跳转 */
    fun navigateForResult(
        fragment: Fragment,
        path: String,
        bundle: Bundle?,
        requestCode: Int
    ) {
        // 只查询 ARouter 匹配类型，不走 navigation 启动
        val postcard = ARouter.getInstance().build(path)
        // 让 ARouter 帮我们填充 postcard 的 destination/group/path 等字段
        LogisticsCenter.completion(postcard)

        val destination = postcard.destination
        val intent =
                Intent(fragment.requireActivity(), destination).apply {
                    if (bundle != null) {
                        // putExtras merges the bundle's keys straight into the intent, unlike
                        // startLoginPage, which nests the bundle under the "bundle" extra.
                        putExtras(bundle)
                    }
                }

        // The result comes back to this fragment's onActivityResult with requestCode, not through
        // an Activity Result API launcher.
        fragment.startActivityForResult(intent, requestCode)
    }
}
