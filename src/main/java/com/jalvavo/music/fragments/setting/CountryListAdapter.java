/*
 * Shows a list of countries as data-bound rows, and tapping a row makes that country the only
 * current one and saves its name and short code to MusicPre. Each row holder is built with this
 * adapter. onbindTo is the hook that puts the model on a row's binding and sets the row's click
 * listener. The adapter keeps the caller's list itself, so the list is read again on every bind
 * and every tap.
 */
package com.jalvavo.music.fragments.setting;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.ViewCountryItemBinding;
import com.jalvavo.music.models.beans.Country;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.viewmodels.library.adapter.BaseAdapter;
import com.jalvavo.music.views.holder.BaseHolder;
import com.jalvavo.music.views.holder.ContentHolder;

import java.util.List;

public class CountryListAdapter extends BaseAdapter<BaseHolder<ViewDataBinding>, Country> {

    private List<Country> mCountries;
    private Context mContext;

    public CountryListAdapter(Context context, List<Country> countries) {
        this.mCountries = countries;
        this.mContext = context;
    }

    @Override
    public BaseHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentHolder<>(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_country_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(BaseHolder<ViewDataBinding> holder, int position) {
        holder.bindTo(mCountries.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows. onBindViewHolder and the click handler still call the list
        // directly, so they assume it is not null.
        return null != mCountries ? mCountries.size() : 0;
    }

    @Override
    public void onbindTo(BaseHolder<ViewDataBinding> viewDataBindingBaseHolder, final Country model) {
        ((ViewCountryItemBinding)viewDataBindingBaseHolder.mBinding).setModel(model);
        ((ViewCountryItemBinding)viewDataBindingBaseHolder.mBinding).viewCountryItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every flag is cleared before the tapped one is set, so exactly one country stays
                // current. For example, tapping the third of three rows leaves only index 2 set.
                for(Country country : mCountries){
                    country.isCurrentCountry.set(false);
                }
                model.isCurrentCountry.set(true);
                // The name and the short code go to preferences as two separate writes, in this
                // order.
                MusicPre.getIns(mContext).setCurLocation(model.countryName);
                MusicPre.getIns(mContext).setCurShort(model.countryShort);
            }
        });
    }
}
