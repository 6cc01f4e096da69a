/*
 * Supplies a language list adapter to a screen through data binding. createAdapter builds a
 * one-entry list holding English, wraps it in LanguageListAdapter and binds this model, so the
 * adapter attribute hands it to the recycler view.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.databinding.BindingAdapter;

import com.jalvavo.music.databinding.ActivityLanguageBinding;
import com.jalvavo.music.fragments.setting.LanguageListAdapter;
import com.jalvavo.music.models.beans.Language;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.views.LinearRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LanguageViewModel extends ViewModel {

    public LanguageListAdapter mAdapter;
    private Context mContext;

    public LanguageViewModel(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Runs for the adapter attribute in layouts; a null adapter leaves the view's current adapter
     * in place.
     */
    @BindingAdapter("adapter")
    public static void setAdapter(LinearRecyclerView linearRecyclerView, LanguageListAdapter adapter) {
        if (adapter != null) {
            linearRecyclerView.setAdapter(adapter);
        }
    }

    public void createAdapter(ActivityLanguageBinding mBinding) {
        List<Language> languages = new ArrayList<>();
        Language item = new Language("English");
        languages.add(item);

        mAdapter = new LanguageListAdapter(mContext, languages);
        // Binding must come after mAdapter is assigned, or the layout would see null and set no
        // adapter.
        mBinding.setModel(this);
    }

}
