/*
 * Sets up a list with a LinearLayoutManager, which is vertical by default, in every constructor,
 * and attaches a scroll listener. On each scroll the listener calls getScrollCallback, which
 * returns null.
 */
package com.brivitra.patientengagement.todo.shared;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A specialized subclass of RecyclerView that uses a LinearLayoutManager
 * and listens for scrolling.
 */
public class GrowableRecyclerView extends RecyclerView {

    public Context m_context;
    public LinearLayoutManager m_layoutManager;
    public final int LOAD_THRESHOLD = 5;

    public int pageCount = 0;

    public boolean m_autoLoad = true;

    public GrowableRecyclerView(Context context) {
        super(context);
        m_context = context;
        init();
    }

    // no scroll callback is provided
    public static ScrollCallback getScrollCallback(GrowableRecyclerView view) {
        // Returns null whatever view is passed.
        return null;
    }

    public GrowableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        m_context = context;
        init();
    }

    public GrowableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        m_context = context;
        init();
    }

    /**
     * Called from each constructor after m_context is set, because the layout manager is built
     * from that context.
     */
    public final void init() {
        m_layoutManager = new LinearLayoutManager(m_context);
        this.setLayoutManager(m_layoutManager);

        this.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // Called on every scroll; the returned callback is neither stored nor invoked.
                getScrollCallback(GrowableRecyclerView.this);
            }
        });
    }

    public interface ScrollCallback {}
}
