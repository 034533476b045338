/*
 * Lists the platform's Material text appearances, pairing each android.R.style
 * TextAppearance_Material style with a string resource from this module that names it. Like
 * KpTextAppearances, each constant meets TextAppearanceProvider through its constructor
 * properties. MaterialTextAppearancesFragment feeds values() to the shared adapter, so the list on
 * screen follows the order of declaration here.
 */
package org.kp.designsystem.textappearances.material.view

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import org.kp.designsystem.R
import org.kp.designsystem.textappearances.view.TextAppearanceProvider

/**
 * Enum containing all the Material themes and its text appearances info.
 */
internal enum class MaterialTextAppearances(
    @StyleRes override val textAppearanceStyle: Int,
    @StringRes override val textAppearanceName: Int
) :
    TextAppearanceProvider {
    /**
     * The style IDs are framework constants rather than resources of this app, while every name
     * comes from org.kp.designsystem.R.
     */
    Body1(android.R.style.TextAppearance_Material_Body1, R.string.body1),
    Body2(android.R.style.TextAppearance_Material_Body2, R.string.body2),
    Button(android.R.style.TextAppearance_Material_Button, R.string.button),
    Caption(android.R.style.TextAppearance_Material_Caption, R.string.caption),
    DialogWindowTitle(android.R.style.TextAppearance_Material_DialogWindowTitle, R.string.dialog_window_title),
    /**
     * Display1 to Display3 use the same name strings as the like-named KpTextAppearances
     * constants. The rows can then only be told apart by which fragment shows them.
     */
    Display1(android.R.style.TextAppearance_Material_Display1, R.string.display1),
    Display2(android.R.style.TextAppearance_Material_Display2, R.string.display2),
    Display3(android.R.style.TextAppearance_Material_Display3, R.string.display3),
    Headline(android.R.style.TextAppearance_Material_Headline, R.string.headline),
    /**
     * Inverse, LargeInverse, MediumInverse and SmallInverse each sit beside their base style, so
     * both forms can be compared in adjacent rows.
     */
    Inverse(android.R.style.TextAppearance_Material_Inverse, R.string.inverse),
    Large(android.R.style.TextAppearance_Material_Large, R.string.large),
    LargeInverse(android.R.style.TextAppearance_Material_Large_Inverse, R.string.large_inverse),
    Medium(android.R.style.TextAppearance_Material_Medium, R.string.medium),
    MediumInverse(android.R.style.TextAppearance_Material_Medium_Inverse, R.string.medium_inverse),
    /**
     * The Notification group follows the framework's dotted style path with the dots dropped, so
     * Notification_Line2 becomes NotificationLine2.
     */
    Notification(android.R.style.TextAppearance_Material_Notification, R.string.notification),
    NotificationEmphasis(android.R.style.TextAppearance_Material_Notification_Emphasis, R.string.notification_emphasis),
    NotificationInfo(android.R.style.TextAppearance_Material_Notification_Info, R.string.notification_info),
    NotificationLine2(android.R.style.TextAppearance_Material_Notification_Line2, R.string.notification_line2),
    NotificationTime(android.R.style.TextAppearance_Material_Notification_Time, R.string.notification_time),
    NotificationTitle(android.R.style.TextAppearance_Material_Notification_Title, R.string.notification_title),
    /**
     * SearchResult_Subtitle becomes SearchResultSubtitle, again the style path with its separators
     * removed.
     */
    SearchResultSubtitle(android.R.style.TextAppearance_Material_SearchResult_Subtitle, R.string.search_result_subtitle),
    SearchResultTitle(android.R.style.TextAppearance_Material_SearchResult_Title, R.string.search_result_title),
    Small(android.R.style.TextAppearance_Material_Small, R.string.small),
    SmallInverse(android.R.style.TextAppearance_Material_Small_Inverse, R.string.small_inverse),
    Subhead(android.R.style.TextAppearance_Material_Subhead, R.string.subhead),
    Title(android.R.style.TextAppearance_Material_Title, R.string.title),
    /**
     * From here to WindowTitle the constants map the Widget_* styles. Each name is built from the
     * parts of the style path, for example Widget_ActionBar_Menu becomes WidgetActionBarMenu.
     */
    Widget(android.R.style.TextAppearance_Material_Widget, R.string.widget),
    WidgetActionBarMenu(android.R.style.TextAppearance_Material_Widget_ActionBar_Menu, R.string.widget_actionbar_menu),
    WidgetActionBarSubtitle(android.R.style.TextAppearance_Material_Widget_ActionBar_Subtitle, R.string.widget_actionbar_subtitle),
    WidgetActionBarSubtitleInverse(android.R.style.TextAppearance_Material_Widget_ActionBar_Subtitle_Inverse, R.string.widget_actionbar_subtitle_inverse),
    WidgetActionBarTitle(android.R.style.TextAppearance_Material_Widget_ActionBar_Title, R.string.widget_actionbar_title),
    WidgetActionBarTitleInverse(android.R.style.TextAppearance_Material_Widget_ActionBar_Title_Inverse, R.string.widget_actionbar_title_inverse),
    WidgetButton(android.R.style.TextAppearance_Material_Widget_Button, R.string.widget_button),
    /**
     * This constant drops the Button part of the path Widget_Button_Borderless_Colored, unlike
     * WidgetButtonColored below it.
     */
    WidgetBorderlessColored(android.R.style.TextAppearance_Material_Widget_Button_Borderless_Colored, R.string.widget_borderless_colored),
    WidgetButtonColored(android.R.style.TextAppearance_Material_Widget_Button_Colored, R.string.widget_button_colored),
    WidgetButtonInverse(android.R.style.TextAppearance_Material_Widget_Button_Inverse, R.string.widget_button_inverse),
    WidgetDropDownHint(android.R.style.TextAppearance_Material_Widget_DropDownHint, R.string.widget_dropdown_hint),
    WidgetDropDownItem(android.R.style.TextAppearance_Material_Widget_DropDownItem, R.string.widget_dropdown_item),
    WidgetEditText(android.R.style.TextAppearance_Material_Widget_EditText, R.string.widget_edittext),
    WidgetIconMenuItem(android.R.style.TextAppearance_Material_Widget_IconMenu_Item, R.string.widget_iconmenu_item),
    WidgetPopupMenu(android.R.style.TextAppearance_Material_Widget_PopupMenu, R.string.widget_popupmenu),
    WidgetPopupMenuLarge(android.R.style.TextAppearance_Material_Widget_PopupMenu_Large, R.string.widget_popupmenu_large),
    WidgetPopupMenuSmall(android.R.style.TextAppearance_Material_Widget_PopupMenu_Small, R.string.widget_popupmenu_small),
    WidgetTabWidget(android.R.style.TextAppearance_Material_Widget_TabWidget, R.string.widget_tabwidget),
    WidgetTextView(android.R.style.TextAppearance_Material_Widget_TextView, R.string.widget_textview),
    /**
     * The string names here mix case (widget_textView_popupmenu). Android resource names are
     * case-sensitive, so the name must match its declaration exactly.
     */
    WidgetTextViewPopupMenu(android.R.style.TextAppearance_Material_Widget_TextView_PopupMenu, R.string.widget_textView_popupmenu),
    WidgetTextViewSpinnerItem(android.R.style.TextAppearance_Material_Widget_TextView_SpinnerItem, R.string.widget_textView_spinnerItem),
    WidgetToolbarSubtitle(android.R.style.TextAppearance_Material_Widget_Toolbar_Subtitle, R.string.widget_toolbar_subtitle),
    WidgetToolbarTitle(android.R.style.TextAppearance_Material_Widget_Toolbar_Title, R.string.widget_toolbar_title),
    /**
     * WindowTitle is the last constant, so it is the last row shown.
     */
    WindowTitle(android.R.style.TextAppearance_Material_WindowTitle, R.string.windowtitle)
}
