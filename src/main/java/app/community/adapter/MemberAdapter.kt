/*
 * Binds each CommunityMemberModel to a member card showing name, job, a spaced-out phone number,
 * ID card, remark and a circular avatar. Null text fields show as empty, and the phone number
 * passes through formatPhone before it is displayed.
 */
package app.community.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.info.R
import app.community.CommunityMemberModel

internal class MemberAdapter :
    BaseQuickAdapter<CommunityMemberModel, BaseViewHolder>(R.layout.info_community_detail_member_item) {

    companion object {
    }

    override fun convert(
        holder: BaseViewHolder,
        item: CommunityMemberModel,
    ) {
        // An empty remark shows a dash placeholder. The view with id line is hidden only on the
        // row at adapter position 0.
        holder.setText(R.id.tvName, item.name ?: "")
            .setText(R.id.tvRole, item.job ?: "")
            .setText(R.id.tvMoblie, formatPhone(item.phone ?: ""))
            .setText(R.id.tvIdCard, item.idCard ?: "")
            .setText(R.id.tvRemark, if (StringUtils.isEmpty(item.descr)) "   --   " else item.descr)
            .setGone(R.id.line, holder.absoluteAdapterPosition == 0)

        val ivUserIcon: ImageView = holder.getView(R.id.ivUserIcon)
        // With no photo URL, the default avatar is loaded directly. Otherwise the default avatar
        // appears only if loading the URL fails, and both paths crop the image to a circle.
        if (StringUtils.isEmpty(item.profilePhotoUrl)) {
            Glide.with(context).load(R.mipmap.default_avatar)
                .apply(RequestOptions().circleCrop()).into(ivUserIcon)
        } else {
            Glide.with(context).load(item.profilePhotoUrl)
                .apply(RequestOptions().circleCrop())
                .error(R.mipmap.default_avatar).into(ivUserIcon)
        }
    }

    // Splits the number into groups of 3, 4 and 4 digits separated by spaces
    private fun formatPhone(phone: String): String {
        val sb = StringBuffer()
        if (phone.length >= 3) sb.append(phone.subSequence(0, 3)).append(" ")
        if (phone.length >= 7) sb.append(phone.subSequence(3, 7)).append(" ")
        if (phone.length >= 11) sb.append(phone.subSequence(7, 11))
        // Only inputs of 7 or 11 characters are reformatted, so 12345678901 becomes 123 4567 8901.
        // Any other length, including an empty string, is returned unchanged.
        if (sb.toString().contains(" ") && (phone.length == 7 || phone.length == 11))
            return sb.toString() else return phone

    }
}
