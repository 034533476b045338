/*
 * Integer ids for twenty-five views, kept as public static fields that are not final. They name
 * the app bar, back button, care companion title and description, feature image and name views,
 * recycler views, proxy headers and name labels, a spinner and a toolbar.
 */
package org.kp.m.carecompanion;

public final class R$id {
    public static int app_bar_layout = 2131362320;
    public static int care_companion_description = 2131362812;
    public static int care_companion_title = 2131362813;
    public static int cc_back_image_button = 2131362831;
    public static int cc_feature_imageview = 2131362832;
    public static int cc_featurename_textview = 2131362833;
    public static int cc_next_arrow_imageview = 2131362834;
    public static int cc_recycler_view = 2131362835;
    public static int iv_chevron = 2131364887;
    /**
     * mychart_now, mychart_now_layout and mychart_now_loading_textview are three separate ids. The
     * names share a prefix, but each has its own value.
     */
    public static int mychart_now = 2131365831;
    public static int mychart_now_layout = 2131365832;
    public static int mychart_now_loading_textview = 2131365833;
    public static int proxy_header_contraintlayout = 2131366692;
    public static int proxy_header_textview = 2131366693;
    public static int proxy_name_textview = 2131366703;
    public static int proxy_subheader_textview = 2131366716;
    public static int root_card_container = 2131366977;
    public static int root_layout_container = 2131366987;
    public static int rv_bedside_proxy_list = 2131367030;
    public static int spinner_subscriber_proxy_names = 2131367502;
    public static int subscriber_name_textview = 2131367624;
    public static int title_layout = 2131367832;
    public static int toolbar_proxy_picker = 2131367888;
    public static int tv_proxy_initial = 2131368019;
    public static int tv_proxy_name = 2131368020;
}
