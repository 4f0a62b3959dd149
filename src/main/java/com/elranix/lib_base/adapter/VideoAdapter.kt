/*
 * Lists video MediaBean items with their duration, name and a video flag. Tapping an item previews
 * it through PictureHelper, and the optional delete icon asks for confirmation before the item is
 * removed. The companion opens a video-only picker whose result callback receives this adapter and
 * the fragment.
 */
package com.elranix.lib_base.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.elranix.lib_base.base.callback.FragmentResultCallback
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.utils.DateUtils
import com.lxj.xpopup.XPopup

class VideoAdapter(var fragment: Fragment, var showDelete: Boolean) :
    BaseQuickAdapter<MediaBean, BaseViewHolder>(R.layout.base_list_item_video) {
    companion object {
        fun openVideoSelector(baseFragment: Fragment, adapter: VideoAdapter) {
            PictureHelper.selectMediaForFragment(
                baseFragment,
                SelectMimeType.ofVideo(),
                resultCallback = FragmentResultCallback(adapter, baseFragment)
            )
        }
        private fun showDeleteDialog(adapter: VideoAdapter, holder: BaseViewHolder, view: View) {
            // The dialog uses the fragment's context, so the fragment must be attached. Confirming
            // deletes the item; no cancel action is set.
            XPopup.Builder(adapter.fragment.requireContext()).isDestroyOnDismiss(true).asConfirm(
                "提示",
                "是否删除", "取消", "确定", { deleteItem(adapter, holder) }, null, false
            ).show()
        }

        private fun deleteItem(adapter: VideoAdapter, holder: BaseViewHolder) {
            // The position is read when the deletion is confirmed rather than when the item was
            // bound, so it reflects removals made while the dialog was open.
            adapter.removeAt(holder.bindingAdapterPosition)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MediaBean) {
        holder.getView<TextView>(R.id.tv_duration).text =
            DateUtils.formatDurationTime(item.duration)
        val textView = holder.getView<TextView>(R.id.tvFileName)
        if (textView != null) {
            textView.text = item.name
        }
        val imageView = holder.getView<ImageView>(R.id.ivPlay)
        holder.getView<FrameLayout>(R.id.flFlag).setBackgroundResource(R.mipmap.inform_icon_video)
        holder.itemView.clickWithTrigger {
            // 无网络时云端视频无法播放
            if (!NetworkUtils.isConnected() && item.url?.startsWith("http") == true) {
                ToastUtils.showLong("视频已上传云端，请检查网络连接情况")
                return@clickWithTrigger
            }
            // The single item is wrapped as a LocalMedia and previewed at index 0.
            PictureHelper.createLocalMediaFromUrl(item.url, item.name)
                .let { PictureHelper.previewSingleMedia(fragment, 0, it) }
        }
        val deleteView = holder.getView<ImageView>(R.id.iv_del)
        if (deleteView != null) {
            // showDelete is read at bind time, so changing it takes effect only after a rebind.
            deleteView.visibility = if (showDelete) View.VISIBLE else View.GONE

            deleteView.setOnClickListener { showDeleteDialog(this, holder, it) }
        }
    }
}
