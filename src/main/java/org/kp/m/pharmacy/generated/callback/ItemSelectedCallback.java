/*
 * Bridges the data-binding item-selected hook for adapter views to one handler method, forwarding
 * all four selection arguments together with a fixed callback id.
 */
package org.kp.m.pharmacy.generated.callback;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

public final class ItemSelectedCallback implements AdapterViewBindingAdapter.OnItemSelected {
    public final ItemSelectedCallback.ItemSelectedHandler listener;
    public final int callbackId;

    @Override
    public void onItemSelected(AdapterView parent, View view,
            int position, long id) {
        // Position is the index within the adapter and id is the adapter's row id, both passed
        // unchanged; picking the third entry, for example, gives position 2.
        listener._internalCallbackOnItemSelected(callbackId, parent, view, position, id);
    }

    public static interface ItemSelectedHandler {
        void _internalCallbackOnItemSelected(int callbackId, AdapterView parent,
                View viewCallbackArg_0, int positionCallbackArg_0,
                long idCallbackArg_0);
    }

    public ItemSelectedCallback(ItemSelectedCallback.ItemSelectedHandler listener,
            int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }
}
