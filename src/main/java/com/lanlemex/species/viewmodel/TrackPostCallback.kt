/*
 * Serves as a function over a list of points that ignores the points and delivers the held track
 * to the optional callback and the track LiveData.
 */
package com.lanlemex.species.viewmodel

import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import track.TrackUiModel

class TrackPostCallback(
    private val callTrackBack: ((TrackUiModel) -> Unit)?,
    private val track: TrackUiModel,
    private val model: RecordViewModel,
) : (List<TrackPoint>?) -> Unit {
    override fun invoke(points: List<TrackPoint>?) {
        callTrackBack?.invoke(track)
        model.trackLiveData()?.postValue(track)
    }

}
