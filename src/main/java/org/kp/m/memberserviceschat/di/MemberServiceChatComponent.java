/*
 * Declares the members-injection entry points for the chat feature. There is one inject overload
 * per receiver type: seven activities plus the RefreshMemberServiceChat and
 * DisconnectMemberServiceChat classes. Java picks the overload by the argument's static type, so
 * each receiver must be passed as its own declared class.
 */
package org.kp.m.memberserviceschat.di;

import org.kp.m.memberserviceschat.chat.RefreshMemberServiceChat;
import org.kp.m.memberserviceschat.chat.view.ChatActivity;
import org.kp.m.memberserviceschat.chatproxypicker.view.ChatProxyPickerActivity;
import org.kp.m.memberserviceschat.clicktochat.view.ClickToChatActivity;
import org.kp.m.memberserviceschat.connect.DisconnectMemberServiceChat;
import org.kp.m.memberserviceschat.connect.view.ConnectActivity;
import org.kp.m.memberserviceschat.disclaimer.view.DisclaimerActivity;
import org.kp.m.memberserviceschat.enlargeimageview.view.EnlargeImageViewActivity;
import org.kp.m.memberserviceschat.environment.view.DnpEnvironmentSelectorActivity;

public interface MemberServiceChatComponent {
  void inject(RefreshMemberServiceChat refreshMemberServiceChat);
  void inject(ChatActivity chatActivity);
  void inject(ChatProxyPickerActivity chatProxyPickerActivity);
  void inject(ClickToChatActivity clickToChatActivity);
  void inject(DisconnectMemberServiceChat disconnectMemberServiceChat);
  void inject(ConnectActivity connectActivity);
  void inject(DisclaimerActivity disclaimerActivity);
  void inject(EnlargeImageViewActivity enlargeImageViewActivity);
  void inject(DnpEnvironmentSelectorActivity dnpEnvironmentSelectorActivity);
}
