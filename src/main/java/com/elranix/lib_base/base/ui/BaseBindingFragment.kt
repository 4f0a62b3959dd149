/*
 * Base fragment that builds its ViewBinding and ViewModel by reflection from the subclass's
 * generic arguments. It optionally wraps the page in a toolbar layout, then calls many alias hooks
 * in a fixed order. ViewModel UiEvents are turned into a loading popup, toasts, back navigation
 * and container-activity launches. Shared state: viewReady and firstResume drive the data-loading
 * hooks, loadingPopup tracks the one popup this fragment shows, and lastNavigateTimes throttles
 * repeat launches per route. Most alias methods (back, navigate, toast and dialog variants)
 * forward to a single implementation.
 */
package com.elranix.lib_base.base.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.base.AppViewModelFactory
import com.elranix.lib_base.base.ext.showConfirmDialog as showConfirmPopup
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.mvvm.UiEvent
import com.elranix.lib_base.mvvm.ui.ContainerFmActivity
import com.elranix.lib_base.util.DialogHelper
import com.elranix.lib_base.util.NightModeChecker
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.BasePopupView
import app.nav.RouteNavigator
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get

/**
 * Fragment + ViewBinding + ViewModel 基类
 *
 * The binding and view model classes are read from the concrete subclass's generic arguments:
 * the first argument that is a ViewBinding class gives the binding (inflated through its static
 * inflate(LayoutInflater, ViewGroup, boolean)), the first that is a ViewModel class gives the view
 * model (created by the koin AppViewModelFactory, scoped to this fragment).
 *
 * Order of the hooks: onCreate -> argument hooks; onCreateView -> binding (and the base layout
 * with its toolbar unless the page is full screen); onViewCreated -> status bar, initAdapter, view
 * hooks, observer hooks, listener hooks, then initData (at once, or at the first onResume when a
 * lazy-load hook returns true).
 */
abstract class BaseBindingFragment<VB : ViewBinding, VM : BaseViewModel<*>> : fragment.BaseFragment() {

    /**
     * Assigned anew in each onCreateView. Reading it before the first onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    /**
     * Assigned in onCreate before the argument hooks run, so those hooks can already use it.
     */
    lateinit var viewModel: VM
    /**
     * The view onCreateView returns: the base toolbar layout holding binding.root, or binding.root
     * alone.
     */
    lateinit var rootView: View

    /**
     * These three aliases return the same instances as binding and viewModel.
     */
    val mBinding: VB get() = binding
    val mDataBinding: VB get() = binding
    val mViewModel: VM get() = viewModel

    /**
     * TAG and logTag hold the same value: the runtime subclass's simple name. The reflection
     * errors below use TAG.
     */
    val TAG: String = javaClass.simpleName
    val logTag: String = javaClass.simpleName

    /**
     * Holds at most one popup. showLoading replaces it and dismissLoading clears it.
     */
    private var loadingPopup: BasePopupView? = null
    private var viewReady = false
    /**
     * Reset to true in onViewCreated, so when the view is recreated the next onResume counts as
     * the first one again.
     */
    private var firstResume = true
    /**
     * Key is the route path, with "" for a null path. Value is the last launch time in
     * milliseconds. Kept per fragment instance.
     */
    private val lastNavigateTimes = HashMap<String, Long>()

    /**
     * The property binding already produces a JVM getter named getBinding, so this function needs
     * a different JVM name to avoid a signature clash.
     */
    @JvmName("obtainBinding")
    fun getBinding(): VB = binding

    fun requireBinding(): VB = binding

    /**
     * Same clash as above, here with the getter of the viewModel property.
     */
    @JvmName("obtainViewModel")
    fun getViewModel(): VM = viewModel

    fun logTag(): String = logTag

    /**
     * The logTag property's getter is getLogTag on the JVM, so this function is renamed there.
     */
    @JvmName("obtainLogTag")
    fun getLogTag(): String = logTag

    /** true between onCreateView and onDestroyView */
    fun isViewReady(): Boolean = viewReady && view != null

    /**
     * Mirrors isViewReady and does not track whether any data has loaded.
     */
    fun isDataReady(): Boolean = isViewReady()

    // ===================== 可重写的配置 =====================

