// Stand-in for BigImageViewPager (cc.shinichi.library, not served by Maven Central): only the members this app calls.
package cc.shinichi.library.view.listener;

/** Page-change callbacks of the preview pager, forwarded from its ViewPager. */
public interface OnBigImagePageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
