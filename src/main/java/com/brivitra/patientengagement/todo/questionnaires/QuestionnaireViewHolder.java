/*
 * Holds the title view of one questionnaire row and turns a tap on the row into a call to the
 * click listener with the row's current adapter position. Taps on a holder with no position are
 * ignored.
 */
package com.brivitra.patientengagement.todo.questionnaires;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.todo.R;

public class QuestionnaireViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;

    public QuestionnaireViewHolder(View itemView, final QuestionnaireAdapter.QuestionnaireClickListener clickListener) {

        super(itemView);
        titleText = itemView.findViewById(R.id.wp_todo_questionnaires_list_task_title_text);

        // Gives the anonymous listener a reference to this holder.
        QuestionnaireViewHolder that = this;

        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Runs the handler between `Callback.onClick_enter` and `onClick_exit`, with exit
                // in `finally` so it also runs if the handler throws.
                Callback.onClick_enter(v);
                try {
                    that.onItemClicked(clickListener, v);
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
    }

    private void onItemClicked(QuestionnaireAdapter.QuestionnaireClickListener clickListener, View v) {
        // NO_POSITION means the holder is not bound to an adapter position at the moment, so the
        // tap is dropped.
        int questionnaireIndex = this.getAdapterPosition();
        if (questionnaireIndex != RecyclerView.NO_POSITION) {
            clickListener.onQuestionnaireClicked(questionnaireIndex);
        }
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }
}
