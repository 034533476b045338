/*
 * Binds the kpca_fragment_pem layout, whose root must be a ConstraintLayout, to fifteen typed
 * child fields found by id. The inflate overloads inflate the layout and delegate to bind, and
 * bind builds the instance through the private constructor only after every lookup succeeds. Three
 * Group fields control visibility of sets of views, and the RecyclerView is bound without an
 * adapter. Nothing is shared between instances, and fields are never reassigned.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.mdk.kpconsumerauth.R;

/**
 * View binding for KpcaFragmentPem
 */
public final class KpcaFragmentPemBinding implements ViewBinding {
    /**
     * The object passed to bind, cast to ConstraintLayout. It is distinct from the container
     * field, which is a child found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A separate ConstraintLayout looked up under R.id.container below the root, not the root
     * itself.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView coverageContent;

    @NonNull
    public final TextView coverageHeader;

    @NonNull
    public final ImageView coverageIcon;

    @NonNull
    public final TextView errorDescription;

    @NonNull
    public final TextView errorTitle;

    @NonNull
    public final ImageView kpLogo;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references. This field,
     * pemContentGroup and pemErrorContentGroup therefore let callers show or hide whole sets of
     * views with one call.
     */
    @NonNull
    public final Group pemContentCoverageGroup;

    @NonNull
    public final Group pemContentGroup;

    @NonNull
    public final Group pemErrorContentGroup;

    /**
     * This binding sets no adapter, so the caller must supply an adapter before the list can show
     * items.
     */
    @NonNull
    public final RecyclerView pemSectionList;

    @NonNull
    public final TextView preferredName;

    @NonNull
    public final ScrollView scrollingContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView welcome;

    /**
     * Called only from bind with views already checked for null. Parameter order must match that
     * call, because many parameters share a type.
     */
    private KpcaFragmentPemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull TextView coverageContent,
            @NonNull TextView coverageHeader, @NonNull ImageView coverageIcon,
            @NonNull TextView errorDescription, @NonNull TextView errorTitle,
            @NonNull ImageView kpLogo, @NonNull Group pemContentCoverageGroup,
            @NonNull Group pemContentGroup, @NonNull Group pemErrorContentGroup,
            @NonNull RecyclerView pemSectionList, @NonNull TextView preferredName,
            @NonNull ScrollView scrollingContainer, @NonNull Toolbar toolbar, @NonNull TextView welcome) {
        this.rootView = rootView;
        this.container = container;
        this.coverageContent = coverageContent;
        this.coverageHeader = coverageHeader;
        this.coverageIcon = coverageIcon;
        this.errorDescription = errorDescription;
        this.errorTitle = errorTitle;
        this.kpLogo = kpLogo;
        this.pemContentCoverageGroup = pemContentCoverageGroup;
        this.pemContentGroup = pemContentGroup;
        this.pemErrorContentGroup = pemErrorContentGroup;
        this.pemSectionList = pemSectionList;
        this.preferredName = preferredName;
        this.scrollingContainer = scrollingContainer;
        this.toolbar = toolbar;
        this.welcome = welcome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KpcaFragmentPemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the inflater returns the layout's own root for bind to
     * cast. parent serves only to build layout params unless attachToParent is true, and then it
     * must be non-null for addView.
     */
    @NonNull
    public static KpcaFragmentPemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kpca_fragment_pem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Same lookup rules as the other bindings: the first absent id, in the order below, ends the
     * search and is reported. A wrong view class under an id, or a root that is not a
     * ConstraintLayout, throws ClassCastException instead.
     */
    @NonNull
    public static KpcaFragmentPemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.coverage_content;
            TextView coverageContent = ViewBindings.findChildViewById(rootView, id);
            if (coverageContent == null) {
                break missingId;
            }

            id = R.id.coverage_header;
            TextView coverageHeader = ViewBindings.findChildViewById(rootView, id);
            if (coverageHeader == null) {
                break missingId;
            }

            id = R.id.coverage_icon;
            ImageView coverageIcon = ViewBindings.findChildViewById(rootView, id);
            if (coverageIcon == null) {
                break missingId;
            }

            id = R.id.error_description;
            TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
            if (errorDescription == null) {
                break missingId;
            }

            id = R.id.error_title;
            TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
            if (errorTitle == null) {
                break missingId;
            }

            id = R.id.kp_logo;
            ImageView kpLogo = ViewBindings.findChildViewById(rootView, id);
            if (kpLogo == null) {
                break missingId;
            }

            id = R.id.pem_content_coverage_group;
            Group pemContentCoverageGroup = ViewBindings.findChildViewById(rootView, id);
            if (pemContentCoverageGroup == null) {
                break missingId;
            }

            id = R.id.pem_content_group;
            Group pemContentGroup = ViewBindings.findChildViewById(rootView, id);
            if (pemContentGroup == null) {
                break missingId;
            }

            id = R.id.pem_error_content_group;
            Group pemErrorContentGroup = ViewBindings.findChildViewById(rootView, id);
            if (pemErrorContentGroup == null) {
                break missingId;
            }

            id = R.id.pem_section_list;
            RecyclerView pemSectionList = ViewBindings.findChildViewById(rootView, id);
            if (pemSectionList == null) {
                break missingId;
            }

            id = R.id.preferred_name;
            TextView preferredName = ViewBindings.findChildViewById(rootView, id);
            if (preferredName == null) {
                break missingId;
            }

            id = R.id.scrolling_container;
            ScrollView scrollingContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollingContainer == null) {
                break missingId;
            }

            // R.id.toolbar is one id value shared by every layout that declares it. The search is
            // scoped to this rootView, so it finds this layout's toolbar.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.welcome;
            TextView welcome = ViewBindings.findChildViewById(rootView, id);
            if (welcome == null) {
                break missingId;
            }

            // Runs only after all fifteen lookups succeed. The cast is the last check, so a
            // non-ConstraintLayout root surfaces only once every id was found.
            return new KpcaFragmentPemBinding((ConstraintLayout) rootView, container, coverageContent,
                    coverageHeader, coverageIcon, errorDescription, errorTitle, kpLogo,
                    pemContentCoverageGroup, pemContentGroup, pemErrorContentGroup, pemSectionList,
                    preferredName, scrollingContainer, toolbar, welcome);
        }
        // Example: if pem_section_list is missing while the ten views before it were found, id
        // holds R.id.pem_section_list, and the message ends with its package:id/pem_section_list
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
