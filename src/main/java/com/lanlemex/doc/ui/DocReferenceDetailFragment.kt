/*
 * Shows one literature reference fetched by the uuid argument and lets the user open its attached
 * files or export the reference as RIS. fetchDetail feeds detailLiveData, whose observer fills the
 * file list and passes the bean to bindDetail; bindDetail writes the text fields and stores
 * detailBean for the export button. Clicking an image file previews it locally, while other
 * documents set selectedFile and request a preview URL. urlLiveData then routes to the preview
 * page with that file. The view model's loadingState flag keeps RIS exports from overlapping.
 */
package com.lanlemex.doc.ui

import android.os.Bundle
import android.text.TextUtils
import android.text.util.Linkify
import android.util.Log
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.base.ext.setFragmentRightText
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.data.bean.DocReferenceBean
import com.elranix.lib_base.data.bean.DocReferenceFileBean
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.toColoredSpannable
import com.lanlemex.doc.viewmodel.DocReferenceViewModel
import com.dravivia.doc.R
import com.dravivia.doc.databinding.InfoDocReferenceDetailBinding
import com.luck.picture.lib.entity.LocalMedia
import doc.reference.ReferenceFileAdapter

@Route(path = "/doc/DocReferenceDetailFragment")
class DocReferenceDetailFragment :
    BaseBindingFragment<InfoDocReferenceDetailBinding, DocReferenceViewModel>() {

    /**
     * Created on first use, this one instance is attached to the RecyclerView and refilled by the
     * detail observer.
     */
    private val adapter by lazy {
        ReferenceFileAdapter()
    }

    private var uuid: String? = null
    /**
     * Only bindDetail sets this, so startDownload exports nothing until the detail has arrived.
     */
    var detailBean: DocReferenceBean? = null
    /**
     * Carries the clicked non-image file across the async preview-URL request, and the urlLiveData
     * observer reads it to build the preview bundle.
     */
    var selectedFile: DocReferenceFileBean? = null

    override fun initArguments() {
        super.initArguments()
         uuid = arguments?.getString("uuid")
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("文献详情")
        setFragmentRightText("RIS导出", R.color.app_main_green) {
            startDownload()
        }

        val rv = binding.rv
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as DocReferenceFileBean
            val url = item.url
            // Only URLs that FileUtils2 accepts as documents can be previewed. Images open in the
            // local picture previewer at index 0, and everything else first needs a server preview
            // URL.
            if (url != null && FileUtils2.isDocumentFile(url)) {
                Log.e(logTag, url + "=====")
                if (FileUtils2.isImageFile(url)) {
                    val images: MutableList<LocalMedia> = mutableListOf()
                    images.add(PictureHelper.createLocalMediaFromUrl(url, item.name))
                    PictureHelper.previewMediaInFragment(this, 0, images)
                } else {
                    // This must be set before fetchPreviewUrl so the URL that comes back can be
                    // paired with this file. The loading dialog is not cancelable and only the URL
                    // observer closes it.
                    selectedFile = item
                    showLoading("获取预览地址", false)
                    viewModel.fetchPreviewUrl(item)
                }
            } else {
                showToast(getString(R.string.not_support_preview))
            }
        }

        // Without a uuid argument no request is made and the page stays empty.
        if (uuid != null) {
            viewModel.fetchDetail(uuid!!)
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.detailLiveData
            .observe(this, Observer<DocReferenceBean?> { it ->
                adapter.setList(it?.file)
                it?.also {
                    bindDetail(it)
                }
            })

        viewModel.urlLiveData
            .observe(this, Observer<String?> { it ->
                dismissLoading()
                if (!StringUtils.isEmpty(it)) {
                    if (selectedFile != null) {
                        selectedFile?.previewUrl = it
                        Log.e(logTag, " =======" + it + " ")
                        val bundle = Bundle().apply {
                            putSerializable("serializable_bean", selectedFile)
                        }
                        navigate("/doc/DocReferencePreviewFragment", bundle)
                    }
                }
            })
    }

    /**
     * For the title, ti A and tt B give two lines, A then B. With ti empty the title is just B, so
     * no leading newline appears.
     */
    private fun bindDetail(it: DocReferenceBean) {
        detailBean = it
        val sb: StringBuffer = StringBuffer()
        if (!TextUtils.isEmpty(it.ti)) {
            sb.append(it.ti)
        }
        if (!TextUtils.isEmpty(it.tt)) {
            if (sb.isNotEmpty()) {
                sb.append("\n")
            }
            sb.append(it.tt)
        }
        binding.tvTitle.text = sb.toString()

        // The inner StringBuffer shadows the title buffer, so the info line starts fresh as 【ty】
        // au | jf | da, with only the bracketed type colored orange.
        sb.apply {
            val sb: StringBuffer = StringBuffer()
            sb.append("【${it.ty}】")
                .append(" ${it.au}")
                .append(" | ${it.jf}")
                .append(" | ${it.da}")

            binding.tvInfo.text = toColoredSpannable(sb.toString(), "【${it.ty}】", ColorUtils.getColor(R.color.orange))
        }

        binding.tvDes.text = toColoredSpannable(
            "摘要：${it.ab ?: ""}",
            "摘要：",
            ColorUtils.getColor(R.color.text_main_color)
        )

        binding.tvKeyWord.text = toColoredSpannable(
            "关键字：${it.kw ?: ""}",
            "关键字：",
            ColorUtils.getColor(R.color.text_main_color)
        )

        // Species names are joined with commas and a null name becomes empty, so [X, null, Y]
        // gives X,,Y.
        var speciesNames: java.lang.StringBuffer = java.lang.StringBuffer()
        it.species?.forEachIndexed() { index, species ->
            if (index != 0) {
                speciesNames.append(",")
            }
            speciesNames.append(species.speciesName ?: "")
        }
        binding.tvRefSpecies.text = toColoredSpannable(
            "关联物种：${speciesNames.toString()}",
            "关联物种：",
            ColorUtils.getColor(R.color.text_main_color)
        )

        binding.tvAddrUrl.text = toColoredSpannable(
            "网址：${it.ur ?: ""}",
            "网址：",
            ColorUtils.getColor(R.color.text_main_color)
        )
        Linkify.addLinks(binding.tvAddrUrl, Linkify.WEB_URLS)

        binding.tvInsertDb.text = toColoredSpannable(
            "录入数据库：${it.databaseName}",
            "录入数据库：",
            ColorUtils.getColor(R.color.text_main_color)
        )
    }

    fun startDownload() {
        // A second tap while the view model's loadingState is true only shows the loading message
        // and returns, so exports never run in parallel.
        if (viewModel.loadingState.get() == true) {
            showLoading("下载中")
            return
        }

        detailBean?.also {
            viewModel.loadingState.set(true)
            showLoading("下载中...", false)
            viewModel.exportRis(it)
        }
    }
}
