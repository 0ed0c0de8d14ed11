package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import org.apache.avro.specific.SpecificRecordBase;

import unnamed.Strings;

@org.apache.avro.specific.AvroGenerated
public class import_video_preview_screen_dismissed extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization checks this value on read, so changing it makes previously serialized
   * instances unreadable.
   */
  private static final long serialVersionUID = 2501125268957895089L;


  /**
   * The order of fields in this schema fixes the indices used by get, put and CONVERSIONS, so
   * reordering, adding or removing a field means updating all three together. Union fields with a
   * "null" branch default to null. Every other field has no default and must be set before the
   * record is written.
   */
  public static final org.apache.avro.Schema SCHEMA = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"import_video_preview_screen_dismissed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[Deprecated 01-04-2023] This event reports that the preview screen of the imported asset was dismissed. Relevant only for FTV and FLT\",\"fields\":[{\"name\":\"asset_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier of the chosen asset\"},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"Unique identifier connecting between presented & dismissed events of the preview screen process. Exists only in import_preview_screen_presented, import_preview_screen_dismissed\"},{\"name\":\"new_asset_duration\",\"type\":\"double\",\"doc\":\"The new duration of the asset in seconds, defined by the preview session. Same as origin in case the screen was cancelled\"},{\"name\":\"new_asset_height\",\"type\":\"int\",\"doc\":\"The new height of the asset in pixels, defined by the preview session. Same as origin in case the screen was cancelled\"},{\"name\":\"new_asset_width\",\"type\":\"int\",\"doc\":\"The new width of the asset in pixels, defined by the preview session. Same as origin in case the screen was cancelled.\"},{\"name\":\"process_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier for all the events in the import process. Resets on import_started\"},{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"The reason the screen was dismissed. e.g. apply, cancel\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"01-04-2023 no longer needed\"}");
  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() {
    return SPECIFIC_DATA;
  }

  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }
  /**
   * Returns the field at its schema position. Primitive fields (2, 3, 4, 15, 16, 18, 26) come back
   * boxed. Any index outside 0–28 throws IndexOutOfBoundsException.
   */
  @Override
  public final java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return assetId;
    case 1: return flowId;
    case 2: return newAssetDuration;
    case 3: return newAssetHeight;
    case 4: return newAssetWidth;
    case 5: return processId;
    case 6: return reason;
    case 7: return appBundleId;
    case 8: return appName;
    case 9: return appVersionCode;
    case 10: return deviceInfoId;
    case 11: return deviceTimestamp;
    case 12: return editingSessionId;
    case 13: return eventId;
    case 14: return firstInstallationId;
    case 15: return foregroundCount;
    case 16: return foregroundRunTime;
    case 17: return installationId;
    case 18: return isSubscriber;
    case 19: return ltId;
    case 20: return openProjectId;
    case 21: return platform;
    case 22: return platformDeviceId;
    case 23: return platformSubscriptionId;
    case 24: return platformUserId;
    case 25: return runId;
    case 26: return sessionCount;
    case 27: return sessionId;
    case 28: return webSubscriptionId;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Sets a field by schema position and casts without checking, so a value of the wrong type
   * throws ClassCastException. Passing null for a primitive-backed field (2, 3, 4, 15, 16, 18, 26)
   * fails on unboxing with NullPointerException. The UUID and Instant fields expect values already
   * converted through CONVERSIONS.
   */
  @Override
  public final void put(int field$, java.lang.Object value$) {
    switch (field$) {
    // Position 0 takes a UUID because CONVERSIONS has a UUIDConversion at index 0. Positions 5, 10
    // and 13 follow the same rule.
    case 0: assetId = (java.util.UUID)value$; break;
    case 1: flowId = (java.lang.CharSequence)value$; break;
    case 2: newAssetDuration = (java.lang.Double)value$; break;
    case 3: newAssetHeight = (java.lang.Integer)value$; break;
    case 4: newAssetWidth = (java.lang.Integer)value$; break;
    case 5: processId = (java.util.UUID)value$; break;
    case 6: reason = (java.lang.CharSequence)value$; break;
    case 7: appBundleId = (java.lang.CharSequence)value$; break;
    case 8: appName = (java.lang.CharSequence)value$; break;
    case 9: appVersionCode = (java.lang.CharSequence)value$; break;
    case 10: deviceInfoId = (java.util.UUID)value$; break;
    // Position 11 takes an Instant because of the timestamp-millis conversion at index 11. This
    // path does not truncate to milliseconds, unlike setDeviceTimestamp.
    case 11: deviceTimestamp = (java.time.Instant)value$; break;
    case 12: editingSessionId = (java.lang.CharSequence)value$; break;
    case 13: eventId = (java.util.UUID)value$; break;
    case 14: firstInstallationId = (java.lang.CharSequence)value$; break;
    case 15: foregroundCount = (java.lang.Long)value$; break;
    case 16: foregroundRunTime = (java.lang.Double)value$; break;
    case 17: installationId = (java.lang.CharSequence)value$; break;
    case 18: isSubscriber = (java.lang.Boolean)value$; break;
    case 19: ltId = (java.lang.CharSequence)value$; break;
    case 20: openProjectId = (java.lang.CharSequence)value$; break;
    case 21: platform = (java.lang.CharSequence)value$; break;
    case 22: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 23: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 24: platformUserId = (java.lang.CharSequence)value$; break;
    case 25: runId = (java.lang.CharSequence)value$; break;
    case 26: sessionCount = (java.lang.Long)value$; break;
    case 27: sessionId = (java.lang.CharSequence)value$; break;
    case 28: webSubscriptionId = (java.lang.CharSequence)value$; break;
    // Index 28 is the last schema field, so anything above it, or any negative index, lands here.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /** @see SpecificRecordBase#getConversion(int) **/
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS = {
    new org.apache.avro.Conversions.UUIDConversion()
    ,null
    ,null
    ,null
    ,null
    ,new org.apache.avro.Conversions.UUIDConversion()
    ,null
    ,null
    ,null
    ,null
    ,new org.apache.avro.Conversions.UUIDConversion()
    ,new org.apache.avro.data.TimeConversions.TimestampMillisConversion()
    ,null
    ,new org.apache.avro.Conversions.UUIDConversion()
    ,null
    ,null
    ,null
    ,null
    ,null
    ,null
    ,null
    ,null
    ,null
    ,null
    ,null
    ,null
    ,null
    ,null
    ,null
    ,null
  };

  /**
   * Looks up the Avro logical-type conversion by field position. A non-null entry tells
   * SpecificData to map the stored string to a UUID, or the stored long to an Instant. An index
   * past the end of CONVERSIONS throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<import_video_preview_screen_dismissed>
{

    /**
     * Private, so builders can be created only from inside this class. It binds the builder to the
     * same SCHEMA and SPECIFIC_DATA as the record.
     */
    private Builder()
    {
      super(SCHEMA, SPECIFIC_DATA);
    }

  }
  /**
   * This must stay declared before ENCODER, DECODER, WRITER and READER. Static initializers run in
   * textual order, so moving it below them would hand those constructors a null SpecificData.
   */
  public static final org.apache.avro.specific.SpecificData SPECIFIC_DATA = new org.apache.avro.specific.SpecificData();
  public static final org.apache.avro.message.RawMessageEncoder<import_video_preview_screen_dismissed> ENCODER = unnamed.CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);
  /**
   * Raw messages carry no schema header, so this decoder reads only bytes written by ENCODER with
   * this same SCHEMA. A record encoded under a different schema is not resolved.
   */
  public static final org.apache.avro.message.RawMessageDecoder<import_video_preview_screen_dismissed> DECODER = new org.apache.avro.message.RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);

  public static final org.apache.avro.specific.SpecificDatumWriter WRITER = new org.apache.avro.specific.SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);
  /**
   * SCHEMA is passed as both the writer and the reader schema, so no schema resolution happens.
   * Input must have been written with exactly this field layout.
   */
  public static final org.apache.avro.specific.SpecificDatumReader READER = new org.apache.avro.specific.SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

  /**
   * The result is a raw Avro message with no schema header. Only fromByteBuffer, or another
   * decoder using this exact SCHEMA, can read it back.
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException { return ENCODER.encode(this); }

  /**
   * Expects bytes produced by toByteBuffer. Bytes written with another schema are not resolved
   * against this one.
   */
  public static import_video_preview_screen_dismissed fromByteBuffer(java.nio.ByteBuffer b) throws java.io.IOException { return DECODER.decode(b); }

  /**
   * event_id has no null branch in the schema, so it must hold a UUID before the record is
   * encoded.
   */
  @Override
  public final void setEventId(java.util.UUID eventId) {
    this.eventId = eventId;
  }

  /**
   * foreground_count has no default in the schema, so the record should carry this value before it
   * is written.
   */
  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  /**
   * device_info_id is a UUID with no null branch, so it must be set before encoding.
   */
  @Override
  public final void setDeviceInfoId(java.util.UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  /**
   * platform_device_id is a nullable union, so null is accepted here and written as the null
   * branch.
   */
  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  /**
   * open_project_id is nullable with a null default, so null is accepted.
   */
  @Override
  public final void setOpenProjectId(java.lang.CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  /** Stored at millisecond precision, matching the timestamp-millis field type. */
  @Override
  public final void setDeviceTimestamp(java.time.Instant instant) {
    deviceTimestamp = instant.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  /**
   * session_id has no null branch in the schema, so it must be set before the record is written.
   */
  @Override
  public final void setSessionId(java.lang.CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  /**
   * Hard-codes the platform value. A producer on another platform must set the field by other
   * means, such as put(21, ...).
   */
  @Override
  public final void setPlatformAndroid() {
    platform = "android";
  }

  /**
   * session_count is a long with no default in the schema, so it needs to be set before the record
   * is written.
   */
  @Override
  public final void setSessionCount(long sessionCount) {
    this.sessionCount = sessionCount;
  }

  /**
   * installation_id has no null branch in the schema, so it must be set before the record is
   * written.
   */
  @Override
  public final void setInstallationId(java.lang.CharSequence installationId) {
    this.installationId = installationId;
  }

  /**
   * foreground_run_time is measured in seconds and has no default in the schema.
   */
  @Override
  public final void setForegroundRunTime(double foregroundRunTime) {
    this.foregroundRunTime = foregroundRunTime;
  }

  /**
   * editing_session_id is nullable and defaults to null in the schema, so leaving it unset is
   * valid.
   */
  @Override
  public final void setEditingSessionId(java.lang.CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  /**
   * Null is a legal value here because platform_user_id is a union with "null" in the schema.
   */
  @Override
  public final void clearPlatformUserId() {
    platformUserId = null;
  }

  @Override
  public final java.util.UUID getEventId() {
    return eventId;
  }

  /**
   * is_subscriber is a boolean with no default, so it needs a value before the record is written.
   */
  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  /**
   * first_installation_id is a nullable union, so null is written as the null branch.
   */
  @Override
  public final void setFirstInstallationId(java.lang.CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  /**
   * run_id has no null branch in the schema, so it must be set before the record is written.
   */
  @Override
  public final void setRunId(java.lang.CharSequence runId) {
    this.runId = runId;
  }

  /**
   * platform_subscription_id is nullable with a null default, so null is accepted.
   */
  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  /**
   * lt_id is a nullable union with a null default, so null is accepted.
   */
  @Override
  public final void setLtId(java.lang.CharSequence ltId) {
    this.ltId = ltId;
  }

  /**
   * Decodes into this instance and overwrites its fields in place, using READER with this class's
   * schema on both sides. The stream must hold Avro binary written by writeExternal.
   */
  @Override
  public final void readExternal(java.io.ObjectInput input) throws java.io.IOException {
    READER.read(this, org.apache.avro.specific.SpecificData.getDecoder(input));
  }

  /**
   * app_name has no null branch in the schema, so it must be set before the record is written.
   */
  @Override
  public final void setAppName(java.lang.CharSequence appName) {
    this.appName = appName;
  }

  /**
   * web_subscription_id is nullable and defaults to null, so null is accepted.
   */
  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  /**
   * app_version_code has no null branch in the schema, so it must be set before the record is
   * written.
   */
  @Override
  public final void setAppVersionCode(java.lang.CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  /**
   * app_bundle_id has no null branch in the schema, so it must be set before the record is
   * written.
   */
  @Override
  public final void setAppBundleId(java.lang.CharSequence appBundleId) {
    this.appBundleId = appBundleId;
  }

  /**
   * Writes the Avro binary form of this record to the object stream. This is the counterpart
   * readExternal expects.
   */
  @Override
  public final void writeExternal(java.io.ObjectOutput output) throws java.io.IOException {
    org.apache.avro.generic.GenericDatumWriter writer = WRITER;
    org.apache.avro.io.BinaryEncoder encoder = org.apache.avro.specific.SpecificData.getEncoder(output);
    // Writes this record against the writer's root schema.
    writer.write(this, encoder);
  }


  /**
 * Unique identifier of the chosen asset  */
  public java.util.UUID assetId;
 /**
 * Unique identifier connecting between presented & dismissed events of the preview screen process. Exists only in import_preview_screen_presented, import_preview_screen_dismissed  */
  public java.lang.CharSequence flowId;
 /**
 * The new duration of the asset in seconds, defined by the preview session. Same as origin in case the screen was cancelled  */
  public double newAssetDuration;
 /**
 * The new height of the asset in pixels, defined by the preview session. Same as origin in case the screen was cancelled  */
  public int newAssetHeight;
 /**
 * The new width of the asset in pixels, defined by the preview session. Same as origin in case the screen was cancelled.  */
  public int newAssetWidth;
 /**
 * Unique identifier for all the events in the import process. Resets on import_started  */
  public java.util.UUID processId;
 /**
 * The reason the screen was dismissed. e.g. apply, cancel  */
  public java.lang.CharSequence reason;
 /**
 * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id  */
  public java.lang.CharSequence appBundleId;
 /**
 * The internal name for the event producer e.g. facetune2, facetune2_android  */
  public java.lang.CharSequence appName;
 /**
 * The software version of the event producer that created this event e.g. 318  */
  public java.lang.CharSequence appVersionCode;
 /**
 * Unique identifier corresponding to the device information in the device_info_log table  */
  public java.util.UUID deviceInfoId;
 /**
 * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created  */
  public java.time.Instant deviceTimestamp;
 /**
 * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id  */
  public java.lang.CharSequence editingSessionId;
 /**
 * A unique identifier for the specific event instance  */
  public java.util.UUID eventId;
 /**
 * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id  */
  public java.lang.CharSequence firstInstallationId;
 /**
 * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)  */
  public long foregroundCount;
 /**
 * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time  */
  public double foregroundRunTime;
 /**
 * An application generated identifier for this installation, changes upon reinstall  */
  public java.lang.CharSequence installationId;
 /**
 * Indicating whether the user has access to paid content, also true during trial period  */
  public boolean isSubscriber;
 /**
 * A unique identifier for this specific user, as returned by the login API  */
  public java.lang.CharSequence ltId;
 /**
 * The id of the project the user is working on  */
  public java.lang.CharSequence openProjectId;
 /**
 * The type of platform the event producer or app is running on e.g. ios, android  */
  public java.lang.CharSequence platform;
 /**
 * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android  */
  public java.lang.CharSequence platformDeviceId;
 /**
 * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS  */
  public java.lang.CharSequence platformSubscriptionId;
 /**
 * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android  */
  public java.lang.CharSequence platformUserId;
 /**
 * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)  */
  public java.lang.CharSequence runId;
 /**
 * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall  */
  public long sessionCount;
 /**
 * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground  */
  public java.lang.CharSequence sessionId;
 /**
 * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin  */
  public java.lang.CharSequence webSubscriptionId;
}
