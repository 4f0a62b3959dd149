/*
 * Lets the user pick a layer type of up to three levels from a picker fed by the view model, then
 * returns the chosen label and key to the calling activity. Tapping the type field asks the view
 * model for layer trees of the geometry that matches layerType. The observer flattens the tree it
 * receives into three parallel lists, loads them into the picker and shows it. The selection
 * listener writes the joined label into tvType and stores selectedKey, and save sends both back.
 * pickerView is lateinit, so it must be built in initView before the first tree arrives.
 */
package com.dravivia.module_map.ui.fragment

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.MapLayerTreeBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.module_map.databinding.MapFragmentKmlTypeSettingBinding
import com.dravivia.module_map.viewmodel.AddMarkerViewModel
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

@Route(path = "/map/KmlSettingTypeFragment")
class KmlSettingTypeFragment : BaseFragment<MapFragmentKmlTypeSettingBinding, AddMarkerViewModel>() {

    /**
     * Stays null until the picker reports a selection, and is sent as the "type" extra of the
     * result.
     */
    private var selectedKey: String? = null
    /**
     * Read from the "type" argument: 1, 2 and 3 choose Point, LineString and Polygon trees, and
     * any other value makes a tap on the type field do nothing.
     */
    var layerType = 0
        private set
    private lateinit var pickerView: OptionsPickerView<MapLayerTreeBean>

    /**
     * The three lists are indexed by picker position: secondLevel[i] holds the children of
     * firstLevel[i], and thirdLevel[i][j] holds the children of secondLevel[i][j].
     */
    private val firstLevel: ArrayList<MapLayerTreeBean> = ArrayList()
    private val secondLevel: ArrayList<List<MapLayerTreeBean>> = ArrayList()
    private val thirdLevel: ArrayList<List<List<MapLayerTreeBean>>> = ArrayList()

    override fun initView() {
        setFragmentTitle("设置类型")
        bindClicks()
        pickerView = OptionsPickerBuilder(activity, optionsListener )
            .setContentTextSize(20)
            .build()
    }

    override fun initArguments() {
        super.initArguments()
        layerType = arguments?.getInt("type") as Int
    }

    override fun initAdapter() {
        viewModel.markerEvents.treeBus.observe(this) {
            // The lists are cleared so that a repeated load replaces the entries instead of
            // appending, which keeps the indices of the three levels aligned.
            firstLevel.clear()
            secondLevel.clear()
            thirdLevel.clear()
            firstLevel.addAll(it)
            for (bean in it) {
                val secondList = ArrayList<MapLayerTreeBean>()
                val thirdList = ArrayList<List<MapLayerTreeBean>>()
                for (childBean in bean.children) {
                    val thirdChildList = ArrayList<MapLayerTreeBean>()
                    secondList.add(childBean)
                    for (subChildBean in childBean.children) {
                        thirdChildList.add(subChildBean)
                    }
                    // An empty list is still added for a child without children, so
                    // thirdLevel[i][j] exists for every secondLevel[i][j], and the selection
                    // listener relies on that.
                    thirdList.add(thirdChildList)
                }
                secondLevel.add(secondList)
                thirdLevel.add(thirdList)
            }
            pickerView.setPicker(firstLevel, secondLevel, thirdLevel)
            pickerView.show()
        }
    }

    private fun bindClicks() {
        binding.tvType.clickWithTrigger {
            when (layerType) {
                1 -> viewModel.loadLayerTrees("Point")
                2 -> viewModel.loadLayerTrees("LineString")
                3 -> viewModel.loadLayerTrees("Polygon")
            }
        }
        binding.tvSave.clickWithTrigger {
            val defaultName = binding.tvType.text
            // A type that was never picked leaves the label empty, so saving is refused with a
            // toast.
            if (defaultName.isEmpty()) {
                ToastUtils.showLong("类型不能为空")
                return@clickWithTrigger
            }
            val activity = activity
            // The result is set only while the fragment is attached to an activity, but back()
            // runs either way.
            if (activity != null) {
                val intent = Intent()
                intent.putExtra("key", binding.tvType.text.toString())
                intent.putExtra("type", selectedKey)
                activity.setResult(Activity.RESULT_OK, intent)
            }
            back()
        }
        binding.tvBack.clickWithTrigger {
            back()
        }
    }

    /**
     * Builds the label from the chosen levels, for example "A / B" or "A / B / C". The key comes
     * from the deepest chosen level, and a blank key falls back to the first level: with C.key
     * blank the result is A.key, skipping B.
     */
    private val optionsListener =  OnOptionsSelectListener { options1: Int, option2: Int, options3: Int, _ ->
        val firstBean = firstLevel[options1]
        val secondBean = secondLevel[options1][option2]
        // The third level is null when the chosen second entry has no children, and options3 is
        // then ignored.
        val thirdBean = if (thirdLevel[options1][option2].isEmpty()) null else thirdLevel[options1][option2][options3]
        val type = StringBuilder(firstBean.value)
            .append(" / ").append(secondBean.value)
        if (thirdBean != null) {
            type.append(" / ").append(thirdBean.value)
        }
        binding.tvType.text = type.toString()
        val key = thirdBean?.key ?: secondBean.key
        selectedKey = if (key.isBlank()) firstBean.key else key
    }
}
