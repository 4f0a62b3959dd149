/*
 * Publishes each TrackRelRecordTemp to both trackRelRecordTemp and trackRelRecordEvent via
 * postValue, and can be passed wherever a plain function is expected.
 */
package com.dravivia.module_map.viewmodel

import com.elranix.lib_base.data.bean.TrackRelRecordTemp

class TrackRecordPoster(val viewModel: TrackRecordViewModel) : (TrackRelRecordTemp) -> Unit {
  override fun invoke(it: TrackRelRecordTemp) {
    viewModel.trackRelRecordTemp.postValue(it)
    viewModel.trackRelRecordEvent.postValue(it)
  }
}
