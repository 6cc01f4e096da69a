/*
 * Creates, positions and removes three system overlay windows through one cached WindowManager: a
 * floating video window, a delete target near the bottom centre of the screen, and a full-screen
 * low-brightness power window. createFloatWindow builds the delete window first. That call caches
 * the WindowManager and measures the screen, and the position math here and in the drag callbacks
 * shares that state. showDeleteWindow and hideDeleteWindow take a proposed video window position,
 * clamp it to the screen and test it against the delete hit area. A release over that area stops
 * the floating player through WindowActionController, which removes both windows again.
 */
package com.jalvavo.music.window;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.jalvavo.music.MusicApplication;
import com.jalvavo.music.R;

public class VideoWindowManager {
    /**
     * True after createDeleteWindow adds the delete window; removal of the video and delete
     * windows is only attempted while it is set.
     */
    private boolean                      mHasShown;
    /**
     * Set once the power window is added; guards its removal in removePowerWindowManager.
     */
    private boolean                      mPowerHasShown;
    
    private VideoWindowLayout            mLayout;
    private DeleteWindowLayout           mDeleteView;
    private SparePowerWindowLayout       mPowerView;
    /**
     * Cached by getWindowManager from the first context passed in and reused for every add and
     * remove.
     */
    private WindowManager                mWindowManager;
    private WindowManager.LayoutParams   wmParams;
    private WindowManager.LayoutParams   wmDeleteParams;
    
    /**
     * Screen size in pixels, refreshed by each float or delete window creation and used for
     * placement and clamping.
     */
    private int                          screenWidth;
    private int                          screenHeight;
    
    private int                          videoSpaceHeight;
    private int                          videoSpaceWidth;
    /**
     * Hit area of the delete target, centred horizontally and flush with the bottom edge; it uses
     * the bottom-layout dimensions, not the delete window's own size.
     */
    private int                          deleteSpaceX;
    private int                          deleteSpaceY;
    private int                          deleteSpaceWidth;
    private int                          deleteSpaceHeight;
    
    /**
     * The holder class gives lazy, thread-safe creation of the single instance on the first
     * getInstance call.
     */
    private static class LittleMonkProviderHolder {
        private static final VideoWindowManager sInstance = new VideoWindowManager();
    }
    
    public static VideoWindowManager getInstance() {
        return LittleMonkProviderHolder.sInstance;
    }
    
    private VideoWindowManager() {
    
    }
    
    /**
     * Adds the floating video window at the top-right corner. It calls createDeleteWindow first
     * because that call also caches mWindowManager and sets mHasShown, both needed below and at
     * removal.
     */
    public void createFloatWindow(Context context) {
        createDeleteWindow(context);
        wmParams = new WindowManager.LayoutParams();
        WindowManager winManager = getWindowManager(context);
        mLayout = new VideoWindowLayout(context.getApplicationContext());
        // Picks the overlay type by platform level: API 26 and up use TYPE_APPLICATION_OVERLAY,
        // API 24 and 25 use TYPE_PHONE, and older levels use TYPE_PHONE only when
        // SYSTEM_ALERT_WINDOW is granted (checkPermission returns 0, PERMISSION_GRANTED),
        // otherwise TYPE_TOAST.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){//Android 8.0以上
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else{
            if (Build.VERSION.SDK_INT >= 24) {
                wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                String packname = context.getPackageName();
                boolean permission;
                if (context.getPackageManager().checkPermission("android.permission.SYSTEM_ALERT_WINDOW", packname) == 0) {
                    permission = true;
                } else {
                    permission = false;
                }
                if (permission) {
                    wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                } else {
                    wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                }
            }
        }
        
        wmParams.format = 1;

        // Not focusable, so key input and touches outside the window still go to whatever is
        // behind it.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // With START and TOP gravity, x and y are pixel offsets from the top-left corner.
        wmParams.gravity = Gravity.START | Gravity.TOP;

        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        
        videoSpaceHeight = context.getResources().getDimensionPixelOffset(R.dimen.window_video_layout_height);
        videoSpaceWidth = context.getResources().getDimensionPixelOffset(R.dimen.window_video_layout_width);

        // Right-aligns the window: a 1080-pixel-wide screen and a 480-pixel-wide window give x =
        // 600 at y = 0.
        wmParams.x = screenWidth - videoSpaceWidth;
        wmParams.y = 0;
        
        // The layout receives the same params object that is passed to addView below.
        mLayout.setParams(wmParams);
        
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        winManager.addView(mLayout, wmParams);
    }
    
