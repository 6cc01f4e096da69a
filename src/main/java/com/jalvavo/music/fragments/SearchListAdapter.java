/*
 * Shows search results in a RecyclerView built from two lists, song result beans and SoundCloud
 * tracks, and maps each position to a numeric view type that picks a data-bound layout.
 * onCreateViewHolder wires the fragment, view model and edit view given by the setters into each
 * new row, so those setters must run before rows are created. onBindViewHolder then fills in the
 * text and highlights the keyword that setKeyWord stores in a static field. The list setters
 * replace the lists without notifying the RecyclerView. The footer binding is kept so that
 * startProgressBar, sTopProgressBar and setIsNone can update the footer after it is shown.
 */
package com.jalvavo.music.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalvavo.music.BR;
import com.jalvavo.music.R;
import com.jalvavo.music.databinding.ItemSearchListBinding;
import com.jalvavo.music.databinding.ItemSearchMoreTypeLayoutBinding;
import com.jalvavo.music.databinding.ItemSearchTypeLayoutBinding;
import com.jalvavo.music.databinding.ItemSoundcloudSearchListBinding;
import com.jalvavo.music.databinding.ItemVideoFootBinding;
import com.jalvavo.music.databinding.SearchDividerLineLayoutBinding;
import com.jalvavo.music.fragments.holder.ItemSearchDividerLineHolder;
import com.jalvavo.music.fragments.holder.ItemSearchListHolder;
import com.jalvavo.music.fragments.holder.ItemSearchMoreHolder;
import com.jalvavo.music.fragments.holder.ItemSearchTypeHolder;
import com.jalvavo.music.fragments.holder.ItemSoundLoadMoreHolder;
import com.jalvavo.music.fragments.holder.ItemSoundSearchListHolder;
import com.jalvavo.music.models.beans.SearchResultBean;
import com.jalvavo.music.soundcloud.SoundCloudMusic;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.ItemSearchClick;
import com.jalvavo.music.viewmodels.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.datasource.SearchDataObtain;

/**
 * Adapter for the search result list. Rows from mSongsList come first, followed by rows from
 * mSoundCloudList. While mSoundCloudList has rows, one footer row is appended after both lists; it
 * is hidden once isNone is set.
 */
public class SearchListAdapter extends RecyclerView.Adapter {

    /**
     * Holds the rows at positions 0 to size-1. The list is kept by reference, so changes the
     * caller makes appear once the adapter is notified. The whole list is also handed to every
     * song row binding.
     */
    private List<SearchResultBean> mSongsList;
    public List <SearchDataObtain.SearchResult> searchSongsResultList;

    /**
     * Passed to each ItemSearchClick made in onCreateViewHolder, so setEditView must run before
     * rows are created for them to receive it.
     */
    private EditText editView;

    /**
     * The id of each entry picks its row kind: 0 is a section title, -1 a divider, and any other
     * id a track.
     */
    private List<SoundCloudMusic> mSoundCloudList;

    private Context mContext;
    /**
     * Static, so the keyword is shared by every adapter instance and by the static getSpanTitle.
     * It stays null until setKeyWord receives a non-null value, and getSpanTitle needs it set
     * before any row is bound.
     */
    private static String keyWordHighlight;
    /**
     * Footer binding from the latest 1005 holder. It is null until one is created, and the footer
     * methods below do nothing while it is null.
     */
    private ItemVideoFootBinding itemVideoFootBinding;

    public SearchFragment searchFragment;
    public SearchViewModel model;
    private boolean isNone;

    /**
     * Empty lists make getItemCount return 0 until data arrives.
     */
    public SearchListAdapter(Context context) {
        mContext = context;
        mSongsList = new ArrayList<>();
        mSoundCloudList = new ArrayList<>();
        searchSongsResultList = new ArrayList <>();

    }

    /**
     * Replaces the list without notifying the RecyclerView, so a notify call must follow for the
     * rows to refresh.
     */
    public void setSearchData(List<SearchResultBean> searchSongsList) {
        mSongsList = searchSongsList;
    }

