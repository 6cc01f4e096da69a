/*
 * Drives a list of online videos mixed with native ad rows, plus an optional footer that loads the
 * next page. The constructor seeds eight blank CloudMedia placeholders so rows can render before
 * data arrives. setmDataList later replaces them and records the page token, which decides whether
 * the footer row exists. onCreateViewHolder picks a layout per view type, onBindViewHolder hands
 * each holder its wrapper, and onbindTo fills the binding. The footer binding is kept so
 * startProgressBar and sTopProgressBar can update it later, and tapping a video opens the player
 * with the separate mirror list as its playlist.
 */
package com.jalvavo.music.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.VideoViewActivity;
import com.jalvavo.music.adapters.base.IDBResCallbackBean;
import com.jalvavo.music.advertise.AdTrackerKt;
import com.jalvavo.music.advertise.HawkAdManager;
import com.jalvavo.music.databinding.ItemVideoAdBinding;
import com.jalvavo.music.databinding.ItemVideoFootBinding;
import com.jalvavo.music.databinding.ItemVideoListBinding;
import com.jalvavo.music.utils.DialogClickShareImp;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.library.adapter.BaseAdapter;
import com.jalvavo.music.views.holder.BaseHolder;
import com.jalvavo.music.views.holder.ContentHolder;
import com.jalvavo.music.wrapper.data.DataWrapper;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.cloudDataSource.Thumbnails;

