package com.dravelin.pixaloop.features;


/**
 * Immutable value; AutoValue_SessionState is its implementation.
 */
public abstract class SessionState {
  public static Builder builder() {
    return new $AutoValue_SessionState.Builder();
  }

  /**
   * Reads and writes a session state through its generated adapter.
   */
  public static final class SessionStateGsonTypeAdapter extends com.google.gson.TypeAdapter<SessionState> {
    private final AutoValue_SessionState.GsonTypeAdapter delegate;

    public SessionStateGsonTypeAdapter(com.google.gson.Gson gson) {
      delegate = new AutoValue_SessionState.GsonTypeAdapter(gson);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, SessionState value) throws java.io.IOException {
      delegate.write(out, value);
    }

    @Override
    public SessionState read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
      return delegate.read(in);
    }
  }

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
