/*
 * Supplies a new a_2 instance on each call, as a no-argument function.
 */
package com.dravivia.work2.provider

import ij.a_2

/**
 * 创建新的 a_2 实例
 */
object EntityCreator : () -> a_2 {
    override fun invoke(): a_2 {
        return a_2()
    }
}
