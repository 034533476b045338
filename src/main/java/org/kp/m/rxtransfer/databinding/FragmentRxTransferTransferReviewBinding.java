package org.kp.m.rxtransfer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Written from its callers (no copy exists in the tree under any name): the abstract binding of the review step (layout fragment_rx_transfer_transfer_review): its list.
 */
public abstract class FragmentRxTransferTransferReviewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentRxTransferTransferReviewBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
