/*
 * Records that a named task ran for a given hiID, stamped with its creation time, for storage in
 * ObjectBox. The fields are package-private so that TaskRecordCursor can read and set them
 * directly.
 */
package com.jalvavo.music.module.user.pojo;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class TaskRecord
{
    /**
     * When id is 0, ObjectBox picks a new id on put. The two shorter constructors leave it at 0.
     */
    @Id long        id;
    @Index String   hiID;
    @Index String   taskName;
    boolean         limit;
    long            executeTimeStamp;

    public TaskRecord(String taskName,String hiID)
    {
       this(taskName,hiID,false);
    }

    public TaskRecord(String taskName,String hiID,boolean limit)
    {
        this.taskName = taskName;
        this.hiID = hiID;
        this.limit = limit;
        executeTimeStamp = System.currentTimeMillis();
    }

    public TaskRecord(long id,String hiID,String taskName,boolean limit,long executeTimeStamp)
    {
        this.id = id;
        this.hiID = hiID;
        this.taskName = taskName;
        this.limit = limit;
        this.executeTimeStamp = executeTimeStamp;
    }


    public String getHiID()
    {
        return hiID;
    }

    public String getTaskName()
    {
        return taskName;
    }
}
