/*
 * Shows the user's saved payment cards in a ListView, with a header holding the last-used type and
 * an error line and a footer holding the manage link, above a DrugListFragment. The user either
 * confirms a card and moves on to checkout, or opens the web screen for managing payment types.
 * onCreate injects dependencies, binds the views, then subscribes to PaymentViewModel, whose
 * events are routed into the same profile callbacks that UserProfileManager calls on this
 * activity. Each of those callbacks hides the busy screen and redraws the list from the manager's
 * card list. Selection state lives in the PharmacySelectionState and PharmacyOrderSession
 * singletons, which the activity clears or trims when the user reloads the cards or leaves the
 * screen.
 */
package org.kp.m.pharmacy.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.List;

import org.kp.mobile.commons.extensions.ViewExtensionsKt;
import org.kp.m.commons.util.AccessibilityUtils;
import org.kp.mobile.core.SingleEvent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.network.HttpError;
import org.kp.m.pharmacy.PaymentButtonListener;
import org.kp.m.pharmacy.PharmacyIntentFactory;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.business.DelegateFactory;
import org.kp.m.pharmacy.business.EstimatedCostDelegate;
import org.kp.m.pharmacy.business.UserProfileManager;
import org.kp.m.pharmacy.data.model.CreditCardDetails;
import org.kp.m.pharmacy.data.model.GetUserProfileListener;
import org.kp.m.pharmacy.data.model.PharmacyOrderSession;
import org.kp.m.pharmacy.data.model.PharmacySelectionState;
import org.kp.m.pharmacy.payment.viewmodel.PaymentViewEvent;
import org.kp.m.pharmacy.payment.viewmodel.PaymentViewModel;
import org.kp.m.pharmacy.payment.viewmodel.PaymentViewState;
import org.kp.m.pharmacy.presentation.adapter.PaymentCardAdapter;
import org.kp.m.pharmacy.presentation.fragment.DrugListFragment;
import org.kp.m.pharmacy.utils.ProgressDialogHandler;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Activity handling the user's choice of payment method.
 */
