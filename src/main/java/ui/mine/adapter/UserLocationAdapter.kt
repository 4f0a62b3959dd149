/*
 * Binds one row per GPS user, showing the avatar, the name with the mobile, the online state and
 * the in-grid state, each with its own text colour.
 */
package ui.mine.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.GpsUser
import com.elranix.lib_base.extension.loadImage
import com.dravivia.module_mine.R

class UserLocationAdapter :
    BaseQuickAdapter<GpsUser, BaseViewHolder>(R.layout.mine_users_location) {

    override fun convert(holder: BaseViewHolder, item: GpsUser) {
        holder.getView<ImageView>(R.id.avatar).loadImage(item.avatar, R.mipmap.default_avatar)
        // Online means isOnline is exactly 1, but the location text is blank only when isOnline is
        // 0, so other values still show a grid status. The location colour depends on inGrid
        // alone. The divider is hidden only at layoutPosition 0.
        holder.setText(R.id.tvName, "${item.userName}(${item.mobile ?: ""})")
            .setText(R.id.tvLine, if (item.isOnline == 1) "在线" else "离线")
            .setTextColor(
                R.id.tvLine,
                Utils.getApp()
                    .getColor(if (item.isOnline == 1) R.color.app_main_green else R.color.text_assist_color)
            )
            .setVisible(R.id.line, holder.layoutPosition != 0)
            .setText(
                R.id.tvLocation,
                if (item.isOnline == 0) "" else if (item.inGrid == 1) "在保护地内" else "在保护地外"
            )
            .setTextColor(
                R.id.tvLocation,
                Utils.getApp()
                    .getColor(if (item.inGrid == 1) R.color.orange else R.color.text_assist_color)
            )
    }

}
