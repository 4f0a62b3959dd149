/*
 * An open base class whose reset does nothing unless a subclass overrides it.
 */
package com.elranix.lib_base.mvvm

open class MvvmStub {
    open fun reset() {}
}
