/*
 * Inflates the level selector layout straight into a caller-supplied parent and binds its level
 * view and recycler view. If either child is absent, it fails at once, naming the missing
 * resource.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.core.R;
import com.brabevel.core.map.views.level_selector.LevelView;

public final class LevelSelectorBinding {
    private final View rootView;
    public final LevelView levelView;
    public final RecyclerView recyclerView;

    private LevelSelectorBinding(View rootView, LevelView levelView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.levelView = levelView;
        this.recyclerView = recyclerView;
    }

    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LevelSelectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, so the children are
        // looked up under parent, and parent itself becomes the binding's root.
        inflater.inflate(R.layout.level_selector_view, parent);
        int id = R.id.levelSelectorLevelView;
        LevelView levelView = (LevelView)androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
        if (levelView != null) {
            id = R.id.levelSelectorRecyclerView;
            RecyclerView recyclerView = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
            if (recyclerView != null) {
                return new LevelSelectorBinding(parent, levelView, recyclerView);
            }
        }
        // id still holds the last lookup tried, which is the one that returned null, so the
        // message names that view.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
