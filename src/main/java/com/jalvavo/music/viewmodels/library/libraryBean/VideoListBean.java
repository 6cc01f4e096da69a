/*
 * Holds the data for one row of a video list, whose kind (title, content or empty) comes from the
 * type given at construction, and exposes it to data-binding layouts. The edit flag, delete icon
 * and tri-state checkbox are observable fields, so calling the show/set methods redraws bound
 * views. The static binding adapters turn bound attribute values into image, visibility and
 * plural-text updates. Row clicks and checkbox clicks both go to one listener. The bean is
 * Parcelable, but only its plain fields and the media survive parcelling.
 */
package com.jalvavo.music.viewmodels.library.libraryBean;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.library.adapter.OnItemClickListener;

import music.commonlibrary.cloudDataSource.CloudMedia;

public class VideoListBean implements Parcelable {
    /**
     * Row kinds stored in mDataType and returned by getDataType.
     */
    public static final int TITLE_TYPE=1;
    public static final int CONTENT_TYPE=2;
    public static final int EMPTY_TYPE=3;
    public int mMoveButtonId = R.drawable.icon_playlist_move_button;
    public int mMoreButtonId=R.drawable.ic_music_more_dark;
    public int mCheckBoxSelect=R.drawable.icon_checkbox_select;
    public int mCheckBoxNormal=R.drawable.icon_checkbox_normal;
    public int mCheckBoxhelf =R.drawable.icon_check_helf;
    /**
     * Holds a View visibility constant; starts as GONE so the select button is hidden until
     * changed.
     */
    public int mIsSelectButtonShow=View.GONE;
    /**
     * Left at 0, which equals View.VISIBLE, so the move button shows unless set otherwise.
     */
    public int mIsMoveButtonShow;
    private int mDataType;
    private boolean isSelect;
    public int size;
    /**
     * These three are observable so that set() on them re-runs the bound adapters.
     */
    public ObservableField<Boolean> isEdit;
    public ObservableField<Integer> mDeleteButtonId;
    public ObservableField<Integer> mCheckBoxState;
    /**
     * Values read by the checkBoxImg adapter below.
     */
    public static final int CHECK_BOX_NORMAL_TYPE=0;//普通状态
    public static final int CHECK_BOX_HELF_TYPE=1;//半选状态
    public static final int CHECK_BOX_SELECT_TYPE=2;//全选状态

