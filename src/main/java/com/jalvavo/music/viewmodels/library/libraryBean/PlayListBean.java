/*
 * Backs one playlist tile for data binding. A tile has a type, the DbPlaylist it shows, a drawable
 * id, a visibility, and a square image size and text width computed from the screen width. Static
 * binding adapters size the image, cap the text width, write the item-count text and choose the
 * cover. The cover source depends on the playlist's type, its id and whether it holds music or
 * video. Clicks go to a LibraryFragment callback when one is set.
 */
package com.jalvavo.music.viewmodels.library.libraryBean;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvavo.music.R;
import com.jalvavo.music.fragments.LibraryFragment;
import com.jalvavo.music.views.CropPlaylistTransformation;

import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.utils.glide.AudioCover;
import music.commonui.utils.DimensionUtils;

public class PlayListBean  {

    /**
     * Special DbPlaylist ids tested in setDbMusicImage: -1 and -200 are named here, and -2 and -3
     * are written inline there.
     */
    public static final int PLAYLIST__TITLE_ID = -1;
    public static final int PLAYLIST__CUSTOM_CREAET_ID = -200;
    /**
     * Values for mType; the class stores and returns them but never compares against them.
     */
    public static final int PLAYLIST_AUTO_TITLE_TYPE = 0;
    public static final int PLAYLIST_AUTO_CONTENT_TYPE = 1;
    public static final int PLAYLIST__CUSTOM_TITLE_TYPE = 2;
    public static final int PLAYLIST__CUSTOM_CONTENT_TYPE = 3;
    public int imgId = R.drawable.icon_play_list_default;
    /**
     * A View visibility constant. The Context constructor sets VISIBLE; the no-argument
     * constructor leaves 0, which also equals View.VISIBLE.
     */
    public int isVisiable;
    public int imageSize ;
    public int textMaxSize;
    public DbPlaylist mData;
    private int mType;
    private LibraryFragment.OnItemFragmentClickCallBack listener;

    public LibraryFragment.OnItemFragmentClickCallBack getListener() {
        return listener;
    }

    public void setListener(LibraryFragment.OnItemFragmentClickCallBack listener) {
        this.listener = listener;
    }

    public int getIsVisiable() {
        return isVisiable;
    }

