/*
 * Renders community info as a list with two row kinds: group headers that show a type name, and
 * rich-text items whose HTML content may contain images. getItemType sorts each
 * CommunityInfoUiModel by isGroup, and the adapter hands the row to whichever registered provider
 * declares that view type. Rich-text rows parse HTML with an image getter that returns a drawable
 * at once and fills it when Glide reports progress. The TextView is then re-laid out.
 */
package app.community.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.util.ScreenSizeUtil
import com.dravivia.info.R
import app.community.CommunityInfoUiModel

class InfoMultiAdapter(
    context: BaseFragment<*, *>,
) : BaseProviderMultiAdapter<CommunityInfoUiModel>() {

    companion object {
        const val TYPE_GROUP = 1
        const val TYPE_ITEM = 2
    }

    /**
     * Both providers are registered here, one for each view type, because getItemType can return
     * either value.
     */
    init {
        addItemProvider(GroupTitleProvider())
        addItemProvider(RichTextProvider())
    }

    override fun getItemType(
        data: List<CommunityInfoUiModel>,
        position: Int
    ): Int {
        return if (data[position].isGroup) TYPE_GROUP else TYPE_ITEM
    }

    inner class RichTextProvider : BaseItemProvider<CommunityInfoUiModel>() {
        override val itemViewType: Int = TYPE_ITEM
        override val layoutId: Int = R.layout.info_community_detail_info_item

        /**
         * Html.fromHtml needs a drawable right away, so this returns an empty LevelListDrawable
         * that the Glide callbacks fill in later. Level 0 holds the loading placeholder, level 1
         * the loaded bitmap or a cleared placeholder, and level 2 the error image, and each level
         * is selected as it arrives.
         */
        private fun loadRichTextImage(richTextView: TextView, source: String): Drawable {
            val drawable = LevelListDrawable()
            Glide.with(context)
                .asBitmap()
                .load(source)
                .placeholder(R.mipmap.base_species_no_picture)
                .error(R.mipmap.base_species_no_picture)
                .into(object : CustomTarget<Bitmap>() {

                    override fun onLoadCleared(placeholder: Drawable?) {
                        placeholder?.let {
                            drawable.addLevel(1, 1, it)
                            drawable.setBounds(0, 0, 300, 300)
                            drawable.level = 1
                            // Assigning the same text again makes the TextView lay out its spans
                            // anew, so the new drawable bounds take effect. Calling invalidate
                            // alone only redraws the view.
                            richTextView.invalidate()
                            richTextView.text = richTextView.text
                        }
                    }

                    override fun onLoadStarted(placeholder: Drawable?) = showFallback(placeholder, 0)

                    override fun onLoadFailed(errorDrawable: Drawable?) = showFallback(errorDrawable, 2)

                    private fun showFallback(fallback: Drawable?, level: Int) {
                        fallback?.let {
                            drawable.addLevel(level, level, it)
                            drawable.setBounds(0, 0, 300, 300)
                            drawable.level = level
                            richTextView.invalidate()
                            richTextView.text = richTextView.text
                        }
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val bitmapDrawable = BitmapDrawable(resource)
                        drawable.addLevel(1, 1, bitmapDrawable)
                        // Height over width is computed as a double so that integer division does
                        // not truncate the ratio.
                        val ratio = resource.height / resource.width.toDouble()

                        // Bitmaps taller than 200dp are scaled to the display width minus 32dp,
                        // and shorter ones keep their own pixel width. For example, a 600 by 900
                        // bitmap over the threshold, on a 1080 pixel display where 32dp is 96
                        // pixels, gets width 984 and height 1476.
                        val w = if (resource.height > SizeUtils.dp2px(200f)) {
                            ScreenSizeUtil.getDisplayWidth() - SizeUtils.dp2px(32f)
                        } else {
                            resource.width
                        }

                        val h = (ratio * w).toInt()
                        drawable.setBounds(0, 0, w, h)
                        drawable.level = 1
                        richTextView.invalidate()
                        richTextView.text = richTextView.text
                    }
                })
            return drawable
        }

        override fun convert(
            helper: BaseViewHolder,
            item: CommunityInfoUiModel,
        ) {
            val richTextView: TextView = helper.getView(R.id.richTextView)
            // Null content parses as empty text. The 0 flag selects legacy mode, and no tag
            // handler is given.
            richTextView.text =
                Html.fromHtml(item.content ?: "", 0, { loadRichTextImage(richTextView, it) }, null)
        }
    }

    inner class GroupTitleProvider : BaseItemProvider<CommunityInfoUiModel>() {
        override val itemViewType: Int = TYPE_GROUP
        override val layoutId: Int = R.layout.info_community_detail_info_item_group

        override fun convert(
            helper: BaseViewHolder,
            item: CommunityInfoUiModel,
        ) {
            helper.setText(R.id.tvTypeLabel, item.typeName)
        }
    }
}
