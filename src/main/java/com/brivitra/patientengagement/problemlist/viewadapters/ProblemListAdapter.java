/*
 * A RecyclerView adapter that flattens problems into one list of String section titles and Problem
 * rows. buildItems picks out the principal problem, sorts the rest by name and puts titles in
 * front of each group. getItemViewType chooses a header or a cell from the position alone, using
 * the same layout rule. onCreateViewHolder inflates the matching layout, and bindItem fills in
 * text, inline education and header padding. Because items, principalProblem and otherProblems
 * must agree for the position rule to hold, rebuild them together through buildItems.
 */
package com.brivitra.patientengagement.problemlist.viewadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.problemlist.R;
import com.brivitra.patientengagement.problemlist.models.Problem;
import com.brivitra.patientengagement.problemlist.views.ProblemCellViewHolder;
import com.brivitra.patientengagement.problemlist.views.ProblemViewHolder;
import com.brivitra.patientengagement.problemlist.views.SectionHeaderViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProblemListAdapter extends RecyclerView.Adapter<ProblemViewHolder> {
    public final IPETheme theme;
    /**
     * Set by separateProblems to the last problem whose isPrincipal is true.
     */
    public Problem principalProblem;
    public List<Problem> otherProblems;
    /**
     * Holds titles as Strings and problems as Problem objects, in display order; adapter positions
     * index it directly.
     */
    public List<Object> items = new ArrayList<>();
    public ComponentHost educationComponent;
    public EncounterContext encounterContext;
    public Fragment fragment;

    public ProblemListAdapter(Context context, EncounterContext encounterContext, List<Problem> problems,
                              IPETheme theme, ComponentHost educationComponent, Fragment fragment) {
        this.theme = theme;
        this.fragment = fragment;
        this.educationComponent = educationComponent;
        this.encounterContext = encounterContext;
        buildItems(context, problems);
    }

    public void buildItems(Context context, List<Problem> problems) {
        // getSectionTitle needs both values, so without them items is left unchanged; from the
        // constructor that means an empty list.
        if (context == null || encounterContext == null) {
            return;
        }

        // Must run first because the branches below read the principalProblem and otherProblems it
        // sets.
        separateProblems(problems);
        items = new ArrayList<>();
        // Example: principal P with others [A, B] gives [principal title, P, other title, A, B].
        // No principal with [A] gives [only-other title, A]. P alone gives [principal title, P].
        if (principalProblem != null) {
            items.add(getSectionTitle(context, HeaderType.PRINCIPAL_PROBLEM));
            items.add(principalProblem);
            if (otherProblems != null && !otherProblems.isEmpty()) {
                items.add(getSectionTitle(context, HeaderType.OTHER_PROBLEMS));
            }
        } else {
            if (otherProblems != null && !otherProblems.isEmpty()) {
                items.add(getSectionTitle(context, HeaderType.ONLY_OTHER_PROBLEMS));
            }
        }
        if (otherProblems != null) {
            items.addAll(otherProblems);
        }
    }

    @NonNull
    @Override
    public ProblemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProblemViewHolder viewHolder;
        // fromInt throws for any value other than 1 or 2; getItemViewType only produces those two.
        if (ViewType.fromInt(viewType) == (ViewType.SECTION_HEADER)) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.wp_problemlist_encounterspecificproblem_sectionheader, parent, false);
            viewHolder = new SectionHeaderViewHolder(v, theme, parent.getContext());
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.wp_problemlist_encounterspecificproblem_cell, parent, false);
            viewHolder = new ProblemCellViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ProblemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(@NonNull ProblemViewHolder holder, int position) {
        if (items.isEmpty()) {
            return;
        }
        // Items that are neither String nor Problem get empty text.
        String text = "";
        Object item = items.get(position);
        if (item instanceof String) {
            text = ((String) item);
        } else if (item instanceof Problem) {
            Problem problem = ((Problem) item);
            text = problem.getName();
            // Only problems that report an education source have inline education bound.
            if (problem.hasEducationSource()) {
                holder.bindInlineEducation(problem, educationComponent, encounterContext, fragment);
            }
        }
        holder.setProblemText(text);

        if (holder instanceof SectionHeaderViewHolder) {
            SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) holder;
            // With a principal problem, position 2 is the "other problems" title, the only title
            // that follows content, so it gets extra top space. Every other header resets, so a
            // recycled holder drops earlier padding.
            if (position == 2 && principalProblem != null) {
                sectionHeaderViewHolder.applyTopPadding();
            } else {
                sectionHeaderViewHolder.resetTopPadding();
            }
        }
    }

    public final void separateProblems(List<Problem> problems) {
        // A null list leaves both earlier results as they were.
        if (problems == null) return;
        List<Problem> alphabetizedOtherProblems = new ArrayList<>();
        for (Problem problem : problems) {
            // If several problems are principal, the last one wins and the earlier ones appear in
            // neither group.
            if (problem.isPrincipal()) {
                principalProblem = problem;
            } else {
                alphabetizedOtherProblems.add(problem);
            }
        }
        sortProblems(alphabetizedOtherProblems);
        otherProblems = alphabetizedOtherProblems;
    }

    public final String getSectionTitle(Context context, HeaderType section) {
        String title = "";
        switch (section) {
            case PRINCIPAL_PROBLEM:
                // A proxy viewer sees a title built from the patient's nickname through the bidi
                // helper; everyone else gets the plain string.
                if (encounterContext.isPatientProxy() && encounterContext.getPatient() != null) {
                    title = StringUtils2.getBidiStringFromResources(
                            context, R.string.wp_problem_list_header_title_principal_problem_proxy,
                            encounterContext.getPatient().getNickname());
                } else {
                    title = context.getString(R.string.wp_problem_list_header_title_principal_problem);
                }
                break;
            case OTHER_PROBLEMS:
                title = context.getString(R.string.wp_problem_list_header_title_other_problems);
                break;
            case ONLY_OTHER_PROBLEMS:
                title = context.getString(R.string.wp_problem_list_header_title_only_other_problems);
                break;
        }
        // Titles are uppercased unless resources report right-to-left; missing resources also lead
        // to uppercase.
        if (context.getResources() == null || !context.getResources().getBoolean(com.brivitra.patientengagement.core.R.bool.wp_is_right_to_left)) {
            return title.toUpperCase();
        }
        return title;
    }

    public final void sortProblems(List<Problem> unsortedList) {
        Collections.sort(unsortedList, new Comparator<Problem>() {
            @Override
            public int compare(Problem lhs, Problem rhs) {
                // String.compareTo is case-sensitive, so "Zoster" sorts before "asthma".
                return lhs.getName().compareTo(rhs.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Matches buildItems: position 0 is always the first title, and position 2 is a title only
        // when a principal problem sits at position 1.
        return ViewType.getValue((position == 0 || (position == 2 && principalProblem != null)) ?
                ViewType.SECTION_HEADER : ViewType.PROBLEM_CARD_CELL);
    }

    public enum HeaderType {
        PRINCIPAL_PROBLEM,
        OTHER_PROBLEMS,
        ONLY_OTHER_PROBLEMS
    }

    public enum ViewType {
        /**
         * These integers are what RecyclerView receives as view types; fromInt maps them back.
         */
        SECTION_HEADER(1),
        PROBLEM_CARD_CELL(2);
        private final int value;

        ViewType(int value) {
            this.value = value;
        }

        public static int getValue(ViewType type) {
            return type.value;
        }

        public static ViewType fromInt(int value) {
            switch (value) {
                case 1:
                    return SECTION_HEADER;
                case 2:
                    return PROBLEM_CARD_CELL;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }
}
