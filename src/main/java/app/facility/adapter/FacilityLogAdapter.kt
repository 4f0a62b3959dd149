/*
 * Binds each FacilityLogItem into a log row: remark, user name, time, a status label from
 * statusDics, the avatar, and a four-column grid of the log's pictures. The picture grid is a
 * nested RecyclerView. Its ImageSelectAdapter, layout manager and spacing are set up on the first
 * bind of a row view. Later binds of that recycled view only swap the list.
 */
package app.facility.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.adapter.ImageSelectAdapter as ImageAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.loadImage
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.facility.R
import facility.item.FacilityLogItem

class FacilityLogAdapter(
    private val baseFragment: BaseFragment<*, *>,
    private val statusDics: List<SystemDict>
) : BaseQuickAdapter<FacilityLogItem, BaseViewHolder>(R.layout.work_facility_log_list_item) {
    override fun convert(holder: BaseViewHolder, item: FacilityLogItem) {
        // The colour is reset to the assist colour first. Without this, a recycled row that showed
        // a matched status in the error colour would keep it.
        holder.setText(R.id.tvRemark, item.facilityLog.remark)
            .setText(R.id.tvName, item.user?.name ?: "")
            .setText(R.id.tvTime, item.facilityLog.createTime)
            .setTextColor(R.id.tvState, Utils.getApp().getColor(R.color.text_assist_color))
            .setText(R.id.tvState, "")
        // The text is reset too: with no match, tvState stays empty.
        for (dic in statusDics) {
            if (dic.dic_key.equals(item.facilityLog.facilityStatus)) {
                holder.setText(R.id.tvState, dic.dic_value ?: "")
                    .setTextColor(R.id.tvState, Utils.getApp().getColor(R.color.errorColor))
            }
        }
        val imageView = holder.getView<ImageView>(R.id.ivUser)
        // A missing user and an empty avatar both fall back to the default avatar. Otherwise
        // loadImage receives the avatar with the default as its second argument.
        if (item.user != null) {
            if (!StringUtils.isEmpty(item.user!!.avatar)) {
                imageView.loadImage(item.user!!.avatar, R.mipmap.default_avatar)
            } else {
                imageView.setImageResource(R.mipmap.default_avatar)
            }
        } else {
            imageView.setImageResource(R.mipmap.default_avatar)
        }
        // A new list is built on every bind. A null from parseMediaBeans gives an empty list,
        // which clears pictures left by a previous row.
        val images = ArrayList<MediaBean>()
        val rvImage = holder.getView<RecyclerView>(R.id.rvImage)
        val mediaBeans = FacilityInst.parseMediaBeans(item.facilityLog.picture)
        if (mediaBeans != null) {
            images.addAll(mediaBeans)
        }
        // The adapter stays attached to rvImage, so binds of a recycled view take the else branch.
        if (rvImage.adapter == null) {
            val adapter = ImageAdapter(
                baseFragment,
                onAddClickListener = { adapter, position -> },
                onDeleteListener = { position, adpater -> },
                initialMode = ImageAdapter.DEFAULT_MODE,
            )
            (rvImage.itemAnimator as? SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false // 禁用更新动画
            }
            // Change animations are switched off above, and here the animator is removed entirely,
            // so grid updates are not animated.
            rvImage.itemAnimator = null
            rvImage.layoutManager = GridLayoutManager(rvImage.context, 4, RecyclerView.VERTICAL, false)
            // 添加间距
            if (rvImage.itemDecorationCount == 0) {
                // The count check stops spacing decorations from stacking on a view that already
                // has one.
                rvImage.addItemDecoration(
                    GridSpaceItemDecoration(
                        4,
                        rvImage.context.resources.getDimension(R.dimen.dp_4).toInt(),
                        rvImage.context.resources.getDimension(R.dimen.dp_4).toInt()
                    )
                )
            }
            rvImage.adapter = adapter
            adapter.setList(images)
        } else {
            (rvImage.adapter as ImageAdapter).setList(images)
        }
    }
}
