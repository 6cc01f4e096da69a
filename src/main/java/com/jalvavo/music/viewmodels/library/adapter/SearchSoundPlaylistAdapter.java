/*
 * Shows search results with an optional header row: when rankingList is non-empty, position 0
 * holds a trending-labels view and every dataList entry sits one position lower. Each entry's
 * getSearchType picks its layout, a section title for CHART_TYPE or a playlist row otherwise, and
 * onbindTo fills whichever binding the holder carries. Playlist rows receive the entry, the whole
 * result list, the search view model, the imp menu callbacks and a click handler tied to the
 * search box. Menu actions are forwarded to searchViewModel, apart from sharing, which goes to
 * Facebook sharing and an analytics event.
 */
package com.jalvavo.music.viewmodels.library.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.ItemSearchTrendBinding;
import com.jalvavo.music.databinding.ItemSearchTypeLayoutBinding;
import com.jalvavo.music.databinding.ItemSoundcloudPlaylistListBinding;
import com.jalvavo.music.module.share.ShareUtils;
import com.jalvavo.music.soundcloud.SoundCloudMusic;
import com.jalvavo.music.utils.DialogClickShareImp;
import com.jalvavo.music.viewmodels.ItemSearchClick;
import com.jalvavo.music.viewmodels.SearchViewModel;
import com.jalvavo.music.views.LabelsView;
import com.jalvavo.music.views.holder.BaseHolder;
import com.jalvavo.music.views.holder.ContentHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.datasource.bean.DbMusic;

public class SearchSoundPlaylistAdapter extends BaseAdapter<BaseHolder<ViewDataBinding>, SoundCloudMusic> {

    private Context context;
    private EditText editView;

    /**
     * Both lists start empty rather than null, so getItemCount and the header checks work before
     * any setter runs.
     */
    private List<SoundCloudMusic> dataList = new ArrayList<>();
    private List<String> rankingList = new ArrayList<>();
    /**
     * View-type codes; TREND_TYPE is also what getItemViewType returns for the header row.
     */
    public static final int TREND_TYPE = 1;
    public static final int CHART_TYPE = 2;

    public static final int CONTENT_TYPE = 3;

    private Activity activity;
    private SearchViewModel searchViewModel;
    /**
     * Menu callbacks handed to every playlist row binding; each takes the chosen songs as a list
     * and, apart from share, passes it unchanged to searchViewModel.
     */
    DialogClickShareImp<DbMusic> imp = new DialogClickShareImp<DbMusic>() {
        @Override
        public void onShareMusicClick(List<DbMusic> musics) {
            // Only the first song is shared, and only when its type is 1; an empty, null or
            // other-typed list does nothing and sends no analytics event either.
            if (musics != null && !musics.isEmpty() && musics.get(0).type == 1) {
                ShareUtils.FacebookShareUtils.shareMusic(activity, musics.get(0).id, null);

                Map<String, String> params = new HashMap<>();
                params.put("category", "0");
                params.put("source", "3");
                AnaltyticsImpl.sendEvent("share_button_click", params);
            }
        }

        @Override
        public void onPlayNextClick(List<DbMusic> musics) {
            searchViewModel.onPlayNextClick(musics);
        }

        @Override
        public void onAddToQueueClick(List<DbMusic> musics) {
            searchViewModel.onAddToQueueClick(musics);
        }

        @Override
        public void onAddToPlaylistClick(List<DbMusic> musics) {
            searchViewModel.onAddToPlaylistClick(musics);
        }

        @Override
        public void onEditClick(List<DbMusic> playlist) {
            searchViewModel.onEditClick(playlist);
        }


        @Override
        public void onDeletePlaylitClick(List<DbMusic> playlist) {
            searchViewModel.onDeletePlaylitClick(playlist);
        }


        @Override
        public void onDeleteMusicClick(List<DbMusic> musics) {
            searchViewModel.onDeleteMusicClick(musics);
        }


        @Override
        public void onRemoveMusicClick(List<DbMusic> musics) {
            searchViewModel.onRemoveMusicClick(musics);
        }
    };


    /**
     * Optional; when null, trend headers get their labels but no click listener from this adapter.
     */
    private LabelsView.OnLabelClickListener labelClick;

