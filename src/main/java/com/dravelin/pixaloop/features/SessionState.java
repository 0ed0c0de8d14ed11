/*
 * Holds an editing session's full state as twelve models, one per tool, fixed once built. The
 * nested adapter writes the state to JSON and reads it back through Gson. It delegates each model
 * to the adapter Gson resolves for that model's class, so each model's own adapter defines its
 * JSON form. The builder offers a nested builder for ten of the models, while audio and music can
 * only be replaced whole.
 */
package com.dravelin.pixaloop.features;


/**
 * Immutable value; AutoValue_SessionState is its implementation.
 */
public abstract class SessionState {
  public static Builder builder() {
    return new $AutoValue_SessionState.Builder();
  }

  /**
   * Writes a session state as one JSON object with a member per model, each through the model's
   * own adapter. Reading starts from the defaults of SessionState.builder(), so a member that is
   * missing or null keeps its default model; unknown members are skipped.
   */
  public static final class SessionStateGsonTypeAdapter extends com.google.gson.TypeAdapter<SessionState> {
    /**
     * Each model's adapter is looked up from this Gson on every call, so whatever adapters are
     * registered on it decide the models' JSON.
     */
    private final com.google.gson.Gson gson;

    public SessionStateGsonTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    /**
     * Writes the member name first, then the value, using the adapter for the declared class
     * passed in rather than the value's runtime class.
     */
    private <T> void write(com.google.gson.stream.JsonWriter out, String name, Class<T> type,
        T model) throws java.io.IOException {
      out.name(name);
      gson.getAdapter(type).write(out, model);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, SessionState value) throws java.io.IOException {
      // A null state becomes JSON null, which read turns back into null.
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // Members are written in this fixed order, though read accepts them in any order.
      write(out, "animateModel", AnimateModel.class, value.getAnimateModel());
      write(out, "skyModel", SkyModel.class, value.getSkyModel());
      write(out, "overlayModel", OverlayModel.class, value.getOverlayModel());
      // Elements share the OverlayModel adapter with overlays, so only the member name tells the
      // two apart.
      write(out, "elementModel", OverlayModel.class, value.getElementModel());
      write(out, "dispersionModel", DispersionModel.class, value.getDispersionModel());
      write(out, "sparklesModel", SparklesModel.class, value.getSparklesModel());
      write(out, "smokeModel", SmokeModel.class, value.getSmokeModel());
      write(out, "musicModel", MusicModel.class, value.getMusicModel());
      write(out, "audioModel", AudioModel.class, value.getAudioModel());
      write(out, "cameraFxModel", CameraFxModel.class, value.getCameraFxModel());
      write(out, "filtersModel", FiltersModel.class, value.getFiltersModel());
      write(out, "adjustModel", AdjustModel.class, value.getAdjustModel());
      out.endObject();
    }

