/*
 * Immutable holder for a downloaded project's id, image file and session step, with a fluent
 * builder. The builder checks nothing: any field left unset is passed to the constructor as null.
 */
package com.dravelin.pixaloop.remote_resources.model;

import com.dravelin.pixaloop.features.SessionStep;

import java.io.File;

/**
 * A downloaded remote project: its id, the image it animates and its first session step.
 */
public class RemoteProjectInfo {
  public final String id;
  public final File imageFile;
  public final SessionStep sessionStep;

  public RemoteProjectInfo(String id, File imageFile, SessionStep sessionStep) {
    this.id = id;
    this.imageFile = imageFile;
    this.sessionStep = sessionStep;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String id;
    private File imageFile;
    private SessionStep sessionStep;

    public Builder setId(String id) {
      this.id = id;
      return this;
    }

    public Builder setImageFile(File imageFile) {
      this.imageFile = imageFile;
      return this;
    }

    public Builder setSessionStep(SessionStep sessionStep) {
      this.sessionStep = sessionStep;
      return this;
    }

    public RemoteProjectInfo build() {
      // Each call creates a new instance from the builder's current values, so one builder can
      // produce several infos.
      return new RemoteProjectInfo(id, imageFile, sessionStep);
    }
  }
}
