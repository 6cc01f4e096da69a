/*
 * Shows a list of FolderBean rows, each inflated from folder_list_item through data binding.
 * setDataList replaces the list and refreshes every row. A click on a row sends the folder's music
 * list to the OnItemClickCallBack, if one is set, and a click on its more button sends the bean
 * itself.
 */
package com.jalvavo.music.viewmodels.library.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FolderListItemBinding;
import com.jalvavo.music.fragments.holder.FolderItemHolder;
import com.jalvavo.music.viewmodels.library.libraryBean.FolderBean;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.datasource.bean.DbMusic;

public class FolderAdapter extends RecyclerView.Adapter{

    private List<FolderBean> mDataList;
    private Context mContext;
    private OnItemClickCallBack onItemClickCallBack;

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public FolderAdapter(Context context){
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list show only after
     * another notify.
     */
    public void setDataList(List<FolderBean> resultlist){
        mDataList  = resultlist;
        notifyDataSetChanged();
    }

    @Override
    public FolderItemHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        FolderListItemBinding folderListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.folder_list_item,parent,false);
        // The binding is stored on the holder so onBindViewHolder can reach the model and views
        // without looking them up again.
        FolderItemHolder folderItemHolder = new FolderItemHolder(folderListItemBinding.getRoot());
        folderItemHolder.setBinding(folderListItemBinding);

        return folderItemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((FolderItemHolder)holder).getBinding().setModel(mDataList.get(position));

        ((FolderItemHolder)holder).getBinding().folderItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickCallBack != null){
                    // getMusicList's result is cast to ArrayList to fit the callback, so it must
                    // be an ArrayList at runtime.
                    onItemClickCallBack.onItemClick(((ArrayList)mDataList.get(position).getMusicList()));
                }
            }
        });
        ((FolderItemHolder)holder).getBinding().folderMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickCallBack != null){
                    onItemClickCallBack.onMoreClick(mDataList.get(position));
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows move.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setDataList, shows as zero rows.
        return mDataList == null? 0:mDataList.size();
    }

    /**
     * A row click gets the folder's songs, while the more button gets the whole FolderBean.
     */
    public interface OnItemClickCallBack{
        void onItemClick(ArrayList<DbMusic> musiclist);
        void onMoreClick(FolderBean model);
    }
}
