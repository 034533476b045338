/*
 * Models display text as one of three kinds: a literal string, a string resource id, or a resource
 * id with format arguments. Values are built through the Factory companion and turned into text
 * later with asString, once Resources are available.
 */
package org.kp.m.core.textresource

import androidx.annotation.StringRes
import java.util.Arrays

sealed class TextResource {
    companion object Factory {
        fun fromString(text: String): TextResource {
            return StringTextResource(text)
        }

        fun fromStringId(@StringRes id: Int): TextResource {
            return StringIdTextResource(id)
        }

        /**
         * With the default empty params, getString is called with no format arguments.
         */
        fun fromFormattedStringId(@StringRes id: Int, params: Array<out Any> = emptyArray()): TextResource {
            return StringIdFormattedTextResource(id, params)
        }
    }

    data class StringTextResource(val text: String) : TextResource()
    data class StringIdTextResource(@StringRes val id: Int) : TextResource()
    data class StringIdFormattedTextResource(
        @StringRes val id: Int,
        val params: Array<out Any>
    ) : TextResource() {
        override fun toString(): String {
            return "StringIdFormattedTextResource(id=$id, params=${Arrays.toString(params)})"
        }

        /**
         * Arrays compare by identity by default, so this compares the array contents. Two
         * instances with id 5 and params arrayOf("a") built separately are therefore equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            if (id != (other as StringIdFormattedTextResource).id) return false
            if (!params.contentEquals(other.params)) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the array's content hash so that instances that are equal by content also share
            // a hash code.
            return 31 * id + params.contentHashCode()
        }
    }
}
