/*
 * Declares an empty singleton object with no members.
 */
package com.brabevel

object InternalUtils
