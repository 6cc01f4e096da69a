/*
 * Shows a single transient view (a "snack") inside an activity's decor view or a given container,
 * fading it in over one second and, on request, fading it out and removing it. Each entry point of
 * the object builds a fresh IntervalMaker, which stores its target container in decorView and then
 * does the work. The id R.id.snap tags the shown view, so create adds nothing while a view with
 * that id is already present, and hide acts only when it finds one. generateDefaultLayoutParams
 * chooses parameters by the container's layout class, placing the view full width near the bottom
 * with margins from dimension resources.
 */
package com.jalvavo.music.views.snack

import android.app.Activity
import android.os.Handler
import android.support.annotation.IdRes
import android.support.annotation.LayoutRes
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.jalvavo.music.R
import com.jalvavo.music.getDimension

import java.lang.ref.WeakReference

object SnackMaker{

    /**
     * Weak references let entries point at activities without keeping them from being collected;
     * the activity overloads of makeView search this list for an entry matching their activity.
     */
    val listRef: MutableList<WeakReference<Activity>> = ArrayList()

    /**
     * Works on one container per call: each method first stores its target in decorView, and the
     * delayed hide callbacks read that field when they later run.
     */
    class IntervalMaker{
        companion object {
            private var mHandler = Handler()
        }

        // Every method assigns this before reading it, and the !! reads below depend on that
        // assignment coming first.
        private var decorView:ViewGroup? = null

        // Does nothing if a view tagged R.id.snap already exists anywhere under the decor view.
        fun create(@LayoutRes layId:Int, activity: Activity){
            decorView = activity.window.decorView as ViewGroup
            // Only one snack (tagged R.id.snap) is shown per container at a time
            val isExit = decorView?.findViewById<View>(R.id.snap) != null
            if (!isExit){
                // Inflating against decorView with attachToRoot false resolves the layout root's
                // attributes against the container; the params are then replaced by
                // generateDefaultLayoutParams.
                var snap = LayoutInflater.from(activity).inflate(layId, decorView, false)
                snap.id = R.id.snap
                var lp = generateDefaultLayoutParams(decorView!!)
                // Adding at index childCount places the view last, so it draws above the other
                // children.
                decorView!!.addView(snap, decorView!!.childCount, lp)
                // Fades from fully transparent to opaque over 1000 ms.
                var alphaAnimation = AlphaAnimation(0f,1f)
                alphaAnimation.duration = 1000
                snap.startAnimation(alphaAnimation)
            }
        }

        fun create(view:View, activity: Activity){
            decorView = activity.window.decorView as ViewGroup
            val isExit = decorView?.findViewById<View>(R.id.snap) != null
            if (!isExit){
                view.id = R.id.snap
                var lp = generateDefaultLayoutParams(decorView!!)
                decorView!!.addView(view, decorView!!.childCount, lp)
                var alphaAnimation = AlphaAnimation(0f,1f)
                alphaAnimation.duration = 1000
                view.startAnimation(alphaAnimation)
            }
        }

        // Searches and adds only within viewGroup, so a snack shown in a different container does
        // not block this one.
        fun create(view: View,viewGroup: ViewGroup){
            decorView = viewGroup
            val isExit = decorView?.findViewById<View>(R.id.snap) != null
            if (!isExit){
                view.id =  R.id.snap
                var lp = generateDefaultLayoutParams(decorView!!)
                decorView!!.addView(view, decorView!!.childCount, lp)
                var alphaAnimation = AlphaAnimation(0f,1f)
                alphaAnimation.duration = 1000
                view.startAnimation(alphaAnimation)
            }
        }

        fun <T: View> findViewById(@IdRes id: Int, activity: Activity): T? {
            decorView = activity.window.decorView as ViewGroup
            return decorView?.findViewById(id)
        }

        fun <T: View> findViewById(@IdRes id: Int, viewGroup: ViewGroup): T? {
            decorView = viewGroup
            return decorView?.findViewById(id)
        }

        // After delay milliseconds, fades the tagged view from opaque to transparent over 1000 ms
        // and removes it when the fade ends; if no tagged view exists by then, nothing happens.
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one.
        fun hide(delay:Long, activity: Activity) {
            decorView = activity.window.decorView as ViewGroup
            Handler().postDelayed(Runnable {
                var snap = decorView!!.findViewById<View>(R.id.snap)
                val isExit = decorView!!.findViewById<View>(R.id.snap) != null
                if (isExit){
                    var alphaAnimation = AlphaAnimation(1f, 0f)
                    alphaAnimation.setAnimationListener(object : Animation.AnimationListener{
                        override fun onAnimationRepeat(animation: Animation?) {

                        }

                        // Removal waits for the end of the fade so the fade stays visible; snap is
                        // the view found when the delayed callback ran.
                        override fun onAnimationEnd(animation: Animation?) {
                            decorView!!.removeView(snap)
                        }

                        override fun onAnimationStart(animation: Animation?) {

                        }

                    })
                    alphaAnimation.duration = 1000
                    snap!!.startAnimation(alphaAnimation)
                }
            },delay)

        }


