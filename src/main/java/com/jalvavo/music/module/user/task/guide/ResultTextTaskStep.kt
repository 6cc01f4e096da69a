/*
 * Shows a result card after a guide step, with a confirm button that hands the step to the IStep
 * callback. Each show counts how many of three tasks have ever been done: check-in, app sharing
 * and invitation sharing. That count picks the header image and the texts. Only when all three are
 * done does it show the newbie-guide completion reward instead of the texts given to the
 * constructor.
 */
package com.jalvavo.music.module.user.task.guide

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.jalvavo.music.R
import com.jalvavo.music.getString
import com.jalvavo.music.resource
import com.jalvavo.music.module.user.pojo.task.CheckInTask
import com.jalvavo.music.module.user.pojo.task.ShareAppTask
import com.jalvavo.music.module.user.pojo.task.ShareInvitationTask
import com.jalvavo.music.module.user.task.TaskManager

open class ResultTextTaskStep(activity: Activity,val title : String ,val desc :String, private val btn : String , callback: IStep) : TextTaskStep(R.layout.layout_task_guide_first , activity) {

    val confirmBtn : TextView
    private val titleImage: ImageView

    init {
        confirmBtn = layout.findViewById<View>(R.id.next_btn) as TextView
        titleImage = layout.findViewById<View>(R.id.title_image) as ImageView
        confirmBtn.setOnClickListener {
            callback.onNext(this)
        }
    }

    override fun show() {
        super.show()
        // The count is read again at every show, so the card reflects progress made after
        // construction.
        val completeCount = getCompleteCount()
          initText(completeCount)
        setTitleImage(completeCount)
    }

    private fun initText(completeCount: Int) {

        // On a full count, the title is formatted with the points of the task found as
        // "NewbieGuide", and the button reads Close.
        if(isAllComplete(completeCount)){
            titleTextView.text = resource.getString(R.string.step_complete ,TaskManager.INSTANCE.findTask("NewbieGuide")!!.point)
            descTextView.text = getString(R.string.step_complete_desc)
            confirmBtn.text = getString(R.string.Close)
        }else {
            titleTextView.text = title
            descTextView.text = desc
            confirmBtn.text = btn
        }
    }

    private fun setTitleImage(completeCount: Int) {
        // Counts 0 to 2 pick the matching progress image. 3 is the only other value
        // getCompleteCount can return, and it picks the all-completed image.
        var resID : Int = when(completeCount){
            0 -> R.drawable.step_begin_title
            1 -> R.drawable.first_step_completed
            2 -> R.drawable.second_step_completed
            else -> R.drawable.all_step_completed
        }

        titleImage.setImageResource(resID)
    }

    /**
     *
     * @return complete count of 3 tasks
     */
    private fun getCompleteCount() : Int{
        var count = 0
        if(CheckInTask.isEverChecked()){
            count++
        }

        if(ShareAppTask.isEverShared()){
            count++
        }

        if(ShareInvitationTask.isEverShared()){
            count++
        }
        return count
    }


    private fun isAllComplete(completeCount : Int) : Boolean = (completeCount == 3)
}
