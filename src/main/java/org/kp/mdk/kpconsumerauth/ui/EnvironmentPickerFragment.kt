/*
 * Shows a list of selectable environments read from a raw JSON resource, whose id arrives in the
 * fragment arguments. onViewCreated gets the view model and fragment helper and points the toolbar
 * and back button at the helper's back logic. It then asks the view model to parse the resource
 * and fill the recycler view.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentEnvironmentPickerBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.util.FragmentHelper

class EnvironmentPickerFragment : Fragment() {
  internal var binding: KpcaFragmentEnvironmentPickerBinding? = null
  private lateinit var viewModel: EnvironmentPickerViewModel
  private lateinit var fragmentHelper: FragmentHelper

  private fun handleOnBackPressed(activity: FragmentHostActivity) {
    activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        fragmentHelper.fragmentOnBackPressedLogic()
      }
    })
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = KpcaFragmentEnvironmentPickerBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroy() {
    super.onDestroy()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Scoped to this fragment, so the view model lives as long as the fragment does, across
    // configuration changes.
    viewModel = ViewModelProvider(this).get(EnvironmentPickerViewModel::class.java)

    fragmentHelper = DaggerWrapper
      .getComponent(requireContext())
      .getFragmentHelper()

    setEnvToolBar()
    // Registers back handling on SessionController.activity rather than on this fragment's own
    // activity, bound to this view's lifecycle.
    handleOnBackPressed(SessionController.activity)
    val context = context
    if (context != null) {
      // With no arguments the list is not built. If arguments exist but lack the key, getInt
      // returns 0, and that 0 is passed on as the resource id.
      arguments?.getInt("jsonEnv")?.let {
        val envArray = viewModel.parseJsonToEnvArray(context, it)
        viewModel.setRecycler(requireView(), envArray)
      }
    }
  }

  private fun setEnvToolBar() {
    // The toolbar's navigation icon runs the same back logic as the system back button.
    binding?.kpcaTopAppBarEnv?.setNavigationOnClickListener {
      fragmentHelper.fragmentOnBackPressedLogic()
    }
  }

  companion object {

    fun newInstance(jsonEnv: Int): EnvironmentPickerFragment {
      val fragment = EnvironmentPickerFragment()
      val args = Bundle()
      // Stores the resource id under "jsonEnv", the key onViewCreated reads back.
      args.putInt("jsonEnv", jsonEnv)
      fragment.arguments = args
      return fragment
    }
  }
}
