/*
 * Shows itemList as radio buttons in a part-shadow popup, optionally pre-checks one, and reports
 * the child index of the button the user checks to mListener before dismissing itself.
 */
package com.lanlemex.species.ui

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.get
import androidx.fragment.app.Fragment
import com.dravivia.species.R
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 * A checkedIndex of -1 means nothing is pre-checked. Any other value must be a valid child index
 * of the group, or the lookup throws.
 */
class ShadowPopupView(
    private val fragment: Fragment,
    private val itemList: ArrayList<String>,
    private val mListener: ShadowPopupView.OnItemSelectedListener,
    private val checkedIndex: Int
) :
    PartShadowPopupView(fragment.requireContext()) {
    override fun getImplLayoutId(): Int {
        return R.layout.species_shadow_popup
    }

    override fun onCreate() {
        super.onCreate()
        val radioGroup = findViewById<RadioGroup>(R.id.radio_group)
        // With an empty list no buttons are added and no listener is set, so the popup offers
        // nothing to choose.
        if (itemList.isNotEmpty()) {
            itemList.forEach {
                // Each button is inflated against the group for its layout params, but is attached
                // by hand after its text is set.
                val radioButton =
                    fragment.layoutInflater.inflate(
                        R.layout.species_shadow_popup_item,
                        radioGroup,
                        false
                    ) as RadioButton

                radioButton.text = it
                radioGroup.addView(radioButton)
            }

            // The pre-check happens before the listener is attached, so it neither calls mListener
            // nor dismisses the popup.
            if (checkedIndex != -1) {
                val checkedView = radioGroup[checkedIndex]
                (checkedView as RadioButton).isChecked = true
            }

            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                // This will get the radiobutton that has changed in its check state
                val checkedRadioButton = group.findViewById<RadioButton>(checkedId)

                // The reported position is the checked button's index among the group's children.
                mListener.onItemSelected(group.indexOfChild(checkedRadioButton))
                dismiss()

            }
        }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }
}
