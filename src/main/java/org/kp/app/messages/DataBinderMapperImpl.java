/*
 * Resolves views inflated from this module's data-binding layouts to their binding classes, and
 * answers the reverse lookups the binding runtime asks of a mapper. A layout resource id is first
 * turned into a dense local id from 1 to 74 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * picks one of two switch methods by that id, and each case checks the root view's tag before
 * constructing the binding. getLayoutId and convertBrIdToString read the static tables in the
 * nested classes, and collectDependencies returns the mappers of the modules this one builds on.
 * The tables are filled in static initializers at class load and this class only reads them
 * afterwards, so each layout's R id, local constant, tag string and switch case must be kept in
 * step by hand.
 */
package org.kp.app.messages;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.messages.databinding.SimpleFrameBindingImpl;
import org.kp.m.messages.databinding.KanaMessageBindingImpl;
import org.kp.m.messages.databinding.RecommendationClickBindingImpl;
import org.kp.m.messages.databinding.EpicSenderItemBindingImpl;
import org.kp.m.messages.databinding.ItemMyChartTransitionInfoBinding;
import org.kp.m.messages.databinding.MessageCenterMailboxBinding;
import org.kp.m.messages.databinding.SubcategorySubjectBinding;
import org.kp.m.messages.databinding.MessageTextBinding;
import org.kp.m.messages.databinding.EpicMessageItemBinding;
import org.kp.m.messages.databinding.RecommendationItemBinding;
import org.kp.m.messages.databinding.MessageSubcategoryBinding;
import org.kp.m.messages.databinding.ComposeSubjectBinding;
import org.kp.m.messages.databinding.FasterWaysToGetCareBinding;
import org.kp.m.messages.databinding.NewDraftMessageItemBinding;
import org.kp.m.messages.databinding.RecommendationItemBinding2;
import org.kp.m.messages.databinding.FragmentNewDraftMessageBinding;
import org.kp.m.messages.databinding.FragmentMessageSubjectBottomsheetBindingImpl;
import org.kp.m.messages.databinding.ReplyMessageBindingImpl;
import org.kp.m.messages.databinding.MessageMovedStatusBindingImpl;
import org.kp.m.messages.databinding.InboxMessageItemBindingImpl;
import org.kp.m.messages.databinding.ConfidentialItemBindingImpl;
import org.kp.m.messages.databinding.EpicReceiverDropdownBindingImpl;
import org.kp.m.messages.databinding.MessageCenterBannerBinding;
import org.kp.m.messages.databinding.MyChartInfoBinding;
import org.kp.m.messages.databinding.MessageSendItemBinding;
import org.kp.m.messages.databinding.SkipRecommendationsBinding2;
import org.kp.m.messages.databinding.FasterWaysToGetCareBindingImpl;
import org.kp.m.messages.databinding.NewInboxMessageBindingImpl;
import org.kp.m.messages.databinding.DraftLearnMoreBindingImpl;
import org.kp.m.messages.databinding.FasterWaysToGetCareBinding3;
import org.kp.m.messages.databinding.MessageTypeSelectorBinding2;
import org.kp.m.messages.databinding.ComposeKanaMessageBinding2;
import org.kp.m.messages.databinding.ComposeEpicMessageBindingImpl;
import org.kp.m.messages.databinding.ComposeEpicButtonBindingImpl;
import org.kp.m.messages.databinding.MessageDoctorBindingImpl;
import org.kp.m.messages.databinding.MessageMailboxItemBinding2;
import org.kp.m.messages.databinding.ReplyMessageBinding2;
import org.kp.m.messages.databinding.SingleConstraintBinding;
import org.kp.m.messages.databinding.FragmentMychartTransitionInfoBottomsheetBinding;
import org.kp.m.messages.databinding.IncludeEpicMessageReceiverHeaderBinding;
import org.kp.m.messages.databinding.IncludePullToRefreshLayoutBinding;
import org.kp.m.messages.databinding.ItemMessageSubcategoryBinding;
import org.kp.m.messages.databinding.CreateMessageBinding;
import org.kp.m.messages.databinding.MessageTypeSelectorBinding;
import org.kp.m.messages.databinding.CodeOfConductBinding;
import org.kp.m.messages.databinding.FasterWaysToGetCareBinding2;
import org.kp.m.messages.databinding.InboxMessagesBinding;
import org.kp.m.messages.databinding.MessageTypeItemBinding;
import org.kp.m.messages.databinding.MemberServicesDisclaimerBinding;
import org.kp.m.messages.databinding.RecommendationsBindingImpl;
import org.kp.m.messages.databinding.CategorySubcategoryBindingImpl;
import org.kp.m.messages.databinding.MailboxProxyCardBindingImpl;
import org.kp.m.messages.databinding.MessageCenterBannerBindingImpl;
import org.kp.m.messages.databinding.MessageTypeItemBindingImpl;
import org.kp.m.messages.databinding.DraftMessageListBindingImpl;
import org.kp.m.messages.databinding.SendMessageBindingImpl;
import org.kp.m.messages.databinding.ComposeEpicMessageBindingImpl2;
import org.kp.m.messages.databinding.MemberPolicyBinding;
import org.kp.m.messages.databinding.FasterWaysGetCareItemBinding;
import org.kp.m.messages.databinding.AttachmentItemBinding;
import org.kp.m.messages.databinding.CustomAlertDialogPdfBindingImpl;
import org.kp.m.messages.databinding.ComposeEpicMessageBinding2;
import org.kp.m.messages.databinding.MemberServicesBinding;
import org.kp.m.messages.databinding.FasterWaysHeaderBindingImpl;
import org.kp.m.messages.databinding.ComposeKanaMessageItemBindingImpl;
import org.kp.m.messages.databinding.FragmentMessageCategoryBottomsheetBindingImpl;
import org.kp.m.messages.databinding.ConfidentialViewersBindingImpl;
import org.kp.m.messages.databinding.ReplyMessageBindingImpl2;
import org.kp.m.messages.databinding.GetCareItemBinding;
import org.kp.m.messages.databinding.MessageItemBinding;
import org.kp.m.messages.databinding.KanaReasonBottomSheetBindingImpl;
import org.kp.m.messages.databinding.SubjectTitleBindingImpl;
import org.kp.m.messages.databinding.ComposeCategoryBindingImpl;
import org.kp.m.messages.databinding.CategoryItemBinding;
import org.kp.m.messages.databinding.CustomerServiceBinding;
import org.kp.m.messages.databinding.ComposeCategorySubcategoryBinding;
import org.kp.m.messages.databinding.ComposeEpicMessageActivityBinding;
import org.kp.m.messages.databinding.ComposeKanaMessageBinding;

