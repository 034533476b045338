/*
 * Shows the review-system content as HTML in a web view. The loading box goes up before the fetch
 * starts and comes down on the first value the model posts, whether that value is content or null.
 */
package org.kp.m.finddoctor.presentation.activity.ratings

import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.finddoctor.presentation.activity.FindDoctorBaseActivity

/**
 * Shows how the doctor ratings and reviews are gathered (the region's provider-review content),
 * opened from the ratings and reviews screen.
 */
class AboutReviewSystemActivity : FindDoctorBaseActivity() {
    @JvmField
    var aboutReviewViewModelFactory: ViewModelFactory2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(org.kp.m.commons.R.layout.activity_kp_webview)
        // Injection has to happen before the factory is dereferenced with !! below, or that line
        // throws.
        getFindDoctorComponent().inject(this)
        val webView = findViewById<WebView>(org.kp.m.commons.R.id.kp_web_view)
        val viewModel = ViewModelProvider(this, aboutReviewViewModelFactory!!)[AboutReviewViewModel::class.java]
        viewModel.content.observe(this) { content ->
            dismissLoadingBox()
            // Null covers every fetch failure, so one error dialog stands for all of them.
            if (content == null) {
                DialogUtils.showErrorDialog(this, true)
            } else {
                // The HTML string is loaded against the English web base URL, so relative links
                // and resources resolve from there.
                webView.loadDataWithBaseURL(
                    buildConfiguration.environmentConfiguration.webBaseEnglishUrl, content,
                    "text/html; charset=UTF-8", "UTF-8", null
                )
            }
        }
        showLoadingBox()
        viewModel.fetchAboutReviewContent()
        viewModel.recordScreenView()
    }
}
