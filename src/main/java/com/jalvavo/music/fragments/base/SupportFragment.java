package com.jalvavo.music.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base fragment of the app's screens, in the manner of the Fragmentation library:
 * start pushes a fragment in this fragment's place (back stack), pop goes back, and
 * onSupportVisible / onSupportInvisible / onLazyInitView follow what the user really sees (hidden
 * fragments, pager pages and parents included). The host activity decides back presses by asking
 * onBackPressedSupport first.
 */
public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;

    private Bundle mSavedInstanceState;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private boolean mEnterAnimationDispatched;
    private String mBackStackName;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is cached at attach, so finish() can still reach it without calling
        // getActivity().
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state is kept because onLazyInitView and onEnterAnimationEnd run later but
        // still receive it.
        mSavedInstanceState = savedInstanceState;
        if (savedInstanceState != null) {
            // The back stack name survives recreation, so finish() still pops this fragment's own
            // entry after a restore.
            mBackStackName = savedInstanceState.getString("support_back_stack_name");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("support_back_stack_name", mBackStackName);
    }

    /**
     * Declared with a nullable inflater, the form in which Kotlin subclasses (HomePagerFragment)
     * override it.
     */
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This flag makes onEnterAnimationEnd run at most once per instance, even if the view is
        // built again.
        if (!mEnterAnimationDispatched) {
            mEnterAnimationDispatched = true;
            // Posting makes the call run after the first layout pass. isAdded() skips it if the
            // fragment was removed before the post ran.
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        onEnterAnimationEnd(mSavedInstanceState);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Being resumed is not enough: hidden fragments, non-current pager pages and children of
        // an invisible parent stay invisible.
        if (isShownToUser()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden and visible-hint changes only count once the fragment is resumed; before that,
        // onResume decides.
        if (isResumed()) {
            dispatchSupportVisible(!hidden && isShownToUser());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchSupportVisible(isVisibleToUser && isShownToUser());
        }
    }

    private boolean isShownToUser() {
        if (isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        // A SupportFragment parent's own flag is used, so a child counts as visible only while its
        // parent does.
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).mSupportVisible;
        }
        // Other parents count by isVisible(), and a fragment with no parent depends only on its
        // own state.
        return parent == null || parent.isVisible();
    }

    private void dispatchSupportVisible(boolean visible) {
        // A repeat of the current state is ignored, so onSupportVisible and onSupportInvisible
        // strictly alternate.
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            // onLazyInitView runs exactly once, just before the first onSupportVisible.
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        // getChildFragmentManager() throws on a fragment that is not attached, hence the isAdded()
        // check.
        if (isAdded()) {
            // The change passes down to resumed SupportFragment children. Each child becomes
            // visible only if the parent is and the child is shown itself.
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && child.isResumed()) {
                    SupportFragment childFragment = (SupportFragment) child;
                    childFragment.dispatchSupportVisible(visible && childFragment.isShownToUser());
                }
            }
        }
    }

    /**
     * Called once, the first time the fragment becomes visible to the user.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /**
     * Called once, after the fragment's view has first been laid out.
     */
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
    }

    /**
     * @return true when the fragment has handled the back press itself.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Shows the given fragment in this fragment's container, on top of it; pop (or back) returns
     * to this one.
     */
    public void start(SupportFragment to) {
        // A fragment not yet added has no manager; the call then does nothing.
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        // The name is unique per instance, for example "com.example.Foo@12345678". Two started
        // instances of one class therefore normally get separate entries that finish() can tell
        // apart.
        String name = to.getClass().getName() + "@" + System.identityHashCode(to);
        to.mBackStackName = name;
        // hide keeps this fragment and its view alive under the new one. The new fragment joins
        // the same container, tagged with its class name. commitAllowingStateLoss commits even
        // after state is saved, in which case the change may not survive a restore.
        fm.beginTransaction()
                .hide(this)
                .add(getId(), to, to.getClass().getName())
                .addToBackStack(name)
                .commitAllowingStateLoss();
    }

    /**
     * Goes back to the fragment shown before the last start in this fragment's manager.
     */
    public void pop() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            // popBackStack removes only the latest entry of this manager, whichever fragment added
            // it.
            fm.popBackStack();
        }
    }

    /**
     * Closes this fragment: one that was started is popped with everything above it, a root
     * fragment closes its activity.
     */
    public void finish() {
        FragmentManager fm = getFragmentManager();
        if (mBackStackName != null && fm != null) {
            // INCLUSIVE pops this fragment's entry together with every entry started above it.
            fm.popBackStack(mBackStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (_mActivity != null) {
            // A fragment never started (a root or loaded fragment) has no name, so its whole
            // activity finishes.
            _mActivity.finish();
        }
    }

    /**
     * Adds a child fragment as the content of one of this fragment's containers.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        // This is not on the back stack, so back never removes it. The class-name tag lets
        // findChildFragment find it.
        getChildFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        // The lookup is by the exact class-name tag, so a subclass instance is not matched. The
        // cast is unchecked.
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }
}
