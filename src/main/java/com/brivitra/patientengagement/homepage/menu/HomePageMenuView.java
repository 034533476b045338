/*
 * Builds the home-page menu overlay: it inflates the menu layout, colors it from the selected
 * person and organization, and shows the non-empty menu groups in a RecyclerView through
 * MenuAdapter. Text typed in the search bar goes to MenuSearchWatcher, which calls back onResults.
 * A null result restores the group list; anything else shows matches for the current query. The
 * view consumes every touch and logs one scroll audit event per burst of scrolling.
 */
package com.brivitra.patientengagement.homepage.menu;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EdgeEffect;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.homepage.HomePageLayout;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.audit.HomePageMenuAuditEvent;
import com.brivitra.patientengagement.homepage.audit.HomePageMenuAuditEventUtils;
import com.brivitra.patientengagement.homepage.menu.webservice.items.MenuGroup;
import com.brivitra.patientengagement.homepage.menu.webservice.items.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class HomePageMenuView extends FrameLayout implements MenuSearchWatcher.SearchResultListener, View.OnTouchListener {
    public TextView titleView;
    public EditText searchEditText;
    public ImageView searchIcon;
    public ImageView clearSearchButton;
    public RecyclerView recyclerView;
    public MenuAdapter adapter;
    public HomePageMenuListener listener;
    /**
     * Raw List holding only the MenuGroup entries with at least one menu item. It is filled in the
     * constructor and handed to both the adapter and the search watcher.
     */
    public List groups;
    public FrameLayout menuContainerView;
    public LinearLayout mainContainer;
    public UserContext userContext;
    public Person selectedPerson;
    /**
     * Milliseconds without scrolling after which the next scroll is logged again. It is static, so
     * it applies to every menu view.
     */
    public static int scrollDelay = 1000;
    public MenuSearchWatcher searchFilter = new MenuSearchWatcher();
    /**
     * Created on the constructing thread's Looper and used only for the timer that sets
     * scrollReported back to true.
     */
    public Handler handler = new Handler();
    /**
     * True when the next scroll should be logged. It is cleared after logging and set back by a
     * delayed task.
     */
    public boolean scrollReported = true;


    public HomePageMenuView(@NonNull Context context, UserContext userContext, Person selectedPerson, MenuGroup[] menuGroups,
                            String title, HomePageMenuListener listener) {
        super(context);

        this.userContext = userContext;
        this.selectedPerson = selectedPerson;
        this.listener = listener;

        // onTouch consumes the touches, keeping them from reaching views under the overlay.
        setOnTouchListener(this);


        groups = new ArrayList<MenuGroup>();
        // Null groups and groups with a null or empty item array are dropped. For example, three
        // groups where one has no items leave two in the list.
        for (MenuGroup g : menuGroups) {
            if (g != null && g.getMenuItems() != null && g.getMenuItems().length > 0) {
                groups.add(g);
            }
        }


        // Create main view
        LayoutInflater inflater = LayoutInflater.from(context);
        menuContainerView = (FrameLayout) inflater.inflate(R.layout.wp_hmp_menu_view, null);
        this.addView(menuContainerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = (TextView) menuContainerView.findViewById(R.id.wp_menu_title);
        titleView.setText(title);
        titleView.setTextColor(selectedPerson.getTextColor(getContext()));
        searchEditText = (EditText) menuContainerView.findViewById(R.id.wp_menu_search_bar);
        searchEditText.setHint(getResources().getString(R.string.wp_home_menu_search_the_menu));

        Drawable d = getResources().getDrawable(R.drawable.wp_ic_search);
        UiHelpers.colorifyDrawable(d, getSelectedPerson().getColor(getContext()));
        searchIcon = (ImageView) menuContainerView.findViewById(R.id.wp_search_icon);
        searchIcon.setImageDrawable(d);

        recyclerView = (RecyclerView) menuContainerView.findViewById(R.id.wp_menu_recycler_view);
        TextView cancelButton = (TextView) menuContainerView.findViewById(R.id.wp_menu_cancel_button);
        cancelButton.setTextColor(this.userContext.getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));

        // setupRecyclerView creates the adapter before setupSearchBar hooks up the watcher, whose
        // onResults callbacks use that adapter.
        setupRecyclerView();
        setupSearchBar();

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.closeMenu();
            }
        });

        scrollReported = true;

    }


    /**
     * Reapplies the selected person's colors to the title and search icon, then rebinds every row.
     * The cancel and clear buttons are not recolored.
     */
    public void refreshTheme() {
        titleView.setTextColor(selectedPerson.getTextColor(getContext()));
        Drawable d = searchIcon.getDrawable();
        UiHelpers.colorifyDrawable(d, selectedPerson.getColor(getContext()));
        searchIcon.setImageDrawable(d);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts the focus event to the title after 50 ms on a new Handler. This keeps it separate from
     * the scroll timer, so removeCallbacksAndMessages there cannot cancel it.
     */
    public void requestMenuAccessibilityFocus() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }, 50);
    }


    @Override
    public void onResults(@Nullable List<SearchResult> results) {
        // Null means no active query, so the full group list is shown. A non-null list, even an
        // empty one, goes to showSearchResults with the current text.
        if (results == null) {
            adapter.showMenuGroups(groups);
        } else {
            adapter.showSearchResults(getContext(), results, searchEditText.getText().toString());
        }
    }

    // Clears the search; when suppressWatcher is true, the watcher skips the resulting search
    public void resetSearch(boolean suppressWatcher) {
        if (suppressWatcher) {
            // Tells the watcher to skip the search that the setText below would trigger.
            searchFilter.suppressNextSearch();
        }

        // Setting empty text reaches both text watchers, which also hides the clear button.
        searchEditText.setText("");
    }

    /**
     * Returns the search text as typed, or an empty string when the field or its text is null or
     * only whitespace. For example, three spaces give an empty string.
     */
    public String getSearch() {
        if (searchEditText != null && searchEditText.getText() != null
                && !StringUtils2.isNullOrWhiteSpace(searchEditText.getText().toString()) ) {
            return searchEditText.getText().toString();
        }
        return "";
    }

    public Person getSelectedPerson() {
        return selectedPerson;
    }

    public final void setupRecyclerView() {
        // Change the highlight color of over-scrolling
        recyclerView.setEdgeEffectFactory(new RecyclerView.EdgeEffectFactory() {
            @NonNull
            @Override
            protected EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
                EdgeEffect edgeEffect = super.createEdgeEffect(view, direction);
                edgeEffect.setColor(getContext().getResources().getColor(R.color.wp_Grey));
                return edgeEffect;
            }
        });

        mainContainer = (LinearLayout) menuContainerView.findViewById(R.id.wp_main_container);

        // In portrait the container is clipped to a rounded rectangle whose radius is the general
        // margin dimension. Other layouts get a white background and a top margin from
        // HomePageLayout's inset offset instead.
        if(HomePageLayout.isPortraitLayout()) {
            mainContainer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    float outlineRadius = getContext().getResources().getDimension(R.dimen.wp_general_margin);

                    outline.setRoundRect(new Rect(0, 0,
                            view.getWidth(), view.getHeight()),
                            outlineRadius);
                }
            });
            mainContainer.setClipToOutline(true);
        } else {
            mainContainer.setBackgroundColor(getResources().getColor(R.color.wp_White));
            FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams)mainContainer.getLayoutParams());
            layoutParams.setMargins(0, HomePageLayout.getTopInsetOffset(getContext()),0,0);
            mainContainer.setLayoutParams(layoutParams);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Each scroll event cancels the pending task, so scrollReported returns to true
                // only after scrollDelay ms with no scrolling.
                handler.removeCallbacksAndMessages(null);

                // Horizontal-only moves, where dy is 0, are not logged. The audit event carries
                // the current search text.
                if (dy != 0 && scrollReported) {
                    HomePageMenuAuditEventUtils.INSTANCE.logEvent(new HomePageMenuAuditEvent(
                            HomePageMenuAuditEvent.MenuActionType.MENU_SCROLLED,
                            searchEditText.getText().toString()));

                    scrollReported = false;
                }

                // With the default 1000 ms, scrolls 200 ms apart keep resetting the timer and log
                // once. A pause over one second lets the next scroll log again.
                if (!scrollReported) {
                    handler.postDelayed(() -> scrollReported = true, scrollDelay);
                }
            }
        });

        adapter = new MenuAdapter(getContext(), listener, selectedPerson);
        recyclerView.setAdapter(adapter);
        adapter.showMenuGroups(groups);
    }

    public final void setupSearchBar() {
        searchFilter.setGroups(groups);
        searchFilter.setListener(this);
        // Added as a TextWatcher, so every edit reaches it, including resetSearch's setText.
        searchEditText.addTextChangedListener(searchFilter);

        // Dismiss the keyboard if the "Search/Enter" key is pressed
        searchEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key code is checked, so both the key-down and key-up events of Search
                // or Enter are consumed and never reach the field.
                if ((event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)
                        || (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEditText.getApplicationWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        clearSearchButton = (ImageView) menuContainerView.findViewById(R.id.wp_menu_clear_search);
        // Hidden at start because the field begins empty; the watcher below shows it whenever text
        // is present.
        clearSearchButton.setVisibility(View.GONE);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                clearSearchButton.setVisibility(searchEditText.getText().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        Drawable clearSearchIcon = getResources().getDrawable(R.drawable.action_x);
        // A fixed light grey rather than the person's color, so refreshTheme leaves it unchanged.
        UiHelpers.colorifyDrawable(clearSearchIcon, getResources().getColor(R.color.wp_VeryLightGrey));

        clearSearchButton.setImageDrawable(clearSearchIcon);
        clearSearchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes false, so the watcher is not told to skip the search that the empty text
                // triggers.
                resetSearch(false);
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Return true so that touches in the background are not passed through
        return true;
    }
}
