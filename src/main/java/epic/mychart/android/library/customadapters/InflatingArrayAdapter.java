package epic.mychart.android.library.customadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Simple adapter class that inflates from a layout resource.
 */
public abstract class InflatingArrayAdapter<T>
    extends ArrayAdapter<T> {

    protected List<T> items;
    protected Context context;
    private int layoutId;
    /**
     * Holds only the holder of the view bound by the latest getView call; every call overwrites it
     * before use.
     */
    private Object viewTag;

    /**
     * Creates a new Adapter
     *
     * @param context          The Android context
     * @param resource         The ID of the resource to inflate from, usually an R.layout.* object
     * @param items            The list of items to display.
     */
    public InflatingArrayAdapter(Context context, int resource, List<T> items){
        super(context, resource, items);
        // getView reads models from this list by position, so it must hold at least as many items
        // as the adapter reports.
        this.items = items;
        this.context = context;
        this.layoutId = resource;
    }

    /**
     * This method is where you should create a view holder for your
     * adapter. The returned holder is stored as the view's tag and
     * passed to {@link #bindViewHolder(int, Object, Object, Context)}.
     *
     * @param view The newly inflated view
     * @return The view holder, or null to bind through {@link #bindView(int, Object, View)}
     */
    public Object createViewHolder(View view){
        return null;
    }

    /**
     * Updates the view with the model at the given position. Only called
     * when no view holder is available.
     */
    @Deprecated
    public void bindView(int position, T model, View view){}

    /**
     * Use the view holder passed back in viewHolder to update
     * the view with the model at the given position.
     *
     * @param position The position of the item
     * @param model The item at that position
     * @param viewHolder The holder created by {@link #createViewHolder(View)}
     * @param context The context of the view being bound
     */
    public void bindViewHolder(int position, T model, Object viewHolder, Context context){}

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no recycled row. Inflating with attachToRoot false
        // uses the parent's layout params but leaves adding the view to the list.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutId, parent, false);
            // Create a view holder for the new view
            viewTag = this.createViewHolder(convertView);
            if (viewTag != null){
                convertView.setTag(viewTag);
            }
        } else {
            // Reuse the holder stored on the recycled view
            viewTag = convertView.getTag();
        }
        if (viewTag != null){
            // Bind through the view holder
            this.bindViewHolder(position, this.items.get(position), viewTag, convertView.getContext());
        } else {
            // No view holder, so bind the view directly
            this.bindView(position, this.items.get(position), convertView);
        }
        return convertView;
    }
}
