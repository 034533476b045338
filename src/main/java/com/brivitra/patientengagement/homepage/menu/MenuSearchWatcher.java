package com.brivitra.patientengagement.homepage.menu;

import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.audit.HomePageMenuAuditEvent;
import com.brivitra.patientengagement.homepage.audit.HomePageMenuAuditEventUtils;
import com.brivitra.patientengagement.homepage.menu.webservice.items.MenuGroup;
import com.brivitra.patientengagement.homepage.menu.webservice.items.MenuItem;
import com.brivitra.patientengagement.homepage.menu.webservice.items.SearchRating;
import com.brivitra.patientengagement.homepage.menu.webservice.items.SearchResult;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Debounces menu search as the user types, reports results to the listener and logs an audit event
 * for each search that runs.
 */
public class MenuSearchWatcher implements TextWatcher
{
    public List<MenuGroup> groups;
    public SearchResultListener listener;
    /**
     * The no-argument Handler uses the creating thread's Looper, so searches and listener
     * callbacks run on that thread.
     */
    public Handler handler = new Handler();
    public Runnable pendingSearch;
    /**
     * Only skips the INPUT_CLEARED audit event of the next run; results are still delivered. It is
     * reset after every run, even when there is no listener.
     */
    public boolean suppressSearch = false;

