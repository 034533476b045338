package org.kp.designsystem;

/**
 * Binding variable ids of this library's layouts, numbered as in the app's other BR classes.
 */
public class BR {
    public static final int _all = 0;
    public static final int clickListener = 40;
    public static final int color = 42;
    public static final int cornerRadius = 51;
    public static final int currentPageItem = 60;
    public static final int dialog = 66;
    public static final int horizontalSpacing = 116;
    public static final int lineSpacing = 143;
    public static final int lineStrokeWidth = 144;
    public static final int surroundingSpacings = 262;
    public static final int textAppearance = 267;
    public static final int verticalSpacing = 281;
}
