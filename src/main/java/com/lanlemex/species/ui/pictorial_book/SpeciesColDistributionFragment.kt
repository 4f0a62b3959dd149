/*
 * Shows where a species occurs according to one data source, as a grouped list or as map markers.
 * initParam reads the collection and species ids, and initData wires the views and requests the
 * data-source list. When the distribution list arrives, it is grouped by source id into rangeMap.
 * The source matching the collection id is then selected, and a map load starts for the current
 * mode. The data-source popup and the four mode buttons change collectionId or mode and call
 * loadDistribution; the map is redrawn when rangeMapList emits. The initial selection runs only if
 * relList is already filled when rangeList emits.
 */
package com.lanlemex.species.ui.pictorial_book

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.SpeciesColRangeBean
import com.elranix.lib_base.data.bean.SpeciesColRel
import com.elranix.lib_base.extension.clickWithTrigger
import com.lanlemex.species.adapter.pictorial_book.SpeciesColDistributionAdapter
import com.lanlemex.species.viewmodel.SpeciesColViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.InfoSpeciesColDetailDistributionBinding
import com.lxj.xpopup.XPopup

class SpeciesColDistributionFragment : BaseFragment<InfoSpeciesColDetailDistributionBinding,SpeciesColViewModel>(){
    private val adapter: SpeciesColDistributionAdapter by lazy { SpeciesColDistributionAdapter() }
    /**
     * Position in relList of the chosen source; it starts at 0 and is replaced by the last entry
     * whose collectionId equals collectId.
     */
    private var selectedIndex: Int = 0  //选择数据来源 默认选择第一条
    private var collectId: String? = null   //当前谱集id
    /**
     * Key into rangeMap and first argument of loadRangeMaps; it is empty when no source is known.
     */
    private var collectionId = ""  //选择的数据来源id
    private var speciesId: String? = null   //物种id
    private var mapVisible: Boolean = false //列表、地图模式切换flag
    private var rangeList: ArrayList<SpeciesColRangeBean> = ArrayList()
    private var relList: ArrayList<SpeciesColRel> = arrayListOf()
    /**
     * Ranges grouped by source id; each rangeList emission appends to these lists rather than
     * replacing them.
     */
    private var rangeMap: HashMap<String,ArrayList<SpeciesColRangeBean>> = hashMapOf()
    /**
     * Values 1 to 4 match tvMode1 to tvMode4 and are sent as the distribution type to
     * loadRangeMaps.
     */
    private var mode: Int = 1   //分布类型

    override fun initParam() {
        super.initParam()
        // With no arguments both ids stay null, and later requests send them as empty strings.
        arguments?.let {
            collectId = it.getString("collect_id")
            speciesId = it.getString("species_id")
        }
    }

    override fun initData() {
        super.initData()
        binding.rv.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SpeciesColDistributionFragment.adapter
            setEmptyView(binding.emptyView.flEmpty)
        }

        binding.tvSwitch?.clickWithTrigger{toggleMapMode()}  // 切换
        binding.ivSwitchIcon?.clickWithTrigger{toggleMapMode()}

        binding.commonMap?.initSimple()

        // Tapping the mode that is already active does nothing, so no request is repeated.
        binding.tvMode1.clickWithTrigger{if (mode != 1){mode = 1;updateModeButtons()}}   // 模式点击
        binding.tvMode2.clickWithTrigger{if (mode != 2){mode = 2;updateModeButtons()}}
        binding.tvMode3.clickWithTrigger{if (mode != 3){mode = 3;updateModeButtons()}}
        binding.tvMode4.clickWithTrigger{if (mode != 4){mode = 4;updateModeButtons()}}

        binding.tvDataSource?.clickWithTrigger{
            // The popup opens only once the source list has loaded.
            if (relList.isEmpty()){
                showToast(getString(R.string.no_data))
            }else{
                val sdf = ArrayList<SingleOpPopup.SingleOpBean<SpeciesColRel>>().apply {  relList.forEach {add(SingleOpPopup.SingleOpBean(it.collectionName ?: "",it))} }
                XPopup.Builder(requireContext()).dismissOnTouchOutside(true).enableDrag(false).autoFocusEditText(false).asCustom(
                    SingleOpPopup(requireContext(),cancelCallback = {},confirmCallback = { pos, _ -> if (pos != selectedIndex){
                        selectRel(pos)
                        showLoading()
                        updateAdapterList()
                        loadDistribution()
                    }},backCallback = { _, _ ->},initialSelectIndex = selectedIndex, title = "数据来源",datas = sdf)
                ).show()
            }
        }   //数据来源

        viewModel.loadRels(collectId?:"",speciesId?:"") //数据来源列表接口
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.relList.observe(this) { it ->
                relList.clear()
                it?.let { arr->
                    relList.addAll(arr)
                }
        }   //数据来源 接口请求结果

