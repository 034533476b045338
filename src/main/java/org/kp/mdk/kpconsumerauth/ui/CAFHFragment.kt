/*
 * Shows a screen whose next button opens a URL, taken from string resources, in whatever app can
 * view it. Back press finishes the session activity instead of leaving the screen. The view
 * binding is created in onCreateView and released in onDestroy, and the click and back handlers
 * are wired in onViewCreated once the view exists.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentCafhBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.SignOutHandler

class CAFHFragment : Fragment() {
    /**
     * This is nullable because it holds a value only between onCreateView and onDestroy, so every
     * use goes through a safe call.
     */
    internal var binding: KpcaFragmentCafhBinding? = null
    companion object {
        fun newInstance() =
            CAFHFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = KpcaFragmentCafhBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null

    }

    /**
     * The back callback is tied to viewLifecycleOwner, so it can only be registered here, after
     * the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClick()
        handleOnBackPressed(SessionController.activity)
    }

    private fun setOnClick() {
        binding?.cafhNext?.setOnClickListener {
            if (DaggerWrapper.getComponent(requireContext()).sessionController.isInitialized) {
                SessionController.signOut(object : SignOutHandler {
                    override fun onSessionSignOutCompletion() {
                        // nothing to do here.
                    }

                    override fun onSignOutCompletion() {
                        activity?.let {
                            parentFragmentManager.popBackStack()
                            it.finish()
                        }
                    }
                })
            }
        }
        // The ACTION_VIEW intent is started only when the package manager resolves an activity for
        // it. This avoids startActivity throwing ActivityNotFoundException when no app can open
        // the URL.
        binding?.cafhNext?.setOnClickListener {
            val uri =
                Uri.parse(getString(R.string.kpca_cafh_next_url))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val packageManager = activity?.packageManager
            if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    /**
     * The callback is enabled and bound to the view lifecycle, so it is removed when the view is
     * destroyed. While it is active, it replaces default back handling and finishes
     * SessionController.activity rather than popping this fragment.
     */
    private fun handleOnBackPressed(activity:FragmentHostActivity) {
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                SessionController.activity.finish()
            }
        })
    }
}
