/*
 * Sets where downloaded assets go on the device, under the configured directory, and creates each
 * directory when it is first asked for.
 */
package com.dravelin.pixaloop.remote_resources;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Where downloaded assets and the assets configuration are kept on the device.
 */
public class AssetsStorageManager {
  public final File rootDirectory;
  public final Locale locale;

  public AssetsStorageManager(Context context, RemoteResourcesManagerConfiguration configuration,
      Locale locale) {
    this.rootDirectory = new File(configuration.fileDirectory);
    this.locale = locale;
    rootDirectory.mkdirs();
  }

  public File descriptorFile() {
    // There is one descriptor file per language. For a locale whose language is en, this is
    // assets-en.json in the root directory.
    return new File(rootDirectory, "assets-" + locale.getLanguage() + ".json");
  }

  public File packDirectory(String packId) {
    File directory = new File(rootDirectory, packId);
    directory.mkdirs();
    return directory;
  }
}
