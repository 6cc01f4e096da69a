/*
 * Keeps a queue of point tasks numbered 1 to 8, plus a stored JSON map from each task number (a
 * string key) to whether it was already handed out. refreshQueue rebuilds the queue in ascending
 * task order from that map and from live conditions for each task. getTask pops the head and marks
 * it true in the stored JSON, so later refreshes skip it. resetJson sets every flag back to false;
 * the constructor calls it only when no JSON is stored yet.
 */
package com.jalvavo.music.utils;

import android.text.TextUtils;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.db.UserConfig;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.user.pojo.task.CheckInTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPointQueueManager {
    private static AddPointQueueManager sInstance;
    /**
     * Holds Integer task numbers, and the front entry is the next task that getTask hands out.
     */
    private List taskList = Collections.synchronizedList(new ArrayList());
    public static final int TASK_COUNT = 8;
    public static final int TASK_CHECKIN = 1;
    public static final int TASK_INVITE_FRIENDS = 2;
    public static final int TASK_SHARE_WITH_FRIENDS = 3;
    public static final int TASK_SHARE_INCOME = 4;
    public static final int TASK_SHARE_MUSIC=5;
    public static final int TASK_WAKE_UP=6;
    public static final int TASK_LIKE_FB_PAGE=7;
    public static final int TASK_EXCITING_VIDEO = 8;

    private AddPointQueueManager() {
        if (TextUtils.isEmpty(MusicPre.getIns(MusicApplication.context).getAddPointTaskJson())) {
            resetJson();
        }
    }

    public static AddPointQueueManager getInstance() {
        if (sInstance == null) {
            sInstance = new AddPointQueueManager();
        }
        return sInstance;
    }

    public void resetJson() {
        JSONObject jsonObject = new JSONObject();
        // Produces {"1":false,...,"8":false}, one key per task number.
        for (int i = 1; i <= TASK_COUNT; i++) {
            try {
                jsonObject.put("" + i, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MusicPre.getIns(MusicApplication.context).putAddPointTaskJson(jsonObject.toString());
    }

    public synchronized void refreshQueue() {
        taskList.clear();
        try {
            // A missing key or a value that is not a Boolean throws, and the catch ends the loop;
            // tasks queued before that point stay in the list.
            JSONObject jsonObject = new JSONObject(MusicPre.getIns(MusicApplication.context).getAddPointTaskJson());
            for (int i = 1; i <= TASK_COUNT; i++) {
                if (i == TASK_CHECKIN) {
                    // Check-in is queued only if it was never handed out and CheckInTask reports
                    // today as not yet checked.
                    if (!((boolean) jsonObject.get("" + i)) && !CheckInTask.isTodayChecked()) {
                        taskList.add(TASK_CHECKIN);
                    }
                } else if (i == TASK_INVITE_FRIENDS) {
                    UserConfig userConfig = UserManager.getInstance().getUserConfig();
                    // Invite is queued only when a user config exists and its friend total is
                    // below the target count stored in MusicPre.
                    if (!((boolean) jsonObject.get("" + i)) && userConfig != null &&
                            userConfig.getFriendsTotal() < MusicPre.getIns(MusicApplication.context).getPointFriendsCount()) {
                        taskList.add(TASK_INVITE_FRIENDS);
                    }
                } else if (i == TASK_SHARE_WITH_FRIENDS) {
                    if (!((boolean) jsonObject.get("" + i))) {
                        taskList.add(TASK_SHARE_WITH_FRIENDS);
                    }
                } else if (i == TASK_SHARE_INCOME) {
                    if (!((boolean) jsonObject.get("" + i))) {
                        taskList.add(TASK_SHARE_INCOME);
                    }
                } else if (i==TASK_SHARE_MUSIC){
                    if (!((boolean) jsonObject.get(""+i))){
                        taskList.add(TASK_SHARE_MUSIC);
                    }
                } else if (i==TASK_WAKE_UP){
                    // Wake-up also needs the needWake flag on UserManager to be set.
                    if (!((boolean) jsonObject.get(""+i))&&UserManager.getInstance().needWake){
                        taskList.add(TASK_WAKE_UP);
                    }
                } else if (i==TASK_LIKE_FB_PAGE){
                    if (!((boolean) jsonObject.get(""+i))){
                        taskList.add(TASK_LIKE_FB_PAGE);
                    }
                } else if (i == TASK_EXCITING_VIDEO) {
                    // Video is queued only while is3CountOneDay is false and canShowAd is true.
                    if (!((boolean) jsonObject.get("" + i)) && !RewardAD.newInstance().is3CountOneDay() && RewardAD.newInstance().canShowAd()) {
                        taskList.add(TASK_EXCITING_VIDEO);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getTask() {
        // Returns -1 when the queue is empty.
        int pos = -1;
        if (taskList.size() > 0) {
            pos = (int) taskList.get(0);
            // remove(Object) drops the first entry equal to this Integer, which is the head just
            // read.
            taskList.remove(taskList.get(0));
            try {
                JSONObject jsonObject = new JSONObject(MusicPre.getIns(MusicApplication.context).getAddPointTaskJson());
                // The task is marked as handed out as soon as it is popped, whether or not the
                // caller acts on it, until resetJson clears it.
                jsonObject.put("" + pos, true);
                MusicPre.getIns(MusicApplication.context).putAddPointTaskJson(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return pos;
    }
}
