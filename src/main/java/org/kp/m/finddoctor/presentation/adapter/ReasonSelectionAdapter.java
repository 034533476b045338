/*
 * Shows termination reasons as a single-choice radio list with nothing selected at first. A tap
 * records the row position from the button's tag and rebinds all rows so only that one stays
 * checked. When the adapter's context is a SwitchDoctorActivity, the tap also enables that
 * screen's continue button. The chosen reason's value is read back through getSelectedReasonCode.
 */
package org.kp.m.finddoctor.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.TerminationReason;
import org.kp.m.finddoctor.presentation.activity.SwitchDoctorActivity;

public class ReasonSelectionAdapter extends RecyclerView.Adapter {

    public List reasons;
    public Context context;
    /**
     * -1 means no reason is chosen yet; in that state getSelectedReasonCode returns an empty
     * string instead of indexing the list.
     */
    public int selectedPosition = -1;

    public ReasonSelectionAdapter(List<TerminationReason> reasons, Context context) {
        this.context = context;
        this.reasons = reasons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.find_doctor_selection_list_item, parent, false);
        return new ReasonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReasonViewHolder holder = (ReasonViewHolder) viewHolder;

        // The last row hides its divider; the else branch resets recycled holders that last showed
        // the final row.
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        TerminationReason terminationReason = (TerminationReason) reasons.get(position);
        // Compares each position with the stored selection, so after a rebind exactly one row, or
        // none at -1, is checked.
        boolean checked = position == selectedPosition;
        holder.radioButton.setChecked(checked);
        holder.radioButton.setText(terminationReason.getReasonLabel());
        holder.radioButton.setTag(position);
        holder.radioButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectItem(view);
            }
        });
    }

    public final void selectItem(View view) {
        // The tag was set to the row position during binding, so it unboxes straight to an index.
        selectedPosition = (int) view.getTag();
        notifyDataSetChanged();

        // This adapter only ever passes true, so the continue button stays enabled once any reason
        // has been picked.
        if (context instanceof SwitchDoctorActivity) {
            ((SwitchDoctorActivity) context).enableContinueButton(true);
        }
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    public String getSelectedReasonCode() {
        if (selectedPosition != -1) {
            return ((TerminationReason) reasons.get(selectedPosition)).getReasonValue();
        }

        return "";
    }

    public class ReasonViewHolder extends RecyclerView.ViewHolder {

        public AppCompatRadioButton radioButton;
        public View divider;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radio_button);
            divider = itemView.findViewById(R.id.row_divider);
            itemView.setTag(this);
        }
    }
}
