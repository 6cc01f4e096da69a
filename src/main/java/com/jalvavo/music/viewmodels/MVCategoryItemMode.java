/*
 * Binds one topic row: setData stores the CloudTopic, exposes this model to the layout binding,
 * sets the topic as homeFirstItem's tag and loads the thumbnail through Glide with a placeholder
 * until it arrives. click posts the clicked view's tag on the default EventBus inside a
 * HomeFragment.TopicClickEvent.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentMvCategoryItemBinding;
import com.jalvavo.music.fragments.HomeFragment;
import com.jalvavo.music.viewmodels.base.ViewModel;

import de.greenrobot.event.EventBus;

import music.commonlibrary.cloudDataSource.CloudTopic;

public class MVCategoryItemMode extends ViewModel {

    public CloudTopic cloudTopic;

    public MVCategoryItemMode(Context context) {
        super(context);
    }


    public void setData(FragmentMvCategoryItemBinding binding, CloudTopic cloudTopic) {
        this.cloudTopic = cloudTopic;
        binding.setTopicItem(this);
        binding.homeFirstItem.setTag(cloudTopic);
        Glide.with(mContext).load(cloudTopic.Thumbnails.getUrl()).
                placeholder(R.drawable.video_geners_defalut).into(binding.topicImage);

    }


    public void click(View view) {
        HomeFragment.TopicClickEvent event = new HomeFragment.TopicClickEvent();
        event.tag = view.getTag();
        // The tag travels as a plain Object, so receivers must cast it back to CloudTopic.
        EventBus.getDefault().post(event);
    }
}
