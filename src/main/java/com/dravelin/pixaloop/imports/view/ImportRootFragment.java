/*
 * Hosts the import screen. A toolbar is installed as the activity's action bar, and its close
 * button pops the back stack. A ViewPager shows pages from ViewPagerAdapter, with a TabLayout
 * whose tabs take the adapter's page titles; only a GalleryFragment page is added here. In
 * onCreate the activity-scoped ImportViewModel is fetched, and its analytics manager is used to
 * register the "import" screen.
 */
package com.dravelin.pixaloop.imports.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.common.utils.android.OnSingleClickListener;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.analytics.ScreenAnalyticsObserver;
import com.dravelin.pixaloop.di.helper.PixaloopDaggerFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class ImportRootFragment extends PixaloopDaggerFragment {

  @Inject
  public ImportViewModelFactory viewModelFactory;
  public static final int DEFAULT_POSITION = 0;

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only the analytics manager is used here, but fetching the model also creates the
    // activity-scoped instance that child pages later receive.
    final ImportViewModel viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
        .get(ImportViewModel.class);
    ScreenAnalyticsObserver.register(this, viewModel
        .analyticsEventManager, "import");

  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_import_root, container, false);
  }


  @Override
  public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final Toolbar toolbar = view.findViewById(R.id.import_root_toolbar);
    // The host must be an AppCompatActivity, or this cast throws ClassCastException.
    final AppCompatActivity activity = (AppCompatActivity) getActivity();
    activity.setSupportActionBar(toolbar);
    final View closeButton = toolbar.findViewById(R.id.import_root_close_button);
    closeButton.setOnClickListener(
            OnSingleClickListener.wrap(v -> FragmentUtils.popBackStackSafely(getFragmentManager())));
    final ViewPager viewPager = view.findViewById(R.id.view_pager);
    // Pages are added through this fragment's child fragment manager.
    final ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
    // A page is registered by adding to both lists at the same index, so fragments.get(i) is
    // titled titles.get(i).
    final GalleryFragment galleryFragment = new GalleryFragment();
    final String galleryTitle = getString(R.string.import_category_gallery);
    adapter.fragments.add(galleryFragment);
    adapter.titles.add(galleryTitle);
    viewPager.setAdapter(adapter);
    final TabLayout tabLayout = view.findViewById(R.id.tab_layout);
    // Builds one tab per adapter page, labelled with getPageTitle.
    tabLayout.setupWithViewPager(viewPager);
  }

  /**
   * Serves pages from two parallel lists. getCount uses the fragment list, so a missing title for
   * a page would make getPageTitle throw IndexOutOfBoundsException.
   */
  public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
      // In this mode the pager calls setUserVisibleHint on its pages, which GalleryFragment relies
      // on to hide the keyboard.
      super(fm, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @Override
    public final int getCount() {
      return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
      return titles.get(position);
    }


    @Override
    public final Fragment getItem(int position) {
      // Returns the pre-built instance instead of creating a new fragment on each call.
      return fragments.get(position);
    }
  }
}
