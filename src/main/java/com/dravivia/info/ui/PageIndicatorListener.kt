/*
 * Writes a one-based "page/total" counter into the shared indicator TextView each time a preview
 * page is selected; e.g. position 2 in a list of 5 shows "3/5". Until PreviewOverlayInitializer
 * fills the reference, the safe calls make every update a no-op.
 */
package com.dravivia.info.ui

import android.view.View
import android.widget.TextView
import app.community.CommunityMediaUiModel
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener
import kotlin.jvm.internal.Ref

class PageIndicatorListener constructor(
    private val indicatorRef: Ref.ObjectRef<TextView?>,
    private val list: List<CommunityMediaUiModel>
) : OnBigImagePageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        indicatorRef.element?.visibility = View.VISIBLE
        indicatorRef.element?.text = ("${position + 1}/${list.size}")
    }
}
