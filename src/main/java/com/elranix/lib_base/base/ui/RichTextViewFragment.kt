/*
 * Renders an HTML string read from MmkvStore as rich text in tvContent, with its images loaded by
 * Glide. onLazyLoad splits the HTML and starts a bitmap load for each image source, waits 500 ms,
 * and then parses the HTML with RichTextImageGetter. The getter gives Html an empty
 * LevelListDrawable right away. A LevelDrawableTarget fills it when the bitmap arrives and
 * reassigns the text, so the new size gets laid out.
 */
package com.elranix.lib_base.base.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.os.SystemClock
import android.text.Html
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.transition.Transition
import com.elranix.lib_base.R
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.databinding.BaseRickTextViewBinding
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.TextFormatUtils
import kotlinx.coroutines.launch
import com.bumptech.glide.request.target.SimpleTarget

@Route(path = "/base/RichTextViewFragment")
class RichTextViewFragment : BaseFragment<BaseRickTextViewBinding, CommonViewModel>() {

    /** 添加懒加载 实现 */
    override fun onLazyLoad() {
        super.onLazyLoad()
        setFragmentTitle("详情")

        // When no string is returned, the let block is skipped and tvContent keeps its inflated
        // text.
        val htmlContent = MmkvStore.getString("rick_text")
        htmlContent?.let {
            val mBinding = mBinding
            // Images are scaled to this width. For example, a 1080 px screen with 24 px padding on
            // each side gives 1032.
            val contentWidth =
                    ScreenUtils.getScreenWidth() - mBinding.tvContent.paddingLeft - mBinding.tvContent.paddingRight
            lifecycleScope.launch {
                val htmlList = TextFormatUtils.splitHtmlImages(it)
                // 预先加载富文本中的图片
                htmlList?.forEach { item ->
                    if (item.contains("<img")) {
                        // Only the last src in each chunk is taken, so a chunk with several img
                        // tags starts a load for just one of them.
                        val imgSrc = TextFormatUtils.extractLastImgSrc(item)
                        imgSrc?.let { url ->
                            val a =
                                    Glide.with(this@RichTextViewFragment).asBitmap().load(url)
                                        .diskCacheStrategy(
                                            DiskCacheStrategy.ALL
                                        ).into(object : SimpleTarget<Bitmap>() {
                                            override fun onResourceReady(
                                                resource: Bitmap,
                                                transition: Transition<in Bitmap>?
                                            ) {

                                            }
                                        })
                        }
                    }
                }
                SystemClock.sleep(500)
                val a = RichTextImageGetter(this@RichTextViewFragment, contentWidth, mBinding, it)
                // While parsing, Html.fromHtml calls the getter's getDrawable for each img tag; no
                // tag handler is passed.
                mBinding.tvContent.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY, a, null)
            }
        }
    }

    class RichTextImageGetter(
        private val fragment: RichTextViewFragment,
        private val contentWidth: Int,
        private val binding: BaseRickTextViewBinding,
        private val content: String
    ) : Html.ImageGetter {
        /**
         * Returns the drawable at once because Html needs one synchronously. It stays empty until
         * the Glide target adds level 1 to it.
         */
        override fun getDrawable(source: String?): Drawable {
            Log.e(fragment.logTag, "=============")
            val levelDrawable = LevelListDrawable()
            Glide.with(fragment).asBitmap().load(source).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.base_species_no_picture)
                .error(R.mipmap.base_species_no_picture)
                .into(LevelDrawableTarget(levelDrawable, contentWidth, binding, content))
            return levelDrawable
        }

        class LevelDrawableTarget(
            private val levelDrawable: LevelListDrawable,
            private val contentWidth: Int,
            private val binding: BaseRickTextViewBinding,
            private val content: String
        ) : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val bitmapDrawable = BitmapDrawable(resource)
                // 注意 （缺少对Bitmap分辨率的处理）
                levelDrawable.addLevel(1, 1, bitmapDrawable)
                // Height stays in proportion to the content width. A bitmap 600 wide and 400 high,
                // with contentWidth 1032, gives a scale of 0.667 and bounds of 1032x688.
                var scale = (resource.height / resource.width.toDouble())
                levelDrawable.setBounds(0, 0, contentWidth, (scale * contentWidth).toInt())
                levelDrawable.level = 1
                binding.tvContent.invalidate()
                // Assigning the text back to itself makes the TextView lay out its spans again, so
                // the line grows to the new drawable bounds. Invalidate alone only redraws.
                binding.tvContent.text = binding.tvContent.text
            }

            /**
             * Glide passes the error drawable here. It is shown at a fixed 300x300 rather than the
             * width-based size, and a null drawable leaves the level list empty.
             */
            override fun onLoadFailed(drawable: Drawable?) {
                if (drawable != null) {
                    levelDrawable.addLevel(1, 1, drawable)
                    levelDrawable.setBounds(0, 0, 300, 300)
                    levelDrawable.level = 1
                    binding.tvContent.invalidate()
                    binding.tvContent.text = binding.tvContent.text
                }
            }
        }
    }
}
