/*
 * Holds static int layout resource ids. Only activity_contact_us is registered in
 * DataBinderMapperImpl; the rest are dialog, row and spinner item layouts.
 */
package org.kp.m.contactus;

public final class R$layout {

    public static int activity_contact_us = 2131558475;
    public static int contact_us_call_dialog = 2131558692;
    public static int contact_us_category = 2131558693;
    public static int contact_us_phone = 2131558694;
    public static int contact_us_simple_spinner_dropdown_item = 2131558695;
    public static int contact_us_simple_spinner_item = 2131558696;
}
