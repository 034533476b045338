/*
 * Static int ids for the views of the whats new screens, such as the view pager, page indicator
 * tab layout, image, progress bar, title, subtitle and the close, primary and secondary buttons.
 */
package org.kp.m.whatsnew;

public final class R$id {
    public static int image_progress_bar = 2131364721;
    public static int page_indicator_tab_layout = 2131366165;
    public static int page_location_summary_textview = 2131366167;
    public static int whats_new_close_button = 2131368300;
    public static int whats_new_imageview = 2131368301;
    public static int whats_new_primary_button = 2131368302;
    public static int whats_new_secondary_button = 2131368303;
    public static int whats_new_subtitle_textview = 2131368304;
    public static int whats_new_title_textview = 2131368305;
    public static int whats_new_view_pager = 2131368306;
}
