/*
 * Shows one species record: its names, taxonomy ranks, synonym lists, threaten and protection
 * grades, and a swipeable image banner with a credit line for each image. The host pushes data in
 * through setSpeciesData and setMediaItems. These store it in fields and bind it at once only when
 * the fragment already has a context. initView binds whatever is already stored, so data pushed
 * before the view exists appears once it is built. bindMediaBanner builds the banner over
 * mediaList and attaches BannerPageChangeListener, which reads the same list to update the counter
 * and credits through bindMediaInfo.
 */
package com.lanlemex.species.ui.pictorial_book

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import app.config.MediaTypes

import com.elranix.lib_base.adapter.ImageBannerAdapter as BaseImageBannerAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.SpeciesColDetailBean
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.GlideUtil
import com.lanlemex.species.adapter.pictorial_book.SynonymsAdapter
import com.lanlemex.species.adapter.pictorial_book.ThreatenGradeAdapter
import com.dravivia.species.databinding.InfoSpeciesColDetailBaseBinding
import com.youth.banner.listener.OnPageChangeListener

class SpeciesColDetailFragment : BaseFragment<InfoSpeciesColDetailBaseBinding, CommonViewModel>() {

    /**
     * Declared inner so onBindView can call the fragment's requireContext() when loading each
     * image.
     */
    inner class ImageBannerAdapter constructor(context: Context, list: ArrayList<SpeciesColDetailBean.SpeciesColMedia>) :
            BaseImageBannerAdapter<SpeciesColDetailBean.SpeciesColMedia>(context, list) {

        override fun onBindView(
            holder: BaseImageBannerAdapter.BannerImageHolder2,
            data: SpeciesColDetailBean.SpeciesColMedia,
            position: Int,
            size: Int
        ) {
            // A media item with a null url is loaded with an empty string rather than skipped, so
            // the holder's loading view is still passed to the loader.
            GlideUtil.loadImage(
                requireContext(),
                data.url ?: "",
                intoView = holder.imageView,
                loadingView = holder.loadView
            )

        }
    }


