/*
 * An ObjectBox cursor that writes UserConfig objects to the store. Put spreads the entity's fields
 * across three native collect calls on the same cursor handle, and the flags mark them as the
 * first, a middle and the completing call of one record. The last call returns the record id,
 * which is written back into the entity. Property ids come from UserConfig_, and the nested
 * Factory is how ObjectBox builds these cursors for a transaction.
 */
package com.jalvavo.music.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class UserConfigCursor extends Cursor<UserConfig> {
    /**
     * The shared getter reads the entity's id field for getId.
     */
    private final static UserConfig_.UserConfigIdGetter ID_GETTER = UserConfig_.__ID_GETTER;

    /**
     * Model property ids are cached from UserConfig_ once at class load. For example,
     * lastListenTime resolves to 3 and HiId resolves to 4.
     */
    private final static int __ID_listenMusicCount = UserConfig_.listenMusicCount.id;
    private final static int __ID_lastListenTime = UserConfig_.lastListenTime.id;
    private final static int __ID_lastInviteBadgeTime = UserConfig_.lastInviteBadgeTime.id;
    private final static int __ID_lastCheckInDialogTime = UserConfig_.lastCheckInDialogTime.id;
    private final static int __ID_lastWarmFriend0DialogTime = UserConfig_.lastWarmFriend0DialogTime.id;
    private final static int __ID_lastWarmFriend1DialogTime = UserConfig_.lastWarmFriend1DialogTime.id;
    private final static int __ID_lastWarmWakeup3DialogTime = UserConfig_.lastWarmWakeup3DialogTime.id;
    private final static int __ID_lastWarmWakeup7DialogTime = UserConfig_.lastWarmWakeup7DialogTime.id;
    private final static int __ID_friendsTotal = UserConfig_.friendsTotal.id;
    private final static int __ID_todayAddPointShowCount = UserConfig_.todayAddPointShowCount.id;
    private final static int __ID_lastAddPointShowTime = UserConfig_.lastAddPointShowTime.id;
    private final static int __ID_HiId = UserConfig_.HiId.id;

    public UserConfigCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserConfig_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserConfig entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(UserConfig entity) {
        String HiId = entity.getHiId();
        // A null HiId gets property id 0. A slot with id 0 is skipped, so no string is written for
        // it.
        int __id13 = HiId != null ? __ID_HiId : 0;
        // The flag 1 opens a new record. The first string slot carries HiId, and the other string
        // and byte-array slots are unused with id 0. The three long slots hold the first three
        // timestamps, and the three int slots hold the three counters.
        collect313311(cursor, 0, 1,
                __id13, HiId,
                0, null , 0, null, 0, null,
                __ID_lastListenTime, entity.getLastListenTime(),
                __ID_lastInviteBadgeTime, entity.getLastInviteBadgeTime(),
                __ID_lastCheckInDialogTime, entity.getLastCheckInDialogTime(),
                __ID_listenMusicCount, entity.getListenMusicCount(),
                __ID_friendsTotal, entity.getFriendsTotal(),
                __ID_todayAddPointShowCount, entity.getTodayAddPointShowCount(),
                0, 0,
                0, 0);


        // The flag 0 continues the same record and adds three more long timestamps. Every other
        // slot has id 0 and is ignored.
        collect313311(cursor, 0, 0,
                0, null,
                0, null , 0, null, 0, null,
                __ID_lastWarmFriend0DialogTime, entity.getLastWarmFriend0DialogTime(),
                __ID_lastWarmFriend1DialogTime, entity.getLastWarmFriend1DialogTime(),
                __ID_lastWarmWakeup3DialogTime, entity.getLastWarmWakeup3DialogTime(),
                0, 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0f);
        // The flag 2 completes the record, using the entity's current id as its key. The last two
        // timestamps fill two of the four long slots. An id of 0 makes the store assign a new id,
        // and a non-zero id is stored as given.
        long id = collect004000(cursor, entity.getId(), 2,
                __ID_lastWarmWakeup7DialogTime, entity.getLastWarmWakeup7DialogTime(),
                __ID_lastAddPointShowTime,entity.getLastAddPointShowTime(),

                0, 0,
                0, 0);
        // Writing the id back means a later put of the same object updates this record instead of
        // creating another one.
        entity.setId(id);
        return id;
    }

    @Internal
    static final class Factory implements CursorFactory<UserConfig> {
        @Override
        public Cursor<UserConfig> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserConfigCursor(tx, cursor, boxStore);
        }
    }
}
