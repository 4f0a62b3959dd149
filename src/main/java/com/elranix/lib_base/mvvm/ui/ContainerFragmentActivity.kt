/*
 * Hosts one fragment chosen by a route path from the launching intent: onDataReady reads the
 * "fragment" path and the optional "bundle" extra, resolves them through RouteNavigator, and loads
 * the result into fl_container as the root fragment.
 */
package com.elranix.lib_base.mvvm.ui

import android.os.Bundle
import android.util.Log
import app.nav.RouteNavigator
import com.elranix.lib_base.R
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.databinding.CommonContainerBinding
import com.elranix.lib_base.mvvm.viewmodel.AbsViewModel
import fragment.BaseFragment

class ContainerFragmentActivity : AbsDbVmActivity<CommonContainerBinding, AbsViewModel>() {

    override fun onDataReady() {
        val fragmentPath = intent.getStringExtra("fragment")
        if(fragmentPath.isNullOrBlank()) return
        val fragBundle = intent.getBundleExtra("bundle")
        ((RouteNavigator.navigateByPath(fragmentPath, fragBundle) as BaseFragment?)?.let { frag->
            if(findFragment(frag.javaClass) == null){
                // 在根布局容器裡加入fragment
                loadRootFragment(R.id.fl_container, frag)
                // Returns from onDataReady itself, because let is inline.
                return
            }
        }) ?: let {
            //开发环境提示该路由配置有问题
            if(BaseApplication.requireInstance.isDebug){
                // This branch runs only when the route yields null. If a fragment of the same
                // class already exists, let yields Unit, so nothing is loaded or reported.
                showShortToast("路由配置不对")
            }
            Log.e("ContainerFragmentActivity", "===initData==fragmentPath=$fragmentPath")
        }
    }

    override fun shouldWrapWithBaseLayout(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
    }

}
