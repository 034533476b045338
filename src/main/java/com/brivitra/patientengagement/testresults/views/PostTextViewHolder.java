package com.brivitra.patientengagement.testresults.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.testresults.R;

/**
 * ViewHolder for any text below the list
 */

public class PostTextViewHolder extends RecyclerView.ViewHolder {

    /**
     * The TextView for the actual text
     */
    public final TextView textView;

    /**
     * The constructor
     * @param rootView The root of the View
     */
    public PostTextViewHolder(View rootView) {
        super(rootView);
        // The view is looked up once here and reused on every bind of this recycled holder.
        this.textView = rootView.findViewById(R.id.wp_testresults_posttext);
    }

    /**
     * Binds text to the TextView
     * @param text The text to bind
     */
    public void bindText (String text) {
        // The text comes from updateItems and is never null or whitespace there.
        this.textView.setText(text);
    }
}
