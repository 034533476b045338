package com.brivitra.patientengagement.todo.changes;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the to-do changes list: it binds the entry it shows and takes the row's click
 * listener (by default on the whole row).
 */
public abstract class BaseChangeViewHolder extends RecyclerView.ViewHolder {

    public BaseChangeViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(Object item);

    public void setClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
