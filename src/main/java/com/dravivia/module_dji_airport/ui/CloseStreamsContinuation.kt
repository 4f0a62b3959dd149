package com.dravivia.module_dji_airport.ui

/**
 * 处理已打开的飞机流，再重新请求飞机开流。
 *
 * [invoke] 流程：
 * 1) streamModels 为空 -> 直接 callRequestDroneStreamStart；
 * 2) 否则遍历 streamModels，命中 droneBundle?.sn 且有 startResult 的，
 *    调用 viewModel.openStreamWithTimeout(vm.startResult, 2000L) 后清空其 startResult；
 * 3) 最后 callRequestDroneStreamStart。
 */
internal class CloseStreamsContinuation(
    private val activity: AirportProjectVirtualCabinActivity,
) {
    suspend operator fun invoke() {
        val streamModels = activity.streamModels
        // A null list means there are no models to walk, so go straight to start.
        if (streamModels == null) {
            activity.callRequestDroneStreamStart()
            return
        }
        for (vm in streamModels) {
            val droneBundle = activity.droneBundle
            if (vm.device.sn == droneBundle?.sn && vm.startResult != null) {
                activity.viewModel.openStreamWithTimeout(vm.startResult, 2000L)
                // Cleared after use so a later call does not pass this startResult again.
                vm.startResult = null
            }
        }
        // Start is requested after the loop even when no model matched.
        activity.callRequestDroneStreamStart()
    }
}