    public CloudMedia cloudMedia;
    public OnItemClickListener<VideoListBean> listener;
    /**
     * Leaves cloudMedia null; only the (CloudMedia, int) constructor or setCloudMedia supplies
     * one.
     */
    public VideoListBean(int type) {
        mDataType = type;
        isEdit=new ObservableField<>(false);
        mDeleteButtonId=new ObservableField<>(R.drawable.icon_edit_delete_normal);
        mCheckBoxState=new ObservableField<>(CHECK_BOX_NORMAL_TYPE);
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. isEdit, mDeleteButtonId,
     * mCheckBoxState and listener are not parcelled; on a bean rebuilt from a Parcel the
     * observable fields start at their defaults and listener stays null.
     */
    protected VideoListBean(Parcel in) {
        isEdit=new ObservableField<>(false);
        mDeleteButtonId=new ObservableField<>(R.drawable.icon_edit_delete_normal);
        mCheckBoxState=new ObservableField<>(CHECK_BOX_NORMAL_TYPE);
        mMoveButtonId = in.readInt();
        mMoreButtonId = in.readInt();
        mCheckBoxSelect = in.readInt();
        mCheckBoxNormal = in.readInt();
        mCheckBoxhelf = in.readInt();
        mIsSelectButtonShow = in.readInt();
        mIsMoveButtonShow = in.readInt();
        mDataType = in.readInt();
        size = in.readInt();
        isSelect = in.readByte() != 0;
        cloudMedia = in.readParcelable(CloudMedia.class.getClassLoader());
    }

    public VideoListBean(CloudMedia item,int state){
        cloudMedia=item;
        mDataType = state;
        isEdit=new ObservableField<>(false);
        mDeleteButtonId=new ObservableField<>(R.drawable.icon_edit_delete_normal);
        mCheckBoxState=new ObservableField<>(CHECK_BOX_NORMAL_TYPE);
    }

    public static final Creator<VideoListBean> CREATOR = new Creator<VideoListBean>() {
        @Override
        public VideoListBean createFromParcel(Parcel in) {
            return new VideoListBean(in);
        }

        @Override
        public VideoListBean[] newArray(int size) {
            return new VideoListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the contract the Parcel constructor reads back; isSelect
        // goes out as a byte, 1 for true and 0 for false.
        dest.writeInt(mMoveButtonId);
        dest.writeInt(mMoreButtonId);
        dest.writeInt(mCheckBoxSelect);
        dest.writeInt(mCheckBoxNormal);
        dest.writeInt(mCheckBoxhelf);
        dest.writeInt(mIsSelectButtonShow);
        dest.writeInt(mIsMoveButtonShow);
        dest.writeInt(mDataType);
        dest.writeInt(size);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeParcelable(cloudMedia, flags);
    }

    @BindingAdapter("img")
    public static void setImage(ImageView image, int id) {
        image.setImageResource(id);
    }
    /**
     * Loads the thumbnail URL with Glide and shows the default playlist icon while loading and on
     * failure.
     */
    @BindingAdapter("titleImg")
    public static void setTitleImage(ImageView image,CloudMedia cloudMedia) {
        Glide.with(image.getContext()).load(cloudMedia.Thumbnails.getUrl()).placeholder(R.drawable.icon_play_list_default).error(R.drawable.icon_play_list_default).into(image);;
    }


    /**
     * GONE rather than INVISIBLE, so a hidden view also frees its layout space.
     */
    @BindingAdapter("editType")
    public static void setEditType(View view,boolean isEdit) {
        if(isEdit){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }
    /**
     * Shares its method name with two other adapters; Java picks the overload by parameter types
     * and data binding picks the adapter by attribute name. A state outside the three constants
     * leaves the image unchanged.
     */
    @BindingAdapter("checkBoxImg")
    public static void setTitleImage(ImageView image,Integer state) {
        switch (state){
            case CHECK_BOX_NORMAL_TYPE:
                image.setImageResource(R.drawable.icon_checkbox_normal);

                break;
            case CHECK_BOX_HELF_TYPE:
                image.setImageResource(R.drawable.icon_check_helf);

                break;
            case CHECK_BOX_SELECT_TYPE:
                image.setImageResource(R.drawable.icon_checkbox_select);

                break;
        }

    }
    @BindingAdapter("titleText")
    public static void setTitleImage(TextView textView,int size) {
        // size both selects the plural form and fills the format argument, so a size of 3 selects
        // the locale's form for 3 and prints 3 in it.
        textView.setText(textView.getContext().getResources().getQuantityString(R.plurals.library_play_list_title,size,size));
    }
    /**
     * Forwards to the same listener as onItemClick, so the listener must tell the two apart by the
     * view it receives; with no listener set the click is ignored.
     */
    public void onCheckBoxClick(View view){
        if (listener != null) {
            listener.onItemClick(view,this);
        }
    }
    /**
     * Flips isSelect only when the view contains the check_box image, then draws the image
     * directly without going through mCheckBoxState, so the two can show different states.
     */
    public void setCheckBoxSec(View view){
        ImageView checkBox=view.findViewById(R.id.check_box);
        if(checkBox!=null) {
            isSelect = !isSelect;
            checkBox.setImageResource(isSelect ? R.drawable.icon_checkbox_select : R.drawable.icon_checkbox_normal);
        }

    }
    public void setListener(OnItemClickListener<VideoListBean> listener){
        this.listener=listener;
    }
    public void onItemClick(View view){
        if (listener != null) {
            listener.onItemClick(view,this);
        }
    }
    /**
     * Setting the observable triggers the checkBoxImg adapter for any bound image.
     */
    public void showCheckBoxHelf(){
        mCheckBoxState.set(CHECK_BOX_HELF_TYPE);
    }
    public void showCheckBoxSelect(){
        mCheckBoxState.set(CHECK_BOX_SELECT_TYPE);
    }

    public void showCheckBoxNormal(){
        mCheckBoxState.set(CHECK_BOX_NORMAL_TYPE);
    }

    public int getmMoveButtonId() {
        return mMoveButtonId;
    }

    public void setmMoveButtonId(int mMoveButtonId) {
        this.mMoveButtonId = mMoveButtonId;
    }

    public int getmIsSelectButtonShow() {
        return mIsSelectButtonShow;
    }

    public void setmIsSelectButtonShow(int mIsSelectButtonShow) {
        this.mIsSelectButtonShow = mIsSelectButtonShow;
    }

    public int getmIsMoveButtonShow() {
        return mIsMoveButtonShow;
    }

    public void setmIsMoveButtonShow(int mIsMoveButtonShow) {
        this.mIsMoveButtonShow = mIsMoveButtonShow;
    }

    public int getDataType() {
        return mDataType;
    }

    public void setDataType(int mDataType) {
        this.mDataType = mDataType;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
    public CloudMedia getCloudMedia() {
        return cloudMedia;
    }

    public void setCloudMedia(CloudMedia cloudMedia) {
        this.cloudMedia = cloudMedia;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
    /**
     * Both icon setters go through the observable, so a bound delete button updates at once.
     */
    public void setNormalDeleteIcon(){
        mDeleteButtonId.set(R.drawable.icon_edit_delete_normal);
    }
    public void setSelectDeleteIcon(){
        mDeleteButtonId.set(R.drawable.icon_edit_delete);
    }
}
