/*
 * Maps Android layout ids to generated binding classes, maps tag strings of the form
 * "layout/<name>_0" to those layout ids, and turns small binding-resource indexes back into
 * property names. getLayoutId resolves a tag to an R.layout id. getDataBinder takes such an id and
 * an already inflated root view and calls the matching class's static bind method, so the two
 * chain from tag to id to binding. Neither lookup throws when nothing matches: they return 0 and
 * null. The class keeps no instance state, and its only shared data is the static name table read
 * by convertBrIdToString.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in android.databinding can name the class. Apart from the public
 * constructor and the public single-view getDataBinder, its methods are package-private too.
 */
class DataBinderMapper {
  /**
   * A static final int initialised with a literal is a compile-time constant, so Java inlines it
   * into every class that reads it. Changing it means recompiling those readers, or they keep the
   * old value.
   */
  final static int TARGET_MIN_SDK = 21;

  /**
   * Takes no arguments and sets no fields. Every lookup depends only on its parameters and on
   * static data, so one shared instance gives the same answers as many separate ones.
   */
  public DataBinderMapper() {
  }

  /**
   * Binds an already inflated single root view to the binding class for its layout. The layoutId
   * must be one of the com.jalvavo.music.R.layout constants listed below. Any other id, including 0
   * from a failed getLayoutId lookup, falls out of the switch and returns null. Each case returns
   * straight away, so there is no fall-through. Adding a layout means adding a case here and a
   * matching tag case in getLayoutId; otherwise one direction of the mapping returns null or 0 for
   * it.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels must be compile-time constants with distinct values. If two R.layout constants
    // were ever equal, this switch would fail to compile rather than quietly pick one. Cases are
    // listed by layout name, which has no effect on matching.
    switch(layoutId) {
                // Worked example of the full chain: getLayoutId("layout/activity_abs_content_0")
                // returns R.layout.activity_abs_content. Passing that id here, with the view
                // carrying that tag, lands in this case and returns
                // ActivityAbsContentBinding.bind(view, bindingComponent).
                case com.jalvavo.music.R.layout.activity_abs_content: {
          // The view goes to bind unchanged. This method never checks that the view was inflated
          // from this layout, so a view from another layout passed with this id still reaches this
          // call.
          return com.jalvavo.music.databinding.ActivityAbsContentBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_abs_slide: {
          // bindingComponent is forwarded untouched as the second argument of each bind call. This
          // class never reads it, so whatever the caller supplies, null included, reaches bind
          // exactly as given.
          return com.jalvavo.music.databinding.ActivityAbsSlideBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_awards_store: {
          // References here are fully qualified, so the file needs no imports for the app's R
          // class or binding classes. Moving those classes to another package means editing every
          // such reference in both switches.
          return com.jalvavo.music.databinding.ActivityAwardsStoreBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_bind_phone: {
          return com.jalvavo.music.databinding.ActivityBindPhoneBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_city_phone: {
          return com.jalvavo.music.databinding.ActivityCityPhoneBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_country: {
          return com.jalvavo.music.databinding.ActivityCountryBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_dialog: {
          return com.jalvavo.music.databinding.ActivityDialogBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_friends_tab: {
          return com.jalvavo.music.databinding.ActivityFriendsTabBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_home: {
          // The method's declared return type is ViewDataBinding, so the value returned by
          // ActivityHomeBinding.bind must be assignable to it. Callers receive the supertype and
          // must cast to the concrete class to reach fields specific to this layout.
          return com.jalvavo.music.databinding.ActivityHomeBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_language: {
          return com.jalvavo.music.databinding.ActivityLanguageBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_letters: {
          return com.jalvavo.music.databinding.ActivityLettersBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_lock: {
          return com.jalvavo.music.databinding.ActivityLockBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_login: {
          // Each case names a distinct binding class directly, so if one of those classes does not
          // exist the build fails at compile time instead of failing when the case runs.
          return com.jalvavo.music.databinding.ActivityLoginBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_player_test: {
          return com.jalvavo.music.databinding.ActivityPlayerTestBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_select: {
          return com.jalvavo.music.databinding.ActivitySelectBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_slidingup: {
          return com.jalvavo.music.databinding.ActivitySlidingupBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_splash: {
          return com.jalvavo.music.databinding.ActivitySplashBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_sso_login: {
          return com.jalvavo.music.databinding.ActivitySsoLoginBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_timer: {
          return com.jalvavo.music.databinding.ActivityTimerBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_video_view: {
          return com.jalvavo.music.databinding.ActivityVideoViewBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_warm_up: {
          return com.jalvavo.music.databinding.ActivityWarmUpBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.activity_welcome: {
          return com.jalvavo.music.databinding.ActivityWelcomeBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.album_list_item: {
          // List-item layouts such as this one take the same single-view path as activity and
          // fragment layouts. Only the numeric id selects the case; the kind of layout plays no
          // part.
          return com.jalvavo.music.databinding.AlbumListItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.artist_home_item: {
          return com.jalvavo.music.databinding.ArtistHomeItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.artist_list_item: {
          return com.jalvavo.music.databinding.ArtistListItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.common_dialog: {
          return com.jalvavo.music.databinding.CommonDialogBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.delete_dialog_layout: {
          return com.jalvavo.music.databinding.DeleteDialogLayoutBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.dialog_add2playlist: {
          // Binding class names follow the layout name: each underscore is dropped and the next
          // character is upper-cased. So dialog_add2playlist becomes DialogAdd2playlistBinding,
          // where the p after the digit stays lower case because no underscore precedes it.
          return com.jalvavo.music.databinding.DialogAdd2playlistBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.dialog_add2playlist_content_item: {
          // dialog_add2playlist_content_item is a separate resource from dialog_add2playlist, with
          // its own id and its own binding class. A longer name that starts with another layout's
          // name never shares that layout's case.
          return com.jalvavo.music.databinding.DialogAdd2playlistContentItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.dialog_add_video_list: {
          return com.jalvavo.music.databinding.DialogAddVideoListBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.dialog_exchange: {
          return com.jalvavo.music.databinding.DialogExchangeBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.dialog_invite_bind_phone: {
          return com.jalvavo.music.databinding.DialogInviteBindPhoneBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.dialog_musicplay_edit: {
          return com.jalvavo.music.databinding.DialogMusicplayEditBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.dialog_not_available: {
          return com.jalvavo.music.databinding.DialogNotAvailableBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.dialog_play_edit: {
          return com.jalvavo.music.databinding.DialogPlayEditBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.dialog_playlist_edit: {
          return com.jalvavo.music.databinding.DialogPlaylistEditBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.dialog_stars_layout: {
          return com.jalvavo.music.databinding.DialogStarsLayoutBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.dialog_task_bigimg: {
          return com.jalvavo.music.databinding.DialogTaskBigimgBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.dialog_task_normal: {
          return com.jalvavo.music.databinding.DialogTaskNormalBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.dialog_test_edit: {
          return com.jalvavo.music.databinding.DialogTestEditBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.dialog_timer_picker: {
          return com.jalvavo.music.databinding.DialogTimerPickerBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.dialog_user_pay_email: {
          return com.jalvavo.music.databinding.DialogUserPayEmailBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.dialog_videoplay_edit: {
          return com.jalvavo.music.databinding.DialogVideoplayEditBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.folder_list_item: {
          return com.jalvavo.music.databinding.FolderListItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragement_splash_page: {
          // Renaming a layout resource changes three linked things: the R.layout constant in this
          // case label, the binding class named in the return, and the tag string compared in
          // getLayoutId. If the tag is left stale, getLayoutId returns 0 for the new tag and this
          // case is never reached through the tag path.
          return com.jalvavo.music.databinding.FragementSplashPageBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_album_list: {
          return com.jalvavo.music.databinding.FragmentAlbumListBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_album_songs_list: {
          return com.jalvavo.music.databinding.FragmentAlbumSongsListBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_artist_list: {
          return com.jalvavo.music.databinding.FragmentArtistListBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_folder: {
          return com.jalvavo.music.databinding.FragmentFolderBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_friends_list: {
          return com.jalvavo.music.databinding.FragmentFriendsListBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_genre_list: {
          return com.jalvavo.music.databinding.FragmentGenreListBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_home: {
          // fragment_home and activity_home are different ids leading to different binding
          // classes. The switch compares whole ids for equality, so a shared word in two names
          // never links their cases.
          return com.jalvavo.music.databinding.FragmentHomeBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_home_airtst_topic_item: {
          return com.jalvavo.music.databinding.FragmentHomeAirtstTopicItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_home_firstitem: {
          return com.jalvavo.music.databinding.FragmentHomeFirstitemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_home_genres_topic_item: {
          return com.jalvavo.music.databinding.FragmentHomeGenresTopicItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_home_topic_item: {
          return com.jalvavo.music.databinding.FragmentHomeTopicItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_income_details: {
          return com.jalvavo.music.databinding.FragmentIncomeDetailsBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_invite_friends: {
          return com.jalvavo.music.databinding.FragmentInviteFriendsBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_letters: {
          return com.jalvavo.music.databinding.FragmentLettersBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_letters_detail: {
          return com.jalvavo.music.databinding.FragmentLettersDetailBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_letters_web: {
          return com.jalvavo.music.databinding.FragmentLettersWebBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_library_playlist_favorite: {
          return com.jalvavo.music.databinding.FragmentLibraryPlaylistFavoriteBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_library_playlist_musicl: {
          return com.jalvavo.music.databinding.FragmentLibraryPlaylistMusiclBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_library_playlist_video: {
          return com.jalvavo.music.databinding.FragmentLibraryPlaylistVideoBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_mv_category: {
          return com.jalvavo.music.databinding.FragmentMvCategoryBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_mv_category_item: {
          return com.jalvavo.music.databinding.FragmentMvCategoryItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_new_user: {
          return com.jalvavo.music.databinding.FragmentNewUserBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_playlist: {
          return com.jalvavo.music.databinding.FragmentPlaylistBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_settings: {
          return com.jalvavo.music.databinding.FragmentSettingsBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_songs: {
          return com.jalvavo.music.databinding.FragmentSongsBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_topic_list: {
          return com.jalvavo.music.databinding.FragmentTopicListBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_video_list: {
          return com.jalvavo.music.databinding.FragmentVideoListBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.fragment_wakeup_list: {
          return com.jalvavo.music.databinding.FragmentWakeupListBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.genre_list_item: {
          return com.jalvavo.music.databinding.GenreListItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.home_genres_item: {
          return com.jalvavo.music.databinding.HomeGenresItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.home_style_detail_item: {
          return com.jalvavo.music.databinding.HomeStyleDetailItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.home_style_detail_item1: {
          // A trailing digit stays where it is in the class name: home_style_detail_item1 gives
          // HomeStyleDetailItem1Binding. The cases for items 2 to 7 below follow the same pattern,
          // each with its own id.
          return com.jalvavo.music.databinding.HomeStyleDetailItem1Binding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.home_style_detail_item2: {
          return com.jalvavo.music.databinding.HomeStyleDetailItem2Binding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.home_style_detail_item3: {
          return com.jalvavo.music.databinding.HomeStyleDetailItem3Binding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.home_style_detail_item4: {
          return com.jalvavo.music.databinding.HomeStyleDetailItem4Binding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.home_style_detail_item5: {
          return com.jalvavo.music.databinding.HomeStyleDetailItem5Binding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.home_style_detail_item6: {
          return com.jalvavo.music.databinding.HomeStyleDetailItem6Binding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.home_style_detail_item7: {
          return com.jalvavo.music.databinding.HomeStyleDetailItem7Binding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.home_style_item: {
          return com.jalvavo.music.databinding.HomeStyleItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_album_song_title: {
          // item_album_song_title and item_album_songs look alike but are separate resources with
          // separate ids. Binding one layout's view through the other's case would only happen if
          // the caller passed the wrong id.
          return com.jalvavo.music.databinding.ItemAlbumSongTitleBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_album_songs: {
          return com.jalvavo.music.databinding.ItemAlbumSongsBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_amazon: {
          return com.jalvavo.music.databinding.ItemAmazonBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_city_phone: {
          return com.jalvavo.music.databinding.ItemCityPhoneBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_city_phone_title: {
          return com.jalvavo.music.databinding.ItemCityPhoneTitleBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_footer_view: {
          return com.jalvavo.music.databinding.ItemFooterViewBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_friends: {
          return com.jalvavo.music.databinding.ItemFriendsBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_history_content: {
          return com.jalvavo.music.databinding.ItemHistoryContentBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_history_title: {
          return com.jalvavo.music.databinding.ItemHistoryTitleBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_income_hislist: {
          return com.jalvavo.music.databinding.ItemIncomeHislistBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_letters: {
          return com.jalvavo.music.databinding.ItemLettersBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_login_task: {
          return com.jalvavo.music.databinding.ItemLoginTaskBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_search_list: {
          return com.jalvavo.music.databinding.ItemSearchListBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_search_more_type_layout: {
          return com.jalvavo.music.databinding.ItemSearchMoreTypeLayoutBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_search_pop_history: {
          return com.jalvavo.music.databinding.ItemSearchPopHistoryBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_search_trend: {
          return com.jalvavo.music.databinding.ItemSearchTrendBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_search_type_layout: {
          return com.jalvavo.music.databinding.ItemSearchTypeLayoutBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_soundcloud_playlist_list: {
          return com.jalvavo.music.databinding.ItemSoundcloudPlaylistListBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_soundcloud_search_list: {
          return com.jalvavo.music.databinding.ItemSoundcloudSearchListBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_store: {
          return com.jalvavo.music.databinding.ItemStoreBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_store_2: {
          // The underscore before the digit is dropped as well, so item_store_2 gives
          // ItemStore2Binding. It and item_store are separate ids with separate cases, and neither
          // one stands in for the other.
          return com.jalvavo.music.databinding.ItemStore2Binding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_task: {
          return com.jalvavo.music.databinding.ItemTaskBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_user_banner: {
          return com.jalvavo.music.databinding.ItemUserBannerBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_user_task: {
          return com.jalvavo.music.databinding.ItemUserTaskBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_user_top: {
          return com.jalvavo.music.databinding.ItemUserTopBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_video_ad: {
          return com.jalvavo.music.databinding.ItemVideoAdBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_video_foot: {
          return com.jalvavo.music.databinding.ItemVideoFootBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_video_list: {
          return com.jalvavo.music.databinding.ItemVideoListBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.item_wakeup_list: {
          return com.jalvavo.music.databinding.ItemWakeupListBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.layout_dynamic_dialog: {
          return com.jalvavo.music.databinding.LayoutDynamicDialogBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.layout_dyvideo_dialog: {
          return com.jalvavo.music.databinding.LayoutDyvideoDialogBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.layout_home_page: {
          return com.jalvavo.music.databinding.LayoutHomePageBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.layout_music_play_queue: {
          return com.jalvavo.music.databinding.LayoutMusicPlayQueueBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.layout_player: {
          return com.jalvavo.music.databinding.LayoutPlayerBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.layout_search: {
          return com.jalvavo.music.databinding.LayoutSearchBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.layout_sliding_up_panel: {
          return com.jalvavo.music.databinding.LayoutSlidingUpPanelBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.layout_video_full_screen: {
          return com.jalvavo.music.databinding.LayoutVideoFullScreenBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.layout_video_play_queue: {
          return com.jalvavo.music.databinding.LayoutVideoPlayQueueBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.play_list_empty: {
          // play_list_empty and playlist_content_item differ only in an underscore, giving
          // PlayListEmptyBinding and PlaylistContentItemBinding respectively. Where the
          // underscores fall, not the letters, decides where the capitals go.
          return com.jalvavo.music.databinding.PlayListEmptyBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.play_list_favorite_empty: {
          return com.jalvavo.music.databinding.PlayListFavoriteEmptyBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.play_queue_empty: {
          return com.jalvavo.music.databinding.PlayQueueEmptyBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.play_queue_title_view: {
          return com.jalvavo.music.databinding.PlayQueueTitleViewBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.playlist_content_item: {
          return com.jalvavo.music.databinding.PlaylistContentItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.playlist_favorite_content_item: {
          return com.jalvavo.music.databinding.PlaylistFavoriteContentItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.playlist_favorite_title_item: {
          return com.jalvavo.music.databinding.PlaylistFavoriteTitleItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.playlist_music_content_item: {
          return com.jalvavo.music.databinding.PlaylistMusicContentItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.playlist_music_title_item: {
          return com.jalvavo.music.databinding.PlaylistMusicTitleItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.playlist_title_item: {
          return com.jalvavo.music.databinding.PlaylistTitleItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.playlist_video_content_item: {
          return com.jalvavo.music.databinding.PlaylistVideoContentItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.playlist_video_title_item: {
          return com.jalvavo.music.databinding.PlaylistVideoTitleItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.search_divider_line_layout: {
          return com.jalvavo.music.databinding.SearchDividerLineLayoutBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.search_layout: {
          return com.jalvavo.music.databinding.SearchLayoutBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.sliding_invite_tab_item: {
          return com.jalvavo.music.databinding.SlidingInviteTabItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.sliding_tab_item: {
          return com.jalvavo.music.databinding.SlidingTabItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.snack_rec_layout: {
          return com.jalvavo.music.databinding.SnackRecLayoutBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.song_edit_popupwindow: {
          return com.jalvavo.music.databinding.SongEditPopupwindowBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.video_loading_layout: {
          // Small layouts with no obvious fields still get a case. A layout id missing from this
          // switch returns null here even when getLayoutId knows its tag.
          return com.jalvavo.music.databinding.VideoLoadingLayoutBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.video_queue_empty: {
          return com.jalvavo.music.databinding.VideoQueueEmptyBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.video_queue_title_view: {
          return com.jalvavo.music.databinding.VideoQueueTitleViewBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.video_view_recycle_head: {
          return com.jalvavo.music.databinding.VideoViewRecycleHeadBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.view_center_wallet_frameanim: {
          return com.jalvavo.music.databinding.ViewCenterWalletFrameanimBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.view_coin_frameanim: {
          return com.jalvavo.music.databinding.ViewCoinFrameanimBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.view_country_item: {
          return com.jalvavo.music.databinding.ViewCountryItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.view_language_item: {
          return com.jalvavo.music.databinding.ViewLanguageItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.view_navigate_bar: {
          return com.jalvavo.music.databinding.ViewNavigateBarBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.view_player: {
          return com.jalvavo.music.databinding.ViewPlayerBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.view_select_all_item: {
          return com.jalvavo.music.databinding.ViewSelectAllItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.view_select_item: {
          return com.jalvavo.music.databinding.ViewSelectItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.view_shuffle_item: {
          return com.jalvavo.music.databinding.ViewShuffleItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.view_songs_item: {
          return com.jalvavo.music.databinding.ViewSongsItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.view_timer_item: {
          return com.jalvavo.music.databinding.ViewTimerItemBinding.bind(view, bindingComponent);
        }
                case com.jalvavo.music.R.layout.viewpage_home_banner: {
          // viewpage_home_banner has no underscore between "view" and "page", so its class is
          // ViewpageHomeBannerBinding rather than one with a capital P.
          return com.jalvavo.music.databinding.ViewpageHomeBannerBinding.bind(view, bindingComponent);
        }
                // Last case. Where a new case goes does not change any result, because each label
                // is a distinct constant tested for equality, not a range.
                case com.jalvavo.music.R.layout.window_interval_gold: {
          return com.jalvavo.music.databinding.WindowIntervalGoldBinding.bind(view, bindingComponent);
        }
    }
    // Reached only when no case label equals layoutId, for example the 0 that getLayoutId returns
    // for a null or unknown tag.
    return null;
  }

  /**
   * Variant for several root views. As written it returns null for every input, so none of this
   * mapper's layouts can be bound from a view array, and callers of this overload receive null.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // None of bindingComponent, view or layoutId is read here, so a null array, an empty array and
    // a known layout id all give the same null.
    return null;
  }

  /**
   * Resolves a tag in two steps: String.hashCode selects a case, then equals confirms the whole
   * string, because different strings can share a hash. A null tag, an unlisted tag, or a hash
   * match whose string differs all produce 0. Since Android resource ids are never 0, callers can
   * treat 0 as "not found", and passing it to getDataBinder yields null.
   */
  int getLayoutId(String tag) {
    // This check has to come first, because tag.hashCode() below would throw NullPointerException
    // on null. A null tag is reported with the same 0 as an unknown one.
    if (tag == null) {
      return 0;
    }
    // The hash is computed once and used to select a case. That costs one pass over the characters
    // plus at most one full equals, instead of comparing the tag against every listed string in
    // turn. String caches its hash, so repeat calls with the same String object skip recomputing
    // it.
    final int code = tag.hashCode();
    // The label on each case must equal the hashCode of the string tested inside it. If a label
    // and its string ever disagreed, that tag could never match and would always produce 0. Every
    // tag listed here has the form "layout/<name>_0", so a tag with any other suffix, such as
    // "_1", matches no listed string and ends at the final return.
    switch(code) {
      case -2082213911: {
        // equals is exact and case-sensitive. "Layout/layout_search_0", or the right tag with a
        // trailing space, fails this test even if its hash happened to match, and produces 0.
        if(tag.equals("layout/layout_search_0")) {
          return com.jalvavo.music.R.layout.layout_search;
        }
        // Using break rather than return 0 sends a colliding but unknown string to the single
        // return at the end of the method. The other cases end the same way, so "not found" has
        // one exit.
        break;
      }
      case -2000499310: {
        if(tag.equals("layout/view_select_item_0")) {
          return com.jalvavo.music.R.layout.view_select_item;
        }
        break;
      }
      case -1948653660: {
        if(tag.equals("layout/sliding_tab_item_0")) {
          return com.jalvavo.music.R.layout.sliding_tab_item;
        }
        break;
      }
      case -1947426440: {
        if(tag.equals("layout/home_genres_item_0")) {
          return com.jalvavo.music.R.layout.home_genres_item;
        }
        break;
      }
      case -1926765065: {
        if(tag.equals("layout/fragment_library_playlist_musicl_0")) {
          return com.jalvavo.music.R.layout.fragment_library_playlist_musicl;
        }
        break;
      }
      case -1893486389: {
        if(tag.equals("layout/activity_timer_0")) {
          return com.jalvavo.music.R.layout.activity_timer;
        }
        break;
      }
      case -1856736449: {
        if(tag.equals("layout/activity_sso_login_0")) {
          return com.jalvavo.music.R.layout.activity_sso_login;
        }
        break;
      }
      case -1811629778: {
        if(tag.equals("layout/video_view_recycle_head_0")) {
          return com.jalvavo.music.R.layout.video_view_recycle_head;
        }
        break;
      }
      case -1794305408: {
        if(tag.equals("layout/snack_rec_layout_0")) {
          return com.jalvavo.music.R.layout.snack_rec_layout;
        }
        break;
      }
      case -1759811338: {
        if(tag.equals("layout/playlist_video_content_item_0")) {
          return com.jalvavo.music.R.layout.playlist_video_content_item;
        }
        break;
      }
      case -1734333175: {
        if(tag.equals("layout/fragment_album_list_0")) {
          return com.jalvavo.music.R.layout.fragment_album_list;
        }
        break;
      }
      case -1670993378: {
        if(tag.equals("layout/fragment_letters_detail_0")) {
          return com.jalvavo.music.R.layout.fragment_letters_detail;
        }
        break;
      }
      case -1635170477: {
        if(tag.equals("layout/activity_letters_0")) {
          return com.jalvavo.music.R.layout.activity_letters;
        }
        break;
      }
      case -1632110870: {
        if(tag.equals("layout/activity_abs_slide_0")) {
          return com.jalvavo.music.R.layout.activity_abs_slide;
        }
        break;
      }
      // "layout/item_store_0" and "layout/item_store_2_0" are different strings with unrelated
      // hashes and separate cases. The "_2" belongs to the layout name and the "_0" is the tag
      // suffix, so one name being a prefix of the other causes no mix-up.
      case -1621042709: {
        if(tag.equals("layout/item_store_0")) {
          return com.jalvavo.music.R.layout.item_store;
        }
        break;
      }
      case -1606169761: {
        if(tag.equals("layout/item_friends_0")) {
          return com.jalvavo.music.R.layout.item_friends;
        }
        break;
      }
      case -1570127972: {
        if(tag.equals("layout/activity_country_0")) {
          return com.jalvavo.music.R.layout.activity_country;
        }
        break;
      }
      case -1569780635: {
        if(tag.equals("layout/playlist_favorite_content_item_0")) {
          return com.jalvavo.music.R.layout.playlist_favorite_content_item;
        }
        break;
      }
      case -1551754847: {
        if(tag.equals("layout/dialog_invite_bind_phone_0")) {
          return com.jalvavo.music.R.layout.dialog_invite_bind_phone;
        }
        break;
      }
      case -1527341177: {
        if(tag.equals("layout/item_search_pop_history_0")) {
          return com.jalvavo.music.R.layout.item_search_pop_history;
        }
        break;
      }
      case -1493697133: {
        if(tag.equals("layout/dialog_musicplay_edit_0")) {
          return com.jalvavo.music.R.layout.dialog_musicplay_edit;
        }
        break;
      }
      // view_player and layout_player share the word "player", but their tags have unrelated
      // hashes and sit far apart in this switch. To find a tag, search for its string; its
      // position in the list tells you nothing about the name.
      case -1454915449: {
        if(tag.equals("layout/view_player_0")) {
          return com.jalvavo.music.R.layout.view_player;
        }
        break;
      }
      case -1443386849: {
        if(tag.equals("layout/item_search_list_0")) {
          return com.jalvavo.music.R.layout.item_search_list;
        }
        break;
      }
      case -1384772821: {
        if(tag.equals("layout/dialog_timer_picker_0")) {
          return com.jalvavo.music.R.layout.dialog_timer_picker;
        }
        break;
      }
      case -1291425700: {
        if(tag.equals("layout/dialog_not_available_0")) {
          return com.jalvavo.music.R.layout.dialog_not_available;
        }
        break;
      }
      case -1288023235: {
        if(tag.equals("layout/item_task_0")) {
          return com.jalvavo.music.R.layout.item_task;
        }
        break;
      }
      case -1273698461: {
        if(tag.equals("layout/delete_dialog_layout_0")) {
          return com.jalvavo.music.R.layout.delete_dialog_layout;
        }
        break;
      }
      case -1220489104: {
        if(tag.equals("layout/item_search_type_layout_0")) {
          return com.jalvavo.music.R.layout.item_search_type_layout;
        }
        break;
      }
      case -1182897452: {
        if(tag.equals("layout/video_queue_title_view_0")) {
          return com.jalvavo.music.R.layout.video_queue_title_view;
        }
        break;
      }
      case -1147651549: {
        if(tag.equals("layout/dialog_add_video_list_0")) {
          return com.jalvavo.music.R.layout.dialog_add_video_list;
        }
        break;
      }
      case -1135625089: {
        if(tag.equals("layout/view_shuffle_item_0")) {
          return com.jalvavo.music.R.layout.view_shuffle_item;
        }
        break;
      }
      case -1116499591: {
        if(tag.equals("layout/layout_video_full_screen_0")) {
          return com.jalvavo.music.R.layout.layout_video_full_screen;
        }
        break;
      }
      // Tag for fragment_home. activity_home's tag hashes to a positive value elsewhere in the
      // list, so similar names are spread across the switch by hash, not grouped by meaning.
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return com.jalvavo.music.R.layout.fragment_home;
        }
        break;
      }
      case -1100730046: {
        if(tag.equals("layout/view_country_item_0")) {
          return com.jalvavo.music.R.layout.view_country_item;
        }
        break;
      }
      case -1091585310: {
        if(tag.equals("layout/layout_player_0")) {
          return com.jalvavo.music.R.layout.layout_player;
        }
        break;
      }
      case -1040934351: {
        if(tag.equals("layout/activity_friends_tab_0")) {
          return com.jalvavo.music.R.layout.activity_friends_tab;
        }
        break;
      }
      case -1020862844: {
        if(tag.equals("layout/activity_dialog_0")) {
          return com.jalvavo.music.R.layout.activity_dialog;
        }
        break;
      }
      case -1002011190: {
        if(tag.equals("layout/play_queue_empty_0")) {
          return com.jalvavo.music.R.layout.play_queue_empty;
        }
        break;
      }
      case -988240515: {
        if(tag.equals("layout/dialog_videoplay_edit_0")) {
          return com.jalvavo.music.R.layout.dialog_videoplay_edit;
        }
        break;
      }
      case -982285369: {
        if(tag.equals("layout/video_loading_layout_0")) {
          return com.jalvavo.music.R.layout.video_loading_layout;
        }
        break;
      }
      case -890911069: {
        if(tag.equals("layout/play_list_empty_0")) {
          return com.jalvavo.music.R.layout.play_list_empty;
        }
        break;
      }
      case -884383763: {
        if(tag.equals("layout/fragment_playlist_0")) {
          return com.jalvavo.music.R.layout.fragment_playlist;
        }
        break;
      }
      case -880994591: {
        if(tag.equals("layout/layout_music_play_queue_0")) {
          return com.jalvavo.music.R.layout.layout_music_play_queue;
        }
        break;
      }
      case -864616906: {
        if(tag.equals("layout/activity_player_test_0")) {
          return com.jalvavo.music.R.layout.activity_player_test;
        }
        break;
      }
      case -848577966: {
        if(tag.equals("layout/item_income_hislist_0")) {
          return com.jalvavo.music.R.layout.item_income_hislist;
        }
        break;
      }
      case -843927507: {
        if(tag.equals("layout/search_layout_0")) {
          return com.jalvavo.music.R.layout.search_layout;
        }
        break;
      }
      case -793013425: {
        if(tag.equals("layout/activity_slidingup_0")) {
          return com.jalvavo.music.R.layout.activity_slidingup;
        }
        break;
      }
      // Worked number: the seven home_style_detail_itemN_0 tags differ only in the digit, which
      // sits two characters before the end. In String.hashCode's base-31 sum that position is
      // weighted by 31 squared, which is 961. So stepping the digit from 1 to 2 adds 961:
      // -711756086 + 961 = -711755125, the next label. The same step repeats through item7, ending
      // at -711750320.
      case -711756086: {
        if(tag.equals("layout/home_style_detail_item1_0")) {
          return com.jalvavo.music.R.layout.home_style_detail_item1;
        }
        break;
      }
      case -711755125: {
        if(tag.equals("layout/home_style_detail_item2_0")) {
          return com.jalvavo.music.R.layout.home_style_detail_item2;
        }
        break;
      }
      case -711754164: {
        if(tag.equals("layout/home_style_detail_item3_0")) {
          return com.jalvavo.music.R.layout.home_style_detail_item3;
        }
        break;
      }
      case -711753203: {
        if(tag.equals("layout/home_style_detail_item4_0")) {
          return com.jalvavo.music.R.layout.home_style_detail_item4;
        }
        break;
      }
      case -711752242: {
        if(tag.equals("layout/home_style_detail_item5_0")) {
          return com.jalvavo.music.R.layout.home_style_detail_item5;
        }
        break;
      }
      case -711751281: {
        if(tag.equals("layout/home_style_detail_item6_0")) {
          return com.jalvavo.music.R.layout.home_style_detail_item6;
        }
        break;
      }
      case -711750320: {
        if(tag.equals("layout/home_style_detail_item7_0")) {
          return com.jalvavo.music.R.layout.home_style_detail_item7;
        }
        break;
      }
      case -679761096: {
        if(tag.equals("layout/item_album_songs_0")) {
          return com.jalvavo.music.R.layout.item_album_songs;
        }
        break;
      }
      case -593005723: {
        if(tag.equals("layout/activity_video_view_0")) {
          return com.jalvavo.music.R.layout.activity_video_view;
        }
        break;
      }
      case -588351020: {
        if(tag.equals("layout/activity_language_0")) {
          return com.jalvavo.music.R.layout.activity_language;
        }
        break;
      }
      case -583352130: {
        if(tag.equals("layout/fragment_home_firstitem_0")) {
          return com.jalvavo.music.R.layout.fragment_home_firstitem;
        }
        break;
      }
      case -574391439: {
        if(tag.equals("layout/artist_home_item_0")) {
          return com.jalvavo.music.R.layout.artist_home_item;
        }
        break;
      }
      case -468489141: {
        if(tag.equals("layout/layout_video_play_queue_0")) {
          return com.jalvavo.music.R.layout.layout_video_play_queue;
        }
        break;
      }
      case -414804615: {
        if(tag.equals("layout/folder_list_item_0")) {
          return com.jalvavo.music.R.layout.folder_list_item;
        }
        break;
      }
      // Completes the worked example from getDataBinder: this tag returns
      // R.layout.activity_abs_content, the id whose case there calls
      // ActivityAbsContentBinding.bind.
      case -406386254: {
        if(tag.equals("layout/activity_abs_content_0")) {
          return com.jalvavo.music.R.layout.activity_abs_content;
        }
        break;
      }
      case -404505893: {
        if(tag.equals("layout/activity_warm_up_0")) {
          return com.jalvavo.music.R.layout.activity_warm_up;
        }
        break;
      }
      case -378167878: {
        if(tag.equals("layout/fragment_invite_friends_0")) {
          return com.jalvavo.music.R.layout.fragment_invite_friends;
        }
        break;
      }
      case -308883734: {
        if(tag.equals("layout/fragment_album_songs_list_0")) {
          return com.jalvavo.music.R.layout.fragment_album_songs_list;
        }
        break;
      }
      case -306417894: {
        if(tag.equals("layout/view_songs_item_0")) {
          return com.jalvavo.music.R.layout.view_songs_item;
        }
        break;
      }
      case -300334796: {
        if(tag.equals("layout/dialog_play_edit_0")) {
          return com.jalvavo.music.R.layout.dialog_play_edit;
        }
        break;
      }
      case -275582595: {
        if(tag.equals("layout/fragment_video_list_0")) {
          return com.jalvavo.music.R.layout.fragment_video_list;
        }
        break;
      }
      case -251554034: {
        if(tag.equals("layout/search_divider_line_layout_0")) {
          return com.jalvavo.music.R.layout.search_divider_line_layout;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.jalvavo.music.R.layout.activity_login;
        }
        break;
      }
      case -211916813: {
        if(tag.equals("layout/view_timer_item_0")) {
          return com.jalvavo.music.R.layout.view_timer_item;
        }
        break;
      }
      case -211628975: {
        if(tag.equals("layout/play_queue_title_view_0")) {
          return com.jalvavo.music.R.layout.play_queue_title_view;
        }
        break;
      }
      case -211485526: {
        if(tag.equals("layout/item_user_banner_0")) {
          return com.jalvavo.music.R.layout.item_user_banner;
        }
        break;
      }
      case -182240534: {
        if(tag.equals("layout/item_video_foot_0")) {
          return com.jalvavo.music.R.layout.item_video_foot;
        }
        break;
      }
      case -177725242: {
        if(tag.equals("layout/dialog_exchange_0")) {
          return com.jalvavo.music.R.layout.dialog_exchange;
        }
        break;
      }
      case -150357942: {
        if(tag.equals("layout/fragment_home_topic_item_0")) {
          return com.jalvavo.music.R.layout.fragment_home_topic_item;
        }
        break;
      }
      case -123263501: {
        if(tag.equals("layout/playlist_title_item_0")) {
          return com.jalvavo.music.R.layout.playlist_title_item;
        }
        break;
      }
      case -121799086: {
        if(tag.equals("layout/layout_sliding_up_panel_0")) {
          return com.jalvavo.music.R.layout.layout_sliding_up_panel;
        }
        break;
      }
      case -116137450: {
        if(tag.equals("layout/dialog_test_edit_0")) {
          return com.jalvavo.music.R.layout.dialog_test_edit;
        }
        break;
      }
      // The tag for fragment_mv_category shares this tag's leading characters, but equals compares
      // the full length. So "layout/fragment_mv_category_0" can never pass this test, whatever its
      // hash.
      case -94258503: {
        if(tag.equals("layout/fragment_mv_category_item_0")) {
          return com.jalvavo.music.R.layout.fragment_mv_category_item;
        }
        break;
      }
      case -61679276: {
        if(tag.equals("layout/fragment_letters_0")) {
          return com.jalvavo.music.R.layout.fragment_letters;
        }
        break;
      }
      case -37094936: {
        if(tag.equals("layout/common_dialog_0")) {
          return com.jalvavo.music.R.layout.common_dialog;
        }
        break;
      }
      case -15887590: {
        if(tag.equals("layout/item_video_list_0")) {
          return com.jalvavo.music.R.layout.item_video_list;
        }
        break;
      }
      // Labels cross from negative to positive here. String.hashCode wraps silently on int
      // overflow, so a label's sign carries no meaning about its tag.
      case 36068765: {
        if(tag.equals("layout/fragment_artist_list_0")) {
          return com.jalvavo.music.R.layout.fragment_artist_list;
        }
        break;
      }
      case 45881235: {
        if(tag.equals("layout/item_login_task_0")) {
          return com.jalvavo.music.R.layout.item_login_task;
        }
        break;
      }
      case 124377810: {
        if(tag.equals("layout/artist_list_item_0")) {
          return com.jalvavo.music.R.layout.artist_list_item;
        }
        break;
      }
      case 176005246: {
        if(tag.equals("layout/view_center_wallet_frameanim_0")) {
          return com.jalvavo.music.R.layout.view_center_wallet_frameanim;
        }
        break;
      }
      case 223252471: {
        if(tag.equals("layout/item_history_title_0")) {
          return com.jalvavo.music.R.layout.item_history_title;
        }
        break;
      }
      case 231198822: {
        if(tag.equals("layout/playlist_favorite_title_item_0")) {
          return com.jalvavo.music.R.layout.playlist_favorite_title_item;
        }
        break;
      }
      case 239617494: {
        if(tag.equals("layout/dialog_playlist_edit_0")) {
          return com.jalvavo.music.R.layout.dialog_playlist_edit;
        }
        break;
      }
      case 248084340: {
        if(tag.equals("layout/dialog_user_pay_email_0")) {
          return com.jalvavo.music.R.layout.dialog_user_pay_email;
        }
        break;
      }
      case 277847809: {
        if(tag.equals("layout/window_interval_gold_0")) {
          return com.jalvavo.music.R.layout.window_interval_gold;
        }
        break;
      }
      case 293647131: {
        if(tag.equals("layout/activity_home_0")) {
          return com.jalvavo.music.R.layout.activity_home;
        }
        break;
      }
      case 299895083: {
        if(tag.equals("layout/dialog_stars_layout_0")) {
          return com.jalvavo.music.R.layout.dialog_stars_layout;
        }
        break;
      }
      case 302072230: {
        if(tag.equals("layout/item_search_more_type_layout_0")) {
          return com.jalvavo.music.R.layout.item_search_more_type_layout;
        }
        break;
      }
      case 303273174: {
        if(tag.equals("layout/activity_city_phone_0")) {
          return com.jalvavo.music.R.layout.activity_city_phone;
        }
        break;
      }
      case 328284041: {
        if(tag.equals("layout/layout_dynamic_dialog_0")) {
          return com.jalvavo.music.R.layout.layout_dynamic_dialog;
        }
        break;
      }
      case 404551992: {
        if(tag.equals("layout/activity_select_0")) {
          return com.jalvavo.music.R.layout.activity_select;
        }
        break;
      }
      case 407871591: {
        if(tag.equals("layout/activity_lock_0")) {
          return com.jalvavo.music.R.layout.activity_lock;
        }
        break;
      }
      case 455494204: {
        if(tag.equals("layout/dialog_task_bigimg_0")) {
          return com.jalvavo.music.R.layout.dialog_task_bigimg;
        }
        break;
      }
      case 602323319: {
        if(tag.equals("layout/viewpage_home_banner_0")) {
          return com.jalvavo.music.R.layout.viewpage_home_banner;
        }
        break;
      }
      case 653751899: {
        if(tag.equals("layout/fragment_mv_category_0")) {
          return com.jalvavo.music.R.layout.fragment_mv_category;
        }
        break;
      }
      case 655109544: {
        if(tag.equals("layout/activity_bind_phone_0")) {
          return com.jalvavo.music.R.layout.activity_bind_phone;
        }
        break;
      }
      case 740541301: {
        if(tag.equals("layout/fragment_genre_list_0")) {
          return com.jalvavo.music.R.layout.fragment_genre_list;
        }
        break;
      }
      case 770519980: {
        if(tag.equals("layout/fragment_library_playlist_favorite_0")) {
          return com.jalvavo.music.R.layout.fragment_library_playlist_favorite;
        }
        break;
      }
      case 800339731: {
        if(tag.equals("layout/item_footer_view_0")) {
          return com.jalvavo.music.R.layout.item_footer_view;
        }
        break;
      }
      case 846456023: {
        if(tag.equals("layout/item_letters_0")) {
          return com.jalvavo.music.R.layout.item_letters;
        }
        break;
      }
      case 937536389: {
        if(tag.equals("layout/fragment_songs_0")) {
          return com.jalvavo.music.R.layout.fragment_songs;
        }
        break;
      }
      case 943629844: {
        if(tag.equals("layout/activity_awards_store_0")) {
          return com.jalvavo.music.R.layout.activity_awards_store;
        }
        break;
      }
      // dialog_add2playlist and dialog_add2playlist_content_item have separate tags, labels and
      // ids. The longer tag does not begin with the shorter one's full text, because the shorter
      // one ends in "_0", so equals keeps them apart.
      case 956378662: {
        if(tag.equals("layout/dialog_add2playlist_0")) {
          return com.jalvavo.music.R.layout.dialog_add2playlist;
        }
        break;
      }
      case 969949288: {
        if(tag.equals("layout/activity_welcome_0")) {
          return com.jalvavo.music.R.layout.activity_welcome;
        }
        break;
      }
      case 995302890: {
        if(tag.equals("layout/item_soundcloud_playlist_list_0")) {
          return com.jalvavo.music.R.layout.item_soundcloud_playlist_list;
        }
        break;
      }
      case 1091375204: {
        if(tag.equals("layout/genre_list_item_0")) {
          return com.jalvavo.music.R.layout.genre_list_item;
        }
        break;
      }
      case 1114132483: {
        if(tag.equals("layout/item_user_task_0")) {
          return com.jalvavo.music.R.layout.item_user_task;
        }
        break;
      }
      case 1117800958: {
        if(tag.equals("layout/fragment_settings_0")) {
          return com.jalvavo.music.R.layout.fragment_settings;
        }
        break;
      }
      case 1132512841: {
        if(tag.equals("layout/fragment_topic_list_0")) {
          return com.jalvavo.music.R.layout.fragment_topic_list;
        }
        break;
      }
      case 1144732185: {
        if(tag.equals("layout/item_user_top_0")) {
          return com.jalvavo.music.R.layout.item_user_top;
        }
        break;
      }
      case 1155902533: {
        if(tag.equals("layout/fragement_splash_page_0")) {
          return com.jalvavo.music.R.layout.fragement_splash_page;
        }
        break;
      }
      case 1158172459: {
        if(tag.equals("layout/item_city_phone_title_0")) {
          return com.jalvavo.music.R.layout.item_city_phone_title;
        }
        break;
      }
      case 1163083348: {
        if(tag.equals("layout/dialog_add2playlist_content_item_0")) {
          return com.jalvavo.music.R.layout.dialog_add2playlist_content_item;
        }
        break;
      }
      case 1166268626: {
        if(tag.equals("layout/item_city_phone_0")) {
          return com.jalvavo.music.R.layout.item_city_phone;
        }
        break;
      }
      case 1180750672: {
        if(tag.equals("layout/layout_home_page_0")) {
          return com.jalvavo.music.R.layout.layout_home_page;
        }
        break;
      }
      case 1242698592: {
        if(tag.equals("layout/dialog_task_normal_0")) {
          return com.jalvavo.music.R.layout.dialog_task_normal;
        }
        break;
      }
      // Here "_2" is part of the layout name item_store_2 and "_0" is the tag suffix. A tag built
      // without the layout's own digits, such as "layout/item_store_0", reaches the other
      // item_store case instead.
      case 1251090014: {
        if(tag.equals("layout/item_store_2_0")) {
          return com.jalvavo.music.R.layout.item_store_2;
        }
        break;
      }
      // These two labels, 1254303422 and 1254409740, are close but distinct. If a new tag ever
      // hashed to an existing label, Java would reject a second case with that label, so its
      // equals test would have to go inside the existing case, ahead of that case's break.
      case 1254303422: {
        if(tag.equals("layout/item_search_trend_0")) {
          return com.jalvavo.music.R.layout.item_search_trend;
        }
        break;
      }
      case 1254409740: {
        if(tag.equals("layout/playlist_music_content_item_0")) {
          return com.jalvavo.music.R.layout.playlist_music_content_item;
        }
        break;
      }
      // "layout/home_style_detail_item_0" is one character shorter than the numbered tags, so its
      // hash bears no simple relation to theirs. It has its own case, far from the run of item1 to
      // item7.
      case 1362514825: {
        if(tag.equals("layout/home_style_detail_item_0")) {
          return com.jalvavo.music.R.layout.home_style_detail_item;
        }
        break;
      }
      case 1367574740: {
        if(tag.equals("layout/item_soundcloud_search_list_0")) {
          return com.jalvavo.music.R.layout.item_soundcloud_search_list;
        }
        break;
      }
      case 1389310642: {
        if(tag.equals("layout/playlist_content_item_0")) {
          return com.jalvavo.music.R.layout.playlist_content_item;
        }
        break;
      }
      case 1460435399: {
        if(tag.equals("layout/fragment_income_details_0")) {
          return com.jalvavo.music.R.layout.fragment_income_details;
        }
        break;
      }
      case 1460697517: {
        if(tag.equals("layout/fragment_home_genres_topic_item_0")) {
          return com.jalvavo.music.R.layout.fragment_home_genres_topic_item;
        }
        break;
      }
      case 1471786093: {
        if(tag.equals("layout/fragment_library_playlist_video_0")) {
          return com.jalvavo.music.R.layout.fragment_library_playlist_video;
        }
        break;
      }
      case 1506128909: {
        if(tag.equals("layout/home_style_item_0")) {
          return com.jalvavo.music.R.layout.home_style_item;
        }
        break;
      }
      case 1514840232: {
        if(tag.equals("layout/item_wakeup_list_0")) {
          return com.jalvavo.music.R.layout.item_wakeup_list;
        }
        break;
      }
      case 1525635672: {
        if(tag.equals("layout/item_history_content_0")) {
          return com.jalvavo.music.R.layout.item_history_content;
        }
        break;
      }
      case 1539164109: {
        if(tag.equals("layout/playlist_music_title_item_0")) {
          return com.jalvavo.music.R.layout.playlist_music_title_item;
        }
        break;
      }
      case 1557053686: {
        if(tag.equals("layout/view_language_item_0")) {
          return com.jalvavo.music.R.layout.view_language_item;
        }
        break;
      }
      case 1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
          return com.jalvavo.music.R.layout.activity_splash;
        }
        break;
      }
      case 1741239901: {
        if(tag.equals("layout/song_edit_popupwindow_0")) {
          return com.jalvavo.music.R.layout.song_edit_popupwindow;
        }
        break;
      }
      case 1761772690: {
        if(tag.equals("layout/fragment_home_airtst_topic_item_0")) {
          return com.jalvavo.music.R.layout.fragment_home_airtst_topic_item;
        }
        break;
      }
      case 1789210923: {
        if(tag.equals("layout/view_navigate_bar_0")) {
          return com.jalvavo.music.R.layout.view_navigate_bar;
        }
        break;
      }
      case 1791718262: {
        if(tag.equals("layout/item_album_song_title_0")) {
          return com.jalvavo.music.R.layout.item_album_song_title;
        }
        break;
      }
      case 1802994512: {
        if(tag.equals("layout/album_list_item_0")) {
          return com.jalvavo.music.R.layout.album_list_item;
        }
        break;
      }
      case 1807610608: {
        if(tag.equals("layout/view_select_all_item_0")) {
          return com.jalvavo.music.R.layout.view_select_all_item;
        }
        break;
      }
      case 1820801187: {
        if(tag.equals("layout/fragment_friends_list_0")) {
          return com.jalvavo.music.R.layout.fragment_friends_list;
        }
        break;
      }
      case 1823252839: {
        if(tag.equals("layout/video_queue_empty_0")) {
          return com.jalvavo.music.R.layout.video_queue_empty;
        }
        break;
      }
      case 1885681695: {
        if(tag.equals("layout/item_video_ad_0")) {
          return com.jalvavo.music.R.layout.item_video_ad;
        }
        break;
      }
      case 1899457186: {
        if(tag.equals("layout/layout_dyvideo_dialog_0")) {
          return com.jalvavo.music.R.layout.layout_dyvideo_dialog;
        }
        break;
      }
      case 1924230949: {
        if(tag.equals("layout/fragment_new_user_0")) {
          return com.jalvavo.music.R.layout.fragment_new_user;
        }
        break;
      }
      case 1951669559: {
        if(tag.equals("layout/playlist_video_title_item_0")) {
          return com.jalvavo.music.R.layout.playlist_video_title_item;
        }
        break;
      }
      case 1965771324: {
        if(tag.equals("layout/item_amazon_0")) {
          return com.jalvavo.music.R.layout.item_amazon;
        }
        break;
      }
      case 1984160470: {
        if(tag.equals("layout/play_list_favorite_empty_0")) {
          return com.jalvavo.music.R.layout.play_list_favorite_empty;
        }
        break;
      }
      case 2034240110: {
        if(tag.equals("layout/sliding_invite_tab_item_0")) {
          return com.jalvavo.music.R.layout.sliding_invite_tab_item;
        }
        break;
      }
      case 2051700233: {
        if(tag.equals("layout/fragment_folder_0")) {
          return com.jalvavo.music.R.layout.fragment_folder;
        }
        break;
      }
      case 2054229669: {
        if(tag.equals("layout/fragment_wakeup_list_0")) {
          return com.jalvavo.music.R.layout.fragment_wakeup_list;
        }
        break;
      }
      case 2100999606: {
        if(tag.equals("layout/view_coin_frameanim_0")) {
          return com.jalvavo.music.R.layout.view_coin_frameanim;
        }
        break;
      }
      // Highest label. The labels run in ascending numeric order, but switch matching does not
      // depend on order, so a new case can go anywhere as long as its label is not already used.
      case 2113272105: {
        if(tag.equals("layout/fragment_letters_web_0")) {
          return com.jalvavo.music.R.layout.fragment_letters_web;
        }
        break;
      }
    }
    // Covers a hash that no case lists, and a listed hash whose equals test failed. A null tag
    // already returned 0 earlier.
    return 0;
  }

  /**
   * Looks up a property name by array position, for example 0 gives "_all", 1 gives
   * "AlbumItemClick" and 68 gives "view". The result is null outside the table.
   */
  String convertBrIdToString(int localId) {
    // Both bounds are checked. With 69 entries, any id below 0 or at 69 or above returns null
    // instead of throwing ArrayIndexOutOfBoundsException.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      // The first read of sKeys triggers the JVM's initialisation of InnerBrLookup, which builds
      // the array. Later calls just index into it.
      return InnerBrLookup.sKeys[localId];
    }
    // Gives out-of-range ids the same null that the lookup methods use for "no match", so callers
    // need a null check rather than a try block.
    return null;
  }

  /**
   * A nested static class acts as a lazy holder. The JVM initialises it, and so builds the name
   * array, only when sKeys is first accessed, so code that never converts an id never creates the
   * table.
   */
  private static class InnerBrLookup {
    /**
     * The position of each name is its meaning: the entry at index i is the name for id i.
     * Inserting or removing an entry shifts every later name onto a different id, so a new name
     * must go at the index its id points to. The entries are Strings, which are immutable, so
     * returning one exposes no state that a caller could change.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"AlbumItemClick"
      ,"EditClick"
      ,"ViewA"
      ,"accumulativePoints"
      ,"adapter"
      ,"age"
      ,"albumData"
      ,"albumInfo"
      ,"albumList"
      ,"artistData"
      ,"artistModel"
      ,"avatarUrl"
      ,"bindEmail"
      ,"bindPhone"
      ,"checkInState"
      ,"code"
      ,"country"
      ,"currentDuration"
      ,"dbMusicList"
      ,"deleteClick"
      ,"duration"
      ,"email"
      ,"fragment"
      ,"genreData"
      ,"genreList"
      ,"hiID"
      ,"homeFragmentMode"
      ,"id"
      ,"imp"
      ,"isShow"
      ,"itemClick"
      ,"itemModel"
      ,"itemSongClick"
      ,"lastReportActive"
      ,"lastUpdateTime"
      ,"login"
      ,"model"
      ,"music"
      ,"musicItem"
      ,"musicList"
      ,"mvCategoryMode"
      ,"nickName"
      ,"num"
      ,"percentage"
      ,"phone"
      ,"playerController"
      ,"playing"
      ,"points"
      ,"profession"
      ,"score"
      ,"searchModel"
      ,"searchResult"
      ,"searchSongResultList"
      ,"sex"
      ,"songEdit"
      ,"soundList"
      ,"str"
      ,"string"
      ,"token"
      ,"topicItem"
      ,"typeString"
      ,"userBean"
      ,"userModel"
      ,"util"
      ,"videoFootData"
      ,"videoListData"
      ,"videoListModel"
      ,"view"
    };
  }
}
