/*
 * Offers a single-choice picker of message recipients in an AlertDialog and mirrors the chosen
 * recipient in a separate ProviderImageView. The SingleChoicePicker base holds the items, the
 * selected index, the title and the cached dialog. This class builds the dialog from a
 * RecipientListAdapter and updates the image whenever a choice is made.
 */
package epic.mychart.android.library.messages;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import epic.mychart.android.library.customviews.ProviderImageView;
import epic.mychart.android.library.customviews.SingleChoicePicker;

public class RecipientChoiceView extends SingleChoicePicker<MessageRecipient> {

    private ProviderImageView providerImage;

    public RecipientChoiceView(TextView textView, int titleResId, ProviderImageView providerImage) {
        super(textView, titleResId);
        this.providerImage = providerImage;
    }

    @Override
    public String getItemText(int index) {
        return items.get(index).getDisplayName();
    }

    @Override
    public void show(Activity activity, View anchorView) {
        // The dialog and its adapter are created only on the first call. Later calls show the same
        // dialog object again.
        if (dialog == null) {
            RecipientListAdapter recipientListAdapter = new RecipientListAdapter(activity, items);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(titleResId));
            // Opens with the current selectedIndex checked. Choosing a row selects it and closes
            // the dialog at once, with no confirm button.
            builder.setSingleChoiceItems(recipientListAdapter, selectedIndex, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectItem(which);
                    dialog.dismiss();
                }
            });

            dialog = builder.create();
            dialog.setOwnerActivity(activity);
        }
        dialog.show();
    }

    @Override
    public void selectItem(int index) {
        super.selectItem(index);

        // The base class gets every index. The photo changes only for an index inside the list, so
        // a negative index leaves the previous photo.
        if (index >= 0 && index < getItemCount()) {
            MessageRecipient recipient = items.get(index);
            providerImage.setProvider(recipient, recipient.getDisplayName());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ProviderImageView getProviderImage() {
        return providerImage;
    }
}
