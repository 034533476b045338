/*
 * Shows a provider bio as one header row followed by one row per question entry. setProviderBio
 * stores the bio, fetches its question entries for the patient context and refreshes the list;
 * until it is called, the count is zero. Position 0 always maps to the header type, and later
 * positions map to question rows that read the entry at position minus one.
 */
package com.brivitra.patientengagement.careteam.viewadapters;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.careteam.R;
import com.brivitra.patientengagement.careteam.models.CareTeamBio;
import com.brivitra.patientengagement.careteam.views.ProviderBioHeaderViewHolder;
import com.brivitra.patientengagement.careteam.views.ProviderBioQuestionViewHolder;
import com.brivitra.patientengagement.core.session.PatientContext;

import java.util.ArrayList;

public class ProviderBioAdapter extends RecyclerView.Adapter {
    public CareTeamBio providerBio;
    /**
     * Raw list whose entries onBindViewHolder reads as android.util.Pair.
     */
    public ArrayList questions;

    public final PatientContext patientContext;
    public boolean expanded;

    public ProviderBioAdapter(@NonNull PatientContext context) {
        super();
        patientContext = context;
    }

    public void setProviderBio(@NonNull Context context, @NonNull CareTeamBio bio, boolean isExpanded) {
        providerBio = bio;
        questions = bio.getBioDetails(context, patientContext);
        expanded = isExpanded;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row for the bio plus one per question, so a bio with three questions gives a count
        // of 4.
        int size = 0;
        if(providerBio != null) {
            size = 1;
        }

        if(questions != null) {
            size += questions.size();
        }

        return size;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Tells the header whether any question rows follow it.
        boolean hasAnswers = (questions != null && questions.size() > 0);
        if (holder instanceof ProviderBioHeaderViewHolder && providerBio != null) {

            ((ProviderBioHeaderViewHolder) holder).bind(providerBio, expanded, hasAnswers, patientContext);
            return;
        }

        if(holder instanceof ProviderBioQuestionViewHolder && questions != null) {
            // Offsets by one for the header row, so with three questions, positions 1 to 3 map to
            // entries 0 to 2.
            if(position <= questions.size()) {
                Pair item = (Pair)questions.get(position - 1);
                ((ProviderBioQuestionViewHolder) holder).bind(item);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_careteam_providerbio_header, parent, false);

            return new ProviderBioHeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_careteam_providerbio_question, parent, false);

            return new ProviderBioQuestionViewHolder(v);
        }
    }
}
