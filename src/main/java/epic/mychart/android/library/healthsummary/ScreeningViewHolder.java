package epic.mychart.android.library.healthsummary;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivitra.patientengagement.core.ui.BottomButton;

import epic.mychart.android.library.R;
import epic.mychart.android.library.screenings.WebScreeningsActivity;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.webapp.Parameter;

import java.util.ArrayList;

/**
 * A class representing a single screening ViewHolder. Represents a widget shown to the user that
 * allows them to interact with a screening object.
 */
public class ScreeningViewHolder extends HealthSummaryViewHolder {
    /**
     * These views are looked up once in the constructor and reused on every bind.
     */
    private TextView screeningTitleView;
    private TextView instructionsView;
    private BottomButton actionButton;

    /**
     * Constructor for the ScreeningViewHolder. Represents a specific screening widget.
     * @param itemView the root view for the widget this view holder will represent.
     */
    public ScreeningViewHolder(View itemView) {
        super(itemView);
        screeningTitleView = itemView.findViewById(R.id.wp_title_screening);
        instructionsView = itemView.findViewById(R.id.wp_instructions_screening);
        actionButton = itemView.findViewById(R.id.wp_screening_action_button);
    }

    /**
     * Launches the screening in a web context.
     * @param screeningVH the view holder that launches the screening.
     * @param screeningToLaunch the screening object.
     * @param context the context used to launch
     */
    public static void launchScreeningWeb(final ScreeningViewHolder screeningVH, final Screening screeningToLaunch, final Context context) {
        // Static entry point that only forwards to the holder's private launcher.
        screeningVH.startScreeningActivity(screeningToLaunch, context);
    }

    /**
     * Binds the action button to the screening object. If an action is required, the button
     * launches the screening object when clicked; otherwise it is hidden.
     * @param screening the screening object.
     * @param context the context this function is executed in.
     */
    public void bindAction(final Screening screening, final Context context) {
        // The listener and visibility are set on every bind, so a recycled holder does not keep a
        // previous screening's state.
        if (screening.isActionRequired()) {
            // If an action is required from the patient, bind it using the screening
            bindActionButtonText(screening, context);

             // Captures this screening and context, so a click launches the screening bound most
             // recently.
             final View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    launchScreeningWeb(ScreeningViewHolder.this, screening, context);
                }
            };

