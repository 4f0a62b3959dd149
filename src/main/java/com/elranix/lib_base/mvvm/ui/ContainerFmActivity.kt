/*
 * Hosts one routed fragment. initView reads the "fragment" path and optional "bundle" extras,
 * resolves them through RouteNavigator and loads the result as the root fragment in fl_container.
 * hasBaseLayout returns false.
 */
package com.elranix.lib_base.mvvm.ui

import android.os.Bundle
import android.util.Log
import com.elranix.lib_base.R
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.base.ui.BaseDBVMActivity
import com.elranix.lib_base.databinding.CommonContainerBinding
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel
import me.yokeyword.fragmentation.SupportFragment
import app.nav.RouteNavigator

/**
 * activity 容器
 */
class ContainerFmActivity : BaseDBVMActivity<CommonContainerBinding, CommonViewModel>() {
    companion object{
    }
    override fun initView() {
        val fragmentPath = intent.getStringExtra("fragment")
        // A missing or blank path returns early and leaves the container empty.
        if(fragmentPath.isNullOrBlank()) return
        val bundle = intent.getBundleExtra("bundle")
        val target = RouteNavigator.navigateByPath(fragmentPath,bundle)
        if(target!=null){
            val fragment = target as SupportFragment
            // A fragment of this class that is already present, for example after the activity is
            // recreated, is not loaded a second time.
            if(findFragment(fragment!!::class.java)==null)
                loadRootFragment(R.id.fl_container,fragment)
        }else{
            // The toast appears only in debug builds; the error is logged in every build.
            if(BaseApplication.requireInstance.isDebug){
                showShortToast("路由配置不对")
            }
            Log.e("ContainerFmActivity","===initData==fragmentPath="+fragmentPath)
        }

    }

    override fun hasBaseLayout(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


}
