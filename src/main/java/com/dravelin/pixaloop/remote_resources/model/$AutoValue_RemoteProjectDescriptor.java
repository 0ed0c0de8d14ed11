/*
 * Concrete value type behind RemoteProjectDescriptor, plus the Gson adapter that turns one JSON
 * object into it and back. The adapter's read collects each known key into a local variable and
 * then builds the private Value subclass. That subclass's constructor enforces the required
 * fields. equals and hashCode cover all nine properties, so descriptors compare by content.
 * toString leaves out the description and requirements.
 */
package com.dravelin.pixaloop.remote_resources.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

/**
 * Value implementation of {@link RemoteProjectDescriptor}, with the Gson adapter that reads it
 * from the remote projects configuration.
 */
public abstract class $AutoValue_RemoteProjectDescriptor extends RemoteProjectDescriptor {
  private final String id;
  @Nullable private final String name;
  private final String thumbnailUrl;
  private final String videoUrl;
  @Nullable private final String projectJsonUrl;
  @Nullable private final String imageUrl;
  private final boolean shouldAutomate;
  @Nullable private final String projectDescription;
  @Nullable private final String projectRequirements;

  $AutoValue_RemoteProjectDescriptor(String id, @Nullable String name, String thumbnailUrl,
      String videoUrl, @Nullable String projectJsonUrl, @Nullable String imageUrl,
      boolean shouldAutomate, @Nullable String projectDescription,
      @Nullable String projectRequirements) {
    // id, thumbnailUrl and videoUrl are required: a null throws NullPointerException with a
    // message such as "Null id". The other strings may be null.
    this.id = Objects.requireNonNull(id, "Null id");
    this.name = name;
    this.thumbnailUrl = Objects.requireNonNull(thumbnailUrl, "Null thumbnailUrl");
    this.videoUrl = Objects.requireNonNull(videoUrl, "Null videoUrl");
    this.projectJsonUrl = projectJsonUrl;
    this.imageUrl = imageUrl;
    this.shouldAutomate = shouldAutomate;
    this.projectDescription = projectDescription;
    this.projectRequirements = projectRequirements;
  }

  @Override
  public String getId() {
    return id;
  }

  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getThumbnailUrl() {
    return thumbnailUrl;
  }

  @Override
  public String getVideoUrl() {
    return videoUrl;
  }

  @Nullable
  @Override
  public String getProjectJsonUrl() {
    return projectJsonUrl;
  }

  @Nullable
  @Override
  public String getImageUrl() {
    return imageUrl;
  }

  @Override
  public boolean isShouldAutomate() {
    return shouldAutomate;
  }

  @Nullable
  @Override
  public String getProjectDescription() {
    return projectDescription;
  }

  @Nullable
  @Override
  public String getProjectRequirements() {
    return projectRequirements;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any RemoteProjectDescriptor can be equal, not just this class, because the comparison goes
    // through the getters. Required fields use equals directly, while nullable ones use
    // Objects.equals.
    if (!(o instanceof RemoteProjectDescriptor)) {
      return false;
    }
    RemoteProjectDescriptor that = (RemoteProjectDescriptor) o;
    return id.equals(that.getId()) && Objects.equals(name, that.getName())
        && thumbnailUrl.equals(that.getThumbnailUrl()) && videoUrl.equals(that.getVideoUrl())
        && Objects.equals(projectJsonUrl, that.getProjectJsonUrl())
        && Objects.equals(imageUrl, that.getImageUrl())
        && shouldAutomate == that.isShouldAutomate()
        && Objects.equals(projectDescription, that.getProjectDescription())
        && Objects.equals(projectRequirements, that.getProjectRequirements());
  }

  @Override
  public int hashCode() {
    // Hashes the same nine values that equals compares, keeping the two consistent.
    return Objects.hash(id, name, thumbnailUrl, videoUrl, projectJsonUrl, imageUrl, shouldAutomate,
        projectDescription, projectRequirements);
  }

  @Override
  public String toString() {
    return "RemoteProjectDescriptor{id=" + id + ", name=" + name + ", thumbnailUrl=" + thumbnailUrl
        + ", videoUrl=" + videoUrl + ", projectJsonUrl=" + projectJsonUrl + ", imageUrl="
        + imageUrl + ", shouldAutomate=" + shouldAutomate + "}";
  }

  /**
   * The only concrete subclass, and the only way the adapter can create an instance of the
   * abstract type.
   */
  private static final class Value extends $AutoValue_RemoteProjectDescriptor {
    Value(String id, @Nullable String name, String thumbnailUrl, String videoUrl,
        @Nullable String projectJsonUrl, @Nullable String imageUrl, boolean shouldAutomate,
        @Nullable String projectDescription, @Nullable String projectRequirements) {
      super(id, name, thumbnailUrl, videoUrl, projectJsonUrl, imageUrl, shouldAutomate,
          projectDescription, projectRequirements);
    }
  }

  /**
   * Reads and writes a descriptor as one JSON object keyed by its property names. Unknown keys
   * are skipped.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<RemoteProjectDescriptor> {
    /**
     * Kept from the constructor, but neither read nor write uses it.
     */
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, RemoteProjectDescriptor value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("id").value(value.getId());
      out.name("name").value(value.getName());
      out.name("thumbnailUrl").value(value.getThumbnailUrl());
      out.name("videoUrl").value(value.getVideoUrl());
      out.name("projectJsonUrl").value(value.getProjectJsonUrl());
      out.name("imageUrl").value(value.getImageUrl());
      out.name("shouldAutomate").value(value.isShouldAutomate());
      out.name("projectDescription").value(value.getProjectDescription());
      out.name("projectRequirements").value(value.getProjectRequirements());
      out.endObject();
    }

    @Override
    public RemoteProjectDescriptor read(JsonReader in) throws IOException {
      // A JSON null in place of the object yields a null descriptor rather than an error.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      // A key that is absent, or present with a JSON null, leaves its default in place: null for
      // strings and false for shouldAutomate.
      String id = null;
      String name = null;
      String thumbnailUrl = null;
      String videoUrl = null;
      String projectJsonUrl = null;
      String imageUrl = null;
      boolean shouldAutomate = false;
      String projectDescription = null;
      String projectRequirements = null;
      in.beginObject();
      while (in.hasNext()) {
        String key = in.nextName();
        // A null value is consumed and skipped, so {"name": null} is read the same as a missing
        // name.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // If a key repeats, its last value wins. Keys not listed, along with their whole values,
        // are skipped through skipValue.
        switch (key) {
          case "id": id = in.nextString(); break;
          case "name": name = in.nextString(); break;
          case "thumbnailUrl": thumbnailUrl = in.nextString(); break;
          case "videoUrl": videoUrl = in.nextString(); break;
          case "projectJsonUrl": projectJsonUrl = in.nextString(); break;
          case "imageUrl": imageUrl = in.nextString(); break;
          case "shouldAutomate": shouldAutomate = in.nextBoolean(); break;
          case "projectDescription": projectDescription = in.nextString(); break;
          case "projectRequirements": projectRequirements = in.nextString(); break;
          default: in.skipValue();
        }
      }
      in.endObject();
      // For example, {"id":"a","thumbnailUrl":"t","videoUrl":"v","extra":1} gives name null and
      // shouldAutomate false, with extra ignored. Omitting videoUrl instead makes this constructor
      // throw NullPointerException.
      return new Value(id, name, thumbnailUrl, videoUrl, projectJsonUrl, imageUrl, shouldAutomate,
          projectDescription, projectRequirements);
    }
  }
}
