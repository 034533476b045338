/*
 * Shows the outcome of a submitted pharmacy order as a list of sections and sends the user on from
 * there. onCreate injects dependencies and builds an OrderConfirmationItemBuilder from the order
 * session's place-order response. It then records screen analytics, observes the view model and
 * asks it for notification preferences. Each finished view state rebuilds the adapter list and
 * puts the notification-updates row in place, and the first such state may prompt for an app
 * review. One-shot view events, clicks and section selections open dialogs, snackbars or other
 * screens, and several of these exits clear cart data and finish this screen.
 */
package org.kp.m.pharmacy.presentation.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import kotlin.Pair;

import org.kp.designsystem.view.CustomSnackbarUtilsKt;
import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.activity.ViewBindingInflater;
import org.kp.mobile.commons.extensions.ViewExtensionsKt;
import org.kp.m.commons.util.AccessibilityUtils;
import org.kp.m.commons.util.DialogUtils;
import org.kp.m.commons.util.StringClickListener;
import org.kp.m.commons.util.StringDelimiter;
import org.kp.mobile.core.SingleEvent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.core.view.itemstate.ViewTypeItem;
import org.kp.m.domain.TextUtils2;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.models.facility.DepartmentType;
import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.pharmacy.PharmacyModule;
import org.kp.m.pharmacy.PharmacyOCEvents;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.business.GetUserAddressDelegateImpl;
import org.kp.m.pharmacy.business.OrderConfirmationItemBuilder;
import org.kp.m.pharmacy.business.bff.FulfilmentType;
import org.kp.m.pharmacy.data.model.AutoRefillSnackBarResponse;
import org.kp.m.pharmacy.data.model.PharmacyCartState;
import org.kp.m.pharmacy.data.model.PharmacyOrderSession;
import org.kp.m.pharmacy.data.model.ShoppingCartState;
import org.kp.m.pharmacy.databinding.PharmacyOrderConfirmationBinding;
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenNavigationFlow;
import org.kp.m.pharmacy.orderconfirmation.view.OrderConfirmationAdapter;
import org.kp.m.pharmacy.orderconfirmation.view.OrderConfirmationSectionType;
import org.kp.m.pharmacy.orderconfirmation.view.viewHolder.AddPhoneNumberViewHolder;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationEvent;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewState;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.AutoRefillBannerItemState;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.NotificationUpdateItemState;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.PharmacyNotificationBannerItemState;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.SetUpAutoRefillBannerItemState;
import org.kp.m.pharmacy.repository.local.PharmacyCache;
import org.kp.m.pharmacy.utils.ContentValuesUtil;
import org.kp.m.pharmacy.utils.SectionItemSelectionListener;
import org.kp.m.pharmacy.utils.SectionItemType;
import org.kp.m.pharmacy.utils.StringUtils2;
import org.kp.m.pharmacy.view.bottomsheet.PharmacyInstructionsBottomSheet;
import org.kp.m.qualtrics.InterceptType;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.m.sharedfeatures.rating.ReviewFlowLauncher;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Acts as the click listener for layout views, the section-selection listener for the adapter, and
 * the ViewBindingInflater. binding is assigned only in setupBinding, so that must have run before
 * onCreate reaches binding.setViewModel.
 */
