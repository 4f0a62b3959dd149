/*
 * Base activity that builds a ViewModel and view binding for each subclass, can wrap the binding
 * in a common base layout that holds a back button, and turns the ViewModel's UI events into
 * loading popups, toasts and navigation. onCreate fixes the order: initParams, then binding and
 * ViewModel setup, status bar, event collection, initListener and finally initView. Hooks that run
 * after the binding step can therefore use binding and viewModel. It also registers with EventBus
 * between onStart and onStop, hides the keyboard on taps outside a focused EditText, and cancels
 * its MainScope on destroy.
 */
package com.elranix.lib_base.base.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.base.ext.createViewModel
import com.elranix.lib_base.base.ext.initBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.mvvm.UiEvent
import com.elranix.lib_base.mvvm.ui.ContainerFmActivity
import com.elranix.lib_base.util.DialogHelper
import com.elranix.lib_base.util.NightModeChecker
import com.lxj.xpopup.core.BasePopupView
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.SupportFragment
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.nav.RouteNavigator

/**
 * DataBinding VM Activity的基类
 * binding ViewModel Activity的封装
 */
abstract class BaseDBVMActivity<VB : ViewBinding, VM : BaseViewModel<*>> : BaseRxActivity() {

    /**
     * Both are set in initViewDataBinding; reading them before onCreate reaches that step throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    lateinit var viewModel: VM
    /**
     * Simple name of the runtime subclass, used as the log tag.
     */
    val tag = this.javaClass.simpleName


    /**
     * Created on first access; onDestroy touches it to cancel it, so an activity that never used
     * it creates one there only to cancel it.
     */
    val scope by lazy {
        MainScope()
    }
    /**
     * Exceptions are logged and rethrown, so onCreate stops after a failure here.
     */
    fun initViewDataBinding(savedInstanceState: Bundle?) {
        try {

            viewModel = this.createViewModel()
            binding = initBinding()

            // 决定用不用本Base布局 可以在子类override false
            if (hasBaseLayout()) {
                // Inflated without a parent; binding.root is then nested inside activity_root of
                // this layout.
                val root = layoutInflater.inflate(R.layout.activity_base, null)

                with(root.findViewById<ViewGroup>(R.id.activity_root))  {
                    // Searched within activity_root; if there is no iv_back, no back handler is
                    // set. The click finishes the activity unless a subclass makes isPreventBack
                    // return true.
                    findViewById<View>(R.id.iv_back)?.let {
                       it.clickWithTrigger {
                           if (!isPreventBack()) finish()
                       }
                    }

                    // A nonzero getContentLayoutId inflates an extra layout and adds it before
                    // binding.root, so it comes first among activity_root's children.
                    if (getContentLayoutId() != 0) {

                        val customLayoutView =
                            LayoutInflater.from(this@BaseDBVMActivity)
                                .inflate(getContentLayoutId(), null)
                        // 将自定义布局添加到根布局
                        addView(customLayoutView)
                    }

                    // 将子布局再添加到根布局
                    addView(binding.root, LinearLayout.LayoutParams(-1, -1))


                }
                setContentView(root)
            }else{
                // With hasBaseLayout false, binding.root is the whole content view and no back
                // button is wired.
                setContentView(binding.root)
            }
            // 添加监听
            lifecycle.addObserver(viewModel)

            //关联View
            viewModel.setLifecycle(this)

        }catch (e:Exception){
            e.printStackTrace()
            Log.e(tag, "====initViewDataBinding===="+e.message)
            throw e
        }
    }

    /**
     * Runs first in onCreate, before viewModel and binding exist, so overrides must not touch
     * either.
     */
    open fun initParams(){}

