package com.dravivia.module_dji_airport.ui

import android.view.View
import android.widget.ImageView
import com.dravivia.dji.airport.databinding.DjiairportProjectAirVideoLineActivityBinding
import kotlinx.coroutines.launch

/**
 * 播放器 overlay 点击回调。
 *
 * @param binding 当前页面视图绑定，[invoke] 内切换 overlay 显隐。
 * @param activity 所在页面，用于取 [AirportProjectVirtualCabinActivity.scope]、
 *                 启动 [ReleasePlayerCoroutine] 协程。
 *
 * [invoke] 先隐藏机场播放器顶栏与机场播放器、显示 ivAirportPlayerShow，
 * 再在页面协程作用域内执行 [ReleasePlayerCoroutine]。
 */
internal class PlayerOverlayClickHandler(
    private val binding: DjiairportProjectAirVideoLineActivityBinding,
    private val activity: AirportProjectVirtualCabinActivity,
) : (android.widget.ImageView) -> Unit {

    /**
     * Views are switched at once on the calling thread, before the coroutine runs, so the player
     * is hidden even if the release is delayed.
     */
    override fun invoke(it: android.widget.ImageView) {
        binding.llAirportPlayerTop.visibility = View.GONE
        binding.airportPlayer.visibility = View.GONE
        binding.ivAirportPlayerShow.visibility = View.VISIBLE
        // The release runs in the page's scope, so its lifetime follows that scope rather than
        // this handler.
        activity.scope.launch {
            ReleasePlayerCoroutine(
                binding = binding,
                activity = activity,
            )
        }
    }
}
