package com.dravelin.pixaloop.remote_resources.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote projects configuration file: the projects offered for download.
 */
public class RemoteProjectsConfigurationDescriptor {
  public List<RemoteProjectDescriptor> remoteProjectDescriptors = new ArrayList<>();
}
