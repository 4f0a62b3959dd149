/*
 * Base fragment that pairs a view binding with a view model and turns the model's UI events into
 * loading dialogs, toasts and navigation. onCreateView builds the binding and can wrap it in a
 * shared layout with a back button. onViewCreated then creates the view model, attaches it to the
 * lifecycle and starts collecting its state flow on the view lifecycle scope. Subclasses fill
 * initView and initData, which run on first visibility or on lazy init depending on
 * shouldLoadImmediately. The fragment registers with the default EventBus in onCreate and onStart,
 * unregisters in onStop and onDestroy, and throttles container-activity launches per fragment
 * name.
 */
package com.elranix.lib_base.mvvm.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.base.ext.createViewModel
import com.elranix.lib_base.base.ext.initBinding
import com.elranix.lib_base.base.ext.showConfirmDialog
import com.elranix.lib_base.base.ext.showFragmentLoadingDialog
import com.elranix.lib_base.base.ui.LifecycleFragment
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.UiEvent
import com.elranix.lib_base.mvvm.viewmodel.AbsViewModel
import com.elranix.lib_base.util.NightModeChecker
import com.dravivia.base.ext.observeDialog
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.BasePopupView
import me.yokeyword.fragmentation.SupportFragment
import app.nav.RouteNavigator
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment + ViewModel 基类
 */
