/*
 * Holds one ObjectBox store for the app and hands out thin wrapper objects, one per entity type,
 * each built around that store's box for the entity. The store is built on first access from the
 * application context, so that context must be ready before any getter runs. Every getter call
 * returns a new wrapper, but all of them share the same store.
 */
package com.jalvavo.music.db

import com.jalvavo.music.application
import com.jalvavo.music.MyObjectBox
import com.jalvavo.music.models.beans.UserBen
import com.jalvavo.music.module.letter.data.LettersItem
import com.jalvavo.music.module.user.pojo.Task
import com.jalvavo.music.module.user.pojo.TaskRecord

import io.objectbox.Box
import io.objectbox.BoxStore

import kotlin.jvm.JvmStatic

object DbManager {

    private val boxStore: BoxStore by lazy { MyObjectBox.builder().androidContext(application).build() }

    /**
     * Each read calls boxFor again instead of keeping a box in a field.
     */
    private val originUserBox: Box<UserBen>
        get() = boxStore.boxFor(UserBen::class.java)

    private val originTaskBox: Box<Task>
        get() = boxStore.boxFor(Task::class.java)

    private val originTaskRecordBox: Box<TaskRecord>
        get() = boxStore.boxFor(TaskRecord::class.java)

    private val originLettersBox: Box<LettersItem>
        get() = boxStore.boxFor(LettersItem::class.java)

    @JvmStatic
    fun getUserConfigBox(): UserConfigBox {
        val userConfig = boxStore.boxFor(UserConfig::class.java)
        return UserConfigBox(userConfig)
    }

    @JvmStatic
    fun getUserBox(): UserBox {
        return UserBox(originUserBox)
    }

    @JvmStatic
    fun getTaskBox(): TaskBox {
        return TaskBox(originTaskBox)
    }

    @JvmStatic
    fun getTaskRecordBox(): TaskRecordBox {
        return TaskRecordBox(originTaskRecordBox)
    }

    @JvmStatic
    fun getLettersBox(): LettersBox {
        return LettersBox(originLettersBox)
    }


}
