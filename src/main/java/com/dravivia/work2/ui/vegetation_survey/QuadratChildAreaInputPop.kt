/*
 * Bottom sheet that collects a whole-number length and width for a sub-quadrat placed inside a
 * quadrat of areaLength by areaWidth metres. init sets up both input fields with the parent's size
 * as their limit and pre-fills any earlier values. It also shows those limits in the hint and
 * wires the back and confirm buttons. Confirm only passes the two numbers to callback and closes
 * once both fields hold text.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.R
import com.lxj.xpopup.core.BottomPopupView

/*   样方内置子样方设置长宽弹窗 */
class QuadratChildAreaInputPop(context: Context,
                               var areaLength: Int,
                               var areaWidth: Int,
                               var length: Int?,
                               var width: Int?,
                               var callback: (length: Int, width: Int) -> Unit) :
    BottomPopupView(context) {

    private var lengthInput: NumberEditText? = null
    private var widthInput: NumberEditText? = null

    override fun getImplLayoutId(): Int = R.layout.work2_vege_survey_quadrat_area_input_pop

    override fun init() {
        super.init()
        lengthInput = findViewById(R.id.etQuadratLength)
        // The fourth argument is the parent quadrat's length, the same limit the hint text shows
        // the user.
        lengthInput?.configure(
            NumberEditText.InputMode.number,
            0,
            1.0,
            areaLength.toDouble(),
        )
        // The field is pre-filled only when an earlier length was passed in, so a new sub-quadrat
        // opens with an empty field.
        length?.let { lengthInput?.setText(it.toString()) }
        widthInput = findViewById(R.id.etQuadratWidth)
        // The width field is limited by the parent's width, so the two fields can have different
        // limits, for example 10 and 5 for a 10 m by 5 m quadrat.
        widthInput?.configure(
            NumberEditText.InputMode.number,
            0,
            1.0,
            areaWidth.toDouble(),
        )
        width?.let { widthInput?.setText(it.toString()) }
        val tvHint = findViewById<TextView>(R.id.tvHint)
        tvHint.text = "注：整数，不超过样方长${areaLength}m，宽${areaWidth}m"
        findViewById<View>(R.id.tvBack)?.clickWithTrigger {
            dismiss()
        }
        // The fields are checked in order, length first, so at most one toast appears per tap.
        findViewById<View>(R.id.tvOk)?.clickWithTrigger {
            val lengthStr = lengthInput?.value.orEmpty()
            if (TextUtils.isEmpty(lengthStr)) {
                ToastUtils.showShort("请输入样方长")
                return@clickWithTrigger
            }
            val widthStr = widthInput?.value.orEmpty()
            if (TextUtils.isEmpty(widthStr)) {
                ToastUtils.showShort("请输入样方宽")
                return@clickWithTrigger
            }
            // This is reached only when both strings are non-empty. The callback runs before
            // dismiss, so the caller receives the values while the popup is still attached.
            callback.invoke(lengthStr.toInt(), widthStr.toInt())
            dismiss()
        }
    }
}
