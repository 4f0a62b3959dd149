// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served by Maven Central): only the members this app calls.
package me.yokeyword.fragmentation.anim;

/**
 * The default animator: the new fragment fades in over the old one, and fades out when popped
 * (platform fade animations, so no resources are needed).
 */
public class DefaultVerticalAnimator extends FragmentAnimator {

    public DefaultVerticalAnimator() {
        super(android.R.anim.fade_in, 0, 0, android.R.anim.fade_out);
    }
}
