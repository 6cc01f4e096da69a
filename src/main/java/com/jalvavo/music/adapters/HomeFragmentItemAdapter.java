/*
 * Lays out the topic cards inside one home-screen section, sizing each card's square image from
 * the screen width. setData sets the topic list together with a style and title, and the style
 * decides both how many items show and which width formula an image gets. onCreateViewHolder works
 * out a width for each of the four styles, and onbindTo builds a fresh FragmentHomeTopicItemMode
 * for every bind and then resizes the image to that style's width. Each bound holder calls back
 * into onbindTo through BaseAdapter, since ContentHolder is given this adapter.
 */
package com.jalvavo.music.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentHomeTopicItemBinding;
import com.jalvavo.music.viewmodels.FragmentHomeTopicItemMode;
import com.jalvavo.music.viewmodels.library.adapter.BaseAdapter;
import com.jalvavo.music.views.holder.BaseHolder;
import com.jalvavo.music.views.holder.ContentHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import music.commonlibrary.cloudDataSource.CloudTopic;

public class HomeFragmentItemAdapter extends BaseAdapter<BaseHolder<ViewDataBinding>, CloudTopic> {


    private List<CloudTopic> data = new ArrayList<>();
    public int  mStyle;
    private String mTitle;
    private Context mContext;
    private int width;
    /**
     * Obtained once when the class loads, from the application context, so the screen width can be
     * read without an Activity.
     */
    public static WindowManager windowManager = (WindowManager) MusicApplication.context
            .getSystemService(Context.WINDOW_SERVICE);

    public HomeFragmentItemAdapter(Context context) {
        this.mContext = context;
        Display mDisplay = windowManager.getDefaultDisplay();
        // Full display width in pixels at construction time; later rotation or resizing does not
        // update it.
        width = mDisplay.getWidth();
    }

    public void setData(List<CloudTopic> data, int style, String title) {
        if (data != null) {
            // synchronizedList wraps the caller's list instead of copying it. A null list leaves
            // the previous topics in place, while style and title still change.
            this.data = Collections.synchronizedList(data);
        }
        this.mStyle = style;
        this.mTitle = title;
        notifyDataSetChanged();

    }
    private int genersWidth;
    private int artistWidth;
    private int recommendWidth;
    private int activitisWidth;
    @Override
    public BaseHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same topic card layout, so the view type only affects
        // reuse, not appearance.
        ContentHolder holder =
            new ContentHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.fragment_home_topic_item, parent, false), this);
        if(holder.mBinding instanceof FragmentHomeTopicItemBinding){
            FragmentHomeTopicItemBinding binding  = (FragmentHomeTopicItemBinding) holder.mBinding;
            // The cast applies before the division, so fractions are truncated. Example: width
            // 1080 and a spacing of 10 px give (int)(1080 - 70) / 2 = 505 for genres, and
            // (int)(1080 - 80) / 3 = 333 for artists. These widths are recalculated each time a
            // holder is created.
            genersWidth = (int) (width - binding.getRoot().getContext().getResources().getDimension(R.dimen.spaces_item_decoration)*7)/2;
            artistWidth = (int)(width - binding.getRoot().getContext().getResources().getDimension(R.dimen.spaces_item_decoration)*8)/3;
            recommendWidth = (int)(width - binding.getRoot().getContext().getResources().getDimension(R.dimen.spaces_item_decoration)*7)/2;
            activitisWidth = (int)(width - binding.getRoot().getContext().getResources().getDimension(R.dimen.spaces_item_decoration)*9)/3;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<ViewDataBinding> holder, int position) {
        holder.bindTo(data.get(position));

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every position its own view type, so RecyclerView only
        // reuses a holder for the exact position it was first created for.
        return position;
    }

    @Override
    public int getItemCount() {
        // style 0 shows a single item
        if (mStyle == 0) {
            // Style 0 reports one item for a non-empty list and none for an empty list.
            return data != null && !data.isEmpty() ? 1 : 0;
        } else {
            return data != null ? data.size() : 0;
        }
    }

    @Override
    public void onbindTo(BaseHolder<ViewDataBinding> viewDataBindingBaseHolder, CloudTopic model) {

        if(viewDataBindingBaseHolder.mBinding  instanceof FragmentHomeTopicItemBinding){
            FragmentHomeTopicItemBinding binding  = (FragmentHomeTopicItemBinding) viewDataBindingBaseHolder.mBinding;
            // A new view model is created and filled on every bind instead of being kept with the
            // holder.
            FragmentHomeTopicItemMode fragmentHomeTopicItemMode = new FragmentHomeTopicItemMode(
                mContext);
            fragmentHomeTopicItemMode.setData(binding, model, mStyle, mTitle);
            ViewGroup.LayoutParams layoutParams = binding.topicImage.getLayoutParams();
            int w = 0;
            int h = 0;
            switch (mStyle) {
                case 1:
                    // If the image already has this style's width, binding ends here and the
                    // layout params are not set again.
                    if(layoutParams.width ==genersWidth){
                        return;
                    }
                    w = genersWidth;
                    h = genersWidth;
                    // Caps the caption at the image width, so text cannot grow wider than the
                    // card. The artist style does not apply this cap.
                    binding.topicText.setMaxWidth(w);
                    break;
                case 2:
                    if(layoutParams.width ==artistWidth){
                        return;
                    }
                    w = artistWidth;
                    h = artistWidth;
                    break;
                case 3:
                    if(layoutParams.width ==recommendWidth){
                        return;
                    }
                    w = recommendWidth;
                    h = recommendWidth;
                    binding.topicText.setMaxWidth(w);
                    break;
                case 4:
                    if(layoutParams.width==activitisWidth){
                        return;
                    }
                    w = activitisWidth;
                    h = activitisWidth;
                    binding.topicText.setMaxWidth(w);
                    break;
            }

            // The image is always square, because width and height take the same value in every
            // case.
            layoutParams.width = w;
            layoutParams.height =h;
            binding.topicImage.setLayoutParams(layoutParams);

        }

    }
}
