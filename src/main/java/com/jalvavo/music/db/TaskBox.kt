/*
 * Wraps the Task box with read-all, lookup by Type, insert and wipe operations.
 */
package com.jalvavo.music.db

import com.jalvavo.music.module.user.pojo.Task
import com.jalvavo.music.module.user.pojo.Task_

import io.objectbox.Box

class TaskBox(private val originTaskBox: Box<Task>) {

    fun getAllTasks(): List<Task> {
        return originTaskBox.all
    }

    fun getTaskByType(type: String): Task? {
        // findUnique returns null when no task has this type and throws when more than one does.
        return originTaskBox.query().equal(Task_.Type, type).build().findUnique()
    }

    fun addTask(task: Task) {
        originTaskBox.put(task)
    }

    fun clear() {
        originTaskBox.removeAll()
    }
}