            actionButton.setOnClickListener(onClickListener);
            actionButton.setVisibility(View.VISIBLE);
        } else {
            // Otherwise, turn off the action button because none is needed.
            actionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the screening object to the current view (ScreeningViewHolder).
     * This will bind the title text, the instructional text and the action button
     * based on the display name, instructions and status found in the passed in screening object
     * @param screening screening object to bind
     * @param context context to bind with
     */
    public void bind(final Screening screening, final Context context) {
        // Each step writes only its own view, so the three can run in any order.
        bindTitle(screening, context);
        bindInstructions(screening, context);
        bindAction(screening, context);
    }

    /**
     * Binds the display text of the screening action button. This will change based on the status
     * of the screening object.
     * @param screening the screening object.
     * @param context the context this function is executed in.
     */
    private void bindActionButtonText(Screening screening, Context context) {
        String buttonText = "";
        // Only reached when isActionRequired is true, so in practice only NotStarted and
        // DocumentationRequired get here. The other cases keep the text blank.
        switch (screening.getStatus()) {
            case NotStarted:
                buttonText = context.getString(R.string.wp_screening_button_start);
                break;
            case DocumentationRequired:
                buttonText = context.getString(R.string.wp_screening_button_docs_required);
                break;
            case Unknown:
            case DocumentationSubmitted:
            case FollowUpNeeded:
            case Completed:
            default:
                buttonText = "";
                break;
        }

        actionButton.setText(buttonText);
    }

    /**
     * Binds the instruction text to the screening object. This is based on the status and type
     * of the screening object.
     * @param screening the screening object.
     * @param context the context this function is executed in.
     */
    private void bindInstructions(Screening screening, Context context) {
        String instructionText = "";

        // If a specific string is given, use that string.
        if (!TextHelper.isEmpty(screening.getInstructions())) {
            // A non-empty instructions string from the data always wins over the defaults.
            instructionText = screening.getInstructions();
        } else if (screening.getType() == Screening.ScreeningType.Immunizations) {
            // Otherwise, set the string to a default Immunization specific string.
            switch (screening.getStatus()) {
                // Immunization screenings have default text only for NotStarted and
                // DocumentationSubmitted. Every other status leaves the text blank.
                case NotStarted:
                    instructionText = context.getString(R.string.wp_screening_instructions_immhx_1);
                    break;
                case DocumentationSubmitted:
                    instructionText = context.getString(R.string.wp_screening_instructions_immhx_3);
                    break;
                case Unknown:
                case DocumentationRequired:
                case FollowUpNeeded:
                case Completed:
                default:
                    instructionText = "";
                    break;
            }
        }
        // If a string still hasn't been set, use default tb based strings.
        else {
            // Any type other than Immunizations, including Unknown, uses the TB strings. An
            // Unknown status leaves the text blank.
            switch (screening.getStatus()) {
                case NotStarted:
                    instructionText = context.getString(R.string.wp_screening_instructions_tb_1);
                    break;
                case DocumentationSubmitted:
                    instructionText = context.getString(R.string.wp_screening_instructions_tb_3);
                    break;
                case DocumentationRequired:
                    instructionText = context.getString(R.string.wp_screening_instructions_tb_2);
                    break;
                case FollowUpNeeded:
                    instructionText = context.getString(R.string.wp_screening_instructions_tb_4);
                    break;
                case Completed:
                    instructionText = context.getString(R.string.wp_screening_instructions_tb_5);
                    break;
                case Unknown:
                default:
                    break;
            }
        }

        instructionsView.setText(instructionText);
    }

    /**
     * Binds the title text to the screening object. This is based on the type of the screening object.
     * @param screening the screening object.
     * @param context the context this function is executed in.
     */
    private void bindTitle(Screening screening, Context context) {
        String titleText = "";

        // If a specific title was set in data bind that.
        if (!TextHelper.isEmpty(screening.getDisplayName())) {
            titleText = screening.getDisplayName();
        }
        // Otherwise, set the title based on type of screening object.
        else {
            // Without a display name, only TB and Immunizations get a title. Unknown gets a blank
            // title.
            switch (screening.getType()) {
                case TB:
                    titleText = context.getString(R.string.wp_screening_title_tb);
                    break;
                case Immunizations:
                    titleText = context.getString(R.string.wp_screening_title_immhx);
                    break;
                case Unknown:
                default:
                    titleText = "";
                    break;
            }
        }

        screeningTitleView.setText(titleText);
        // The accessibility description uses the same title text, with an empty string as its
        // second format argument.
        screeningTitleView.setContentDescription(context.getString(R.string.wp_screening_accessibility_banner_summary, titleText, ""));
    }

    private void startScreeningActivity(Screening screening, Context context) {
        Intent intent = new Intent(context, WebScreeningsActivity.class);
        ArrayList<Parameter> screeningParameters = new ArrayList<>();
        // The type is sent as its numeric value, e.g. TB becomes "1".
        Parameter typeParam = new Parameter("type", Integer.toString(screening.getType().getValue()));
        screeningParameters.add(typeParam);

        String templateValue = screening.getTemplateId();
        // The template parameter is added only when a template ID is present.
        if (!TextHelper.isEmpty(templateValue)) {
            Parameter templateParam = new Parameter("template", templateValue);
            screeningParameters.add(templateParam);
        }

        // The parameter list travels in the intent under the "ExtraParameters" key.
        intent.putParcelableArrayListExtra("ExtraParameters", screeningParameters);
        // context must be a HealthSummaryActivity; any other context throws ClassCastException
        // here. Request code 1 is returned to that activity with the result.
        HealthSummaryActivity hsActivity = (HealthSummaryActivity) context;
        hsActivity.startActivityForResult(intent,1);
    }
}
