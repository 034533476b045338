/*
 * Shows a terms-and-conditions interrupt: it loads the terms HTML from a TNCViewModel into a
 * WebView and enables the agree button only after the user reaches the end of the content.
 * newInstance puts the environment config and client info into the fragment arguments, and
 * onCreateView reads them back. onViewCreated then wires the toolbar, back handling, and the
 * scroll and load checks, passes the config to the view model and starts the fetch. Accepting
 * sends the terms version and language to interruptDoneCallback as a JSON array. View-model errors
 * show a non-cancelable dialog that closes the activity, and are recorded in analytics.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.analytics.util.ErrorInfo
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentAcceptTncBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.InterruptResponseArray
import org.kp.mdk.kpconsumerauth.model.InterruptResponseStringDetail
import org.kp.mdk.kpconsumerauth.util.EventObserver
import org.kp.mdk.kpconsumerauth.util.FragmentHelper

class AcceptTNCInterruptFragment : InterruptFragment() {
    private val TAG = AcceptTNCInterruptFragment::class.java.simpleName

    /**
     * Starts disabled, is enabled by the scroll and page-load checks, and is disabled again on
     * click, so a second tap cannot resend the response.
     */
    private lateinit var mAgreeButton: Button
    /**
     * Assigned from the binding in onViewCreated, and shouldEnableAcceptButton reads its sizes.
     */
    internal lateinit var contentView: WebView
    private lateinit var mViewModel: TNCViewModel
    private lateinit var fragmentHelper: FragmentHelper
    internal var binding: KpcaFragmentAcceptTncBinding? = null

    /**
     * Set only when the arguments hold a value of the right type; otherwise the view-model
     * assignments in onViewCreated throw on an uninitialized property.
     */
    private lateinit var mEnvironmentConfig: EnvironmentConfig
    private lateinit var mClientInfo: ClientInfo

    companion object {
        fun newInstance(
            authInterrupt: AuthInterrupt, environmentConfig: EnvironmentConfig, clientInfo: ClientInfo
        ): AcceptTNCInterruptFragment {
            return AcceptTNCInterruptFragment().apply {
                setAuthInterruptArg(authInterrupt)
                setEnvironmentConfigArg(environmentConfig)
                setClientInfoArg(clientInfo)
            }
        }
    }

    /**
     * The callback is bound to viewLifecycleOwner, so it is removed with the view, and it is
     * created enabled, so it always intercepts back and runs the same logic as the toolbar
     * navigation.
     */
    private fun handleOnBackPressed(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    fragmentHelper.interruptFragmentOnBackPressedLogic()
                }
            })
    }

    /**
     * Builds a one-element list for the "tnc" interrupt carrying two details, the version from the
     * view model and the fixed language "en", which Gson turns into a JsonArray.
     */
    private fun onAcceptTNCButtonClicked() {
        mAgreeButton.isEnabled = false
        val tncVersion = mViewModel.getTNCVersion()

        val details = ArrayList<InterruptResponseStringDetail>()
        details.add(InterruptResponseStringDetail("tnc", tncVersion))
        details.add(InterruptResponseStringDetail("language", "en"))

        val array = InterruptResponseArray("tnc", details)
        val arrays = ArrayList<InterruptResponseArray>()
        arrays.add(array)

        CoroutineScope(Dispatchers.Main).launch {
            interruptDoneCallback?.processInterrupt(authInterrupt, Gson().toJsonTree(arrays).asJsonArray)
        }
    }

    /**
     * Reuses the existing arguments Bundle so that keys written earlier, such as envConfig from
     * newInstance, are kept.
     */
    private fun setClientInfoArg(clientInfo: ClientInfo) {
        val args = arguments ?: Bundle()
        args.putSerializable("clientInfo", clientInfo)
        arguments = args
    }

    private fun setEnvironmentConfigArg(environmentConfig: EnvironmentConfig) {
        val args = arguments ?: Bundle()
        args.putSerializable("envConfig", environmentConfig)
        arguments = args
    }

    private fun setupToolbar() {
        binding?.toolbar?.title = getString(R.string.kpca_conditions_title)
        binding?.toolbar?.setNavigationOnClickListener {
            fragmentHelper.interruptFragmentOnBackPressedLogic()
        }
    }

    /**
     * API 33 and later use the typed getSerializable; older versions cast with as?, so a missing
     * or wrongly typed value yields null and leaves the field unset.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let {
            val sEnvironmentConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("envConfig", EnvironmentConfig::class.java)
            } else {
                it.getSerializable("envConfig") as? EnvironmentConfig
            }
            sEnvironmentConfig?.let { environmentConfig -> mEnvironmentConfig = environmentConfig }
        }

        arguments?.let {
            val sClientInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("clientInfo", ClientInfo::class.java)
            } else {
                it.getSerializable("clientInfo") as? ClientInfo
            }
            sClientInfo?.let { clientInfo -> mClientInfo = clientInfo }
        }

        binding = KpcaFragmentAcceptTncBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initialize fragment helper
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).getFragmentHelper()

        setupToolbar()

        activity?.let { handleOnBackPressed(it) }

        // If the binding had no button, mAgreeButton would stay uninitialized and the next line
        // would throw.
        binding?.acceptTncAcceptButton?.let { mAgreeButton = it }

        mAgreeButton.isEnabled = false

        mAgreeButton.setOnClickListener {
            onAcceptTNCButtonClicked()
        }

        // Scoped to this fragment, so the view model and its loaded terms survive configuration
        // changes.
        mViewModel = ViewModelProvider(this).get(TNCViewModel::class.java)

        binding?.acceptTncContentWebView?.let { contentView = it }

        // Only ever enables the button, so once the end is reached it stays enabled even if the
        // user scrolls back up.
        contentView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (shouldEnableAcceptButton(scrollY, resources.displayMetrics.density)) {
                mAgreeButton.isEnabled = true
            }
        })

        // Terms short enough to fit without scrolling never fire the scroll listener, so the end is
        // also checked once the page has loaded.
        contentView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // post runs after the WebView lays out the finished page, and the contentHeight
                // check keeps empty content from passing the end test.
                if (newProgress == 100) view.post {
                    if (view.contentHeight > 0 && shouldEnableAcceptButton(view.scrollY, view.resources.displayMetrics.density)) {
                        mAgreeButton.isEnabled = true
                    }
                }
            }
        }

        // Both values must be set before getTermsAndConditions is called below.
        mViewModel.environmentConfig = mEnvironmentConfig

        mViewModel.clientInfo = mClientInfo

        mViewModel.termsAndConditions.observe(viewLifecycleOwner) {
            // Base64 encoding keeps characters such as # and % in the HTML from being misread by
            // loadData.
            contentView.loadData(Base64.encodeToString(it.toByteArray(), Base64.NO_PADDING), "text/html", "base64")
        }

        mViewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            // The dialog cannot be dismissed without the button, which pops the back stack, hides
            // progress and finishes the activity.
            AlertDialog.Builder(ContextThemeWrapper(context, R.style.kpca_ResultDialog)).setTitle(it.title)
                .setMessage(it.description).setCancelable(false)
                .setPositiveButton(context?.getString(R.string.kpca_dismiss_button)) { _, _ ->
                    activity?.supportFragmentManager?.popBackStackImmediate()
                    ProgressHandler.hideProgressBar()
                    activity?.finish()
                }.show()
            DaggerWrapper.getComponent(requireContext()).getKPAnalytics().recordError(ErrorInfo(it.code, it.title, it.description))
        })

        // Observers are registered above first, so the terms and any error from this fetch reach
        // them.
        mViewModel.getTermsAndConditions()
        context?.let {
            DaggerWrapper.getComponent(it).getKPAnalytics().recordEvent("interrupt", mutableMapOf("interrupt" to "TNC - version (${mViewModel.getTNCVersion()})"))
        }
    }

    /**
     * contentHeight is in CSS pixels, so it is scaled by density to match scrollY; for example,
     * height 1000 at density 2.0 with an 800-pixel view gives 2000 − 800 − 1 = 1199, so scrollY
     * 1199 or more enables the button, with the −1 giving slack for rounding.
     */
    internal fun shouldEnableAcceptButton(scrollY: Int, density: Float) =
        scrollY >= (contentView.contentHeight * density - contentView.height - 1)
}
