/*
 * Shows symptom checker help content in a WebView, with a loading message and a failure message
 * swapped in through a ViewSwitcher. onCreate injects dependencies, builds an
 * EVisitHelpContentPresenter and binds the views, then populateData shows the web view, shows the
 * loading text, installs the WebView client and asks the presenter for content with this activity
 * as the listener. The presenter answers through the EVisitsResultListener callbacks, and each one
 * hides the loading text. A success loads the returned HTML; a null result, a missing result or a
 * failure shows the failure view instead. tel: links ask for confirmation before opening the
 * dialer, and the back key is swallowed, so the close action item is the way out.
 */
package org.kp.m.appts.presentation.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.text.HtmlCompat
import javax.inject.Inject
import org.kp.m.appts.R
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.appts.evisits.EVisitHelpContentPresenter
import org.kp.m.appts.evisits.EVisitsResultListener
import org.kp.m.appts.evisits.view.EVisitHelpActivity
import org.kp.m.appts.util.ViewTypeEnum
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.content.ContentResult
import org.kp.m.commons.util.SnackbarUtil
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.network.HttpError
import org.kp.m.network.KpError
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.mdk.log.KaiserDeviceLog

class SymptomCheckerHelpActivity : EVisitHelpActivity(), EVisitsResultListener {

