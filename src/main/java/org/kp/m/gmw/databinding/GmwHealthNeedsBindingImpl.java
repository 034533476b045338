/*
 * Binds a health needs view state to the screen. Each setter stores its value, sets a bit in
 * mDirtyFlags under the object's lock and requests a rebind. executeBindings then takes and clears
 * those bits together and copies the state's app bar title, card description, condition header and
 * notes heading into the views. The card description is also handed mCallback1, a CallbackInvoker
 * whose target is this object. _internalCallbackInvoke holds that action: it passes the state's
 * contact number to the view model. The collapsing toolbar title is linked only on a full refresh,
 * such as the first pass after construction.
 */
package org.kp.m.gmw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.view.CollapsingToolbarBindings;
import org.kp.m.gmw.BR;
import org.kp.m.gmw.R;
import org.kp.m.gmw.generated.callback.CallbackInvoker;
import org.kp.m.gmw.viewmodel.GmwHubViewModel;
import org.kp.m.gmw.viewmodel.itemstate.GmwHealthNeedsViewState;

public class GmwHealthNeedsBindingImpl extends GmwHealthNeedsBinding implements CallbackInvoker.CallbackTarget {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with no bound expression are found by id and placed in slots 6 to 10 of the array
        // that mapBindings fills. As the constructor's casts show, slots 0 to 5 go to the root,
        // the collapsing toolbar and the four bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 6);
        sViewsWithIds.put(R.id.profile_hub_setup_toolbar, 7);
        sViewsWithIds.put(R.id.profile_setup_nested_scrollview, 8);
        sViewsWithIds.put(R.id.rv_condition, 9);
        sViewsWithIds.put(R.id.rv_notes, 10);
    }

    public final CoordinatorLayout mboundView0;
    /**
     * Kept here rather than in the base class, because only executeBindings needs it, to link the
     * collapsing title with appbarTitle and appbarLayout.
     */
    public final CollapsingToolbarLayout mboundView1;
    /**
     * Handed to setClickEventOnText for the card description. It is built in the constructor with
     * this object as its target and source id 1.
     */
    public final Function0 mCallback1;

    // OnClick Listener For Call Now
    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // gmwViewModel != null
        boolean gmwViewModelJavaLangObjectNull = false;
        // gmwViewModel
        GmwHubViewModel gmwViewModel = mGmwViewModel;
        // gmwHealthNeedsViewState
        GmwHealthNeedsViewState gmwHealthNeedsViewState = mGmwHealthNeedsViewState;
        // gmwViewModel.onCallNowClicked(gmwHealthNeedsViewState.getContactNumber())
        String gmwHealthNeedsViewStateGetContactNumber = null;
        // gmwViewModel != null
        gmwViewModelJavaLangObjectNull = (gmwViewModel) != (null);
        // gmwHealthNeedsViewState != null
        boolean gmwHealthNeedsViewStateJavaLangObjectNull = false;

        gmwHealthNeedsViewStateJavaLangObjectNull = (gmwHealthNeedsViewState) != (null);
        // The contact number is read only when both the view model and the view state are present.
        // If either one is null, the call does nothing.
        if (gmwViewModelJavaLangObjectNull && gmwHealthNeedsViewStateJavaLangObjectNull) {

            gmwHealthNeedsViewStateGetContactNumber = gmwHealthNeedsViewState.getContactNumber();

            gmwViewModel.onCallNowClicked(gmwHealthNeedsViewStateGetContactNumber);
        }
        // Returns null on every path and never reads sourceId.
        return null;
    }

    /**
     * Bit 0x1 marks a new view state, 0x2 a new view model and 0x4 a full refresh. The field
     * starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    public long mDirtyFlags = -1L;

    public GmwHealthNeedsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an 11-slot array of this layout's views, then delegates to the
        // array constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public GmwHealthNeedsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 leaves no slots for observed fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (Toolbar) bindings[7]
            , (NestedScrollView) bindings[8]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the layout tags by which mapBindings located the bound views.
        this.appbarTitle.setTag(null);
        this.cardDescription.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.notesHeadingText.setTag(null);
        this.conditionHeaderText.setTag(null);
        // Stores this binding as the root view's tag, so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Created before invalidateAll schedules the first pass, which reads mCallback1 when it
        // binds cardDescription.
        mCallback1 = new CallbackInvoker(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 on its own passes both the 0x5 text test and
                // the 0x4 toolbar test in executeBindings, so the next pass runs both blocks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to the matching typed setter. Any other id stores nothing and
        // returns false, so the caller can tell that this layout has no such variable.
        if (BR.gmwHealthNeedsViewState == variableId) {
            setGmwHealthNeedsViewState((GmwHealthNeedsViewState) variable);
        }
        else if (BR.gmwViewModel == variableId) {
            setGmwViewModel((GmwHubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGmwHealthNeedsViewState(@Nullable GmwHealthNeedsViewState GmwHealthNeedsViewState) {
        // The field is written before the bit is set. A later pass that sees only 0x1 rebinds the
        // four texts but skips the toolbar step that 0x4 guards.
        this.mGmwHealthNeedsViewState = GmwHealthNeedsViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gmwHealthNeedsViewState);
        super.requestRebind();
    }
    @Override
    public void setGmwViewModel(@Nullable GmwHubViewModel GmwViewModel) {
        // In this class the view model is read only by _internalCallbackInvoke when the callback
        // runs, so no view shows it.
        this.mGmwViewModel = GmwViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.gmwViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter called during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // gmwHealthNeedsViewState != null
        boolean gmwHealthNeedsViewStateJavaLangObjectNull = false;
        // gmwHealthNeedsViewState.getAppbarTitle()
        String gmwHealthNeedsViewStateGetAppbarTitle = null;
        // gmwHealthNeedsViewState.getConditionHeader()
        String gmwHealthNeedsViewStateGetConditionHeader = null;
        // gmwHealthNeedsViewState.getNotesHeading()
        String gmwHealthNeedsViewStateGetNotesHeading = null;
        // gmwHealthNeedsViewState
        GmwHealthNeedsViewState gmwHealthNeedsViewState = mGmwHealthNeedsViewState;
        // gmwHealthNeedsViewState.getCardDescription()
        String gmwHealthNeedsViewStateGetCardDescription = null;

        // 0x5 matches a new view state (0x1) or a full refresh (0x4). For example, dirtyFlags 0x1
        // gives 0x1 & 0x5 = 1, so the block runs.
        if ((dirtyFlags & 0x5L) != 0) {

                // gmwHealthNeedsViewState != null
                gmwHealthNeedsViewStateJavaLangObjectNull = (gmwHealthNeedsViewState) != (null);
            // With a null state all four strings stay null, and they are still written below,
            // which blanks the views.
            if (gmwHealthNeedsViewStateJavaLangObjectNull) {

                gmwHealthNeedsViewStateGetConditionHeader = gmwHealthNeedsViewState.getConditionHeader();
                gmwHealthNeedsViewStateGetNotesHeading = gmwHealthNeedsViewState.getNotesHeading();
                gmwHealthNeedsViewStateGetCardDescription = gmwHealthNeedsViewState.getCardDescription();
                gmwHealthNeedsViewStateGetAppbarTitle = gmwHealthNeedsViewState.getAppbarTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.appbarTitle, gmwHealthNeedsViewStateGetAppbarTitle);
            // Sets the description text together with mCallback1 and three false flags in one
            // helper call.
            ViewBindingsKt.setClickEventOnText(this.cardDescription, gmwHealthNeedsViewStateGetCardDescription, mCallback1, Boolean.FALSE, false, false);
            TextViewBindingAdapter.setText(this.conditionHeaderText, gmwHealthNeedsViewStateGetConditionHeader);
            TextViewBindingAdapter.setText(this.notesHeadingText, gmwHealthNeedsViewStateGetNotesHeading);
        }
        // Only on a full refresh. After a lone setGmwHealthNeedsViewState, 0x1 & 0x4 = 0, so the
        // title link is not redone.
        if ((dirtyFlags & 0x4L) != 0) {

            CollapsingToolbarBindings.setCollapsingToolbarTitleText(this.mboundView1, this.appbarTitle, appbarLayout);
        }
    }
    /* flag mapping
        flag 0 (0x1L): gmwHealthNeedsViewState
        flag 1 (0x2L): gmwViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