    /**
     * Reads the fragment's private mediaList and bindMediaInfo, so it must index the same list the
     * banner adapter was built from.
     */
    class BannerPageChangeListener constructor(
            private val binding: InfoSpeciesColDetailBaseBinding,
            private val fragment: SpeciesColDetailFragment
    ) : OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // The banner position is zero-based and the counter is one-based: selecting position 2
            // of 5 images shows "3/5".
            binding.tvImageCount?.text = "${position + 1}/${fragment.mediaList.size}"
            val media: SpeciesColDetailBean.SpeciesColMedia = fragment.mediaList[position]
            fragment.bindMediaInfo(media)
        }
    }

    /**
     * Null until setSpeciesData runs; bindSpeciesDetail does nothing while it is null.
     */
    private var speciesDetail: SpeciesColDetailBean? = null
    private var collectionId: String? = null
    private var collectionName: String? = null
    /**
     * Holds only image-type media, refilled by setMediaItems; positions here line up with banner
     * pages.
     */
    private var mediaList = ArrayList<SpeciesColDetailBean.SpeciesColMedia>()
    private val threatenGradeAdapter by lazy {
        ThreatenGradeAdapter()
    }
    private val protectionGradeAdapter by lazy {
        ThreatenGradeAdapter()
    }
    private val commonNameAdapter by lazy {
        SynonymsAdapter()
    }
    private val localNameAdapter by lazy {
        SynonymsAdapter()
    }
    private val errorNameAdapter by lazy {
        SynonymsAdapter()
    }
    private val otherNameAdapter by lazy {
        SynonymsAdapter()
    }

    /**
     * Stores the record and collection info first, so initView can bind them later if the fragment
     * has no context yet.
     */
    fun setSpeciesData(item: SpeciesColDetailBean, collectionId: String, collectionName: String) {
        this.speciesDetail = item
        this.collectionId = collectionId
        this.collectionName = collectionName
        // 如果页面已经加载完成，立即刷新数据
        if (context != null) {
            bindSpeciesDetail()
        }
    }

    /**
     * Clears before refilling, so each call replaces the previous set. Items whose type is not
     * MediaTypes.imageType are dropped; if none remain, bindMediaBanner leaves the banner
     * untouched.
     */
    fun setMediaItems(items: List<SpeciesColDetailBean.SpeciesColMedia>) {
        mediaList.clear()

        for (media in items) {
            if (media.type == MediaTypes.imageType) {
                mediaList.add(media)
            }
        }

        if (context != null) {
            bindMediaBanner()
        }
    }

    /**
     * The grade lists get their layout managers and adapters here, and both bind methods run
     * afterwards, so data set before the view existed is shown now.
     */
    override fun initView() {
        super.initView()
        with(binding) {
            rvProtectionGrade.isNestedScrollingEnabled = false
            rvProtectionGrade.layoutManager = LinearLayoutManager(requireContext())
            rvProtectionGrade.adapter = protectionGradeAdapter
            rvThreatenGrade.isNestedScrollingEnabled = false
            rvThreatenGrade.layoutManager = LinearLayoutManager(requireContext())
            rvThreatenGrade.adapter = threatenGradeAdapter
            bindSpeciesDetail()
            bindMediaBanner()
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun isLazyLoad(): Boolean {
        return false
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Builds the credit line from up to three parts joined by " | ", adding a separator only when
     * text is already present. With owner "A", a parsable createTime and tags, the result is "©A |
     * <formatted day> | <joined tags>". Parts that are empty, unparsable or absent are skipped, so
     * no media info gives an empty line.
     */
    private fun bindMediaInfo(media: SpeciesColDetailBean.SpeciesColMedia) {
        // When parsing returns null, the date part is omitted instead of showing a raw string.
        val createTime = DateUtil.parseDateWithPattern(media.createTime, "yyyy-MM-dd HH:mm:ss")
        var authorities = StringBuffer()
        if (!TextUtils.isEmpty(media.copyrightOwner)) {
            authorities.append("©${media.copyrightOwner}")
        }
        if (createTime != null) {
            if (authorities.isNotEmpty()) {
                authorities.append(" | ")
            }
            authorities.append("${DateUtil.formatDay(createTime)}")
        }
        if (!media.tags.isNullOrEmpty()) {
            if (authorities.isNotEmpty()) {
                authorities.append(" | ")
            }
            authorities.append("${CommonUtils.joinStrings(media.tags)}")
        }
        binding?.tvAuth?.text = authorities.toString()
        binding?.tvFileName?.text = media.fileName ?: ""
    }

    /**
     * Every text field falls back to "--" when its value is null or empty. TextUtils.isEmpty
     * treats both the same way.
     */
    private fun bindSpeciesDetail() {
        speciesDetail?.let { item ->
            with(binding) {
                this.tvName?.text = if (!TextUtils.isEmpty(item?.colcnNameCn)) item?.colcnNameCn else "--"
                tvLatName?.text = if (!TextUtils.isEmpty(item?.colName)) item?.colName else "--"
                tvCnName?.text = if (!TextUtils.isEmpty(item?.colcnNameCn)) item?.colcnNameCn else "--"
                tvLatName2?.text = if (!TextUtils.isEmpty(item?.colName)) item?.colName else "--"
                rvCommonName.isNestedScrollingEnabled = false
                rvCommonName.layoutManager = LinearLayoutManager(requireContext())
                rvCommonName.adapter = commonNameAdapter
                // Each synonym list takes only the first group whose dictValueName exactly equals
                // the literal label. When no group matches, or synonymsVOList is null, the adapter
                // receives null.
                commonNameAdapter.setList(item.synonymsVOList?.filter { it.dictValueName == "俗名" }
                        ?.firstOrNull()?.elseNameList)
                rvLocalName.isNestedScrollingEnabled = false
                rvLocalName.layoutManager = LinearLayoutManager(requireContext())
                rvLocalName.adapter = localNameAdapter
                localNameAdapter.setList(item.synonymsVOList?.filter { it.dictValueName == "异名" }
                        ?.firstOrNull()?.elseNameList)
                rvErrorName.isNestedScrollingEnabled = false
                rvErrorName.layoutManager = LinearLayoutManager(requireContext())
                rvErrorName.adapter = errorNameAdapter
                errorNameAdapter.setList(item.synonymsVOList?.filter { it.dictValueName == "错误应用名" }
                        ?.firstOrNull()?.elseNameList)
                rvOtherName.isNestedScrollingEnabled = false
                rvOtherName.layoutManager = LinearLayoutManager(requireContext())
                rvOtherName.adapter = otherNameAdapter
                otherNameAdapter.setList(item.synonymsVOList?.filter { it.dictValueName == "其他" }
                        ?.firstOrNull()?.elseNameList)
                tvFamilyName?.text = if (!TextUtils.isEmpty(item?.colFamilyName)) item?.colFamilyName else "--"
                tvGenusName?.text = if (!TextUtils.isEmpty(item?.colGenus)) item?.colGenus else "--"
                tvSubgenusName?.text = if (!TextUtils.isEmpty(item?.colSubgenus)) item?.colSubgenus else "--"
                tvColSpecies?.text = if (!TextUtils.isEmpty(item?.colSpecies)) item?.colSpecies else "--"
                tvSubSpecie?.text = if (!TextUtils.isEmpty(item?.colInfraspecies)) item?.colInfraspecies else "--"
                tvColNameStatus?.text = if (!TextUtils.isEmpty(item?.colNameStatusName)) item?.colNameStatusName else "--"
                tvSpecieInfoLevel?.text = if (!TextUtils.isEmpty(item?.colRankName)) item?.colRankName else "--"
                tvGuenee?.text = if (!TextUtils.isEmpty(item?.colAuthor)) item?.colAuthor else "--"
                // Fresh lists on every call mean a rebind replaces earlier grades rather than
                // appending to them.
                val protectionGradeList = ArrayList<SpeciesColDetailBean.ThreatenGrade>()
                val threatenGradeList = ArrayList<SpeciesColDetailBean.ThreatenGrade>()
                item.speciesEvalList?.let {
                    for (item in it) {
                        // Entries are split by exact category match, and any entry whose category
                        // is neither value is dropped. An empty or null speciesEvalList leaves
                        // both lists empty.
                        if (item.category == "threaten_grade") {
                            threatenGradeList.add(item)
                        } else if (item.category == "protection_grade") {
                            protectionGradeList.add(item)
                        }
                    }
                }
                protectionGradeAdapter.setList(protectionGradeList)
                threatenGradeAdapter.setList(threatenGradeList)
            }
        }
    }

    /**
     * The fragment's binding is captured under a local name, so the listener created below is
     * constructed with the same binding instance.
     */
    private fun bindMediaBanner() {
        val binding = this@SpeciesColDetailFragment.binding
        if (mediaList.isNotEmpty()) {
            // The first page is shown before any page-change event fires, so the counter and the
            // credits for image 0 are set by hand here.
            binding.tvImageCount?.text = "1/" + mediaList.size
            val firstMedia = mediaList[0]
            bindMediaInfo(firstMedia)
            val bannerAdapter = ImageBannerAdapter(requireContext(), mediaList)
            // A tap forwards the collection id and name, the tapped media's colId, and a title
            // made from the Chinese name plus a fixed suffix. A null name leaves only the suffix.
            bannerAdapter.setOnBannerListener { data, position ->
                val bundle = Bundle()
                bundle.putString("collect_id", collectionId)
                bundle.putString("collect_name", collectionName)
                bundle.putString("species_id", data.colId)
                bundle.putString("title", "${speciesDetail?.colcnNameCn ?: ""}图片")
                navigateTo("/species/SpeciesCollImagesFragment", bundle)
            }
            binding.ivBanner.setAdapter(bannerAdapter)
            // The listener is the only place that refreshes the counter and credit line when the
            // page changes. The lifecycle observer ties the banner to this fragment's lifecycle.
            binding.ivBanner.addOnPageChangeListener(BannerPageChangeListener(binding, this@SpeciesColDetailFragment))
                    .addBannerLifecycleObserver(this@SpeciesColDetailFragment)
        }
    }

}
