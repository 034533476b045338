package com.brivitra.patientengagement.todo.progress;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the progress list (the range header or a count by kind of task); it binds the entry
 * it shows.
 */
public abstract class ProgressViewHolder extends RecyclerView.ViewHolder {

    public ProgressViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(Object item);
}
