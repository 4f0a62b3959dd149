/*
 * Mutable holder for a reply: message, nullable status and code, and an optional result carrying a
 * formatted address.
 */
package com.elranix.lib_base.data.bean

class TiandituRepo {

    var msg: String = ""
    var result: AddressResult? = null

    var status: Int? = null

    var code: Int? = null

    class AddressResult {
        var formatted_address: String? = null

        var addressComponent: AddressComponent? = null
    }

    class AddressComponent
}
