/*
 * Runs an Android screen where the user enters a delivery address (street, city, state, zip) and
 * adds, updates or deletes it. onCreate reads the label and default flag from the intent and, when
 * a label is present, loads the stored address through an update delegate. It then builds the
 * state list, wires the views and binds a view model: view states drive a busy screen and the
 * checkbox text, and one-shot events route to finish, error, save, delete or confirm-address
 * handlers. A shared text watcher, input filters and focus listeners keep each field within its
 * character set and length, and refresh counters, accessibility text and the done button's enabled
 * state. Tapping done copies the fields into the address and asks the view model to add or update
 * it; outcomes either finish with RESULT_OK or open a confirm-address dialog, and the cancel
 * counter is written out in onStop.
 */
package org.kp.m.pharmacy.presentation.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.kp.m.commons.activity.ViewBindingInflater;
import org.kp.mobile.commons.extensions.ViewExtensionsKt;
import org.kp.m.commons.util.DialogUtils;
import org.kp.m.commons.util.KeyboardUtil;
import org.kp.m.commons.util.StringUtil2;
import org.kp.mobile.core.SingleEvent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.pharmacy.PharmacyAddressListener;
import org.kp.m.pharmacy.PharmacyConstants;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.addupdateaddress.usecase.AddressStatus;
import org.kp.m.pharmacy.addupdateaddress.viewmodel.AddUpdateAddressViewModel;
import org.kp.m.pharmacy.addupdateaddress.viewmodel.DeliveryAddressAction;
import org.kp.m.pharmacy.addupdateaddress.viewmodel.DeliveryAddressViewState;
import org.kp.m.pharmacy.addupdateaddress.viewmodel.itemstate.UpdateDeliveryAddressItemState;
import org.kp.m.pharmacy.business.AddressCancelCountDelegate;
import org.kp.m.pharmacy.business.DelegateFactory;
import org.kp.m.pharmacy.business.GetUserAddressDelegate;
import org.kp.m.pharmacy.business.UpdateUserAddressDelegate;
import org.kp.m.pharmacy.data.model.AddressValidationListener;
import org.kp.m.pharmacy.data.model.UserAddressItem;
import org.kp.m.pharmacy.data.model.ValidatedAddress;
import org.kp.m.pharmacy.data.model.UpdateUserAddressListener;
import org.kp.m.pharmacy.databinding.ActivityPharmacyDeliveryAddressBinding;
import org.kp.m.pharmacy.deliveryaddresslist.AddressCrudType;
import org.kp.m.pharmacy.presentation.adapter.StateSpinnerAdapter;
import org.kp.m.pharmacy.presentation.fragment.ConfirmAddressDialogFragment;
import org.kp.m.pharmacy.presentation.widget.KPPharmacyEditText;
import org.kp.m.pharmacy.utils.ContentValuesUtil;
import org.kp.m.pharmacy.utils.PharmacyFieldValidator;
import org.kp.m.pharmacy.utils.PharmacyValidationUtils;
import org.kp.m.pharmacy.utils.ProgressDialogHandler;
import org.kp.m.pharmacy.utils.StringUtils2;
import org.kp.m.widget.IKPEditTextActionHandler;
import org.kp.m.widget.KPEditText;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * Activity to read delivery address information from users and perform
 * Delete/Update/Create on the same.
 */
