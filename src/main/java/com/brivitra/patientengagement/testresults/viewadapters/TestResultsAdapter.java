package com.brivitra.patientengagement.testresults.viewadapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.TestResultDetailComponent;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.testresults.R;
import com.brivitra.patientengagement.testresults.interfaces.TestResultsCallbacks;
import com.brivitra.patientengagement.testresults.models.TestResult;
import com.brivitra.patientengagement.testresults.views.PostTextViewHolder;
import com.brivitra.patientengagement.testresults.views.PreTextViewHolder;
import com.brivitra.patientengagement.testresults.views.TestResultViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * View Adapter class for the test results list
 */

public class TestResultsAdapter extends RecyclerView.Adapter {
    /**
     * Marker item that shows the incremental loading indicator
     */
    private static final String INCREMENTAL_LOADING_TRACKER = "LOADING_TRACKER";

    /**
     * These values must stay distinct. getItemViewType returns them, and both onCreateViewHolder
     * and onBindViewHolder switch on them.
     */
    private static final int PRE_TEXT_VIEW_TYPE = 1;
    private static final int TEST_RESULT_VIEW_TYPE = 2;
    private static final int LOADING_TRACKER_VIEW_TYPE = 3;
    private static final int POST_TEXT_VIEW_TYPE = 4;

    /**
     * Where we store the data
     */
    public List items = new ArrayList<>();

    /**
     * The current patient context
     */
    public final PatientContext patientContext;

    /**
     * EncounterContext passed through component intents to support component calls.
     */
    public final EncounterContext encounterContext;

    /**
     * Whether the adapter should allow clicks for all test results.
     */
    public final boolean allowAllClicks;

    /**
     * The current filter text
     */
    public String filterText;

    /**
     * Whether a filter is active
     */
    public boolean filtered;

    /**
     * The current context label
     */
    public String contextLabel;

    /**
     * Reference to the list listener
     */
    public WeakReference<TestResultsCallbacks> listenerRef;

    /**
     * Our constructor, takes and stores the patientContext and initially loads the items list
     * @param patientContext The patient context for this component.
     * @param initialItems The initial list of items
     */
    public TestResultsAdapter(PatientContext patientContext, @Nullable EncounterContext encounterContext, List<TestResult> initialItems, String filter, boolean allowAllClicks, String contextLabel, Boolean filtered) {
        // This runs before the final fields are assigned, so it must only touch items, filterText
        // and filtered. newItems must be non-null, and filtered must be non-null because it is
        // unboxed into a primitive field.
        updateItems(null, null, initialItems, false, filter, filtered);
        this.patientContext = patientContext;
        this.encounterContext = encounterContext;
        this.allowAllClicks = allowAllClicks;
        this.contextLabel = contextLabel;
    }

    /**
     * Sets the listener for this adapter
     * @param callbacks The listener
     */
    public final void setListener(@Nullable TestResultsCallbacks callbacks) {
        // A null argument leaves any earlier listener in place rather than clearing it.
        if (callbacks != null) {
            // The listener is held weakly, so the adapter does not keep it alive. getListener may
            // return null once it has been collected.
            this.listenerRef = new WeakReference<>(callbacks);
        }
    }

    /**
     * A method to populate a new set of items for the recyclerview to display, updates any currently existing items.
     * @param preText Text which will be placed above the list of test results
     * @param postText Text which will be placed below the list of test results
     * @param newItems A list of test results to display in the recyclerview.
     */
    public void updateItems(String preText, String postText, List<TestResult> newItems, boolean keepLoading, String filterText, Boolean active) {
        // A fresh list replaces the old one on every call, so nothing from an earlier update
        // carries over.
        items = new ArrayList<>();

        this.filterText = filterText;
        this.filtered = active;
        // With no results the list stays empty: pre text, post text and the loading marker are all
        // dropped. Otherwise the order is pre text, results, loading marker, post text.
        // getItemViewType relies on that order.
        if (newItems.size() > 0) {
            if (!StringUtils2.isNullOrWhiteSpace(preText)) {
                items.add(preText);
            }
            items.addAll(newItems);
            if (keepLoading) {
                items.add(INCREMENTAL_LOADING_TRACKER);
            }
            if (!StringUtils2.isNullOrWhiteSpace(postText)) {
                items.add(postText);
            }
        }
        // This is a full refresh. Every visible row is rebound, and binding the last row calls
        // loadMore again.
        notifyDataSetChanged();
    }

