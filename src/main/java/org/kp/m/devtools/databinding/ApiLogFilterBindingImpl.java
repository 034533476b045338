/*
 * Wires five text views of an API log filter sheet to click listeners that report an ApiFilterType
 * to an ApiLogFilter. The constructor takes the views from a six-slot array mapped from the
 * inflated root. It then creates one CallbackClickListener per filter, numbered 1 to 5, and calls
 * invalidateAll. The next executeBindings attaches those listeners, and after that each click
 * reaches _internalCallbackOnClick. That method turns the listener number into a filter type and
 * hands it to whatever mListener holds at the moment of the click. mDirtyFlags, guarded by
 * synchronized(this), records which rebind work is still pending.
 */
package org.kp.m.devtools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.devtools.BR;

public class ApiLogFilterBindingImpl extends DialogApiFilterBottomSheetBinding implements org.kp.m.devtools.generated.callback.CallbackClickListener.ClickCallback {

    /**
     * Both stay null because this layout has no included layouts and no views looked up by id, so
     * views reach the bindings array only through their binding tags.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener clickListener4xx;
    public final android.view.View.OnClickListener clickListenerUnknown;
    public final android.view.View.OnClickListener clickListenerAll;
    public final android.view.View.OnClickListener clickListener5xx;
    public final android.view.View.OnClickListener clickListenerNone;

    /**
     * Bit 0x1 marks a listener change and bit 0x2 a full invalidation. The initial -1L sets every
     * bit until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ApiLogFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: slot 0 holds the root ConstraintLayout and slots 1 to 5 hold
        // the filter text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ApiLogFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag each view carried for binding lookup, now that the view is held in a
        // field.
        this.filterTitleTextView.setTag(null);
        this.filterAllTextView.setTag(null);
        this.filterSearchTextView.setTag(null);
        this.filterClearTextView.setTag(null);
        this.filterApplyTextView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        clickListener4xx = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 4);
        clickListenerUnknown = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 5);
        clickListenerAll = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 2);
        clickListener5xx = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 3);
        clickListenerNone = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 1);
        // Schedules the first binding pass, which is the only place the click listeners get
        // attached to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone is enough
                // because executeBindings tests no other bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from setListener, even though executeBindings does
            // no work for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the listener variable is accepted; any other id changes nothing and returns false.
        // A non-ApiLogFilter object fails the cast with ClassCastException, while null passes
        // through and clears the listener.
        if (BR.listener == variableId) {
            setListener((org.kp.m.devtools.apilog.all.view.ApiLogFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable org.kp.m.devtools.apilog.all.view.ApiLogFilter Listener) {
        // The field is written before the dirty bit and the notification, so observers and later
        // clicks already see the new listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a bit set by another thread afterwards
        // triggers its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation reattaches listeners. A setListener call alone (0x1) needs
        // nothing here because clicks read mListener directly.
        if ((dirtyFlags & 0x2L) != 0) {
                    // By listener number, the title view gets 4 (ERROR_4XX), the all view 3
                    // (ERROR_5XX), the search view 2 (ERROR_ALL), the clear view 1 (NONE) and the
                    // apply view 5 (ERROR_UNKNOWN).
                    this.filterTitleTextView.setOnClickListener(clickListener4xx);
                    this.filterAllTextView.setOnClickListener(clickListener5xx);
                    this.filterSearchTextView.setOnClickListener(clickListenerAll);
                    this.filterClearTextView.setOnClickListener(clickListenerNone);
                    this.filterApplyTextView.setOnClickListener(clickListenerUnknown);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Each case copies mListener once, so the null check and the call use the same object
            // even if setListener runs in between. With no listener the click is dropped, and a
            // number outside 1 to 5 matches no case and does nothing.
            case 1: {
                // listener
                org.kp.m.devtools.apilog.all.view.ApiLogFilter listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.filterApiLog(org.kp.m.devtools.apilog.all.view.ApiFilterType.NONE);
                }
                break;
            }
            case 2: {
                // listener
                org.kp.m.devtools.apilog.all.view.ApiLogFilter listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.filterApiLog(org.kp.m.devtools.apilog.all.view.ApiFilterType.ERROR_ALL);
                }
                break;
            }
            case 3: {
                // listener
                org.kp.m.devtools.apilog.all.view.ApiLogFilter listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.filterApiLog(org.kp.m.devtools.apilog.all.view.ApiFilterType.ERROR_5XX);
                }
                break;
            }
            case 4: {
                // listener
                org.kp.m.devtools.apilog.all.view.ApiLogFilter listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.filterApiLog(org.kp.m.devtools.apilog.all.view.ApiFilterType.ERROR_4XX);
                }
                break;
            }
            case 5: {
                // listener
                org.kp.m.devtools.apilog.all.view.ApiLogFilter listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.filterApiLog(org.kp.m.devtools.apilog.all.view.ApiFilterType.ERROR_UNKNOWN);
                }
                break;
            }
        }
    }
}
