/*
 * Row model for one task in the user list. It wraps a TaskItemModel, and the row's id is that
 * task's id. On binding it sets itself on the task layout. For an active task it starts a
 * countdown chronometer and switches the task's active state off when the countdown ends. Clicks
 * go to the task, and non-lazy-login tasks first require a signed-in user.
 */
package com.jalvavo.music.module.user.item;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ViewDataBinding;
import android.os.SystemClock;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.ImageView;

import com.jalvavo.music.activities.LoginActivity;
import com.jalvavo.music.databinding.ItemUserTaskBinding;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.module.user.LazyLoginIntercept;
import com.jalvavo.music.module.user.pojo.task.TaskUIInfo;
import com.jalvavo.music.viewmodels.user.task.TaskItemModel;
import com.jalvavo.music.views.task.Chronometer;

public class UserTaskItemModel extends BaseUserItemModel {

    public ItemUserTaskBinding mBinding;
    public TaskItemModel modelData;

    public UserTaskItemModel(Context context, Object object) {
        super(context, Type.TASK);
        // The object must be a TaskItemModel, or the cast throws. Copying its task id into
        // _ITEM_ID lets the adapter remove this row by id.
        modelData = (TaskItemModel) object;
        _ITEM_ID = modelData.getTaskUIInfo().getId();
    }

    /**
     * Binding adapter for the "setTaskIcon" layout attribute. It loads the given int as a drawable
     * resource into the image.
     */
    @BindingAdapter("setTaskIcon")
    public static void setTaskIcon(ImageView imageView, int icon) {
        imageView.setImageResource(icon);
    }

    @Override
    public <T extends ViewDataBinding> void onModelBinding(T itemBinding) {
        mBinding = (ItemUserTaskBinding) itemBinding;
        mBinding.setItemModel(this);
        // Only active tasks start the chronometer and show the active title; inactive rows leave
        // the chronometer untouched.
        if (modelData.isActive()) {
            mBinding.tvChronometer.setBase(modelData.getTimeLine());
            mBinding.tvChronometer.start();
            mBinding.tvChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    // base minus elapsed realtime is the time left. With base 10000 and the clock
                    // at 10200 this gives -200, so the chronometer stops and the active state
                    // turns off.
                    if ((chronometer.getBase() - SystemClock.elapsedRealtime()) <= 0) {
                        chronometer.stop();
                        modelData.isShowActiveState().set(false);
                    }
                }
            });

            mBinding.tvActShape.setText(modelData.getActiveTitle());
            modelData.isShowActiveState().set(true);
        }
    }

    @Override
    public void onViewClick(View view) {
        // If the task id is not marked for lazy login, a missing user opens the login screen
        // instead of the task action. Lazy-login tasks run the action directly.
        if (!LazyLoginIntercept.Companion.getINSTANCE().isLazyLogin(getTaskUIInfo().getId())) {
            if (UserManager.getInstance().getUserBen() == null) {
                LoginActivity.JumpLoginActivity(mContext, true);
            } else {
                modelData.onButtonClick(view);
            }
        } else {
            modelData.onButtonClick(view);
        }
    }

    public void performRootClick() {
        // mBinding stays null until the first onModelBinding, so before then the click does
        // nothing.
        if (mBinding != null && mBinding.getRoot() != null) {
            mBinding.getRoot().performClick();
        }
    }

    @IdRes
    public int getIcon() {
        return getModelData(TaskItemModel.class).getTaskUIInfo().getIcon();
    }

    public String getTitle() {
        return getModelData(TaskItemModel.class).getTaskTitleName();
    }

    public String getPoints() {
        return "+" + getModelData(TaskItemModel.class).getTaskUIInfo().getPoint();
    }

    public TaskUIInfo getTaskUIInfo() {
        return getModelData(TaskItemModel.class).getTaskUIInfo();
    }

    /**
     * The class argument is not used; modelData is returned through an unchecked cast, so the
     * caller must ask for a type it really has.
     */
    public <Type> Type getModelData(Class<Type> TASK_DATA_CLASS) {
        return (Type) modelData;
    }


}
