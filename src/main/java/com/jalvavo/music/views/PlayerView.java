/*
 * Hosts the full-screen player and its mini player bar in one view. It inflates a data-bound
 * layout and hands every button, seek bar and lyric touch to a PlayerViewModel built on the same
 * binding. Clicks either call the view model or post MessageEvent codes on the default EventBus,
 * and an incoming LocalSongShareHideEvent toggles the share button. The host drives the cross-fade
 * between the mini bar and the full content through monitorParentScrollChange as its sliding panel
 * moves. The view registers on the bus during construction, so destroyView must be called to
 * unregister it and release the view model's listeners.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.ViewPlayerBinding;
import com.jalvavo.music.event.LocalSongShareHideEvent;
import com.jalvavo.music.viewmodels.PlayerViewModel;
import com.jalvavo.music.viewmodels.base.ViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import music.commonlibrary.utils.eventbus.MessageEvent;
import music.commonui.view.slidinguppanel.SlidingUpPanelLayout;

public class PlayerView extends RelativeLayout {
    /**
     * The recycler view and sliding panel are set only by the three-argument constructor; the
     * attribute-based constructors leave both null.
     */
    private LinearRecyclerView mRecycleView;
    private ViewPlayerBinding mBind;
    private PlayerViewModel viewModel;
    private SlidingUpPanelLayout layout;

    /**
     * Keeps the enclosing recycler view and sliding panel before initView runs, so the lyric touch
     * handler can switch the panel's scrollable view between them.
     */
    public PlayerView(Context context, LinearRecyclerView recycleview, SlidingUpPanelLayout layout) {
        super(context);
        this.mRecycleView = recycleview;
        this.layout = layout;
        initView();
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Order matters here. The binding must exist before the view model, which takes it, and the
     * model is set on the binding before listeners start forwarding to it. Registering on the bus
     * last means events arrive only once the binding and share button exist.
     */
    private void initView() {
        mBind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_player, this, true);
        viewModel = new PlayerViewModel(getContext(), mBind);
        viewModel.setLoadView(mBind.loading);
        mBind.setModel(viewModel);
        setBackgroundResource(R.color.transparent);
        attachListener();
        EventBus.getDefault().register(this);
    }

    /**
     * The share button is for online songs only.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLocalSongShareHide(LocalSongShareHideEvent event) {
        // GONE rather than INVISIBLE, so for a local song the bar lays out as if the share button
        // were absent.
        mBind.shareImg.setVisibility(event.isLocal() ? GONE : VISIBLE);
    }

    /**
     * Forwards the host's view model so PlayerViewModel can register it as a listener. The view
     * model is created in initView, so this works any time after construction.
     */
    public void setParentViewModel(ViewModel activityViewModel) {
        viewModel.registParentViewModelListener(activityViewModel);
    }


    /**
     * Wires each control once at construction. The full and mini play buttons both call
     * playBtnClick, so they act on the same playback state.
     */
    private void attachListener() {
        mBind.playBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.playBtnClick();
            }
        });

        mBind.miniPlayBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.playBtnClick();
            }
        });

        mBind.nextBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.nextBtnClick();

            }
        });

        mBind.miniNextBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mini bar's next button calls stop, not nextBtnClick.
                viewModel.stop();
            }
        });

        mBind.previousBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.previousBtnClick();
            }
        });

        mBind.musicMode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onMusicModeClick();
            }
        });

        // While a finger is down on the lyric, the recycler view and sliding panel are told not to
        // take the gesture, and the panel scrolls the lyric instead. On lift, both go back to
        // scrolling the recycler view.
        mBind.lyric.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mRecycleView.requestDisallowInterceptTouchEvent(true);
                    layout.setScrollableView(PlayerView.this.mBind.lyric);
                    layout.disallowInterrupt(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    mRecycleView.requestDisallowInterceptTouchEvent(false);
                    layout.setScrollableView(mRecycleView);
                    layout.disallowInterrupt(false);
                }
                // Returning false leaves the event unconsumed, so the lyric view still receives it
                // and scrolls.
                return false;
            }
        });

        // All three seek bar callbacks pass the SeekBar itself. fromUser is dropped, so
        // onSeekBarChanged also runs when progress is set from code.
        mBind.musicProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                viewModel.onSeekBarChanged(seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                viewModel.onSeekBarTouchStart(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                viewModel.onSeekBarTouchStop(seekBar);
            }
        });

        // The click casts the parent to LinearRecyclerView, so this view must sit directly inside
        // one; a smooth scroll to position 1 brings the item after the player into view.
        mBind.playlist.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LinearRecyclerView) getParent()).smoothScrollToPosition(1);
            }
        });
        mBind.favourite.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onFavouriteBtnClick();
            }
        });
        mBind.more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.showMoreDialog();
            }
        });
        mBind.musicShuffle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.onShuffleBtnClick();
            }
        });
        // An empty listener makes the tools area clickable, so taps on it are consumed there
        // instead of reaching views behind it.
        mBind.toolsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //do nothing
            }
        });
        // The close, mini bar and share buttons post MessageEvent with codes 3, 2 and 4; whatever
        // subscribes to MessageEvent decides what each code does.
        mBind.close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent(3));
            }
        });

        mBind.miniPlayerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MessageEvent(2));
            }
        });

        mBind.shareImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent(4));
            }
        });

    }

    /**
     * Cross-fades the two halves at double speed: at slideOffset 0.25 both alphas are 0.5, and by
     * 0.5 the mini bar is at 0 and the content at 1. Only an offset of exactly 1 hides the mini
     * bar with GONE, so it stops taking touches when fully expanded; any other value makes it
     * visible again.
     */
    public void monitorParentScrollChange(float slideOffset) {
        mBind.miniPlayerLayout.setAlpha(1 - slideOffset * 2);
        mBind.playerContent.setAlpha(slideOffset * 2);
        if (slideOffset == 1){
            mBind.miniPlayerLayout.setVisibility(GONE);
        }else {
            mBind.miniPlayerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Call this when the host goes away so the view model drops its listeners and the view leaves
     * the bus.
     */
    public void destroyView(){
        viewModel.unAttachListener();
        EventBus.getDefault().unregister(this);
    }
}
