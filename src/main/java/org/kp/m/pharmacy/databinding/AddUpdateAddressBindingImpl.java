/*
 * Binds an address-entry form's views to a DeliveryAddressViewState and routes the form's user
 * events to an AddUpdateAddressViewModel. Values flow in one direction through executeBindings,
 * which copies viewState fields, counters, labels and validation messages into the views. User
 * input flows back two ways: inverse text listeners write edited text into the view state's
 * objects, and numbered callback objects forward clicks, text changes, the checkbox and spinner
 * selection to the view model. A long of dirty bits, guarded by the object's monitor, records
 * which inputs changed and so which parts of executeBindings must run. Listeners are attached only
 * on a full invalidation, which the constructor triggers, so the first executeBindings pass wires
 * every event.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.addupdateaddress.repository.remote.responsemodel.AddUpdateAddressScreenAemContent;
import org.kp.m.pharmacy.addupdateaddress.viewmodel.DeliveryAddressViewState;
import org.kp.m.pharmacy.addupdateaddress.viewmodel.itemstate.AddressCounter;
import org.kp.m.pharmacy.addupdateaddress.viewmodel.itemstate.AddressValidationErrorMessage;
import org.kp.m.pharmacy.generated.callback.AfterTextChangedCallback;
import org.kp.m.pharmacy.generated.callback.CheckedChangeCallback;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.generated.callback.ItemSelectedCallback;
import org.kp.m.pharmacy.generated.callback.TextChangedCallback;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.data.model.UserAddressItem;

/**
 * Implements five generated handler interfaces so that every ClickCallback, TextChangedCallback,
 * CheckedChangeCallback, AfterTextChangedCallback and ItemSelectedCallback built in the
 * constructor calls back into this object with its own integer id, and the matching
 * _internalCallback method switches on that id.
 */
