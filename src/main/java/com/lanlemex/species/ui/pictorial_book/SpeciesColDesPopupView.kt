/*
 * Shows a full-screen popup whose layout has a close icon that dismisses it and a text view filled
 * with the desc string passed to the constructor.
 */
package com.lanlemex.species.ui.pictorial_book

import android.content.Context
import android.view.View
import android.widget.TextView
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.species.R
import com.lxj.xpopup.impl.FullScreenPopupView

class SpeciesColDesPopupView(context: Context, var desc: String) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.info_species_col_des_popup

    override fun init() {
        super.init()
        // Each lookup is null-safe, so a layout without that view only skips the step.
        findViewById<View?>(R.id.ivClose)?.clickWithTrigger{
            dismiss()
        }
        findViewById<TextView>(R.id.tv)?.text = desc
    }
}
