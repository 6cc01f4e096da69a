/*
 * Dims the screen with a GuideView overlay, leaves a transparent window over one RecyclerView
 * item, and places a title and description next to it. Showing scrolls the list to the item and
 * waits for the next layout pass. It then posts the measuring and placement work onto the overlay.
 * Tapping the window advances the guide through the IStep callback.
 */
package com.jalvavo.music.module.user.task.guide

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import com.jalvavo.music.R
import com.jalvavo.music.getViewRect
import com.jalvavo.music.resource
import com.jalvavo.music.views.GuideView

import music.commonui.utils.DimensionUtils

open class LucencyTextTaskStep @JvmOverloads constructor(activity: Activity, val recycleView : RecyclerView , val title : String ,
                               val desc :String , val callback: IStep , var position : Int = 0) : TextTaskStep(activity) {

    init {
        layout = GuideView(activity)
        layout.setBackgroundColor(resource.getColor(R.color.black_75))

        (layout as GuideView).setOnLucencyRectClickListener {
            callback.onNext(this)
        }

    }

    override fun show() {
        initContentLayout(recycleView , position)
        super.show()
    }

    /**
     * Stores the new position first, because the deferred placement code reads the property rather
     * than a parameter.
     */
    fun show(position : Int) {
        this.position = position
        initContentLayout(recycleView , position)
        super.show()
    }

    private fun initContentLayout(recycleView : RecyclerView){
        layout.post{
            val textPart = View.inflate(activity , R.layout.layout_task_guide_text_part , null)
            val viewVoice = recycleView.layoutManager!!.findViewByPosition(position)

            viewVoice.getViewRect().run {

                // Items closer than 150dp to the top are pushed down to that line. For example, at
                // a density where 150dp is 450px and top is 50, the list scrolls back by 400 and
                // the rect moves to 450, so the window still covers the item.
                if (top < DimensionUtils.dpToPx(150f)) { //getGlobalVisibleRect scrolled ,scroll back.
                    val scrollY = DimensionUtils.dpToPx(150f) - top
                    recycleView.scrollBy(0 , -scrollY.toInt())
                    top += scrollY
                    bottom += scrollY
                }

                (layout as GuideView).setLucencyPart(this)

                val layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

                //item in the lower half: place the text above it.
                if (centerY() > DimensionUtils.HEIGHT_PIXELS / 2) {
                    layoutParams.gravity = Gravity.BOTTOM
                    layoutParams.bottomMargin = DimensionUtils.HEIGHT_PIXELS - top.toInt() + DimensionUtils.dpToPx(30f)
                } else {
                    layoutParams.topMargin = bottom.toInt() + DimensionUtils.dpToPx(30f)
                }

                (layout as GuideView).addView(textPart , layoutParams)
            }
            // Runs only after the text part has been added to the overlay, still inside the posted
            // block.
            initTextPart()
        }
    }

    private fun initContentLayout(recycleView: RecyclerView , position: Int) {

        // The listener removes itself on its first call, so placement runs once per show, after
        // the scroll has laid the list out.
        recycleView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                recycleView.removeOnLayoutChangeListener(this)
                initContentLayout(recycleView)
            }
        })

        recycleView.scrollToPosition(position)
    }

    private  fun initTextPart(){
        requestInitTextPart()
        titleTextView.gravity = Gravity.START
        titleTextView.text = title
        descTextView.text = desc
    }

    fun setOnLucencyRectClickListener(listener : ((MotionEvent) -> Unit)) {
        (layout as GuideView).setOnLucencyRectClickListener(listener)
    }
}
