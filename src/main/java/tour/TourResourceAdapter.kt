/*
 * Drives a multi-type list for one tour resource. Each TourResourceItem's type picks one of three
 * providers, which bind a description row, a score row or a point row. Callers change the list
 * through the add, remove and update methods. These find rows by DTO id and replace the whole item
 * rather than editing it. Point rows look up their type label through the view model and load a
 * thumbnail.
 */
package tour

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.TourResourceDTO
import com.elranix.lib_base.data.bean.DTO.TourResourcePointDTO
import com.elranix.lib_base.util.GlideUtil
import com.elranix.lib_base.util.MediaUrlUtil
import com.dravivia.tour.R
import com.dravivia.tour.viewmodel.TourResourceViewModel

class TourResourceAdapter(
    val fragment: BaseFragment<*, *>,
    val viewModel: TourResourceViewModel
) : BaseProviderMultiAdapter<TourResourceItem>() {

    /**
     * Each provider is matched to rows through its itemViewType, so getItemType must return one of
     * these three types.
     */
    init {
        addItemProvider(DesProvider(fragment))
        addItemProvider(ScoreProvider(fragment))
        addItemProvider(PointProvider(fragment, viewModel))
        addChildClickViewIds(R.id.llEdit)
        addChildClickViewIds(R.id.tvMore)
        addChildClickViewIds(R.id.llScoreEdit)
        addChildClickViewIds(R.id.clPoint)
    }

    /**
     * Inserts at index 2, after the first two rows, so each new point comes before points already
     * there. The list needs at least two rows for this insert.
     */
    fun addPointItem(dto: TourResourcePointDTO) {
        addData(2, TourResourceItem(TourResourceItem.POINT, tourResourcePointDTO = dto))
    }
    /**
     * Removes only the first row whose point id equals dto.id. The return leaves the whole
     * function right after removeAt, so iteration never continues over the shortened list. If
     * nothing matches, the list is unchanged.
     */
    fun removePointItem(dto: TourResourcePointDTO) {
        data.forEachIndexed { index, tourResourceItem ->
            if (dto.id == tourResourceItem.tourResourcePointDTO?.id) {
                removeAt(index)
                return
            }
        }
    }

    /**
     * There is no return, so every row carrying this resource id is replaced and keeps its type.
     * The rebuilt item holds only the resource DTO.
     */
    fun updateResourceItem(dto: TourResourceDTO) {
        data.forEachIndexed { index, tourResourceItem ->
            if (dto.id == tourResourceItem.tourResourceDTO?.id) {
                setData(index,TourResourceItem(tourResourceItem.type, tourResourceDTO = dto))
            }
        }
    }

    /**
     * Replaces the first row with a matching point id by a fresh POINT item, then stops.
     */
    fun updatePointItem(dto: TourResourcePointDTO) {
        data.forEachIndexed { index, tourResourceItem ->
            if (dto.id == tourResourceItem.tourResourcePointDTO?.id) {
                setData(index,TourResourceItem(TourResourceItem.POINT,  tourResourcePointDTO = dto))
                return
            }
        }
    }

    override fun getItemType(data: List<TourResourceItem>, position: Int): Int {
        return data[position].type
    }

    inner class DesProvider(val fragment: BaseFragment<*, *>): BaseItemProvider<TourResourceItem>() {
        override val itemViewType: Int
            get() = TourResourceItem.DES
        override val layoutId: Int
            get() = R.layout.tour_resource_item_des

        init {
            addChildClickViewIds(R.id.llEdit)
            addChildClickViewIds(R.id.tvMore)
        }

        /**
         * Shows placeholder text when the resource or its overview is null.
         */
        override fun convert(helper: BaseViewHolder, item: TourResourceItem) {
            helper.setText(R.id.tvDes, item.tourResourceDTO?.overview ?: "无")
        }
    }

    inner class ScoreProvider(val fragment: BaseFragment<*, *>): BaseItemProvider<TourResourceItem>() {
        override val itemViewType: Int
            get() = TourResourceItem.SCORE
        override val layoutId: Int
            get() = R.layout.tour_resource_item_score

        init {
            addChildClickViewIds(R.id.llScoreEdit)
        }

        /**
         * Each score falls back to "0" when the resource DTO or that score is null.
         */
        override fun convert(helper: BaseViewHolder, item: TourResourceItem) {
            helper.setText(R.id.tvScore, item.tourResourceDTO?.ecotourismResourceScore?.toString() ?: "0")
                .setText(R.id.tvEnvScore,
                    item.tourResourceDTO?.regionalEnvironmentalQualityScore?.toString() ?: "0")
                .setText(R.id.tvDevUseScore, item.tourResourceDTO?.conditionalScore?.toString() ?: "0")
        }
    }

    inner class PointProvider(val fragment: BaseFragment<*, *>, val viewModel: TourResourceViewModel): BaseItemProvider<TourResourceItem>() {
        override val itemViewType: Int
            get() = TourResourceItem.POINT
        override val layoutId: Int
            get() = R.layout.tour_resource_item_point

        val visitedIds = HashSet<String>()
        init {
            addChildClickViewIds(R.id.clPoint)
        }

        /**
         * Missing text fields and unmatched tourism types show as empty strings.
         */
        override fun convert(helper: BaseViewHolder, item: TourResourceItem) {
            helper.setText(R.id.tvName, item.tourResourcePointDTO?.name ?: "")
                .setText(R.id.tvType, viewModel.findTourismType(item.tourResourcePointDTO?.type)?.dic_value ?: "")
                .setText(R.id.tvDes, item.tourResourcePointDTO?.description ?: "")
                .setText(R.id.tvRemark, item.tourResourcePointDTO?.remark ?: "")

            var renderView = helper.getView<ImageView>(R.id.iv)
            // Asks for the thumbnail as an 80 dp square in pixels, for example 160 at density 2.0.
            // With no image, an empty URL is passed on.
            val ivWidth = SizeUtils.dp2px(80f)
            val imgUrl = item.tourResourcePointDTO?.imgUrl?.firstOrNull()?.url ?: ""
            val url = MediaUrlUtil.imageThumbnailUrl(imgUrl, ivWidth, ivWidth)
            GlideUtil.loadRoundedImage(context, url, intoView = renderView, radius = SizeUtils.dp2px(4f))
        }
    }
}
