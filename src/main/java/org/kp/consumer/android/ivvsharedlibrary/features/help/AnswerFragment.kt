/*
 * Builds its view from its arguments alone. newInstance stores the style sheet and the answer, and
 * onCreateView wraps them in one HTML page loaded into a new WebView.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment

/**
 * One help answer: the answer's HTML shown with the help content's style sheet.
 */
class AnswerFragment : Fragment() {

    companion object {
        private const val CSS = "css"
        private const val ANSWER = "answer"

        fun newInstance(css: String, answer: String): AnswerFragment {
            return AnswerFragment().apply {
                arguments = Bundle().apply {
                    putString(CSS, css)
                    putString(ANSWER, answer)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments become empty strings, which gives an unstyled or empty page instead of
        // a crash.
        val css = arguments?.getString(CSS) ?: ""
        val answer = arguments?.getString(ANSWER) ?: ""
        return WebView(requireContext()).apply {
            // Both strings are inserted as they are, so the answer must already be HTML; with a
            // null base URL, relative links and images have nothing to resolve against.
            loadDataWithBaseURL(null, "<html><head><style>$css</style></head><body>$answer</body></html>", "text/html", "UTF-8", null)
        }
    }
}
