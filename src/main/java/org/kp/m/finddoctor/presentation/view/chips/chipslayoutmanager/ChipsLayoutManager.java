package org.kp.m.finddoctor.presentation.view.chips.chipslayoutmanager;

import android.content.Context;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * Lays out chips in rows that wrap (the search screen's popular searches). Written from its caller
 * (SearchDoctorActivity), with only the builder it calls, on the flexbox layout manager.
 */
public class ChipsLayoutManager extends FlexboxLayoutManager {

    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    ChipsLayoutManager(Context context, int orientation) {
        super(context, orientation == VERTICAL ? FlexDirection.COLUMN : FlexDirection.ROW, FlexWrap.WRAP);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private int orientation = HORIZONTAL;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager(context, orientation);
        }
    }
}
