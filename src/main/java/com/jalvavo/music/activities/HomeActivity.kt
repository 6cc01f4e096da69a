/*
 * Builds the main screen from three bindings inflated into its containers: the player slide, the
 * red pager panel and the navigate bar. Each tab has a root fragment, kept in mTabs and found
 * again by tag after recreation. Every tab change goes through showTab, whether it comes from the
 * bar, the intent extras or bus events. showTab clears started screens, then shows or creates the
 * tab's root, and start() puts screens over whichever tab is current. Player visibility flows from
 * SlideModel's observable to the panel and out again as a sticky event.
 */
package com.jalvavo.music.activities

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.Observable
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.FragmentManager
import android.view.View

import com.jalvavo.music.R
import com.jalvavo.music.activities.base.BaseActivity
import com.jalvavo.music.adapters.SlideModel
import com.jalvavo.music.databinding.ActivityAbsSlideBinding
import com.jalvavo.music.databinding.ActivityHomeBinding
import com.jalvavo.music.databinding.LayoutSlidingUpPanelBinding
import com.jalvavo.music.databinding.ViewNavigateBarBinding
import com.jalvavo.music.event.AlbumItemClickEvent
import com.jalvavo.music.event.ArtistItemClickEvent
import com.jalvavo.music.event.GenreItemClickEvent
import com.jalvavo.music.event.HomeNavigatorClick
import com.jalvavo.music.event.LibraryFolderClickEvent
import com.jalvavo.music.event.ListenMusicTaskClickEvent
import com.jalvavo.music.event.PlayListClickEvent
import com.jalvavo.music.event.PlayerLayoutInfoEvent
import com.jalvavo.music.event.RedPagerVisibleOnHomeEvent
import com.jalvavo.music.event.SearchLayoutClickEvent
import com.jalvavo.music.event.ShareMusicTaskClickEvent
import com.jalvavo.music.event.TopClickEvent
import com.jalvavo.music.event.WarmUpEvent
import com.jalvavo.music.fcm.FcmNotificationUtil
import com.jalvavo.music.fragments.AlbumSongsListFragment
import com.jalvavo.music.fragments.FolderSongsFragment
import com.jalvavo.music.fragments.InviteTabFragment
import com.jalvavo.music.fragments.LibraryFragment
import com.jalvavo.music.fragments.NewUserFragment
import com.jalvavo.music.fragments.SearchFragment
import com.jalvavo.music.fragments.base.SupportFragment
import com.jalvavo.music.fragments.home.HomePagerFragment
import com.jalvavo.music.fragments.letters.RoutingUtils
import com.jalvavo.music.fragments.library.PlayListFavoriteFragment
import com.jalvavo.music.fragments.library.PlayListMusicFragment
import com.jalvavo.music.fragments.library.PlayListVideoFragment
import com.jalvavo.music.fragments.setting.SettingsFragment
import com.jalvavo.music.module.dynamic.DynamicHandler
import com.jalvavo.music.module.dynamic.GoogleInvitation
import com.jalvavo.music.module.share.ShareUtils
import com.jalvavo.music.player.MusicPlayerController
import com.jalvavo.music.viewmodels.InviteFriendsViewModel
import com.jalvavo.music.viewmodels.NavigateBarViewModel
import com.jalvavo.music.viewmodels.SlidingUpViewModel
import com.jalvavo.music.views.player.PlayerControllerLayout

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import music.commonlibrary.datasource.MusicDataObtain
import music.commonlibrary.datasource.bean.DbPlaylist
import music.commonlibrary.utils.eventbus.MessageEvent
import music.commonlibrary.utils.eventbus.MessageEventCode
import music.commonui.view.slidinguppanel.SlidingUpPanelLayout

/**
 * The main screen: the home pages, the library and the wallet as tabs of the navigate bar, the
 * screens started over them, and the player in the sliding panel below. It also opens what the
 * library, the tasks and the notifications ask for through the event bus and the intent extras.
 */
class HomeActivity : BaseActivity(), NavigateBarViewModel.NavigateBarChangeListener {

    companion object {
        /**
         * Holds a playlist id; handleIntent checks for its presence rather than its value.
         */
        private const val KEY_PLAYLIST_ID = "open_playlist_id"

        /**
         * Opens the home screen on the playlist of the recently added songs.
         */
        fun gotoLastAddPlaylist(context: Context): Intent {
            // Returns the intent without starting it, so the caller decides how it is launched or
            // wrapped.
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(KEY_PLAYLIST_ID, MusicDataObtain.PL_ID_LAST_ADDED)
            return intent
        }
    }

