/*
 * Draws a looping background from three screen-height bitmaps, panning each one horizontally and
 * cross-fading it into the next. start() begins the first pan and posts this Runnable. run()
 * starts the fade, whose start callback begins the next page's pan and posts the following fade.
 * Two translation animators alternate between the outgoing and incoming page, and stop() cancels
 * all animators along with the pending post.
 */
package com.jalvavo.music.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ImageView

import com.jalvavo.music.R
import com.jalvavo.music.resource

import music.commonui.utils.DimensionUtils

class AutoMoveView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr), Runnable {

    companion object {
        private const val FUll_ALPHA = 255
        private const val PAGE_DURATION = 3000
        /**
         * Delay from a page's pan start to its fade. With a 3000 ms pan and a 1000 ms fade, the
         * fade ends just as the outgoing pan finishes.
         */
        private const val CHANGE_ANCHOR = 2000
    }

    // Decoded eagerly because totalMove is measured from it. src2 and src3 are decoded on first
    // use.
    private var src1: Bitmap = getBitmapSrc(R.drawable.login_bg_one)

    private val src2 by lazy { getBitmapSrc(R.drawable.login_bg_two) }

    private val src3 by lazy { getBitmapSrc(R.drawable.login_bg_three) }

    private var upMove: Float = 0.toFloat()

    private var secondMove: Float = 0.toFloat()

    private val mPaint: Paint = Paint()
    private val mNextPaint: Paint by lazy { Paint() }
    private var nextBitmap: Bitmap? = null
    private var doTransition = false

    private var index: Int = 0

    private val firstAnimator = createTranslationAnimator()

    private val secondAnimator = createTranslationAnimator()

    // upAnimator pans the page drawn with mPaint and bottomAnimator pans the incoming page. The
    // two swap at each fade end.
    private var upAnimator: ValueAnimator = firstAnimator
    private var bottomAnimator: ValueAnimator = secondAnimator

    private val fadeAnimator: ValueAnimator by lazy { createFadeAnimator() }

    private fun createFadeAnimator(): ValueAnimator {

        return  ObjectAnimator.ofInt(0 , FUll_ALPHA).apply {
            duration = 1000
            addUpdateListener {
                // The alphas are complementary: at value 64 the current page draws at 191 and the
                // incoming one at 64.
                mPaint.alpha = FUll_ALPHA - it.animatedValue as Int
                mNextPaint.alpha = it.animatedValue as Int
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    doTransition = true
                    doNextPage()
                }

                override fun onAnimationEnd(animation: Animator) {
                    doTransition = false
                    // The incoming page becomes the one drawn with mPaint, so this paint returns
                    // to opaque.
                    mPaint.alpha = FUll_ALPHA

                  // swap the roles of the two translation animators for the next page
                  if(upAnimator == firstAnimator){
                      upAnimator = secondAnimator
                      bottomAnimator = firstAnimator
                  }else{
                      upAnimator = firstAnimator
                      bottomAnimator = secondAnimator
                  }
                    // After the swap, upAnimator is the new page's pan, about a third done, so it
                    // continues without a jump.
                    index = (index + 1) % 3
                    nextBitmap = null
                    invalidate()
                }
            })
        }
    }

    private fun doNextPage() {
        // Schedules the next fade 2000 ms after this one starts, so pages change every 2000 ms
        // while each pan lasts 3000 ms.
        postDelayed(this, CHANGE_ANCHOR.toLong())
        bottomAnimator.start()
        nextBitmap = getBitmap((index + 1) % 3)
    }

    private fun createTranslationAnimator(): ValueAnimator {
        // Only animatedFraction is read, so the int range does not matter, and each frame just
        // triggers a redraw.
        return  ObjectAnimator.ofInt(0 ,  PAGE_DURATION).apply {
            duration = PAGE_DURATION.toLong()
            addUpdateListener {
                invalidate()
            }
        }
    }

    private fun getBitmapSrc(id: Int): Bitmap {
        val options = BitmapFactory.Options()
        // The first pass reads only the image size and allocates no pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resource, id, options)
        val preWidth = options.outWidth
        val preHeight = options.outHeight


        val desHeight = DimensionUtils.HEIGHT_PIXELS
        // Keeps the aspect ratio at screen height. For example, a 1080x1920 image on a
        // 1280-pixel-high screen becomes 720 wide.
        val desWidth = (preWidth.toFloat() / preHeight * DimensionUtils.HEIGHT_PIXELS).toInt()
        if (preWidth > desWidth && preHeight > desHeight) {
            val sizeWidth = preWidth / desHeight
            val sizeHeight = preHeight / desHeight

            options.inSampleSize = if (sizeWidth > sizeHeight) sizeHeight else sizeWidth
        }
        // The second pass decodes the pixels in RGB_565 at two bytes per pixel, then scales to
        // exactly desWidth by desHeight.
        options.inJustDecodeBounds = false
        options.inPreferredConfig = Bitmap.Config.RGB_565
        options.inScaled = true
        options.inTargetDensity = DimensionUtils.DENSITY_DPI
        val srcBitmap = BitmapFactory.decodeResource(resource, id, options)
        val desBitmap = Bitmap.createScaledBitmap(srcBitmap, desWidth, desHeight, false)
        // createScaledBitmap can return the source itself when the sizes already match, so only a
        // distinct source is recycled.
        if (srcBitmap != desBitmap) {
            srcBitmap.recycle()
        }
        return desBitmap
    }


    private fun getBitmap(index: Int): Bitmap {
        return when (index) {
            0 -> src1
            1 -> src2
            2 -> src3
            else -> src1
        }
    }

    private var totalMove = 0

    init {
        mPaint.alpha = FUll_ALPHA
        // One pan distance, taken from src1's width, is used for every page.
        totalMove = src1.width - DimensionUtils.WIDTH_PIXELS

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
            upMove = totalMove * upAnimator.animatedFraction
            canvas?.drawBitmap(getBitmap(index), -upMove, 0f, mPaint)
            if (doTransition && nextBitmap!=null) {
                secondMove = totalMove * bottomAnimator.animatedFraction
                canvas?.drawBitmap(nextBitmap!!, -secondMove, 0f, mNextPaint)
            }
    }

    override fun run() {
        fadeAnimator.start()
    }

    fun start() {

        postDelayed(this, CHANGE_ANCHOR.toLong())
        upAnimator.start()
    }


    fun stop() {

        // Cancelling a running fade still runs its onAnimationEnd, which swaps the animators and
        // advances index.
        upAnimator.cancel()
        bottomAnimator.cancel()
        fadeAnimator.cancel()
        removeCallbacks(this)

    }

}
