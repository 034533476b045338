/*
 * Lists the design system's own text appearances, pairing each style resource from the core module
 * with a string resource that holds its display name. Each constant meets TextAppearanceProvider
 * through its two constructor properties. KpTextAppearancesFragment hands values() to
 * TextAppearancesAdapter, so the order of declaration here is the order of rows on screen.
 */
package org.kp.designsystem.textappearances.kp.view

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import org.kp.designsystem.textappearances.view.TextAppearanceProvider
import org.kp.mobile.core.R as CoreR

/**
 * Enum containing all the custom themes and its text appearances info.
 */
internal enum class KpTextAppearances(
    @StyleRes override val textAppearanceStyle: Int,
    @StringRes override val textAppearanceName: Int
) : TextAppearanceProvider {
    /**
     * Styles resolve through the CoreR alias and names through the fully qualified
     * org.kp.designsystem.R, so the two R classes never clash in this file.
     */
    Display1(CoreR.style.Kp_TextAppearance_Display1, org.kp.designsystem.R.string.display1),
    Display2(CoreR.style.Kp_TextAppearance_Display2, org.kp.designsystem.R.string.display2),
    Display3(CoreR.style.Kp_TextAppearance_Display3, org.kp.designsystem.R.string.display3),
    Display4(CoreR.style.Kp_TextAppearance_Display4, org.kp.designsystem.R.string.display4),
    /**
     * A suffixed constant such as Display4Inky pairs a variant style with its own name string, so
     * each variant gets its own labelled row next to its base style.
     */
    Display4Inky(CoreR.style.Kp_TextAppearance_Display4_Inky, org.kp.designsystem.R.string.display4_inky),
    Display4BlueLight(CoreR.style.Kp_TextAppearance_Display4_BlueLight, org.kp.designsystem.R.string.display4_bluelight),
    Display4Dolphin(CoreR.style.Kp_TextAppearance_Display4_Dolphin, org.kp.designsystem.R.string.display4_dolphin),
    Display4White(CoreR.style.Kp_TextAppearance_Display4_White, org.kp.designsystem.R.string.display4_white),
    Display5(CoreR.style.Kp_TextAppearance_Display5, org.kp.designsystem.R.string.display5),
    Display5BlueLight(CoreR.style.Kp_TextAppearance_Display5_BlueLight, org.kp.designsystem.R.string.display5_bluelight),
    Display6(CoreR.style.Kp_TextAppearance_Display6, org.kp.designsystem.R.string.display6),
    Display6Inky(CoreR.style.Kp_TextAppearance_Display6_Inky, org.kp.designsystem.R.string.display6inky),
    Display7(CoreR.style.Kp_TextAppearance_Display7, org.kp.designsystem.R.string.display7),
    /**
     * Display8Inky points at the plain Display8 style and the display8 name, so its row is styled
     * and labelled the same as a plain Display8 would be.
     */
    Display8Inky(CoreR.style.Kp_TextAppearance_Display8, org.kp.designsystem.R.string.display8),
    Display9(CoreR.style.Kp_TextAppearance_Display9, org.kp.designsystem.R.string.display9),
    Display10(CoreR.style.Kp_TextAppearance_Display10, org.kp.designsystem.R.string.display10),
    Display11(CoreR.style.Kp_TextAppearance_Display11, org.kp.designsystem.R.string.display11),
    MediumDescription(CoreR.style.Kp_TextAppearance_MediumDescription, org.kp.designsystem.R.string.medium_description),
    Label(CoreR.style.Kp_TextAppearance_Label, org.kp.designsystem.R.string.label_text),
    Paragraph(CoreR.style.Kp_TextAppearance_Paragraph, org.kp.designsystem.R.string.paragraph),
    ParagraphSmall(CoreR.style.Kp_TextAppearance_ParagraphSmall, org.kp.designsystem.R.string.paragraph_small),
    ParagraphSmallDolphin(CoreR.style.Kp_TextAppearance_ParagraphSmall_Dolphin, org.kp.designsystem.R.string.paragraph_small_dolphin),
    ParagraphSmallWhite(CoreR.style.Kp_TextAppearance_ParagraphSmall_White, org.kp.designsystem.R.string.paragraph_small_white),
    TextBody(CoreR.style.Kp_TextAppearance_TextBody, org.kp.designsystem.R.string.text_body),
    /**
     * TextSubHeader reuses the MediumDescription style under another name, so two rows render
     * identically. Style IDs are not unique across constants, and nothing here should look a
     * constant up by its style.
     */
    TextSubHeader(CoreR.style.Kp_TextAppearance_MediumDescription, org.kp.designsystem.R.string.text_sub_header),
    /**
     * TextLink1 takes the ButtonLink_Large style, and as the last constant it is the last row in
     * the list.
     */
    TextLink1(CoreR.style.Kp_TextAppearance_ButtonLink_Large, org.kp.designsystem.R.string.text_link_1)
}