public class PharmacyPaymentMethodActivity extends PharmacyBaseActivity implements View.OnClickListener,
        GetUserProfileListener, PaymentButtonListener{
    public ListView paymentMethodList;
    public RadioButton lastPaymentTypeRadio;
    /**
     * Stays null until displayCardsList receives a non-null list; onClick reads the selected card
     * from it.
     */
    public PaymentCardAdapter cardsAdapter;
    public LinearLayout updatePaymentTypeLayout;
    public LinearLayout lastPaymentTypeLayout;
    public LinearLayout otherPaymentsHeaderLayout;
    public LinearLayout drugsHeaderLayout;
    public UserProfileManager creditCardManager;
    public Button useThisPaymentButton;
    public TextView lastPaymentTypeText;
    public TextView managePaymentTypesView;
    public TextView errorMessageView;
    /**
     * Passed to startActivityForResult and matched again in onActivityResult; both sides read this
     * same field.
     */
    public int requestCode = 0;
    /**
     * Refreshed from estimatedCostDelegate on every onResume and passed to DrugListFragment as a
     * serializable argument.
     */
    public HashMap estimatedCostAvailabilityMap;
    public EstimatedCostDelegate estimatedCostDelegate;
    public ViewModelFactory2 viewModelFactory;
    public KaiserDeviceLog kaiserDeviceLog;
    public Navigator navigator;

    public PaymentViewModel paymentViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to come first, because viewModelFactory, navigator and kaiserDeviceLog are
        // all read later in this method.
        getPharmacyComponent().inject(this);
        // Set before super.onCreate, so any read of it during the base class's onCreate sees
        // false.
        tintEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_payment_review);
        initializeActionBar();
        initializeUI();
        // Must come after initializeUI: the event handlers use creditCardManager and the views
        // that initializeUI binds.
        observeViewModel();
        trackScreenAnalytics();
    }

    private void updateProgress(PaymentViewState paymentViewState) {
        ViewExtensionsKt.updateProgressIndicator(this, paymentViewState.isLoading());
    }

    public final void observeViewModel() {

        paymentViewModel = new ViewModelProvider(this, viewModelFactory).get(PaymentViewModel.class);
        // Passes false on first load; onActivityResult passes true after the manage screen returns
        // RESULT_OK.
        paymentViewModel.getPaymentInfo(false);

        paymentViewModel.getViewState().observe(this, (paymentViewState) -> {
            updateProgress(paymentViewState);
        });

        paymentViewModel.getViewEvents().observe(this, event -> handleViewEvent(event));

    }

    private void handleViewEvent(SingleEvent<PaymentViewEvent> singleEvent) {

        // A value that is none of the four event types, null included, fails every instanceof test
        // and changes nothing.
        PaymentViewEvent singleViewEvent = singleEvent.getContentIfNotHandled();

        // LoadingStarted goes to the success callback, which hides the busy screen and draws
        // whatever cards the manager holds.
        if (singleViewEvent instanceof PaymentViewEvent.LoadingStarted)
            onSuccessOfGetUserProfile();
        else if (singleViewEvent instanceof PaymentViewEvent.GeneralError) {
            // GeneralError passes a null error to displayErrorDialog; NoInternetError passes a
            // no-connection HttpError instead.
            onErrorOfGetUserProfile(null);
        } else if (singleViewEvent instanceof PaymentViewEvent.NoInternetError)
            onErrorOfGetUserProfile(HttpError.getHtpErrorWithNoConnection());
        else if (singleViewEvent instanceof PaymentViewEvent.RetryPayment)
            requestUserProfileData();

    }

    public final void initializeActionBar() {
        getSupportActionBar().setTitle(getString(R.string.payment_method_title));
        getSupportActionBar().setHomeActionContentDescription(getResources().getString(R.string.pharmacy_ada_close));
        getSupportActionBar().setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_white);
        setActionBarState(0);
    }

    public final void initializeUI() {
        paymentMethodList = findViewById(R.id.list_payment_method);
        // Header and footer are inflated without a parent and attach to the list only through
        // addHeaderView and addFooterView.
        View header = getLayoutInflater().inflate(R.layout.pharmacy_payment_review_header, null);
        View footer = getLayoutInflater().inflate(R.layout.pharmacy_payment_review_footer, null);

        lastPaymentTypeRadio = header.findViewById(R.id.radio_button_last_payment_type);
        lastPaymentTypeText = header.findViewById(R.id.radio_text);
        lastPaymentTypeLayout = header.findViewById(R.id.layout_last_payment_type);
        otherPaymentsHeaderLayout = header.findViewById(R.id.layout_other_payments_header);
        errorMessageView = header.findViewById(R.id.error_message);
        drugsHeaderLayout = footer.findViewById(R.id.layout_drugs_header);
        updatePaymentTypeLayout = footer.findViewById(R.id.layout_update_payment_type);
        // Looked up in the activity layout, not in the header or footer, so the button stays
        // outside the scrolling list.
        useThisPaymentButton = findViewById(R.id.use_this_payment_method);
        managePaymentTypesView = footer.findViewById(R.id.manage_payment_types);
        useThisPaymentButton.setOnClickListener(this);
        managePaymentTypesView.setOnClickListener(this);
        paymentMethodList.addHeaderView(header);
        paymentMethodList.addFooterView(footer);
        estimatedCostDelegate = DelegateFactory.buildFetchEstimatedCostDelegate(null, buildConfiguration);
        // The manager gets this activity as its profile listener, which routes its results to the
        // onSuccess, onError and onFailure callbacks.
        creditCardManager = new UserProfileManager(this, buildConfiguration);
        AccessibilityUtils.modifyListviewHeaderText(this, paymentMethodList, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the manage-payment request with RESULT_OK. The web screen sets that result
        // both on its done URL and on the back key.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // The adapter is detached and the radio unchecked so that no stale selection shows
            // while the refreshed data loads.
            paymentMethodList.setAdapter(null);
            if (lastPaymentTypeRadio.isChecked())
                lastPaymentTypeRadio.setChecked(false);
            paymentViewModel.getPaymentInfo(true);
        }
    }

    /**
     * A null list leaves the screen untouched. Both callers pass the manager's own list, so the
     * dummy card added here becomes part of that list.
     */
    public void displayCardsList(List<CreditCardDetails> cards) {
        if (cards != null) {
            if (cards.isEmpty()) {
                otherPaymentsHeaderLayout.setVisibility(View.GONE);
                // With no saved cards, the list shows a single dummy card
                cards.add(creditCardManager.getDummyCard(kaiserDeviceLog));
            } else {
                otherPaymentsHeaderLayout.setVisibility(View.VISIBLE);
            }
            cardsAdapter = new PaymentCardAdapter(this, R.layout.payment_type_list_item, cards, lastPaymentTypeRadio, useThisPaymentButton, this);
            paymentMethodList.setAdapter(cardsAdapter);
            paymentMethodList.invalidate();
            AccessibilityUtils.setCustomContentDescription(lastPaymentTypeRadio, getString(R.string.payment_type_title));
            // The button is enabled only while the singleton holds a selection; -1 means nothing
            // is selected.
            if (PharmacySelectionState.getInstance().getLastSelectedPosition() != -1) {
                useThisPaymentButton.setEnabled(true);
            } else
                useThisPaymentButton.setEnabled(false);
        }
    }

    /**
     * Clears the last selected credit card from the singleton and drops the non-default cards of the profile.
     */
    public final void clearSelectedCard() {
        PharmacySelectionState.getInstance().clearSelectedCard();
        // The profile is null-checked because the singleton may not hold a profile yet.
        if (PharmacySelectionState.getInstance().getProfileDetailsItem() != null) {
            PharmacySelectionState.getInstance().getProfileDetailsItem().removeNonDefaultCardsFromList();
        }
    }

    /**
     * Shared by all three profile callbacks, so the busy screen shown in requestUserProfileData is
     * hidden on every outcome.
     */
    public final void hideBusyAndDisplayCards() {
        ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog);
        displayCardsList(creditCardManager.getCreditCardDetailsList());
    }

    @Override
    public void onSuccessOfGetUserProfile() {
       hideBusyAndDisplayCards();
    }

    @Override
    public void onErrorOfGetUserProfile(HttpError error) {
        hideBusyAndDisplayCards();
        // The cards are redrawn before the error dialog opens, so the list behind it is current.
        displayErrorDialog(error);
    }


    @Override
    public void onFailureOfGetUserProfile() {
        hideBusyAndDisplayCards();
    }

    @Override
    public void onResume() {
        super.onResume();
        estimatedCostAvailabilityMap = estimatedCostDelegate.getEstimatedCostAvailabilityMap();
        // Builds a new DrugListFragment on every resume; replace removes whatever fragment
        // layout_frame held before.
        showPaymentFragment();
    }

    public final void showPaymentFragment() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EstimatedCostAvailabilityMap", estimatedCostAvailabilityMap);
        Fragment paymentFragment = new DrugListFragment();
        paymentFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.layout_frame, paymentFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.use_this_payment_method) {
            // Saves the adapter's selected card before navigating, so the checkout flow can read
            // it from the manager.
            creditCardManager.saveSelectedCard(cardsAdapter.getSelectedCreditCard());
            navigator.performNavigation(this, NavigationDestination.LaunchDestination2.CheckoutFlowRoute.INSTANCE);
            sendAnalyticsEvent("pharmacy:Payment Method:Use Selected Payment Type");
        } else if (id == R.id.manage_payment_types || id == R.id.manage_payment_type) {
            openManagePaymentTypes();
            sendAnalyticsEvent("pharmacy:Payment Method:Manage Payment Types");
        }

    }

    public final void openManagePaymentTypes() {
        Intent intent = PharmacyIntentFactory.buildIntentForPharmacyPaymentWebActivity(this);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        // The dummy card is removed first, so clearStaleCreditCard compares the session card only
        // against the user's real cards.
        removeDummyCard();
        clearStaleCreditCard();
        super.onBackPressed();
    }

    public final void removeDummyCard() {
        // Only index 0 is checked: displayCardsList adds the dummy card only to an empty list,
        // where it becomes the sole element.
        if (creditCardManager.getCreditCardDetailsList() != null && !creditCardManager.getCreditCardDetailsList().isEmpty()) {
            CreditCardDetails item = creditCardManager.getCreditCardDetailsList().get(0);
            if (item.isDummyCard()) {
                creditCardManager.getCreditCardDetailsList().remove(0);
            }
        }
    }

    public final void trackScreenAnalytics() {
        HashMap<String, String> analyticsContext = new HashMap<>();
        analyticsContext.put("page_category_primaryCategory", "pharmacy");
        analyticsContext.put("funnel_name", "pharmacy express checkout");
        analyticsContext.put("funnel_step", "rx payment method");
        setAnalyticsScreenName("Payment Method", analyticsContext);
    }

    public void requestUserProfileData() {
        clearSelectedCard();
        // Fetches from the network only if no card is still selected after the clear; otherwise it
        // redraws the cached list without a busy screen.
        if (PharmacySelectionState.getInstance().getSelectedCardDetail() == null) {
            ProgressDialogHandler.showBusyScreen(this,kaiserDeviceLog);
            creditCardManager.requestUserProfileData(this, kaiserDeviceLog);
        } else {
            displayCardsList(creditCardManager.getCreditCardDetailsList());
        }
    }

    public final void clearStaleCreditCard() {
        if (creditCardManager.getCreditCardDetailsList() != null && PharmacyOrderSession.getInstance().getCreditCardDetails() != null) {
            // contains uses CreditCardDetails.equals. A session card missing from the current list
            // is cleared so that it cannot carry into checkout.
            if (!creditCardManager.getCreditCardDetailsList().contains(PharmacyOrderSession.getInstance().getCreditCardDetails())) {
                PharmacyOrderSession.getInstance().setCreditCardDetails(null);
            }
        }
    }

    @Override
    public void setPaymentButtonStatus(boolean isEnabled) {
        // Called through PaymentButtonListener, which the adapter receives together with the same
        // button.
        useThisPaymentButton.setEnabled(isEnabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home runs the same cleanup as back; the return value still comes from the
            // superclass.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
