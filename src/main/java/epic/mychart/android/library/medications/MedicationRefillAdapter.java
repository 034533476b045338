/*
 * Backs a selectable list of medications offered for refill, with one row per MedicationForRefill,
 * and lets the patient attach a comment to each selected row. getView binds a row from the shared
 * list through a cached holder. When the medication-comment feature is on, it shows an add or edit
 * comment button only on selected rows. That button opens launchCommentPopup, whose accept button
 * passes the typed text to updateRefillComment, which stores it as the item's note and updates the
 * same row's views.
 */
package epic.mychart.android.library.medications;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.SpecialCharacterFilter;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.messages.MaxLengthFilter;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;

import java.util.ArrayList;

public class MedicationRefillAdapter extends ArrayAdapter<MedicationForRefill>
{
    /**
     * Caches a row's child views in the row's tag so that a reused row skips the findViewById
     * lookups.
     */
    public static class RefillRowHolder
    {
        TextView titleText;
        TextView detailedText;
        TextView refillsRemainingText;
        TextView commentText;
        TextView addCommentButton;
        CheckBox selectCheckBox;
    }

    private final Context context;
    /**
     * The same list given to the superclass, so positions here match the adapter's items.
     */
    private final ArrayList<MedicationForRefill> refills;

    public MedicationRefillAdapter(Context context, int textViewResourceId, ArrayList<MedicationForRefill> medications)
    {
        super(context, textViewResourceId, medications);
        refills = medications;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A non-null convertView was built earlier by this method and already carries a holder in
        // its tag.
        View rowView = convertView;
        RefillRowHolder holder = null;

        if (rowView == null)
        {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.wp_med_refill_row, parent, false);

            holder = new RefillRowHolder();
            holder.titleText = ((TextView)rowView.findViewById(R.id.medicationrefillrow_text));
            holder.detailedText = ((TextView)rowView.findViewById(R.id.medicationrefillrow_detailedText));
            holder.refillsRemainingText = (TextView)rowView.findViewById(R.id.medicationrefillrow_refillsRemaining);
            holder.selectCheckBox = ((CheckBox)rowView.findViewById(R.id.medicationrefillrow_selectCheckBox));
            holder.addCommentButton = ((TextView) rowView.findViewById(R.id.medicationrefillrow_addCommentButton));
            holder.commentText = ((TextView) rowView.findViewById(R.id.medicationrefillrow_enteredCommentText));
            rowView.setTag(holder);
        }
        else
        {
            holder = (RefillRowHolder)rowView.getTag();
        }

        // The comment button color follows the current organization's theme and is set again on
        // every bind.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        holder.addCommentButton.setTextColor(theme.getBrandedColor(context, IPETheme.BrandedColor.BAR_TINT_COLOR));

        // Captured as finals so the click listener built below acts on this position's item and
        // row views.
        final MedicationForRefill refill = refills.get(position);
        final RefillRowHolder clickHolder = holder;
        holder.titleText.setText(refill.getProductName(getContext()));

        String detailedText = refill.getCommonName();

        if (!StringUtils2.isNullOrWhiteSpace(detailedText))
        {
            holder.detailedText.setVisibility(View.VISIBLE);
            holder.detailedText.setText(detailedText);
        }
        else
        {
            holder.detailedText.setVisibility(View.GONE);
        }
        if (!StringUtils2.isNullOrWhiteSpace(refill.getRefillText()))
        {
            holder.refillsRemainingText.setVisibility(View.VISIBLE);
            holder.refillsRemainingText.setText(refill.getRefillText());
        }
        else
        {
            holder.refillsRemainingText.setVisibility(View.GONE);
        }

        holder.selectCheckBox.setChecked(refill.isSelected());

