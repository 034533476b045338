/*
 * Shows a prompt that the user is about to leave the app, over a layout set by this activity, and
 * finishes whichever way the dialog closes. The URL travels as an extra: createIntent stores it,
 * the url property reads it back, and only the first callback opens it in a browser before
 * finishing.
 */
package epic.mychart.android.library.springboard

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.utilities.BrowserIntents
import epic.mychart.android.library.R

/**
 * A transient activity that shows a prompt to the user that tells them that they're about to exit the app.
 */
class ExternalJumpPromptActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wp_activity_external_jump)
        // Every one of the three callbacks ends with finish, so this activity never outlives the
        // dialog.
        MyChartWebViewFragment.promptUserWithLaunchOutsideAlert(
            this,
            { _: DialogInterface?, _: Int ->
                openUrl()
                finish()
            },
            { _: DialogInterface?, _: Int ->
                finish()
            },
            { _: DialogInterface? ->
                finish()
            }
        )
    }

    private fun openUrl() {
        val url: String? = url
        // A missing or blank URL skips the launch, but the caller still finishes.
        if (url.isNullOrBlank()) return
        val intent = BrowserIntents.getBrowserIntent(url)
        if (intent != null) {
            // Assigning flags replaces any flags the browser intent already carried.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * @return The url associated with the given intent
     */
    private val url: String?
        get() = if (intent.hasExtra(urlKey)) {
            intent.getStringExtra(urlKey)
        } else {
            null
        }

    companion object {
        private val urlKey: String = "URL_KEY"

        /**
         * @return An intent for launching this activity
         */
        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, ExternalJumpPromptActivity::class.java)
            intent.putExtra(urlKey, url)
            return intent
        }
    }

}
