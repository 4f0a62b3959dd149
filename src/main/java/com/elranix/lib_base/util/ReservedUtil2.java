/*
 * Declares an empty final class with no fields or methods.
 */
package com.elranix.lib_base.util;

public final class ReservedUtil2 {
}
