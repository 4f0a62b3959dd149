/*
 * Progress bar driven by dragging. A press records the start position and progress, and each move
 * sets progress from the drag distance as a percentage of the view's measured size. A release
 * hides the view one second later. Only vertical mode also passes the new progress to the
 * GSYVideoPlayer play manager's setVolume.
 */
package com.dravivia.module_dji_airport.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.ProgressBar
import com.shuyu.gsyvideoplayer.player.PlayerFactory

class VolumeProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    var downRawY = 0
    var downRawX = 0
    var vertical = true
    private var downProgress = 0

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downRawY = event.rawY.toInt()
                    downRawX = event.rawX.toInt()
                    downProgress = progress
                }

                MotionEvent.ACTION_MOVE -> {
                    var move: Int
                    if (vertical) {
                        move = event.rawY.toInt() - downRawY
                        // Dragging up gives a negative delta and raises progress; on a 200 px tall
                        // view, a 50 px upward drag from 40 gives 40 − (−50·100/200) = 65, which
                        // is then clamped to 0–100.
                        move = downProgress - move * 100 / measuredHeight
                        progress = if (move > 0) if (move >= 100) 100 else move else 0
                        PlayerFactory.getPlayManager()
                            .setVolume(getProgress(), getProgress())
                        Log.e("TAG", "$move===${getProgress()}===${event.rawY.toInt() - downRawY}")
                    } else {
                        // Horizontal mode mirrors this with width, so a rightward drag raises
                        // progress, but it sets no volume.
                        move = event.rawX.toInt() - downRawX
                        move = downProgress + move * 100 / measuredWidth
                        progress = if (move >= 0) if (move > 100) 100 else move else 0
                        Log.e("TAG", "======${event.rawX.toInt() - downRawX}")
                    }
                }

                // The hide is posted on every release, however far the bar moved.
                MotionEvent.ACTION_UP -> {
                    // 延迟一秒后隐藏视图
                    postDelayed({ visibility = GONE }, 1000)
                }
            }
        }
        // 返回值为 true，表示消耗了整个拖拽事件
        return true
    }
}
