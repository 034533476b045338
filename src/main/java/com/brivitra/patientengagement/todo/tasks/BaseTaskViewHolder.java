package com.brivitra.patientengagement.todo.tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.todo.models.ListItem;

/**
 * A {@link RecyclerView.ViewHolder} contract for binding a specific model object to a view
 */
abstract public class BaseTaskViewHolder extends RecyclerView.ViewHolder {
    /**
     * Subclasses find their child views in v, and in bind cast the model to the type they display.
     */
    public BaseTaskViewHolder(View v) {
        super(v);
    }

    /**
     * Binds a specific model object to this view.
     *
     * @param model a model object to be bound to this view
     * @param helper a helper object that can be used to obtain additional context information about the model object being bound
     */
    public abstract void bind(Object model, ListItem helper);
}
