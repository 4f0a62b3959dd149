package livedata

import androidx.lifecycle.MutableLiveData

/**
 * The LiveData a request hands back at once; the request posts its LoadResult into it when done.
 */
class ResultLiveData<T> : MutableLiveData<T>()