    /**
     * All of these are set in onCreate before anything reads them, and onDestroy releases them.
     */
    private lateinit var mSlideBinding: ActivityAbsSlideBinding
    private lateinit var mSlideModel: SlideModel
    private lateinit var mPlayerLayout: PlayerControllerLayout
    private lateinit var mRedPagerBinding: LayoutSlidingUpPanelBinding
    private lateinit var mSlidingUpModel: SlidingUpViewModel
    private lateinit var mNavigateModel: NavigateBarViewModel
    /**
     * Created while the activity is built on the main thread, so it posts there;
     * SlidingUpViewModel gets it in setBind.
     */
    private val mHandler = Handler()

    /** The tab roots, created when first shown, by NavigateBarViewModel tab index. */
    private val mTabs = arrayOfNulls<SupportFragment>(4)
    /**
     * Changed only at the end of showTab, so start() targets the last tab shown; search never
     * becomes current.
     */
    private var mCurrentTab = NavigateBarViewModel.HOME_TAB

    private val mPlayerVisibleCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Reads the observable's current value, so only the newest state counts when changes
            // come quickly.
            showPlayer(mSlideModel.bPlayerVisible.get())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityHomeBinding>(this, R.layout.activity_home)

        mSlideBinding = ActivityAbsSlideBinding.inflate(layoutInflater, binding.homeSlide, true)
        mSlideModel = SlideModel(mSlideBinding, this)
        mSlideBinding.model = mSlideModel
        mPlayerLayout = PlayerControllerLayout(this, mSlideBinding.slidingLayout)
        mSlideBinding.playerContainer.addView(mPlayerLayout)
        // Forwards the panel offset, 0 collapsed to 1 expanded, the same scale onPlayerMessage
        // sets, so the player layout can follow the drag.
        mSlideBinding.slidingLayout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                mPlayerLayout.monitorParentScrollChange(slideOffset)
            }
        })
        // The callback fires only on later changes, so the starting value is applied by hand
        // before it is added.
        showPlayer(mSlideModel.bPlayerVisible.get())
        mSlideModel.bPlayerVisible.addOnPropertyChangedCallback(mPlayerVisibleCallback)

        mRedPagerBinding = LayoutSlidingUpPanelBinding.inflate(layoutInflater, binding.homeRedPager, true)
        mSlidingUpModel = SlidingUpViewModel(this)
        mSlidingUpModel.setBind(mRedPagerBinding, mHandler)

        val navigateBinding = ViewNavigateBarBinding.inflate(layoutInflater, binding.homeNavigate, true)
        mNavigateModel = NavigateBarViewModel(this)
        navigateBinding.model = mNavigateModel
        // Button clicks go through the model, which reports the chosen tab back through
        // onTabChaged, the listener set here.
        mNavigateModel.setNavigateBarChangeListener(this)
        navigateBinding.online.setOnClickListener { mNavigateModel.onHomeTabClick() }
        navigateBinding.search.setOnClickListener { mNavigateModel.onSearchTabClick() }
        navigateBinding.library.setOnClickListener { mNavigateModel.onLibraryTabClick() }
        navigateBinding.user.setOnClickListener { mNavigateModel.onFiveTabClick() }

        // After recreation the fragment manager has restored the roots under "tab0" to "tab3".
        // Finding them again lets showTab hide or reuse them instead of adding a second copy. On a
        // first start every slot stays null.
        for (i in mTabs.indices) mTabs[i] = supportFragmentManager.findFragmentByTag("tab$i") as? SupportFragment
        // The home tab is shown on every create; handleIntent may switch tabs right after.
        showTab(NavigateBarViewModel.HOME_TAB)
        EventBus.getDefault().register(this)
        // Runs once the tab roots exist, because handleIntent can start screens over the current
        // tab.
        handleIntent(intent)
        GoogleInvitation.getDynamicLink(this, DynamicHandler(this, null))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so getIntent returns the newest one from now on.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * A login (key_login_user 1005) and the wallet push come back to the wallet tab; the invite
     * pushes 1 to 3 open the friends screen on its first to third tab.
     */
    private fun handleIntent(intent: Intent) {
        // This check and the redirection below are independent, so one intent can trigger both.
        if (intent.getIntExtra("key_login_user", 0) == 1005) {
            selectTab(NavigateBarViewModel.USER_TAB)
        }
        // A missing extra is null and matches no branch. The number in each invite constant picks
        // the tab: INVITE_FRIEND_2 opens tab index 1.
        when (intent.getStringExtra("Redirection_Tab")) {
            FcmNotificationUtil.TAB_REDIRECTION_WALLET -> selectTab(NavigateBarViewModel.USER_TAB)
            FcmNotificationUtil.TAB_REDIRECTION_INVITE_FRIEND_1 -> RoutingUtils.startFriendsTabActivityByType(this, 0, 0)
            FcmNotificationUtil.TAB_REDIRECTION_INVITE_FRIEND_2 -> RoutingUtils.startFriendsTabActivityByType(this, 0, 1)
            FcmNotificationUtil.TAB_REDIRECTION_INVITE_FRIEND_3 -> RoutingUtils.startFriendsTabActivityByType(this, 0, 2)
        }
        // Checked with hasExtra so an ordinary intent never opens a playlist with the default id
        // 0. The playlist opens over whatever tab the lines above left current.
        if (intent.hasExtra(KEY_PLAYLIST_ID)) {
            start(PlayListMusicFragment.newInstance(intent.getIntExtra(KEY_PLAYLIST_ID, 0), DbPlaylist.DESC_MUSIC))
        }
    }

    override fun onTabChaged(checkId: Int, prePostion: Int) {
        showTab(checkId)
    }

    /** Shows a tab as if its button was clicked, keeping the navigate bar's state in step. */
    private fun selectTab(tab: Int) {
        // Resets the bar first so its highlight matches the tab shown when the change does not
        // come from a click.
        mNavigateModel.resetState(tab)
        showTab(tab)
    }

    /**
     * Screens started over the tabs close first. Search is started over the current tab; the other
     * tabs are shown in place of it.
     */
    private fun showTab(tab: Int) {
        // Pops every back stack entry at once and right now, so the tab transaction below works on
        // a bare set of roots.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Search is started over the current tab and leaves mCurrentTab alone. Tapping search
        // while on the library starts SearchFragment over LibraryFragment, and the current tab
        // stays the library.
        if (tab == NavigateBarViewModel.SEARCH_TAB) {
            start(SearchFragment.newInstance())
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Compares by identity and hides each created root except the target, which may still be
        // null here.
        mTabs.forEach { if (it != null && it !== mTabs[tab]) transaction.hide(it) }
        val fragment = mTabs[tab]
        if (fragment == null) {
            // Any index other than library or user gets a HomePagerFragment, the home tab
            // included.
            val created = when (tab) {
                NavigateBarViewModel.LIBRARY_TAB -> LibraryFragment.newInstance()
                NavigateBarViewModel.USER_TAB -> NewUserFragment.newInstance()
                else -> HomePagerFragment.newInstance()
            }
            mTabs[tab] = created
            // The tag matches the lookup in onCreate, which is how a recreated activity finds this
            // root again.
            transaction.add(R.id.page_container, created, "tab$tab")
        } else {
            transaction.show(fragment)
        }
        // commitNow attaches the root before returning, so a start() that follows at once, as in
        // handleIntent, has a live fragment to act on.
        transaction.commitNow()
        mCurrentTab = tab
    }

    /** Starts a screen over the current tab. */
    private fun start(fragment: SupportFragment) {
        // The safe call makes this a no-op while the current tab has no root. After onCreate has
        // run showTab, the home tab, and any tab shown later, has one.
        mTabs[mCurrentTab]?.start(fragment)
    }

    /** The panel hides while the play list is empty; the home page keeps its snack above it. */
    private fun showPlayer(visible: Boolean) {
        mSlideBinding.playerContainer.visibility = if (visible) View.VISIBLE else View.GONE
        // Sticky, so pages that subscribe later still receive the last visibility.
        EventBus.getDefault().postSticky(PlayerLayoutInfoEvent(visible))
    }

    /**
     * The type constant tells AlbumSongsListFragment whether the id names an album, an artist or a
     * genre.
     */
    private fun startSongList(type: String, id: Int) {
        val fragment = AlbumSongsListFragment()
        val args = Bundle()
        args.putString(AlbumSongsListFragment.TYPE, type)
        args.putInt(AlbumSongsListFragment.ALBUM_ID, id)
        fragment.arguments = args
        start(fragment)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onAlbumClick(event: AlbumItemClickEvent) {
        startSongList(AlbumSongsListFragment.TYPE_ALBUM, event.album.id)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onArtistClick(event: ArtistItemClickEvent) {
        startSongList(AlbumSongsListFragment.TYPE_ARTIST, event.artist.id)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onGenreClick(event: GenreItemClickEvent) {
        startSongList(AlbumSongsListFragment.TYPE_GENRE, event.genre.id)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onFolderClick(event: LibraryFolderClickEvent) {
        start(FolderSongsFragment.newInstance(event.musicList))
    }

    /** Favourite videos, video lists and music lists each have their own page. */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onPlayListClick(event: PlayListClickEvent) {
        // The favourite-video id is tested before isVideo, so that list gets the favourites page
        // even if it is marked as video.
        val playlist = event.playListBean.mData
        start(when {
            playlist.id == MusicDataObtain.PL_ID_VIDEO_FAVOURITE -> PlayListFavoriteFragment.newInstance(playlist.id)
            playlist.isVideo -> PlayListVideoFragment.newInstance(playlist.id)
            else -> PlayListMusicFragment.newInstance(playlist.id, DbPlaylist.DESC_MUSIC)
        })
    }

    /**
     * The player's codes: the mini player expands the panel, its close button collapses it, its
     * share button shares the playing song, and stopping hides the panel.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onPlayerMessage(event: MessageEvent) {
        when (event.what) {
            MessageEventCode.PLAYER_LAYOUT_OPEN -> mSlideBinding.slidingLayout.setSlideOffset(1f)
            MessageEventCode.PLAYER_LAYOUT_CLOSE -> mSlideBinding.slidingLayout.setSlideOffset(0f)
            // Nothing is shared when no song is current.
            MessageEventCode.PLAYER_LAYOUT_SHARE -> MusicPlayerController.getInstance(this).getCurrentMusic()?.let {
                ShareUtils.FacebookShareUtils.shareMusic(this, it.id, null)
            }
            // Setting the observable fires mPlayerVisibleCallback, which hides the panel through
            // showPlayer.
            MessageEventCode.PLAYER_LAYOUT_VISIBILITY_GONE -> mSlideModel.bPlayerVisible.set(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSearchLayoutClick(event: SearchLayoutClickEvent) {
        start(SearchFragment.newInstance())
    }

    /** The home page's settings icon posts destination 0. */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onNavigatorClick(event: HomeNavigatorClick) {
        // Any other destination value is ignored.
        if (event.toDestination == 0) {
            start(SettingsFragment.newInstance())
        }
    }

    /** The toolbar's coin opens the wallet. */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onTopClick(event: TopClickEvent) {
        if ("top_coin_event" == event.event) {
            selectTab(NavigateBarViewModel.USER_TAB)
        }
    }

    /** The wake-up dialog's open button leads to inviting friends; the share there reports where it came from. */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onWarmUpOpen(event: WarmUpEvent) {
        // The event is handed over through a static field before the friends screen starts.
        InviteFriendsViewModel.sTempEvent = event
        RoutingUtils.startFriendsTabActivityByType(this, 0, InviteTabFragment.TAB_ONE)
    }

    /** The listen and share music tasks lead to the music on the home tab. */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onListenMusicTaskClick(event: ListenMusicTaskClickEvent) {
        selectTab(NavigateBarViewModel.HOME_TAB)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onShareMusicTaskClick(event: ShareMusicTaskClickEvent) {
        selectTab(NavigateBarViewModel.HOME_TAB)
    }

    /**
     * The red pager icon shows only while nobody is logged in; with onlyShowIcon its dialog does
     * not open by itself.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onRedPagerVisible(event: RedPagerVisibleOnHomeEvent) {
        if (!event.isShow) {
            mRedPagerBinding.frameRedPager.visibility = View.GONE
            return
        }
        // For an icon-only event the dialog is marked as already shown during the call, so
        // setRedPagerVisibleOrNot shows just the icon. The earlier value is then put back, so a
        // later event can still open the dialog. For example, false becomes true for the call and
        // then false again.
        val dialogShown = SlidingUpViewModel.showRedPagerDialog
        if (event.onlyShowIcon) {
            SlidingUpViewModel.showRedPagerDialog = true
        }
        mSlidingUpModel.setRedPagerVisibleOrNot()
        if (event.onlyShowIcon) {
            SlidingUpViewModel.showRedPagerDialog = dialogShown
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the bus no longer holds this activity, and removes the callback so the
        // model holds no reference back to it.
        EventBus.getDefault().unregister(this)
        mSlideModel.bPlayerVisible.removeOnPropertyChangedCallback(mPlayerVisibleCallback)
        mSlideModel.onDestroy()
        mSlidingUpModel.destroy()
        mPlayerLayout.destroyView()
    }
}
