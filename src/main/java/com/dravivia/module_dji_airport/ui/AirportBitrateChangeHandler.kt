/*
 * Switches the airport feed to a new stream slot: the state changes and player release happen at
 * once on the calling thread, while the stream restart is deferred to a coroutine.
 */
package com.dravivia.module_dji_airport.ui

import com.dravivia.dji.airport.databinding.DjiairportProjectAirVideoLineActivityBinding
import kotlinx.coroutines.launch

/**
 * 机场码率切换：释放 airportPlayer 并重新请求开流。
 *
 * 与 [DroneBitrateChangeHandler] 镜像（binding.airportPlayer）。
 *
 * [invoke] 流程：
 * 1) streamSlot 未变则直接返回；
 * 2) streamSlot = value，showLoading 显示"码率调整..."；
 * 3) airportRetryCount 置 0 + binding.airportPlayer?.release()；
 * 4) scope().launch { callCloseAirportVideoStream → callRequestAirportStreamStart }。
 */
internal class AirportBitrateChangeHandler(
    private val activity: AirportProjectVirtualCabinActivity,
    private val binding: DjiairportProjectAirVideoLineActivityBinding,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (activity.streamSlot == value) return
        activity.streamSlot = value
        activity.showLoading("码率调整...")
        activity.airportRetryCount = 0
        binding.airportPlayer?.release()
        // Close and start run one after the other in one coroutine, so the start request is issued
        // only after the close call has returned.
        activity.scope.launch {
            activity.callCloseAirportVideoStream()
            activity.callRequestAirportStreamStart()
        }
    }
}
