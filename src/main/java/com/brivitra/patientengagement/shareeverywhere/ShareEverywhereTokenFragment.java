/*
 * Shows an issued share token, instructions that name the accessor and a portal address, and a
 * live countdown until the token expires. newInstance stores the token, expiration, accessor name
 * and patient context in arguments. onCreate copies them into public fields, and onCreateView
 * fills the layout from those fields. onResume starts a one-second CountDownTimer and onPause
 * cancels it, so the countdown runs only while the fragment is resumed. Finishing the countdown
 * and pressing the dismiss button both report to the ShareTokenListener with the token string.
 */
package com.brivitra.patientengagement.shareeverywhere;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ShareEverywhereTokenFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments, the fields keep whatever was assigned to them directly.
        if (args == null) return;

        // Each field is filled only when it is still null, so a value assigned before onCreate
        // wins over the argument.
        if (shareToken == null) shareToken = args.getString(ARG_SHARE_TOKEN);
        if (expiration == null) expiration = (Date) args.getSerializable(ARG_EXPIRATION);
        if (accessorName == null) accessorName = args.getString(ARG_ACCESSOR_NAME);
        if (patientContext == null) patientContext = args.getParcelable(ARG_PATIENT_CONTEXT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_sew2_token_fragment, container, false);

        // The branded background is applied only when the patient context has an organization;
        // otherwise the layout's own background stays.
        if (patientContext.getOrganization() != null) {
            int background = patientContext.getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR);
            view.setBackgroundColor(background);
        }
        ((TextView) view.findViewById(R.id.wp_share_everywhere_token_instructions)).setText(buildInstructionText());
        ((TextView) view.findViewById(R.id.wp_share_everywhere_share_token)).setText(shareToken);

        // The dismiss button is styled as a standard, negative-tone button, and its clicks go to
        // notifyDismissed.
        dismissButton = view.findViewById(R.id.wp_share_everywhere_dismiss_token_button);
        dismissButton.setType(CoreButton.ButtonType.STANDARD);
        dismissButton.setTone(ButtonTone.NEGATIVE);
        dismissButton.setOnClickListener(this::onDismissClicked);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Accessibility - move focus to the title when the view appears
        final TextView title = getView().findViewById(R.id.wp_share_everywhere_token_title);
        // Posted so the focus event is sent after the view has been laid out.
        title.post(new Runnable() {
            @Override
            public void run() {
                title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here, and starting a new timer in onResume, keeps exactly one timer running
        // per resumed period.
        stopCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        startCountdown();
    }

    public final void startCountdown() {
        final Date now = new Date();
        final long interval = TimeUnit.SECONDS.toMillis(1);
        // Recomputed from the clock on every resume, so time spent paused is still counted. For
        // example, an expiration 90,500 ms ahead shows "1:30".
        long millisUntilFinished = expiration.getTime() - now.getTime();
        // Sets the label right away so it is never blank while the first tick is pending.
        updateExpirationText(millisUntilFinished);
        // If the expiration has already passed, millisUntilFinished is not positive and
        // CountDownTimer calls onFinish at once.
        expirationTimer = new CountDownTimer(millisUntilFinished, interval) {
            @Override
            public void onFinish() {
                ShareTokenListener listener = ShareEverywhereTokenFragment.this.listener;
                if (listener != null) {
                    listener.onShareTokenExpired(shareToken);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                updateExpirationText(millisUntilFinished);
            }
        };
        expirationTimer.start();
    }

    /**
     * Clearing the reference makes a second call do nothing.
     */
    public final void stopCountdown() {
        if (expirationTimer != null) {
            expirationTimer.cancel();
            expirationTimer = null;
        }
    }

    public final void updateExpirationText(long millisUntilFinished) {
        // Whole minutes, then the leftover seconds padded to two digits. For example, 125,400 ms
        // gives 2 minutes and 125 % 60 = 5 seconds, which is "2:05". Locale.US keeps the digits in
        // ASCII on every device.
        String timeRemaining = String.format(Locale.US, "%d:%02d",
                (int) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                (int) (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1)));
        String expires = getContext().getString(R.string.wp_share_everywhere_token_expiration, timeRemaining);
        ((TextView) getView().findViewById(R.id.wp_share_everywhere_share_token_expiration)).setText(expires);
    }

    private void onDismissClicked(View v) {
        notifyDismissed();
    }

    /**
     * Called to notify the listener that the dismiss button has been clicked.
     */
    public void notifyDismissed() {
        ShareTokenListener listener = this.listener;
        if (listener != null) {
            listener.onShareTokenDismissed(shareToken);
        }
    }

    public final SpannableStringBuilder buildInstructionText() {
        // The resource string is formatted with the accessor name and the portal address. When no
        // context is attached, the text is empty.
        String originalText = getContext() != null ? StringUtils2.getBidiStringFromResources(getContext(), R.string.wp_share_everywhere_active_token_instructions, accessorName, "www.tokenportal.example") : "";
        SpannableStringBuilder ssb = new SpannableStringBuilder(originalText);
        String url = "www.tokenportal.example";
        int startIndex = originalText.indexOf(url);
        ForegroundColorSpan fcs = new ForegroundColorSpan(getContext().getResources().getColor(R.color.wp_share_everywhere_token_card_color));
        ssb.setSpan(fcs, startIndex, startIndex + url.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The address is both colored with the token card color and bolded over the same range.
        StyleSpan bss = new StyleSpan(Typeface.BOLD);
        ssb.setSpan(bss, startIndex, startIndex + url.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    /**
     * A listener interface to receive events when the user dismisses the share token view.
     */
    public interface ShareTokenListener {
        /**
         * Called to notify the listener that the user has dismissed the share token view.
         *
         * @param token the token that has been dismissed
         */
        void onShareTokenDismissed(String token);

        /**
         * Called to notify the listener that the share token has expired.
         *
         * @param token the token that has expired
         */
        void onShareTokenExpired(String token);
    }

    /**
     * Creates a new share everywhere token fragment.
     *
     * @param token          the assigned share token
     * @param expiration     the expiration date/time when the token expires
     * @param accessorName   the name of the user that will access the share token
     * @param patientContext the current patient context
     * @return ShareEverywhereTokenFragment a new instance of ShareEverywhereTokenFragment
     */
    public static ShareEverywhereTokenFragment newInstance(String token, Date expiration, String accessorName, PatientContext patientContext) {
        // The expiration Date is stored as a Serializable and the patient context as a Parcelable.
        // onCreate reads them back with matching getters.
        ShareEverywhereTokenFragment fragment = new ShareEverywhereTokenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHARE_TOKEN, token);
        args.putSerializable(ARG_EXPIRATION, expiration);
        args.putString(ARG_ACCESSOR_NAME, accessorName);
        args.putParcelable(ARG_PATIENT_CONTEXT, patientContext);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String ARG_SHARE_TOKEN = ".shareeverywhere.ShareEverywhereTokenFragment#ARG_SHARE_TOKEN";
    private static final String ARG_EXPIRATION = ".shareeverywhere.ShareEverywhereTokenFragment#ARG_EXPIRATION";
    private static final String ARG_ACCESSOR_NAME = ".shareeverywhere.ShareEverywhereTokenFragment#ARG_ACCESSOR_NAME";
    private static final String ARG_PATIENT_CONTEXT = ".shareeverywhere.ShareEverywhereTokenFragment#ARG_PATIENT_CONTEXT";

    public void setListener(ShareTokenListener listener) { this.listener = listener; }
    public ShareTokenListener listener;

    public String shareToken;
    public Date expiration;
    /**
     * Holds the running timer, and is null after stopCountdown.
     */
    public CountDownTimer expirationTimer;
    public String accessorName;
    public PatientContext patientContext;
    public CoreButton dismissButton;
}
