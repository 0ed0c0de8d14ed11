/*
 * Shows the licenses text from a raw resource in a TextView and, once the host activity exists,
 * writes the screen title into the activity's title_tv view. If reading fails, the error is logged
 * and the back stack is popped.
 */
package com.dravelin.pixaloop.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.common.base.Charsets;
import com.google.common.io.CharStreams;
import com.dravelin.pixaloop.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import timber.log.Timber;

public class LicensesFragment extends Fragment {
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    final View view = inflater.inflate(R.layout.fragment_licenses, container, false);
    // The licenses text comes from a raw resource and is decoded with Charsets.UTF_8.
    final InputStream stream = getResources().openRawResource(R.raw.licenses);
    final TextView licencesTextView = view.findViewById(R.id.licenses_text_view);

    try {
      final String licensesText = CharStreams.toString(new InputStreamReader(stream, Charsets.UTF_8));
      licencesTextView.setText(licensesText);
    } catch (IOException e) {
      Timber.tag("LicensesFragment").e(e, "Failed to read licenses file");
      // The inflated view is still returned after popping, with its text left unset.
      getFragmentManager().popBackStack();
    }
    return view;
  }

  /**
   * Sets the title of this Fragment
   */
  @Override
  public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The host activity's layout must contain title_tv, otherwise setText fails with a
    // NullPointerException.
    final TextView titleTextView = getActivity().findViewById(R.id.title_tv);
    titleTextView.setText(R.string.settings_licences);
  }
}
