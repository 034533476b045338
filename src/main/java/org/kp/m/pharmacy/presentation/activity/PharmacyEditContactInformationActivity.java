/*
 * Lets the user edit day, evening and mobile phone numbers and an email address, loaded from
 * ContactDetailsDelegate, and hands the edited values back when Done is tapped. onCreate builds
 * the views in initializeUI, creates the delegate, fills the fields in populateData and records
 * the screen for analytics. From then on the text watchers, the focus listener and the clear-icon
 * handlers keep styles, helper text, clear icons, the email counter and the Done button state in
 * step with each edit. Input over the length limits is cut back by trimExcessChars, which also
 * flashes a message through a fade-in then fade-out animation. Done copies the valid phone numbers
 * and the email into a PharmacyOrderItem, saves it through the delegate and returns it as a
 * RESULT_OK extra, while the home button returns RESULT_CANCELED.
 */
package org.kp.m.pharmacy.presentation.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

import org.kp.m.commons.util.AccessibilityUtils;
import org.kp.m.commons.util.KeyboardUtil;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.business.ContactDetailsDelegate;
import org.kp.m.pharmacy.data.model.PharmacyOrderItem;
import org.kp.m.pharmacy.utils.ContentValuesUtil;
import org.kp.m.pharmacy.utils.PharmacyFieldValidator;
import org.kp.m.pharmacy.utils.PharmacyValidationUtils;
import org.kp.m.widget.IKPEditTextActionHandler;
import org.kp.m.widget.KPEditText;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * Activity that displays the contact information to the user to edit the contact detail
 */
public class PharmacyEditContactInformationActivity extends PharmacyBaseActivity {
    public TextView contactPreText;
    public KPEditText dayPhoneField;
    public KPEditText eveningPhoneField;
    public KPEditText mobilePhoneField;
    public KPEditText emailField;
    public Button doneButton;
    /**
     * Created in onCreate after initializeUI and before populateData. It supplies the stored
     * details shown on entry and receives the edited ones on Done.
     */
    public ContactDetailsDelegate contactInfoHelper;
    /**
     * Assigned from PharmacyFieldValidator at the end of populateData, so it is still zero while
     * populateData sets the email text. A value of zero or less hides the email counter.
     */
    public int maxEmailChars;
    public TextView dayPhoneHelperText;
    public TextView evePhoneHelperText;
    public TextView mobilePhoneHelperText;
    public TextView emailHelperText;
    /**
     * Overlay shown by showInvalidMessage; it holds the invalidTextView that receives the message
     * text.
     */
    public View invalidView;
    /**
     * Loaded in initializeUI and retargeted to invalidView on each showInvalidMessage call; its
     * end starts fadeOutAnimator.
     */
    public AnimatorSet fadeInAnimator;
    /**
     * Given a 1000 ms start delay in initializeUI, so the message stays visible for a second after
     * fading in.
     */
    public AnimatorSet fadeOutAnimator;
    /**
     * A new, empty item created in initializeUI and filled only by the Done handler. populateData
     * reads the stored details into a local of the same name, not into this field.
     */
    public PharmacyOrderItem contactDetails;
    public TextView emailCounter;
    public TextView dayPhoneText;
    public TextView evePhoneText;
    public TextView mobilePhoneTitle;
    public TextView emailText;
    public TextView validationText;

    /**
     * Registered on all three phone fields, not only the day field. It tells which field changed
     * by which one has focus, so a change made while no phone field is focused only refreshes
     * clear icons and the Done state.
     */
    public TextWatcher dayPhoneWatcher = new TextWatcher() {

        public void afterTextChanged(Editable arg0) {
        }

        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        // Per TextWatcher, position is where the change starts and count is how many characters
        // were inserted; both are passed on to trimExcessChars.
        public void onTextChanged(CharSequence arg0, int position, int arg2, int count) {
            if (dayPhoneField.isFocused()) {
                showDefaultHelperText(dayPhoneHelperText);
                applyPhoneStyle(dayPhoneField, dayPhoneHelperText, position, count);
            } else if (eveningPhoneField.isFocused()) {
                showDefaultHelperText(evePhoneHelperText);
                applyPhoneStyle(eveningPhoneField, evePhoneHelperText, position, count);
            } else if (mobilePhoneField.isFocused()) {
                showDefaultHelperText(mobilePhoneHelperText);
                applyPhoneStyle(mobilePhoneField, mobilePhoneHelperText, position, count);
            }
            // Runs for every change whatever the focus, so clearing or filling one phone field can
            // add or remove the icons on the others.
            updatePhoneClearIcons();
            validateContactFields();
        }
    };


