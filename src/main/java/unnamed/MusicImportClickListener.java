/*
 * Click handler for the held MusicImportRootFragment. Kind 0 leaves the import flow through
 * exitImport, and any other kind starts the activity for an intent built from the fragment's
 * context.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravelin.common.utils.android.IntentUtils;
import com.dravelin.pixaloop.imports.music.MusicImportRootFragment;

public final class MusicImportClickListener implements View.OnClickListener {
    public final MusicImportRootFragment fragment;
    public final int kind;

    public MusicImportClickListener(MusicImportRootFragment musicImportRootFragment, int kind) {
        this.kind = kind;
        this.fragment = musicImportRootFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // requireContext throws IllegalStateException if the fragment is no longer attached to
            // a context when the click is handled.
            default: {
                Fragment fragment = this.fragment;
                fragment.startActivity(IntentUtils.createIntent(fragment.requireContext()));
                break;
            }
            case 0: {
                MusicImportRootFragment musicImportRootFragment = this.fragment;
                musicImportRootFragment.exitImport();
            }
        }
    }
}