public class PharmacyOrderConfirmationActivity extends PharmacyBaseActivity implements View.OnClickListener,
        SectionItemSelectionListener, ViewBindingInflater {

    @Inject
    public ViewModelFactory2 viewModelFactory;
    @Inject
    public PharmacyCache pharmacyLocalRepository;
    @Inject
    public ShoppingCartState pharmacyConfig;
    @Inject
    public AppFlow appFlowManager;
    @Inject
    public QualtricsManager qualtricsManager;
    @Inject
    public ReviewFlowLauncher ratingManager;
    @Inject
    public KaiserDeviceLog deviceLog;
    @Inject
    public AnalyticsManager2 analyticsManager;
    @Inject
    public EntitlementRepository entitlementsManager;
    @Inject
    public Navigator navigator;

    public OrderConfirmationViewModel viewModel;
    public List itemList;
    /**
     * Assigned only when the adapter is first created in updateOrderConfirmationList, so the
     * scroll helpers need at least one finished view state before they run.
     */
    public RecyclerView recyclerView;
    public PharmacyOrderConfirmationBinding binding;
    /**
     * Created lazily on the first finished view state; later states only submit new lists to it.
     */
    public OrderConfirmationAdapter orderConfirmationAdapter;
    /**
     * Pharmacy taken from the intent extra. It may be null, so the navigation helpers that use it
     * check for null first.
     */
    public FacilityDetails selectedPharmacy;
    /**
     * Builds the adapter rows and the analytics event and product strings from the place-order
     * response read in onCreate.
     */
    public OrderConfirmationItemBuilder orderConfirmationData;
    /**
     * Transaction id from the intent extra, sent as the purchase id in analytics; it is null when
     * the extra is absent.
     */
    public String submitOrderTransactionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are already set when the
        // base class's onCreate runs.
        getPharmacyComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_order_confirmation);
        submitOrderTransactionId = getIntent().getStringExtra("kp.intent.extra.pharmacy.submit.order.transaction.id");
        viewModel = new ViewModelProvider(this, viewModelFactory).get(OrderConfirmationViewModel.class);

        GetUserAddressDelegateImpl userAddressDelegate = new GetUserAddressDelegateImpl(buildConfiguration);
        // Must be built before trackConfirmationAnalytics, which reads its events and products
        // strings through addCommonAnalyticsParams.
        orderConfirmationData = new OrderConfirmationItemBuilder(this, userAddressDelegate,
                PharmacyOrderSession.getInstance().getPlaceOrderResponse(), pharmacyConfig, pharmacyLocalRepository,
                entitlementsManager, deviceLog);

        PharmacyOrderSession pharmacySharedPreferences = PharmacyOrderSession.getInstance();

        // Read before trackConfirmationAnalytics because the pickup analytics append this
        // pharmacy's id.
        selectedPharmacy = (FacilityDetails) getIntent().getSerializableExtra("kp.intent.extra.pharmacy.order.confirmation");

        trackConfirmationAnalytics();
        initializeUI();
        // A non-blank order-level scenario code adds the error-link event, tagged with the values
        // the item builder returns.
        if (!TextUtils2.isKpBlank(pharmacySharedPreferences.getOrderLevelScenarioCode())) {
            AnalyticsManager.INSTANCE.recordEvent("pharmacy:Order Confirmation:Order Confirmation Error Link", orderConfirmationData.recordOrderConfirmationAnalytics());
        }
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // Observers are attached before fetchPreferences so the states it produces reach
        // handleViewState.
        observeViewState();

        viewModel.fetchPreferences(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code navigateFromSnackBarLink uses, so returning from the
        // notification channel screen reloads preferences. Other request codes, such as the 101
        // used for order details, cause no refetch here.
        if (requestCode == 1000)
            viewModel.fetchPreferences(false);
    }

    /**
     * Adds the learn-more bottom sheet tagged with this class name; commit only schedules the
     * transaction, so the sheet appears on a later frame.
     */
    public final void showAutoRefillInfoSheet() {
        FragmentManager fragManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragManager.beginTransaction();
        transaction.add(PharmacyInstructionsBottomSheet.newInstance("LEARN_MORE_ABOUT_AUTO_REFILL_TYPE"), getClass().getName());
        transaction.commit();
    }

    public final void observeViewState() {
        // Captured by the observer lambda so the review attempt happens only on the first finished
        // state. A lambda cannot reassign a local, which is why a mutable holder is used.
        AtomicBoolean shouldTriggerAppReview = new AtomicBoolean(true);
        viewModel.getViewState().observe(this,
                orderConfirmationViewModelState -> {
                    handleViewState(shouldTriggerAppReview, orderConfirmationViewModelState);
                });
        observeViewEvents();
    }

    /**
     * Toggles the progress indicator from isLoading, and only a finished state rebuilds the list.
     * The flag is cleared after the first finished state even when triggerAppReview decides to
     * show nothing.
     */
    private void handleViewState(AtomicBoolean shouldTriggerAppReview, OrderConfirmationViewState orderConfirmationViewModelState) {
        ViewExtensionsKt.updateProgressIndicator(this, orderConfirmationViewModelState.isLoading());
        if (!orderConfirmationViewModelState.isLoading()) {
            updateOrderConfirmationList(orderConfirmationViewModelState.getNotificationUpdateItemState(),
                    orderConfirmationViewModelState.getPharmacyNotificationBannerItemState(),
                    orderConfirmationViewModelState.getAutoRefillBannerItemState(),
                    orderConfirmationViewModelState.getSetUpAutoRefillBannerItemState());
            if (shouldTriggerAppReview.get()) {
                triggerAppReview();
                shouldTriggerAppReview.set(false);
            }
        }
    }

    /**
     * Skips the prompt for partial or failed submissions. Otherwise it shows the Qualtrics
     * review-rating creative right away, then records the flow and launches the review flow 300 ms
     * later on the root view's handler.
     */
    public final void triggerAppReview() {
        if (!PharmacyOrderSession.getInstance().isPartialSubmitTrue() && !PharmacyOrderSession.getInstance().isSubmissionFail()) {
            showReviewRatingCreative();
            binding.getRoot().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    appFlowManager.recordFlow("Pharmacy", "Pharmacy", "App Review Trigger");
                    ratingManager.showReviewFlow(PharmacyOrderConfirmationActivity.this, null);
                }
            }, 300);
        }
    }

    public final void observeViewEvents() {
        viewModel.getViewEvents().observe(this, this::handleViewEvent);
    }

    /**
     * Unwraps the event with getContentIfNotHandled and dispatches on its type. The if-else chain
     * acts on at most one event type. ShowCallPharmacy, ShowHelp and ShowLearnMoreAboutAutoRefill
     * are tested separately afterwards. A null content matches no instanceof test, so nothing
     * happens.
     */
    private void handleViewEvent(SingleEvent viewEvent) {
        OrderConfirmationEvent event = (OrderConfirmationEvent) viewEvent.getContentIfNotHandled();
        if (event instanceof OrderConfirmationEvent.ShowPrescriptionList) {
            viewModel.cleanUpCartRelatedCache();
            // navigateToLandingAfterSubmit calls finish, but finish does not stop this method, so
            // the analytics call below still runs.
            navigateToLandingAfterSubmit();
            viewModel.recordAnalyticsForClickEvent("pharmacy:order confirmation:return to prescriptions");
        } else if (event instanceof OrderConfirmationEvent.LaunchOrderDetailScreen) {
            navigateToOrderStatus((OrderConfirmationEvent.LaunchOrderDetailScreen) event);
            // The cart is cleared after order details are launched, and finish keeps back
            // navigation from returning to this confirmation.
            viewModel.clearShoppingCart();
            finish();
        } else if (event instanceof OrderConfirmationEvent.LaunchSetUpAutoRefillScreen) {
            // Here the cart is cleared before auto-refill setup is launched; in both branches this
            // screen finishes.
            viewModel.clearShoppingCart();
            navigateToAutoRefillEligible((OrderConfirmationEvent.LaunchSetUpAutoRefillScreen) event);
            finish();
        } else if (event instanceof OrderConfirmationEvent.ShowOrderStatus) {
            showOrderDetailsUnavailableDialog();
        } else if (event instanceof OrderConfirmationEvent.ShowPharmacyHome) {
            // Only hides the keyboard from the list; no navigation follows.
            StringUtils2.hideKeyBoard(this, binding.orderConfirmationList);

        } else if (event instanceof OrderConfirmationEvent.ShowNotificationSnackBar) {
            showSnackBarMessage((OrderConfirmationEvent.ShowNotificationSnackBar) event);

        } else if (event instanceof OrderConfirmationEvent.ShowSnackBarDismissed) {
            showNoInternetDialog();

        } else if (event instanceof OrderConfirmationEvent.ShowRefillsLink) {

            // Delayed so the list can settle before scrolling and focusing the first row.
            scrollToFirstItemDelayed();

        } else if (event instanceof OrderConfirmationEvent.ShowOrderDetails) {

            // Posted so the scroll runs after pending layout; recyclerView must already exist from
            // an earlier list update.
            recyclerView.post(this::scrollToTop);
        } else if (event instanceof OrderConfirmationEvent.ShowAutoRefillSingleRxTooltip) {
            OrderConfirmationEvent.ShowAutoRefillSingleRxTooltip tooltipEvent = (OrderConfirmationEvent.ShowAutoRefillSingleRxTooltip) event;
            AutoRefillSnackBarResponse response = tooltipEvent.getAutoRefillResponse();
            // In the single-Rx tooltip the link opens that prescription's detail, using the
            // event's Rx number rather than the string passed to the listener.
            showAutoRefillSnackBar(response, rxNumber -> onAutoRefillRxSelected(tooltipEvent, response, rxNumber),
                    view -> onAutoRefillTooltipCloseClick(this, view));

        } else if (event instanceof OrderConfirmationEvent.ShowAutoRefillMultiRxTooltip) {
            OrderConfirmationEvent.ShowAutoRefillMultiRxTooltip tooltipEvent = (OrderConfirmationEvent.ShowAutoRefillMultiRxTooltip) event;
            // In the multi-Rx tooltip the link opens the medication list instead, and the close
            // button records the same dismiss event as the single-Rx case.
            showAutoRefillSnackBar(tooltipEvent.getAutoRefillResponse(), rxNumber -> onAutoRefillTooltipLinkClicked(rxNumber),
                    view -> onAutoRefillTooltipDismissClick(this, view));
        }
        if (event instanceof OrderConfirmationEvent.ShowCallPharmacy) {
            showPickUpReadyDialog();
        }
        if (event instanceof OrderConfirmationEvent.ShowHelp) {
            showSdpuTimeDisclaimer();
        }

        if (event instanceof OrderConfirmationEvent.ShowLearnMoreAboutAutoRefill) {
            showAutoRefillInfoSheet();
        }
    }

    /**
     * Shows the custom snackbar anchored to the list with the tooltip message and close label,
     * wiring one listener to the close button and one to link text.
     */
    public final void showAutoRefillSnackBar(AutoRefillSnackBarResponse response, StringClickListener stringClickListener, View.OnClickListener listener) {
        CustomSnackbarUtilsKt.showCustomSnackBar(binding.orderConfirmationList, response.getToolTipMessage(),
                response.getCloseLabel(), listener, stringClickListener, -2, 200L);
    }

    /**
     * Every item checked must carry an OrderConfirmationSectionType view type; any other type
     * makes the cast throw ClassCastException.
     */
    public static boolean isNotificationUpdatesSection(ViewTypeItem item) {
        return ((OrderConfirmationSectionType) item.getViewType())
                .equals(OrderConfirmationSectionType.NOTIFICATION_UPDATES);
    }

    /**
     * Rebuilds the rows from the builder, then inserts, replaces or removes the
     * notification-updates row at a computed index before handing the list to the adapter.
     */
    public final void updateOrderConfirmationList(NotificationUpdateItemState notificationUpdateItemState, PharmacyNotificationBannerItemState pharmacyNotificationBannerItemState, AutoRefillBannerItemState autoRefillBannerItemState,
                                             SetUpAutoRefillBannerItemState setUpAutoRefillBannerItemState) {
        itemList = orderConfirmationData.getOrderConfirmationAdapterData(pharmacyNotificationBannerItemState, autoRefillBannerItemState, setUpAutoRefillBannerItemState);
        // The notification updates section follows the order items and, if shown, the notification banner
        int position = orderConfirmationData.hasMultipleOrder() ? orderConfirmationData.getOrderCount() + 2 : orderConfirmationData.getOrderCount() + 1;
        if (pharmacyNotificationBannerItemState != null) {
            ++position;
        }
        // If the builder already emitted the section, the row at position is taken to be it and is
        // replaced, or removed when there is no state. Otherwise the state is inserted. position
        // must be within the list, or set, remove and add throw IndexOutOfBoundsException.
        if (itemList.stream().anyMatch(item -> isNotificationUpdatesSection((ViewTypeItem) item))) {
            if (notificationUpdateItemState != null) {
                itemList.set(position, notificationUpdateItemState);
            } else {
                itemList.remove(position);
            }
        } else {
            if (notificationUpdateItemState != null) {
                itemList.add(position, notificationUpdateItemState);
            }
        }
        // The RecyclerView and adapter are wired once. Item animations are turned off, so list
        // updates apply without animation.
        if (orderConfirmationAdapter == null) {
            orderConfirmationAdapter = new OrderConfirmationAdapter(viewModel, this);
            recyclerView = findViewById(R.id.order_confirmation_recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(orderConfirmationAdapter);
            recyclerView.setItemAnimator(null);
            AccessibilityUtils.modifyRecyclerviewHeaderText(this, recyclerView, 0, 0, false);
        }
        orderConfirmationAdapter.submitList(itemList);
    }

    public final void scrollToFirstItemDelayed() {
        binding.orderConfirmationList.postDelayed(() -> scrollAndFocusFirstItem(), 100);
    }

    /**
     * Scrolls to the top. When accessibility is on and row 0's holder is an
     * AddPhoneNumberViewHolder, it moves focus into that row's edit field.
     * findViewHolderForAdapterPosition returns null when row 0 is not laid out, and the instanceof
     * test then skips it.
     */
    private void scrollAndFocusFirstItem() {
        recyclerView.smoothScrollToPosition(0);
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
            if (holder instanceof AddPhoneNumberViewHolder) {
                ((AddPhoneNumberViewHolder) holder).performEditTextRequestFocus();
            }
        }
    }

    private void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Uses pickup analytics when the session delivery type equals PHARMACY ignoring case and
     * express analytics for any other non-null type. Nothing is recorded when the type is null.
     */
    public final void trackConfirmationAnalytics() {
        if (PharmacyOrderSession.getInstance().getDeliveryType() != null) {
            if (PharmacyOrderSession.getInstance().getDeliveryType().equalsIgnoreCase("PHARMACY")) {
                trackPickupConfirmationAnalytics();
            } else {
                trackExpressConfirmationAnalytics();
            }
        }
    }


    /**
     * Labels the tags with the cart fulfilment type's own analytics tag and picks the screen name
     * from the session's submission flags.
     */
    public final void trackExpressConfirmationAnalytics() {
        HashMap<String, String> analyticsTags = new HashMap<>();
        String fulfilmentTypeLabel = PharmacyCartState.getInstance().getFulfilmentType().getAnalyticsTags();
        addCommonAnalyticsParams(analyticsTags,
                fulfilmentTypeLabel);
        analyticsTags.put("pharmacy_expressStoreId", "rxexpress" +
                StringDelimiter.HYPHEN_WITH_SPACE.getDelimiter());

        // Failure is tested before partial, so a session flagged both ways is reported as a
        // failure.
        if (PharmacyOrderSession.getInstance().isSubmissionFail()) {
            setAnalyticsScreenName("Submit Prescription:Fail Confirmation", analyticsTags);
        } else if (PharmacyOrderSession.getInstance().isPartialSubmitTrue()) {
            setAnalyticsScreenName("Submit Prescription:Partial Confirmation", analyticsTags);
        } else {
            setAnalyticsScreenName("Submit Prescription:Confirmation", analyticsTags);
        }

    }

    public final void trackPickupConfirmationAnalytics() {
        // Any fulfilment type other than STANDARD_PICKUP is labelled express pickup.
        String fulfilmentTypeLabel = PharmacyCartState.getInstance().getFulfilmentType() == FulfilmentType.STANDARD_PICKUP ? "standard pickup" : "express pickup";
        HashMap<String, String> analyticsTags = new HashMap<>();
        addCommonAnalyticsParams(analyticsTags,
                fulfilmentTypeLabel);
        analyticsTags.put("rx_puType", PharmacyOrderSession.getInstance().getRxPickupType());
        // selectedPharmacy must be non-null on this path because its pharmacy id is appended to
        // the store id.
        analyticsTags.put("pharmacy_expressStoreId", "rxexpress" +
                StringDelimiter.HYPHEN_WITH_SPACE.getDelimiter() + selectedPharmacy.getPharmacyId());

        // A failure reports only rejected counts, a partial submit reports rejected and successful
        // counts, and a success reports only successful counts. Each is split into same-day and
        // regular pickup.
        if (PharmacyOrderSession.getInstance().isSubmissionFail()) {
            analyticsTags.put("rx_orderUnsuccessful_spduNumber",
                    String.valueOf(PharmacyOrderSession.getInstance().getSameDayRejectedOderCount()));
            analyticsTags.put("rx_orderUnsuccessful_rpuNumber",
                    String.valueOf(PharmacyOrderSession.getInstance().getRegularRejectedOderCount()));
            setAnalyticsScreenName("Submit Prescription:Fail Confirmation", analyticsTags);
        } else if (PharmacyOrderSession.getInstance().isPartialSubmitTrue()) {
            analyticsTags.put("rx_orderPartial_spduNumber",
                    String.valueOf(PharmacyOrderSession.getInstance().getSameDayRejectedOderCount()));
            analyticsTags.put("rx_orderPartial_rpuNumber",
                    String.valueOf(PharmacyOrderSession.getInstance().getRegularRejectedOderCount()));
            analyticsTags.put("rx_orderSuccessful_spduNumber",
                    String.valueOf(PharmacyOrderSession.getInstance().getSameDayPickupSuccessCount()));
            analyticsTags.put("rx_orderSuccessful_rpuNumber",
                    String.valueOf(PharmacyOrderSession.getInstance().getRegularPickupSuccessCount()));
            setAnalyticsScreenName("Submit Prescription:Partial Confirmation", analyticsTags);
        } else {
            analyticsTags.put("rx_orderSuccessful_spduNumber",
                    String.valueOf(PharmacyOrderSession.getInstance().getSameDayPickupSuccessCount()));
            analyticsTags.put("rx_orderSuccessful_rpuNumber",
                    String.valueOf(PharmacyOrderSession.getInstance().getRegularPickupSuccessCount()));
            setAnalyticsScreenName("Submit Prescription:Confirmation", analyticsTags);
        }
    }

    /**
     * Fills the tags shared by both paths. Counter tags are the string "1". The events tag joins
     * PharmacyOCEvents.EVENT_44 and the builder's events with a comma, and products are built for
     * the same label.
     */
    public final void addCommonAnalyticsParams(HashMap<String, String> analyticsTags, String fulfilmentTypeLabel) {
        analyticsTags.put("page_category_primaryCategory", "pharmacy");
        analyticsTags.put("prescription_submit", String.valueOf(1));
        analyticsTags.put("pharmacy_detailname", fulfilmentTypeLabel);
        analyticsTags.put("pharmacy_deliveryMethod",
                "order complete:"
                        + fulfilmentTypeLabel);
        analyticsTags.put("prescription_detailevent", String.valueOf(1));
        analyticsTags.put("funnel_name", "pharmacy express checkout");

        analyticsTags.put("funnel_complete", String.valueOf(1));
        analyticsTags.put("funnel_step", "rx order confirm");
        analyticsTags.put("&&events", PharmacyOCEvents.EVENT_44.getEvent() + "," + orderConfirmationData.getEventsForAnalytics());

        analyticsTags.put("myapp_purchase", String.valueOf(1));
        // May be null when the intent carried no transaction id; HashMap accepts null values.
        analyticsTags.put("myapp_purchaseid", submitOrderTransactionId);
        analyticsTags.put("&&products", orderConfirmationData.getProductsForAnalytics(fulfilmentTypeLabel));
    }

    /**
     * Not cancelable, so back or an outside tap does not close it; only the OK button does,
     * through onOrderDetailsDialogButton.
     */
    public final void showOrderDetailsUnavailableDialog() {
        Dialog orderSubmissionFailDialog = DialogUtils.
                createAlertDialog(this, R.string.order_details_not_avilable, getString(R.string.try_again_later),
                        org.kp.m.commons.R.string.ok, DialogInterface.BUTTON_POSITIVE, (dialog, buttonClicked) -> {
                            onOrderDetailsDialogButton(dialog, buttonClicked);
                        });
        orderSubmissionFailDialog.setCancelable(false);
        orderSubmissionFailDialog.show();
    }

    /**
     * Same non-cancelable pattern as above, showing the shared no-internet title and the network
     * check message.
     */
    public final void showNoInternetDialog() {
        Dialog noInternetDialog = DialogUtils.
                createAlertDialog(this, org.kp.m.network.R.string.http_no_internet_connection, getString(org.kp.m.commons.R.string.error_please_check_network),
                        org.kp.m.commons.R.string.ok, DialogInterface.BUTTON_POSITIVE, (dialog, buttonClicked) -> {
                            onNoInternetDialogButton(dialog, buttonClicked);
                        });
        noInternetDialog.setCancelable(false);
        noInternetDialog.show();
    }

    /**
     * Close records a snackbar dismiss event, and the link ignores its string and opens
     * notification channel settings.
     */
    public final void showSnackBarMessage(OrderConfirmationEvent.ShowNotificationSnackBar showSnackBar) {
        CustomSnackbarUtilsKt.showCustomSnackBar(binding.orderConfirmationList, showSnackBar.getMessage(),
                showSnackBar.getCloseLabel(), view -> {
                    onSnackBarCloseClick(this, view);
                }, rxNumber -> {
                    onSnackBarLinkClicked(rxNumber);
                }, -2, 200L);
    }

    /**
     * Brackets the handler with Callback enter and exit calls. Exit runs on a normal return and on
     * a thrown error, which is then rethrown unchanged.
     */
    public static void onAutoRefillTooltipCloseClick(PharmacyOrderConfirmationActivity target, View v) {
        Callback.onClick_enter(v);
        try {
            target.onAutoRefillTooltipCloseTapped(v);
            Callback.onClick_exit();
        } catch (Throwable th) {
            Callback.onClick_exit();
            throw th;
        }
    }

    public static void onAutoRefillTooltipDismissClick(PharmacyOrderConfirmationActivity target, View v) {
        Callback.onClick_enter(v);
        try {
            target.onAutoRefillTooltipDismissTapped(v);
            Callback.onClick_exit();
        } catch (Throwable th) {
            Callback.onClick_exit();
            throw th;
        }
    }

    /**
     * Same bracketing as the tooltip wrappers, used for the notification snackbar's close button.
     */
    public static void onSnackBarCloseClick(PharmacyOrderConfirmationActivity target, View v) {
        Callback.onClick_enter(v);
        try {
            target.onSnackBarDismissClicked(v);
            Callback.onClick_exit();
        } catch (Throwable th) {
            Callback.onClick_exit();
            throw th;
        }
    }

    private void onSnackBarDismissClicked(View view) {
        recordSnackBarDismiss();
    }

    private void onSnackBarLinkClicked(String rxNumber) {
        navigateFromSnackBarLink();
    }

    /**
     * Only the positive button dismisses; any other button value leaves the dialog open.
     */
    public static void onOrderDetailsDialogButton(DialogInterface dialog, int buttonClicked) {
        if (buttonClicked == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
        }
    }

    public static void onNoInternetDialogButton(DialogInterface dialog, int buttonClicked) {
        if (buttonClicked == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
        }
    }

    /**
     * Request code 1000 pairs with onActivityResult, which refetches preferences when the settings
     * screen returns.
     */
    public final void navigateFromSnackBarLink() {
        viewModel.recordSnackBarLinkClicked();
        navigator.performNavigation(this, new NavigationDestination.ScreenAction.NotificationChannelScreen(false, false, false), 1000);
    }

    public final void recordSnackBarDismiss() {
        viewModel.recordSnackBarDismissEvent();
    }


    /**
     * Turns off home and up in the action bar. Leaving the screen goes through onBackPressed or
     * the in-list actions, which clean up the cart first.
     */
    public final void initializeActionBar() {
        getSupportActionBar().setTitle(R.string.order_confirmation);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, org.kp.mobile.core.R.color.text_graphite_mid));
        setActionBarState(0);
    }


    public final void initializeUI() {
        initializeActionBar();
    }

    private void onAutoRefillTooltipLinkClicked(String rxNumber) {
        navigateAfterAutoRefillTooltip();
    }

    private void onAutoRefillTooltipCloseTapped(View view) {
        viewModel.recordAutoRefillToolTipDismissEvent();
    }

    private void onAutoRefillTooltipDismissTapped(View view) {
        viewModel.recordAutoRefillToolTipDismissEvent();
    }

    /**
     * The rxNumber argument is ignored; the event's own Rx number and the response's proxy
     * relation choose the detail screen.
     */
    private void onAutoRefillRxSelected(OrderConfirmationEvent.ShowAutoRefillSingleRxTooltip event, AutoRefillSnackBarResponse response, String rxNumber) {
        navigateToProxyAutoRefill(event.getRxNumber(), response.getProxyRelation());
    }

    /**
     * Records the navigation and clears the cart before opening the medication list. This activity
     * is not finished on this path.
     */
    public final void navigateAfterAutoRefillTooltip() {
        viewModel.recordAutoRefillToolTipNavigationEvent();
        viewModel.clearShoppingCart();
        NavigationDestination.LaunchDestination2.MedicationListEvent launchMyPrescriptions = new NavigationDestination.LaunchDestination2.MedicationListEvent(false,
                0, false, false, false);
        navigator.performNavigation(this, launchMyPrescriptions);
    }

    /**
     * Does nothing when no pharmacy was passed; otherwise it opens pharmacy detail with the
     * same-day pickup disclaimer text.
     */
    public final void showSdpuTimeDisclaimer() {
        if (selectedPharmacy != null) {
            navigator.performNavigation(this,
                    new NavigationDestination.InsuranceDestination.LaunchNewPharmacyDetail(
                            selectedPharmacy, ContentValuesUtil.getSDPUTimeDisclaimerText()
                            , false, ""));
        }
    }

    /**
     * Request code 101 is passed here, but onActivityResult reacts only to 1000.
     */
    public final void navigateToOrderStatus(OrderConfirmationEvent.LaunchOrderDetailScreen showOrderStatus) {
        navigator.performNavigation(this, new NavigationDestination.LaunchDestination2.LaunchOrderDetailsActivity(
                        showOrderStatus.getOrderId(),
                        showOrderStatus.isSelf(),
                        showOrderStatus.getRelID(),
                        showOrderStatus.getRelation(),
                        true),
                101);
    }

    /**
     * Opens the department detail for the selected pharmacy in pickUpReady mode with the
     * disclaimer text. It is skipped when selectedPharmacy is null.
     */
    public final void showPickUpReadyDialog() {
        if (selectedPharmacy != null) {
            navigator.performNavigation(this,
                    new NavigationDestination.InsuranceDestination.LaunchDepartmentDetail
                            (selectedPharmacy, DepartmentType.Pharmacies.name(), true,
                                    "pickUpReady", ContentValuesUtil.getSDPUTimeDisclaimerText()));
        }
    }

    /**
     * Clears order details, opens the landing screen with the ORDER_SUBMITTED flow, then finishes.
     * Callers can still run code after this returns, since finish does not end the current method.
     */
    public final void navigateToLandingAfterSubmit() {
        viewModel.clearOrderDetailsData();
        navigator.performNavigation(this, new NavigationDestination.LaunchDestination2.LandingScreenRoute(
                false,
                0, LandingScreenNavigationFlow.ORDER_SUBMITTED, null,
                null, false,
                null, false));
        finish();
    }

    /**
     * Same analytics and cart clearing as the multi-Rx path, but it opens one prescription's
     * detail for the given proxy relation.
     */
    public final void navigateToProxyAutoRefill(String rxNumber, String proxyRelation) {
        viewModel.recordAutoRefillToolTipNavigationEvent();
        viewModel.clearShoppingCart();
        navigator.performNavigation(this, new NavigationDestination.LaunchDestination2.LaunchPrescriptionDetailActivity(rxNumber, proxyRelation, false, false, true, false, false));
    }

    /**
     * Asks Qualtrics for the review-rating intercept with the qualifying event set to RX.
     */
    public final void showReviewRatingCreative() {
        qualtricsManager.displayQualtricsCreative(InterceptType.REVIEW_RATING, new Pair<>("QualifyingEvent", "RX"));
    }

    public final void navigateToAutoRefillEligible(OrderConfirmationEvent.LaunchSetUpAutoRefillScreen event) {
        navigator.performNavigation(this, new NavigationDestination.LaunchDestination2.LaunchSetUpAutoRefillActivity(event.getAutoRefillEligibleRxList(), true));
    }

    /**
     * Matches views by id. Return to pharmacy cleans the cart cache through PharmacyModule,
     * whereas the ShowPrescriptionList event uses the view model. The finally block makes the
     * Callback exit run even when a handler throws.
     */
    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        try {
            if (v.getId() == R.id.return_to_pharmacy) {
                PharmacyModule.getInstance().cleanUpCartRelatedCache(this);
                navigateToLandingAfterSubmit();
                viewModel.recordAnalyticsForClickEvent("pharmacy:order confirmation:return to prescriptions");
            } else if (v.getId() == R.id.go_to_pharmacy_location_detail) {
                viewModel.navigateToPharmacyLocatorDetail();
                sendAnalyticsEvent("pharmacy:Order Confirmation:See Pharmacy Details");
            }
        } finally {
            Callback.onClick_exit();
        }
    }

    /**
     * Back always cleans the cart cache and goes to the landing screen, which finishes this
     * activity, rather than popping to the previous screen.
     */
    @Override
    public void onBackPressed() {
        PharmacyModule.getInstance().cleanUpCartRelatedCache(this);
        navigateToLandingAfterSubmit();
    }

    /**
     * Repeats the two onClick actions for adapter rows. SectionItemType values not listed match no
     * case and do nothing.
     */
    @Override
    public void onSectionItemSelectionListener(@NonNull SectionItemType sectionItemType) {
        switch (sectionItemType) {
            case RETURN_PHARMACY_HOME:
                PharmacyModule.getInstance().cleanUpCartRelatedCache(this);
                navigateToLandingAfterSubmit();
                viewModel.recordAnalyticsForClickEvent("pharmacy:order confirmation:return to prescriptions");
                break;
            case GO_TO_PHARMACY_DETAILS:
                viewModel.navigateToPharmacyLocatorDetail();
                sendAnalyticsEvent("pharmacy:Order Confirmation:See Pharmacy Details");
                break;
            case ACCESSIBILITY_MORE_OPTION:
                sendAnalyticsEvent("pharmacy:order confirmation:more");
                break;
            // Reuses the snackbar link path, so it also records the snackbar link event and uses
            // request code 1000 for the refetch on return.
            case MANAGE_NOTIFICATIONS:
                navigateFromSnackBarLink();
                sendAnalyticsEvent("pharmacy:order confirmation:manage notifications");
                break;
        }
    }

    /**
     * The only place binding is assigned; the parent and attach flag go straight to the generated
     * inflate.
     */
    @Override
    public void setupBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean shouldAddViewToParent) {
        binding = PharmacyOrderConfirmationBinding.inflate(inflater, parent, shouldAddViewToParent);
    }
}
