/*
 * Fills the header shown when a doctor search returns no results. The item state supplies three
 * texts, and the view model supplies the action behind a clickable span in messageText. The
 * setters record dirty bits and request a rebind. executeBindings reads the item's texts and wraps
 * the view model in a reusable ClickSpanListener, then passes texts and callback to helpers for
 * headerText, actionText and messageText. Only messageText depends on the view model, so it is the
 * one view refreshed when bit 0x2 alone is set.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;

public class DoctorSearchItemBinding2 extends ItemDoctorSearchNoResultsFoundHeaderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public ClickSpanListener mClickSpan;

    public DoctorSearchItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is used. Index 0 is read as the root layout and indexes 1 to 3 as the three
        // text views, so four slots are requested.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DoctorSearchItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText.setTag(null);
        this.messageText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which every mask in executeBindings includes, so
                // all three text views are rewritten.
                mDirtyFlags = 0x4L;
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
        if (org.kp.m.finddoctor.BR.itemState == variableId) {
            setItemState((org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchNoResultHeaderItemState) variable);
        } else if (org.kp.m.finddoctor.BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x2 is set, which matches mask 0x7 but not 0x5, so only messageText is
            // redrawn for a new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.finddoctor.BR.viewModel);
        super.requestRebind();
    }
    public void setItemState(@Nullable org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchNoResultHeaderItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.finddoctor.BR.itemState);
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
        java.lang.String itemStateSearchHeaderTextJavaLangString = null;
        // itemState
        org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchNoResultHeaderItemState itemState = this.itemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel viewModel = this.viewModel;
        java.lang.String itemStateTravelSearchTextJavaLangString = null;
        ClickSpanListener viewModelGetClickSpan = null;
        java.lang.String itemStateNewSearchTextJavaLangString = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The header and travel texts are reread only for the item bit or a full rebind; a
                // view model change alone leaves them as they were.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (itemState != null) {
                        // read itemState.searchHeaderText
                        itemStateSearchHeaderTextJavaLangString = itemState.getSearchHeaderText();
                        // read itemState.travelSearchText
                        itemStateTravelSearchTextJavaLangString = itemState.getTravelSearchText();
                    }
                }

                // newSearchText is read under the wider 0x7 mask because messageText shows it and
                // must also be redrawn when only the view model changes.
                if (itemState != null) {
                    // read itemState.newSearchText
                    itemStateNewSearchTextJavaLangString = itemState.getNewSearchText();
                }

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With a null view model no listener is made and viewModelGetClickSpan stays null,
                // so messageText is given a null callback.
                if (viewModelJavaLangObjectNull) {
                    // reuse one span listener bound to the current view model
                    if (mClickSpan == null) {
                        mClickSpan = new ClickSpanListener();
                    }
                    // setValue returns the same instance for a non-null model, so a single
                    // listener object serves every pass.
                    viewModelGetClickSpan = mClickSpan.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // headerText receives travelSearchText with no callback. actionText gets
            // searchHeaderText both as its text and as the value that drives its visibility.
            org.kp.mobile.core.ViewBindingsKt.setClickEventOnText(this.headerText, itemStateTravelSearchTextJavaLangString, (Function0) (null), (Boolean) (null), true, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, itemStateSearchHeaderTextJavaLangString);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.actionText, itemStateSearchHeaderTextJavaLangString);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x7 means any dirty bit rebinds messageText. For example, flags 0x2 after
            // setViewModel give 0x2 & 0x7 = 2, while 0x2 & 0x5 = 0 skips the other two views.
            org.kp.mobile.core.ViewBindingsKt.setClickEventOnText(this.messageText, itemStateNewSearchTextJavaLangString, viewModelGetClickSpan, (Boolean) (true), false, false);
        }
    }
    /**
     * Adapts the view model's onClickSpan to a Kotlin no-argument function so a binding helper can
     * call it. value must be set before invoke, which dereferences it directly.
     */
    public static class ClickSpanListener implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        public org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel value;
        @Override
        public kotlin.Unit invoke() {
            this.value.onClickSpan();
            return null;
        }

        public ClickSpanListener setValue(org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel value) {
            this.value = value;
            // Returning null for a null model hands the caller no callback at all, rather than a
            // listener whose invoke would dereference null.
            return ((value) == null) ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
