/*
 * Shows saved payment cards as single-choice radio rows and tracks which row is chosen. The
 * constructor restores a choice from the PharmacyOrderSession singleton. getView binds each row
 * through CardViewHolder and bindCardView, and a radio click stores the new position, tells the
 * PaymentButtonListener to enable payment and rebinds every row. selectedPosition is the shared
 * state: -1 means nothing is chosen. getSelectedCreditCard writes the chosen card back into the
 * session, so a later adapter starts from it.
 */
package org.kp.m.pharmacy.presentation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.dynatrace.android.callback.Callback;

import java.util.List;

import org.kp.m.commons.util.AccessibilityUtils;
import org.kp.m.pharmacy.PaymentButtonListener;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.data.model.CreditCardDetails;
import org.kp.m.pharmacy.data.model.PharmacyOrderSession;
import org.kp.m.pharmacy.utils.ContentValuesUtil;

public class PaymentCardAdapter extends ArrayAdapter<CreditCardDetails> {

    /**
     * The same list is handed to the ArrayAdapter superclass, so both read one backing list.
     */
    public List<CreditCardDetails> cards;
    public Context context;
    public int itemLayoutId;
    /**
     * Index into cards of the chosen row; -1 means none, which makes getSelectedCreditCard return
     * null.
     */
    public int selectedPosition = -1;
    public RadioButton radioButton;
    public Button paymentButton;
    public PaymentButtonListener listener;

    public PaymentCardAdapter(@NonNull Context context, int resourceId, List<CreditCardDetails> cards, RadioButton radioButton, Button paymentButton, PaymentButtonListener listener) {
        super(context, resourceId, cards);
        this.context = context;
        this.cards = cards;
        this.itemLayoutId = resourceId;
        this.radioButton = radioButton;
        this.paymentButton = paymentButton;
        this.listener = listener;
        // Runs last because selectInitialCard reads cards, which must already be assigned.
        selectInitialCard(PharmacyOrderSession.getInstance().getCreditCardDetails());
    }

    // The default card is matched by its first occurrence, any other card by its last one
    public final void selectInitialCard(CreditCardDetails selectedCreditCard) {
        // contains and the index lookups compare with CreditCardDetails.equals. For a list [A, B,
        // A2] where A2 equals A, a non-default match selects index 2 and a default match selects
        // index 0. With no match, selectedPosition keeps its value.
        if (selectedCreditCard != null && cards.contains(selectedCreditCard)) {
            int position = selectedCreditCard.isDefaultCard() ? cards.indexOf(selectedCreditCard) : cards.lastIndexOf(selectedCreditCard);
            selectedPosition = position;
            cards.get(selectedPosition).setSelected(true);
        }
    }

    @Override
    public int getCount() {
        if (cards != null) {
            return cards.size();
        } else {
            return 0;
        }
    }

    @Override
    public CreditCardDetails getItem(int index) {
        if (cards != null) {
            return cards.get(index);
        } else {
            return null;
        }
    }

    /**
     * Besides returning the card, marks it selected and saves it in the order session, so a new
     * adapter restores it through selectInitialCard.
     */
    public CreditCardDetails getSelectedCreditCard() {
        if (selectedPosition == -1) {
            return null;
        }
        cards.get(selectedPosition).setSelected(true);
        CreditCardDetails creditCard = cards.get(selectedPosition);
        PharmacyOrderSession.getInstance().setCreditCardDetails(creditCard);
        return creditCard;
    }

