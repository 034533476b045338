package org.kp.m.rxtransfer.presentation.viewholder;

import android.view.View;
import android.widget.CompoundButton;

import org.kp.m.rxtransfer.RxTransferFormListener;

import java.util.HashMap;
import java.util.Set;

/**
 * Forwards a checked change to RxAllergyViewHolder together with the values captured for the item
 */
public final class RxTransferCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RxAllergyViewHolder adapter;
    public final View view;
    public final Set selectedItems;
    public final HashMap valueMap;
    public final int position;
    public final String key;
    public final RxTransferFormListener transferCallback;

    /**
     * Position and key are fixed when the listener is created, so a listener left on a reused row
     * still reports its original item. The set and map are kept by reference, so changes made
     * through them are shared with the caller.
     */
    public RxTransferCheckedChangeListener(RxAllergyViewHolder adapter, View view, Set selectedItems, HashMap valueMap, int position, String key, RxTransferFormListener transferCallback) {
        this.adapter = adapter;
        this.view = view;
        this.selectedItems = selectedItems;
        this.valueMap = valueMap;
        this.position = position;
        this.key = key;
        this.transferCallback = transferCallback;
    }

    /**
     * Does no work itself. Everything goes to the holder's
     * RxAllergyViewHolder.onAllergyCheckedChanged, along with the button and its new checked
     * state.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.onAllergyCheckedChanged(view, selectedItems, valueMap, position, key, transferCallback, buttonView, isChecked);
    }
}
