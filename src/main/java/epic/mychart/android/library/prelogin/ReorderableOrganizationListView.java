/*
 * Turns long presses and touch moves into a row-reordering drag. The long-press listener set in
 * the constructor starts a drag only when edit mode is on, a listener is set, the row is not a
 * footer and the listener accepts the position. onTouchEvent then reports each new row under the
 * finger and, on lift or cancel, the start row and the last row. dragStart doubles as the flag for
 * an active drag, so setEditMode(false) ends a drag without any end report to the listener.
 */
package epic.mychart.android.library.prelogin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;

import epic.mychart.android.library.custominterfaces.ReorderListener;

/**
 * The preferred organizations list (written from its caller): in edit mode a row is picked up by
 * a long press, follows the finger over the other rows and is dropped where the finger lifts;
 * the listener moves the rows. Footer rows are never picked up or dropped on.
 */
public class ReorderableOrganizationListView extends ListView {
    private boolean editMode;
    private ReorderListener dragListener;
    /**
     * Position where the held row started. INVALID_POSITION means no drag is in progress, and that
     * is what onTouchEvent checks first.
     */
    private int dragStart = INVALID_POSITION;
    /**
     * Last row reported to the listener. It stays at the start row if the finger never crosses
     * onto another row.
     */
    private int dragCurrent = INVALID_POSITION;

    public ReorderableOrganizationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                // Returning false leaves the long press unconsumed. selectPosition is asked last,
                // so it is only called for a real row while editing.
                if (!editMode || dragListener == null || !isRow(position) || !dragListener.selectPosition(position)) {
                    return false;
                }
                dragStart = position;
                dragCurrent = position;
                return true;
            }
        });
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            dragStart = INVALID_POSITION;
        }
    }

    public void setOnDragListener(ReorderListener listener) {
        dragListener = listener;
    }

    /**
     * Footers sit after the adapter rows, so a position is a row when it is below count minus
     * footers. For example, 5 items with 1 footer accept positions 0 to 3.
     */
    private boolean isRow(int position) {
        return position != INVALID_POSITION && position < getCount() - getFooterViewsCount();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragStart == INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // pointToPosition gives INVALID_POSITION between rows or off the list, and those
                // positions are ignored. The listener is called once per crossing into a different
                // row, not on every move event.
                int position = pointToPosition((int) event.getX(), (int) event.getY());
                if (isRow(position) && position != dragCurrent) {
                    dragCurrent = position;
                    dragListener.onItemMoved(position);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // dragStart is cleared before the listener is told, so later events fall back to
                // normal list handling. The listener gets the start row and the final row, for
                // example (2, 0) for a row lifted from third place to first.
                int start = dragStart;
                dragStart = INVALID_POSITION;
                dragListener.onItemReordered(start, dragCurrent);
                return true;
            default:
                // While dragging, every other action, such as a second pointer, is swallowed so
                // the list neither scrolls nor clicks.
                return true;
        }
    }
}