    /**
     * Attached only to the email field.
     */
    public TextWatcher emailWatcher = new TextWatcher() {

        public void afterTextChanged(Editable arg0) {
        }

        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        public void onTextChanged(CharSequence arg0, int position, int arg2, int count) {
            // Only sets black on a match; a later mismatch does not change the colour back here.
            if (PharmacyValidationUtils.EMAIL_PATTERN.matcher(emailField.getText()).matches()) {
                emailField.setTextColor(Color.BLACK);
            }

            // The limit is maxEmailChars; trimExcessChars acts only while the email field has
            // focus.
            if (emailField.getText().toString().length() > maxEmailChars) {
                trimExcessChars(position, count);
            }
            updateEmailCounter();
            updateClearIcon(emailField);
            validateContactFields();
        }
    };

    /**
     * Called on both gaining and losing focus; each phone branch checks the field's own focus
     * inside formatPhoneOnFocusChange.
     */
    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View view, boolean isFocused) {

            if (view == dayPhoneField) {
                formatPhoneOnFocusChange(view.getContext(), dayPhoneField, dayPhoneHelperText, dayPhoneText);
            } else if (view == eveningPhoneField) {
                formatPhoneOnFocusChange(view.getContext(), eveningPhoneField, evePhoneHelperText, evePhoneText);
            } else if (view == mobilePhoneField) {
                formatPhoneOnFocusChange(view.getContext(), mobilePhoneField, mobilePhoneHelperText, mobilePhoneTitle);
            } else if (view == emailField) {
                updateEmailValidation(emailField, emailText, emailHelperText);
                // The counter is refreshed when the email field gains focus, not when it loses it.
                if (isFocused) {
                    updateEmailCounter();
                }
            }
        }
    };


    /**
     * This method is used to validate the phone number entered and provide text style changes to reflect validation
     * @param contactNumberField
     * @param helperText
     * @param position
     */
    public final void applyPhoneStyle(EditText contactNumberField, TextView helperText, int position, int count) {
        // A valid number gets the normal styles. Only an invalid one longer than phone_focused_max
        // is trimmed, so a valid number is never trimmed by this method.
        if (PharmacyValidationUtils.isValidPhoneNo(PharmacyEditContactInformationActivity.this, contactNumberField.getText().toString(),
                KaiserLogComponentProvider.getKaiserDeviceLog())) {
            contactNumberField.setTextAppearance(PharmacyEditContactInformationActivity.this, org.kp.m.commons.R.style.tab_header_h6);
            helperText.setTextAppearance(PharmacyEditContactInformationActivity.this, org.kp.m.commons.R.style.body_small_text_book_dolphin);
        } else if (contactNumberField.getText().toString().length() > PharmacyEditContactInformationActivity.this.getResources().getInteger(R.integer.phone_focused_max)) {
            trimExcessChars(position, count);
        }
    }

    /**
     * This method is used to validate day,evening and mobile no fields and enable the done button
     * 1. If day or evening or mobile no are valid and email address is valid
     */
    public final void validateContactFields() {

        // Done is enabled when at least one of the three phones is valid and the email matches
        // EMAIL_PATTERN. For example, an empty day field, a valid evening number, an invalid
        // mobile number and a valid email still enable Done, but any invalid email disables it.
        if ((PharmacyValidationUtils.isValidPhoneNo(this, dayPhoneField.getText().toString(), KaiserLogComponentProvider.getKaiserDeviceLog())
                || PharmacyValidationUtils.isValidPhoneNo(this, eveningPhoneField.getText().toString(), KaiserLogComponentProvider.getKaiserDeviceLog()) || PharmacyValidationUtils.isValidPhoneNo(this,
                mobilePhoneField.getText().toString(), KaiserLogComponentProvider.getKaiserDeviceLog()))
                && PharmacyValidationUtils.EMAIL_PATTERN.matcher(emailField.getText().toString()).matches()
                ) {
            setDoneEnabled(true);
        } else {
            setDoneEnabled(false);
        }
    }

    /**
     * Acts only on the field that has focus, using the start and count from its watcher. For
     * phones it removes at most the characters that were just inserted.
     */
    public final void trimExcessChars(int position, int count) {
        if (dayPhoneField.isFocused()) {
            if (dayPhoneField.getText().toString().length() > getResources().getInteger(R.integer.phone_focused_max)) {
                // The message is given one more than the limit, the length that was reached.
                showInvalidMessage(getResources().getString(R.string.character_count_error, getResources().getInteger(R.integer.phone_focused_max) + 1));
                String originalString = dayPhoneField.getText().toString();
                // Capping at count keeps the cut within the inserted text. For example, with a
                // limit of 10, nine digits and four characters pasted at position 9, the length is
                // 13, excess is min(3, 4) = 3, and indices 9 to 11 are removed, leaving ten
                // characters ending with the last pasted one.
                int excess = Math.min(originalString.length() - getResources().getInteger(R.integer.phone_focused_max), count);
                // Deletes the characters over the limit from the change start, normally the ones
                // just typed.
                // For example, with a limit of 10 and "1234567890" plus a "5" typed at index 4,
                // the text becomes "1234567890" again and the cursor stays at 4. setText re-enters
                // the watcher, but the length is back within the limit, so the recursion stops
                // there.
                String firstPortion = originalString.substring(0, position);
                String secondPortion = originalString.substring(position + excess);
                dayPhoneField.setText(firstPortion + secondPortion);
                dayPhoneField.setSelection(position);
            }
        } else if (eveningPhoneField.isFocused()) {
            if (eveningPhoneField.getText().toString().length() > getResources().getInteger(R.integer.phone_focused_max)) {
                showInvalidMessage(getResources().getString(R.string.character_count_error, getResources().getInteger(R.integer.phone_focused_max) + 1));
                String originalString = eveningPhoneField.getText().toString();
                // Same cut as the day branch, applied to the evening field.
                int excess = Math.min(originalString.length() - getResources().getInteger(R.integer.phone_focused_max), count);
                String firstPortion = originalString.substring(0, position);
                String secondPortion = originalString.substring(position + excess);
                eveningPhoneField.setText(firstPortion + secondPortion);
                eveningPhoneField.setSelection(position);
            }
        } else if (mobilePhoneField.isFocused()) {
            if (mobilePhoneField.getText().toString().length() > getResources().getInteger(R.integer.phone_focused_max)) {
                showInvalidMessage(getResources().getString(R.string.character_count_error, getResources().getInteger(R.integer.phone_focused_max) + 1));
                String originalString = mobilePhoneField.getText().toString();
                // Same cut as the day branch, applied to the mobile field.
                int excess = Math.min(originalString.length() - getResources().getInteger(R.integer.phone_focused_max), count);
                String firstPortion = originalString.substring(0, position);
                String secondPortion = originalString.substring(position + excess);
                mobilePhoneField.setText(firstPortion + secondPortion);
                mobilePhoneField.setSelection(position);
            }
        } else if (emailField.isFocused()) {
            // Unlike the phone branches, this one removes exactly one character at position
            // whatever count is; setText then re-enters emailWatcher with the new text.
            if (emailField.getText().toString().length() > maxEmailChars) {
                showInvalidMessage(String.format(getResources().getString(R.string.pharmacy_email_count_validation), null, maxEmailChars));
                String originalString = emailField.getText().toString();
                String firstPortion = originalString.substring(0, position);
                String secondPortion = originalString.substring(position + 1);
                emailField.setText(firstPortion + secondPortion);
                emailField.setSelection(position);
            }
        }
    }

    /**
     * This method is used to show a valid stored phone number in black text
     * @param contactNumber
     * @param contactNo
     */
    public final void markValidPhone(EditText contactNumber, String contactNo) {
        // Only turns a valid stored number black; an empty or invalid value keeps its current
        // colour.
        if (!StringUtil2.isKpNull(contactNo)) {
            if (PharmacyValidationUtils.isValidPhoneNo(this, contactNo, KaiserLogComponentProvider.getKaiserDeviceLog())) {
                contactNumber.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * This method is used to hide the helper text when the text field is not focused
     * @param numberField
     * @param helperText
     */
    public final void hideHelperIfUnfocused(EditText numberField, TextView helperText) {
        // A focused field keeps its helper visible.
        if (!numberField.isFocused()) {
            helperText.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * This method is used to update error messages on focus change and format phone numbers
     * @param context
     * @param numberField
     * @param helperText
     * @param headerText
     */
    public final void formatPhoneOnFocusChange(Context context, EditText numberField, TextView helperText, TextView headerText) {
        // Hidden first, then shown again below only when an unfocused, non-empty number is
        // invalid.
        helperText.setVisibility(View.INVISIBLE);
        String formattedPhnVal;
        // On gaining focus the text is reduced to digits for editing, and that setText re-enters
        // dayPhoneWatcher while the field is focused. On losing focus an invalid number gets error
        // styles, a valid one is rewritten in formatted form, and an empty one gets the plain
        // header style.
        if (numberField.isFocused()) {
            formattedPhnVal = numberField.getText().toString();
            numberField.setText(PharmacyValidationUtils.getContactNoInDigits(
                    formattedPhnVal, KaiserLogComponentProvider.getKaiserDeviceLog()));
            headerText.setTextAppearance(PharmacyEditContactInformationActivity.this, org.kp.m.commons.R.style.body_small_text_book_inky);
        } else {
            if (numberField.length() != 0) {
                if (!PharmacyValidationUtils.isValidPhoneNo(context, numberField.getText().toString(), KaiserLogComponentProvider.getKaiserDeviceLog())) {
                    helperText.setVisibility(View.VISIBLE);
                    helperText.setTextAppearance(PharmacyEditContactInformationActivity.this, org.kp.m.commons.R.style.error_text_error);
                    headerText.setTextAppearance(PharmacyEditContactInformationActivity.this, org.kp.m.commons.R.style.error_text_error);
                } else {
                    // Converts to digits before formatting so an already formatted value is not
                    // formatted twice.
                    numberField.setText(PharmacyValidationUtils.getFormattedContactNo(PharmacyValidationUtils.getContactNoInDigits(
                            numberField.getText().toString(), KaiserLogComponentProvider.getKaiserDeviceLog())));
                    headerText.setTextAppearance(PharmacyEditContactInformationActivity.this, org.kp.m.commons.R.style.body_small_text_book_inky);
                }
            } else {
                headerText.setTextAppearance(PharmacyEditContactInformationActivity.this, org.kp.m.commons.R.style.body_small_text_book_inky);
            }
        }
    }

    /**
     * Both strings are parsed as HTML, so their markup is rendered rather than shown as text.
     */
    public final void setHtmlTexts(String contactInfoPreText, String contactValidationText) {
        contactPreText.setText(Html.fromHtml(contactInfoPreText));
        validationText.setText(Html.fromHtml(contactValidationText));
    }

    /**
     * This method is used to update help text
     * @param helperText
     */
    public final void showDefaultHelperText(TextView helperText) {
        // Called on each phone keystroke and at start-up, so the helper always holds the default
        // hint while the user types. Losing focus only restyles it and makes it visible.
        helperText.setText(ContentValuesUtil.getContactInfoErrorHelper());
    }

    /**
     * Focused: hides the helper, refreshes all clear icons and resets both styles. Unfocused: an
     * empty or non-matching email shows the invalid-email message in error style, and a valid one
     * only hides the helper, leaving the header style as it was until the field gains focus again.
     */
    public final void updateEmailValidation(EditText emailField, TextView emailTextView, TextView emailHelperText) {

        if (emailField.isFocused()) {
            emailHelperText.setVisibility(View.INVISIBLE);
            updatePhoneClearIcons();
            updateClearIcon(emailField);
            emailField.setTextAppearance(PharmacyEditContactInformationActivity.this, org.kp.m.commons.R.style.tab_header_h6);
            emailTextView.setTextAppearance(PharmacyEditContactInformationActivity.this, org.kp.m.commons.R.style.body_small_text_book_inky);
        } else {
            String emailText;
            String invalidEmailMessage;
            if (emailField.length() != 0) {
                emailText = emailField.getText().toString();

                boolean isValidEmail = PharmacyValidationUtils.EMAIL_PATTERN.matcher(emailText).matches();
                updateClearIcon(emailField);
                if (!isValidEmail) {
                    emailHelperText.setVisibility(emailHelperText.VISIBLE);
                    emailTextView.setTextAppearance(PharmacyEditContactInformationActivity.this, org.kp.m.commons.R.style.error_text_error);
                    emailHelperText.setTextAppearance(PharmacyEditContactInformationActivity.this, org.kp.m.commons.R.style.error_text_error);
                    invalidEmailMessage = ContentValuesUtil.getContactInfoInvalidEmailMessage();
                    emailHelperText.setText(invalidEmailMessage);
                } else {
                    emailHelperText.setVisibility(View.INVISIBLE);
                }
            } else {
                // An empty email is treated as invalid here, just as validateContactFields keeps
                // Done disabled for it.
                emailHelperText.setVisibility(emailHelperText.VISIBLE);
                emailTextView.setTextAppearance(PharmacyEditContactInformationActivity.this, org.kp.m.commons.R.style.error_text_error);
                emailHelperText.setTextAppearance(PharmacyEditContactInformationActivity.this, org.kp.m.commons.R.style.error_text_error);
                invalidEmailMessage = ContentValuesUtil.getContactInfoInvalidEmailMessage();
                emailHelperText.setText(invalidEmailMessage);
            }
        }
    }

    /**
     * The field shows the clear icon only while it is both non-empty and focused.
     */
    public final void updateClearIcon(EditText field) {
        field.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (!TextUtils.isEmpty(field.getText()) && field.isFocused()) {
            field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.signin_cancel_icon, 0);
        } else {
            field.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public final void updatePhoneClearIcons() {
        updatePhoneClearIcon(dayPhoneField);
        updatePhoneClearIcon(eveningPhoneField);
        updatePhoneClearIcon(mobilePhoneField);
    }

    /*
     * Clears any prior drawables, then if the field is non-empty & focused,
	 * sets a clear X icon on the right
	 */
    public final void updatePhoneClearIcon(EditText field) {
        field.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Unlike updateClearIcon, this first checks all three phone fields. When every phone field
        // is empty no icon is shown, and an unfocused field keeps the empty state set on the line
        // above.
        if (TextUtils.isEmpty(dayPhoneField.getText()) && TextUtils.isEmpty(eveningPhoneField.getText()) && TextUtils.isEmpty(mobilePhoneField.getText())) {
            // All the fields are empty, don't show any icons
        } else if (field.isFocused()) {
            if (!TextUtils.isEmpty(field.getText())) {
                field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.signin_cancel_icon, 0);
            } else {
                field.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

    }


    /**
     * The right button is the clear icon set by the updateClearIcon methods. When the field is not
     * flipped, a tap adjusts the helper, empties the field and rechecks the Done state; a flipped
     * field is left untouched.
     */
    public final void installActionHandler(final KPEditText editText) {

        editText.setActionHandler(new IKPEditTextActionHandler() {

            public Object performRightButtonAction() {

                if (!editText.isFlipped()) {

                    if (editText == dayPhoneField) {
                        hideHelperIfUnfocused(editText, dayPhoneHelperText);
                    } else if (editText == eveningPhoneField) {
                        hideHelperIfUnfocused(editText, evePhoneHelperText);
                    } else if (editText == mobilePhoneField) {
                        hideHelperIfUnfocused(editText, mobilePhoneHelperText);

                    } else if (editText == emailField) {
                        // Runs before the text is cleared, so the validation sees the old email.
                        updateEmailValidation(editText, emailText, emailHelperText);
                    }

                    // Setting null fires the field's watcher with empty text, which refreshes
                    // icons and styles as well.
                    editText.setText(null);
                    validateContactFields();
                }
                // All three actions return null.
                return null;
            }

            public Object performLeftButtonAction() {
                return null;
            }

            public Object performNormalAction(MotionEvent event) {
                return null;
            }

        });
    }


    /**
     * For example, 12 characters with a maximum of 50 shows "12/50", and the spoken description
     * adds the pharmacy_ada_characters string to it.
     */
    public final void updateEmailCounter() {
        if (maxEmailChars > 0) {
            emailCounter.setVisibility(View.VISIBLE);
            int charLength = emailField.getText().toString().length();
            String counterText = charLength + "/" + maxEmailChars;
            emailCounter.setText(counterText);
            counterText = counterText + getResources().getString(R.string.pharmacy_ada_characters);
            AccessibilityUtils.setCustomContentDescription(emailCounter, counterText);
        } else {
            emailCounter.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces the up arrow with a close icon; tapping it is handled in onOptionsItemSelected as a
     * cancel.
     */
    @Override
    public void initActionBar() {
        super.initActionBar();
        getSupportActionBar().setTitle(R.string.contact_information);
        getSupportActionBar().setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_white);
        getSupportActionBar().setHomeActionContentDescription(R.string.pharmacy_ada_close);
    }

    /**
     * Must run after setContentView, since it finds the views, and before populateData, whose
     * setText calls fire the watchers installed here.
     */
    public final void initializeUI() {
        contactPreText = (TextView) findViewById(R.id.contact_info_pretext);

        dayPhoneField = (KPEditText) findViewById(R.id.phone_edit_text_day);
        dayPhoneField.addTextChangedListener(dayPhoneWatcher);
        dayPhoneField.setOnFocusChangeListener(focusListener);
        // Each field registers its own layout listener, and each one hides Done while the keyboard
        // is shown.
        dayPhoneField.getViewTreeObserver().addOnGlobalLayoutListener(createKeyboardVisibilityListener(dayPhoneField));

        eveningPhoneField = (KPEditText) findViewById(R.id.phone_edit_text_eve);
        // The evening field shares dayPhoneWatcher.
        eveningPhoneField.addTextChangedListener(dayPhoneWatcher);
        eveningPhoneField.setOnFocusChangeListener(focusListener);
        eveningPhoneField.getViewTreeObserver().addOnGlobalLayoutListener(createKeyboardVisibilityListener(eveningPhoneField));

        mobilePhoneField = (KPEditText) findViewById(R.id.phone_edit_text_mobile);
        // The mobile field shares dayPhoneWatcher.
        mobilePhoneField.addTextChangedListener(dayPhoneWatcher);
        mobilePhoneField.setOnFocusChangeListener(focusListener);
        mobilePhoneField.getViewTreeObserver().addOnGlobalLayoutListener(createKeyboardVisibilityListener(mobilePhoneField));

        emailField = (KPEditText) findViewById(R.id.email_edit_text);
        emailField.addTextChangedListener(emailWatcher);
        emailField.setOnFocusChangeListener(focusListener);
        emailField.getViewTreeObserver().addOnGlobalLayoutListener(createKeyboardVisibilityListener(emailField));

        dayPhoneHelperText = (TextView) findViewById(R.id.day_phone_helper_text);
        evePhoneHelperText = (TextView) findViewById(R.id.eve_phone_helper_text);
        mobilePhoneHelperText = (TextView) findViewById(R.id.mobile_phone_helper_text);

        emailHelperText = (TextView) findViewById(R.id.email_helper_text);
        doneButton = (Button) findViewById(R.id.done);
        // Starts empty, so a phone that is not valid on Done is simply not set on it.
        contactDetails = new PharmacyOrderItem();

        invalidView = findViewById(R.id.invalid_character_view);


        emailCounter = (TextView) findViewById(R.id.email_counter);
        dayPhoneText = (TextView) findViewById(R.id.phone_text_day);
        evePhoneText = (TextView) findViewById(R.id.phone_text_eve);
        mobilePhoneTitle = (TextView) findViewById(R.id.phone_number_mobile_title_textview);
        emailText = (TextView) findViewById(R.id.email_text);

        validationText = (TextView) findViewById(R.id.contact_info_validation_text);

        fadeInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.fade_in_slide_up);
        fadeOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.fade_out_slide_down);
        // Delay in milliseconds before the message fades out.
        fadeOutAnimator.setStartDelay(1000);

        // ContentValuesUtil provides both HTML strings.
        setHtmlTexts(ContentValuesUtil.contactInfoPreText(), ContentValuesUtil.contactInfoValidationText());
        installActionHandler(dayPhoneField);
        installActionHandler(eveningPhoneField);
        installActionHandler(mobilePhoneField);
        installActionHandler(emailField);

        // The three phone helpers start with the default hint. The email helper text is set only
        // when an invalid email is shown.
        showDefaultHelperText(dayPhoneHelperText);
        showDefaultHelperText(evePhoneHelperText);
        showDefaultHelperText(mobilePhoneHelperText);

        // Each phone is stored in formatted form only if it is valid; the email is stored as
        // typed. The item is saved through the delegate and also returned to the caller in the
        // result intent.
        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (PharmacyValidationUtils.isValidPhoneNo(view.getContext(), dayPhoneField.getText().toString(), KaiserLogComponentProvider.getKaiserDeviceLog()))
                    contactDetails.setDayPhoneNumber(PharmacyValidationUtils.getFormattedContactNo(dayPhoneField.getText().toString()));
                if (PharmacyValidationUtils.isValidPhoneNo(view.getContext(), eveningPhoneField.getText().toString(), KaiserLogComponentProvider.getKaiserDeviceLog()))
                    contactDetails.setEveningPhoneNumber(PharmacyValidationUtils.getFormattedContactNo(eveningPhoneField.getText().toString()));
                if (PharmacyValidationUtils.isValidPhoneNo(view.getContext(), mobilePhoneField.getText().toString(), KaiserLogComponentProvider.getKaiserDeviceLog()))
                    contactDetails.setMobilePhoneNumber(PharmacyValidationUtils.getFormattedContactNo(mobilePhoneField.getText().toString()));
                contactDetails.setEmailAddress(emailField.getText().toString());
                contactInfoHelper.setContactInfoDetails(contactDetails);
                // The analytics label tells this Done apart from the Cancel sent in
                // onOptionsItemSelected.
                sendAnalyticsEvent("pharmacy:Contact Information:Done");
                Intent intent = new Intent();
                // The calling screen reads the edited details from this extra key.
                intent.putExtra("kp.intent.extra.rx.transfer.contact_information", contactDetails);
                PharmacyEditContactInformationActivity.this.setResult(RESULT_OK, intent);
                PharmacyEditContactInformationActivity.this.finish();

            }
        });
        setAccessibilityLabel(dayPhoneField, getResources().getString(R.string.pharmacy_ada_day_time_phone));
        setAccessibilityLabel(eveningPhoneField, getResources().getString(R.string.pharmacy_ada_evening_phone));
        setAccessibilityLabel(mobilePhoneField, getResources().getString(R.string.pharmacy_ada_mobile_phone));
        // The email field is labelled with the pharmacy_ada_invalid_email string.
        setAccessibilityLabel(emailField, getResources().getString(R.string.pharmacy_ada_invalid_email));
    }

    /**
     * The node text is built when accessibility asks for it, as the label followed by the field's
     * current text, so it follows edits.
     */
    public final void setAccessibilityLabel(final KPEditText editText, final String label) {
        editText.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                String contentDescription = label + editText.getText().toString();
                info.setText(contentDescription);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared before the base activity is created
        tintEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_edit_contact_information);
        initializeUI();
        // Created after initializeUI; it is needed by populateData on the next line, while the
        // Done listener reads it only when clicked.
        contactInfoHelper = new ContactDetailsDelegate();
        populateData();
        // Runs last, once the screen is filled.
        trackScreen();
    }

    /**
     * This method is used to set the analytical page title of this screen
     */
    public final void trackScreen() {
        // These context keys and values travel with the "Contact Information" screen name.
        HashMap<String, String> contextData = new HashMap<String, String>();
        contextData.put("page_category_primaryCategory", "pharmacy");
        contextData.put("funnel_name", "pharmacy express checkout");
        contextData.put("funnel_step", "rx contact info");
        setAnalyticsScreenName("Contact Information", contextData);
    }

    /**
     * The content description changes with the state, so a disabled Done is read as a validation
     * error.
     */
    public final void setDoneEnabled(boolean isEnabled) {
        doneButton.setEnabled(isEnabled);
        if (isEnabled) {
            doneButton.setContentDescription(getResources().getString(R.string.done));
        } else {
            doneButton.setContentDescription(getResources().getString(R.string.ada_validation_error_message));
        }
    }

    /**
     * Each setText fires a watcher and so validateContactFields. The email is set last, so the
     * final call sees all four values and leaves Done in the right state.
     */
    public final void populateData() {
        // Local variable that shadows the contactDetails field.
        PharmacyOrderItem contactDetails = contactInfoHelper.getContactDetails();
        eveningPhoneField.setText(contactDetails.getEveningPhoneNumber());
        mobilePhoneField.setText(contactDetails.getMobilePhoneNumber());
        dayPhoneField.setText(contactDetails.getDayPhoneNumber());
        emailField.setText(contactDetails.getEmailAddress());
        // Run after every setText, so colours set by the watchers are overridden with black for
        // valid stored numbers.
        markValidPhone(eveningPhoneField, contactDetails.getEveningPhoneNumber());
        markValidPhone(mobilePhoneField, contactDetails.getMobilePhoneNumber());
        markValidPhone(dayPhoneField, contactDetails.getDayPhoneNumber());

        // Because this comes after the email text is set, the counter stays hidden until the email
        // field gains focus.
        maxEmailChars = PharmacyFieldValidator.emailMaximumAllowedCharCount();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                sendAnalyticsEvent("pharmacy:Contact Information:Cancel");
                // Returns no intent, so the caller gets no contact details.
                PharmacyEditContactInformationActivity.this.setResult(RESULT_CANCELED);
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Announces the message, shows it, cancels any pending fade-out and starts the fade-in. When
     * the fade-in ends, the listener added here starts the delayed fade-out.
     */
    public final void showInvalidMessage(String errorMessage) {
        invalidView.announceForAccessibility(errorMessage);
        invalidView.setVisibility(View.VISIBLE);
        ((TextView) invalidView.findViewById(R.id.invalidTextView)).setText(errorMessage);
        // Listeners left from an earlier call are removed, so only the one added below is
        // attached.
        if (fadeInAnimator.getListeners() != null) {
            fadeInAnimator.getListeners().clear();
        }
        // Stops a fade-out from an earlier message so it cannot hide the new one while it fades
        // in.
        fadeOutAnimator.cancel();
        fadeInAnimator.setTarget(invalidView);

        fadeInAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
                if (animator.isRunning()) {
                    animator.end();
                }
            }

            public void onAnimationCancel(Animator animator) {

            }

            /**
             * {@inheritDoc}
             */
            public void onAnimationEnd(Animator animator) {
                fadeOutAnimator.setTarget(invalidView);
                fadeOutAnimator.start();
                // Removes this listener after its single use, so the next call starts with none
                // attached.
                fadeInAnimator.getListeners().clear();
            }

            /**
             * {@inheritDoc}
             */
            public void onAnimationRepeat(Animator animator) {

            }
        });

        fadeInAnimator.start();
    }

    /**
     * Runs on every global layout of the field's view tree. Each of the four fields registers one,
     * so each layout pass runs the same keyboard check on the root view once per field.
     */
    public ViewTreeObserver.OnGlobalLayoutListener createKeyboardVisibilityListener(final View editText) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View view = editText.getRootView();
                if (KeyboardUtil.isKeyboardShown(view))
                    doneButton.setVisibility(View.GONE);
                else
                    doneButton.setVisibility(View.VISIBLE);
            }
        };
    }
}
