/*
 * Shows a form for naming, classifying, tagging and attaching pictures to a point, line or polygon
 * marker whose coordinates arrive as arguments, then saves it. Arguments and any existing layer or
 * pending marker fill the fields once the views are built. The type picker is filled lazily: a
 * click asks the view model for the layer tree, and its reply rebuilds three parallel option lists
 * and opens the wheel at the current type. Saving builds an UploadMarkerBean with longitude-first
 * geometry. It is either handed back to the calling activity or submitted, and a successful submit
 * closes the activity.
 */
package com.dravivia.module_map.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.adapter.PictureAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.data.bean.LayerData
import com.elranix.lib_base.data.bean.MapLayerBean
import com.elranix.lib_base.data.bean.MapLayerTreeBean
import com.elranix.lib_base.data.bean.PictureBean
import com.elranix.lib_base.data.bean.UploadMarkerBean
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.widget.FlowLayoutManager
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_map.R
import com.dravivia.module_map.adapter.MarkerPictureAdapter
import com.dravivia.module_map.adapter.MarkerTagAdapter
import com.dravivia.module_map.databinding.MapFragmentMarkerInfoBinding
import com.dravivia.module_map.util.GeoPointConverter
import com.dravivia.module_map.viewmodel.AddMarkerViewModel
import com.google.gson.Gson
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.youth.banner.util.BannerUtils
import app.ui.list.LineDividerDecoration
import entity.ItemEntity
import entity.ItemSpacing
import entity.MediaInfo
import entity.MediaItemEntity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import org.osmdroid.util.GeoPoint
import com.bigkoo.pickerview.view.OptionsPickerView
import app.prefs.MapSettings
import kotlin.random.Random

@Route(path = "/map/MarkerInfoFragment")
class MarkerInfoFragment : BaseBindingFragment<MapFragmentMarkerInfoBinding, AddMarkerViewModel>() {

    /**
     * Built in initView, so any code that shows, dismisses or fills it must run after initView.
     */
    lateinit var pvOptions: OptionsPickerView<MapLayerTreeBean>

    /**
     * Geometry kind as used throughout: 1 is a point, 2 a line and 3 a polygon; other values load
     * no tree and add no geometry on save.
     */
    var markerType = 0

    var mapLayer: MapLayerBean? = null
    var uploadMarker: UploadMarkerBean? = null

    lateinit var imgAdapter: MarkerPictureAdapter

    /**
     * Parallel lists for the three picker wheels: levelTwo[i] holds the children of levelOne[i],
     * and levelThree[i][j] holds the children of levelTwo[i][j].
     */
    val levelOne: ArrayList<MapLayerTreeBean> = arrayListOf()
    val levelTwo: ArrayList<List<MapLayerTreeBean>> = arrayListOf()
    val levelThree: ArrayList<List<List<MapLayerTreeBean>>> = arrayListOf()

    var geoPoints: ArrayList<GeoPoint> = arrayListOf()
    /**
     * Key of the chosen type; an empty value makes saveMarker refuse to save.
     */
    var selectedType: String = ""

    private val tagAdapter: MarkerTagAdapter by lazy {
        MarkerTagAdapter()
    }

    override fun initArguments() {
        super.initArguments()
        // marker_list and marker_new hold MmkvStore keys, not the JSON itself, so the stored
        // strings are read and then parsed.
        arguments?.let { argument ->
            markerType = argument.getInt("marker_type")
            val markerList = argument.getString("marker_list")
            if (markerList != null) {
                val type = object : com.google.gson.reflect.TypeToken<ArrayList<GeoPoint>>() {}.type
                geoPoints = Gson().fromJson(MmkvStore.getString(markerList), type)
            }
            mapLayer = MapSettings.getCurrentLayer()

            val bean = argument.getString("marker_new")
            if (bean != null) {
                uploadMarker = UploadMarkerBean.fromJson(MmkvStore.getString(bean))
            }
        }
    }

    /**
     * Fired by the picker's confirm button through returnData, with the indices of the three
     * wheels.
     */
    private val onOptionsSelect = OnOptionsSelectListener { options1, options2, options3, _ ->
        val option1 = levelOne[options1]
        val option2 = levelTwo[options1][options2]
        // A second-level item without children leaves the third wheel empty, so option3 is null
        // and the text has only two parts.
        val option3 = if (levelThree[options1][options2].isEmpty()) null else levelThree[options1][options2][options3]

        val typeText = option1.value + " / " + option2.value + (if (option3 != null) " / " + option3.value else "")
        binding.type.text = typeText

        // The deepest chosen key wins, falling back a level when blank: with keys "a", "b" and ""
        // the type becomes "b", and with "a", "" and "" it becomes "a".
        val rawCode = option3?.key ?: option2.key
        selectedType = rawCode.ifBlank { option1.key }
    }

