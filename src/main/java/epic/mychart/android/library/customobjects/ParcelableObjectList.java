package epic.mychart.android.library.customobjects;

import android.os.Bundle;

import epic.mychart.android.library.custominterfaces.IParcelable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Defines the ParcelableObjectLists for use in
 * our Parcelable implementation.
 *
 * @param <T> The type of the objects inside of the ParcelableObjectList.
 */
public class ParcelableObjectList<T extends IParcelable> extends
        ObjectListContainer<T>
{
    /**
     * Creates an empty ParcelableList with
     * an initial capacity of zero.
     *
     * @param capacity Not used; the list always
     *                 starts with a capacity of zero.
     */
    public ParcelableObjectList(int capacity)
    {
        // The capacity argument is ignored on purpose; see the constructor comment.
        super(0);
    }

    /**
     * Creates an empty ParcelableList with
     * the default capacity.
     */
    public ParcelableObjectList()
    {
        super();
    }

    /**
     * Creates a ParcelableObjectList from a bundle.
     *
     * @param bundle The bundle storing this ParcelableObjectList.
     */
    public ParcelableObjectList(Bundle bundle)
    {
        //noinspection unchecked
        this.setObjectList((ArrayList<T>) bundle.getParcelableArrayList("Parcel objectList"));
        //noinspection unchecked
        this.setExtraElements((HashMap<String, String>) bundle.getSerializable("Parcel extraElements"));
    }

    /**
     * Creates a bundle from this ParcelableObjectList.
     *
     * @return The bundle storing this ParcelableObjectList.
     */
    public Bundle toBundle()
    {
        Bundle bundle = new Bundle();
        // These keys must match the ones read by the Bundle constructor. A missing key there
        // yields null, which the setters ignore, leaving an empty list and map.
        bundle.putSerializable("Parcel extraElements", this.getExtraElements());
        bundle.putParcelableArrayList("Parcel objectList", this.getObjectList());
        return bundle;
    }
}
