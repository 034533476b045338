package com.brivitra.patientengagement.careteam.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Base view holder for care team.
 */
public abstract class CareTeamViewHolder extends RecyclerView.ViewHolder {

    /**
     * The subclasses here check the item's runtime type in bind and return on a type they don't
     * handle. This lets one adapter mix section titles with member rows.
     */
    public CareTeamViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Bind an item to an instance of CareTeamViewHolder.
     *
     * @param item           - a {@link com.brivitra.patientengagement.careteam.models.CareTeamMemberInfo} or {@link String}
     * @param patientContext - {@link PatientContext}
     */
    public abstract void bind(@NonNull Object item, @NonNull PatientContext patientContext);
}
