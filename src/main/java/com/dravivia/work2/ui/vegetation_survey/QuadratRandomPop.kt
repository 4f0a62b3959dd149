/*
 * Attached popup that lists three random-sampling fractions and reports the one picked. init fills
 * a RecyclerView with RandomCount items, each pairing a label with its fraction, and
 * RandomCountAdapter draws each row. Tapping a row closes the popup and passes that row's fraction
 * to callback as a Double.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.module_work2.R
import com.lxj.xpopup.core.AttachPopupView

class QuadratRandomPop(context: Context,
                       var callback: (value: Double) -> Unit) :
    AttachPopupView(context) {

    /**
     * The list is found in init and kept here. The class reads it nowhere else.
     */
    private var recyclerView: RecyclerView? = null

    override fun getImplLayoutId(): Int =
        R.layout.work2_vege_survey_quadrat_count_random_pop

    override fun init() {
        super.init()
        recyclerView = findViewById(R.id.rv)
        recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            val itemAdapter = RandomCountAdapter()
            val randomList = mutableListOf<RandomCount>().apply {
                // The value is computed with a Double numerator, so 1.0 / 3 gives about 0.333,
                // whereas integer 1 / 3 would give 0.
                add(RandomCount("随机1/2", 1.0 / 2))
                add(RandomCount("随机1/3", 1.0 / 3))
                add(RandomCount("随机1/4", 1.0 / 4))
            }
            adapter = itemAdapter
            itemAdapter.run {
                this.setList(randomList)
                // Position indexes the adapter's current data, so it follows the order the items
                // were added: 0 is one half, 2 is one quarter.
                setOnItemClickListener { _, view, position ->
                    this@QuadratRandomPop.dismiss()
                    callback.invoke(this.data[position].threshold)
                }
            }
        }
    }

    /**
     * Pairs the label shown in a row with the fraction handed to callback when that row is picked.
     */
    data class RandomCount(
        val text: String,
        val threshold: Double,
    )

    class RandomCountAdapter : BaseQuickAdapter<RandomCount, BaseViewHolder>(R.layout.base_item_center) {
        override fun convert(holder: BaseViewHolder, item: RandomCount) {
            // The row's layout params are changed and then assigned back so the view applies the
            // fixed 32 dp height, converted to pixels for the device.
            val layoutParams = holder.itemView.layoutParams
            layoutParams.height = SizeUtils.dp2px(32F)
            holder.itemView.layoutParams = layoutParams
            holder.setText(R.id.tvTitle, item.text)
                .setTextColor(R.id.tvTitle, ColorUtils.getColor(R.color.text_second_color))
        }
    }

}
