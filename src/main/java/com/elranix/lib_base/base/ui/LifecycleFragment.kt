/*
 * Turns each fragment lifecycle callback into a FragmentEvent on a BehaviorSubject, so RxJava
 * streams can be bound to this fragment. Because it is a BehaviorSubject, a new subscriber
 * receives the latest event at once. Events from ATTACH up to RESUME are emitted after the super
 * call. PAUSE through DETACH are emitted before it, so bound streams end before the base class
 * tears down.
 */
package com.elranix.lib_base.base.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import fragment.BaseFragment
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Description: 监听生命周期的Fragment
 */
abstract class LifecycleFragment : BaseFragment(), LifecycleProvider<FragmentEvent> {

    @JvmField
    val lifecycleSubject: BehaviorSubject<FragmentEvent> = BehaviorSubject.create()

    /**
     * hide() returns a read-only view, so callers cannot push events into the subject.
     */
    override fun lifecycle(): Observable<FragmentEvent> = lifecycleSubject.hide()

    /**
     * The transformer ends the stream the first time the given event is emitted.
     */
    override fun <T> bindUntilEvent(event: FragmentEvent): LifecycleTransformer<T> =
        RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    /**
     * The end event is chosen from the latest event. For example, a subscription made after RESUME
     * ends at PAUSE, and one made after CREATE ends at DESTROY.
     */
    override fun <T> bindToLifecycle(): LifecycleTransformer<T> = RxLifecycleAndroid.bindFragment(lifecycleSubject)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        lifecycleSubject.onNext(FragmentEvent.ATTACH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()
    }

    override fun onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        super.onDestroyView()
    }

    override fun onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH)
        super.onDetach()
    }

    override fun onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(FragmentEvent.RESUME)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(FragmentEvent.START)
    }

    override fun onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW)
    }
}
