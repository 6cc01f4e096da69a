/*
 * Draws a horizontal storage bar made of an optional rounded background, a fill sized by percent,
 * and a label on top. onDraw rebuilds the rounded outline, then PercentDrawer clips to it and
 * fills the left part, then TextDrawer writes the label. Both inner drawers read the outer
 * percent, radius and measured size. Every change to percent redraws through its setter, so the
 * bar can be animated.
 */
package com.jalvavo.music.views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.jalvavo.music.R
import com.jalvavo.music.getString
import music.commonui.utils.DimensionUtils

/**
 * 用於Store界面的空間百分比柱狀體
 */
class StorePercentView : View{

    /**
     * Only created when radius is above zero. When it is null, no background is drawn and the fill
     * is not clipped.
     */
    private val viewPath : Path?
    private val paint : Paint
    var radius : Float
    private val percentDrawer : PercentDrawer
    private val textDrawer : TextDrawer
    /**
     * A fraction where 1 means full. The setter's invalidate lets each ObjectAnimator step redraw
     * the bar.
     */
    var percent : Float = 0f
          set(value) {
              field = value
              invalidate() //當百分比改變時調用繪制
          }
    private val fullTextColor : Int
    private val textColor : Int

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int ) : super(context, attrs, defStyleAttr){
        percentDrawer = PercentDrawer()
        textDrawer = TextDrawer()
        paint = AntiPaint()

        val tp = context.obtainStyledAttributes(attrs,R.styleable.StorePercentView,defStyleAttr,0)
        radius = tp.getDimension(R.styleable.StorePercentView_radius,0f)//get the radius attribute

        percentDrawer.paint.color = tp.getColor(R.styleable.StorePercentView_percentColor, Color.TRANSPARENT)//get the percent area color
        // The percent setter runs here, before viewPath is assigned. invalidate only schedules a
        // later draw, so the null path is never read at this point.
        percent = tp.getFloat(R.styleable.StorePercentView_percent,0f)//the percentage of the space which is occupied
        paint.color = tp.getColor(R.styleable.StorePercentView_backgroundColor, Color.TRANSPARENT)//the background color
        textColor = tp.getColor(R.styleable.StorePercentView_textColor, Color.TRANSPARENT) //text color
        textDrawer.paint.textSize = tp.getDimension(R.styleable.StorePercentView_textSize, 0f) //字體大小
        fullTextColor = tp.getColor(R.styleable.StorePercentView_fullTextColor,Color.TRANSPARENT) // "Available"字體的顏色

        tp.recycle()
        if(radius > 0){
            viewPath = Path()
        }else{
            viewPath = null
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    override fun onDraw(canvas: Canvas) {
        viewPath?.reset()
        viewPath?.addRoundRect(0f, 0f, measuredWidth.toFloat(),measuredHeight.toFloat(),
                radius,radius, Path.Direction.CW)
        viewPath?.let { canvas?.drawPath(it, paint) }
        percentDrawer.drawPercent(canvas!!)
        textDrawer.drawText(canvas)
    }

    fun doShowAnimating(){
        // Sweeps percent through its setter from 0 up to its current value, so percent must be set
        // first. For example, percent 0.6 animates from 0 to 0.6 over 500 ms.
        val anim = ObjectAnimator.ofFloat(this,"percent",0f,percent)
        anim.duration = 500
        anim.start()
    }

    /**
     * 百分比框繪制
     */
    private inner class PercentDrawer{

        var percentPath : Path = Path()
        val paint : Paint = AntiPaint()

        fun drawPercent(canvas: Canvas){
            // The check truncates, so any value below 0.01 draws no fill. For example, 0.009 * 100
            // = 0.9 becomes 0.
            if((percent * 100).toInt() > 0){
                viewPath?.let{
                    // Clipping keeps the fill inside the rounded corners. The clip is not
                    // restored, so the label drawn afterwards is clipped to the same outline.
                    canvas.clipPath(viewPath)
                }
                // Values above 1 are capped so the fill never goes past the view width.
                val realPercent = if(percent > 1) 1f else percent
                percentPath.reset()
                percentPath.addRoundRect(0f,0f,measuredWidth * realPercent,measuredHeight.toFloat(),
                        floatArrayOf(radius,radius,0f,0f,0f,0f,radius,radius), Path.Direction.CW)
                canvas.drawPath(percentPath,paint)
            }
        }
    }

    /**
     * 百分比文字繪制
     */
    private inner class TextDrawer{

        val paint : Paint = AntiPaint()

        fun drawText(canvas: Canvas){
            val textBounds = Rect()
            // At 1 or more, the Available string is centred in fullTextColor. Otherwise the whole
            // percent is right-aligned with a 10 dp margin in textColor.
            if(percent >= 1){
                val text = getString(R.string.Available)
                paint.getTextBounds(text,0,text.length,textBounds)
                paint.color = fullTextColor
                // The baseline is (height + textHeight) / 2, which roughly centres the text. For
                // example, a 40 px view with 12 px text gives a baseline at 26.
                canvas.drawText(text,
                        0, text.length,
                        (measuredWidth - textBounds.width()) / 2f,
                        (measuredHeight.toFloat() + textBounds.height()) / 2,
                        paint)
            }else {
                // The value is truncated, not rounded. For example, 0.456 becomes "45%".
                val text = (percent * 100).toInt().toString() + "%"
                paint.getTextBounds(text, 0, text.length, textBounds)
                paint.color = textColor
                canvas.drawText(text,
                        0, text.length,
                        (measuredWidth - textBounds.width() - DimensionUtils.dpToPx(10f)).toFloat(),
                        (measuredHeight.toFloat() + textBounds.height()) / 2,
                        paint)
            }
        }
    }

    /**
     * Shared Paint type that turns on antialiasing for the background, fill and text paints.
     */
    private class AntiPaint : Paint(){
        init {
            isAntiAlias = true
        }
    }
}
