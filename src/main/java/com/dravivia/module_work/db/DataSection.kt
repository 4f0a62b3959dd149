/*
 * Wraps a value with a checked flag, which is false initially.
 */
package com.dravivia.module_work.db

import java.io.Serializable

class DataSection <T>(var data: T) : Serializable{
    var checked = false
}
