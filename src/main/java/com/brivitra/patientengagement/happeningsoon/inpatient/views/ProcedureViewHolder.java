/*
 * Holder for one procedure row: a name label and an optional inline education view inside a
 * container. bindInlineEducation hands the source to InlineEducationView. Only when that call
 * returns true does it show the education view and make the whole container forward taps to it;
 * otherwise the education view is hidden. The name can be set from a plain string, an
 * InlineEducationProcedure or a Procedure, and each writes the same label.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.ui.InlineEducationView;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.InlineEducationProcedure;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.Procedure;

public class ProcedureViewHolder extends RecyclerView.ViewHolder {
    public TextView procedureNameView;
    public InlineEducationView inlineEducationView;
    public ConstraintLayout containerView;

    public ProcedureViewHolder(View rootView) {
        super(rootView);
        procedureNameView = rootView.findViewById(R.id.event_details_appointment_procedure_name);
        inlineEducationView = rootView.findViewById(R.id.event_details_appointment_procedure_inlineeducation);
        containerView = rootView.findViewById(R.id.event_details_appointment_container);
    }

    public void setProcedureName(String procedureName) {
        procedureNameView.setText(procedureName);
    }

    public void bindInlineEducation(
            InlineEducationSource inlineEducation,
            ComponentHost componentHost,
            EncounterContext encounterContext,
            Fragment fragment
            ) {
        // The same encounter context is supplied for both context arguments that
        // setInlineEducationSource takes.
        if (inlineEducationView.setInlineEducationSource(inlineEducation, componentHost, encounterContext, encounterContext, fragment)) {
            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on any part of the container are routed to the education view's click
                    // handler.
                    inlineEducationView.onInlineEducationViewClick();
                }
            });

            inlineEducationView.setVisibility(View.VISIBLE);
        } else {
            inlineEducationView.setVisibility(View.GONE);
        }
    }

    public void bindProcedure(InlineEducationProcedure procedure) {
        procedureNameView.setText(procedure.getProcedureName());
    }

    public void bindItem(Procedure procedure) {
        procedureNameView.setText(procedure.getProcedureName());
    }
}
