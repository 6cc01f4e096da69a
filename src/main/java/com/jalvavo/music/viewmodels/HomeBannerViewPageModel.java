/*
 * Drives a looping banner pager of topics, with a row of indicator dots and a description line
 * under it. The constructor wires the adapter and the page listener and calls startLoop on the
 * pager. setData hands a new topic list to the adapter and rebuilds the dots when their count
 * differs. Each page selection maps the pager's absolute position onto a list index, moves the
 * marked dot and shows that topic's description. A click posts a TopicClickEvent on the EventBus
 * and sends an analytics event. mListData, mTitle and presentPostion are shared between these
 * paths.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvavo.music.R;
import com.jalvavo.music.adapters.BannerViewPageAdapter;
import com.jalvavo.music.databinding.ViewpageHomeBannerBinding;
import com.jalvavo.music.fragments.HomeFragment;
import com.jalvavo.music.viewmodels.base.ViewModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.cloudDataSource.CloudTopic;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeBannerViewPageModel extends ViewModel implements BannerViewPageAdapter.OnItemClickListener {
    /**
     * bannerBinding must be assigned before initView runs, because initView reads it to wire the
     * pager.
     */
    public HomeBannerViewPageModel(Context context,ViewpageHomeBannerBinding binding) {
        super(context);
        mContext = context;
        bannerBinding = binding;
        initView();
    }

    private BannerViewPageAdapter mAdapter;
    private ViewpageHomeBannerBinding bannerBinding;
    private List<CloudTopic> mListData;
    private Context mContext;
    /**
     * Holds the last selected absolute page position. The next selection takes it modulo the list
     * size to find the dot to re-enable.
     */
    private int presentPostion = 0;
    public static final String INVITE_FRIENDS = "invite_friend";
    private String mTitle;

    private void initView() {
        mAdapter = new BannerViewPageAdapter(mContext);
        mAdapter.setOnItemClickListener(this);
        bannerBinding.viewPage.setAdapter(mAdapter);
        bannerBinding.viewPage.addOnPageChangeListener(new PageChangeListener());
        bannerBinding.viewPage.setCurrentItem(0);
        if (mListData != null && mListData.size() > 0) {
            CloudTopic cloudTopic = mListData.get(0);
            bannerBinding.tvBannerDes.setText(cloudTopic.description);
        }
        bannerBinding.viewPage.startLoop();
    }

    /**
     * The comparison is by reference, so passing the same list instance again does nothing, even
     * if its contents changed. The title is updated only together with a new list.
     */
    public void setData(List<CloudTopic> cloudTopicList, String title) {
        if (mListData != cloudTopicList) {
            mListData = cloudTopicList;
            mTitle = title;

            mAdapter.setData(mListData);
            // Dots are rebuilt only when the count changes. For example, 4 existing dots and a new
            // 4-item list keep the old dots and their enabled states.
            if (bannerBinding.llPointGroup.getChildCount() != mListData.size()) {
                bannerBinding.llPointGroup.removeAllViews();

                for (int i = 0; i < mListData.size(); i++) {
                    ImageView point = new ImageView(mContext);
                    point.setBackgroundResource(R.drawable.point_selecte);

                    // These sizes are in pixels, because LinearLayout.LayoutParams takes raw pixel
                    // values.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                    // A disabled dot marks the current page, and onPageSelected keeps the same
                    // rule. Only dots after the first get a left margin, so the row has no leading
                    // gap.
                    if (i == 0) {
                        point.setEnabled(false);
                    } else {
                        point.setEnabled(true);
                        params.leftMargin = 20;
                    }
                    point.setLayoutParams(params);
                    bannerBinding.llPointGroup.addView(point);
                }
                // Goes back to the first page so the pager agrees with the first dot being marked.
                bannerBinding.viewPage.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onItemClick(View view) {
        // The view's tag must be a CloudTopic, or the cast below fails. The analytics value joins
        // the title and the topic id, so title "Hot" and id "42" give "Hot_42".
        HomeFragment.TopicClickEvent topicClickEvent = new HomeFragment.TopicClickEvent();
        topicClickEvent.tag = view.getTag();
        CloudTopic cloudTopics = (CloudTopic) view.getTag();
        Map<String, String> params = new HashMap<>();
        String value = mTitle + "_" + cloudTopics.id;
        params.put("type", value);
        AnaltyticsImpl.sendEvent("video_topic_click", params);
        EventBus.getDefault().post(topicClickEvent);

    }

    /**
     * Inserts a synthetic invite topic at index 2 unless the item already there has the invite id
     * (compared case-insensitively). Its "Style" key carries a drawable resource id. add(2, …)
     * needs at least two entries already. On a JSONException the list is returned as it came in.
     */
    private List<CloudTopic> addInviteJson(List<CloudTopic> mListData) {
        try {
            if (mListData == null || mListData.size() <= 2 || !mListData.get(2).id.equalsIgnoreCase(INVITE_FRIENDS)) {
                JSONObject json = new JSONObject();
                json.put("ID", INVITE_FRIENDS);
                json.put("Title", INVITE_FRIENDS);
                json.put("Index", 2);
                json.put("Description", "");
                json.put("Style", R.drawable.invite_friends_banner);

                json.put("data", new ArrayList<String>());

                JSONObject playlist = new JSONObject();
                playlist.put("Items", new JSONArray());
                json.putOpt("Playlists", playlist);

                json.putOpt("Thumbnails", new JSONObject());

                CloudTopic cloudTopic = new CloudTopic(json);

                mListData.add(2, cloudTopic);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mListData;
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        public PageChangeListener() { super();}

        @Override
        public void onPageScrollStateChanged(int i) {}

        @Override
        public void onPageScrolled(int i, float v, int i1) { }

        @Override
        public void onPageSelected(int i) {
            //i是绝对位置坐标，取余后才能与链表位置对应
            if (bannerBinding.llPointGroup.getChildAt(presentPostion % mListData.size()) != null) {
                bannerBinding.llPointGroup.getChildAt(presentPostion % mListData.size()).setEnabled(true);
            }
            // For a non-negative i the remainder already lies in [0, size). The check only rejects
            // the negative remainders that Java's % gives for a negative i.
            if (i % mListData.size() < mListData.size() && i % mListData.size() >= 0) {
                CloudTopic cloudTopic = mListData.get(i % mListData.size());
                bannerBinding.tvBannerDes.setText(cloudTopic.description);
            }
            if (bannerBinding.llPointGroup.getChildAt(i % mListData.size()) != null) {
                bannerBinding.llPointGroup.getChildAt(i % mListData.size()).setEnabled(false);
            }
            // The absolute position is stored, not the index, so the next call can apply the same
            // modulo.
            presentPostion = i;
            bannerBinding.viewPage.setPosition(i);
        }
    }
}
