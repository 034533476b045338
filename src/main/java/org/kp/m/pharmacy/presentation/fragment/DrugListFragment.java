/*
 * Lists the prescriptions in the shopping cart, optionally with an estimated cost per drug, under
 * a disclaimer. bindViews loads the cart from a PrescriptionsDelegate and reads the
 * cost-availability map and delivery type from the arguments. It then calls configureDeliveryType,
 * which adds one inflated row per cart item through addDrugRow when cost estimates apply, and then
 * builds the disclaimer. The change button appears only inside PharmacyCheckoutFlowActivity and
 * opens the prescription screen.
 */
package org.kp.m.pharmacy.presentation.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.core.view.BaseFragment;
import org.kp.m.pharmacy.PharmacyIntentFactory;
import org.kp.m.pharmacy.PharmacyModule;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.business.DelegateFactory;
import org.kp.m.pharmacy.business.EstimatedCostDelegate;
import org.kp.m.pharmacy.business.PrescriptionsDelegate;
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowActivity;
import org.kp.m.pharmacy.data.model.PrescriptionItem;
import org.kp.m.pharmacy.di.PharmacyComponent;
import org.kp.m.pharmacy.di.PharmacyComponentResolver;
import org.kp.m.pharmacy.utils.AlertDialogUtils;
import org.kp.m.pharmacy.utils.ContentValuesUtil;
import org.kp.m.pharmacy.utils.TappableHtmlText;

public class DrugListFragment extends BaseFragment {

    public TextView disclaimerText;
    public TextView prescriptionsText;
    public LinearLayout drugsLayout;
    public Button changeButton;
    public List<PrescriptionItem> shoppingCartItems;
    public String deliveryType;
    /**
     * Raw map from the EstimatedCostAvailabilityMap argument; only its IS_ESTIMATED_COST_REQUIRED
     * entry is read.
     */
    public HashMap estimatedCostAvailability;

    @Inject
    public BuildConfiguration buildConfiguration;

