/*
 * Holder that shows an event's instructions either as plain text or as HTML in a web view, setting
 * one of its two child views GONE and the other VISIBLE. bindViews must run before either show
 * method, and the constructor ensures it does.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.happeningsoon.R;

public class InstructionsViewHolder extends RecyclerView.ViewHolder {
    public View rootView;

    public TextView plainTextView;
    public FrameLayout htmlContainer;

    public InstructionsViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        bindViews();
    }

    public final void bindViews() {
        plainTextView = rootView.findViewById(R.id.wp_event_details_plain_text_instructions);
        htmlContainer = rootView.findViewById(R.id.wp_event_details_html_instructions_container);
    }

    public void showPlainText(String plainTextInstructions) {
        htmlContainer.setVisibility(View.GONE);
        plainTextView.setVisibility(View.VISIBLE);
        // The HTML container's children are not cleared here; they stay attached but hidden.
        plainTextView.setText(plainTextInstructions);
    }

    /**
     * Each call replaces the container's existing children with a fresh InstructionsWebView.
     */
    public void showHtml(String htmlInstructions, EncounterContext encounterContext) {
        // Loading starts before the view is attached; loadInstructions creates its internal
        // WebView on first use.
        InstructionsWebView instructionsWebView = new InstructionsWebView(rootView.getContext());
        instructionsWebView.loadInstructions(htmlInstructions, encounterContext);
        plainTextView.setVisibility(View.GONE);
        htmlContainer.setVisibility(View.VISIBLE);
        htmlContainer.removeAllViews();
        htmlContainer.addView(instructionsWebView);
    }
}
