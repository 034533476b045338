package epic.mychart.android.library.customadapters.StickyHeaderSectionAdapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * StickyHeaderItemDecoration calls createHeaderView and then initHeaderView on every draw pass
 * that shows a header, so both should be cheap. A return value of -1 from getHeaderPositionForItem
 * (RecyclerView.NO_POSITION) means no header. Other header positions are compared numerically to
 * find the next header, so they must increase with item position. isHeaderPosition can refuse a
 * header even when a valid header position is returned. clearHeader is called on every pass that
 * shows no header.
 */
public interface StickyHeaderProvider {

	/**
	 * Build and return a header that will represent the section at the provided position.
	 *
	 * @param parent The context of the RecyclerView. This object should be
	 * used to acquire the LayoutInflater.
	 * @param position The position of the item to return the header for. This position must
	 * be a position that returns a positive value from {@link #getHeaderPositionForItem(int)}.
	 * @return The fully created header at the provided position. The header must have layout
	 * dimensions specified by {@link android.view.ViewGroup.LayoutParams} so it can be
	 * measured and laid out correctly.
	 */
	@Nullable
	View createHeaderView(@NonNull Context parent, int position);

	/** Called when a header should be bound with information located at the provided position.
	 *
	 * @param position The position to bind the header with. This position must be a position
	 * that returns a positive value from {@link #getHeaderPositionForItem(int)}.
	 * @param offset The header's height, reduced by how far the header is pushed up when
	 * the next header overlaps it. This value is useful to consider if any UI elements need
	 * to be hidden when multiple headers are crossing.
	 * @param headerView The already-created view for this header that should be updated
	 * with information. This view is already laid out and measured and does not need to
	 * be measured or laid out again.
	 */
	void bindHeaderView(int position, int offset, @NonNull View headerView);

	/**
	 * Return the header position for the provided item in the RecyclerView.
	 *
	 * @param itemPosition The position of the item to return the header for.
	 * @return -1 if you do not have a header view for the provided item position. A header is not
	 * required for all items, just return -1. If you have an item that has a header for
	 * at the item's position, return the value of <code>itemPosition</code>. If its header
	 * is somewhere else, return the value of the item that has the view that you want shown as
	 * the header.
	 */
	int getHeaderPositionForItem(int itemPosition);

	/**
	 * Customization point if the header view needs to be manually initialized after being
	 * created and before it is bound. If you have any work to do on the
	 * header view that is not specific to the offset of the header, you can do
	 * it here.
	 * @param view The view returned from your call to {@link #createHeaderView(Context, int)}.
	 * @param position The position for the provided view.
	 */
	void initHeaderView(@NonNull View view, int position);

    /**
     * This method should clear your header.
     */
	void clearHeader();

	/**
	 * Checks to see if the provided position should contain a header at the top of the RecyclerView.
	 * @param position The position that the header for the item at this position should be found.
	 * @return True if the item at the provided position should contain a header.  False will prevent
	 * a header for the provided position from showing on the top of the recycler view.
	 */
	boolean isHeaderPosition(int position);
}