    /**
     * @return The number of items in the data set held by the adapter
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Return the view type of the item at position for the purposes of view recycling
     * Views that are different types may not be recycled, even if they are instances of the same view class
     * @param position The position at which the item lives in the data set
     * @return The view type of the item
     */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof String) {
            String value = (String) item;
            if (value.equals(INCREMENTAL_LOADING_TRACKER)) {
                return LOADING_TRACKER_VIEW_TYPE;
            } else if (position == 0) {
                return PRE_TEXT_VIEW_TYPE;
            } else {
                return POST_TEXT_VIEW_TYPE;
            }
        }
        return TEST_RESULT_VIEW_TYPE;
    }

    /**
     * Binds the item at the given position; when the last item is bound, asks the listener to load more items
     *
     * @param holder The view that should be bound with the data associated with its position.
     * @param position The position at which the view should be bound to its associated data.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (items.isEmpty()) return;

        // Reaching the last row asks for more data on every bind of that row, including rebinds
        // after scrolling. The last row may be the post text rather than the loading marker, so
        // loadMore must tolerate repeated calls.
        if ((items.size() - 1) == position) {
            if (getListener() != null) {
                getListener().onRefreshRequested();
            }
        }
        Object item = items.get(position);
        // The type is recomputed from the position. It must match the type the holder was created
        // with, or the casts below fail.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case PRE_TEXT_VIEW_TYPE:
                ((PreTextViewHolder) holder).bind((String) item, getListener());
                break;
            case TEST_RESULT_VIEW_TYPE:
                bindTestResultItem((TestResultViewHolder) holder, position, (TestResult) item);
                break;
            case POST_TEXT_VIEW_TYPE:
                ((PostTextViewHolder) holder).bindText((String) item);
                break;
            case LOADING_TRACKER_VIEW_TYPE:
                //Nothing to do for our loading tracker at the moment
                break;
            default:
                throw new IllegalStateException("Invalid view type");
        }
    }

    /**
     * Called when RecyclerView needs to create a view holder of the given type to represent an item.
     *
     * @param parent The ViewGroup to which the new View will be added after it is bound to
     *               an adapter position
     * @param viewType The view type of the new View
     * @return The newly created ViewHolder containing a view of the given view type
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case PRE_TEXT_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_testresults_pretext_view, parent, false);
                viewHolder = new PreTextViewHolder(view);
                break;
            case TEST_RESULT_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_testresults_list_item, parent, false);
                viewHolder = new TestResultViewHolder(view);
                break;
            case POST_TEXT_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_testresults_posttext_view, parent, false);
                viewHolder = new PostTextViewHolder(view);
                break;
            case LOADING_TRACKER_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_testresults_incremental_loading_indicator_view, parent, false);
                // ViewHolder is abstract, so an empty anonymous subclass is used. The loading
                // indicator needs no binding.
                viewHolder = new RecyclerView.ViewHolder(view) {
                };
                break;
            default:
                throw new IllegalStateException("Invalid view type");
        }
        return viewHolder;
    }

    /**
     * @return The listener for the adapter, if one exists
     */
    public final TestResultsCallbacks getListener() {
        // The listener is null until setListener has received a non-null value.
        if (listenerRef == null) {
            return null;
        }
        return listenerRef.get();
    }

    /**
     * Binds the views for a TestResult in the list
     * @param holder The ViewHolder containing the views to bind
     * @param position The position of this view
     * @param testResult The TestResult associated with the view
     */
    public final void bindTestResultItem(final TestResultViewHolder holder, int position, final TestResult testResult) {
        // The holder is rebound on recycling. Both branches below set the click listener and
        // clickable flag, so a row never keeps the behaviour of a previous result.
        holder.bind(testResult, patientContext, position, getListener());
        if (isClickable(testResult)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Callback.onClick_enter(v);
                    try {
                        // The result is marked read before navigation, even when no detail screen
                        // opens. This listener does not rebind the row, so the row shows as read
                        // only on its next bind.
                        testResult.setRead(true);
                        TestResultDetailComponent detailComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.TestResultDetail, TestResultDetailComponent.class);
                        if (detailComponent != null) {
                            // filterText, contextLabel and filtered are read when the click
                            // happens, not when the row was bound, so the latest values set on the
                            // adapter are sent.
                            Intent navigationIntent = detailComponent.getTestResultDetailIntent(patientContext, encounterContext, v.getContext(), testResult.getObjectId(), testResult.getName(), testResult.getOrganization(), filterText, contextLabel, filtered);
                            if (navigationIntent != null) {
                                v.getContext().startActivity(navigationIntent);
                            }
                        }
                    } finally {
                        Callback.onClick_exit();
                    }
                }
            });
            holder.itemView.setClickable(true);
        } else {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }

    /**
     * Whether the given result should be clickable by the user
     * @param result The result to check for clickability
     * @return Whether the user should be allowed to click the result
     */
    public final boolean isClickable(TestResult result) {
        // allowAllClicks makes every row clickable. Otherwise only results with a non-null
        // organization that reports isExternal are clickable.
        return allowAllClicks ||
                (result.getOrganization() != null &&  result.getOrganization().isExternal());
    }
}
