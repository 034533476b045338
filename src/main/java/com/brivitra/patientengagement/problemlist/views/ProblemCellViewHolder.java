/*
 * A holder for one problem row that finds its text, inline education view and clickable container
 * in the inflated cell layout. setProblemText shows the name. bindInlineEducation makes the
 * education view visible, and the whole cell clickable, only when the view accepts the source.
 */
package com.brivitra.patientengagement.problemlist.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.ui.InlineEducationView;
import com.brivitra.patientengagement.problemlist.R;

public class ProblemCellViewHolder extends ProblemViewHolder {
    public final TextView problemText;
    public final InlineEducationView inlineEducationView;
    public final ConstraintLayout cell;

    @Override
    public void bindInlineEducation(InlineEducationSource contextProvider, ComponentHost educationComponent,
                                    EncounterContext encounterContext, Fragment fragment) {
        // encounterContext fills two of the view's parameters. When the view accepts the source, a
        // tap anywhere on the cell is forwarded to the education view's click handling.
        if (inlineEducationView.setInlineEducationSource(contextProvider, educationComponent, encounterContext, encounterContext, fragment)) {
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inlineEducationView.onInlineEducationViewClick();
                }
            });
            inlineEducationView.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the education view from the layout so it takes no space.
            inlineEducationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setProblemText(String text) {
        problemText.setText(text);
    }

    public ProblemCellViewHolder(View view) {
        super(view);
        // These ids must exist in the cell layout that the adapter inflates for PROBLEM_CARD_CELL.
        problemText = view.findViewById(R.id.wp_problemlist_encounterspecific_problemtext);
        inlineEducationView = view.findViewById(R.id.wp_problemlist_inlineeducation);
        cell = view.findViewById(R.id.wp_problemlist_cell);
    }
}
