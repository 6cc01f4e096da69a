/*
 * Configures one home-screen channel row. It picks a RecyclerView layout and spacing from the
 * channel's style number, then fills HomeFragmentItemAdapter with the channel's items and styles
 * the title bar. Styles 3 and 4 give a horizontal single row, style 1 a horizontal two-row grid,
 * and style 2 a three-column grid capped at nine items. click posts a ChannelClickEvent carrying
 * the clicked view's tag; setData tags the title bar with the channel.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.adapters.HomeFragmentItemAdapter;
import com.jalvavo.music.databinding.FragmentHomeFirstitemBinding;
import com.jalvavo.music.fragments.HomeFragment;
import com.jalvavo.music.viewmodels.base.ViewModel;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

import music.commonlibrary.cloudDataSource.CloudChannel;

public class FragmentHomeItemMode extends ViewModel {
    public HomeFragmentItemAdapter mAdapter;
    public CloudChannel cloudChannel;
    /**
     * Set after the first setAdapter call so that rebinding does not stack another decoration on
     * the same RecyclerView. A later call with a different style keeps the first decoration.
     */
    private boolean mItemDecoration;

    public FragmentHomeItemMode(Context c) {
        super(c);
        mAdapter = new HomeFragmentItemAdapter(c);
    }

    public void setAdapter(FragmentHomeFirstitemBinding binding, int style) {
        System.currentTimeMillis();
        binding.artistList.setHasFixedSize(true);
        RecyclerView.LayoutManager gridLayoutManager = null;
        binding.artistList.setNestedScrollingEnabled(false);
        if (mAdapter != null) {
            // Any style other than 1 to 4 leaves the layout manager null.
            switch (style) {
                case 3:
                case 4:
                    gridLayoutManager = new LinearLayoutManager(binding.artistList.getContext());
                    ((LinearLayoutManager) gridLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
                    if (!mItemDecoration)
                        binding.artistList.addItemDecoration(new SpacesItemDecoration(binding.artistList.getContext()));
                    break;
                case 1:
                    gridLayoutManager = new GridLayoutManager(binding.artistList.getContext(), 2);
                    ((GridLayoutManager) gridLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
                    if (!mItemDecoration)
                        binding.artistList.addItemDecoration(new GenresItemDecoration(binding.artistList.getContext()));
                    break;
                case 2:
                    // No orientation is set here, so this grid uses GridLayoutManager's default
                    // vertical orientation with three columns.
                    gridLayoutManager = new GridLayoutManager(binding.artistList.getContext(), 3);
                    if (!mItemDecoration) {
                        binding.artistList.addItemDecoration(new AirtstItemDecoration(binding.artistList.getContext()));
                        // This side padding plus each item's one space of left and right offset
                        // puts two spaces at the outer edges. That equals the gap between
                        // neighbouring items, to which each item adds one space.
                        binding.artistList.setPadding((int) binding.artistList.getContext().getResources().getDimension(R.dimen.spaces_item_decoration), 0, (int) binding.artistList.getContext().getResources().getDimension(R.dimen.spaces_item_decoration), 0);
                    }
                    break;
            }
            mItemDecoration = true;
            binding.artistList.setLayoutManager(gridLayoutManager);
            binding.artistList.setAdapter(mAdapter);
        }
    }

    public void setData(Context context, FragmentHomeFirstitemBinding binding, CloudChannel cloudChannel) {
        setAdapter(binding, cloudChannel.style);
        // The channel's own list is shuffled in place, so its order changes on every setData call
        // and the new order stays in cloudChannel.data.
        if (cloudChannel.style == 2 || cloudChannel.style == 1) {
            sortData(cloudChannel.data);
        }
        if (cloudChannel.style == 2) {
            // Nine fills the three-column grid as three rows. With 12 items, only the first 9 of
            // the shuffled list are shown, through a subList view of the same list.
            mAdapter.setData(cloudChannel.data.size() > 9 ? cloudChannel.data.subList(0, 9) : cloudChannel.data, cloudChannel.style, cloudChannel.id);
        } else {
            mAdapter.setData(cloudChannel.data, cloudChannel.style, cloudChannel.id);
        }
        binding.titleBar.setTag(cloudChannel);
        this.cloudChannel = cloudChannel;
        // An untitled channel gets a placeholder-coloured bar and the default text size. The arrow
        // is INVISIBLE rather than GONE, so the bar keeps its layout.
        if (TextUtils.isEmpty(cloudChannel.title)) {
            binding.channelText.setBackgroundResource(R.color.video_list_item_default);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension returning pixels.
            binding.channelText.setTextSize(0, context.getResources().getDimension(R.dimen.video_list_item_default_channel_text_size));
            binding.arrowRight.setVisibility(View.INVISIBLE);
        } else {
            binding.channelText.setBackgroundResource(android.R.color.transparent);
            binding.channelText.setTextSize(0, context.getResources().getDimension(R.dimen.video_list_item_channel_text_size));
            binding.arrowRight.setVisibility(View.VISIBLE);
        }
        binding.setHomeFragmentMode(this);
    }

    private <T> void sortData(List<T> data) {
        if (data != null) {
            Collections.shuffle(data);
        }
    }

    public void click(View view) {
        HomeFragment.ChannelClickEvent channelClickEvent = new HomeFragment.ChannelClickEvent();
        channelClickEvent.tag = view.getTag();
        EventBus.getDefault().post(channelClickEvent);
    }

    private class GenresItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public GenresItemDecoration(Context context) {
            space = (int) context.getResources().getDimension(R.dimen.spaces_item_decoration);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // In a horizontal two-row grid, items fill each column top to bottom, so positions 0
            // and 1 form the first column and get a double left margin. With space 8 px, position
            // 0 gets left 16 and bottom 8, while position 3 gets left 8 and bottom 0.
            if (position == 0 || position == 1) {
                outRect.left = space * 2;
            } else {
                outRect.left = space;
            }

            outRect.right = space;
            // Even positions sit in the top row, and only they get the bottom space that separates
            // the two rows.
            if (position % 2 == 0) {
                outRect.bottom = space;
            } else {
                outRect.bottom = 0;
            }
            outRect.top = space;
        }
    }

    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(Context context) {
            space = (int) context.getResources().getDimension(R.dimen.spaces_item_decoration);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // The first and last items get double outer space. With 5 items and space 8 px,
            // position 0 has left 16, position 4 has right 16, and every other side is 8.
            if (position == 0) {
                outRect.left = space * 2;
            } else {
                outRect.left = space;
            }
            if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.right = space * 2;
            } else {
                outRect.right = space;
            }
            outRect.bottom = space;
            outRect.top = space;
        }
    }

    private class AirtstItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public AirtstItemDecoration(Context context) {
            space = (int) context.getResources().getDimension(R.dimen.spaces_item_decoration);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            parent.getChildAdapterPosition(view);
            // Uniform space on every side; the style-2 padding in setAdapter supplies the extra
            // outer margin.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }
}
