/*
 * Debounces text edits into a typing flag through one main-looper handler and one shared stop
 * runnable.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

/**
 * Text watcher that reports typing: true on each change, false once no change has come for
 * TYPING_PAUSE_MS.
 */
internal class TypingListener(private val onTypingChanged: (Boolean) -> Unit) : TextWatcher {
    private val handler = Handler(Looper.getMainLooper())
    private val typingStopped = Runnable { onTypingChanged(false) }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Removing the pending stop first is what debounces: edits at 0 ms and 600 ms give a
        // single false at 1600 ms, not one at 1000 ms.
        handler.removeCallbacks(typingStopped)
        onTypingChanged(true)
        handler.postDelayed(typingStopped, TYPING_PAUSE_MS)
    }

    private companion object {
        const val TYPING_PAUSE_MS = 1000L
    }
}
