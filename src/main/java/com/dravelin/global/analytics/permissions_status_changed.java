package com.dravelin.global.analytics;

import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class permissions_status_changed extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Changing this value breaks Java deserialization of instances serialized before the change.
   */
  private static final long serialVersionUID = -9038602386672745918L;


  /**
   * Field order in this schema fixes the positional indexes that get, put and CONVERSIONS rely on.
   * Inserting, removing or reordering a field shifts every later index, and all three must then be
   * changed together. Nullable fields are unions with "null" listed first, because Avro requires a
   * union default to match its first branch and these defaults are null.
   */
  public static final org.apache.avro.Schema SCHEMA = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"permissions_status_changed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event reports every time that there is a status change of the permissions granted by the user.\",\"fields\":[{\"name\":\"permission\",\"type\":\"string\",\"doc\":\"The permission requested by the user to approve e.g. app_tracking_transparency, push_notifications, gallery_access\",\"recommendedValues\":[\"avatars_terms_and_conditions\",\"push_notifications\",\"gallery_access\",\"camera_access\",\"microphone_access\",\"app_tracking_transparency\",\"terms_and_conditions\",\"import_music\",\"import_template_videos\",\"gateway\"]},{\"name\":\"permission_status\",\"type\":\"string\",\"doc\":\"Summary of status of permissions e.g. authorized - approved permissions without limits, denied - denied permissions, not_determined - status has not yet been determined, provisional - provisional push notification permission, restricted - partial access has been approved\",\"recommendedValues\":[\"authorized\",\"denied\",\"not_determined\",\"provisional\",\"restricted\"]},{\"name\":\"presentation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the view that initiated the auth status change Null in case a change has been made outside of the app.\",\"default\":null},{\"name\":\"sub_permission_status\",\"type\":[\"null\",\"string\"],\"doc\":\"A JSON formatted string with the permission status of each sub-permissions. e.g. {'badge':'enabled', 'sound':'disabled'}. null when no sub-permissions exist for the given permission\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * SPECIFIC_DATA is declared before ENCODER, DECODER, WRITER and READER because static
   * initializers run in textual order. Moving it below them would hand those constructors null.
   */
  public static final org.apache.avro.specific.SpecificData SPECIFIC_DATA = new org.apache.avro.specific.SpecificData();

  /**
   * Raw messages carry only the encoded fields, with no header or schema fingerprint. A reader can
   * decode them only if it already uses this same schema.
   */
  public static final org.apache.avro.message.RawMessageEncoder<permissions_status_changed> ENCODER =
      unnamed.CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);

  /**
   * Decodes bytes assuming they were written with SCHEMA exactly. Bytes written with any other
   * field layout are read field by field against this layout.
   */
  public static final org.apache.avro.message.RawMessageDecoder<permissions_status_changed> DECODER =
      new org.apache.avro.message.RawMessageDecoder<permissions_status_changed>(SPECIFIC_DATA, SCHEMA);

  /**
   * Entry i supplies the logical-type conversion for schema field i. Only positions 7
   * (device_info_id, uuid), 8 (device_timestamp, timestamp-millis) and 10 (event_id, uuid) have
   * one. Because of them, those fields hold UUID and Instant values in memory rather than the raw
   * string and long. A null entry means the value is used as stored.
   */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS = new org.apache.avro.Conversion<?>[]{
      null,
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

  public static final org.apache.avro.specific.SpecificDatumWriter WRITER =
      new org.apache.avro.specific.SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);

  /**
   * The same schema is passed as both writer and reader schema, so no schema resolution takes
   * place. Input must match this layout.
   */
  public static final org.apache.avro.specific.SpecificDatumReader READER =
      new org.apache.avro.specific.SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

  /**
   * Serializes this permissions_status_changed to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   */
  @Override public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Uses the raw encoder, so the buffer holds only field data with no schema identification.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a permissions_status_changed from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a permissions_status_changed instance decoded from the given buffer
   */
  public static permissions_status_changed fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    return DECODER.decode(b);
  }

   /**
   * The permission requested by the user to approve e.g. app_tracking_transparency, push_notifications, gallery_access
   */
  public java.lang.CharSequence permission;
   /**
   * Summary of status of permissions e.g. authorized - approved permissions without limits, denied - denied permissions, not_determined - status has not yet been determined, provisional - provisional push notification permission, restricted - partial access has been approved
   */
  public java.lang.CharSequence permission_status;
   /**
   * The id of the view that initiated the auth status change Null in case a change has been made outside of the app.
   */
  public java.lang.CharSequence presentation_id;
   /**
   * A JSON formatted string with the permission status of each sub-permissions. e.g. {'badge':'enabled', 'sound':'disabled'}. null when no sub-permissions exist for the given permission
   */
  public java.lang.CharSequence sub_permission_status;
   /**
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   */
  public java.lang.CharSequence app_bundle_id;
   /**
   * The internal name for the event producer e.g. facetune2, facetune2_android
   */
  public java.lang.CharSequence app_name;
   /**
   * The software version of the event producer that created this event e.g. 318
   */
  public java.lang.CharSequence app_version_code;
   /**
   * Unique identifier corresponding to the device information in the device_info_log table
   */
  public java.util.UUID device_info_id;
   /**
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  public java.time.Instant device_timestamp;
   /**
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id
   */
  public java.lang.CharSequence editing_session_id;
   /**
   * A unique identifier for the specific event instance
   */
  public java.util.UUID event_id;
   /**
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   */
  public java.lang.CharSequence first_installation_id;
   /**
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   */
  public long foreground_count;
   /**
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   */
  public double foreground_run_time;
   /**
   * An application generated identifier for this installation, changes upon reinstall
   */
  public java.lang.CharSequence installation_id;
   /**
   * Indicating whether the user has access to paid content, also true during trial period
   */
  public boolean is_subscriber;
   /**
   * A unique identifier for this specific user, as returned by the login API
   */
  public java.lang.CharSequence lt_id;
   /**
   * The id of the project the user is working on
   */
  public java.lang.CharSequence open_project_id;
   /**
   * The type of platform the event producer or app is running on e.g. ios, android
   */
  public java.lang.CharSequence platform;
   /**
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   */
  public java.lang.CharSequence platform_device_id;
   /**
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   */
  public java.lang.CharSequence platform_subscription_id;
   /**
   * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
   */
  public java.lang.CharSequence platform_user_id;
   /**
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   */
  public java.lang.CharSequence run_id;
   /**
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   */
  public long session_count;
   /**
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   */
  public java.lang.CharSequence session_id;
   /**
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   */
  public java.lang.CharSequence web_subscription_id;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.
   */
  public permissions_status_changed() {}

  @Override public final org.apache.avro.specific.SpecificData getSpecificData() { return SPECIFIC_DATA; }
  @Override public final org.apache.avro.Schema getSchema() { return SCHEMA; }
  @Override public final org.apache.avro.Conversion<?> getConversion(int field) { return CONVERSIONS[field]; }

  /**
   * Returns the field at the given schema position, boxing primitives. Any index outside 0 to 25
   * throws IndexOutOfBoundsException.
   */
  @Override
  public final java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return permission;
    case 1: return permission_status;
    case 2: return presentation_id;
    case 3: return sub_permission_status;
    case 4: return app_bundle_id;
    case 5: return app_name;
    case 6: return app_version_code;
    case 7: return device_info_id;
    case 8: return device_timestamp;
    case 9: return editing_session_id;
    case 10: return event_id;
    case 11: return first_installation_id;
    case 12: return foreground_count;
    case 13: return foreground_run_time;
    case 14: return installation_id;
    case 15: return is_subscriber;
    case 16: return lt_id;
    case 17: return open_project_id;
    case 18: return platform;
    case 19: return platform_device_id;
    case 20: return platform_subscription_id;
    case 21: return platform_user_id;
    case 22: return run_id;
    case 23: return session_count;
    case 24: return session_id;
    case 25: return web_subscription_id;
    default: throw new java.lang.IndexOutOfBoundsException(unnamed.Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    switch (field$) {
    case 0: permission = (java.lang.CharSequence)value$; break;
    case 1: permission_status = (java.lang.CharSequence)value$; break;
    case 2: presentation_id = (java.lang.CharSequence)value$; break;
    case 3: sub_permission_status = (java.lang.CharSequence)value$; break;
    case 4: app_bundle_id = (java.lang.CharSequence)value$; break;
    case 5: app_name = (java.lang.CharSequence)value$; break;
    case 6: app_version_code = (java.lang.CharSequence)value$; break;
    case 7: device_info_id = (java.util.UUID)value$; break;
    case 8: device_timestamp = (java.time.Instant)value$; break;
    case 9: editing_session_id = (java.lang.CharSequence)value$; break;
    case 10: event_id = (java.util.UUID)value$; break;
    case 11: first_installation_id = (java.lang.CharSequence)value$; break;
    case 12: foreground_count = (java.lang.Long)value$; break;
    case 13: foreground_run_time = (java.lang.Double)value$; break;
    case 14: installation_id = (java.lang.CharSequence)value$; break;
    case 15: is_subscriber = (java.lang.Boolean)value$; break;
    case 16: lt_id = (java.lang.CharSequence)value$; break;
    case 17: open_project_id = (java.lang.CharSequence)value$; break;
    case 18: platform = (java.lang.CharSequence)value$; break;
    case 19: platform_device_id = (java.lang.CharSequence)value$; break;
    case 20: platform_subscription_id = (java.lang.CharSequence)value$; break;
    case 21: platform_user_id = (java.lang.CharSequence)value$; break;
    case 22: run_id = (java.lang.CharSequence)value$; break;
    case 23: session_count = (java.lang.Long)value$; break;
    case 24: session_id = (java.lang.CharSequence)value$; break;
    case 25: web_subscription_id = (java.lang.CharSequence)value$; break;
    // Indexes outside 0 to 25 are rejected, not ignored.
    default: throw new java.lang.IndexOutOfBoundsException(unnamed.Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final void setAppBundleId(java.lang.CharSequence app_bundle_id) {
    this.app_bundle_id = app_bundle_id;
  }

  @Override
  public final void setAppName(java.lang.CharSequence app_name) {
    this.app_name = app_name;
  }

  @Override
  public final void setAppVersionCode(java.lang.CharSequence app_version_code) {
    this.app_version_code = app_version_code;
  }

  @Override
  public final void setDeviceInfoId(java.util.UUID device_info_id) {
    this.device_info_id = device_info_id;
  }

  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return device_timestamp;
  }

  /**
   * Sets the device timestamp, truncated to millisecond precision.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant device_timestamp) {
    // The schema stores milliseconds only, so anything finer is dropped here rather than at
    // encoding time. This keeps the value in memory equal to the one a decode would return. For
    // example, 12:00:00.123456789 becomes 12:00:00.123. A null argument throws
    // NullPointerException. Values written through put or the public field skip this truncation.
    this.device_timestamp = device_timestamp.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  @Override
  public final void setEditingSessionId(java.lang.CharSequence editing_session_id) {
    this.editing_session_id = editing_session_id;
  }

  @Override
  public final java.util.UUID getEventId() {
    return event_id;
  }

  @Override
  public final void setEventId(java.util.UUID event_id) {
    this.event_id = event_id;
  }

  @Override
  public final void setFirstInstallationId(java.lang.CharSequence first_installation_id) {
    this.first_installation_id = first_installation_id;
  }

  @Override
  public final void setForegroundCount(long foreground_count) {
    this.foreground_count = foreground_count;
  }

  @Override
  public final void setForegroundRunTime(double foreground_run_time) {
    this.foreground_run_time = foreground_run_time;
  }

  @Override
  public final void setInstallationId(java.lang.CharSequence installation_id) {
    this.installation_id = installation_id;
  }

  @Override
  public final void setIsSubscriber(boolean is_subscriber) {
    this.is_subscriber = is_subscriber;
  }

  @Override
  public final void setLtId(java.lang.CharSequence lt_id) {
    this.lt_id = lt_id;
  }

  @Override
  public final void setOpenProjectId(java.lang.CharSequence open_project_id) {
    this.open_project_id = open_project_id;
  }

  @Override
  public final void setPlatformAndroid() {
    platform = "android";
  }

  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence platform_device_id) {
    this.platform_device_id = platform_device_id;
  }

  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence platform_subscription_id) {
    this.platform_subscription_id = platform_subscription_id;
  }

  @Override
  public final void clearPlatformUserId() {
    platform_user_id = null;
  }

  @Override
  public final void setRunId(java.lang.CharSequence run_id) {
    this.run_id = run_id;
  }

  @Override
  public final void setSessionCount(long session_count) {
    this.session_count = session_count;
  }

  @Override
  public final void setSessionId(java.lang.CharSequence session_id) {
    this.session_id = session_id;
  }

  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence web_subscription_id) {
    this.web_subscription_id = web_subscription_id;
  }

  /**
   * RecordBuilder for permissions_status_changed instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<permissions_status_changed>
    {
    /**
     * The constructor is private, so builders can only be created from within this class.
     */
    private Builder() {
      super(SCHEMA, SPECIFIC_DATA);
    }
  }

  @Override
  public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Writes the Avro binary form of this record to the object stream, using the same schema as
    // every other path in this class.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  @Override
  public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Fills this existing instance in place, overwriting its fields. The stream must hold data
    // written with this exact schema.
    READER.read(this, SpecificData.getDecoder(in));
  }

}
