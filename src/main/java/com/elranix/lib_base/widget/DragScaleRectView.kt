/*
 * Draws a rectangular frame with corner brackets and lets the user drag or resize this FrameLayout
 * inside its parent by touch. The view handles its own touches. ACTION_DOWN records the touch
 * point and the current bounds in the original* fields, and picks a corner region or the center.
 * Each later ACTION_MOVE either shifts the whole view by the local offset or moves edges of the
 * stored bounds by the raw screen offset. Both paths clamp against the parent size from
 * setFatherViewSize, call layout() directly and copy left and top into the layout margins. onDraw
 * derives the frame size and center from the current size, and onMeasure and onLayout keep
 * children inside the view.
 */
package com.elranix.lib_base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout

open class DragScaleRectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
), View.OnTouchListener {

    /**
     * Optional extra listener; onTouch calls it before its own handling and ignores its return
     * value.
     */
    var myTouchListener: OnTouchListener? = null

    /**
     * Thin stroke used for the two frame rectangles.
     */
    var mPaintK: Paint? = null

    /**
     * Thicker stroke used for the eight corner bracket lines.
     */
    var mPaintAngel: Paint? = null

    /**
     * Frame center in local pixels, set by updateViewSize to half of aviewWidth and aviewHeight.
     */
    var centerIndexX: Int = 0

    var centerIndexY: Int = 0

    /**
     * Inset of the inner rectangle from the outer one; at 0 the inner rectangle is drawn over the
     * outer one.
     */
    var interval: Int = 0

    /**
     * Local coordinates of the ACTION_DOWN, used as the anchor for center drags in moveView.
     */
    var downX: Int = 0

    var downY: Int = 0

    /**
     * Screen coordinates of the previous event; contactDrag updates them on every move, so each
     * offset is the step since the last event.
     */
    var downRawX: Int = 0

    var downRawY: Int = 0

    var mContext: Context? = null

    /**
     * Working bounds in parent coordinates, captured on ACTION_DOWN and changed edge by edge while
     * resizing.
     */
    var originalLeft: Int = 0

    var originalTop: Int = 0

    var originalRight: Int = 0

    var originalBottom: Int = 0

    /**
     * Read by resetPaints, so a new color set through setLineColor shows only after the next
     * ACTION_DOWN.
     */
    private var lineColor: Int = Color.parseColor("#4CAF50")

    private val antiAlias: Boolean = true

    /**
     * Multiplies the base stroke widths of 2 px and 4 px.
     */
    private val strokeScale: Float = 1f

    /**
     * Frame size, overwritten on each draw with the view size minus 5.
     */
    var viewHeight: Int = 200

    var viewWidth: Int = 250

    /**
     * Length of each corner bracket arm in pixels.
     */
    var angelWidth: Int = 20

    /**
     * Distance the brackets are pushed outward from the frame edges.
     */
    var angelinterval: Int = 1

    /**
     * When false, center drags in moveView do nothing; corner resizing is not affected.
     */
    private var move: Boolean = true

    /**
     * The view's own size, used for measuring, handle hit tests and clamping during a move;
     * onSizeChanged keeps it in step with the real size.
     */
    var aviewWidth: Int = 300

    var aviewHeight: Int = 300

    var originalViewWidth: Int = 300

    var originalViewHeight: Int = 300

    /**
     * Parent size used as the upper clamp for every move and resize; it must be set through
     * setFatherViewSize to match the real parent.
     */
    var mFatherViewWidth: Int = 720

    var mFatherViewHeight: Int = 1080

    /**
     * Active handle, one of Left_Top, Right_Top, Left_Bottom, Right_Bottom or Center, chosen on
     * ACTION_DOWN by locateHandle.
     */
    private var direction: String = "Center"

    var index: Int = 0

    /**
     * Gates only the four corner resizes; center moves still go through moveView.
     */
    var enableDragScale: Boolean = true

    init {
        // Keeps the screen awake while this view is shown in a window.
        keepScreenOn = true
        initPaints(lineColor)
        isFocusable = true
        isFocusableInTouchMode = true
        // The view is its own touch listener, so all drag and resize logic runs in onTouch.
        setOnTouchListener(this)
    }

    /**
     * Paint.reset() clears every setting, so each property is applied again here with the current
     * lineColor before redrawing.
     */
    private fun resetPaints() {
        mPaintK!!.reset()
        mPaintK!!.isAntiAlias = antiAlias
        mPaintK!!.style = Paint.Style.STROKE
        mPaintK!!.strokeWidth = 2.0f * this.strokeScale
        mPaintK!!.color = lineColor
        mPaintK!!.textAlign = Paint.Align.CENTER
        mPaintAngel!!.reset()
        mPaintAngel!!.isAntiAlias = antiAlias
        mPaintAngel!!.style = Paint.Style.STROKE
        mPaintAngel!!.strokeWidth = 4.0f * this.strokeScale
        mPaintAngel!!.color = lineColor
        mPaintAngel!!.textAlign = Paint.Align.CENTER
        invalidate()
    }

    /**
     * Moves the view by the offset of the current local touch point from the down point and keeps
     * it fully inside the parent. The width and height stay fixed at aviewWidth and aviewHeight.
     * Example with aviewWidth 300, parent width 720, view.left 400 and offset 50: finalLeft is 450
     * and right is 750, which is over 720, so right becomes 720 and left 420.
     */
    fun moveView(
        downEventX: Int,
        downEventY: Int,
        view: View,
    ) {
        // 计算偏移量
        val offsetX: Int = downEventX - downX
        val offsetY: Int = downEventY - downY
        // 移动使用layout，整体改变上下左右值
        if (move) {
            // 左边右边
            val finalLeft: Int = view.left + offsetX
            val finalRight: Int = aviewWidth + finalLeft
            // 上下
            val finalTop: Int = view.top + offsetY
            val finalBottom: Int = aviewHeight + finalTop
            val moveLeft: Int
            val moveRight: Int
            // The left clamp runs before the right clamp, so if the view is wider than the parent,
            // the right clamp wins and left can end up negative.
            if (finalLeft < 0) {
                moveLeft = 0
                moveRight = aviewWidth + moveLeft
            } else {
                moveRight = finalRight
                moveLeft = finalLeft
            }
            var moveNLeft: Int = moveLeft
            var moveNTop: Int = finalTop
            var moveNRight: Int = moveRight
            var moveNBottom: Int = finalBottom
            if (moveRight > mFatherViewWidth) {
                moveNRight = mFatherViewWidth
                moveNLeft = moveNRight - aviewWidth
            }
            // The vertical clamps follow the same order: top first, then bottom.
            if (finalTop < 0) {
                moveNBottom = aviewHeight + 0
                moveNTop = 0
            }
            if (moveNBottom > mFatherViewHeight) {
                moveNBottom = mFatherViewHeight
                moveNTop = moveNBottom - aviewHeight
            }
            view.layout(
                moveNLeft,
                moveNTop,
                moveNRight,
                moveNBottom,
            )
            Log.i(
                "Move==",
                "neft==" + moveNLeft + "ntop==" + moveNTop + "nright==" + moveNRight + "nbottom==" + moveNBottom,
            )
            // Copying left and top into the margins keeps the new position when the parent lays
            // out again; a direct layout() call alone would be reset by that pass.
            this.setMargins(
                this.left,
                this.top,
                null,
                null,
            )
        }
    }

    /**
     * Writes only left and top into the margins; null keeps the current value. Layout params of
     * any type not listed here are left unchanged.
     */
    fun setMargins(
        left: Int?,
        top: Int?,
        right: Int?,
        bottom: Int?,
    ) {
        when (layoutParams) {
            is FrameLayout.LayoutParams -> (layoutParams as FrameLayout.LayoutParams).apply {
                leftMargin = left ?: leftMargin
                topMargin = top ?: topMargin
                setLayoutParams(this)
            }
            is RelativeLayout.LayoutParams -> (layoutParams as RelativeLayout.LayoutParams).apply {
                leftMargin = left ?: leftMargin
                topMargin = top ?: topMargin
                setLayoutParams(this)
            }
            is LinearLayout.LayoutParams -> (layoutParams as LinearLayout.LayoutParams).apply {
                leftMargin = left ?: leftMargin
                topMargin = top ?: topMargin
                setLayoutParams(this)
            }
            is ConstraintLayout.LayoutParams -> (layoutParams as ConstraintLayout.LayoutParams).apply {
                leftMargin = left ?: leftMargin
                topMargin = top ?: topMargin
                setLayoutParams(this)
            }
        }
    }

    /**
     * Acts only on ACTION_MOVE. The raw screen offset since the last event goes to the resize
     * method for the active corner, and the whole view goes to moveView for Center.
     */
    fun contactDrag(view: View, event: MotionEvent, action: Int) {
        if (action == MotionEvent.ACTION_MOVE) {
            val offsetX: Int = event.rawX.toInt() - downRawX
            val offsetY: Int = event.rawY.toInt() - downRawY
            Log.i(
                "Move3==",
                "rawX==" + event.rawX.toInt() + "rawY==" + event.rawY.toInt() + "dx==" + offsetX + "dy==" + offsetY,
            )

            when (direction) {
                "Left_Top" -> if (enableDragScale) {
                    resizeLeftTop(offsetX, offsetY, view)
                }
                "Right_Top" -> if (enableDragScale) {
                    resizeRightTop(offsetX, offsetY, view)
                }
                "Left_Bottom" -> if (enableDragScale) {
                    resizeLeftBottom(offsetX, offsetY, view)
                }
                "Right_Bottom" -> if (enableDragScale) {
                    resizeRightBottom(offsetX, offsetY, view)
                }
                "Center" -> moveView(event.x.toInt(), event.y.toInt(), view)
                else -> {}
            }
            // 不断刷新按下的横纵坐标
            downRawX = event.rawX.toInt()
            downRawY = event.rawY.toInt()
            Log.i(
                "Move3==",
                "（contactDrag）downRawX==" + downRawX + "downRawY==" + downRawY,
            )
            // Applies the resized bounds after the resize method has updated and clamped them,
            // then records them as margins so later layouts keep the size and position.
            if (direction != "Center" && enableDragScale) {
                view.layout(
                    originalLeft,
                    originalTop,
                    originalRight,
                    originalBottom,
                )
                setMargins(originalLeft, originalTop, null, null)
            }
        }
    }

    /**
     * Draws an outer rectangle of viewWidth by viewHeight centered on centerIndexX and
     * centerIndexY, then an inner rectangle inset by interval. Two arms are drawn at each corner,
     * with the thicker paint, pushed outward by angelinterval. Example with width 300:
     * centerIndexX is 150 and viewWidth is 295, and integer 295/2 is 147, so the edges are at x 3
     * and 297. The top right bracket starts at x 298 and runs left to x 278.
     */
    private fun drawFrame(canvas: Canvas?) {
        // 绘制取景框
        val path: Path = Path()
        path.moveTo((centerIndexX + viewWidth / 2).toFloat(), (centerIndexY - viewHeight / 2).toFloat())
        path.lineTo((centerIndexX - viewWidth / 2).toFloat(), (centerIndexY - viewHeight / 2).toFloat())
        path.lineTo((centerIndexX - viewWidth / 2).toFloat(), (centerIndexY + viewHeight / 2).toFloat())
        path.lineTo((centerIndexX + viewWidth / 2).toFloat(), (centerIndexY + viewHeight / 2).toFloat())
        path.close()
        // Uses !! on the canvas and paint, so it requires a non-null canvas and paints created by
        // initPaints.
        canvas!!.drawPath(path, mPaintK!!)
        val path3: Path = Path()
        path3.moveTo(
            (centerIndexX + viewWidth / 2 - (interval)).toFloat(),
            (centerIndexY - viewHeight / 2 + (interval)).toFloat(),
        )
        path3.lineTo(
            (centerIndexX - viewWidth / 2 + (interval)).toFloat(),
            (centerIndexY - viewHeight / 2 + (interval)).toFloat(),
        )
        path3.lineTo(
            (centerIndexX - viewWidth / 2 + (interval)).toFloat(),
            (centerIndexY + viewHeight / 2 - (interval)).toFloat(),
        )
        path3.lineTo(
            (centerIndexX + viewWidth / 2 - (interval)).toFloat(),
            (centerIndexY + viewHeight / 2 - (interval)).toFloat(),
        )
        path3.close()
        canvas.drawPath(path3, mPaintK!!)
        // 绘制角
        canvas.drawLine(
            (centerIndexX + viewWidth / 2 + (angelinterval)).toFloat(),
            (centerIndexY - viewHeight / 2 - (angelinterval)).toFloat(),
            (centerIndexX + viewWidth / 2 + (angelinterval) - angelWidth).toFloat(),
            (centerIndexY - viewHeight / 2 - (angelinterval)).toFloat(),
            mPaintAngel!!,
        )
        canvas.drawLine(
            (centerIndexX + viewWidth / 2 + (angelinterval)).toFloat(),
            (centerIndexY - viewHeight / 2 - (angelinterval)).toFloat(),
            (centerIndexX + viewWidth / 2 + (angelinterval)).toFloat(),
            (centerIndexY - viewHeight / 2 - (angelinterval) + angelWidth).toFloat(),
            mPaintAngel!!,
        )
        canvas.drawLine(
            (centerIndexX - viewWidth / 2 - (angelinterval)).toFloat(),
            (centerIndexY - viewHeight / 2 - (angelinterval)).toFloat(),
            (centerIndexX - viewWidth / 2 - (angelinterval) + angelWidth).toFloat(),
            (centerIndexY - viewHeight / 2 - (angelinterval)).toFloat(),
            mPaintAngel!!,
        )
        canvas.drawLine(
            (centerIndexX - viewWidth / 2 - (angelinterval)).toFloat(),
            (centerIndexY - viewHeight / 2 - (angelinterval)).toFloat(),
            (centerIndexX - viewWidth / 2 - (angelinterval)).toFloat(),
            (centerIndexY - viewHeight / 2 - (angelinterval) + angelWidth).toFloat(),
            mPaintAngel!!,
        )
        canvas.drawLine(
            (centerIndexX - viewWidth / 2 - (angelinterval)).toFloat(),
            (centerIndexY + viewHeight / 2 + (angelinterval)).toFloat(),
            (centerIndexX - viewWidth / 2 - (angelinterval)).toFloat(),
            (centerIndexY + viewHeight / 2 + (angelinterval) - angelWidth).toFloat(),
            mPaintAngel!!,
        )
        canvas.drawLine(
            (centerIndexX - viewWidth / 2 - (angelinterval)).toFloat(),
            (centerIndexY + viewHeight / 2 + (angelinterval)).toFloat(),
            (centerIndexX - viewWidth / 2 - (angelinterval) + angelWidth).toFloat(),
            (centerIndexY + viewHeight / 2 + (angelinterval)).toFloat(),
            mPaintAngel!!,
        )
        canvas.drawLine(
            (centerIndexX + viewWidth / 2 + (angelinterval)).toFloat(),
            (centerIndexY + viewHeight / 2 + (angelinterval)).toFloat(),
            (centerIndexX + viewWidth / 2 + (angelinterval)).toFloat(),
            (centerIndexY + viewHeight / 2 + (angelinterval) - angelWidth).toFloat(),
            mPaintAngel!!,
        )
        canvas.drawLine(
            (centerIndexX + viewWidth / 2 + (angelinterval)).toFloat(),
            (centerIndexY + viewHeight / 2 + (angelinterval)).toFloat(),
            (centerIndexX + viewWidth / 2 + (angelinterval) - angelWidth).toFloat(),
            (centerIndexY + viewHeight / 2 + (angelinterval)).toFloat(),
            mPaintAngel!!,
        )
    }

    /**
     * Each handle is a corner box 30 percent of the view size on each side, in local coordinates;
     * anything else, including points outside the view, counts as Center. Example with a 300 by
     * 300 view: both units are 90, and a touch at (50, 250) has y at least 210, so it returns
     * Left_Bottom.
     */
    fun locateHandle(view: View, locateX: Int, locateY: Int): String {
        val widthUnit: Int = (aviewWidth * 0.3).toInt()
        val heightUnit: Int = (aviewHeight * 0.3).toInt()
        if (locateX >= 0 && locateX <= widthUnit && locateY >= 0 && locateY <= heightUnit) {
            return "Left_Top"
        }
        //左下角
        if (locateX >= 0 && locateX <= widthUnit && locateY <= aviewHeight && aviewHeight - heightUnit <= locateY) {
            return "Left_Bottom"
        }
        //右上角
        if (locateX <= aviewWidth && aviewWidth - widthUnit <= locateX && locateY >= 0 && locateY <= heightUnit) {
            return "Right_Top"
        }
        //右下角
        if (locateX <= aviewWidth && aviewWidth - widthUnit <= locateX && locateY <= aviewHeight && aviewHeight - heightUnit <= locateY) {
            return "Right_Bottom"
        }
        return "Center"
    }

    /**
     * Runs once from init. It creates both paints with the same color, with stroke widths of 2 and
     * 4 times strokeScale.
     */
    private fun initPaints(color: Int) {
        mPaintK = Paint()
        mPaintK!!.isAntiAlias = this.antiAlias
        mPaintK!!.style = Paint.Style.STROKE
        mPaintK!!.strokeWidth = 2.0f * this.strokeScale
        mPaintK!!.color = color
        mPaintK!!.textAlign = Paint.Align.CENTER
        mPaintAngel = Paint()
        mPaintAngel!!.isAntiAlias = this.antiAlias
        mPaintAngel!!.style = Paint.Style.STROKE
        mPaintAngel!!.strokeWidth = 4.0f * this.strokeScale
        mPaintAngel!!.color = color
        mPaintAngel!!.textAlign = Paint.Align.CENTER
    }

    /**
     * Moves the bottom and left edges by the offsets only if the new height or width would stay
     * over 100 px; otherwise that edge stays where it is. Example with originalLeft 100,
     * originalRight 250 and offsetX 60: 250 minus 160 is 90, so left does not move.
     */
    private fun resizeLeftBottom(offsetX: Int, offsetY: Int, view: View) {
        if ((originalBottom + offsetY) - (originalTop) > 100) {
            // 将底边移动offsetY个坐标，原来底边是view的底边距离view父视图顶边的距离
            originalBottom += offsetY
        }
        if (originalRight - (originalLeft + offsetX) > 100) {
            // 将左边移动offsetX个坐标，原来左边是view的左边距离view父视图左边的距离
            originalLeft += offsetX
        }
        keepInFatherBounds()
    }

    /**
     * Same rule as the other corners: the top or left edge moves only while the resulting height
     * or width stays over 100 px.
     */
    private fun resizeLeftTop(offsetX: Int, offsetY: Int, view: View) {
        if ((originalBottom) - (originalTop + offsetY) > 100) {
            // 将顶边移动offsetY个坐标，原来顶边是view的顶边距离view父视图顶边的距离
            originalTop += offsetY
        }
        if (originalRight - (originalLeft + offsetX) > 100) {
            // 将左边移动offsetX个坐标，原来左边是view的左边距离view父视图左边的距离
            originalLeft += offsetX
        }
        keepInFatherBounds()
    }

    // 限制边界不超出父视图
    private fun keepInFatherBounds() {
        if (originalTop < 0) {
            originalTop = 0
        }
        if (originalLeft < 0) {
            originalLeft = 0
        }
        if (originalBottom > mFatherViewHeight) {
            originalBottom = mFatherViewHeight
        }
        if (originalRight > mFatherViewWidth) {
            originalRight = mFatherViewWidth
        }
    }

    /**
     * Grows or shrinks the bottom and right edges by the raw offsets, keeping each side over 100
     * px before clamping to the parent.
     */
    private fun resizeRightBottom(offsetX: Int, offsetY: Int, view: View) {
        if ((originalBottom + offsetY) - (originalTop) > 100) {
            // 将底边移动offsetY个坐标，原来底边是view的底边距离view父视图顶边的距离
            originalBottom += offsetY
        }

        if ((originalRight + offsetX) - (originalLeft) > 100) {
            // 将右边移动offsetX个坐标，原来右边是view的右边距离view父视图左边的距离
            originalRight += offsetX
        }
        keepInFatherBounds()
        Log.i("Move3==", "originalBottom==" + originalBottom + "originalRight==" + originalRight)
    }

    /**
     * Moves the top and right edges under the same over-100-px rule, then clamps them to the
     * parent.
     */
    private fun resizeRightTop(offsetX: Int, offsetY: Int, view: View) {
        if (originalBottom - (originalTop + offsetY) > 100) {
            // 将顶边移动offsetY个坐标，原来顶边是view的顶边距离view父视图顶边的距离
            originalTop += offsetY
        }
        if (originalRight + offsetX - originalLeft > 100) {
            // 将右边移动offsetX个坐标，原来右边是view的右边距离view父视图左边的距离
            originalRight += offsetX
        }
        keepInFatherBounds()
    }

    /**
     * Sets the size used by onMeasure, the hit tests and moveView; only a redraw is requested
     * here.
     */
    fun setAviewSize(width: Int, height: Int) {
        aviewHeight = height
        aviewWidth = width
        invalidate()
    }

    /**
     * Called from onDraw with the real size, so the frame always stays 5 px smaller than the view
     * and centered in it.
     */
    private fun updateViewSize(width: Int, height: Int) {
        viewWidth = width - 5
        viewHeight = height - 5
        centerIndexX = aviewWidth / 2
        centerIndexY = aviewHeight / 2
    }

    /**
     * Only stores the parent bounds and redraws; nothing is clamped until the next move or resize.
     */
    fun setFatherViewSize(width: Int, height: Int) {
        mFatherViewHeight = height
        mFatherViewWidth = width
        invalidate()
    }

    override fun isFocused(): Boolean {
        Log.i("isFocused==", super.isFocused().toString())
        return super.isFocused()
    }

    /**
     * Frame geometry is refreshed on every draw, so size changes show without a separate update
     * call.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateViewSize(width, height)
        drawFrame(canvas)
    }

    /**
     * Keeps each child at its current left and top but pulls it back so it fits. Example with
     * width 300 and a child 100 wide at left 250: min(250, 200) is 200, so the child spans 200 to
     * 300.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width: Int = right - left
        val height: Int = bottom - top

        // 更新子View时按照固定宽度设置，所以强制child使用历史left,top，和measuredWidth,MeasureHeight
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            val params: FrameLayout.LayoutParams = child.layoutParams as LayoutParams
            val startX: Int = Math.max(0, Math.min(child.left, width - child.measuredWidth))
            val startY: Int = Math.max(0, Math.min(child.top, height - child.measuredHeight))
            val endX: Int = startX + child.measuredWidth
            val endY: Int = startY + child.measuredHeight

            child.layout(startX, startY, endX, endY)
        }
    }

    /**
     * The measured size is always aviewWidth by aviewHeight, whatever the parent asks for. Each
     * child is then measured EXACTLY to the space left from its clamped start. Example with width
     * 300 and a child 100 wide at left 250: startX is 200, so the child gets an exact width of
     * 100.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(aviewWidth, aviewHeight)

        // 更新子View时按照固定宽度设置，所以强制child使用历史left,top，和measuredWidth,MeasureHeight
        val widthSize: Int = View.MeasureSpec.getSize(this.aviewWidth)
        val heightSize: Int = View.MeasureSpec.getSize(this.aviewHeight)

        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            val params: FrameLayout.LayoutParams = child.layoutParams as LayoutParams
            val startX: Int = Math.max(0, Math.min(child.left, widthSize - child.measuredWidth))
            val startY: Int = Math.max(0, Math.min(child.top, heightSize - child.measuredHeight))
            val width: Int = View.MeasureSpec.makeMeasureSpec(widthSize - startX, View.MeasureSpec.EXACTLY)
            val height: Int = View.MeasureSpec.makeMeasureSpec(heightSize - startY, View.MeasureSpec.EXACTLY)

            getChildAt(i).measure(width, height)
        }
    }

    /**
     * View大小发生改变
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Keeps aviewWidth and aviewHeight equal to the real size, so hit tests and move clamps
        // use the size from layout.
        super.onSizeChanged(w, h, oldw, oldh)
        aviewWidth = w
        aviewHeight = h
    }

    /**
     * Always returns true, so this view takes the whole gesture. The external listener cannot stop
     * the built-in handling.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // 在监听这监听方法执行前进行处理
        if (myTouchListener != null) {
            myTouchListener!!.onTouch(view, event)
        }
        val action: Int = event!!.action
        when (action) {
            // 按下状态
            MotionEvent.ACTION_DOWN -> {
                downX = event.x.toInt()
                downY = event.y.toInt()
                downRawX = event.rawX.toInt()
                downRawY = event.rawY.toInt()
                // Captures the current bounds as the start of any resize; contactDrag changes
                // these fields on each move.
                originalLeft = view!!.left
                originalBottom = view.bottom
                originalTop = view.top
                originalRight = view.right
                direction = locateHandle(view, downX, downY)
                Log.i(
                    "Move3==",
                    "downRawX==" + downRawX + "downRawY==" + downRawY + "originalBottom==" + originalBottom + "originalRight==" + originalRight,
                )
                // Applies any color changed since the last touch and redraws.
                resetPaints()
            }
        }
        // Runs for every action, but contactDrag only acts on ACTION_MOVE, so down, up and cancel
        // events change nothing here.
        contactDrag(
            view!!,
            event,
            action,
        )
        invalidate()
        return true
    }

    /**
     * Stores the color only; the paints change on the next resetPaints, which runs on ACTION_DOWN.
     */
    fun setLineColor(lineColor: Int) {
        this.lineColor = lineColor
    }

    fun setMove(move: Boolean) {
        this.move = move
    }

    fun setRudderListener(rudderListener: RudderListener?) {}

    interface RudderListener
}
