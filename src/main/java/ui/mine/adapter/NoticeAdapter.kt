/*
 * Binds a notice row from a NoticeVO that carries either a notice or a task message. The notice is
 * checked first, so a task message is ignored whenever a notice is present. If neither is set, the
 * recycled views keep their earlier text.
 */
package ui.mine.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.module_mine.R
import com.dravivia.module_mine.databinding.MineItemNoticeBinding
import app.model.state.NoticeVO

class NoticeAdapter :
    BaseQuickAdapter<NoticeVO, BaseViewHolder>(R.layout.mine_item_notice) {


    override fun convert(holder: BaseViewHolder, item: NoticeVO) {
        val binding = MineItemNoticeBinding.bind(holder.itemView)
        if (item.notice != null) {
            binding.tvType.text = item.notice.type
            binding.tvTitle.text = item.notice.title
            binding.tvTime.text = item.notice.time
            // The unread dot is hidden only when the read flag equals 1; any other value, such as
            // 0, shows it.
            binding.unread.visibility = when (item.notice.read == 1) {
                true -> View.GONE
                else -> View.VISIBLE
            }

        } else if (item.taskMessage != null) {
            binding.tvType.text = item.taskMessage.title ?: ""
            binding.tvTitle.text = item.taskMessage.content ?: ""
            binding.tvTime.text = item.taskMessage.pushTime ?: ""
            binding.unread.visibility = when (item.taskMessage.readStatus == 1) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }
    }


}
