package imageviewer

/**
 * Signatures match ViewPager's page-change callbacks: selection, scroll progress and scroll-state
 * changes.
 */
interface PageChangeListener {
    /**
     * onPageSelected
     *
     * @param position Int
     */
    fun onPageSelected(position: Int)

    /**
     * onPageScrolled
     *
     * @param position             Int
     * @param positionOffset       Float
     * @param positionOffsetPixels Int
     */
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    /**
     * onPageScrollStateChanged
     *
     * @param state Int
     */
    fun onPageScrollStateChanged(state: Int)
}
