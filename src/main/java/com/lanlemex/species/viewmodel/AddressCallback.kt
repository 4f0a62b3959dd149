/*
 * Receives a TiandituRepo response and, when it carries a formatted address, writes it to the
 * track's startArea and posts the response; failures are only logged.
 */
package com.lanlemex.species.viewmodel

import android.util.Log
import com.elranix.lib_base.data.bean.TiandituRepo
import com.elranix.lib_base.extension.ApiObserver
import track.TrackUiModel

class AddressCallback(
    private val track: TrackUiModel,
    private val model: RecordViewModel,
) : ApiObserver<TiandituRepo>() {

    override fun onSuccess(data: TiandituRepo) {
        // A null result or address skips both steps.
        data.result?.formatted_address?.let {
            track.startArea = it
            addressLiveData(model).postValue(data)
        }
    }

    override fun onFailed(msg: String?, code: Int?) {
        Log.e("TAG", "===========${msg}")
    }
}
