/*
 * Wraps a subclass's content view in a shared layout with a toolbar and a separate centered title
 * TextView. onCreateView inflates the frame, caches the toolbar and title views, then asks the
 * subclass for its content and adds it into the content FrameLayout. Because of this, the title
 * and icon helpers work only after onCreateView has run. Subclasses switch the navigation icon
 * between a logo and a back arrow. They can also attach backClickListner to close the keyboard
 * before going back.
 */
package com.jalvavo.music.fragments.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvavo.music.R;

public abstract class CenterTextToolbarFragment extends SupportFragment {

  /**
   * Protected so subclasses can add menus or listeners directly.
   */
  protected Toolbar mToolbar;
  private TextView mTitle;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.center_text_toolbar_fragment_layout, container, false);
    mToolbar = (Toolbar) view.findViewById(R.id.tool_bar);

    mTitle = (TextView) view.findViewById(R.id.title);

    FrameLayout content = (FrameLayout) view.findViewById(R.id.content);
    // The toolbar and title are cached before the subclass builds its content, so
    // onCreateContentView can already call setTitle or the icon helpers.
    content.addView(onCreateContentView(inflater, container, savedInstanceState));
    return view;
  }

  public abstract View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState);

  public Toolbar getToolbar() {
    return mToolbar;
  }
  /**
   * Null or empty titles are ignored and the previous text stays.
   */
  public void setTitle(String title){
    if(!TextUtils.isEmpty(title))
      mTitle.setText(title);
  }

  public void showLogoNavigaIcon() {
    // Indents the toolbar on the left by a dimension cast from float to int. Right padding is
    // cleared, and top and bottom are kept.
    mToolbar.setPadding((int) getResources().getDimension(R.dimen.home_banner_layout_margin_left),mToolbar.getPaddingTop(),0,mToolbar.getPaddingBottom());
    setToolbarNavigationIcon(R.drawable.icon_music_logo);
  }

  public void showBackIcon() {
    // Replaces all four paddings: the top gets the offset, while left, right and bottom become
    // zero.
    mToolbar.setPadding(0,getResources().getDimensionPixelOffset(R.dimen.search_result_type_left),0,0);
    setToolbarNavigationIcon(R.drawable.arrow_back_black);
  }

  public void setToolbarNavigationIcon(int iconId) {
    mToolbar.setNavigationIcon(iconId);
  }

  /**
   * Public so subclasses can use it as the navigation click handler. It first hides the soft
   * keyboard from the focused view, then asks the hosting Activity to go back. It does nothing
   * when the context is not an Activity.
   */
  public View.OnClickListener backClickListner = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          if(getContext() instanceof Activity){
              InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(
                      Context.INPUT_METHOD_SERVICE);
              View focus = ((Activity) getContext()).getCurrentFocus();
              if (focus != null) {
                  inputManager.hideSoftInputFromWindow(
                          focus.getWindowToken(),
                          InputMethodManager.HIDE_NOT_ALWAYS);
              }
              ((Activity) getContext()).onBackPressed();
          }
      }
  };
}
