/*
 * A base AndroidViewModel that gives subclasses a tag from the runtime class name, lazy access to
 * the Application, a loading flag as LiveData, and an Events holder with three event streams for
 * loading status, loading errors and loading completion. The holder and each stream are created on
 * first access.
 */
package com.elranix.lib_base.mvvm.core

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elranix.lib_base.bus.event.SingleLiveEvent as EventStream

open class MvvmViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 当前ViewModel标识
     */
    val tag: String = javaClass.simpleName

    /**
     * Application
     */
    val applicationLazy: Lazy<Application> = lazy {
        getApplication<Application>()
    }

    /**
     * 响应式事件(对外)
     */
    val eventsLazy: Lazy<Events> = lazy {
        Events()
    }

    /**
     * The first read creates the holder; later reads return the same instance.
     */
    val events: Events
        get() = eventsLazy.value

    /**
     * 加载loading
     */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    fun setLoading(loading: Boolean) {
        // postValue allows calls from any thread; observers get the value later on the main
        // thread, and rapid posts may deliver only the last.
        loadingLiveData.postValue(loading)
    }

    public override fun onCleared() {
        super.onCleared()
    }

    /**
     * 事件对外隔离引用
     */
    inner class Events {
        private val lifecycleEventsLazy: Lazy<EventStream<LoadingStatus>> = lazy {
            EventStream<LoadingStatus>()
        }
        private val errorEventsLazy: Lazy<EventStream<LoadingError>> = lazy {
            EventStream<LoadingError>()
        }
        private val loadingEventsLazy: Lazy<EventStream<Boolean>> = lazy {
            EventStream<Boolean>()
        }

        val loading: EventStream<LoadingStatus>
            get() = lifecycleEventsLazy.value
        val loadingError: EventStream<LoadingError>
            get() = errorEventsLazy.value
        val loadingFinished: EventStream<Boolean>
            get() = loadingEventsLazy.value
    }
}
