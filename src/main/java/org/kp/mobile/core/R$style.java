/*
 * Maps style and theme resource names to integer ids, for setTheme, TextView.setTextAppearance or
 * TextViewCompat.setTextAppearance; the field is an id, not a style object. Names are in plain
 * character order, so Display10, Display11 and Display11_Black sit between Display1 and
 * Display1_White, and the ParagraphSmall entries come before Paragraph_Black. The fields are
 * non-final, so they cannot be switch case labels.
 */
package org.kp.mobile.core;

public final class R$style {
    /**
     * Most entries share the Kp_ prefix. RefreshToolbarTheme, RoundedBlueButton,
     * RoundedBlueButtonLight and global_url_text_color_blue_light do not, so a lookup by that
     * prefix misses them.
     */
    public static int Kp_BottomSheetDialogTheme = 2132017587;
    public static int Kp_BottomSheetStyle = 2132017588;
    public static int Kp_Button_BlueRoundedButton = 2132017589;
    public static int Kp_Button_BlueRoundedButtonWithStroke = 2132017590;
    public static int Kp_Button_CloseButton = 2132017591;
    public static int Kp_Button_RoundedButton = 2132017593;
    public static int Kp_Button_RoundedButton_DolphinLight = 2132017595;
    public static int Kp_Button_RoundedButton_White = 2132017597;
    public static int Kp_Button_RoundedCloseButton = 2132017598;
    public static int Kp_RefreshTheme = 2132017612;
    public static int Kp_TextAppearance = 2132017616;
    public static int Kp_TextAppearance_ButtonLink = 2132017618;
    public static int Kp_TextAppearance_ButtonLink_Large = 2132017621;
    /**
     * Display levels run from 1 to 11 with uneven variants: _Inky exists for 2 to 6, _White for 1,
     * 2 and 4, and _Black for 8 and 11. Display3 has a lowercase _white, so a name built as
     * Display3_White does not exist.
     */
    public static int Kp_TextAppearance_Display1 = 2132017626;
    public static int Kp_TextAppearance_Display10 = 2132017628;
    public static int Kp_TextAppearance_Display11 = 2132017629;
    public static int Kp_TextAppearance_Display11_Black = 2132017630;
    public static int Kp_TextAppearance_Display1_White = 2132017627;
    public static int Kp_TextAppearance_Display2 = 2132017631;
    public static int Kp_TextAppearance_Display2_Inky = 2132017632;
    public static int Kp_TextAppearance_Display2_White = 2132017633;
    public static int Kp_TextAppearance_Display3 = 2132017634;
    public static int Kp_TextAppearance_Display3_Inky = 2132017635;
    /**
     * Some variants add a further suffix, such as Display3_Inky_lineSpacing,
     * Display6_Inky_lineSpacing4 and Display4_Inky_regular, and the casing of these suffixes
     * varies.
     */
    public static int Kp_TextAppearance_Display3_Inky_lineSpacing = 2132017636;
    public static int Kp_TextAppearance_Display3_white = 2132017637;
    public static int Kp_TextAppearance_Display4 = 2132017638;
    public static int Kp_TextAppearance_Display4_BlueLight = 2132017639;
    public static int Kp_TextAppearance_Display4_Dolphin = 2132017640;
    public static int Kp_TextAppearance_Display4_Inky = 2132017641;
    public static int Kp_TextAppearance_Display4_Inky_regular = 2132017642;
    public static int Kp_TextAppearance_Display4_PinkLight = 2132017643;
    public static int Kp_TextAppearance_Display4_White = 2132017644;
    public static int Kp_TextAppearance_Display5 = 2132017645;
    public static int Kp_TextAppearance_Display5_BlueLight = 2132017647;
    public static int Kp_TextAppearance_Display5_Inky = 2132017648;
    public static int Kp_TextAppearance_Display5_bottomSheetCloseButton = 2132017649;
    public static int Kp_TextAppearance_Display6 = 2132017650;
    public static int Kp_TextAppearance_Display6_Inky = 2132017651;
    public static int Kp_TextAppearance_Display6_Inky_lineSpacing4 = 2132017652;
    public static int Kp_TextAppearance_Display7 = 2132017653;
    public static int Kp_TextAppearance_Display8 = 2132017654;
    public static int Kp_TextAppearance_Display8_Black = 2132017655;
    public static int Kp_TextAppearance_Display9 = 2132017656;
    public static int Kp_TextAppearance_Label = 2132017659;
    public static int Kp_TextAppearance_MediumDescription = 2132017664;
    /**
     * Paragraph variants are Black, Dolphin, Inky and textDolphin; ParagraphSmall has only Dolphin
     * and White.
     */
    public static int Kp_TextAppearance_Paragraph = 2132017665;
    public static int Kp_TextAppearance_ParagraphSmall = 2132017671;
    public static int Kp_TextAppearance_ParagraphSmall_Dolphin = 2132017672;
    public static int Kp_TextAppearance_ParagraphSmall_White = 2132017673;
    public static int Kp_TextAppearance_Paragraph_Black = 2132017666;
    public static int Kp_TextAppearance_Paragraph_Dolphin = 2132017667;
    public static int Kp_TextAppearance_Paragraph_Inky = 2132017669;
    public static int Kp_TextAppearance_Paragraph_textDolphin = 2132017670;
    public static int Kp_TextAppearance_RoundedWhiteButton = 2132017677;
    public static int Kp_TextAppearance_TextBody = 2132017678;
    public static int Kp_TextAppearance_TextSubHeader = 2132017681;
    public static int RefreshToolbarTheme = 2132017907;
    public static int RoundedBlueButton = 2132017943;
    public static int RoundedBlueButtonLight = 2132017944;
    public static int global_url_text_color_blue_light = 2132019008;
}