    @SuppressLint("StringFormatInvalid")
    public final void bindCardView(CardViewHolder holder, CreditCardDetails card, int position) {
        // A row is checked exactly when its position equals selectedPosition.
        holder.radioButton.setChecked(position == selectedPosition);
        // Clears the item's selected flag on every bind, even for the chosen row;
        // getSelectedCreditCard sets it again when the choice is read.
        cards.get(position).setSelected(false);
        // A checked row only ever enables the payment button here; nothing in this adapter
        // disables it.
        if (holder.radioButton.isChecked()) {
            notifyPaymentButton(true);
        }
        AccessibilityUtils.setCustomContentDescription(holder.radioButton, context.getResources().getString(R.string.payment_type_title));
        // The label is built only when both card type and number are present, and they fill the
        // credit_card_details format in that order; otherwise the row shows empty text.
        if (card.getCardType() != null && card.getCCNumber() != null) {
            String cardNumberLabel = String.format(context.getResources().getString(R.string.credit_card_details),
                    card.getCardType(), card.getCCNumber());
            holder.cardText.setText(cardNumberLabel);
            if (card.isDefaultCard()) {
                holder.lastUsedText.setVisibility(View.VISIBLE);
            } else {
                holder.lastUsedText.setVisibility(View.GONE);
            }
        } else {
            holder.cardText.setText("");
            holder.lastUsedText.setVisibility(View.GONE);
        }



        // An expired card cannot be chosen: its radio button is disabled, its label is faded to
        // 0.3 alpha, and the error message is shown with a spoken description that puts the
        // attention text before the message.
        if (card.isExpired()) {
            String contentLabel = getContext().getResources().getString(R.string.ada_attention_image_contentdescription) +
                    holder.errorMessage.getText().toString();
            holder.radioButton.setEnabled(false);
            holder.cardText.setAlpha(.3f);
            holder.errorMessage.setVisibility(View.VISIBLE);
            holder.errorMessage.setContentDescription(contentLabel);
        } else {
            holder.radioButton.setEnabled(true);
            holder.cardText.setAlpha(255f);
            holder.errorMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when no listener was passed to the constructor.
     */
    public final void notifyPaymentButton(boolean isEnabled) {
        if(listener != null) {
            listener.setPaymentButtonStatus(isEnabled);
        }
    }

    /**
     * Reuses convertView when given, finding its holder through the view tag; otherwise inflates
     * itemLayoutId and caches the child views in a new holder. The dummy-card branch runs before
     * bindCardView, so bindCardView can still change the lastUsedText and errorMessage visibility
     * set there.
     */
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        final CreditCardDetails card = cards.get(position);
        View row = convertView;
        final CardViewHolder holder;
        if (row == null) {
            final LayoutInflater layoutInflaterHolder = LayoutInflater.from(context);
            row = layoutInflaterHolder.inflate(itemLayoutId, parent, false);
            holder = new CardViewHolder();
            holder.radioButton = row.findViewById(R.id.radio_button_last_payment_type);
            holder.cardText = row.findViewById(R.id.payment_type_radio_text);
            holder.lastUsedText = row.findViewById(R.id.last_used_type);
            holder.divider = row.findViewById(R.id.divider_card_item);
            holder.errorMessage = row.findViewById(R.id.error_message);
            holder.noCardsText = row.findViewById(R.id.no_cards_view);
            row.setTag(holder);
        } else {
            holder = (CardViewHolder) row.getTag();
        }

        // A dummy card row shows only the no-payment-saved message, with the attention text before
        // it in its spoken description.
        if (card.isDummyCard()) {
            holder.noCardsText.setVisibility(View.VISIBLE);
            holder.noCardsText.setText(ContentValuesUtil.getNoPaymentTypeSaved());
            holder.radioButton.setVisibility(View.GONE);
            holder.errorMessage.setVisibility(View.GONE);
            holder.cardText.setVisibility(View.GONE);
            holder.lastUsedText.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            String ADANoPaymentMethodDescription = getContext().getResources().getString(R.string.ada_attention_image_contentdescription) +
                    holder.noCardsText.getText().toString();
            holder.noCardsText.setContentDescription(ADANoPaymentMethodDescription);
        } else {
            holder.noCardsText.setVisibility(View.GONE);
            holder.radioButton.setVisibility(View.VISIBLE);
            holder.cardText.setVisibility(View.VISIBLE);
            holder.lastUsedText.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.radioButton.setChecked(false);

        // The last row never shows a divider; this runs after the dummy branch, so it decides the
        // divider for every row.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        bindCardView(holder, card, position);

        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View view) {
                Callback.onClick_enter(view);
                try {
                    // position is the one captured when this row was bound; notifyDataSetChanged
                    // makes getView rebind the visible rows so only the new choice stays checked.
                    selectedPosition = position;
                    notifyPaymentButton(true);
                    notifyDataSetChanged();
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
        return row;
    }

    /**
     * Caches a row's child views in the row's tag so rebinding skips findViewById.
     */
    public static class CardViewHolder {
        public TextView cardText;
        public TextView lastUsedText;
        public TextView errorMessage;
        public View divider;
        public AppCompatRadioButton radioButton;
        public TextView noCardsText;
    }
}
