/*
 * Lets one optional-string callback call two callbacks with the same value, first and then second.
 */
package com.brabevel

typealias StringCallback = ((String?) -> Unit)
class CombinedStringCallback(private val first: StringCallback, private val second: StringCallback) :
    (String?) -> Unit {
        override fun invoke(string: String?) {
            this.first(string)
            this.second(string)
        }
}
