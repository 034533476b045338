/*
 * Feeds a sticky-header RecyclerView with the home page menu, shown either as grouped menu items
 * or as a single section of search results. showMenuGroups wraps each MenuItem in an anonymous
 * MenuRowItem and builds one MenuSection per group. showSearchResults builds one section whose
 * header is a localized result count. Each MenuSection reports view type ids from MenuViewType,
 * binds its header and rows, and attaches a click listener that logs an audit event and passes the
 * feature to the navigator. onCreateViewHolder maps those ids back to layouts.
 */
package com.brivitra.patientengagement.homepage.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.ui.stickyheader.StickyHeaderAdapter;
import com.brivitra.patientengagement.homepage.HomePageActionListener;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.audit.HomePageMenuAuditEvent;
import com.brivitra.patientengagement.homepage.audit.HomePageMenuAuditEventUtils;
import com.brivitra.patientengagement.homepage.audit.HomePageMenuSearchItem;
import com.brivitra.patientengagement.homepage.menu.views.MenuHeaderView;
import com.brivitra.patientengagement.homepage.menu.views.MenuRowView;
import com.brivitra.patientengagement.homepage.menu.webservice.items.MenuGroup;
import com.brivitra.patientengagement.homepage.menu.webservice.items.MenuItem;
import com.brivitra.patientengagement.homepage.menu.webservice.items.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MenuAdapter extends StickyHeaderAdapter
{
    /**
     * Handed to each MenuSection when it is built, so reassigning this field or session later
     * affects only sections created afterwards.
     */
    public HomePageActionListener navigator;
    public Person session;

    public MenuAdapter(Context context, HomePageActionListener homePageNavigator, Person currentPerson)
    {
        super(context);
        navigator = homePageNavigator;
        session = currentPerson;
    }

    /**
     * Replaces every existing section with one section. With null or empty results, the header is
     * the "no results" string and the rows are null. Otherwise, for example with 3 results, the
     * plural string is chosen for quantity 3 and formatted with 3.
     */
    public void showSearchResults(@NonNull Context context, @Nullable List<SearchResult> results, final @Nullable String searchedText)
    {
        String header;
        List<SearchResult> displayedItems;

        if (results == null || results.size() == 0)
        {
            header = context.getResources().getString(R.string.wp_home_menu_search_no_results_found);
            displayedItems = null;
        }
        else
        {
            int numItems = results.size();
            header = context.getResources().getQuantityString(R.plurals.wp_home_menu_search_results_found, numItems, numItems);
            // Copied so that later changes to the caller's list do not change the rows already
            // handed to the section.
            displayedItems = new ArrayList<>(results);
        }

        // Captured by the header source, so getDisplayText always returns the text computed in
        // this call.
        final String finalHeader = header;
        setSections(Collections.<StickyHeaderSection>singletonList(
                new MenuSection(new MenuHeaderView.DisplayTextSource()
                {
                    @Override
                    public CharSequence getDisplayText()
                    {
                        return finalHeader;
                    }
                }, displayedItems, navigator, session, searchedText != null ? searchedText : "")
        ));
    }

    /**
     * Builds one section per group, in the order of the list, with the group itself as the header
     * source. Row wrappers are created fresh on every call.
     */
    public void showMenuGroups(List<MenuGroup> menuGroups)
    {
        List<StickyHeaderSection> sections = new ArrayList<>();

        //Convert MenuGroup & MenuItem to MenuSections & MenuRowItems
        for(final MenuGroup group : menuGroups)
        {
            List<MenuRowView.MenuRowItem> rowItems = new ArrayList<>();

            for(final MenuItem item : group.getMenuItems())
            {
                rowItems.add( new MenuRowView.MenuRowItem()
                {
                    @Override
                    public MenuItem2 getFeature()
                    {
                        return item;
                    }

                    @Override
                    public ImageSource getIcon(Context context)
                    {
                        return getFeature().getIcon(context);
                    }

                    @Override
                    public CharSequence getDisplayText()
                    {
                        return getFeature().getDisplayText();
                    }

                    @Override
                    public CharSequence getSubDisplayText()
                    {
                        return null;
                    }

                    // A null matched description also reaches the click audit event, so taps on
                    // grouped menu rows log no description.
                    @Override
                    public String getMatchedDescription()
                    {
                        return null;
                    }
                });
            }
            sections.add( new MenuSection(group, rowItems, navigator, session) );
        }
        setSections(sections);
    }

    /**
     * Taps on the pinned header are ignored.
     */
    @Override
    public void stickyHeaderTapped(int tapLocation, @NonNull View stickyHeader)
    {
        //Do nothing
    }

    /**
     * These ids come from the sections' getHeaderViewType and getRowViewType and are turned back
     * into layouts by onCreateViewHolder.
     */
    public enum MenuViewType
    {
        UNKNOWN(-1),
        HEADER(0),
        ROW(1);

        private int _viewId;
        MenuViewType(int viewId)
        {
            _viewId = viewId;
        }

        public int getViewId()
        {
            return _viewId;
        }

        /**
         * Scans all constants in order, so 1 gives ROW and an id such as 7 gives UNKNOWN.
         */
        public static MenuViewType fromViewId(int viewId)
        {
            for(MenuViewType viewType : MenuViewType.values())
            {
                if( viewType.getViewId() == viewId )
                {
                    return viewType;
                }
            }
            return UNKNOWN;
        }
    }

//region MenuSection
    public static class MenuSection extends StickyHeaderSection
    {
        public MenuHeaderView.DisplayTextSource header;
        /**
         * Each element is cast to MenuRowView.MenuRowItem when it is bound. A null list means the
         * section has no rows.
         */
        public List rows;
        public HomePageActionListener navigator;
        public Person session;
        /**
         * Recorded in the audit event when a row is tapped. It stays empty for grouped menu
         * sections.
         */
        public String searchText = "";

        /**
         * Used for grouped menu sections, so their click events log an empty search text.
         */
        public MenuSection(MenuHeaderView.DisplayTextSource header, List rows, HomePageActionListener navigator, Person session)
        {
            this(header, rows, navigator, session, "");
        }

        public MenuSection(MenuHeaderView.DisplayTextSource header, List rows, HomePageActionListener navigator, Person session, String searchText)
        {
            this.header = header;
            this.rows = rows;
            this.navigator = navigator;
            this.session = session;
            this.searchText = searchText;
        }

        /**
         * Binds the pinned header view. onBindHeaderViewHolder binds the inline header with the
         * same data, so both headers show the same text.
         */
        @Override
        public void bindStickyHeaderData(View headerView)
        {
            super.bindStickyHeaderData(headerView);
            if (headerView instanceof MenuHeaderView)
            {
                ((MenuHeaderView)headerView).bindHeader(header, session);
            }
        }

        @Override
        public int getHeaderViewType()
        {
            return MenuViewType.HEADER.getViewId();
        }

        @Override
        public int getRowCount()
        {
            // A section built from an empty search result has null rows and therefore reports zero
            // rows.
            return (rows != null) ? rows.size() : 0;
        }

        @Override
        public int getRowViewType(int rowIndex)
        {
            return MenuViewType.ROW.getViewId();
        }

        @Override
        public boolean includeSectionHeader()
        {
            return true;
        }

        @Override
        public boolean includeEmptySectionHeader()
        {
            // Requests the header even when the section has no rows, so the "no results" text can
            // be shown.
            return true;
        }

        @Override
        public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder headerView)
        {
            super.onBindHeaderViewHolder(headerView);
            if (headerView.itemView instanceof MenuHeaderView)
            {
                ((MenuHeaderView)headerView.itemView).bindHeader(header, session);
            }
        }

        @Override
        public void onBindRowViewHolder(@NonNull RecyclerView.ViewHolder rowHolder, int rowIndex)
        {
            if (rowHolder.itemView instanceof MenuRowView)
            {
                final MenuRowView.MenuRowItem rowItem = (MenuRowView.MenuRowItem)rows.get(rowIndex);
                // Only the last row of a section hides its border. With 4 rows, only index 3 gets
                // true.
                final boolean hideBorder = rowIndex == getRowCount()-1;
                ((MenuRowView)rowHolder.itemView).bindRow(rowItem, hideBorder, session);
                // A new listener is set on every bind because holders are recycled, so a click
                // always reports the row bound most recently.
                rowHolder.itemView.setOnClickListener( new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The finally block makes sure onClick_exit runs even if audit logging or
                        // navigation throws.
                        Callback.onClick_enter(v);
                        try
                        {
                            // The audit event is logged before navigation, using the feature id
                            // and the row's matched description.
                            HomePageMenuSearchItem selectedItem = new HomePageMenuSearchItem(rowItem.getFeature().getId(), rowItem.getMatchedDescription());
                            HomePageMenuAuditEventUtils.INSTANCE.logEvent(
                                new HomePageMenuAuditEvent(HomePageMenuAuditEvent.MenuActionType.MENU_SELECTED, searchText, selectedItem)
                            );
                            navigator.onMenuItemSelected(v.getContext(), null, rowItem.getFeature());
                        }
                        finally
                        {
                            Callback.onClick_exit();
                        }
                    }
                });
            }
        }
    }
//endregion

//region MenuViewHolder
    public static class MenuViewHolder extends RecyclerView.ViewHolder
    {
        public MenuViewHolder(View itemView)
        {
            super(itemView);
        }
    }
//endregion

//region Inherited
    @NonNull
    @Override
    public View getStickyHeaderView(Context context)
    {
        // Inflated with no parent, so the root layout parameters from the XML are not applied to
        // the view.
        return LayoutInflater.from(context).inflate(R.layout.wp_hmp_menu_header, null, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Both view types use the plain MenuViewHolder. The section bind methods check the
        // itemView class before binding.
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

        View view;
        switch (MenuViewType.fromViewId(viewType))
        {
            case HEADER:
                view = mInflater.inflate(R.layout.wp_hmp_menu_header, parent, false);
                return new MenuViewHolder(view);
            case ROW:
                view = mInflater.inflate(R.layout.wp_hmp_menu_row, parent, false);
                return new MenuViewHolder(view);
        }

        // Reached for any view type id that maps to UNKNOWN.
        throw new RuntimeException("Invalid Menu View Type");
    }
//endregion
}
