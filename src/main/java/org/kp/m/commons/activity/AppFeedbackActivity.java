/*
 * Collects free-text feedback, cleans and length-limits it as it is typed, and sends it as a
 * Message when the send action (menu id 256) is chosen. init attaches an InputFilter that removes
 * disallowed characters and plays a fade-in/fade-out warning banner. It also attaches a
 * TextWatcher that trims any overflow and refreshes the remaining-count indicator. The submitted
 * flag is shared by the watcher, the send handler, back navigation and the KpError callback, and
 * it decides whether back asks before discarding. On success the ViewSwitcher moves to its second
 * child and restoreActionBarState sets state 0, which adds no send item; failures show an error
 * dialog.
 */
package org.kp.m.commons.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.R;
import org.kp.m.commons.di.AppComponent;
import org.kp.m.commons.di.DaggerCommonsComponent;
import org.kp.m.commons.http.tasks.AppFeedbackTask;
import org.kp.m.commons.model.Message;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.network.HttpError;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.KpError;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class AppFeedbackActivity extends BaseActivity {
    public EditText feedbackText;
    public TextView feedbackTextLength;
    /**
     * Upper bound on message characters, read from resources in init; the TextWatcher enforces it
     * while typing and onOptionsItemSelected checks it again before sending.
     */
    public int maxMessageLength;
    /**
     * The remaining-count indicator stays hidden until the text length reaches this value.
     */
    public int lengthIndicatorStart;
    public String title;
    public AnimatorSet fadeInAnimator;
    public AnimatorSet fadeOutAnimator;
    public View invalidCharacterView;
    public AppComponent commonsComponent;
    public KaiserDeviceLog deviceLog;
    /**
     * Set true once a send attempt passes the length check, and reset by any text edit or a
     * KpError response; while false, back shows the discard dialog instead of leaving.
     */
    public boolean submitted;

    public AppFeedbackActivity() {
        submitted = false;
    }

    @Override
    public void createActionBarStates(Menu menu, int actionbarState) {

        menu.clear();
        // Bit 256 of the state mask selects the send item, and the same number is its item id, so
        // onOptionsItemSelected and getIconThrive recognise it by that value.
        if ((actionbarState & 256) > 0) {
            final MenuItem item = menu.add(0, 256, 0, getString(R.string.action_bar_send));
            item.setIcon(getIconThrive(256));
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    /**
     * Builds the Dagger component on first call and caches it in commonsComponent, so later calls
     * reuse the same instance.
     */
    public final AppComponent getCommonsComponent() {
        if (commonsComponent == null) {
            commonsComponent = DaggerCommonsComponent.builder()
                    .coreComponent(CoreComponentProviders.provideCoreComponent(getApplicationContext()))
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
                    .build();
        }
        return commonsComponent;
    }

    @Override
    public int getIconThrive(int state) {
        if (256 == state) {
            return R.drawable.kp_send;
        }

        return super.getIconThrive(state);
    }

    public final void init() {

        feedbackText = (EditText) findViewById(R.id.feedback_text);
        maxMessageLength = getResources().getInteger(R.integer.app_feedback_max_KANA_message_length);
        lengthIndicatorStart = getResources().getInteger(R.integer.app_feedback_message_length_start_indicator);
        feedbackTextLength = (TextView) findViewById(R.id.feedback_text_length);

        // Works on each inserted chunk. If stripInvalidCharacters shortened it, the cleaned text
        // replaces the insertion and the warning animation plays; otherwise source is returned
        // unchanged. A single disallowed character cleans to "", so nothing is inserted.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                String input = source.toString();
                String output = stripInvalidCharacters(input);
                if (output.length() < input.length()) {
                    animateInvalidCharacterView();
                    return output;
                } else {
                    // accept original
                    return source;
                }
            }
        };

        // setFilters replaces the whole filter array, so this is the only input filter on the
        // field after init.
        feedbackText.setFilters(new InputFilter[]{inputFilter});

        feedbackText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                refreshLengthIndicator();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // s is the text before the edit, so this toast fires only when the field was
                // already over the limit.
                if (maxMessageLength < s.length()) {
                    showToast(getResources().getString(R.string.app_feedback_message_length_exceeded_msg));
                }
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // If feedback is changed after submitting, then set the submitted
                // state to false, so that
                // the back button will again prompt the user to confirm
                // discarding of the entered message.
                submitted = false;
                // The excess is dropped from the end of the chars just inserted. The watcher is
                // detached so the setText below does not re-enter this method. The cursor is then
                // moved to the end of the kept inserted text.
                if (maxMessageLength < feedbackText.getText().length()) {
                    showToast(getResources().getString(R.string.app_feedback_message_length_exceeded_msg));
                    String replaceString = feedbackText.getText().toString();
                    // Example with a limit of 10: the field holds 8 chars and 5 are pasted at
                    // start 8, giving 13. keepEnd is max(8, 8+5-3) = 10, and the new text is the
                    // first 10 chars plus substring(13), which is empty. Math.max stops keepEnd
                    // from falling before start when the excess is larger than the inserted count.
                    int keepEnd = Math.max(start, start + count - (replaceString.length() - maxMessageLength));
                    feedbackText.removeTextChangedListener(this);
                    feedbackText.setText(replaceString.substring(0, keepEnd) + replaceString.substring(start + count));
                    feedbackText.addTextChangedListener(this);
                    feedbackText.setSelection(keepEnd);
                }
            }
        });

        // This button calls finish directly, so it closes the screen without going through
        // onBackPressed and its discard prompt.
        Button medicalEmergencyButton = (Button) findViewById(R.id.button1);
        medicalEmergencyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView sampleTV = (TextView) findViewById(R.id.notice_text);
        sampleTV.setText(R.string.medical_emergency_warning_text);
        sampleTV.setContentDescription(getString(R.string.ada_medical_emergency_warning_text));

        View noticeLayout = findViewById(R.id.notice_layout);
        // Tapping the notice area opens the medical emergency intent built by IntentFactory.
        noticeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = IntentFactory.buildIntentForMedicalEmergency(AppFeedbackActivity.this);
                startActivity(intent);
            }
        });

        invalidCharacterView = findViewById(R.id.invalid_character_view);
        // Hidden until the input filter removes a character and animateInvalidCharacterView shows
        // it.
        invalidCharacterView.setVisibility(View.GONE);

        fadeInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.fade_in_slide_up);
        fadeOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.fade_out_slide_down);
        // The fade-out waits 2000 ms after being started, so the warning stays visible about two
        // seconds after fading in.
        fadeOutAnimator.setStartDelay(2000);

        // When accessibility is enabled, the form layout is made focusable in touch mode.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            findViewById(R.id.form_layout).setFocusableInTouchMode(true);
        }
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves directly only after a send attempt with no edits since; in every other case the
        // discard dialog decides.
        if (!submitted) {
            showDiscardDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate.
        getCommonsComponent().inject(this);
        super.onCreate(savedInstanceState);
        setTheme(org.kp.m.core.R.style.RefreshToolbarTheme);
        // Sets state 256 so the first options menu built includes the send item.
        updateActionBar();
        // title is used as the action bar title in initActionBar and as the heading of dialogs in
        // showErrorMessage.
        title = getResources().getString(R.string.settings_in_app_feedback);
        setContentView(R.layout.activity_app_feedback_form);
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.kp_blue_header_gradient));
        trackAppFeedbackScreen();
        // init looks up views, so it must run after setContentView.
        init();
    }

    public final void trackAppFeedbackScreen() {
        HashMap<String, String> params = new HashMap<>();
        params.put("kp_app_suppress_screen_view", "true");
        setAnalyticsScreenName("App Feedback", params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setSupportProgressBarIndeterminateVisibility(false);
        // actionBarState is the inherited state mask; the menu is kept in actionMenu.
        this.createActionBarStates(menu, actionBarState);
        actionMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (256 == item.getItemId()) {
            // Over the limit, only a toast is shown and nothing is sent.
            if (maxMessageLength >= feedbackText.length()) {
                trackSubmitFeedbackEvent();
                submitted = true;
                String messageBody = feedbackText.getText().toString();
                // validateMessageContent returns null when the text has non-whitespace content,
                // otherwise the error string to display.
                String errorMessage = validateMessageContent(messageBody);
                if (errorMessage != null) {
                    showErrorMessage(errorMessage);
                } else {
                    // hiding the keyboard, once the message is valid and being sent to the
                    // server
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(feedbackText.getWindowToken(), 0);
                    }
                    Message appFeedbackMessage = new Message();
                    // The body is the raw field text, not the trimmed form used for validation.
                    appFeedbackMessage.setSystem("NKP");
                    appFeedbackMessage.setSubject(getString(R.string.msg_sub_app_feedback));
                    appFeedbackMessage.setMessageBody(messageBody);
                    sendFeedbackMessage(appFeedbackMessage);
                }
            } else {
                showToast(getResources().getString(R.string.app_feedback_message_length_exceeded_msg));
            }
            // The send item is always consumed here, whatever the outcome.
            return true;
        }
        switch (item.getItemId()) {
            // Up/home goes through onBackPressed, so it gets the same discard prompt as the back
            // key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void trackSubmitFeedbackEvent() {
        HashMap<String, String> params = new HashMap<>();
        params.put("linkInfo_name", "Submit Feedback:Submit Feedback");
        params.put("linkInfo_category", "Submit Feedback");
        params.put("linkInfo_tap", "1");
        recordAnalyticsEvent("Submit Feedback:Submit Feedback", params);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The screen name is recorded again on restart; onResume also records a screen view on
        // every resume.
        trackAppFeedbackScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreenView();
        refreshLengthIndicator();
    }


    /**
     * Example with a limit of 100 and a start of 80: 79 chars hides the indicator, 95 shows "5" in
     * the ok colour, and 102 shows "-2" in the notok colour and also shows the length toast.
     */
    public final void refreshLengthIndicator() {
        int feedbackTextLength = feedbackText.length();
        if (feedbackTextLength >= lengthIndicatorStart) {
            this.feedbackTextLength.setVisibility(View.VISIBLE);
            int count = maxMessageLength - feedbackTextLength;
            String remainingCount = count + "";
            if (count < 0) {
                this.feedbackTextLength.setTextColor(getColor(R.color.app_feedback_text_length_indicator_notok));
                showToast(getResources().getString(R.string.app_feedback_message_length_exceeded_msg));
            } else {
                this.feedbackTextLength.setTextColor(getColor(R.color.app_feedback_text_length_indicator_ok));
            }
            this.feedbackTextLength.setText(remainingCount);
        } else {
            this.feedbackTextLength.setVisibility(View.GONE);
        }
    }

    // Keeps only letters, digits, space, newline and a small set of punctuation characters.
    public final String stripInvalidCharacters(String value) {
        String output = "";
        // Empty input returns "". Longer input has every run of disallowed characters removed, so
        // "Hi! ☺" becomes "Hi! ". A single character is kept only if it is allowed. The pattern is
        // compiled anew on each call.
        if (value.length() > 0) {
            if (value.length() > 1) {
                Pattern extendedCharsPattern = Pattern.compile("[^\\-A-Za-z0-9 .,'\"?\n$%)(:\\\\/!]+");
                Matcher extendedCharsMatcher = extendedCharsPattern.matcher(value);
                output = extendedCharsMatcher.replaceAll("");
            } else {
                if (value.matches("[\\-A-Za-z0-9 .,'\"?\n$%)(:\\\\/!]+")) {
                    output = value;
                }
            }
        }
        return output;
    }

    @Override
    public void restoreActionBarState() {
        // Child 0 is the form, so send stays available there; child 1 is shown after a successful
        // send and gets state 0. The state is set before super runs so super sees the new value.
        ViewSwitcher view = (ViewSwitcher) findViewById(R.id.viewswitcher1);
        if (view.getDisplayedChild() == 0) {
            setActionBarState(256);
        } else {
            setActionBarState(0);
        }
        super.restoreActionBarState();
    }

    public final void showDiscardDialog() {
        String discardMsg = getResources().getString(R.string.app_feedback_confirm_discard_message);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Discard finishes the activity; Cancel only dismisses the dialog and keeps the text.
        builder.setTitle(R.string.discard).setMessage(discardMsg)
                .setPositiveButton(R.string.discard, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public final void trackScreenView() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page_category_primaryCategory", "App Feedback");
        // Recorded through the AnalyticsManager singleton; this runs on every onResume.
        AnalyticsManager.INSTANCE.recordScreenView("App Feedback",params);
    }

    public void updateActionBar() {
        setActionBarState(256);
    }

    /**
     * Send app feedback message.
     */
    public final void sendFeedbackMessage(final Message message) {
        RequestCallback messageCallbackView = new RequestCallback() {
            @Override
            public void onRequestSucceeded(Object data) {
                // The view switch is posted through a Handler created on the calling thread's
                // Looper rather than run inline.
                Handler handler = new Handler();
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        final ViewSwitcher view = (ViewSwitcher) findViewById(R.id.viewswitcher1);
                        view.setDisplayedChild(1);
                        restoreActionBarState();
                    }
                });

            }

            @Override
            public void onRequestFailed(HttpError error) {
                // Ends the progress state. A NO_INTERNET error is shown as it is, any other
                // non-null error is replaced by the generic service error, and a null error is
                // passed on unchanged. submitted is left as it was here.
                broadcastTaskFinished(null);
                deviceLog.d("Commons:AppFeedbackActivity", "Error occured while sending a message. Error: " + error);
                if ((error != null) && (error.getCode() != HttpErrorCode.NO_INTERNET)) {
                    error = new HttpError(HttpErrorCode.SYSTEM_ERROR, getString(R.string.general_service_error_body));
                }
                displayErrorDialog(error);
            }

            @Override
            public void onKpErrorResponse(KpError error) {
                // A KpError ends the progress state and is shown as the generic service error.
                broadcastTaskFinished(null);
                submitted = false;
                displayErrorDialog(new HttpError(HttpErrorCode.SYSTEM_ERROR, getString(R.string.general_service_error_body)));
            }
        };
        // The task runs on a thread pool, then broadcastTaskStart signals progress; the failure
        // callbacks end it with broadcastTaskFinished(null).
        AppFeedbackTask task = new AppFeedbackTask(this, message, messageCallbackView, buildConfiguration.getEnvironmentConfiguration(), deviceLog);
        task.executeOnThreadPool();
        broadcastTaskStart();
    }

    public final void showErrorMessage(String errorMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title).setMessage(errorMessage)
                .setNeutralButton(getResources().getString(org.kp.m.widget.R.string.button_ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Each call clears earlier fade-in listeners and cancels a pending fade-out, so repeated
     * invalid input restarts the banner rather than stacking listeners. When the fade-in ends, the
     * fade-out starts after its delay and the listener clears itself.
     */
    public final void animateInvalidCharacterView() {
        invalidCharacterView.setVisibility(View.VISIBLE);

        if (fadeInAnimator.getListeners() != null) {
            fadeInAnimator.getListeners().clear();
        }
        fadeOutAnimator.cancel();
        fadeInAnimator.setTarget(invalidCharacterView);

        fadeInAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                fadeOutAnimator.setTarget(invalidCharacterView);
                fadeOutAnimator.start();
                fadeInAnimator.getListeners().clear();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        fadeInAnimator.start();
    }

    public final String validateMessageContent(String content) {
        String errorMessage = null;
        // A null string (as judged by isKpNull) or whitespace-only text gives the no-content
        // error.
        if (StringUtil2.isEmpty(StringUtil2.isKpNull(content) ? "" : content.trim())) {
            errorMessage = getResources().getString(R.string.app_feedback_error_no_message_content);
        }
        return errorMessage;
    }
}