    /**
     * Adds the delete target window and records the geometry used by the overlap tests.
     * showDeleteWindow and hideDeleteWindow may also call it lazily with the application context.
     */
    public void createDeleteWindow(Context context){
        wmDeleteParams = new WindowManager.LayoutParams();
        WindowManager winManager = getWindowManager(context);
        mDeleteView = new DeleteWindowLayout(context.getApplicationContext());
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){//Android 8.0以上
            wmDeleteParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else{
            if (Build.VERSION.SDK_INT >= 24) {
                wmDeleteParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                String packname = context.getPackageName();
                boolean permission;
                if (context.getPackageManager().checkPermission("android.permission.SYSTEM_ALERT_WINDOW", packname) == 0) {
                    permission = true;
                } else {
                    permission = false;
                }
                if (permission) {
                    wmDeleteParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                } else {
                    wmDeleteParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                }
            }
        }

        wmDeleteParams.format = 1;

        wmDeleteParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        wmDeleteParams.gravity = Gravity.START | Gravity.TOP;

        DisplayMetrics dm = new DisplayMetrics();
        // mWindowManager is non-null here because getWindowManager was called just above.
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        
        deleteSpaceWidth = context.getResources().getDimensionPixelOffset(R.dimen.window_delete__bottom_layout_width);
        deleteSpaceHeight = context.getResources().getDimensionPixelOffset(R.dimen.window_delete_bottom_layout_height);

        // Centres the window horizontally and sits it on the bottom edge: with a 1080x1920 screen
        // and a 300x200 delete window, x = 390 and y = 1720.
        wmDeleteParams.x = (int) (0.5 * (screenWidth - context.getResources().getDimensionPixelOffset(R.dimen.window_delete_layout_width)));
        wmDeleteParams.y = screenHeight - context.getResources().getDimensionPixelOffset(R.dimen.window_delete_layout_height);
        
        // The hit area is centred the same way but uses the bottom-layout size, so it can differ
        // from the visible window bounds.
        deleteSpaceX = (int) (0.5 * (screenWidth - deleteSpaceWidth));
        deleteSpaceY = screenHeight - deleteSpaceHeight;

        wmDeleteParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmDeleteParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        winManager.addView(mDeleteView, wmDeleteParams);

        // This flag also covers the video window, since createFloatWindow always runs this method
        // first.
        mHasShown = true;
    }
    
    /**
     * Adds a full-screen, non-focusable window that may extend past screen decorations, and dims
     * the screen while it is attached.
     */
    public void createSparePowerWindow(Context context){
        WindowManager.LayoutParams wmSparePowerParams = new WindowManager.LayoutParams();
        WindowManager winManager = getWindowManager(context);
        mPowerView = new SparePowerWindowLayout(context.getApplicationContext());

        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){//Android 8.0以上
            wmSparePowerParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else{
            if (Build.VERSION.SDK_INT >= 24) {
                wmSparePowerParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                String packname = context.getPackageName();
                boolean permission;
                if (context.getPackageManager().checkPermission("android.permission.SYSTEM_ALERT_WINDOW", packname) == 0) {
                    permission = true;
                } else {
                    permission = false;
                }
                if (permission) {
                    wmSparePowerParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                } else {
                    wmSparePowerParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                }
            }
        }

        wmSparePowerParams.format = 1;

        wmSparePowerParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        wmSparePowerParams.gravity = Gravity.START | Gravity.TOP;
        // dim the screen to the lowest brightness while the power-saving window is shown
        wmSparePowerParams.screenBrightness = 1f/255f;

        // Uses the screen height measured by the last float or delete window creation; it is 0 if
        // neither has run yet.
        mPowerView.setScreenHeight(screenHeight);
        mPowerView.registTimeBroadcast();
        wmSparePowerParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmSparePowerParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        winManager.addView(mPowerView, wmSparePowerParams);

        mPowerHasShown = true;
    }

