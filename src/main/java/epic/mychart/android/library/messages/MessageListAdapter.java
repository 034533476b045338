/*
 * Shows a folder's messages in a RecyclerView and adds one trailing status row while more messages
 * load or after loading fails. The shared MessageListData supplies both the rows and the loading
 * flag. A null entry in its message list marks the status row. getItemViewType turns each entry
 * into one of three view types, and onCreateViewHolder builds a MessageViewHolder or a placeholder
 * holder to match. onBindViewHolder then fills in only the message rows, binding them as inbox or
 * sent cells according to the folder given at construction.
 */
package epic.mychart.android.library.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customviews.GrowableRecyclerView;
import epic.mychart.android.library.utilities.ThemeUtils;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Three view types: a real message cell, a progress placeholder, and a placeholder for a
     * failed load. The last two share one layout.
     */
    private static final int VIEW_TYPE_CONTENT = 0;
    private static final int VIEW_TYPE_PROGRESS = 1;
    private static final int VIEW_TYPE_LOAD_FAILED = 2;

    /**
     * Read fresh on every call, so changes to the list show up once the adapter is notified. Null
     * placeholder entries count toward getItemCount like messages do.
     */
    private final MessageListData messageData;
    /**
     * Fixed when the adapter is created. It decides both how cells are bound and what each
     * MessageViewHolder is told about its folder.
     */
    private MessageService.MessageFolder folder;
    private Context context;
    private MessageService.MessageActionListener listener;

    public MessageListAdapter(Context context, MessageListData messageData, MessageService.MessageFolder folder, MessageService.MessageActionListener listener) {
        this.context = context;
        this.messageData = messageData;
        this.listener = listener;
        this.folder = folder;
    }

    @Override
    public int getItemCount() {
        return messageData.getMessages().size();
    }

    @Override
    public int getItemViewType(int position) {
        // A non-null entry is always a message. For a null entry, the loading flag picks the
        // placeholder kind. For example, with [m1, m2, null] while loading, positions 0 and 1 are
        // content and 2 is progress; once loading is false, position 2 becomes the load-failed
        // row.
        if (messageData.getMessages().get(position) != null) {
            return VIEW_TYPE_CONTENT;
        }
        return messageData.isLoading() ? VIEW_TYPE_PROGRESS : VIEW_TYPE_LOAD_FAILED;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageViewHolder) {
            // Placeholder holders need no binding. A folder other than INBOX or SENT leaves the
            // message cell as it was last bound.
            if (folder == MessageService.MessageFolder.INBOX) {
                ((MessageViewHolder) holder).bindInbox(messageData.getMessages().get(position));
            } else if (folder == MessageService.MessageFolder.SENT) {
                ((MessageViewHolder) holder).bindSent(messageData.getMessages().get(position));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, not the parent's. The parent's context is used only
        // to resolve the themed background color.
        LayoutInflater inflater = LayoutInflater.from(context);

        RecyclerView.ViewHolder viewHolder;
        View view;
        switch(viewType) {
            case VIEW_TYPE_CONTENT:
                view = inflater.inflate(R.layout.wp_msg_cell, parent, false);
                viewHolder = new MessageViewHolder(context, view, listener, folder);
                break;
            // Both placeholder types inflate the dummy layout and differ only in how they are
            // styled below.
            default:
                view = inflater.inflate(R.layout.wp_msg_dummy_message, parent, false);
                // Load-failed row: at least as tall as a bottom button, painted in the
                // organization's background color when a theme exists, and with its spinner
                // hidden.
                if (viewType != VIEW_TYPE_PROGRESS) {
                    view.setMinimumHeight(ThemeUtils.getBottomButtonHeight(context));
                    IPETheme theme = SessionManager.getThemeForCurrentOrganization();
                    if (theme != null) {
                        view.setBackgroundColor(theme.getBrandedColor(parent.getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
                    }

                    viewHolder = new GrowableRecyclerView.DummyViewHolder(view);
                    view.findViewById(R.id.wp_ProgressBar).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.wp_ProgressBar).setVisibility(View.VISIBLE);
                    viewHolder = new GrowableRecyclerView.ProgressViewHolder(view);
                }
                break;
        }
        return viewHolder;
    }
}
