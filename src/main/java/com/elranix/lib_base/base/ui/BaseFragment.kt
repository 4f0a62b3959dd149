package com.elranix.lib_base.base.ui

import androidx.viewbinding.ViewBinding
import com.elranix.lib_base.mvvm.BaseViewModel

/**
 * Fragment + ViewBinding + ViewModel 基类：绑定、ViewModel、工具栏、加载框、跳转与返回都来自
 * BaseBindingFragment，so the toolbar extensions in base.ext apply to both.
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel<*>> : BaseBindingFragment<VB, VM>()
