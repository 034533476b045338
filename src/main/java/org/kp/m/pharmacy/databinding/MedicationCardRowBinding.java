/*
 * Binds one medication card in the medication list, which shows name, strength, quantity, status,
 * dates, pharmacy, price and cart controls. It also holds a click listener and a card detail item
 * state. Four views are found by id under the root at construction, and all the others arrive as
 * constructor arguments. The inflate overloads inflate item_medication_card_row. Data reaches the
 * card through setClickListener and setItemState.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListActionListener;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.MedicationCardDetail;

public abstract class MedicationCardRowBinding extends ViewDataBinding {
    /**
     * These four fields are not constructor parameters. The constructor fills them by looking up
     * ids under the root view.
     */
    public final android.widget.TextView statusMessageTextview;
    public final android.widget.TextView trackingContentTextview;
    public final android.widget.Button addToOrRemoveFromShoppingCartButton;
    public final android.widget.ImageView drugImageview;
    public final Button reorderButton;
    public final View topDivider;
    public final TextView medicationNameText;
    public final TextView strengthText;
    public final ConstraintLayout cardLayout;
    public final AppCompatTextView quantityText;
    public final AppCompatImageView statusIcon;
    public final AppCompatTextView statusLabel;
    public final Barrier statusBarrier;
    public final TextView dueDateText;
    public final AppCompatTextView refillDateText;
    public final AppCompatImageButton moreOptionsButton;
    public final TextView priceText;
    public final ImageView chevronIcon;
    public final AppCompatTextView pharmacyText;
    public final AppCompatTextView copayText;
    public final AppCompatTextView deliveryText;
    /**
     * Nested binding for the error badge included in the card, so its own views are reached
     * through this field.
     */
    public final ErrorBadgeBinding errorBadge;
    public final AppCompatTextView addressText;
    public final AppCompatTextView phoneText;
    public final Barrier bottomBarrier;
    public final AppCompatTextView ratingText;
    public final View bottomDivider;
    public final AppCompatTextView refillCountText;
    public final TextView expiryText;
    /**
     * The field is named clickHandler, while its declared setter is setClickListener; both refer
     * to the same listener type.
     */
    public MedicationListActionListener clickHandler;

    public MedicationCardDetail itemState;

    /**
     * After the three ViewDataBinding values come 27 views in fixed order. Many share a type
     * (TextView, AppCompatTextView, Barrier), so a swapped argument compiles but binds the wrong
     * view.
     */
    public MedicationCardRowBinding(Object _bindingComponent, View _root, int _localFieldCount, Button reorderButton, View topDivider, TextView medicationNameText, TextView strengthText, ConstraintLayout cardLayout, AppCompatTextView quantityText, AppCompatImageView statusIcon, AppCompatTextView statusLabel, Barrier statusBarrier, TextView dueDateText, AppCompatTextView refillDateText, AppCompatImageButton moreOptionsButton, TextView priceText, ImageView chevronIcon, AppCompatTextView pharmacyText, AppCompatTextView copayText, AppCompatTextView deliveryText, ErrorBadgeBinding errorBadge, AppCompatTextView addressText, AppCompatTextView phoneText, Barrier bottomBarrier, AppCompatTextView ratingText, View bottomDivider, AppCompatTextView refillCountText, TextView expiryText) {
        super(_bindingComponent, _root, _localFieldCount);
        // findViewById runs on the root passed in. If the inflated layout has no view with this
        // id, Android returns null and the field stays null for the binding's life.
        this.statusMessageTextview = _root.findViewById(org.kp.m.pharmacy.R.id.status_message_textview);
        this.trackingContentTextview = _root.findViewById(org.kp.m.pharmacy.R.id.tracking_content_textview);
        this.addToOrRemoveFromShoppingCartButton = _root.findViewById(org.kp.m.pharmacy.R.id.add_to_or_remove_from_shopping_cart_button);
        this.drugImageview = _root.findViewById(org.kp.m.pharmacy.R.id.drug_imageview);
        // From here on each field takes its matching argument unchanged.
        this.reorderButton = reorderButton;
        this.topDivider = topDivider;
        this.medicationNameText = medicationNameText;
        this.strengthText = strengthText;
        this.cardLayout = cardLayout;
        this.quantityText = quantityText;
        this.statusIcon = statusIcon;
        this.statusLabel = statusLabel;
        this.statusBarrier = statusBarrier;
        this.dueDateText = dueDateText;
        this.refillDateText = refillDateText;
        this.moreOptionsButton = moreOptionsButton;
        this.priceText = priceText;
        this.chevronIcon = chevronIcon;
        this.pharmacyText = pharmacyText;
        this.copayText = copayText;
        this.deliveryText = deliveryText;
        this.errorBadge = errorBadge;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.bottomBarrier = bottomBarrier;
        this.ratingText = ratingText;
        this.bottomDivider = bottomDivider;
        this.refillCountText = refillCountText;
        this.expiryText = expiryText;

    }

    /**
     * Uses the default binding component and then defers to the full overload.
     */
    @NonNull
    public static MedicationCardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MedicationCardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_medication_card_row. The four id-based fields depend on the ids present in
        // that layout.
        return ViewDataBinding.<MedicationCardRowBinding>inflateInternal(inflater, R.layout.item_medication_card_row, root, attachToRoot, component);
    }

    /**
     * Abstract, so every concrete subclass must implement it. Null is accepted.
     */
    public abstract void setClickListener(@Nullable MedicationListActionListener clickHandler);

    /**
     * Takes the MedicationCardDetail the card shows. Null is accepted.
     */
    public abstract void setItemState(@Nullable MedicationCardDetail itemState);


}
