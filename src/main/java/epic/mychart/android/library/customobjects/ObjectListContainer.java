package epic.mychart.android.library.customobjects;

import epic.mychart.android.library.custominterfaces.IXmlParsable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Container for an ArrayList of objects and a
 * HashMap of extra elements.
 *
 * @param <T> The type of the objects.
 */
public class ObjectListContainer<T extends IXmlParsable>
{
    private ArrayList<T> objectList;
    private HashMap<String, String> extraElements = new HashMap<>();

    /**
     * Sets the extra elements container.
     *
     * @param extraElements The extra elements.
     */
    public void setExtraElements(HashMap<String, String> extraElements)
    {
        // A null argument is ignored and the previous map is kept, so getExtraElements never
        // returns null.
        if(extraElements != null)
        {
            // The caller's map is stored by reference, so later changes to it show here.
            this.extraElements = extraElements;
        }
    }

    /**
     * Sets the objectList container.
     *
     * @param objectList The object list.
     */
    public void setObjectList(ArrayList<T> objectList)
    {
        // A null argument is ignored. Every constructor sets a list, so objectList is never null.
        if(objectList != null)
        {
            this.objectList = objectList;
        }
    }

    /**
     * Returns the HashMap of extra elements.
     *
     * @return The extra elements.
     */
    public HashMap<String, String> getExtraElements()
    {
        return extraElements;
    }

    /**
     * Returns the ArrayList of objects.
     *
     * @return The ArrayList of objects.
     */
    public ArrayList<T> getObjectList()
    {
        return objectList;
    }

    /**
     * @return True if we have objects, False otherwise.
     */
    public boolean hasObjects()
    {
        return objectList != null && objectList.size() > 0;
    }

    /**
     * Default constructor.
     */
    public ObjectListContainer()
    {
        // Subclass constructors that call no other constructor also get this empty list.
        objectList = new ArrayList<>();
    }

    /**
     * Constructor allowing custom size for the ArrayList.
     *
     * @param capacity The starting capacity of the ArrayList.
     */
    public ObjectListContainer(int capacity)
    {
        objectList = new ArrayList<>(capacity);
    }
}
