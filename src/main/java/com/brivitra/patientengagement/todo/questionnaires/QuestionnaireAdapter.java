/*
 * Supplies a RecyclerView with one row per title string. Each row's holder is created with the
 * shared click listener, and binding sets the title at that position. The holder reports clicks by
 * position, so this list must keep the same order as whatever list the listener indexes.
 */
package com.brivitra.patientengagement.todo.questionnaires;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.todo.R;

import java.util.List;

/**
 * Adapter to display the menu of a list of names for the user to choose.
 */
public class QuestionnaireAdapter extends RecyclerView.Adapter {

    /**
     * A raw List whose entries `bindTitle` casts to String.
     */
    public List questionnaireNames;
    public QuestionnaireClickListener clickListener;

    public interface QuestionnaireClickListener {
        void onQuestionnaireClicked(int positionClicked);
    }

    public QuestionnaireAdapter(List<String> questionnaireNames, QuestionnaireClickListener clickListener) {
        this.questionnaireNames = questionnaireNames;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return questionnaireNames.size();
    }

    @Override
    @NonNull
    public QuestionnaireViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int pos) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.wp_todo_questionnaires_list_link_item, viewGroup, false);
        // Every holder gets the same listener, which receives only the clicked position.
        return new QuestionnaireViewHolder(v, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // The cast holds because `onCreateViewHolder` creates only QuestionnaireViewHolder
        // instances.
        QuestionnaireViewHolder questionnaireViewHolder = (QuestionnaireViewHolder)holder;
        bindTitle(questionnaireViewHolder, pos);
    }

    public void bindTitle(@NonNull QuestionnaireViewHolder viewHolder, int pos) {
        // Each entry is the title taken from a MedicationEvent.
        String questionnaireTitle = (String)questionnaireNames.get(pos);
        viewHolder.setTitle(questionnaireTitle);
    }
}
