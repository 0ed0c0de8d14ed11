/*
 * Shows the help screen as a vertical list built from the view model's help items. onCreate
 * obtains the view model and the support launcher before any view exists, so onViewCreated can
 * wire the two buttons and hand the items to HelpItemsAdapter. The adapter picks a row layout from
 * each item's class: video items get a row that sets its texts and thumbnail and starts its video,
 * and every other item is shown as a logo image.
 */
package com.dravelin.pixaloop.help.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelin.pixaloop.ClientNavigator;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.di.helper.PixaloopDaggerFragment;
import com.dravelin.pixaloop.help.model.HelpItem;
import com.dravelin.pixaloop.help.model.HelpItemAppLogo;
import com.dravelin.pixaloop.help.model.HelpItemVideo;

import java.util.List;

import javax.inject.Inject;

import unnamed.HelpClickListener;

/**
 * The help screen: the help videos, each playing in its row once loaded, then the app's logo.
 * Its buttons open support or go back.
 */
public class HelpFragment extends PixaloopDaggerFragment {
    public static final int LAYOUT_ID = R.layout.fragment_help;
    public static final int defaultValue = 0;

    /** Opens the app's support for the given activity. */
    public interface SupportLauncher {
        void launch(Activity activity);
    }

    @Inject
    public HelpViewModelFactory viewModelFactory;
    @Inject
    public ClientNavigator clientNavigator;

    public HelpViewModel viewModel;
    public SupportLauncher supportLauncher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment and built by the injected factory, so
        // viewModelFactory must already be set when this line runs.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(HelpViewModel.class);
        // Support opens through the navigator with whatever activity the caller passes, so the
        // launcher holds no activity of its own.
        supportLauncher = activity -> clientNavigator.initializeSupport(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The container only supplies layout parameters; the fragment manager attaches the view,
        // so it is not added here.
        return inflater.inflate(LAYOUT_ID, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons use one listener class holding this fragment; the number passed, 0 or 1, is
        // what tells the two apart.
        view.findViewById(R.id.help_support_button).setOnClickListener(new HelpClickListener(this, 0));
        view.findViewById(R.id.help_back_button).setOnClickListener(new HelpClickListener(this, 1));
        RecyclerView list = view.findViewById(R.id.help_items_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // getHelpItems is read once per view and nothing here observes it afterwards.
        list.setAdapter(new HelpItemsAdapter(this, viewModel.getHelpItems()));
    }

    public static class HelpItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_VIDEO = 0;
        private static final int TYPE_LOGO = 1;

        public final HelpFragment fragment;
        private final List<HelpItem> items;

        public HelpItemsAdapter(HelpFragment fragment, List<HelpItem> items) {
            this.fragment = fragment;
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            // Any item that is not a HelpItemVideo gets the logo row, so every such item must be a
            // HelpItemAppLogo: binding casts it without a check.
            return items.get(position) instanceof HelpItemVideo ? TYPE_VIDEO : TYPE_LOGO;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_VIDEO) {
                return new VideoItemViewHolder(this, inflater.inflate(R.layout.item_help_video, parent, false));
            }
            return new LogoItemViewHolder(inflater.inflate(R.layout.item_help_logo, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HelpItem item = items.get(position);
            // The holder's class, chosen from the same position's view type, decides how the item
            // is cast.
            if (holder instanceof VideoItemViewHolder) {
                ((VideoItemViewHolder) holder).bind((HelpItemVideo) item);
            } else {
                ((LogoItemViewHolder) holder).logoView.setImageResource(((HelpItemAppLogo) item).getLogoResId());
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class VideoItemViewHolder extends RecyclerView.ViewHolder {
            public final HelpItemsAdapter adapter;
            public final VideoView videoView;
            public final ImageView thumbnailView;
            public final View progressView;
            public final TextView titleView;
            public final TextView descriptionView;

            /**
             * The row's views are looked up once, so binding a recycled row does no view
             * searching.
             */
            public VideoItemViewHolder(HelpItemsAdapter adapter, View itemView) {
                super(itemView);
                this.adapter = adapter;
                videoView = itemView.findViewById(R.id.help_item_video);
                thumbnailView = itemView.findViewById(R.id.help_item_thumbnail);
                progressView = itemView.findViewById(R.id.help_item_progress);
                titleView = itemView.findViewById(R.id.help_item_title);
                descriptionView = itemView.findViewById(R.id.help_item_description);
            }

            /** The thumbnail and progress stay until the video draws its first frame. */
            void bind(HelpItemVideo item) {
                titleView.setText(item.getTitleResId());
                descriptionView.setText(item.getDescriptionResId());
                thumbnailView.setImageResource(item.getThumbnailResId());
                // Rows are recycled, so the thumbnail and progress are shown again here even if an
                // earlier video in this row had hidden them.
                thumbnailView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.VISIBLE);
                // Each bind installs new listeners tied to this holder, replacing those of the
                // item shown before, and they are set before the source so they are in place when
                // it starts loading.
                videoView.setOnInfoListener(new VideoInfoListener(this));
                videoView.setOnErrorListener(new VideoErrorListener(this));
                videoView.setVideoURI(item.getVideoUri());
                // start comes right after the source is set; the VideoView plays once the video
                // has been prepared.
                videoView.start();
            }
        }

        public static class LogoItemViewHolder extends RecyclerView.ViewHolder {
            public final ImageView logoView;

            public LogoItemViewHolder(View itemView) {
                super(itemView);
                logoView = itemView.findViewById(R.id.help_item_logo);
            }
        }
    }
}
