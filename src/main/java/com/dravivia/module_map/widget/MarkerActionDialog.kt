/*
 * Shows a dialog with four choices, passes the tapped choice to itemClick as a number from 0 to 3,
 * then closes itself. onCreateView sets this class as the click listener of the four views.
 * onClick turns their ids into the numbers and dismisses the dialog. onStart gives the window a
 * transparent background and a width set from the screen width.
 */
package com.dravivia.module_map.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.dravivia.module_map.R

class MarkerActionDialog(val itemClick: ((type: Int) -> Unit) = {}) : DialogFragment(), View.OnClickListener {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without a parent, so the layout params of the XML root are not
        // applied; onStart sets the window size instead.
        val view =
            LayoutInflater.from(activity).inflate(R.layout.map_dialog_marker, null, false)
        view.findViewById<View>(R.id.history).setOnClickListener(this)
        view.findViewById<View>(R.id.dot).setOnClickListener(this)
        view.findViewById<View>(R.id.line).setOnClickListener(this)
        view.findViewById<View>(R.id.area).setOnClickListener(this)
        return view
    }


    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.history -> {
                itemClick(0)
            }

            R.id.dot -> {
                itemClick(1)
            }

            R.id.line -> {
                itemClick(2)
            }

            R.id.area -> {
                itemClick(3)
            }
        }
        // The dialog is dismissed after any click, including an id outside the four, which calls
        // no callback.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog rebuilt by the system has lost its itemClick, so it closes at once.
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is four fifths of ScreenUtils.getScreenWidth(), so 1080 gives 864.
            val width = (ScreenUtils.getScreenWidth() / 4 * 3.2).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
