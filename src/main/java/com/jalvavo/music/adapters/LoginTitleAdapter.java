/*
 * Builds each header page in code: a centred vertical LinearLayout with a 20sp black title above a
 * grey summary. setData replaces both arrays and refreshes the pager. The page count follows the
 * titles alone, so summaries beyond the last title are never shown.
 */
package com.jalvavo.music.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pages of the login screen's header: one title with its summary line per page.
 */
public class LoginTitleAdapter extends PagerAdapter {

    private final Context mContext;
    private String[] mTitles = new String[0];
    private String[] mSummaries = new String[0];

    public LoginTitleAdapter(Context context) {
        mContext = context;
    }

    /**
     * Titles and summaries are paired by index; a missing summary leaves that page's second line
     * empty.
     */
    public void setData(String[] titles, String[] summaries) {
        // Null becomes an empty array, so getCount returns 0 and no page is built.
        mTitles = titles == null ? new String[0] : titles;
        mSummaries = summaries == null ? new String[0] : summaries;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, three titles with two summaries give three pages, and the third page shows
        // an empty summary.
        return mTitles.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view returned by instantiateItem is itself the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(mContext);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        TextView title = new TextView(mContext);
        title.setText(mTitles[position]);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        TextView summary = new TextView(mContext);
        // The bounds check keeps a shorter summary array from throwing; the page shows an empty
        // line instead.
        summary.setText(position < mSummaries.length ? mSummaries[position] : "");
        summary.setTextColor(Color.GRAY);
        summary.setGravity(Gravity.CENTER);
        page.addView(title);
        page.addView(summary);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same LinearLayout that instantiateItem added and returned.
        container.removeView((View) object);
    }
}