public class AddUpdateAddressBindingImpl extends AddressFormBinding implements ClickCallback.ClickHandler, TextChangedCallback.TextChangedHandler, CheckedChangeCallback.CheckedChangeHandler, AfterTextChangedCallback.AfterTextChangedHandler, ItemSelectedCallback.ItemSelectedHandler {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to inflate or bind for this
     * layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag; slots 23 to 32 are filled this way, and the constructor casts each slot to its widget
     * type, so an index here must stay in step with the cast there.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_toolbar, 23);
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.street_text_input_layout, 25);
        sViewsWithIds.put(R.id.city_text_input_layout, 26);
        sViewsWithIds.put(R.id.zipcode_text_input_layout, 27);
        sViewsWithIds.put(R.id.view, 28);
        sViewsWithIds.put(R.id.barrier, 29);
        sViewsWithIds.put(R.id.error_toast, 30);
        sViewsWithIds.put(R.id.warning_imageView, 31);
        sViewsWithIds.put(R.id.invalidTextView, 32);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    public InverseBindingListener removeAddressTitleChangedListener = new InverseBindingListener() {
        // Runs when titleText's text changes and copies that text back into
        // viewState.deliveryAddressScreenResponse.removeAddressTitle, so the model holds what the
        // view shows.
        @Override
        public void onChange() {
            // Inverse of viewState.deliveryAddressScreenResponse.removeAddressTitle
            //         is viewState.deliveryAddressScreenResponse.setRemoveAddressTitle(((java.lang.String) callbackArg_0))
            String callbackArg0 = TextViewBindingAdapter.getTextString(titleText);
            // localize variables for thread safety
            // viewState != null
            boolean viewStateJavaLangObjectNull = false;
            // viewState
            DeliveryAddressViewState viewState = AddUpdateAddressBindingImpl.this.viewState;
            // viewState.deliveryAddressScreenResponse != null
            boolean viewStateDeliveryAddressScreenResponseJavaLangObjectNull = false;
            // viewState.deliveryAddressScreenResponse
            AddUpdateAddressScreenAemContent viewStateDeliveryAddressScreenResponse = null;

            // Reads the field once into a local so that a concurrent setViewState cannot swap it
            // to null between the check and the use.
            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {


                // If either viewState or its screen response is null, the edited text is dropped
                // and nothing is written back.
                viewStateDeliveryAddressScreenResponse = viewState.getDeliveryAddressScreenResponse();

                viewStateDeliveryAddressScreenResponseJavaLangObjectNull = (viewStateDeliveryAddressScreenResponse) != (null);
                if (viewStateDeliveryAddressScreenResponseJavaLangObjectNull) {




                    // Writes the view's text into the screen response object; nothing here marks
                    // the binding dirty, so the write does not by itself cause a rebind.
                    viewStateDeliveryAddressScreenResponse.setRemoveAddressTitle(((String) (callbackArg0)));
                }
            }
        }
    };
    public InverseBindingListener checkboxDefaultAddressTitleChangedListener = new InverseBindingListener() {
        // Same write-back pattern as above, but takes checkBox's label text and stores it as the
        // screen response's checkboxDefaultAddressTitle.
        @Override
        public void onChange() {
            // Inverse of viewState.deliveryAddressScreenResponse.checkboxDefaultAddressTitle
            //         is viewState.deliveryAddressScreenResponse.setCheckboxDefaultAddressTitle(((java.lang.String) callbackArg_0))
            String callbackArg0 = TextViewBindingAdapter.getTextString(checkBox);
            // localize variables for thread safety
            // viewState
            DeliveryAddressViewState viewState = AddUpdateAddressBindingImpl.this.viewState;
            // viewState != null
            boolean viewStateJavaLangObjectNull = false;
            // viewState.deliveryAddressScreenResponse != null
            boolean viewStateDeliveryAddressScreenResponseJavaLangObjectNull = false;
            // viewState.deliveryAddressScreenResponse
            AddUpdateAddressScreenAemContent viewStateDeliveryAddressScreenResponse = null;

            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {


                viewStateDeliveryAddressScreenResponse = viewState.getDeliveryAddressScreenResponse();

                viewStateDeliveryAddressScreenResponseJavaLangObjectNull = (viewStateDeliveryAddressScreenResponse) != (null);
                if (viewStateDeliveryAddressScreenResponseJavaLangObjectNull) {




                    // Skipped silently when viewState or its screen response is null.
                    viewStateDeliveryAddressScreenResponse.setCheckboxDefaultAddressTitle(((String) (callbackArg0)));
                }
            }
        }
    };
    public InverseBindingListener cityChangedListener = new InverseBindingListener() {
        // Reads the text of nameInput and stores it as viewState.currentAddress.city;
        // executeBindings fills nameInput from that same city field, so the two stay paired.
        @Override
        public void onChange() {
            // Inverse of viewState.currentAddress.city
            //         is viewState.currentAddress.setCity(((java.lang.String) callbackArg_0))
            String callbackArg0 = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewState
            DeliveryAddressViewState viewState = AddUpdateAddressBindingImpl.this.viewState;
            // viewState != null
            boolean viewStateJavaLangObjectNull = false;
            // viewState.currentAddress != null
            boolean viewStateCurrentAddressJavaLangObjectNull = false;
            // viewState.currentAddress
            UserAddressItem viewStateCurrentAddress = null;

            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {


                // A null viewState or a null current address makes this a no-op, so typed text is
                // then kept only in the view.
                viewStateCurrentAddress = viewState.getCurrentAddress();

                viewStateCurrentAddressJavaLangObjectNull = (viewStateCurrentAddress) != (null);
                if (viewStateCurrentAddressJavaLangObjectNull) {




                    // The setter receives the exact string the view holds, including an empty
                    // string when the field is cleared.
                    viewStateCurrentAddress.setCity(((String) (callbackArg0)));
                }
            }
        }
    };
    public InverseBindingListener streetAddressChangedListener = new InverseBindingListener() {
        // Reads streetInput's text and stores it as viewState.currentAddress.streetAddress, the
        // same field executeBindings writes into streetInput.
        @Override
        public void onChange() {
            // Inverse of viewState.currentAddress.streetAddress
            //         is viewState.currentAddress.setStreetAddress(((java.lang.String) callbackArg_0))
            String callbackArg0 = TextViewBindingAdapter.getTextString(streetInput);
            // localize variables for thread safety
            // viewState
            DeliveryAddressViewState viewState = AddUpdateAddressBindingImpl.this.viewState;
            // viewState != null
            boolean viewStateJavaLangObjectNull = false;
            // viewState.currentAddress != null
            boolean viewStateCurrentAddressJavaLangObjectNull = false;
            // viewState.currentAddress
            UserAddressItem viewStateCurrentAddress = null;

            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {


                viewStateCurrentAddress = viewState.getCurrentAddress();

                viewStateCurrentAddressJavaLangObjectNull = (viewStateCurrentAddress) != (null);
                if (viewStateCurrentAddressJavaLangObjectNull) {




                    // Skipped when viewState or currentAddress is null.
                    viewStateCurrentAddress.setStreetAddress(((String) (callbackArg0)));
                }
            }
        }
    };
    public InverseBindingListener zipCodeChangedListener = new InverseBindingListener() {
        // Reads phoneInput's text and stores it as viewState.currentAddress.zipCode;
        // executeBindings fills phoneInput from the zip code, and phoneInput is set to numeric
        // input on the full-invalidate pass.
        @Override
        public void onChange() {
            // Inverse of viewState.currentAddress.zipCode
            //         is viewState.currentAddress.setZipCode(((java.lang.String) callbackArg_0))
            String callbackArg0 = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewState
            DeliveryAddressViewState viewState = AddUpdateAddressBindingImpl.this.viewState;
            // viewState != null
            boolean viewStateJavaLangObjectNull = false;
            // viewState.currentAddress != null
            boolean viewStateCurrentAddressJavaLangObjectNull = false;
            // viewState.currentAddress
            UserAddressItem viewStateCurrentAddress = null;

            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {


                viewStateCurrentAddress = viewState.getCurrentAddress();

                viewStateCurrentAddressJavaLangObjectNull = (viewStateCurrentAddress) != (null);
                if (viewStateCurrentAddressJavaLangObjectNull) {




                    // Skipped when viewState or currentAddress is null.
                    viewStateCurrentAddress.setZipCode(((String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Event listeners built once in the constructor, each a callback wrapping this object with a
     * fixed id: 1 and 2 street, 3 and 4 city, 5 state spinner, 6 and 7 zip, 8 checkbox, 9 remove,
     * 10 save. They are final and attached to views only on the full-invalidate pass.
     */
    public final View.OnClickListener saveAddressClickListener;
    public final TextViewBindingAdapter.OnTextChanged cityTextChangedListener;
    public final TextViewBindingAdapter.AfterTextChanged cityAfterTextChangedListener;
    public final CompoundButton.OnCheckedChangeListener defaultAddressCheckedListener;
    public final View.OnClickListener removeAddressClickListener;
    public final TextViewBindingAdapter.OnTextChanged streetTextChangedListener;
    public final TextViewBindingAdapter.AfterTextChanged streetAfterTextChangedListener;
    public final AdapterViewBindingAdapter.OnItemSelected stateSelectedListener;
    public final TextViewBindingAdapter.OnTextChanged zipTextChangedListener;
    public final TextViewBindingAdapter.AfterTextChanged zipAfterTextChangedListener;
    // dirty flags: 0x2L viewState, 0x4L viewModel, 0x8L invalidate all
    public long mDirtyFlags = -1;

    /**
     * Lets mapBindings walk the inflated tree and collect 33 views, slots 0 to 32, into an array;
     * slots 0 to 22 come from binding tags and 23 to 32 from sViewsWithIds.
     */
    public AddUpdateAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 0 as the count of observable local fields, which is why onFieldChange never has
     * anything to handle; each array slot is cast to the widget type the base binding expects.
     */
    public AddUpdateAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[23]
                , (androidx.constraintlayout.widget.Barrier) bindings[29]
                , (androidx.appcompat.widget.AppCompatButton) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (android.widget.CheckBox) bindings[20]
                , (android.widget.TextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (android.widget.TextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (android.widget.TextView) bindings[32]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[24]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.view.View) bindings[28]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.TextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (com.google.android.material.textfield.TextInputEditText) bindings[17]
                , (com.google.android.material.textfield.TextInputLayout) bindings[27]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so the views' tags are free for other use afterwards.
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        this.checkBox.setTag(null);
        this.nameText.setTag(null);
        this.streetText.setTag(null);
        this.zipText.setTag(null);
        this.nameInput.setTag(null);
        this.stateText.setTag(null);
        this.phoneText.setTag(null);
        this.countryText.setTag(null);
        // Slot 0 is the root ConstraintLayout of the layout; it is kept here rather than in the
        // base binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stateSpinner.setTag(null);
        this.zipCodeText.setTag(null);
        this.countyText.setTag(null);
        this.cityLabel.setTag(null);
        this.streetInput.setTag(null);
        this.doneButton.setTag(null);
        this.titleLabel.setTag(null);
        this.helperText.setTag(null);
        this.errorText.setTag(null);
        this.cancelText.setTag(null);
        this.saveText.setTag(null);
        this.phoneInput.setTag(null);
        // Marks the root view as belonging to this binding so the binding can later be looked up
        // from the view.
        setRootTag(root);
        // listeners
        saveAddressClickListener = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 10);
        cityTextChangedListener = new org.kp.m.pharmacy.generated.callback.TextChangedCallback(this, 4);
        defaultAddressCheckedListener = new org.kp.m.pharmacy.generated.callback.CheckedChangeCallback(this, 8);
        cityAfterTextChangedListener = new org.kp.m.pharmacy.generated.callback.AfterTextChangedCallback(this, 3);
        removeAddressClickListener = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 9);
        streetTextChangedListener = new org.kp.m.pharmacy.generated.callback.TextChangedCallback(this, 2);
        zipAfterTextChangedListener = new org.kp.m.pharmacy.generated.callback.AfterTextChangedCallback(this, 6);
        streetAfterTextChangedListener = new org.kp.m.pharmacy.generated.callback.AfterTextChangedCallback(this, 1);
        zipTextChangedListener = new org.kp.m.pharmacy.generated.callback.TextChangedCallback(this, 7);
        stateSelectedListener = new org.kp.m.pharmacy.generated.callback.ItemSelectedCallback(this, 5);
        // Sets the full-invalidate bit and requests a rebind, so the first executeBindings
        // attaches all listeners and fills every view even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flag, replacing the initial -1; 0x8 alone is enough
            // because both value blocks in executeBindings test a mask that includes it.
            mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next frame are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has work left; after the constructor this stays
            // true until the first pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches a generic variable by its generated BR id to the typed setter; the cast
        // throws ClassCastException if the object has the wrong type.
        boolean variableSet = true;
        if (BR.addressItem == variableId) {
            setAddressItem((org.kp.m.pharmacy.data.model.UserAddressItem) variable);
        } else if (BR.viewState == variableId) {
            setViewState((org.kp.m.pharmacy.addupdateaddress.viewmodel.DeliveryAddressViewState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.addupdateaddress.viewmodel.AddUpdateAddressViewModel) variable);
        } else {
            // An unknown id returns false so the caller can tell the variable was not consumed by
            // this binding.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered in the constructor, there is never a field change
        // to react to, so this always reports that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter that runs while this method
        // executes sets fresh bits and schedules another pass instead of having its change lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        DeliveryAddressViewState viewState = this.viewState;
        // variable getters and boxing
        boolean viewStateCurrentAddressPreferredIn = false;
        // Defaults used when viewState or any nested object is null: strings stay null, the index
        // stays 0 and the checkbox state stays false, so the views are blanked or reset rather
        // than left holding stale values.
        boolean viewStateCurrentAddressLabelJavaLangObjectNull = false;
        int viewStateSelectedStateIndex = 0;
        String viewStateToolbarTitle = null;
        List<String> viewStateStateList = null;
        String viewStateCurrentAddressZipCode = null;
        String viewStateCurrentAddressCity = null;
        String viewStateCurrentAddressStreetAddress = null;
        String viewStateCounterZipAddressCounter = null;
        String viewStateCounterCityAddressCounter = null;
        String viewStateCounterStreetAddressCounter = null;
        String viewStateDeliveryAddressScreenResponseZipCodeLabel = null;
        String viewStateDeliveryAddressScreenResponseCityAddressLabel = null;
        String viewStateDeliveryAddressScreenResponseAddButtonTitle = null;
        String viewStateDeliveryAddressScreenResponseCheckboxDefaultAddressTitle = null;
        String viewStateDeliveryAddressScreenResponseRemoveAddressTitle = null;
        String viewStateDeliveryAddressScreenResponseStreetAddressLabel = null;
        String viewStateDeliveryAddressScreenResponseStateAddressLabel = null;
        String viewStateDeliveryAddressScreenResponseAllFieldsRequired = null;
        String viewStateAddressValidationErrorMessageErrorMessageCity = null;
        String viewStateAddressValidationErrorMessageErrorMessageStreet = null;
        String viewStateAddressValidationErrorMessageErrorMessageZipCode = null;
        String cityAdaString = null;
        String streetAdaString = null;

        // 0xa is 0x2 (viewState changed) combined with 0x8 (invalidate all), so values are
        // recomputed after setViewState or a full invalidation; a viewModel change alone, bit 0x4,
        // skips this block.
        if ((dirtyFlags & 0xaL) != 0) {
            UserAddressItem viewStateCurrentAddress = null;
            AddressCounter viewStateCounter = null;
            AddUpdateAddressScreenAemContent viewStateDeliveryAddressScreenResponse = null;
            AddressValidationErrorMessage viewStateAddressValidationErrorMessage = null;
            String viewStateCurrentAddressLabel = null;

            // Every nested read is behind a null check, so a null viewState leaves each local at
            // its default and the views receive nulls, an unchecked box and spinner position 0.
            if (viewState != null) {
                // read viewState.currentAddress
                viewStateCurrentAddress = viewState.getCurrentAddress();
                // read viewState.selectedStateIndex
                viewStateSelectedStateIndex = viewState.getSelectedStateIndex();
                // read viewState.toolbarTitle
                viewStateToolbarTitle = viewState.getToolbarTitle();
                // read viewState.stateList
                viewStateStateList = viewState.getStateList();
                // read viewState.counter
                viewStateCounter = viewState.getCounter();
                // read viewState.deliveryAddressScreenResponse
                viewStateDeliveryAddressScreenResponse = viewState.getDeliveryAddressScreenResponse();
                // read viewState.addressValidationErrorMessage
                viewStateAddressValidationErrorMessage = viewState.getAddressValidationErrorMessage();
            }


            // The label is read only to test for null; it decides titleText's visibility further
            // down and is never shown as text.
            if (viewStateCurrentAddress != null) {
                // read viewState.currentAddress.preferredIn
                viewStateCurrentAddressPreferredIn = viewStateCurrentAddress.isPreferredIn();
                // read viewState.currentAddress.label
                viewStateCurrentAddressLabel = viewStateCurrentAddress.getLabel();
                // read viewState.currentAddress.zipCode
                viewStateCurrentAddressZipCode = viewStateCurrentAddress.getZipCode();
                // read viewState.currentAddress.city
                viewStateCurrentAddressCity = viewStateCurrentAddress.getCity();
                // read viewState.currentAddress.streetAddress
                viewStateCurrentAddressStreetAddress = viewStateCurrentAddress.getStreetAddress();
            }
            // Counter strings are displayed as provided; nothing in this binding derives them from
            // text lengths.
            if (viewStateCounter != null) {
                // read viewState.counter.zipAddressCounter
                viewStateCounterZipAddressCounter = viewStateCounter.getZipAddressCounter();
                // read viewState.counter.cityAddressCounter
                viewStateCounterCityAddressCounter = viewStateCounter.getCityAddressCounter();
                // read viewState.counter.streetAddressCounter
                viewStateCounterStreetAddressCounter = viewStateCounter.getStreetAddressCounter();
            }
            // The screen response supplies the labels, button titles, checkbox title and the
            // all-fields-required text used in the view-update block.
            if (viewStateDeliveryAddressScreenResponse != null) {
                // read viewState.deliveryAddressScreenResponse.zipCodeLabel
                viewStateDeliveryAddressScreenResponseZipCodeLabel = viewStateDeliveryAddressScreenResponse.getZipCodeLabel();
                // read viewState.deliveryAddressScreenResponse.cityAddressLabel
                viewStateDeliveryAddressScreenResponseCityAddressLabel = viewStateDeliveryAddressScreenResponse.getCityAddressLabel();
                // read viewState.deliveryAddressScreenResponse.addButtonTitle
                viewStateDeliveryAddressScreenResponseAddButtonTitle = viewStateDeliveryAddressScreenResponse.getAddButtonTitle();
                // read viewState.deliveryAddressScreenResponse.checkboxDefaultAddressTitle
                viewStateDeliveryAddressScreenResponseCheckboxDefaultAddressTitle = viewStateDeliveryAddressScreenResponse.getCheckboxDefaultAddressTitle();
                // read viewState.deliveryAddressScreenResponse.removeAddressTitle
                viewStateDeliveryAddressScreenResponseRemoveAddressTitle = viewStateDeliveryAddressScreenResponse.getRemoveAddressTitle();
                // read viewState.deliveryAddressScreenResponse.streetAddressLabel
                viewStateDeliveryAddressScreenResponseStreetAddressLabel = viewStateDeliveryAddressScreenResponse.getStreetAddressLabel();
                // read viewState.deliveryAddressScreenResponse.stateAddressLabel
                viewStateDeliveryAddressScreenResponseStateAddressLabel = viewStateDeliveryAddressScreenResponse.getStateAddressLabel();
                // read viewState.deliveryAddressScreenResponse.allFieldsRequired
                viewStateDeliveryAddressScreenResponseAllFieldsRequired = viewStateDeliveryAddressScreenResponse.getAllFieldsRequired();
            }
            // Per-field validation messages; a null message object leaves all three as null, which
            // clears their text views.
            if (viewStateAddressValidationErrorMessage != null) {
                // read viewState.addressValidationErrorMessage.errorMessageCity
                viewStateAddressValidationErrorMessageErrorMessageCity = viewStateAddressValidationErrorMessage.getErrorMessageCity();
                // read viewState.addressValidationErrorMessage.errorMessageStreet
                viewStateAddressValidationErrorMessageErrorMessageStreet = viewStateAddressValidationErrorMessage.getErrorMessageStreet();
                // read viewState.addressValidationErrorMessage.errorMessageZipCode
                viewStateAddressValidationErrorMessageErrorMessageZipCode = viewStateAddressValidationErrorMessage.getErrorMessageZipCode();
            }


            // read viewState.currentAddress.label != null
            viewStateCurrentAddressLabelJavaLangObjectNull = (viewStateCurrentAddressLabel) != (null);
            // A null city counts as length 0; for example city Oakland gives 7, formatted as the
            // string 7 into the max_length_city_label resource.
            int viewStateCurrentAddressCityLength = viewStateCurrentAddressCity != null ? viewStateCurrentAddressCity.length() : 0;
            // Same null-to-zero rule for the street, so a null street yields a label built from 0.
            int viewStateCurrentAddressStreetAddressLength = viewStateCurrentAddressStreetAddress != null ? viewStateCurrentAddressStreetAddress.length() : 0;

            // read String.format(nameText.getResources().getString(R.string.max_length_city_label), Integer.toString(viewState.currentAddress.city.length()))
            String cityMaxLengthLabel = String.format(nameText.getResources().getString(R.string.max_length_city_label), Integer.toString(viewStateCurrentAddressCityLength));
            // read String.format(zipCodeText.getResources().getString(R.string.max_length_street_label), Integer.toString(viewState.currentAddress.streetAddress.length()))
            String streetMaxLengthLabel = String.format(zipCodeText.getResources().getString(R.string.max_length_street_label), Integer.toString(viewStateCurrentAddressStreetAddressLength));
            // Builds the accessibility description from the edit_text_city_ada format plus the
            // enter-city label, city-limit text and the computed length label; it is recomputed
            // whenever viewState changes, so the announced length follows the bound value.
            cityAdaString = String.format(nameText.getResources().getString(R.string.edit_text_city_ada),
                    nameText.getResources().getString(R.string.enter_city_label),
                    nameText.getResources().getString(R.string.city_limit_text), cityMaxLengthLabel);
            // Street counterpart built through zipCodeText's resources; the result is later set as
            // zipCodeText's content description.
            streetAdaString = String.format(zipCodeText.getResources().getString(R.string.edit_text_street_ada),
                    zipCodeText.getResources().getString(R.string.enter_street_label),
                    zipCodeText.getResources().getString(R.string.street_limit_text), streetMaxLengthLabel);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // event binding
            this.saveButton.setOnClickListener(saveAddressClickListener);
            // This block runs only on a full invalidation, so listeners are attached once;
            // titleText's click goes to callback 9 and the save button to callback 10.
            this.titleText.setOnClickListener(removeAddressClickListener);
            // inverse binding
            TextViewBindingAdapter.setTextWatcher(this.titleText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, removeAddressTitleChangedListener);
            // inverse binding
            TextViewBindingAdapter.setTextWatcher(this.checkBox, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, checkboxDefaultAddressTitleChangedListener);
            // inverse binding
            CompoundButtonBindingAdapter.setListeners(this.checkBox, defaultAddressCheckedListener, (InverseBindingListener) null);
            // inverse binding
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, cityTextChangedListener, cityAfterTextChangedListener, cityChangedListener);
            // Only the item-selected listener is set; a nothing-selected event and inverse binding
            // of the selected position are not wired, so the spinner's choice reaches the view
            // model only through callback 5.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.stateSpinner, stateSelectedListener, (AdapterViewBindingAdapter.OnNothingSelected) null, (InverseBindingListener) null);
            // inverse binding
            TextViewBindingAdapter.setTextWatcher(this.streetInput, (TextViewBindingAdapter.BeforeTextChanged) null, streetTextChangedListener, streetAfterTextChangedListener, streetAddressChangedListener);
            // inverse binding
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, zipTextChangedListener, zipAfterTextChangedListener, zipCodeChangedListener);


            // Both version-gated steps run only on the full-invalidate pass, so errorText's
            // description and phoneInput's numeric input type are set once and do not follow
            // viewState changes.
            if (getBuildSdkInt() >= 4) {

                // Formats edit_text_zip_ada with the enter-zip label and zip-limit text; unlike
                // the city and street descriptions, it has no length argument.
                this.errorText.setContentDescription(String.format(errorText.getResources().getString(R.string.edit_text_zip_ada), errorText.getResources().getString(R.string.enter_zip_label), errorText.getResources().getString(R.string.zip_limit_text)));
            }
            if (getBuildSdkInt() >= 3) {

                // Restricts phoneInput to digits, which is the field the zip-code write-back
                // listener reads from.
                phoneInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
            }
        }
        // Pushes the values gathered in the first block into the views; it shares the 0xa mask
        // with that block, so the locals it reads were always computed in the same pass.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.saveButton, viewStateDeliveryAddressScreenResponseAddButtonTitle);
            TextViewBindingAdapter.setText(this.titleText, viewStateDeliveryAddressScreenResponseRemoveAddressTitle);
            // titleText is shown only when the current address has a non-null label and hidden
            // otherwise, including when viewState or currentAddress is null.
            ViewBindingsKt.setVisibleOrGone(this.titleText, viewStateCurrentAddressLabelJavaLangObjectNull);
            // Setting the checked state here fires defaultAddressCheckedListener if the state
            // changes, so binding a new address can call onDefaultAddressChecked on the view
            // model.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewStateCurrentAddressPreferredIn);
            TextViewBindingAdapter.setText(this.checkBox, viewStateDeliveryAddressScreenResponseCheckboxDefaultAddressTitle);
            TextViewBindingAdapter.setText(this.streetText, viewStateCounterCityAddressCounter);
            TextViewBindingAdapter.setText(this.zipText, viewStateAddressValidationErrorMessageErrorMessageCity);
            // Writing text into an input fires its text watchers, so this can trigger the inverse
            // write-back and the city validation callbacks during binding.
            TextViewBindingAdapter.setText(this.nameInput, viewStateCurrentAddressCity);
            TextViewBindingAdapter.setText(this.stateText, viewStateDeliveryAddressScreenResponseStateAddressLabel);
            TextViewBindingAdapter.setText(this.phoneText, viewStateDeliveryAddressScreenResponseStreetAddressLabel);
            TextViewBindingAdapter.setText(this.countryText, viewStateDeliveryAddressScreenResponseZipCodeLabel);
            // The entries are applied before the selected position so that the index from the view
            // state refers to the list just set.
            AbsSpinnerBindingAdapter.setEntries(this.stateSpinner, viewStateStateList);
            // Index 0 is used when viewState is null; whether a given index is valid depends on
            // the list that getStateList returned.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.stateSpinner, viewStateSelectedStateIndex);
            TextViewBindingAdapter.setText(this.countyText, viewStateCounterStreetAddressCounter);
            TextViewBindingAdapter.setText(this.cityLabel, viewStateAddressValidationErrorMessageErrorMessageStreet);
            // Like the city input, this write can fire the street text callbacks during binding.
            TextViewBindingAdapter.setText(this.streetInput, viewStateCurrentAddressStreetAddress);
            TextViewBindingAdapter.setText(this.doneButton, viewStateDeliveryAddressScreenResponseCityAddressLabel);
            TextViewBindingAdapter.setText(this.titleLabel, viewStateToolbarTitle);
            TextViewBindingAdapter.setText(this.helperText, viewStateDeliveryAddressScreenResponseAllFieldsRequired);
            TextViewBindingAdapter.setText(this.cancelText, viewStateCounterZipAddressCounter);
            TextViewBindingAdapter.setText(this.saveText, viewStateAddressValidationErrorMessageErrorMessageZipCode);
            // Can fire the zip-code text callbacks and inverse listener during binding.
            TextViewBindingAdapter.setText(this.phoneInput, viewStateCurrentAddressZipCode);

            // Applies the length-aware descriptions computed in the first block; they are only
            // refreshed together with viewState.
            if (getBuildSdkInt() >= 4) {

                this.nameText.setContentDescription(cityAdaString);
                this.zipCodeText.setContentDescription(streetAdaString);
            }
        }
    }

    /**
     * Only stores the item; no dirty bit is set and no rebind is requested, so calling this does
     * not by itself refresh any view.
     */
    public void setAddressItem(@Nullable org.kp.m.pharmacy.data.model.UserAddressItem addressItem) {
        this.userAddressItem = addressItem;
    }

    /**
     * Stores the new state before taking the lock, then marks bit 0x2 so the next pass recomputes
     * all view values.
     */
    @Override
    public void setViewState(@Nullable org.kp.m.pharmacy.addupdateaddress.viewmodel.DeliveryAddressViewState viewState) {
        this.viewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    /**
     * Marks bit 0x4, but no block in executeBindings tests that bit, so no view is updated; the
     * callbacks read the field when each event arrives and so pick up the new model then.
     */
    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.addupdateaddress.viewmodel.AddUpdateAddressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Receives after-text-changed events from the street (1), city (3) and zip (6) inputs; each
     * calls the same validation, so it runs once per edit of any of the three fields.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.pharmacy.addupdateaddress.viewmodel.AddUpdateAddressViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // An id not listed in the switch does nothing, as does any event that arrives while
        // viewModel is null.
        switch (sourceId) {
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.doFieldValidations();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.doFieldValidations();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.doFieldValidations();
                }
                break;
            }
        }
    }
    /**
     * Only callback 8 is built for this handler, so the id is not checked; the new checked state
     * is forwarded as given.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.pharmacy.addupdateaddress.viewmodel.AddUpdateAddressViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.onDefaultAddressChecked(callbackArg_1);
        }
    }
    /**
     * Callback 10, the save button, triggers the save-or-update action; callback 9, the clicks on
     * titleText, opens the remove-address dialog.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.pharmacy.addupdateaddress.viewmodel.AddUpdateAddressViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        switch (sourceId) {
            case 10: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.saveOrUpdateAddress();
                }
                break;
            }
            case 9: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.showRemoveAddressDialog();
                }
                break;
            }
        }
    }
    /**
     * Only callback 5 uses this handler; the selected position is forwarded, and the adapter view,
     * row view and row id are ignored.
     */
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId, android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.pharmacy.addupdateaddress.viewmodel.AddUpdateAddressViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.stateSelected(callbackArg_2);
        }
    }
    /**
     * Forwards the current text of the changed field to its own validator: 4 for city, 7 for zip
     * code and 2 for street; the start, before and count arguments are not used.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, java.lang.CharSequence callbackArg_0, int start, int before, int count) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.pharmacy.addupdateaddress.viewmodel.AddUpdateAddressViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        switch (sourceId) {
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleCityValidation(callbackArg_0);
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleZipCodeValidation(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleStreetAddressValidation(callbackArg_0);
                }
                break;
            }
        }
    }
}
