/*
 * Binds one home-screen topic tile. setData fills the view-count line and loads the thumbnail with
 * Glide according to the tile type. click reports the tap to analytics and posts a
 * TopicClickEvent. setData stores the topic and title that click later reads, so it must run
 * first.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentHomeTopicItemBinding;
import com.jalvavo.music.fragments.HomeFragment;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.base.ViewModel;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.cloudDataSource.CloudTopic;

public class FragmentHomeTopicItemMode extends ViewModel {
    public CloudTopic cloudTopic;
    private String mTitle;

    public FragmentHomeTopicItemMode(Context context) {
        super(context);
    }

    public void setData(FragmentHomeTopicItemBinding binding, CloudTopic cloudTopic, int type, String mTitle) {
        this.cloudTopic = cloudTopic;
        this.mTitle = mTitle;
        binding.setTopicItem(this);
        // The passed type overwrites the topic's own style field, so the object carries the tile
        // type it was last shown with.
        cloudTopic.style = type;
        binding.homeFirstItem.setTag(cloudTopic);
        // Without statistics the whole view-count layout is GONE, not just its number.
        if (cloudTopic.statistics != null) {
            binding.viewcountLayout.setVisibility(View.VISIBLE);
            binding.viewcountNum.setText(Utils.getViewCount(cloudTopic.statistics.ViewCount));
        } else {
            binding.viewcountLayout.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(cloudTopic.Thumbnails.getUrl())) {
            binding.topicImage.setBackgroundResource(R.color.video_list_item_default);
        } else {
            // Types outside 1 to 4 load no image and set no background.
            switch (type) {
                case 1:
                    // Only type 1 treats the literal text "null" as a missing thumbnail, and only
                    // type 1 decodes a still bitmap through asBitmap.
                    if (cloudTopic.Thumbnails.getUrl().equals("null")) {
                        binding.topicImage.setBackgroundResource(R.color.video_list_item_default);
                    } else {
                        Glide.with(mContext).load(cloudTopic.Thumbnails.getUrl()).asBitmap().placeholder(R.drawable.icon_home_list_default).error(R.drawable.icon_home_list_error).into(binding.topicImage);
                    }
                    break;
                case 2:
                    Glide.with(mContext).load(cloudTopic.Thumbnails.getUrl()).placeholder(R.drawable.icon_home_list_default).error(R.drawable.icon_home_list_error).into(binding.topicImage);
                    break;
                case 3:
                    Glide.with(mContext).load(cloudTopic.Thumbnails.getUrl()).placeholder(R.drawable.icon_home_list_default).error(R.drawable.icon_home_list_error).into(binding.topicImage);
                    break;
                case 4:
                    Glide.with(mContext).load(cloudTopic.Thumbnails.getUrl()).placeholder(R.drawable.icon_home_list_default).error(R.drawable.icon_home_list_error).into(binding.topicImage);
                    break;
            }
        }
    }

    public void click(View view) {
        HomeFragment.TopicClickEvent topicClickEvent = new HomeFragment.TopicClickEvent();
        topicClickEvent.tag = view.getTag();
        Map<String, String> params = new HashMap<>();
        // The analytics value joins the title and the topic id, so title "Top" with id 42 sends
        // "Top_42".
        String value = mTitle + "_" + cloudTopic.id;
        params.put("type", value);
        AnaltyticsImpl.sendEvent("video_topic_click", params);
        EventBus.getDefault().post(topicClickEvent);
    }
}
