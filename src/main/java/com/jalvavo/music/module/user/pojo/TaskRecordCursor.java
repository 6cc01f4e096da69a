/*
 * Writes TaskRecord objects into ObjectBox. put reads the fields directly and pairs each with a
 * property id cached from TaskRecord_. It hands everything to the store in one call, then copies
 * the returned id back into the entity.
 */
package com.jalvavo.music.module.user.pojo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class TaskRecordCursor extends Cursor<TaskRecord> {
    @Internal
    static final class Factory implements CursorFactory<TaskRecord> {
        @Override
        public Cursor<TaskRecord> createCursor(Transaction tx, long cursorHandle,
                BoxStore boxStoreForEntities) {
            return new TaskRecordCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final TaskRecord_.TaskRecordIdGetter ID_GETTER = TaskRecord_.__ID_GETTER;

    private static final int __ID_hiID = TaskRecord_.hiID.id;
    private static final int __ID_taskName = TaskRecord_.taskName.id;
    private static final int __ID_limit = TaskRecord_.limit.id;
    private static final int __ID_executeTimeStamp = TaskRecord_.executeTimeStamp.id;

    public TaskRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TaskRecord_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TaskRecord entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity (new or existing).
     */
    @Override
    public final long put(TaskRecord entity) {
        String hiID = entity.hiID;
        // A null hiID or taskName gets property id 0, which makes the store skip it instead of
        // writing a value.
        int __id2 = hiID != null ? __ID_hiID : 0;
        String taskName = entity.taskName;
        int __id3 = taskName != null ? __ID_taskName : 0;
        // This single call carries both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE, so it opens and
        // finishes the put. limit goes in as 1 or 0, and unused slots get id 0.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, hiID, __id3, taskName, 0, null, 0, null, __ID_executeTimeStamp,
                entity.executeTimeStamp,
                __ID_limit, entity.limit ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0);
        // Keeps the object tied to its row, so putting the same object again updates that row
        // instead of adding a new one.
        entity.id = __assignedId;
        return __assignedId;
    }
}
