/*
 * Rewraps a button's text when it breaks across lines. The check is deferred to a one-shot
 * pre-draw listener, which runs once the button's layout for the current text exists.
 */
package org.kp.m.dashboard.view.viewholder

import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatButton
import org.kp.m.dashboard.view.addNewLineBeforeLastWord
import org.kp.m.dashboard.view.setTextWithReloadImageAsSpan

abstract class TextLayoutHelper {

    companion object {
        @JvmStatic
        fun avoidSingleWordLastLine(button: AppCompatButton, text: String) {

            with(button) {
                viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removing itself first makes the check run only once per call, so the
                        // rewrite below does not trigger it again.
                        viewTreeObserver.removeOnPreDrawListener(this)
                        if (lineCount > 1) {
                            val lineStart = layout.getLineStart(0)
                            // The slice stops one character short of the first line's end. For
                            // example, "Refresh care team" shown as "Refresh care " / "team" has
                            // start 0 and end 13, so subText is "Refresh care". That differs from
                            // the full text and triggers the rewrite.
                            val lineEndIndex = layout.getLineEnd(0) - 1
                            val subText = text.substring(lineStart, lineEndIndex)
                            if (subText != text) {
                                val buttonText = addNewLineBeforeLastWord(text)
                                this@with.setTextWithReloadImageAsSpan(buttonText)
                            }
                        }
                        // Returning true lets this frame draw.
                        return true
                    }
                })
            }
        }
    }
}
