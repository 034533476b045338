/*
 * Binds the logs screen layout to a LogsViewModel and wires the filter button to call
 * downloadAllLogs on it. The constructor maps fourteen views, creates one click listener with this
 * binding as callback and calls invalidateAll. The first bind pass attaches that listener, and
 * each click reads the current view model at click time. Setting the view model marks bit 0x1 and
 * requests a rebind, but the bind pass has no step that depends on that bit.
 */
package org.kp.m.devtools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.devtools.BR;
import org.kp.m.devtools.R;

public class LogsActivityBindingImpl extends LogsFragmentBinding implements org.kp.m.devtools.generated.callback.CallbackClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 2 to 13: two toolbar views, the header, the radio group, seven radio
        // buttons and the list; slot 1, the filter button, and slot 0, the root, are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.logs_header_text_view, 4);
        sViewsWithIds.put(R.id.logs_radio_group, 5);
        sViewsWithIds.put(R.id.verbose_radio_button, 6);
        sViewsWithIds.put(R.id.debug_radio_button, 7);
        sViewsWithIds.put(R.id.info_radio_button, 8);
        sViewsWithIds.put(R.id.lifecycle_radio_button, 9);
        sViewsWithIds.put(R.id.warning_radio_button, 10);
        sViewsWithIds.put(R.id.error_radio_button, 11);
        sViewsWithIds.put(R.id.none_radio_button, 12);
        sViewsWithIds.put(R.id.all_logs_recyclerview, 13);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public LogsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public LogsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the base constructor's: for example, the recycler view from slot 13
        // comes first and the filter button from slot 1 comes fourth.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            );
        this.filterButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 1);
        // The listener is given this binding as its ClickCallback with source id 1;
        // _internalCallbackOnClick below is that callback, and it ignores sourceId because there
        // is one listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and the only one executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.logsViewModel == variableId) {
            setLogsViewModel((org.kp.m.devtools.logs.viewmodel.LogsViewModel) variable);
        }
        else {
            // Ids other than BR.logsViewModel are refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogsViewModel(@Nullable org.kp.m.devtools.logs.viewmodel.LogsViewModel LogsViewModel) {
        this.mLogsViewModel = LogsViewModel;
        synchronized(this) {
            // Bit 0x1 is set and a rebind requested, though the click handler reads the view model
            // at click time, so the new value takes effect on the next click either way.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.logsViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is set on full invalidation only; it never needs resetting when the view
        // model changes, since it holds this binding, not the view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.filterButton.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    @SuppressWarnings("Duplicates")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // LogsViewModel
        org.kp.m.devtools.logs.viewmodel.LogsViewModel LogsViewModel = mLogsViewModel;
        // LogsViewModel != null
        boolean LogsViewModelJavaLangObjectNull = false;



        // The view model is copied to a local and null-checked, so a click before
        // setLogsViewModel, or after it is set to null, does nothing.
        LogsViewModelJavaLangObjectNull = (LogsViewModel) != (null);
        if (LogsViewModelJavaLangObjectNull) {



            // getRoot() gives the inflated root, whose context is the one the layout was inflated
            // with.
            LogsViewModel.downloadAllLogs(getRoot().getContext());
        }
    }
}
