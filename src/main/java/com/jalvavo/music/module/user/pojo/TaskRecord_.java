/*
 * Describes the TaskRecord entity to ObjectBox: its name, entity id, class, five properties and id
 * property, plus the factory that builds TaskRecordCursor instances and the getter that reads an
 * object's id. Each interface method returns one of the static fields, so all callers share the
 * same Property objects.
 */
package com.jalvavo.music.module.user.pojo;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TaskRecord_ implements EntityInfo<TaskRecord> {

    public static final String __ENTITY_NAME = "TaskRecord";

    /**
     * Numeric entity id used by the store. Task_ holds 2 here.
     */
    public static final int __ENTITY_ID = 3;

    public static final Class<TaskRecord> __ENTITY_CLASS = TaskRecord.class;

    public static final String __DB_NAME = "TaskRecord";

    public static final CursorFactory<TaskRecord> __CURSOR_FACTORY = new TaskRecordCursor.Factory();

    @Internal
    static final TaskRecordIdGetter __ID_GETTER = new TaskRecordIdGetter();

    public final static TaskRecord_ __INSTANCE = new TaskRecord_();

    /**
     * The second argument is the property id that TaskRecordCursor reads through .id. The true
     * flag marks id as the id property.
     */
    public final static Property id = new Property(0, 1, long.class, "id", true, "id");

    public final static Property hiID = new Property(1, 2, String.class, "hiID");

    public final static Property taskName = new Property(2, 3, String.class, "taskName");

    public final static Property limit = new Property(3, 4, boolean.class, "limit");

    public final static Property executeTimeStamp = new Property(4, 5, long.class, "executeTimeStamp");

    /**
     * Listed in the order of the first constructor argument, from 0 to 4.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            hiID,
            taskName,
            limit,
            executeTimeStamp
    };

    public final static Property __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<TaskRecord> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TaskRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TaskRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id field directly, which works because this class is in the same package as
     * TaskRecord.
     */
    @Internal
    static final class TaskRecordIdGetter implements IdGetter<TaskRecord> {
        @Override
        public long getId(TaskRecord object) {
            return object.id;
        }
    }

}
