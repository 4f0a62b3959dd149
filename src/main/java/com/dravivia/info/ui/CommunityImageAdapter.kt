/*
 * Banner adapter that binds each page by loading the media item's url through GlideUtil into the
 * holder's image view, passing the holder's loading view along and using the owning fragment's
 * context.
 */
package com.dravivia.info.ui

import android.content.Context
import com.elranix.lib_base.adapter.ImageBannerAdapter
import com.elranix.lib_base.util.GlideUtil
import app.community.CommunityMediaUiModel

class CommunityImageAdapter constructor(
    list: List<CommunityMediaUiModel>,
    private val owner: CommunityDetailBaseFragment,
    context: Context
) : ImageBannerAdapter<CommunityMediaUiModel>(context, list) {

    override fun onBindView(
        holder: ImageBannerAdapter.BannerImageHolder2,
        data: CommunityMediaUiModel,
        position: Int,
        size: Int
    ) {
        // A null url is passed as an empty string rather than skipping the load.
        GlideUtil.loadImage(
            owner.requireContext(),
            data.url ?: "",
            intoView = holder.imageView,
            loadingView = holder.loadView
        )
    }
}
