/*
 * Shows an appointment's cancellation reasons as radio buttons and drives the cancel flow through
 * EpicCancelReasonsViewModel. onCreate hands the CancelReasonsModel extra to the view model, and
 * each checked button sends its tag to the view model as the reason id. The view state's
 * isCancelInProgress flag shows or hides a progress dialog kept in loadingDialog. Navigation
 * events either finish with RESULT_OK or show a failure dialog.
 */
package org.kp.m.appts.epicappointmentcancelreasons.view

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appts.R
import org.kp.m.appts.appointmentdetail.base.AppointmentBaseActivity
import org.kp.m.appts.appointmentdetail.epic.CancelReasonsModel
import org.kp.m.appts.databinding.CancelReasonsBinding
import org.kp.m.appts.di.AppointmentsComponentResolver
import org.kp.m.appts.epicappointmentcancelreasons.viewmodel.EpicCancelReasonsViewModel
import org.kp.m.appts.epicappointmentcancelreasons.viewmodel.NavigationEvent
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.widget.view.progressbar.createAlertDialogWithProgressBar

/**
 * Activity to Display Cancellation Reasons for Epic Appointments.
 */
class EpicAppointmentCancelReasonsActivity : AppointmentBaseActivity() {

  companion object {
    /**
     * Intent extra key under which the caller puts the Parcelable CancelReasonsModel read in
     * onCreate.
     */
    const val PARAM_CANCEL_REASON_MODEL = "cancelReasonModel"
  }

  @Inject
  lateinit var viewModelFactory: ViewModelFactory2

  /**
   * Progress dialog currently shown, if any; it is cleared when hidden and dismissed in onDestroy
   * so it does not outlive the activity.
   */
  private var loadingDialog: AlertDialog? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection comes first so the lateinit viewModelFactory is set before it is read below.
    AppointmentsComponentResolver
      .provideAppointmentsComponent(this)
      .inject(this)

    super.onCreate(savedInstanceState)
    setTheme(R.style.KP_Appointment_Theme_Refresh)

    val binding: CancelReasonsBinding =
      DataBindingUtil.setContentView(this, R.layout.activity_epic_appointment_cancel_reasons)

    with(binding) {
      toolbar.setNavigationOnClickListener(::onNavigateBackClick)
    }

    val cancelReasonsViewModel: EpicCancelReasonsViewModel =
      ViewModelProvider(this, viewModelFactory).get(EpicCancelReasonsViewModel::class.java)

    binding.setViewmodel(cancelReasonsViewModel)
    binding.lifecycleOwner = this
    // Button ids are list indexes set by the radioButtons adapter, so the checked id finds the
    // button; a tag that is not a String sends null.
    binding.radioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
      val radioButton = binding.radioGroup.findViewById(checkedId) as RadioButton
      val selectedReasonId = radioButton.tag as? String
      cancelReasonsViewModel.setCancelReasonID(selectedReasonId)
    }

    // Reasons load on first creation, or after recreation when the view model holds no state; a
    // missing extra loads nothing.
    if (savedInstanceState == null || cancelReasonsViewModel.epicCancelReasonViewState.value == null) {
      intent?.extras?.getParcelable<CancelReasonsModel>(PARAM_CANCEL_REASON_MODEL)
        ?.let { cancelReasonList ->
          cancelReasonsViewModel.getCancelReasons(cancelReasonList)
        }
    }

    cancelReasonsViewModel.epicCancelReasonViewState.observe(this) { state ->
      showCancelProgress(state?.isCancelInProgress == true)
    }

    cancelReasonsViewModel.navigationLiveData.observe(this) { event ->
      when (event.contentIfNotHandled) {
        NavigationEvent.Success -> finishWithCancelledResult()
        NavigationEvent.Failure -> showCancelFailureDialog()
      }
    }
  }

  private fun onNavigateBackClick(view: View) {
    onBackPressedDispatcher.onBackPressed()
  }

  override fun onDestroy() {
    loadingDialog?.dismiss()
    loadingDialog = null
    super.onDestroy()
  }

  private fun showCancelFailureDialog() {
    DialogUtils.createAlertDialog(
      this,
      R.string.appointment_detail_cancel_dialog_title,
      getString(R.string.appts_cancel_appointment_failure_message),
      R.string.appointment_detail_cancel_failure_dialog_ok,
      0,
      ::onFailureDialogClick
    ).show()
  }

  private fun onFailureDialogClick(dialog: DialogInterface, i: Int) {
    if (i == DialogInterface.BUTTON_POSITIVE) {
      dialog.dismiss()
    }
  }

  private fun finishWithCancelledResult() {
    // RESULT_OK tells the caller the appointment was cancelled before the activity closes.
    setResult(Activity.RESULT_OK)
    finish()
  }

  private fun showCancelProgress(show: Boolean) {
    // Each true state creates and shows a new dialog; false dismisses the stored one only if it is
    // still showing, then clears the reference.
    if (show) {
      // Show loading progress
      val dialog = createAlertDialogWithProgressBar(
        this,
        getString(R.string.canceling_appointment_dialog_message),
        getString(R.string.canceling_appointment_dialog_message),
        R.style.CustomAlertDialog,
        org.kp.mobile.core.R.style.Kp_TextAppearance_Paragraph
      )
      dialog.show()
      loadingDialog = dialog
    } else {
      // Stop loading progress
      val dialog = loadingDialog
      if (dialog != null && dialog.isShowing) {
        dialog.dismiss()
      }
      loadingDialog = null
    }
  }
}