open class AbsDbVmFragment<VB : ViewBinding, VM : AbsViewModel> : LifecycleFragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    val mBinding: VB get() = binding
    /**
     * Assigned in initViewModel from onViewCreated; showLoading and the event collector need it to
     * be set.
     */
    lateinit var viewModel: VM
    /**
     * Either the base layout that wraps binding.root or binding.root itself, depending on
     * usesBaseLayout.
     */
    lateinit var rootView: View

    /**
     * Holds the latest popup from showLoading so dismissLoading and a new Loading event can close
     * it.
     */
    private var loadingPopup: BasePopupView? = null
    /**
     * True from initViewModel until onDestroyView.
     */
    var viewReady = false
    val TAG: String = javaClass.simpleName
    /**
     * Last launch time in milliseconds per fragment name. Both container launch methods share it,
     * so a launch through one also blocks the same name through the other.
     */
    private val lastNavigateTimes = HashMap<String, Long>()

    open fun observeLoading() {
        viewModel.events
        // Passes the view model's dialog show and dismiss signals to showLoading and
        // dismissLoading, with viewLifecycleOwner as owner.
        viewModel.observeDialog(
            viewLifecycleOwner,
            { msg -> showLoading(msg) },
            { dismissLoading() }
        )
    }

    /** 无上一页时 finish 宿主 Activity，否则 pop */
    open fun finishOrPop() {
        // A null previous fragment means this is the bottom of the Fragmentation stack, so the
        // host activity is finished instead of popping.
        if (null == getPreFragment()) requireActivity().finish()
        else pop()
    }

    /** 延迟返回上一页或者 finish */
    open fun backDelay(delay: Long = 800) {
        // Posted on the root view. The isAdded check matters because the fragment may be detached
        // before the delay ends, and requireActivity would then throw.
        binding.root.postDelayed({
            if (!isAdded) return@postDelayed
            if (null == getPreFragment()) requireActivity().finish()
            else pop()
        }, delay)
    }


    /**
     * 允许子类控制是否在首次可见立即加载；默认 true。
     */
    open fun shouldLoadImmediately(): Boolean = true

    override fun onFirstVisible(savedInstanceState: Bundle?) {
        super.onFirstVisible(savedInstanceState)
        // When this returns false, onLazyInit runs initView and initData instead.
        if (shouldLoadImmediately()) {
            initView()
            initData()
        }
    }

    override fun onVisibleChanged() {
        super.onVisibleChanged()
        // Reapplied on every visibility change when enabled. By default it is enabled exactly when
        // the base layout is used.
        if (isStatusBarEnabled()) {
            initStatusBar()
        }
    }

    /**
     * 在 onCreate 中调用的钩子，默认空实现。
     */
    open fun onCreateHook() {}

    /**
     * 子类可在此进行视图初始化（例如绑定 adapter、回调）。
     * 默认空实现。
     */
    open fun initView() {}

    open fun initData() {}
    /**
     * Dark status bar icons in day mode and light ones in night mode, with both bars colored
     * white.
     */
    open fun initStatusBar() =
        ImmersionBar.with(this)
            .statusBarDarkFont(!NightModeChecker.isNightMode(requireContext()), 0.2f)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .init()


    /**
     * 创建 ViewModel 并绑定到当前生命周期。
     */
    fun initViewModel() {
        viewModel = createViewModel()
        // The view model observes the fragment's lifecycle, not the view's, and bindLifecycle
        // gives it this fragment.
        lifecycle.addObserver(viewModel)
        viewModel.bindLifecycle(this)
        viewReady = true
    }

    fun registerUIChangeLiveDataCallBack() {
        observeLoading()
        // 订阅 ViewModel 的 state flow
        viewLifecycleOwner.lifecycleScope.launch {
            // Collecting in the view lifecycle scope stops when the view is destroyed, and the
            // next onViewCreated starts a new collector.
            viewModel.state.collect { event ->
                when (event) {
                    is UiEvent.Loading -> {
                        // 若已在显示则先关闭
                        loadingPopup?.let { if (it.isShow) it.smartDismiss() }
                        // Any open popup is closed first, so loadingPopup refers only to the popup
                        // that is visible.
                        showLoading(event.msg)
                    }

                    is UiEvent.Dismiss -> dismissLoading()
                    is UiEvent.ShowErrorToast -> showToast(event.msg)
                    is UiEvent.ShowNormalToast -> showErrorToast(event.msg)
                    is UiEvent.ShowSuccessToast -> showInfoToast(event.msg)

                    // 启动一个 Fragment
                    is UiEvent.StartFragmentEvent -> {
                        // ROUTE_PATH must be present as a String, and the navigator must return a
                        // SupportFragment; otherwise the casts throw.
                        val path = event.params["ROUTE_PATH"] as String
                        val bundle = event.params["BUNDLE"] as Bundle?
                        val nextFragment =
                            RouteNavigator.navigateByPath(path, bundle) as SupportFragment
                        start(nextFragment)
                    }

                    is UiEvent.StartContainerActivityEvent -> {
                        // The path may be null here, and the launch goes through the throttle in
                        // startContainerActivity.
                        val routePath = event.params["ROUTE_PATH"] as String?
                        val bundle = event.params["BUNDLE"] as Bundle?
                        startContainerActivity(routePath, bundle)
                    }

                    is UiEvent.StartActivityEvent -> {
                        // The value returned by navigateByPath is not used on this path.
                        val path = event.params["ROUTE_PATH"] as String
                        val bundle = event.params["BUNDLE"] as Bundle?
                        RouteNavigator.navigateByPath(path, bundle)
                    }
                    else -> {}
                }
            }
        }
    }

    open fun isStatusBarEnabled(): Boolean = usesBaseLayout()

    open fun usesBaseLayout(): Boolean = true

    /**
     * 显示确认对话框
     */
    fun showComfirmDialog(
        title: String = BaseApplication.instance.getString(R.string.warn),
        content: String = BaseApplication.instance.getString(
            R.string.save_hint
        ),
        cancelText: String = BaseApplication.instance.getString(R.string.cancel),
        confirmText: String = BaseApplication.instance.getString(
            R.string.verify
        ),
        cancelable: Boolean = false,
        cancelCallBack: (() -> Unit)? = null,
        okCallBack: () -> Unit,
    ) {
        showConfirmDialog(
            title = title,
            content = content,
            cancelText = cancelText,
            okText = confirmText,
            cancelable = cancelable,
            cancelCallBack = cancelCallBack,
            okCallBack = okCallBack
        )
    }

    /**
     * Marks the view model as loading before showing the popup. It replaces the loadingPopup
     * reference without closing an earlier popup.
     */
    open fun showLoading(msg: String? = "加载中...", cancelable: Boolean = true) {
        viewModel.setLoading(true)
        loadingPopup = showFragmentLoadingDialog(msg, cancelable)
    }

    fun showToast(content: String?) = ToastUtils.showLong(content)
    fun showErrorToast(content: String?) = ToastUtils.showLong(content)
    fun showInfoToast(content: String?) = ToastUtils.showLong(content)

    /**
     * Does nothing if no popup has been shown yet.
     */
    open fun dismissLoading() { loadingPopup?.smartDismiss() }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun emptyEventBus(msg: String?) {
    }

    /**
     * Example of the 2.1 * 1000 = 2100 ms window: a launch at 10000 is recorded, one at 11500 is
     * ignored (1500 is not above 2100), and one at 12200 passes. A null name shares a single entry
     * with other null names. A non-null code uses startActivityForResult.
     */
    fun startContainerActivity(fragmentName: String?, bundle: Bundle? = null, code: Int? = null) {
        val lastTime = lastNavigateTimes[fragmentName ?: ""] ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastTime > 2.1 * 1000) {
            lastNavigateTimes[fragmentName ?: ""] = currentTime

            val intent = Intent(context, ContainerFmActivity::class.java)
            intent.putExtra("fragment", fragmentName)
            if (null != bundle) intent.putExtra("bundle", bundle)
            if (null == code) startActivity(intent)
            else startActivityForResult(intent, code)
        }
    }

    /**
     * Same throttle and shared map as startContainerActivity, but it opens
     * ContainerFragmentActivity.
     */
    fun startContainerFragmentActivity(fragmentName: String?, bundle: Bundle? = null, code: Int? = null) {
        val lastTime = lastNavigateTimes[fragmentName ?: ""] ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastTime > 2.1 * 1000) {
            lastNavigateTimes[fragmentName ?: ""] = currentTime
            val intent = Intent(context, ContainerFragmentActivity::class.java)
            intent.putExtra("fragment", fragmentName)
            if (null != bundle) intent.putExtra("bundle", bundle)
            if (null == code) startActivity(intent)
            else startActivityForResult(intent, code)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Guarded because onStart registers too, and EventBus throws when an object is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        onCreateHook()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = initBinding()
        // The base layout is inflated without a parent, and the binding root is added to fill it.
        // The iv_back view, if present, calls finishOrPop.
        if (usesBaseLayout()) {
            rootView = inflater.inflate(R.layout.activity_base, null, false)
            (rootView as ViewGroup).addView(binding.root, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            rootView.findViewById<View>(R.id.iv_back)?.clickWithTrigger { finishOrPop() }
            return rootView
        }
        rootView = binding.root
        return binding.root
    }

    override fun onDestroy() {
        // Guarded because onStop may already have unregistered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ImmersionBar state held for this fragment along with the view.
        ImmersionBar.destroy(this)
        viewReady = false
    }

    override fun onStart() {
        // Together with onStop, events are received only while the fragment is started, plus the
        // time between onCreate and the first onStart.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before registerUIChangeLiveDataCallBack reads it.
        initViewModel()
        registerUIChangeLiveDataCallBack()
    }


    override fun onLazyInit(savedInstanceState: Bundle?) {
        super.onLazyInit(savedInstanceState)
        // Mirrors onFirstVisible, so initialization takes only one of the two paths.
        if (!shouldLoadImmediately()) {
            // 未在首次可见时初始化的，在此初始化
            initView()
            initData()
        }
    }

}
