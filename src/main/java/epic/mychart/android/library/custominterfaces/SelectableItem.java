package epic.mychart.android.library.custominterfaces;

/**
 * An item a single-choice list offers, shown by its name.
 */
public interface SelectableItem {
    String getName();
}
