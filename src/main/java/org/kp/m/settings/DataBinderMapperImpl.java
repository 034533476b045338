/*
 * Turns a layout resource id and an inflated view into the matching typed data-binding object, and
 * maps tag strings and binding ids back to resource ids and names. A lookup runs in three steps:
 * layoutIdByResource turns the R.layout id into a local id from 1 to 70, getDataBinder picks one
 * of two factory methods by dividing that local id into blocks of 50, and the factory checks the
 * view's tag string before constructing the binding class. LayoutIds and BrIds are static reverse
 * tables used by getLayoutId and convertBrIdToString. collectDependencies returns a fresh list of
 * the other modules' mappers.
 */
package org.kp.m.settings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.settings.databinding.AccountSecurityActivityBindingImpl;
import org.kp.m.settings.databinding.ActivityAddAreaOfCareBinding2;
import org.kp.m.settings.databinding.AreaOfCareActivityBindingImpl;
import org.kp.m.settings.databinding.RecyclerLayoutBinding;
import org.kp.m.settings.databinding.AddAreaOfCareContentBinding;
import org.kp.m.settings.databinding.AreaOfCareItemBinding;
import org.kp.m.settings.databinding.InstantMrnHeaderBinding;
import org.kp.m.settings.databinding.SettingsSwitchItemBinding;
import org.kp.m.settings.databinding.ActivityMfaHelpBindingImpl;
import org.kp.m.settings.databinding.SaveAreaOfCareConfirmBindingImpl;
import org.kp.m.settings.databinding.ItemAreaOfCareSelectBindingImpl;
import org.kp.m.settings.databinding.InstantMrnSuccessCardBindingImpl;
import org.kp.m.settings.databinding.SettingsItemBindingImpl;
import org.kp.m.settings.databinding.MfaPreferenceActivityBindingImpl;
import org.kp.m.settings.databinding.AddAreaOfCareFooterBindingImpl;
import org.kp.m.settings.databinding.DataSharingAuthGroupBinding;
import org.kp.m.settings.databinding.NotificationChannelBinding;
import org.kp.m.settings.databinding.CcpNotificationBinding;
import org.kp.m.settings.databinding.SaveAreaOfCareBinding;
import org.kp.m.settings.databinding.DataSharingAndAuthBinding;
import org.kp.m.settings.databinding.PushNotificationItemBinding2;
import org.kp.m.settings.databinding.DataSharingAndAuthItemBinding;
import org.kp.m.settings.databinding.ContactInfoItemBinding;
import org.kp.m.settings.databinding.ErrorRowBinding;
import org.kp.m.settings.databinding.RegionErrorScreenBinding;
import org.kp.m.settings.databinding.MyChartNotificationBinding;
import org.kp.m.settings.databinding.AccountSecurityDeactivateBinding;
import org.kp.m.settings.databinding.DocumentItemBinding;
import org.kp.m.settings.databinding.PhoneNumberMismatchHeadingBinding2;
import org.kp.m.settings.databinding.EnableNotificationsBindingImpl;
import org.kp.m.settings.databinding.ActivityCareAwayUserBlockerBindingImpl;
import org.kp.m.settings.databinding.ActivityNotificationPreferencesBindingImpl;
import org.kp.m.settings.databinding.ItemAccountSecurityFingerPrintBindingImpl;
import org.kp.m.settings.databinding.ItemDocumentsActionBarTitleBindingImpl;
import org.kp.m.settings.databinding.PhoneNumberMismatchSaveButtonBinding;
import org.kp.m.settings.databinding.ActivityConfirmMobileNumberBindingImpl;
import org.kp.m.settings.databinding.ActivityPhoneNumberMismatchBindingImpl;
import org.kp.m.settings.databinding.ItemAccountSecurityBinding;
import org.kp.m.settings.databinding.ItemContactEmailBinding;
import org.kp.m.settings.databinding.ItemPhoneNumberMismatchBinding;
import org.kp.m.settings.databinding.ContactInfoFooterBinding;
import org.kp.m.settings.databinding.SmartNotificationPostcardBinding;
import org.kp.m.settings.databinding.AreaOfCareItemBinding2;
import org.kp.m.settings.databinding.ContactInfoEmailBinding;
import org.kp.m.settings.databinding.PostcardGreenRowBinding;
import org.kp.m.settings.databinding.DocumentsActivityBinding2;
import org.kp.m.settings.databinding.RecyclerBinding;
import org.kp.m.settings.databinding.AddPhoneNumberItemBinding2;
import org.kp.m.settings.databinding.ContactInfoHeadingBinding;
import org.kp.m.settings.databinding.PostcardChannelItemBinding;
import org.kp.m.settings.databinding.ContactInfoBindingImpl;
import org.kp.m.settings.databinding.PushNotificationSettingsBindingImpl;
import org.kp.m.settings.databinding.ItemAreaOfCareDropdownBindingImpl;
import org.kp.m.settings.databinding.ItemMfaBindingImpl;
import org.kp.m.settings.databinding.PostcardChannelSwitchBinding;
import org.kp.m.settings.databinding.EmailPreferenceActivityBindingImpl;
import org.kp.m.settings.databinding.TextMessageActivityBindingImpl;
import org.kp.m.settings.databinding.AreaOfCareFooterItemBindingImpl;
import org.kp.m.settings.databinding.MfaHelpItemBindingImpl;
import org.kp.m.settings.databinding.ItemDividersBindingImpl;
import org.kp.m.settings.databinding.InstantMrnSuccessBindingImpl;
import org.kp.m.settings.databinding.UpdateEmailBindingImpl;
import org.kp.m.settings.databinding.AreaOfCareHeadingBindingImpl;
import org.kp.m.settings.databinding.MfaPreferenceBindingImpl;
import org.kp.m.settings.databinding.ContactInfoItemBindingImpl;
import org.kp.m.settings.databinding.ScreenshotSettingsBinding;
import org.kp.m.settings.databinding.ContactInfoBinding;
import org.kp.m.settings.databinding.AreaOfCareCardBinding;
import org.kp.m.settings.databinding.InstantMrnSuccessBindingImpl2;
import org.kp.m.settings.databinding.CategoryItemBindingImpl;

