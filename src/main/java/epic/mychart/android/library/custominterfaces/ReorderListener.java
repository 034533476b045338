package epic.mychart.android.library.custominterfaces;

/**
 * Told of a drag-reorder in a list (written from its caller, the preferred organizations screen):
 * the row picked up, each position it is dragged over, and the drop.
 */
public interface ReorderListener {
    /** A row was picked up; false keeps it in place. */
    boolean selectPosition(int position);

    /** The picked-up row was dragged over the given position. */
    void onItemMoved(int position);

    /** The row picked up at oldPosition was dropped at newPosition. */
    void onItemReordered(int oldPosition, int newPosition);
}
