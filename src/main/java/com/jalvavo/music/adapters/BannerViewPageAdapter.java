/*
 * Feeds an endless-looking banner carousel of CloudTopic pages to a ViewPager. It reports
 * Integer.MAX_VALUE pages and folds each pager position back onto the topic list by modulo, so the
 * same topics repeat as the user swipes. Each page is freshly inflated, filled from its topic
 * (view count, thumbnail or fallback image), tagged with that topic and handed to the listener set
 * through setOnItemClickListener when tapped. setData must supply a non-empty list before the
 * pager asks for pages, since the modulo divides by the list size.
 */
package com.jalvavo.music.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvavo.music.R;
import com.jalvavo.music.utils.Utils;

import java.util.List;

import music.commonlibrary.cloudDataSource.CloudTopic;

public class BannerViewPageAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Shared with setData; instantiateItem reads it on every page, so it must not be null or empty
     * once the pager is attached.
     */
    private List<CloudTopic> mList;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public BannerViewPageAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<CloudTopic> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reporting the largest int lets the pager scroll almost without end; instantiateItem maps
        // each position back into mList.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Removes the page's view from the container when the pager discards it.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page after notifyDataSetChanged,
        // so new data from setData replaces pages already shown.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example with 3 topics: position 7 gives 7 % 3 = 1. Java's % keeps the sign of the left
        // operand, so a negative position such as -1 gives -1 and is shifted below to -1 + 3 = 2.
        int id = position % mList.size();
        if (id < 0) {
            id = id + mList.size();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner_view, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.item_imge);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.viewcount_layout);
        TextView txt = (TextView) view.findViewById(R.id.viewcount_num);
        // The view-count row is shown only when the topic carries statistics and collapsed
        // otherwise, so it takes no space.
        if (mList.get(id).statistics != null) {
            ll.setVisibility(View.VISIBLE);
            txt.setText(Utils.getViewCount(mList.get(id).statistics.ViewCount));
        } else {
            ll.setVisibility(View.GONE);
        }
        // With no thumbnail URL, the topic titled "invite_friend" gets a bundled banner and any
        // other topic gets a plain default color.
        if (TextUtils.isEmpty(mList.get(id).Thumbnails.getUrl())) {
            if ("invite_friend".equals(mList.get(id).title)){
                Glide.with(mContext).load(R.drawable.invite_friends_banner).centerCrop().dontAnimate().into(imageView);

            } else {
                Glide.with(mContext).load(R.color.video_list_item_default).centerCrop().dontAnimate().into(imageView);

            }
        } else {
            Glide.with(mContext).load(mList.get(id).Thumbnails.getUrl())
                    .placeholder(R.drawable.video_recommendation).centerCrop().dontAnimate()
                    .into(imageView);
        }


        // Detaches the view from any current parent, because addView below requires a view with no
        // parent.
        ViewParent vp = view.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(view);
        }
        mList.get(id).style = 0;
        // The topic is stored as the view's tag, so the click listener passes a view from which
        // the caller can read its topic.
        view.setTag(mList.get(id));
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view);
                }
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(View v);
    }
}
