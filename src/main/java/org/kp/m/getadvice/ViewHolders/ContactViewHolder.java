/*
 * Holds the title and number TextViews of one contact row. Both are found once in the constructor,
 * so the adapter can bind them without searching the view again.
 */
package org.kp.m.getadvice.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.getadvice.R;

public class ContactViewHolder extends RecyclerView.ViewHolder {

    public TextView phoneNumber;
    public final TextView phoneNumberTitle;

    public ContactViewHolder(View itemView) {
        super(itemView);
        phoneNumberTitle = itemView.findViewById(R.id.contact_title);
        phoneNumber = itemView.findViewById(R.id.contact_number);
    }

    public TextView getPhoneNumber() {
        return phoneNumber;
    }

    public TextView getPhoneNumberTitle() {
        return phoneNumberTitle;
    }

}
