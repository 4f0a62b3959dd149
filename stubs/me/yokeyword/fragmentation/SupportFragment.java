// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served by Maven Central): only the members this app calls.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * A fragment on a stack inside one container: start() puts a new fragment on top of this one (this
 * one is hidden, the step goes on the back stack), pop() goes back one step. A fragment started for
 * a result hands its result to the starter when it is popped.
 */
public class SupportFragment extends Fragment {

    private int resultCode = Activity.RESULT_CANCELED;
    private Bundle resultData;

    /** Starts toFragment in this fragment's container, on top of this one. */
    public void start(SupportFragment toFragment) {
        FragmentAnimator animator = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof SupportActivity) {
            animator = ((SupportActivity) activity).getFragmentAnimator();
        }
        startOnTop(getParentFragmentManager(), getId(), this, toFragment, animator);
    }

    static void startOnTop(FragmentManager manager, int containerId, Fragment from, Fragment to,
            FragmentAnimator animator) {
        String tag = to.getClass().getName();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        if (animator != null) {
            transaction.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(),
                    animator.getPopExit());
        }
        transaction.add(containerId, to, tag);
        if (from != null) {
            transaction.hide(from);
        }
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Starts toFragment like start(); when toFragment is popped, onFragmentResult of this fragment
     * gets requestCode and what toFragment passed to setFragmentResult (RESULT_CANCELED and null if
     * nothing).
     */
    @SuppressWarnings("deprecation")
    public void startForResult(SupportFragment toFragment, int requestCode) {
        toFragment.setTargetFragment(this, requestCode);
        start(toFragment);
    }

    /** The result handed to the starter when this fragment, started for a result, is popped. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    /** Receives the result of a fragment this one started with startForResult. */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Goes back one step on this fragment's stack. */
    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    /** The fragment below this one in the same container, or null when this one is the bottom. */
    public SupportFragment getPreFragment() {
        List<Fragment> fragments = getParentFragmentManager().getFragments();
        for (int i = fragments.indexOf(this) - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.getId() == getId()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Back press on this fragment while it is the active one; return true to consume it. By default
     * the host activity pops the stack or finishes.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onDestroy() {
        super.onDestroy();
        Fragment target = getTargetFragment();
        if (isRemoving() && target instanceof SupportFragment) {
            ((SupportFragment) target).onFragmentResult(getTargetRequestCode(), resultCode, resultData);
        }
    }
}