    @Override
    public SessionState read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
      // A top-level null is consumed and yields null, matching what write emits for a null state.
      if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      SessionState.Builder builder = SessionState.builder();
      in.beginObject();
      while (in.hasNext()) {
        String name = in.nextName();
        // A member holding null is consumed and skipped, so the builder keeps its default model.
        // Without nextNull the reader would still sit on the value, and the next nextName would
        // fail.
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // Each known name reads its model with the adapter for its class. If a name appears twice,
        // the later value replaces the earlier one in the builder.
        switch (name) {
          case "animateModel":
            builder.setAnimateModel(gson.getAdapter(AnimateModel.class).read(in));
            break;
          case "skyModel":
            builder.setSkyModel(gson.getAdapter(SkyModel.class).read(in));
            break;
          case "overlayModel":
            builder.setOverlayModel(gson.getAdapter(OverlayModel.class).read(in));
            break;
          case "elementModel":
            // Read with the OverlayModel adapter, matching how write stores elements.
            builder.setElementModel(gson.getAdapter(OverlayModel.class).read(in));
            break;
          case "dispersionModel":
            builder.setDispersionModel(gson.getAdapter(DispersionModel.class).read(in));
            break;
          case "sparklesModel":
            builder.setSparklesModel(gson.getAdapter(SparklesModel.class).read(in));
            break;
          case "smokeModel":
            builder.setSmokeModel(gson.getAdapter(SmokeModel.class).read(in));
            break;
          case "musicModel":
            builder.setMusicModel(gson.getAdapter(MusicModel.class).read(in));
            break;
          case "audioModel":
            builder.setAudioModel(gson.getAdapter(AudioModel.class).read(in));
            break;
          case "cameraFxModel":
            builder.setCameraFxModel(gson.getAdapter(CameraFxModel.class).read(in));
            break;
          case "filtersModel":
            builder.setFiltersModel(gson.getAdapter(FiltersModel.class).read(in));
            break;
          case "adjustModel":
            builder.setAdjustModel(gson.getAdapter(AdjustModel.class).read(in));
            break;
          default:
            // Skips the whole value, nested objects and arrays included, so JSON with extra
            // members still parses.
            in.skipValue();
        }
      }
      // Consuming the closing brace leaves the reader just past this object, ready for an
      // enclosing read to continue.
      in.endObject();
      return builder.build();
    }
  }

  /**
   * The JSON member names are these getter names without the get prefix and with a lowercase first
   * letter, for example getAdjustModel becomes adjustModel.
   */
  public abstract AdjustModel getAdjustModel();
  public abstract AnimateModel getAnimateModel();
  public abstract AudioModel getAudioModel();
  public abstract CameraFxModel getCameraFxModel();
  public abstract DispersionModel getDispersionModel();
  public abstract OverlayModel getElementModel();
  public abstract FiltersModel getFiltersModel();
  public abstract MusicModel getMusicModel();
  public abstract OverlayModel getOverlayModel();
  public abstract SkyModel getSkyModel();
  public abstract SmokeModel getSmokeModel();
  public abstract SparklesModel getSparklesModel();
  public abstract SessionState.Builder toBuilder();

  /**
   * Each setter replaces one whole model, while the matching model builder lets a caller change
   * that model's fields instead.
   */
  public abstract static class Builder {
    public abstract SessionState.Builder setAdjustModel(AdjustModel adjustModel);
    public abstract AdjustModel.Builder adjustModelBuilder();
    public abstract SessionState.Builder setAnimateModel(AnimateModel animateModel);
    public abstract AnimateModel.Builder animateModelBuilder();
    public abstract SessionState.Builder setAudioModel(AudioModel audioModel);
    public abstract SessionState build();
    public abstract SessionState.Builder setCameraFxModel(CameraFxModel cameraFxModel);
    public abstract CameraFxModel.Builder cameraFxModelBuilder();
    public abstract SessionState.Builder setDispersionModel(DispersionModel dispersionModel);
    public abstract DispersionModel.Builder dispersionModelBuilder();
    public abstract SessionState.Builder setElementModel(OverlayModel elementModel);
    public abstract OverlayModel.Builder elementModelBuilder();
    public abstract SessionState.Builder setFiltersModel(FiltersModel filtersModel);
    public abstract FiltersModel.Builder filtersModelBuilder();
    public abstract SessionState.Builder setMusicModel(MusicModel musicModel);
    public abstract SessionState.Builder setOverlayModel(OverlayModel overlayModel);
    public abstract OverlayModel.Builder overlayModelBuilder();
    public abstract SessionState.Builder setSkyModel(SkyModel skyModel);
    public abstract SkyModel.Builder skyModelBuilder();
    public abstract SessionState.Builder setSmokeModel(SmokeModel smokeModel);
    public abstract SmokeModel.Builder smokeModelBuilder();
    public abstract SessionState.Builder setSparklesModel(SparklesModel sparklesModel);
    public abstract SparklesModel.Builder sparklesModelBuilder();
  }
}
