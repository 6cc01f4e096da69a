/*
 * Builds the country picker list: an automatic-detection entry first, then one entry per name in
 * the country array, with the saved choice marked as current, and passes the adapter to the layout
 * through data binding.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.text.TextUtils;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.ActivityCountryBinding;
import com.jalvavo.music.fragments.setting.CountryListAdapter;
import com.jalvavo.music.models.beans.Country;
import com.jalvavo.music.utils.MusicPre;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.views.LinearRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CountryViewModel extends ViewModel {

    public CountryListAdapter mAdapter;
    private Context mContext;

    public CountryViewModel(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Binding adapter for "adapter"; a null adapter leaves the recycler unchanged.
     */
    @BindingAdapter("adapter")
    public static void setAdapter(LinearRecyclerView recyclerView, CountryListAdapter mAdapter) {
        if (mAdapter != null) {
            recyclerView.setAdapter(mAdapter);
        }
    }

    public void createAdapter(ActivityCountryBinding binding) {
        // The two arrays are read in parallel by index, so country_short needs at least as many
        // items as country.
        String[] countryList = mContext.getResources().getStringArray(R.array.country);
        String[] countryShortList = mContext.getResources().getStringArray(R.array.country_short);
        List<Country> countries = new ArrayList<>();
        String curShort = MusicPre.getIns(mContext).getCurShort();
        boolean isCur = false;
        // An empty saved short code means automatic detection is selected, so only the first entry
        // is marked.
        if (TextUtils.isEmpty(curShort)) {
            isCur = true;
        }
        Country curCarry = new Country(mContext.getResources().getString(R.string.auto_detection), "");
        curCarry.isCurrentCountry.set(isCur);
        countries.add(curCarry);
        for (int i = 0; i < countryList.length; i++) {
            Country model = new Country(countryList[i], countryShortList[i]);
            if (isCur) {
                model.isCurrentCountry.set(false);
            } else {
                // Otherwise only the entry whose short code equals the saved one is marked; if
                // none matches, no entry is marked.
                model.isCurrentCountry.set(countryShortList[i].equals(curShort));
            }

            countries.add(model);
        }
        mAdapter = new CountryListAdapter(mContext, countries);
        // The model is set after mAdapter exists, so the adapter binding receives the new list.
        binding.setModel(this);
    }
}
