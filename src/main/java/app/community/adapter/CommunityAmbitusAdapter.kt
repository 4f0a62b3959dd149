package app.community.adapter

import android.text.Html
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.info.R
import app.community.CommunityAmbitusUiModel

/**
 * Surroundings of a community: group rows (isGroup) show only the type label, entry rows show the
 * name, the address and the HTML content.
 */
class CommunityAmbitusAdapter(
    private val fragment: Fragment,
) : BaseQuickAdapter<CommunityAmbitusUiModel, BaseViewHolder>(R.layout.info_community_detail_ambitus_item) {

    override fun convert(holder: BaseViewHolder, item: CommunityAmbitusUiModel) {
        holder.setGone(R.id.tvTypeLabel, !item.isGroup)
            .setGone(R.id.tvTypeLabelIcon, !item.isGroup)
            .setGone(R.id.tvName, item.isGroup)
            .setGone(R.id.tvLoc, item.isGroup)
            .setGone(R.id.richTextView, item.isGroup)
        if (item.isGroup) {
            holder.setText(R.id.tvTypeLabel, item.typeName ?: "")
            return
        }
        // A null name, address or content shows as empty text.
        holder.setText(R.id.tvName, item.name ?: "")
            .setText(R.id.tvLoc, item.position?.addrName ?: "")
        holder.getView<TextView>(R.id.richTextView).text =
            Html.fromHtml(item.content ?: "", Html.FROM_HTML_MODE_LEGACY)
    }
}