    // 分类名称从第二项开始以 " / " 拼接
    private fun List<String>?.joinClassify(): String {
        val sb = java.lang.StringBuffer()
        if (this != null) {
            for (i in 1 until this.size) {
                sb.append(this[i])
                if (i < this.size - 1) {
                    sb.append(" / ")
                }
            }
        }
        return sb.toString()
    }

    private fun bindClicks() {
        binding.llType.clickWithTrigger {
            // The tree is fetched only once; its arrival in observeData shows the picker, and
            // later clicks reuse the filled lists.
            if (levelOne.isEmpty()) {
                when (markerType) {
                    1 -> {
                        viewModel.loadLayerTrees("Point")
                    }

                    2 -> {
                        viewModel.loadLayerTrees("LineString")
                    }

                    3 -> {
                        viewModel.loadLayerTrees("Polygon")
                    }
                }
            } else {
                pvOptions.show()
            }
        }

        binding.addTag.clickWithTrigger {
            // Only a non-blank trimmed input is added, and the field is cleared afterwards;
            // duplicates are not checked here.
            val inputText = binding.etInputTag.text.toString().trim()

            if (inputText.isNotEmpty()) {
                tagAdapter.addData(inputText)
                binding.etInputTag.setText("")
            } else {
                ToastUtils.showLong("文本不能为空")
            }
        }

        binding.save.clickWithTrigger {
            saveMarker()
        }

        binding.back.clickWithTrigger {
            popBack()
        }
    }

    /**
     * Both branches run when both sources exist, so uploadMarker's values overwrite mapLayer's.
     * Either branch also replaces the random default name set in initView.
     */
    private fun fillFields() {
        mapLayer?.let {
            binding.etName.setText(it.name)
            binding.type.text = it.classify.joinClassify()
            binding.etRemark.setText(it.remark)
            binding.openSwitch.isChecked = it.is_open == 1
            selectedType = it.type!!
            loadTags(it.tag)
            it.pictures?.forEach {
                // A url beginning with "http" is kept as a remote picture (media type 2); anything
                // else is treated as a local path (media type 1).
                val type = if (it.url.startsWith("http")) 2 else 1
                val remote = if (it.url.startsWith("http")) it.url else null
                val local = if (it.url.startsWith("http")) null else it.url
                // Inserting at itemCount - 1 places each picture before the trailing add button
                // seeded in initView.
                imgAdapter.addData(
                    (imgAdapter.itemCount - 1).coerceAtLeast(0), ItemEntity(
                        0, MediaInfo(
                            type, R.mipmap.pic_btn_photograph, local, remote
                        ), ItemSpacing(BannerUtils.dp2px(4f))
                    )
                )
            }
        }

        uploadMarker?.let {
            binding.etName.setText(it.name)
            binding.type.text = it.classify.joinClassify()
            binding.etRemark.setText(it.remark)
            binding.openSwitch.isChecked = it.is_open?.toInt() == 1
            selectedType = it.type!!
            loadTags(it.tag)

            // The marker's stored geometry is converted back to points for markerType and appended
            // to any points already read from the arguments.
            geoPoints.addAll(GeoPointConverter.toGeoPoints(it.json_data!!, markerType))
        }
    }

