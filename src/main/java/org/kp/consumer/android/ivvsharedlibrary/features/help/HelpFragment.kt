/*
 * Shows a list of help questions fetched for the current conference. After the view exists,
 * loadHelp builds a URL from the shared ConferenceViewModel's conference data and asks the view
 * model to fetch it. The fragment then observes the view model: a response fills the adapter, and
 * an error shows a retry panel. The view model is scoped to the activity, so other screens share
 * it. It must be set in onCreateView before onViewCreated calls loadHelp.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.help

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.ProgressBar
import android.widget.TextView
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.ViewModelFactory2
import org.kp.consumer.android.ivvsharedlibrary.databinding.HelpFragmentBinding
import org.kp.consumer.android.ivvsharedlibrary.features.ConferenceViewModel
import org.kp.consumer.android.ivvsharedlibrary.features.VideoFragment
import org.kp.consumer.android.ivvsharedlibrary.util.LocaleHelper
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

class HelpFragment : Fragment() {

    /**
     * Set in onAttach by casting the context, so the host must be an Activity. It is used to reach
     * the Application for the view model factory.
     */
    private lateinit var activity: Activity

    lateinit var viewModel: ConferenceViewModel

    private lateinit var adapter: HelpAdapter

    companion object {
        /**
         * Used when the signed-in user has no region.
         */
        const val DEFAULT_REGION = "MID"
        const val HELP_PATH = "vv-help-member"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.help_fragment, container, false)
        HelpFragmentBinding.bind(view)
        // Keyed to requireActivity, so this returns the same ConferenceViewModel instance the rest
        // of the activity uses.
        viewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory2.getInstance(activity.application)
        )[ConferenceViewModel::class.java]

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent fragment must be a VideoFragment, or this cast throws. The adapter sends
        // answer taps to it.
        adapter = HelpAdapter(parentFragment as VideoFragment)
        requireView().findViewById<RecyclerView>(R.id.help_rec_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.help_rec_view).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        loadHelp()
        // Retry hides the error panel and runs the whole load again, including the null-conference
        // check.
        requireView().findViewById<View>(R.id.retryBtn).setOnClickListener {
            requireView().findViewById<View>(R.id.error_layout).visibility = View.GONE
            loadHelp()
        }
        viewModel.helpObservable.observe(viewLifecycleOwner, Observer {
            // Only a non-null contentIfNotHandled is shown. The spinner and the error panel are
            // hidden before the list is filled.
            it?.contentIfNotHandled?.let { helpResponse ->
                requireView().findViewById<ProgressBar>(R.id.help_progress).visibility = View.GONE
                requireView().findViewById<View>(R.id.error_layout).visibility = View.GONE
                Logger2.info { helpResponse.toString() }
                adapter.setData(helpResponse.questions, helpResponse.css)
            }
        })
        // Any emission shows the fixed system error text; the emitted message itself is not
        // displayed.
        viewModel.helpErrorMessage.observe(viewLifecycleOwner, Observer {
            showHelpError()
        })
    }

    /**
     * Shows the error panel while conferenceResponse is null, so no request is sent before
     * conference data exists.
     */
    fun loadHelp() {
        if (viewModel.conferenceResponse != null) {
            requireView().findViewById<ProgressBar>(R.id.help_progress).visibility = View.VISIBLE
            // A missing base URL becomes an empty string, so the URL then starts with a slash. For
            // example, base B, no region and language en give B/MID/en/vv-help-member.
            val baseURL = viewModel.conferenceResponse?.webConfig?.httpConfig?.webView?.help?.baseUrl
                ?: ""
            val region =
                viewModel.conferenceResponse?.signedInUser?.region ?: DEFAULT_REGION
            val path = HELP_PATH
            val locale = LocaleHelper.getCurrentLanguage(requireContext())
            // Help content lives at <base>/<region>/<language>/<path>
            val completeURL = "$baseURL/$region/$locale/$path"

            Logger2.info { completeURL }

            viewModel.helpRequest(completeURL)
        } else {
            showHelpError()
        }
    }

    /**
     * Hides the spinner and always shows the same system error string, whichever path led here.
     */
    private fun showHelpError() {
        requireView().findViewById<ProgressBar>(R.id.help_progress).visibility = View.GONE
        requireView().findViewById<View>(R.id.error_layout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.error_tv).text = getString(R.string.kp_system_error_2)
    }
}