    public List<SearchResultBean> getSearchData() {
        return mSongsList;
    }

    public void setSoundCloudSearchData(List<SoundCloudMusic> soundCloudSearchList) {
        mSoundCloudList = soundCloudSearchList;
    }

    /**
     * Lowercased so getSpanTitle can match it against a lowercased title whatever the case. A null
     * keyword keeps the previous one, which every instance shares.
     */
    public void setKeyWord(String keyWord){
        if (null!=keyWord)
            keyWordHighlight = keyWord.toLowerCase();
    }

    public void setFragment(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public int getItemCount() {
        // Example: 3 song rows and 4 SoundCloud rows give a count of 8, and 3 song rows alone give
        // 3. The extra row is the footer of the SoundCloud pages.
        return mSoundCloudList.isEmpty() ?mSongsList.size() :mSoundCloudList.size()+mSongsList.size()+1;
    }

    public void setSearchSongResult(List<SearchDataObtain.SearchResult> resultList) {
        this.searchSongsResultList = resultList;
    }

    public void setSearchViewModel(SearchViewModel model){
        this.model = model;
    }

    /**
     * Example: 2 song rows and SoundCloud ids 0, 5 and 7 give a count of 6. Position 2 reads
     * SoundCloud index 0 and gets 1001, position 3 gets 1003, and position 5 gets 1005. The footer
     * test comes before the SoundCloud lookup, so the last position never indexes past that list.
     */
    @Override
    public int getItemViewType(int position) {
      // Song rows use the bean's own searchResultType. The last position becomes footer type 1005.
      // Remaining SoundCloud rows map id 0 to 1001, id -1 to 1002 and any other id to 1003.
      return position<mSongsList.size()? mSongsList.get(position).searchResultType :position+1==getItemCount() ?1005 : mSoundCloudList.get(position-mSongsList.size()).getId()==0?1001:mSoundCloudList.get(position-mSongsList.size()).getId()==-1?1002:1003;
    }

    /**
     * Types 1000, 1001, 1003, 1004 and 1005 get their own layouts. Every other value, including
     * 1002 for SoundCloud id -1, falls through to the divider line. The fragment, model and edit
     * view are read here, at creation, and not at bind time.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
         if (viewType == 1001) {
            ItemSearchTypeLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_search_type_layout, parent, false);
            ItemSearchTypeHolder itemSearchTypeHolder = new ItemSearchTypeHolder(binding.getRoot());
            itemSearchTypeHolder.setBinding(binding);
            holder = itemSearchTypeHolder;
        }else if (viewType == 1000) {
            ItemSearchListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_search_list, parent, false);
            ItemSearchListHolder itemSearchListHolder = new ItemSearchListHolder(binding.getRoot());
            binding.setFragment(searchFragment);
            ItemSearchClick itemSearchClick = new ItemSearchClick(editView);
            binding.setItemSongClick(itemSearchClick);
            binding.setSearchSongResultList(mSongsList);
            binding.setModel(model);
             itemSearchListHolder.setBinding(binding);
            holder= itemSearchListHolder;
        }
        else if (viewType == 1003) {
            ItemSoundcloudSearchListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_soundcloud_search_list, parent, false);
            ItemSoundSearchListHolder itemSoundSearchListHolder = new ItemSoundSearchListHolder(binding.getRoot());
            ItemSearchClick itemSearchClick = new ItemSearchClick(editView);
            binding.setItemSongClick(itemSearchClick);
            binding.setSearchModel(model);
            itemSoundSearchListHolder.setBinding(binding);
            holder= itemSoundSearchListHolder;
          }else if (viewType == 1004) {
            ItemSearchMoreTypeLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_search_more_type_layout, parent, false);
            ItemSearchMoreHolder itemSoundSearchListHolder = new ItemSearchMoreHolder(binding.getRoot());
            itemSoundSearchListHolder.setBinding(binding);
            holder= itemSoundSearchListHolder;
         }else if (viewType == 1005){
                // Inflated with the adapter's context. The binding is kept in a field and replaces
                // any earlier footer, so the progress methods act on the newest one.
                itemVideoFootBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_video_foot, parent, false);
                ItemSoundLoadMoreHolder soundLoadMoreHolder = new ItemSoundLoadMoreHolder(itemVideoFootBinding.getRoot());
                soundLoadMoreHolder.setBinding(itemVideoFootBinding);
                holder= soundLoadMoreHolder;
            }else{
             SearchDividerLineLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.search_divider_line_layout, parent, false);
             ItemSearchDividerLineHolder itemSearchDividerLineHolder = new ItemSearchDividerLineHolder(binding.getRoot());
             itemSearchDividerLineHolder.setBinding(binding);
             holder= itemSearchDividerLineHolder;
         }
        return holder;
    }

    /**
     * Rows are told apart by holder class rather than by view type. Song positions index
     * mSongsList directly, while SoundCloud positions subtract mSongsList.size(); for example,
     * with 3 songs, position 5 reads SoundCloud index 2.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemSearchListHolder) {
            ((ItemSearchListHolder) holder).getBinding().setSearchResult(mSongsList.get(position));
            ((ItemSearchListHolder) holder).getBinding().songTitle.setText(getSpanTitle(mSongsList.get(position).title));
            ((ItemSearchListHolder) holder).getBinding().videoLogo.setVisibility(mSongsList.get(position).isMusic() ?View.GONE:View.VISIBLE);
            // Type 0 rows show a highlighted subtitle. For any other type the subtitle must hold
            // an integer count, otherwise parseInt throws NumberFormatException.
            if (mSongsList.get(position).type==0) {
                ((ItemSearchListHolder) holder).getBinding().songDes.setText(getSpanTitle(mSongsList.get(position).subtitle));
            }else{
                // A count of 1 gives "1 " plus search_song_title, and a count of 12 gives "12 "
                // plus search_songs_title.
                int contentCount = Integer.parseInt(mSongsList.get(position).subtitle);
                ((ItemSearchListHolder) holder).getBinding().songDes.setText(contentCount+" "+(contentCount>1?mContext.getString(R.string.search_songs_title):mContext.getString(R.string.search_song_title)));
            }
            ((ItemSearchListHolder) holder).getBinding().executePendingBindings();
        }else if (holder instanceof ItemSearchTypeHolder){
            String title;
            // Section titles can sit in either list, so the position decides which list supplies
            // the text.
            if (position<mSongsList.size()) {
                title = mSongsList.get(position).title;
            }else{
                title = mSoundCloudList.get(position-mSongsList.size()).getTitle();
            }
            ((ItemSearchTypeHolder) holder).getBinding().setVariable(BR.typeString, title);
            ((ItemSearchTypeHolder) holder).getBinding().executePendingBindings();
        }else if (holder instanceof ItemSoundSearchListHolder){
            ((ItemSoundSearchListHolder) holder).getBinding().setModel(mSoundCloudList.get(position-mSongsList.size()));
            ((ItemSoundSearchListHolder) holder).getBinding().songTitle.setText(getSpanTitle(mSoundCloudList.get(position-mSongsList.size()).getTitle()));
            ((ItemSoundSearchListHolder) holder).getBinding().setSoundList(mSoundCloudList);
            ((ItemSoundSearchListHolder) holder).getBinding().executePendingBindings();
        }else if (holder instanceof ItemSearchMoreHolder){
            ((ItemSearchMoreHolder) holder).getBinding().setModel(model);
            ((ItemSearchMoreHolder) holder).getBinding().executePendingBindings();
        }else if (holder instanceof ItemSoundLoadMoreHolder){

        }
    }

    /**
     * Maps types 0 to 4 to a fixed English label; any other type yields an empty string.
     */
    private String getSearchTypeString(SearchResultBean searchSongsBean) {
        String type = "";
        switch (searchSongsBean.type) {
            case 0:
                type = "Songs";
                break;
            case 1:
                type = "Artist";
                break;
            case 2:
                type = "Album";
                break;
            case 3:
                type = "Playlist";
                break;
            case 4:
                type = "Genres";
                break;
        }
        return type;
    }


    /**
     * Colours every non-overlapping, case-insensitive match of the static keyword in a copy of the
     * title. The title must be non-null. Each pass cuts the lowercased title down to the tail
     * after the match and searches that tail again. Because start is relative to the tail, it is
     * shifted by the previous match's end. Trace for "abcab" with keyword "ab": the span covers 0
     * to 2, the tail "cab" gives start 1, 1+2 gives span 3 to 5, and the empty tail ends the loop.
     * "aaa" with "aa" colours only 0 to 2.
     */
    public static SpannableStringBuilder getSpanTitle(String title){
        int start=0,end=0;
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        ForegroundColorSpan  span;
        String titleLower = title.toLowerCase();
        start = titleLower.indexOf(keyWordHighlight);
        // An empty keyword would make indexOf return 0 on every pass so the loop would never end,
        // and the length check prevents that.
        if (start>=0 && keyWordHighlight.length()>0) {
            do {
                span = new ForegroundColorSpan(0xFFFF3F35);
                // At this point start is still relative to the current tail, so the tail is cut
                // before start is made absolute.
                titleLower = titleLower.subSequence(start + keyWordHighlight.length(), titleLower.length()).toString();
                // end holds the absolute end of the previous match (0 on the first pass), which
                // turns the tail-relative start into an offset in the title.
                start = start + end;
                end = start + keyWordHighlight.length();
                // Keeps the span inside the builder if lowercasing changed the length of the
                // string.
                if (end>builder.length()){
                    end = builder.length();
                }
                builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = titleLower.indexOf(keyWordHighlight);
            } while (start > -1);
        }
        return builder;
    }

    public void setEditView(EditText editText){
        this.editView = editText;
    }

    /**
     * Does nothing until a footer holder has been created.
     */
    public void startProgressBar(){
        if (itemVideoFootBinding!=null) {
            itemVideoFootBinding.videoListProgress.start();
            itemVideoFootBinding.videoListProgress.setVisibility(View.VISIBLE);
            itemVideoFootBinding.videoListFootText.setText(mContext.getString(R.string.video_list_foot_loading));
        }
    }

    /**
     * Both branches stop the animation. With isLoading true, the loading text stays and the text
     * is disabled. With false, an error line built by Utils.MatcherSearchText from a colour and
     * the error and retry strings is shown, and the text is enabled again.
     */
    public void sTopProgressBar(boolean isLoading){
        if (itemVideoFootBinding!=null) {
            itemVideoFootBinding.videoListProgress.stop();
            if (isLoading) {
                itemVideoFootBinding.videoListProgress.setVisibility(View.VISIBLE);
                itemVideoFootBinding.videoListFootText.setText(mContext.getString(R.string.video_list_foot_loading));
                itemVideoFootBinding.videoListFootText.setEnabled(false);
            } else {
                itemVideoFootBinding.videoListFootText.setText(Utils.MatcherSearchText(mContext.getResources().getColor(R.color.video_list_refresh_color), mContext.getString(R.string.video_list_foot_error_loading), mContext.getString(R.string.video_list_foot_error_retry)));
                itemVideoFootBinding.videoListFootText.setEnabled(true);
            }
        }
    }

    /**
     * Only the visibility of the stored footer view changes, and the footer row still counts in
     * getItemCount. If no footer exists yet, nothing changes now, and onBindViewHolder does not
     * apply the flag later.
     */
    public void setIsNone(boolean isNone) {
        this.isNone = isNone;
        if (isNone) {//隐藏底部加载更多
            if (itemVideoFootBinding != null && itemVideoFootBinding.getRoot()!=null) {
                itemVideoFootBinding.getRoot().setVisibility(View.GONE);
            }
        }else{//显示底部加载更多
            if (itemVideoFootBinding != null && itemVideoFootBinding.getRoot()!=null) {
                itemVideoFootBinding.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }
}