        // Looks only inside viewGroup, so a snack shown through an activity's decor view elsewhere
        // is not removed by this call.
        fun hide(delay:Long, viewGroup:ViewGroup) {
            decorView = viewGroup
            Handler().postDelayed(Runnable {
                var snap = decorView!!.findViewById<View>(R.id.snap)
                val isExit = decorView!!.findViewById<View>(R.id.snap) != null
                if (isExit){
                    var alphaAnimation = AlphaAnimation(1f, 0f)
                    alphaAnimation.setAnimationListener(object : Animation.AnimationListener{
                        override fun onAnimationRepeat(animation: Animation?) {

                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            decorView!!.removeView(snap)
                        }

                        override fun onAnimationStart(animation: Animation?) {

                        }

                    })
                    alphaAnimation.duration = 1000
                    snap!!.startAnimation(alphaAnimation)
                }
            },delay)

        }
    }


    /**
     * Inflates layId into the activity's decor view unless a snack is already shown there.
     */
    fun makeView(@LayoutRes layId: Int, activity: Activity){
        val ref = listRef.firstOrNull {
            it.get() == activity
        }


        IntervalMaker().create(layId, activity)
    }

    fun makeView(view: View, activity: Activity){
        val ref = listRef.firstOrNull {
            it.get() != null && it.get() == activity
        }


        IntervalMaker().create(view, activity)
    }

    fun makeView(view: View, viewGroup: ViewGroup){
        IntervalMaker().create(view, viewGroup)
    }

    /**
     * With isAutoRemove, the fade-out is scheduled delayTime ms after adding; for example, 3000
     * gives a 1000 ms fade-in, a fade-out starting at 3000 ms and removal at about 4000 ms.
     */
    fun makeView(view: View, viewGroup: ViewGroup, isAutoRemove:Boolean, delayTime: Long){
        var img = IntervalMaker()
        img.create(view, viewGroup)
        if (isAutoRemove){
            img.hide(delayTime, viewGroup)
        }
    }

    /**
     * Searches the whole decor view, so it can return views of the snack or of the activity's own
     * layout.
     */
    fun <T: View> findViewById(@IdRes id: Int, activity: Activity):T?{
        return IntervalMaker().findViewById(id, activity)
    }

    fun <T: View> findViewById(@IdRes id:Int, viewGroup: ViewGroup):T?{
        return IntervalMaker().findViewById(id, viewGroup)
    }

    /**
     * Posts a zero-delay hide, so the snack still fades for 1000 ms and is removed afterwards
     * rather than at once.
     */
    fun destroy(activity: Activity){
        IntervalMaker().hide(0, activity)

    }

    fun destroy(viewGroup: ViewGroup){
        IntervalMaker().hide(0, viewGroup)
    }


    /**
     * A FrameLayout is checked first, so any subclass of FrameLayout takes that branch. For
     * example, with a margin of 16 px and a navigate_bar_height of 56 px, the FrameLayout bottom
     * margin is 72 px.
     */
    internal fun generateDefaultLayoutParams(view:ViewGroup): ViewGroup.LayoutParams {
        return when(view){
            is FrameLayout ->{
                val lp = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                // BOTTOM or CENTER leaves the view at the bottom edge, centered horizontally.
                lp.gravity = Gravity.BOTTOM or Gravity.CENTER
                val margin = R.dimen.player_artist_margin_name.getDimension()
                lp.marginStart = margin
                lp.marginEnd = margin
                lp.bottomMargin = margin + R.dimen.navigate_bar_height.getDimension()
                lp
            }

            is RelativeLayout ->{
                val lp = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                val margin = R.dimen.video_list_item_bloock_width.getDimension()
                lp.marginStart = margin
                lp.marginEnd = margin
                // The extra 50 is added in raw pixels on top of the two resource heights.
                lp.bottomMargin = R.dimen.sliding_panel_height.getDimension() + R.dimen.navigate_bar_height.getDimension() + 50
                lp

            }

            is android.support.constraint.ConstraintLayout ->{
                val lp = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.constrainedWidth = true
                // Only bottomToBottom is set, so the view is held to the parent's bottom edge,
                // with its width limited by constrainedWidth.
                lp.bottomToBottom = ConstraintSet.PARENT_ID
                val margin = R.dimen.video_list_item_bloock_width.getDimension()
                lp.marginStart = margin
                lp.marginEnd = margin
                lp.bottomMargin = R.dimen.sliding_panel_height.getDimension() + R.dimen.navigate_bar_height.getDimension() + 50
                lp
            }

            else ->{
                // Any other container gets plain full-width, wrap-height params with no gravity,
                // rules or margins.
                ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
            }

        }
    }


}
