/*
 * Shows the how-to-choose-me screen: a title, a label formatted with the "ChooseDoctor" intent
 * extra, and body text rendered as HTML from FindDoctorContentStore's AEM content. When that
 * content or its text is missing, a system error dialog with the general service error body is
 * shown instead. When a positive action reaches this listener, the activity finishes. The body
 * view is looked up only in the success branch, so chooseMeText stays null on the error path.
 */
package org.kp.m.finddoctor.presentation.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import org.kp.m.commons.fragment.MessageDialogFragment;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.model.FindDoctorAEMContent;
import org.kp.m.finddoctor.model.FindDoctorContentStore;
import org.kp.m.finddoctor.util.ViewExtensionsKt;
import org.kp.m.network.HttpError;
import org.kp.m.network.HttpErrorCode;

/**
 * Defines the activities when choose doctor is clicked
 */
public class ChooseDoctorActivity extends FindDoctorBaseActivity implements
    MessageDialogFragment.PositiveActionListener{

  public String chooseDoctorExtra;
  public TextView chooseMeLabel;
  public TextView chooseMeText;

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.find_doctor_choose_doctor_activity);
    getSupportActionBar().setTitle(getString(R.string.find_doctor_how_to_choose_me_title));
    chooseDoctorExtra = getIntent().getStringExtra("ChooseDoctor");
    chooseMeLabel = (TextView) findViewById(R.id.find_doctor_choose_me_label);
    chooseMeLabel.setText(String.format(getResources()
        .getString(R.string.find_doctor_how_to_choose_me_label), chooseDoctorExtra));

    FindDoctorAEMContent aemContent = FindDoctorContentStore.getAemContent();
    if (aemContent != null && aemContent.getHowToChooseMeText() != null) {

      chooseMeText = (TextView) findViewById(R.id.find_doctor_choose_me_text);
      final Spanned spannedHtml = Html.fromHtml(aemContent.getHowToChooseMeText(), Html.FROM_HTML_MODE_LEGACY);
      chooseMeText.setText(spannedHtml);

      // Links become tappable only when accessibility is off. Either way, the raw HTML string, not
      // the Spanned text, is also handed to openAccessibilityLinksDialog.
      if (!AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
        chooseMeText.setMovementMethod(LinkMovementMethod.getInstance());
      }
      ViewExtensionsKt.stripUnderlines(chooseMeText);
      AccessibilityLinkUtils.openAccessibilityLinksDialog(chooseMeText, aemContent.getHowToChooseMeText());
    } else {
      HttpError error = new HttpError(HttpErrorCode.SYSTEM_ERROR,
          getString(org.kp.m.commons.R.string.general_service_error_body));
      displayErrorDialog(error, false);
    }
  }

  @Override
  public void onPositiveAction() {
    finish();
  }
}
