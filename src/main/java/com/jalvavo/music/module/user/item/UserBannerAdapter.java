/*
 * Builds the banner pages of the user header once, when the adapter is created, from which tasks
 * TaskManager reports as shown. Each shown task adds one drawable. Each page inflates a banner
 * layout showing that drawable. A click reports the view, the position and the drawable id to the
 * registered callback. The page view itself serves as the pager's key object.
 */
package com.jalvavo.music.module.user.item;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvavo.music.R;
import com.jalvavo.music.module.user.pojo.Task;
import com.jalvavo.music.module.user.task.TaskManager;

import java.util.ArrayList;

public class UserBannerAdapter extends PagerAdapter {
    /**
     * Filled at construction, so the pages do not follow later task changes unless a new adapter
     * is created.
     */
    private ArrayList<Integer> resIdList = getResIdList();
    private CallBack mCallBack;

    private ArrayList<Integer> getResIdList() {
        ArrayList<Integer> resList = new ArrayList<>();

        // The drawable order is banner1, banner3, banner2, and each is added only if findShowTask
        // returns a task for its name. Positions therefore shift when a task is missing.
        Task showTask = TaskManager.getINSTANCE().findShowTask("BindEmail");
        if (showTask != null) {
            resList.add(R.drawable.iv_user_banner1);
        }

        if(TaskManager.getINSTANCE().findShowTask("InvitationFather") != null){
            resList.add(R.drawable.iv_user_banner3);
        }

        if (TaskManager.getINSTANCE().findShowTask("ShareIncome") != null) {
            resList.add(R.drawable.iv_user_banner2);
        }

        return resList;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public int getCount() {
        return resIdList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Matches because instantiateItem returns the page view itself as the key.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The view is inflated without a parent and attached by hand below; destroyItem detaches
        // it the same way.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_user_banner, null, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawable id is passed along so the receiver can act on it regardless of
                // which position it ended up at. Clicks are dropped while no callback is set.
                if (mCallBack != null) {
                    mCallBack.onPageClick(v, position, resIdList.get(position));
                }
            }
        });
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_bg);
        imageView.setImageResource(resIdList.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface CallBack {
        void onPageClick(View v, int pos, @DrawableRes int resId);
    }
}
