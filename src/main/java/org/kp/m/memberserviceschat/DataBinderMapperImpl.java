/*
 * Maps this module's 25 data-bound layouts to their binding classes in two steps. getDataBinder
 * turns an Android layout resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. A
 * switch on that id then checks the root view's tag against one exact string and constructs the
 * matching binding. getLayoutId runs the reverse path, from tag string to resource id, through the
 * holder map. A layout works only when it appears in both tables and in the switch.
 */
package org.kp.m.memberserviceschat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.memberserviceschat.databinding.ActivityChatBindingImpl;
import org.kp.m.memberserviceschat.databinding.ActivityChatProxyPickerBindingImpl;
import org.kp.m.memberserviceschat.databinding.ItemChatIncomingImageAttachmentMessageBindingImpl;
import org.kp.m.memberserviceschat.databinding.ItemChatIncomingMessageBindingImpl;
import org.kp.m.memberserviceschat.databinding.ActivityClickToChatBindingImpl;
import org.kp.m.memberserviceschat.databinding.ItemChatFileBindingImpl;
import org.kp.m.memberserviceschat.databinding.ActivityConnectToChatBindingImpl;
import org.kp.m.memberserviceschat.databinding.ItemTextBindingImpl;
import org.kp.m.memberserviceschat.databinding.DisclaimerMessageBindingImpl;
import org.kp.m.memberserviceschat.databinding.OutgoingFileAttachmentBindingImpl;
import org.kp.m.memberserviceschat.databinding.DnpEnvironmentSelectorBindingImpl;
import org.kp.m.memberserviceschat.databinding.ItemChatOutgoingImageBindingImpl;
import org.kp.m.memberserviceschat.databinding.ActivityEnlargeImageViewBindingImpl;
import org.kp.m.memberserviceschat.databinding.ItemChatOutgoingMessageBindingImpl;
import org.kp.m.memberserviceschat.databinding.NextProxyButtonBindingImpl;
import org.kp.m.memberserviceschat.databinding.ItemChatOutgoingTextFileAttachmentBindingImpl;
import org.kp.m.memberserviceschat.databinding.ChatBannerBindingImpl;
import org.kp.m.memberserviceschat.databinding.ChatProxyPickerItemBindingImpl;
import org.kp.m.memberserviceschat.databinding.NotificationBannerBindingImpl;
import org.kp.m.memberserviceschat.databinding.ClickToChatIntentOptionBindingImpl;
import org.kp.m.memberserviceschat.databinding.StartChatButtonBindingImpl;
import org.kp.m.memberserviceschat.databinding.ConnectOptionItemBindingImpl;
import org.kp.m.memberserviceschat.databinding.ChatAgentJoinedMessageBindingImpl;
import org.kp.m.memberserviceschat.databinding.ParticipantTypeChangeEventBindingImpl;
import org.kp.m.memberserviceschat.databinding.ChatFileAttachmentMessageBindingImpl;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Resource ids absent from the table come back as SparseIntArray's default 0, so the check
    // below sends them to null without touching the view. Example: R.layout.activity_chat yields 1
    // and reaches the first case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout requires a tag; a null tag throws RuntimeException instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag string. equals is called on the literal, so a non-String
      // tag simply fails to match. A mismatch throws IllegalArgumentException naming the layout
      // and the tag received.
      switch(localizedLayoutId) {
        // Local id 1: a view tagged "layout/activity_chat_0" gets an ActivityChatBindingImpl; the
        // same layout with any other tag throws.
        case  LAYOUT_ACTIVITYCHAT: {
          if("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        // Local id 2: only "layout/activity_chat_proxy_picker_0" builds
        // ActivityChatProxyPickerBindingImpl, and the match is character for character.
        case  LAYOUT_ACTIVITYCHATPROXYPICKER: {
          if("layout/activity_chat_proxy_picker_0".equals(tag)) {
            return new ActivityChatProxyPickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_proxy_picker is invalid. Received: " + tag);
        }
        // Local id 3: activity_click_to_chat binds to ActivityClickToChatBindingImpl when the tag
        // matches exactly.
        case  LAYOUT_ACTIVITYCLICKTOCHAT: {
          if("layout/activity_click_to_chat_0".equals(tag)) {
            return new ActivityClickToChatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_click_to_chat is invalid. Received: " + tag);
        }
        // Local id 4: activity_connect_to_chat yields ActivityConnectToChatBindingImpl; the error
        // message repeats the layout name, so a wrong tag can be traced to its layout.
        case  LAYOUT_ACTIVITYCONNECTTOCHAT: {
          if("layout/activity_connect_to_chat_0".equals(tag)) {
            return new ActivityConnectToChatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_to_chat is invalid. Received: " + tag);
        }
        // Local id 5: activity_disclaimer_message binds to DisclaimerMessageBindingImpl, whose
        // name does not follow the layout's. Renaming either side means editing this case and both
        // tables.
        case  LAYOUT_ACTIVITYDISCLAIMERMESSAGE: {
          if("layout/activity_disclaimer_message_0".equals(tag)) {
            return new DisclaimerMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_disclaimer_message is invalid. Received: " + tag);
        }
        // Local id 6: activity_dnp_environment_selector binds to
        // DnpEnvironmentSelectorBindingImpl, again without the activity prefix in the class name.
        case  LAYOUT_ACTIVITYDNPENVIRONMENTSELECTOR: {
          if("layout/activity_dnp_environment_selector_0".equals(tag)) {
            return new DnpEnvironmentSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dnp_environment_selector is invalid. Received: " + tag);
        }
        // Local id 7: activity_enlarge_image_view binds to ActivityEnlargeImageViewBindingImpl.
        case  LAYOUT_ACTIVITYENLARGEIMAGEVIEW: {
          if("layout/activity_enlarge_image_view_0".equals(tag)) {
            return new ActivityEnlargeImageViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_enlarge_image_view is invalid. Received: " + tag);
        }
        // Local id 8: include_next_button is bound by NextProxyButtonBindingImpl.
        case  LAYOUT_INCLUDENEXTBUTTON: {
          if("layout/include_next_button_0".equals(tag)) {
            return new NextProxyButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_next_button is invalid. Received: " + tag);
        }
        // Local id 9: include_notification_preference is bound by ChatBannerBindingImpl, a class
        // name unrelated to the layout name, so search by layout name when tracing it.
        case  LAYOUT_INCLUDENOTIFICATIONPREFERENCE: {
          if("layout/include_notification_preference_0".equals(tag)) {
            return new ChatBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_notification_preference is invalid. Received: " + tag);
        }
        // Local id 10: include_push_notifications_settings_banner is bound by
        // NotificationBannerBindingImpl.
        case  LAYOUT_INCLUDEPUSHNOTIFICATIONSSETTINGSBANNER: {
          if("layout/include_push_notifications_settings_banner_0".equals(tag)) {
            return new NotificationBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_push_notifications_settings_banner is invalid. Received: " + tag);
        }
        // Local id 11: include_start_chat_button is bound by StartChatButtonBindingImpl.
        case  LAYOUT_INCLUDESTARTCHATBUTTON: {
          if("layout/include_start_chat_button_0".equals(tag)) {
            return new StartChatButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_start_chat_button is invalid. Received: " + tag);
        }
        // Local id 12: item_chat_agent_joined_message is bound by
        // ChatAgentJoinedMessageBindingImpl.
        case  LAYOUT_ITEMCHATAGENTJOINEDMESSAGE: {
          if("layout/item_chat_agent_joined_message_0".equals(tag)) {
            return new ChatAgentJoinedMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_agent_joined_message is invalid. Received: " + tag);
        }
        // Local id 13: the tag, the layout name and the table keys all use the spelling
        // "attachement" and must stay identical, or the tag check fails. The binding class is
        // ChatFileAttachmentMessageBindingImpl.
        case  LAYOUT_ITEMCHATINCOMINGFILEATTACHEMENTMESSAGE: {
          if("layout/item_chat_incoming_file_attachement_message_0".equals(tag)) {
            return new ChatFileAttachmentMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_incoming_file_attachement_message is invalid. Received: " + tag);
        }
        // Local id 14: item_chat_incoming_image_attachment_message binds to
        // ItemChatIncomingImageAttachmentMessageBindingImpl.
        case  LAYOUT_ITEMCHATINCOMINGIMAGEATTACHMENTMESSAGE: {
          if("layout/item_chat_incoming_image_attachment_message_0".equals(tag)) {
            return new ItemChatIncomingImageAttachmentMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_incoming_image_attachment_message is invalid. Received: " + tag);
        }
        // Local id 15: item_chat_incoming_message binds to ItemChatIncomingMessageBindingImpl.
        case  LAYOUT_ITEMCHATINCOMINGMESSAGE: {
          if("layout/item_chat_incoming_message_0".equals(tag)) {
            return new ItemChatIncomingMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_incoming_message is invalid. Received: " + tag);
        }
        // Local id 16: item_chat_incoming_text_file_attachment binds to ItemChatFileBindingImpl, a
        // shorter name than the layout's.
        case  LAYOUT_ITEMCHATINCOMINGTEXTFILEATTACHMENT: {
          if("layout/item_chat_incoming_text_file_attachment_0".equals(tag)) {
            return new ItemChatFileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_incoming_text_file_attachment is invalid. Received: " + tag);
        }
        // Local id 17: item_chat_intent_question binds to ItemTextBindingImpl.
        case  LAYOUT_ITEMCHATINTENTQUESTION: {
          if("layout/item_chat_intent_question_0".equals(tag)) {
            return new ItemTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_intent_question is invalid. Received: " + tag);
        }
        // Local id 18: item_chat_outgoing_file_attachement binds to
        // OutgoingFileAttachmentBindingImpl; the tag keeps the layout's "attachement" spelling.
        case  LAYOUT_ITEMCHATOUTGOINGFILEATTACHEMENT: {
          if("layout/item_chat_outgoing_file_attachement_0".equals(tag)) {
            return new OutgoingFileAttachmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_outgoing_file_attachement is invalid. Received: " + tag);
        }
        // Local id 19: item_chat_outgoing_image_attachment_message binds to
        // ItemChatOutgoingImageBindingImpl.
        case  LAYOUT_ITEMCHATOUTGOINGIMAGEATTACHMENTMESSAGE: {
          if("layout/item_chat_outgoing_image_attachment_message_0".equals(tag)) {
            return new ItemChatOutgoingImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_outgoing_image_attachment_message is invalid. Received: " + tag);
        }
        // Local id 20: item_chat_outgoing_message binds to ItemChatOutgoingMessageBindingImpl.
        case  LAYOUT_ITEMCHATOUTGOINGMESSAGE: {
          if("layout/item_chat_outgoing_message_0".equals(tag)) {
            return new ItemChatOutgoingMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_outgoing_message is invalid. Received: " + tag);
        }
        // Local id 21: item_chat_outgoing_text_file_attachement binds to
        // ItemChatOutgoingTextFileAttachmentBindingImpl, whose name uses "Attachment" while the
        // tag uses "attachement".
        case  LAYOUT_ITEMCHATOUTGOINGTEXTFILEATTACHEMENT: {
          if("layout/item_chat_outgoing_text_file_attachement_0".equals(tag)) {
            return new ItemChatOutgoingTextFileAttachmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_outgoing_text_file_attachement is invalid. Received: " + tag);
        }
        // Local id 22: item_chat_proxy_picker binds to ChatProxyPickerItemBindingImpl.
        case  LAYOUT_ITEMCHATPROXYPICKER: {
          if("layout/item_chat_proxy_picker_0".equals(tag)) {
            return new ChatProxyPickerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_proxy_picker is invalid. Received: " + tag);
        }
        // Local id 23: item_click_to_chat_intent_option binds to
        // ClickToChatIntentOptionBindingImpl. It is a separate layout from item_intent_option in
        // the next case.
        case  LAYOUT_ITEMCLICKTOCHATINTENTOPTION: {
          if("layout/item_click_to_chat_intent_option_0".equals(tag)) {
            return new ClickToChatIntentOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_click_to_chat_intent_option is invalid. Received: " + tag);
        }
        // Local id 24: item_intent_option binds to ConnectOptionItemBindingImpl.
        case  LAYOUT_ITEMINTENTOPTION: {
          if("layout/item_intent_option_0".equals(tag)) {
            return new ConnectOptionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_intent_option is invalid. Received: " + tag);
        }
        // Local id 25, the highest in use: item_participant_type_change_event binds to
        // ParticipantTypeChangeEventBindingImpl. A new layout needs a new constant, a case here
        // and entries in both tables.
        case  LAYOUT_ITEMPARTICIPANTTYPECHANGEEVENT: {
          if("layout/item_participant_type_change_event_0".equals(tag)) {
            return new ParticipantTypeChangeEventBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_participant_type_change_event is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids not in the table, since every local id from 1 to 25 has a case
    // that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-local-id lookup as the single-view overload. For a listed layout the
    // first view must carry a tag, but no switch follows, so this overload returns null for every
    // layout id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 17 equals the number of mappers added below, including the memberchatprovider
    // mapper, whose own tables are empty.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.kp.m.analytics.DataBinderMapperImpl());
    result.add(new org.kp.m.appflow.DataBinderMapperImpl());
    result.add(new org.kp.m.auditlogging.DataBinderMapperImpl());
    result.add(new org.kp.m.commons.DataBinderMapperImpl());
    result.add(new org.kp.m.configuration.DataBinderMapperImpl());
    result.add(new org.kp.mobile.core.DataBinderMapperImpl());
    result.add(new org.kp.m.domain.DataBinderMapperImpl());
    result.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
    result.add(new org.kp.m.memberchatprovider.DataBinderMapperImpl());
    result.add(new org.kp.app.navigation.DataBinderMapperImpl());
    result.add(new org.kp.m.network.DataBinderMapperImpl());
    result.add(new org.kp.m.notificationsettingsprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.qualtrics.DataBinderMapperImpl());
    result.add(new org.kp.m.sharedfeatures.DataBinderMapperImpl());
    result.add(new org.kp.m.widget.DataBinderMapperImpl());
    result.add(new org.kp.mdk.log.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String id = null;
    // SparseArray.get returns null for ids outside 0 to 8, so an unknown id yields null rather
    // than throwing.
    id = InnerBrLookup.sKeys.get(localId);
    return id;
  }

  public abstract static class InnerBrLookup {
    /**
     * Nine names keyed 0 to 8, so convertBrIdToString(5) returns "model" and
     * convertBrIdToString(9) returns null. The spellings viewModel and viewmodel are separate
     * entries, at keys 7 and 8.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "clickHandler");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "itemState");
      sKeys.put(5, "model");
      sKeys.put(6, "state");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "viewmodel");
    }
  }

  /**
   * Local ids 1 to 25 serve as switch labels. Case labels require compile-time constants, and
   * these are. Each is above zero, so none can be confused with the 0 that SparseIntArray.get
   * returns for a missing key, and each must stay unique.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYCHATPROXYPICKER = 2;

  private static final int LAYOUT_ACTIVITYCLICKTOCHAT = 3;

  private static final int LAYOUT_ACTIVITYCONNECTTOCHAT = 4;

  /**
   * Named after the layout activity_disclaimer_message, not after its binding class
   * DisclaimerMessageBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYDISCLAIMERMESSAGE = 5;

  private static final int LAYOUT_ACTIVITYDNPENVIRONMENTSELECTOR = 6;

  private static final int LAYOUT_ACTIVITYENLARGEIMAGEVIEW = 7;

  private static final int LAYOUT_INCLUDENEXTBUTTON = 8;

  private static final int LAYOUT_INCLUDENOTIFICATIONPREFERENCE = 9;

  private static final int LAYOUT_INCLUDEPUSHNOTIFICATIONSSETTINGSBANNER = 10;

  private static final int LAYOUT_INCLUDESTARTCHATBUTTON = 11;

  private static final int LAYOUT_ITEMCHATAGENTJOINEDMESSAGE = 12;

  private static final int LAYOUT_ITEMCHATINCOMINGFILEATTACHEMENTMESSAGE = 13;

  private static final int LAYOUT_ITEMCHATINCOMINGIMAGEATTACHMENTMESSAGE = 14;

  private static final int LAYOUT_ITEMCHATINCOMINGMESSAGE = 15;

  private static final int LAYOUT_ITEMCHATINCOMINGTEXTFILEATTACHMENT = 16;

  private static final int LAYOUT_ITEMCHATINTENTQUESTION = 17;

  private static final int LAYOUT_ITEMCHATOUTGOINGFILEATTACHEMENT = 18;

  private static final int LAYOUT_ITEMCHATOUTGOINGIMAGEATTACHMENTMESSAGE = 19;

  private static final int LAYOUT_ITEMCHATOUTGOINGMESSAGE = 20;

  private static final int LAYOUT_ITEMCHATOUTGOINGTEXTFILEATTACHEMENT = 21;

  private static final int LAYOUT_ITEMCHATPROXYPICKER = 22;

  private static final int LAYOUT_ITEMCLICKTOCHATINTENTOPTION = 23;

  private static final int LAYOUT_ITEMINTENTOPTION = 24;

  private static final int LAYOUT_ITEMPARTICIPANTTYPECHANGEEVENT = 25;

  public abstract static class INTERNAL_LAYOUT_ID_LOOKUP_HOLDER {
    /**
     * Tag string to layout resource id, read only by getLayoutId. As a static field of a nested
     * class, it is filled on the first getLayoutId call rather than when the outer class loads.
     * The capacity argument equals its 25 entries.
     */
    public static final HashMap<String, Integer> INTERNAL_LAYOUT_ID_LOOKUP = new HashMap<String, Integer>(25);

    static {
      // Keys are the same literal tags the switch compares against. A key that differed from its
      // case's tag would let getLayoutId accept a tag that getDataBinder then rejects.
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/activity_chat_0", org.kp.m.memberserviceschat.R.layout.activity_chat);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/activity_chat_proxy_picker_0", org.kp.m.memberserviceschat.R.layout.activity_chat_proxy_picker);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/activity_click_to_chat_0", org.kp.m.memberserviceschat.R.layout.activity_click_to_chat);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/activity_connect_to_chat_0", org.kp.m.memberserviceschat.R.layout.activity_connect_to_chat);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/activity_disclaimer_message_0", org.kp.m.memberserviceschat.R.layout.activity_disclaimer_message);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/activity_dnp_environment_selector_0", org.kp.m.memberserviceschat.R.layout.activity_dnp_environment_selector);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/activity_enlarge_image_view_0", org.kp.m.memberserviceschat.R.layout.activity_enlarge_image_view);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/include_next_button_0", org.kp.m.memberserviceschat.R.layout.include_next_button);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/include_notification_preference_0", org.kp.m.memberserviceschat.R.layout.include_notification_preference);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/include_push_notifications_settings_banner_0", org.kp.m.memberserviceschat.R.layout.include_push_notifications_settings_banner);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/include_start_chat_button_0", org.kp.m.memberserviceschat.R.layout.include_start_chat_button);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/item_chat_agent_joined_message_0", org.kp.m.memberserviceschat.R.layout.item_chat_agent_joined_message);
      // Keeps the "attachement" spelling so the key equals the tag checked for local id 13.
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/item_chat_incoming_file_attachement_message_0", org.kp.m.memberserviceschat.R.layout.item_chat_incoming_file_attachement_message);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/item_chat_incoming_image_attachment_message_0", org.kp.m.memberserviceschat.R.layout.item_chat_incoming_image_attachment_message);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/item_chat_incoming_message_0", org.kp.m.memberserviceschat.R.layout.item_chat_incoming_message);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/item_chat_incoming_text_file_attachment_0", org.kp.m.memberserviceschat.R.layout.item_chat_incoming_text_file_attachment);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/item_chat_intent_question_0", org.kp.m.memberserviceschat.R.layout.item_chat_intent_question);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/item_chat_outgoing_file_attachement_0", org.kp.m.memberserviceschat.R.layout.item_chat_outgoing_file_attachement);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/item_chat_outgoing_image_attachment_message_0", org.kp.m.memberserviceschat.R.layout.item_chat_outgoing_image_attachment_message);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/item_chat_outgoing_message_0", org.kp.m.memberserviceschat.R.layout.item_chat_outgoing_message);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/item_chat_outgoing_text_file_attachement_0", org.kp.m.memberserviceschat.R.layout.item_chat_outgoing_text_file_attachement);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/item_chat_proxy_picker_0", org.kp.m.memberserviceschat.R.layout.item_chat_proxy_picker);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/item_click_to_chat_intent_option_0", org.kp.m.memberserviceschat.R.layout.item_click_to_chat_intent_option);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/item_intent_option_0", org.kp.m.memberserviceschat.R.layout.item_intent_option);
      INTERNAL_LAYOUT_ID_LOOKUP.put("layout/item_participant_type_change_event_0", org.kp.m.memberserviceschat.R.layout.item_participant_type_change_event);
    }
  }

  /**
   * Resource id to local id, read by both getDataBinder overloads and filled by the static block
   * below when the class initializes; sized for its 25 entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Keys are resource ids and values are the local constants. SparseIntArray keeps its keys
    // sorted, so insertion order does not matter. Example: key R.layout.activity_chat maps to 1.
    // If two layouts shared a resource id, the later put would replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.activity_chat_proxy_picker, LAYOUT_ACTIVITYCHATPROXYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.activity_click_to_chat, LAYOUT_ACTIVITYCLICKTOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.activity_connect_to_chat, LAYOUT_ACTIVITYCONNECTTOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.activity_disclaimer_message, LAYOUT_ACTIVITYDISCLAIMERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.activity_dnp_environment_selector, LAYOUT_ACTIVITYDNPENVIRONMENTSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.activity_enlarge_image_view, LAYOUT_ACTIVITYENLARGEIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.include_next_button, LAYOUT_INCLUDENEXTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.include_notification_preference, LAYOUT_INCLUDENOTIFICATIONPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.include_push_notifications_settings_banner, LAYOUT_INCLUDEPUSHNOTIFICATIONSSETTINGSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.include_start_chat_button, LAYOUT_INCLUDESTARTCHATBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.item_chat_agent_joined_message, LAYOUT_ITEMCHATAGENTJOINEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.item_chat_incoming_file_attachement_message, LAYOUT_ITEMCHATINCOMINGFILEATTACHEMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.item_chat_incoming_image_attachment_message, LAYOUT_ITEMCHATINCOMINGIMAGEATTACHMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.item_chat_incoming_message, LAYOUT_ITEMCHATINCOMINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.item_chat_incoming_text_file_attachment, LAYOUT_ITEMCHATINCOMINGTEXTFILEATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.item_chat_intent_question, LAYOUT_ITEMCHATINTENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.item_chat_outgoing_file_attachement, LAYOUT_ITEMCHATOUTGOINGFILEATTACHEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.item_chat_outgoing_image_attachment_message, LAYOUT_ITEMCHATOUTGOINGIMAGEATTACHMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.item_chat_outgoing_message, LAYOUT_ITEMCHATOUTGOINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.item_chat_outgoing_text_file_attachement, LAYOUT_ITEMCHATOUTGOINGTEXTFILEATTACHEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.item_chat_proxy_picker, LAYOUT_ITEMCHATPROXYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.item_click_to_chat_intent_option, LAYOUT_ITEMCLICKTOCHATINTENTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.item_intent_option, LAYOUT_ITEMINTENTOPTION);
    // Each LAYOUT_ constant appears once as a value here. Leaving one out would make its case
    // unreachable, because the lookup would return 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.kp.m.memberserviceschat.R.layout.item_participant_type_change_event, LAYOUT_ITEMPARTICIPANTTYPECHANGEEVENT);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so it does not trigger creation of the
    // holder map.
    if(tag == null) {
      return 0;
    }
    // Unknown tags miss the map and also return 0, the same result as null. Example:
    // "layout/item_intent_option_0" returns R.layout.item_intent_option, while
    // "layout/item_intent_option_1" returns 0.
    Integer tmpVal = INTERNAL_LAYOUT_ID_LOOKUP_HOLDER.INTERNAL_LAYOUT_ID_LOOKUP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

}
