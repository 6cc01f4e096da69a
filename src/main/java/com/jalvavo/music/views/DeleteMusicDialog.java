/*
 * Builds a delete-confirmation dialog around a data-bound layout that shows one music item. Title
 * and button texts and their listeners are held in a DeleteMusicViewModel. The constructor
 * prepares the binding and model, builder creates the Dialog and sizes its content, and show
 * displays it, so builder must run before show. The setters only touch the model and may be called
 * before or after builder.
 */
package com.jalvavo.music.views;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.DeleteDialogLayoutBinding;
import com.jalvavo.music.viewmodels.DeleteMusicClick;
import com.jalvavo.music.viewmodels.DeleteMusicViewModel;

import java.util.List;

import music.commonlibrary.datasource.bean.DbMusic;

public class DeleteMusicDialog {

    private Context mContext;
    private Dialog dialog;

    private DeleteDialogLayoutBinding binding;
    private DeleteMusicViewModel model;
    private DbMusic deleteMusic;
    private List<DbMusic> deleteMusics;
    private Display mDisplay;

    public DeleteMusicDialog(Context context , boolean isDeleteList , DbMusic music ,List<DbMusic> dbMusicList) {
        this.mContext = context;
        deleteMusic = music;
        deleteMusics = dbMusicList;
        WindowManager mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = mWindowManager.getDefaultDisplay();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.delete_dialog_layout,null,false);
        model = new DeleteMusicViewModel(mContext);
        model.isDeleteList.set(isDeleteList);
        binding.setMusic(deleteMusic);
        binding.setDeleteClick(new DeleteMusicClick(mContext,dialog));
        binding.setModel(model);
    }

    public DeleteMusicDialog builder(){
        // Each call replaces dialog, so show and dismiss act on the most recently built one.
        dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        // Content width is 80% of the display width, for example 864 px on a 1080 px wide screen;
        // height wraps the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT);
        binding.dialogLayout.setLayoutParams(params);
        return this;
    }


    public DeleteMusicDialog setTitle(String title){
        model.dialogTitle.set(title);
        return this;
    }

    public DeleteMusicDialog setPositiveButton(String str, final View.OnClickListener listener){
        model.dialogPositiveTxt.set(str);
        model.setPositiveClickListner(listener);
        return this;
    }

    public DeleteMusicDialog setNegativeButton(String str, View.OnClickListener listener){
        model.dialogNegativeTxt.set(str);
        model.setNegativeClickListner(listener);
        return this;
    }

    public void show(){
        dialog.show();
    }

    public void dismiss(){
        // Null-checked so dismiss does nothing when builder never ran.
        if (dialog!=null)
            dialog.dismiss();
    }
}
