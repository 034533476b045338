/*
 * Lets the user choose which delegates may view a message. The delegate list arrives as a
 * parcelable extra and is shown in a multiple-choice ListView whose checked rows mirror each
 * delegate's viewer flag. Tapping a row writes the new check state back into that delegate. The
 * Done button copies the list's checked positions into the same delegate objects and returns the
 * whole list as the OK result before closing, and only rows for original viewers other than the
 * user can be toggled.
 */
package org.kp.m.messages.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.kp.m.messages.R;
import org.kp.m.messages.data.model.MessageDelegate;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * The Message Privacy screen.
 */
public class MessagePrivacyActivity extends MessagesBaseActivity {

    /**
     * Null until onCreate finds the list view; saveDelegates skips reading selections while it is
     * null.
     */
    public ListView listView = null;
    public MessageDelegateAdapter adapter;
    /**
     * The same delegate objects the adapter shows; the row click listener and saveDelegates both
     * change them in place, and this list is what goes back to the caller.
     */
    public ArrayList delegates = null;

    /**
     * The Adapter for providing access to the MessageDelegate array to the ListView.
     */
    public static class MessageDelegateAdapter extends ArrayAdapter {

        /**
         * Class for holding the ViewHolder pattern.
         */
        public class ViewHolder {
            public AppCompatCheckedTextView textView;
        }

        public MessageDelegateAdapter(Context context, int resourceID, ArrayList<MessageDelegate> messageDelegates) {
            super(context, resourceID, messageDelegates);
        }

        /**
         * A row can be toggled only for an original viewer who is not the user, and a missing item
         * is logged and treated as not selectable. For example, isSelf false with isOriginalViewer
         * true gives true, while the user's own row gives false.
         */
        public final boolean isRowSelectable(int position) {
            MessageDelegate delegate = (MessageDelegate) getItem(position);

            // Sanity check
            if (null == delegate) {
                KaiserLogComponentProvider.getKaiserDeviceLog().e("Messages:MessagePrivacyActivity", "Invalid message delegate");
                return false;
            }

            // Only original viewers other than the user can be toggled
            return !delegate.isSelf() && delegate.isOriginalViewer();

        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {

            ViewHolder viewHolder;
            // A recycled row without a ViewHolder tag is rebuilt like a new one, so the cast of
            // the tag below never meets a null tag.
            if (row == null || row.getTag() == null) {
                viewHolder = new ViewHolder();

                // Create the row through the ArrayAdapter
                row = super.getView(position, row, parent);

                viewHolder.textView = (AppCompatCheckedTextView) row.findViewById(R.id.checked_row_text_view);
                row.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) row.getTag();
            }

            MessageDelegate delegate = (MessageDelegate) getItem(position);

            viewHolder.textView.setText(delegate.getName());
            // Locked rows are dimmed to 40% opacity and get a spoken description. A non-self
            // original viewer is always selectable, so an original viewer reaching this branch is
            // the user, and any other locked row is someone who was not an original viewer.
            if (!isRowSelectable(position)) {
                viewHolder.textView.setTextAppearance(getContext(), org.kp.m.commons.R.style.body_medium_inky);
                viewHolder.textView.setAlpha(0.4f);
                if (delegate.isOriginalViewer()) {
                    viewHolder.textView.setContentDescription(String.format(getContext().getResources().getString(R.string.ada_checkbox_unable_to_remove), delegate.getName(), delegate.getName()));
                } else {
                    viewHolder.textView.setContentDescription(String.format(getContext().getResources().getString(R.string.ada_checkbox_not_allowed), delegate.getName(), delegate.getName()));
                }
            } else {
                viewHolder.textView.setTextAppearance(getContext(), org.kp.m.commons.R.style.body_medium_inky);
                viewHolder.textView.setAlpha(1.0f);
                // Clears a description that a recycled locked row may still carry.
                viewHolder.textView.setContentDescription(null);
            }
            ((ListView) parent).setItemChecked(position, delegate.isViewer());

            return row;
        }

        @Override
        public boolean isEnabled(int position) {
            // Returning false for locked rows stops the ListView from taking clicks on them, so
            // their check state stays as getView sets it from the model.
            return isRowSelectable(position);

        }
    }


    /**
     * Save the user selection (if the list view is loaded) and send the data back to the parent activity.
     */
    public final void saveDelegates() {
        // Save the user's selection of delegates
        if (null != listView) {
            // An empty list has nothing to read, so the delegates keep the flags already set on
            // them.
            if (listView.getCount() > 0) {
                SparseBooleanArray selections = listView.getCheckedItemPositions();
                for (int i = 0; i < delegates.size(); i++) {
                    MessageDelegate messageDelegate = (MessageDelegate) delegates.get(i);
                    // A position missing from the sparse array falls back to the delegate's
                    // current flag, so a delegate changes only where the list holds a state for
                    // its row.
                    messageDelegate.setViewer(selections.get(i, messageDelegate.isViewer()));
                }
            }
        }

        // The full list, changed or not, goes back to the caller under the same extra key it
        // arrived with.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("kp.intent.generic.messages.delegates", delegates);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.msgs_activity_message_privacy);
        getSupportActionBar().setTitle(R.string.message_privacy);

        listView = (ListView) findViewById(R.id.messages_privacy_list_view);

        Button done = (Button) findViewById(R.id.message_privacy_done);
        done.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveDelegates();
            }
        });

        // Get the delegate list from the intent and set up the list.
        delegates = getIntent().getParcelableArrayListExtra("kp.intent.generic.messages.delegates");
        setupList();
        trackPrivacyScreen();
    }

    public final void setupList() {
        adapter = new MessageDelegateAdapter(this, R.layout.generic_checked_row, delegates);
        listView.setAdapter(adapter);
        // Multiple choice lets any number of selectable rows be checked at once, and
        // getCheckedItemPositions in saveDelegates reads the result of this mode.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((MessageDelegate) adapter.getItem(position)).setViewer(listView.isItemChecked(position));
            }
        });
    }

    /**
     * Track user interest in the privacy screen.
     */
    public final void trackPrivacyScreen() {
        HashMap<String, String> info = new HashMap<String, String>();

        info.put("page_category_primaryCategory", "Messages");

        setAnalyticsScreenName("Message Privacy", info);
    }
}
