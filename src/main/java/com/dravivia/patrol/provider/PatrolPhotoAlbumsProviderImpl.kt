/*
 * A photo-album provider for the patrol module, found through ARouter by the path in its
 * annotation.
 */
package com.dravivia.patrol.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.route.provider.IPatrolPhotoAlbumsProvider
import patrol.photoalbum.PatrolPhotoAlbumsUtil

@Route(path = "/patrol/PatrolPhotoAlbumsProviderImpl")
class PatrolPhotoAlbumsProviderImpl : IPatrolPhotoAlbumsProvider {
    /**
     * Opening an album here only clears PatrolPhotoAlbumsUtil's memory cache.
     */
    override fun openPhotoAlbum() {
        PatrolPhotoAlbumsUtil.clearMemoryCache()
    }

    override fun init(context: Context?) {
    }
}
