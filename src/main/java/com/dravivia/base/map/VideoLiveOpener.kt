/*
 * Ends the loading indicator and opens the live video screen for the given monitor. It passes the
 * monitor's id, url, name and current presets in a bundle under "VideoLiveParam".
 */
package com.dravivia.base.map

import android.os.Bundle
import app.mapmark.MapHost
import app.nav.LiveVideoNavigator
import com.elranix.lib_base.data.bean.VideoLiveParam
import facility.ui.VideoMonitorUiModel

internal object VideoLiveOpener : (MapHost, VideoMonitorUiModel?) -> Unit {
    override fun invoke(host: MapHost, data: VideoMonitorUiModel?) {
        // Dismissed before the null check, so a null monitor still ends loading but opens nothing.
        host.dismissLoading()
        data ?: return
        val bundle = Bundle()
        bundle.putSerializable(
            "VideoLiveParam",
            VideoLiveParam(
                data.id,
                data.url ?: "",
                data.name,
                host.viewModel.mapLiveData.videoMonitorPresets.get()
            ))
        LiveVideoNavigator.openLiveVideo(bundle)
    }
}
