package com.dravelin.global.analytics;

@org.apache.avro.specific.AvroGenerated
public class export_started extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Java serialization compares this value. Changing it makes instances serialized under the old
   * value unreadable.
   */
  private static final long serialVersionUID = -1228547913471844829L;


  /**
   * The field order in this schema fixes the positions 0 to 41 that get, put and conversions rely
   * on. Reordering, adding or removing a field means updating all three together. Fields typed as
   * a union with null first default to null and may stay unset. Plain-typed object fields such as
   * asset_type have no default, so a null there cannot be written. The schema is parsed once when
   * the class loads and is shared by every instance.
   */
  public static final org.apache.avro.Schema schema = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"export_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01]  This event is sent when the export or share process starts\",\"fields\":[{\"name\":\"asset_duration\",\"type\":[\"null\",\"double\"],\"doc\":\"The duration in seconds of the exported asset. Null for asset without length\",\"default\":null},{\"name\":\"asset_height\",\"type\":\"int\",\"doc\":\"The height of the asset in pixels\"},{\"name\":\"asset_type\",\"type\":\"string\",\"doc\":\"The type of media that is being exported. e.g. video, image\"},{\"name\":\"asset_width\",\"type\":\"int\",\"doc\":\"The width of the asset in pixels\"},{\"name\":\"camera_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique id of the camera session that triggered this export. Null if irrelevant\",\"default\":null},{\"name\":\"export_source\",\"type\":\"string\",\"doc\":\"The type of editor that triggered this export. e.g. main_editor, quickart. Relevant for Photoleap. main_editor for other apps\"},{\"name\":\"export_target\",\"type\":\"string\",\"doc\":\"The target where the project is going to be exported to. e.g. camera_roll, facebook, message etc\"},{\"name\":\"file_format\",\"type\":\"string\",\"doc\":\"The format of the exported file. e.g. jpeg, png, tiff, mp4\"},{\"name\":\"frame_rate\",\"type\":[\"null\",\"long\"],\"doc\":\"The frame rate of the exported file. Null if not applicable\",\"default\":null},{\"name\":\"is_pro\",\"type\":\"boolean\",\"doc\":\"True if the project contains pro features\"},{\"name\":\"is_sound_muted\",\"type\":[\"null\",\"boolean\"],\"doc\":\"True if the sound of the exported video was muted. Null in non video projects\",\"default\":null},{\"name\":\"is_template\",\"type\":\"boolean\",\"doc\":\"True if the project is shared as a template (an Original) to the feed\"},{\"name\":\"is_text_caption_added\",\"type\":[\"null\",\"boolean\"],\"doc\":\"True if text to image export contains body of text searched\",\"default\":null},{\"name\":\"is_watermark_added\",\"type\":\"boolean\",\"doc\":\"Whether an app watermark was added to the project at export or not\"},{\"name\":\"parent_template_id\",\"type\":[\"null\",{\"type\":\"string\",\"logicalType\":\"uuid\"}],\"doc\":\"id of the Original that this project is derived (remade) from. Null if the exported project is not a remake\",\"default\":null},{\"name\":\"preset_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the origin preset, in case the project was created from a preset. readymade_name of quickart_name. Relevant in Photoleap. Null in other apps.\",\"default\":null},{\"name\":\"process_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier for all the events in the export process. Resets on export_started\"},{\"name\":\"project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Unique identifier of the exported project. Null if there is no project_id. For FT2 AI Avatars, this field represents the flow id and will be identical to the following fields given they were in the same flow: 1) feature_usage_id field in the events screen_presented, screen_dismissed. 2) flow_id in the event button_pressed. 3) process_id in the event feature_process_ended\",\"default\":null},{\"name\":\"resolution\",\"type\":[\"null\",\"long\"],\"doc\":\"Size of the lower dimension of the export that was selected by the user (for example for resolution 1080p, selected_resolution is 1080).\",\"default\":null},{\"name\":\"template_description\",\"type\":[\"null\",\"string\"],\"doc\":\"Description of the project shared to feed, added by the user. Null if the project has no description or is not a template.\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01 renamed as export_process_started\"}");
  /**
   * A single instance is shared by the encoder, decoder, writer, reader and getSpecificData, so
   * all of them use the same data model.
   */
  public static final org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();
  // Nullable fields of a logical type are written through the model's conversions.
  static {
    specificData.addLogicalTypeConversion(new org.apache.avro.Conversions.UUIDConversion());
  }

  /**
   * Raw message encoding writes only the Avro binary body, with no header or schema fingerprint.
   * The bytes therefore carry nothing that identifies the schema that produced them.
   */
  public static final org.apache.avro.message.RawMessageEncoder<export_started> encoder = unnamed.CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);

  /**
   * This decodes with this same schema as both writer and reader schema, so no resolution happens.
   * Bytes written under any other field layout decode incorrectly or fail.
   */
  public static final org.apache.avro.message.RawMessageDecoder<export_started> decoder = new org.apache.avro.message.RawMessageDecoder<export_started>(specificData, schema);

  /**
   * There is one entry per schema field, indexed by field position. The entry at index N must
   * describe the field that get and put handle at case N. The UUID conversions sit at process_id
   * (16), device_info_id (23) and event_id (26), and the timestamp-millis conversion sits at
   * device_timestamp (24). These map the stored string and long to the UUID and Instant fields
   * below. Moving a field in the schema without moving its entry here pairs a conversion with the
   * wrong value.
   */
  public static final org.apache.avro.Conversion<?>[] conversions =
      new org.apache.avro.Conversion<?>[] {
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          new org.apache.avro.Conversions.UUIDConversion(),
          null,
          null,
          null,
          null,
          null,
          null,
          new org.apache.avro.Conversions.UUIDConversion(),
          new org.apache.avro.data.TimeConversions.TimestampMillisConversion(),
          null,
          new org.apache.avro.Conversions.UUIDConversion(),
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null
  };

  public static final org.apache.avro.specific.SpecificDatumWriter<export_started> writer = new org.apache.avro.specific.SpecificDatumWriter<export_started>(schema, specificData);

  /**
   * Writer and reader schema are the same, so readExternal performs no schema resolution. The
   * stream must have been written with this exact field layout.
   */
  public static final org.apache.avro.specific.SpecificDatumReader<export_started> reader = new org.apache.avro.specific.SpecificDatumReader<export_started>(schema, schema, specificData);

  /**
   * Public, mutable fields in schema order. Boxed types back nullable schema fields and may hold
   * null. Primitives back required fields and read as zero or false until set.
   */
  public java.lang.Double assetDuration;
  public int assetHeight;
  public java.lang.CharSequence assetType;
  public int assetWidth;
  public java.lang.CharSequence cameraSessionId;
  public java.lang.CharSequence exportSource;
  public java.lang.CharSequence exportTarget;
  public java.lang.CharSequence fileFormat;
  public java.lang.Long frameRate;
  public boolean isPro;
  public java.lang.Boolean isSoundMuted;
  public boolean isTemplate;
  public java.lang.Boolean isTextCaptionAdded;
  public boolean isWatermarkAdded;
  public java.util.UUID parentTemplateId;
  public java.lang.CharSequence presetName;
  public java.util.UUID processId;
  public java.lang.CharSequence projectId;
  public java.lang.Long resolution;
  public java.lang.CharSequence templateDescription;
  public java.lang.CharSequence appBundleId;
  public java.lang.CharSequence appName;
  public java.lang.CharSequence appVersionCode;
  public java.util.UUID deviceInfoId;
  /**
   * This is held as an Instant. The conversion at position 24 maps it to and from epoch
   * milliseconds.
   */
  public java.time.Instant deviceTimestamp;
  public java.lang.CharSequence editingSessionId;
  public java.util.UUID eventId;
  public java.lang.CharSequence firstInstallationId;
  public long foregroundCount;
  public double foregroundRunTime;
  public java.lang.CharSequence installationId;
  public boolean isSubscriber;
  public java.lang.CharSequence ltId;
  public java.lang.CharSequence openProjectId;
  public java.lang.CharSequence platform;
  public java.lang.CharSequence platformDeviceId;
  public java.lang.CharSequence platformSubscriptionId;
  public java.lang.CharSequence platformUserId;
  public java.lang.CharSequence runId;
  public long sessionCount;
  public java.lang.CharSequence sessionId;
  public java.lang.CharSequence webSubscriptionId;

  /**
   * Deserializes an export_started from a ByteBuffer.
   * @param buffer a byte buffer holding a serialized export_started
   * @return an export_started instance decoded from the given buffer
   */
  public static export_started fromByteBuffer(java.nio.ByteBuffer buffer) throws java.io.IOException {
    // This expects the header-less body produced by toByteBuffer under this schema. It throws
    // IOException when the buffer cannot be decoded.
    return decoder.decode(buffer);
  }

  /**
   * Serializes this export_started to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // The returned buffer has no header, so only a reader holding this exact schema can decode it.
    return encoder.encode(this);
  }

  @Override public final org.apache.avro.specific.SpecificData getSpecificData() { return specificData; }
  @Override public final org.apache.avro.Schema getSchema() { return schema; }

  @Override
  public final java.lang.Object get(int field$) {
    // Case numbers are schema field positions and must stay in step with the schema, with put and
    // with conversions. Primitive fields come back boxed, for example assetHeight as an Integer.
    switch (field$) {
      case 0: return this.assetDuration;
      case 1: return this.assetHeight;
      case 2: return this.assetType;
      case 3: return this.assetWidth;
      case 4: return this.cameraSessionId;
      case 5: return this.exportSource;
      case 6: return this.exportTarget;
      case 7: return this.fileFormat;
      case 8: return this.frameRate;
      case 9: return this.isPro;
      case 10: return this.isSoundMuted;
      case 11: return this.isTemplate;
      case 12: return this.isTextCaptionAdded;
      case 13: return this.isWatermarkAdded;
      case 14: return this.parentTemplateId;
      case 15: return this.presetName;
      case 16: return this.processId;
      case 17: return this.projectId;
      case 18: return this.resolution;
      case 19: return this.templateDescription;
      case 20: return this.appBundleId;
      case 21: return this.appName;
      case 22: return this.appVersionCode;
      case 23: return this.deviceInfoId;
      case 24: return this.deviceTimestamp;
      case 25: return this.editingSessionId;
      case 26: return this.eventId;
      case 27: return this.firstInstallationId;
      case 28: return this.foregroundCount;
      case 29: return this.foregroundRunTime;
      case 30: return this.installationId;
      case 31: return this.isSubscriber;
      case 32: return this.ltId;
      case 33: return this.openProjectId;
      case 34: return this.platform;
      case 35: return this.platformDeviceId;
      case 36: return this.platformSubscriptionId;
      case 37: return this.platformUserId;
      case 38: return this.runId;
      case 39: return this.sessionCount;
      case 40: return this.sessionId;
      case 41: return this.webSubscriptionId;
      // Any index outside 0 to 41 throws IndexOutOfBoundsException rather than returning null.
      default: throw new java.lang.IndexOutOfBoundsException(unnamed.Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // This is indexed by field position, like get and put. A field whose entry is null is read and
    // written as its plain Avro type. An index past the end of the array throws
    // ArrayIndexOutOfBoundsException.
    return conversions[field];
  }

  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Each value is cast to the field's boxed type. For int, long, double and boolean fields the
    // result is then unboxed, so a null there throws NullPointerException. A value of another type
    // throws ClassCastException. Only the boxed-type fields accept null.
    switch (field$) {
      case 0: this.assetDuration = (java.lang.Double)value$; break;
      case 1: this.assetHeight = (java.lang.Integer)value$; break;
      case 2: this.assetType = (java.lang.CharSequence)value$; break;
      case 3: this.assetWidth = (java.lang.Integer)value$; break;
      case 4: this.cameraSessionId = (java.lang.CharSequence)value$; break;
      case 5: this.exportSource = (java.lang.CharSequence)value$; break;
      case 6: this.exportTarget = (java.lang.CharSequence)value$; break;
      case 7: this.fileFormat = (java.lang.CharSequence)value$; break;
      case 8: this.frameRate = (java.lang.Long)value$; break;
      case 9: this.isPro = (java.lang.Boolean)value$; break;
      case 10: this.isSoundMuted = (java.lang.Boolean)value$; break;
      case 11: this.isTemplate = (java.lang.Boolean)value$; break;
      case 12: this.isTextCaptionAdded = (java.lang.Boolean)value$; break;
      case 13: this.isWatermarkAdded = (java.lang.Boolean)value$; break;
      case 14: this.parentTemplateId = (java.util.UUID)value$; break;
      case 15: this.presetName = (java.lang.CharSequence)value$; break;
      case 16: this.processId = (java.util.UUID)value$; break;
      case 17: this.projectId = (java.lang.CharSequence)value$; break;
      case 18: this.resolution = (java.lang.Long)value$; break;
      case 19: this.templateDescription = (java.lang.CharSequence)value$; break;
      case 20: this.appBundleId = (java.lang.CharSequence)value$; break;
      case 21: this.appName = (java.lang.CharSequence)value$; break;
      case 22: this.appVersionCode = (java.lang.CharSequence)value$; break;
      case 23: this.deviceInfoId = (java.util.UUID)value$; break;
      case 24: this.deviceTimestamp = (java.time.Instant)value$; break;
      case 25: this.editingSessionId = (java.lang.CharSequence)value$; break;
      case 26: this.eventId = (java.util.UUID)value$; break;
      case 27: this.firstInstallationId = (java.lang.CharSequence)value$; break;
      case 28: this.foregroundCount = (java.lang.Long)value$; break;
      case 29: this.foregroundRunTime = (java.lang.Double)value$; break;
      case 30: this.installationId = (java.lang.CharSequence)value$; break;
      case 31: this.isSubscriber = (java.lang.Boolean)value$; break;
      case 32: this.ltId = (java.lang.CharSequence)value$; break;
      case 33: this.openProjectId = (java.lang.CharSequence)value$; break;
      case 34: this.platform = (java.lang.CharSequence)value$; break;
      case 35: this.platformDeviceId = (java.lang.CharSequence)value$; break;
      case 36: this.platformSubscriptionId = (java.lang.CharSequence)value$; break;
      case 37: this.platformUserId = (java.lang.CharSequence)value$; break;
      case 38: this.runId = (java.lang.CharSequence)value$; break;
      case 39: this.sessionCount = (java.lang.Long)value$; break;
      case 40: this.sessionId = (java.lang.CharSequence)value$; break;
      case 41: this.webSubscriptionId = (java.lang.CharSequence)value$; break;
      // This applies the same range rule as get: only indexes 0 to 41 are valid.
      default: throw new java.lang.IndexOutOfBoundsException(unnamed.Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Sets the value of the 'app_bundle_id' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(java.lang.CharSequence value) {
    this.appBundleId = value;
  }

  /**
   * Sets the value of the 'app_name' field.
   * The internal name for the event producer e.g. facetune2, facetune2_android
   * @param value the value to set.
   */
  @Override
  public final void setAppName(java.lang.CharSequence value) {
    this.appName = value;
  }

  /**
   * Sets the value of the 'app_version_code' field.
   * The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(java.lang.CharSequence value) {
    this.appVersionCode = value;
  }

  /**
   * Sets the value of the 'device_info_id' field.
   * Unique identifier corresponding to the device information in the device_info_log table
   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(java.util.UUID value) {
    this.deviceInfoId = value;
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * @doc The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }



  /**
   * Sets the value of the 'device_timestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // The schema stores device_timestamp as timestamp-millis, so anything finer than a millisecond
    // would be lost on write anyway. Truncating here keeps the in-memory value equal to what a
    // round trip returns. For example, 10:15:30.123456789Z is kept as 10:15:30.123Z. A null
    // argument throws NullPointerException before the field is touched, so this setter cannot
    // clear the field.
    this.deviceTimestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editing_session_id' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(java.lang.CharSequence value) {
    this.editingSessionId = value;
  }

  /**
   * Gets the value of the 'event_id' field.
   * @doc A unique identifier for the specific event instance
   */
  @Override
  public final java.util.UUID getEventId() {
    return eventId;
  }



  /**
   * Sets the value of the 'event_id' field.
   * A unique identifier for the specific event instance
   * @param value the value to set.
   */
  @Override
  public final void setEventId(java.util.UUID value) {
    this.eventId = value;
  }

  /**
   * Sets the value of the 'first_installation_id' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(java.lang.CharSequence value) {
    this.firstInstallationId = value;
  }

  /**
   * Sets the value of the 'foreground_count' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    // There is no range check here. The field doc calls the count a natural number starting from
    // 1, but zero or negative values are stored as given.
    this.foregroundCount = value;
  }

  /**
   * Sets the value of the 'foreground_run_time' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }

  /**
   * Sets the value of the 'installation_id' field.
   * An application generated identifier for this installation, changes upon reinstall
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(java.lang.CharSequence value) {
    this.installationId = value;
  }

  /**
   * Sets the value of the 'is_subscriber' field.
   * Indicating whether the user has access to paid content, also true during trial period
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

  /**
   * Sets the value of the 'lt_id' field.
   * A unique identifier for this specific user, as returned by the login API
   * @param value the value to set.
   */
  @Override
  public final void setLtId(java.lang.CharSequence value) {
    this.ltId = value;
  }

  /**
   * Sets the value of the 'open_project_id' field.
   * The id of the project the user is working on
   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(java.lang.CharSequence value) {
    this.openProjectId = value;
  }

  /**
   * Sets the value of the 'platform' field to "android".
   * The type of platform the event producer or app is running on e.g. ios, android
   */
  @Override
  public final void setPlatformAndroid() {
    // This takes no argument and always stores "android", so this class can only report that
    // platform.
    this.platform = "android";
  }

  /**
   * Sets the value of the 'platform_device_id' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence value) {
    this.platformDeviceId = value;
  }

  /**
   * Sets the value of the 'platform_subscription_id' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence value) {
    this.platformSubscriptionId = value;
  }

  /**
   * Clears the value of the 'platform_user_id' field.
   * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
   */
  @Override
  public final void clearPlatformUserId() {
    // platform_user_id is a union with null, so the cleared value is still one the schema accepts.
    this.platformUserId = null;
  }

  /**
   * Sets the value of the 'run_id' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public final void setRunId(java.lang.CharSequence value) {
    this.runId = value;
  }

  /**
   * Sets the value of the 'session_count' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    // As with foreground_count, the value is stored unchecked, even though the doc says the
    // counter starts at 1.
    this.sessionCount = value;
  }

  /**
   * Sets the value of the 'session_id' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(java.lang.CharSequence value) {
    this.sessionId = value;
  }

  /**
   * Sets the value of the 'web_subscription_id' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence value) {
    this.webSubscriptionId = value;
  }

  @Override
  public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    // The record is written as Avro binary through the shared writer instead of Java's default
    // field serialization. The stream layout follows the schema, not the class.
    org.apache.avro.io.BinaryEncoder binaryEncoder = org.apache.avro.specific.SpecificData.getEncoder(out);
    writer.write(this, binaryEncoder);
  }

  @Override
  public final void readExternal(java.io.ObjectInput in) throws java.io.IOException {
    // This decodes into this instance, overwriting its fields in place. It expects exactly what
    // writeExternal wrote, in the same schema order.
    reader.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
  }

  /**
   * RecordBuilder for export_started instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<export_started> {

    /** Creates a new Builder */
    private Builder() {
      // The constructor is private, so a Builder can only be created from inside this class. It
      // starts from the same schema and data model as the record.
      super(schema, specificData);
    }

  }

}
