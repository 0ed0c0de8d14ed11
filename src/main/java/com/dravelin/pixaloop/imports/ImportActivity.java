/*
 * Hosts the import screen. On creation it applies the screen orientation setting, inflates the
 * layout, gets ImportViewModel from the injected factory, and stores the intent's
 * automate_project_id extra in the view model's url field. The view model's view state is observed
 * by an EditScreenObserver bound to the no-template view. On a fresh start it puts either the
 * share-import fragment, for SEND or SEND_MULTIPLE intents, or the root import fragment into the
 * content container.
 */
package com.dravelin.pixaloop.imports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ShareCompat;
import androidx.lifecycle.ViewModelProviders;

import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.di.helper.PixaloopDaggerActivity;
import com.dravelin.pixaloop.features.FragmentProviders;
import com.dravelin.pixaloop.imports.view.ImportViewModel;
import com.dravelin.pixaloop.imports.view.ImportViewModelFactory;
import com.dravelin.pixaloop.ui.screen_orientation.ScreenOrientationUtils;

import javax.inject.Inject;

import unnamed.EditScreenObserver;

public class ImportActivity extends PixaloopDaggerActivity {

    // region members
    @Inject public ImportViewModelFactory viewModelFactory;

    /**
     * Assigned in onCreate and null before that.
     */
    public ImportViewModel viewModel;

    public static final int defaultFlags = 0;
    // endregion


    @Override
    public final void finish() {
        super.finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenOrientationUtils.updateOrientation(this);
        setContentView(R.layout.activity_import);

        // viewModelFactory must already be injected at this point. The provider returns the same
        // view model for this activity across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ImportViewModel.class);

        Intent intent = getIntent();
        String automate_project_id = intent.getStringExtra("automate_project_id");
        // A missing extra yields null, which is stored as it is.
        viewModel.url = automate_project_id;

        View laynototIndicator_template = findViewById(R.id.layNoTemplate_template);
        // Bound to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.viewStateLiveData.observe(this, new EditScreenObserver(this, laynototIndicator_template, 2));

        // After recreation the fragment manager restores the earlier fragment, so a fragment is
        // placed only on first creation.
        if (savedInstanceState == null) {
            // detect if we're receiving an intent from a 3rd party app
            ShareCompat.IntentReader intentReader = new ShareCompat.IntentReader(this);
            String action = intent.getAction();
            // For example, ACTION_VIEW or no action at all gives false, and the root fragment is
            // used.
            boolean fromShare = Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action);

            if (fromShare) {
                // place importFromShareIntentFragment if content came from the share UI
                FragmentUtils.replaceFragment(getSupportFragmentManager(), FragmentProviders.importFromShareIntent,
                        R.id.content_import_container, "importFromShareIntentFragment",
                        false);
            } else {
                // otherwise place importRootFragment
                FragmentUtils.replaceFragment(getSupportFragmentManager(), FragmentProviders.importRoot,
                        R.id.content_import_container, "importRootFragment",
                        false);
            }
        }
    }

}
