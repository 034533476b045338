package com.brabevel.core.management.models

/**
 * A message the native core reports (e.g. while processing site data).
 */
open class Message(val text: String) {
    override fun toString(): String = text
}
