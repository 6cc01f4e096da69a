/*
 * Task entry with the key BeAwakened that has an empty title and button label. It keeps the base
 * item model.
 */
package com.jalvavo.music.module.user.pojo.task;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.R;

/**
 * Description: 表示来自好友的召回用户
 */

public class BeAwakenTask extends TaskUIInfo {
    public BeAwakenTask() {
        super("BeAwakened", "", R.drawable.icon_task_be_awaked, "", GlobleKt.getString(
            R.string.Reactivated_via_friend_message));
    }
}