    /** true: no base layout / toolbar around the page */
    open fun isFullScreen(): Boolean = false
    /**
     * These five flags must all be true, together with the full-screen check, for onCreateView to
     * use the toolbar layout.
     */
    open fun useBaseLayout(): Boolean = true
    open fun hasToolbar(): Boolean = true
    open fun isToolbarEnabled(): Boolean = true
    open fun isTitleBarEnabled(): Boolean = true
    open fun isTitleBarVisible(): Boolean = true
    /** keeps the toolbar even when isFullScreen() is true */
    open fun shouldKeepTitleBar(): Boolean = false
    /**
     * Only sets the visibility of iv_back in the toolbar layout.
     */
    open fun hasBackButton(): Boolean = true
    open fun isStandalonePage(): Boolean = true

    /**
     * Either this or isImmersive being true makes onViewCreated call initStatusBar and then
     * initImmersion.
     */
    open fun isImmersionBarEnabled(): Boolean = true
    open fun isImmersive(): Boolean = false
    /**
     * Checked only at registration in onCreate. onDestroy unregisters whenever registered,
     * whatever this returns.
     */
    open fun isEventBusEnabled(): Boolean = true
    /**
     * Gates showLoading only. dismissLoading always runs.
     */
    open fun isLoadingEnabled(): Boolean = true

    open fun isSwipeBackEnabled(): Boolean = true
    open fun isSwipeEnabled(): Boolean = isSwipeBackEnabled()
    /**
     * Each default delegates to the one above it, so overriding isSwipeBackEnabled alone changes
     * all three.
     */
    open fun enableSwipe(): Boolean = isSwipeEnabled()

    /** initData waits for the first onResume when one of these returns true */
    open fun isLazyLoad(): Boolean = false
    open fun isLazyLoadEnabled(): Boolean = false
    /**
     * Any one of the three lazy flags returning true makes isLazy true.
     */
    open fun useLazyLoad(): Boolean = false

    open fun isAutoLoad(): Boolean = true
    open fun isAutoLoadEnabled(): Boolean = true
    open fun isLoadOnStart(): Boolean = true
    open fun allowPullRefresh(): Boolean = true

    // ===================== 生命周期钩子 =====================

    open fun initParam() {}
    /**
     * The argument hooks run in onCreate in their declared order, after the view model exists and
     * before registerLocationLauncher.
     */
    open fun initParams() {}
    open fun initArguments() {}
    open fun initArgs() {}
    open fun readArguments() {}
    open fun onReadArguments() {}
    open fun parseArguments() {}

    /**
     * Called before onCreateView returns, so getView is still null and isViewReady is false inside
     * it.
     */
    open fun onBindingAttached() {}
    /**
     * Called first in onViewCreated, before the view hooks below, which run in their declared
     * order.
     */
    open fun initAdapter() {}
    open fun init() {}
    open fun initView() {}
    open fun onInitView() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun bindViews() {}

    /**
     * The observer hooks run after the view hooks and setupMapListeners, in their declared order.
     */
    open fun initViewObservable() {}
    open fun observeViewModel() {}
    open fun observeData() {}
    open fun observeLiveData() {}
    open fun observeEvents() {}
    open fun initObserver() {}
    open fun initObservers() {}
    open fun initObserve() {}
    open fun bindObservers() {}
    open fun bindViewModel() {}
    open fun onBindViewModel() {}
    open fun createObserver() {}

    /**
     * The listener hooks run last in onViewCreated, before the eager initData.
     */
    open fun initListener() {}
    open fun bindListeners() {}
    open fun bindClickListeners() {}
    open fun bindEvents() {}

    open fun initData() {}
    /** runs after initData, when the view is ready */
    open fun loadData() {}
    /**
     * Runs at every first resume of a view, whether or not the page is lazy.
     */
    open fun onLazyLoad() {}
    /**
     * Runs only for lazy pages, after onLazyLoad.
     */
    open fun lazyLoadData() {}
    open fun onReLoadPageData() {}

    /** each onResume after the first (the first one runs lazy loading) */
    open fun onVisible() {}
    /**
     * Called right after onVisible on every later resume.
     */
    open fun onVisibleRefresh() {}
    /**
     * Called on every onPause, before onPauseVideo.
     */
    open fun onInvisible() {}

    open fun onPauseVideo() {}
    /**
     * Called in onDestroy before EventBus is unregistered.
     */
    open fun releaseVideo() {}

