/*
 * Holds a dialog and closes it when the later-delete action is chosen.
 */
package com.jalvavo.music.viewmodels;

import android.app.Dialog;
import android.content.Context;

import music.commonlibrary.datasource.bean.DbMusic;

public class DeleteMusicClick {

    private Context mContext;
    private Dialog  deleteDailog;


    public DeleteMusicClick(Context context, Dialog deleteDailog) {
        mContext = context;
        this.deleteDailog = deleteDailog;
    }

    public void onDelete(Context context, DbMusic music) {

    }

    public void onLaterDelete(Context context, DbMusic music) {
        deleteDailog.dismiss();
    }


}
