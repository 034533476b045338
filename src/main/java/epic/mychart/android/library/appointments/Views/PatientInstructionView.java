/*
 * Shows an appointment's instructions as a header plus a body, and the body appears either as
 * plain text or as HTML in an inline web container. Each constructor inflates the layout and
 * caches the child views. A view model is then attached through setViewModel, which binds two
 * observable values; their observers run once right away and again on each change. The header
 * observer sets the label. The instructions observer decides which body view is visible and fills
 * it.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.ActionStateHandler;
import epic.mychart.android.library.appointments.ViewModels.AppointmentInstructionsViewModel;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.customviews.InlineWebViewContainer;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * All three constructors call initViews, so the cached child fields are filled before setViewModel
 * or resetPadding can use them.
 */
public class PatientInstructionView extends LinearLayout implements ExtraDetailBindable {
    private LinearLayout rootLayout;
    private TextView headerLabel;
    private TextView plainTextView;
    private InlineWebViewContainer htmlWebView;

    @Keep
    public PatientInstructionView(Context context) {
        super(context);
        initViews();
    }

    public PatientInstructionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PatientInstructionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * These static getters take the view as an argument because the observers work on the view
     * handed to onChange as an Object, not on a captured reference.
     */
    public static TextView getHeaderLabel(PatientInstructionView view) {
        return view.headerLabel;
    }

    public static InlineWebViewContainer getHtmlWebView(PatientInstructionView view) {
        return view.htmlWebView;
    }

    public static TextView getPlainTextView(PatientInstructionView view) {
        return view.plainTextView;
    }

    @Override
    public void setViewModel(@NonNull ActionStateHandler vm) {
        // Any other ActionStateHandler type is ignored, so no bindings are cleared or added for
        // it.
        if (vm instanceof AppointmentInstructionsViewModel) {
            setViewModel((AppointmentInstructionsViewModel) vm);
        }
    }

    public void setViewModel(@NonNull AppointmentInstructionsViewModel textProvider) {
        // Clears the bindings held with this view as observer before binding again, so a reused
        // view is not also updated by an earlier view model's values.
        BindingRegistry.removeBindingsFromObserver(this);

        //register change observer and observe new value
        textProvider.instructionsHeader.bindAndFire(this, new ChangeObserver() {
            public void updateHeader(@NonNull PatientInstructionView views, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                // A null DisplayText sends null text to ViewUtils.setText instead of dereferencing
                // it.
                ViewUtils.setText(
                        getHeaderLabel(views),
                        newValue == null ? null : newValue.getText(views.getContext())
                );
            }

            @Override
            public void onChange(@NonNull Object views, @Nullable Object oldValue, @Nullable Object newValue) {
                updateHeader((PatientInstructionView) views, (DisplayText) oldValue, (DisplayText) newValue);
            }
        });

        textProvider.instructionsText.bindAndFire(this, new ChangeObserver() {
            public void updateInstructions(@NonNull PatientInstructionView views, @Nullable AppointmentInstructionsViewModel.InstructionsContent oldValue, @Nullable AppointmentInstructionsViewModel.InstructionsContent newValue) {
                // Emptiness is judged on getText, but the body shown later comes from getString.
                // For example, a text of only spaces hides both the text view and the web
                // container.
                if (newValue == null || newValue.text == null || StringUtils2.isNullOrWhiteSpace(newValue.text.getText(views.getContext()))) {
                    // If the text of 'newValue' is null or empty, we do not want to display either the TextView or the WebView
                    getPlainTextView(views).setVisibility(GONE);
                    getHtmlWebView(views).setVisibility(GONE);
                    return;
                }

                String stringValue = newValue.text.getString(views.getContext());

                // Each branch sets the visibility of both body views. Switching between a note and
                // a non-note therefore always hides whichever view was showing before.
                if (newValue.isNote) {
                    // If it is a note, we want it to be displayed using the WebView

                    // Hide the TextView and show the WebView
                    getPlainTextView(views).setVisibility(GONE);
                    // Note content goes to loadHtml as markup, while non-note content below is
                    // shown as literal text.
                    getHtmlWebView(views).setVisibility(VISIBLE);

                    // Load the content into the WebView
                    getHtmlWebView(views).loadHtml(stringValue);
                } else {
                    // If it is not a note, we want it to be displayed using the TextView

                    // Show the TextView and hide the WebView
                    getPlainTextView(views).setVisibility(VISIBLE);
                    getHtmlWebView(views).setVisibility(GONE);

                    //fill the text of the TextView
                    getPlainTextView(views).setText(stringValue);
                }
            }

            @Override
            public void onChange(@NonNull Object views, @Nullable Object oldValue, @Nullable Object newValue) {
                updateInstructions((PatientInstructionView) views,
                        (AppointmentInstructionsViewModel.InstructionsContent) oldValue,
                        (AppointmentInstructionsViewModel.InstructionsContent) newValue);
            }
        });
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's views to this view, so the
        // findViewById calls that follow can find its children.
        View.inflate(getContext(), R.layout.wp_apt_item_instructions, this);
        rootLayout = findViewById(R.id.wp_root);
        headerLabel = findViewById(R.id.wp_header_label);
        htmlWebView = findViewById(R.id.wp_html_instruction_web_view);
        plainTextView = findViewById(R.id.wp_plain_text_instructions_text_view);
    }

    /**
     * Resets the padding of the root layout to zero.
     */
    public void resetPadding() {
        // Only the inner root layout's padding is zeroed; this view's own padding stays as it was.
        rootLayout.setPadding(0, 0, 0, 0);
    }
}
