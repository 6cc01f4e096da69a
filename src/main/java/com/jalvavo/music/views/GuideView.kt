package com.jalvavo.music.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Dimmed full-screen guide layer with one clear (lucent) rectangle cut out of its background, so
 * the view under it shows through. A tap inside the rectangle goes to the lucency click listener;
 * every touch is kept from the screen below.
 */
open class GuideView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var lucencyPart: RectF? = null
    private var lucencyClickListener: ((MotionEvent) -> Unit)? = null

    init {
        setWillNotDraw(false)
        isClickable = true
    }

    fun setLucencyPart(rect: RectF) {
        lucencyPart = RectF(rect)
        invalidate()
    }

    fun setOnLucencyRectClickListener(listener: (MotionEvent) -> Unit) {
        lucencyClickListener = listener
    }

    override fun draw(canvas: Canvas) {
        val saved = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.draw(canvas)
        lucencyPart?.let { canvas.drawRect(it, clearPaint) }
        canvas.restoreToCount(saved)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && lucencyPart?.contains(event.x, event.y) == true) {
            lucencyClickListener?.invoke(event)
        }
        return true
    }
}
