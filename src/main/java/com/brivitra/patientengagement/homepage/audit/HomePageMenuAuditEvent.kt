/*
 * Builds one audit record of a home page menu interaction, with Gson names for each serialized
 * field. The action code and state flag, time and locale are captured once, when the event is
 * constructed. The query is cut to 500 characters at that point too. Secondary constructors fill
 * either the matched items from search results or the single selected item. Equality and hashing
 * use only the action and query, so events that differ in matches, time or patient still compare
 * equal.
 */
package com.brivitra.patientengagement.homepage.audit

import androidx.annotation.Keep
import com.brivitra.patientengagement.core.utilities.LocaleUtil2
import com.brivitra.patientengagement.homepage.menu.webservice.items.SearchResult
import com.google.gson.annotations.SerializedName

@Keep
internal data class HomePageMenuAuditEvent constructor(
    val _action: MenuActionType,
    @SerializedName ("QueryTerm")
    var _queryTerm: String = ""
    ) {

    @SerializedName ("PatientIndex")
    var _patientIndex: Int = 0

    @SerializedName ("MatchedMenus")
    val _matchedItems = ArrayList<HomePageMenuSearchItem>()

    @SerializedName ("CurrentMenuAction")
    /**
     * Copied from the enum at construction, so it serializes as a plain number, for example 2 for
     * INPUT_ENTERED.
     */
    val _actionValue = _action.value

    @SerializedName ("MenuStateChanged")
    val _menuStateChanged = _action.didChangeMenuState

    @SerializedName ("EventTime")
    val _eventTime = System.currentTimeMillis()

    @SerializedName ("Locale")
    val _locale = LocaleUtil2.currentPELocale().code

    @SerializedName ("SelectedMenu")
    var _selectedMenu: HomePageMenuSearchItem? = null

    init {
        _matchedItems.clear()
        // Both secondary constructors delegate here, so every event is trimmed when it is built. A
        // 600-character query keeps its first 500 characters.
        _queryTerm = _queryTerm.take(MAX_AUDIT_STRING_LENGTH)
    }

    constructor(action: MenuActionType, queryTerm: String, searchResults: List<SearchResult>?): this(action, queryTerm) {
        if (searchResults == null)
            return

        searchResults.forEach { searchResult->
            val searchItem = HomePageMenuSearchItem.getSearchItemFromSearchResult(searchResult) ?: return@forEach
            _matchedItems.add(searchItem)
        }
    }

    constructor(action: MenuActionType, queryTerm: String, selectedItem: HomePageMenuSearchItem): this(action, queryTerm) {
        _selectedMenu = selectedItem
    }

    internal enum class MenuActionType(val value: Int, val didChangeMenuState: Boolean) {
        MENU_OPEN(0, true),
        MENU_CLOSED(1, false),
        INPUT_ENTERED(2, true),
        INPUT_DELETED(3, true),
        INPUT_CLEARED(4, true),
        MENU_SCROLLED(5, false),
        MENU_SELECTED(6, false)
    }

    /**
     * Only closing the menu or selecting an entry counts as terminating; the other five actions
     * return false.
     */
    fun isTerminatingAction() = _action == MenuActionType.MENU_CLOSED || _action == MenuActionType.MENU_SELECTED

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomePageMenuAuditEvent) return false

        if (_action != other._action) return false
        if (_queryTerm != other._queryTerm) return false

        return true
    }

    override fun hashCode(): Int {
        var result = _action.hashCode()
        result = 31 * result + _queryTerm.hashCode()
        return result
    }

    companion object {
        private const val MAX_AUDIT_STRING_LENGTH = 500
    }
}
