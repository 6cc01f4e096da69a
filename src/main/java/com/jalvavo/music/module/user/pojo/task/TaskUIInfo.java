/*
 * Holds the display data of one task row (id, title, icon, action label, record title, points,
 * enabled flag and disabled message) and lazily builds one item model for it. Subclasses pass
 * their fixed values through the constructor and override createItemModel. getItemModel calls that
 * hook on the first request and returns the same model afterwards. setPoint and setDisableMsg
 * return this, so they can be chained.
 */
package com.jalvavo.music.module.user.pojo.task;

import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;

public class TaskUIInfo {
    protected String title;
    protected int icon;
    protected String id;
    protected String doString;
    protected String recordTitle;//任务记录中的标题
    /**
     * enable, point and disableMsg are not set by the constructor, so they start as false, 0 and
     * null until their setters run.
     */
    protected boolean enable;
    protected int point;
    protected String disableMsg;

    public TaskUIInfo(String id,String title, int icon, String doString, String recordTitle) {
        this.title = title;
        this.icon = icon;
        this.id = id;
        this.doString = doString;
        this.recordTitle = recordTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getPoint() {
        return point;
    }

    public TaskUIInfo setPoint(int point) {
        this.point = point;
        return this;
    }

    public String getDisableMsg() {
        return disableMsg;
    }

    public TaskUIInfo setDisableMsg(String disableMsg) {
        this.disableMsg = disableMsg;
        return this;
    }

    public String getDoString() {
        return doString;
    }

    public void setDoString(String doString) {
        this.doString = doString;
    }

    public String getRecordTitle() {
        return recordTitle;
    }

    public void setRecordTitle(String recordTitle) {
        this.recordTitle = recordTitle;
    }

    /**
     * Cached after the first getItemModel call; later calls ignore their parent argument and
     * return this same model, so it stays bound to the first fragment passed in.
     */
    private TaskItemModel model;

    public TaskItemModel getItemModel(SupportFragment parent) {
        if(model==null){
            model = createItemModel(parent);
        }
        return model;
    }

    protected TaskItemModel createItemModel(SupportFragment parent) {
        return new TaskItemModel(parent,this);
    }
}
