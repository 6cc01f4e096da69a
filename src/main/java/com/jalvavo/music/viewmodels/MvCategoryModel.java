/*
 * Feeds a list of CloudTopic items to a RecyclerView through data binding. setCloudTopicData
 * builds a fresh MVCategoryAdapter holding the topics, and the "adapter" binding adapter installs
 * a non-null adapter on the list with a vertical LinearLayoutManager and a decoration that pads
 * only the first row's top.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.adapters.MVCategoryAdapter;
import com.jalvavo.music.databinding.FragmentMvCategoryBinding;
import com.jalvavo.music.fragments.AlbumListFragment;
import com.jalvavo.music.viewmodels.base.ViewModel;

import java.util.List;

import music.commonlibrary.cloudDataSource.CloudTopic;
import music.commonlibrary.datasource.bean.DbAlbum;

/*该类是负责页面与数据的绑定*/
public class MvCategoryModel extends ViewModel {

    //准备交给DataBinding的数据

    public MVCategoryAdapter mAdapter;

    public AlbumListFragment mSupportFragment;

    private List<DbAlbum> mAlbumData;

    public void setFragment(final AlbumListFragment albumListFragment) {
        mSupportFragment = albumListFragment;
    }

    public MvCategoryModel(Context context) {
        super(context);
    }


    /**
     * Runs when the layout's "adapter" attribute is bound; a null adapter leaves the RecyclerView
     * as it was.
     */
    @BindingAdapter("adapter")
    public static void setAdapter(final RecyclerView recyclerView, MVCategoryAdapter mAdapter) {
        if (mAdapter != null) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                    // Only position 0 gets the offset, so the list opens below a
                    // spaces_item_decoration gap while later rows sit flush against each other.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = (int) recyclerView.getContext().getResources().getDimension(R.dimen.spaces_item_decoration);
                    }
                }
            });
            // Lets RecyclerView skip a full relayout of itself when the adapter's contents change.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(mAdapter);
        }
    }

    //设置数据
    public void setCloudTopicData(FragmentMvCategoryBinding binding, List<CloudTopic> data) {
        mAdapter = new MVCategoryAdapter();
        mAdapter.setData(data);
    }

}
