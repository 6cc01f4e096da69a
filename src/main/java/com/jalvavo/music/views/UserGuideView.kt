/*
 * Guide overlay built on GuideView that walks the user through two screen regions. setLucencyView
 * records both views' global rectangles, passes the first to setLucencyPart and adds a store
 * description panel with a pin below it. The first confirm tap runs toNext: it passes the second
 * rectangle to setLucencyPart, swaps in the task panel and rebinds the button so the next tap
 * dismisses. Each step also calls guideOption, so the host can react. setLucencyView must run
 * before the first tap, because the panel code dereferences both rectangles.
 */
package com.jalvavo.music.views

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.jalvavo.music.R
import music.commonui.utils.DimensionUtils

/**
 * 格式不定的引導界面
 */
class UserGuideView : GuideView{

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int ) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    /**
     * Bound in onFinishInflate, so the layout this view is inflated from must contain confirm_btn.
     */
    private lateinit var confirmBtn : TextView

    /**
     * Global-coordinate rectangles captured by setLucencyView. Every panel and pin is positioned
     * from them.
     */
    private var firstLucencyPart : RectF? = null
    private var secondLucencyPart : RectF? = null
    var guideOption : IUserGuideOption? = null
    /**
     * The first step's panel and pin, kept so toNext can remove them.
     */
    private var guidePartView : View? = null
    private var guidePin : View? = null

    /**
     * 設置透明區域
     */
    fun setLucencyView(first : View, second : View){
        firstLucencyPart = getViewRect(first)
        // setLucencyView is the only caller here, so both arguments must be laid out views for
        // their rectangles to mean anything.
        setLucencyPart(firstLucencyPart!!)
        secondLucencyPart = getViewRect(second)
        addStoreDescPart()
    }

    private fun toNext(){ //首先將第一個透明區域裡面的內容刪除 然後增添新的內容
        // Replacing the listener makes the second tap dismiss instead of advancing again, so
        // toNext runs only once per click sequence.
        confirmBtn.setOnClickListener {
            dismiss()
        }
        confirmBtn.setText(R.string.I_Know)
        secondLucencyPart?.let{
            setLucencyPart(it)
            invalidate()
        }
        // guidePartView is only set in addStoreDescPart, so the task panel appears only if
        // setLucencyView ran first.
        if(guidePartView != null){
            removeView(guidePartView)
            removeView(guidePin)
            addTaskDescPart()
        }
        guideOption?.toNext()
    }

    private fun dismiss(){
        guideOption?.dismiss()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        confirmBtn = findViewById<View>(R.id.confirm_btn) as TextView
        confirmBtn.setOnClickListener {
            toNext()
        }
    }

    /**
     * 在第一個透明區域下方增添商店描述
     */
    private fun addStoreDescPart(){
        val guideStore = View.inflate(context, R.layout.layout_user_guide_store,null)
        guidePartView = guideStore
        // AT_MOST specs cap the panel at the screen width minus 40 dp, and at the full height. The
        // measured size is then used as fixed LayoutParams.
        guideStore.measure(View.MeasureSpec.makeMeasureSpec(DimensionUtils.WIDTH_PIXELS - DimensionUtils.dpToPx(40f), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(DimensionUtils.HEIGHT_PIXELS, View.MeasureSpec.AT_MOST))
        val layoutParam = FrameLayout.LayoutParams(guideStore.measuredWidth, guideStore.measuredHeight)
        // The panel starts 5 dp above the first region's bottom, so it slightly overlaps the
        // highlighted area.
        layoutParam.topMargin = (firstLucencyPart!!.bottom - DimensionUtils.dpToPx(5f)).toInt()
        layoutParam.leftMargin = DimensionUtils.dpToPx(30f)
        layoutParam.rightMargin = DimensionUtils.dpToPx(30f)
        layoutParam.gravity = Gravity.CENTER_HORIZONTAL
        val pin = View(context)
        guidePin = pin
        // The pin is 4 dp wide and as tall as the panel. It sits 5 dp left of the first region's
        // right edge.
        val lp = FrameLayout.LayoutParams(DimensionUtils.dpToPx(4F), guideStore.measuredHeight)
        lp.topMargin = (firstLucencyPart!!.bottom - DimensionUtils.dpToPx(5f)).toInt()
        lp.leftMargin = (firstLucencyPart!!.right - DimensionUtils.dpToPx(5f)).toInt()
        pin.setBackgroundResource(R.drawable.pin)
        pin.layoutParams = lp
        // The pin is added before the panel, so the panel is drawn over it.
        this.addView(pin, lp)
        this.addView(guideStore,layoutParam)
    }

    /**
     * 點擊下一步之後增添任務描述
     */
    private fun addTaskDescPart(){
        val guideStore = View.inflate(context, R.layout.layout_user_guide_task,null)
        guideStore.measure(View.MeasureSpec.makeMeasureSpec(DimensionUtils.WIDTH_PIXELS - DimensionUtils.dpToPx(20f), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(DimensionUtils.HEIGHT_PIXELS, View.MeasureSpec.AT_MOST))
        val layoutParam = FrameLayout.LayoutParams(guideStore.measuredWidth, guideStore.measuredHeight)
        // The task panel sits 50 dp below the first region. Its pin still starts 5 dp above that
        // bottom edge but lines up with the second region's right edge.
        layoutParam.topMargin = (firstLucencyPart!!.bottom + DimensionUtils.dpToPx(50f)).toInt()
        layoutParam.gravity = Gravity.CENTER_HORIZONTAL
        val pin = View(context)
        val lp = FrameLayout.LayoutParams(DimensionUtils.dpToPx(4F), guideStore.measuredHeight)
        lp.topMargin = (firstLucencyPart!!.bottom - DimensionUtils.dpToPx(5f)).toInt()
        lp.leftMargin = (secondLucencyPart!!.right - DimensionUtils.dpToPx(5f)).toInt()
        pin.setBackgroundResource(R.drawable.pin)
        pin.layoutParams = lp
        this.addView(pin, lp)
        this.addView(guideStore,layoutParam)
    }

    private fun getViewRect(view : View) : RectF{
        val tempRect = Rect()
        // Reads the on-screen visible part of the view in window-global coordinates. The result is
        // converted to floats for the overlay's rectangles.
        view.getGlobalVisibleRect(tempRect)
        return RectF(tempRect)
    }


    companion object{
        /**
         * The host implements this to respond when the guide advances and when it is closed.
         */
        interface IUserGuideOption{
            //設置點下一步操作
            fun toNext()
            /**
             * 設置消失操作
             */
            fun dismiss()
        }
    }
}
