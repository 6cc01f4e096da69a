/*
 * Fetches the task list from the server, replaces the stored task box with it, and answers later
 * lookups from that box. requestTask runs the call asynchronously. On success, parseData clears
 * the box and stores each task before the callback receives the list. The find and show methods
 * read only the stored box, so they find nothing until a fetch has stored tasks. The class also
 * maps task names to UI info classes and writes task records keyed by the current user's hiId.
 */
package com.jalvavo.music.module.user.task

import com.jalvavo.music.db.DbManager
import com.jalvavo.music.models.beans.UserManager
import com.jalvavo.music.module.user.Callback
import com.jalvavo.music.module.user.pojo.Task
import com.jalvavo.music.module.user.pojo.TaskRecord
import com.jalvavo.music.module.user.pojo.task.AwakenTask
import com.jalvavo.music.module.user.pojo.task.BeAwakenTask
import com.jalvavo.music.module.user.pojo.task.BindEmailTask
import com.jalvavo.music.module.user.pojo.task.BindMobileTask
import com.jalvavo.music.module.user.pojo.task.CheckInTask
import com.jalvavo.music.module.user.pojo.task.CountdownTask
import com.jalvavo.music.module.user.pojo.task.ExcitingVideoTask
import com.jalvavo.music.module.user.pojo.task.InvitationOwnerParentTask
import com.jalvavo.music.module.user.pojo.task.ListenMusicTask
import com.jalvavo.music.module.user.pojo.task.NewbieGuideTask
import com.jalvavo.music.module.user.pojo.task.NotificationReadTask
import com.jalvavo.music.module.user.pojo.task.PointExchangeTask
import com.jalvavo.music.module.user.pojo.task.ShareAppTask
import com.jalvavo.music.module.user.pojo.task.ShareContentTask
import com.jalvavo.music.module.user.pojo.task.ShareIncomeTask
import com.jalvavo.music.module.user.pojo.task.ShareInvitationTask
import com.jalvavo.music.module.user.pojo.task.TaskUIInfo
import com.jalvavo.music.module.user.pojo.task.UseInvitationTask
import com.jalvavo.music.net.RetrofitManager
import com.jalvavo.music.net.request.user.TaskRequest
import com.google.gson.Gson

