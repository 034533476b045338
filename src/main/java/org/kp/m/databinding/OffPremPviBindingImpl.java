/*
 * Binds a past-visit header: an OffPremPastVisitInformationUiModel sets the icon's visibility, the
 * greeting and the welcome message, and also feeds a nested PastVisitInformationBinding, which
 * receives the same HomeViewModel. Bits in mDirtyFlags record changes: 0x1 for the nested binding,
 * 0x2 for the item, 0x4 for the view model and 0x8 for a full refresh. executeBindings consumes
 * those bits, pushes values into the nested binding, then runs that binding's own pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the nested binding, so
 * the pair refreshes, reports and observes together.
 */
package org.kp.m.databinding;

import org.kp.app.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.itinerary.usecase.model.PastVisitInformation;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class OffPremPviBindingImpl extends HomeOffPremWithPviBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Declares five views and places the item_include_pvi layout at index 4 inside the root at
        // index 0; the constructor reads the nested binding from that index.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"item_include_pvi"}
                , new int[]{4}
                , new int[]{R.layout.item_include_pvi});
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OffPremPviBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OffPremPviBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot; slot 0 holds the nested binding and is handled in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (org.kp.m.dashboard.greeting.view.GreetingTextView) bindings[2]
                , (PastVisitInformationBinding) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.icon.setTag(null);
        this.greetingView.setTag(null);
        // Registers the nested binding as contained in this one.
        setContainedBinding(this.includedBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 falls inside both masks that executeBindings tests (0xa and 0xc), so every
            // view is updated and the nested binding also receives the view model.
            mDirtyFlags = 0x8L;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work that is waiting only in the nested binding also counts as pending here.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (179 == variableId) {
            setOffPremPVIModel((org.kp.m.dashboard.viewmodel.DashboardUiModel.OffPremPastVisitInformationUiModel) variable);
        } else if (282 == variableId) {
            setViewModel((org.kp.m.dashboard.viewmodel.HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOffPremPVIModel(@Nullable org.kp.m.dashboard.viewmodel.DashboardUiModel.OffPremPastVisitInformationUiModel OffPremPVIModel) {
        this.itemState = OffPremPVIModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    public void setViewModel(@Nullable org.kp.m.dashboard.viewmodel.HomeViewModel viewModel) {
        this.homeViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the nested binding, so the cast matches what occupies that slot.
                return onChangeIncludedPvi((PastVisitInformationBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludedPvi(PastVisitInformationBinding IncludedPvi, int fieldId) {
        // Only field id 0 raises 0x1. No mask in executeBindings includes 0x1, so such a change
        // acts only through the final executeBindingsOn call.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardUiModel.OffPremPastVisitInformationUiModel offPremPVIModel = this.itemState;
        HomeViewModel viewModel = this.homeViewModel;
        java.lang.String offPremPVIModelGreeting = null;
        java.lang.String offPremPVIModelPastVisitInformationModelWelcomeText = null;
        boolean offPremPVIModelIsOnPrem = false;

        PastVisitInformation offPremPVIModelPastVisitInformationModel = null;

        // Mask 0xa covers the item (0x2) or a full refresh (0x8). A view-model change alone gives
        // 0x4 & 0xa = 0 and skips this block.
        if ((dirtyFlags & 0xaL) != 0) {


                // With a null item, the greeting, the past-visit model and the welcome text stay
                // null and isOnPrem stays false.
                if (offPremPVIModel != null) {
                    // read offPremPVIModel.getPastVisitInformationModel()
                    offPremPVIModelPastVisitInformationModel = offPremPVIModel.getPastVisitInformationModel();
                    // read offPremPVIModel.greeting
                    offPremPVIModelGreeting = offPremPVIModel.getGreeting();
                    // read offPremPVIModel.isOnPrem
                    offPremPVIModelIsOnPrem = offPremPVIModel.isOnPrem();
                }


                // The welcome text is read from the past-visit model, the same object that is
                // passed to the nested binding below.
                if (offPremPVIModelPastVisitInformationModel != null) {
                    // read offPremPVIModel.pastVisitInformationModel.welcomeText
                    offPremPVIModelPastVisitInformationModelWelcomeText = offPremPVIModelPastVisitInformationModel.getWelcomeText();
                }
        }


        // The adapters receive these values even when they are null or false, so a cleared item
        // also resets the visibility of the icon, the greeting and the message.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.icon, offPremPVIModelIsOnPrem);
            ViewBindingsKt.setVisibleWithTextOrGone(this.greetingView, offPremPVIModelGreeting);
            this.includedBar.setPastVisitInformation(offPremPVIModelPastVisitInformationModel);
            ViewBindingsKt.setVisibleWithTextOrGone(this.messageView, offPremPVIModelPastVisitInformationModelWelcomeText);
        }
        // Mask 0xc covers the view model (0x4) or a full refresh (0x8), and is the only case in
        // which the nested binding is given the view model.
        if ((dirtyFlags & 0xcL) != 0) {
            this.includedBar.setViewModel(viewModel);
        }
        // Runs last, so values just pushed into the nested binding are applied in this same pass.
        executeBindingsOn(includedBar);
    }

}
