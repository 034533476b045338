/*
 * Builds the detail screen for one to-do change. newInstance packs the change, the patient context
 * and the viewed flag into arguments, and onCreateView reads them back, tints two heading texts
 * with the organization theme and shows the change's reason. It then fills two containers.
 * addMessageSentViews inflates one row per MessageSentChange item; for recipients that accept
 * messages and are not external, the row gets a button that opens a medical-advice deep link
 * carrying the recipient as URL-encoded JSON. addTaskViews gathers the tasks of every
 * TasksAddedChange item and renders each through MedicalTaskChangeItem, or hides the task section
 * when there are none.
 */
package com.brivitra.patientengagement.todo.changes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.MedicationEvent;
import com.brivitra.patientengagement.todo.models.MessageRecipient;
import com.brivitra.patientengagement.todo.models.MessageSentChange;
import com.brivitra.patientengagement.todo.models.TasksAddedChange;
import com.brivitra.patientengagement.todo.models.ToDoChange;
import com.brivitra.patientengagement.todo.models.ToDoChangeItem;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChangeDetailFragment extends Fragment {
    /**
     * The argument keys here must match the ones read back in getPatientContext and onCreateView.
     * The host fragment stores its own arguments under different keys and passes the values
     * through this method.
     */
    public static ChangeDetailFragment newInstance(PatientContext patientContext, ToDoChange change, boolean viewedByUser) {
        ChangeDetailFragment fragment = new ChangeDetailFragment();

        Bundle args = new Bundle();
        args.putParcelable("ToDoChangeDetailFragment.toDoChange", change);
        args.putParcelable("ToDo_PatientContext", patientContext);
        args.putBoolean("ToDoChangeDetailFragment.viewedByUser", viewedByUser);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null when no arguments were set or the patient context key is absent, so callers
     * must check for null, as the message button's click handler does.
     */
    public final PatientContext getPatientContext() {
        PatientContext patientContext = null;
        if (getArguments() != null && getArguments().containsKey("ToDo_PatientContext")) {
            patientContext = getArguments().getParcelable("ToDo_PatientContext");
        }
        return patientContext;
    }

    /**
     * Static accessor that the anonymous click listener reaches through ChangeDetailFragment.this.
     */
    public static PatientContext patientContextOf(ChangeDetailFragment fragment) {
        return fragment.getPatientContext();
    }

    public final void addMessageSentViews(View fragmentView, ToDoChange change) {
        // The first pass collects only MessageSentChange items, in their original order; other
        // kinds of change item are ignored here.
        List<MessageSentChange> sentChanges = new ArrayList<>();
        for (ToDoChangeItem item : change.getChangeItems()) {
            if (item instanceof MessageSentChange) {
                MessageSentChange sentChange = (MessageSentChange)item;
                sentChanges.add(sentChange);
            }
        }
        LinearLayout reciepientListLayout = fragmentView.findViewById(R.id.wp_todo_change_detail_message_sent_container);
        for (MessageSentChange sent : sentChanges) {
            // The row is inflated with a null parent, so the XML root's layout parameters are not
            // applied from the container at inflation time.
            LinearLayout singleRecipient = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.wp_todo_changes_details_message_action, null);
            TextView sentTag = singleRecipient.findViewById(R.id.wp_todo_change_detail_message_sent);
            // There are two shapes of row. With a recipient, the row names them and embeds a
            // provider view; without one, the recipient area is hidden and a generic clinic text
            // is shown.
            if (sent.hasRecipient()) {
                String nameOrClinic = sent.getRecipient().getDisplayName(getContext()).toString();
                // A blank display name falls back to a default string, so the sent tag never shows
                // an empty name.
                if (StringUtils2.isNullOrWhiteSpace(nameOrClinic)) {
                    nameOrClinic = getContext().getResources().getString(R.string.wp_todo_change_message_sent_recipient_default_message);
                }
                sentTag.setText(getResources().getString(R.string.wp_todo_changes_details_message_sent_recipient, nameOrClinic));
                final MessageRecipient recipient = sent.getRecipient();

                // The recipient's fields are handed one by one to the provider-detail API from the
                // component registry, which returns a view that is then placed in the row's frame.
                IMyChartRefComponentAPI mychartRefCompApi = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
                View provDetView = mychartRefCompApi.getProviderDetailedView(getContext(), recipient.getId(), recipient.getName(), recipient.getPhotoUrl(), recipient.getSpecialty(), recipient.getDepartment(), recipient.canReceiveMessages(), false,
                    recipient.getOrganizationId(), recipient.getOrganizationName(), recipient.getLocation(), recipient.isExternal(), recipient.getDisplayName(getContext()).toString(), recipient.getDescription().toString());
                FrameLayout providerDetailedView = singleRecipient.findViewById(R.id.wp_todo_change_detail_message_sent_recipient_frame);
                providerDetailedView.addView(provDetView);
                TextView messageButton = singleRecipient.findViewById(R.id.wp_todo_message_button);
                // The button is shown only when the recipient both accepts messages and is not
                // external; otherwise it is set to GONE so it takes no space in the row.
                if (recipient.canReceiveMessages() && !recipient.isExternal()) {
                    messageButton.setVisibility(View.VISIBLE);
                    messageButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Callback.onClick_enter(v);
                            try {
                                // The whole recipient object is serialized with Gson and
                                // URL-encoded as UTF-8 so it can travel as the provider parameter
                                // of the deep link.
                                String gsonStr = new Gson().toJson(recipient);

                                HashMap<String, String> map = new HashMap<>();
                                try {
                                    map.put("provider", URLEncoder.encode(gsonStr, "UTF-8"));
                                } catch (UnsupportedEncodingException e) {
                                    // the link is built without the provider parameter
                                }
                                // If no deep link component is registered, the click does nothing
                                // beyond the enter and exit callbacks.
                                DeepLinkComponent deepLinkComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);

                                if (deepLinkComponent != null) {
                                    Map<DeepLinkParam, Object> paramMap = new HashMap<>();
                                    // The WprId parameter is added only when both the patient
                                    // context and its patient exist; otherwise the link is
                                    // executed without it.
                                    if (patientContextOf(ChangeDetailFragment.this) != null && patientContextOf(ChangeDetailFragment.this).getPatient() != null) {
                                        paramMap.put(DeepLinkParam.WprId,
                                                patientContextOf(ChangeDetailFragment.this).getPatient().getWPRID());
                                    }

                                    Set<DeepLinkOption> optionSet = new HashSet<>();
                                    // SwitchPersonContext is the only option requested for this
                                    // link.
                                    optionSet.add(DeepLinkOption.SwitchPersonContext);
                                    deepLinkComponent.execute(getActivity(), deepLinkComponent.constructEpicHttpDeepLink(DeepLinkFeatureIdentifier.MEDICAL_ADVICE, map).getUrl(), paramMap, optionSet);
                                }
                            } finally {
                                // Placed in finally so that onClick_exit always pairs with
                                // onClick_enter, even when building or executing the link throws.
                                Callback.onClick_exit();
                            }
                        }
                    });
                }
                else {
                    messageButton.setVisibility(View.GONE);
                }
            } else {
                View recipientContainer = singleRecipient.findViewById(R.id.wp_todo_change_detail_message_sent_recipient);
                recipientContainer.setVisibility(View.GONE);
                sentTag.setText(getResources().getString(R.string.wp_todo_changes_details_message_sent_clinic));
            }
            // Every row, with or without a recipient, is appended to the container in the order
            // the changes were collected.
            reciepientListLayout.addView(singleRecipient);
        }
    }

    public final void addTaskViews(View fragmentView, ToDoChange change) {
        List<MedicationEvent> tasks = new ArrayList<>();
        // Tasks from all TasksAddedChange items are flattened into one list; an item whose task
        // list is null contributes nothing instead of failing in addAll.
        for (ToDoChangeItem item : change.getChangeItems()) {
            if (item instanceof TasksAddedChange) {
                TasksAddedChange taskChange = (TasksAddedChange)item;
                if (taskChange.getTasks() != null) {
                    tasks.addAll(taskChange.getTasks());
                }
            }
        }
        LinearLayout taskLayout = fragmentView.findViewById(R.id.wp_todo_change_detail_task_container);
        // With no tasks, both the section title and its container are hidden so that no empty
        // heading is shown; a change holding only message items, for example, lands here.
        if (tasks.size() == 0) {
            View taskTitleText = fragmentView.findViewById(R.id.wp_todo_change_detail_tasks);
            taskTitleText.setVisibility(View.GONE);
            taskLayout.setVisibility(View.GONE);
        } else {
            for (MedicationEvent task : tasks) {
                // Each task gets its own item created with the container's context. bind fills the
                // title and icon, and the details text is hidden because MedicalTaskChangeItem
                // returns null details.
                ChangeItem item = new MedicalTaskChangeItem(taskLayout.getContext());
                item.bind(task);
                taskLayout.addView(item.getView());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_todo_changes_detail_fragment, container, false);

        ToDoChange change = null;
        boolean viewdByUser = false;

        if (getArguments() != null) {
            change = getArguments().getParcelable("ToDoChangeDetailFragment.toDoChange");
            viewdByUser = getArguments().getBoolean("ToDoChangeDetailFragment.viewedByUser");
        }
        // Returning null means the fragment shows nothing; without a change, the theming and the
        // two builders below never run.
        if (change == null) {
            return null;
        }

        // Apply the theme
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // Without a current-organization theme, the two heading texts keep their layout colors.
        if (theme != null) {
            int textColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
            TextView whyDoesThisChangeText = view.findViewById(R.id.wp_todo_change_why_change);
            whyDoesThisChangeText.setTextColor(textColor);
            TextView whatDoINeedToDo = view.findViewById(R.id.wp_todo_change_next_steps);
            whatDoINeedToDo.setTextColor(textColor);
        }

        TextView whyDoesThisChangeTextDetails = view.findViewById(R.id.wp_todo_change_detail_why_the_change_details);
        whyDoesThisChangeTextDetails.setText(change.getReason());

        // Message rows are built before task rows. Both methods look up their containers in the
        // inflated view, so they must run after inflation and before the view is returned.
        addMessageSentViews(view, change);
        addTaskViews(view, change);

        return view;
    }
}
