/*
 * Builds a title bar from the view_titlebar_view layout with back, logo and search icons, a title
 * and a search edit box. Attributes pick each child's visibility and the title's gravity. On
 * KitKat or newer the content gets top padding equal to the status bar height. onMeasure forces
 * the bar's height to the back view height plus that padding unless the parent gives an exact
 * height, and setShowPadding keeps padding and height in step.
 */
package com.jalvavo.music.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;

import music.commonui.utils.DimensionUtils;

public class TitleBarView extends RelativeLayout {

    private View mContentView;
    private ImageView mBackIconView;
    private ImageView mMusicLogView;
    private TextView mTitleTextView;
    private RelativeLayout mRightWrapper;
    private EditText searchEditTxt;
    private ImageView searchTxtClearImg;
    private RelativeLayout mSearchEditView;
    private ImageView mSearchView;
    private boolean showPadding;

    /**
     * This code-only constructor skips initStyle, so every child keeps the visibility from the
     * layout and no status bar padding is applied.
     */
    public TitleBarView(Context context) {
        super(context);
        initView(context);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initStyle(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initStyle(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        // inflate with this as root attaches the layout and returns this view itself, so
        // mContentView is the bar and its top padding shifts every child down.
        mContentView = inflate(context, R.layout.view_titlebar_view, this);
        mBackIconView = (ImageView) findViewById(R.id.title_back);
        mMusicLogView = (ImageView) findViewById(R.id.title_music);
        mSearchView = (ImageView) findViewById(R.id.title_search);
        mTitleTextView = (TextView) findViewById(R.id.title_text);
        mSearchEditView = (RelativeLayout) findViewById(R.id.search_edit_layout);
        mRightWrapper = (RelativeLayout) findViewById(R.id.title_right_wrapper);
        searchEditTxt = (EditText) findViewById(R.id.search_edit);
        searchTxtClearImg = (ImageView) findViewById(R.id.search_txt_clear_img);
        // The default back action exists only when the context is an Activity;
        // setTitleBackClickedListener replaces it.
        if(context instanceof Activity) {
            mBackIconView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity)context).onBackPressed();
                }
            });
        }
    }

    private void initStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        // initDimension runs before STATUS_BAR_HEIGHT is read at the end of this method.
        DimensionUtils.initDimension(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView, defStyleAttr, 0);
        if(typedArray != null) {
            // Attribute indices: 4 is the title text, and 0, 1, 3 and 2 are the visibility of the
            // back icon, logo, search icon and search box. 5 is the title gravity. Visibility
            // defaults to 2, which setChildVisible turns into GONE, so each child is hidden unless
            // the attribute says otherwise.
            String title = typedArray.getString(4);
            mTitleTextView.setText(title);

            int backIconVisible = typedArray.getInt(0, 2);
            setChildVisible(mBackIconView, backIconVisible);

            int musicLogVisible = typedArray.getInt(1, 2);
            setChildVisible(mMusicLogView, musicLogVisible);

            int searchIconVisible = typedArray.getInt(3, 2);
            setChildVisible(mSearchView, searchIconVisible);

            // The default of 1 gives CENTER, so the title is centered both ways unless another
            // value is set.
            int titleTextGravity = typedArray.getInt(5, 1);
            setTextGravity(mTitleTextView, titleTextGravity);


            int searchEditViewVisible = typedArray.getInt(2, 2);
            setChildVisible(mSearchEditView, searchEditViewVisible);
            typedArray.recycle();
        }
        // Below KitKat the padding is off and the content starts at the top edge.
        showPadding = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? false : true;
        mContentView.setPadding(0, showPadding ? DimensionUtils.STATUS_BAR_HEIGHT : 0, 0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // Example: with a back_view_height of 48 px and a 24 px status bar, an AT_MOST or
        // UNSPECIFIED height spec becomes EXACTLY 72 px, or 48 px when padding is off. An exact
        // spec from the parent is passed through untouched.
        super.onMeasure(widthMeasureSpec, modeHeight != MeasureSpec.EXACTLY ? MeasureSpec.makeMeasureSpec(showPadding ?
                getResources().getDimensionPixelOffset(R.dimen.back_view_height) + DimensionUtils.STATUS_BAR_HEIGHT :
                getResources().getDimensionPixelOffset(R.dimen.back_view_height),
                MeasureSpec.EXACTLY): heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Maps the attribute value: 1 to INVISIBLE, 2 to GONE, anything else to VISIBLE. INVISIBLE
     * still takes space; GONE does not.
     */
    private void setChildVisible(View v, int type) {

        int visible = View.VISIBLE;
        switch (type) {
            case 1:
                visible = View.INVISIBLE ;
                break;
            case 2:
                visible = View.GONE;
                break;
            default:
                break;
        }
        v.setVisibility(visible);
    }

    /**
     * Only 1 gives CENTER; any other value gives CENTER_HORIZONTAL, which leaves vertical
     * placement to the text view's default.
     */
    private void setTextGravity(TextView view, int type) {
        int gravity = Gravity.CENTER_HORIZONTAL;
        switch (type) {
            case 1:
                gravity = Gravity.CENTER;
                break;
            default:
                break;
        }
        view.setGravity(gravity);
    }

    /**
     * Replaces the default onBackPressed listener set in initView.
     */
    public void setTitleBackClickedListener(OnClickListener listener) {
        mBackIconView.setOnClickListener(listener);
    }

    public ImageView getBackIconView() {
        return mBackIconView;
    }

    public RelativeLayout getTitleRightWrapper() {
        return mRightWrapper;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    /**
     * Takes a View visibility constant such as View.GONE, not the attribute codes that
     * setChildVisible maps.
     */
    public void setBackIconVisible(int visible) {
        mBackIconView.setVisibility(visible);
    }

    public EditText getSearchEditView() {
        return searchEditTxt;
    }

    public ImageView getSearchTxtClearImg(){return searchTxtClearImg;}

    public void setLogoIconVisible(int visible) {
        mMusicLogView.setVisibility(visible);
    }

    public boolean isShowPadding() {
        return showPadding;
    }

    /**
     * Reapplies the status bar top padding and asks for a new layout, so the height is measured
     * again.
     */
    public void setShowPadding(boolean showPadding) {
        // XOR is true only when the value changes, so repeated calls with the same value do
        // nothing.
        if((this.showPadding ^ showPadding)) {
            this.showPadding = showPadding;
            mContentView.setPadding(0, showPadding ? DimensionUtils.STATUS_BAR_HEIGHT : 0, 0, 0);
            requestLayout();
        }
    }

}
