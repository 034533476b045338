/*
 * Holds the section header's title TextView, found once at construction; the adapter sets its text
 * and color on each bind.
 */
package org.kp.m.getadvice.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.getadvice.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView header;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        header = itemView.findViewById(R.id.header_title);
    }

    public TextView getHeaderText() {
        return header;
    }

}
