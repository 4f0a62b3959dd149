package fragment

import android.os.Bundle
import android.view.View
import me.yokeyword.fragmentation.SupportFragment

/**
 * Fragment base with visibility hooks for lazy loading. For each created view:
 * onFirstVisible runs once at the first onStart, onLazyInit once at the first onResume while the
 * fragment is not hidden (a page kept off screen by ViewPager2 is started but not resumed), and
 * onVisibleChanged every time the fragment is resumed or shown again after being hidden.
 */
abstract class BaseFragment : SupportFragment() {

    private var savedState: Bundle? = null
    private var firstVisibleDone = false
    private var lazyInitDone = false

    /** Called once per view, at its first onStart; savedInstanceState is the one the view was created with. */
    open fun onFirstVisible(savedInstanceState: Bundle?) {}

    /** Called once per view, when the fragment is first resumed while not hidden. */
    open fun onLazyInit(savedInstanceState: Bundle?) {}

    /** Called every time the fragment becomes visible to the user. */
    open fun onVisibleChanged() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedState = savedInstanceState
    }

    override fun onStart() {
        super.onStart()
        if (!firstVisibleDone) {
            firstVisibleDone = true
            onFirstVisible(savedState)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isHidden) return
        if (!lazyInitDone) {
            lazyInitDone = true
            onLazyInit(savedState)
        }
        onVisibleChanged()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden || !isResumed) return
        if (!lazyInitDone) {
            lazyInitDone = true
            onLazyInit(savedState)
        }
        onVisibleChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view gets its own first-visible and lazy-init calls.
        firstVisibleDone = false
        lazyInitDone = false
        savedState = null
    }
}
