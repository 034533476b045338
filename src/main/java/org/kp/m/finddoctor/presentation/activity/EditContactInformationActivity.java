/*
 * Shows a member's contact details (name, daytime and alternate phone with extensions, and email)
 * and lets the user edit them, as a passive view driven by a ContactInfoPresenter. onCreate reads
 * the edit-mode flag, binds the views, then creates ContactInfoPresenter2 with the relId from
 * FindDoctorCache and asks it to load. The presenter answers through the ContactInfoView
 * callbacks: it fills the fields, toggles the per-field error states, enables the primary button,
 * opens the summary page or closes the screen. Text watchers on each input send every edit back to
 * the presenter, and the summaryLaunched flag makes onStart reload the data after the summary page
 * returns.
 */
package org.kp.m.finddoctor.presentation.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import javax.inject.Inject;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.fragment.ConfirmDialogFragment;
import org.kp.m.domain.TextUtils2;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.IntentFactory;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.model.EmpanelmentContent;
import org.kp.m.finddoctor.model.ProxyEmpanelmentForm;
import org.kp.m.finddoctor.presentation.KeypadListener;
import org.kp.m.finddoctor.presentation.presenter.ContactInfoPresenter;
import org.kp.m.finddoctor.presentation.presenter.ContactInfoPresenter2;
import org.kp.m.finddoctor.presentation.presenter.ContactInfoView;
import org.kp.m.finddoctor.presentation.view.ExtensionTextWatcher;
import org.kp.m.finddoctor.presentation.view.PhoneNumberTextWatcher;
import org.kp.m.finddoctor.util.ViewExtensionsKt;
import org.kp.mdk.log.KaiserDeviceLog;