@SuppressLint("UsingDeprecatedAnnotationDetector")
public class PharmacyDeliveryAddressActivity extends PharmacyBaseActivity
        implements UpdateUserAddressListener, AddressValidationListener, AdapterView.OnItemSelectedListener, PharmacyAddressListener, ViewBindingInflater {
    /**
     * Boxed flag read from the "isDefault" extra, false when that extra is absent; it sets the
     * default checkbox's initial checked state in initializeUI.
     */
    private Boolean isDefaultAddress;

    private KPPharmacyEditText addressEditText;
    private KPPharmacyEditText cityEditText;
    private AppCompatSpinner stateSpinner;
    private KPPharmacyEditText zipCodeEditText;
    private TextView zipHeaderText;

    // flow definition from where the current activity is called.
    private String flow = "";
    /**
     * Footer texts show helper or error text under each field; setVisibilityForAccessibility keeps
     * them invisible while accessibility is on.
     */
    private TextView streetFooterText;
    private TextView cityFooterText;
    private TextView zipFooterText;
    /**
     * Hidden by the global layout listeners while the soft keyboard is up, and enabled or disabled
     * by the validation methods.
     */
    private Button doneButton;

    /**
     * Address being edited: loaded from the delegate when a label is passed, otherwise created on
     * first use by setCurrentUserAddress; overwritten from the fields before each add, update or
     * delete.
     */
    private UserAddressItem userAddress;
    /**
     * A non-null label (by isKpNull) marks an edit of a stored address; it selects Save over Add,
     * UPDATE over CREATE and shows the delete controls.
     */
    private String addressLabel;
    /**
     * Set by prepareCrudType or prepareDeleteAddress and returned to the caller in the result
     * intent.
     */
    private AddressCrudType crudType;
    /**
     * Copied from the loaded address, raised by updateCancelCount and handed to the cancel-count
     * updater in onStop.
     */
    private int cancelCounter;
    /** holds the view which is recently focused. */
    private EditText focusedEditText;

    private TextView addressCounterText;
    private TextView cityCounterText;

    /**
     * Carries out add, update and delete calls, reporting back through this activity's
     * UpdateUserAddressListener methods.
     */
    private UpdateUserAddressDelegate addressDelegate;

    /**
     * Only read in onStop, behind a null check.
     */
    private AddressCancelCountDelegate cancelCountUpdater;
    /**
     * "Update", "Create" or "Delete", set when a save or delete is prepared and sent along with
     * the cancel count.
     */
    private String analyticsAction;
    private TextView stateHeadingText;

    // used for loading the state spinner with a state list.
    private StateSpinnerAdapter stateAdapter;
    /**
     * Suggested address kept from a close or nearby match and passed to the confirm dialog.
     */
    private ValidatedAddress validatedAddress;
    private TextView deleteButton;
    private View dividerView;

    // used for populating a user selected a state.
    private String selectedState;
    /**
     * Fade-in and fade-out sets for the invalid-character banner; the fade-out is chained after
     * the fade-in in showInvalidCharacterAnimation.
     */
    private AnimatorSet fadeOutAnimator;
    private AnimatorSet fadeInAnimator;
    private View invalidCharacterView;
    /**
     * Passed to the confirm dialog as ARGUMENT_IS_ERROR.
     */
    private boolean isErrorState;
    private CheckBox defaultCheckBox;

    /**
     * Injected at the very start of onCreate, before the view model is created from it.
     */
    @Inject
    ViewModelFactory2 viewModelFactory;
    private AddUpdateAddressViewModel viewModel;
    ActivityPharmacyDeliveryAddressBinding binding;

    /**
     * Backing list of the spinner adapter: when the state map is non-empty, index 0 holds the
     * header text and the map keys follow in map iteration order.
     */
    private ArrayList<String> stateNames = new ArrayList<>();
    /**
     * Keys are the names shown in the spinner; values are compared against the selected item in
     * onItemSelected and prepareSaveAddress.
     */
    private Map<String, String> stateMap = new HashMap<>();
    /**
     * Map values in the same order as the keys, so stateValues[i] pairs with stateNames[i + 1].
     */
    ArrayList<String> stateValues = new ArrayList<>();
    /**
     * Stays false until reloadStateList first runs, which makes the spinner's touch and click
     * handlers rebuild the list once.
     */
    private boolean stateListLoaded = false;

    /**
     * Only stores the binding; it is used to attach the view model, while the views themselves are
     * looked up with findViewById.
     */
    @Override
    public void setupBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent, boolean attachToParent) {
        binding = ActivityPharmacyDeliveryAddressBinding.inflate(layoutInflater, parent, attachToParent);
    }

    /**
     * Order matters: injection runs before super.onCreate, intent data and the state list are read
     * before initializeUI uses them, and the observers are attached before the item state is
     * fetched so that its result reaches handleViewState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getPharmacyComponent().inject(this);
        tintEnabled = false;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pharmacy_delivery_address);
        // Must run before initializeUI, which reads isDefaultAddress, userAddress and
        // addressLabel.
        getDataFromIntent();

        // Fills stateNames before initializeUI wraps that list in the spinner adapter.
        showStateList();

        initializeUI();
        setupAnalytics();
        // Created after initializeUI; the done button listener only reads viewModel when clicked,
        // so it is set by then.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AddUpdateAddressViewModel.class);
        binding.setViewModel(viewModel);
        observeViewModel();
        viewModel.fetchUpdateDeliveryAddressItemState();
    }

    private void observeViewModel() {
        viewModel.getViewState().observe(this, this::handleViewState);
        viewModel.getViewEvents().observe(this, this::handleViewEvent);
    }

    /**
     * A null state or a non-loading state hides the busy screen; checkbox content is applied only
     * when the state carries it.
     */
    private void handleViewState(DeliveryAddressViewState viewState) {
        if (viewState != null && viewState.isLoading()) {
            ProgressDialogHandler.showBusyScreen(this, KaiserLogComponentProvider.getKaiserDeviceLog());
        } else {
            ProgressDialogHandler.hideBusyScreen(KaiserLogComponentProvider.getKaiserDeviceLog());
        }
        if (viewState != null && viewState.getPopulateDefaultAddressCheckBoxContent() != null) {
            applyDefaultAddressContent(viewState.getPopulateDefaultAddressCheckBoxContent());
        }
    }

    /**
     * getContentIfNotHandled yields the action only once, so a redelivered event gives null and
     * none of the branches below match. DeliveryAddressStatus actions are handled by
     * handleValidationResult; the rest map as follows: SubmitAction finishes with success,
     * ResetAction shows the system error dialog, ShowProgressAction shows the no-connection error,
     * NavigateBackAction saves through the delegate, RetryAction deletes through the delegate, and
     * CancelAction opens the confirm dialog with the error flag set.
     */
    private void handleViewEvent(SingleEvent<DeliveryAddressAction> event) {
        DeliveryAddressAction action = event.getContentIfNotHandled();
        handleValidationResult(action);
        if (action instanceof DeliveryAddressAction.SubmitAction) {
            onSuccessOfUpdateUserAddress();
        } else if (action instanceof DeliveryAddressAction.ResetAction) {
            onGenericErrorOfUpdateUserAddress();
        }
        else if (action instanceof DeliveryAddressAction.ShowProgressAction){
            onErrorOfUpdateUserAddress(HttpError.getHtpErrorWithNoConnection());
        }else if (action instanceof DeliveryAddressAction.NavigateBackAction) {
            saveAddress();
        }
        else if (action instanceof DeliveryAddressAction.RetryAction) {
            deleteAddress();
        }
        else if (action instanceof DeliveryAddressAction.CancelAction) {
            isErrorState = true;
            showConfirmAddressDialog(false);
        }
    }

    /**
     * Gets the information from Intent and initializes the AddUpdateDelegate
     */
    void getDataFromIntent() {
        // Built before the intent is read, because an existing label is resolved through this
        // delegate.
        addressDelegate =
                DelegateFactory.buildUpdateUserAddressDelegate(this, buildConfiguration, KaiserLogComponentProvider.getKaiserDeviceLog());
        if (getIntent() != null) {
            // Null when the "flow" extra is missing.
            flow = getIntent().getStringExtra("flow");
            addressLabel = getIntent().getStringExtra("label");
            isDefaultAddress = getIntent().getBooleanExtra("isDefault",false);

            // Only a labelled (existing) address is loaded; for a new address userAddress stays
            // null until setCurrentUserAddress creates it.
            if (!StringUtil2.isKpNull(addressLabel)) {
                userAddress = addressDelegate.getCurrentUserAddress(addressLabel);
                cancelCounter = userAddress.getCancelCounter();
            }
        }
    }

    /**
     * Uses a close icon as the up indicator; tapping it reaches onOptionsItemSelected, which
     * cancels the screen.
     */
    @Override
    public void initActionBar() {
        super.initActionBar();
        restoreActionBarState();
        getSupportActionBar().setTitle(R.string.delivery_address);
        setActionBarState(0);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_white);
        getSupportActionBar().setHomeActionContentDescription(R.string.pharmacy_ada_close);
    }

    /**
     * Initializes the UI components and handles the validations for different fields.
     */
    private void initializeUI() {
        addressEditText = findViewById(R.id.address);
        // One listener per field; each one checks the whole root view, so all three perform the
        // same keyboard-based toggle of the done button.
        addressEditText.getViewTreeObserver().addOnGlobalLayoutListener(createGlobalLayoutListener(addressEditText));
        // One watcher is shared by the three text fields, so every change re-runs the limit, icon,
        // validation and counter checks for all of them.
        addressEditText.addTextChangedListener(addressTextWatcher);
        addressEditText.setOnFocusChangeListener(focusChangeListener);

        // Explicit focus order is set only when accessibility is off, leaving screen-reader
        // navigation to its default.
        if (!AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            addressEditText.setNextFocusDownId(R.id.city);
        }

        cityEditText = findViewById(R.id.city);
        cityEditText.getViewTreeObserver().addOnGlobalLayoutListener(createGlobalLayoutListener(cityEditText));
        cityEditText.addTextChangedListener(addressTextWatcher);
        cityEditText.setOnFocusChangeListener(focusChangeListener);

        stateSpinner = findViewById(R.id.state_spinner);

        zipCodeEditText = findViewById(R.id.zip_code_textView);
        zipCodeEditText.getViewTreeObserver().addOnGlobalLayoutListener(createGlobalLayoutListener(zipCodeEditText));
        zipHeaderText = findViewById(R.id.header_text_zip);
        zipCodeEditText.addTextChangedListener(addressTextWatcher);
        zipCodeEditText.setOnFocusChangeListener(focusChangeListener);

        doneButton = findViewById(R.id.done);

        addressCounterText = findViewById(R.id.address_counter);
        cityCounterText = findViewById(R.id.city_counter);

        invalidCharacterView = findViewById(R.id.invalid_character_view);

        streetFooterText = findViewById(R.id.footer_text_street);
        cityFooterText = findViewById(R.id.footer_text_city);
        zipFooterText = findViewById(R.id.footer_text_zip);
        stateHeadingText = findViewById(R.id.state_pretext);

        fadeInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.fade_in_slide_up);
        fadeOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.fade_out_slide_down);
        // Keeps the banner visible for 1000 ms after the fade-in ends, before it fades out.
        fadeOutAnimator.setStartDelay(1000);

        // Populate state spinner
        stateAdapter = new StateSpinnerAdapter(this, R.layout.state_spinner_item_layout, R.id.state_row_item, stateNames, KaiserLogComponentProvider.getKaiserDeviceLog());
        stateSpinner.setAdapter(stateAdapter);
        updateCounterDescriptions();

        deleteButton = findViewById(R.id.delete_address);
        dividerView = findViewById(R.id.edit_address_divider_view);
        defaultCheckBox = findViewById(R.id.default_delivery_address_checkbox);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteConfirmDialog();
            }
        });
        // Unboxes isDefaultAddress, which getDataFromIntent sets whenever an intent is present.
        defaultCheckBox.setChecked(isDefaultAddress);
        // Preselects the stored state: the first adapter item whose text contains the saved state
        // string is chosen. Because this is a substring test, a short state value can match an
        // earlier, longer item.
        if (null != stateAdapter && null != userAddress) {
            boolean stateFound = false;
            for (int i = 0; i < stateAdapter.getCount(); i++) {
                if (stateAdapter.getItem(i).contains(userAddress.getState())) {
                    stateSpinner.setSelection(i);
                    stateFound = true;
                    break;
                }
            }
            // A stored state that matches no item is appended to the list and selected, so it
            // still shows.
            if (!stateFound) {
                stateNames.add(userAddress.getState());
                stateSpinner.setSelection(stateNames.size() - 1);
            }
        }

        // update compound drawables with validation icon.
        updateCompoundDrawables(addressEditText);
        updateCompoundDrawables(cityEditText);
        updateCompoundDrawables(zipCodeEditText);

        // set up clear functionality
        setupClearAction(addressEditText);
        setupClearAction(cityEditText);
        setupClearAction(zipCodeEditText);

        // Runs before populateData, so a new address starts with a disabled button until the
        // fields validate.
        updateDoneButtonLabel();

        setupInputFilters();
        hideDeleteControlsIfNew();
        updateAdaDescriptions();
        // prepareSaveAddress copies the fields into userAddress and sets crudType and
        // analyticsAction before the view model is called with true; the confirm dialog's
        // addOrUpdateAddress callback passes false instead.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prepareSaveAddress();
                viewModel.addOrUpdateAddress(true, userAddress, crudType, defaultCheckBox.isChecked());
            }
        });
        // setText fires the shared text watcher, so loading an existing address also runs
        // validation and updates the counters.
        populateData();
        updateCharacterCounters();

        stateSpinner.setOnItemSelectedListener(this);
        // Returns false, so the spinner still handles the touch and opens its list.
        stateSpinner.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                StringUtils2.hideKeyBoard(PharmacyDeliveryAddressActivity.this, v);
                // Rebuilds the list from stateList() until it is loaded, with the header text
                // first and then the map keys.
                if (!stateListLoaded) {
                    stateNames.clear();
                    stateMap = PharmacyFieldValidator.stateList();
                    if (!stateMap.isEmpty()) {
                        stateNames.add(getResources().getString(R.string.state_header));
                        for (Map.Entry<String, String> entry : stateMap.entrySet()) {
                            stateNames.add(entry.getKey());
                        }
                    }
                    stateAdapter = new StateSpinnerAdapter(PharmacyDeliveryAddressActivity.this, R.layout.state_spinner_item_layout, R.id.state_row_item, stateNames, KaiserLogComponentProvider.getKaiserDeviceLog());
                    stateSpinner.setAdapter(stateAdapter);
                }
                StringUtils2.hideKeyBoard(PharmacyDeliveryAddressActivity.this, stateSpinner);
                // reloadStateList then rebuilds the list again, restores the selection and sets
                // the flag, so later touches skip both blocks.
                if (!stateListLoaded) {
                    reloadStateList();
                }
                return false;
            }
        });

        // With a screen reader on, the spinner's node text names the current selectedState, and a
        // click event triggers the same one-time list reload as a touch does.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            stateSpinner.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setText(String.format(getResources().getString(R.string.ada_edit_state_address), selectedState));
                }

                @Override
                public void sendAccessibilityEvent(View host, int eventType) {
                    super.sendAccessibilityEvent(host, eventType);
                    switch (eventType) {
                        case AccessibilityEvent.TYPE_VIEW_CLICKED:
                            StringUtils2.hideKeyBoard(PharmacyDeliveryAddressActivity.this, stateSpinner);
                            if (!stateListLoaded) {
                                reloadStateList();
                            }
                            break;
                    }
                }
            });
            setupHeaderAccessibility(R.id.header_text_city, addressEditText);
        }

    }

    /**
     * Rebuilds stateNames from stateList, installs a new adapter and marks the list as loaded. The
     * selection is restored only when indexOf returns more than 0: -1 means not found and 0 is the
     * header. For example, with [header, A, B] and selectedState B, index 2 is selected.
     */
    private void reloadStateList() {
        stateNames.clear();
        stateMap = PharmacyFieldValidator.stateList();
        if (!stateMap.isEmpty()) {
            stateNames.add(getResources().getString(R.string.state_header));
            for (Map.Entry<String, String> entry : stateMap.entrySet()) {
                stateNames.add(entry.getKey());
            }
        }
        stateAdapter = new StateSpinnerAdapter(this, R.layout.state_spinner_item_layout, R.id.state_row_item, stateNames, KaiserLogComponentProvider.getKaiserDeviceLog());
        stateSpinner.setAdapter(stateAdapter);
        if (selectedState != null && stateNames.indexOf(selectedState) > 0) {
            stateSpinner.setSelection(stateNames.indexOf(selectedState));
        }
        stateListLoaded = true;
    }

    /**
     * Creates a listener that hides the done button while the keyboard is shown.
     *
     * @param view editText
     * @return onGlobalLayoutListener
     */
    ViewTreeObserver.OnGlobalLayoutListener createGlobalLayoutListener(final View view) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                /* True if keyboard shown on the screen */
                final boolean isKeyboardShown = KeyboardUtil.isKeyboardShown(view.getRootView());
                // Runs on every global layout pass, so the button follows the keyboard as it opens
                // and closes.
                doneButton.setVisibility(isKeyboardShown ? View.GONE : View.VISIBLE);
            }
        };
    }

    /**
     * This method updates the compound drawables with a cancel icon appropriately.
     *
     * @param textView compound text view for which the icon needs to be updated.
     */
    private void updateCompoundDrawables(TextView textView) {
        // The clear icon appears only on a focused, non-empty field; setupClearAction clears the
        // field when this right-hand icon is tapped.
        if (!TextUtils.isEmpty(textView.getText()) && textView.isFocused()) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, PharmacyValidationUtils.getFieldValidationResource(false), 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * The checkbox description is chosen from its checked state at the time of the call, and the
     * done button gets Save or Add wording depending on whether a label exists.
     */
    void applyDefaultAddressContent(UpdateDeliveryAddressItemState itemState) {
        defaultCheckBox.setText(itemState.getDefaultAddressLabel());
        defaultCheckBox.setContentDescription(defaultCheckBox.isChecked() ? itemState.getDefaultAddressSelectedADA() : itemState.getDefaultAddressNotSelectedADA());
        doneButton.setContentDescription(!StringUtil2.isKpNull(addressLabel) ? itemState.getSaveButtonADA() : itemState.getAddButtonADA());
    }

    /**
     * Attached only to the three text fields, so the cast to EditText holds. On gaining focus, a
     * field refreshes counters, shows its footer and icon and asks for the keyboard. On losing
     * focus it hides its footer; a zip that is partly entered (longer than 0 but shorter than
     * zipCodeCount) turns the header red and shows the required message. If the count were 5,
     * "123" would show the error, while "" or "12345" would restore the helper text.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            focusedEditText = (EditText) view;
            if (view.isFocused()) {
                updateCharacterCounters();
                if (focusedEditText == addressEditText) {
                    setVisibilityForAccessibility(streetFooterText);
                    updateCompoundDrawables(addressEditText);
                    showSoftKeyboard(addressEditText);
                } else if (focusedEditText == cityEditText) {
                    setVisibilityForAccessibility(cityFooterText);
                    updateCompoundDrawables(cityEditText);
                    showSoftKeyboard(cityEditText);
                } else if (focusedEditText == zipCodeEditText) {
                    focusFieldAfterError(zipCodeEditText, zipFooterText);
                    updateCompoundDrawables(zipCodeEditText);
                    zipFooterText.setText(PharmacyFieldValidator.zipCodeHelperText());
                    zipHeaderText.setTextColor(getResources().getColor(android.R.color.black));
                }
            } else {
                if (focusedEditText == addressEditText) {
                    streetFooterText.setVisibility(View.INVISIBLE);
                    updateCompoundDrawables(addressEditText);
                } else if (focusedEditText == cityEditText) {
                    cityFooterText.setVisibility(View.INVISIBLE);
                    updateCompoundDrawables(cityEditText);
                } else if (focusedEditText == zipCodeEditText) {
                    zipFooterText.setVisibility(View.INVISIBLE);
                    updateCompoundDrawables(zipCodeEditText);
                    if (zipCodeEditText.getText().toString().length() != 0
                            && zipCodeEditText.getText().toString().length() < PharmacyFieldValidator.zipCodeCount()) {
                        setVisibilityForAccessibility(zipFooterText);
                        zipFooterText.setTextAppearance(PharmacyDeliveryAddressActivity.this, org.kp.m.commons.R.style.error_text_error);
                        zipHeaderText.setTextColor(getResources().getColor(org.kp.m.commons.R.color.persian_red));
                        zipFooterText.setText(R.string.zip_code_required);
                    } else {
                        zipFooterText.setText(PharmacyFieldValidator.zipCodeHelperText());
                        zipHeaderText.setTextColor(getResources().getColor(android.R.color.black));
                    }
                }
            }
        }
    };

    /**
     * INVISIBLE, not GONE, so the footer's space stays in the layout either way.
     */
    private void setVisibilityForAccessibility(View view) {
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores the normal colors of a field and its footer and shows the keyboard for it.
     */
    private void focusFieldAfterError(EditText editText, TextView footerText) {
        setVisibilityForAccessibility(footerText);
        footerText.setTextColor(getResources().getColor(org.kp.m.commons.R.color.body_text_color_tertiary));
        editText.setTextColor(Color.BLACK);
        showSoftKeyboard(editText);
    }

    /**
     * afterTextChanged reinstalls the accessibility descriptions, because each delegate captures a
     * fixed string.
     */
    private TextWatcher addressTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            enforceCharacterLimit(start, count);
            updateCompoundDrawables(addressEditText);
            updateCompoundDrawables(cityEditText);
            updateCompoundDrawables(zipCodeEditText);
            validateFormFields();
            updateCharacterCounters();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateAdaDescriptions();
        }
    };

    /**
     * Enforces character limits on the text view.
     */
    private void enforceCharacterLimit(int start, int count) {
        // Fields are checked in order and only the first one over its limit is trimmed, using the
        // start and count of the current edit. setText re-enters the watcher, but the trimmed text
        // is within the limit, so that pass changes nothing. Example with a limit of 30: pasting 5
        // characters at start 10 makes 32; the tail from index 15 is kept, the prefix is cut at
        // max(10, 15 - 2) = 13, and 3 of the 5 new characters survive, giving 30.
        if (addressEditText.getText().toString().length() > PharmacyFieldValidator.addressCount()) {
            showInvalidCharacterAnimation(getResources().getString(R.string.character_count_error, PharmacyFieldValidator.addressCount() + 1));
            String text = addressEditText.getText().toString();
            String deleteCharacter = text.substring(start + count, text.length());
            String removedText = text.substring(0, Math.max(start, start + count - (text.length() - PharmacyFieldValidator.addressCount()))) + deleteCharacter;
            addressEditText.setText(removedText);
            addressEditText.setSelection(start);
        } else if (cityEditText.getText().toString().length() > PharmacyFieldValidator.cityCount()) {
            showInvalidCharacterAnimation(getResources().getString(R.string.character_count_error, PharmacyFieldValidator.cityCount() + 1));
            String text = cityEditText.getText().toString();
            String deleteCharacter = text.substring(start + 1, text.length());
            String removedText = text.substring(0, start) + deleteCharacter;
            cityEditText.setText(removedText);
            cityEditText.setSelection(start);
        } else if (zipCodeEditText.getText().toString().length() > 5) {
            showInvalidCharacterAnimation(getResources().getString(R.string.character_count_error, 6));
            String text = zipCodeEditText.getText().toString();
            String deleteCharacter = text.substring(start + count, text.length());
            String removedText = text.substring(0, Math.max(start, start + count - (text.length() - 5))) + deleteCharacter;
            zipCodeEditText.setText(removedText);
            zipCodeEditText.setSelection(start);
        }
    }

    /**
     * Sets the icon for the edit text field to be a cancel icon. When the icon is clicked the
     * text field is cleared.
     *
     * @param editText KPEditText.
     */
    private void setupClearAction(final KPEditText editText) {
        IKPEditTextActionHandler ikpEditTextActionHandler = new IKPEditTextActionHandler() {
            @Override
            public Object performNormalAction(MotionEvent event) {
                return null;
            }

            @Override
            public Object performLeftButtonAction() {
                return null;
            }

            @Override
            public Object performRightButtonAction() {
                // After clearing, validateFormFields is called directly; the setText call also
                // fires the text watcher.
                if (!editText.isFlipped()) {
                    editText.setText(null);
                    validateFormFields();
                }
                return null;
            }
        };
        editText.setActionHandler(ikpEditTextActionHandler);
    }

    /**
     * Shows the correct string on the done button based on the adding a new address or editing an
     * existing address.
     */
    private void updateDoneButtonLabel() {
        if (!StringUtil2.isKpNull(addressLabel)) {
            doneButton.setText(getResources().getString(R.string.save));
            setDoneButtonEnabled(true);
        } else {
            doneButton.setText(getResources().getString(R.string.add));
            setDoneButtonEnabled(false);
        }
    }

    /**
     * Sets different filters for address bar and city edit text view.
     */
    private void setupInputFilters() {
        addressEditText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned destination, int destinationStart, int destinationEnd) {
                // Each filter tests only the inserted chunk. The address field allows hyphen,
                // letters, digits, space, period, comma, apostrophe, hash, ampersand and slash;
                // the city field allows the same set without hash, ampersand and slash.
                String normalPattern = "[\\-A-Za-z0-9 .,'#&/ ]+";
                return filterInput(source, normalPattern, PharmacyConstants.ALLOWED_CHARS_WITH_SYMBOLS_PATTERN);
            }
        }});

        cityEditText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned destination, int destinationStart, int destinationEnd) {
                String normalPattern = "[\\-A-Za-z0-9 .,' ]+";
                return filterInput(source, normalPattern, PharmacyConstants.ALLOWED_CHARS_PATTERN);
            }
        }});
    }

    /**
     * Empty input (a deletion) and input that fully matches normalPattern are returned unchanged,
     * which accepts them. A single disallowed character becomes "" and is rejected; a longer chunk
     * has every match of allowedCharsPattern removed. Either way the invalid-character banner is
     * shown, so typing "@" is dropped and the banner appears.
     */
    private CharSequence filterInput(CharSequence source, String normalPattern, Pattern allowedCharsPattern) {
        String original = source.toString();
        String filtered = "";
        String hello = getResources().getString(R.string.invalid_character_text);
        if ((original.length() > 0) && (!original.matches(normalPattern))) {
            if (original.length() > 1) {
                filtered = allowedCharsPattern.matcher(original).replaceAll("");
            }
            showInvalidCharacterAnimation(hello);
            return filtered;
        }
        return source;
    }

    /**
     * Shows the animation for invalid character.
     */
    private void showInvalidCharacterAnimation(String validationString) {

        // Announced first, so screen-reader users hear the same text that the banner shows.
        invalidCharacterView.announceForAccessibility(validationString);
        invalidCharacterView.setVisibility(View.VISIBLE);
        ((TextView) invalidCharacterView.findViewById(R.id.invalidTextView)).setText(validationString);
        // Animator.getListeners returns null when none are attached, hence the check. Clearing
        // here stops listeners from piling up when messages arrive quickly.
        if (fadeInAnimator.getListeners() != null) {
            fadeInAnimator.getListeners().clear();
        }
        // Stops a pending fade-out from an earlier message, so it cannot hide the new banner.
        fadeOutAnimator.cancel();
        fadeInAnimator.setTarget(invalidCharacterView);
        fadeInAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                fadeOutAnimator.setTarget(invalidCharacterView);
                fadeOutAnimator.start();
                // The listener removes itself after starting the fade-out, leaving the set clean
                // for the next call.
                fadeInAnimator.getListeners().clear();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        fadeInAnimator.start();
    }


    /**
     * Shows the soft keyboard on the screen for the given edit text view.
     *
     * @param editText EditText for which the keyboard needs to pop up.
     */
    private void showSoftKeyboard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

    }

    /**
     * Enables the done button only when all the fields are entered.
     */
    private void validateFormFields() {
        // Stays false while no state is selected. When all fields are filled and the state is not
        // the header, the result of isOutOfState decides the button. validateZipCode always runs
        // afterwards and can override that result.
        boolean isValidRegion = false;
        if (selectedState != null) {
            isValidRegion = PharmacyFieldValidator.isOutOfState(selectedState, 2);
        }
        if (!TextUtils.isEmpty(addressEditText.getText()) && !TextUtils.isEmpty(cityEditText.getText()) && !TextUtils.isEmpty(zipCodeEditText.getText())
                && stateSpinner.getSelectedItem().toString() != null && !stateSpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.state_header))) {
            setDoneButtonEnabled(isValidRegion);
        }
        validateZipCode();
    }

    /**
     * The enabled look comes from a selector drawable, while the disabled look is a flat color.
     */
    private void setDoneButtonEnabled(boolean isEnabled) {
        doneButton.setEnabled(isEnabled);
        if (isEnabled) {
            doneButton.setBackground(ContextCompat.getDrawable(this, org.kp.m.commons.R.drawable.fsux_primary_button_background_selector_old));
        } else {
            doneButton.setBackgroundColor(getResources().getColor(org.kp.mobile.core.R.color.text_dolphin_light));
        }
    }

    /**
     * Counter for each character input.
     */
    private void updateCharacterCounters() {
        // Shown as length/limit, for example "12/30" when the limit is 30; the zip field has no
        // counter.
        String textLabel = addressEditText.getText().toString().length() + "/" + PharmacyFieldValidator.addressCount();
        addressCounterText.setText(textLabel);

        textLabel = cityEditText.getText().toString().length() + "/" + PharmacyFieldValidator.cityCount();
        cityCounterText.setText(textLabel);
        updateCounterDescriptions();
    }

    private void updateCounterDescriptions() {
        String ada = String.format(getResources().getString(R.string.ada_text_counter_street_address), String.valueOf(addressEditText.getText().length()));
        addressCounterText.setContentDescription(ada);
        ada = String.format(getResources().getString(R.string.ada_text_counter_city), String.valueOf(cityEditText.getText().length()));
        cityCounterText.setContentDescription(ada);
    }

    /**
     * Each delegate call shows the busy screen first; the listener callbacks hide it again, except
     * the generic-error one.
     */
    private void updateAddress() {
        ProgressDialogHandler.showBusyScreen(this, KaiserLogComponentProvider.getKaiserDeviceLog());
        addressDelegate.updateAddress(this, userAddress);
    }

    private void addAddress() {
        ProgressDialogHandler.showBusyScreen(this, KaiserLogComponentProvider.getKaiserDeviceLog());
        addressDelegate.addAddress(this, userAddress);
    }

    private void deleteAddress() {
        ProgressDialogHandler.showBusyScreen(this, KaiserLogComponentProvider.getKaiserDeviceLog());
        addressDelegate.deleteAddress(this, userAddress);
    }

    /**
     * The positive button removes the address through DeleteConfirmClickListener; the negative
     * button only dismisses.
     */
    private void showDeleteConfirmDialog() {
        AlertDialog confirmationDialog = DialogUtils.createAlertDialog(this, 0, getString(R.string.crud_confirm_message),
                R.string.remove_address, R.string.cancel, new DeleteConfirmClickListener());
        if (confirmationDialog.isShowing()) {
            confirmationDialog.dismiss();
        }
        confirmationDialog.show();
    }

    /**
     * Only the dismiss button is wired to an action; OkClickListener dismisses on the negative
     * button, and any other button falls through.
     */
    private void showErrorDialog(String errorMessage) {
        AlertDialog errorDialog = DialogUtils.createAlertDialog(this, 0, errorMessage,
                0, org.kp.m.commons.R.string.ok, new OkClickListener());
        if (errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        errorDialog.show();
    }

    private class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
        public void onClick(@NonNull DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:
                    // Runs before the view model call so userAddress holds the current fields and
                    // crudType is DELETE for the result intent.
                    prepareDeleteAddress();
                    viewModel.deleteAddress(userAddress);
                    recordAnalyticsActionEvent("pharmacy:delivery address:delete address");
                    break;
                case AlertDialog.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        }
    }

    private class OkClickListener implements DialogInterface.OnClickListener {
        public void onClick(@NonNull DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Hides the delete button and divider when it is a new address.
     */
    private void hideDeleteControlsIfNew() {
        // A new address has nothing to delete, so the delete link and its divider are removed from
        // the layout.
        if (StringUtil2.isKpNull(addressLabel)) {
            deleteButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * When the screen reader focuses the header, the given field loses input focus and the
     * keyboard is hidden. After 200 ms, accessibility focus is moved back onto the header. The
     * Handler is created on the calling thread, here the main thread.
     */
    private void setupHeaderAccessibility(int id, final KPPharmacyEditText KPPharmacyEditText) {
        final View headerView = findViewById(id);
        headerView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                super.sendAccessibilityEvent(host, eventType);
                if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {

                    // clear focus from the edit text and hide the keyboard
                    KPPharmacyEditText.clearFocus();
                    ViewExtensionsKt.hideKeyBoard(headerView, PharmacyDeliveryAddressActivity.this);

                    // move accessibility focus back to the header after a short delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            headerView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                        }
                    }, 200);
                }
            }
        });
    }

    private void populateData() {
        // Runs with the watcher attached, so each setText validates the form.
        if (userAddress != null) {
            addressEditText.setText(userAddress.getStreetAddress());
            cityEditText.setText(userAddress.getCity());
            zipCodeEditText.setText(userAddress.getZipCode());
        }

        zipFooterText.setText(PharmacyFieldValidator.zipCodeHelperText());
        streetFooterText.setText(PharmacyFieldValidator.addressHelperText());
        cityFooterText.setText(PharmacyFieldValidator.cityHelperText());
        // The region text marks breaks with custom tags: "</nl>" becomes one break and "<nl>"
        // becomes two before HTML parsing; LinkMovementMethod makes its links tappable.
        String footerLabel = ContentValuesUtil.getDeliveryAddressRegionLimitText().replace("</nl>", "<br>").replace("<nl>", "<br><br>");
        stateHeadingText.setText(Html.fromHtml(footerLabel));
        stateHeadingText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void updateAdaDescriptions() {
        // Passing the street inside an Object array fills the first format argument, the same as
        // passing it directly.
        Object[] address = new Object[1];
        String street = addressEditText.getText().toString();
        address[0] = street;

        String city = cityEditText.getText().toString();
        String zip = zipCodeEditText.getText().toString();

        // update Ada description for each edit text
        setAccessibilityDescription(addressEditText, String.format(getResources().getString(R.string.ada_edit_street_address), address));
        setAccessibilityDescription(cityEditText, String.format(getResources().getString(R.string.ada_edit_city_address), city));
        setAccessibilityDescription(zipCodeEditText, String.format(getResources().getString(R.string.ada_edit_zip_address), zip));
    }

    /**
     * The node text is fixed when the delegate is created, so this is called again after each edit
     * to replace it.
     */
    private void setAccessibilityDescription(final EditText editText, final String description) {
        editText.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setText(description);
            }
        });
    }

    /**
     * A zip shorter than 5 always disables the button. Otherwise the zip colors are reset. If
     * every field is filled and a real state is chosen, the button is enabled only when
     * isRegionValid accepts selectedState. Missing fields disable it. When selectedState is null
     * the button is left as it was.
     */
    private void validateZipCode() {
        boolean isValidZip = false;
        boolean isValidRegion = false;
        if (zipCodeEditText.getText().length() < 5) {
            isValidZip = false;
            setDoneButtonEnabled(false);
        } else {
            isValidZip = true;
            zipCodeEditText.setTextColor(getResources().getColor(android.R.color.black));
            zipHeaderText.setTextColor(getResources().getColor(android.R.color.black));
            if (!TextUtils.isEmpty(addressEditText.getText()) && !TextUtils.isEmpty(cityEditText.getText()) && !TextUtils.isEmpty(zipCodeEditText.getText())
                    && stateSpinner.getSelectedItem().toString() != null && !stateSpinner.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.state_header))) {
                if (selectedState != null) {
                    isValidRegion = PharmacyFieldValidator.isRegionValid(selectedState);
                    if (isValidRegion) {
                        setDoneButtonEnabled(isValidZip && isValidRegion);
                    } else {
                        setDoneButtonEnabled(false);
                    }
                }
            } else {
                setDoneButtonEnabled(false);
            }
        }
    }

    /**
     * Takes the chosen item's text, and if it equals (ignoring case) any map value, replaces it
     * with that entry's key; the last match wins. Picking the header still sets selectedState, but
     * the filled-field test below excludes it. validateZipCode then makes the final decision on
     * the button.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
        StringUtils2.hideKeyBoard(this, view);
        selectedState = stateAdapter.getItem(position);
        for (Map.Entry<String, String> entry : stateMap.entrySet()) {
            if (selectedState.equalsIgnoreCase(entry.getValue())) {
                selectedState = entry.getKey();
            }
        }
        if (!TextUtils.isEmpty(addressEditText.getText()) && !TextUtils.isEmpty(cityEditText.getText()) && !TextUtils.isEmpty(zipCodeEditText.getText())
                && stateSpinner.getSelectedItem().toString() != null && !stateSpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.state_header))) {
            boolean isValidRegion = PharmacyFieldValidator.isRegionValid(selectedState);
            if (isValidRegion) {
                setDoneButtonEnabled(true);
            } else {
                setDoneButtonEnabled(false);
            }
        }
        validateZipCode();
    }

    @Override
    public void onNothingSelected(AdapterView< ? > parentView) {
    }

    /**
     * Cancels the screen through onBackPressed and reports the up navigation as not handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    /**
     * Home cancels and records a cancel event; the delete item's id comes from an integer
     * resource. The super call runs in all cases.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            recordAnalyticsActionEvent("pharmacy:delivery address:cancel");
        } else if (item.getItemId() == getResources().getInteger(R.integer.delete_id)) {
            showDeleteConfirmDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes with RESULT_CANCELED without calling super.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Runs on every stop, including when the app goes to the background. analyticsAction is still
     * null if no save or delete was prepared.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (userAddress != null && cancelCountUpdater != null) {
            cancelCountUpdater.updateCancelCount(userAddress.getLabel(), cancelCounter, analyticsAction);
        }
    }

    @Override
    public void onErrorOfUpdateUserAddress(HttpError error) {
        ProgressDialogHandler.hideBusyScreen(KaiserLogComponentProvider.getKaiserDeviceLog());
        displayErrorDialog(error);
    }

    @Override
    public void onFailureOfUpdateUserAddress(String message) {
        ProgressDialogHandler.hideBusyScreen(KaiserLogComponentProvider.getKaiserDeviceLog());
        showErrorDialog(message);
    }

    /**
     * The variant without a message only hides the busy screen and shows no dialog.
     */
    @Override
    public void onFailureOfUpdateUserAddress() {
        ProgressDialogHandler.hideBusyScreen(KaiserLogComponentProvider.getKaiserDeviceLog());

    }

    @Override
    public void onGenericErrorOfUpdateUserAddress() {
        showSystemErrorDialog();
    }

    /**
     * Returns the launching intent as the result, with crudType and label added. For a new
     * address, the label may have been filled in by handleValidationResult from the saved address.
     */
    @Override
    public void onSuccessOfUpdateUserAddress() {
        ProgressDialogHandler.hideBusyScreen(KaiserLogComponentProvider.getKaiserDeviceLog());
        Intent intent = getIntent();
        intent.putExtra("crudType", crudType);
        intent.putExtra("label", addressLabel);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAddressValidationFailure(HttpError error) {
        onValidationFailed(true);
    }

    @Override
    public void onAddressValidationFailure() {
        onValidationFailed(true);
    }

    /**
     * Rebuilds the delegate only when one already exists, then saves straight away without showing
     * a dialog.
     */
    @Override
    public void onAddressValidationFullMatch(ValidatedAddress validatedAddress) {
        if (addressDelegate != null) {
            addressDelegate = DelegateFactory.buildUpdateUserAddressDelegate(this, buildConfiguration, KaiserLogComponentProvider.getKaiserDeviceLog());
        }
        saveAddress();
    }

    /**
     * Keeps the suggestion for the dialog, which opens in close-match mode unless the cancel
     * counter has reached 2.
     */
    @Override
    public void onAddressValidationCloseMatch(ValidatedAddress validatedAddress) {
        this.validatedAddress = validatedAddress;
        handleValidationOutcome(true);
    }

    @Override
    public void onAddressValidationNoMatch(ValidatedAddress validatedAddress) {
        onValidationFailed(false);
    }

    @Override
    public void onAddressValidationFailure(KpError error) {
        onValidationFailed(true);
    }

    /**
     * The argument is stored as isErrorState, and the dialog always opens in the non-close-match
     * mode.
     */
    private void onValidationFailed(boolean isCloseMatch) {
        isErrorState = isCloseMatch;
        handleValidationOutcome(false);
    }

    /**
     * ADDRESS_UPDATED takes the returned label, if any, and finishes with success.
     * NO_ADDRESS_FOUND opens the dialog with the error flag cleared. NEAR_BY_ADDRESS stores the
     * suggestion and opens it in close-match mode. ADDRESS_NOT_UPDATED shows the system error.
     */
    private void handleValidationResult(DeliveryAddressAction action) {
        if (action instanceof DeliveryAddressAction.DeliveryAddressStatus) {
            ValidatedAddress validatedAddress = ((DeliveryAddressAction.DeliveryAddressStatus) action).getValidatedAddress();
            AddressStatus addressStatus = validatedAddress.getAddressStatus();
            if (addressStatus == AddressStatus.ADDRESS_UPDATED) {
                if(validatedAddress.getUserAddress() != null) {
                    addressLabel = validatedAddress.getUserAddress().getLabel();
                }
                onSuccessOfUpdateUserAddress();
            } else if (addressStatus == AddressStatus.NO_ADDRESS_FOUND) {
                isErrorState = false;
                showConfirmAddressDialog(false);
            } else if (addressStatus == AddressStatus.NEAR_BY_ADDRESS) {
                this.validatedAddress = validatedAddress;
                showConfirmAddressDialog(true);
            } else if (addressStatus == AddressStatus.ADDRESS_NOT_UPDATED) {
                this.onGenericErrorOfUpdateUserAddress();
            }
        }
    }

    private void handleValidationOutcome(boolean isCloseMatch) {
        // The dialog is shown while the address's cancel counter is below 2; once it reaches 2 the
        // address is saved directly. For example, counts 0 and 1 show the dialog, and 2 saves.
        if (userAddress.getCancelCounter() < 2) {
            ProgressDialogHandler.hideBusyScreen(KaiserLogComponentProvider.getKaiserDeviceLog());
            showConfirmAddressDialog(isCloseMatch);
        } else {
            saveAddress();
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, uses the platform fragment manager,
     * and records a screen view each time it is shown.
     */
    private void showConfirmAddressDialog(boolean iErrorScreen) {
        ConfirmAddressDialogFragment confirmAddresstDialog = ConfirmAddressDialogFragment.newInstance(this, this);
        Bundle args = new Bundle();
        args.putBoolean("ARGUMENT_IS_ERROR", isErrorState);
        args.putParcelable("ARGUMENT_CURRENT_USED_ADDRESS", userAddress);
        args.putParcelable("ARGUMENT_VALIDATE_ADDRESS", validatedAddress);
        args.putBoolean("ARGUMENT_SCREEN_TYPE_ERROR", iErrorScreen);
        confirmAddresstDialog.setArguments(args);
        confirmAddresstDialog.setCancelable(false);
        confirmAddresstDialog.show(getFragmentManager(), ConfirmAddressDialogFragment.class.getSimpleName());
        recordAnalyticsScreenName("pharmacy", "Confirm Address");
    }

    private void prepareSaveAddress() {
        prepareCrudType();
        String state = "";
        // If the spinner text equals a map value, that entry's key is stored; otherwise the
        // spinner text itself is used as the state.
        for (Map.Entry<String, String> entry : stateMap.entrySet()) {
            if (stateSpinner.getSelectedItem().toString().equalsIgnoreCase(entry.getValue())) {
                state = entry.getKey();
            }
        }
        // Street and city are trimmed but the zip is not; the country is always set to "USA".
        setCurrentUserAddress(addressEditText.getText().toString().trim(), cityEditText.getText().toString().trim(),
                zipCodeEditText.getText().toString(), state.isEmpty() ? stateSpinner.getSelectedItem().toString() : state);
        userAddress.setCountry("USA");
    }

    private void prepareDeleteAddress() {
        crudType = AddressCrudType.DELETE;
        analyticsAction = "Delete";

        // The state here is the raw spinner text, without mapping it through the state map.
        setCurrentUserAddress(addressEditText.getText().toString().trim(), cityEditText.getText().toString().trim(),
                zipCodeEditText.getText().toString(), stateSpinner.getSelectedItem().toString());

        // check if this is the selected address, if so, deselect it since it will be deleted
        GetUserAddressDelegate getUserAddressDelegate = DelegateFactory.buildGetUserAddressDelegate(null, buildConfiguration);
        UserAddressItem selectedAddress = getUserAddressDelegate.getSelectedUserAddress();
        if (null != selectedAddress && addressLabel.equalsIgnoreCase(selectedAddress.getLabel())) {
            getUserAddressDelegate.setSelectedAddress(null);
        }
    }

    /**
     * Also records the matching save or add analytics event, so it should run once per done tap.
     */
    private void prepareCrudType() {
        if (!StringUtil2.isKpNull(addressLabel)) {
            analyticsAction = "Update";
            recordAnalyticsActionEvent("pharmacy:delivery address:save");
            crudType = AddressCrudType.UPDATE;
        } else {
            crudType = AddressCrudType.CREATE;
            recordAnalyticsActionEvent("pharmacy:delivery address:add");
            analyticsAction = "Create";
        }
    }

    @Override
    public void sendAnalyticsEvent(String event) {
        recordAnalyticsActionEvent(event);
    }

    /**
     * Uses the userAddress and crudType prepared by the earlier done tap, passing false where the
     * done button passes true.
     */
    @Override
    public void addOrUpdateAddress() {
       viewModel.addOrUpdateAddress(false, userAddress, crudType, defaultCheckBox.isChecked());
    }

    /**
     * Creates the address on first use and overwrites only these four fields, so label and cancel
     * counter carry over.
     */
    @Override
    public void setCurrentUserAddress(String streetAddress, String city, String zipCode, String state) {
        if(userAddress == null) {
            userAddress = new UserAddressItem();
        }
        userAddress.setStreetAddress(streetAddress);
        userAddress.setCity(city);
        userAddress.setZipCode(zipCode);
        userAddress.setState(state);
    }

    /**
     * Updates both the field and the address, so handleValidationOutcome sees the new count and
     * onStop stores it. For example, a count going from 1 to 2 makes the next outcome save without
     * a dialog.
     */
    @Override
    public void updateCancelCount() {
        cancelCounter = userAddress.getCancelCounter() + 1;
        userAddress.setCancelCounter(cancelCounter);
    }

    /**
     * The presence of a label decides between update and add, matching the crud type set in
     * prepareCrudType.
     */
    void saveAddress() {
        if (!StringUtil2.isKpNull(addressLabel)) {
            updateAddress();
        } else {
            addAddress();
        }
    }

    void setupAnalytics() {
        HashMap<String, String> contextData = new HashMap<>();
        contextData.put("page_category_primaryCategory", "pharmacy");
        setAnalyticsScreenName("Delivery Address", contextData);
    }

    /**
     * Appends to the existing lists without clearing them; it is called once from onCreate, before
     * any adapter exists.
     */
    private void showStateList() {
        stateMap = PharmacyFieldValidator.stateList();
        if (!stateMap.isEmpty()) {
            stateNames.add(getResources().getString(R.string.state_header));
             for (Map.Entry<String, String> entry : stateMap.entrySet()) {
                stateNames.add(entry.getKey());
                stateValues.add(entry.getValue());
            }
        }
    }

}