    /**
     * Removes the power window only if it was added, is still attached, and a WindowManager
     * exists. Attachment is checked on API 19 and up and assumed below that. The reference and
     * flag are cleared in every case, so a later create starts fresh.
     */
    public void removePowerWindowManager(){
        if(mPowerView != null){
            boolean isAttach = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                isAttach = mPowerView.isAttachedToWindow();
            }
            if (mPowerHasShown && isAttach && mWindowManager != null) {
                mWindowManager.removeView(mPowerView);
            }
        }
        mPowerView = null;
        mPowerHasShown = false;
    }
    
    /**
     * Stops the video layout, then removes the video and delete windows under the same shown and
     * attached checks. It then clears all references and params, so the next createFloatWindow
     * rebuilds both windows.
     */
    public void removeFloatWindowManager() {
        boolean isDeleteAttach = true;
        if (mLayout != null) {
            mLayout.stop();
            boolean isAttach = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                isAttach = mLayout.isAttachedToWindow();
                isDeleteAttach = mDeleteView.isAttachedToWindow();
            }
            if (mHasShown && isAttach && mWindowManager != null) {
                mWindowManager.removeView(mLayout);
            }
        }
        if(mDeleteView != null){
            if (mHasShown && isDeleteAttach && mWindowManager != null) {
                mWindowManager.removeView(mDeleteView);
            }
        }
        mHasShown = false;
        mLayout = null;
        mDeleteView = null;
        wmParams = null;
        wmDeleteParams = null;
    }
    
    /**
     * Only the first context's service is fetched; later contexts are ignored.
     */
    private WindowManager getWindowManager(Context context) {
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return mWindowManager;
    }
    
    public void hide(){
        if(mLayout != null){
            mLayout.hide();
        }
    }
    
    public void show(){
        if(mLayout != null){
            mLayout.show();
        }
    }
    
    /**
     * Called with a proposed video window position while dragging. It shows the delete target and
     * highlights it when the video window would overlap the hit area.
     */
    public void showDeleteWindow(int x, int y){
        if(mDeleteView == null){
            createDeleteWindow(MusicApplication.context);
        }
        mDeleteView.show();
        // Clamps only against the right and bottom edges; negative values pass through unchanged.
        if(x + videoSpaceWidth > screenWidth){
            x = screenWidth - videoSpaceWidth;
        }
        if(y + videoSpaceHeight > screenHeight){
            y = screenHeight - videoSpaceHeight;
        }
        
        // Overlap test: the horizontal ranges must intersect and the video window's bottom edge (y
        // + videoSpaceHeight) must lie below deleteSpaceY. On 1080x1920 with a 200x200 hit area
        // (deleteSpaceX 440, deleteSpaceY 1720) and a 480x270 video window, x = 500 gives 500 <
        // 640 and 980 > 440, and y = 1500 gives 1500 > 1450, so the target is highlighted.
        if( x < (deleteSpaceX + deleteSpaceWidth) && (x+videoSpaceWidth) > deleteSpaceX
                && y > (deleteSpaceY - videoSpaceHeight)){
            showDeleteWindowDelete();
        }else{
            showDeleteWindowNormal();
        }
    }
    
    /**
     * Called when a drag ends. It hides the target and applies the same clamped overlap test as
     * showDeleteWindow. If the window was released over the target, it stops the floating player,
     * which removes both windows through removeFloatWindowManager.
     */
    public void hideDeleteWindow(int x, int y){
        if(mDeleteView == null){
            createDeleteWindow(MusicApplication.context);
        }
        mDeleteView.hide();
        if(x + videoSpaceWidth > screenWidth){
            x = screenWidth - videoSpaceWidth;
        }
        if(y + videoSpaceHeight > screenHeight){
            y = screenHeight - videoSpaceHeight;
        }

        if( x < (deleteSpaceX + deleteSpaceWidth) && (x+videoSpaceWidth) > deleteSpaceX
                && y > (deleteSpaceY - videoSpaceHeight)){
            WindowActionController.getInstance().stopWindowPlayer();
        }
    }
    
    public void showDeleteWindowDelete(){
        mDeleteView.setBackDelete();
    }
    
    public void showDeleteWindowNormal(){
        mDeleteView.setBackNormal();
    }
}
