/*
 * Declares an empty singleton object with no members or state.
 */
package com.elranix.lib_base.test

object AppSingleton
