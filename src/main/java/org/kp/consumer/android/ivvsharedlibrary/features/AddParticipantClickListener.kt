/*
 * Handles a tap on the add-participant control of a VideoFragment. It logs the step and opens the
 * dial-out screen in the participants container. It then switches the top bar from the waiting
 * layout to a titled layout with a back button. Every view lookup goes through requireView, so the
 * fragment's view must exist when onClick runs.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import android.view.View
import android.widget.TextView

import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.features.dialout.DialOutFragment
import org.kp.consumer.android.ivvsharedlibrary.util.AccessibilityUtil2
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

class AddParticipantClickListener(val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        Logger2.step(AddParticipantTapMessage(this))
        // The tag lookup keeps repeated taps from stacking a second dial-out screen, and
        // addToBackStack lets the back action pop it.
        if (fragment.childFragmentManager.findFragmentByTag(VideoFragment.DIALOUT_TAG) == null) {
            fragment.childFragmentManager.beginTransaction()
                .replace(R.id.participants_fragment, DialOutFragment(), VideoFragment.DIALOUT_TAG)
                .addToBackStack(VideoFragment.DIALOUT_TAG).commit()
        }
        fragment.showViewVisibility(fragment.requireView().findViewById<View>(R.id.video_topbar_layout),
            fragment.requireView().findViewById<View>(R.id.fragment_title),
            fragment.requireView().findViewById<View>(R.id.reset),
            fragment.requireView().findViewById<View>(R.id.fragment_back_button))
        // The back button's spoken label is changed so it announces a return to the participants
        // list.
        fragment.requireView().findViewById<View>(R.id.fragment_back_button).contentDescription =
            fragment.getString(R.string.kp_return_participants)
        fragment.hideViewVisibility(
            fragment.requireView().findViewById<View>(R.id.waiting_topbar_layout),
            fragment.requireView().findViewById<View>(R.id.logoView),
            fragment.requireView().findViewById<View>(R.id.add_participants)
        )
        (fragment.requireView().findViewById<View>(R.id.fragment_title) as TextView).text =
            fragment.resources.getString(R.string.kp_add_participant)
        // Focus moves to the new title so screen readers announce the changed screen.
        AccessibilityUtil2.setFocusToAccessibility(
            fragment.requireView().findViewById<View>(R.id.fragment_title)
        )
    }
}
