/*
 * Backs one row of a video list for data binding, with the same shape as MusicListBean but holding
 * a CloudMedia in the field named dbMusic. A row keeps a type, button drawable ids, observable
 * edit, delete-icon and checkbox state, and a separate isSelect flag. Static adapters turn these
 * values into images, visibility and count text, and both click handlers pass the row to an
 * OnItemClickListener. Unlike MusicListBean, it has no add-button flag. Rows can be written to a
 * Parcel with their ids, type, size and media, but not with their listener, selection or edit
 * state.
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
import music.commonlibrary.datasource.bean.DbMusic;

public class VideoBean implements Parcelable {

    /**
     * Drawable ids are kept as ints and applied by the "img" adapter through setImageResource.
     */
    public int mMoveButtonId = R.drawable.icon_playlist_move_button;

    public int mAddButtonId =  R.drawable.icon_music_add;

    /**
     * Not parceled, so a restored row comes back with this default.
     */
    public int mMoreButtonId = R.drawable.ic_music_more_dark;

    public int mIsSelectButtonShow = View.GONE;

    /**
     * Values of mCheckBoxState: 0 is normal, 1 is half and 2 is selected, as drawn by
     * "checkBoxImg".
     */
    public static final int CHECK_BOX_NORMAL_TYPE = 0;
    public static final int CHECK_BOX_HELF_TYPE = 1;
    public static final int CHECK_BOX_SELECT_TYPE = 2;

    public int mCheckBoxSelect = R.drawable.icon_checkbox_select;
    public int mCheckBoxNormal = R.drawable.icon_checkbox_normal;
    public int mCheckBoxhelf = R.drawable.icon_check_helf;

    public int mIsMoveButtonShow;

    /**
     * The row kind given to a constructor; nothing in this class compares or validates it.
     */
    private int mDataType;

    public static final int TITLE_TYPE = 1;
    public static final int CONTENT_TYPE = 2;
    public static final int EMPTY_TYPE =3;

    public ObservableField<Boolean> isEdit;

    public ObservableField<Integer> mDeleteButtonId;

    public ObservableField<Integer> mCheckBoxState;

    /**
     * Copied through the Parcel; no method here reads it.
     */
    public int size;

    /**
     * Holds a CloudMedia despite its name, and stays null for rows built with the single-argument
     * constructor.
     */
    public CloudMedia dbMusic;
    /**
     * Flipped by setCheckBoxSec and set by setSelect; it is independent of mCheckBoxState and not
     * parceled.
     */
    private boolean isSelect;

    public OnItemClickListener<VideoBean> listener;



    /**
     * Sends the same (view, this) pair as onItemClick, so only the clicked view distinguishes a
     * checkbox click.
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
     * Reads bean.Thumbnails directly, so the bean and its Thumbnails must be non-null. The default
     * playlist icon covers loading and errors.
     */
    @BindingAdapter("titleImg")
    public static void setTitleImage(ImageView imageView, CloudMedia bean) {

        Glide.with(imageView.getContext())
                .load(bean.Thumbnails.getUrl())
                .placeholder(R.drawable.icon_play_list_default)
                .error(R.drawable.icon_play_list_default)
                .into(imageView);

    }

    /**
     * true gives VISIBLE and false gives GONE, so the hidden view takes no space.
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
     * State 2 shows icon_checkbox_select; values outside 0 to 2 leave the image as it was.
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
     * Count text from the library_play_list_title plurals; number both picks the form and serves
     * as the format argument.
     */
    @BindingAdapter("titleText")
    public static void setTitleImage(TextView textView,int number) {

        textView.setText(textView.getContext().getResources()
                .getQuantityString(R.plurals.library_play_list_title,number,number));

    }


    /**
     * Toggles isSelect and sets the check_box image inside view to match; nothing changes if view
     * has no check_box child.
     */
    public void setCheckBoxSec(View view){

        ImageView imageView= (ImageView)view.findViewById(R.id.check_box);
        if (imageView!=null){
            isSelect = !isSelect;
            imageView.setImageResource(isSelect?R.drawable.icon_checkbox_select:R.drawable.icon_checkbox_normal);

        }

    }


    public void setListener(OnItemClickListener<VideoBean>  listener){

        this.listener = listener;

    }
    public void onItemClick(View view){

        if(listener!= null){
            listener.onItemClick(view,this);
        }
    }
    /**
     * Each showCheckBox method writes one state into mCheckBoxState for the bound checkbox image.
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

    public CloudMedia getDbMusic() {
        return dbMusic;
    }

    public void setDbMusic(CloudMedia dbMusic) {
        this.dbMusic = dbMusic;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Builds a row with no media; getDbMusic returns null until setDbMusic is called.
     */
    public VideoBean(int dataType){
        this.mDataType = dataType;
        isEdit = new ObservableField<>(false);
        mDeleteButtonId = new ObservableField<>(R.drawable.icon_edit_delete_normal);
        mCheckBoxState = new ObservableField<>(0);
    }

    public VideoBean(CloudMedia cloudMedia, int dataType){

        this.dbMusic = cloudMedia;
        this.mDataType = dataType;
        isEdit = new ObservableField<>(false);
        mDeleteButtonId = new ObservableField<>(R.drawable.icon_edit_delete_normal);
        mCheckBoxState = new ObservableField<>(0);
    }

    /**
     * The delete icon starts as icon_edit_delete_normal, and setSelectDeleteIcon switches it to
     * icon_edit_delete.
     */
    public void setNormalDeleteIcon(){
        mDeleteButtonId.set(R.drawable.icon_edit_delete_normal);
    }

    public void setSelectDeleteIcon(){
        mDeleteButtonId.set(R.drawable.icon_edit_delete);
    }

    /**
     * Reads fields in the same order writeToParcel writes them; the observable fields start at
     * their defaults, and the listener and selection are not restored.
     */
    public VideoBean(Parcel in) {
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
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six ints, then the media through writeParcelable, which also accepts null.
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
     * Android calls this to rebuild a VideoBean, or allocate an array of them, from a Parcel.
     */
    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel in) {
            return new VideoBean(in);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };
}
