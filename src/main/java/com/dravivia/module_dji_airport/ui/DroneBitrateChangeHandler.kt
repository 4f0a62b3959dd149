package com.dravivia.module_dji_airport.ui

import com.dravivia.dji.airport.databinding.DjiairportProjectAirVideoLineActivityBinding
import kotlinx.coroutines.launch

/**
 * 飞机码率切换：释放 dronePlayer 并重新请求开流。
 *
 * 与 [AirportBitrateChangeHandler] 镜像（binding.dronePlayer）。
 *
 * [invoke] 流程：
 * 1) lensIndex 未变则直接返回；
 * 2) droneRetryCount 置 0 + lensIndex = value，showLoading 显示"码率调整..."；
 * 3) binding.dronePlayer?.release() 释放当前播放；
 * 4) scope().launch 内：
 *    - streamModels 为空则直接 callRequestDroneStreamStart；
 *    - 否则遍历 streamModels，命中 droneBundle 的 sn 且已有 startResult 的，
 *      调用 viewModel.openStreamWithTimeout 后清空其 startResult；
 *    - 最后 callRequestDroneStreamStart。
 */
internal class DroneBitrateChangeHandler(
    private val activity: AirportProjectVirtualCabinActivity,
    private val binding: DjiairportProjectAirVideoLineActivityBinding,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // The same value returns early, leaving the current stream and retry counter untouched.
        if (activity.lensIndex == value) return
        activity.droneRetryCount = 0
        // State is set before release and launch, so anything they trigger sees the new lensIndex.
        activity.lensIndex = value
        activity.showLoading("码率调整...")
        binding.dronePlayer?.release()
        activity.scope.launch {
            val streamModels = activity.streamModels
            // Only a null list skips the loop; an empty list still falls through to the start
            // request.
            if (streamModels == null) {
                activity.callRequestDroneStreamStart()
                return@launch
            }
            for (vm in streamModels) {
                val droneBundle = activity.droneBundle
                if (vm.device.sn == droneBundle?.sn && vm.startResult != null) {
                    activity.viewModel.openStreamWithTimeout(vm.startResult, 2000L)
                    // Clearing startResult means a later change does not pass the same result
                    // again.
                    vm.startResult = null
                }
            }
            // Start is requested whether or not any model matched.
            activity.callRequestDroneStreamStart()
        }
    }
}
