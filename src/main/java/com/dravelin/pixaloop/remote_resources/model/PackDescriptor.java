package com.dravelin.pixaloop.remote_resources.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A pack of assets that is installed with the app or downloaded on demand.
 */
public class PackDescriptor {
  public String id;
  public String title;
  public boolean preinstalled;
  public List<AssetDescriptor> assets = new ArrayList<>();
}
