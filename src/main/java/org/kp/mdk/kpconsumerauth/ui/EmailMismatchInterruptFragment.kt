/*
 * Shows an interrupt screen where the member picks one of two email addresses, and reports that
 * choice back through the interrupt callback. Creating the view records an analytics event.
 * onViewCreated then wires the toolbar, back handling, a button that opens the update-email
 * screen, and a two-row list built from the user's email and epic email. Tapping a row disables
 * the list and turns the chosen address into a one-element JSON array, which goes to
 * interruptDoneCallback on the main thread. The authInterrupt stored by newInstance feeds both the
 * list and the button.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentEmailMismatchBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.model.InterruptResponseArray
import org.kp.mdk.kpconsumerauth.model.InterruptResponseStringDetail
import org.kp.mdk.kpconsumerauth.util.FragmentHelper

/**
 * Displays options when the member's epic email address does not match what's on file.
 */
class EmailMismatchInterruptFragment : InterruptFragment() {

  /**
   * Nullable so onDestroy can clear it; every access goes through ?., so any use after that does
   * nothing.
   */
  internal var binding: KpcaFragmentEmailMismatchBinding? = null
  /**
   * Assigned in onViewCreated; the back callback and toolbar listener both read it, so they depend
   * on that assignment having run first.
   */
  private lateinit var fragmentHelper: FragmentHelper

  /**
   * The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed;
   * while active, it replaces the default back behaviour with the helper's interrupt back logic.
   */
  private fun handleOnBackPressed(activity: FragmentActivity) {
    activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        fragmentHelper.interruptFragmentOnBackPressedLogic()
      }
    })
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The analytics event is recorded only when a context is attached, and it fires each time the
    // view is created.
    context?.let {
      DaggerWrapper.getComponent(it).getKPAnalytics()
        .recordEvent(event = "interrupt", params = mutableMapOf("interrupt" to "KP Epic Email"))
    }
    binding = KpcaFragmentEmailMismatchBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroy() {
    super.onDestroy()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    fragmentHelper = DaggerWrapper
      .getComponent(requireContext())
      .getFragmentHelper()

    activity?.let { activity ->

      setupToolbar()

      // use our logic and not android's
      handleOnBackPressed(activity)

      // Adds the update-email fragment on top of this one with a back-stack entry, passing along
      // the same authInterrupt.
      binding?.newEmailButton?.setOnClickListener {
        val fragment = UpdateEmailInterruptFragment.newInstance(authInterrupt)
        activity.supportFragmentManager
          .beginTransaction()
          .add(R.id.fragment_container, fragment)
          .addToBackStack(null)
          .commit()
      }

      // safe defaults if user is null
      val emails: Array<String> = authInterrupt.user?.let {
        // Row order is fixed: position 0 is the user's email and position 1 the epic email. A null
        // value becomes an empty row rather than being dropped, so the list always has two rows.
        arrayOf(it.email ?: "", it.epicEmail ?: "")
      } ?: arrayOf("", "")

      binding?.epicMismatchListview?.adapter =
        object : ArrayAdapter<String?>(
          activity, R.layout.kpca_fragment_email_mismatch_row, R.id.email_mismatch_row_text_view,
          emails
        ) {
          override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val emailText = view.findViewById<TextView>(R.id.email_mismatch_row_text_view)
            val contentDescription = emailText.text.toString() +
                ". " + this@EmailMismatchInterruptFragment.activity?.getString(R.string.kpca_ada_select_email)
            view.contentDescription = contentDescription
            return view
          }
        }
      binding?.epicMismatchListview?.onItemClickListener =
        AdapterView.OnItemClickListener { adapterView, view, i, l ->
          val emailText = view.findViewById<TextView>(R.id.email_mismatch_row_text_view)
          val email = emailText.text.toString()
          // Disabling the list before reporting blocks further taps from sending a second answer
          // to the same interrupt.
          binding?.epicMismatchListview?.isEnabled = false
          onEmailAddressClicked(email)
        }

    }
  }

  /**
   * Sets up the top toolbar.
   */
  private fun setupToolbar() {
    val topAppBar = binding?.toolbar
    topAppBar?.title = getString(R.string.kpca_choose_email_title)
    topAppBar?.navigationIcon?.let {
      // BlendModeColorFilter exists from Android Q; older versions use the PorterDuff form
      // instead. Both tint the navigation icon white.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        it.colorFilter = BlendModeColorFilter(
          ContextCompat.getColor(
            requireContext(),
            R.color.kpca_white
          ), BlendMode.SRC_IN
        )
      } else {
        it.setColorFilter(
          ContextCompat
            .getColor(requireContext(), R.color.kpca_white), PorterDuff.Mode.SRC_IN
        )
      }
    }
    // The toolbar's navigation icon runs the same back logic as the system back button.
    topAppBar?.setNavigationOnClickListener {
      fragmentHelper.interruptFragmentOnBackPressedLogic()
    }
  }

  /**
   * Handles the message that is returned once the user chooses an email address.
   *
   * @param emailAddress the email address that was selected by the user (either the user's email or epic email).
   */
  private fun onEmailAddressClicked(emailAddress: String) {

    // construct our JSON
    val entries = ArrayList<InterruptResponseStringDetail>()
    // Wraps the address in one detail entry, inside one "newEmail" response, inside a one-element
    // list that Gson turns into a JsonArray.
    entries.add(
      InterruptResponseStringDetail(
        "emailAddress",
        emailAddress
      )
    )
    val details = InterruptResponseArray(
      "newEmail", entries
    )
    val array = ArrayList<InterruptResponseArray>()
    array.add(details)

    // Uses a new scope on the main dispatcher that is not tied to this fragment's lifecycle; when
    // no callback is set, nothing is sent.
    CoroutineScope(Dispatchers.Main).launch {
      interruptDoneCallback?.processInterrupt(authInterrupt, Gson().toJsonTree(array).asJsonArray)
    }
  }

  companion object {

    /**
     * Creates a new instance of an email mismatch interrupt fragment.
     *
     * @param authInterrupt the complete response from the server which details the interrupt.
     */
    fun newInstance(authInterrupt: AuthInterrupt): EmailMismatchInterruptFragment {
      // Stores the interrupt through the base class before any lifecycle callback can read
      // authInterrupt.
      return EmailMismatchInterruptFragment().also {
        it.setAuthInterruptArg(authInterrupt)
      }
    }
  }
}
