package org.kp.m.login.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

/**
 * The bindings' click listener: forwards a click to its binding, tagged with the source id the
 * binding gave it, so one binding can tell its clickable views apart.
 */
public final class ClickCallback implements View.OnClickListener {
    final Listener listener;
    final int sourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_enter(view);
        try {
            listener._internalCallbackOnClick(sourceId, view);
        } finally {
            Callback.onClick_exit();
        }
    }
}
