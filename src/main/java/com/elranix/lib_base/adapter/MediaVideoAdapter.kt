/*
 * Lists audio media entries with duration, file name and an audio icon, previews an entry on tap,
 * and can delete it after confirmation. openPictureSelector starts an audio picker whose results
 * go to an ItemAdapterMediaCallback bound to this adapter and its fragment. The fragment passed in
 * gives the dialog context and hosts the preview.
 */
package com.elranix.lib_base.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.elranix.lib_base.base.callback.ItemAdapterMediaCallback
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.utils.DateUtils
import com.lxj.xpopup.XPopup

class MediaVideoAdapter(
    private val baseFragment: BaseFragment<*, *>,
    var showDelete: Boolean
): BaseQuickAdapter<MediaBean, BaseViewHolder>(R.layout.base_list_item_video) {

    companion object {
        /**
         * 打开本地音频选择，结果交给适配器回调处理
         */
        fun openPictureSelector(baseFragment: BaseFragment<*, *>, adapter: MediaVideoAdapter) {
            PictureHelper.selectMediaForFragment(
                baseFragment,
                SelectMimeType.ofAudio(),
                resultCallback = ItemAdapterMediaCallback(adapter, baseFragment)
            )
        }
    }

    /**
     *  删除按钮被点击时，显示删除提示对话框，确认后执行删除操作。
     */
    private fun onDeleteClick(holder: BaseViewHolder,view: View) {
        // isDestroyOnDismiss frees the popup after it closes; only the confirm button deletes, and
        // cancel does nothing.
        XPopup.Builder(baseFragment.requireContext()).isDestroyOnDismiss(true)
            .asConfirm("提示","是否删除","取消","确定",{
                deleteItem(holder)
            },null, false)
            .show()
    }

    /**
     *   从适配器中移除指定位置的数据项。
     */
    private fun deleteItem(holder: BaseViewHolder) {
        // The position is read when the user confirms, not when the row was bound, so it matches
        // the row's current place after earlier removals.
        removeAt(holder.bindingAdapterPosition)
    }

    /**
     * 绑定数据到 ViewHolder，设置音频时长、文件名、点击预览和删除按钮逻辑。
     */
    override fun convert(holder: BaseViewHolder, item: MediaBean) {
        holder.getView<TextView>(R.id.tv_duration).text = DateUtils.formatDurationTime(item.duration)
        holder.getView<TextView>(R.id.tvFileName)?.text = item.name
        holder.getView<FrameLayout>(R.id.flFlag).setBackgroundResource(R.mipmap.inform_icon_audio)
        holder.itemView.clickWithTrigger{
            // Only remote entries need the network: an http URL while offline shows a toast and
            // skips the preview, but local paths still preview offline.
            if (!NetworkUtils.isConnected() && item.url.startsWith("http")) {
                ToastUtils.showLong("音频已上传云端，请检查网络连接情况")
                return@clickWithTrigger
            }
            PictureHelper.previewMediaInFragment(getBaseFragment(), mediaItems = listOf(PictureHelper.createLocalMediaFromUrl(item.url,item.name)))
        }
        val ivDelete=holder.getView<ImageView>(R.id.iv_del)
        // showDelete is read at bind time, so changing it shows on rows only after they rebind.
        ivDelete.isVisible=showDelete
        ivDelete.setOnClickListener { onDeleteClick(holder, it) }
    }

    /**
     * 获取当前适配器所属的基础 Fragment 对象。
     */
    fun getBaseFragment():BaseFragment<*, *>{
        return baseFragment
    }
}