        if (SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.MED_LEVEL_COMMENTS))
        {
            // A new listener is set on each bind, so a reused row always opens the popup for its
            // current item. The click is wrapped in the callback's enter and exit hooks, with exit
            // in finally so it runs even if the popup throws.
            holder.addCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Callback.onClick_enter(view);
                    try {
                        launchCommentPopup(clickHolder, refill);
                    } finally {
                        Callback.onClick_exit();
                    }
                }
            });

            // Only a selected row shows the comment button; its label switches to edit and the
            // note line appears when the item has a non-empty note.
            if (refill.isSelected())
            {
                holder.addCommentButton.setVisibility(View.VISIBLE);
                if (!TextHelper.isEmpty(refill.getNote()))
                {
                    holder.addCommentButton.setText(getContext().getString(R.string.wp_medicationrefill_editCommentButtonLabel));
                    holder.commentText.setText(getContext().getString(R.string.wp_medicationrefill_commentText, refill.getNote()));
                    holder.commentText.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.addCommentButton.setText(getContext().getString(R.string.wp_medicationrefill_addCommentButtonLabel));
                    holder.commentText.setVisibility(View.GONE);
                }
            }
            else
            {
                // Unselected rows reset the label and hide both views, so a reused row does not
                // show another item's comment.
                holder.addCommentButton.setText(getContext().getString(R.string.wp_medicationrefill_addCommentButtonLabel));
                holder.commentText.setVisibility(View.GONE);
                holder.addCommentButton.setVisibility(View.GONE);
            }
        }
        else
        {
            // With the feature off, neither view shows, whatever the item's note.
            holder.commentText.setVisibility(View.GONE);
            holder.addCommentButton.setVisibility(View.GONE);
        }
        holder.addCommentButton.setTag(position);

        return rowView;
    }

    /**
     * Builds a modal dialog whose text field has a special-character filter and a 500-character
     * filter; the second filter's message states that limit. The dismiss button has no listener,
     * so it only closes the dialog and keeps the existing note.
     */
    private void launchCommentPopup(final RefillRowHolder holder, final MedicationForRefill refill)
    {
        LayoutInflater layoutInflater =  (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.wp_med_refill_comment_popup, null);

        final EditText commentEntry = (EditText) popupView.findViewById(R.id.medicationrefill_commententry);
        commentEntry.setFilters(new InputFilter[]{new SpecialCharacterFilter(context), new MaxLengthFilter(context, 500, context.getString(R.string.wp_medicationrefill_refillCommentsMaxlength, String.valueOf(500)))});

        AlertDialog.Builder popup = new AlertDialog.Builder(this.context);
        popup.setTitle(context.getString(R.string.wp_medicationrefill_addCommentPopupTitle, refill.getProductName(context))).
                setView(popupView).setPositiveButton(R.string.wp_medicationrefill_addCommentPopupAcceptButtonLabel,
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        updateRefillComment(holder, refill, commentEntry.getText().toString());
                    }
                }).setNegativeButton(R.string.wp_medicationrefill_addCommentPopupDismissButtonLabel, null);

        AlertDialog modalDialog = popup.create();
        modalDialog.show();

        // The existing note is copied into the field after the dialog is shown, so an edit starts
        // from the saved comment.
        if (!TextHelper.isEmpty(refill.getNote()))
        {
            commentEntry.setText(refill.getNote());
        }

        //forces attention and shows keyboard as a convenience
        commentEntry.requestFocus();
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentEntry, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Empty or whitespace-only text clears the note to "" and returns the row to the add label;
     * any other text becomes the note, and the row shows the edit label and the formatted comment.
     * A null refill leaves everything unchanged.
     */
    private void updateRefillComment(RefillRowHolder holder, MedicationForRefill refill, String comment)
    {
        if (refill != null)
        {
            if (!StringUtils2.isNullOrWhiteSpace(comment))
            {
                refill.setNote(comment);
                holder.addCommentButton.setText(R.string.wp_medicationrefill_editCommentButtonLabel);
                holder.commentText.setText(context.getString(R.string.wp_medicationrefill_commentText, refill.getNote()));
                holder.commentText.setVisibility(View.VISIBLE);
            }
            else
            {
                refill.setNote("");
                holder.addCommentButton.setText(R.string.wp_medicationrefill_addCommentButtonLabel);
                holder.commentText.setVisibility(View.GONE);
                holder.commentText.setText("");
            }
        }
    }

}
