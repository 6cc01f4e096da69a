/*
 * Holds one task's settings, read from JSON through Gson's SerializedName keys and stored by
 * ObjectBox as the Task entity keyed by Index. TaskCursor reads the getters to write a row, then
 * calls setIndex with the id the store used, so the object stays tied to that row. compareTo
 * orders tasks shown on the client ahead of hidden ones.
 */
package com.jalvavo.music.module.user.pojo;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Transient;

@Entity
public class Task implements Comparable<Task>
{
    /**
     * Assignable id: ObjectBox takes the Index value set on the object as the row id, so whoever
     * sets Index decides which row a put writes to.
     */
    @Id(assignable = true)
    private long Index;
    private boolean ClientShow;
    private boolean ClientEnable;
    private int Point;
    /**
     * ObjectBox skips this field, so Action is null after a Task is loaded from the box and has to
     * be set again in memory.
     */
    @Transient
    private String Action;

    /**
     * Indexed so queries that filter on Type do not scan every row.
     */
    @Index
    private String Type;
    private String UpperLimit;
    @SerializedName("PointStep")
    private String PointStep;
    @SerializedName("PointRelation")
    private String PointRelation;

    /**
     * Boxed so it can hold null. It starts as false, and if it is set to null the cursor leaves
     * the property out of the row instead of writing false.
     */
    @SerializedName("ActEnable")
    private Boolean ActEnable = false;

    /**
     * Starts as an empty string, so callers get a non-null title unless null is set explicitly.
     */
    @SerializedName("ActTitle")
    private String ActTitle = "";

    @SerializedName("ActPoint")
    private int ActPoint;

    @SerializedName("ActLowerLimitVersion")
    private int ActLowerLimitVersion;

    @SerializedName("ActUpperLimitTime")
    private long ActUpperLimitTime;

    @SerializedName("Title")
    private String Title;

    public String getUpperLimit()
    {
        return UpperLimit;
    }

    public void setUpperLimit(String upperLimit)
    {
        UpperLimit = upperLimit;
    }

    public long getIndex()
    {
        return Index;
    }

    public void setIndex(long index)
    {
        Index = index;
    }

    public int getPoint()
    {
        return Point;
    }

    public void setPoint(int point)
    {
        Point = point;
    }

    public String getAction()
    {
        return Action;
    }

    public void setAction(String action)
    {
        Action = action;
    }

    public String getType()
    {
        return Type;
    }

    public void setType(String type)
    {
        Type = type;
    }

    public boolean isClientShow()
    {
        return ClientShow;
    }

    public void setClientShow(boolean clientShow)
    {
        ClientShow = clientShow;
    }

    public boolean isClientEnable()
    {
        return ClientEnable;
    }

    public void setClientEnable(boolean clientEnable)
    {
        ClientEnable = clientEnable;
    }

    public String getPointStep()
    {
        return PointStep;
    }

    public void setPointStep(String pointStep)
    {
        PointStep = pointStep;
    }

    public String getPointRelation()
    {
        return PointRelation;
    }

    public void setPointRelation(String pointRelation)
    {
        PointRelation = pointRelation;
    }

    public Boolean getActEnable()
    {
        return ActEnable;
    }

    public void setActEnable(Boolean actEnable)
    {
        ActEnable = actEnable;
    }

    public String getActTitle()
    {
        return ActTitle;
    }

    public void setActTitle(String actTitle)
    {
        ActTitle = actTitle;
    }

    public int getActPoint()
    {
        return ActPoint;
    }

    public void setActPoint(int actPoint)
    {
        ActPoint = actPoint;
    }

    public int getActLowerLimitVersion()
    {
        return ActLowerLimitVersion;
    }

    public void setActLowerLimitVersion(int actLowerLimitVersion)
    {
        ActLowerLimitVersion = actLowerLimitVersion;
    }

    public long getActUpperLimitTime()
    {
        return ActUpperLimitTime;
    }

    public void setActUpperLimitTime(long actUpperLimitTime)
    {
        ActUpperLimitTime = actUpperLimitTime;
    }

    public String getTitle()
    {
        return Title;
    }

    public void setTitle(String title)
    {
        Title = title;
    }

    /**
     * Shown tasks sort before hidden ones, and tasks with the same ClientShow are ordered by
     * ascending Index. Example: shown Index 5 against hidden Index 1 gives -1, and shown 5 against
     * shown 2 gives Long.compare(5, 2) = 1.
     */
    @Override
    public int compareTo(@NonNull Task o)
    {
        return ClientShow == o.isClientShow() ? Long.compare(Index,o.getIndex()):ClientShow ? (-1):1;
    }
    @Override
    public String toString()
    {
        return "Task{" + "Index=" + Index + ", ClientShow=" + ClientShow + ", ClientEnable=" + ClientEnable + ", Point=" + Point + ", Action='" + Action + '\'' + ", Type='" + Type + '\'' + ", UpperLimit='" + UpperLimit + '\'' + ", PointStep='" + PointStep + '\'' + ", PointRelation='" + PointRelation + '\'' + ", ActEnable=" + ActEnable + ", ActTitle='" + ActTitle + '\'' + ", ActPoint=" + ActPoint + ", ActLowerLimitVersion=" + ActLowerLimitVersion + ", ActUpperLimitTime=" + ActUpperLimitTime + ", Title='" + Title + '\'' + '}';
    }
}
