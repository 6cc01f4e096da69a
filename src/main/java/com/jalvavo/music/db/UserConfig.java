/*
 * An ObjectBox entity that holds per-user counters, timestamps and an indexed string key.
 * UserConfigCursor writes it by reading each getter, and its id is written back through setId.
 * UserConfig_ describes each field to ObjectBox as a Property. Fields are plain values with no
 * checks, so whatever a caller sets is stored and read back unchanged.
 */
package com.jalvavo.music.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class UserConfig {

    /**
     * The public no-argument constructor lets ObjectBox build an empty object and then fill its
     * fields when reading a record.
     */
    public UserConfig() {

    }

    /**
     * With assignable set, ObjectBox accepts an id chosen by the app instead of always picking
     * one. An id of 0 still marks an object that has not been stored yet.
     */
    @Id(assignable = true)
    private long id;

    /**
     * A fresh object starts this field and every counter and time below at 0, until a setter or a
     * read from the store changes it.
     */
    private int listenMusicCount;
    /**
     * The time fields are stored as raw long values. No unit is enforced here, so every caller has
     * to use the same one.
     */
    private long lastListenTime;
    private long lastInviteBadgeTime;
    private long lastCheckInDialogTime;
    private long lastWarmFriend0DialogTime;
    private long lastWarmFriend1DialogTime;
    private long lastWarmWakeup3DialogTime;
    private long lastWarmWakeup7DialogTime;
    private int friendsTotal;
    private int todayAddPointShowCount;
    private long lastAddPointShowTime;

    /**
     * The index lets ObjectBox queries filter on this string without scanning every record. The
     * field may be null, and the cursor then leaves it out of the record.
     */
    @Index
    private String HiId;

    public long getId() {
        return id;
    }

    /**
     * UserConfigCursor.put calls this with the id the store returns, so the object keeps the id of
     * its record.
     */
    public void setId(long id) {
        this.id = id;
    }

    public int getListenMusicCount() {
        return listenMusicCount;
    }

    public void setListenMusicCount(int listenMusicCount) {
        this.listenMusicCount = listenMusicCount;
    }

    public String getHiId() {
        return HiId;
    }

    public void setHiId(String HiId) {
        this.HiId = HiId;
    }

    public long getLastListenTime() {
        return lastListenTime;
    }

    public void setLastListenTime(long lastListenTime) {
        this.lastListenTime = lastListenTime;
    }

    public long getLastInviteBadgeTime() {
        return lastInviteBadgeTime;
    }

    public void setLastInviteBadgeTime(long lastInviteBadgeTime) {
        this.lastInviteBadgeTime = lastInviteBadgeTime;
    }

    public long getLastCheckInDialogTime() {
        return lastCheckInDialogTime;
    }

    public void setLastCheckInDialogTime(long lastCheckInDialogTime) {
        this.lastCheckInDialogTime = lastCheckInDialogTime;
    }

    public long getLastWarmFriend0DialogTime() {
        return lastWarmFriend0DialogTime;
    }

    public void setLastWarmFriend0DialogTime(long lastWarmFriend0DialogTime) {
        this.lastWarmFriend0DialogTime = lastWarmFriend0DialogTime;
    }

    public long getLastWarmFriend1DialogTime() {
        return lastWarmFriend1DialogTime;
    }

    public void setLastWarmFriend1DialogTime(long lastWarmFriend1DialogTime) {
        this.lastWarmFriend1DialogTime = lastWarmFriend1DialogTime;
    }

    public long getLastWarmWakeup3DialogTime() {
        return lastWarmWakeup3DialogTime;
    }

    public void setLastWarmWakeup3DialogTime(long lastWarmWakeup3DialogTime) {
        this.lastWarmWakeup3DialogTime = lastWarmWakeup3DialogTime;
    }

    public long getLastWarmWakeup7DialogTime() {
        return lastWarmWakeup7DialogTime;
    }

    public void setLastWarmWakeup7DialogTime(long lastWarmWakeup7DialogTime) {
        this.lastWarmWakeup7DialogTime = lastWarmWakeup7DialogTime;
    }

    public int getFriendsTotal() {
        return friendsTotal;
    }

    public void setFriendsTotal(int friendsTotal) {
        this.friendsTotal = friendsTotal;
    }

    public int getTodayAddPointShowCount() {
        return todayAddPointShowCount;
    }

    public void setTodayAddPointShowCount(int todayAddPointShowCount) {
        this.todayAddPointShowCount = todayAddPointShowCount;
    }

    public long getLastAddPointShowTime() {
        return lastAddPointShowTime;
    }

    public void setLastAddPointShowTime(long lastAddPointShowTime) {
        this.lastAddPointShowTime = lastAddPointShowTime;
    }

    @Override
    public String toString() {
        // Lists every stored field, with HiId in single quotes. A null HiId prints as 'null'.
        return "UserConfig{" +
                "id=" + id +
                ", listenMusicCount=" + listenMusicCount +
                ", lastListenTime=" + lastListenTime +
                ", lastInviteBadgeTime=" + lastInviteBadgeTime +
                ", lastCheckInDialogTime=" + lastCheckInDialogTime +
                ", lastWarmFriend0DialogTime=" + lastWarmFriend0DialogTime +
                ", lastWarmFriend1DialogTime=" + lastWarmFriend1DialogTime +
                ", lastWarmWakeup3DialogTime=" + lastWarmWakeup3DialogTime +
                ", lastWarmWakeup7DialogTime=" + lastWarmWakeup7DialogTime +
                ", friendsTotal=" + friendsTotal +
                ", todayAddPointShowCount=" + todayAddPointShowCount +
                ", lastAddPointShowTime=" + lastAddPointShowTime +
                ", HiId='" + HiId + '\'' +
                '}';
    }
}
