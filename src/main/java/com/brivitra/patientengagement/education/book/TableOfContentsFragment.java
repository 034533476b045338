/*
 * Shows a book's table of contents as a dialog list: a title row, then for each topic an optional
 * chapter row followed by its page rows. The patient context and completion flag come from the
 * arguments built by newInstance. The theme, taken from the patient's organization, colors the
 * background and the rows. The book and title models come from a host, which is the parent
 * fragment or else the context, and page taps are passed through a weakly held listener to that
 * host. Items are built in onViewCreated and given to a RecyclerView adapter whose view types map
 * to three item classes, each creating and binding its own view holder. When completion is shown,
 * chapter rows show a percentage and a progress strip colored by page status, and page rows show a
 * status icon.
 */
package com.brivitra.patientengagement.education.book;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.education.R;
import com.brivitra.patientengagement.education.enums.EducationElementType;
import com.brivitra.patientengagement.education.enums.PageStatus;
import com.brivitra.patientengagement.education.models.EducationChapter;
import com.brivitra.patientengagement.education.models.EducationElement;
import com.brivitra.patientengagement.education.models.EducationTitle;
import com.brivitra.patientengagement.education.views.CaterpillarView;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class TableOfContentsFragment extends DialogFragment{
    private static final String _className = ".education.book.TableOfContentsFragment";

    /**
     * Argument keys carry the class-name prefix so they do not clash with other entries in the
     * same bundle.
     */
    private static final String _patientContextKey = _className + "._patientContext";
    private static final String _showCompletionKey = _className + "._showCompletion";

    private PatientContext patientContext;
    private IPETheme theme;
    private RecyclerView tocRecyclerView;
    private boolean showCompletion;
    private TocAdapter adapter;
    private TableOfContentsHost host;
    /**
     * Held in a field because PageItems keep only weak references to it; the fragment's strong
     * reference keeps taps working while it lives. The host is read at tap time, so taps are
     * ignored when no host was found.
     */
    private PageSelectListener pageSelectListener = new PageSelectListener() {
        @Override
        public void onPageSelected(String pageKey) {
            if (host != null) {
                host.onPageSelected(pageKey);
            }
        }
    };

    interface PageSelectListener {
        void onPageSelected(String pageKey);
    }

    /**
     * Implemented by the parent fragment or the hosting context; findHost checks them in that
     * order.
     */
    public interface TableOfContentsHost {
        EducationChapter getBookModel();
        EducationTitle getTitleModel();
        void onPageSelected(String educationKey);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 as the theme keeps the dialog's default theme while removing its title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle args = getArguments();
        // When created without arguments, patientContext stays null and showCompletion false, so
        // no theme is applied and no status is shown.
        if(args != null) {
            this.patientContext = args.getParcelable(_patientContextKey);
            this.showCompletion = args.getBoolean(_showCompletionKey);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.wp_education_table_of_contents_fragment, container, false);
        // Each step is null-checked, so a missing context, organization or theme leaves the
        // layout's own colors in place.
        IPEOrganization organization = patientContext != null ? patientContext.getOrganization() : null;
        if (organization != null) {
            theme = organization.getTheme();
        }
        if (theme != null) {
            v.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        tocRecyclerView = v.findViewById(R.id.toc_recycler_view);
        tocRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Resolved when the view is created, so buildItems in onViewCreated can read the models.
        host = findHost();

        return v;
    }

    /**
     * A parent fragment implementing the interface takes priority over the context; null means no
     * items and no tap handling.
     */
    private TableOfContentsHost findHost() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof TableOfContentsHost) {
            return (TableOfContentsHost)parentFragment;
        }
        Context context = getContext();
        if (context instanceof  TableOfContentsHost) {
            return (TableOfContentsHost)context;
        }
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the host, theme and recycler view are already set up.
        buildItems();
    }

    private static abstract class TocItem {
        /**
         * Maps a view type back to its holder factory; any unknown type falls back to the page
         * holder.
         */
        static ViewHolder createViewHolderForType(int viewType, ViewGroup parent, IPETheme theme) {
            switch (viewType) {
                case TITLE_TYPE:
                    return TitleItem.createViewHolder(parent, theme);
                case CHAPTER_TYPE:
                    return ChapterItem.createViewHolder(parent, theme);
                case PAGE_TYPE:
                default:
                    return PageItem.createViewHolder(parent, theme);
            }
        }

        abstract int getViewType();
        abstract void bindViewHolder(RecyclerView.ViewHolder viewHolder);
    }

    /**
     * These values are returned by getItemViewType and switched on in createViewHolderForType, so
     * they must stay distinct.
     */
    private static final int TITLE_TYPE = 1;
    private static class TitleItem extends TocItem {

        final EducationTitle title;

        TitleItem(EducationTitle title) {
            this.title = title;
        }

        int getViewType() {
            return TITLE_TYPE;
        }

        static ViewHolder createViewHolder(ViewGroup parent, IPETheme theme) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_education_table_of_contents_title_cell, parent, false);
            return new TitleViewHolder(v, theme);
        }

        private static class TitleViewHolder extends RecyclerView.ViewHolder {

            final TextView titleLabel;

            TitleViewHolder(View itemView, IPETheme theme) {
                super(itemView);
                titleLabel = itemView.findViewById(R.id.title_label);

                // Without a theme the title keeps the text color from its layout.
                if (theme != null) {
                    titleLabel.setTextColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.TINT_COLOR));
                }
            }

            void bindTitle(EducationTitle title) {
                titleLabel.setText(title.getDisplayName());
            }
        }

        @Override
        void bindViewHolder(ViewHolder viewHolder) {
            // A holder of another type is left unbound rather than cast.
            if (viewHolder instanceof  TitleViewHolder) {
                TitleViewHolder titleViewHolder = (TitleViewHolder)viewHolder;
                titleViewHolder.bindTitle(title);
            }
        }
    }

    private static final int CHAPTER_TYPE = 2;
    private static class ChapterItem extends TocItem {

        final EducationElement chapter;
        final boolean showCompletion;

        public ChapterItem(EducationElement chapter, boolean showCompletion) {
            this.chapter = chapter;
            this.showCompletion = showCompletion;
        }

        int getViewType() {
            return CHAPTER_TYPE;
        }

        static ViewHolder createViewHolder(ViewGroup parent, IPETheme theme) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_education_table_of_contents_chapter_cell, parent, false);
            return new ChapterViewHolder(v, theme);
        }

        private static class ChapterViewHolder extends RecyclerView.ViewHolder {
            /**
             * One strip segment per child element of the chapter; segment positions index the
             * child list directly.
             */
            private static class ChapterProgressDataProvider  implements CaterpillarView.DataProvider {
                private final List items;

                ChapterProgressDataProvider(EducationElement chapter) {
                    items = chapter.getChildElements();
                }

                @Override
                public CaterpillarView.Polarity getItemPolarity(int position) {
                    PageStatus pageStatus = ((EducationElement)items.get(position)).getStatus();
                    // A page with no status is drawn like an unread one.
                    if (pageStatus == null) {
                        return CaterpillarView.Polarity.DEFAULT;
                    }
                    switch (pageStatus) {
                        case Done:
                            return CaterpillarView.Polarity.POSITIVE;
                        case Question:
                            return CaterpillarView.Polarity.NEGATIVE;
                        case Unread:
                        default:
                            return CaterpillarView.Polarity.DEFAULT;
                    }
                }

                @Override
                public int getItemCount() {
                    // A chapter with no child list shows an empty strip instead of failing.
                    return items == null ? 0 : items.size();
                }
            }

            final TextView titleLabel;
            final TextView percentLabel;
            final CaterpillarView progressView;

            /**
             * A percent format multiplies by 100, so a progress of 0.5 shows as 50% in the default
             * locale's style.
             */
            NumberFormat percentFormat = NumberFormat.getPercentInstance();

            public ChapterViewHolder(View itemView, IPETheme theme) {
                super(itemView);
                titleLabel = itemView.findViewById(R.id.title_label);
                percentLabel = itemView.findViewById(R.id.percent_completion_label);
                progressView = itemView.findViewById(R.id.progress_view);
                if (theme != null) {
                    itemView.setBackgroundColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
                    titleLabel.setTextColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.TINT_COLOR));
                    progressView.setPositiveColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR));
                    progressView.setNegativeColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.INCONCLUSIVE_BUTTON_COLOR));
                }
                // The unread color always comes from resources, whether or not a theme is present.
                progressView.setDefaultColor(itemView.getResources().getColor(R.color.wp_Education_Unread));

            }

            void bindChapter(EducationElement chapter, boolean showCompletion) {
                titleLabel.setText(chapter.getDisplayName());

                // GONE rather than INVISIBLE, so hidden completion views take no space in the row.
                int vis = showCompletion ? View.VISIBLE : View.GONE;
                percentLabel.setVisibility(vis);
                progressView.setVisibility(vis);

                // When completion is hidden, text and data from an earlier bind of a recycled
                // holder stay in place but are not visible.
                if (showCompletion) {
                    String percentCompleteString = percentFormat.format(chapter.getProgress());
                    percentLabel.setText(percentCompleteString);
                    // Spoken description includes the formatted percentage so screen readers
                    // announce the progress.
                    percentLabel.setContentDescription(percentLabel.getContext().getString(R.string.wp_education_percentage_understood_voiceOver_text, percentCompleteString));

                    progressView.setDataProvider(new ChapterProgressDataProvider(chapter));
                }
            }
        }

        @Override
        void bindViewHolder(ViewHolder viewHolder) {
            if (viewHolder instanceof ChapterViewHolder) {
                ChapterViewHolder chapterViewHolder = (ChapterViewHolder)viewHolder;
                chapterViewHolder.bindChapter(chapter, showCompletion);
            }
        }
    }

    private static final int PAGE_TYPE = 3;
    private static class PageItem extends TocItem {

        final boolean showCompletion;
        final EducationElement page;
        /**
         * Weak so that the item does not keep the listener, and through it the fragment, alive.
         */
        WeakReference listener;
        /**
         * True for the last page of a chapter; it hides the separator under that row.
         */
        public final boolean isLast;

        public PageItem(EducationElement page, boolean isLast, boolean showCompletion, PageSelectListener listener) {
            this.page = page;
            this.isLast = isLast;
            this.showCompletion = showCompletion;
            this.listener = new WeakReference<PageSelectListener>(listener);
        }

        int getViewType() {
            return PAGE_TYPE;
        }

        static ViewHolder createViewHolder(ViewGroup parent, IPETheme theme) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_education_table_of_contents_page_cell, parent, false);
            return new PageViewHolder(v, theme);
        }

        private static class PageViewHolder extends RecyclerView.ViewHolder {
            final TextView titleLabel;
            final ImageView statusIcon;
            final View separatorView;
            final View rootView;
            final int positiveColor;
            final int inconclusiveColor;

            public PageViewHolder(View itemView, IPETheme theme) {
                super(itemView);

                // Without a theme, fixed platform colors tint the done and question icons.
                if(theme != null){
                    positiveColor = theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR);
                    inconclusiveColor = theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.INCONCLUSIVE_BUTTON_COLOR);
                }else{
                    positiveColor = Color.GREEN;
                    inconclusiveColor = Color.MAGENTA;
                }

                this.rootView = itemView;
                titleLabel = itemView.findViewById(R.id.title_label);
                statusIcon = itemView.findViewById(R.id.status_icon_image);
                separatorView = itemView.findViewById(R.id.separator_view);
            }

            void bindPage(final EducationElement page, final boolean isLast, boolean showCompletion, final WeakReference listener) {
                final String key = page.getKey();

                titleLabel.setText(page.getDisplayName());

                // The click listener is replaced on every bind, so a recycled row reports the key
                // of the page it currently shows.
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener may have been collected; in that case the tap does nothing.
                        PageSelectListener selectListener = (PageSelectListener) listener.get();
                        if (selectListener != null) {
                            selectListener.onPageSelected(key);
                        }
                    }
                });

                separatorView.setVisibility(isLast ? View.GONE : View.VISIBLE);

                statusIcon.setVisibility(showCompletion ? View.VISIBLE : View.GONE);
                if (showCompletion) {
                    PageStatus pageStatus = page.getStatus();
                    // A missing status is treated as Unread, giving the ring icon.
                    if (pageStatus == null) {
                        pageStatus = PageStatus.Unread;
                    }
                    switch (pageStatus) {
                        case Done:
                            statusIcon.setColorFilter(positiveColor);
                            statusIcon.setImageResource(R.drawable.ic_done);
                            statusIcon.setContentDescription(statusIcon.getContext().getString(R.string.wp_education_your_response_I_understand_voiceOver_text));
                            break;
                        case Question:
                            statusIcon.setColorFilter(inconclusiveColor);
                            statusIcon.setImageResource(R.drawable.ic_question);
                            statusIcon.setContentDescription(statusIcon.getContext().getString(R.string.wp_education_your_response_I_have_questions_voiceOver_text));
                            break;
                        case Unread:
                        default:
                            // Clears any tint left by an earlier bind of a recycled holder before
                            // the ring icon is shown.
                            statusIcon.setColorFilter(null);
                            statusIcon.setImageResource(R.drawable.ic_ring);
                            statusIcon.setContentDescription(statusIcon.getContext().getString(R.string.wp_education_your_response_no_response_voiceOver_text));
                            break;
                    }
                }
            }

        }

        @Override
        void bindViewHolder(ViewHolder viewHolder) {
            if (viewHolder instanceof PageViewHolder) {
                PageViewHolder pageViewHolder = (PageViewHolder)viewHolder;
                pageViewHolder.bindPage(page, isLast, showCompletion, listener);
            }
        }
    }

    private static class TocAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Raw list whose elements are TocItem instances, cast on each access.
         */
        List items;
        IPETheme theme;

        TocAdapter(List items, IPETheme theme) {
            this.items = items;
            this.theme = theme;
        }

        void setItems(ArrayList items) {
            this.items = items;
            // The whole list is rebound because no finer change information is kept.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            TocItem item = (TocItem)items.get(position);
            return item.getViewType();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TocItem item = (TocItem)items.get(position);
            // A null entry leaves the holder as it was.
            if (item != null) {
                item.bindViewHolder(holder);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return TocItem.createViewHolderForType(viewType, parent, theme);
        }
    }

    /**
     * Values are stored in the arguments bundle, which the framework restores when it re-creates
     * the fragment; the patient context must be Parcelable.
     */
    public static TableOfContentsFragment newInstance(PatientContext patientContext, boolean showCompletion) {
        TableOfContentsFragment fragment = new TableOfContentsFragment();
        Bundle args = new Bundle();

        args.putParcelable(_patientContextKey, patientContext);
        args.putBoolean(_showCompletionKey, showCompletion);
        fragment.setArguments(args);

        return fragment;
    }

    private void attachAdapter() {
        // Attaches only when the recycler has no adapter yet, so a recreated view receives the
        // existing adapter and later updates go through adapter.setItems.
        if (tocRecyclerView != null &&  adapter != null && tocRecyclerView.getAdapter() == null) {
            tocRecyclerView.setAdapter(adapter);
        }
    }

    private void buildItems() {
        ArrayList items = new ArrayList();
        EducationChapter bookModel = null;
        EducationTitle titleModel = null;
        List<EducationElement> topics = null;

        if (host != null) {
            titleModel = host.getTitleModel();
            bookModel = host.getBookModel();

            topics = bookModel.getOtherTopics(getContext());
        }

        // Without a host, title or topics, an empty list is set so the recycler still gets an
        // adapter.
        if (titleModel == null || topics == null) {
            setItems(items);
            return;
        }

        items.add(new TitleItem(titleModel));

        for ( Object oChapter : topics) {

                EducationElement chapter = (EducationElement)oChapter;
                // a single title-level topic gets no chapter row of its own
                if (topics.size() > 1 || topics.get(0).getElementType() != EducationElementType.Title) {
                    items.add(new ChapterItem(chapter, showCompletion));
                }

                List pages = chapter.getChildElements();
                if (pages != null && pages.size() > 0) {
                    for (int pageIndex = 0; pageIndex < pages.size(); ++pageIndex) {
                        EducationElement page = (EducationElement)pages.get(pageIndex);
                        // Example: for a chapter with 3 pages, only index 2 is marked last.
                        items.add(new PageItem(page, pageIndex == pages.size() - 1, showCompletion, pageSelectListener));
                    }
                }

        }

        setItems(items);
    }

    private void setItems(ArrayList items) {
        if (adapter == null) {
            // The theme is captured when the adapter is created and kept for its lifetime.
            adapter = new TocAdapter(items, theme);
            attachAdapter();
        } else {
            adapter.setItems(items);
            attachAdapter();
        }
    }
}
