/*
 * Hosts the participant list for a conference. onAttach keeps the host activity, onCreateView
 * inflates the layout and fetches both view models from activity scope, and onActivityCreated
 * attaches the adapter and starts observing participant events. Each event's content goes to the
 * adapter with an HCA flag read once from the conference's visit type. onResume reveals the
 * activity's tab group when the activity requests sensor portrait orientation.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.participants

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.ViewModelFactory2
import org.kp.consumer.android.ivvsharedlibrary.databinding.ParticipantsFragmentBinding
import org.kp.consumer.android.ivvsharedlibrary.features.ConferenceViewModel

class ParticipantsFragment : Fragment() {

    private val adapter = ParticipantsAdapter()

    private fun setupParticipantList() {
        // requireView only works after onCreateView has returned, which is why this runs from
        // onActivityCreated.
        requireView().findViewById<RecyclerView>(R.id.participantListView)
            .also { recyclerView -> recyclerView.adapter = adapter }
            .apply {
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            }

    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupParticipantList()

        // Evaluated once per view creation: any null in the response chain gives false, and a
        // later change of visit type is not picked up.
        val isHca = videoViewModel.conferenceResponse?.appointment?.visitType == "HCA"
        // viewLifecycleOwner stops delivery when the view is destroyed, so the adapter is never
        // fed for a dead view.
        participantsViewModel.participantItems.observe(viewLifecycleOwner, Observer {
            it?.run {
                // Only content the wrapper still returns, meaning non-null, reaches the adapter.
                it.getContentIfNotHandled()?.run {
                    adapter.setData(this,isHca)
                }
            }
        })
    }

    private lateinit var activity: Activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assumes the fragment is always hosted directly by an Activity; any other Context throws
        // ClassCastException.
        this.activity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.participants_fragment, container, false)
        ParticipantsFragmentBinding.bind(rootView)

        participantsViewModel = activity!!.run {
            // Scoping to requireActivity means fragments of the same activity share these view
            // model instances.
            ViewModelProvider(requireActivity(), ViewModelFactory2.getInstance(activity.application))[ParticipantsViewModel::class.java]
        }
        videoViewModel = activity!!.run {
            ViewModelProvider(requireActivity(), ViewModelFactory2.getInstance(activity.application))[ConferenceViewModel::class.java]
        }

        return rootView
    }





    companion object {
        val tag = ParticipantsFragment::class.java.simpleName
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {

        super.onResume()
        // The safe call skips this when the activity has no view with the tabs id.
        if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            activity.findViewById<RadioGroup>(R.id.tabs)?.visibility = View.VISIBLE
        }

    }

    /**
     * Both are assigned in onCreateView; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var participantsViewModel: ParticipantsViewModel
    lateinit var videoViewModel:ConferenceViewModel
}
