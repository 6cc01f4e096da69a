/*
 * Shows one page of the two-page first-launch guide, chosen by the index that newInstance stores
 * in the fragment's arguments. onCreateView inflates the layout, and initView picks the image,
 * title, message and current indicator dot for that index. Only page 1 shows the submit button.
 * That button records in MusicPre that the guide was passed, opens HomeActivity and finishes the
 * host activity. An index other than 0 or 1 leaves the title and message empty and the button as
 * the layout declares it.
 */
package com.jalvavo.music.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.HomeActivity;
import com.jalvavo.music.databinding.FragementSplashPageBinding;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.utils.MusicPre;

/**
 * 首次进入APP展示引导页
 *
 * @className: SplishFragment
 */
public class SplishFragment extends SupportFragment {


    private FragementSplashPageBinding mBinding;
    private int index;
    public static final String INDEX="index";

    /**
     * Arguments survive fragment recreation. initView reads them without a null check, so the
     * fragment must be built through this method.
     */
    public static SplishFragment newInstance(int index){
        Bundle mBundle = new Bundle();
        SplishFragment fragment = new SplishFragment();
        mBundle.putInt(INDEX,index);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragement_splash_page,container,false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        index = getArguments().getInt(INDEX);
        String title="";
        String mes = "";
        switch (index){
            case 0:
                mBinding.index1.setImageResource(R.drawable.icon_sp_cur_index);
                mBinding.index2.setImageResource(R.drawable.icon_sp_nor_index);
                mBinding.image.setBackgroundResource(R.drawable.icon_splash_3);
                title = getString(R.string.splish_title_3);
                mes = getString(R.string.splish_mes_3);
                // Hidden on the first page, so the guide can only be left from page 1.
                mBinding.submit.setVisibility(View.GONE);
                break;
            case 1:
                mBinding.index1.setImageResource(R.drawable.icon_sp_nor_index);
                mBinding.index2.setImageResource(R.drawable.icon_sp_cur_index);
                mBinding.image.setBackgroundResource(R.drawable.icon_splash_2);
                title = getString(R.string.splish_title_2);
                mes = getString(R.string.splish_mes_2);
                mBinding.submit.setVisibility(View.VISIBLE);
                break;
        }
        mBinding.title.setText(title);
        mBinding.mes.setText(mes);

        mBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before leaving. Finishing the activity removes it from the
                // back stack, so Back does not return to the guide.
                MusicPre.getIns(getActivity()).setGuidePassed(true);
                if (TextUtils.isEmpty(MusicPre.getIns(getActivity()).getLoginUserId())) {
                    startActivity(new Intent(getActivity(), HomeActivity.class));
                }else{
                    startActivity(new Intent(getActivity(), HomeActivity.class));
                }
                getActivity().finish();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
