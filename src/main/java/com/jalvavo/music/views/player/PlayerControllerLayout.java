/*
 * Player panel view that inflates the player layout into itself through data binding, backs it
 * with a PlayerLayoutModel and hands the playlist RecyclerView and an optional sliding panel to a
 * PlayerView. The model and the PlayerView get references to each other during setup, and then
 * click and scroll listeners are attached. The host reports the panel's slide offset through
 * monitorParentScrollChange, which forwards it to the PlayerView and switches the playlist
 * background at the fully open and fully closed ends. destroyView releases both.
 */
package com.jalvavo.music.views.player;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.LayoutPlayerBinding;
import com.jalvavo.music.player.MusicPlayerController;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.viewmodels.PlayerLayoutModel;
import com.jalvavo.music.views.LinearRecyclerView;
import com.jalvavo.music.views.PlayerView;

import music.commonlibrary.utils.CommonLog;
import music.commonui.view.slidinguppanel.SlidingUpPanelLayout;

public class PlayerControllerLayout extends RelativeLayout {
    private LayoutPlayerBinding mBind;
    private PlayerLayoutModel viewModel;
    private PlayerView playerView;

    /**
     * Code constructor that takes the sliding panel; the XML constructors pass null, so their
     * PlayerView gets no panel.
     */
    public PlayerControllerLayout(Context context, SlidingUpPanelLayout layout) {
        super(context);
        initView(layout);
    }

    public PlayerControllerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(null);
    }

    public PlayerControllerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(null);
    }

    public PlayerControllerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(null);
    }

    private void initView(SlidingUpPanelLayout layout) {
        setBackgroundResource(R.color.transparent);
        // Attaches the inflated layout to this view, so its children become children of this
        // layout and the binding exposes them.
        mBind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_player, this, true);
        viewModel = new PlayerLayoutModel(getContext(), mBind);
        mBind.setModel(viewModel);
        // The model is built first because the PlayerView is linked back to it right after, and
        // the model then receives the PlayerView, which closes the two-way link.
        playerView = new PlayerView(getContext(), mBind.playlist, layout);
        playerView.setParentViewModel(viewModel);
        viewModel.setPlayerView(playerView);

        attachListener();
    }

    private void attachListener() {

        viewModel.setOnListItemClickListene(new PlayerLayoutModel.OnListItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Every list action first scrolls the playlist back to its first item; only
                // clear_queue goes on to ask for confirmation.
                mBind.playlist.smoothScrollToPosition(0);

                if (view.getId() == R.id.clear_queue) {
                    DialogUtils.getDialogUtilInstance().showSampleSureDialog(view.getContext(),
                            view.getContext().getResources().getString(R.string.video_play_list_dialog_delet_title),
                            view.getContext().getResources().getString(R.string.dialog_cancel),
                            view.getContext().getResources().getString(R.string.dialog_clear_confirm),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirming dismisses the shared dialog, then empties the
                                    // play list through the player controller.
                                    DialogUtils.getDialogUtilInstance().dismiss();
                                    MusicPlayerController.getInstance(getContext()).clearPlayList();
                                }
                            });
                }
            }
        });

        // Only logs scroll direction and deltas.
        mBind.playlist.addOnScrollListener(new LinearRecyclerView.RecyclerViewScrollDetector() {
            @Override
            public void onScrollUp(RecyclerView recyclerView, int dx, int dy) {
                CommonLog.e("onScrollUp   dx = " + dx + "    dy = " + dy);
            }

            @Override
            public void onScrollDown(RecyclerView recyclerView, int dx, int dy) {
                CommonLog.e("onScrollDown   dx = " + dx + "    dy = " + dy);
            }
        });

        // The progress indicator and its animation both open the same listen-progress action.
        mBind.percentIndicateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onListenProgressClick();
            }
        });

        mBind.percentLottieAnimation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onListenProgressClick();
            }
        });

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    public void monitorParentScrollChange(float slideValue) {
        if (playerView != null) {
            playerView.monitorParentScrollChange(slideValue);
        }
        // Only the exact ends act: fully open paints the playlist with the main color, fully
        // closed makes it transparent, and any offset in between keeps whatever was set last.
        if (slideValue == 1f) {
            mBind.playlist.setBackgroundResource(R.color.main_color);
        } else if (slideValue == 0f) {
            mBind.playlist.setBackgroundResource(R.color.transparent);
        }
    }


    /**
     * Sets the same background directly: true gives the main color, false gives transparent.
     */
    public void togglePlayListBackground(boolean b) {
        mBind.playlist.setBackgroundResource(b ? R.color.main_color : R.color.transparent);
    }

    public void destroyView() {
        // Releases the model before the player view.
        viewModel.onViewDestroy();
        playerView.destroyView();
    }
}
