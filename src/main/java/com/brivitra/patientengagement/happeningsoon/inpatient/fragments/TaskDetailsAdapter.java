/*
 * Lists one inpatient task's details. Until setDetails is called it shows a single header row for
 * the event. Afterwards it shows up to three rows in a fixed order (frequency, comments, status),
 * each included only when its data is present. getItemCount and getItemViewType test the same
 * conditions in the same order, so every counted position has a type that onCreateViewHolder can
 * build.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.inpatient.interfaces.EventOpenListener;
import com.brivitra.patientengagement.happeningsoon.inpatient.interfaces.ProviderClickListener;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.HappeningSoonEvent;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.HappeningSoonTask;
import com.brivitra.patientengagement.happeningsoon.inpatient.views.TaskFrequencyViewHolder;
import com.brivitra.patientengagement.happeningsoon.inpatient.views.TaskLabelViewHolder;
import com.brivitra.patientengagement.happeningsoon.inpatient.views.TaskStatusViewHolder;
import com.brivitra.patientengagement.happeningsoon.views.HeaderViewHolder;

public class TaskDetailsAdapter extends RecyclerView.Adapter {
    public Context context;
    public EncounterContext encounterContext;
    public HappeningSoonTask details;
    public HappeningSoonEvent event;
    public ProviderClickListener listener;

    public TaskDetailsAdapter(EncounterContext encounterContext, Context context, HappeningSoonEvent event, ProviderClickListener listener) {
        this.encounterContext = encounterContext;
        this.context = context;
        this.event = event;
        this.listener = listener;
    }

    /**
     * Replaces the task and redraws the list. From then on the header row is no longer part of the
     * list.
     */
    public void setDetails(HappeningSoonTask details) {
        this.details = details;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With no task yet, the only row, position 0, is the event header.
        if (details == null) {
            return 0;
        }


        int count = 0;
        if (!StringUtils2.isNullOrWhiteSpace(details.getFrequencyText(context))) {
            // The post-increment compares the position before counting the row. Example: blank
            // frequency, non-blank comments and a complete task give a count of 2, so position 0
            // is comments (type 1) and position 1 is status (type 2).
            if (count++ == position) {
                return 3;
            }
        }

        if (!StringUtils2.isNullOrWhiteSpace(details.getComments())) {
            if (count++ == position) {
                return 1;
            }
        }

        // A complete task gets a status row even with a null status; an incomplete task gets one
        // only when a status is present. getItemCount uses the same rule.
        if (details.getIsComplete()) {
            if (count++ == position) {
                return 2;
            }
        } else if (details.getStatus() != null) {
            if (count++ == position) {
                return 2;
            }
        }


        // Reached only for positions beyond the rows counted by getItemCount, and
        // onCreateViewHolder would reject this value.
        return -1;
    }

    @Override
    public int getItemCount() {
        // One row holds the header while no task is loaded.
        if (details == null) {
            return 1;
        }

        int count = 0;
        if (!StringUtils2.isNullOrWhiteSpace(details.getFrequencyText(context))) {
            count++;
        }

        if (!StringUtils2.isNullOrWhiteSpace(details.getComments())) {
            count++;
        }

        if (details.getIsComplete() || details.getStatus() != null) {
            count++;
        }

        return count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.event_details_header_view_holder, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.event_details_task_description, parent, false);
            return new TaskLabelViewHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.event_details_task_status, parent, false);
            return new TaskStatusViewHolder(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.event_details_task_frequency, parent, false);
            return new TaskFrequencyViewHolder(view);
        } else {
            throw new IllegalArgumentException("Invalid Viewtype");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.wp_White));

        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(event);
        }

        // Any holder implementing EventOpenListener receives the current task, which is null
        // before setDetails.
        if (holder instanceof EventOpenListener) {
            ((EventOpenListener) holder).onEventOpened(details, encounterContext);
        }

        if (holder instanceof TaskFrequencyViewHolder) {
            // The theme is looked up only for frequency rows, and it is null without a session
            // context or organization.
            IPEOrganization organization = SessionManager.get().getContext() != null ? SessionManager.get().getContext().getOrganization() : null;
            IPETheme theme = organization != null ? organization.getTheme() : null;

            ((TaskFrequencyViewHolder) holder).bind(event, details, theme);
        }

        // The status row also receives the ProviderClickListener.
        if (holder instanceof TaskStatusViewHolder) {
            ((TaskStatusViewHolder) holder).bind(details, encounterContext, listener);
        }

    }
}
