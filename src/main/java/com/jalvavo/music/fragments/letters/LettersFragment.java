/*
 * Letter box screen. onCreateView inflates the layout, publishes this fragment in
 * RoutingUtils.lettersFragment and starts a LettersFragmentModel that fills the binding. The
 * reference is weak, so it does not keep the fragment alive, and onDestroy clears it.
 */
package com.jalvavo.music.fragments.letters;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentLettersBinding;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.module.letter.model.LettersFragmentModel;

import java.lang.ref.WeakReference;

/**
 * The letter box: the user's letters, stored ones first, refreshed and paged from the server.
 * While it exists it is the RoutingUtils.lettersFragment that the letter rows open screens from.
 */
public class LettersFragment extends SupportFragment {

    private FragmentLettersBinding mBinding;

    public static LettersFragment newInstance() {
        Bundle args = new Bundle();
        LettersFragment fragment = new LettersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_letters, container, false);
        // Each new view replaces the reference, so the most recently created letter box is the one
        // used.
        RoutingUtils.lettersFragment = new WeakReference<SupportFragment>(this);
        new LettersFragmentModel(mBinding, this).onCreate();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reference is cleared only if it still points here; a letter box created later keeps
        // its own reference.
        if (RoutingUtils.lettersFragment != null && RoutingUtils.lettersFragment.get() == this) {
            RoutingUtils.lettersFragment = null;
        }
    }
}
