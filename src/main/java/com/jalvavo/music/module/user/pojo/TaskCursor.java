/*
 * Writes Task objects into ObjectBox, one row per put. put reads each getter and pairs every value
 * with a property id cached from Task_. It sends the pairs in three collect calls that together
 * form a single put, then writes the returned id back through setIndex.
 */
package com.jalvavo.music.module.user.pojo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class TaskCursor extends Cursor<Task> {
    @Internal
    static final class Factory implements CursorFactory<Task> {
        @Override
        public Cursor<Task> createCursor(Transaction tx, long cursorHandle,
                BoxStore boxStoreForEntities) {
            return new TaskCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final Task_.TaskIdGetter ID_GETTER = Task_.__ID_GETTER;
    /**
     * Property ids are copied from Task_ once, when the class loads, and every put reuses them.
     */
    private static final int __ID_ClientShow = Task_.ClientShow.id;
    private static final int __ID_ClientEnable = Task_.ClientEnable.id;
    private static final int __ID_Point = Task_.Point.id;
    private static final int __ID_Type = Task_.Type.id;
    private static final int __ID_UpperLimit = Task_.UpperLimit.id;
    private static final int __ID_PointStep = Task_.PointStep.id;
    private static final int __ID_PointRelation = Task_.PointRelation.id;
    private static final int __ID_ActEnable = Task_.ActEnable.id;
    private static final int __ID_ActTitle = Task_.ActTitle.id;
    private static final int __ID_ActPoint = Task_.ActPoint.id;
    private static final int __ID_ActLowerLimitVersion = Task_.ActLowerLimitVersion.id;
    private static final int __ID_ActUpperLimitTime = Task_.ActUpperLimitTime.id;
    private static final int __ID_Title = Task_.Title.id;

    public TaskCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Task_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Task entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity (new or existing).
     */
    @Override
    public final long put(Task entity) {
        String Type = entity.getType();
        // A property id of 0 tells the collect call to skip that pair, so a null string is left
        // out of the row instead of being written.
        int __id5 = Type != null ? __ID_Type : 0;
        String UpperLimit = entity.getUpperLimit();
        int __id6 = UpperLimit != null ? __ID_UpperLimit : 0;
        String PointStep = entity.getPointStep();
        int __id7 = PointStep != null ? __ID_PointStep : 0;
        String PointRelation = entity.getPointRelation();
        int __id8 = PointRelation != null ? __ID_PointRelation : 0;
        // The first call opens the put with PUT_FLAG_FIRST and id 0. The calls after it add
        // properties to the same pending put.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id5, Type, __id6, UpperLimit, __id7, PointStep, __id8, PointRelation);
        String ActTitle = entity.getActTitle();
        int __id10 = ActTitle != null ? __ID_ActTitle : 0;
        String Title = entity.getTitle();
        int __id14 = Title != null ? __ID_Title : 0;
        // Carries the remaining two strings and the long, int and boolean values. Booleans go in
        // as 1 or 0, and unused slots get id 0.
        collect313311(cursor, 0, 0,
                __id10, ActTitle, __id14, Title, 0, null, 0, null, __ID_ActUpperLimitTime,
                entity.getActUpperLimitTime(), __ID_Point, entity.getPoint(), __ID_ActPoint, entity.getActPoint(), __ID_ActLowerLimitVersion, entity.getActLowerLimitVersion(), __ID_ClientShow, entity.isClientShow() ? 1 : 0, __ID_ClientEnable, entity.isClientEnable() ? 1 : 0,
                0, 0, 0, 0);
        Boolean ActEnable = entity.getActEnable();
        // When ActEnable is null its id is 0, so the 0 passed as its value is ignored. Otherwise
        // true becomes 1 and false becomes 0.
        int __id9 = ActEnable != null ? __ID_ActEnable : 0;
        // The closing call passes the entity's Index with PUT_FLAG_COMPLETE. It finishes the put
        // and returns the row id, and setIndex stores that id so a later put updates the same row.
        long __assignedId = collect004000(cursor, entity.getIndex(), PUT_FLAG_COMPLETE,
                __id9, __id9 != 0 ? (ActEnable ? 1 : 0) : 0, 0, 0, 0, 0, 0, 0);
        entity.setIndex(__assignedId);
        return __assignedId;
    }
}
