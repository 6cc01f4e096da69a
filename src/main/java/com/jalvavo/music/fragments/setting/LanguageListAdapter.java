/*
 * Shows a list of languages as data-bound rows built from the view_language_item layout. Each
 * holder is given this adapter, and onbindTo only places the language model on the row's binding.
 * This file sets no click listener and writes no preferences.
 */
package com.jalvavo.music.fragments.setting;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.ViewLanguageItemBinding;
import com.jalvavo.music.models.beans.Language;
import com.jalvavo.music.viewmodels.library.adapter.BaseAdapter;
import com.jalvavo.music.views.holder.BaseHolder;
import com.jalvavo.music.views.holder.ContentHolder;

import java.util.List;

public class LanguageListAdapter extends BaseAdapter<BaseHolder<ViewDataBinding>, Language> {

    private List<Language> mLanguages;
    private Context mContext;

    public LanguageListAdapter(Context context, List<Language> languages) {
        this.mLanguages = languages;
        this.mContext = context;
    }

    @Override
    public BaseHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentHolder<>(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_language_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(BaseHolder<ViewDataBinding> holder, int position) {
        holder.bindTo(mLanguages.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows. Otherwise onBindViewHolder indexes the list directly, so
        // positions must stay below its size.
        return null != mLanguages ? mLanguages.size() : 0;
    }

    @Override
    public void onbindTo(BaseHolder<ViewDataBinding> viewDataBindingBaseHolder, final Language model) {
        ((ViewLanguageItemBinding)viewDataBindingBaseHolder.mBinding).setModel(model);
    }
}
