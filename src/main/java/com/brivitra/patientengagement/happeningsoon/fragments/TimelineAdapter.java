/*
 * Presents sectioned schedule data from a delegate as one flat timeline list, where each adapter
 * position maps to a section and an event by walking the sections' item counts in order. Binding
 * asks the delegate whether an event can be tapped and, if so, sends taps back to the delegate
 * with the component host. measureEvents inflates and measures a throwaway row for every event and
 * keeps the tallest height in shared state, which every later bind receives. It must therefore run
 * after the data is loaded and before rows are bound, or rows get the smaller, earlier height.
 */
package com.brivitra.patientengagement.happeningsoon.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.interfaces.HappeningSoonEventItem;
import com.brivitra.patientengagement.happeningsoon.interfaces.HappeningSoonItems;
import com.brivitra.patientengagement.happeningsoon.models.HappeningSoonData;
import com.brivitra.patientengagement.happeningsoon.views.TimelineViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineViewHolder> {
    /**
     * Source of the sections and events, and the handler for eligibility and taps; every lookup
     * below reads its current events afresh.
     */
    private HappeningSoonItems delegate;
    private Context context;
    private ComponentHost componentHost;
    private PatientContext patientContext;

    public TimelineAdapter(HappeningSoonItems delegate, ComponentHost componentHost, Context context, PatientContext patientContext) {
        this.delegate = delegate;
        this.componentHost = componentHost;
        this.context = context;
        this.patientContext = patientContext;
    }

    /**
     * Tallest measured row height so far, passed to every bind; it only grows, because
     * measureEvents never lowers or resets it.
     */
    int maxItemHeight = 0;

    @NonNull
    @Override
    public TimelineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.timeline_event, parent, false);
        return new TimelineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimelineViewHolder holder, int position) {
        bindEvent(holder, position);
    }

    private void bindEvent(@NonNull TimelineViewHolder holder, int position) {
        // A position past the last item has no section, so nothing is bound.
        final HappeningSoonData section = getSectionAt(position);
        if (section == null) return;

        final HappeningSoonEventItem event = getEventAt(position);
        Boolean isSectionStart = isSectionStart(event);
        // The first event of each section starts a new group, but the very first position never
        // shows the date and time.
        Boolean showDateTime = (isSectionStart && position > 0);

        // The theme is null when the session has no context or no organization; the holder
        // receives it as is.
        IPETheme theme = (SessionManager.get().getContext() != null &&
                SessionManager.get().getContext().getOrganization() != null) ?
                SessionManager.get().getContext().getOrganization().getTheme() : null;

        // A null listener on ineligible events also clears any listener left on a recycled holder.
        holder.itemView.setOnClickListener(delegate.isEligible(event)? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.bind(event, componentHost);
            }
        }: null);

        holder.bind(event, section.getEnabled(), theme, isSectionStart, showDateTime, section.getTitle(), maxItemHeight, patientContext);
    }

    @Override
    public int getItemCount() {
        // No delegate or no loaded events means an empty list.
        if (delegate == null || delegate.getEvents() == null) {
            return 0;
        }

        int numberOfItems = 0;
        ArrayList<HappeningSoonData> currentGroupedEvents = delegate.getEvents();
        if (currentGroupedEvents == null) {
            return 0;
        } else {
            for (HappeningSoonData contentGroup : currentGroupedEvents) {
                ArrayList<? extends HappeningSoonEventItem> eventsInContentGroup = contentGroup.getItems();
                // The count is the sum of all section sizes, for example sections of 3 and 2 items
                // give 5 positions.
                numberOfItems += eventsInContentGroup.size();
            }
        }

        return numberOfItems;
    }

    private int measureEventHeight(HappeningSoonEventItem event, Context context, ViewGroup parent, HappeningSoonData section) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A fresh holder is inflated per call so measuring never touches rows the RecyclerView
        // shows.
        TimelineViewHolder tempHolder = new TimelineViewHolder(inflater.inflate(R.layout.timeline_event, parent, false));

        IPETheme theme = (SessionManager.get().getContext() != null &&
                SessionManager.get().getContext().getOrganization() != null) ?
                SessionManager.get().getContext().getOrganization().getTheme() : null;

        // Bound as a section start without the date and time, so every event is measured in the
        // same layout state.
        tempHolder.bind(event, section.getEnabled(),
                theme,
                true, false, section.getTitle(), maxItemHeight, patientContext);

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) UiHelpers.convertPXtoDP(context, TimelineViewHolder.getIconWidth(context)), View.MeasureSpec.EXACTLY);
        // UNSPECIFIED lets the row report its natural height for the exact width given above.
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tempHolder.itemView.measure(widthMeasureSpec, heightMeasureSpec);
        return tempHolder.itemView.getMeasuredHeight();
    }

    private HappeningSoonData getSectionAt(int position) {
        if (delegate.getEvents() == null) return null;

        int bottomIndex = 0;
        for (HappeningSoonData section : delegate.getEvents()) {
            // bottomIndex is the running end of each section. With sections of 3 and 2 items,
            // position 4 fails 4 < 3, then passes 4 < 5 and lands in the second section.
            bottomIndex += section.getItems().size();

            if (position < bottomIndex) return section;
        }
        return null;
    }

    private HappeningSoonEventItem getEventAt(int position) {
        if (delegate.getEvents() == null) return null;

        // Items are gathered section by section until the list reaches past position. With sizes 3
        // and 2, position 4 needs both sections and returns the second section's second item.
        List<HappeningSoonEventItem> itemsUpToSection = new ArrayList<>();
        for (HappeningSoonData section : delegate.getEvents()) {
            itemsUpToSection.addAll(section.getItems());

            if (itemsUpToSection.size() > position) return itemsUpToSection.get(position);
        }
        return null;
    }

    private boolean isSectionStart(HappeningSoonEventItem event) {
        if (delegate.getEvents() == null) return false;

        for (HappeningSoonData section : delegate.getEvents()) {
            // Matching uses equals, so an event equal to another section's first item also counts
            // as a section start.
            if (section.getItems().get(0).equals(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing unless a context, a parent and loaded events are all present; otherwise
     * maxItemHeight keeps its previous value.
     */
    public void measureEvents(ViewGroup parent) {
        if (context != null && parent != null && delegate.getEvents() != null) {
            for (HappeningSoonData section : delegate.getEvents()) {
                for (HappeningSoonEventItem event : section.getItems()) {
                    int measuredHeight = measureEventHeight(event, context, parent, section);
                    if (measuredHeight > maxItemHeight) {
                        maxItemHeight = measuredHeight;
                    }
                }
            }
        }
    }
}
