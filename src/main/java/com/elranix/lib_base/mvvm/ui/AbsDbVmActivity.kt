/*
 * Base activity for MVVM screens, typed by a ViewBinding and an AbsViewModel. onCreate fixes the
 * order of the hooks: initData, then creating viewModel and binding and setting the content view
 * (optionally inside activity_base with a back button), then the status bar, then collecting
 * viewModel.state, then initView and onDataReady. Subclasses override these hooks rather than
 * onCreate. Each UiEvent collected from the view model drives the loading popup, navigation
 * through RouteNavigator or a container activity, or a toast. The activity also hides the keyboard
 * on taps outside the focused EditText and is registered with EventBus only between onStart and
 * onStop.
 */
package com.elranix.lib_base.mvvm.ui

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
import com.elranix.lib_base.base.ext.showLoadingDialog
import com.elranix.lib_base.base.ui.BaseRxActivity
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.UiEvent
import com.elranix.lib_base.mvvm.viewmodel.AbsViewModel
import com.elranix.lib_base.util.NightModeChecker
import com.dravivia.base.ext.observeDialog
import com.lxj.xpopup.core.BasePopupView
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.SupportFragment
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import app.nav.RouteNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * MVVM activity基类
 */
open class AbsDbVmActivity<VB : ViewBinding, VM : AbsViewModel> : BaseRxActivity(){
    /**
     * Set in initViewDataBinding; reading it earlier, for example in initData, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
    protected var tag = javaClass.simpleName

    // 观察加载弹窗的显示与隐藏
    open fun bindViewModel() {
        viewModel.events
        // When the view model sends a null message, the default loading text is shown instead.
        viewModel.observeDialog(this, { showLoading(it ?: "加载中...") }, ::dismissLoading)

    }

    /**
     * Holds only the most recent popup from showLoading; only the Loading event path dismisses an
     * older popup before a new one replaces it.
     */
    private var loadingPopup: BasePopupView? = null

    /**
     * Also set in initViewDataBinding, after viewModel.
     */
    lateinit var binding: VB




    /**
     * 0 means no extra layout. A non-zero id is inflated into activity_root ahead of the binding
     * root, but only when shouldWrapWithBaseLayout returns true.
     */
    open fun getLayoutResId():Int{
        return 0
    }

    /**
     * onCreate 末尾调用
     */
    open fun onDataReady() {}

    /**
     * 初始化数据
     */
    open fun initData() {

    }

    /**
     * 初始化顶部状态栏
     */
    open fun initStatusBar(){
        // Status bar icons are dark in day mode and light in night mode; the status bar is
        // transparent and the navigation bar is white.
        ImmersionBar.with(this).statusBarDarkFont(!NightModeChecker.isNightMode(this),0.2F).navigationBarColor(R.color.white).transparentStatusBar().init()

    }

    /**
     * If anything here throws, the error is logged and then rethrown, so creation does not go on
     * with viewModel or binding uninitialized.
     */
    fun initViewDataBinding(savedInstanceState: Bundle?,) {
        try {
            viewModel = createViewModel()
            binding = initBinding()
            if (shouldWrapWithBaseLayout()) {
                val baseView = layoutInflater.inflate(R.layout.activity_base, null)
                val relativeLayout = baseView.findViewById<ViewGroup>(R.id.activity_root)
                val ivBack = relativeLayout.findViewById<View>(R.id.iv_back)
                // The safe call lets the base layout run without an iv_back view.
                ivBack?.clickWithTrigger { finish() }
                if(getLayoutResId()!=0){
                    val view = LayoutInflater.from(this).inflate(getLayoutResId(), null)
                    relativeLayout.addView(view)
                }
                // The binding root is added last, so it comes after any extra layout from
                // getLayoutResId inside activity_root.
                relativeLayout.addView(binding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                setContentView(baseView)
            } else {
                setContentView(binding.root)
            }

            // The view model receives lifecycle callbacks from this activity; bindLifecycle then
            // passes the activity itself to it.
            lifecycle.addObserver(viewModel)
            viewModel.bindLifecycle(this)

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag,"====initViewDataBinding===="+e.message)
            throw e

        }
    }


    open fun initView() {}

    /**
     * Returning false skips initStatusBar in onCreate.
     */
    open fun isImmersionEnabled() = true

