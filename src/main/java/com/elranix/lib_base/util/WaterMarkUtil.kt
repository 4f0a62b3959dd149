/*
 * Draws a rendered view as a watermark onto the bottom-left corner of an image and writes the
 * result as a JPEG named "watertext_" plus the source name in the target directory. addWatermark
 * reads only the image bounds to size the watermark, rebuilds the full image from 512-pixel tiles
 * with BitmapRegionDecoder, draws the scaled view bitmap over it and passes the result to
 * saveBitmap, which compresses, closes and recycles it. The view must already be measured and laid
 * out, since both its layout size and its measured size are used.
 */
package com.elranix.lib_base.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Rect
import android.util.Log
import android.view.ViewGroup
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object WaterMarkUtil {

    private val TAG = "WaterMarkUtil";
    /**
     * 图片添加水印
     */
    fun addWatermark(context: Context, waterTextView:ViewGroup, sourcePath: String, targetDir: String): String {
        val sourceFile = File(sourcePath)
        val targetFile = File(targetDir, "watertext_" + sourceFile.name)
        targetFile.deleteOnExit()

        // 按边界比例设置水印图标大小
        val pictureOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(sourcePath, pictureOptions)

        val pictureWidth = pictureOptions.outWidth
        val pictureHeight = pictureOptions.outHeight
        // Margin is 1% of the shorter side; a 4000x3000 photo gets 30 pixels.
        var margin = Math.min(pictureWidth, pictureHeight) * 0.01

        Log.e(TAG, "margin=${margin}  ")

        // 水印图标宽度、高度的具体计算方法均相同
        var imageLogoSizeWidth = 0.5 * ((pictureWidth - 2 * margin).toDouble())
        // 水印图标宽高比
        val imageLogoSizeScale = (waterTextView.width * 1.0f / waterTextView.height).toDouble()
        // Watermark width is half the inner width and height follows the view's aspect ratio: for
        // 4000x3000 and a 400x100 view, width 0.5*3940 = 1970 and height 1970/4 = 492.5.
        var imageLogoSizeHeight: Double = imageLogoSizeWidth / imageLogoSizeScale
        // 水印图标高度超过图片高度时
        if (imageLogoSizeHeight > (pictureHeight - 2 * margin) / 2) {
            // A too-tall watermark is capped at half the inner height, (3000-60)/2 = 1470 in the
            // example, and its width is rescaled to keep the ratio.
            imageLogoSizeHeight = (pictureHeight - 2 * margin) / 2
            imageLogoSizeWidth = imageLogoSizeHeight * imageLogoSizeScale
        }

        // 加载水印图标
        val viewBitmap = Bitmap.createBitmap(waterTextView.measuredWidth, waterTextView.measuredHeight, Bitmap.Config.ARGB_8888).apply {
            waterTextView.draw(Canvas(this))
        }
        // 按边界比例缩放水印图标
        var targetBitmap = Bitmap.createScaledBitmap(viewBitmap, imageLogoSizeWidth.toInt(), imageLogoSizeHeight.toInt(), true)
        viewBitmap.recycle()

        // 分块读取原图
        val regionDecoder = BitmapRegionDecoder.newInstance(sourcePath, false)
        var mResultBitmap = Bitmap.createBitmap(pictureWidth, pictureHeight, Bitmap.Config.ARGB_8888)
        var mResultCanvas = Canvas(mResultBitmap).apply {
            drawBitmap(mResultBitmap, 0f, 0f, null)
        }
        var rcMaxWidth = 512
        var rcMaxHeight = 512
        var iIsReadedWidth = false
        var iIsReadedHeight = false
        var iReadedWidth = 0
        var iReadedHeight = 0
        // Rows of tiles advance by 512 from the top and tiles within a row by 512 from the left;
        // edge tiles are trimmed to what remains, so a 1100-pixel width gives tiles at 0, 512 and
        // 1024, the last one 76 wide.
        while (!iIsReadedHeight) {
            while (!iIsReadedWidth) {
                var iWidth = rcMaxWidth
                var iHeight = rcMaxHeight
                if (iReadedWidth + rcMaxWidth > pictureWidth) {
                    iWidth = pictureWidth - iReadedWidth
                }
                if (iReadedHeight + rcMaxHeight > pictureHeight) {
                    iHeight = pictureHeight - iReadedHeight
                }
                val rc = Rect(iReadedWidth, iReadedHeight, iReadedWidth + iWidth, iReadedHeight + iHeight)

                //记录原图bitmap块
                var bitmapBlock = BitmapFactory.Options().run {
                    inJustDecodeBounds = false
                    regionDecoder.decodeRegion(rc, this)//安卓自带方法
                }
                mResultCanvas.drawBitmap(bitmapBlock, iReadedWidth.toFloat(), iReadedHeight.toFloat(), null)

                iReadedWidth += rcMaxWidth
                if (iReadedWidth - pictureWidth >= 0) {
                    iIsReadedWidth = true
                }
            }
            iReadedHeight += rcMaxHeight
            if (iReadedHeight - pictureHeight >= 0) {
                iIsReadedHeight = true
            }
            // Width and its flag are reset after each row so the next row starts again at the left
            // edge.
            iReadedWidth = 0
            iIsReadedWidth = false
        }

        regionDecoder.recycle()

        //左下角加logo
        mResultCanvas.drawBitmap(targetBitmap, margin.toFloat(), (pictureHeight - targetBitmap.height - margin).toFloat(), null)

        targetBitmap.recycle()
        // saveBitmap recycles mResultBitmap, so it must not be used after this call.
        saveBitmap(mResultBitmap, targetFile.absolutePath)
        return targetFile.absolutePath
    }

    /**
     * Writes the bitmap as JPEG at quality 98 and recycles it after a successful write, so the
     * caller gives up the bitmap; IOExceptions are caught, logged and the stream closed rather
     * than passed on.
     */
    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap, path: String) {
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(path)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 98, fos)
            fos.flush()
            fos.close()
            bitmap?.recycle()
            Log.e("SaveImage", "Image saved to: $path")
        } catch (e: IOException) {
            e.printStackTrace()
            fos?.close()
            Log.e("SaveImage", "Error occurred while saving image.", e)
        }
    }

}
