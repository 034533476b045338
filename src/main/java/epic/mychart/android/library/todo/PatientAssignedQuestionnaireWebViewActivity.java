package epic.mychart.android.library.todo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.ToDoComponent;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.webapp.Parameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages a webview specifically for launching the patient assigned questionnaires custom mode
 * in a webview.
 */
public class PatientAssignedQuestionnaireWebViewActivity extends JavaScriptWebViewActivity {

    /**
     * The ID of the survey question that is being launched.
     */
    private String surveyQuestionId;

    /**
     * The ID of the task being completed.
     */
    private String taskId;

    /**
     * The instant of the task being completed.
     */
    private String taskInstant;

    /**
     * Create the {@link Intent} required to start the
     * {@link PatientAssignedQuestionnaireWebViewActivity} with the required data.
     *
     * @param context            The {@link Context} to start the
     *                           {@link PatientAssignedQuestionnaireWebViewActivity} with.
     * @param surveyQuestionId   The id of the survey question to be launched.
     * @param taskId             The ID of the current task.
     * @param taskInstant        The instant of the current task.
     *
     * @return An {@link Intent} that can be used to start the
     * {@link PatientAssignedQuestionnaireWebViewActivity}.
     */
    public static Intent createIntent(Context context, String surveyQuestionId, String taskId, String taskInstant){
        Intent intent =  new Intent(context, PatientAssignedQuestionnaireWebViewActivity.class);
        // These keys must match the ones read in readIntentExtras.
        intent.putExtra("svyQtn", surveyQuestionId);
        intent.putExtra("taskID", taskId);
        intent.putExtra("taskInstant", taskInstant);
        return intent;
    }

    @Override
    public void readIntentExtras(Intent intent) {
        super.readIntentExtras(intent);

        buttonType = 2;
        pageTitle = BaseFeatureType.QUESTIONNAIRES.getName(this);

        loadingContainer = findViewById(R.id.Loading_Container);

        surveyQuestionId = intent.getStringExtra("svyQtn");
        taskId = intent.getStringExtra("taskID");
        taskInstant = intent.getStringExtra("taskInstant");

        // An empty taskInstant is allowed and only null is rejected. An empty instant marks a
        // persistent questionnaire in completeQuestionnaire. A whitespace-only question id is
        // rejected.
        if (StringUtils2.isNullOrWhiteSpace(surveyQuestionId) ||
                TextHelper.isEmpty(taskId) ||
                taskInstant == null) {
            Toast.makeText(this, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
            finish();
        } else{
            List<Parameter> parameters = new ArrayList<>();
            parameters.add(new Parameter("mode", "questionnaire"));
            parameters.add(new Parameter("link", "1"));
            parameters.add(new Parameter("src", "list"));
            parameters.add(new Parameter("svyQtn", surveyQuestionId));
            parameters.add(new Parameter("sourceActivity", "ToDo"));
            launch2("custommode", parameters, true);
        }
    }

    /**
     * Update the task status for the current patient assigned questionnaire.
     */
    private void completeQuestionnaire() {
        ToDoComponent toDoComponent = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.ToDo, ToDoComponent.class);
        if (toDoComponent != null) {
            toDoComponent.updateTaskStatus(SessionManager.get().getContext(SessionUtil.getServer(),
                    SessionUtil.getUser(), SessionUtil.getCurrentPatientAccess()), this, taskId, taskInstant,
                    1, 0);
        }

        final Intent i = new Intent();
        // The caller learns from this extra whether the questionnaire is persistent, meaning
        // taskInstant is empty.
        boolean isPersistantQuestionnaire = taskInstant.isEmpty();
        i.putExtra("RESULT_EXTRA_IS_PERSISTENT_QUESTIONNAIRE", isPersistantQuestionnaire);
        setResult(RESULT_OK, i);
        logout2();
        finish();
    }

    @Override
    public void onFirstLoad() {
        setTitle(pageTitle);
    }

    @Override
    public void handleWorkflowParam(String text) {
        // Once the logout page is showing, workflow parameters are ignored.
        if (!onLogoutPage) {
            String qtnStatus = Uri.parse(text).getQueryParameter("qtnStatus");

            // A missing qtnStatus, or any value other than finished or cancelled, does nothing.
            if (qtnStatus != null) {
                if (qtnStatus.equals("finished")) {
                    finishWithResult(true);
                    // This runs after finishWithResult, so its setResult with the persistence
                    // extra is the later one.
                    completeQuestionnaire();
                } else if (qtnStatus.equals("cancelled")) {
                    logout2();
                    finish();
                }
            }
        }
    }
}
