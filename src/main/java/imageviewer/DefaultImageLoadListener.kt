/*
 * Implements each image event of SubsamplingScaleImageView as a no-op, so subclasses override only
 * the events they need.
 */
package imageviewer

import cc.shinichi.library.view.subsampling.SubsamplingScaleImageView

open class DefaultImageLoadListener : SubsamplingScaleImageView.OnImageEventListener {
    override fun onPreviewLoadError(e: Exception) {
    }

    override fun onImageLoadError(e: Exception) {
    }

    override fun onTileLoadError(e: Exception) {
    }

    override fun onPreviewReleased() {
    }

    override fun onImageLoaded() {
    }
}
