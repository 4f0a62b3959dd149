/*
 * Binds one comment entry of the event flow list into the comment item layout, registered under
 * EventFlowAdapter.itemComment. convert takes the header from the first process user and colours
 * the comment label prefix. It hands the copy-recipient grid to EventFlowLabels.showUserList and
 * builds new image and file adapters for the nested lists on every bind. A tap on a file row goes
 * to onFileClick, which finds the file by its position in the item's nodeTask files and opens its
 * url with FileUtils2.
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
import com.elranix.lib_base.data.bean.EventBean
import com.elranix.lib_base.data.bean.EventFlowBean
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.extension.loadImage
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.SpanUtils
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.species.R
import com.lanlemex.species.adapter.ProcessFileAdapter

/**
 * 评论
 */
class EventCommentItemProvider(fragment: BaseFragment<*, *>, private val reportInfoBean: EventBean) :
    BaseItemProvider<EventFlowBean>() {

    /**
     * Kept so that each bind can build an ImageSelectAdapter for the picture grid.
     */
    private var fragment: BaseFragment<*, *> = fragment

    /**
     * Shows each MediaBean's name, with a null name shown as empty text; the delete icon is gone
     * whenever deletable is false.
     */
    class CommentFileAdapter : ProcessFileAdapter<MediaBean>(false) {
        override fun convert(baseViewHolder: BaseViewHolder, item: MediaBean) {
            baseViewHolder.setText(R.id.tv_file_name, item.name ?: "")
                .setGone(R.id.iv_del, !deletable)
        }
    }

    override fun convert(helper: BaseViewHolder, item: EventFlowBean) {
        // Only the first user of nodeProcessUserList is shown; a null or empty list leaves user
        // null, which gives an empty name and the default avatar.
        val user = item.nodeProcessUserList?.firstOrNull()
        // The first row (binding position 0) hides the connector line above it, so the timeline
        // has no line over its first entry.
        helper.setText(R.id.tvNodeName, EventFlowLabels.getProcessUserLabel(item))
            .setImageResource(R.id.ivUserIcon, R.mipmap.work_event_approve_group)
            .setVisible(R.id.topHLine, helper.bindingAdapterPosition != 0)
            .setText(R.id.tvUserName, "${user?.name ?: ""} 评论")
            .setText(R.id.tvTime, item.nodeProcessTime)

        val iv = helper.getView<ImageView>(R.id.ivUserIcon)
        // The default image is also set directly when there is no avatar, so a recycled holder
        // never keeps the previous row's avatar.
        if (user != null && !TextUtils.isEmpty(user.avatar)) {
            iv.loadImage(user.avatar, R.mipmap.default_avatar)
        } else {
            iv.setImageResource(R.mipmap.default_avatar)
        }

        //评论
        val tv = helper.getView<TextView>(R.id.tvComment)
        // With no nodeTask or content the text is just the prefix; the same prefix is passed again
        // so SpanUtils can colour that part.
        val remark = "评论内容：${item.nodeTask?.content ?: ""}"
        tv.text = SpanUtils.toColoredSpannable(
            remark,
            "评论内容：",
            Utils.getApp().getColor(R.color.text_assist_color)
        )

        //抄送
        val rvCopy = helper.getView<RecyclerView>(R.id.rvCopy)
        // The copy-recipient grid is filled from nodeTaskCcList, which is null when nodeTask is
        // missing.
        EventFlowLabels.showUserList(context, rvCopy, item, item.nodeTask?.nodeTaskCcList)

        //图片
        val rvImage = helper.getView<RecyclerView>(R.id.rvImage)
        // Five columns, so for example 7 pictures lay out as a row of 5 and a row of 2.
        rvImage.layoutManager = GridLayoutManager(context, 5)
        val imageList = mutableListOf<MediaBean>()
        // Each picture string becomes a MediaBean that carries only its url.
        item.nodeTask?.pictures?.forEach {
            imageList.add(MediaBean(url = it))
        }
        // A new adapter on each bind replaces whatever list the recycled view showed before.
        val imageAdapter = ImageSelectAdapter(fragment)
        rvImage.adapter = imageAdapter
        // The RecyclerView survives across binds of a recycled holder, so without this check each
        // rebind would add another spacing decoration and the gaps would keep growing.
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
        val fileAdapter = CommentFileAdapter()
        rvFile.adapter = fileAdapter
        // The listener captures this bind's item, so a click position always maps to that item's
        // files.
        fileAdapter.setOnItemClickListener { adapter, view, position ->
            onFileClick(item, this, adapter, view, position)
        }

        // When nodeTask or files is null the list stays empty, which clears the file rows of a
        // previous bind.
        val fileList = mutableListOf<MediaBean>()
        item.nodeTask?.files?.forEach {
            fileList.add(it)
        }
        fileAdapter.setList(fileList)
    }

    /**
     * position is the row index in the file adapter, which was filled from the same nodeTask files
     * in the same order; getOrNull ignores an out-of-range index, and a null url opens nothing.
     */
    private fun onFileClick(
        item: EventFlowBean,
        provider: EventCommentItemProvider,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        item.nodeTask?.files?.getOrNull(position)?.url?.let {
            FileUtils2.openFile(
                provider.context,
                it
            )
        }
    }

    /**
     * This key must match the view type that EventFlowAdapter uses for comment rows.
     */
    override val itemViewType: Int get() = EventFlowAdapter.itemComment

    override val layoutId: Int get() = R.layout.species_em_flow_comment_item
}
