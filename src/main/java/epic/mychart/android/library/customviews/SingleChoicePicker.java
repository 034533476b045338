package epic.mychart.android.library.customviews;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import epic.mychart.android.library.R;

import java.util.List;

/**
 * Allows the user to choose one of a given list of items
 * @param <T> The type of the items to be chosen from
 */
public class SingleChoicePicker<T> {
    private TextView textView;
    /**
     * getSelectedIndex reports -1 until selectItem accepts an index, even if a subclass sets
     * selectedIndex directly.
     */
    private boolean hasSelection = false;
    /**
     * -1 is passed as the checked item to setSingleChoiceItems, which means no row is pre-checked.
     */
    protected int selectedIndex = -1;
    private View.OnClickListener onClickListener;
    protected List<T> items;

    protected final int titleResId;
    protected AlertDialog dialog = null;

    /**
     * Constructor for the SingleChoicePicker
     *
     * @param textView      The TextView that is associated with this picker
     * @param titleResId    The Resource ID of the title for the Dialog
     */
    public SingleChoicePicker(TextView textView, int titleResId) {
        this.titleResId = titleResId;
        setTextView(textView);
    }

    /**
     * Set the TextView that is associated with this picker
     * @param textView The TextView that is associated with this picker
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * @return The TextView that is associated with this picker
     */
    public TextView getTextView() {
        return this.textView;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public int getItemCount() {
        // setItems must have been called first; a null list throws here.
        return items.size();
    }

    public void selectItem(int index) {
        // Indexes out of range are ignored with no error.
        if (index >= 0 && index < getItemCount()) {
            selectedIndex = index;
            hasSelection = true;
            textView.setText(getItemText(index));
            textView.setContentDescription(getItemText(index));
            // Fires for programmatic selections too, passing the TextView as the clicked view.
            if (onClickListener != null) {
                onClickListener.onClick(textView);
            }
        }
    }

    public int getSelectedIndex() {
        if (!hasSelection) {
            return -1;
        }

        return selectedIndex;
    }

    public String getItemText(int index) {
        // Both the display text and the content description come from the item's toString.
        return items.get(index).toString();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Displays the picker dialog
     */
    public void show(Activity context, View view) {
        // Built on the first show and reused afterwards. A list passed to setItems later is not
        // picked up by this dialog.
        if (dialog == null) {
            ArrayAdapter<T> arrayAdapter = new ArrayAdapter<>(context, R.layout.wp_single_choice_list_item, items);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(titleResId));
            builder.setSingleChoiceItems(arrayAdapter, selectedIndex, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // selectItem runs before dismiss, so the listener sees the new selection while
                    // the dialog is still open.
                    selectItem(which);
                    dialog.dismiss();
                }
            });

            dialog = builder.create();
            dialog.setOwnerActivity(context);
        }

        dialog.show();
    }
}
