/*
 * Handles two help-screen buttons with one class, picked by kind. Kind 0 launches the support
 * launcher with the hosting activity; requireActivity throws IllegalStateException if the fragment
 * is detached. Any other kind pops the fragment back stack.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.pixaloop.help.view.HelpFragment;

public final class HelpClickListener implements View.OnClickListener {
    public final int kind;
    public final HelpFragment helpFragment;

    public HelpClickListener(HelpFragment helpFragment, int kind) {
        this.kind = kind;
        this.helpFragment = helpFragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            HelpFragment helpFragment = this.helpFragment;
            helpFragment.supportLauncher.launch(helpFragment.requireActivity());
        } else {
            Fragment fragment = this.helpFragment;
            FragmentUtils.popBackStackSafely(fragment.getFragmentManager());
        }
    }
}
