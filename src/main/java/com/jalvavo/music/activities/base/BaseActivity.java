package com.jalvavo.music.activities.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.jalvavo.music.fragments.base.SupportFragment;

import java.util.List;

/**
 * Base of the app's screens: it hosts SupportFragments in a container and hands the back key to the
 * fragment the user sees, innermost first.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Puts the first fragment of a container in place; fragments started from it go on top.
     */
    public void loadRootFragment(int containerId, SupportFragment fragment) {
        // Tagged with the class name, so findFragmentByTag with that name finds it. It is not put
        // on the back stack, so back at the root falls through to the activity.
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commit();
    }

    @Override
    public void onBackPressed() {
        if (!dispatchBack(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }

    /**
     * The top shown fragment (and first its own children) may consume the key; otherwise the last
     * started fragment of this manager is popped. False when nothing was left to go back to.
     */
    private boolean dispatchBack(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        // From the end of the list, so fragments added later are asked first.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            // A hidden fragment, or one whose user-visible hint is false, such as an unselected
            // pager page, is not asked.
            if (fragment instanceof SupportFragment && fragment.isVisible() && fragment.getUserVisibleHint()) {
                if (dispatchBack(fragment.getChildFragmentManager())
                        || ((SupportFragment) fragment).onBackPressedSupport()) {
                    return true;
                }
                // Only the topmost shown fragment is asked; if it declines, lower fragments are
                // not tried.
                break;
            }
        }
        // With nothing consumed, the last back-stack entry of this manager is popped; an empty
        // stack returns false.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            return true;
        }
        return false;
    }
}
