package epic.mychart.android.library.springboard;

import android.os.Parcel;

/**
 * Base springboard item holding a title and a priority.
 */
public abstract class BaseSpringboardItem implements ActivityItem {
    private int priority;
    private String title;

    /**
     * Sets the priority and title for the item being added to the springboard
     * @param title - the title to set
     * @param priority - the priority to set
     */
    public BaseSpringboardItem(String title, int priority) {
        this.title = title;
        this.priority = priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    // Parcelable interface

    public BaseSpringboardItem(Parcel parcel) {
        title = parcel.readString();
        priority = parcel.readInt();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeInt(priority);
    }
}
