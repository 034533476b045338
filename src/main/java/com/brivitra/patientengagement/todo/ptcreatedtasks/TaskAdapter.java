/*
 * Backs the task RecyclerView with a list it holds by reference, and passes each row's edit and
 * delete taps from TaskViewHolder on to a TaskAdapterListener by adapter position. The list stays
 * null until setTasks, which lets hasTasks tell a list that was never loaded from one that is
 * loaded but empty.
 */
package com.brivitra.patientengagement.todo.ptcreatedtasks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.PatientTask;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter implements TaskViewHolder.TaskViewHolderListener {
    public interface TaskAdapterListener {
        void onEditRequested(int position);
        void onDeleteRequested(int position);
    }
    public final TaskAdapterListener listener;
    public List<PatientTask> tasks;

    public TaskAdapter(TaskAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the caller's list itself, so later removals change that same list; every row is
     * rebound.
     */
    public void setTasks(List<PatientTask> tasks) {
        this.tasks = tasks;
        notifyDataSetChanged();
    }

    public boolean hasTasks() {
        // Checks only that a list was set, not that it has items; an empty list returns true.
        return tasks != null;
    }

    public void removeTask(int position) {
        // Expects a list to be set and the position to be in range; notifyItemRemoved animates
        // just this row and shifts the positions of later rows down by one.
        tasks.remove(position);
        notifyItemRemoved(position);
    }

    public PatientTask getTask(int position) {
        if (position < 0 || position >= tasks.size()) return null;
        return tasks.get(position);
    }


    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_pct_cell, parent, false);
        return new TaskViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindTask((TaskViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        // Zero before the first setTasks, so the fragment shows the empty or loading state rather
        // than failing.
        return tasks != null ? tasks.size() : 0;
    }

    @Override
    public void onDelete(int position) {
        if (listener != null) {
            listener.onDeleteRequested(position);
        }
    }

    @Override
    public void onEdit(int position) {
        if (listener != null) {
            listener.onEditRequested(position);
        }
    }

    public void bindTask(@NonNull TaskViewHolder holder, int position) {
        // Skips binding when no list is set or the position is out of range, leaving the holder's
        // previous text in place.
        if (tasks == null || position < 0 || position >= tasks.size()) return;
        holder.bind(tasks.get(position));
    }
}
