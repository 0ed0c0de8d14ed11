package com.dravelin.pixaloop.remote_resources.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote assets configuration file: every pack the app may show.
 */
public class AssetsConfigurationDescriptor {
  public List<PackDescriptor> packs = new ArrayList<>();
}
