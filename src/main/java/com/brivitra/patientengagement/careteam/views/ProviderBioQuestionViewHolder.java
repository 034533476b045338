package com.brivitra.patientengagement.careteam.views;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.careteam.R;

/**
 * ViewHolder for bio questions on the provider's bio page
 */
public class ProviderBioQuestionViewHolder extends RecyclerView.ViewHolder {
    public final TextView questionText;
    public final TextView answerText;

    /**
     * Creates a new view holder for the question-answer box on the provider's bio page
     * @param itemView The view to put into the view holder
     */
    public ProviderBioQuestionViewHolder(View itemView) {
        super(itemView);

        this.questionText = itemView.findViewById(R.id.wp_careteam_providerbio_question_question);
        this.answerText = itemView.findViewById(R.id.wp_careteam_providerbio_question_answer);
    }

    /**
     * first is shown as the question and second as the answer; a null half shows as empty text.
     */
    public void bind(@NonNull Pair<String, String> questionAnswer) {
        this.questionText.setText(questionAnswer.first);
        this.answerText.setText(questionAnswer.second);
    }
}
