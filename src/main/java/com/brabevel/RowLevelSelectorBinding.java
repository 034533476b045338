/*
 * Inflates one level selector row without a parent and binds its LevelView. It throws a
 * NullPointerException naming the ID if that view is absent.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.brabevel.core.R;
import com.brabevel.core.map.views.level_selector.LevelView;

public final class RowLevelSelectorBinding {
    public final LevelView levelView;
    private final FrameLayout root;

    public final FrameLayout getRootLayout() {
        return this.root;
    }

    public static RowLevelSelectorBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so the caller must attach the root, and its layout
        // parameters come from wherever it is added.
        View view = inflater.inflate(R.layout.row_level_selector, null, false);
        int id = R.id.rowLevelView;
        LevelView levelView = (LevelView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (levelView != null) {
            // The root must be a FrameLayout for this cast.
            return new RowLevelSelectorBinding((FrameLayout) view, levelView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private RowLevelSelectorBinding(FrameLayout root, LevelView levelView) {
        this.root = root;
        this.levelView = levelView;
    }

    public final View getRoot() {
        return this.root;
    }
}
