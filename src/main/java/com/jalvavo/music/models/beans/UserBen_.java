/*
 * Describes the UserBen entity to ObjectBox: its names, its entity id, the ordered property list,
 * which property is the id, how to read an object's id and how to create a cursor. Each Property
 * holds an ordinal, a property id, a Java type and a name. UserBenCursor reads the property ids
 * when writing rows, and queries can use the static Property fields. The interface methods return
 * these static values unchanged.
 */
package com.jalvavo.music.models.beans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UserBen". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UserBen_ implements EntityInfo<UserBen> {

    public static final String __DB_NAME = "UserBen";

    /**
     * The entity id reported to the store through getEntityId; it is fixed here rather than
     * computed.
     */
    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "UserBen";

    public static final Class<UserBen> __ENTITY_CLASS = UserBen.class;

    /**
     * Shared factory that getCursorFactory returns, so the store can open UserBenCursor instances.
     */
    public static final CursorFactory<UserBen> __CURSOR_FACTORY = new UserBenCursor.Factory();

    @Internal
    static final UserBenIdGetter __ID_GETTER = new UserBenIdGetter();

    /**
     * The arguments are ordinal, property id, type, name, primary-key flag and database name; true
     * marks this long as the primary key, which __ID_PROPERTY also names.
     */
    public final static Property id = new Property(0, 1, long.class, "id", true, "id");

    /**
     * Every other property follows the pattern of ordinal n and property id n+1, so OpenId is 1
     * and 2 and CreateTime is 25 and 26; UserBenCursor caches the second number.
     */
    public final static Property OpenId = new Property(1, 2, String.class, "OpenId");

    public final static Property Code = new Property(2, 3, String.class, "Code");

    public final static Property PkgName = new Property(3, 4, String.class, "PkgName");

    public final static Property InstallCode = new Property(4, 5, String.class, "InstallCode");

    public final static Property AvatarUrl = new Property(5, 6, String.class, "AvatarUrl");

    public final static Property Country = new Property(6, 7, String.class, "Country");

    public final static Property Age = new Property(7, 8, String.class, "Age");

    public final static Property CheckInContinuous = new Property(8, 9, int.class, "CheckInContinuous");

    public final static Property CheckInState = new Property(9, 10, boolean.class, "CheckInState");

    public final static Property Profession = new Property(10, 11, String.class, "Profession");

    public final static Property HiId = new Property(11, 12, String.class, "HiId");

    public final static Property Sex = new Property(12, 13, String.class, "Sex");

    public final static Property Phone = new Property(13, 14, String.class, "Phone");

    public final static Property Points = new Property(14, 15, int.class, "Points");

    public final static Property AccumulativePoints = new Property(15, 16, int.class, "AccumulativePoints");

    public final static Property NickName = new Property(16, 17, String.class, "NickName");

    public final static Property Email = new Property(17, 18, String.class, "Email");

    public final static Property Token = new Property(18, 19, String.class, "Token");

    public final static Property BindPhone = new Property(19, 20, String.class, "BindPhone");

    public final static Property BindEmail = new Property(20, 21, String.class, "BindEmail");

    public final static Property BindFB = new Property(21, 22, String.class, "BindFB");

    public final static Property BindGP = new Property(22, 23, String.class, "BindGP");

    /**
     * These three longs share one batch in UserBenCursor.put with the three int properties.
     */
    public final static Property LastReportActive = new Property(23, 24, long.class, "LastReportActive");

    public final static Property LastUpdateTime = new Property(24, 25, long.class, "LastUpdateTime");

    public final static Property CreateTime = new Property(25, 26, long.class, "CreateTime");

    /**
     * Ordered by ordinal from index 0 to 25, so each property's position here equals its first
     * constructor argument. A new property must keep that match and also needs a field and getter
     * in UserBen and a slot in UserBenCursor.put.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            OpenId,
            Code,
            PkgName,
            InstallCode,
            AvatarUrl,
            Country,
            Age,
            CheckInContinuous,
            CheckInState,
            Profession,
            HiId,
            Sex,
            Phone,
            Points,
            AccumulativePoints,
            NickName,
            Email,
            Token,
            BindPhone,
            BindEmail,
            BindFB,
            BindGP,
            LastReportActive,
            LastUpdateTime,
            CreateTime
    };

    public final static Property __ID_PROPERTY = id;

    /**
     * Single instance that is passed to UserBenCursor's base constructor.
     */
    public final static UserBen_ __INSTANCE = new UserBen_();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<UserBen> getEntityClass() {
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
    public IdGetter<UserBen> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserBen> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Used by UserBenCursor.getId and returned by getIdGetter; it reads UserBen.getId directly.
     */
    @Internal
    static final class UserBenIdGetter implements IdGetter<UserBen> {
        public long getId(UserBen object) {
            return object.getId();
        }
    }

}
