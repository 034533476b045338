/*
 * Binds one medication card in a list to a MedicationCardDetail item state and a
 * MedicationListActionListener. Setting either variable marks a bit in mDirtyFlags and schedules a
 * rebind. executeBindings then snapshots and clears those bits under a lock, reads every field of
 * the item state once, and pushes text, visibility, accessibility descriptions and colours onto
 * the views and the included error badge. Click listeners are attached only on a full rebind. Each
 * of the seven callbacks carries an id that _internalCallbackOnClick maps to a listener method,
 * reading the current listener and item state at click time. The included error badge is
 * invalidated, rebound and checked for pending work alongside this binding.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListActionListener;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.MedicationCardDetail;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.data.model.PrescriptionDetails;

/**
 * Extends MedicationCardRowBinding, which declares the view fields and the clickHandler and
 * itemState variables used here, and receives its own clicks through ClickCallback.ClickHandler.
 */
public class PharmacyCardItemBinding extends MedicationCardRowBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 of the 30-slot view array, the inner ConstraintLayout, hosts the included error
        // badge layout, whose binding lands in slot 25.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, new String[]{"include_mail_error_badge_layout"},
                new int[]{25}, new int[]{R.layout.include_mail_error_badge_layout});
        // Views that have ids but no bound expressions (the two barriers, the separator and the
        // divider) are mapped to slots 26 to 29, so mapBindings can still place them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refillreminder_remindertotake_barrier, 26);
        sViewsWithIds.put(R.id.drugimage_drugname_barrier, 27);
        sViewsWithIds.put(R.id.seperator_view, 28);
        sViewsWithIds.put(R.id.auto_refill_divider_view, 29);
    }

    /**
     * Root CardView from slot 0; a full rebind gives it callback 1, so a tap on the card reports a
     * prescription-card click with false.
     */
    public final CardView mboundView0;
    /**
     * Seven click callbacks, each built in the constructor with its own id from 1 to 7; that id is
     * the only thing _internalCallbackOnClick uses to tell the sources apart.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    /**
     * Constraint groups: the one from slot 19 follows refillablePrescription, slot 20 follows
     * showMemberName, and slot 22 follows the computed auto-refill visibility.
     */
    public final Group mboundView10;
    public final Group mboundView11;
    public final ConstraintLayout mboundView1;
    public final Group mboundView13;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    // Dirty bits: 0x1 error badge, 0x2 click listener, 0x4 item state, 0x8 full rebind.
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the view tree and fills a 30-element array, indexed
     * as sIncludes and sViewsWithIds describe, which the other constructor then unpacks.
     */
    public PharmacyCardItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 30, sIncludes, sViewsWithIds));
    }

    public PharmacyCardItemBinding(DataBindingComponent component, View view, Object[] objects) {
        // The 1 is the count of observed local fields, matching the single included binding that
        // onFieldChange handles as local field 0; the other arguments are views taken from array
        // slots in the order the parent constructor declares them.
        super(component, view, 1,
                (Button) objects[21],
                (View) objects[29],
                (TextView) objects[23],
                (TextView) objects[24],
                (ConstraintLayout) objects[9],
                (AppCompatTextView) objects[8],
                (AppCompatImageView) objects[2],
                (AppCompatTextView) objects[3],
                (Barrier) objects[27],
                (TextView) objects[14],
                (AppCompatTextView) objects[18],
                (AppCompatImageButton) objects[4],
                (TextView) objects[12],
                (ImageView) objects[15],
                (AppCompatTextView) objects[11],
                (AppCompatTextView) objects[10],
                (AppCompatTextView) objects[5],
                (ErrorBadgeBinding) objects[25],
                (AppCompatTextView) objects[7],
                (AppCompatTextView) objects[17],
                (Barrier) objects[26],
                (AppCompatTextView) objects[6],
                (View) objects[28],
                (AppCompatTextView) objects[16],
                (TextView) objects[13]);
        // Tags are reset to null once each view has been taken out of the array.
        this.reorderButton.setTag(null);
        this.medicationNameText.setTag(null);
        this.strengthText.setTag(null);
        this.cardLayout.setTag(null);
        this.quantityText.setTag(null);
        this.statusIcon.setTag(null);
        this.statusLabel.setTag(null);
        this.dueDateText.setTag(null);
        this.refillDateText.setTag(null);
        this.moreOptionsButton.setTag(null);
        this.priceText.setTag(null);
        this.chevronIcon.setTag(null);
        this.pharmacyText.setTag(null);
        this.copayText.setTag(null);
        this.deliveryText.setTag(null);
        // Links the error badge binding to this one as its container.
        setContainedBinding(this.errorBadge);
        this.mboundView0 = (CardView) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) objects[1];
        this.mboundView1.setTag(null);
        // Field names and array slots differ here: mboundView10 is slot 19, mboundView11 is slot
        // 20 and mboundView13 is slot 22.
        this.mboundView10 = (Group) objects[19];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Group) objects[20];
        this.mboundView11.setTag(null);
        this.mboundView13 = (Group) objects[22];
        this.mboundView13.setTag(null);
        this.addressText.setTag(null);
        this.phoneText.setTag(null);
        this.ratingText.setTag(null);
        this.refillCountText.setTag(null);
        this.expiryText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // The callbacks must exist before the first binding pass, because that pass attaches them
        // under bit 0x8.
        this.mCallback7 = new ClickCallback(this, 7);
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback4 = new ClickCallback(this, 4);
        this.mCallback3 = new ClickCallback(this, 3);
        this.mCallback5 = new ClickCallback(this, 5);
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback6 = new ClickCallback(this, 6);
        // Sets only the full-rebind bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                MedicationListActionListener medicationListActionListener = this.clickHandler;
                MedicationCardDetail medicationCardDetailObj = this.itemState;
                boolean listenerNotNull = medicationListActionListener != null;
                boolean itemStateNotNull = medicationCardDetailObj != null;
                if (listenerNotNull) {
                    if (itemStateNotNull) {
                        // Nothing happens unless both the listener and the item state are set.
                        medicationListActionListener.onPrescriptionCardClicked(medicationCardDetailObj.getPrescriptionDetails(), false);
                    }
                }
                break;
            }
            case 2: {
                MedicationListActionListener medicationListActionListener = this.clickHandler;
                MedicationCardDetail medicationCardDetailObj = this.itemState;
                boolean listenerNotNull = medicationListActionListener != null;
                boolean itemStateNotNull = medicationCardDetailObj != null;
                if (listenerNotNull) {
                    if (itemStateNotNull) {
                        medicationListActionListener.onPrescriptionCardClicked(medicationCardDetailObj.getPrescriptionDetails(), false);
                    }
                }
                break;
            }
            case 3: {
                MedicationListActionListener medicationListActionListener = this.clickHandler;
                boolean listenerNotNull = medicationListActionListener != null;
                if (listenerNotNull) {
                    // Needs no item state, so it fires whenever a listener is set.
                    medicationListActionListener.onHowCopayCalculatedLinkClick();
                }
                break;
            }
            case 4: {
                MedicationListActionListener medicationListActionListener = this.clickHandler;
                MedicationCardDetail medicationCardDetailObj = this.itemState;
                boolean listenerNotNull = medicationListActionListener != null;
                boolean itemStateNotNull = medicationCardDetailObj != null;
                if (listenerNotNull) {
                    if (itemStateNotNull) {
                        // Passes the tracking link taken from the current item state.
                        medicationListActionListener.onTrackingLinkClick(medicationCardDetailObj.getOrderTrackingLink());
                    }
                }
                break;
            }
            case 5: {
                MedicationListActionListener medicationListActionListener = this.clickHandler;
                MedicationCardDetail medicationCardDetailObj = this.itemState;
                boolean listenerNotNull = medicationListActionListener != null;
                boolean itemStateNotNull = medicationCardDetailObj != null;
                if (listenerNotNull) {
                    if (itemStateNotNull) {
                        medicationListActionListener.onEditOfDaysSupplyLinkAction(medicationCardDetailObj.getPrescriptionDetails());
                    }
                }
                break;
            }
            case 6: {
                MedicationListActionListener medicationListActionListener = this.clickHandler;
                MedicationCardDetail medicationCardDetailObj = this.itemState;
                boolean listenerNotNull = medicationListActionListener != null;
                if (listenerNotNull) {
                    // Unlike the neighbouring cases, forwards the item state without checking it,
                    // so a null item state reaches the listener as null.
                    medicationListActionListener.updateShoppingCart(medicationCardDetailObj);
                }
                break;
            }
            case 7: {
                MedicationListActionListener medicationListActionListener = this.clickHandler;
                MedicationCardDetail medicationCardDetailObj = this.itemState;
                boolean listenerNotNull = medicationListActionListener != null;
                boolean itemStateNotNull = medicationCardDetailObj != null;
                if (listenerNotNull) {
                    if (itemStateNotNull) {
                        // Same call as ids 1 and 2, but with true as the second argument; this id
                        // comes from strengthText.
                        medicationListActionListener.onPrescriptionCardClicked(medicationCardDetailObj.getPrescriptionDetails(), true);
                    }
                }
                break;
            }
        }
    }

    /**
     * Only a change to the whole included binding (BR._all) sets bit 0x1 and counts as handled;
     * any other field id returns false and leaves the flags untouched.
     */
    public final boolean onChangeErrorBadge(ErrorBadgeBinding errorBadge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the same lock the setters use, so a setter
        // running during this pass sets bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each local starts at null, false or 0 and keeps that value when the item state is null.
        MedicationCardDetail medicationCardDetailObj = this.itemState;
        boolean daysOfSupplyAvailable = false;
        boolean trackingLinkVisible = false;
        String memberName = null;
        String lastRefilledOn = null;
        String newPrescriptionBadgeLabel = null;
        int defaultDrugImage = 0;
        String eligibleForAutoRefillBadge = null;
        String howCopayCalculatedLinkAda = null;
        String medicineName = null;
        boolean copayAmountVisibility = false;
        String addOrRemoveCartButtonText = null;
        boolean showMemberName = false;
        boolean newPrescriptionBadgeVisible = false;
        boolean canShowLastRefilledDate = false;
        boolean statusMessageVisible = false;
        String howCopayCalculatedLink = null;
        String autoRefillSettingsLabel = null;
        String daysOfSupplyADA = null;
        String statusMessageTitleADA = null;
        boolean presentInCart = false;
        String daysOfSupply = null;
        String copayAmountTitle = null;
        String copayAmount = null;
        boolean shouldShowDetailPageNavArrow = false;
        String refillsRemaining = null;
        boolean canShowRefillRemaining = false;
        boolean notMailable = false;
        String editDaysOfSupplyLinkText = null;
        String drugImageUrl = null;
        String detailsIconAda = null;
        boolean editDaysOfSupplyLinkVisibility = false;
        String copayAmountADA = null;
        String eligibleForAutoRefillBadgeADA = null;
        boolean showEligibleForAutoRefillLabel = false;
        String badgeTitle = null;
        String addOrRemoveCartButtonAda = null;
        String newPrescriptionBadgeADA = null;
        String autoRefillOnText = null;
        boolean refillablePrescription = false;
        int newPrescriptionTextColor = 0;
        int newPrescriptionBackgroundColor = 0;
        boolean howCopayCalculatedLinkVisible = false;
        String errorBadgeTitleADA = null;
        boolean notRefillable = false;
        boolean isAfcCostEnabled = false;
        // 0xc covers item state (0x4) and full rebind (0x8); either one forces every item-derived
        // value to be re-read. A click-listener change alone (0x2) skips this block, since clicks
        // read the listener when they fire.
        if ((dirtyFlags & 0xcL) != 0) {
            PrescriptionDetails prescriptionDetails = null;
            Boolean howCopayCalculatedLinkVisibility = null;
            int newPrescriptionTextColorRes = 0;
            int newPrescriptionBackgroundColorRes = 0;
            if (medicationCardDetailObj != null) {
                daysOfSupplyAvailable = medicationCardDetailObj.isDaysOfSupplyAvailable();
                trackingLinkVisible = medicationCardDetailObj.getTrackingLinkVisible();
                memberName = medicationCardDetailObj.getMemberName();
                lastRefilledOn = medicationCardDetailObj.getLastRefilledOn();
                newPrescriptionBadgeLabel = medicationCardDetailObj.getNewPrescriptionBadgeLabel();
                defaultDrugImage = medicationCardDetailObj.getDefaultDrugImage();
                eligibleForAutoRefillBadge = medicationCardDetailObj.getEligibleForAutoRefillBadge();
                howCopayCalculatedLinkAda = medicationCardDetailObj.getHowCopayCalculatedLinkAda();
                newPrescriptionTextColorRes = medicationCardDetailObj.getNewPrescriptionTextColor();
                medicineName = medicationCardDetailObj.getMedicineName();
                copayAmountVisibility = medicationCardDetailObj.getCopayAmountVisibility();
                addOrRemoveCartButtonText = medicationCardDetailObj.getAddOrRemoveCartButtonText();
                showMemberName = medicationCardDetailObj.isShowMemberName();
                newPrescriptionBadgeVisible = medicationCardDetailObj.isNewPrescriptionBadgeVisible();
                canShowLastRefilledDate = medicationCardDetailObj.getCanShowLastRefilledDate();
                statusMessageVisible = medicationCardDetailObj.getStatusMessageVisible();
                howCopayCalculatedLink = medicationCardDetailObj.getHowCopayCalculatedLink();
                prescriptionDetails = medicationCardDetailObj.getPrescriptionDetails();
                autoRefillSettingsLabel = medicationCardDetailObj.getAutoRefillSettingsLabel();
                daysOfSupplyADA = medicationCardDetailObj.getDaysOfSupplyADA();
                statusMessageTitleADA = medicationCardDetailObj.getStatusMessageTitleADA();
                presentInCart = medicationCardDetailObj.getPresentInCart();
                newPrescriptionBackgroundColorRes = medicationCardDetailObj.getNewPrescriptionBackgroundColor();
                daysOfSupply = medicationCardDetailObj.getDaysOfSupply();
                copayAmountTitle = medicationCardDetailObj.getCopayAmountTitle();
                copayAmount = medicationCardDetailObj.getCopayAmount();
                shouldShowDetailPageNavArrow = medicationCardDetailObj.getShouldShowDetailPageNavArrow();
                refillsRemaining = medicationCardDetailObj.getRefillsRemaining();
                canShowRefillRemaining = medicationCardDetailObj.getCanShowRefillRemaining();
                notMailable = medicationCardDetailObj.isNotMailable();
                editDaysOfSupplyLinkText = medicationCardDetailObj.getEditDaysOfSupplyLinkText();
                drugImageUrl = medicationCardDetailObj.getDrugImageUrl();
                detailsIconAda = medicationCardDetailObj.getDetailsIconAda();
                howCopayCalculatedLinkVisibility = medicationCardDetailObj.getHowCopayCalculatedLinkVisibility();
                editDaysOfSupplyLinkVisibility = medicationCardDetailObj.getEditDaysOfSupplyLinkVisibility();
                copayAmountADA = medicationCardDetailObj.getCopayAmountADA();
                eligibleForAutoRefillBadgeADA = medicationCardDetailObj.getEligibleForAutoRefillBadgeADA();
                showEligibleForAutoRefillLabel = medicationCardDetailObj.getShowEligibleForAutoRefillLabel();
                badgeTitle = medicationCardDetailObj.getBadgeTitle();
                addOrRemoveCartButtonAda = medicationCardDetailObj.getAddOrRemoveCartButtonAda();
                newPrescriptionBadgeADA = medicationCardDetailObj.getNewPrescriptionBadgeADA();
                autoRefillOnText = medicationCardDetailObj.getAutoRefillOnText();
                refillablePrescription = medicationCardDetailObj.isRefillablePrescription();
            }
            // The item state supplies colour resource ids, which are turned into colour ints here
            // through the root view's context.
            newPrescriptionTextColor = ContextCompat.getColor(getRoot().getContext(), newPrescriptionTextColorRes);
            newPrescriptionBackgroundColor = ContextCompat.getColor(getRoot().getContext(), newPrescriptionBackgroundColorRes);
            // safeUnbox turns a null Boolean into false, so the copay link stays hidden when that
            // value is unset.
            howCopayCalculatedLinkVisible = safeUnbox(howCopayCalculatedLinkVisibility);
            // The badge description is the R.string.attention text followed directly by the badge
            // title, with no separator added here.
            errorBadgeTitleADA = getRoot().getResources().getString(R.string.attention) + badgeTitle;
            notRefillable = !refillablePrescription;
            // Records the refillable branch in the local copy of the flags: 0x20 when not
            // refillable, 0x10 otherwise. Of the two, only 0x20 is read below, to decide whether
            // auto-refill enrollment is consulted.
            if ((dirtyFlags & 0xcL) != 0) {
                if (notRefillable) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // With no prescription details, the AFC cost flag counts as off.
            if (prescriptionDetails != null) {
                isAfcCostEnabled = prescriptionDetails.isAfcCostEnabled();
            } else {
                isAfcCostEnabled = false;
            }
            // Marks the AFC branch the same way: 0x80 when enabled, 0x40 otherwise.
            if ((dirtyFlags & 0xcL) != 0) {
                if (isAfcCostEnabled) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // The group on chevronIcon follows statusMessageVisible only when AFC cost is enabled. For
        // example, statusMessageVisible true with AFC off gives false.
        boolean statusMessageGroupVisible = ((dirtyFlags & 0xcL) != 0 && isAfcCostEnabled) ? statusMessageVisible : false;
        // Example: refillablePrescription false makes notRefillable true and sets 0x20, so the
        // value comes from isAutoRefillEnrolled(). refillablePrescription true sets 0x10 instead,
        // and the value ends up false.
        boolean autoRefillGroupVisible = ((dirtyFlags & 0x20L) != 0 && medicationCardDetailObj != null) ? medicationCardDetailObj.isAutoRefillEnrolled() : false;
        // Forces the auto-refill group off whenever item data was not re-read in this pass or the
        // prescription is refillable, so the value from the line above only counts for a
        // not-refillable item.
        if ((dirtyFlags & 0xcL) == 0 || !notRefillable) {
            autoRefillGroupVisible = false;
        }
        // Click listeners and the accessibility header flag do not depend on either variable, so
        // they are set only on a full rebind, which the constructor's invalidateAll requests.
        if ((dirtyFlags & 0x8L) != 0) {
            this.reorderButton.setOnClickListener(this.mCallback6);
            this.strengthText.setOnClickListener(this.mCallback7);
            ViewBindingsKt.enableAccessibilityHeader(this.statusLabel, true);
            this.dueDateText.setOnClickListener(this.mCallback5);
            this.moreOptionsButton.setOnClickListener(this.mCallback2);
            this.priceText.setOnClickListener(this.mCallback3);
            this.mboundView0.setOnClickListener(this.mCallback1);
            this.expiryText.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Field names do not match what each view shows here; the bound values do. For
            // example, reorderButton carries the cart button text and selected state, and
            // statusIcon gets the drug image.
            this.reorderButton.setSelected(presentInCart);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.reorderButton, addOrRemoveCartButtonAda);
            PharmacyBindingAdapters.textOrContentUnavailable(this.reorderButton, addOrRemoveCartButtonText);
            PharmacyBindingAdapters.autoPhoneLink(this.medicationNameText, autoRefillOnText, false, null);
            PharmacyBindingAdapters.textOrContentUnavailable(this.strengthText, autoRefillSettingsLabel);
            ViewBindingsKt.setVisibleOrGone(this.cardLayout, copayAmountVisibility);
            PharmacyBindingAdapters.textOrContentUnavailable(this.quantityText, daysOfSupply);
            ViewBindingsKt.setVisibleOrGone(this.quantityText, daysOfSupplyAvailable);
            // Passes the drug image URL, a corner size read from R.dimen.s_surrounding_spacing and
            // the default drug image resource to the shared adapter.
            PharmacyBindingAdapters.loadImageWithRoundedCornersOrDefault(this.statusIcon, drugImageUrl, this.statusIcon.getResources().getDimension(R.dimen.s_surrounding_spacing), defaultDrugImage);
            TextViewBindingAdapter.setText(this.statusLabel, medicineName);
            PharmacyBindingAdapters.textOrContentUnavailable(this.dueDateText, editDaysOfSupplyLinkText);
            ViewBindingsKt.setVisibleOrGone(this.dueDateText, editDaysOfSupplyLinkVisibility);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.refillDateText, eligibleForAutoRefillBadgeADA);
            PharmacyBindingAdapters.textOrContentUnavailable(this.refillDateText, eligibleForAutoRefillBadge);
            ViewBindingsKt.setVisibleOrGone(this.refillDateText, showEligibleForAutoRefillLabel);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.moreOptionsButton, detailsIconAda);
            ViewBindingsKt.setVisibleOrGone(this.moreOptionsButton, shouldShowDetailPageNavArrow);
            TextViewBindingAdapter.setText(this.priceText, howCopayCalculatedLink);
            ViewBindingsKt.setVisibleOrGone(this.priceText, howCopayCalculatedLinkVisible);
            ViewBindingsKt.setVisibleOrGone(this.chevronIcon, statusMessageGroupVisible);
            TextViewBindingAdapter.setText(this.pharmacyText, copayAmount);
            TextViewBindingAdapter.setText(this.copayText, copayAmountTitle);
            PharmacyBindingAdapters.textOrContentUnavailable(this.deliveryText, lastRefilledOn);
            ViewBindingsKt.setVisibleOrGone(this.deliveryText, canShowLastRefilledDate);
            // The error badge takes its values through its own setters; its views update when its
            // bindings run at the end of this pass.
            this.errorBadge.setErrorBadgeTitle(badgeTitle);
            this.errorBadge.setErrorBadgeTitleADA(errorBadgeTitleADA);
            this.errorBadge.setIsErrorBadgeVisible(notMailable);
            // The groups from slots 19 and 22 sit on opposite sides of refillablePrescription, so
            // on a refillable item the auto-refill group is always hidden.
            ViewBindingsKt.setVisibleOrGone(this.mboundView10, refillablePrescription);
            ViewBindingsKt.setVisibleOrGone(this.mboundView11, showMemberName);
            ViewBindingsKt.setVisibleOrGone(this.mboundView13, autoRefillGroupVisible);
            TextViewBindingAdapter.setText(this.addressText, memberName);
            this.phoneText.setTextColor(newPrescriptionTextColor);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.phoneText, newPrescriptionBadgeADA);
            PharmacyBindingAdapters.textOrContentUnavailable(this.phoneText, newPrescriptionBadgeLabel);
            ViewBindingsKt.setVisibleOrGone(this.phoneText, newPrescriptionBadgeVisible);
            // Two visibility calls act on ratingText: first through the refills text, then
            // canShowRefillRemaining is applied after it.
            ViewBindingsKt.setVisibleWithTextOrGone(this.ratingText, refillsRemaining);
            ViewBindingsKt.setVisibleOrGone(this.ratingText, canShowRefillRemaining);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.refillCountText, statusMessageTitleADA);
            ViewBindingsKt.setVisibleOrGone(this.refillCountText, statusMessageVisible);
            ViewBindingsKt.setVisibleOrGone(this.expiryText, trackingLinkVisible);
            if (getBuildSdkInt() >= 4) {
                this.cardLayout.setContentDescription(copayAmountADA);
                this.quantityText.setContentDescription(daysOfSupplyADA);
                this.priceText.setContentDescription(howCopayCalculatedLinkAda);
            }
            // setBackgroundTintList needs API level 21, so the badge tint is applied only from
            // that level up.
            if (getBuildSdkInt() >= 21) {
                this.phoneText.setBackgroundTintList(Converters.convertColorToColorStateList(newPrescriptionBackgroundColor));
            }
        }
        // Runs the error badge's pending bindings on every pass, whatever bits were set, so the
        // setter calls above reach its views now.
        ViewDataBinding.executeBindingsOn(this.errorBadge);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.errorBadge.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        this.errorBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorBadge((ErrorBadgeBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable MedicationListActionListener clickListener) {
        this.clickHandler = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setItemState(@Nullable MedicationCardDetail itemState) {
        this.itemState = itemState;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((MedicationListActionListener) variable);
        } else if (BR.itemState != variableId) {
            variableSet = false;
        } else {
            setItemState((MedicationCardDetail) variable);
        }
        return variableSet;
    }
}
