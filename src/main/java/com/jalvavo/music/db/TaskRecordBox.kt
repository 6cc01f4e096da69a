/*
 * Saves task executions and looks them up by user id and task name, optionally within a one-day
 * window, and counts one user's records across a fixed set of share and invitation task names.
 */
package com.jalvavo.music.db

import com.jalvavo.music.module.user.pojo.TaskRecord
import com.jalvavo.music.module.user.pojo.TaskRecord_

import io.objectbox.Box

class TaskRecordBox(private val originTaskExecuteBox: Box<TaskRecord>) {
    fun addTaskRecord(item: TaskRecord): Long {
        return originTaskExecuteBox.put(item)
    }

    fun getTaskRecord(hiID: String, taskName: String): List<TaskRecord> {
        val list = originTaskExecuteBox.query().equal(TaskRecord_.hiID, hiID).equal(TaskRecord_.taskName, taskName).build().find()
        return list
    }

    // Records executed within one day (in milliseconds) starting at timeStamp
    fun getTaskRecord(hiID: String, taskName: String, timeStamp: Long): List<TaskRecord> {
        // ObjectBox between includes both bounds, so a record stamped exactly at timeStamp +
        // 86400000 also matches.
        val list = originTaskExecuteBox.query().equal(TaskRecord_.hiID, hiID).equal(TaskRecord_.taskName, taskName).between(TaskRecord_.executeTimeStamp, timeStamp, timeStamp + 86400000L).build().find()
        return list
    }

    // Counts the user's records of all share-related tasks
    fun getShareCount(hiID: String): Int {
        // The or-chained name conditions match records of every user, and the user check runs
        // afterwards as an in-memory filter. Matching records are loaded as a list only to take
        // its size.
        return originTaskExecuteBox.query().equal(TaskRecord_.taskName, "ShareApp").or().equal(TaskRecord_.taskName, "ShareContent").or()
                .equal(TaskRecord_.taskName, "ShareIncome").or().equal(TaskRecord_.taskName, "InvitationFather").or()
                .equal(TaskRecord_.taskName, "Awaken").filter { hiID == it.hiID }.build().find().size
    }
}
