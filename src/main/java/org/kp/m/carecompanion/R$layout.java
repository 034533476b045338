/*
 * Integer ids for nine layouts. The field names are the same nine layout names that
 * DataBinderMapperImpl looks up as R.layout entries and tests in its view tags.
 */
package org.kp.m.carecompanion;

public final class R$layout {
    public static int activity_bedside_proxy_picker = 2131558453;
    public static int activity_care_companion = 2131558462;
    public static int activity_hospital_stay = 2131558515;
    public static int activity_my_chart_now = 2131558557;
    public static int item_care_companion_feature = 2131559157;
    public static int item_care_companion_header = 2131559158;
    public static int item_proxy_bedside = 2131559610;
    public static int item_proxy_dropdown = 2131559611;
    public static int item_proxy_selected = 2131559617;
}
