/*
 * Lists attribute sets for the chip, chip-input, circular image, ratings and max-height scroll
 * views. Each int[] holds the attribute ids of one set in a fixed order, and each Name_attribute
 * int is that attribute's position in its array, used as the index when reading the TypedArray
 * from obtainStyledAttributes. For example, ChipView_label = 4 selects the fifth entry of
 * ChipView.
 */
package org.kp.m.finddoctor;

public final class R$styleable {
    /**
     * The six ChipView indices, 0 to 5, must stay in step with the order of this array.
     */
    public static int[] ChipView = {2130968654, 2130968988, 2130968989, 2130968990, 2130969271, 2130969273};
    public static int ChipView_backgroundColor = 0;
    public static int ChipView_deletable = 1;
    public static int ChipView_deleteIcon = 2;
    public static int ChipView_deleteIconColor = 3;
    public static int ChipView_label = 4;
    public static int ChipView_labelColor = 5;
    /**
     * Fifteen entries, matched by the indices 0 to 14 that follow.
     */
    public static int[] ChipsInput = {2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130969108, 2130969109, 2130969183, 2130969185, 2130969569, 2130969817, 2130969983};
    public static int ChipsInput_chip_backgroundColor = 0;
    public static int ChipsInput_chip_deletable = 1;
    public static int ChipsInput_chip_deleteIcon = 2;
    public static int ChipsInput_chip_deleteIconColor = 3;
    public static int ChipsInput_chip_detailed_backgroundColor = 4;
    public static int ChipsInput_chip_detailed_deleteIconColor = 5;
    public static int ChipsInput_chip_detailed_textColor = 6;
    public static int ChipsInput_chip_labelColor = 7;
    public static int ChipsInput_filterable_list_backgroundColor = 8;
    public static int ChipsInput_filterable_list_textColor = 9;
    public static int ChipsInput_hint = 10;
    public static int ChipsInput_hintColor = 11;
    public static int ChipsInput_maxRows = 12;
    public static int ChipsInput_showChipDetailed = 13;
    public static int ChipsInput_textColor = 14;
    /**
     * CircleImageView's indices 0 to 5 follow the order of its six entries.
     */
    public static int[] CircleImageView = {2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825};
    public static int CircleImageView_civ_border_color = 0;
    public static int CircleImageView_civ_border_overlay = 1;
    public static int CircleImageView_civ_border_width = 2;
    public static int CircleImageView_civ_circle = 3;
    public static int CircleImageView_civ_corner_radius = 4;
    public static int CircleImageView_civ_fill_color = 5;
    /**
     * Single-entry sets, so their only index is 0.
     */
    public static int[] RatingsView = {2130969663};
    public static int RatingsView_newStyle = 0;
    public static int[] ScrollViewMaxHeight = {2130969565};
    public static int ScrollViewMaxHeight_maxHeight = 0;
}
