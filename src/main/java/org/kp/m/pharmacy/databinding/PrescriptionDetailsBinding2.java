/*
 * Binds a prescription's prescribed-by section. Item-state values drive its labels, switch and
 * visibility, while labels taken from the view model come through a LiveData view state. It also
 * drives an included error layout, header, which gets the same item state and view model. The bits
 * in dirtyFlags pick which groups of view updates executeBindings runs. The LiveData is registered
 * in slot 1, so its changes come back through onFieldChange as bit 1. Four ClickCallbacks with ids
 * 1 to 4 share _internalCallbackOnClick, which switches on the id. Invalidation, pending checks
 * and the lifecycle owner are passed on to header so it stays in step.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.data.model.PrescriptionDetails;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.prescriptiondetails.view.model.PrescriptionDetailsContentModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailsViewState;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.PrescribedByItemState;

public class PrescriptionDetailsBinding2 extends PrescriptionDetailsPrescribedByBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdsMap;
    @Nullable
    public final View.OnClickListener manageNotificationClickListener;
    @Nullable
    public final View.OnClickListener prescriberClickListener;
    @Nullable
    public final View.OnClickListener chipGroupClickListener;
    @Nullable
    public final View.OnClickListener drugInfoClickListener;


    public final ConstraintLayout rootLayout;
    // Bits: 0 included layout, 1 view state, 2 item state, 3 view model, 4 full rebind.
    public long dirtyFlags = -1L;


    public PrescriptionDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View views) {
        // Thirteen slots, indices 0 to 12; index 12 is the included layout declared in the static
        // block.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 13, includes, viewIdsMap));
    }

    public PrescriptionDetailsBinding2(DataBindingComponent component, View views, Object[] objects) {
        // The count of 2 matches the two observed slots handled in onFieldChange: 0 for header and
        // 1 for the view-state LiveData.
        super(component, views, 2,
                (ChipGroup)objects[7], (AppCompatTextView)objects[6], (View)objects[10], (View)objects[11], (PrescriptionDetailsItemBinding2)objects[12],
                (View)objects[4], (TextView)objects[1], (TextView)objects[2], (TextView)objects[9], (TextView)objects[8],
                (AppCompatTextView)objects[3], (SwitchMaterial)objects[5]);
        chipGroup.setTag(null);
        prescriber.setTag(null);
        firstDivider.setTag(null);
        this.headerTitle.setTag(null);
        // Registers header as a child binding of this one, so its changes can reach
        // onChangeIncludedLayout.
        setContainedBinding(header);
        this.headerMessage.setTag(null);
        firstLabel.setTag(null);
        secondLabel.setTag(null);
        thirdLabel.setTag(null);
        rootLayout = (ConstraintLayout)objects[0];
        rootLayout.setTag(null);
        fourthLabel.setTag(null);
        status.setTag(null);
        this.switchMaterial.setTag(null);
        setRootTag(views);
        // Id map for the switch below: 1 is status (drug info), 2 is prescriber, 3 is chipGroup
        // and 4 is thirdLabel (manage notification), matching the wiring in executeBindings.
        manageNotificationClickListener = new ClickCallback(this, 4);
        prescriberClickListener = new ClickCallback(this, 2);
        chipGroupClickListener = new ClickCallback(this, 3);
        drugInfoClickListener = new ClickCallback(this, 1);
        // Replaces the initial -1 with the full-rebind bit 16 and also invalidates header.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        int viewModelPresent = 0;
        switch (i) {
            // Drug info needs a view model, an item state, a current view-state value and its
            // content model; if any is null the click is dropped.
            case 1:
                PrescribedByItemState prescribedby = itemState;
                PrescriptionDetailViewModel prescriptiondetailviewmodel = viewModel;
                if (prescriptiondetailviewmodel != null)
                    viewModelPresent = 1;
                if ((viewModelPresent != 0) && prescribedby != null) {
                    PrescriptionDetails prescriptiondetails = prescribedby.getPrescriptionDetails();
                    LiveData<PrescriptionDetailsViewState> liveData = prescriptiondetailviewmodel.getViewState();
                    if (liveData != null) {
                        // getValue reads the latest value held by the LiveData when the click
                        // happens.
                        PrescriptionDetailsViewState prescriptiondetailsviewstate = (PrescriptionDetailsViewState)liveData.getValue();
                        if (prescriptiondetailsviewstate != null) {
                            PrescriptionDetailsContentModel prescriptiondetailscontentmodel = prescriptiondetailsviewstate.getContentItemState();
                            if (prescriptiondetailscontentmodel != null) {
                                prescriptiondetailviewmodel.onDrugInfoClick(prescriptiondetails, prescriptiondetailscontentmodel.getDrugEncyclopediaTitle());
                            }
                        }
                    }
                }
                return;
            // Ids 2 and 3 run the same code, so the prescriber label and the chip group both lead
            // to onTimeChipClicked.
            case 2:
                PrescribedByItemState prescribedby1 = itemState;
                PrescriptionDetailViewModel prescriptiondetailviewmodel1 = viewModel;
                if (prescriptiondetailviewmodel1 != null)
                    viewModelPresent = 1;
                if ((viewModelPresent != 0) && prescribedby1 != null)
                    prescriptiondetailviewmodel1.onTimeChipClicked(prescribedby1.getPrescriptionDetails());
                return;
            case 3:
                PrescribedByItemState prescribedby2 = itemState;
                PrescriptionDetailViewModel prescriptiondetailviewmodel2 = viewModel;
                if (prescriptiondetailviewmodel2 != null)
                    viewModelPresent = 1;
                if ((viewModelPresent != 0) && prescribedby2 != null)
                    prescriptiondetailviewmodel2.onTimeChipClicked(prescribedby2.getPrescriptionDetails());
                return;
            // Manage notification needs only the view model, not the item state. An id outside 1
            // to 4 matches no case and does nothing.
            case 4:
                PrescriptionDetailViewModel prescriptiondetailviewmodel3 = viewModel;
                int manageViewModelPresent = 0;
                if (prescriptiondetailviewmodel3 != null)
                    manageViewModelPresent = 1;
                if (manageViewModelPresent != 0)
                    prescriptiondetailviewmodel3.onManageNotificationClicked();
                return;
        }

    }

    @Override
    public void executeBindings() {
        String rttTitle;
        long flags;
        // Flags are taken and cleared together under the lock, so a change made during binding is
        // kept for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        PrescribedByItemState itemstate = itemState;
        PrescriptionDetailViewModel prescriptiondetailviewmodel = viewModel;
        boolean rttChecked = false;
        boolean errorHidden = false;
        boolean errorVisible = false;
        boolean showRTTSection = false;
        String drugEncyclopediaLinkText = null;
        String frequencyAda = null;
        String frequency = null;
        String instructionLabel = null;
        String manageNotification = null;
        String instructionsAda = null;
        String instructions = null;
        String message = null;
        String messageAda = null;
        String manageNotificationAda = null;
        String rttTitleADA = null;

        boolean showRTTMessageNotification = false;
        boolean isBucketSelected = false;
        boolean isDividerVisible = false;
        // Item state or full rebind.
        long itemStateMask = flags & 20L;
        // With a null item state every value keeps its default. isErrorVisible then stays false,
        // so errorHidden is true.
        if (itemStateMask != 0L) {
            boolean isErrorVisible = false;
            if (itemstate != null) {
                rttChecked = itemstate.getRttChecked();
                showRTTMessageNotification = itemstate.getShowRTTMessageNotification();
                isBucketSelected = itemstate.isBucketSelected();
                frequencyAda = itemstate.getFrequencyAda();
                frequency = itemstate.getFrequency();
                instructionLabel = itemstate.getInstructionLabel();
                manageNotification = itemstate.getManageNotification();
                instructionsAda = itemstate.getInstructionsAda();
                instructions = itemstate.getInstructions();
                message = itemstate.getMessage();
                messageAda = itemstate.getMessageAda();
                isDividerVisible = itemstate.isDividerVisible();
                manageNotificationAda = itemstate.getManageNotificationAda();
                showRTTSection = itemstate.getShowRTTSection();
                isErrorVisible = itemstate.isErrorVisible();
            }
            // XOR with true negates. For example, isErrorVisible true gives errorVisible true and
            // errorHidden false, so headerTitle shows and firstDivider is gone.
            boolean notErrorVisible = isErrorVisible ^ true;
            errorVisible = isErrorVisible;
            errorHidden = notErrorVisible;
        }
        // View state, view model or full rebind.
        long viewStateMask = flags & 26L;
        if (viewStateMask != 0L) {
            LiveData<PrescriptionDetailsViewState> liveData;
            if (prescriptiondetailviewmodel != null) {
                liveData = prescriptiondetailviewmodel.getViewState();
            } else {
                liveData = null;
            }

            // Points slot 1 at the current view model's LiveData, or clears it when there is none,
            // so a replaced view model's LiveData no longer marks bit 1.
            updateLiveDataRegistration(1, liveData);
            PrescriptionDetailsViewState prescriptiondetailsviewstate;

            if (liveData != null) {
                prescriptiondetailsviewstate = (PrescriptionDetailsViewState)liveData.getValue();
            } else {
                prescriptiondetailsviewstate = null;
            }

            PrescriptionDetailsContentModel prescriptiondetailscontentmodel;
            if (prescriptiondetailsviewstate != null) {
                prescriptiondetailscontentmodel = prescriptiondetailsviewstate.getContentItemState();
            } else {
                prescriptiondetailscontentmodel = null;
            }

            // With no content model, all three strings stay null and the switch and status get
            // null text.
            if (prescriptiondetailscontentmodel != null) {
                drugEncyclopediaLinkText = prescriptiondetailscontentmodel.getDrugEncyclopediaLinkText();
                rttTitle = prescriptiondetailscontentmodel.getRttTitle();
                rttTitleADA = prescriptiondetailscontentmodel.getRttTitleADA();
            } else {
                rttTitle = null;
            }
        } else {
            // rttTitle has no initial value, so Java requires it to be assigned on every path
            // before use below.
            rttTitle = null;
        }

        // Listeners are attached only on a full rebind. Their callbacks read itemState and
        // viewModel at click time, so later changes need no rebinding here.
        if ((flags & 16L) != 0L) {
            chipGroup.setOnClickListener(chipGroupClickListener);
            prescriber.setOnClickListener(prescriberClickListener);
            thirdLabel.setOnClickListener(manageNotificationClickListener);
            status.setOnClickListener(drugInfoClickListener);
        }

        if (itemStateMask != 0L) {
            ViewBindingsKt.setVisibleOrGone(chipGroup, isBucketSelected);
            TextViewBindingAdapter.setText(prescriber, frequency);
            ViewBindingsKt.setVisibleOrGone(prescriber, isBucketSelected);
            ViewBindingsKt.setVisibleOrGone(firstDivider, errorHidden);
            ViewBindingsKt.setVisibleOrGone(this.headerTitle, errorVisible);
            // header receives the item state in the same pass as this binding's own views.
            header.setItemState(itemstate);
            ViewBindingsKt.setVisibleOrGone(this.headerMessage, isDividerVisible);
            TextViewBindingAdapter.setText((TextView) firstLabel, instructionLabel);
            TextViewBindingAdapter.setText(secondLabel, instructions);
            TextViewBindingAdapter.setText(thirdLabel, manageNotification);
            ViewBindingsKt.setVisibleOrGone(thirdLabel, showRTTMessageNotification);
            TextViewBindingAdapter.setText(fourthLabel, message);
            ViewBindingsKt.setVisibleOrGone(fourthLabel, showRTTMessageNotification);
            CompoundButtonBindingAdapter.setChecked(this.switchMaterial, rttChecked);
            ViewBindingsKt.setVisibleOrGone(this.switchMaterial, showRTTSection);

            // Content descriptions are set only when the build SDK level returned by
            // getBuildSdkInt passes this check.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                prescriber.setContentDescription(frequencyAda);
                firstLabel.setContentDescription(instructionsAda);
                // secondLabel's description is the plain instructions text, unlike the other
                // labels, which use their ADA strings.
                secondLabel.setContentDescription(instructions);
                thirdLabel.setContentDescription(manageNotificationAda);
                fourthLabel.setContentDescription(messageAda);
            }

        }

        // Mask 24 covers view model (8) and full rebind (16), so header's view model is not reset
        // when only the view state (2) changes.
        if ((flags & 24L) != 0L)
            header.setViewModel(prescriptiondetailviewmodel);

        if (viewStateMask != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // status reuses its visible link text as its description.
                status.setContentDescription(drugEncyclopediaLinkText);
                this.switchMaterial.setContentDescription(rttTitleADA);
            }
            TextViewBindingAdapter.setText(status, drugEncyclopediaLinkText);
            TextViewBindingAdapter.setText(this.switchMaterial, rttTitle);
        }

        // Runs header's pending bindings in this pass, after its item state and view model were
        // set above. A header-only change (bit 1) matches none of the masks above, so this line is
        // the only work it causes.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }

        // This binding also counts as pending while the included header has unbound changes.
        if (header.hasPendingBindings())
                return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 16 alone still passes the 20, 26 and 24 masks, so every
            // group is recomputed.
            dirtyFlags = 16L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object object, int j) {
        // Slot 0 is header and slot 1 is the view-state LiveData; any other slot reports no
        // change.
        if (i == 0)
            return onChangeIncludedLayout((PrescriptionDetailsItemBinding2)object, j);
        if (i == 1)
            return onChangeViewState((LiveData)object, j);
        return false;
    }

    @Override
    public void setItemState(@Nullable PrescribedByItemState prescribedbyitemstate) {
        itemState = prescribedbyitemstate;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleowner) {
        super.setLifecycleOwner(lifecycleowner);
        // header gets the same owner, so LiveData it observes follows the same lifecycle.
        header.setLifecycleOwner(lifecycleowner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BR.itemState == i) {
            setItemState((PrescribedByItemState)obj);
        } else {
            // Ids other than itemState and viewModel are refused with false.
            if (BR.viewModel != i)
                return false;

            setViewModel((PrescriptionDetailViewModel)obj);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable PrescriptionDetailViewModel prescriptiondetailviewmodel) {
        viewModel = prescriptiondetailviewmodel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        // Sized 13 to match the slot count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(13);
        // The RTT error layout is included at binding index 12.
        includes.setIncludes(0, new String[] { "include_prescription_details_rtt_error_layout" },
                new int[] {12}, new int[] {R.layout.include_prescription_details_rtt_error_layout});
        viewIdsMap = null;
    }

    public final boolean onChangeViewState(LiveData stateLiveData, int checkId) {
        // Only a whole-object change (BR._all) counts. Marking bit 2 makes the next
        // executeBindings re-read the view state, and returning true tells the caller a rebind is
        // needed.
        if (checkId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludedLayout(PrescriptionDetailsItemBinding2 prescriptiondetailsitembinding2, int i) {
        if (i == BR._all) {
            synchronized (this) {
                // Bit 1 marks header as changed; executeBindings then only runs header's own
                // bindings.
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

}
