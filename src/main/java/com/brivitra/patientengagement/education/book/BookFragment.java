/*
 * Displays one education book inside a child web view, one page at a time, with back/forward
 * buttons, a seek bar and a table of contents for moving between pages. The fragment gets its
 * title id and either an encounter or a patient context from its arguments, then observes two view
 * models: one supplies the list of titles, from which the matching section is found, and the other
 * supplies the book's pages. Content is launched only after both the section and the book are
 * known and the child web view exists. Page status changes arrive as local broadcasts, are
 * appended to the current page's status history, and for encounters are also passed to a
 * StatusSyncManager, which is flushed on pause and detach.
 */
package com.brivitra.patientengagement.education.book;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.component.BackNavigationHandler;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.education.R;
import com.brivitra.patientengagement.education.enums.PageStatus;
import com.brivitra.patientengagement.education.models.EducationChapter;
import com.brivitra.patientengagement.education.models.EducationElement;
import com.brivitra.patientengagement.education.models.EducationTitle;
import com.brivitra.patientengagement.education.models.EducationTitleList;
import com.brivitra.patientengagement.education.models.PageStatusEntry;
import com.brivitra.patientengagement.education.titles.EducationTitlesViewModel;
import com.brivitra.patientengagement.education.views.EducationWebViewFragmentManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fragment that shows an education book.
 */
public class BookFragment extends Fragment implements TableOfContentsFragment.TableOfContentsHost, BackNavigationHandler
{
    //region Fields and Properties
    //region Arguments

    private static final String KEY_ENCOUNTER_CONTEXT = "BookFragment.KEY_ENCOUNTER_CONTEXT";
    /**
     * Bundle keys for the arguments written by the two factory methods and for the saved page
     * index; each is prefixed with the class name.
     */
    private static final String KEY_PATIENT_CONTEXT = "BookFragment.KEY_PATIENT_CONTEXT";
    private static final String KEY_TITLE_ID = "BookFragment.KEY_TITLE_ID";
    private static final String KEY_CURRENT_INDEX = "BookFragment.KEY_CURRENT_INDEX";
    private static final String KEY_ACTIVITY_TITLE = "BookFragment.KEY_ACTIVITY_TITLE";

    /**
     * Gets a new BookFragment object which shows the section with the given title.
     *
     * @param titleElement The section.
     * @param encounterCtx The encounter context the section belongs to.
     * @param componentTitle The title of the component.
     */
    @NonNull
    public static BookFragment newInstance(@NonNull EducationTitle titleElement, @NonNull EncounterContext encounterCtx,
                                           @NonNull String componentTitle)
    {
        // Encounter variant: only the encounter context is stored, so onCreate creates a
        // StatusSyncManager and page statuses are synced for this book.
        BookFragment ret = new BookFragment();

        Bundle arguments = new Bundle();
        arguments.putString(KEY_TITLE_ID, titleElement.getElementId());
        arguments.putParcelable(KEY_ENCOUNTER_CONTEXT, encounterCtx);
        ret.setArguments(arguments);
        arguments.putString(KEY_ACTIVITY_TITLE, componentTitle);
        return ret;
    }

