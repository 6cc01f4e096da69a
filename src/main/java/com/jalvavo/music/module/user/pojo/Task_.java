/*
 * Describes the Task entity to ObjectBox: its name, entity id, class, fourteen properties and the
 * Index id property, plus the factory for TaskCursor and the getter that reads Index. Each
 * interface method returns a static field, and TaskCursor copies its property ids from these
 * Property objects. Action has no Property because Task marks it transient for ObjectBox.
 */
package com.jalvavo.music.module.user.pojo;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Task_ implements EntityInfo<Task> {

    public static final String __ENTITY_NAME = "Task";

    /**
     * Entity id 2. TaskRecord_ uses 3.
     */
    public static final int __ENTITY_ID = 2;

    public static final Class<Task> __ENTITY_CLASS = Task.class;

    public static final String __DB_NAME = "Task";

    /**
     * Returned by getCursorFactory. Each createCursor call builds a new TaskCursor for the given
     * transaction.
     */
    public static final CursorFactory<Task> __CURSOR_FACTORY = new TaskCursor.Factory();

    @Internal
    static final TaskIdGetter __ID_GETTER = new TaskIdGetter();

    public final static Task_ __INSTANCE = new Task_();

    /**
     * The true flag makes Index the id property, and "Index" is also the name stored for it.
     * Property ids run from 1 to 14, each one above its ordinal.
     */
    public final static Property Index = new Property(0, 1, long.class, "Index", true, "Index");

    public final static Property ClientShow = new Property(1, 2, boolean.class, "ClientShow");

    public final static Property ClientEnable = new Property(2, 3, boolean.class, "ClientEnable");

    public final static Property Point = new Property(3, 4, int.class, "Point");

    public final static Property Type = new Property(4, 5, String.class, "Type");

    public final static Property UpperLimit = new Property(5, 6, String.class, "UpperLimit");

    public final static Property PointStep = new Property(6, 7, String.class, "PointStep");

    public final static Property PointRelation = new Property(7, 8, String.class, "PointRelation");

    /**
     * Declared as Boolean.class rather than boolean.class, to match the nullable field in Task.
     */
    public final static Property ActEnable = new Property(8, 9, Boolean.class, "ActEnable");

    public final static Property ActTitle = new Property(9, 10, String.class, "ActTitle");

    public final static Property ActPoint = new Property(10, 11, int.class, "ActPoint");

    public final static Property ActLowerLimitVersion = new Property(11, 12, int.class, "ActLowerLimitVersion");

    public final static Property ActUpperLimitTime = new Property(12, 13, long.class, "ActUpperLimitTime");

    public final static Property Title = new Property(13, 14, String.class, "Title");

    /**
     * Kept in ordinal order 0 to 13, so each entry's position equals its first constructor
     * argument.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            Index,
            ClientShow,
            ClientEnable,
            Point,
            Type,
            UpperLimit,
            PointStep,
            PointRelation,
            ActEnable,
            ActTitle,
            ActPoint,
            ActLowerLimitVersion,
            ActUpperLimitTime,
            Title
    };

    /**
     * The same object as Index, returned by getIdProperty.
     */
    public final static Property __ID_PROPERTY = Index;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Task> getEntityClass() {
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
    public IdGetter<Task> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Task> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Goes through getIndex because Task's fields are private, unlike TaskRecord's.
     */
    @Internal
    static final class TaskIdGetter implements IdGetter<Task> {
        @Override
        public long getId(Task object) {
            return object.getIndex();
        }
    }

}
