/*
 * Drives the wake-up list screen by starting a server request for wake-up user data as soon as it
 * is constructed, then choosing between an invite prompt and a list of users once the result
 * arrives. The data is passed through Utils.getWakeUpShowDatas with this object as the receiver,
 * and comes back in gotWakeUpUserInfos. The invite button opens an InviteFriendsDialog that
 * reports its close and share taps back here. Server and network failures are ignored, so the
 * layout stays as inflated.
 */
package com.jalvavo.music.viewmodels.wakeup;

import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentWakeupListBinding;
import com.jalvavo.music.dialog.task.InviteFriendsDialog;
import com.jalvavo.music.fragments.WakeUpListFragment;
import com.jalvavo.music.models.beans.WakeUpUserInfo;
import com.jalvavo.music.models.beans.WakeUpUserInfoDatas;
import com.jalvavo.music.module.share.ShareUtils;
import com.jalvavo.music.module.user.UserCallback;
import com.jalvavo.music.module.user.task.TaskRequester;
import com.jalvavo.music.utils.DialogShareItImp;
import com.jalvavo.music.utils.GetWakeUpUserInfosImp;
import com.jalvavo.music.utils.TwitterShareUtil;
import com.jalvavo.music.utils.Utils;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class WakeUpListModel implements GetWakeUpUserInfosImp , View.OnClickListener , DialogShareItImp {
    private FragmentWakeupListBinding mBinding;
    public String name="ddd";
    private WakeUpListFragment mFragment;
    private InviteFriendsDialog inviteFriendsDialog;
    private WakeupFragmentAdapter adapter;

    /**
     * The binding must already be inflated, since the request is fired and the invite listener
     * attached right here.
     */
    public WakeUpListModel(WakeUpListFragment wakeUpListFragment, FragmentWakeupListBinding binding) {
        mFragment = wakeUpListFragment;
        mBinding = binding;
        getWakeUpUserData();
        mBinding.tvInvite.setOnClickListener(this);
    }


    private void getWakeUpUserData(){
       TaskRequester.getWakeUpDatas(new UserCallback<WakeUpUserInfoDatas>() {
           @Override
           public void onServerFailed(@org.jetbrains.annotations.NotNull String type, @org.jetbrains.annotations.NotNull String msg) {

           }

           @Override
           public void onSuccess(WakeUpUserInfoDatas wakeUpUserInfoDatas) {
               // Hands this object over as the GetWakeUpUserInfosImp, so the processed users
               // return through gotWakeUpUserInfos.
               Utils.getWakeUpShowDatas(wakeUpUserInfoDatas,WakeUpListModel.this);
           }

           @Override
           public void onFailure(Call<ResponseBody> call, Throwable t) {
           }
       });
    }

    @Override
    public void gotWakeUpUserInfos(final ArrayList<WakeUpUserInfo> infos) {
        // Posting to a view queues the visibility and adapter changes on the UI thread, whichever
        // thread delivers the result.
        mBinding.ivFriendsIcon.post(new Runnable() {
            @Override
            public void run() {
                // Null and empty are treated alike: the icon, invite button and description are
                // shown and the list is hidden.
                if (infos==null||infos.size()==0){
                    mBinding.ivFriendsIcon.setVisibility(View.VISIBLE);
                    mBinding.tvInvite.setVisibility(View.VISIBLE);
                    mBinding.tvInviteDesc.setVisibility(View.VISIBLE);
                    mBinding.rvList.setVisibility(View.GONE);
                }else {
                    mBinding.ivFriendsIcon.setVisibility(View.GONE);
                    mBinding.tvInvite.setVisibility(View.GONE);
                    mBinding.tvInviteDesc.setVisibility(View.GONE);
                    mBinding.rvList.setVisibility(View.VISIBLE);
                    // A new, empty adapter is built for each non-empty result, so a later result
                    // replaces the shown rows instead of being appended to them.
                    adapter = new WakeupFragmentAdapter(mFragment);
                    adapter.setUserList(infos);
                    mBinding.rvList.setAdapter(adapter);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_invite:
                // Kept in a field so onCloseClick can dismiss it; a second tap replaces the
                // reference with a fresh dialog.
                inviteFriendsDialog = new InviteFriendsDialog(mFragment.getContext(),R.style.dialog);
                inviteFriendsDialog.setListner(this);
                inviteFriendsDialog.show();
                break;
        }
    }

    @Override
    public void onCloseClick() {
        // Stays null until the invite button has been tapped at least once.
        if (inviteFriendsDialog!=null){
            inviteFriendsDialog.dismiss();
        }
    }

    @Override
    public void onFacebookShare() {
        ShareUtils.FacebookShareUtils.inviteFriend(mFragment,null);
    }

    @Override
    public void onWhatsappShare() {
        ShareUtils.WhatsappShareUtils.inviteFriends(mFragment,null);
    }

    @Override
    public void onTwitterShare() {
        TwitterShareUtil.inviteFriends();
    }
}
