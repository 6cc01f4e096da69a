/*
 * Shows a flat list of CityPhone entries in which each entry's type selects either a title row or
 * a pickable country row. The view type from getItemViewType chooses the layout in
 * onCreateViewHolder. onBindViewHolder tells the two kinds apart again by the binding's class.
 * Only country rows get a click listener, and a tap returns that entry to the hosting activity.
 */
package com.jalvavo.music.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.ItemCityPhoneBinding;
import com.jalvavo.music.databinding.ItemCityPhoneTitleBinding;
import com.jalvavo.music.models.beans.CityPhone;

import java.util.List;

/**
 * Country dialing-code list with a letter title row before each run of countries. Picking a
 * country ends the hosting activity with RESULT_OK and the extras "city" (the code with its plus
 * sign) and "ios_code" (the ISO country code).
 */
public class CityPhoneAdapter extends RecyclerView.Adapter<CityPhoneAdapter.CityPhoneHolder> {

    private final List<CityPhone> mCityPhoneList;
    private final Context mContext;

    public CityPhoneAdapter(List<CityPhone> cityPhoneList, Context context) {
        mCityPhoneList = cityPhoneList;
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The type stored on each entry decides the row kind; TITLE_TYPE means a letter title.
        return mCityPhoneList.get(position).getType();
    }

    @Override
    public CityPhoneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TITLE_TYPE gets the country row layout.
        int layout = viewType == CityPhone.TITLE_TYPE ? R.layout.item_city_phone_title : R.layout.item_city_phone;
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
        return new CityPhoneHolder(binding);
    }

    @Override
    public void onBindViewHolder(CityPhoneHolder holder, int position) {
        final CityPhone cityPhone = mCityPhoneList.get(position);
        // The binding class mirrors the view type chosen in onCreateViewHolder, so each holder is
        // cast to the binding of its own layout.
        if (holder.binding instanceof ItemCityPhoneTitleBinding) {
            ((ItemCityPhoneTitleBinding) holder.binding).setModel(cityPhone);
        } else {
            ((ItemCityPhoneBinding) holder.binding).setModel(cityPhone);
            // Set again on every bind, because holders are recycled. It captures this position's
            // entry. Title holders are reused only for title rows, so they never carry a stale
            // listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCityPicked(cityPhone);
                }
            });
        }
        // Applies the new model immediately, so a recycled row does not show the previous entry
        // for a frame.
        holder.binding.executePendingBindings();
    }

    private void onCityPicked(CityPhone cityPhone) {
        // With a non-Activity context there is nothing to return a result to, so the tap does
        // nothing.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            Intent data = new Intent();
            data.putExtra("city", cityPhone.getCurrentCode());
            data.putExtra("ios_code", cityPhone.getIso_code());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the other methods are never called for it.
        return mCityPhoneList == null ? 0 : mCityPhoneList.size();
    }

    static class CityPhoneHolder extends RecyclerView.ViewHolder {
        /**
         * Typed as the generic binding so one holder class serves both layouts.
         */
        final ViewDataBinding binding;

        CityPhoneHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
