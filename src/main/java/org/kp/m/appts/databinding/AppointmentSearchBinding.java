/*
 * Exposes the views of a two-field search form: hint and label texts, clear and search buttons,
 * three container layouts and a ListView for results. A subclass passes every view through the
 * constructor, and the fields are final, so the set of views is fixed once the binding exists. The
 * class declares no variables, so text, listeners or a list adapter must be set by the caller on
 * these fields.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.kp.m.widget.KPEditText;

public abstract class AppointmentSearchBinding extends ViewDataBinding {
    public final Button clearButton;
    public final LinearLayout firstContainer;
    public final TextView firstHint;
    public final TextView firstLabel;
    public final KPEditText firstSearchInput;
    public final ListView resultsList;
    public final LinearLayout secondContainer;
    public final TextView secondHint;
    public final KPEditText secondSearchInput;
    public final Button searchButton;
    public final LinearLayout thirdContainer;

    /**
     * The parameter order differs from the field order, so subclasses must match it argument by
     * argument.
     */
    public AppointmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, Button clearButton, KPEditText firstSearchInput, ListView resultsList, KPEditText secondSearchInput, TextView firstLabel, LinearLayout firstContainer, TextView firstHint, TextView secondHint, LinearLayout secondContainer, LinearLayout thirdContainer, Button searchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.firstSearchInput = firstSearchInput;
        this.resultsList = resultsList;
        this.secondSearchInput = secondSearchInput;
        this.firstLabel = firstLabel;
        this.firstContainer = firstContainer;
        this.firstHint = firstHint;
        this.secondHint = secondHint;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.searchButton = searchButton;
    }
}
