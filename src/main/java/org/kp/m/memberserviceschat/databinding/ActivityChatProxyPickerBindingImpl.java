/*
 * Wires the chat proxy picker layout to its views and to a disclaimer click handler. The first
 * constructor calls mapBindings, which walks the inflated tree into a 12-slot array, and the
 * second constructor casts those slots into the base class fields and sets up the click callback.
 * Three dirty bits (0x1 nested button changed, 0x2 view model set, 0x4 full invalidation) are
 * raised under a lock and consumed by executeBindings. Only a full invalidation re-applies the
 * static text, listener and toolbar title. The view model is read lazily at click time.
 */
package org.kp.m.memberserviceschat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.m.core.view.CollapsingToolbarBindings;
import org.kp.m.memberserviceschat.BR;
import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.chatproxypicker.viewmodel.ChatProxyPickerViewModel;
import org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper;
import org.kp.app.memberserviceschat.view.ChatBindingAdapters;

public class ActivityChatProxyPickerBindingImpl extends ActivityChatProxyPickerBinding implements OnClickListenerWrapper.OnClickCallbackTarget {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, one per bound view. setIncludes says the root (slot 0) contains the
        // include_next_button layout, which lands in slot 4 and becomes nextButton.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_next_button"},
            new int[] {4},
            new int[] {R.layout.include_next_button});
        // Views located by id get slots 5 to 11; the remaining slots 0 to 3 are the views that
        // carry binding expressions and are found through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.genesys_title_textview, 6);
        sViewsWithIds.put(R.id.profile_toolbar, 7);
        sViewsWithIds.put(R.id.nested_scrollview, 8);
        sViewsWithIds.put(R.id.urgent_care_icon_imageview, 9);
        sViewsWithIds.put(R.id.assignment_for_textview, 10);
        sViewsWithIds.put(R.id.proxy_recycler_view, 11);
    }
    // views
    @NonNull
    public final CoordinatorLayout mboundView0;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivityChatProxyPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityChatProxyPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single observed field, nextButton, which reports
        // changes as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (NextProxyButtonBinding) bindings[4]
            , (NestedScrollView) bindings[8]
            , (Toolbar) bindings[7]
            , (RecyclerView) bindings[11]
            , (CollapsingToolbarLayout) bindings[1]
            , (ImageView) bindings[9]
            );
        // Clearing the binding tags set at inflation keeps them from being mistaken for view tags
        // later.
        this.disclaimerTextView.setTag(null);
        this.importantTextView.setTag(null);
        // Registers the included binding as a child, so its lifecycle owner and rebinding follow
        // this one.
        setContainedBinding(this.nextButton);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.collapsingToolbarLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListenerWrapper(this, 1);
        // Queues the first bind; without it, none of the static text or listeners would ever be
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because the full-invalidation bit alone makes
                // executeBindings redo everything it binds.
                mDirtyFlags = 0x4L;
        }
        // The included layout keeps its own dirty state, so it must be invalidated separately.
        nextButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if either this binding or the nested button binding has dirty
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nextButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, and a value of the wrong type
        // for this id fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ChatProxyPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatProxyPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No bound expression reads the view model directly, so this bit by itself changes
            // nothing in executeBindings apart from the nested pass; the click callback picks the
            // new value up on its next call.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes LiveData with the same owner.
        nextButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is nextButton; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNextButton((NextProxyButtonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNextButton(NextProxyButtonBinding NextButton, int fieldId) {
        // Only an all-fields notification from the nested binding marks this binding dirty;
        // specific field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means changes that arrive while binding
        // runs are kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x4 is set only by invalidateAll, so this block runs on the first bind and on
        // explicit invalidation, not on setViewModel.
        if ((dirtyFlags & 0x4L) != 0) {
            this.disclaimerTextView.setOnClickListener(mCallback1);
            // Passes the bold part and the full text separately. With a heading string H and a
            // warning W, the full text becomes "H: W", and the H prefix is the part made bold.
            ChatBindingAdapters.setPartialBold(this.importantTextView, this.importantTextView.getResources().getString(R.string.find_doctor_important), (this.importantTextView.getResources().getString(R.string.find_doctor_important) + ": " + this.importantTextView.getResources().getString(org.kp.m.sharedfeatures.R.string.find_care_medical_emergency_warning_text)));
            CollapsingToolbarBindings.setCollapsingToolbarTitleText(this.collapsingToolbarLayout, this.genesysTitleTextView, this.appBarLayout);
        }
        // Runs on every pass whatever the flags; the nested binding applies only its own pending
        // changes.
        executeBindingsOn(nextButton);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nextButton
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ChatProxyPickerViewModel viewModel = mViewModel;

        // A tap that arrives before any view model is set does nothing, rather than failing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickDisclaimer();
        }
    }
}
