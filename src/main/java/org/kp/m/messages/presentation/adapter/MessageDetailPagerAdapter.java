/*
 * Pages through a list of messages, building one MessageDetailFragment per position. Each fragment
 * gets its message and a flag saying whether it is the page the pager opened on. The page count
 * follows the list size, so a null list gives an empty pager.
 */
package org.kp.m.messages.presentation.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import org.kp.m.commons.model.Message;
import org.kp.m.messages.presentation.fragment.MessageDetailFragment;
import org.kp.mdk.log.KaiserDeviceLog;

public class MessageDetailPagerAdapter extends FragmentPagerAdapter {
    public List messages;
    /**
     * Position of the page shown first; only the fragment at this position is flagged as current.
     */
    public int startIndex;
    public KaiserDeviceLog deviceLog;

    public MessageDetailPagerAdapter(FragmentManager fm, List<Message> messages, int startIndex, KaiserDeviceLog deviceLog) {
        super(fm);
        this.messages = messages;
        this.startIndex = startIndex;
        this.deviceLog = deviceLog;
    }

    @Override
    public Fragment getItem(int position) {
        deviceLog.d("Messages:MessageDetailPagerAdapter", "Getting page item " + position + ". Start index = " + startIndex);
        if(messages != null)
        {
            // The raw list is cast to Message here and to Parcelable below, so each element must
            // be both.
            deviceLog.d("Messages:MessageDetailPagerAdapter", "Creating detail fragment for message " + ((Message)messages.get(position)).getMessageID());
            Fragment frag = new MessageDetailFragment();
            Bundle args = new Bundle();
            args.putParcelable("kp.intent.generic.messages.message", (Parcelable) messages.get(position));
            // For example, with startIndex 2, page 2 gets true and pages 0, 1 and 3 get false.
            args.putBoolean("kp.intent.generic.messages.message.current", startIndex == position);
            frag.setArguments(args);
            return frag;
        } else {
            // Only reached when the list is null, and then getCount reports zero pages.
            return null;
        }
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }
}
