/*
 * Holds the footer row's single TextView, found once at construction so the adapter only has to
 * set its text when binding.
 */
package org.kp.m.getadvice.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.getadvice.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    public final TextView footerText;

    public FooterViewHolder(View itemView) {
        super(itemView);
        footerText = itemView.findViewById(R.id.footer_text);
    }

    public TextView getFooterTextView() {
        return footerText;
    }

}
