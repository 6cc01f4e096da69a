/*
 * Builds a queue of guide steps for the tasks the user has not done yet and shows them one at a
 * time. Each step gets this leader as its IStep and calls onNext when it finishes; the leader then
 * dismisses that step and pops the next. Steps are queued in order: start, check-in, share app,
 * invite friends.
 */
package com.jalvavo.music.module.user.task.guide

import android.support.v7.widget.RecyclerView
import com.jalvavo.music.fragments.base.SupportFragment
import com.jalvavo.music.module.user.pojo.task.CheckInTask
import com.jalvavo.music.module.user.pojo.task.ShareAppTask
import com.jalvavo.music.module.user.pojo.task.ShareInvitationTask
import com.jalvavo.music.module.user.task.TaskManager
import java.util.LinkedList

class TaskLeader @JvmOverloads constructor(val fragment: SupportFragment,var recycleView: RecyclerView,private  val showStart:Boolean = false):IStep{
    private val activity                                  = fragment.activity
    private val steps           : LinkedList<TaskStep>    = LinkedList<TaskStep>()

    var currentStep : TaskStep?  = null
        private set

    init {
        initShowSteps()
    }

    private fun initShowSteps() {
        // With no tasks loaded the queue stays empty, so start() shows nothing.
        if(TaskManager.INSTANCE.getAllTasks().isEmpty()) return

        val checkInDone       = CheckInTask.isEverChecked()
        val shareAppDone      = ShareAppTask.isEverShared()
        val shareInviteDone   = ShareInvitationTask.isEverShared()

        // The start step is added only when asked for and none of the three tasks has ever been
        // done.
        if (showStart && !(checkInDone or  shareAppDone or shareInviteDone)){
            steps.add(StartStep(activity!!,this))
        }
        if(!checkInDone)     addIfRowFound(CheckInStep(fragment,recycleView,this))
        if(!shareAppDone)    addIfRowFound(ShareAppStep(fragment,recycleView,this))
        if(!shareInviteDone) addIfRowFound(InviteFriendStep(fragment,recycleView,this))
    }

    /** A step whose task row is not in the list (getTaskPosition gives -1) is skipped. */
    private fun addIfRowFound(step: LucencyTextTaskStep) {
        if (step.position >= 0) steps.add(step)
    }

    override fun onNext(step: TaskStep) {
        // While the fragment is hidden the call is ignored: the finished step is not dismissed and
        // the queue keeps its remaining steps.
        if(fragment.isVisible)showNext(step)
    }

    fun start() = showNext(null)

    fun cancel() {
        dismissStep(currentStep)
    }

    val isShowing: Boolean
        get() = currentStep?.isShowing() ?: false

    /**
     * The parameter shadows the currentStep property. pop removes from the head, so each step is
     * shown at most once; returns false once the queue is empty.
     */
    private fun showNext(currentStep: TaskStep?):Boolean {
        dismissStep(currentStep)

        return if(!steps.isEmpty()){
            showStep(steps.pop())
        }else{
            false
        }
    }

    private fun showStep(step: TaskStep?): Boolean {
        if (step == null) {
            return false
        }

        step.show()
        this.currentStep = step
        return true
    }

    /**
     * currentStep is cleared only when cancel returns true; ShareAppStep returns false while its
     * completion step is up, so it stays current.
     */
    private fun dismissStep(step: TaskStep?) {
        if (step?.cancel() == true) {
            currentStep = null
        }
    }

}
