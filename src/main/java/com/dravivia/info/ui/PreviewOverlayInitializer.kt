/*
 * Runs once the preview's custom layout is built. It looks up three text views and stores them in
 * the references that the fragment shares with PageIndicatorListener, so that later page changes
 * can reach the indicator.
 */
package com.dravivia.info.ui

import android.view.View
import android.widget.TextView
import com.dravivia.info.R
import app.community.CommunityMediaUiModel
import cc.shinichi.library.view.listener.OnCustomLayoutCallback
import kotlin.jvm.internal.Ref

class PreviewOverlayInitializer constructor(
    private val remarkRef: Ref.ObjectRef<TextView?>,
    private val remark1Ref: Ref.ObjectRef<TextView?>,
    private val indicatorRef: Ref.ObjectRef<TextView?>,
    private val list: List<CommunityMediaUiModel>
) : OnCustomLayoutCallback {
    override fun onLayout(parentView: View) {
        remarkRef.element = parentView.findViewById(R.id.tvRemark)
        remark1Ref.element = parentView.findViewById(R.id.tvRemark1)
        indicatorRef.element = parentView.findViewById(R.id.tvMyindicator)
        indicatorRef.element?.visibility = View.VISIBLE
        // Starts the counter at page one; e.g. with four images it shows "1/4".
        indicatorRef.element?.text = ("1/${list.size}")
    }
}
