/*
 * Shows the app's bundled privacy statement HTML in a WebView, under a toolbar, with a progress
 * bar. onCreateView reads the native-sign-in flag, records an analytics event and inflates the
 * binding. onViewCreated then wires the toolbar, the progress bar and the WebView back key, and
 * loads the page twice: first from the view model's Base64 text, then from a fresh read of the raw
 * resource after setting the client, zoom and JavaScript. initWebView must run before either load,
 * because both use the lateinit contentView. Dismissing either finishes the host activity or pops
 * this fragment, depending on the flag.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaPrivacyPolicyWebviewStandaloneBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.PrivacyScreenWebViewClient
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.LoadRawHTMLResource

/**
 * Bundle key that newInstance writes and onCreateView reads back.
 */
private const val NATIVE_SIGN_IN = "native"

//region PrivacyPolicyFragment
/**
 * Displays a privacy policy of terms and services
 */
class PrivacyPolicyFragment : Fragment() {
    private lateinit var fragmentHelper: FragmentHelper

    internal lateinit var mViewModel: PrivacyPolicyViewModel
    /**
     * True means dismissing pops this fragment off the parent back stack; false means the host
     * activity is finished.
     */
    internal var fromNativeSignIn: Boolean = false
    internal lateinit var contentView: WebView
    companion object {
        fun newInstance(nativeSignIn: Boolean? = false) = PrivacyPolicyFragment().apply {
            arguments = Bundle().apply {
                // A null argument leaves the key out, so fromNativeSignIn keeps its default of
                // false.
                nativeSignIn?.let { putBoolean(NATIVE_SIGN_IN, it) }
            }
        }
    }

    internal lateinit var progressBar: ProgressBar
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var binding: KpcaPrivacyPolicyWebviewStandaloneBinding? = null

    private fun displayPrivacyPolicy(model: PrivacyPolicyViewModel) {
        val data = model.encodedHtml
        contentView.loadData(data, "text/html", "base64")
        // The bar is hidden as soon as the data is handed to the WebView, not when the page
        // finishes rendering.
        progressBar.visibility = View.GONE
    }

    private fun initWebView() {
        // contentView is assigned only when the binding from onCreateView exists, and the listener
        // below needs it.
        binding?.privacyContentWebView?.let {
            contentView = it
        }
        // On key-down, Back walks the WebView history first; returning false in every other case
        // leaves the event to default handling.
        contentView.setOnKeyListener { view, i, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                val webView = view as WebView
                if (i == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack()
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    private fun prepareWebView(s: String?) {
        val data = s
        // Base64 keeps the HTML intact for loadData's "base64" encoding, so characters such as '#'
        // or '%' are not read as URL syntax.
        val encodedString = Base64.encodeToString(data?.toByteArray(), Base64.NO_PADDING)
        // The client receives the text zoom as it stands before built-in zoom controls are
        // switched on.
        contentView.webViewClient = PrivacyScreenWebViewClient(requireActivity(), contentView, contentView.settings.textZoom)
        contentView.settings.builtInZoomControls = true
        contentView.settings.javaScriptEnabled = true
        // This load replaces the page that displayPrivacyPolicy loaded from the view model.
        contentView.loadData(encodedString, "text/html", "base64")
    }

    private fun setupToolbar() {
        binding?.kpcaToolbar?.let {
            it.title = getString(R.string.kpca_privacy_message)
            it.setNavigationOnClickListener { onDismissButtonClicked() }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // get returns Any?, so the cast relies on newInstance having stored a Boolean under this
        // key.
        arguments?.get(NATIVE_SIGN_IN)?.let {
            fromNativeSignIn = it as Boolean
        }
        context?.let {
            // Runs on every view creation, so recreating the view records the event again.
            DaggerWrapper.getComponent(it).getKPAnalytics().recordEvent("Privacy Policy")
        }
        binding = KpcaPrivacyPolicyWebviewStandaloneBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    internal fun onDismissButtonClicked() {
        // Closes the shared progress dialog, if any, before leaving the screen.
        ProgressHandler.hideProgressBar()
        if (!fromNativeSignIn) {
            activity?.finish()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context: Context = requireContext()
        fragmentHelper = DaggerWrapper.getComponent(context).getFragmentHelper()
        // Set the toolbar
        setupToolbar()
        binding?.privacyProgressBar?.let {
            progressBar = it
        }
        initWebView()

        // The view model is scoped to this fragment.
        mViewModel = ViewModelProvider(this).get(PrivacyPolicyViewModel::class.java)
        // Shown here and hidden again inside displayPrivacyPolicy on the next line.
        progressBar.visibility = View.VISIBLE
        displayPrivacyPolicy(mViewModel)
        // With no attached activity, s is null and is passed on to prepareWebView as null.
        val s = activity?.let {
            LoadRawHTMLResource.loadStaticContentFromFileID(
                it.applicationContext, R.raw.kpca_privacy_statement
            )
        }
        prepareWebView(s)
        // Back-press handling goes to the helper together with the same native flag that the
        // toolbar dismiss uses.
        activity?.let {
            fragmentHelper.handleLegalDocsViewsOnBackPressed(
                it,
                this,
                fromNativeSignIn
            )
        }
    }

}//endregion
