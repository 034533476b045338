/*
 * Keeps process-wide mutable tables in a companion object: string sets keyed by Int, string sets
 * keyed by a View subclass, one global string set, and text keyed by Rect2 bounds.
 */
package com.deque.mobile.devtools

import android.view.View
import androidx.annotation.Keep
import com.deque.axe.android.wrappers.Rect2

abstract class AxeDevtoolsMain: DevTools() {
    @Keep
    companion object {
        internal val ignoreByViewId = hashMapOf<Int, Set<String>>()
        internal val ignoreByClass = hashMapOf<Int, Set<String>>()
        internal val ignoreByName = hashMapOf<Class<out View>, Set<String>>()
        internal val totallyIgnoredRules = hashSetOf<String>()
        internal val mlKitBoundsToTextMap: HashMap<Rect2, String> = hashMapOf()
    }
}
