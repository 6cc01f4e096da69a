/*
 * Holds one search-history entry, made of its text and its row type, and sends clicks on it to the
 * listener given at construction.
 */
package com.jalvavo.music.viewmodels.library.searchModel;

import android.view.View;

import com.jalvavo.music.viewmodels.library.adapter.OnItemClickListener;

public class SearchHistoryBean {
    public static final int PLAYLIST__CUSTOM_CONTENT_TYPE=3;
    public static final int PLAYLIST__CUSTOM_TITLE_TYPE=2;
    private int mType;
    private OnItemClickListener<SearchHistoryBean> listener;
    public String name;
    public SearchHistoryBean(String name,int type, OnItemClickListener<SearchHistoryBean> listener){
        this.name=name;
        mType=type;
        this.listener=listener;
    }
    /**
     * Does nothing when it was built with a null listener.
     */
    public void onClick(View view){
        if(listener!=null){
            listener.onItemClick(view,this);
        }
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }
}