public class VideoListAdapter extends BaseAdapter<BaseHolder<ViewDataBinding>, DataWrapper> implements DialogClickShareImp<CloudMedia> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_ITEM  = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_AD  = 2;
    /**
     * Each wrapper holds either a CloudMedia or a HawkAdManager.AdWrapper; onbindTo casts
     * wrapperData by the binding type.
     */
    private List<DataWrapper> mDataList = null;
    /**
     * Playlist handed to the player on a tap; the tapped item is located here with lastIndexOf, so
     * if it is not in this list the index passed on is -1.
     */
    private List<CloudMedia> mDataListMirror = null;
    private RequestDataListener mRequestDataListener;
    /**
     * Captured when the footer is bound; until then it is null and both progress methods do
     * nothing.
     */
    private ItemVideoFootBinding itemVideoFootBinding;
    /**
     * Paging token; the literal string "null" means there is no next page.
     */
    private String mToken = "null";
    private Activity mActivity;

    /**
     * Static, so the one-second tap debounce is shared by every row of every instance.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    private String mMediaId;
    private String mTitle;
    private String mDesc;

    public VideoListAdapter(Activity activity, String mediaid, String title, String desc) {
        mActivity = activity;
        mMediaId = mediaid;
        mTitle = title;
        mDesc = desc;
        mDataList = new ArrayList<>();
        // Empty titles here make onbindTo draw each placeholder row as a coloured block at the
        // default text size.
        for (int i = 0;i<8;i++) {
            CloudMedia mVideoList = new CloudMedia();
            mVideoList.PublishedAt = "";
            mVideoList.Title = "";
            mVideoList.URL = "";
            mVideoList.YoutubeVideoID = "";
            mVideoList.Thumbnails = new Thumbnails();
            mVideoList.Thumbnails.URL = "null";
            DataWrapper dataWrapper = new DataWrapper(mVideoList);
            mDataList.add(dataWrapper);
        }
    }

    /**
     * Of the dialog callbacks, only onAddToPlaylistClick does anything; the others are empty.
     */
    @Override
    public void onShareMusicClick(List<CloudMedia> musics) {

    }

    @Override
    public void onPlayNextClick(List<CloudMedia> musics) {

    }

    @Override
    public void onAddToQueueClick(List<CloudMedia> musics) {

    }

    @Override
    public void onAddToPlaylistClick(List<CloudMedia> musics) {
        // When the dialog reports completion, a toast names the playlist, but only if
        // getPlaylistName returns non-null.
        DialogUtils.getDialogUtilInstance().showAddVideolistmDialog(mActivity, musics, new IDBResCallbackBean() {
            @Override
            public void complete(Integer id) {
                if(getPlaylistName() != null) {
                    Toast.makeText(mActivity, mActivity.getString(R.string.dialog_add_to_playlist_toast,getPlaylistName()), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onEditClick(List<CloudMedia> musics) {

    }

    @Override
    public void onDeletePlaylitClick(List<CloudMedia> musics) {

    }

    @Override
    public void onDeleteMusicClick(List<CloudMedia> musics) {

    }

    @Override
    public void onRemoveMusicClick(List<CloudMedia> musics) {

    }

    public interface RequestDataListener{
        void onRequestData();
    }

    public void setmDataList(List<DataWrapper> list,String token) {
        // The token is stored even when the list is null or empty, in which case the previous
        // rows, at first the placeholders, stay in place.
        this.mToken = token;
        if (list != null && list.size() > 0) {
            mDataList = list;
        }
    }

    public void setDataListMirror(List<CloudMedia> mirrors){
        // Null or empty input keeps the previous mirror, so taps keep using the old playlist.
        if (mirrors != null && mirrors.size() > 0){
            this.mDataListMirror = mirrors;
        }
    }

    @Override
    public BaseHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ContentHolder contentHolder = null;
            // Any other viewType leaves the holder null.
            if (viewType == TYPE_ITEM){
                ItemVideoListBinding itemsBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity),R.layout.item_video_list,parent,false);
                contentHolder = new ContentHolder(itemsBinding,this);
            }else if (viewType == TYPE_FOOTER){
                ItemVideoFootBinding footBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity),R.layout.item_video_foot,parent,false);
                contentHolder = new ContentHolder(footBinding,this);
            }else if (viewType == TYPE_AD){
                ItemVideoAdBinding adBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity),R.layout.item_video_ad,parent,false);
                contentHolder = new ContentHolder(adBinding,this);
            }
        return contentHolder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<ViewDataBinding> holder, int position) {
        // Footer rows, at position == size, have no entry in mDataList and are bound with null.
        if (mDataList.size() > position && (holder.mBinding instanceof ItemVideoListBinding || holder.mBinding instanceof ItemVideoAdBinding)) {
            holder.bindTo(mDataList.get(position));
        } else {
            holder.bindTo(null);
        }
    }

    @Override
    public int getItemCount() {
        int itemCount;
        // A token of "null" means no further page, so no footer row is added
        if (!TextUtils.isEmpty(mToken) && mToken.equals("null")){
            itemCount = (mDataList != null) ? mDataList.size() : 0;
        }else {
            // Example: 20 rows with token "abc" gives 21 items, the last being the footer; token
            // "null" gives 20; a null list gives 0 either way.
            itemCount = (mDataList != null)? mDataList.size() + 1 : 0;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test comes first because the last position has no list entry when a footer
        // exists; any wrapperData that is not a CloudMedia is shown as an ad.
        return ((position+1 == getItemCount()) && !mToken.equals("null"))? TYPE_FOOTER : (mDataList.get(position).wrapperData instanceof CloudMedia) ? TYPE_ITEM :TYPE_AD;
    }

    @Override
    public void onbindTo(BaseHolder<ViewDataBinding> h, DataWrapper data) {

        if (h.mBinding instanceof ItemVideoListBinding){
            ItemVideoListBinding itemVideoListBinding = (ItemVideoListBinding) h.mBinding;
            CloudMedia mVideoList = (CloudMedia)data.wrapperData;
            itemVideoListBinding.setVideoListData(mVideoList);
            // Both branches set the background and size, since a reused holder may carry a
            // placeholder's style into a real row.
            if (TextUtils.isEmpty(mVideoList.Title)){
                itemVideoListBinding.videoTitle.setBackgroundResource(R.color.main_color);
                itemVideoListBinding.videoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,mActivity.getResources().getDimension(R.dimen.video_list_item_default_text_size));
            }else {
                itemVideoListBinding.videoTitle.setBackgroundResource(android.R.color.transparent);
                itemVideoListBinding.videoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,mActivity.getResources().getDimension(R.dimen.video_list_item_top_text_size));
            }
            itemVideoListBinding.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: a tap at 5000 ms is accepted, one at 5600 ms is dropped, and one at
                    // 6000 ms is accepted again.
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                        startVideoActivity(data);
                    }
                }
            });

            itemVideoListBinding.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtils.getDialogUtilInstance().showVideoOnlineItemDialog(mActivity, (CloudMedia) data.wrapperData, ((CloudMedia) data.wrapperData).Title, VideoListAdapter.this);
                }
            });
        }
        if (h.mBinding instanceof ItemVideoFootBinding){
            // Stored so the progress methods can reach the footer; tapping its text asks the
            // listener for the next page.
            itemVideoFootBinding = (ItemVideoFootBinding) h.mBinding;
            itemVideoFootBinding.videoListFootText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mRequestDataListener != null) {
                        mRequestDataListener.onRequestData();
                    }
                }
            });
            itemVideoFootBinding.setVideoFootData(null);
        }
        if (h.mBinding instanceof ItemVideoAdBinding){
            ItemVideoAdBinding adBinding = (ItemVideoAdBinding)h.mBinding;
            HawkAdManager.AdWrapper adWrapper = (HawkAdManager.AdWrapper)data.wrapperData;
            adBinding.viewItemAd.setAdUI(adWrapper.getHKNativeAd());
            // The shown flag lives on the ad wrapper, so rebinding the same ad after scrolling
            // does not count a second impression.
            if (!adWrapper.isShowed()){
                AdTrackerKt.trackAdShow("YOUR_AD_PLACEMENT_ID");
                adWrapper.setShowed(true);
            }
        }
    }

    /**
     * Starts the spinner and shows the loading text on the footer.
     */
    public void startProgressBar(){
        if (itemVideoFootBinding != null) {
            itemVideoFootBinding.videoListProgress.start();
            itemVideoFootBinding.videoListProgress.setVisibility(View.VISIBLE);
            itemVideoFootBinding.videoListFootText.setText(mActivity.getString(R.string.video_list_foot_loading));
        }
    }

    public void sTopProgressBar(boolean type){
        if (itemVideoFootBinding != null) {
            itemVideoFootBinding.videoListProgress.stop();
            // True keeps the spinner and loading text but disables taps; false hides the spinner
            // and shows error text with a retry part in video_list_refresh_color, re-enabling the
            // tap that requests data again.
            if (type) {
                itemVideoFootBinding.videoListProgress.setVisibility(View.VISIBLE);
                itemVideoFootBinding.videoListFootText.setText(mActivity.getString(R.string.video_list_foot_loading));
                itemVideoFootBinding.videoListFootText.setEnabled(false);
            } else {
                itemVideoFootBinding.videoListProgress.setVisibility(View.GONE);
                itemVideoFootBinding.videoListFootText.setText(Utils.MatcherSearchText(mActivity.getResources().getColor(R.color.video_list_refresh_color),mActivity.getString(R.string.video_list_foot_error_loading), mActivity.getString(R.string.video_list_foot_error_retry)));
                itemVideoFootBinding.videoListFootText.setEnabled(true);
            }
        }
    }

    public void setLoadingListener(RequestDataListener l){
        mRequestDataListener = l;
    }
    private void startVideoActivity(DataWrapper data){
        if ((mDataListMirror != null) && (data != null) && (data.wrapperData != null) && (data.wrapperData instanceof CloudMedia)) {
            // The player gets a copy of the mirror, the tapped index, the media id and the current
            // token.
            int mCurrentPos = mDataListMirror.lastIndexOf(data.wrapperData);
            ArrayList mPlayList = new ArrayList(mDataListMirror);
            VideoViewActivity.toVideoListForOnline(mActivity, mPlayList, mCurrentPos, mMediaId,mToken);
        }
    }

    /**
     * Plays from the first row; nothing happens while the mirror is unset or the first row holds
     * an ad.
     */
    public void startPlayList(){
        if (mDataList != null && mDataList.size() > 0){
            startVideoActivity(mDataList.get(0));
        }

    }
}
