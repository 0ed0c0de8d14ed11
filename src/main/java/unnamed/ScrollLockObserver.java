/*
 * Switches the projects screen between a loading layout and the normal layout, driven by a Boolean
 * LiveData. While loading, scrolling is locked and a view is sized to the display and shown;
 * otherwise scrolling is unlocked and the view is hidden.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;

import com.dravelin.pixaloop.projects.view.ProjectsFragment;
import com.dravelin.pixaloop.views.LockableScrollView;

import java.util.Objects;

public final class ScrollLockObserver implements Observer {
    public final ProjectsFragment fragment;
    public final LockableScrollView scrollView;
    public final View view;

    public ScrollLockObserver(ProjectsFragment projectsFragment, LockableScrollView lockableScrollView, View view) {
        this.fragment = projectsFragment;
        this.scrollView = lockableScrollView;
        this.view = view;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ProjectsFragment projectsFragment = this.fragment;
        LockableScrollView lockableScrollView = this.scrollView;
        View view = this.view;
        // A null value would throw on unboxing.
        boolean loading = ((Boolean) obj).booleanValue();
        Objects.requireNonNull(projectsFragment);
        if (loading) {
            lockableScrollView.setScrollingEnabled(false);
            // getDisplaySize is called once per axis. The new CoordinatorLayout params replace any
            // earlier ones, so margins or behaviors set before are dropped.
            view.setLayoutParams(new CoordinatorLayout.LayoutParams(projectsFragment.getDisplaySize().x, projectsFragment.getDisplaySize().y));
            // GONE below, so the hidden view takes no layout space.
            view.setVisibility(View.VISIBLE);
            return;
        }
        lockableScrollView.setScrollingEnabled(true);
        view.setVisibility(View.GONE);
    }
}
