/*
 * Connects the twelve filter views of the device log filter sheet to click listeners that send a
 * DeviceLogFilterType to a DeviceLogFilterListener. The constructor pulls the views from a
 * thirteen-slot array mapped from the inflated root. It then creates one CallbackClickListener per
 * view, numbered 1 to 12, and calls invalidateAll. The next executeBindings attaches all twelve
 * listeners in one pass. From then on each click lands in _internalCallbackOnClick, which turns
 * the listener number into a filter type and passes it to whatever mListener holds at that moment;
 * mDirtyFlags, guarded by synchronized(this), tracks pending rebind work.
 */
package org.kp.m.devtools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.devtools.BR;

public class DeviceLogFilterBottomSheetBindingImpl extends DeviceLogFilterBottomSheetBinding implements org.kp.m.devtools.generated.callback.CallbackClickListener.ClickCallback {

    /**
     * Both stay null because the layout has no included layouts and no views looked up by id, so
     * every view is found through its binding tag.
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
    public final android.view.View.OnClickListener errorPrimaryListener;
    public final android.view.View.OnClickListener nonePrimaryListener;
    public final android.view.View.OnClickListener warnPrimaryListener;
    public final android.view.View.OnClickListener lifecyclePrimaryListener;
    public final android.view.View.OnClickListener infoPrimaryListener;
    public final android.view.View.OnClickListener debugAndHigherPrimaryListener;
    public final android.view.View.OnClickListener infoSecondaryListener;
    public final android.view.View.OnClickListener noneSecondaryListener;
    public final android.view.View.OnClickListener errorSecondaryListener;
    public final android.view.View.OnClickListener warnSecondaryListener;
    public final android.view.View.OnClickListener lifecycleSecondaryListener;
    public final android.view.View.OnClickListener debugAndHigherSecondaryListener;

    /**
     * Bit 0x1 marks a listener change and bit 0x2 a full invalidation. The starting value -1L has
     * every bit set until invalidateAll in the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public DeviceLogFilterBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: slot 0 is the root ConstraintLayout and slots 1 to 12 are the filter
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public DeviceLogFilterBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, which fixes each view's slot;
        // for example filterDebugAndHigherPrimary is bindings[4] and filterDebugAndHigherSecondary
        // is bindings[3]. Every view's slot number equals the number of the listener it later
        // receives.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clears each view's binding-lookup tag now that the view is held in a field.
        this.filterDebugAndHigherPrimary.setTag(null);
        this.filterDebugAndHigherSecondary.setTag(null);
        this.filterErrorPrimary.setTag(null);
        this.filterErrorSecondary.setTag(null);
        this.filterInfoPrimary.setTag(null);
        this.filterInfoSecondary.setTag(null);
        this.filterLifecyclePrimary.setTag(null);
        this.filterLifecycleSecondary.setTag(null);
        this.filterNonePrimary.setTag(null);
        this.filterNoneSecondary.setTag(null);
        this.filterWarnPrimary.setTag(null);
        this.filterWarnSecondary.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates the root view with this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        errorPrimaryListener = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 12);
        nonePrimaryListener = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 2);
        warnPrimaryListener = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 10);
        lifecyclePrimaryListener = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 8);
        infoPrimaryListener = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 6);
        debugAndHigherPrimaryListener = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 4);
        infoSecondaryListener = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 5);
        noneSecondaryListener = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 1);
        errorSecondaryListener = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 11);
        warnSecondaryListener = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 9);
        lifecycleSecondaryListener = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 7);
        debugAndHigherSecondaryListener = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 3);
        // Requests the first binding pass, the only step that attaches the click listeners to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards any pending 0x1 bit; that is harmless because
                // executeBindings only acts on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any set bit, including a lone 0x1 from setListener that
            // executeBindings would act on with no view changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.listener is handled, and any other id returns false without touching state. A
        // value of the wrong type throws ClassCastException at the cast, while null clears the
        // listener.
        if (BR.listener == variableId) {
            setListener((org.kp.m.devtools.devicelog.view.DeviceLogFilterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable org.kp.m.devtools.devicelog.view.DeviceLogFilterListener Listener) {
        // The listener is stored before the flag and the property notification, so anything
        // reacting to either already reads the new value.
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
        // Taking the flags and zeroing them inside one lock means bits set by another thread after
        // this point start a fresh pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation. Swapping the listener through
        // setListener needs no reattachment, since each click reads mListener when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
                    // Trace for one pair: filterWarnPrimary gets warnPrimaryListener (number 10)
                    // and filterWarnSecondary gets warnSecondaryListener (9). Cases 10 and 9 both
                    // send WARN_AND_HIGHER, so tapping either view applies the same filter.
                    this.filterDebugAndHigherPrimary.setOnClickListener(debugAndHigherPrimaryListener);
                    this.filterDebugAndHigherSecondary.setOnClickListener(debugAndHigherSecondaryListener);
                    this.filterErrorPrimary.setOnClickListener(errorPrimaryListener);
                    this.filterErrorSecondary.setOnClickListener(errorSecondaryListener);
                    this.filterInfoPrimary.setOnClickListener(infoPrimaryListener);
                    this.filterInfoSecondary.setOnClickListener(infoSecondaryListener);
                    this.filterLifecyclePrimary.setOnClickListener(lifecyclePrimaryListener);
                    this.filterLifecycleSecondary.setOnClickListener(lifecycleSecondaryListener);
                    this.filterNonePrimary.setOnClickListener(nonePrimaryListener);
                    this.filterNoneSecondary.setOnClickListener(noneSecondaryListener);
                    this.filterWarnPrimary.setOnClickListener(warnPrimaryListener);
                    this.filterWarnSecondary.setOnClickListener(warnSecondaryListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Each case copies mListener into a local first, so the null check and the call see
            // the same object even if setListener runs concurrently. A null listener drops the
            // click, and a number outside 1 to 12 falls through the switch and does nothing.
            case 1: {
                // listener
                org.kp.m.devtools.devicelog.view.DeviceLogFilterListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.filterDeviceLog(org.kp.m.devtools.devicelog.view.DeviceLogFilterType.NONE);
                }
                break;
            }
            // Number 2 comes from nonePrimaryListener and repeats case 1, so both None views send
            // NONE.
            case 2: {
                // listener
                org.kp.m.devtools.devicelog.view.DeviceLogFilterListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.filterDeviceLog(org.kp.m.devtools.devicelog.view.DeviceLogFilterType.NONE);
                }
                break;
            }
            // Cases 3 and 4 belong to the secondary and primary debug-and-higher views and both
            // send DEBUG_AND_HIGHER.
            case 3: {
                // listener
                org.kp.m.devtools.devicelog.view.DeviceLogFilterListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.filterDeviceLog(org.kp.m.devtools.devicelog.view.DeviceLogFilterType.DEBUG_AND_HIGHER);
                }
                break;
            }
            case 4: {
                // listener
                org.kp.m.devtools.devicelog.view.DeviceLogFilterListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.filterDeviceLog(org.kp.m.devtools.devicelog.view.DeviceLogFilterType.DEBUG_AND_HIGHER);
                }
                break;
            }
            // Cases 5 and 6 come from the info pair and both send INFO_AND_HIGHER.
            case 5: {
                // listener
                org.kp.m.devtools.devicelog.view.DeviceLogFilterListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.filterDeviceLog(org.kp.m.devtools.devicelog.view.DeviceLogFilterType.INFO_AND_HIGHER);
                }
                break;
            }
            case 6: {
                // listener
                org.kp.m.devtools.devicelog.view.DeviceLogFilterListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.filterDeviceLog(org.kp.m.devtools.devicelog.view.DeviceLogFilterType.INFO_AND_HIGHER);
                }
                break;
            }
            // Cases 7 and 8 come from the lifecycle pair and both send LIFECYCLE_AND_HIGHER.
            case 7: {
                // listener
                org.kp.m.devtools.devicelog.view.DeviceLogFilterListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.filterDeviceLog(org.kp.m.devtools.devicelog.view.DeviceLogFilterType.LIFECYCLE_AND_HIGHER);
                }
                break;
            }
            case 8: {
                // listener
                org.kp.m.devtools.devicelog.view.DeviceLogFilterListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.filterDeviceLog(org.kp.m.devtools.devicelog.view.DeviceLogFilterType.LIFECYCLE_AND_HIGHER);
                }
                break;
            }
            // Cases 9 and 10 come from the warn pair and both send WARN_AND_HIGHER.
            case 9: {
                // listener
                org.kp.m.devtools.devicelog.view.DeviceLogFilterListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.filterDeviceLog(org.kp.m.devtools.devicelog.view.DeviceLogFilterType.WARN_AND_HIGHER);
                }
                break;
            }
            case 10: {
                // listener
                org.kp.m.devtools.devicelog.view.DeviceLogFilterListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.filterDeviceLog(org.kp.m.devtools.devicelog.view.DeviceLogFilterType.WARN_AND_HIGHER);
                }
                break;
            }
            // Cases 11 and 12 come from the error pair and both send ERROR, the last level
            // handled.
            case 11: {
                // listener
                org.kp.m.devtools.devicelog.view.DeviceLogFilterListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.filterDeviceLog(org.kp.m.devtools.devicelog.view.DeviceLogFilterType.ERROR);
                }
                break;
            }
            case 12: {
                // listener
                org.kp.m.devtools.devicelog.view.DeviceLogFilterListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.filterDeviceLog(org.kp.m.devtools.devicelog.view.DeviceLogFilterType.ERROR);
                }
                break;
            }
        }
    }
}
