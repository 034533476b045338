/*
 * Mutable holder for the settings of a custom dialog: its type, title, text, list content with one
 * checked flag per item, adapter or custom view, button count and titles, click listeners, style,
 * and the built dialog itself. Callers fill it through public fields or setters and later read
 * back the stored dialog, the selection and the loaded value. The context is held through a weak
 * reference, so this object does not keep it alive.
 */
package org.kp.m.commons.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class KpCustomDialogFactoryConfiguration {

    public int numberOfButtons;
    public ArrayList<String> buttonTitles = new ArrayList<>();
    public ArrayList<?> content = new ArrayList<>();
    /**
     * Stays null until setContent runs; after that it holds one flag per content item, all false
     * at first.
     */
    public boolean[] checkedItems = null;
    public String title;
    public String textContent;
    public DialogType dialogType;
    /**
     * Raw WeakReference; getContext casts whatever it still refers to.
     */
    public WeakReference contextRef;
    public DialogInterface.OnClickListener positiveListener = null;
    public DialogInterface.OnClickListener negativeListener = null;
    public DialogInterface.OnClickListener outOfOfficeSelectionListener = null;
    /**
     * Matched against content with equals in getSelectedIndex.
     */
    public Object selectedItem = null;
    public boolean finishWhenSelectionMade;
    public Dialog dialog = null;
    public Object loadedValue = null;
    public ListAdapter listAdapter = null;
    public View contentView = null;
    public int style = 0;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Kind of dialog to build; the code here only stores and returns it.
     */
    public enum DialogType {

        List, MultiSelect, TitleBlockAndList, MultiLineList, Message, View
    }

    /**
     * Does nothing while no dialog has been stored.
     */
    public void dismissDialog() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public Object getLoadedValue() {
        return loadedValue;
    }

    public Object getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(Object object) {
        selectedItem = object;
    }

    /**
     * Looks selectedItem up in content with equals: for content [A, B] with B selected the result
     * is 1, and with nothing selected or an item not in the list it is -1.
     */
    public int getSelectedIndex() {
        return content.indexOf(selectedItem);
    }

    public boolean getFinishWhenSelectionMade() {
        return finishWhenSelectionMade;
    }

    public void setNumberOfButtons(int numberOfButtons) {
        this.numberOfButtons = numberOfButtons;
    }

    public int getNumberOfButtons() {
        return numberOfButtons;
    }

    public void setButtonTitles(ArrayList<String> buttonTitles) {
        this.buttonTitles = buttonTitles;
    }

    public ArrayList<String> getButtonTitles() {
        return buttonTitles;
    }

    public View getContentView() {
        return contentView;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /**
     * Replaces checkedItems with a fresh all-false array sized to the new list, so any earlier
     * checks are lost; a null list throws NullPointerException on size.
     */
    public void setContent(ArrayList<?> content) {
        this.content = content;
        checkedItems = new boolean[content.size()];
    }

    public ArrayList<?> getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setContext(Context context) {
        contextRef = new WeakReference<Context>(context);
    }

    /**
     * setContext must have been called first, since contextRef starts out null; afterwards this
     * returns null once the context has been garbage collected.
     */
    public Context getContext() {
        return (Context) contextRef.get();
    }

    public void setDialogType(DialogType dialogType) {
        this.dialogType = dialogType;
    }

    public DialogType getDialogType() {
        return dialogType;
    }


    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public DialogInterface.OnClickListener getPositiveListener() {
        return positiveListener;
    }

    public void setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public DialogInterface.OnClickListener getNegativeListener() {
        return negativeListener;
    }


    public void setOutOfOfficeSelectionListener(DialogInterface.OnClickListener listener) {
        outOfOfficeSelectionListener = listener;
    }

    public DialogInterface.OnClickListener getOutOfOfficeSelectionListener() {
        return outOfOfficeSelectionListener;
    }


    /**
     * There is no setter; textContent is only set through the public field.
     */
    public String getTextContent() {
        return textContent;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setLoadedValue(Object value) {
        loadedValue = value;
    }

    public void setFinishWhenSelectionMade(boolean finishWhenSelectionMade) {
        this.finishWhenSelectionMade = finishWhenSelectionMade;
    }
}
