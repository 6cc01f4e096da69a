/*
 * Builds a title bar entirely in code, with each constructor calling initView. initView adds a
 * padded back icon pinned left, a single-line title centred in the whole bar, and an empty
 * RelativeLayout pinned right that pages fill through getTitleRightWrapper. When the view is
 * created with an Activity context, tapping the icon calls that Activity's onBackPressed.
 */
package music.commonui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import music.commonui.R;

/**
 * Bar with a back icon on the left, a centred title and a wrapper on the right for the page's own
 * buttons.
 */
public class BackView extends RelativeLayout {

    private ImageView mBackIconView;
    private TextView mTitleTextView;
    private RelativeLayout mRightWrapper;

    public BackView(Context context) {
        super(context);
        initView(context);
    }

    public BackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        // Converts 12 dp to pixels for the icon's padding on every side; at density 3.0 this is 36
        // px.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics()));

        mBackIconView = new ImageView(context);
        mBackIconView.setImageResource(R.drawable.ic_back_common);
        mBackIconView.setPadding(padding, padding, padding, padding);
        LayoutParams backLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backLp.addRule(ALIGN_PARENT_LEFT);
        addView(mBackIconView, backLp);

        mTitleTextView = new TextView(context);
        mTitleTextView.setGravity(Gravity.CENTER);
        mTitleTextView.setSingleLine(true);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // CENTER_IN_PARENT centres the title on the whole bar rather than between the icon and the
        // right wrapper. A long single-line title can therefore overlap either of them.
        titleLp.addRule(CENTER_IN_PARENT);
        addView(mTitleTextView, titleLp);

        mRightWrapper = new RelativeLayout(context);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightWrapper, rightLp);

        // Pages that set their own listener replace this default.
        if (context instanceof Activity) {
            mBackIconView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).onBackPressed();
                }
            });
        }
    }

    public ImageView getBackIconView() {
        return mBackIconView;
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setBackIconVisible(int visible) {
        mBackIconView.setVisibility(visible);
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public RelativeLayout getTitleRightWrapper() {
        return mRightWrapper;
    }
}