    /**
     * Gets a new BookFragment object which shows the section with the given title.
     *
     * @param titleElement The section.
     * @param patientCtx The patient context the section belongs to.
     * @param componentTitle The title of the component.
     */
    @NonNull
    public static BookFragment newInstance(@NonNull EducationTitle titleElement, @NonNull PatientContext patientCtx,
                                           @NonNull String componentTitle)
    {
        // Patient variant: with no encounter context, onCreate creates no StatusSyncManager, so
        // status changes are kept only on the in-memory page models.
        BookFragment ret = new BookFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_TITLE_ID, titleElement.getElementId());
        arguments.putParcelable(KEY_PATIENT_CONTEXT, patientCtx);
        arguments.putString(KEY_ACTIVITY_TITLE, componentTitle);
        ret.setArguments(arguments);
        return ret;
    }

    //endregion
    //region View Fields

    private ImageButton forwardButton;
    private ImageButton backButton;
    private TextView pageIndexText;
    private SeekBar seekBar;
    private View loadingView;

    private View controlsHolder;

    /**
     * Set in onCreateOptionsMenu, so it stays null until the menu is built; every use of it checks
     * for null first.
     */
    private MenuItem contentsMenuItem;
    private String activityTitle;

    //endregion
    //region Models

    private String titleId;
    /**
     * The title entry for this book, taken from the shared title list by titleId; its position
     * gives the starting page, and it records whether the book is complete.
     */
    @Nullable
    private EducationTitle section;
    /**
     * The book's pages, in display order; currentIndex indexes into its point list.
     */
    @Nullable
    private EducationChapter book;
    private EncounterContext encounterContext;
    private PatientContext patientContext;
    /**
     * Only created when an encounter context is present; null for patient-only books.
     */
    @Nullable
    private StatusSyncManager bookTracker;
    /**
     * Index of the shown page; -1 means no page has been chosen yet, so refreshPage falls back to
     * the section's saved position and then to 0.
     */
    private int currentIndex = -1;

    /**
     * Used by the table of contents host interface and by maybeShowTableOfContents; null until the
     * title list has delivered a matching entry.
     */
    @Override
    @Nullable
    public EducationTitle getTitleModel() {
        return section;
    }

    @Override
    @Nullable
    public EducationChapter getBookModel() {
        return book;
    }

    //endregion
    //region Observers

    private final Observer<EducationChapter> bookObserver = this::onBookChanged;

    /**
     * Null title lists are ignored; otherwise the entry whose id matches titleId becomes the
     * section, which may trigger the first page load.
     */
    private final Observer<EducationTitleList> titleObserver =
        new Observer<EducationTitleList>()
        {
            @Override
            public void onChanged(@Nullable EducationTitleList educationTitles) {
                if (educationTitles != null) {
                    setSection(educationTitles.findTitle(titleId));
                }
            }
        };
    //endregion
    //region Child Objects

    private MyChartWebViewFragment webViewFragment;

    //endregion
    //region Callbacks and Receivers

    private ComponentHost host;

    /**
     * Event handler to update page status when a status is updated for current point
     */
    private final BroadcastReceiver statusReceiver =
        new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // A missing action is turned into an empty string so the equals check below does
                // not throw.
                String action = intent.getAction() != null ? intent.getAction() : "";
                // Updates are only handled once the book is loaded and a current page exists.
                if ("EDUCATION_POINT_STATUS_UPDATE".equals(action) && getCurrentPage() != null)
                {
                    // A missing status extra defaults to 0, which setPageStatus maps to Unread.
                    int newStatus = intent.getIntExtra("status", 0);
                    String pointId = intent.getStringExtra("iedID");

                    String curPageId = getCurrentPage().getElementId();
                    // The point id in the broadcast is matched against the current page's element
                    // id ignoring case; updates for any other page are dropped.
                    if (pointId != null && pointId.equalsIgnoreCase(curPageId))
                    {
                        setPageStatus(newStatus);
                    }
                }
            }
        };
    //endregion
    //endregion

    //region Overrides
    @Override
    public void onAttach(@NonNull Context context) {
        // The hosting activity must implement ComponentHost; it is later used to set the component
        // title and to handle web service failures.
        super.onAttach(context);
        if (context instanceof ComponentHost)
        {
            host = (ComponentHost) context;
        }
        else
        {
            throw new RuntimeException(context.toString() + " must implement ComponentHost");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here: the saved index is restored first so refreshPage does not override
        // it, and the contexts are read before observeViewModels chooses which data to load.
        super.onCreate(savedInstanceState);
        // Registers this fragment for menu callbacks so the contents item can be added to the
        // options menu.
        setHasOptionsMenu(true);
        if (savedInstanceState != null)
        {
            currentIndex = savedInstanceState.getInt(KEY_CURRENT_INDEX, -1);
        }
        Bundle args = getArguments();
        if (args != null)
        {
            titleId = args.getString(KEY_TITLE_ID);
            patientContext = args.getParcelable(KEY_PATIENT_CONTEXT);
            encounterContext = args.getParcelable(KEY_ENCOUNTER_CONTEXT);
            activityTitle = args.getString(KEY_ACTIVITY_TITLE);
            if (encounterContext != null)
            {
                //only set up if we're part of an encounter context
                bookTracker = new StatusSyncManager(encounterContext);
            }
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("EDUCATION_POINT_STATUS_UPDATE");

        if (getActivity() != null)
        {
            // The receiver is registered on the activity's local broadcast manager and stays
            // registered until onDestroy unregisters it.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(statusReceiver, filter);
        }

        // Hide the controls until we get a model
        setControlsHidden(true);

        // Any value the view models already hold is applied right away, but refreshContent returns
        // early until onCreateView has found the web view fragment; LiveData redelivers values
        // once the fragment starts, which then launches the page.
        observeViewModels();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The contents item opens the table of contents; other items go to the default handling.
        if (item.getItemId() == R.id.wp_education_book_menu_contents) {
            showTableOfContents();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, @NonNull MenuInflater inflater) {
        // The menu is only inflated if the item is not already present, so rebuilding the menu
        // after invalidateOptionsMenu does not add a second copy.
        if (menu.findItem(R.id.wp_education_book_menu_contents) == null) {
            inflater.inflate(R.menu.wp_education_book_menu, menu);
        }

        contentsMenuItem = menu.findItem(R.id.wp_education_book_menu_contents);
        // The contents item is shown only when a loaded book has at least one page.
        contentsMenuItem.setVisible(book != null && book.getPoints().size() >= 1);

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        UiHelpers.applyThemeToMenuItems(getContext(), menu, theme);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The host's title is set again each time the fragment resumes, so it shows this
        // component's title after returning from other screens.
        if( host != null && activityTitle != null )
        {
            host.setComponentTitle(activityTitle);
        }

        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Pending status updates are sent immediately when the fragment leaves the foreground.
        if (bookTracker != null) {
            bookTracker.flushNow();
        }

        if (webViewFragment != null) {
            // Asks the loaded education page to pause any media it is playing, so audio or video
            // does not keep running while the fragment is paused.
            webViewFragment.runJavascript("$$WP.Education.Utilities.PauseMedia()", null);
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();

        // Stops any page still loading and asks the tracker to flush, in contrast to the immediate
        // flush done in onPause.
        if (webViewFragment != null) {
            webViewFragment.stopLoading();
        }

        if (bookTracker != null) {
            bookTracker.requestFlush();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (getActivity() != null)
        {
            // Pairs with the registration in onCreate.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(statusReceiver);
        }
    }

    /**
     * Intentionally empty.
     */
    @Override
    public void onRetainedConfigurationChange() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_education_book_fragment, container, false);

        controlsHolder = view.findViewById(R.id.wp_education_book_controlsholder);
        backButton = view.findViewById(R.id.wp_education_book_pageflipbackbutton);
        forwardButton = view.findViewById(R.id.wp_education_book_pageflipforwardbutton);
        pageIndexText = view.findViewById(R.id.wp_education_book_pageindex);
        seekBar = view.findViewById(R.id.wp_education_book_seekbar);
        loadingView = view.findViewById(R.id.wp_education_book_loading);
        // The web view is a child fragment declared in the layout, so it is looked up through the
        // child fragment manager instead of being created here.
        webViewFragment = (MyChartWebViewFragment) getChildFragmentManager().findFragmentById(R.id.wp_education_book_webviewfragment);

        if (webViewFragment != null) {
            // Education pages are given their own web view manager before any page is launched.
            webViewFragment.setOverrideManager(new EducationWebViewFragmentManager());
        }

        // Theming is only applied when the active context has an organization with a theme;
        // otherwise the controls keep their layout colors.
        if(getActiveContext() != null && null != getActiveContext().getOrganization())
        {
            IPETheme iseTheme = getActiveContext().getOrganization().getTheme();
            if(iseTheme != null)
            {
                int themeColor = iseTheme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
                int [][] states = new int[2][];
                // The negative attribute id selects the disabled state; states are matched in
                // order, so the disabled entry must come before the enabled one.
                states[0] = new int[]{-android.R.attr.state_enabled};
                states[1] = new int[]{android.R.attr.state_enabled};

                int [] colors = new int[2];
                // An alpha of 128 out of 255 makes disabled buttons a roughly half-transparent
                // version of the brand color.
                colors[0] = ColorUtils.setAlphaComponent(themeColor, 128); // Disabled color
                colors[1] = themeColor; // Enabled color

                ColorStateList colorList = new ColorStateList(states, colors);

                backButton.setImageTintList(colorList);
                forwardButton.setImageTintList(colorList);

                // SRC_IN recolors the seek bar track and thumb with the theme color while keeping
                // their shapes.
                seekBar.getProgressDrawable().setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
                seekBar.getThumb().setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
            }
        }

        // Clicks are reported to Dynatrace
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Callback.onClick_enter(v);
                // The try/finally makes sure the exit callback runs even if the click handler
                // throws.
                try {
                    onBackClicked(v);
                } finally {
                    Callback.onClick_exit();
                }
            }
        });

        forwardButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Callback.onClick_enter(v);
                try {
                    onForwardClicked(v);
                } finally {
                    Callback.onClick_exit();
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean byUser)
            {
                // While dragging, only the page label follows the thumb (animate is false); the
                // page itself changes when the touch ends.
                if (byUser) {
                    updatePageNavigation(seekBar.getProgress(), false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                // Releasing the thumb on a different index loads that page; releasing it on the
                // current page does nothing.
                if (seekBar.getProgress() != currentIndex) {
                    goToPage(seekBar.getProgress());
                }
            }
        });

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore the page after recreation; -1 is saved if no page was ever
        // chosen.
        outState.putInt(KEY_CURRENT_INDEX, currentIndex);
    }

    //endregion
    //region Callbacks
    private void onForwardClicked(View sender) {
        goToNextPage();
    }

    private void onBackClicked(View sender) {
        goToPreviousPage();
    }

    private void onBookChanged(EducationChapter book) {
        // Null values from the book LiveData are ignored, so a reset does not clear an already
        // loaded book.
        if (book != null) {
            setBook(book);
        }
    }

    //endregion
    //region Methods

    private void showServiceError(WebServiceException ex) {
        // Hides the loading view, then lets the host handle the failure (which may close the
        // screen); a short toast is shown only if there is no host or it did not handle the error
        // and an activity is still attached.
        loadingView.setVisibility(View.GONE);

        // If the host couldn't handle the error, just show a toast.
        if ((host == null || !host.handleWebServiceTaskFailedAndClose(ex)) && getActivity() != null) {
            Toast.makeText(getActivity(), R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
        }
    }

    private void setBook(@Nullable EducationChapter book)
    {
        // Either model arriving calls refreshContent, which does nothing until both the book and
        // the section are set.
        this.book = book;
        refreshContent();
    }

    private void setSection(@Nullable EducationTitle section)
    {
        this.section = section;
        refreshContent();
    }

    /**
     * Sets up view models for the views that need them.
     */
    private void observeViewModels()
    {
        // The titles view model is scoped to the activity, so its title list is shared with other
        // screens, while the book view model is scoped to this fragment.
        if (getActivity() != null) {
            EducationTitlesViewModel titlesModel =
                    ViewModelProviders.of(getActivity()).get(EducationTitlesViewModel.class);
            titlesModel.setErrorListener(ex -> showServiceError(ex));
            observeTitles();
        }

        BookViewModel bookModel = ViewModelProviders.of(this).get(BookViewModel.class);
        bookModel.setErrorCallback(ex -> showServiceError(ex));
        observeBook();
    }

    private void observeBook()
    {
        BookViewModel bookModel = ViewModelProviders.of(this).get(BookViewModel.class);
        LiveData<EducationChapter> modelLiveData = null;
        // An encounter context takes precedence over a patient context; with neither, no book is
        // loaded and the controls stay hidden.
        if (encounterContext != null) {
            modelLiveData = bookModel.loadBookForEncounter(titleId, encounterContext);
        } else if (patientContext != null) {
            modelLiveData = bookModel.loadBookForPatient(titleId, patientContext);
        }

        if (modelLiveData != null) {
            modelLiveData.observe(this, bookObserver);
            // A value already cached in the LiveData is applied at once, in addition to the
            // observer delivery.
            if (modelLiveData.getValue() != null) {
                setBook(modelLiveData.getValue());
            }
        }
    }

    private void observeTitles()
    {
        if (getActivity() == null) {
            return;
        }

        EducationTitlesViewModel titlesModel =
            ViewModelProviders.of(getActivity()).get(EducationTitlesViewModel.class);
        LiveData<EducationTitleList> listLiveData = null;

        // Same precedence as observeBook: encounter titles first, then patient titles.
        if (encounterContext != null) {
            listLiveData = titlesModel.getEncounterTitles(encounterContext);
        } else if (patientContext != null) {
            listLiveData = titlesModel.getPatientTitles(patientContext);
        }

        if (listLiveData != null) {
            listLiveData.observe(this, titleObserver);
            // The current list is searched immediately so an already loaded list sets the section
            // without waiting for the observer.
            if (listLiveData.getValue() != null) {
                setSection(listLiveData.getValue().findTitle(titleId));
            }
        }
    }

    /**
     * Checks the status of points to update book's completion status.
     */
    private void updateSectionStatus()
    {
        if (book == null || section == null)
        {
            return;
        }

        // The book counts as complete only if every page is Done; a page with no status counts as
        // Unread, so one unvisited page keeps it incomplete, and a book with no pages is complete.
        boolean isComplete = true;
        for (EducationElement e : book.getPoints())
        {
            PageStatus status = e.getStatus() == null ? PageStatus.Unread : e.getStatus();
            if (status != PageStatus.Done)
            {
                isComplete = false;
                break;
            }
        }

        section.setTitleComplete(isComplete);
    }

    /**
     * Launches the content associated with the book. Requires both section and
     * book to be set up.
     */
    private void refreshContent()
    {
        // Also skipped while the web view is showing a web blob HTML file, so a late model update
        // does not replace that file; handleBackNavigation clears that state.
        if (book == null || section == null || webViewFragment == null || webViewFragment.isShowingWebBlobHtmlFile()) {
            return;
        }

        // Launches the page first, then updates the controls for the chosen index, and finally may
        // open the table of contents for a book with no progress.
        refreshPage();
        updatePageNavigation(currentIndex, true);
        maybeShowTableOfContents();
    }

    /**
     * Sets the status of the current page and propagates the status downward
     */
    private void recordStatus(PageStatus status)
    {
        EducationElement curPage = getCurrentPage();
        if (curPage == null)
        {
            return;
        }

        // Each change is appended with the current time, so a page keeps its full status history
        // instead of one value.
        PageStatusEntry newStatus = new PageStatusEntry(status, new Date());
        curPage.getStatusList().add(newStatus);

        if (bookTracker != null)
        {
            // Only encounter books have a tracker, so patient books keep the new status only in
            // memory.
            bookTracker.updateStatus(status, curPage);
        }

        updateSectionStatus();
    }


    private void refreshPage() {
        // Controls are disabled while the page loads; updatePageNavigation re-enables them
        // afterwards.
        setNavigationEnabled(false);

        // Example: with no saved index (-1) and a section position of 3, the fourth page is
        // opened; if the position is also negative, the first page is used.
        if (currentIndex < 0 && section != null) {
            currentIndex = section.getPosition();
        }

        if (currentIndex < 0) {
            currentIndex = 0;
        }

        launchPage(getCurrentPage());
    }

    /**
     * Goes to the given page in the book.
     * @param index The given page in the section.
     */
    private void goToPage(int index) {
        // Ignores negative indices, the page already shown, indices past the last page and calls
        // before the book is loaded.
        if (index == currentIndex || index < 0) {
            return;
        }

        if (book == null || index >= book.getPoints().size()) {
            return;
        }

        currentIndex = index;
        EducationElement page = getCurrentPage();

        if (page == null)
        {
            return;
        }

        if (webViewFragment != null) {
            launchPage(page);
        }
        if (section != null)
        {
            // The new index is stored on the section, so it becomes the starting page next time
            // and stops the table of contents from opening automatically.
            section.setPosition(index);
        }

        updatePageNavigation(index, true);
    }

    /**
     * If there is a page prior to the current page, goes to it.
     */
    private void goToPreviousPage() {
        // Does nothing on the first page; goToNextPage likewise does nothing on the last page.
        if (currentIndex > 0) {
            goToPage(currentIndex - 1);
        }
    }

    /**
     * If there is a page next to the current page, goes to it.
     */
    private void goToNextPage()
    {
        if (book != null && currentIndex < book.getPoints().size() - 1) {
            goToPage(currentIndex + 1);
        }
    }

    /**
     * Updates the displayed navigation for the given page
     * @param page The page index.
     */
    private void updatePageNavigation(int page, boolean animate)
    {
        if (book == null) {
            setControlsHidden(true);
        } else {
            setControlsHidden(false);
            setNavigationEnabled(true);

            // The seek bar runs from 0 to the last page index; for a 10-page book the max is 9.
            seekBar.setMax(book.getPoints().size() - 1);
            if (animate)
            {
                // When animate is true the thumb moves to currentIndex, which goToPage and
                // refreshContent set before calling this.
                seekBar.setProgress(currentIndex, true);
            }

            Context context = getContext();
            if (context != null)
            {
                // The label uses a 1-based page number and the page count; for index 2 of a
                // 10-page book the arguments are "3" and "10".
                Object[] formatArgs =
                {
                    String.format(Locale.getDefault(), "%d", page + 1),
                    String.format(Locale.getDefault(), "%d", book.getPoints().size())
                };

                String newPageText = context.getString(R.string.wp_education_book_navigation_current_page_number_label, formatArgs);
                pageIndexText.setText(newPageText);
            }
        }
    }

    /**
     * Sets whether the navigation controls should be enabled or disabled.
     * @param enabled True if they should be enabled, false if not.
     */
    private void setNavigationEnabled(boolean enabled)
    {
        if (seekBar != null) {
            seekBar.setEnabled(enabled);
        }

        if (forwardButton != null) {
            if (enabled && book != null) {
                // Forward is enabled only when a page follows the current one, and back only when
                // a page comes before it; disabling turns both off.
                forwardButton.setEnabled(currentIndex < book.getPoints().size() - 1);
            } else {
                forwardButton.setEnabled(false);
            }
        }

        if (backButton != null) {
            if (enabled) {
                backButton.setEnabled(currentIndex > 0);
            } else {
                backButton.setEnabled(false);
            }
        }

        if (null != contentsMenuItem)
        {
            contentsMenuItem.setEnabled(enabled);
        }

        if (getActivity() != null) {
            // Rebuilding the menu runs onCreateOptionsMenu again, which reapplies the theme and
            // recomputes the contents item's visibility.
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Shows the table of contents dialog.
     */
    private void showTableOfContents()
    {
        // Nothing is shown until the section is known.
        if (section == null) {
            return;
        }

        PatientContext usingContext;
        boolean isEncounterContext = false;
        // EncounterContext is used as a PatientContext here; the flag tells the dialog which kind
        // it received.
        if (encounterContext != null) {
            usingContext = encounterContext;
            isEncounterContext = true;
        } else {
            usingContext = patientContext;
        }

        // The tag is used by dismissTableOfContents to find this dialog again.
        TableOfContentsFragment.newInstance(usingContext, isEncounterContext).show(getChildFragmentManager(), "TableOfContents");
    }

    /**
     * Sets the visibility of the navigation.
     * @param hidden True if the navigation should be hidden.
     */
    private void setControlsHidden(boolean hidden)
    {
        // Both null checks let this run before the view or menu exists, in which case those parts
        // are left unchanged.
        if (controlsHolder != null)
        {
            controlsHolder.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }

        if (contentsMenuItem != null)
        {
            contentsMenuItem.setVisible(!hidden);
        }
    }

    /**
     * Shows the table of contents if no progress has been made yet.
     */
    private void maybeShowTableOfContents()
    {
        EducationTitle titleModel = getTitleModel();
        EducationChapter bookModel = getBookModel();
        // Opened automatically only for encounter books with more than one page, no saved position
        // and no progress yet.
        if( encounterContext != null && titleModel != null && bookModel != null
            && titleModel.getPosition() < 0 && !bookModel.hasProgress()
            && bookModel.getPoints().size() > 1)
        {
            showTableOfContents();
        }
    }
    private void launchPage(EducationElement page)
    {
        // Pages need both an active context and a page; otherwise nothing is launched.
        PatientContext ctx = getActiveContext();
        if (ctx != null && page != null) {
            String pageStatusCode = PageStatus.getStatusCode(page.getStatus());
            List<Parameter> parameters = new ArrayList<>();
            parameters.add(new Parameter("iedID", page.getElementId()));
            // The response button style is "0" for patient books and "2" for encounter books; the
            // page's status code is also sent.
            parameters.add(new Parameter("ResponseButtonStyle", encounterContext == null ? "0" : "2"));
            parameters.add(new Parameter("PointStatus", pageStatusCode));

            // Organizations with EMMI education also get the point key and the encounter identifiers
            IPEOrganization org = getActiveContext().getOrganization();
            // The point key and encounter identifiers are only added for organizations with the
            // EMMI education feature, and the identifiers only for encounter contexts.
            if( org != null && org.isFeatureAvailable(SupportedFeature.EMMI_EDUCATION)) {
                parameters.add(new Parameter("iedKey", page.getKey()));
                if (getActiveContext() instanceof EncounterContext) {
                    parameters.add(new Parameter("NowEncounterCSN",
                            ((EncounterContext)getActiveContext()).getEncounter().getIdentifier()));
                    parameters.add(new Parameter("NowEncounterUCI",
                            ((EncounterContext)getActiveContext()).getEncounter().getUniversalIdentifier()));
                }
            }

            // The active context is passed as both context arguments, and "patienteducation"
            // selects the web page that renders the parameters.
            MyChartWebArgs webArgs = new MyChartWebArgs(
                    ctx,
                    ctx,
                    "patienteducation",
                    parameters
            );
            webViewFragment.launchPage(webArgs);
        }
    }

    @Override
    public void onPageSelected(String selectedPageId)
    {
        // The id from the table of contents is matched against page keys; an unknown id leaves the
        // page unchanged, but the dialog is still dismissed.
        Integer newPageIndex = findPageIndex(selectedPageId);
        if (newPageIndex != null)
        {
            goToPage(newPageIndex);
        }
        dismissTableOfContents();
    }

    /**
     * Causes the table of contents to be dismissed if present.
     */
    private void dismissTableOfContents()
    {
        // Looks up the dialog by the tag given in showTableOfContents; nothing happens if it is
        // not showing.
        TableOfContentsFragment tocFragment = (TableOfContentsFragment) getChildFragmentManager().findFragmentByTag("TableOfContents");
        if( tocFragment != null)
        {
            tocFragment.dismiss();
        }
    }

    /**
     * Finds the index of the page corresponding to the given key.
     * @param pageKey The page key
     * @return The page index.
     */
    @Nullable
    private Integer findPageIndex(String pageKey)
    {
        if (book != null)
        {
            List<EducationElement> pages = book.getPoints();
            int pageCount = pages.size();
            // Returns the first page whose key equals the given key, or null if the book is not
            // loaded or no key matches.
            for (int index = 0; index < pageCount; index++)
            {
                EducationElement elem = pages.get(index);
                if (StringUtils2.isEqual(elem.getKey(), pageKey))
                {
                    return index;
                }
            }
        }

        return null;
    }

    /**
     * Maps a status id to a page status and records it for the current page.
     */
    public void setPageStatus(int newStatusId)
    {
        PageStatus updatedStatus;
        // Ids 0 to 4 map to Unread, Read, Done, Hidden and Question; any other id is ignored and
        // nothing is recorded.
        switch (newStatusId)
        {
            case 0:
                updatedStatus = PageStatus.Unread;
                break;
            case 1:
                updatedStatus = PageStatus.Read;
                break;
            case 2:
                updatedStatus = PageStatus.Done;
                break;
            case 3:
                updatedStatus = PageStatus.Hidden;
                break;
            case 4:
                updatedStatus = PageStatus.Question;
                break;
            default:
                updatedStatus = null;
                break;
        }
        if( updatedStatus != null) {
            recordStatus(updatedStatus);
        }
    }

    /**
     * Gets the current page from the book based on the current index.
     * @return The education element.
     */
    @Nullable
    private EducationElement getCurrentPage()
    {
        if (book == null)
        {
            return null;
        }

        List<EducationElement> pages = book.getPoints();
        // Returns null when the book has no point list or the index is past its last page.
        return (pages != null && pages.size() > currentIndex) ? pages.get(currentIndex) : null;
    }

    /**
     * Gets the active context based on whether this book is for an existing encounter or not.
     * @return The PatientContext
     */
    private PatientContext getActiveContext()
    {
        // The encounter context wins when both are set; null when neither is set.
        return encounterContext != null ? encounterContext : (patientContext != null ? patientContext : null);
    }

    @Override
    public boolean handleBackNavigation()
    {
        boolean handled = false;
        WebView webView = webViewFragment.getWebView();
        // Back is only handled while a web blob HTML file is showing: the flag is cleared and the
        // web view goes back if it has history; otherwise false lets the host handle back
        // normally.
        if (webViewFragment.isShowingWebBlobHtmlFile())
        {
            webViewFragment.setIsShowingWebBlobHtmlFile(false);

            if(webView.canGoBack())
            {
                webView.goBack();
                handled = true;
            }
        }
        return handled;
    }
    //endregion
}