    public EstimatedCostDelegate estimatedCostDelegate;
    public PrescriptionsDelegate prescriptionsDelegate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drug_list, container, false);
        // Builds all rows and the disclaimer before onCreateView returns.
        bindViews(view);
        PharmacyComponent pharmacyComponent = PharmacyComponentResolver.providePharmacyComponent(getActivity());
        pharmacyComponent.inject(this);
        return view;
    }

    /**
     * Adds one row per cart item, in list order.
     */
    public final void addEstimatedCostRows() {
        for (PrescriptionItem shoppingCartItem : shoppingCartItems) {
            // A missing cost is written back onto the cart item as N/A, so the item keeps that
            // value afterwards and addDrugRow shows the unable-to-retrieve text.
            if(shoppingCartItem.getEstimatedCost() == null){
                shoppingCartItem.setEstimatedCost("N/A");
            }
            addDrugRow(shoppingCartItem.getMedicineName(), shoppingCartItem.getEstimatedCost(), true);
        }
    }

    public final View addDrugRow(String name, String cost, boolean isEstimated) {
        // Inflated without a parent and attached to drugsLayout below.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.drug_list_item, null);
        TextView nameTextView = view.findViewById(R.id.drug_name_textView);
        TextView costTextView = view.findViewById(R.id.drug_cost_textView);

        nameTextView.setText(name);
        if (isEstimated) {
            costTextView.setVisibility(View.VISIBLE);
            // For estimated rows, N/A shows the unable-to-retrieve text, and a null cost or the
            // literal string null leaves the cost view's layout text. Anything else must parse as
            // a double, e.g. 12.5 shows $12.50; a non-numeric string makes Double.valueOf throw
            // NumberFormatException.
            if (cost != null && cost.equalsIgnoreCase("N/A")) {
                costTextView.setText(ContentValuesUtil.getUnableToRetriveCostText());
            }
            else if(cost != null && !cost.equalsIgnoreCase("null") && !cost.equalsIgnoreCase("N/A")) {
                costTextView.setText(formatCost(Double.valueOf(cost)));
            }
        } else {
            // Non-estimated rows hide the cost view.
            costTextView.setVisibility(View.GONE);
        }

        drugsLayout.addView(view);
        return view;
    }

    public final void configureDeliveryType(String deliveryType) {
        // Only PHARMACY or SHIP, in any letter case, switch the heading to the
        // prescriptions-to-order text; any other value, null included, keeps the layout's heading.
        if (deliveryType != null && (deliveryType.equalsIgnoreCase("PHARMACY") || deliveryType.equalsIgnoreCase("SHIP"))) {
            prescriptionsText.setText(getResources().getString(R.string.prescriptions_to_order));
        }

        // Cost rows are added when the BFF trial-claims entitlement holds, or else when the map's
        // IS_ESTIMATED_COST_REQUIRED entry is true; otherwise no drug rows are added at all.
        if (PharmacyModule.getInstance().hasBFFTrialClaimsEntitled()) {
            addEstimatedCostRows();
        } else if (estimatedCostAvailability != null
                && estimatedCostAvailability.containsKey("IS_ESTIMATED_COST_REQUIRED")
                && (boolean) estimatedCostAvailability.get("IS_ESTIMATED_COST_REQUIRED")
        ) {

            addEstimatedCostRows();
        }

        // The disclaimer is set up whether or not any rows were added.
        setupDisclaimer();
    }

    /**
     * Locale.ENGLISH symbols keep a dot as the decimal separator on any device locale, and the
     * 0.00 pattern gives two decimals without grouping, e.g. 1234.5 becomes $1234.50; null gives
     * N/A.
     */
    public final String formatCost(Double costValue) {
        if (costValue != null) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
            DecimalFormat df = new DecimalFormat("0.00", symbols);
            return "$" + df.format(costValue);
        } else {
            return "N/A";
        }
    }

    public final void bindViews(View view) {
        drugsLayout = view.findViewById(R.id.drugs_layout);
        disclaimerText = view.findViewById(R.id.disclaimer_text);
        prescriptionsText = view.findViewById(R.id.text_prescriptions);
        changeButton = view.findViewById(R.id.change_button);
        prescriptionsDelegate = DelegateFactory.buildPrescriptionsDelegate(null, this.buildConfiguration);
        estimatedCostDelegate = DelegateFactory.buildFetchEstimatedCostDelegate(null, this.buildConfiguration);
        // The cart comes from the prescriptions delegate, not from the fragment arguments.
        shoppingCartItems = prescriptionsDelegate.getShoppingCartList();

        // The delivery type is read only together with the cost map; without that key deliveryType
        // stays null.
        if (getArguments() != null && getArguments().containsKey("EstimatedCostAvailabilityMap")) {
            estimatedCostAvailability = (HashMap) getArguments().get("EstimatedCostAvailabilityMap");
            deliveryType = getArguments().getString("ARGUMENT_DELIVERY_TYPE");
        }
        configureDeliveryType(deliveryType);
        // Compares simple class names ignoring case, so only a host with that simple name shows
        // the change button.
        if (getActivity().getClass().getSimpleName().equalsIgnoreCase(PharmacyCheckoutFlowActivity.class.getSimpleName())) {
            changeButton.setVisibility(View.VISIBLE);
            changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Callback.onClick_enter(view);
                    try {
                        openPrescriptionActivity();
                    } finally {
                        Callback.onClick_exit();
                    }
                }
            });
        }else {
            changeButton.setVisibility(View.GONE);
        }
    }

    public final void openPrescriptionActivity(){
        // Copies the intent built by PharmacyIntentFactory into a new Intent before starting it.
        Intent intent = new Intent(PharmacyIntentFactory.buildIntentForPharmacyPrescriptionActivity(getActivity()));
        startActivity(intent);
    }

    public final void setupDisclaimer() {
        String disclaimer = "";
        // A null or empty disclaimer from content values falls back to the empty string.
        if (ContentValuesUtil.getEstimatedDisclaimer() != null && ContentValuesUtil.getEstimatedDisclaimer().length() > 0) {
            disclaimer = ContentValuesUtil.getEstimatedDisclaimer();
        }
        final TappableHtmlText tappableHtmlText = new TappableHtmlText(getActivity().getApplicationContext(), disclaimer);
        final String spannableContent = tappableHtmlText.getSpannableStringContent();

        // A non-null spannable means the text has a tappable part; tapping that span opens a
        // phone-call dialog with spannableContent.
        if (tappableHtmlText.getSpannableString() != null) {
            tappableHtmlText.setSpannableClick(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    AlertDialogUtils.buildPhoneCallDialog(getActivity(), spannableContent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    // Drops the underline the base span draws for links.
                    textPaint.setUnderlineText(false);
                }
            });
            disclaimerText.setText(tappableHtmlText.getSpannableString());
            // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent
            // highlight color hides the tap highlight.
            disclaimerText.setMovementMethod(LinkMovementMethod.getInstance());
            disclaimerText.setHighlightColor(Color.TRANSPARENT);
            // The spoken description appends the ada_disclaimer_number string to the disclaimer
            // text.
            disclaimerText.setContentDescription(tappableHtmlText.getSpannableString() + getResources().getString(R.string.ada_disclaimer_number));
            disclaimerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Callback.onClick_enter(v);
                    try {
                        // With accessibility on, the span cannot be tapped, so the whole text opens the dialog
                        if (AccessibilityLinkUtils.isAccessibilityEnabled(getContext())) {
                            AlertDialogUtils.buildPhoneCallDialog(getActivity(), spannableContent);
                        }
                    } finally {
                        Callback.onClick_exit();
                    }
                }
            });
        } else {
            // Without a span the disclaimer is shown as plain text with no click handling.
            disclaimerText.setText(disclaimer);
        }
    }

}
