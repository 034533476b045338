/*
 * Adapts the data-binding OnItemSelected listener to an ItemSelectedHandler. Each event is tagged
 * with the viewId fixed at construction, so one handler can serve several adapter views.
 */
package org.kp.m.billpay.generated.callback;

/**
 * A callback class that dispatches to a method on the {@link ItemSelectedHandler}.
 */
public final class ItemSelectedCallback implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
    public final ItemSelectedHandler handler;
    public final int viewId;

    public ItemSelectedCallback(ItemSelectedHandler handler, int viewId) {
        this.handler = handler;
        this.viewId = viewId;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView adapterView,android.view.View view0,int rowId, long row) {
        // The viewId goes first, then the original arguments unchanged and in their original
        // order. A null handler fails with NullPointerException only when the first selection
        // arrives.
        handler._internalCallbackOnItemSelected(viewId, adapterView,view0,rowId, row);

    }
    public interface ItemSelectedHandler {
        public void _internalCallbackOnItemSelected(int viewId,android.widget.AdapterView adapterView,android.view.View view0,int rowId, long row);
    }
}
