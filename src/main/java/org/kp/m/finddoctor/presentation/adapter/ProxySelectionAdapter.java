/*
 * Lists proxies as single-choice radio rows and tracks the selected one by index. Binding reads
 * the shared find-doctor cache for empanelment details and content to decide whether the checked
 * row shows a proxy disclaimer. A tap stores the row's index from the button tag and rebinds every
 * row, so the old selection unchecks and the disclaimer follows the new one. Callers read the
 * result through getSelectedItemIndex or getSelectedProxy.
 */
package org.kp.m.finddoctor.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.kp.m.domain.TextUtils2;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.model.EmpanelmentContent;
import org.kp.m.finddoctor.model.EmpanelmentDetails;

public class ProxySelectionAdapter extends RecyclerView.Adapter {

    public List proxies;
    public Context context;
    /**
     * Index into proxies of the checked row; it starts at the constructor's defaultProxy and is
     * not checked against the list size.
     */
    public int selectedIndex;

    public ProxySelectionAdapter(List<Proxy> proxies, int defaultProxy, Context context) {
        this.context = context;
        this.proxies = proxies;
        selectedIndex = defaultProxy;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.find_doctor_selection_list_item_with_message, parent, false);
        return new ProxyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProxyViewHolder holder = (ProxyViewHolder) viewHolder;
        Proxy proxy = (Proxy) proxies.get(i);
        // Checked state is set on every bind because recycled holders keep the state of the row
        // they showed before.
        holder.radioButton.setChecked(i == selectedIndex);
        holder.radioButton.setText(proxy.getName());

        // The last row hides its bottom divider; both branches are needed so a recycled holder
        // never keeps the wrong visibility.
        if (i == getItemCount() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        EmpanelmentDetails empanelmentDetails = FindDoctorCache.getInstance().getEmpanelmentDetails();

        // Row 0 hides the disclaimer only when empanelment details exist and isSelfKana is false.
        // Otherwise the disclaimer shows when a message exists and the row is checked. For
        // example, with isSelfKana false, selecting row 0 shows no message and selecting row 2
        // shows it.
        if (i != 0 || empanelmentDetails == null || empanelmentDetails.isSelfKana()) {
            EmpanelmentContent empanelmentContent = FindDoctorCache.getInstance().getEmpanelmentContent();

            if (empanelmentContent == null || TextUtils2.isKpBlank(empanelmentContent.getProxyDisclaimerMsg()) || !holder.radioButton.isChecked()) {
                holder.disclaimerText.setVisibility(View.GONE);
            } else {
                holder.disclaimerText.setVisibility(View.VISIBLE);
                holder.disclaimerText.setText(empanelmentContent.getProxyDisclaimerMsg());
            }
        } else {
            holder.disclaimerText.setVisibility(View.GONE);
        }

        // The tag carries the row position to selectItem, so the click handler needs no captured
        // index.
        holder.radioButton.setTag(i);
        holder.radioButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectItem(view);
            }
        });
    }

    /**
     * Rebinding all rows through notifyDataSetChanged is what unchecks the previous row and moves
     * the disclaimer to the new one.
     */
    public final void selectItem(View view) {
        selectedIndex = (int) view.getTag();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return proxies.size();
    }

    public int getSelectedItemIndex() {
        return selectedIndex;
    }

    /**
     * Returns null for a null or empty list; otherwise returns the proxy at selectedIndex.
     */
    public Proxy getSelectedProxy() {
        if (proxies != null && !proxies.isEmpty()) {
            return (Proxy) proxies.get(selectedIndex);
        }

        return null;
    }

    public class ProxyViewHolder extends RecyclerView.ViewHolder {

        public TextView disclaimerText;
        public AppCompatRadioButton radioButton;
        public View dividerView;

        public ProxyViewHolder(View itemView) {
            super(itemView);
            disclaimerText = itemView.findViewById(R.id.message_tv);
            radioButton = itemView.findViewById(R.id.radio_button);
            dividerView = itemView.findViewById(R.id.row_bottom_divider);
            // Stores the holder on its item view so code holding only the row view can reach its
            // widgets.
            itemView.setTag(this);
        }
    }
}