    public SearchSoundPlaylistAdapter(Activity activity, Context context, EditText editView, SearchViewModel searchViewModel) {
        this.context = context;
        this.editView = editView;
        this.activity = activity;
        this.searchViewModel = searchViewModel;
    }

    /**
     * Leaves activity, editView and searchViewModel null, so imp's forwards and playlist rows
     * built by this instance receive null.
     */
    public SearchSoundPlaylistAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseHolder holder = null;
        // Any type other than TREND_TYPE or CHART_TYPE, CONTENT_TYPE included, falls through to
        // the playlist row layout.
        if (viewType == TREND_TYPE) {
            holder = new ContentHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_search_trend, parent, false), this);
        } else if (viewType == CHART_TYPE) {
            holder = new ContentHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_search_type_layout, parent, false), this);

        } else {
            holder = new ContentHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_soundcloud_playlist_list, parent, false), this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<ViewDataBinding> holder, int position) {

        // The header carries no entry of its own; the trend branch of onbindTo reads rankingList
        // instead.
        if (!rankingList.isEmpty() && 0 == position) {
            holder.bindTo(null);
        } else {
            // Shifts past the header: with rankings present, position 3 reads dataList index 2;
            // without them it reads index 3.
            holder.bindTo(dataList.get(position - (rankingList.isEmpty() ? 0 : 1)));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return (!rankingList.isEmpty() && 0 == position) ? TREND_TYPE : (dataList.get(position - (rankingList.isEmpty() ? 0 : 1)).getSearchType());

    }

    @Override
    public int getItemCount() {
        // The header adds one row: 5 results plus non-empty rankings give 6 rows, 5 results alone
        // give 5.
        return dataList.size() + (rankingList.isEmpty() ? 0 : 1);
    }


    @Override
    public void onbindTo(BaseHolder<ViewDataBinding> viewDataBindingBaseHolder, SoundCloudMusic model) {
        if (viewDataBindingBaseHolder.mBinding instanceof ItemSearchTypeLayoutBinding) {
            ((ItemSearchTypeLayoutBinding) viewDataBindingBaseHolder.mBinding).setTypeString(model.getTitle());
        } else if (viewDataBindingBaseHolder.mBinding instanceof ItemSoundcloudPlaylistListBinding) {
            // A new click handler is made on every bind, each wrapping the same search box.
            ItemSearchClick itemSearchClick = new ItemSearchClick(editView);
            ((ItemSoundcloudPlaylistListBinding) viewDataBindingBaseHolder.mBinding).setModel(model);
            ((ItemSoundcloudPlaylistListBinding) viewDataBindingBaseHolder.mBinding).setSoundList(dataList);
            ((ItemSoundcloudPlaylistListBinding) viewDataBindingBaseHolder.mBinding).setSearchModel(searchViewModel);
            ((ItemSoundcloudPlaylistListBinding) viewDataBindingBaseHolder.mBinding).setImp(imp);
            ((ItemSoundcloudPlaylistListBinding) viewDataBindingBaseHolder.mBinding).setItemSongClick(itemSearchClick);
            ((ItemSoundcloudPlaylistListBinding) viewDataBindingBaseHolder.mBinding).setNum(String.valueOf(dataList.indexOf(model)));

        } else if (viewDataBindingBaseHolder.mBinding instanceof ItemSearchTrendBinding) {
            ((ItemSearchTrendBinding) viewDataBindingBaseHolder.mBinding).topRankingLabels.setLabels(rankingList);
            // With no listener set, the labels view keeps whatever listener it already had.
            if (labelClick != null) {
                ((ItemSearchTrendBinding) viewDataBindingBaseHolder.mBinding).topRankingLabels.setOnLabelClickListener(labelClick);
            }
        }

    }

    public List<String> getRankingList() {
        return rankingList;
    }

    /**
     * Replaces the list by reference; the header row and position mapping change at once, but this
     * setter itself requests no redraw.
     */
    public void setRankingList(List<String> rankingList) {
        this.rankingList = rankingList;
    }

    public List<SoundCloudMusic> getDataList() {
        return dataList;
    }

    public void setDataList(List<SoundCloudMusic> dataList) {
        this.dataList = dataList;
    }

    public LabelsView.OnLabelClickListener getLabelClick() {
        return labelClick;
    }

    public void setLabelClick(LabelsView.OnLabelClickListener labelClick) {
        this.labelClick = labelClick;
    }
}
