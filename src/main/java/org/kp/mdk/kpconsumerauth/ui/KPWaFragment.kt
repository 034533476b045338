/*
 * Shows an invalid-region screen: a toolbar with a white-tinted navigation icon and a child
 * AppLinkCardFragment for AvailableApps.KPWA placed in applink_container. Setup runs in
 * onViewCreated, after onCreateView has inflated the binding. The toolbar navigation and the back
 * button each finish an activity.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import org.kp.mdk.kpapplinks.repository.AvailableApps
import org.kp.mdk.kpapplinks.ui.fragment.AppLinkCardFragment
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentKpwaBinding

class KPWaFragment : Fragment() {
  companion object {
    fun newInstance() = KPWaFragment()
  }

  /**
   * Non-null from onCreateView until onDestroyView; the toolbar setup uses safe calls, so it does
   * nothing when the binding is absent.
   */
  internal var binding: KpcaFragmentKpwaBinding? = null
  /**
   * The callback is registered with viewLifecycleOwner, so this must be called once the view
   * exists, and the callback is removed when the view is destroyed.
   */
  private fun handleOnBackPressed(activity: FragmentHostActivity) {
    // Finish the host activity on back press
    activity.onBackPressedDispatcher.addCallback(
      viewLifecycleOwner,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          SessionController.activity.finish()
        }
      }
    )
  }

  private fun setupToolbar() {
    binding?.toolbar?.apply {
      setTitle(R.string.kpca_error_invalid_region_title)
      val navigationIcon: Drawable? = navigationIcon
      // SRC_IN keeps the icon's shape but paints it solid white.
      navigationIcon?.colorFilter = BlendModeColorFilterCompat
        .createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_IN)
      // Pops the top entry of the parent manager's back stack, which is queued rather than
      // immediate, then finishes the host activity.
      setNavigationOnClickListener {
        parentFragmentManager.popBackStack()
        activity?.finish()
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return KpcaFragmentKpwaBinding.inflate(inflater, container, false).also { binding = it }.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view references so the binding does not outlive the destroyed view.
    binding = null
  }

  override fun onDestroy() {
    super.onDestroy()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbar()
    handleOnBackPressed(SessionController.activity)
    // replace swaps out any fragment already in the container, so re-creating the view does not
    // stack cards; commit runs the transaction asynchronously.
    childFragmentManager.beginTransaction().replace(
      R.id.applink_container,
      AppLinkCardFragment.make(AvailableApps.KPWA)
    ).commit()
  }
}
