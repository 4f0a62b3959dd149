package com.elranix.lib_base.data.support.select

import checkable.CheckableItem

/**
 * 选择器里的条目：id、显示文字、是否选中。
 */
interface ISelectItem : CheckableItem
