package entity

/**
 * 列表项间距, in pixels.
 */
class ItemSpacing(val spacing: Int)