    // 从相册选择图片
    private fun pickImages() {
        // Each picked image becomes a local entry (media type 1), inserted before the add button;
        // cancelling adds nothing.
        PictureHelper.selectMediaForFragment(this, SelectMimeType.ofImage(), resultCallback = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                result.forEach { media ->
                    imgAdapter.addData(
                        (imgAdapter.itemCount - 1).coerceAtLeast(0), ItemEntity(
                            0,
                            MediaInfo(
                                1,
                                0,
                                media.realPath,
                                null
                            ),
                            ItemSpacing(BannerUtils.dp2px(4f))
                        )
                    )
                }
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * Collects the form into a bean and either returns it to the caller (pending marker) or
     * submits it through the view model.
     */
    private fun saveMarker() {
        val bean = UploadMarkerBean().apply {
            name = binding.etName.text.toString().trim()

            // The return inside apply is a non-local return, so it leaves saveMarker and nothing
            // below runs.
            if (name.isNullOrEmpty()) {
                ToastUtils.showLong("名称不能为空")
                return
            }

            if (selectedType.isNotEmpty()) {
                type = selectedType
                remark = binding.etRemark.text.toString()
                is_open = if (binding.openSwitch.isChecked) "1" else "0"

                val tag = binding.etInputTag.text.toString()
                // Text still in the tag field is saved as a tag too, unless the same string is
                // already in the list.
                if (tag.isNotEmpty() && !tagAdapter.data.contains(tag)) {
                    tagAdapter.addData(tag)
                }
                this.tag.addAll(tagAdapter.data)

                json_data = LayerData()
            } else {
                ToastUtils.showLong("请先选择类型")
                return
            }
        }

        // 序列化geoPoints
        // GeoPoint(纬度,经度) 的第二个参数在序列化时第一个字段是longitude
        var feature: LayerData.Feature? = null
        // An existing layer's id is kept so the save refers to it; with no layer the id stays
        // null.
        bean.id = mapLayer?.id
        when (markerType) {
            1 -> {
                bean.classify.add("点")
                val coordinates: MutableList<Any> = arrayListOf<Any>()
                // Point coordinates are a flat [longitude, latitude] pair taken from the first
                // point only.
                coordinates.add(geoPoints.first().longitude)
                coordinates.add((geoPoints.first().latitude))
                feature = LayerData.Feature(
                    geometry = LayerData.Feature.Geometry(
                        coordinates = coordinates,
                        type = "Point"
                    )
                )
            }

            2 -> {
                bean.classify.add("线")
                // A line is a list of [longitude, latitude] pairs in drawing order, e.g. [[lng1,
                // lat1], [lng2, lat2]].
                val coordinates: MutableList<Any> = arrayListOf<Any>()
                geoPoints.forEach {
                    val lngLat: MutableList<Any?> = arrayListOf<Any?>()
                    lngLat.add(it.longitude)
                    lngLat.add(it.latitude)
                    coordinates.add(lngLat)
                }
                feature = LayerData.Feature(
                    geometry = LayerData.Feature.Geometry(
                        coordinates = coordinates, type = "LineString"
                    )
                )
            }

            3 -> {
                bean.classify.add("面")
                val coordinatesFirstLevel = arrayListOf<MutableList<Any?>>()
                geoPoints.forEach {
                    val lngLat = arrayListOf<Any?>()
                    lngLat.add(it.longitude)
                    lngLat.add(it.latitude)
                    coordinatesFirstLevel.add(lngLat)
                }

                // A polygon gets one extra nesting level, a list holding a single ring, in GeoJSON
                // style: [[[lng1, lat1], ...]].
                val coordinatesSecondLevel = listOf(coordinatesFirstLevel)
                feature = LayerData.Feature(
                    geometry = LayerData.Feature.Geometry(
                        coordinates = coordinatesSecondLevel,
                        type = "Polygon"
                    )
                )

            }
        }

        // The picker text follows the geometry label, so "Road / Main" on a line gives classify
        // ["线", "Road", "Main"], the shape joinClassify reads back.
        bean.classify.addAll(binding.type.text.trim().split(" / "))
        bean.json_data?.let { data ->
            feature?.let {
                data.features?.add(it)
            }
        }

        // The add button has media type 0 and is skipped, so a form with no pictures saves an
        // empty list.
        val pics = imgAdapter.data as MutableList<MediaItemEntity>
        if (pics.isNotEmpty()) {
            val pictures = ArrayList<PictureBean>()
            pics.forEach {
                if (it.mediaInfo.mediaType != 0) {
                    val local = it.mediaInfo.path.toString()
                    val pbean = PictureBean(name = FileUtils.getFileName(local), url = local)
                    pictures.add(pbean)
                }
            }
            bean.pictures = pictures
        }

        // A pending marker from marker_new is not submitted here; the bean goes back to the
        // activity under "bean" and the fragment pops.
        if (uploadMarker != null) {
            activity?.apply {
                val bundle = Intent()
                bundle.putExtra("bean", bean)
                setResult(Activity.RESULT_OK, bundle)
            }
            popBack()
        } else {
            viewModel.submit(bean, mapLayer)
        }
    }

    /**
     * Tags are appended as given, without removing duplicates.
     */
    private fun loadTags(tags: List<String>) {
        if (tags.isNotEmpty()) {
            tags.forEach {
                tagAdapter.addData(it)
            }
        }
    }

    /**
     * Order matters: the picker and tag list exist before clicks are bound, and imgAdapter is
     * seeded with its add button before fillFields inserts pictures in front of it.
     */
    override fun initView() {
        setFragmentTitle("标记信息")
        // The custom layout's own buttons replace the default ones: cancel only dismisses, while
        // confirm passes the wheel positions to onOptionsSelect first.
        pvOptions = OptionsPickerBuilder(activity, onOptionsSelect).setLayoutRes(R.layout.map_marker_type_picker, object : CustomListener {
            override fun customLayout(v: View?) {
                v?.findViewById<View>(R.id.tvCancel)?.clickWithTrigger {
                    pvOptions.dismiss()
                }
                v?.findViewById<View>(R.id.tvConfirmText)?.clickWithTrigger {
                    pvOptions.returnData()
                    pvOptions.dismiss()
                }
            }
        }).setLineSpacingMultiplier(2.3f).setItemVisibleCount(6).build()

        tagAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.removeAt(position)
        }

        binding.rvTag.adapter = tagAdapter
        binding.rvTag.layoutManager = FlowLayoutManager()

        bindClicks()

        // 生成随机名称
        val random = Random(System.currentTimeMillis())
        // Default name with a six-digit number from 100000 to 999998, since the upper bound of
        // nextInt is exclusive.
        binding.etName.setText(getString(R.string.new_mark_def_name, random.nextInt(100000, 999999)))

        imgAdapter = MarkerPictureAdapter()
        imgAdapter.setListener(object : PictureAdapter.PictureAdapterListener {
            override fun onAddClick(adapter: PictureAdapter, view: View, position: Int) {
                LogUtils.i("加载更多相片")
                pickImages()
            }

            override fun onItemClick(adapter: PictureAdapter, view: View, position: Int) {
                LogUtils.i("图片被点击")
            }
        })

        // Child clicks delete that picture from the grid.
        imgAdapter.setOnItemChildClickListener { _, _, position ->
            LogUtils.i("删除")
            imgAdapter.removeAt(position)
        }

        // Seeds the add button (media type 0), which stays last because every later insert goes at
        // itemCount - 1.
        imgAdapter.addData(
            ItemEntity(
                1, MediaInfo(
                    0, R.mipmap.pic_btn_photograph, null, null
                ), ItemSpacing(BannerUtils.dp2px(4f))
            )
        )

        binding.rvImg.apply {
            adapter = imgAdapter
            addItemDecoration(
                GridSpaceItemDecoration(
                    spanCount = 4,
                    horizontalSpace = LineDividerDecoration.dpToPx(context, 8f),
                    verticalSpace = LineDividerDecoration.dpToPx(context, 8f)
                )
            )
            layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        }

        fillFields()
    }

    override fun observeData() {
        // Rebuilds the three lists from scratch on every tree reply, so repeated loads do not
        // stack up entries.
        viewModel.markerEvents.treeBus.observe(this) {
            levelOne.clear()
            levelTwo.clear()
            levelThree.clear()
            levelOne.addAll(it)
            it.forEach {
                val options2Items: ArrayList<MapLayerTreeBean> = ArrayList()
                val options3Items: ArrayList<List<MapLayerTreeBean>> = ArrayList()
                it.children.forEach { options2 ->
                    val options3: ArrayList<MapLayerTreeBean> = ArrayList()
                    options2Items.add(options2)
                    options2.children.forEach { child ->
                        options3.add(child)
                    }
                    options3Items.add(options3)
                }

                levelTwo.add(options2Items)
                levelThree.add(options3Items)
            }

            // 设置数据源
            pvOptions.setPicker(levelOne, levelTwo, levelThree)

            // 根据已存在数据来定位相应位置
            val first = binding.type.text.split("/").firstOrNull()?.trim()
            val second = binding.type.text.split("/").getOrNull(1)?.trim()
            val third = binding.type.text.split("/").getOrNull(2)?.trim()

            if (!first.isNullOrEmpty()) {
                val index1 = levelOne.indexOfFirst {
                    it.value == first
                }
                pvOptions.setSelectOptions(index1)
                // A deeper level is looked up only when the level above it was found, so missing
                // names never index the nested lists.
                second?.takeIf { index1 >= 0 }?.let { value2 ->
                    val index2 = levelTwo[index1].indexOfFirst {
                        it.value == value2
                    }
                    pvOptions.setSelectOptions(index1, index2)
                    third?.takeIf { index2 >= 0 }?.let { value3 ->
                        val index3 = levelThree[index1][index2].indexOfFirst {
                            it.value == value3
                        }
                        pvOptions.setSelectOptions(index1, index2, index3)
                    }
                }
            }
            pvOptions.show()
        }

        // 2.保存成功
        viewModel.markerEvents.voidBus.observe(this) {
            LiveBusCenter.postMarkerChangedEvent("")

            activity?.apply {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
    }
}
