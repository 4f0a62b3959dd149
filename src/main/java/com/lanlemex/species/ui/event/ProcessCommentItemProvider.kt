/*
 * Binds a comment node of a ReportInfoBean process into the comment item layout, registered under
 * ProcessNodeAdapter.itemComment. It follows the same steps as the event comment row but reads a
 * ProcessNode. The header label is userType, and the n and a fields of the first usrList entry
 * supply the name text and the avatar url. The copy grid comes from UserGridHelper.bindUserGrid
 * with ccList and processStatus. The file list shows only file names, and onFileClick maps the
 * tapped position back to item.files to open that entry's url.
 */
package com.lanlemex.species.ui.event

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.extension.loadImage
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.SpanUtils
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.species.R
import java.io.File

/**
 * 评论
 */
class ProcessCommentItemProvider(
    fragment: BaseFragment<*, *>,
    private val reportInfoBean: ReportInfoBean
) :
    BaseItemProvider<ReportInfoBean.ProcessNode>() {

    /**
     * Kept so that each bind can build an ImageSelectAdapter for the picture grid.
     */
    private var fragment: BaseFragment<*, *> = fragment

    /**
     * Shows the text after the last File.separator, so "docs/a/report.pdf" shows "report.pdf";
     * with no separator, lastIndexOf gives -1, the substring starts at 0 and the whole string is
     * shown.
     */
    class FileNameAdapter : com.lanlemex.species.adapter.ProcessFileAdapter<String>(false) {
        override fun convert(baseViewHolder: BaseViewHolder, item: String) {
            baseViewHolder.setText(
                R.id.tv_file_name,
                item.substring(item.lastIndexOf(File.separator) + 1)
            )
                .setGone(R.id.iv_del, !deletable)
        }
    }

    override fun convert(helper: BaseViewHolder, item: ReportInfoBean.ProcessNode) {
        // Only the first usrList entry is used; a null or empty list leaves an empty name and the
        // default avatar.
        val user = item.usrList?.firstOrNull()
        helper.setText(R.id.tvNodeName, item.userType)
            .setImageResource(R.id.ivUserIcon, R.mipmap.work_event_approve_group)
            .setVisible(R.id.topHLine, helper.bindingAdapterPosition != 0)
            .setText(R.id.tvUserName, "${user?.n ?: ""} 评论")
            .setText(R.id.tvTime, item.updateTime)

        val iv = helper.getView<ImageView>(R.id.ivUserIcon)
        // The default image is also set when a is empty, so recycled holders never keep an older
        // avatar.
        if (user != null && !TextUtils.isEmpty(user.a)) {
            iv.loadImage(user.a, R.mipmap.default_avatar)
        } else {
            iv.setImageResource(R.mipmap.default_avatar)
        }

        //评论
        val tv = helper.getView<TextView>(R.id.tvComment)
        // The prefix is passed again so that SpanUtils colours only the label part of the text.
        val remark = "评论内容：${item.remark}"
        tv.text = SpanUtils.toColoredSpannable(
            remark,
            "评论内容：",
            Utils.getApp().getColor(R.color.text_assist_color)
        )

        //抄送
        val rvCopy = helper.getView<RecyclerView>(R.id.rvCopy)
        // processingUsrList is null, so the grid shows only ccList, styled by processStatus.
        UserGridHelper.bindUserGrid(
            context = context,
            recyclerView = rvCopy,
            CC = item.ccList,
            processingUsrList = null,
            nodeStatus = item.processStatus,
        )

        //图片
        val rvImage = helper.getView<RecyclerView>(R.id.rvImage)
        rvImage.layoutManager = GridLayoutManager(context, 5)
        val imageList = mutableListOf<MediaBean>()
        // Each picture string becomes a MediaBean that carries only its url; a null pictures list
        // leaves the grid empty.
        item.pictures?.forEach {
            imageList.add(MediaBean(url = it))
        }
        val imageAdapter = ImageSelectAdapter(fragment)
        rvImage.adapter = imageAdapter
        // The check stops a recycled RecyclerView from collecting one more spacing decoration on
        // each rebind.
        if (rvImage.itemDecorationCount == 0) {
            rvImage.addItemDecoration(
                GridSpaceItemDecoration(
                    5,
                    context.resources.getDimension(R.dimen.dp_4).toInt(),
                    context.resources.getDimension(R.dimen.dp_4).toInt()
                )
            )
        }
        imageAdapter.setList(imageList)

        //附件
        val rvFile = helper.getView<RecyclerView>(R.id.rvFile)
        rvFile.layoutManager = LinearLayoutManager(context)
        val fileAdapter = FileNameAdapter()
        rvFile.adapter = fileAdapter
        fileAdapter.setOnItemClickListener { adapter, view, position ->
            onFileClick(item, this, adapter, view, position)
        }

        // Only names go into the adapter; the url is looked up again on click by the same index,
        // so fileList must stay in the same order as item.files.
        val fileList = mutableListOf<String>()
        item.files?.forEach {
            fileList.add(it.name)
        }
        fileAdapter.setList(fileList)
    }

    private fun onFileClick(
        item: ReportInfoBean.ProcessNode,
        provider: ProcessCommentItemProvider,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // getOrNull ignores a position outside item.files, and a null url opens nothing.
        item.files?.getOrNull(position)?.url?.let {
            FileUtils2.openFile(
                provider.context,
                it
            )
        }
    }

    /**
     * This key must match the comment view type that ProcessNodeAdapter uses.
     */
    override val itemViewType: Int get() = ProcessNodeAdapter.itemComment

    override val layoutId: Int get() = R.layout.species_em_flow_comment_item
}