    /**
     * 判断触摸点是否落在当前获得焦点的 EditText 之外
     * @param event MotionEvent
     * @return
     */
    fun isTouchOutsideFocusedEditText(event: MotionEvent?): Boolean {
        // Only a focused EditText counts; any other focused view, or no focus at all, gives false.
        val v = currentFocus
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left: Int = leftTop[0]
            val top: Int = leftTop[1]
            val bottom: Int = top + v.getHeight()
            val right: Int = left + v.getWidth()
            // The bounds are strict, so a touch exactly on an edge counts as outside. Example: an
            // EditText at (100,200) sized 300x50 gives false for a touch at (250,225) and true for
            // one at (450,225).
            return !(event!!.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }



    override fun onCreateFragmentAnimator(): FragmentAnimator {
        // Fragments opened with start() use vertical enter and exit animations.
        return DefaultVerticalAnimator()
    }

    /**
     * 注册 UI 事件
     */

    fun registerUIChangeLiveDataCallBack() {
        bindViewModel()
        // lifecycleScope cancels this collection when the activity is destroyed; until then events
        // are handled even while the activity is stopped.
        lifecycleScope.launch {
            viewModel.state.collect {
                when (it) {
                    is UiEvent.Loading -> {
                        // Any popup still showing is dismissed first, so only one loading dialog
                        // stays on screen.
                        loadingPopup?.let { l ->
                            if (l.isShow) l.smartDismiss()
                        }
                        showLoading(it.msg)
                    }

                    is UiEvent.Dismiss -> {
                        dismissLoading()
                    }

                    is UiEvent.StartContainerActivityEvent -> {
                        // The container route tolerates a missing ROUTE_PATH, since it is cast to
                        // a nullable String.
                        startContainerActivity(it.params["ROUTE_PATH"] as String?, it.params["BUNDLE"] as Bundle?)
                    }

                    is UiEvent.StartActivityEvent -> {
                        // ROUTE_PATH must be present here, because the non-null String cast throws
                        // without it.
                        RouteNavigator.navigateByPath(
                            it.params["ROUTE_PATH"] as String,
                            it.params["BUNDLE"] as Bundle?
                        )
                    }

                    is UiEvent.StartFragmentEvent -> {
                        // The route must resolve to a SupportFragment, otherwise the cast throws.
                        val fragmentInstance = RouteNavigator.navigateByPath(
                            it.params["ROUTE_PATH"] as String,
                            bundle = it.params["BUNDLE"] as Bundle?
                        ) as SupportFragment
                        start(fragmentInstance)
                    }

                    is UiEvent.ShowErrorToast -> {
                        // Error toasts go through showShortToast, which calls ToastUtils.showLong.
                        showShortToast(it.msg)
                    }

                    is UiEvent.ShowNormalToast -> {
                        showLongToast(it.msg)
                    }

                    is UiEvent.ShowSuccessToast -> {
                        showToastMessage(it.msg)
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData runs before viewModel and binding exist, so overrides must not touch either
        // one.
        initData()
        initViewDataBinding(savedInstanceState)
        if (isImmersionEnabled()) {
            initStatusBar()
        }
        registerUIChangeLiveDataCallBack()
        // initView runs after binding, the status bar and event collection are set up, so it can
        // use binding and viewModel.
        initView()
        onDataReady()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Returning false makes the binding root the whole content view; getLayoutResId and the back
     * button are then ignored.
     */
    open fun shouldWrapWithBaseLayout(): Boolean {
        return true
    }

    fun showLoading(title: String = "加载中...", cancelAble: Boolean = true) {
        loadingPopup = this.showLoadingDialog(title, cancelAble)
    }

    fun dismissLoading() {
        // Does nothing if no popup has been shown yet.
        loadingPopup?.smartDismiss()
    }

    fun showLongToast(msg: String?) {
        // A null message is shown as an empty string; the other toast helpers below do the same.
        ToastUtils.showShort(msg?:"")
    }

    fun showShortToast(msg: String?) {
        ToastUtils.showLong(msg?:"")
    }

    fun showToastMessage(msg: String?) {
        ToastUtils.showShort(msg ?:"")
    }

    fun startContainerActivity(fragmentPath: String?, bundle: Bundle? = null) {
        // The route path always goes in as "fragment", even when null; "bundle" is added only when
        // it is non-null.
        val extras = Intent(this, ContainerFragmentActivity::class.java)
        extras.putExtra("fragment", fragmentPath)
        if (bundle != null) {
            extras.putExtra("bundle", bundle)
        }
        startActivity(extras)
    }

    /**
     * On ACTION_DOWN outside the focused EditText, KeyboardUtils.hideSoftInput(this) runs and focus is cleared before
     * normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            if (isTouchOutsideFocusedEditText(event)) {
                // The keyboard is hidden only when the input method service is available; clearing
                // focus makes later taps see no focused EditText.
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE)
                if (inputManager != null) {
                    KeyboardUtils.hideSoftInput(this)
                    currentFocus?.clearFocus()
                }
            }
            return super.dispatchTouchEvent(event)
        }
        // For events other than ACTION_DOWN these are the same steps Activity.dispatchTouchEvent
        // takes, since its onUserInteraction call happens only on ACTION_DOWN.
        if (window.superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }
    override fun onStart() {
        // greenrobot EventBus throws when an object is registered twice, so the isRegistered check
        // lets onStart run again after onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun emptyEventBus(msg: String?){}

}
