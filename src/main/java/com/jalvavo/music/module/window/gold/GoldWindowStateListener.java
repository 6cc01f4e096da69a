/*
 * Reacts to drags of the gold float window. The first attach binds a new IntervalGoldModel to the
 * window layout. Each position update shows the delete window once enough moves occur, and changes
 * its look depending on whether the gold window's test point lies in a circle around the delete
 * view. Release then destroys both windows or hides the delete window.
 */
package com.jalvavo.music.module.window.gold;

import android.view.View;

import com.jalvavo.music.databinding.WindowIntervalGoldBinding;
import com.jalvavo.music.layer.floatwindow.FloatWindow;
import com.jalvavo.music.layer.floatwindow.IFloatWindow;
import com.jalvavo.music.window.DeleteWindowLayout;

import music.commonui.utils.DimensionUtils;

final class GoldWindowStateListener extends IFloatWindow.ViewStateListenerAdapter {

    final WindowIntervalGoldBinding binding;
    final IFloatWindow deleteWindow;
    final DeleteWindowLayout deleteView;

    GoldWindowStateListener(WindowIntervalGoldBinding binding, IFloatWindow window, DeleteWindowLayout layout) {
        this.binding = binding;
        this.deleteWindow = window;
        this.deleteView = layout;
    }

    @Override
    public void onFirstAddView(View view) {
        super.onFirstAddView(view);
        IntervalGoldModel intervalGoldModel = new IntervalGoldModel();
        intervalGoldModel.onModelBinding(binding);
    }

    @Override
    public void onPositionUpdate(View view, int x, int y, int moveCount) {
        // The delete window is shown only from the twentieth reported move on; lower counts leave
        // its visibility as it is.
        if (moveCount >= 20) {
            deleteWindow.show();
        }
        deleteView.getLocationOnScreen(GoldWindowManager.mLocation);
        int viewWidth = deleteView.getWidth() >> 1;
        int viewHeight = deleteView.getHeight();
        // The circle centre is the delete view's horizontal middle at its bottom edge, and the
        // radius is its full height; e.g. a view at (100, 1800) sized 200x150 gives centre (200,
        // 1950) and radius 150.
        int circleX = GoldWindowManager.mLocation[0] + viewWidth;
        int circleY = GoldWindowManager.mLocation[1] + viewHeight;
        int goldWindowHeight = view.getHeight();
        int pointY;
        // On the left half of the screen the test x shifts to the gold window's right edge; both
        // branches test at y plus the window height.
        if (x < (DimensionUtils.WIDTH_PIXELS >> 1)) {//判断金币在左边还是右边
            pointY = y + (goldWindowHeight);
            x = x + view.getWidth();
        } else {//右
            pointY = y + (goldWindowHeight);
        }
        if (GoldWindowManager.isPointInCircle(circleX, circleY, x, pointY, viewHeight)) {//判断删除按钮和Gold手指是否相交
            deleteView.setBackDelete();
        } else {
            deleteView.setBackNormal();
        }
    }

    @Override
    public void onTouchDown(View view, int x, int y) {
    }

    @Override
    public void onTouchUp(View view, int x, int y) {
        deleteView.getLocationOnScreen(GoldWindowManager.mLocation);
        int viewWidth = deleteView.getWidth() >> 1;
        int viewHeight = deleteView.getHeight();
        int circleX = GoldWindowManager.mLocation[0] + viewWidth;
        int circleY = GoldWindowManager.mLocation[1] + viewHeight;

        int goldWindowHeight = view.getHeight();
        int pointY;
        if (x < (DimensionUtils.WIDTH_PIXELS >> 1)) {//判断金币在左边还是右边
            pointY = y + (goldWindowHeight);
            x = x + view.getWidth();
        } else {//右
            pointY = y + (goldWindowHeight);
        }
        // Inside the circle both windows are destroyed; otherwise only the delete window is hidden
        // and the gold window stays.
        boolean isShow = GoldWindowManager.isPointInCircle(circleX, circleY, x, pointY, viewHeight);
        if (isShow) {
            FloatWindow.destroy(GoldWindowManager._ID_DELETE_WINDOW);
            FloatWindow.destroy(GoldWindowManager._ID_GOLD_WINDOW);
        } else {
            FloatWindow.hide(GoldWindowManager._ID_DELETE_WINDOW);
        }
    }
}