import music.commonlibrary.utils.CommonLog

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class TaskManager {

    companion object {
        const val VERSION_TAG = "UseVersion"
        /**
         * Several names can share one class, e.g. CheckIn and CheckIn7Days both map to
         * CheckInTask. Keys must match task names exactly, including the space in "Exchange
         * Product".
         */
        private val UI_MAP: Map<String, Class<out TaskUIInfo>> = mapOf(
                "CheckIn" to CheckInTask::class.java,
                "ShareApp" to ShareAppTask::class.java,
                "InvitationFather" to ShareInvitationTask::class.java,

                "InvitationInput" to UseInvitationTask::class.java,

                "ListenMusicVideo" to ListenMusicTask::class.java,
                "ShareContent" to ShareContentTask::class.java,
                "BindEmail" to BindEmailTask::class.java,
                "BindMobile" to BindMobileTask::class.java,
                "ShareIncome" to ShareIncomeTask::class.java,
                "GoldTimer" to CountdownTask::class.java,
                "NewbieGuide" to NewbieGuideTask::class.java,
                "NotificationRead" to NotificationReadTask::class.java,

                "InvitationGrandFather" to InvitationOwnerParentTask::class.java,

                "Exchange Product" to PointExchangeTask::class.java,
                "CheckIn7Days" to CheckInTask::class.java,

                "Awaken" to AwakenTask::class.java,
                "BeAwakened" to BeAwakenTask::class.java,

                "ExcitingVideo" to ExcitingVideoTask::class.java

        )

        @JvmStatic
        fun getTaskUIInfo(taskName: String): TaskUIInfo? {
            // An unknown name gives null. Otherwise each call builds a new object through the
            // class's no-argument constructor.
            val c = UI_MAP[taskName]
            return c?.newInstance()
        }

        /**
         * Created on first access; Kotlin's lazy synchronizes that first initialization by
         * default.
         */
        @JvmStatic
        val INSTANCE by lazy { TaskManager() }
    }

    fun requestTask(callback: Callback<List<Task>>?) {
        // Builds the request interface, then uses tasksTest when CommonLog.DEG is on and tasks
        // otherwise.
        val via = RetrofitManager.tclSSlRetrofit.create(TaskRequest::class.java)
        (if(CommonLog.DEG)
            via.tasksTest
        else via.tasks)
            .enqueue(object: retrofit2.Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // A non-success status or a missing body becomes a generic failure, and the
                    // stored tasks are left untouched.
                    if(response.isSuccessful && response.body()!=null){
                        try {
                            // Any exception from reading the body or parsing it, JSON errors
                            // included, goes to onFailure instead of onResponse.
                            val body = response.body()!!.string()
                            CommonLog.d("TaskManager","success->${call.request()?.url()?.toString()}")
                            CommonLog.d("TaskManager","body->$body")

                            val list = parseData(body)
                            callback?.onResponse(list)
                        }catch(e:Exception){
                            CommonLog.w("TaskManager","parse task failed : ${e.message}")
                            callback?.onFailure(e)
                        }
                    }else{
                        val ex = Exception("response error")
                        callback?.onFailure(ex)
                    }
                }

                // The callback may be null, in which case the failure is only logged.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    CommonLog.w("TaskManager","parse task failed : ${t.message}")
                    callback?.onFailure(t)
                }
            })
    }

    /**
     * Expects UseVersion to name another field that holds the task array, so
     * {"UseVersion":"v2","v2":[...]} reads the v2 array.
     */
    private fun parseData(data: String): List<Task> {
        val json = JSONObject(data)
        val versionTag = json.getString(VERSION_TAG)
        val jsonTasks = json.getJSONArray(versionTag)

        val realList = mutableListOf<Task>()

        val box = DbManager.getTaskBox()
        // The box is cleared only after both lookups succeed. A bad element later still leaves the
        // box holding just the tasks added before it.
        box.clear()

        // An empty array leaves the box empty and returns an empty list.
        for(i in 0..(jsonTasks.length() - 1)){
            val jsonTask = jsonTasks.getString(i)
            val task = Gson().fromJson(jsonTask, Task::class.java)
            realList.add(task)

            box.addTask(task)

            CommonLog.d("TaskManager", task.toString())
        }

        return realList
    }

    /**
     * Order comes from Task's own comparison, and tasks that compare as equal are kept only once.
     */
    fun getShowTasks(): Set<Task> = sortedSetOf<Task>().apply {
        DbManager.getTaskBox().getAllTasks().forEach {
            if(it.isClientEnable && it.isClientShow) {
                this.add(it)
            }
        }
    }

    fun getAllTasks() = DbManager.getTaskBox().getAllTasks()

    fun findTask(taskName: String) = DbManager.getTaskBox().getTaskByType(taskName)

    /**
     * Null when the task is missing or disabled; unlike findShowTask, visibility is not checked.
     */
    fun findEnableTask(taskName: String) = findTask(taskName)?.let { if(!it.isClientEnable) null else it }

    // 同时显示和开启
    fun findShowTask(taskName: String) = findTask(taskName)?.let { if(!it.isClientEnable || !it.isClientShow) null else it }

    fun addTaskRecord(record: TaskRecord) = DbManager.getTaskRecordBox().addTaskRecord(record)

    fun addTaskRecord(taskName: String) = addTaskRecord(taskName, false)

    /**
     * When userBen is null, the record is stored with an empty hiId.
     */
    fun addTaskRecord(taskName: String, limit: Boolean) = DbManager.getTaskRecordBox().run {
        val userBen = UserManager.getInstance().userBen
        val hiId = userBen?.hiId ?: ""
        addTaskRecord(TaskRecord(taskName, hiId, limit))
    }

    fun getTaskRecord(hiID: String, taskName: String) = DbManager.getTaskRecordBox().getTaskRecord(hiID, taskName)

    fun getTaskRecord(hiID: String, taskName: String, data: Long) = DbManager.getTaskRecordBox().getTaskRecord(hiID, taskName, data)

}
