package com.brivitra.patientengagement.medications.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Contains the view information of the card and the user medications in the recycler view
 */
public abstract class MedicationViewHolder extends RecyclerView.ViewHolder {

    /**
     * @param itemView Represents a view object (card) to be displayed in the recycler view
     */
    public MedicationViewHolder(View itemView) {
        // Shared base so the adapter can create and bind all holder kinds through one type.
        super(itemView);
    }

}
