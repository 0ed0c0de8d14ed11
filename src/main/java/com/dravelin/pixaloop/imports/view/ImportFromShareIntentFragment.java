/*
 * Imports the single item that arrives through a share intent. In onViewCreated, ShareCompat reads
 * the stream Uri from the hosting activity's intent. That Uri becomes an AssetItem, and the item's
 * first source is handed to the activity-scoped ImportViewModel. When the intent carries no
 * stream, the intent type is logged and the back stack is popped. Screen analytics are registered
 * in onCreate under "import_from_share", and the view model fetched there is the one onViewCreated
 * uses.
 */
package com.dravelin.pixaloop.imports.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.analytics.ScreenAnalyticsObserver;
import com.dravelin.pixaloop.di.helper.PixaloopDaggerFragment;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class ImportFromShareIntentFragment extends PixaloopDaggerFragment {
    @Inject
    public ImportViewModelFactory viewModelFactory;
    public ImportViewModel viewModel;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same activity scope as the other import fragments, so import progress set here is
        // visible to them through viewStateLiveData.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(ImportViewModel.class);
        ScreenAnalyticsObserver.register(this, viewModel
                .analyticsEventManager, "import_from_share");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_import_from_share_intent, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity activity = getActivity();
        final ShareCompat.IntentReader intentReader = new ShareCompat.IntentReader(activity);
        // Null when the intent has no stream extra, for example a plain-text share.
        final Uri uri = intentReader.getStream();
        if (uri == null) {
            // The tag applies to the next log call on the following line.
            Timber.Forest.tag("ImportFromShareIntentFragment");
            Timber.Forest.e(String.format(
                    Locale.ENGLISH,
                    "Couldn't find uri in share intent, popping back. Intent type: %s",
                    intentReader.getType()));
            FragmentUtils.popBackStackSafely(getFragmentManager());
        } else {
            final AssetItem item = AssetItem.fromUri(uri);
            // Only the first source of the item is imported; the result is reported through the
            // view model's viewStateLiveData.
            viewModel.importAsset(item.getSources().get(0), item);
        }
    }
}
