/*
 * A common base for header and problem-cell holders, so the adapter can bind either one through a
 * single type. It keeps the root view and declares text binding and inline education binding.
 */
package com.brivitra.patientengagement.problemlist.views;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.brivitra.patientengagement.core.session.EncounterContext;

public abstract class ProblemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Refers to the same root view passed to the constructor, which is also itemView.
     */
    public View cellView;

    public abstract void bindInlineEducation(InlineEducationSource contextProvider, ComponentHost educationComponent,
                                             EncounterContext encounterContext, Fragment fragment);

    public abstract void setProblemText(String text);

    public ProblemViewHolder(View view) {
        super(view);
        this.cellView = view;
    }
}
