/*
 * Holds the bindable state of one task row built from a TaskUIInfo, and looks up the live Task in
 * TaskManager by the same id whenever it needs task data. The title is resolved once at
 * construction. The active-campaign checks re-read the task and calculatedServerTime on every
 * call. Subclasses override the click and completion hooks, whose base versions do nothing and
 * report incomplete.
 */
package com.jalvavo.music.viewmodels.user.task

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.os.SystemClock
import android.text.TextUtils
import android.view.View

import com.jalvavo.music.R
import com.jalvavo.music.application
import com.jalvavo.music.fragments.base.SupportFragment
import com.jalvavo.music.module.user.pojo.calculatedServerTime
import com.jalvavo.music.module.user.pojo.Task
import com.jalvavo.music.module.user.pojo.task.TaskUIInfo
import com.jalvavo.music.module.user.task.TaskManager
import com.jalvavo.music.viewmodels.base.ViewModel

import music.commonlibrary.utils.DeviceInfo

open class TaskItemModel(val fragment: SupportFragment, val taskUIInfo: TaskUIInfo) : ViewModel(fragment.context) {

    var btnBg = ObservableInt(R.drawable.task_back_do)

    var btnText = ObservableField(taskUIInfo.doString)

    var isShowItem = ObservableBoolean(true)

    var isShowRedBadge = ObservableBoolean(false)

    var isShowActiveState = ObservableBoolean(false)

    val taskTitleName: String

    init {
        // The title is resolved only here, so a title that TaskManager receives later does not
        // reach this model.
        taskTitleName = taskTitle()
    }

    private fun taskTitle(): String {
        val task = TaskManager.INSTANCE.findTask(taskUIInfo.id)
        return if (task != null && !TextUtils.isEmpty(task.title)) task.title else taskUIInfo.title
    }

    open fun onButtonClick(view: View) {}

    open fun isTaskComplete(): Boolean {
        return false
    }

    /**
     * True only while the campaign is enabled, its end time (compared in seconds against server
     * milliseconds / 1000) is still ahead, and the installed version code reaches the required
     * minimum. A limit of zero or below counts as inactive. Every read also pushes the result into
     * isShowActiveState.
     */
    open val isActive: Boolean
        get() {
            var isActive = false
            val task = TaskManager.INSTANCE.findTask(taskUIInfo.id)
            val time = calculatedServerTime
            if (time != null && task != null && task.actEnable != null) {
                isActive = task.actEnable &&
                        task.actUpperLimitTime > 0 &&
                        task.actUpperLimitTime > time / 1000 &&
                        task.actLowerLimitVersion > 0 && DeviceInfo.getVersionCode(application) >= task.actLowerLimitVersion
            }
            isShowActiveState.set(isActive)
            return isActive
        }


    /**
     * Converts the campaign end into an elapsedRealtime deadline. For example, server time
     * 1,000,000 ms and a limit of 1,060 s give now + 60,000 ms. Returns 0 when inactive, and
     * refreshes isShowActiveState through isActive.
     */
    fun getTimeLine(): Long {
        val task = TaskManager.INSTANCE.findTask(taskUIInfo.id)
        val time = calculatedServerTime
        return if (isActive && task != null && time != null) {
            SystemClock.elapsedRealtime() + task.actUpperLimitTime * 1000 - time
        } else 0
    }

    fun getActiveTitle(): String {
        // Stays empty when TaskManager has no task with this id.
        var title = ""
        val task = TaskManager.INSTANCE.findTask(taskUIInfo.id)
        if (task != null) {
            title = task.actTitle
        }
        return title
    }
}
