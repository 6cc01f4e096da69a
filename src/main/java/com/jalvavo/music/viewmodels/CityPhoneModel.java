/*
 * Builds the dial-code list screen: loads the default entries, inserts one header per first
 * letter, hands the list to a CityPhoneAdapter and links the alphabet sidebar so that touching a
 * letter scrolls the list. setBinding must be called before createAdapter, which reads the
 * recycler and sidebar from the binding.
 */
package com.jalvavo.music.viewmodels;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jalvavo.music.adapters.CityPhoneAdapter;
import com.jalvavo.music.databinding.ActivityCityPhoneBinding;
import com.jalvavo.music.models.beans.CityPhone;
import com.jalvavo.music.utils.AlphabetUtils;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.views.Sidebar;

import java.util.List;

public class CityPhoneModel extends ViewModel {
    private Context mContext;
    private ActivityCityPhoneBinding mBinding;

    public CityPhoneAdapter mAdapter;
    private List<CityPhone> mCityPhoneList;

    private static final String TAG = CityPhoneModel.class.getSimpleName();

    public CityPhoneModel(Context context) {
        super(context);
        mContext = context;
    }


    public void createAdapter() {
        mCityPhoneList = Utils.CityPhoneDefaultData(mContext);
        // Runs before the adapter is built, so the header rows are part of the list it shows.
        resetList();
        mAdapter = new CityPhoneAdapter(mCityPhoneList, mContext);
        mBinding.recycler.setAdapter(mAdapter);
        refreshSidebar();
        mBinding.sidebar.setOnAlphabetChangeListener(new Sidebar.OnAlphabetChangeListener() {
            @Override
            public void alphabetChangeListener(View view, String alphabet, int position) {
                mBinding.recycler.smoothScrollToPosition(position);
            }
        });

    }

    private void refreshSidebar() {
        mBinding.sidebar.setSongsAlphabets(AlphabetUtils.filterCityAlpha(mCityPhoneList));
    }

    public void setBinding(ActivityCityPhoneBinding binding) {
        mBinding = binding;
    }


    /**
     * Inserts a header entry, built from "-1" and the letter, before each item whose name starts a
     * new letter, giving one header per run of names sharing a first letter. For names Aa, Ab, Ba:
     * header A goes in at 0, Aa moves to 1 and is passed at the next step since its letter
     * matches, Ab adds nothing, and header B goes before Ba. Items with a null or empty name are
     * skipped.
     */
    private void resetList() {
        String lastTitle = "";
        for (int i = 0; i < mCityPhoneList.size(); i++) {
            if (mCityPhoneList.get(i).getCurrentCityName() != null && !TextUtils.isEmpty(mCityPhoneList.get(i).getCurrentCityName())) {
                String fistAlphabet = mCityPhoneList.get(i).getCurrentCityName().substring(0, 1).toUpperCase();
                if (!lastTitle.equals(fistAlphabet)) {
                    mCityPhoneList.add(i, new CityPhone("-1", fistAlphabet, "-1"));
                    lastTitle = fistAlphabet;
                }

            }
        }
    }


    public void onBackPressed() {
        ((Activity) mContext).finish();

    }
}
