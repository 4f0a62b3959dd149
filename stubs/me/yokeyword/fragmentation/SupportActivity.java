// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served by Maven Central): only the members this app calls.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Host of SupportFragment stacks: loadRootFragment puts the bottom fragment into a container,
 * start() puts a fragment on top of the active one. Back is offered to the active fragment first
 * (its children before it), then pops one step, then finishes the activity.
 */
public class SupportActivity extends AppCompatActivity {

    private FragmentAnimator fragmentAnimator;

    /** The animations of start and pop; created once from onCreateFragmentAnimator. */
    FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = onCreateFragmentAnimator();
        }
        return fragmentAnimator;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    /** Puts toFragment into the container as the bottom of its stack (not on the back stack). */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /** The added fragment of exactly this class, or null. */
    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == fragmentClass) {
                return fragmentClass.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Starts toFragment on top of the active fragment, in its container; with no active fragment it
     * goes into the activity's content view.
     */
    public void start(SupportFragment toFragment) {
        SupportFragment top = activeFragment(getSupportFragmentManager());
        if (top != null) {
            top.start(toFragment);
        } else {
            SupportFragment.startOnTop(getSupportFragmentManager(), android.R.id.content, null, toFragment,
                    getFragmentAnimator());
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        if (dispatchBackPressed(getSupportFragmentManager())) {
            return;
        }
        onBackPressedSupport();
    }

    /** Back press that no fragment consumed: pops one step, or finishes when nothing is stacked. */
    public void onBackPressedSupport() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    private static boolean dispatchBackPressed(FragmentManager manager) {
        SupportFragment active = activeFragment(manager);
        if (active == null) {
            return false;
        }
        if (dispatchBackPressed(active.getChildFragmentManager())) {
            return true;
        }
        return active.onBackPressedSupport();
    }

    /** The topmost shown, resumed SupportFragment of the manager, or null. */
    private static SupportFragment activeFragment(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()
                    && fragment.isResumed()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }
}
