/*
 * Backs one row of a music list for data binding. A row has a type (title, content or empty), an
 * optional DbMusic, drawable ids for its buttons, and observable edit, delete-icon, checkbox and
 * add-button state. Static binding adapters turn those values into images, visibility and count
 * text, and the click handlers pass the row to an OnItemClickListener. Selection is kept twice: a
 * tri-state mCheckBoxState set by the showCheckBox methods, and a plain isSelect flag flipped by
 * setCheckBoxSec. Rows can cross a Parcel with their ids, type, size and DbMusic, but not with
 * their listener, selection or edit state.
 */
package com.jalvavo.music.viewmodels.library.libraryBean;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.library.adapter.OnItemClickListener;

import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.utils.glide.AudioCover;

public class MusicListBean implements Parcelable {

    /**
     * Drawable ids are held as plain ints; the "img" adapter applies any such id with
     * setImageResource.
     */
    public int mMoveButtonId = R.drawable.icon_playlist_move_button;

    public int mAddButtonId =  R.drawable.icon_music_add;

    /**
     * Not written to the Parcel, so a restored row always has this default again.
     */
    public int mMoreButtonId = R.drawable.ic_music_more_dark;

    /**
     * A View visibility constant, GONE until set.
     */
    public int mIsSelectButtonShow = View.GONE;

    /**
     * States for mCheckBoxState. The "checkBoxImg" adapter maps 0, 1 and 2 to the normal, half and
     * selected drawables and ignores any other value.
     */
    public static final int CHECK_BOX_NORMAL_TYPE = 0;
    public static final int CHECK_BOX_HELF_TYPE = 1;
    public static final int CHECK_BOX_SELECT_TYPE = 2;

    public int mCheckBoxSelect = R.drawable.icon_checkbox_select;
    public int mCheckBoxNormal = R.drawable.icon_checkbox_normal;
    public int mCheckBoxhelf = R.drawable.icon_check_helf;

    public int mIsMoveButtonShow;

    /**
     * One of TITLE_TYPE, CONTENT_TYPE or EMPTY_TYPE, as passed to a constructor; nothing in this
     * class checks the value.
     */
    private int mDataType;

    public static final int TITLE_TYPE = 1;
    public static final int CONTENT_TYPE = 2;
    public static final int EMPTY_TYPE =3;

    /**
     * Observable fields notify bound views on set(). Each constructor creates them with isEdit
     * false, the normal delete icon and checkbox state 0.
     */
    public ObservableField<Boolean> isEdit;

    public ObservableField<Integer> mDeleteButtonId;

    public ObservableField<Integer> mCheckBoxState;

    public ObservableBoolean isShowAddBtn;

    /**
     * A count for the row; it is copied through the Parcel, but no method here reads it.
     */
    public int size;

    public DbMusic dbMusic;
    /**
     * Changed only by setCheckBoxSec and setSelect; it is not tied to mCheckBoxState and is not
     * parceled.
     */
    private boolean isSelect;

    public OnItemClickListener<MusicListBean> listener;



    /**
     * Sends the same (view, this) pair as onItemClick, so the listener can tell the two clicks
     * apart only by the view. With no listener the click is dropped.
     */
    public void onCheckBoxClick(View view){

        if(listener!= null){
            listener.onItemClick(view,this);
        }
    }

    @BindingAdapter("img")
    public static void setImage(ImageView imageView, int id) {
        imageView.setImageResource(id);
    }

    /**
     * Loads the cover that AudioCover builds for the DbMusic; the default playlist icon shows
     * while it loads and if loading fails.
     */
    @BindingAdapter("titleImg")
    public static void setTitleImage(ImageView imageView, DbMusic bean) {

        Glide.with(imageView.getContext())
                .load(AudioCover.createAudioCover(bean,imageView.getContext()))
                .placeholder(R.drawable.icon_play_list_default)
                .error(R.drawable.icon_play_list_default)
                .into(imageView);

    }

