/*
 * Creates a screen's ViewBinding by reflection, for the four activity and fragment base types.
 * Each version reads the first type argument of the class's direct superclass. It then calls that
 * binding class's static inflate(LayoutInflater) with the screen's layoutInflater.
 */
package com.elranix.lib_base.base.ext

import android.view.LayoutInflater

import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.base.ui.BaseDBVMActivity
import com.elranix.lib_base.mvvm.ui.AbsDbVmActivity
import com.elranix.lib_base.mvvm.ui.AbsDbVmFragment

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * activity viewBinding 初始化
 * 这里的泛型必须要求使用 ViewBinding
 */
@Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
fun <VB: androidx.viewbinding.ViewBinding> BaseDBVMActivity<VB, *>.initBinding(): VB {
    // This works only when the concrete class directly extends the base with real type arguments.
    // For example, MainActivity : BaseDBVMActivity<ActivityMainBinding, MainViewModel> gives
    // ActivityMainBinding. An extra generic layer in between makes a cast here fail with
    // ClassCastException.
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    val method: Method = (type as Class<*>).getMethod("inflate", LayoutInflater::class.java)
    method.isAccessible= true
    // The receiver is null because inflate is static. The one-argument inflate does not attach the
    // view to a parent.
    return  method.invoke(null, layoutInflater) as VB
}

fun <VB: androidx.viewbinding.ViewBinding> BaseBindingFragment<VB, *>.initBinding(): VB {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    // Same lookup as the activity version, using the fragment's own layoutInflater.
    val method: Method = (type as Class<*>).getMethod("inflate", LayoutInflater::class.java)
    method.isAccessible= true
    return  method.invoke(null, layoutInflater) as VB
}


// 抽象版本
@Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
fun <VB: androidx.viewbinding.ViewBinding> AbsDbVmActivity<VB, *>.initBinding(): VB {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    val method: Method = (type as Class<*>).getMethod("inflate", LayoutInflater::class.java)
    method.isAccessible= true
    return  method.invoke(null, layoutInflater) as VB
}

fun <VB: androidx.viewbinding.ViewBinding> AbsDbVmFragment<VB, *>.initBinding(): VB {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    val method: Method = (type as Class<*>).getMethod("inflate", LayoutInflater::class.java)
    method.isAccessible= true
    return  method.invoke(null, layoutInflater) as VB
}
