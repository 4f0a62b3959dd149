/*
 * A function object that takes a FrameLayout and does nothing with it.
 */
package com.dravivia.module_dji_airport.ui

import android.widget.FrameLayout

object FrameLayoutNoOpListener : kotlin.Function1<FrameLayout, Unit> {
    override fun invoke(p1: FrameLayout) {
    }
}
