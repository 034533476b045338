/*
 * Shows a welcome screen for a User passed in through newInstance, which serializes it into the
 * arguments under "user". onCreateView reads the user back and inflates the binding. onViewCreated
 * then sets up the toolbar, sends back presses to finish the session activity, and fills in the
 * salutation and effective date. The binding exists from onCreateView until onDestroy, so every
 * view access goes through it with safe calls.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.VisibleForTesting
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentPemBinding
import org.kp.mdk.kpconsumerauth.model.User

/**
 * Fragment showing the pre-effective member welcome screen.
 */
class PreEffectiveMemberFragment : Fragment() {

    /**
     * Set only from the arguments. A fragment created without a serialized User leaves this unset,
     * and reading it in onViewCreated then throws.
     */
    private lateinit var mUser: User
    @VisibleForTesting(otherwise = 2)
    internal var binding: KpcaFragmentPemBinding?=null

    companion object {
        fun newInstance(user: User): PreEffectiveMemberFragment {
            val args = Bundle()
            args.putSerializable("user", user)
            val fragment = PreEffectiveMemberFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let {
            val user =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("user", User::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("user") as? User
                }
            if (user != null) {
                mUser = user
            }
        }

        binding = KpcaFragmentPemBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        handleOnBackPressed(SessionController.activity)
        setPreferredName(mUser)
        setCoverageContent(mUser)
    }

    private fun handleOnBackPressed(activity: FragmentHostActivity) {
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                SessionController.activity.finish()
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when this fragment's view is
        // destroyed.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun setCoverageContent(user: User) {
        val memberEffectiveDate = user.newMemberEffectiveDate
        // A null or blank date hides the whole coverage group. Otherwise the date string is shown
        // as received, without formatting.
        if (memberEffectiveDate.isNullOrBlank()) {
            binding?.pemContentCoverageGroup?.visibility = View.GONE
            return
        }

        binding?.coverageContent?.text = memberEffectiveDate
    }

    private fun setPreferredName(user: User) {
        // Falls back to the generic user string only when getUserName returns null; a blank first
        // name is used as it is.
        val preferredName = getUserName(user) ?:
        resources.getString(R.string.kpca_user_string)

        binding?.preferredName?.text =
            resources.getString(R.string.kpca_pem_salute, preferredName)
    }

    private fun setupToolbar() {
        if (binding != null) {
            val toolbar = binding?.toolbar

            if (toolbar != null) {
                toolbar.setTitle(R.string.kpca_pem_welcome_title)
                // Tints the navigation icon white with SRC_IN, which keeps its shape but replaces
                // its colors.
                toolbar.navigationIcon?.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.WHITE,
                        BlendModeCompat.SRC_IN
                    )
                toolbar.setNavigationOnClickListener {
                    // The navigation button both pops the back stack and finishes the host
                    // activity.
                    parentFragmentManager.popBackStack()
                    activity?.finish()
                }
            }
        }

    }

    @VisibleForTesting
    internal fun getUserName(user: User): String? {
        val preferredName = user.preferredName

        // For example, a preferredName of "  " is blank, so firstName is returned even if it is
        // null or empty.
        return if (!preferredName.isNullOrBlank()) {
            preferredName
        } else {
            user.firstName
        }
    }

}
