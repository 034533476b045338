/*
 * Binds an expandable header layout to an ExpandableItemState and an InstantMRNSuccessViewModel.
 * The item state drives two icons and whether the two text views beside them show; the view model
 * is used only when an icon is tapped. Each icon has its own ViewClickListener: care with source
 * id 1 and help with id 2. _internalCallbackOnClick switches on that id and calls
 * onCareSectionClicked with false or true. Bit 0x1 marks the item state, 0x2 the view model and
 * 0x4 a full refresh; the bind step redraws under mask 0x5 and attaches listeners under 0x4.
 */
package org.kp.m.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.R;
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewModel;
import org.kp.m.settings.instantmrnsuccess.viewmodel.itemstate.ExpandableItemState;

public class InstantMrnHeaderBinding extends ItemMrnExpandableViewBinding implements org.kp.m.settings.generated.callback.ViewClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 15 hold views without binding expressions. The constructor takes slot 0 as
        // the root layout, and slots 1 to 4 hold the four views the bind step writes to, whose
        // tags are cleared below.
        viewsWithIds.put(R.id.view_user_card, 5);
        viewsWithIds.put(R.id.dummy_space_top, 6);
        viewsWithIds.put(R.id.iv_card, 7);
        viewsWithIds.put(R.id.tv_kind_of_care, 8);
        viewsWithIds.put(R.id.dummy_space_bottom, 9);
        viewsWithIds.put(R.id.view_airplane, 10);
        viewsWithIds.put(R.id.iv_view_airplane, 11);
        viewsWithIds.put(R.id.tv_view_airplane, 12);
        viewsWithIds.put(R.id.dummy_space_bottom_navigation, 13);
        viewsWithIds.put(R.id.guideline_start, 14);
        viewsWithIds.put(R.id.guideline_end, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener helpClickListener;
    @NonNull
    public final android.view.View.OnClickListener careClickListener;

    public InstantMrnHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, one more than the highest index, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
    }

    public InstantMrnHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Space) bindings[9]
                , (android.widget.Space) bindings[13]
                , (android.widget.Space) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[5]
        );
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);

        setRootTag(root);
        // listeners
        helpClickListener = new org.kp.m.settings.generated.callback.ViewClickListener(this, 2);
        // The id given to each listener is the sourceId the callback switches on: 2 for help and 1
        // for care. Swapping them would swap the boolean passed to onCareSectionClicked.
        careClickListener = new org.kp.m.settings.generated.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With bit 0x4 alone, the first bind both reads the item state (4 & 0x5) and attaches
            // both listeners (4 & 0x4).
            mDirtyFlags = 4L;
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
        // Returns false for ids this header does not declare; the view model arrives under
        // viewModelInstantHeader. A wrong object type for a known id fails at the cast.
        if (SettingsBR.itemState == variableId) {
            setItemState((ExpandableItemState) variable);
        }
        else if (SettingsBR.viewModelInstantHeader == variableId) {
            setViewModelInstantHeader((InstantMRNSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable ExpandableItemState ItemState) {
        // Bit 0x1 lies inside mask 0x5, so the icons and text visibility redraw on the next pass.
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SettingsBR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModelInstantHeader(@Nullable InstantMRNSuccessViewModel viewModelInstantHeader) {
        // Bit 0x2 lies in neither mask, so this changes no view. The reference is read only when
        // an icon is tapped.
        this.viewModelInstantHeader = viewModelInstantHeader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.viewModelInstantHeader);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means a setter that runs during
            // this pass schedules a fresh pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelInstantHeaderGetViewStateGetValueSecondDrawable = null;
        int itemStateHelpIcon = 0;
        int itemStateCareIcon = 0;
        android.content.Context boundViewGetContext = null;
        android.graphics.drawable.Drawable viewModelInstantHeaderGetViewStateGetValueThirdDrawable = null;
        org.kp.m.settings.instantmrnsuccess.viewmodel.itemstate.ExpandableItemState itemState = this.itemState;
        boolean itemStateIsHelpExpanded = false;
        boolean itemStateIsCareExpanded = false;
        android.view.View boundViewGetRoot = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item state leaves both icon ids at 0 and both expanded flags false.
                if (itemState != null) {
                    // read itemState.helpIcon
                    itemStateHelpIcon = itemState.getHelpIcon();
                    // read itemState.careIcon
                    itemStateCareIcon = itemState.getCareIcon();
                    // read itemState.isHelpExpanded()
                    itemStateIsHelpExpanded = itemState.isHelpExpanded();
                    // read itemState.isCareExpanded()
                    itemStateIsCareExpanded = itemState.isCareExpanded();
                }


                // read getRoot().getContext()
                boundViewGetRoot = getRoot();
                // An icon id of 0 yields a null drawable without any lookup, which clears that
                // image. For example, careIcon 0 with a nonzero helpIcon leaves secondIcon empty
                // and shows the help drawable on thirdIcon.
                boundViewGetContext = boundViewGetRoot.getContext();
                // read the care and help icon drawables
                viewModelInstantHeaderGetViewStateGetValueSecondDrawable = itemStateCareIcon != 0 ? androidx.core.content.ContextCompat.getDrawable(boundViewGetContext, itemStateCareIcon) : null;
                viewModelInstantHeaderGetViewStateGetValueThirdDrawable = itemStateHelpIcon != 0 ? androidx.core.content.ContextCompat.getDrawable(boundViewGetContext, itemStateHelpIcon) : null;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full refresh; later item state changes redraw the
            // icons without touching them.
            this.secondIcon.setOnClickListener(careClickListener);
            this.thirdIcon.setOnClickListener(helpClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: after setItemState, flags 0x1 pass the 0x5 mask. secondIcon takes the care
            // drawable and thirdIcon the help drawable. setVisibleOrGone applies isCareExpanded to
            // secondTextView and isHelpExpanded to thirdTextView.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondIcon, viewModelInstantHeaderGetViewStateGetValueSecondDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thirdIcon, viewModelInstantHeaderGetViewStateGetValueThirdDrawable);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.secondTextView, itemStateIsCareExpanded);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.thirdTextView, itemStateIsHelpExpanded);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id fixed when each listener was built, so 1 comes only from secondIcon
        // and 2 only from thirdIcon. Any other id falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModelInstantHeader.getViewState() != null
                boolean viewModelInstantHeaderGetViewStateJavaLangObjectNull = false;
                // viewModelInstantHeader
                org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewModel viewModelInstantHeader = this.viewModelInstantHeader;
                // viewModelInstantHeader != null
                boolean viewModelInstantHeaderJavaLangObjectNull = false;


                // With no view model set, a tap on the care icon does nothing.
                viewModelInstantHeaderJavaLangObjectNull = (viewModelInstantHeader) != (null);
                if (viewModelInstantHeaderJavaLangObjectNull) {




                    androidx.lifecycle.LiveData viewModelInstantHeaderGetViewState = viewModelInstantHeader.getViewState();
                    org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewState viewModelInstantHeaderGetViewStateGetValue = null;
                    // A null LiveData drops the tap. A LiveData without a value still reaches the
                    // view model, with a null view state.
                    viewModelInstantHeaderGetViewStateJavaLangObjectNull = (viewModelInstantHeaderGetViewState) != null;
                    if (viewModelInstantHeaderGetViewStateJavaLangObjectNull) {


                        // getViewState is typed LiveData, so the value is cast. A null
                        // value passes through, while a value of another type throws
                        // ClassCastException here.
                        viewModelInstantHeaderGetViewStateGetValue = (org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewState) viewModelInstantHeaderGetViewState.getValue();
                        // The care icon passes false as the second argument and the help branch
                        // below passes true; that flag is the only difference between the two
                        // branches.
                        viewModelInstantHeader.onCareSectionClicked(viewModelInstantHeaderGetViewStateGetValue, false);

                    }
                }
                break;
            }
            case 2: {
                // viewModelInstantHeader != null
                boolean viewModelInstantHeaderJavaLangObjectNull = false;
                // viewModelInstantHeader.getViewState() != null
                boolean viewModelInstantHeaderGetViewStateJavaLangObjectNull = false;
                // viewModelInstantHeader
                org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewModel viewModelInstantHeader = this.viewModelInstantHeader;



                // Same guards as the care branch: without a view model or its LiveData, no call is
                // made.
                viewModelInstantHeaderJavaLangObjectNull = (viewModelInstantHeader) != (null);
                if (viewModelInstantHeaderJavaLangObjectNull) {




                    androidx.lifecycle.LiveData viewModelInstantHeaderGetViewState = viewModelInstantHeader.getViewState();
                    org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewState viewModelInstantHeaderGetViewStateGetValue = null;
                    viewModelInstantHeaderGetViewStateJavaLangObjectNull = (viewModelInstantHeaderGetViewState) != null;
                    if (viewModelInstantHeaderGetViewStateJavaLangObjectNull) {


                        // Same cast as in case 1, with the same outcome for a null value or a
                        // value of another type.
                        viewModelInstantHeaderGetViewStateGetValue = (org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewState) viewModelInstantHeaderGetViewState.getValue();
                        viewModelInstantHeader.onCareSectionClicked(viewModelInstantHeaderGetViewStateGetValue, true);

                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
