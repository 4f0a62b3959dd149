/*
 * Builds osmdroid markers whose icon is one bitmap, with an image on the left and a stroked label
 * on the right. setIconAndText composes that bitmap locally from a supplied Bitmap.
 * setImageAndText instead asks CompositeIconCache for a drawable and anchor built from a resource
 * id. Both read the overridable fillColor, textSize and strokeColor, so a subclass must have those
 * values ready before calling either method. bindClickListener is a separate step that routes taps
 * to the constructor's clickListener with relatedObject.
 */
package com.elranix.lib_base.widget.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.util.CompositeIconCache
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * 文字图标地图标记类
 * 用于在OSM地图上显示带文字的图标标记，支持点击事件和自定义绘制
 * 继承自OSMDroid的Marker类，提供文字叠加和样式定制功能
 */
open class IconTextMarker(
    // 应用上下文，用于访问资源和服务
    val context: Context,
    // OSMDroid地图视图实例
    mapView: MapView,
    // 标记点击事件监听器
    private var clickListener: ((Any?) -> Unit)? = null,
) :
        // 继承OSMDroid的Marker类作为基础标记实现
        Marker(mapView) {
    // 用于存储与标记关联的对象数据
    var userData: Any? = null

    // 日志标签，用于调试输出

    private val logTag: String = "MyCustomMarker"


    // 文字填充颜色 (#78909D)
    open val fillColor: Int
        get() = Color.parseColor("#78909D")

    // 文字基础大小（单位：dp，绘制时转换为像素）
    open val textSize: Float
        get() = 10f

    // 文字描边颜色 (#323233)
    open val strokeColor: Int
        get() = Color.parseColor("#323233")

    /**
     * 绑定Marker点击事件监听器
     * @param default 默认返回值，表示点击事件是否被消费（true: 已处理，false: 未处理）
     */
    open fun bindClickListener(default: Boolean) {
        // The returned Boolean tells osmdroid whether the tap is consumed. It is true whenever
        // clickListener is set and equals default otherwise.
        this.setOnMarkerClickListener { marker, mapView ->
            // 初始返回值设为默认值
            var result = default
            // 如果存在自定义的点击监听器，则调用它
            if (clickListener != null) {
                // 参数为Marker关联的对象数据（通常是业务实体）
                clickListener!!.invoke(this.relatedObject)
                // 标记已处理点击事件
                result = true
            }
            result
        }
    }

    /**
     * 为标记设置图标和文本的复合显示
     * @param icon 图标位图，可能为null
     * @param text 要显示的文本，可能为null或空字符串
     * @param iconScale 图标缩放比例（未使用）
     * @param anchorU 水平锚点（未使用，锚点根据图标宽度计算）
     * @param anchorV 垂直锚点（未使用，固定为底部对齐）
     */
    open fun setIconAndText(
        icon: Bitmap?,
        text: String?,
        iconScale: Float = 1f,   // 布局统一尺寸
        anchorU: Float = 0.5f,
        anchorV: Float = 1f   // 底部对齐便于指针尾端指向坐标
    ) {
        // 若文本为空则使用空格占位，避免空指针
        val label = if (text.isNullOrEmpty()) " " else text
        // 图标为空时不处理，直接返回
        if (icon == null) {
            // A null icon leaves the marker's current icon and anchor unchanged, and the label is
            // not drawn on its own.
            return
        }

        // 1. 预处理样式参数：将dp单位转换为像素
        val textPixelSize = SizeUtils.dp2px(textSize).toFloat()  // 文字大小(px)
        val spacingPx = SizeUtils.dp2px(2f).toFloat()               // 图标与文字间距(px)
        // The value is 1dp in whole pixels times 1.2; for example, 3px at density 3 gives 3.6px.
        val strokeWidth = (SizeUtils.dp2px(1f) * 1.2).toFloat()     // 描边宽度(px)，略大于填充宽度创建发光效果

        // 2. 计算文本边界：获取文字的精确大小，用于合成图尺寸计算
        val textPaint = Paint()
        textPaint.textSize = textPixelSize
        textPaint.isAntiAlias = true         // 抗锯齿
        textPaint.textAlign = Paint.Align.LEFT

        // 获取文本边界矩形
        val textBounds = Rect()
        // The bounds are the tight ink box relative to the baseline, so top is negative and bottom
        // reaches the descenders.
        textPaint.getTextBounds(label, 0, label.length, textBounds)
        // 计算文本宽高
        val textWidth = textBounds.width()
        val textHeight = textBounds.height()

        // 3. 计算合成图标尺寸：基于图标和文字尺寸动态计算画布大小
        // 考虑描边宽度对画布的影响，额外增加2倍描边宽度的空间
        val textBoxWidth = textWidth + (2 * strokeWidth).toInt()
        // Each side gains one stroke width, truncated after doubling; a 3.6px stroke adds 7px to
        // both width and height.
        val textBoxHeight = textHeight + (2 * strokeWidth).toInt()
        val iconWidth = icon.width
        // 计算总宽度：图标宽度 + 文字宽度 + 间距（如果有文字）
        val totalWidth =
                iconWidth + if (textBoxWidth > 0) (textBoxWidth + spacingPx).toInt() else 0
        // 计算总高度：取图标高度和文字框高度的较大值，确保两者都能完整显示
        val totalHeight = maxOf(icon.height, textBoxHeight)

        // 额外添加边距，避免内容紧贴边缘
        val padding = SizeUtils.dp2px(6f)
        // Padding widens only the canvas, not its height. For example, an icon of 60px, a text box
        // of 100px, spacing of 6px and padding of 18px give a width of 184.
        val canvasWidth = maxOf(1, (totalWidth + padding).toInt())  // 画布宽度(px)
        // maxOf(1, ...) stops createBitmap from receiving a zero dimension.
        val canvasHeight = maxOf(1, totalHeight)                    // 画布高度(px)

        // Everything from bitmap creation to setAnchor is inside this try. The final U anchor is
        // the icon centre as a fraction of the canvas width, for example 60/184*0.5 ≈ 0.163, so
        // the icon's bottom centre sits on the position.
        try {
            // 4. 创建合成图标：将图标和文字合并为单个位图
                val compositeIcon = Bitmap.createBitmap(
                    canvasWidth,
                    canvasHeight,
                    Bitmap.Config.ARGB_8888  // 使用带透明通道的配置
                )
                val canvas = Canvas(compositeIcon)

                // 5. 绘制图标：将图标绘制在画布上（垂直居中）
                val iconYPos = (canvasHeight - icon.height) / 2
                // 文字水平位置：图标已回收时从左边缘开始
                var textXPos = 0
                // A recycled icon is not drawn and the label moves to the left edge. The canvas
                // keeps the width reserved for the icon.
                if (!icon.isRecycled) {
                    canvas.drawBitmap(icon, 0f, iconYPos.toFloat(), null)
                    textXPos = (icon.width + spacingPx).toInt()
                }

                // 6. 计算文字位置：文字在水平方向与图标保持间距，垂直居中
                val textYPos = (canvasHeight / 2f) - ((textBounds.top + textBounds.bottom) / 2f)

                // 7. 绘制文字描边：先绘制描边，再绘制填充文字，确保清晰可见
                val strokePaint = Paint(textPaint)
                // The stroke paint starts as a copy of textPaint. It then switches to bold, a
                // stroke style and round joins and caps for the outline pass.
                strokePaint.typeface = Typeface.DEFAULT_BOLD
                // 描边颜色
                strokePaint.color = strokeColor
                strokePaint.style = Paint.Style.STROKE  // 描边模式
                strokePaint.strokeWidth = strokeWidth
                // 设置描边连接样式，提高绘制质量
                strokePaint.strokeJoin = Paint.Join.ROUND
                strokePaint.strokeCap = Paint.Cap.ROUND
                strokePaint.isAntiAlias = true
                strokePaint.textSize = textPixelSize
                strokePaint.textAlign = Paint.Align.LEFT

                // 8. 绘制文字填充：使用填充颜色，与描边形成对比
                val fillPaint = Paint(textPaint)
                fillPaint.typeface = Typeface.DEFAULT_BOLD
                // 填充宽度略小于描边宽度，增强描边效果
                fillPaint.strokeWidth = strokeWidth * 0.8f
                // 文字填充颜色
                fillPaint.color = fillColor
                fillPaint.textSize = textPixelSize
                fillPaint.style = Paint.Style.FILL  // 填充模式
                fillPaint.isAntiAlias = true
                fillPaint.textAlign = Paint.Align.LEFT

                // 绘制文字：先描边后填充，确保文字清晰锐利
                canvas.drawText(label, textXPos.toFloat(), textYPos, strokePaint)
                // Drawing the fill at the same origin after the stroke hides the inner half of the
                // outline, leaving a halo about half the stroke width wide.
                canvas.drawText(label, textXPos.toFloat(), textYPos, fillPaint)

            // 9. 创建Drawable并设置为Marker的图标
            // 创建BitmapDrawable以便OSMDroid使用
            val drawable = BitmapDrawable(mResources, compositeIcon)

            // 设置Drawable的边界，使其完整显示
            drawable.setBounds(0, 0, canvasWidth, canvasHeight)
            // 设置Drawable的目标密度，确保在不同屏幕密度下显示一致
            drawable.setTargetDensity(canvas.getDensity())
            // 10. 设置Marker的图标
            setIcon(drawable)

            // 11. 根据实际图标宽度动态计算锚点，确保下方中心居中
            val anchorX =
                    (iconWidth * 1.0f) / canvasWidth * 0.5f  // 将图标中心水平归一化到0~1
            // 使用比例锚点，垂直方向底部对齐
            setAnchor(anchorX, 1f)
        } catch (e: IllegalArgumentException) {
            // On either caught error the marker keeps whatever icon and anchor it had before this
            // call.
            Log.e(logTag, "创建或绘制合成图标失败", e)
        } catch (e: OutOfMemoryError) {
            Log.e(logTag, "创建或绘制合成图标失败", e)
        }
    }

    // 通过复合图标缓存生成带文字的图标并设置锚点
    open fun setImageAndText(
        @DrawableRes icon: Int,
        text: String?,
        iconScale: Float = 1f,   // 布局统一尺寸
        anchorU: Float = 0.5f,
        anchorV: Float = 1f   // 底部对齐便于指针尾端指向坐标
    ) {

        // The spec carries the same colours, the dp text size and a 1.2dp stroke that
        // setIconAndText would use, plus a spacing of 2.
        val specBuilder = CompositeIconCache.IconSpec.IconSpecBuilder(context)
            .setIconRes(icon)
            .setText(text)
            .setTextColor(fillColor)
            .setTextSize(textSize)
            .setStrokeColor(strokeColor)
            .setStrokeWidth((SizeUtils.dp2px(1f) * 1.2).toFloat())
            .setSpacing(2)
        val spec = specBuilder.build()
        val icon = CompositeIconCache.getInstance(context).getIcon(spec)
        if (icon != null) {
            setIcon(icon.drawable)
            // The result's scale and alpha are applied as the U and V anchor. When getIcon returns
            // null, the previous icon and anchor stay.
            this.setAnchor(icon.scale, icon.alpha)
        }
    }
}
