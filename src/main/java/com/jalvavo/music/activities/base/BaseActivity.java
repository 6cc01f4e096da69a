package com.jalvavo.music.activities.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.jalvavo.music.fragments.base.SupportFragment;

import java.util.List;

/**
 * Base of the app's screens: it hosts SupportFragments in a container and hands the back key to the
 * top one first.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Puts the first fragment of a container in place; fragments started from it go on top.
     */
    public void loadRootFragment(int containerId, SupportFragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    /**
     * The top visible fragment may consume the back key; otherwise a started fragment is popped,
     * and with none left the screen closes.
     */
    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isVisible()) {
                if (((SupportFragment) fragment).onBackPressedSupport()) {
                    return;
                }
                break;
            }
        }
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