        viewModel.rangeList.observe(this) {
            dismissLoading()
            binding.llTop.setVisibility(if(it.isNullOrEmpty()) View.GONE else View.VISIBLE) //列表为空时隐藏顶部布局
            it?.forEach { bean ->
                val id = bean.collectionId?:""
                val arr = if (rangeMap.containsKey(id)){
                    rangeMap[id]
                }else{ arrayListOf()}
                arr!!.add(bean)
                rangeMap[id] = arr
            }//根据collectionId 分组 rangeMap属性使用
            if (relList.isNotEmpty()){
                // For example, with source ids a, b, c and collectId b, selectedIndex becomes 1;
                // if nothing matches, the previous index is kept.
                relList.forEachIndexed { index, relBean ->
                    run {
                        //使用collectId匹配数据来源列表数据
                        if (relBean.collectionId == collectId) {
                            selectedIndex = index//获取数据来源 需要搜索的id 的位置
                        }
                    }
                }
                collectionId = relList[selectedIndex].collectionId?:"" //当前选择的数据来源id
                selectRel(selectedIndex)
                updateAdapterList()
                // No spinner is shown here because this is the initial load, and loading was just
                // dismissed above.
                updateModeButtons(false) //模式点击处理函数
            }
        }

        viewModel.rangePage.observe(this) {
            dismissLoading()
            // A paged result replaces the whole adapter list with its dataList.
            adapter.setList(it?.dataList)
        }

        viewModel.rangeMapList.observe(this) {
            dismissLoading()
            // With no map data, old markers are removed and the map falls back to the country-wide
            // view.
            if (it.isNullOrEmpty()) {
                binding.commonMap?.clearAllMarkers()
                binding.commonMap.zoomToChina()
            } else {
                binding.commonMap?.clearAllMarkers()
                binding.commonMap?.showSpeciesColRangeMap(it)
            }
        }
    }
    private fun selectRel(pos:Int){
        selectedIndex = pos
        // getOrNull makes an out-of-range position yield empty text and an empty source id.
        binding.tvDataSource?.text = relList.getOrNull(pos)?.collectionName?:""
        collectionId = relList.getOrNull(pos)?.collectionId?:""
    }   //数据来源选择处理

    private fun loadDistribution(){ //分布类型
        viewModel.loadRangeMaps(collectionId,speciesId?:"",mode)
    }
    private fun updateAdapterList(){
        // A source id with no grouped ranges passes null to setList.
        adapter.setList(rangeMap[collectionId])
    }  //数据来源切换 刷新rv
    private fun updateModeButtons(needLoading:Boolean=true) {
        if (needLoading)  showLoading()
        // Markers from the previous mode are removed before the new request, so they are not shown
        // while it loads.
        binding.commonMap?.clearAllMarkers() //移除所有地图标签
        loadDistribution() //重新请求地图数据

        // The two end buttons use rounded drawables and the middle two use plain colours; only the
        // button matching mode gets green with white text.
        binding.tvMode1.setBackgroundResource(if (mode == 1) R.drawable.shape_fill_green_left_r4 else R.drawable.shape_fill_white_left_r4)
        binding.tvMode1.setTextColor(ColorUtils.getColor(if (mode == 1) R.color.white else R.color.text_second_color))
        binding.tvMode2.setBackgroundColor(ColorUtils.getColor(if (mode == 2) R.color.app_main_green else R.color.white))
        binding.tvMode2.setTextColor(ColorUtils.getColor(if (mode == 2) R.color.white else R.color.text_second_color))
        binding.tvMode3.setBackgroundColor(ColorUtils.getColor(if (mode == 3) R.color.app_main_green else R.color.white))
        binding.tvMode3.setTextColor(ColorUtils.getColor(if (mode == 3) R.color.white else R.color.text_second_color))
        binding.tvMode4.setBackgroundResource(if (mode == 4) R.drawable.shape_fill_green_right_r4 else R.drawable.shape_fill_white_right_r4)
        binding.tvMode4.setTextColor(ColorUtils.getColor(if (mode == 4) R.color.white else R.color.text_second_color))

    } //模式点击处理函数
    private fun toggleMapMode(){
        if (!mapVisible) {
            // Map mode can be entered only while the list has items; returning to the list is
            // always allowed.
            if (adapter.itemCount == 0) {
                showToast(getString(R.string.no_data))
                return
            }
            binding.ivSwitchIcon.setImageResource(R.mipmap.icon_listmode_black)
            mapVisible = true
            binding.flMap.visibility = View.VISIBLE
            binding.clRv.visibility = View.GONE

        } else {
            binding.ivSwitchIcon.setImageResource(R.mipmap.icon_mapmode_black)
            mapVisible = false
            binding.clRv.visibility = View.VISIBLE
            binding.flMap.visibility = View.GONE
        }

    }  //列表、地图模式切换

    override fun onStart() {
        super.onStart()

    }
    override fun onStop() {
        super.onStop()

    }
    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun useBaseLayout(): Boolean = false



}
