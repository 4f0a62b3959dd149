package com.elranix.lib_base.widget.bubbleseekBar

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import kotlin.math.roundToInt

/**
 * Slider over a float range (the map zoom levels, MIN_VALUE..MAX_VALUE, in steps of 1/STEPS_PER_UNIT).
 * Listeners get the value both rounded and exact. Only the members this app calls.
 */
class BubbleSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    interface OnProgressChangedListener {
        fun onProgressChanged(
            bubbleSeekBar: BubbleSeekBar?,
            progress: Int,
            progressFloat: Float,
            fromUser: Boolean
        )
    }

    private var progressListener: OnProgressChangedListener? = null

    init {
        max = ((MAX_VALUE - MIN_VALUE) * STEPS_PER_UNIT).roundToInt()
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val value = MIN_VALUE + progress.toFloat() / STEPS_PER_UNIT
                progressListener?.onProgressChanged(this@BubbleSeekBar, value.roundToInt(), value, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /** Moves the thumb to [progress], clamped to the range. */
    fun setProgress(progress: Float) {
        super.setProgress(((progress.coerceIn(MIN_VALUE, MAX_VALUE) - MIN_VALUE) * STEPS_PER_UNIT).roundToInt())
    }

    fun setOnProgressChangedListener(listener: OnProgressChangedListener?) {
        progressListener = listener
    }

    companion object {
        /** Same bounds as BaseMyMapView's zoom levels. */
        private const val MIN_VALUE = 4f
        private const val MAX_VALUE = 23f
        private const val STEPS_PER_UNIT = 10
    }
}