public class EditContactInformationActivity extends FindDoctorBaseActivity
        implements ContactInfoView, ConfirmDialogFragment.ConfirmActionHandler,
        KeypadListener {

  /**
   * Created in onCreate after bindViews; the text-watcher lambdas read this field each time they
   * fire, not when they are registered.
   */
  public ContactInfoPresenter presenter;
  /**
   * True when the intent asks for editing an existing record; it picks the close-icon toolbar and
   * the "update" button label, and it is passed to the presenter.
   */
  public boolean editMode;
  /**
   * Set by launchSummaryView and cleared in onStart, so the form reloads only once after each trip
   * to the summary page.
   */
  public boolean summaryLaunched;

  public Button continueButton;
  public TextView nameText;
  public TextView noteText;
  public TextView daytimePhoneLabel;
  public EditText daytimePhoneInput;
  public TextView daytimePhoneError;
  public EditText daytimeExtensionInput;
  public TextView alternatePhoneLabel;
  public EditText alternatePhoneInput;
  public TextView alternatePhoneError;
  public EditText alternateExtensionInput;
  public TextView emailAddressLabel;
  public EditText emailAddressInput;
  public TextView emailAddressError;

  public String relId;

  @Inject
  public KaiserDeviceLog deviceLog;
  @Inject
  public AppFlow flowRecorder;

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so deviceLog and flowRecorder are already set when the
    // base-class setup runs.
    getFindDoctorComponent().inject(this);
    super.onCreate(savedInstanceState);

    setContentView(R.layout.find_doctor_edit_contact_information_activity);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(R.string.find_doctor_selection_title);
    }

    // With no extras, or no "EditContactInformation" key, editMode stays false and the screen runs
    // as the continue step of the flow.
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      editMode = extras.getBoolean("EditContactInformation", false);
    }

    // editMode must be known here and before bindViews, because both the toolbar style and the
    // button label depend on it.
    if (editMode) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_blue);
      getSupportActionBar().setHomeActionContentDescription(R.string.ada_cancel);
      // In edit mode the navigation icon is a close button that sends a cancel to the presenter
      // instead of plain back navigation.
      toolbar.setNavigationOnClickListener((view) -> onCancelClick(view));
    } else {
      // Show cancel button
      setActionBarState(9728);
    }

    bindViews();
    // Expects the cache to already hold proxy empanelment info; relId is kept so onStart can
    // reload with the same id.
    relId = FindDoctorCache.getInstance().getProxyEmpanelmentInfo().getRelId();
    presenter = new ContactInfoPresenter2(this, KpSessionManager.getInstance());
    // Starts the first load; the presenter replies with displayContactInformation and the other
    // ContactInfoView calls.
    presenter.onViewReady(relId, editMode);
    flowRecorder.recordFlow(EditContactInformationActivity.class.getSimpleName(),
            EditContactInformationActivity.class.getSimpleName(),
            "On Create in Edit Contact Information Activity");
  }

  /**
   * Fills the form from the presenter's data; a null form clears every field to "", and the note
   * is hidden when the content is null or its update text is blank. Setting the email text here
   * fires the email watcher, so the presenter also receives the loaded address as an update.
   */
  @Override
  public void displayContactInformation(ProxyEmpanelmentForm proxyEmpanelmentForm, EmpanelmentContent content) {
    if (content != null) {
      String updateContent = content.getUpdateContent();
      if (!TextUtils2.isKpBlank(updateContent)) {
        setHtmlText(noteText, updateContent);
      } else {
        // Hide the note since its content is blank
        noteText.setVisibility(View.GONE);
      }
    } else {
      // Hide the note since there is no content
      noteText.setVisibility(View.GONE);
    }

    String name = proxyEmpanelmentForm != null ? proxyEmpanelmentForm.getContactInfoName() : "";
    setTextOrEmpty(nameText, name);

    String dayPhone = proxyEmpanelmentForm != null ? proxyEmpanelmentForm.getDayPhone() : "";
    setTextOrEmpty(daytimePhoneInput, dayPhone);

    String dayPhoneExtension = proxyEmpanelmentForm != null ? proxyEmpanelmentForm.getDayPhoneExtension() : "";
    setTextOrEmpty(daytimeExtensionInput, dayPhoneExtension);

    String eveningPhone = proxyEmpanelmentForm != null ? proxyEmpanelmentForm.getEveningPhone() : "";
    setTextOrEmpty(alternatePhoneInput, eveningPhone);

    String eveningPhoneExtension = proxyEmpanelmentForm != null ? proxyEmpanelmentForm.getEveningPhoneExtension() : "";
    setTextOrEmpty(alternateExtensionInput, eveningPhoneExtension);

    String emailAddress = proxyEmpanelmentForm != null ? proxyEmpanelmentForm.getEmailAddress() : "";
    setTextOrEmpty(emailAddressInput, emailAddress);
  }

  /**
   * Writes "" for blank text so a value left over from an earlier load is always overwritten.
   */
  public final void setTextOrEmpty(TextView inputField, String text) {
    if (TextUtils2.isNotKpBlank(text)) {
      inputField.setText(text);
    } else {
      inputField.setText("");
    }
  }

  /**
   * Leaves the target unchanged when the HTML is blank; compact mode separates block elements with
   * single line breaks.
   */
  public final void setHtmlText(TextView target, String htmlText) {
    if (TextUtils2.isNotKpBlank(htmlText)) {
      target.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT));
    }
  }

  /**
   * Called by the keyboard-visibility listener registered at the end of bindViews; the continue
   * button comes back when the keypad closes.
   */
  @Override
  public void onKeypadClosed() {
    if (continueButton.getVisibility() != View.VISIBLE) {
      continueButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Hides the continue button while the keypad is open; the visibility check avoids resetting a
   * state that is already set.
   */
  @Override
  public void onKeypadOpen() {
    if (continueButton.getVisibility() == View.VISIBLE) {
      continueButton.setVisibility(View.GONE);
    }
  }

  /**
   * Looks up every view, sets the primary button label from editMode, and wires each input to its
   * presenter callback and its spoken label.
   */
  public final void bindViews() {
    continueButton = findViewById(R.id.continue_button);
    nameText = findViewById(R.id.name);
    noteText = findViewById(R.id.note);
    daytimePhoneLabel = findViewById(R.id.daytime_phone_label);
    daytimePhoneInput = findViewById(R.id.daytime_phone);
    daytimePhoneError = findViewById(R.id.daytime_phone_error);
    daytimeExtensionInput = findViewById(R.id.daytime_extension);
    alternatePhoneLabel = findViewById(R.id.alternate_phone_label);
    alternatePhoneInput = findViewById(R.id.alternate_phone);
    alternatePhoneError = findViewById(R.id.alternate_phone_error);
    alternateExtensionInput = findViewById(R.id.alternate_extension);
    emailAddressLabel = findViewById(R.id.email_address_label);
    emailAddressInput = findViewById(R.id.email_address);
    emailAddressError = findViewById(R.id.email_address_error);

    if (editMode) {
      continueButton.setText(getResources().getString(R.string.find_doctor_update_button));
    } else {
      continueButton.setText(getResources().getString(R.string.find_doctor_continue));
    }

    // Only afterTextChanged does work, handing the presenter the whole current text after each
    // edit rather than the changed range.
    emailAddressInput.addTextChangedListener(new TextWatcher() {
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }
      public void onTextChanged(CharSequence s, int start, int before, int count) { }
      public void afterTextChanged(Editable s) {
        presenter.onEmailAddressUpdated(s.toString());
      }
    });

    setAccessibilityLabel(emailAddressInput, getResources().getString(R.string.access_label_edit_email));

    // The phone watchers get the field itself plus a callback, and the callback routes the text to
    // the presenter through updateDaytimePhone or updateAlternatePhone.
    daytimePhoneInput.addTextChangedListener(
            new PhoneNumberTextWatcher(daytimePhoneInput, (text) -> updateDaytimePhone(text), deviceLog));

    setAccessibilityLabel(daytimePhoneInput, getResources().getString(R.string.access_label_edit_daytime_phone_number));

    alternatePhoneInput.addTextChangedListener(
            new PhoneNumberTextWatcher(alternatePhoneInput, (text) -> updateAlternatePhone(text), deviceLog));

    setAccessibilityLabel(alternatePhoneInput, getResources().getString(R.string.access_label_edit_alternate_phone_number));

    // Extension fields use their own watcher, whose callback sends the text to the presenter's
    // extension handlers.
    daytimeExtensionInput.addTextChangedListener(
        new ExtensionTextWatcher((text) -> updateDaytimeExtension(text)));

    setAccessibilityLabel(daytimeExtensionInput, getResources().getString(R.string.access_label_edit_extension));

    alternateExtensionInput.addTextChangedListener(
        new ExtensionTextWatcher((text) -> updateAlternateExtension(text)));

    setAccessibilityLabel(alternateExtensionInput, getResources().getString(R.string.access_label_edit_extension));

    // One click handler serves both modes; onPrimaryButtonClick picks update or continue.
    continueButton.setOnClickListener((view) -> onPrimaryButtonClick(view));
    
    ViewExtensionsKt.addKeyboardVisibilityListener((ViewGroup)findViewById(R.id.edit_contact_info_root_layout), this);
  }

  private void updateDaytimePhone(String number) {
    presenter.onDaytimePhoneNumberUpdated(number);
  }

  private void updateAlternatePhone(String number) {
    presenter.onAlternatePhoneNumberUpdated(number);
  }

  private void updateDaytimeExtension(String extension) {
    presenter.onDaytimeExtensionUpdated(extension);
  }

  private void updateAlternateExtension(String extension) {
    presenter.onAlternateExtensionUpdated(extension);
  }

  /**
   * Both branches record the flow toward the summary page first, then call the presenter action
   * that matches the mode.
   */
  private void onPrimaryButtonClick(View view) {
    if (editMode) {
      flowRecorder.recordFlow(EditContactInformationActivity.class.getSimpleName(), ProxyKanaSummaryActivity.class.getSimpleName(), "On Click Action Update Button in Edit Contact Information Activity");
      presenter.onUpdatePressed();
    } else {
      flowRecorder.recordFlow(EditContactInformationActivity.class.getSimpleName(), ProxyKanaSummaryActivity.class.getSimpleName(), "On Click Action Continue Button in Edit Contact Information Activity");
      presenter.continuePressed();
    }
  }

  private void onCancelClick(View view) {
    presenter.onCancelPressed();
  }

  /**
   * Replaces the view's accessibility delegate; the host is cast to EditText, and every caller
   * passes an EditText. The spoken text is the current content, a comma, then the label, so a
   * field holding "123" reads "123, " followed by the label.
   */
  public final void setAccessibilityLabel(View element, final String label) {
    element.setAccessibilityDelegate(new View.AccessibilityDelegate() {
      @Override
      public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        EditText input = (EditText) host;
        info.setText(input.getText() + ", " + label);
      }

      @Override
      public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(host, event);

        // When the field is clicked through accessibility, the caret moves to the end of the text
        // so new input is appended.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
          EditText input = (EditText) host;
          input.setSelection(input.getText().length());
        }
      }
    });
  }

  /**
   * The presenter decides when the email is invalid; this method only swaps the label style and
   * shows or hides the message.
   */
  @Override
  public void showEmailAddressError(boolean shouldShow) {
    if (shouldShow) {
      // display the label in red
      emailAddressLabel.setTextAppearance(this, org.kp.m.commons.R.style.error_text_error);
      // display the error message
      emailAddressError.setVisibility(View.VISIBLE);
    } else {
      // display the label in black
      emailAddressLabel.setTextAppearance(this, org.kp.m.commons.R.style.body_small_text_book_inky);
      // hide the error message
      emailAddressError.setVisibility(View.GONE);
    }
  }

  /**
   * Same style-and-visibility swap as the email error, for the daytime phone label and message.
   */
  @Override
  public void showDaytimePhoneNumberError(boolean shouldShow) {
    if (shouldShow) {
      // display the label in red
      daytimePhoneLabel.setTextAppearance(this, org.kp.m.commons.R.style.error_text_error);
      // display the error message
      daytimePhoneError.setVisibility(View.VISIBLE);
    } else {
      // display the label in black
      daytimePhoneLabel.setTextAppearance(this, org.kp.m.commons.R.style.body_small_text_book_inky);
      // hide the error message
      daytimePhoneError.setVisibility(View.GONE);
    }
  }

  /**
   * Same pattern again, applied to the alternate phone label and message.
   */
  @Override
  public void showAlternatePhoneNumberError(boolean shouldShow) {
    if (shouldShow) {
      // display the label in red
      alternatePhoneLabel.setTextAppearance(this, org.kp.m.commons.R.style.error_text_error);
      // display the error message
      alternatePhoneError.setVisibility(View.VISIBLE);
    } else {
      // display the label in black
      alternatePhoneLabel.setTextAppearance(this, org.kp.m.commons.R.style.body_small_text_book_inky);
      // hide the error message
      alternatePhoneError.setVisibility(View.GONE);
    }
  }

  /**
   * The delegate is replaced on every call so the spoken text matches the state: the button's
   * current label when enabled, the required-and-disabled string when not.
   */
  @Override
  public void enableUpdateButton(boolean enable) {
    continueButton.setEnabled(enable);
    if (enable) {
      continueButton.setAccessibilityDelegate(
              new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                  super.onInitializeAccessibilityNodeInfo(host, info);
                  // Reads the button text at announcement time, so it follows the update or
                  // continue label set in bindViews.
                  info.setText(continueButton.getText());
                }
              });
    } else {
      continueButton.setAccessibilityDelegate(
              new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                  super.onInitializeAccessibilityNodeInfo(host, info);
                  info.setText(getResources().getString(R.string.ada_required_disabled));
                }
              });
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Reload the contact information when coming back from the summary view
    if (summaryLaunched) {
      // The flag is cleared before reloading so later onStart calls, such as returning from the
      // background, do not reload again; on first launch it is false, so onCreate's load is not
      // repeated.
      summaryLaunched = false;
      presenter.onViewReady(relId, editMode);
    }
  }

  /**
   * Reports RESULT_OK or RESULT_CANCELED to the caller and then ends the activity.
   */
  @Override
  public void close(boolean success) {
    if (success) {
      setResult(RESULT_OK);
    } else {
      setResult(RESULT_CANCELED);
    }
    finish();
  }

  @Override
  public void launchSummaryView() {
    // Set before starting the summary page so that onStart reloads the form when the user comes
    // back.
    summaryLaunched = true;
    startActivity( IntentFactory.buildIntentForProxyKanaSummaryPage(this));
  }

  /**
   * Only the id 102 triggers a return to doctor details; any other confirmed id is ignored.
   */
  @Override public void alertConfirmed(int id) {
    if (id == 102) {
      returnToDoctorDetails();
    }
  }

  @Override public void alertDenied() {
    // A denied confirmation only dismisses doctorSelectionDialog and leaves this screen as it was.
    doctorSelectionDialog.dismiss();
  }

  @Override
  public void restoreActionBarState() {
    // State 9728 is applied before the base restore runs, matching the state set in onCreate
    // outside edit mode.
    setActionBarState(9728);
    super.restoreActionBarState();
  }

  /**
   * Home goes through onBackPressed; the item with id 9728 opens the doctor-selection dialog with
   * this activity as handler, so its answer comes back through alertConfirmed or alertDenied.
   * Every item, handled here or not, is still passed to super, whose result is returned.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    } else if (item.getItemId() == 9728) {
      showDoctorSelectionDialog("DOCTOR_SELECTIOn_FLOW_CANCEL", this);

    }
    return super.onOptionsItemSelected(item);
  }
}