    /** 注册定位设置页的返回回调（onCreate 中调用，须早于 STARTED） */
    open fun registerLocationLauncher() {}

    /** 地图页设置地图与定位按钮的监听（视图初始化之后调用） */
    open fun setupMapListeners() {}

    /**
     * Status bar text is dark unless night mode is on. Both bars are white. Uses requireContext,
     * which holds here because onViewCreated runs while attached.
     */
    open fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(!NightModeChecker.isNightMode(requireContext()), 0.2f)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .init()
    }

    open fun initImmersion() {}
    open fun updateStatusBar() {}

    /**
     * Creates the binding; the default inflates the binding class named by the generic argument.
     */
    @Suppress("UNCHECKED_CAST")
    open fun provideViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        // With class HomeFragment : BaseBindingFragment<FragmentHomeBinding, HomeViewModel>(),
        // this finds FragmentHomeBinding. It throws when no type argument is a ViewBinding class.
        val bindingClass = findTypeArgument(ViewBinding::class.java)
            ?: throw IllegalStateException("$TAG: no ViewBinding type argument")
        // getMethod throws NoSuchMethodException if the class has no public static
        // inflate(LayoutInflater, ViewGroup, boolean).
        val method = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        // The receiver is null because inflate is static. attachToParent is false because the
        // fragment manager attaches the returned view itself.
        return method.invoke(null, inflater, container, false) as VB
    }

    @Suppress("UNCHECKED_CAST")
    open fun createViewModel(): VM {
        // Same search as for the binding, but for the first ViewModel subclass among the type
        // arguments.
        val vmClass = findTypeArgument(ViewModel::class.java)
            ?: throw IllegalStateException("$TAG: no ViewModel type argument")
        // Resolved from koin, and fails if no AppViewModelFactory is registered there.
        val factory: AppViewModelFactory = get()
        // The provider uses this fragment's ViewModelStore, so the same store returns the existing
        // instance instead of creating a new one.
        return ViewModelProvider(this, factory)[vmClass as Class<VM>]
    }

    /**
     * Walks up from the concrete class and returns the first generic argument that is a class
     * assignable to [type].
     */
    private fun findTypeArgument(type: Class<*>): Class<*>? {
        // Starts at the runtime class, so the concrete subclass's arguments are seen first.
        var cls: Class<*>? = javaClass
        // Stops at BaseBindingFragment, so its own VB and VM parameters are never examined.
        while (cls != null && cls != BaseBindingFragment::class.java) {
            val superType = cls.genericSuperclass
            // A superclass without type arguments is skipped and the walk moves one level up.
            if (superType is ParameterizedType) {
                // Arguments are checked in declaration order and the first match wins. A type
                // variable or wildcard maps to null and is skipped, so an intermediate generic
                // class defers to its concrete subclass.
                superType.actualTypeArguments.forEach { arg ->
                    val raw = when (arg) {
                        is Class<*> -> arg
                        is ParameterizedType -> arg.rawType as? Class<*>
                        else -> null
                    }
                    // For a parameterized argument such as a generic ViewModel, its raw class is
                    // tested.
                    if (raw != null && type.isAssignableFrom(raw)) return raw
                }
            }
            cls = cls.superclass
        }
        // Both callers turn this null into an IllegalStateException.
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus rejects a subscriber class with no @Subscribe method. emptyEventBus below
        // supplies one, so registration works even for pages that declare none.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        viewModel = createViewModel()
        (viewModel as? LifecycleObserver)?.let { lifecycle.addObserver(it) }
        initParam()
        initParams()
        initArguments()
        initArgs()
        readArguments()
        onReadArguments()
        parseArguments()
        registerLocationLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created first, because both branches below use binding.root.
        binding = provideViewBinding(inflater, container)
        // Full screen drops the toolbar unless shouldKeepTitleBar is true. For example,
        // isFullScreen true with shouldKeepTitleBar false gives binding.root alone.
        val withToolbar = (!isFullScreen() || shouldKeepTitleBar()) && useBaseLayout() && hasToolbar() &&
                isToolbarEnabled() && isTitleBarEnabled() && isTitleBarVisible()
        rootView = if (withToolbar) {
            // The base layout holds the toolbar; the page content fills the rest of it.
            val base = inflater.inflate(R.layout.activity_base, container, false)
            (base as ViewGroup).addView(binding.root, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            // If the base layout has no iv_back, no back handling is wired.
            base.findViewById<View>(R.id.iv_back)?.let { back ->
                back.visibility = if (hasBackButton()) View.VISIBLE else View.GONE
                // Only onBackPressed is consulted here, not onBackPress or handleBackPressed. When
                // it returns false, handleBackNavigation runs.
                back.setOnClickListener { if (!onBackPressed()) handleBackNavigation() }
            }
            base
        } else {
            binding.root
        }
        // Set before onBindingAttached. isViewReady still returns false until onCreateView has
        // returned the view.
        viewReady = true
        onBindingAttached()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isImmersionBarEnabled() || isImmersive()) {
            initStatusBar()
            initImmersion()
        }
        // The collector is bound to viewLifecycleOwner, so it stops at onDestroyView and a new one
        // starts with each new view.
        registerUiEvents()

        initAdapter()
        init()
        initView()
        onInitView()
        initViews()
        setupViews()
        bindViews()
        setupMapListeners()

        initViewObservable()
        observeViewModel()
        observeData()
        observeLiveData()
        observeEvents()
        initObserver()
        initObservers()
        initObserve()
        bindObservers()
        bindViewModel()
        onBindViewModel()
        createObserver()

        initListener()
        bindListeners()
        bindClickListeners()
        bindEvents()

        // A recreated view then treats its next onResume as the first.
        firstResume = true
        // On eager pages the data hooks run here. On lazy pages they wait for onResume.
        if (!isLazy()) {
            initData()
            loadData()
        }
    }

    private fun isLazy(): Boolean = isLazyLoad() || isLazyLoadEnabled() || useLazyLoad()

    override fun onResume() {
        super.onResume()
        // Eager page: the first onResume runs only onLazyLoad. Lazy page: it runs initData,
        // loadData, onLazyLoad and then lazyLoadData, in that order.
        if (firstResume) {
            firstResume = false
            if (isLazy()) {
                initData()
                loadData()
            }
            // The page's first showing, lazy or not (its overriders set no lazy flag).
            onLazyLoad()
            if (isLazy()) lazyLoadData()
        } else {
            // Every later resume of the same view lands here.
            onVisible()
            onVisibleRefresh()
        }
    }

    override fun onPause() {
        super.onPause()
        onInvisible()
        onPauseVideo()
    }

    override fun onDestroyView() {
        // The popup is dismissed before the view goes away, so it does not outlive the view.
        dismissLoading()
        // Cleared before super runs, so any callback during teardown already sees isViewReady as
        // false.
        viewReady = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        releaseVideo()
        // Unregisters whenever registered, even if isEventBusEnabled has changed since onCreate.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** 订阅 ViewModel 发出的界面事件 */
    private fun registerUiEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each event type maps to one of this class's methods.
            viewModel.uiEvents.collect { event ->
                when (event) {
                    is UiEvent.Loading -> showLoading(event.msg)
                    is UiEvent.Dismiss -> dismissLoading()
                    is UiEvent.ShowNormalToast -> showToast(event.msg)
                    is UiEvent.ShowErrorToast -> showErrorToast(event.msg)
                    is UiEvent.ShowSuccessToast -> showSuccessToast(event.msg)
                    is UiEvent.NavigateBack -> back()
                    is UiEvent.StartFragmentEvent, is UiEvent.StartContainerActivityEvent -> {
                        // Both event types carry the route under "ROUTE_PATH" and the extras under
                        // "BUNDLE". A value of another type throws ClassCastException.
                        val params = if (event is UiEvent.StartFragmentEvent) event.params
                        else (event as UiEvent.StartContainerActivityEvent).params
                        // Goes through the 2100 ms throttle with no request code.
                        startContainerActivity(params["ROUTE_PATH"] as String?, params["BUNDLE"] as Bundle?)
                    }
                    is UiEvent.StartActivityEvent -> {
                        // Skips the throttle. "ROUTE_PATH" is cast to a non-null String, so a
                        // missing path throws.
                        RouteNavigator.navigateByPath(event.params["ROUTE_PATH"] as String, event.params["BUNDLE"] as Bundle?)
                    }
                }
            }
        }
    }

    /**
     * Receives String events on the main thread and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun emptyEventBus(msg: String?) {
    }

    // ===================== 返回 =====================

    /** 返回键；返回 true 表示已处理 */
    open fun onBackPressed(): Boolean = false
    /**
     * onBackPress and handleBackPressed are consulted only by onBackPressedSupport, after
     * onBackPressed, and the first true stops the chain.
     */
    open fun onBackPress(): Boolean = false
    open fun handleBackPressed(): Boolean = false

    override fun onBackPressedSupport(): Boolean {
        if (onBackPressed() || onBackPress() || handleBackPressed()) return true
        return super.onBackPressedSupport()
    }

    /** 关闭当前页：栈内有上一页则 pop，否则 finish 宿主 Activity */
    fun back() {
        // With no previous fragment, the whole host activity finishes, not just this page.
        if (null == getPreFragment()) activity?.finish() else pop()
    }

    /**
     * navigateBack and the aliases below all end in back().
     */
    open fun navigateBack() = back()

    /** 工具栏返回按钮 */
    protected open fun handleBackNavigation() = back()
    fun popBack() = back()
    fun goBack() = back()
    fun finishPage() = back()
    fun closePage() = back()
    fun popBackStack() = back()
    /**
     * Always finishes the host activity, even when earlier fragments are on its stack.
     */
    fun finish() {
        activity?.finish()
    }

    /** 设置宿主 Activity 的返回结果 */
    fun setResult(resultCode: Int, data: Intent? = null) {
        // Does nothing while detached.
        activity?.setResult(resultCode, data)
    }

    /** Results of pages started with start/startForResult in this activity arrive as onActivityResult. */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // The result Bundle is wrapped as Intent extras so subclasses handle both result paths in
        // onActivityResult. A null Bundle stays null.
        onActivityResult(requestCode, resultCode, if (data == null) null else Intent().putExtras(data))
    }

    // ===================== 页面跳转 =====================

    /**
     * Opens the route [path] in a ContainerFmActivity; with a request code the result comes back in
     * onActivityResult. A repeat of the same path within 2100 ms is dropped.
     */
    open fun startContainerActivity(path: String?, bundle: Bundle? = null, requestCode: Int? = null) {
        // A null path is throttled under the "" key.
        val key = path ?: ""
        val lastTime = lastNavigateTimes[key] ?: 0L
        val currentTime = System.currentTimeMillis()
        // A launch at t=10000 followed by one at 12000 gives 2000, which is not above 2100, so the
        // second is dropped. One at 12101 goes through.
        if (currentTime - lastTime > 2100) {
            // The time is stored only when a launch happens, so dropped taps do not extend the
            // window.
            lastNavigateTimes[key] = currentTime
            val intent = Intent(context, ContainerFmActivity::class.java)
            // The route goes in the "fragment" extra and the Bundle in "bundle". A null bundle
            // adds no extra.
            intent.putExtra("fragment", path)
            if (null != bundle) intent.putExtra("bundle", bundle)
            // Without a request code the result is not delivered back.
            if (null == requestCode) startActivity(intent)
            else startActivityForResult(intent, requestCode)
        }
    }

    /**
     * startContainerFragment and startFragment never pass a request code. Every alias here shares
     * the same throttle.
     */
    fun startContainerFragment(path: String?, bundle: Bundle? = null) = startContainerActivity(path, bundle)

    fun navigateTo(path: String, bundle: Bundle? = null, requestCode: Int? = null) =
        startContainerActivity(path, bundle, requestCode)

    fun navigate(path: String, bundle: Bundle? = null, requestCode: Int? = null) =
        startContainerActivity(path, bundle, requestCode)

    fun route(path: String, bundle: Bundle? = null, requestCode: Int? = null) =
        startContainerActivity(path, bundle, requestCode)

    fun startFragment(path: String, bundle: Bundle? = null) = startContainerActivity(path, bundle)

    fun navigateForResult(path: String, bundle: Bundle?, requestCode: Int) =
        startContainerActivity(path, bundle, requestCode)

    fun startFragmentForResult(path: String, bundle: Bundle?, requestCode: Int) =
        startContainerActivity(path, bundle, requestCode)

    fun startForResult(path: String, bundle: Bundle?, requestCode: Int) =
        startContainerActivity(path, bundle, requestCode)

    // ===================== 加载框 =====================

    open fun showLoading(msg: String? = "加载中...", cancelable: Boolean = true) {
        // Returns silently when loading is disabled or the fragment is detached.
        if (!isLoadingEnabled() || context == null) return
        // Any popup still showing is dismissed first, so only one is tracked at a time.
        loadingPopup?.let { if (it.isShow) it.smartDismiss() }
        // The view model's loading flag is set before the popup appears.
        viewModel.setLoading(true)
        loadingPopup = DialogHelper.showLoading(requireContext(), msg, cancelable)
    }

    /**
     * No message, and back press or outside touch cannot close it.
     */
    fun showLoading2() = showLoading(null, false)

    fun initLoading() = showLoading()

    open fun dismissLoading() {
        // Guards against a call before onCreate has assigned viewModel.
        if (this::viewModel.isInitialized) viewModel.setLoading(false)
        // The reference is cleared even if no popup was showing.
        loadingPopup?.smartDismiss()
        loadingPopup = null
    }

    // ===================== Toast =====================

    fun showToast(msg: String?) = ToastUtils.showShort(msg ?: "")
    /**
     * A null message shows an empty toast. Only the error and long variants use the long duration.
     */
    fun toast(msg: String?) = ToastUtils.showShort(msg ?: "")
    fun showNormalToast(msg: String?) = ToastUtils.showShort(msg ?: "")
    fun showInfoToast(msg: String?) = ToastUtils.showShort(msg ?: "")
    fun showInfo(msg: String?) = ToastUtils.showShort(msg ?: "")
    fun showSuccessToast(msg: String?) = ToastUtils.showShort(msg ?: "")
    fun showErrorToast(msg: String?) = ToastUtils.showLong(msg ?: "")
    fun showError(msg: String?) = ToastUtils.showLong(msg ?: "")
    fun showLongToast(msg: String?) = ToastUtils.showLong(msg ?: "")

    // ===================== 确认框 =====================

    /**
     * 确认框；null texts take the defaults (warn / save_hint / cancel / verify).
     */
    fun showDialog(
        title: String? = null,
        content: String? = null,
        cancelText: String? = null,
        confirmText: String? = null,
        cancelable: Boolean = false,
        onCancel: (() -> Unit)? = null,
        onConfirm: () -> Unit
    ) {
        // showConfirmPopup is the Fragment extension, renamed on import so it does not clash with
        // this class's showConfirmDialog. It takes the OK text before the cancel text, so
        // confirmText goes third here.
        showConfirmPopup(
            title ?: getString(R.string.warn),
            content ?: getString(R.string.save_hint),
            confirmText ?: getString(R.string.verify),
            cancelText ?: getString(R.string.cancel),
            cancelable,
            onCancel,
            onConfirm
        )
    }

    /**
     * The parameters arrive as confirmText then cancelText and are passed to showDialog in its
     * order. The dialog is never cancelable.
     */
    fun showConfirmDialog(
        title: String? = null,
        message: String? = null,
        confirmText: String? = null,
        cancelText: String? = null,
        onCancel: (() -> Unit)? = null,
        onConfirm: () -> Unit
    ) = showDialog(title, message, cancelText, confirmText, false, onCancel, onConfirm)

    @JvmName("showConfirmDialogContent")
    fun showConfirmDialog(content: String, onCancel: (() -> Unit)?, onConfirm: () -> Unit) =
        showDialog(null, content, null, null, false, onCancel, onConfirm)

    /**
     * canceledOnClickEmpty is used as the cancel callback. This is the only variant that defaults
     * cancelable to true.
     */
    @JvmName("showConfirmDialogEmptyCancel")
    fun showConfirmDialog(
        message: String?,
        canceledOnClickEmpty: (() -> Unit)?,
        cancelable: Boolean = true,
        onConfirm: () -> Unit
    ) = showDialog(null, message, null, null, cancelable, canceledOnClickEmpty, onConfirm)

    /**
     * No cancel callback, and default texts except the message.
     */
    @JvmName("showConfirmDialogOk")
    fun showConfirmDialog(message: String? = null, onOk: () -> Unit) =
        showDialog(null, message, null, null, false, null, onOk)

    /**
     * Every text is the default and only the confirm action is given.
     */
    @JvmName("showConfirmDialogAction")
    fun showConfirmDialog(action: () -> Unit) = showDialog(null, null, null, null, false, null, action)
}
