package org.kp.m.commons.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

/**
 * Builds the alert dialog a KpCustomDialogFactoryConfiguration describes: its title, then a list
 * (List types: picking an item stores it as the selected item and calls the positive listener), a
 * message or a content view, and up to two buttons. With two buttons the first title is the
 * negative button and the second the positive one; with one button it is the positive one.
 * Cancelling calls the negative listener. The dialog is kept in the configuration, not shown.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    public static Dialog createDialog(final KpCustomDialogFactoryConfiguration config) {
        Context context = config.getContext();
        AlertDialog.Builder builder = config.getStyle() != 0
                ? new AlertDialog.Builder(context, config.getStyle())
                : new AlertDialog.Builder(context);
        if (config.getTitle() != null) {
            builder.setTitle(config.getTitle());
        }
        KpCustomDialogFactoryConfiguration.DialogType type = config.getDialogType();
        if (type == KpCustomDialogFactoryConfiguration.DialogType.View && config.getContentView() != null) {
            builder.setView(config.getContentView());
        } else if (type == KpCustomDialogFactoryConfiguration.DialogType.Message) {
            builder.setMessage(config.getTextContent());
        } else if (type != null) {
            final ArrayList<?> content = config.getContent();
            builder.setAdapter(config.listAdapter != null ? config.listAdapter
                    : new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_1, new ArrayList<Object>(content)),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            config.setSelectedItem(which < content.size() ? content.get(which) : null);
                            if (config.getPositiveListener() != null) {
                                config.getPositiveListener().onClick(dialog, which);
                            }
                            if (config.getFinishWhenSelectionMade()) {
                                dialog.dismiss();
                            }
                        }
                    });
        }
        ArrayList<String> titles = config.getButtonTitles();
        int buttons = Math.min(config.getNumberOfButtons(), titles == null ? 0 : titles.size());
        if (buttons >= 2) {
            builder.setNegativeButton(titles.get(0), config.getNegativeListener());
            builder.setPositiveButton(titles.get(1), config.getPositiveListener());
        } else if (buttons == 1) {
            builder.setPositiveButton(titles.get(0), config.getPositiveListener());
        }
        if (config.getNegativeListener() != null) {
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    config.getNegativeListener().onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
        }
        AlertDialog dialog = builder.create();
        config.setDialog(dialog);
        return dialog;
    }
}
