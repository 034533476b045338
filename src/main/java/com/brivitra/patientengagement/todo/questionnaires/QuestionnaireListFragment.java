/*
 * Lists questionnaires of one type and lets the user pick one. `onAttach` finds the host fragment
 * by tag, and `onCreate` needs it to fetch the questionnaires of the type given in the arguments.
 * The titles are copied in the same order, so an adapter position indexes straight into
 * `questionnaires`. `onCreateView` wires up the list, the empty-state text and the organization's
 * theme colors. A click hands the chosen event to the host and pops the back stack.
 */
package com.brivitra.patientengagement.todo.questionnaires;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.MedicationEvent;
import com.brivitra.patientengagement.todo.models.Questionnaire;
import com.brivitra.patientengagement.todo.models.TaskGroups;
import com.brivitra.patientengagement.todo.tasks.ToDoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to display an entire list of questionnaires of a specific type for the user to choose from.
 */
public class QuestionnaireListFragment extends Fragment implements QuestionnaireAdapter.QuestionnaireClickListener {

    public PatientContext patientContext;
    public Questionnaire.Type questionnaireType;
    /**
     * Raw list of MedicationEvent, in the same order as the adapter's titles.
     */
    public List questionnaires;
    public QuestionnaireAdapter adapter;
    /**
     * Set in `onAttach`, and only when a fragment manager is available.
     */
    public QuestionnaireHost host;

    public interface QuestionnaireHost {
        TaskGroups getQuestionnaires();
        void selectQuestionnaire(MedicationEvent medicationEvent);
    }

    /**
     * The argument keys here must match the ones read back in `onCreate`.
     */
    public static QuestionnaireListFragment newInstance(PatientContext patientContext, Questionnaire.Type questionnaireType) {
        QuestionnaireListFragment fragment = new QuestionnaireListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_PATIENT_CONTEXT", patientContext);
        bundle.putSerializable("ARG_PERSISTENT_QUESTIONNAIRE_TYPE", questionnaireType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (getArguments() != null) {
            patientContext = (PatientContext)getArguments().getParcelable("ARG_PATIENT_CONTEXT");
            questionnaireType = (Questionnaire.Type)getArguments().getSerializable("ARG_PERSISTENT_QUESTIONNAIRE_TYPE");
        }

        // Relies on `host` having been set in `onAttach`; if the arguments were missing,
        // `questionnaireType` is still null here.
        questionnaires = host.getQuestionnaires().getQuestionnairesOfType(questionnaireType);
        List<String> questionnaireTitles = new ArrayList<>();
        // Titles are added in list order, so adapter position p matches `questionnaires.get(p)`.
        for (MedicationEvent medicationEvent : (List<MedicationEvent>)questionnaires) {
            questionnaireTitles.add(medicationEvent.getTitle());
        }
        adapter = new QuestionnaireAdapter(questionnaireTitles, this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup fragmentContainer, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_todo_questionnaires_list_fragment, fragmentContainer, false);

        Context context = getContext();
        RecyclerView questionnaireTitleList = view.findViewById(R.id.wp_todo_questionnaires_list_recycler_view);
        questionnaireTitleList.setLayoutManager(new LinearLayoutManager(getContext()));
        questionnaireTitleList.setAdapter(adapter);
        if (context != null) {
            questionnaireTitleList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }

        TextView emptyText = view.findViewById(R.id.wp_todo_questionnaires_list_empty_text);
        // The empty text is made visible only when the list is empty; otherwise it keeps the
        // visibility set in the layout.
        if (questionnaires.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        }

        // Without an organization, the background and text colors stay as the layout defines them.
        if (patientContext.getOrganization() != null) {
            IPETheme theme = patientContext.getOrganization().getTheme();

            view.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            emptyText.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Activity currentActivity = getActivity();
        Context currentContext = getContext();
        if (currentActivity != null && currentContext != null) {
            // Sets the activity title whenever this fragment's activity is created, and only when
            // both activity and context exist.
            currentActivity.setTitle(currentContext.getString(R.string.wp_todo_questionnaires_list_activity_title));
        }

    }

    @Override
    public void onQuestionnaireClicked(int positionClicked) {
        // The position comes from the view holder and indexes the list built in `onCreate`.
        MedicationEvent questionnaire = (MedicationEvent)questionnaires.get(positionClicked);
        host.selectQuestionnaire(questionnaire);
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            // Pops the top back-stack entry, going back once the host has the selection.
            fm.popBackStack();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            // The host is looked up by this tag and must implement QuestionnaireHost; any other
            // fragment, or none at all, makes attaching throw.
            Fragment host = fm.findFragmentByTag("ToDo.tasks.ToDoHostFragment");
            if (host instanceof  QuestionnaireHost) {
                this.host = (QuestionnaireHost)host;
            } else {
                throw new IllegalArgumentException(ToDoFragment.class.getName() + " must implement " + QuestionnaireHost.class.getName());
            }
        }
    }
}
