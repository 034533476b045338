/*
 * Shows each selectable item's name in a checked text row, using a default single-choice layout
 * unless another layout is given.
 */
package epic.mychart.android.library.customadapters;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import epic.mychart.android.library.R;
import epic.mychart.android.library.custominterfaces.SelectableItem;

import java.util.List;

public class SingleChoiceAdapter<T extends SelectableItem>
	extends InflatingArrayAdapter<T>{

	/**
     * Creates a new Adapter
     *
     * @param context          The Android context
     * @param items            The list of items to display.
     */
    public SingleChoiceAdapter(Context context, List<T> items){
    	this(context, R.layout.wp_single_choice_list_item, items);
    }

    public SingleChoiceAdapter(Context context, int layout, List<T> items){
    	super(context, layout, items);
    }
 
    @Override
    public void bindView(int position, T model, View view) {
		CheckedTextView tv = (CheckedTextView) view;
		tv.setText(model.getName());
	}
}