    /**
     * Filled by appointmentsComponent.inject in onCreate, which has to run before the presenter is
     * built because this logger is passed to it.
     */
    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    /**
     * Built lazily on first access in onCreate; the Qualtrics component receives the same
     * coreComponent instance as the appointments graph.
     */
    val appointmentsComponent: AppointmentsComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerAppointmentsComponent.builder()
            .coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }

    /**
     * Assigned in onCreate before populateData, and read again by the WebView client when a tel:
     * link is tapped.
     */
    private lateinit var retrieveSymptomHelpContent: EVisitHelpContentPresenter
    private lateinit var viewSwitcher: ViewSwitcher
    private lateinit var loadingHelpView: TextView
    private lateinit var helpWebView: WebView
    private lateinit var contentFeedbackTextView: TextView

    /**
     * Home and up are disabled so that only the close item added in createActionBarStates leaves
     * the screen; the same literal 8704 is used as that item's id and in onOptionsItemSelected.
     */
    override fun initActionBar() {
        super.initActionBar()
        val actionBar = this.supportActionBar
        actionBar?.apply {
            setHomeButtonEnabled(false)
            setDisplayHomeAsUpEnabled(false)
            title = getString(R.string.evisit_help)
            setActionBarState(8704)
        }
    }

    /**
     * Must run after setContentView, since these ids come from activity_symptom_checker_help.
     */
    private fun bindViews() {
        viewSwitcher = findViewById(R.id.content_view_switcher)
        loadingHelpView = findViewById(R.id.loading_help_view)
        contentFeedbackTextView = findViewById(R.id.content_text_message_view)
        helpWebView = findViewById(R.id.help_content)
    }

    private fun setupWebViewClient(webview: WebView) {
        webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // For a tel: link whose extracted number is non-blank, the link is not loaded; the
                // user sees the number formatted in US style and only Call opens the dialer.
                // ACTION_DIAL with the original url prefills the number without placing the call,
                // and returning true stops the WebView from handling it. A null or blank number
                // falls through to false.
                if (url.startsWith("tel:")) {
                    val phoneNumber =
                        retrieveSymptomHelpContent.getPhoneNumberFromUrl(url)
                    if (phoneNumber != null && phoneNumber.isNotBlank()) {
                        AlertDialog.Builder(this@SymptomCheckerHelpActivity)
                            .setMessage(PhoneNumberUtils.formatNumber(phoneNumber, "US"))
                            .setPositiveButton(getString(org.kp.m.commons.R.string.dialog_call)) { _, _ ->
                                startActivity(
                                    Intent(
                                        Intent.ACTION_DIAL,
                                        Uri.parse(url)
                                    )
                                )
                            }
                            .setNegativeButton(getString(org.kp.m.commons.R.string.dialog_cancel)) { dialog, _ -> dialog.dismiss() }
                            .show()
                        return true
                    }
                }
                // Load normally for all other requests
                return false
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {

            }

            // Any error reported through this callback replaces the web view with the failure
            // message; it leaves the loading view's visibility as it is.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                showContentFailure()
            }
        }
        webview.webChromeClient = WebChromeClient()
    }

    /**
     * The child index comes from the enum ordinal, so the order of ViewTypeEnum entries must match
     * the order of the ViewSwitcher's children in the layout; the message string is parsed as
     * HTML.
     */
    @Suppress("DEPRECATION")
    private fun showContentFailure() {
        viewSwitcher.displayedChild = ViewTypeEnum.ContentFailureView.ordinal
        contentFeedbackTextView.text = HtmlCompat.fromHtml(
            getString(org.kp.m.commons.R.string.content_unavailable_message),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * Order matters: injection supplies kaiserDeviceLog to the presenter, setContentView must
     * precede bindViews, and populateData needs the bound views and the presenter.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appointmentsComponent.inject(this)
        setContentView(R.layout.activity_symptom_checker_help)
        retrieveSymptomHelpContent = EVisitHelpContentPresenter(
            this,
            KpSessionManager.getInstance(),
            buildConfiguration,
            kaiserDeviceLog
        )
        initActionBar()
        bindViews()
        populateData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        createActionBarStates(menu, 8704)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The menu is cleared, then exactly one close item with id 8704 is added and kept always
     * visible in the action bar.
     */
    override fun createActionBarStates(menu: Menu?, parentMenu: Int) {
        var actionItem: MenuItem? = null

        menu?.clear()
        menu?.apply {
            clear()
            actionItem = add(0, 8704, 0, getString(R.string.appts_close_btn_label))
        }
        actionItem?.title = getString(R.string.appts_close_btn_label)
        actionItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Closing finishes the activity, but the event is still passed to the superclass.
        if (item.itemId == 8704) {
            this.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only a back key-down is consumed, and a snackbar anchored on helpWebView explains why; every
     * other key takes the default path.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    val snackBar =
                        SnackbarUtil.getSnackBar(
                            getString(R.string.appts_disable_back_button_msg),
                            helpWebView
                        )
                    snackBar.show()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The web view child is shown with the loading text on top, and the client is installed before
     * the request so that tel: links and load errors in the returned page are handled.
     */
    fun populateData() {
        viewSwitcher.displayedChild = ViewTypeEnum.WebView.ordinal
        loadingHelpView.visibility = View.VISIBLE
        setupWebViewClient(helpWebView)
        retrieveSymptomHelpContent.requestForSymptomCheckerHelpContent(this)
    }

    /**
     * A null result is handled as no content. Otherwise the HTML is loaded with webBaseEnglishUrl
     * as base, so relative links in it resolve against that URL, and no history URL is given.
     */
    override fun onRequestSuccess(contentResult: ContentResult?) {

        contentResult?.run {
            hideLoadingView()
            helpWebView.loadDataWithBaseURL(
                buildConfiguration.environmentConfiguration.webBaseEnglishUrl,
                content,
                "text/html; charset=UTF-8",
                "UTF-8",
                null
            )
        } ?: run {
            onNoContentFound()
        }
    }

    override fun onNoContentFound() {
        showContentFailure()
        hideLoadingView()
    }

    /**
     * Both failure overloads and onNoContentFound end in the same state: failure view shown,
     * loading text gone.
     */
    override fun onRequestFailure(httpError: HttpError?) {
        showContentFailure()
        hideLoadingView()
    }

    override fun onRequestFailure(kpError: KpError?) {
        showContentFailure()
        hideLoadingView()
    }

    private fun hideLoadingView() {
        loadingHelpView?.visibility = View.GONE
    }
}
