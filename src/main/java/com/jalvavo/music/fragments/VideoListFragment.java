/*
 * Hosts the video list screen: newInstance packs title, media id, style, topic URL and description
 * into the arguments, and onCreateView inflates the layout and passes them to a VideoListModel.
 * The model loads the header image and creates the adapter, while the fragment wires the back
 * arrow to finish the activity. The toolbar shows the topic name only while the app bar is
 * collapsed, and the model's data is cleared when the fragment is destroyed.
 */
package com.jalvavo.music.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentVideoListBinding;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.viewmodels.VideoListModel;
import com.jalvavo.music.views.AppBarStateChangeListener;

public class VideoListFragment extends SupportFragment {


    public static final String TAG = VideoListFragment.class.getName();
    /**
     * Argument keys written by newInstance and read back in initView.
     */
    public static String TILTE_KEY = "title_key";
    public static String MEDIAID_KEY = "mediaid_key";
    public static String STYLE_KEY = "style_key";
    public static String TOPIC_KEY = "topic_key";
    public static String DESC_KEY = "desc_key";

    private FragmentVideoListBinding mBinding;
    private VideoListModel mVideoListModel;

    public static VideoListFragment newInstance(String title,String mediaid,int style,String topicUrl,String desc){
        Bundle bundle = new Bundle();
        bundle.putString(TILTE_KEY,title);
        bundle.putString(MEDIAID_KEY,mediaid);
        bundle.putInt(STYLE_KEY,style);
        bundle.putString(TOPIC_KEY,topicUrl);
        bundle.putString(DESC_KEY,desc);
        VideoListFragment videoListFragment = new VideoListFragment();
        videoListFragment.setArguments(bundle);
        return videoListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_list,container,false);
        initView();
        return mBinding.getRoot();
    }

    private void initView(){
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        mVideoListModel = new VideoListModel(getActivity(),getArguments().getString(TILTE_KEY),getArguments().getString(MEDIAID_KEY),getArguments().getString(DESC_KEY));
        int style = getArguments().getInt(STYLE_KEY);
        // Style and topic URL are set on the model before initTopImage and createAdapter are
        // called.
        mVideoListModel.setStyle(style);
        mVideoListModel.setTopUrl(getArguments().getString(TOPIC_KEY,null));
        mVideoListModel.initTopImage(mBinding.titleIv,mBinding.titleForeground);
        mVideoListModel.createAdapter(mBinding);
        mBinding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        mBinding.appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Intermediate app bar states leave the title as it was.
                if (state == State.EXPANDED){
                    mBinding.toolBar.setTitle("");
                }else if (state == State.COLLAPSED) {
                    mBinding.toolBar.setTitle(mVideoListModel.mTopicName);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreateView ran; dropping the
        // reference afterwards lets the model be collected.
        if (mVideoListModel != null) {
            mVideoListModel.clearData();
            mVideoListModel = null;
        }
    }



}
