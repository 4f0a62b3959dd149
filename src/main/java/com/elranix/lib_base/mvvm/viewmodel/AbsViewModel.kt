/*
 * Base view model that exposes a UI state flow, a loading flag and several single-shot live events
 * to the screen, and gathers RxJava disposables so they are all released when the view model is
 * cleared. Disposables arrive through accept or addDisposable, and onCleared clears them.
 * showLoading pushes a Loading event into the state flow on the main dispatcher. The lifecycle
 * callbacks have empty bodies, so subclasses can override only the hooks they need.
 */
package com.elranix.lib_base.mvvm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.AppVersionBean
import com.elranix.lib_base.data.bean.MapUserIcon
import com.elranix.lib_base.data.bean.VMLiveEvent
import com.elranix.lib_base.mvvm.UiEvent
import com.elranix.lib_base.mvvm.core.MvvmViewModel
import com.elranix.lib_base.mvvm.MvvmLifecycleObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * 需要管理生命周期参与依赖关系的的ViewModel抽象基类
 */
open class AbsViewModel(application: BaseApplication) : MvvmViewModel(application),
    MvvmLifecycleObserver {

    /**
     * 设置Lifecycle来源
     */
    var lifecycleRef: WeakReference<com.trello.rxlifecycle2.LifecycleProvider<*>>? = null
    /**
     * The flow starts at NavigateBack, so a collector sees that value before any showLoading call;
     * only this class writes it, while callers read it through state.
     */
    private val mutableState = MutableStateFlow<UiEvent>(
        UiEvent.NavigateBack
    )
    val state: StateFlow<UiEvent> = mutableState.asStateFlow()

    var userIconSource : SingleLiveEvent<MapUserIcon> = SingleLiveEvent()
    /**
     * This starts as the very same object as userIconSource, so a value posted to one reaches
     * observers of the other until either var is reassigned.
     */
    var userIconLive:SingleLiveEvent<MapUserIcon> = userIconSource

    val loading: ObservableField<Boolean> = ObservableField(false)

    val appVersionEvent : SingleLiveEvent<VMLiveEvent<AppVersionBean>> = SingleLiveEvent()
    val dismissEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val observableFlag: ObservableField<Boolean> = ObservableField()

    fun bindLifecycle(lifecycle: com.trello.rxlifecycle2.LifecycleProvider<*>) {
        // The provider is held weakly, so this view model does not keep it reachable, and readers
        // must allow for a cleared reference.
        lifecycleRef = WeakReference(lifecycle)
    }
    /**
     * 收集、订阅Rxjava时间，当ViewModel销毁时自动解绑
     * 需要手动调用[addDisposable]方法
     */
    var disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
        private set

    override fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event?) {
    }
    override fun onCleared() {
        super.onCleared()
        // clear disposes every collected subscription but leaves the container usable.
        disposables.clear()
    }


    override fun accept(t: io.reactivex.disposables.Disposable?) {
        // A null disposable is ignored rather than added.
        t?.apply {
            addDisposable(this)
        }
    }

    fun addDisposable(disposable: io.reactivex.disposables.Disposable) {
        this.disposables.add(disposable)
    }

    override fun onCreate() {
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    fun showLoading(title : String = "加载中..."){
        // viewModelScope is cancelled once the view model is cleared, so a call after that has no
        // effect.
        viewModelScope.launch(Dispatchers.Main) {
            mutableState.value = UiEvent.Loading( title)
        }
    }


}
