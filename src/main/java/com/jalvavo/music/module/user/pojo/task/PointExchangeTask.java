/*
 * Task entry whose key, Exchange Product, contains a space. It shows the point-exchange title with
 * an Enter button and passes the exchange-coins text as its last argument.
 */
package com.jalvavo.music.module.user.pojo.task;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;

public class PointExchangeTask extends TaskUIInfo {
    public PointExchangeTask() {
        super("Exchange Product", MusicApplication.context
                .getString(R.string.point_exchange),
            R.drawable.icon_task_exchange_store,
            MusicApplication.context.getString(R.string.Enter),
            MusicApplication.context.getString(R.string.exchange_coins));
    }
}
