/*
 * Builds a single-choice recipient picker and its out-of-office confirmation.
 * createMultiLineDialog titles an AlertDialog builder and has buildSingleChoiceDialog fill it with
 * a MessageRecipientAdapter over the configuration's content. It then stores the result in the
 * configuration, where later callbacks read it through getDialog(). Choosing a recipient who has
 * an out-of-contact end date opens a second dialog. Its Continue button calls the out-of-office
 * listener, while Cancel or cancelling the dialog clears the selection through handleCancel.
 */
package org.kp.m.messages.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.kp.m.commons.util.KpCustomDialogFactoryConfiguration;
import org.kp.m.core.time.datetimeformats.DateTimeFormats;
import org.kp.m.messages.data.persistence.MessageDisclaimerStore;
import org.kp.m.messages.presentation.adapter.MessageRecipientAdapter;
import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipient;
import org.kp.m.widget.R;

public class MessageDialogs {

    public Dialog createMultiLineDialog(final KpCustomDialogFactoryConfiguration configuration, MessageDisclaimerStore disclaimer) {
        Dialog dialog = new Dialog(configuration.getContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(configuration.getContext());
        builder.setTitle(configuration.getTitle());
        // The Dialog created above is replaced by the one the builder creates, which keeps the
        // title set on the builder.
        dialog = buildSingleChoiceDialog(dialog, builder, configuration, disclaimer);
        // This must happen before any click, because every listener here passes
        // configuration.getDialog() as its dialog argument.
        configuration.setDialog(dialog);
        return dialog;
    }

    public final Dialog buildSingleChoiceDialog(Dialog dialog,
                                           AlertDialog.Builder builder,
                                           final KpCustomDialogFactoryConfiguration configuration, final MessageDisclaimerStore disclaimer) {
        Object selectedItem = configuration.getLoadedValue();

        MessageRecipientAdapter adapter = new MessageRecipientAdapter(configuration.getContext(),
                0, configuration.getContent());
        // When the loaded value is not in the content, getPosition gives -1. The list then opens
        // at index 0 without any row marked checked.
        int position = adapter.getPosition(selectedItem);

        if (position != -1) {
            adapter.setCheckedItem(position);
        } else {
            position = 0;
        }

        builder.setSingleChoiceItems(adapter, position, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                configuration.setSelectedItem(configuration.getContent().get(which));
                if (configuration.getFinishWhenSelectionMade()) {
                    // With finish-on-selection, the picker reports which=1 and closes before the
                    // out-of-office check. The disclaimer can therefore still appear after the
                    // picker is gone.
                    configuration.getPositiveListener().onClick(configuration.getDialog(), 1);
                    configuration.dismissDialog();
                }
                // Assumes every content item is a MessageRecipient; any other type makes this cast
                // throw.
                MessageRecipient recipient = (MessageRecipient) configuration.getContent().get(which);

                String rawDate = recipient.getOutOfContactEndDate();

                // an out-of-office recipient needs a confirmation first
                if (rawDate != null) {
                    rawDate = MessageDateUtils.INSTANCE.getOutOfOfficeDateString(rawDate, DateTimeFormats.MonthDayYear.MMMM_DD_YY_SPACE.getText());

                    showOutOfOfficeDisclaimer(configuration, rawDate, disclaimer);
                }


            }
        });

        return builder.create();
    }

    public final void showOutOfOfficeDisclaimer(final KpCustomDialogFactoryConfiguration configuration, String ooofDate, MessageDisclaimerStore disclaimerStore) {


        Context context = configuration.getContext();

        String headerTitle = String.format(context.getString(org.kp.app.messages.R.string.out_of_office_dialog_title), ooofDate);
        // The store receives both the formatted default title and the date, so it can return its
        // own header. The body likewise starts from the string resource.
        String header = disclaimerStore.getOutOfOfficeDisclaimerHeaderText(headerTitle, ooofDate);
        String message = disclaimerStore.getOutOfOfficeDisclaimerMessageText(context.getString(org.kp.app.messages.R.string.out_of_office_dialog_body));

        new MaterialAlertDialogBuilder(context, org.kp.app.messages.R.style.OutOfOfficeAlertDialogTheme)
                .setTitle(header)
                .setMessage(message)
                .setPositiveButton(R.string.continue_button_label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        configuration.getOutOfOfficeSelectionListener().onClick(configuration.getDialog(), 1);
                        dialog.dismiss();

                    }
                })
                .setNegativeButton(org.kp.app.messages.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        handleCancel(configuration, dialog);

                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                        // Cancelling the disclaimer, for example with Back, takes the same path as
                        // the Cancel button, so an unconfirmed disclaimer clears the selection.
                        handleCancel(configuration, dialog);

                    }

                })
                .show();
    }

    public final void handleCancel(KpCustomDialogFactoryConfiguration configuration, DialogInterface dialog) {
        // Clearing comes first so the negative listener sees no selected item. The listener gets
        // the picker dialog, while the disclaimer passed in is the one dismissed.
        configuration.setSelectedItem(null);
        configuration.getNegativeListener().onClick(configuration.getDialog(), 1);
        dialog.dismiss();
    }
}
