/*
 * Turns an activity into a one-pixel, transparent, untouchable window that closes itself once the
 * screen is on. onCreate registers the instance with OnePixelActivityHelper before setting up the
 * window, and onDestroy passes null to undo that registration. Every onResume checks the power
 * state and finishes the activity if the screen is on.
 */
package com.dravivia.module_map.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import app.onepixel.OnePixelActivityHelper

class OnePixelActivity : Activity() {

    private val tag = "OnePixelActivity"


    /**
     * The s argument is unused. Any exception from the power service lookup is swallowed, leaving
     * the activity open.
     */
    private fun checkScreenOn(s: String) {
        try {
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            val isScreenOn = pm.isScreenOn
            Log.e(tag, "=======checkScreenOn========isScreenOn=" + isScreenOn)
            if (isScreenOn) {
                finishSelf()
            }
        } catch (e: Exception) {
        }
    }

    private fun finishSelf() {
        try {
            finish()
            // Zero animation resources suppress the exit transition, so closing shows no visible
            // animation.
            overridePendingTransition(0, 0)
        } catch (e: Exception) {
            Log.e("TAG", "Error finishing activity", e)
        }
    }

    // Shrinks the window to a single transparent pixel that takes neither focus nor touches.
    private fun setupWindow() {
        window.setLayout(1, 1)
        window.setGravity(Gravity.START or Gravity.TOP)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e(tag, "=======onCreate========")
        super.onCreate(savedInstanceState)

        OnePixelActivityHelper.getInstance().setActivity(this)
        setupWindow()
    }



    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy so the helper no longer holds the instance registered in
        // onCreate.
        OnePixelActivityHelper.getInstance().setActivity(null)
    }

    override fun onResume() {
        super.onResume()
        checkScreenOn("onResume")
    }
}
