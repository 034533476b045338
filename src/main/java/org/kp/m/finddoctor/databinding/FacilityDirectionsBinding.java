/*
 * Binds a MyHospitalAddressItemState to a facility address row and sends taps on line1Text and the
 * PDF button to ProviderDetailViewModel. Each setter stores its variable, sets a bit in dirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the instance
 * lock, pushes item-state values into the views, and attaches the two click listeners only on a
 * full invalidation. Both listeners are ViewClickListener instances that call back into
 * _internalCallbackOnClick with id 1 or 2. That method reads the item state and view model at tap
 * time, not at bind time.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.MyHospitalAddressItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

@SuppressWarnings("unchecked")
public class FacilityDirectionsBinding extends DoctorMyHospitalAddressBinding implements ViewClickListener.ViewClickHandler {

    /**
     * Both stay null, so mapBindings is given no included layouts and no id-to-index map.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseIntArray;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bound view at index 6, held by this class instead of the base class.
     */
    @NonNull
    public final View pdfButton;
    @NonNull
    public final View.OnClickListener directionsClickListener;
    @NonNull
    public final View.OnClickListener pdfClickListener;
    /**
     * Bit 1 means itemState changed, bit 2 means viewModel changed, and bit 4 means a full rebind.
     * It starts at -1, with all bits set, until the constructor's invalidateAll replaces it with
     * 4.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        sparseIntArray = null;
    }

    public FacilityDirectionsBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the view tree into an array of 8 entries, indices 0 to 7, which the
        // next constructor casts by position.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includedLayouts, sparseIntArray));
    }

    public FacilityDirectionsBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2],
                (View) bindings[7],
                (AppCompatTextView) bindings[5]);

        this.dayLabel.setTag(null);
        this.line1Text.setTag(null);
        this.line2Text.setTag(null);
        this.line3Text.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.pdfButton = (View) bindings[6];
        this.pdfButton.setTag(null);

        this.line4Text.setTag(null);

        // setRootTag links the root view to this binding so the binding can be looked up from the
        // view.
        setRootTag(view);

        // Id 1 selects the directions case in _internalCallbackOnClick and id 2 selects the PDF
        // case.
        this.directionsClickListener = new ViewClickListener(this, 1);

        this.pdfClickListener = new ViewClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending 1 or 2 bits, but nothing is lost: 4 & 5 = 4, so
            // the item-state views rebind too.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller this binding does not hold the given variable id.
        if (BR.itemState == variableId) {
            setItemState((MyHospitalAddressItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ProviderDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Setting twice before a rebind just ORs bit 1 again, so a single executeBindings pass applies
     * the latest value.
     */
    public void setItemState(@Nullable MyHospitalAddressItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    /**
     * Bit 2 is outside the mask 5 used below, so dirtyFlags 2 gives 2 & 5 = 0 and no view changes;
     * the view model is only read when a tap arrives.
     */
    public void setViewModel(@Nullable ProviderDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean isDividerVisible = false;
        String phoneADALabel = null;
        String contactNumber = null;
        String showDiscOfCare = null;
        String address = null;
        String directionsADALabel = null;
        boolean itemStateIsNull = false;
        String domain = null;
        String isQualityActionTxtVisible = null;
        String businessAddress = null;
        MyHospitalAddressItemState itemStateValue = null;

        // Reading and clearing together under the lock means a setter running during binding
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        itemStateValue = this.itemState;

        // Mask 5 covers bit 1 (itemState) and bit 4 (full rebind).
        long valuesDirtyFlags = dirtyFlags & 5;
        if (valuesDirtyFlags != 0) {
            // A null itemState leaves every local at null or false, and those values are still
            // pushed to the views below.
            if (itemStateValue != null) {
                isDividerVisible = itemStateValue.getShowDivider();
                contactNumber = itemStateValue.getFacilityName();
                showDiscOfCare = itemStateValue.getDirectionsADALabel();
                phoneADALabel = itemStateValue.getDistanceADA();
                address = itemStateValue.getDirectionLabel();
                directionsADALabel = itemStateValue.getAddress();
                domain = itemStateValue.getQualityUrl();
                isQualityActionTxtVisible = itemStateValue.getSettingStandardText();
                businessAddress = itemStateValue.getDistance();
            }
        }

        if (valuesDirtyFlags != 0) {
            // Go by the getters, not the local names: dayLabel gets getAddress, line1Text gets
            // getDirectionLabel, line2Text gets getDistance, line3Text gets getFacilityName, and
            // line4Text's visibility and click text come from getQualityUrl and
            // getSettingStandardText.
            ViewBindingsKt.setVisibleWithTextOrGone(this.dayLabel, directionsADALabel);
            TextViewBindingAdapter.setText(this.line1Text, address);
            ViewBindingsKt.setVisibleWithTextOrGone(this.line2Text, businessAddress);
            ViewBindingsKt.setVisibleWithTextOrGone(this.line3Text, contactNumber);
            ViewBindingsKt.setVisibleOrGone(this.divider, isDividerVisible);
            ViewBindingsKt.setVisibleOrGone(this.line4Text, domain);
            ViewBindingsKt.setClickEventOnText(this.line4Text, isQualityActionTxtVisible, null, itemStateIsNull, false, true);

            // Content descriptions come from getDirectionsADALabel for line1Text and
            // getDistanceADA for line2Text.
            if (getBuildSdkInt() >= 4) {
                this.line1Text.setContentDescription(showDiscOfCare);
                this.line2Text.setContentDescription(phoneADALabel);
            }
        }

        // The listener objects never change, so they are attached only on a full rebind, not on
        // each item-state update.
        if ((dirtyFlags & 4) != 0) {
            this.line1Text.setOnClickListener(this.directionsClickListener);
            this.pdfButton.setOnClickListener(this.pdfClickListener);
        }
    }

    /**
     * Both cases do nothing unless the view model and the item state are both non-null at the
     * moment of the tap.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // itemState
        MyHospitalAddressItemState itemState = this.itemState;

        // viewModel
        ProviderDetailViewModel viewModel = this.viewModel;

        // itemState.getQualityUrl()
        String itemStateQualityUrl = null;
        // itemState.getAddress()
        String itemStateAddress = null;

        boolean javaLangObjectNull = false;

        switch (sourceId) {
            case 1: //Directions
                javaLangObjectNull = (viewModel) != (null);
                if (javaLangObjectNull) {
                    javaLangObjectNull = (itemState) != (null);
                    if (javaLangObjectNull) {
                        itemStateAddress = itemState.getAddress();
                        viewModel.onDirectionClick(itemStateAddress);
                    }
                }
                break;
            case 2: //PDF url
                javaLangObjectNull = (viewModel) != (null);
                if (javaLangObjectNull) {
                    javaLangObjectNull = (itemState) != (null);
                    if (javaLangObjectNull) {
                        itemStateQualityUrl = itemState.getQualityUrl();
                        viewModel.onPdfUrlClick(itemStateQualityUrl);
                    }
                }
                break;
        }
    }
}