    /**
     * true makes the view VISIBLE; false makes it GONE rather than INVISIBLE, so the hidden view
     * takes no layout space.
     */
    @BindingAdapter("editType")
    public static void setEditType(View view,boolean isEdit) {
        if (isEdit){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }


    /**
     * Example: state 1 shows icon_check_helf, while a value such as 5 matches no case and leaves
     * the previous image in place.
     */
    @BindingAdapter("checkBoxImg")
    public static void setTitleImage(ImageView imageView, Integer state) {

        switch (state) {
            case CHECK_BOX_NORMAL_TYPE:
                imageView.setImageResource(R.drawable.icon_checkbox_normal);
                break;
            case CHECK_BOX_HELF_TYPE:
                imageView.setImageResource(R.drawable.icon_check_helf);
                break;
            case CHECK_BOX_SELECT_TYPE:
                imageView.setImageResource(R.drawable.icon_checkbox_select);
                break;
        }
    }

    /**
     * Sets plural count text: number picks the plural form, so 1 and 4 can get different wording,
     * and it is also the format argument.
     */
    @BindingAdapter("titleText")
    public static void setTitleImage(TextView textView,int number) {

        textView.setText(textView.getContext().getResources()
                .getQuantityString(R.plurals.library_play_list_title,number,number));

    }


    /**
     * Flips isSelect and redraws the check_box child of the given view directly, bypassing
     * mCheckBoxState. If the view has no such child, isSelect stays unchanged.
     */
    public void setCheckBoxSec(View view){

        ImageView imageView= (ImageView)view.findViewById(R.id.check_box);
        if (imageView!=null){
            isSelect = !isSelect;
            imageView.setImageResource(isSelect?R.drawable.icon_checkbox_select:R.drawable.icon_checkbox_normal);

        }

    }


    public void setListener(OnItemClickListener<MusicListBean>  listener){

        this.listener = listener;

    }
    public void onItemClick(View view){

        if(listener!= null){
            listener.onItemClick(view,this);
        }
    }
    /**
     * The three showCheckBox methods write the tri-state value that the "checkBoxImg" adapter
     * draws.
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

    public DbMusic getDbMusic() {
        return dbMusic;
    }

    public void setDbMusic(DbMusic dbMusic) {
        this.dbMusic = dbMusic;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Builds a row with no DbMusic; dbMusic stays null until setDbMusic is called.
     */
    public MusicListBean(int dataType){
        this.mDataType = dataType;
        isEdit = new ObservableField<>(false);
        mDeleteButtonId = new ObservableField<>(R.drawable.icon_edit_delete_normal);
        mCheckBoxState = new ObservableField<>(0);
        isShowAddBtn = new ObservableBoolean(true);
    }

    public MusicListBean(DbMusic dbMusic,int dataType){

        this.dbMusic = dbMusic;
        this.mDataType = dataType;
        isEdit = new ObservableField<>(false);
        mDeleteButtonId = new ObservableField<>(R.drawable.icon_edit_delete_normal);
        mCheckBoxState = new ObservableField<>(0);
        isShowAddBtn = new ObservableBoolean(true);
    }

    /**
     * The delete icon switches between icon_edit_delete_normal, its starting value, and
     * icon_edit_delete.
     */
    public void setNormalDeleteIcon(){
        mDeleteButtonId.set(R.drawable.icon_edit_delete_normal);
    }

    public void setSelectDeleteIcon(){
        mDeleteButtonId.set(R.drawable.icon_edit_delete);
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; the observable fields start
     * at their defaults, and the listener and selection are not restored.
     */
    public MusicListBean(Parcel in) {
        mMoveButtonId = in.readInt();
        mAddButtonId = in.readInt();
        mIsSelectButtonShow = in.readInt();
        mIsMoveButtonShow = in.readInt();
        mDataType = in.readInt();
        size = in.readInt();
        dbMusic = in.readParcelable(DbMusic.class.getClassLoader());
        isEdit = new ObservableField<>(false);
        mDeleteButtonId = new ObservableField<>(R.drawable.icon_edit_delete_normal);
        mCheckBoxState = new ObservableField<>(0);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * dbMusic may be null: writeParcelable writes a null marker, and readParcelable turns it back
     * into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMoveButtonId);
        dest.writeInt(mAddButtonId);
        dest.writeInt(mIsSelectButtonShow);
        dest.writeInt(mIsMoveButtonShow);
        dest.writeInt(mDataType);
        dest.writeInt(size);
        dest.writeParcelable(dbMusic, 0);
    }

    /**
     * Android uses this to rebuild rows, and arrays of rows, from a Parcel.
     */
    public static final Creator<MusicListBean> CREATOR = new Creator<MusicListBean>() {
        @Override
        public MusicListBean createFromParcel(Parcel in) {
            return new MusicListBean(in);
        }

        @Override
        public MusicListBean[] newArray(int size) {
            return new MusicListBean[size];
        }
    };
}
