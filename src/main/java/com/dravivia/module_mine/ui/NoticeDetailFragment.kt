/*
 * Shows one notice. readArguments takes the serialized bean from the "notice_bean" argument and
 * strips backslashes, newlines and tabs from its HTML content. initView then sets the title and
 * time and renders the content as HTML, so bean has to be set before initView runs. Each image in
 * the HTML gets a LevelListDrawable that is returned at once and filled later by Glide. After
 * filling it, the callback redraws the TextView and reassigns its text so the new bounds are
 * measured.
 */
package com.dravivia.module_mine.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.NoticeDataBean
import com.dravivia.module_mine.R
import com.dravivia.module_mine.databinding.MineFragmentNoticeDetailBinding
import com.dravivia.module_mine.viewmodel.NoticeViewModel

@Route(path = "/mine/NoticeDetailFragment")
class NoticeDetailFragment : BaseFragment<MineFragmentNoticeDetailBinding, NoticeViewModel>() {
    /**
     * Set only when arguments are present.
     */
    lateinit var bean: NoticeDataBean.NoticeData
    private var content: String = ""
    /**
     * Html.ImageGetter needs a drawable returned synchronously, so an empty LevelListDrawable is
     * returned here and the bitmap is added to it later in a callback.
     */
    private fun createImageDrawable(url: String): Drawable {
        val levelListDrawable = LevelListDrawable()

        Glide.with(this)
            .asBitmap()
            .load(url)
            .placeholder(R.mipmap.base_species_no_picture) // 加载中占位图
            .error(R.mipmap.base_species_no_picture)//加载失败展示
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    errorDrawable?.let {
                        // On failure the error drawable is shown at fixed 300×300 bounds.
                        levelListDrawable.addLevel(1,1,it)
                        levelListDrawable.setBounds(0, 0, 300, 300)
                        levelListDrawable.level = 1
                        // 触发重新绘制
                        binding.tvContent.invalidate()
                        // 确保 TextView 重新测量尺寸
                        binding.tvContent.text = binding.tvContent.text
                    }


                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val bitmapDrawable = BitmapDrawable(resource)
                    levelListDrawable.addLevel(1,1,bitmapDrawable)
                    // The width is stretched to the screen width and the height keeps the aspect
                    // ratio. For example, a 540×270 bitmap on a 1080-pixel-wide screen gets bounds
                    // of 1080×540.
                    val screenWidth = ScreenUtils.getScreenWidth() // 屏幕宽度
                    val originalWidth = resource.width.toDouble()
                    val originalHeight = resource.height.toDouble()

                    // 按比例计算高度
                    val scaledHeight = (originalHeight / originalWidth * screenWidth).toInt()

                    levelListDrawable.setBounds(0, 0, screenWidth, scaledHeight)

                    // Level 1 selects the drawable added for the range 1..1.
                    levelListDrawable.level = 1

                    // 触发重新绘制
                    binding.tvContent.invalidate()
                    // 确保 TextView 重新测量尺寸
                    binding.tvContent.text = binding.tvContent.text
                }


            })

        return levelListDrawable
    }


    override fun initView() {
        setFragmentTitle("通知详情")
        binding.tvTitle.text = bean.title
        binding.tvTime.text = bean.time
        LogUtils.i("通知:$content")
        val mDraweeGetter = Html.ImageGetter {
            createImageDrawable(it)
        }
        // Uses legacy mode with no tag handler; each image src URL goes through
        // createImageDrawable.
        binding.tvContent.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, mDraweeGetter, null)


    }

    override fun readArguments() {
        arguments?.let {
            bean = it.getSerializable("notice_bean") as NoticeDataBean.NoticeData

            content = bean.content.replace("\\","")
                .replace("\n","")
                .replace("\t","")


        }
    }

}