    public interface SearchResultListener
    {
        void onResults(@Nullable List<SearchResult> results);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        //Do nothing
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
    {
        // Each change cancels the search still waiting, so typing quickly runs only one search for
        // the last change.
        if( pendingSearch != null )
        {
            handler.removeCallbacks(pendingSearch);
        }

        pendingSearch = new Runnable()
        {
            @Override
            public void run()
            {
                if (listener != null)
                {
                    if (StringUtils2.isNullOrWhiteSpace(s))
                    {
                        if(!suppressSearch)
                        {
                            HomePageMenuAuditEventUtils.INSTANCE.logEvent(
                                    new HomePageMenuAuditEvent(HomePageMenuAuditEvent.MenuActionType.INPUT_CLEARED, "")
                            );
                        }
                        // When there's an indeterminate amount of whitespace, interpret the same as a null search string
                        listener.onResults(null);
                    }
                    else
                    {
                        List<SearchResult> results = search(s.toString());
                        // Based on the last change only. Typing one character gives 1 - 0 = 1,
                        // which is INPUT_ENTERED. Backspace gives 0 - 1, which is INPUT_DELETED. A
                        // same-length replacement gives 0 and also counts as deleted.
                        HomePageMenuAuditEvent.MenuActionType actionType =
                                count - before > 0 ? HomePageMenuAuditEvent.MenuActionType.INPUT_ENTERED :
                                        HomePageMenuAuditEvent.MenuActionType.INPUT_DELETED;
                        HomePageMenuAuditEventUtils.INSTANCE.logEvent(
                                new HomePageMenuAuditEvent(actionType, s.toString(), results)
                        );
                        listener.onResults(results);
                    }
                }
                suppressSearch = false;
            }
        };

        // Blank text is handled immediately so the menu comes back without delay. Other text waits
        // 200 ms for more typing.
        if(StringUtils2.isNullOrWhiteSpace(s))
        {
            handler.post(pendingSearch);
        }
        else
        {
            handler.postDelayed(pendingSearch, 200);
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        //Do nothing
    }

    /**
     * Returns null when the text is blank, becomes empty once non-ASCII characters are stripped,
     * or holds only dashes and spaces ("--" becomes "  "). The dashed text itself is what gets
     * searched.
     */
    public List<SearchResult> search(String searchString)
    {
        if(StringUtils2.isNullOrWhiteSpace(searchString))
        {
            return null;
        }

        searchString = stripAccents(searchString.trim());
        if(StringUtils2.isNullOrWhiteSpace(searchString))
        {
            return null;
        }

        // Create copy of search string ignoring "-".
        String unFormattedSearch = searchString.replace("-", " ");
        if (StringUtils2.isNullOrWhiteSpace(unFormattedSearch))
        {
            return null;
        }

        return searchItems(searchString);
    }

    @Nullable
    public List<SearchResult> searchItems(String search)
    {
        // Null groups yield null, which the listener receives as "no results".
        if(groups == null)
        {
            return null;
        }

        List<SearchResult> results = new ArrayList<>();

        for (MenuGroup group : groups)
        {
            // Search the menu group.
            for (MenuItem item : group.getMenuItems())
            {
                // Meant to report an item found in several groups only once. This depends on how
                // SearchResult equality compares a result built from the item alone with a full
                // result.
                if(!results.contains(new SearchResult(item))) //Only search for this item if we haven't already got a result for it
                {
                    // Search the text and all the synonyms for the menu item. Matching text is highlighted.
                    Pair<SearchRating, String> ratingPair = matchItem(item, search);
                    SearchRating rating = ratingPair.first;
                    String matchedDescription = ratingPair.second;
                    if (rating != SearchRating.NO_MATCH)
                    {
                        CharSequence highlightedString = highlightMatches(matchedDescription, search);
                        // For odd rating values the highlighted text is the main text. For even
                        // values the display text stays and the highlighted text goes in the sub
                        // text.
                        if (rating.getValue() % 2 != 0)
                        {
                            results.add(new SearchResult(item, rating, highlightedString, null, item.getIconDescriptor(), matchedDescription));
                        }
                        else
                        {
                            results.add(new SearchResult(item, rating, item.getDisplayText(), highlightedString, item.getIconDescriptor(), matchedDescription));
                        }
                    }
                }
            }
        }

        // Ordered by SearchResult's natural ordering.
        Collections.sort(results);
        return results;
    }

    /**
     * Scans a string to mark every instance of the given substring with a highlight.
     *
     * @param mainString the string that will be scanned
     * @param toFind the string to find within the other string. Will not be case sensitive
     * @return a CharSequence containing the given string, with all instances of toFind highlighted in yellow
     */
    public CharSequence highlightMatches(String mainString, String toFind)
    {
        // Blank input gives an empty result with no spans.
        if (StringUtils2.isNullOrWhiteSpace(mainString))
        {
            return "";
        }
        Spannable spanText = new SpannableString(mainString);
        // Matching uses a lowercased copy with dashes turned into spaces. Replacing a dash keeps
        // the length, so indices map directly onto the original text.
        String mainStringFormatted = mainString.replace("-", " ").toLowerCase();
        if (StringUtils2.isNullOrWhiteSpace(toFind))
        {
            return spanText;
        }
        String findFormatted = toFind.replace("-", " ").toLowerCase();
        int startIndex = 0;
        boolean hasMore;
        do
        {
            hasMore = false;
            // Searching resumes after each match, so matches never overlap. For example, "aa" in
            // "aaaa" highlights 0–2 and 2–4.
            startIndex = mainStringFormatted.indexOf(findFormatted, startIndex);
            if (startIndex != -1)
            {
                hasMore = true;
                spanText.setSpan(new BackgroundColorSpan(Color.YELLOW), startIndex, startIndex + toFind.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                startIndex = startIndex + toFind.length();
            }
        }
        while (hasMore);
        return spanText;
    }

    /**
     * Search the item for a given string. The item is searched by its primary text and its synonyms.
     *
     * @param searchItem the MenuItem in which to search for a match
     * @param searchString the string to search for
     * @return a Pair<SearchRating, String> containing the rating for the best match found for the given item and searchString, or the
     * SearchRating.NO_MATCH if no sufficient reference was found in the MenuItem. The second value is the matched description if the
     * rating is for a synonym, otherwise it is the description for the item.
     */
    public final Pair<SearchRating, String> matchItem(MenuItem searchItem, final String searchString)
    {
        // The item text is checked before the synonyms.
        SearchRating bestRating = SearchRating.NO_MATCH;
        String matchedReference = "";

        // Keep the original display text of the menu item.
        String unformattedItem = searchItem.getDisplayText();
        String searchStringFormatted = searchString.replace("-", " ").toLowerCase();
        // Save a lower case item text. This allows searching to be case-insensitive.
        String underlyingItemFormatted = stripAccents(unformattedItem).replace("-", " ").toLowerCase();
        int index = underlyingItemFormatted.indexOf(searchStringFormatted); //get first index in item

        // Each search resumes past the whole previous match, so matches are not counted twice.
        int searchStringLength = searchString.length(); //get length outside loop so we do not have to call it every time

        while (index != -1)
        {
            matchedReference = unformattedItem; // In case the description contains dashes, use the unformattedItem string.
            // A match at the very start is the best item rating, so it returns at once without
            // looking at synonyms.
            if (index == 0)
            {
                // Item match which begins with string.
                return new Pair<>(SearchRating.START_OF_ITEM, matchedReference);
            }
            else
            {
                // A space before the match, including one that was a dash, marks the start of a
                // word.
                if (underlyingItemFormatted.charAt(index - 1) == ' ')
                {
                    // This is not the start of the string, but it is the start of a word, so it's better than most matches.
                    bestRating = SearchRating.WORD_IN_ITEM;
                }
                else if (bestRating == SearchRating.NO_MATCH)
                {
                    // Match not at the start of a word. Worst non-no_match type.
                    bestRating = SearchRating.TEXT_IN_ITEM;
                }
                // Look for more matches.
                index = underlyingItemFormatted.indexOf(searchStringFormatted, index + searchStringLength);
            }
        }

        // Without synonyms, the item's own rating is final. matchedReference stays empty when
        // nothing matched.
        String[] synonyms = searchItem.getSynonyms();
        if (synonyms == null)
        {
            return new Pair<>(bestRating, matchedReference);
        }

        // Check each synonym individually. Use the same rating code as above, but save the synonym in a separate variable to minimize the length of the text being searched.
        for (String synonym : synonyms)
        {
            // Save a lower case synonym text. This allows searching to be case-insensitive.
            String synonymFormatted = stripAccents(synonym).replace("-", " ").toLowerCase();
            index = synonymFormatted.indexOf(searchStringFormatted);
            while (index != -1)
            {
                // Returns at once, replacing any word or text match already found in the item
                // text.
                if (index == 0)
                {
                    // Synonym match which begins with string.
                    return new Pair<>(SearchRating.START_OF_SYNONYM, synonym);
                }
                else
                {
                    if (synonymFormatted.charAt(index - 1) == ' ')
                    {
                        // This is not the start, but it is the start of a word, so it's better than most matches.
                        if (bestRating == SearchRating.NO_MATCH || bestRating.getValue() > SearchRating.WORD_IN_SYNONYM.getValue())
                        {
                            bestRating = SearchRating.WORD_IN_SYNONYM;
                            matchedReference = synonym;
                        }
                    }
                    else if (bestRating == SearchRating.NO_MATCH)
                    {
                        // Match not at the start of a word. Worst non-no_match type.
                        bestRating = SearchRating.TEXT_IN_SYNONYM;
                        matchedReference = synonym;
                    }
                }
                index = synonymFormatted.indexOf(searchStringFormatted, index + searchStringLength);
            }
        }
        return new Pair<>(bestRating, matchedReference);
    }

    public final String stripAccents(String str)
    {
        // NFD splits an accented letter into its base letter plus a combining mark, and dropping
        // non-ASCII removes the mark: "é" becomes "e". Any other non-ASCII character is removed
        // entirely.
        return Normalizer.normalize(str, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
    }

    public void setGroups(List<MenuGroup> groups)
    {
        this.groups = groups;
    }

    public void setListener(SearchResultListener listener)
    {
        this.listener = listener;
    }

    /**
     * The next run still searches and delivers results; it only skips the INPUT_CLEARED audit
     * event.
     */
    public void suppressNextSearch()
    {
        suppressSearch = true;
    }
}
