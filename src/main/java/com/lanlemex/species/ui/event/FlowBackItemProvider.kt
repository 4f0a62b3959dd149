/*
 * Renders one rollback step of a report's process as a timeline row. The provider registers under
 * ProcessNodeAdapter.itemBack with the back-item layout. convert fills the node's role and time,
 * the first user's name and avatar beside the rollback target, a copy-recipient grid, the remark,
 * a five-column image grid and a file-name list. Tapping a file opens the url of the entry at the
 * same index in item.files, and FileNameAdapter shows only the last path segment of each name.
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
import com.elranix.lib_base.data.bean.ReportInfoBean.ProcessNode
import com.elranix.lib_base.extension.loadImage
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.SpanUtils
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.lanlemex.species.adapter.ProcessFileAdapter
import com.dravivia.species.R

import java.io.File

/**
 * 回退 样式
 */
class FlowBackItemProvider(
    var fragment: BaseFragment<*, *>,
    val reportInfoBean: ReportInfoBean
) :
    BaseItemProvider<ProcessNode>() {

    override val itemViewType: Int get() {
        return ProcessNodeAdapter.itemBack
    }

    override val layoutId: Int get() {
        return R.layout.species_em_flow_back_item
    }

    /**
     * New image and file adapters are created on every bind, so a recycled row never keeps the
     * previous node's images or files.
     */
    override fun convert(helper: BaseViewHolder, item: ProcessNode) {
        helper.setText(R.id.tvNodeName, item.userType)
            .setText(R.id.tvTime, item.updateTime)

        val tvUserName = helper.getView<TextView>(R.id.tvUserName)
        val first = item.usrList?.firstOrNull()
        // A first user "Li" with rollbackName "Step 2" gives "Li 回退 Step 2"; if both are missing
        // the text is " 回退 ".
        val fb =
            SpanUtils.toColoredSpannable(
                (first?.n ?: "") + " 回退 " + (item.rollbackName ?: ""),
                "回退",
                Utils.getApp().getColor(R.color.errorColor)
            )
        tvUserName.text = fb

        val ivUserIcon = helper.getView<ImageView>(R.id.ivUserIcon)
        // Uses the first user only; a missing user or empty avatar url shows the default avatar.
        if (first != null && !TextUtils.isEmpty(first.a)) {
            ivUserIcon.loadImage(first.a, R.mipmap.default_avatar)
        } else {
            ivUserIcon.setImageResource(R.mipmap.default_avatar)
        }

        //抄送人
        val rvCopy = helper.getView<RecyclerView>(R.id.rvCopy)
        // The copy recipients go to the shared grid helper together with this node's
        // processStatus; the fourth argument is null here.
        UserGridHelper.showUserGrid(context, rvCopy, item.ccList, null, item.processStatus)

        val tvRemark = helper.getView<TextView>(R.id.tvRemark)
        val spanUtils = SpanUtils.toColoredSpannable(
            "备注：${item.remark}", "备注",
            Utils.getApp().getColor(R.color.text_assist_color)
        )
        tvRemark.text = spanUtils


        //图片列表
        val rvImage = helper.getView<RecyclerView>(R.id.rvImage)
        // Five columns, the same spanCount given to the spacing decoration below.
        rvImage.layoutManager = GridLayoutManager(context, 5)
        val mediaBeanList = arrayListOf<MediaBean>()
        // Each picture url becomes a MediaBean; null pictures leave the grid empty.
        item.pictures?.forEach {
            mediaBeanList.add(MediaBean(url = it))
        }
        val imageSelectAdapter = ImageSelectAdapter(fragment)
        rvImage.adapter = imageSelectAdapter
        // Recycled RecyclerViews keep their decorations, so adding one on every bind would stack
        // the 4dp spacing.
        if (rvImage.itemDecorationCount == 0) {
            rvImage.addItemDecoration(
                GridSpaceItemDecoration(
                    spanCount = 5,
                    horizontalSpace = context.resources.getDimension(R.dimen.dp_4).toInt(),
                    verticalSpace = context.resources.getDimension(R.dimen.dp_4).toInt()
                )
            )
        }
        imageSelectAdapter.setList(mediaBeanList)

        //附件列表
        val rvFile = helper.getView<RecyclerView>(R.id.rvFile)
        rvFile.layoutManager =
            LinearLayoutManager(context)
        val fileNameAdapter = FileNameAdapter()
        rvFile.adapter = fileNameAdapter
        // The listener captures this node, so a click position is looked up in this node's own
        // files.
        fileNameAdapter.setOnItemClickListener { adapter, view, position ->
            onFileClick(item, adapter, view, position)
        }
        val strings = arrayListOf<String>()
        // Names are added in the same order as item.files, and onFileClick relies on an adapter
        // position equalling the index in files.
        item.files?.forEach {
            strings.add(it.name)
        }
        fileNameAdapter.setList(strings)

    }


    private fun onFileClick(
        item: ProcessNode,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // getOrNull makes an out-of-range position or null files open nothing, and a null url is
        // skipped too.
        val movies = item.files?.getOrNull(
            position
        )?.url
        if (movies != null) {
            FileUtils2.openFile(context, movies)
        }
    }


    /**
     * Lists file names read-only: the delete icon is hidden whenever deletable is false.
     */
    class FileNameAdapter : ProcessFileAdapter<String>(false) {
        override fun convert(baseViewHolder: BaseViewHolder, item: String) {
            // "/a/b/report.pdf" shows "report.pdf"; a name with no separator gives lastIndexOf -1,
            // so the substring starts at 0 and shows the whole name.
            baseViewHolder.setText(
                R.id.tv_file_name,
                item.substring(item.lastIndexOf(File.separator) + 1)
            )
                .setGone(R.id.iv_del, !deletable)
        }
    }
}