/**
 * Extends DataBinderMapper so the binding runtime can ask it for bindings of this package's
 * layouts. Instances hold no fields of their own and every lookup goes through static tables, so
 * separate instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each R.layout id of this package's R class to its local constant. SparseIntArray.get
   * returns 0 for an absent key, and no constant is 0, so 0 means the layout does not belong to
   * this mapper. The initial capacity of 74 equals the number of entries put below, so the array
   * need not grow while it is filled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

  /**
   * Local ids run from 1 to 74 with no gaps, in the alphabetical order of the layout names.
   * Starting at 1 keeps 0 free as the not-found value, and getDataBinder relies on the numbering
   * to split the ids into groups of 50, so a new layout needs a unique positive id and a case in
   * the method that owns its group.
   */
  private static final int LAYOUT_ACTIVITYCOMPOSECATEGORYSUBCATEGORY = 1;

  private static final int LAYOUT_ACTIVITYCOMPOSEEPIC = 2;

  private static final int LAYOUT_ACTIVITYCOMPOSEKANA = 3;

  private static final int LAYOUT_ACTIVITYDRAFTMESSAGESLIST = 4;

  private static final int LAYOUT_ACTIVITYFASTERWAYSTOGETCARE = 5;

  private static final int LAYOUT_ACTIVITYINBOXMESSAGESLIST = 6;

  private static final int LAYOUT_ACTIVITYMESSAGEMYCHARTNAVIGATION = 7;

  private static final int LAYOUT_ACTIVITYMESSAGETYPESELECTOR = 8;

  private static final int LAYOUT_ACTIVITYRECOMMENDATIONS = 9;

  private static final int LAYOUT_ACTIVITYSENTMESSAGESLIST = 10;

  /**
   * Every id before this one belongs to an activity layout; from here the list moves on to dialog,
   * fragment, include and item layouts, still in name order.
   */
  private static final int LAYOUT_CUSTOMALERTDIALOGFORPDF = 11;

  private static final int LAYOUT_FRAGMENTMESSAGECATEGORYBOTTOMSHEET = 12;

  private static final int LAYOUT_FRAGMENTMESSAGEKANAREASONBOTTOMSHEET = 13;

  private static final int LAYOUT_FRAGMENTMESSAGEMAILBOX = 14;

  private static final int LAYOUT_FRAGMENTMESSAGEMAILBOXBASE = 15;

  private static final int LAYOUT_FRAGMENTMESSAGESUBCATEGORYBOTTOMSHEET = 16;

  private static final int LAYOUT_FRAGMENTMESSAGESUBJECTBOTTOMSHEET = 17;

  private static final int LAYOUT_FRAGMENTMSGEPICRECEIVERDROPDOWNBOTTOMSHEET = 18;

  private static final int LAYOUT_FRAGMENTMSGEPICSENDERDROPDOWNBOTTOMSHEET = 19;

  private static final int LAYOUT_FRAGMENTMYCHARTTRANSITIONINFOBOTTOMSHEET = 20;

  private static final int LAYOUT_INCLUDECODEOFCONDUCT = 21;

  private static final int LAYOUT_INCLUDECOMPOSECATEGORY = 22;

  private static final int LAYOUT_INCLUDECOMPOSEEPICMESSAGERECEIVER = 23;

  private static final int LAYOUT_INCLUDECOMPOSEEPICMESSAGESENDER = 24;

  private static final int LAYOUT_INCLUDECOMPOSEEPICOPTIONALCHECKBOX = 25;

  private static final int LAYOUT_INCLUDECOMPOSEMESSAGESENDERHEADER = 26;

  private static final int LAYOUT_INCLUDECOMPOSEMITIGATION = 27;

  private static final int LAYOUT_INCLUDECOMPOSESUBCATEGORY = 28;

  private static final int LAYOUT_INCLUDECOMPOSESUBJECT = 29;

  private static final int LAYOUT_INCLUDEDRAFTDELETE = 30;

  private static final int LAYOUT_INCLUDEDUALCHOICEBANNERNEW = 31;

  private static final int LAYOUT_INCLUDEEPICCOMPOSECONTINUE = 32;

  private static final int LAYOUT_INCLUDEEPICMESSAGERECEIVERHEADER = 33;

  private static final int LAYOUT_INCLUDEMAILBOXFASTERWAYSTOGETCARE = 34;

  private static final int LAYOUT_INCLUDEMAILBOXPROXYLIST = 35;

  private static final int LAYOUT_INCLUDEMEMBERPOLICYLINK = 36;

  private static final int LAYOUT_INCLUDEMEMBERSERVICESHEADER = 37;

  private static final int LAYOUT_INCLUDEMESSAGEATTACH = 38;

  private static final int LAYOUT_INCLUDEMESSAGECATEGORYSUBCATEGORY = 39;

  private static final int LAYOUT_INCLUDEMESSAGERECOMMENDATIONS = 40;

  private static final int LAYOUT_INCLUDEMESSAGESHEADER = 41;

  private static final int LAYOUT_INCLUDEMSGSLISTFASTERWAYSTOGETCARE = 42;

  private static final int LAYOUT_INCLUDEMYCHARTBANNER = 43;

  private static final int LAYOUT_INCLUDEMYCHARTINFOCARD = 44;

  private static final int LAYOUT_INCLUDEMYCHARTMESSAGEYOURDOCTOR = 45;

  private static final int LAYOUT_INCLUDEPULLTOREFRESHLAYOUT = 46;

  private static final int LAYOUT_INCLUDESENDPULLTOREFRESHLAYOUT = 47;

  private static final int LAYOUT_INCLUDETHREETIERBANNER = 48;

  private static final int LAYOUT_ITEMFASTERWAYSTOEVISITSDECRIPTION = 49;

  /**
   * Last id of the first group: (50 - 1) / 50 is 0, so this layout is bound by
   * bindFirstLayoutGroup.
   */
  private static final int LAYOUT_ITEMFASTERWAYSTOGETCAREHEADER = 50;

  /**
   * First id of the second group: (51 - 1) / 50 is 1, so this constant and every one after it are
   * bound by bindSecondLayoutGroup. Moving a layout across this boundary means moving its case
   * into the other method as well.
   */
  private static final int LAYOUT_ITEMFASTERWAYSTOGETCARELINKS = 51;

  private static final int LAYOUT_ITEMMESSAGECATEGORY = 52;

  private static final int LAYOUT_ITEMMESSAGEEPICRECEIVER = 53;

  private static final int LAYOUT_ITEMMESSAGEEPICSENDER = 54;

  private static final int LAYOUT_ITEMMESSAGELISTDRAFTS = 55;

  private static final int LAYOUT_ITEMMESSAGELISTINBOX = 56;

  private static final int LAYOUT_ITEMMESSAGELISTSENT = 57;

  private static final int LAYOUT_ITEMMESSAGEMAILBOXLIST = 58;

  private static final int LAYOUT_ITEMMESSAGESUBCATEGORY = 59;

  private static final int LAYOUT_ITEMMESSAGETYPESELECTOR = 60;

  private static final int LAYOUT_ITEMMESSAGETYPESELECTORHEADER = 61;

  private static final int LAYOUT_ITEMMESSAGESATTACHMENTROWCARD = 62;

  private static final int LAYOUT_ITEMMESSAGESKANAREASON = 63;

  private static final int LAYOUT_ITEMMESSAGESSUBJECT = 64;

  private static final int LAYOUT_ITEMMYCHARTCUSTOMERSERVICEMESSAGES = 65;

  private static final int LAYOUT_ITEMMYCHARTTRANSITIONINFO = 66;

  private static final int LAYOUT_ITEMRECOMMENDATIONLINKS = 67;

  private static final int LAYOUT_ITEMRECOMMENDATIONSHEADER = 68;

  private static final int LAYOUT_ITEMRECYCLERVIEWCHECKBOXLIST = 69;

  private static final int LAYOUT_ITEMSKIPRECOMMENDATIONS = 70;

  private static final int LAYOUT_MSGSACTIVITYREPLY = 71;

  private static final int LAYOUT_MSGSFRAGMENTCREATEMESSAGE = 72;

  private static final int LAYOUT_MSGSIMPORTANTNOTICELAYOUT = 73;

  /**
   * Highest id; (74 - 1) / 50 is 1. An id above 100 would give group 2, which getDataBinder has no
   * case for, so that layout would silently get a null binding.
   */
  private static final int LAYOUT_PULLTOREFRESHLAYOUTFORDRAFTINCLUDE = 74;

  static {
    // Runs once when the class loads, before any call can read the table. Each R.layout id must
    // appear exactly once, because a second put with the same key replaces the earlier constant
    // and the first layout would then be bound by the wrong case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compose_category_subcategory, LAYOUT_ACTIVITYCOMPOSECATEGORYSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compose_epic, LAYOUT_ACTIVITYCOMPOSEEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compose_kana, LAYOUT_ACTIVITYCOMPOSEKANA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_draft_messages_list, LAYOUT_ACTIVITYDRAFTMESSAGESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faster_ways_to_get_care, LAYOUT_ACTIVITYFASTERWAYSTOGETCARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inbox_messages_list, LAYOUT_ACTIVITYINBOXMESSAGESLIST);
    // This navigation layout is bound by SingleConstraintBinding. Binding class names here often
    // do not follow their layout names, so the switch case, not the class name, is what links the
    // two.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_my_chart_navigation, LAYOUT_ACTIVITYMESSAGEMYCHARTNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_type_selector, LAYOUT_ACTIVITYMESSAGETYPESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommendations, LAYOUT_ACTIVITYRECOMMENDATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sent_messages_list, LAYOUT_ACTIVITYSENTMESSAGESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_alert_dialog_for_pdf, LAYOUT_CUSTOMALERTDIALOGFORPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_category_bottomsheet, LAYOUT_FRAGMENTMESSAGECATEGORYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_kana_reason_bottomsheet, LAYOUT_FRAGMENTMESSAGEKANAREASONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_mailbox, LAYOUT_FRAGMENTMESSAGEMAILBOX);
    // The mailbox layout and its base layout are separate resources with their own ids, 14 and 15,
    // and are bound by unrelated classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_mailbox_base, LAYOUT_FRAGMENTMESSAGEMAILBOXBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_sub_category_bottomsheet, LAYOUT_FRAGMENTMESSAGESUBCATEGORYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_subject_bottomsheet, LAYOUT_FRAGMENTMESSAGESUBJECTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg_epic_receiver_dropdown_bottomsheet, LAYOUT_FRAGMENTMSGEPICRECEIVERDROPDOWNBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg_epic_sender_dropdown_bottomsheet, LAYOUT_FRAGMENTMSGEPICSENDERDROPDOWNBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mychart_transition_info_bottomsheet, LAYOUT_FRAGMENTMYCHARTTRANSITIONINFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_code_of_conduct, LAYOUT_INCLUDECODEOFCONDUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_compose_category, LAYOUT_INCLUDECOMPOSECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_compose_epic_message_receiver, LAYOUT_INCLUDECOMPOSEEPICMESSAGERECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_compose_epic_message_sender, LAYOUT_INCLUDECOMPOSEEPICMESSAGESENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_compose_epic_optional_checkbox, LAYOUT_INCLUDECOMPOSEEPICOPTIONALCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_compose_message_sender_header, LAYOUT_INCLUDECOMPOSEMESSAGESENDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_compose_mitigation, LAYOUT_INCLUDECOMPOSEMITIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_compose_subcategory, LAYOUT_INCLUDECOMPOSESUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_compose_subject, LAYOUT_INCLUDECOMPOSESUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_draft_delete, LAYOUT_INCLUDEDRAFTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_dual_choice_banner_new, LAYOUT_INCLUDEDUALCHOICEBANNERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_epic_compose_continue, LAYOUT_INCLUDEEPICCOMPOSECONTINUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_epic_message_receiver_header, LAYOUT_INCLUDEEPICMESSAGERECEIVERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_mailbox_faster_ways_to_get_care, LAYOUT_INCLUDEMAILBOXFASTERWAYSTOGETCARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_mailbox_proxy_list, LAYOUT_INCLUDEMAILBOXPROXYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_member_policy_link, LAYOUT_INCLUDEMEMBERPOLICYLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_member_services_header, LAYOUT_INCLUDEMEMBERSERVICESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_message_attach, LAYOUT_INCLUDEMESSAGEATTACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_message_category_subcategory, LAYOUT_INCLUDEMESSAGECATEGORYSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_message_recommendations, LAYOUT_INCLUDEMESSAGERECOMMENDATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_messages_header, LAYOUT_INCLUDEMESSAGESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_msgs_list_faster_ways_to_get_care, LAYOUT_INCLUDEMSGSLISTFASTERWAYSTOGETCARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_my_chart_banner, LAYOUT_INCLUDEMYCHARTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_my_chart_info_card, LAYOUT_INCLUDEMYCHARTINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_my_chart_message_your_doctor, LAYOUT_INCLUDEMYCHARTMESSAGEYOURDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_pull_to_refresh_layout, LAYOUT_INCLUDEPULLTOREFRESHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_send_pull_to_refresh_layout, LAYOUT_INCLUDESENDPULLTOREFRESHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_three_tier_banner, LAYOUT_INCLUDETHREETIERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faster_ways_to_evisits_decription, LAYOUT_ITEMFASTERWAYSTOEVISITSDECRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faster_ways_to_get_care_header, LAYOUT_ITEMFASTERWAYSTOGETCAREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faster_ways_to_get_care_links, LAYOUT_ITEMFASTERWAYSTOGETCARELINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_category, LAYOUT_ITEMMESSAGECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_epic_receiver, LAYOUT_ITEMMESSAGEEPICRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_epic_sender, LAYOUT_ITEMMESSAGEEPICSENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_list_drafts, LAYOUT_ITEMMESSAGELISTDRAFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_list_inbox, LAYOUT_ITEMMESSAGELISTINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_list_sent, LAYOUT_ITEMMESSAGELISTSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_mailbox_list, LAYOUT_ITEMMESSAGEMAILBOXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_subcategory, LAYOUT_ITEMMESSAGESUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_type_selector, LAYOUT_ITEMMESSAGETYPESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_type_selector_header, LAYOUT_ITEMMESSAGETYPESELECTORHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_messages_attachment_row_card, LAYOUT_ITEMMESSAGESATTACHMENTROWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_messages_kana_reason, LAYOUT_ITEMMESSAGESKANAREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_messages_subject, LAYOUT_ITEMMESSAGESSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_chart_customer_service_messages, LAYOUT_ITEMMYCHARTCUSTOMERSERVICEMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_chart_transition_info, LAYOUT_ITEMMYCHARTTRANSITIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommendation_links, LAYOUT_ITEMRECOMMENDATIONLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommendations_header, LAYOUT_ITEMRECOMMENDATIONSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_checkbox_list, LAYOUT_ITEMRECYCLERVIEWCHECKBOXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skip_recommendations, LAYOUT_ITEMSKIPRECOMMENDATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msgs_activity_reply, LAYOUT_MSGSACTIVITYREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msgs_fragment_create_message, LAYOUT_MSGSFRAGMENTCREATEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msgs_important_notice_layout, LAYOUT_MSGSIMPORTANTNOTICELAYOUT);
    // Last put; after it every constant from 1 to 74 has exactly one R.layout key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pull_to_refresh_layout_for_draft_include, LAYOUT_PULLTOREFRESHLAYOUTFORDRAFTINCLUDE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static block, including ids of layouts owned by another module's
    // mapper, gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids of this module go further; any other id falls to the final return null, which tells
    // the caller this mapper does not handle the layout.
    if(localizedLayoutId > 0) {
      // The root of each bindable layout carries a tag string such as
      // "layout/activity_recommendations_0", and that string decides whether a binding can be
      // built.
      final Object tag = view.getTag();
      if(tag == null) {
        // A tag on the root is a precondition. A view of a known layout without one cannot be
        // matched, so this fails with an exception instead of returning null as it would for an
        // unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the 74 ids between two switch methods of at most 50 cases each:
      // ids 1 to 50 give 0 and ids 51 to 74 give 1. For example id 50 gives 49 / 50 = 0 and id 51
      // gives 50 / 50 = 1.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return (ViewDataBinding)bindFirstLayoutGroup(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return (ViewDataBinding)bindSecondLayoutGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown ids and for any group number with no case above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For a known layout this overload only checks the tag and still ends here, because none of
    // the 74 layouts has a case in this method; every call gives null or the tag exception.
    return null;
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case calls equals on the string literal, so a
   * tag that is null, not a String, or a different string fails the test and throws
   * IllegalArgumentException carrying the received tag. The component and view are passed
   * unchanged to the binding's constructor, and the mapper keeps no reference to the result. An id
   * outside 1 to 50 matches no case and gives null.
   */
  public final ViewDataBinding bindFirstLayoutGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYCOMPOSECATEGORYSUBCATEGORY: {
        // The accepted tag is the layout name with a "layout/" prefix and a "_0" suffix. Only this
        // exact string passes, so a root tagged with any other string for the same layout is
        // rejected.
        if ("layout/activity_compose_category_subcategory_0".equals(tag)) {
          return new ComposeCategorySubcategoryBinding(component, view);
        }
        // Throwing here keeps a known layout with an unexpected tag apart from an unknown layout,
        // which getDataBinder answers with null.
        throw new IllegalArgumentException("The tag for activity_compose_category_subcategory is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPOSEEPIC: {
        if ("layout/activity_compose_epic_0".equals(tag)) {
          return new ComposeEpicMessageActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compose_epic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPOSEKANA: {
        if ("layout/activity_compose_kana_0".equals(tag)) {
          return new ComposeKanaMessageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compose_kana is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRAFTMESSAGESLIST: {
        if ("layout/activity_draft_messages_list_0".equals(tag)) {
          // This list layout is bound by a class whose name speaks of a fragment. The pairing
          // exists only in this case, so renaming either side means editing the case.
          return new FragmentNewDraftMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_draft_messages_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFASTERWAYSTOGETCARE: {
        if ("layout/activity_faster_ways_to_get_care_0".equals(tag)) {
          // Three layouts are bound by classes sharing the FasterWaysToGetCareBinding base name:
          // this one takes the Impl suffix, include_mailbox_faster_ways_to_get_care takes 3 and
          // include_msgs_list_faster_ways_to_get_care takes no suffix; the suffix alone tells them
          // apart.
          return new FasterWaysToGetCareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faster_ways_to_get_care is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINBOXMESSAGESLIST: {
        if ("layout/activity_inbox_messages_list_0".equals(tag)) {
          return new NewInboxMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inbox_messages_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEMYCHARTNAVIGATION: {
        if ("layout/activity_message_my_chart_navigation_0".equals(tag)) {
          return new SingleConstraintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_my_chart_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGETYPESELECTOR: {
        if ("layout/activity_message_type_selector_0".equals(tag)) {
          return new MessageTypeSelectorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_type_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOMMENDATIONS: {
        if ("layout/activity_recommendations_0".equals(tag)) {
          return new RecommendationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recommendations is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENTMESSAGESLIST: {
        if ("layout/activity_sent_messages_list_0".equals(tag)) {
          // The sent-messages list is bound by SendMessageBindingImpl, while
          // include_send_pull_to_refresh_layout is bound by InboxMessagesBinding; follow the case
          // constant, not the class name, when tracing a screen.
          return new SendMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sent_messages_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMALERTDIALOGFORPDF: {
        if ("layout/custom_alert_dialog_for_pdf_0".equals(tag)) {
          return new CustomAlertDialogPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_alert_dialog_for_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGECATEGORYBOTTOMSHEET: {
        if ("layout/fragment_message_category_bottomsheet_0".equals(tag)) {
          return new FragmentMessageCategoryBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_category_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEKANAREASONBOTTOMSHEET: {
        if ("layout/fragment_message_kana_reason_bottomsheet_0".equals(tag)) {
          return new KanaReasonBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_kana_reason_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEMAILBOX: {
        if ("layout/fragment_message_mailbox_0".equals(tag)) {
          // The mailbox fragment binds to MessageCenterMailboxBinding, while
          // fragment_message_mailbox_base, the next case, binds to SimpleFrameBindingImpl.
          return new MessageCenterMailboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_mailbox is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEMAILBOXBASE: {
        if ("layout/fragment_message_mailbox_base_0".equals(tag)) {
          return new SimpleFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_mailbox_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGESUBCATEGORYBOTTOMSHEET: {
        if ("layout/fragment_message_sub_category_bottomsheet_0".equals(tag)) {
          // The subcategory sheet binds to MessageSubcategoryBinding, and the
          // item_message_subcategory row in the second group binds to
          // ItemMessageSubcategoryBinding; the two classes must not be swapped, because each is
          // built for one layout's views.
          return new MessageSubcategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_sub_category_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGESUBJECTBOTTOMSHEET: {
        if ("layout/fragment_message_subject_bottomsheet_0".equals(tag)) {
          return new FragmentMessageSubjectBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_subject_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSGEPICRECEIVERDROPDOWNBOTTOMSHEET: {
        if ("layout/fragment_msg_epic_receiver_dropdown_bottomsheet_0".equals(tag)) {
          return new EpicReceiverDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_epic_receiver_dropdown_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSGEPICSENDERDROPDOWNBOTTOMSHEET: {
        if ("layout/fragment_msg_epic_sender_dropdown_bottomsheet_0".equals(tag)) {
          // The sender dropdown sheet is bound by a class whose name describes composing a message
          // rather than a dropdown; the receiver dropdown case just above uses a class named after
          // the dropdown itself.
          return new ComposeEpicMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_epic_sender_dropdown_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCHARTTRANSITIONINFOBOTTOMSHEET: {
        if ("layout/fragment_mychart_transition_info_bottomsheet_0".equals(tag)) {
          return new FragmentMychartTransitionInfoBottomsheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mychart_transition_info_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECODEOFCONDUCT: {
        if ("layout/include_code_of_conduct_0".equals(tag)) {
          return new CodeOfConductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_code_of_conduct is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPOSECATEGORY: {
        if ("layout/include_compose_category_0".equals(tag)) {
          // The category include binds to CategorySubcategoryBindingImpl, while
          // include_message_category_subcategory binds to ComposeCategoryBindingImpl; the names
          // are crossed compared with the layouts, so the cases are the only reliable link.
          return new CategorySubcategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_compose_category is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPOSEEPICMESSAGERECEIVER: {
        if ("layout/include_compose_epic_message_receiver_0".equals(tag)) {
          return new ComposeEpicMessageBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_compose_epic_message_receiver is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPOSEEPICMESSAGESENDER: {
        if ("layout/include_compose_epic_message_sender_0".equals(tag)) {
          return new ComposeEpicMessageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_compose_epic_message_sender is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPOSEEPICOPTIONALCHECKBOX: {
        if ("layout/include_compose_epic_optional_checkbox_0".equals(tag)) {
          // The optional checkbox include is bound by ConfidentialViewersBindingImpl, and its
          // rows, item_recyclerview_checkbox_list, by ConfidentialItemBindingImpl in the second
          // group.
          return new ConfidentialViewersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_compose_epic_optional_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPOSEMESSAGESENDERHEADER: {
        if ("layout/include_compose_message_sender_header_0".equals(tag)) {
          return new SubjectTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_compose_message_sender_header is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPOSEMITIGATION: {
        if ("layout/include_compose_mitigation_0".equals(tag)) {
          return new KanaMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_compose_mitigation is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPOSESUBCATEGORY: {
        if ("layout/include_compose_subcategory_0".equals(tag)) {
          return new SubcategorySubjectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_compose_subcategory is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPOSESUBJECT: {
        if ("layout/include_compose_subject_0".equals(tag)) {
          return new ComposeSubjectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_compose_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEDRAFTDELETE: {
        if ("layout/include_draft_delete_0".equals(tag)) {
          // The draft-delete include is bound by ReplyMessageBindingImpl. The same base name with
          // suffix 2 binds include_message_attach, and ReplyMessageBinding2 binds
          // msgs_activity_reply, so three layouts share one base name.
          return new ReplyMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_draft_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEDUALCHOICEBANNERNEW: {
        if ("layout/include_dual_choice_banner_new_0".equals(tag)) {
          // Two banner includes share the MessageCenterBannerBinding name: this one without the
          // Impl suffix, include_three_tier_banner with it.
          return new MessageCenterBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_dual_choice_banner_new is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEPICCOMPOSECONTINUE: {
        if ("layout/include_epic_compose_continue_0".equals(tag)) {
          return new ComposeEpicButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_epic_compose_continue is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEPICMESSAGERECEIVERHEADER: {
        if ("layout/include_epic_message_receiver_header_0".equals(tag)) {
          return new IncludeEpicMessageReceiverHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_epic_message_receiver_header is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMAILBOXFASTERWAYSTOGETCARE: {
        if ("layout/include_mailbox_faster_ways_to_get_care_0".equals(tag)) {
          return new FasterWaysToGetCareBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for include_mailbox_faster_ways_to_get_care is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMAILBOXPROXYLIST: {
        if ("layout/include_mailbox_proxy_list_0".equals(tag)) {
          return new MailboxProxyCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_mailbox_proxy_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMEMBERPOLICYLINK: {
        if ("layout/include_member_policy_link_0".equals(tag)) {
          return new MemberPolicyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_member_policy_link is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMEMBERSERVICESHEADER: {
        if ("layout/include_member_services_header_0".equals(tag)) {
          return new MemberServicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_member_services_header is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMESSAGEATTACH: {
        if ("layout/include_message_attach_0".equals(tag)) {
          // The attachment include takes the class with the 2 suffix; the draft-delete include
          // above takes the one without it.
          return new ReplyMessageBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_message_attach is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMESSAGECATEGORYSUBCATEGORY: {
        if ("layout/include_message_category_subcategory_0".equals(tag)) {
          return new ComposeCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_message_category_subcategory is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMESSAGERECOMMENDATIONS: {
        if ("layout/include_message_recommendations_0".equals(tag)) {
          return new RecommendationClickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_message_recommendations is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMESSAGESHEADER: {
        if ("layout/include_messages_header_0".equals(tag)) {
          return new MessageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_messages_header is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMSGSLISTFASTERWAYSTOGETCARE: {
        if ("layout/include_msgs_list_faster_ways_to_get_care_0".equals(tag)) {
          return new FasterWaysToGetCareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_msgs_list_faster_ways_to_get_care is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMYCHARTBANNER: {
        if ("layout/include_my_chart_banner_0".equals(tag)) {
          // The banner include is bound by MessageMovedStatusBindingImpl, a class named after a
          // status rather than a banner.
          return new MessageMovedStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_my_chart_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMYCHARTINFOCARD: {
        if ("layout/include_my_chart_info_card_0".equals(tag)) {
          return new MyChartInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_my_chart_info_card is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMYCHARTMESSAGEYOURDOCTOR: {
        if ("layout/include_my_chart_message_your_doctor_0".equals(tag)) {
          return new MessageDoctorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_my_chart_message_your_doctor is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPULLTOREFRESHLAYOUT: {
        if ("layout/include_pull_to_refresh_layout_0".equals(tag)) {
          // Three pull-to-refresh layouts are bound by three different classes: this one by
          // IncludePullToRefreshLayoutBinding, the send variant by InboxMessagesBinding, and the
          // draft variant, the last case of the second group, by DraftMessageListBindingImpl.
          return new IncludePullToRefreshLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_pull_to_refresh_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESENDPULLTOREFRESHLAYOUT: {
        if ("layout/include_send_pull_to_refresh_layout_0".equals(tag)) {
          return new InboxMessagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_send_pull_to_refresh_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETHREETIERBANNER: {
        if ("layout/include_three_tier_banner_0".equals(tag)) {
          return new MessageCenterBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_three_tier_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFASTERWAYSTOEVISITSDECRIPTION: {
        // The tag must match the layout file name letter for letter, keeping its spelling as it
        // stands, or the comparison fails and the case throws.
        if ("layout/item_faster_ways_to_evisits_decription_0".equals(tag)) {
          return new FasterWaysGetCareItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_faster_ways_to_evisits_decription is invalid. Received: " + tag);
      }
      // Last case of the first group, local id 50; anything after it belongs in
      // bindSecondLayoutGroup.
      case  LAYOUT_ITEMFASTERWAYSTOGETCAREHEADER: {
        if ("layout/item_faster_ways_to_get_care_header_0".equals(tag)) {
          return new FasterWaysHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_faster_ways_to_get_care_header is invalid. Received: " + tag);
      }
    }
    // Ids with no case here, including every id from 51 upward, fall through to null instead of
    // throwing.
    return null;
  }

  /**
   * Builds the binding for local ids 51 to 74, using the same tag test and exception as
   * bindFirstLayoutGroup. Ids below 51 have no case here and give null, so calling this method
   * directly with a first-group id yields null without an error.
   */
  public final ViewDataBinding bindSecondLayoutGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the second group, local id 51, matching the (51 - 1) / 50 = 1 split made in
      // getDataBinder.
      case  LAYOUT_ITEMFASTERWAYSTOGETCARELINKS: {
        if ("layout/item_faster_ways_to_get_care_links_0".equals(tag)) {
          return new GetCareItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_faster_ways_to_get_care_links is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGECATEGORY: {
        if ("layout/item_message_category_0".equals(tag)) {
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEEPICRECEIVER: {
        if ("layout/item_message_epic_receiver_0".equals(tag)) {
          // The receiver row is bound by a class whose name says sender, and the sender row in the
          // next case by yet another class; go by the case constant when tracing which binding a
          // list row gets.
          return new EpicSenderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_epic_receiver is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEEPICSENDER: {
        if ("layout/item_message_epic_sender_0".equals(tag)) {
          return new EpicMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_epic_sender is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGELISTDRAFTS: {
        if ("layout/item_message_list_drafts_0".equals(tag)) {
          // The draft row binds to NewDraftMessageItemBinding while the sent row below binds to
          // MessageSendItemBinding, so each message list row has its own class even though the
          // three lists look alike.
          return new NewDraftMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_list_drafts is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGELISTINBOX: {
        if ("layout/item_message_list_inbox_0".equals(tag)) {
          return new InboxMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_list_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGELISTSENT: {
        if ("layout/item_message_list_sent_0".equals(tag)) {
          return new MessageSendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_list_sent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEMAILBOXLIST: {
        if ("layout/item_message_mailbox_list_0".equals(tag)) {
          // The mailbox row is bound by the class ending in 2.
          return new MessageMailboxItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_mailbox_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESUBCATEGORY: {
        if ("layout/item_message_subcategory_0".equals(tag)) {
          return new ItemMessageSubcategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_subcategory is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGETYPESELECTOR: {
        if ("layout/item_message_type_selector_0".equals(tag)) {
          return new MessageTypeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_type_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGETYPESELECTORHEADER: {
        if ("layout/item_message_type_selector_header_0".equals(tag)) {
          // The selector header is bound by the Impl-suffixed class and the plain selector row,
          // one case above, by the class without the suffix; each class is built for one layout,
          // so they cannot be exchanged.
          return new MessageTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_type_selector_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESATTACHMENTROWCARD: {
        if ("layout/item_messages_attachment_row_card_0".equals(tag)) {
          return new AttachmentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_messages_attachment_row_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESKANAREASON: {
        if ("layout/item_messages_kana_reason_0".equals(tag)) {
          // The reason row binds to ComposeKanaMessageItemBindingImpl, while the reason bottom
          // sheet in the first group binds to KanaReasonBottomSheetBindingImpl.
          return new ComposeKanaMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_messages_kana_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESSUBJECT: {
        if ("layout/item_messages_subject_0".equals(tag)) {
          return new MessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_messages_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCHARTCUSTOMERSERVICEMESSAGES: {
        if ("layout/item_my_chart_customer_service_messages_0".equals(tag)) {
          return new CustomerServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_chart_customer_service_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCHARTTRANSITIONINFO: {
        if ("layout/item_my_chart_transition_info_0".equals(tag)) {
          // The transition info row is bound by DraftLearnMoreBindingImpl, a class named after
          // drafts rather than the row it binds.
          return new DraftLearnMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_chart_transition_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDATIONLINKS: {
        if ("layout/item_recommendation_links_0".equals(tag)) {
          // The links row takes RecommendationItemBinding and the header row in the next case
          // takes the same name with suffix 2.
          return new RecommendationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommendation_links is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDATIONSHEADER: {
        if ("layout/item_recommendations_header_0".equals(tag)) {
          return new RecommendationItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommendations_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWCHECKBOXLIST: {
        if ("layout/item_recyclerview_checkbox_list_0".equals(tag)) {
          return new ConfidentialItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recyclerview_checkbox_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSKIPRECOMMENDATIONS: {
        if ("layout/item_skip_recommendations_0".equals(tag)) {
          // The skip row is bound by the class ending in 2.
          return new SkipRecommendationsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_skip_recommendations is invalid. Received: " + tag);
      }
      case  LAYOUT_MSGSACTIVITYREPLY: {
        if ("layout/msgs_activity_reply_0".equals(tag)) {
          // The reply activity takes ReplyMessageBinding2, not the ReplyMessageBindingImpl used by
          // the draft-delete include.
          return new ReplyMessageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for msgs_activity_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_MSGSFRAGMENTCREATEMESSAGE: {
        if ("layout/msgs_fragment_create_message_0".equals(tag)) {
          return new CreateMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for msgs_fragment_create_message is invalid. Received: " + tag);
      }
      case  LAYOUT_MSGSIMPORTANTNOTICELAYOUT: {
        if ("layout/msgs_important_notice_layout_0".equals(tag)) {
          // The notice layout is bound by MemberServicesDisclaimerBinding, named after member
          // services rather than a notice.
          return new MemberServicesDisclaimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for msgs_important_notice_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PULLTOREFRESHLAYOUTFORDRAFTINCLUDE: {
        if ("layout/pull_to_refresh_layout_for_draft_include_0".equals(tag)) {
          // Last case, local id 74; a new layout after it in the second group has room up to id
          // 100 before getDataBinder's split would need a third group.
          return new DraftMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pull_to_refresh_layout_for_draft_include is invalid. Received: " + tag);
      }
    }
    // Ids with no case here, including every first-group id, fall through to null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once; 0 is never a valid Android resource id, so callers treat it as
    // no layout.
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag test in the bind methods: the full tag string, with its "layout/" prefix
    // and "_0" suffix, gives back the R.layout id. For example "layout/item_message_category_0"
    // yields R.layout.item_message_category, while "item_message_category" without the prefix
    // finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only when a value was found; an unknown tag returns 0 rather than throwing
    // NullPointerException on unboxing a null Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives the binding-variable name for an id. Ids outside 0 to 20 give null from
    // SparseArray.get, and that null is passed straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 16 equals the number of mappers added below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    // Mappers are returned in the order added: first the base-adapters mapper of the data-binding
    // library, then one per module, named by the package in each call. Every call builds fresh
    // instances, so callers get no shared objects between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.kp.m.analytics.DataBinderMapperImpl());
    result.add(new org.kp.m.appflow.DataBinderMapperImpl());
    result.add(new org.kp.m.commons.DataBinderMapperImpl());
    result.add(new org.kp.m.configuration.DataBinderMapperImpl());
    result.add(new org.kp.m.core.DataBinderMapperImpl());
    result.add(new org.kp.m.dataprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.domain.DataBinderMapperImpl());
    result.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
    result.add(new org.kp.m.epicmychart.DataBinderMapperImpl());
    result.add(new org.kp.m.navigation.DataBinderMapperImpl());
    result.add(new org.kp.m.network.DataBinderMapperImpl());
    result.add(new org.kp.m.qualtrics.DataBinderMapperImpl());
    result.add(new org.kp.m.sharedfeatures.DataBinderMapperImpl());
    result.add(new org.kp.m.widget.DataBinderMapperImpl());
    result.add(new org.kp.mdk.log.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding-variable ids to the names used in layout expressions. It is abstract and has only
   * static members, so it serves as a holder for the table and is never instantiated.
   */
  public abstract static class InnerBrLookup {
    /**
     * 21 entries, ids 0 to 20 with no gaps, matching the entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Id 0 is the name reserved for a change notice that covers every variable at once.
      sKeys.put(0, "_all");
      // The remaining names follow ASCII order, upper case before lower case, which is why
      // "viewmodel" at 20 sorts after "viewState" at 19.
      sKeys.put(1, "activity");
      sKeys.put(2, "categoryText");
      sKeys.put(3, "clickHandler");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "confidentialItemState");
      sKeys.put(6, "dataModel");
      sKeys.put(7, "epicReceiverViewModel");
      sKeys.put(8, "epicSenderViewModel");
      sKeys.put(9, "heading");
      sKeys.put(10, "itemState");
      sKeys.put(11, "model");
      sKeys.put(12, "onGotoMyChartMessageClick");
      sKeys.put(13, "reasonsViewModel");
      sKeys.put(14, "recommendationClick");
      sKeys.put(15, "state");
      sKeys.put(16, "subjectViewModel");
      // "viewModel" here and "viewmodel" at 20 are separate variables, because names are compared
      // case-sensitively; a layout that declares one is not bound by the other's id.
      sKeys.put(17, "viewModel");
      sKeys.put(18, "viewModelReply");
      sKeys.put(19, "viewState");
      sKeys.put(20, "viewmodel");
    }
  }

  /**
   * Inverse table of the tag tests: maps each accepted tag string to its R.layout id, and
   * getLayoutId reads only this table.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * 74 entries, one per local id. Each key must equal, character for character, the literal
     * tested in the bind methods; otherwise getLayoutId would return 0 for a tag that
     * getDataBinder accepts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(74);

    static {
      // Entries follow the order of the local id table, so the key put in position n belongs to
      // local id n, which makes a missing or misplaced entry easier to spot.
      sKeys.put("layout/activity_compose_category_subcategory_0", R.layout.activity_compose_category_subcategory);
      sKeys.put("layout/activity_compose_epic_0", R.layout.activity_compose_epic);
      sKeys.put("layout/activity_compose_kana_0", R.layout.activity_compose_kana);
      sKeys.put("layout/activity_draft_messages_list_0", R.layout.activity_draft_messages_list);
      sKeys.put("layout/activity_faster_ways_to_get_care_0", R.layout.activity_faster_ways_to_get_care);
      sKeys.put("layout/activity_inbox_messages_list_0", R.layout.activity_inbox_messages_list);
      sKeys.put("layout/activity_message_my_chart_navigation_0", R.layout.activity_message_my_chart_navigation);
      sKeys.put("layout/activity_message_type_selector_0", R.layout.activity_message_type_selector);
      sKeys.put("layout/activity_recommendations_0", R.layout.activity_recommendations);
      sKeys.put("layout/activity_sent_messages_list_0", R.layout.activity_sent_messages_list);
      sKeys.put("layout/custom_alert_dialog_for_pdf_0", R.layout.custom_alert_dialog_for_pdf);
      sKeys.put("layout/fragment_message_category_bottomsheet_0", R.layout.fragment_message_category_bottomsheet);
      sKeys.put("layout/fragment_message_kana_reason_bottomsheet_0", R.layout.fragment_message_kana_reason_bottomsheet);
      sKeys.put("layout/fragment_message_mailbox_0", R.layout.fragment_message_mailbox);
      sKeys.put("layout/fragment_message_mailbox_base_0", R.layout.fragment_message_mailbox_base);
      sKeys.put("layout/fragment_message_sub_category_bottomsheet_0", R.layout.fragment_message_sub_category_bottomsheet);
      sKeys.put("layout/fragment_message_subject_bottomsheet_0", R.layout.fragment_message_subject_bottomsheet);
      sKeys.put("layout/fragment_msg_epic_receiver_dropdown_bottomsheet_0", R.layout.fragment_msg_epic_receiver_dropdown_bottomsheet);
      sKeys.put("layout/fragment_msg_epic_sender_dropdown_bottomsheet_0", R.layout.fragment_msg_epic_sender_dropdown_bottomsheet);
      sKeys.put("layout/fragment_mychart_transition_info_bottomsheet_0", R.layout.fragment_mychart_transition_info_bottomsheet);
      sKeys.put("layout/include_code_of_conduct_0", R.layout.include_code_of_conduct);
      sKeys.put("layout/include_compose_category_0", R.layout.include_compose_category);
      sKeys.put("layout/include_compose_epic_message_receiver_0", R.layout.include_compose_epic_message_receiver);
      sKeys.put("layout/include_compose_epic_message_sender_0", R.layout.include_compose_epic_message_sender);
      sKeys.put("layout/include_compose_epic_optional_checkbox_0", R.layout.include_compose_epic_optional_checkbox);
      sKeys.put("layout/include_compose_message_sender_header_0", R.layout.include_compose_message_sender_header);
      sKeys.put("layout/include_compose_mitigation_0", R.layout.include_compose_mitigation);
      sKeys.put("layout/include_compose_subcategory_0", R.layout.include_compose_subcategory);
      sKeys.put("layout/include_compose_subject_0", R.layout.include_compose_subject);
      sKeys.put("layout/include_draft_delete_0", R.layout.include_draft_delete);
      sKeys.put("layout/include_dual_choice_banner_new_0", R.layout.include_dual_choice_banner_new);
      sKeys.put("layout/include_epic_compose_continue_0", R.layout.include_epic_compose_continue);
      sKeys.put("layout/include_epic_message_receiver_header_0", R.layout.include_epic_message_receiver_header);
      sKeys.put("layout/include_mailbox_faster_ways_to_get_care_0", R.layout.include_mailbox_faster_ways_to_get_care);
      sKeys.put("layout/include_mailbox_proxy_list_0", R.layout.include_mailbox_proxy_list);
      sKeys.put("layout/include_member_policy_link_0", R.layout.include_member_policy_link);
      sKeys.put("layout/include_member_services_header_0", R.layout.include_member_services_header);
      sKeys.put("layout/include_message_attach_0", R.layout.include_message_attach);
      sKeys.put("layout/include_message_category_subcategory_0", R.layout.include_message_category_subcategory);
      sKeys.put("layout/include_message_recommendations_0", R.layout.include_message_recommendations);
      sKeys.put("layout/include_messages_header_0", R.layout.include_messages_header);
      sKeys.put("layout/include_msgs_list_faster_ways_to_get_care_0", R.layout.include_msgs_list_faster_ways_to_get_care);
      sKeys.put("layout/include_my_chart_banner_0", R.layout.include_my_chart_banner);
      sKeys.put("layout/include_my_chart_info_card_0", R.layout.include_my_chart_info_card);
      sKeys.put("layout/include_my_chart_message_your_doctor_0", R.layout.include_my_chart_message_your_doctor);
      sKeys.put("layout/include_pull_to_refresh_layout_0", R.layout.include_pull_to_refresh_layout);
      sKeys.put("layout/include_send_pull_to_refresh_layout_0", R.layout.include_send_pull_to_refresh_layout);
      sKeys.put("layout/include_three_tier_banner_0", R.layout.include_three_tier_banner);
      sKeys.put("layout/item_faster_ways_to_evisits_decription_0", R.layout.item_faster_ways_to_evisits_decription);
      sKeys.put("layout/item_faster_ways_to_get_care_header_0", R.layout.item_faster_ways_to_get_care_header);
      sKeys.put("layout/item_faster_ways_to_get_care_links_0", R.layout.item_faster_ways_to_get_care_links);
      sKeys.put("layout/item_message_category_0", R.layout.item_message_category);
      sKeys.put("layout/item_message_epic_receiver_0", R.layout.item_message_epic_receiver);
      sKeys.put("layout/item_message_epic_sender_0", R.layout.item_message_epic_sender);
      sKeys.put("layout/item_message_list_drafts_0", R.layout.item_message_list_drafts);
      sKeys.put("layout/item_message_list_inbox_0", R.layout.item_message_list_inbox);
      sKeys.put("layout/item_message_list_sent_0", R.layout.item_message_list_sent);
      sKeys.put("layout/item_message_mailbox_list_0", R.layout.item_message_mailbox_list);
      sKeys.put("layout/item_message_subcategory_0", R.layout.item_message_subcategory);
      sKeys.put("layout/item_message_type_selector_0", R.layout.item_message_type_selector);
      sKeys.put("layout/item_message_type_selector_header_0", R.layout.item_message_type_selector_header);
      sKeys.put("layout/item_messages_attachment_row_card_0", R.layout.item_messages_attachment_row_card);
      sKeys.put("layout/item_messages_kana_reason_0", R.layout.item_messages_kana_reason);
      sKeys.put("layout/item_messages_subject_0", R.layout.item_messages_subject);
      sKeys.put("layout/item_my_chart_customer_service_messages_0", R.layout.item_my_chart_customer_service_messages);
      sKeys.put("layout/item_my_chart_transition_info_0", R.layout.item_my_chart_transition_info);
      sKeys.put("layout/item_recommendation_links_0", R.layout.item_recommendation_links);
      sKeys.put("layout/item_recommendations_header_0", R.layout.item_recommendations_header);
      sKeys.put("layout/item_recyclerview_checkbox_list_0", R.layout.item_recyclerview_checkbox_list);
      sKeys.put("layout/item_skip_recommendations_0", R.layout.item_skip_recommendations);
      sKeys.put("layout/msgs_activity_reply_0", R.layout.msgs_activity_reply);
      sKeys.put("layout/msgs_fragment_create_message_0", R.layout.msgs_fragment_create_message);
      sKeys.put("layout/msgs_important_notice_layout_0", R.layout.msgs_important_notice_layout);
      // Last entry; after it the map holds one key for each of the 74 layouts in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/pull_to_refresh_layout_for_draft_include_0", R.layout.pull_to_refresh_layout_for_draft_include);
    }
  }
}