    /**
     * Called from onCreate only when useStatusBar returns true; status bar text is dark unless
     * night mode is on, and the status bar is made transparent.
     */
    open fun initStatusBar(){
        ImmersionBar.with(this)
            .statusBarDarkFont(!NightModeChecker.isNightMode(this),0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色。
            .navigationBarColor(R.color.white)
            .transparentStatusBar()
            .init()
    }

    open fun initView(){}

    /**
     * Zero means no extra layout; it is read only when hasBaseLayout is true.
     */
    open fun getContentLayoutId () = 0

    open fun useStatusBar () = true

    /**
     * Override with false to skip activity_base and use binding.root directly.
     */
    open fun hasBaseLayout() = true


    /**
     * 是否阻止返回键 ,子类是否重写为true
     */
    open fun isPreventBack() = false

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. The comparisons are strict, so a touch on an edge counts as outside. Example: an
     * EditText at (100,200) that is 300 wide and 50 high gives right 400 and bottom 250. A touch
     * at (150,220) returns false, and one at (150,300) returns true. With no focused EditText it
     * returns false.
     */
    fun isTouchOutsideEditText(event: MotionEvent?): Boolean {
        val view = currentFocus
        if (view != null && view is EditText) {
            val outLocation = IntArray(2)
            view.getLocationInWindow(outLocation)
            val left = outLocation[0]
            val top = outLocation[1]
            val bottom = top + view.getHeight()
            val right = left + view.getWidth()
            return !(event!!.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    open fun initListener() {
    }

    /**
     * Only ACTION_DOWN can hide the keyboard and clear focus, and it then goes through the
     * superclass dispatch. Every other action goes straight to the window and then to
     * onTouchEvent, without calling the superclass dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (isTouchOutsideEditText(ev) && getSystemService(Context.INPUT_METHOD_SERVICE) != null) {
                KeyboardUtils.hideSoftInput(this)
                currentFocus?.clearFocus()
            }
            return super.dispatchTouchEvent(ev)
        }
        return window.superDispatchTouchEvent(ev) || onTouchEvent(ev)

    }


    /**
     * The isRegistered check keeps a repeated onStart from registering twice; onStop undoes it, so
     * events arrive only while the activity is started.
     */
    override fun onStart() {
        if (!EventBus.getDefault().isRegistered(this@BaseDBVMActivity))
            EventBus.getDefault().register(this@BaseDBVMActivity)
        super.onStart()
    }

    // 发往架构UI的监听
    fun registerUiChangeCallback(){
       // Collects viewModel.uiEvents in lifecycleScope for the activity's lifetime, so it needs
       // viewModel to be set and is called once from onCreate after initViewDataBinding.
       lifecycleScope.launch {
           viewModel.uiEvents.collect {
               when(it) {
                   is UiEvent.Loading -> {
                       // A popup that is still showing is dismissed before showLoading replaces
                       // loadingPopup, so only the newest one stays visible.
                       loadingPopup?.let {
                           if (it.isShow)
                               it.smartDismiss()
                       }
                       showLoading(it.msg)
                   }
                   is UiEvent.Dismiss -> {
                       dismissLoading()
                   }
                   is UiEvent.ShowNormalToast -> {
                       showShortToast(it.msg)
                   }
                   is UiEvent.ShowErrorToast -> {
                       showLongToast(it.msg)
                   }
                   is UiEvent.ShowSuccessToast -> {
                           showLongToastAlt(it.msg)
                   }
                   is UiEvent.StartFragmentEvent -> {
                       // params must hold a String under ROUTE_PATH, and the navigator result must
                       // be a SupportFragment; otherwise the cast throws.
                       val path = it.params["ROUTE_PATH"] as String
                       val bundle = it.params["BUNDLE"] as Bundle?
                       val fragment = RouteNavigator.navigateByPath(path,bundle)as SupportFragment
                       start(fragment)
                   }

                  is  UiEvent.StartContainerActivityEvent ->{
                      // Here the path may be null; it and the optional bundle are passed to
                      // startContainerFragment.
                      val path=it.params["ROUTE_PATH"] as String?
                      val bundle = it.params["BUNDLE"] as Bundle?
                      startContainerFragment(path,bundle)

                  }
                  is UiEvent.StartActivityEvent -> {
                      val path = it.params["ROUTE_PATH"] as String
                      val bundle = it.params["BUNDLE"] as Bundle?
                      RouteNavigator.navigateByPath(path, bundle)
                  }
                  else -> {}
              }

           }
       }
    }


    /**
     * Holds the latest popup from showLoading; dismissLoading leaves the reference set, so the
     * Loading branch checks isShow before dismissing again.
     */
    private var loadingPopup: BasePopupView? = null
    /**
     * 显示弹出框
     */
    fun showLoading(title: String = "加载中...", cancelable: Boolean = true) {
        // Replaces the stored reference without dismissing an earlier popup; the Loading event
        // branch does that first.
        loadingPopup = DialogHelper.showLoading(this, title, cancelable)
    }

     fun dismissLoading() {
         loadingPopup?.let {
             it.smartDismiss()
         }
    }


    /**
     * Fragments started from this activity use vertical transition animations.
     */
    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultVerticalAnimator()
    }

    /**
     * 短暂的ToAst
     */
    fun showShortToast(text: String?) = ToastUtils.showLong(text ?: "")


    fun showLongToast(text: String?) = ToastUtils.showShort(text ?: "")

    fun showLongToastAlt(text: String?) = ToastUtils.showShort(text ?:"")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun emptyEventBus(test: String?) {}

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParams()
        initViewDataBinding(savedInstanceState)
        if (useStatusBar())
            initStatusBar()

        //状态改变监听
        registerUiChangeCallback()
        // 一些View的监听
        initListener()
        initView()
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this@BaseDBVMActivity))
            EventBus.getDefault().unregister(this@BaseDBVMActivity)
    }


    /**
     * Opens ContainerFmActivity with the route path under the extra "fragment"; the "bundle" extra
     * is added only when it is non-null.
     */
    fun startContainerFragment(fragment: String?, bundle: Bundle?){
        val intent = Intent(this,ContainerFmActivity::class.java)
        intent.putExtra("fragment",fragment)
        if(bundle != null) {
            intent.putExtra("bundle", bundle)
        }
        startActivity(intent)
    }


}