    public void setIsVisiable(int isVisiable) {
        this.isVisiable = isVisiable;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    /**
     * Leaves imageSize, textMaxSize and mType at 0 and mData null.
     */
    public PlayListBean(){

    }

    public PlayListBean(Context context, int type, DbPlaylist data ){
        mType = type;
        mData = data;
        isVisiable = View.VISIBLE;
        // Subtracts the list padding on both sides and four item margins from the screen width,
        // casts to int, then halves by integer division. Example: width 1080, padding 16 and
        // margin 8 give (1080 - 32 - 32) / 2 = 508.
        imageSize = (int)(DimensionUtils.WIDTH_PIXELS-2*context.getResources()
                .getDimensionPixelOffset(R.dimen.library_list_padding)
                -4*context.getResources().getDimensionPixelOffset(R.dimen.library_list_item_margin))/2;
        // Text may use 70% of the image side, truncated: 508 * 0.7 = 355.6 becomes 355.
        textMaxSize = (int)(imageSize*0.7);
    }

    @BindingAdapter("img")
    public static void setImage(ImageView image, int id) {
        image.setImageResource(id);
    }

    /**
     * Writes width and height into the existing layout params, so the view must already have them.
     * Both get the same value, which keeps the image square.
     */
    @BindingAdapter("size")
    public static void setImageSize(ImageView image, int size) {
        image.getLayoutParams().width = size;
        image.getLayoutParams().height = size;
    }

    /**
     * Caps the TextView's width at size pixels.
     */
    @BindingAdapter("maxSize")
    public static void setTextMaxSize(TextView view, int size) {
        view.setMaxWidth(size);

    }

    /**
     * Counts songs for a music playlist and videos otherwise; a null video list counts as 0.
     * Example: a video playlist with a null list shows the plural text for 0.
     */
    @BindingAdapter("customText")
    public static void setCustomText(TextView view, DbPlaylist data) {

        int musicNum = 0 ;
        if (data.isMusic()){
            musicNum = data.getMusicList().size();
        }else {
            if (data.getVideoList() == null){
                musicNum = 0 ;
            }else {
                musicNum = data.getVideoList().size() ;
            }
        }

        view.setText(view.getResources().getQuantityString(R.plurals.library_play_list_title, musicNum, musicNum));

    }

    public DbPlaylist getmData() {
        return mData;
    }

    public void setmData(DbPlaylist mData) {
        this.mData = mData;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }



    /**
     * Passes this bean, not its DbPlaylist, to the callback; with no listener the click is
     * ignored.
     */
    public void onItemClick( View view ){

        if ( listener != null){
            listener.onItemClick(view,this);
        }
    }




    /**
     * Chooses the cover in a fixed order. A null bean does nothing. Type "online" loads the cover
     * URL and returns. Id -200 shows the create icon. Music playlists build a cover from their
     * songs, with a placeholder chosen by id. Video playlists use the first video's thumbnail. A
     * playlist that is neither music nor video keeps its current image.
     */
    @BindingAdapter("dbMusicImage")
    public static void setDbMusicImage(ImageView image, DbPlaylist bean) {
        if (bean != null) {
            // Checked before any id test, so an online playlist never reaches them, whatever its
            // id.
            if (!TextUtils.isEmpty(bean.type) && bean.type.equals("online")) {

                //图片转化成 cropsquare
                Glide.with(image.getContext())
                        .load(bean.cover)
                        .asBitmap()
                        .centerCrop()
                        .into(image);

                return;
            }

            // Matched before isMusic, so id -200 gets the create icon even when the playlist holds
            // music.
            if (bean.id == PlayListBean.PLAYLIST__CUSTOM_CREAET_ID) {
                Glide.with(image.getContext())
                        .load(R.drawable.icon_play_list_create)
                        .into(image);
            } else if (bean.isMusic()) {
                // Ids -1, -2 and -3 only change the placeholder and error drawable; each case
                // loads the same AudioCover result. Example: id -3 falls back to
                // icon_play_list_favorite_music.
                if (bean.id == PLAYLIST__TITLE_ID){
                    Glide.with(image.getContext())
                            .load(AudioCover.createAudioCover(image.getContext(), bean.getMusicList()))
                            .placeholder(R.drawable.icon_play_list_recently)
                            .error(R.drawable.icon_play_list_recently)
                            .into(image);
                }else if(bean.id == -2){
                    Glide.with(image.getContext())
                            .load(AudioCover.createAudioCover(image.getContext(), bean.getMusicList()))
                            .placeholder(R.drawable.icon_play_list_last_add)
                            .error(R.drawable.icon_play_list_last_add)
                            .into(image);

                }else if (bean.id == -3){
                    Glide.with(image.getContext())
                            .load(AudioCover.createAudioCover(image.getContext(), bean.getMusicList()))
                            .placeholder(R.drawable.icon_play_list_favorite_music)
                            .error(R.drawable.icon_play_list_favorite_music)
                            .into(image);
                } else{
                    Glide.with(image.getContext())
                            .load(AudioCover.createAudioCover(image.getContext(), bean.getMusicList()))
                            .placeholder(R.drawable.icon_play_list_default)
                            .error(R.drawable.icon_play_list_default)
                            .into(image);
                }

            } else if (bean.isVideo()) {

                // A null or empty video list shows the video icon and returns before get(0), which
                // would fail on an empty list.
                if (bean.getVideoList()==null||bean.getVideoList().isEmpty()){
                    Glide.with(image.getContext())
                            .load(R.drawable.icon_play_list_favorite_video)
                            .into(image);
                    return;
                }
                // Casts the first entry to CloudMedia and loads its thumbnail URL, cropped by
                // CropPlaylistTransformation, with the video icon as placeholder and on error.
                Glide.with(image.getContext())
                        .load(((CloudMedia) bean.getVideoList().get(0)).Thumbnails.getUrl())
                        .placeholder(R.drawable.icon_play_list_favorite_video)
                        .error(R.drawable.icon_play_list_favorite_video)
                        .bitmapTransform(new CropPlaylistTransformation(image.getContext()))
                        .into(image);
            }

        }
    }
}