/**
 * Rows are registered in three places that must agree: the put order in layoutIdByResource, the
 * case labels in the two factory methods, and the tag keys in LayoutIds. Adding a layout means
 * giving it the next local id, adding a case with the exact tag string in the factory method for
 * its block of 50, and adding the same tag string to LayoutIds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are local ids 1 to 70 with no gaps. The value 0 is
   * reserved to mean "not handled here", because SparseIntArray.get returns 0 for a missing key.
   * The capacity of 70 matches the 70 entries put below. The table is public, static and mutable,
   * and both getDataBinder overloads read it.
   */
  public static final SparseIntArray layoutIdByResource = new SparseIntArray(70);

  static {
    // The local id given here must equal the case label that builds this layout's binding. Ids 1
    // to 50 are handled by createBindingFirstGroup and ids 51 to 70 by createBindingSecondGroup,
    // so renumbering an entry across the 50 boundary also means moving its case to the other
    // method.
    layoutIdByResource.put(R.layout.activity_account_security, 1);
    layoutIdByResource.put(R.layout.activity_add_area_of_care, 2);
    layoutIdByResource.put(R.layout.activity_area_of_care, 3);
    layoutIdByResource.put(R.layout.activity_area_of_care_confirm_screen, 4);
    layoutIdByResource.put(R.layout.activity_business_error_screen, 5);
    layoutIdByResource.put(R.layout.activity_care_away_user_blocker, 6);
    layoutIdByResource.put(R.layout.activity_confirm_mobile_number, 7);
    layoutIdByResource.put(R.layout.activity_contact_info, 8);
    layoutIdByResource.put(R.layout.activity_documents, 9);
    layoutIdByResource.put(R.layout.activity_edit_email, 10);
    layoutIdByResource.put(R.layout.activity_email_preference, 11);
    layoutIdByResource.put(R.layout.activity_instant_mrn_success, 12);
    layoutIdByResource.put(R.layout.activity_kp_app_settings, 13);
    layoutIdByResource.put(R.layout.activity_mfa, 14);
    layoutIdByResource.put(R.layout.activity_mfa_help, 15);
    layoutIdByResource.put(R.layout.activity_mfa_preference, 16);
    layoutIdByResource.put(R.layout.activity_mychart_data_sharing_and_auth, 17);
    layoutIdByResource.put(R.layout.activity_notification_channel, 18);
    layoutIdByResource.put(R.layout.activity_notification_preferences, 19);
    layoutIdByResource.put(R.layout.activity_phone_number_mismatch, 20);
    layoutIdByResource.put(R.layout.activity_postcard_notification, 21);
    layoutIdByResource.put(R.layout.activity_secure_message_preference, 22);
    layoutIdByResource.put(R.layout.activity_smart_notifications, 23);
    layoutIdByResource.put(R.layout.activity_text_message, 24);
    layoutIdByResource.put(R.layout.activity_update_email_notification, 25);
    layoutIdByResource.put(R.layout.activity_update_mobile_number, 26);
    layoutIdByResource.put(R.layout.include_add_area_of_care_content, 27);
    layoutIdByResource.put(R.layout.include_area_care_confirmation_screen, 28);
    layoutIdByResource.put(R.layout.include_area_care_continue_button, 29);
    layoutIdByResource.put(R.layout.include_notifications_settings_banner, 30);
    layoutIdByResource.put(R.layout.item_account_security_deactivate, 31);
    layoutIdByResource.put(R.layout.item_account_security_finger_print, 32);
    layoutIdByResource.put(R.layout.item_account_security_userid, 33);
    layoutIdByResource.put(R.layout.item_add_area_of_care, 34);
    layoutIdByResource.put(R.layout.item_add_phone_number, 35);
    layoutIdByResource.put(R.layout.item_area_of_care_dropdown, 36);
    layoutIdByResource.put(R.layout.item_area_of_care_footer, 37);
    layoutIdByResource.put(R.layout.item_area_of_care_heading, 38);
    layoutIdByResource.put(R.layout.item_area_of_care_kpwa_browser, 39);
    layoutIdByResource.put(R.layout.item_area_of_care_region, 40);
    layoutIdByResource.put(R.layout.item_area_of_care_select, 41);
    layoutIdByResource.put(R.layout.item_data_sharing_and_auth_header, 42);
    layoutIdByResource.put(R.layout.item_data_sharing_and_auth_info, 43);
    layoutIdByResource.put(R.layout.item_document_row, 44);
    layoutIdByResource.put(R.layout.item_documents_action_bar_title, 45);
    layoutIdByResource.put(R.layout.item_email_address, 46);
    layoutIdByResource.put(R.layout.item_empty_phone, 47);
    layoutIdByResource.put(R.layout.item_heading_phone_number, 48);
    layoutIdByResource.put(R.layout.item_mfa, 49);
    // Local id 50 is the last one in the first block: (50 - 1) / 50 = 0, so it goes to
    // createBindingFirstGroup.
    layoutIdByResource.put(R.layout.item_mfa_help, 50);
    // Local id 51 is the first one in the second block: (51 - 1) / 50 = 1, so it goes to
    // createBindingSecondGroup.
    layoutIdByResource.put(R.layout.item_mfa_preference_body, 51);
    layoutIdByResource.put(R.layout.item_mrn_confirmation_image, 52);
    layoutIdByResource.put(R.layout.item_mrn_expandable_view, 53);
    layoutIdByResource.put(R.layout.item_mrn_kpwa_view, 54);
    layoutIdByResource.put(R.layout.item_notification_row, 55);
    layoutIdByResource.put(R.layout.item_phone_number, 56);
    layoutIdByResource.put(R.layout.item_phone_number_mismatch_heading, 57);
    layoutIdByResource.put(R.layout.item_phone_number_mismatch_submit_button, 58);
    layoutIdByResource.put(R.layout.item_phone_number_options, 59);
    layoutIdByResource.put(R.layout.item_smart_notification_postcard_go_green_row, 60);
    layoutIdByResource.put(R.layout.item_smart_notification_postcard_title_and_content, 61);
    layoutIdByResource.put(R.layout.item_smart_notification_postcard_with_switch, 62);
    layoutIdByResource.put(R.layout.item_smart_notifications_category_seperator, 63);
    layoutIdByResource.put(R.layout.item_smart_notifications_pre_text, 64);
    layoutIdByResource.put(R.layout.item_smart_notifications_preference_header, 65);
    layoutIdByResource.put(R.layout.item_smart_notifications_preference_row, 66);
    layoutIdByResource.put(R.layout.item_smart_notifications_section_header, 67);
    layoutIdByResource.put(R.layout.item_smart_notifications_update_profile, 68);
    layoutIdByResource.put(R.layout.settings_enable_notifications_banner, 69);
    // This is the highest local id, 70. A new layout would take 71 and still land in the second
    // block, because (71 - 1) / 50 = 1.
    layoutIdByResource.put(R.layout.settings_push_notifications, 70);
  }

  /**
   * Takes an R.layout id, not a local id. It returns null for layouts this table does not list, so
   * the tag check and the factory call only run for the 70 listed layouts. On a known layout, an
   * untagged view raises RuntimeException, and a tag that does not match that layout's expected
   * string raises IllegalArgumentException inside the factory.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, so an R.layout id from another module fails the check below. Such a
    // layout gets null here without its tag ever being read.
    int previousLayoutId = layoutIdByResource.get(layoutId);
    if (previousLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this table. It is passed on as
      // an Object, and the factory compares it against one exact string.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local ids are split into groups of 50, one factory method per group
      switch ((previousLayoutId - 1) / 50) {
        // For example, item_mfa_preference_body has local id 51, so (51 - 1) / 50 = 1 and the call
        // goes to the second group. item_mfa_help has local id 50, so (50 - 1) / 50 = 0 and it
        // stays in the first group.
        case 0:
          return createBindingFirstGroup(component, view, previousLayoutId, tag);
        case 1:
          return createBindingSecondGroup(component, view, previousLayoutId, tag);
      }
    }
    // Reached for layouts not in the table, and for any block index other than 0 or 1. With local
    // ids capped at 70, the block index can only be 0 or 1 for listed layouts.
    return null;
  }

  /**
   * Expects a local id from layoutIdByResource, not an R.layout id. For each id from 1 to 50 it
   * either returns a new binding of the class listed for that case or throws; it never returns
   * null for those ids. Any id outside 1 to 50 falls past the switch and returns null. The method
   * is public, so a caller that passes an R.layout id directly would almost always get null.
   */
  public final ViewDataBinding createBindingFirstGroup(DataBindingComponent component, View view, int localizedLayoutId,
                                                       Object tag) {
    switch (localizedLayoutId) {
      // Every case follows the same pattern. The tag must equal exactly "layout/<layout name>_0".
      // The string literal is the receiver of equals, so a null tag just compares unequal, and a
      // tag that is not a String never matches. On a mismatch, the exception message includes the
      // tag's string form, which shows what the view actually carried.
      case 1: {
        if ("layout/activity_account_security_0".equals(tag)) {
          // The view and the component are handed straight to the binding's constructor. Nothing
          // in this method keeps or caches the returned object, so every call builds a new
          // binding.
          return new AccountSecurityActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_add_area_of_care_0".equals(tag)) {
          return new ActivityAddAreaOfCareBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_area_of_care is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_area_of_care_0".equals(tag)) {
          return new AreaOfCareActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_area_of_care is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_area_of_care_confirm_screen_0".equals(tag)) {
          // The class built for a layout is not always named after it. Here
          // activity_area_of_care_confirm_screen yields SaveAreaOfCareBinding. When changing a
          // layout's binding, look it up by its case here rather than by guessing from the class
          // name.
          return new SaveAreaOfCareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_area_of_care_confirm_screen is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_business_error_screen_0".equals(tag)) {
          return new RegionErrorScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_business_error_screen is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_care_away_user_blocker_0".equals(tag)) {
          return new ActivityCareAwayUserBlockerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_care_away_user_blocker is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_confirm_mobile_number_0".equals(tag)) {
          return new ActivityConfirmMobileNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_mobile_number is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_contact_info_0".equals(tag)) {
          // activity_contact_info is built as ContactInfoFooterBinding, and activity_edit_email
          // (case 10) as ContactInfoBindingImpl. Each layout is tied to its class only through
          // this switch.
          return new ContactInfoFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_info is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_documents_0".equals(tag)) {
          return new DocumentsActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_documents is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_edit_email_0".equals(tag)) {
          return new ContactInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_email is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_email_preference_0".equals(tag)) {
          return new EmailPreferenceActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_preference is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_instant_mrn_success_0".equals(tag)) {
          return new InstantMrnSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_instant_mrn_success is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_kp_app_settings_0".equals(tag)) {
          // activity_kp_app_settings produces ScreenshotSettingsBinding. Any code that casts the
          // result of getDataBinder for this layout must cast to that class.
          return new ScreenshotSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kp_app_settings is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_mfa_0".equals(tag)) {
          // activity_mfa yields RecyclerLayoutBinding, and activity_secure_message_preference
          // (case 22) yields RecyclerBinding. These are two different classes, so the two layouts'
          // bindings are not interchangeable.
          return new RecyclerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mfa is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_mfa_help_0".equals(tag)) {
          return new ActivityMfaHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mfa_help is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_mfa_preference_0".equals(tag)) {
          return new MfaPreferenceActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mfa_preference is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_mychart_data_sharing_and_auth_0".equals(tag)) {
          return new DataSharingAndAuthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mychart_data_sharing_and_auth is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_notification_channel_0".equals(tag)) {
          return new MyChartNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_channel is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_notification_preferences_0".equals(tag)) {
          return new ActivityNotificationPreferencesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_preferences is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_phone_number_mismatch_0".equals(tag)) {
          return new ActivityPhoneNumberMismatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_number_mismatch is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_postcard_notification_0".equals(tag)) {
          return new SmartNotificationPostcardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_postcard_notification is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_secure_message_preference_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_secure_message_preference is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_smart_notifications_0".equals(tag)) {
          return new PushNotificationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_notifications is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_text_message_0".equals(tag)) {
          return new TextMessageActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_text_message is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_update_email_notification_0".equals(tag)) {
          return new UpdateEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_email_notification is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_update_mobile_number_0".equals(tag)) {
          // activity_update_mobile_number is built as ContactInfoBinding. This is a different
          // class from ContactInfoBindingImpl, which case 10 returns.
          return new ContactInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_mobile_number is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/include_add_area_of_care_content_0".equals(tag)) {
          return new AddAreaOfCareContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_add_area_of_care_content is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/include_area_care_confirmation_screen_0".equals(tag)) {
          return new SaveAreaOfCareConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_area_care_confirmation_screen is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/include_area_care_continue_button_0".equals(tag)) {
          return new AddAreaOfCareFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_area_care_continue_button is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/include_notifications_settings_banner_0".equals(tag)) {
          return new PushNotificationItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_notifications_settings_banner is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/item_account_security_deactivate_0".equals(tag)) {
          return new AccountSecurityDeactivateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_security_deactivate is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/item_account_security_finger_print_0".equals(tag)) {
          return new ItemAccountSecurityFingerPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_security_finger_print is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/item_account_security_userid_0".equals(tag)) {
          return new ItemAccountSecurityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_security_userid is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/item_add_area_of_care_0".equals(tag)) {
          // item_add_area_of_care maps to AreaOfCareItemBinding2, while item_area_of_care_region
          // (case 40) maps to AreaOfCareItemBinding. Despite the similar names, these are separate
          // classes.
          return new AreaOfCareItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_area_of_care is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/item_add_phone_number_0".equals(tag)) {
          return new AddPhoneNumberItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_phone_number is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/item_area_of_care_dropdown_0".equals(tag)) {
          return new ItemAreaOfCareDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_area_of_care_dropdown is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/item_area_of_care_footer_0".equals(tag)) {
          return new AreaOfCareFooterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_area_of_care_footer is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/item_area_of_care_heading_0".equals(tag)) {
          return new AreaOfCareHeadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_area_of_care_heading is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/item_area_of_care_kpwa_browser_0".equals(tag)) {
          return new AreaOfCareCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_area_of_care_kpwa_browser is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/item_area_of_care_region_0".equals(tag)) {
          return new AreaOfCareItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_area_of_care_region is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/item_area_of_care_select_0".equals(tag)) {
          return new ItemAreaOfCareSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_area_of_care_select is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/item_data_sharing_and_auth_header_0".equals(tag)) {
          return new DataSharingAuthGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_sharing_and_auth_header is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/item_data_sharing_and_auth_info_0".equals(tag)) {
          return new DataSharingAndAuthItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_sharing_and_auth_info is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/item_document_row_0".equals(tag)) {
          return new DocumentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_document_row is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/item_documents_action_bar_title_0".equals(tag)) {
          return new ItemDocumentsActionBarTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_documents_action_bar_title is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/item_email_address_0".equals(tag)) {
          return new ItemContactEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_email_address is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/item_empty_phone_0".equals(tag)) {
          // item_empty_phone produces ContactInfoEmailBinding. The mapping is kept as written; a
          // caller must expect this class for that layout.
          return new ContactInfoEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_phone is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/item_heading_phone_number_0".equals(tag)) {
          return new ContactInfoHeadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_heading_phone_number is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/item_mfa_0".equals(tag)) {
          return new ItemMfaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mfa is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/item_mfa_help_0".equals(tag)) {
          // This is the last case in the first block. Local id 51 onward is only handled by
          // createBindingSecondGroup, so a case above 50 added here would never be reached through
          // getDataBinder.
          return new MfaHelpItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mfa_help is invalid. Received: " + tag);
      }
    }
    // Reached only for local ids outside 1 to 50. Every id in that range either returns or throws
    // inside its case.
    return null;
  }

  /**
   * Same contract as createBindingFirstGroup, but for local ids 51 to 70. Ids outside that range,
   * including the 1 to 50 of the first block, fall through to null. getDataBinder routes a local
   * id here when (id - 1) / 50 is 1.
   */
  public final ViewDataBinding createBindingSecondGroup(DataBindingComponent component, View view, int localizedLayoutId,
                                                        Object tag) {
    switch (localizedLayoutId) {
      // The case labels keep their global local-id values (51, 52, …) rather than restarting at 1,
      // so the id from layoutIdByResource is used as is, with no subtraction.
      case 51: {
        if ("layout/item_mfa_preference_body_0".equals(tag)) {
          return new MfaPreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mfa_preference_body is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/item_mrn_confirmation_image_0".equals(tag)) {
          // item_mrn_confirmation_image yields InstantMrnSuccessBindingImpl2, a different class
          // from InstantMrnSuccessBindingImpl, which case 12 returns for
          // activity_instant_mrn_success.
          return new InstantMrnSuccessBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mrn_confirmation_image is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/item_mrn_expandable_view_0".equals(tag)) {
          return new InstantMrnHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mrn_expandable_view is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/item_mrn_kpwa_view_0".equals(tag)) {
          return new InstantMrnSuccessCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mrn_kpwa_view is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/item_notification_row_0".equals(tag)) {
          return new NotificationChannelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_row is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/item_phone_number_0".equals(tag)) {
          return new ContactInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_number is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/item_phone_number_mismatch_heading_0".equals(tag)) {
          return new PhoneNumberMismatchHeadingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_number_mismatch_heading is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/item_phone_number_mismatch_submit_button_0".equals(tag)) {
          return new PhoneNumberMismatchSaveButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_number_mismatch_submit_button is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/item_phone_number_options_0".equals(tag)) {
          return new ItemPhoneNumberMismatchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_number_options is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/item_smart_notification_postcard_go_green_row_0".equals(tag)) {
          return new PostcardGreenRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_notification_postcard_go_green_row is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/item_smart_notification_postcard_title_and_content_0".equals(tag)) {
          return new PostcardChannelItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_notification_postcard_title_and_content is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/item_smart_notification_postcard_with_switch_0".equals(tag)) {
          return new PostcardChannelSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_notification_postcard_with_switch is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/item_smart_notifications_category_seperator_0".equals(tag)) {
          return new ItemDividersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_notifications_category_seperator is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/item_smart_notifications_pre_text_0".equals(tag)) {
          // item_smart_notifications_pre_text is built as ContactInfoItemBindingImpl. This is a
          // different class from ContactInfoItemBinding, which case 56 returns for
          // item_phone_number.
          return new ContactInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_notifications_pre_text is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/item_smart_notifications_preference_header_0".equals(tag)) {
          return new CategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_notifications_preference_header is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/item_smart_notifications_preference_row_0".equals(tag)) {
          return new SettingsSwitchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_notifications_preference_row is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/item_smart_notifications_section_header_0".equals(tag)) {
          return new SettingsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_notifications_section_header is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/item_smart_notifications_update_profile_0".equals(tag)) {
          return new CcpNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_notifications_update_profile is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/settings_enable_notifications_banner_0".equals(tag)) {
          // settings_enable_notifications_banner yields ErrorRowBinding, and
          // settings_push_notifications (case 70) yields EnableNotificationsBindingImpl. The class
          // for each layout is fixed only by these cases.
          return new ErrorRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_enable_notifications_banner is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/settings_push_notifications_0".equals(tag)) {
          // This is the highest case, 70, matching the last entry of layoutIdByResource. A layout
          // added as 71 needs its own case here.
          return new EnableNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_push_notifications is invalid. Received: " + tag);
      }
    }
    // Reached for any local id without a case in 51 to 70.
    return null;
  }

  /**
   * This is the overload for a layout whose root is an array of views. No layout in this table is
   * built from an array, so every path returns null. The only effect of the method is the tag
   * check on the first view for layouts this table lists.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is indexed, so a null or empty array returns null instead of
    // throwing.
    if (views == null || views.length == 0) {
      return null;
    }
    // The layout's membership is checked before reading any tag, so an untagged first view is only
    // an error for the 70 listed layouts. Only views[0] is inspected; the tags of the other views
    // are never read.
    if (layoutIdByResource.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string such as "layout/item_mfa_0" back into its R.layout resource id. The result
   * can be passed straight to getDataBinder, which expects that kind of id. It returns 0 for a
   * null tag or an unknown tag, and 0 is the same value layoutIdByResource uses for "not handled
   * here".
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but it would never find a match here. The explicit check
    // returns 0 early.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdsByTag.get(tag);
    // The explicit null check is needed because a missing key gives a null Integer, and unboxing
    // it directly would throw NullPointerException. For example, "layout/unknown_0" gives null and
    // then 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name registered for a binding id in BrIds. SparseArray.get returns null for an id
   * with no entry, so any id outside 0 to 18 gives null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int brId) {
    return BrIds.brIdNames.get(brId);
  }

  /**
   * Builds a new list on every call, holding one new mapper instance for each of 17 other modules.
   * Lookups for layouts or binding ids outside this module's tables can be served through these
   * mappers, since every method here returns null or 0 for keys it does not list. The initial
   * capacity of 18 is only a sizing hint and does not limit the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(18);
    // The base-adapters mapper comes first. After that, the module mappers are added in
    // package-name order; nothing else in this class depends on their positions.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.kp.m.analytics.DataBinderMapperImpl());
    result.add(new org.kp.m.appflow.DataBinderMapperImpl());
    result.add(new org.kp.m.auditlogging.DataBinderMapperImpl());
    result.add(new org.kp.m.commons.DataBinderMapperImpl());
    result.add(new org.kp.m.configuration.DataBinderMapperImpl());
    result.add(new org.kp.m.core.DataBinderMapperImpl());
    result.add(new org.kp.m.dataprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.domain.DataBinderMapperImpl());
    result.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
    result.add(new org.kp.m.epicmychart.DataBinderMapperImpl());
    result.add(new org.kp.m.navigation.DataBinderMapperImpl());
    result.add(new org.kp.m.network.DataBinderMapperImpl());
    result.add(new org.kp.m.notificationsettingsprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.remindertotakeprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.widget.DataBinderMapperImpl());
    result.add(new org.kp.mdk.log.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class that is never instantiated. Its static block fills the id-to-name table the
   * first time the class is used, and convertBrIdToString is the only reader shown.
   */
  public abstract static class BrIds {
    /**
     * Keys 0 to 18 are contiguous, so the capacity of 19 matches the 19 entries put below.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<>(19);

    static {
      // Id 0 is registered under the name "_all". Every other id maps to one binding variable
      // name.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "addAreaOfCareViewModel");
      brIdNames.put(2, "areaOfCareItemState");
      brIdNames.put(3, "ccpNotificationViewModel");
      brIdNames.put(4, "clickHandler");
      brIdNames.put(5, "confirmViewModel");
      brIdNames.put(6, "feature");
      brIdNames.put(7, "itemState");
      brIdNames.put(8, "notificationChannelModel");
      brIdNames.put(9, "onCareAwayClicked");
      brIdNames.put(10, "onChooseDifferentArea");
      brIdNames.put(11, "onNext");
      brIdNames.put(12, "state");
      brIdNames.put(13, "switchItemState");
      // The lookup is case-sensitive, so "viewModel" (14) and "viewmodel" (17) are separate
      // entries with different ids. Likewise, "viewModelInstantHeader" (15) and
      // "viewmodelinstantmrn" (18) are two different names.
      brIdNames.put(14, "viewModel");
      brIdNames.put(15, "viewModelInstantHeader");
      brIdNames.put(16, "viewState");
      brIdNames.put(17, "viewmodel");
      brIdNames.put(18, "viewmodelinstantmrn");
    }
  }

  /**
   * A holder class that is never instantiated. It stores the reverse of the factory methods' tag
   * checks: each key is the exact tag string a case compares against, and each value is the
   * R.layout id for that layout. The table is filled when the class is first used, which happens
   * through getLayoutId.
   */
  public abstract static class LayoutIds {
    /**
     * It holds 70 entries, one for each entry of layoutIdByResource. A key that differs by even
     * one character from the string in the matching factory case would let getLayoutId resolve a
     * tag that the factory method then rejects.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(70);

    static {
      // Each entry pairs the tag "layout/<name>_0" with R.layout.<name> for that same name, in the
      // same order as layoutIdByResource. Keeping that order makes it easy to check all three
      // tables side by side.
      layoutIdsByTag.put("layout/activity_account_security_0", R.layout.activity_account_security);
      layoutIdsByTag.put("layout/activity_add_area_of_care_0", R.layout.activity_add_area_of_care);
      layoutIdsByTag.put("layout/activity_area_of_care_0", R.layout.activity_area_of_care);
      layoutIdsByTag.put("layout/activity_area_of_care_confirm_screen_0", R.layout.activity_area_of_care_confirm_screen);
      layoutIdsByTag.put("layout/activity_business_error_screen_0", R.layout.activity_business_error_screen);
      layoutIdsByTag.put("layout/activity_care_away_user_blocker_0", R.layout.activity_care_away_user_blocker);
      layoutIdsByTag.put("layout/activity_confirm_mobile_number_0", R.layout.activity_confirm_mobile_number);
      layoutIdsByTag.put("layout/activity_contact_info_0", R.layout.activity_contact_info);
      layoutIdsByTag.put("layout/activity_documents_0", R.layout.activity_documents);
      layoutIdsByTag.put("layout/activity_edit_email_0", R.layout.activity_edit_email);
      layoutIdsByTag.put("layout/activity_email_preference_0", R.layout.activity_email_preference);
      layoutIdsByTag.put("layout/activity_instant_mrn_success_0", R.layout.activity_instant_mrn_success);
      layoutIdsByTag.put("layout/activity_kp_app_settings_0", R.layout.activity_kp_app_settings);
      layoutIdsByTag.put("layout/activity_mfa_0", R.layout.activity_mfa);
      layoutIdsByTag.put("layout/activity_mfa_help_0", R.layout.activity_mfa_help);
      layoutIdsByTag.put("layout/activity_mfa_preference_0", R.layout.activity_mfa_preference);
      layoutIdsByTag.put("layout/activity_mychart_data_sharing_and_auth_0", R.layout.activity_mychart_data_sharing_and_auth);
      layoutIdsByTag.put("layout/activity_notification_channel_0", R.layout.activity_notification_channel);
      layoutIdsByTag.put("layout/activity_notification_preferences_0", R.layout.activity_notification_preferences);
      layoutIdsByTag.put("layout/activity_phone_number_mismatch_0", R.layout.activity_phone_number_mismatch);
      layoutIdsByTag.put("layout/activity_postcard_notification_0", R.layout.activity_postcard_notification);
      layoutIdsByTag.put("layout/activity_secure_message_preference_0", R.layout.activity_secure_message_preference);
      layoutIdsByTag.put("layout/activity_smart_notifications_0", R.layout.activity_smart_notifications);
      layoutIdsByTag.put("layout/activity_text_message_0", R.layout.activity_text_message);
      layoutIdsByTag.put("layout/activity_update_email_notification_0", R.layout.activity_update_email_notification);
      layoutIdsByTag.put("layout/activity_update_mobile_number_0", R.layout.activity_update_mobile_number);
      layoutIdsByTag.put("layout/include_add_area_of_care_content_0", R.layout.include_add_area_of_care_content);
      layoutIdsByTag.put("layout/include_area_care_confirmation_screen_0", R.layout.include_area_care_confirmation_screen);
      layoutIdsByTag.put("layout/include_area_care_continue_button_0", R.layout.include_area_care_continue_button);
      layoutIdsByTag.put("layout/include_notifications_settings_banner_0", R.layout.include_notifications_settings_banner);
      layoutIdsByTag.put("layout/item_account_security_deactivate_0", R.layout.item_account_security_deactivate);
      layoutIdsByTag.put("layout/item_account_security_finger_print_0", R.layout.item_account_security_finger_print);
      layoutIdsByTag.put("layout/item_account_security_userid_0", R.layout.item_account_security_userid);
      layoutIdsByTag.put("layout/item_add_area_of_care_0", R.layout.item_add_area_of_care);
      layoutIdsByTag.put("layout/item_add_phone_number_0", R.layout.item_add_phone_number);
      layoutIdsByTag.put("layout/item_area_of_care_dropdown_0", R.layout.item_area_of_care_dropdown);
      layoutIdsByTag.put("layout/item_area_of_care_footer_0", R.layout.item_area_of_care_footer);
      layoutIdsByTag.put("layout/item_area_of_care_heading_0", R.layout.item_area_of_care_heading);
      layoutIdsByTag.put("layout/item_area_of_care_kpwa_browser_0", R.layout.item_area_of_care_kpwa_browser);
      layoutIdsByTag.put("layout/item_area_of_care_region_0", R.layout.item_area_of_care_region);
      layoutIdsByTag.put("layout/item_area_of_care_select_0", R.layout.item_area_of_care_select);
      layoutIdsByTag.put("layout/item_data_sharing_and_auth_header_0", R.layout.item_data_sharing_and_auth_header);
      layoutIdsByTag.put("layout/item_data_sharing_and_auth_info_0", R.layout.item_data_sharing_and_auth_info);
      layoutIdsByTag.put("layout/item_document_row_0", R.layout.item_document_row);
      layoutIdsByTag.put("layout/item_documents_action_bar_title_0", R.layout.item_documents_action_bar_title);
      layoutIdsByTag.put("layout/item_email_address_0", R.layout.item_email_address);
      layoutIdsByTag.put("layout/item_empty_phone_0", R.layout.item_empty_phone);
      layoutIdsByTag.put("layout/item_heading_phone_number_0", R.layout.item_heading_phone_number);
      layoutIdsByTag.put("layout/item_mfa_0", R.layout.item_mfa);
      layoutIdsByTag.put("layout/item_mfa_help_0", R.layout.item_mfa_help);
      layoutIdsByTag.put("layout/item_mfa_preference_body_0", R.layout.item_mfa_preference_body);
      layoutIdsByTag.put("layout/item_mrn_confirmation_image_0", R.layout.item_mrn_confirmation_image);
      layoutIdsByTag.put("layout/item_mrn_expandable_view_0", R.layout.item_mrn_expandable_view);
      layoutIdsByTag.put("layout/item_mrn_kpwa_view_0", R.layout.item_mrn_kpwa_view);
      layoutIdsByTag.put("layout/item_notification_row_0", R.layout.item_notification_row);
      layoutIdsByTag.put("layout/item_phone_number_0", R.layout.item_phone_number);
      layoutIdsByTag.put("layout/item_phone_number_mismatch_heading_0", R.layout.item_phone_number_mismatch_heading);
      layoutIdsByTag.put("layout/item_phone_number_mismatch_submit_button_0", R.layout.item_phone_number_mismatch_submit_button);
      layoutIdsByTag.put("layout/item_phone_number_options_0", R.layout.item_phone_number_options);
      layoutIdsByTag.put("layout/item_smart_notification_postcard_go_green_row_0", R.layout.item_smart_notification_postcard_go_green_row);
      layoutIdsByTag.put("layout/item_smart_notification_postcard_title_and_content_0", R.layout.item_smart_notification_postcard_title_and_content);
      layoutIdsByTag.put("layout/item_smart_notification_postcard_with_switch_0", R.layout.item_smart_notification_postcard_with_switch);
      layoutIdsByTag.put("layout/item_smart_notifications_category_seperator_0", R.layout.item_smart_notifications_category_seperator);
      layoutIdsByTag.put("layout/item_smart_notifications_pre_text_0", R.layout.item_smart_notifications_pre_text);
      layoutIdsByTag.put("layout/item_smart_notifications_preference_header_0", R.layout.item_smart_notifications_preference_header);
      layoutIdsByTag.put("layout/item_smart_notifications_preference_row_0", R.layout.item_smart_notifications_preference_row);
      layoutIdsByTag.put("layout/item_smart_notifications_section_header_0", R.layout.item_smart_notifications_section_header);
      layoutIdsByTag.put("layout/item_smart_notifications_update_profile_0", R.layout.item_smart_notifications_update_profile);
      layoutIdsByTag.put("layout/settings_enable_notifications_banner_0", R.layout.settings_enable_notifications_banner);
      // This is the last of the 70 entries, pairing the settings_push_notifications tag with its
      // R.layout id. That tag is the one case 70 of createBindingSecondGroup checks.
      layoutIdsByTag.put("layout/settings_push_notifications_0", R.layout.settings_push_notifications);
    }
  }
}
