/*
 * Creates a screen's ViewModel through ViewModelProvider. It uses the class named by the second
 * type argument of the screen's direct superclass, together with a factory taken from Koin. The
 * provider is scoped to the activity or fragment, so repeated calls from the same owner return the
 * same stored instance.
 */
package com.elranix.lib_base.base.ext

import androidx.lifecycle.ViewModelProvider

import com.elranix.lib_base.base.AppViewModelFactory
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.base.ui.BaseDBVMActivity
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.mvvm.ui.AbsDbVmActivity
import com.elranix.lib_base.mvvm.ui.AbsDbVmFragment
import com.elranix.lib_base.mvvm.viewmodel.AbsViewModel

import java.lang.reflect.ParameterizedType

import org.koin.android.ext.android.getKoin

//  ViewModel相关
fun <VM : BaseViewModel<*>> BaseDBVMActivity<*, VM>.createViewModel(): VM {
    // 父类的第二个泛型参数即 ViewModel 类型
    val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
    // 从 koin 默认作用域取得 ViewModel 工厂
    val factory : AppViewModelFactory = getKoin().get(AppViewModelFactory::class, null, null)
    // The ViewModel is keyed by class in this activity's ViewModelStore, so it survives
    // configuration changes. The unchecked cast fails if the second type argument is not a
    // concrete class.
    return ViewModelProvider(this, factory)[vmClass as Class<VM>]
}

fun <VM : BaseViewModel<*>> BaseBindingFragment<*, VM>.createViewModel(): VM {
    val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
    // 从 koin 默认作用域取得 ViewModel 工厂
    val factory : AppViewModelFactory = getKoin().get(AppViewModelFactory::class, null, null)
    return ViewModelProvider(this, factory)[vmClass as Class<VM>]
}


// 给抽象版本应用的
fun <VM : AbsViewModel> AbsDbVmActivity<*, VM>.createViewModel(
    factory: ViewModelProvider.Factory=getKoin().get(AppViewModelFactory::class, null, null)
): VM {
    // The default factory is resolved from Koin only when the caller passes none, so a screen or a
    // test can supply another factory.
    val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
    return ViewModelProvider(this,factory)[vmClass as Class<VM>]
}

fun <VM : AbsViewModel> AbsDbVmFragment<*, VM>.createViewModel(
    factory: ViewModelProvider.Factory=getKoin().get(AppViewModelFactory::class, null, null)
): VM {
    val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
    return ViewModelProvider(this,factory)[vmClass as Class<VM>]
}
