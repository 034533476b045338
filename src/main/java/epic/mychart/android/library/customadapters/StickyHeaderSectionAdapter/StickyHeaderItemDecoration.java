package epic.mychart.android.library.customadapters.StickyHeaderSectionAdapter;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;

/**
 * Drawing in onDrawOver paints the header on top of the first rows rather than shifting them down.
 */
@SuppressWarnings("unused")
public class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration {

	/**
	 * When this is null, every draw pass does nothing.
	 */
	@Nullable
	private StickyHeaderProvider adapter;

	/**
	 * Create a new decoration that draws the sticky header over a RecyclerView.
	 *
	 * @param adapter The provider that creates and binds the header views.
	 */
	public StickyHeaderItemDecoration(@Nullable StickyHeaderProvider adapter) {
		this.adapter = adapter;
	}

	/**
	 * Create the header view for the provided position.
	 *
	 * @param itemPosition Which position in the list to create the header for.
	 * @param parent     The RecyclerView to create the header view for.
	 *
	 * @return A new header view for the position in the RecyclerView.
	 */
	@Nullable
	private View getHeaderView(int itemPosition, @NonNull RecyclerView parent) {
		if (adapter == null) {
			return null;
		}
		View header = adapter.createHeaderView(parent.getContext(), itemPosition);
		if (header == null) {
			return null;
		}
		adapter.initHeaderView(header, itemPosition);
		return header;
	}

	@Nullable
	private View findHeaderAtTop(@NonNull RecyclerView parent) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View header = parent.getChildAt(i);
			// Picks the first child that spans y = 0. A child whose top is exactly 0 counts. If
			// nothing spans 0, such as a gap from top padding, the result is null.
			if (header.getTop() <= 0 && header.getBottom() > 0) {
				return header;
			}
		}
		return null;
	}

	/**
	 * This method returns the topmost visible view whose header position comes after the provided
	 * <code>currentHeaderPosition</code>.
	 *
	 * @param parent The RecyclerView to retrieve the view from.
	 * @param currentHeaderPosition The position of the current header. The objective here is to find
	 * the next header position after this position. This position is the adapter position for the view.
	 * @return The view that has the next header position.
	 */
	@Nullable
	private View findNextHeader(@NonNull RecyclerView parent, int currentHeaderPosition) {
		if (adapter == null) {
			return null;
		}
		View nextHeader = null;
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			final int childAdapterPosition = parent.getChildAdapterPosition(child);
			// Children being removed or animated report NO_POSITION and are skipped.
			if (childAdapterPosition == RecyclerView.NO_POSITION) {
				continue;
			}

			final int childHeaderPosition = adapter.getHeaderPositionForItem(childAdapterPosition);
			if (childHeaderPosition == RecyclerView.NO_POSITION) {
				continue;
			}

			// Rows that share the current header position are skipped. Of the rest, the topmost
			// child with a larger header position wins.
			if (childHeaderPosition > currentHeaderPosition && (nextHeader == null || child.getTop() < nextHeader.getTop())) {
				nextHeader = child;
			}
		}
		return nextHeader;
	}

	private void drawHeader(@NonNull Canvas c, @NonNull View currentHeader, int currentHeaderPosition) {
		c.save();
		// The header is drawn at the top of the RecyclerView.
		c.translate(0, 0);
		currentHeader.draw(c);
		c.restore();
		if (adapter != null) {
			adapter.bindHeaderView(currentHeaderPosition, currentHeader.getHeight(), currentHeader);
		}
	}

	private void drawPushedHeader(@NonNull Canvas c, @NonNull View currentHeader, @NonNull View nextHeader, int currentHeaderPosition) {
		// For example, a header height of 60 with the next header's top at 40 gives transitionY =
		// -20. The header is then drawn 20px above the top, and the offset passed on is 40.
		final int transitionY = nextHeader.getTop() - currentHeader.getHeight();
		c.save();
		c.translate(0, transitionY);
		currentHeader.draw(c);
		c.restore();
		if (adapter != null) {
			adapter.bindHeaderView(currentHeaderPosition, currentHeader.getHeight() + transitionY, currentHeader);
		}
	}

	/**
	 * Layout the header view within the RecyclerView using the same width and padding but
	 * a new height based on the view's desired height.
	 *
	 * @param parent The RecyclerView to layout the provided header on.
	 * @param header The new header view to layout on the provided parent.
	 */
	private void layoutHeader(@NonNull RecyclerView parent, @NonNull View header) {
		final int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(),
				View.MeasureSpec.EXACTLY);
		// UNSPECIFIED lets the header take its wrap-content height, whatever the parent's height.
		final int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(),
				View.MeasureSpec.UNSPECIFIED);

		// measure reads the layout params, so headers without them default to full width and
		// wrap-content height.
		if (header.getLayoutParams() == null) {
			header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		// getChildMeasureSpec subtracts the parent's padding. For example, a 1080px parent with
		// 16px padding on each side gives a MATCH_PARENT header 1048px.
		header.measure(ViewGroup.getChildMeasureSpec(widthSpec,
				parent.getPaddingLeft() + parent.getPaddingRight(),
				header.getLayoutParams().width),
				ViewGroup.getChildMeasureSpec(heightSpec,
						parent.getPaddingTop() + parent.getPaddingBottom(),
						header.getLayoutParams().height));

		// The layout is placed at 0,0 because the header is drawn straight onto the canvas and is
		// never attached to the parent.
		header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
	}

	/**
	 * Draws the sticky header over the RecyclerView's items.
	 *
	 * @param c      Canvas to draw with
	 * @param parent The RecyclerView that is being decorated
	 * @param state  The state of the RecyclerView
	 */
	@Override
	public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		super.onDrawOver(c, parent, state);

		if (adapter == null) {
			return;
		}

		View topChild = findHeaderAtTop(parent);
		if (topChild == null) {
			adapter.clearHeader();
			return;
		}

		final int topChildPosition = parent.getChildAdapterPosition(topChild);
		if (topChildPosition == RecyclerView.NO_POSITION) {
			adapter.clearHeader();
			return;
		}

		AccessibilityUtil.isTalkBackEnabled(parent.getContext());

		final int currentHeaderPosition = adapter.getHeaderPositionForItem(topChildPosition);
		if (currentHeaderPosition == RecyclerView.NO_POSITION) {
			adapter.clearHeader();
			return;
		}

		if (!adapter.isHeaderPosition(currentHeaderPosition)) {
			adapter.clearHeader();
			return;
		}

		// A new header view is created and initialised on every draw pass.
		View currentHeader = getHeaderView(currentHeaderPosition, parent);
		if (currentHeader == null) {
			adapter.clearHeader();
			return;
		}

		layoutHeader(parent, currentHeader);

		View nextHeader = findNextHeader(parent, currentHeaderPosition);
		if (nextHeader == null) {
			drawHeader(c, currentHeader, currentHeaderPosition);
			return;
		}

		// After layout, the header's bottom equals its measured height. Pushing therefore starts
		// only once the next header's top rises above that height.
		boolean shouldPushHeader = currentHeader.getBottom() > nextHeader.getTop();
		if (shouldPushHeader) {
			drawPushedHeader(c, currentHeader, nextHeader, currentHeaderPosition);
		}
		else {
			drawHeader(c, currentHeader, currentHeaderPosition);
		}
	}
}
