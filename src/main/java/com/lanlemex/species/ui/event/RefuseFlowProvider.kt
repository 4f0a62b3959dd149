/*
 * Binds one rejected step of an event's approval flow into a list row. The row shows the handler's
 * name with a highlighted rejection verb, the avatar, the time, the copied users, the remark, a
 * five-column picture grid and a tappable file list. The multi-type adapter picks this provider
 * through itemViewType, inflates layoutId and then calls convert for each bound row. Picture URLs
 * are wrapped into MediaBean for ImageSelectAdapter, which gets the hosting fragment, and a file
 * tap opens the file at the same index in nodeTask.files.
 */
package com.lanlemex.species.ui.event

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.EventBean
import com.elranix.lib_base.data.bean.EventFlowBean
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.extension.loadImage
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.toColoredSpannable
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.lanlemex.species.adapter.ProcessFileAdapter
import com.dravivia.species.R

class RefuseFlowProvider(var fragment: BaseFragment<*, *>, val reportInfoBean: EventBean) : BaseItemProvider<EventFlowBean>() {

    override fun convert(helper: BaseViewHolder, item: EventFlowBean) {
        helper.setText(R.id.tvNodeName, EventFlowLabels.getProcessUserLabel(item))
            .setText(R.id.tvTime, item.nodeProcessTime)

        // Only the first entry of nodeProcessUserList is shown. Without a user the text is just
        // the rejection verb, which toColoredSpannable receives together with the error color.
        helper.getView<TextView>(R.id.tvUserName).text =
            ((item.nodeProcessUserList?.firstOrNull()?.name ?: "") + " 拒绝").toColoredSpannable(
                "拒绝", Utils.getApp().getColor(R.color.errorColor)
            )
        val iv = helper.getView<ImageView>(R.id.ivUserIcon)
        val next = item.nodeProcessUserList?.firstOrNull()
        // An absent user or a blank avatar sets the default avatar directly instead of loading it,
        // so a recycled row never keeps the previous row's picture.
        if (next != null && !TextUtils.isEmpty(next.avatar)) {
            iv.loadImage(next.avatar, R.mipmap.default_avatar)
        } else {
            iv.setImageResource(R.mipmap.default_avatar)
        }

        // Copies the provider's context into a local, which the file click listener below
        // captures.
        val context = context

        //抄送人
        val rvCopy = helper.getView<RecyclerView>(R.id.rvCopy)
        EventFlowLabels.showUserList(context, rvCopy, item, item.nodeTask?.nodeTaskCcList)

        val tvRemark = helper.getView<TextView>(R.id.tvRemark)
        tvRemark.text = ("备注：" + (item.nodeTask?.content ?: "")).toColoredSpannable("备注", Utils.getApp().getColor(R.color.text_assist_color))
        val rvImage = helper.getView<RecyclerView>(R.id.rvImage)
        //图片
        rvImage.layoutManager = GridLayoutManager(context, 5)
        val mediaList = mutableListOf<MediaBean>()
        item.nodeTask?.pictures?.forEach {
            mediaList.add(MediaBean(url = it))
        }
        val imageAdapter = ImageSelectAdapter(fragment)
        rvImage.adapter = imageAdapter
        // Rows are recycled, so the spacing decoration is added only on the first bind. Adding it
        // on every bind would stack the gaps.
        if (rvImage.itemDecorationCount == 0) {
            rvImage.addItemDecoration(
                GridSpaceItemDecoration(
                    spanCount = 5,
                    horizontalSpace = context.resources.getDimension(R.dimen.dp_4).toInt(),
                    verticalSpace = context.resources.getDimension(R.dimen.dp_4).toInt()
                )
            )
        }
        imageAdapter.setList(mediaList)

        //文件
        val rvFiles = helper.getView<RecyclerView>(R.id.rvFile)
        rvFiles.layoutManager = LinearLayoutManager(context)
        val fileAdapter = RefuseFileAdapter()
        rvFiles.adapter = fileAdapter
        // The click position indexes nodeTask.files, the same list handed to setList below, so
        // rows and entries line up. getOrNull and the url check turn a missing file or url into a
        // no-op.
        fileAdapter.setOnItemClickListener { adapter, view, position ->
            val file = item.nodeTask?.files?.getOrNull(position)
            file?.url?.let {
                FileUtils2.openFile(context, it)
            }
        }
        fileAdapter.setList(item.nodeTask?.files)

    }

    /**
     * EventFlowAdapter routes items whose type equals itemReject to this provider.
     */
    override val itemViewType: Int get() = EventFlowAdapter.itemReject

    override val layoutId: Int get() = R.layout.species_em_flow_refuse_item

    class RefuseFileAdapter : ProcessFileAdapter<MediaBean>(false) {

        /**
         * Shows the file name and hides the delete icon whenever deletable is false.
         */
        override fun convert(baseViewHolder: BaseViewHolder, item: MediaBean) {
            baseViewHolder.setText(R.id.tv_file_name, item.name)
                .setGone(R.id.iv_del, !deletable)
        }
    }

}
