/*
 * Metadata that describes UserConfig to ObjectBox: its names, entity id 1, one Property for each
 * stored field, the id getter and the cursor factory. UserConfigCursor takes its property ids from
 * here, and the cursor is constructed with __INSTANCE. The numbers here have to stay in step with
 * the store's model, or records are read from and written to the wrong properties.
 */
package com.jalvavo.music.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserConfig_ implements EntityInfo<UserConfig> {

    public static final String __DB_NAME = "UserConfig";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "UserConfig";

    public static final Class<UserConfig> __ENTITY_CLASS = UserConfig.class;

    public static final CursorFactory<UserConfig> __CURSOR_FACTORY = new UserConfigCursor.Factory();

    @Internal
    static final UserConfigIdGetter __ID_GETTER = new UserConfigIdGetter();

    /**
     * The single instance is passed to each UserConfigCursor so the cursor knows which entity it
     * serves.
     */
    public final static UserConfig_ __INSTANCE = new UserConfig_();
    /**
     * The Property arguments are the position in __ALL_PROPERTIES, the model property id, the Java
     * type and the name. The id property also sets the id flag to true and gives its database
     * name.
     */
    public final static Property id = new Property(0, 1, long.class, "id", true, "id");
    public final static Property listenMusicCount = new Property(1, 2, int.class, "listenMusicCount");
    public final static Property lastListenTime = new Property(2, 3, long.class, "lastListenTime");

    public final static Property lastInviteBadgeTime = new Property(3, 5, long.class, "lastInviteBadgeTime");
    public final static Property lastCheckInDialogTime = new Property(4, 6, long.class, "lastCheckInDialogTime");
    public final static Property lastWarmFriend0DialogTime = new Property(5, 7, long.class, "lastWarmFriend0DialogTime");
    public final static Property lastWarmFriend1DialogTime = new Property(6, 8, long.class, "lastWarmFriend1DialogTime");
    public final static Property lastWarmWakeup3DialogTime = new Property(7, 9, long.class, "lastWarmWakeup3DialogTime");
    public final static Property lastWarmWakeup7DialogTime = new Property(8, 10, long.class, "lastWarmWakeup7DialogTime");
    public final static Property friendsTotal = new Property(9, 11, int.class, "friendsTotal");
    public final static Property todayAddPointShowCount = new Property(10, 12, int.class, "todayAddPointShowCount");
    public final static Property lastAddPointShowTime = new Property(11, 13, long.class, "lastAddPointShowTime");
    /**
     * HiId is at position 12 but has model id 4, so position and id differ. The cursor writes by
     * .id, which is 4.
     */
    public final static Property HiId = new Property(12, 4, String.class, "HiId");
    /**
     * Each entry sits at the index given as its first constructor argument, from id at 0 to HiId
     * at 12.
     */
    public final static Property[] __ALL_PROPERTIES = {
            id,
            listenMusicCount,
            lastListenTime,
            lastInviteBadgeTime,
            lastCheckInDialogTime,
            lastWarmFriend0DialogTime,
            lastWarmFriend1DialogTime,
            lastWarmWakeup3DialogTime,
            lastWarmWakeup7DialogTime,
            friendsTotal,
            todayAddPointShowCount,
            lastAddPointShowTime,
            HiId
    };
    public final static Property __ID_PROPERTY = UserConfig_.id;

    @Override
    public String getEntityName() {
        return "UserConfig";
    }

    @Override

    public int getEntityId() {
        // This returns the literal 1, the same value as __ENTITY_ID. The two have to be changed
        // together.
        return 1;
    }

    @Override
    public Class<UserConfig> getEntityClass() {
        return UserConfig.class;
    }

    @Override
    public String getDbName() {
        return "UserConfig";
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
    public IdGetter<UserConfig> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserConfig> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class UserConfigIdGetter implements IdGetter<UserConfig> {
        @Override
        public long getId(UserConfig object) {
            // Returns 0 for an object that has never been put and was not given an id.
            long pk = object.getId();
            return pk;
        }
    }
}
