package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.nio.ByteBuffer;
import java.util.UUID;

import org.apache.avro.specific.SpecificData;

import unnamed.CompatHelpers;

/**
 * Avro record for the hub_flow_started event. flow_id and source are set only through the public
 * fields or put; the common event fields go through the LTBaseEvent setters below.
 */
@org.apache.avro.specific.AvroGenerated
public class hub_flow_started extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization goes through writeExternal/readExternal. Changing this value makes objects
   * serialized under the old value unreadable.
   */
  private static final long serialVersionUID = -2888626697958571110L;
  /**
   * The field order in this schema fixes the positional indices used by get, put and CONVERSIONS.
   * Adding, removing or reordering a field means updating all three together. Optional fields are
   * unions with null and default to null; the rest are required, so null in them fails at encode
   * time.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"hub_flow_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when the hub flow starts. A hub flow is defined as a flow where a set of views with content and interaction options are presented. e.g. home_screen\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the flow. Exists in all hub view events. Resets on hub_flow_started\"},{\"name\":\"source\",\"type\":[\"null\",\"string\"],\"doc\":\"The source from which the user arrived at the hub view\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Nordvale name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Nordvale login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * No conversions are added to this model here. UUID and timestamp fields map to UUID and Instant
   * only through getConversion.
   */
  public static final org.apache.avro.specific.SpecificData DATA_MODEL = new org.apache.avro.specific.SpecificData();

  /**
   * The raw encoder writes bare Avro binary with no header or schema fingerprint. A reader must
   * already know SCHEMA to decode it.
   */
  public static final org.apache.avro.message.RawMessageEncoder<com.dravelin.global.analytics.hub_flow_started> ENCODER =
      CompatHelpers.createRawMessageEncoder(DATA_MODEL, DATA_MODEL, SCHEMA);

  /**
   * SCHEMA is both writer and reader schema here. Bytes written with any other version of this
   * schema are not resolved and may decode wrongly or fail.
   */
  public static final org.apache.avro.message.RawMessageDecoder<com.dravelin.global.analytics.hub_flow_started> DECODER =
      new org.apache.avro.message.RawMessageDecoder<com.dravelin.global.analytics.hub_flow_started>(DATA_MODEL, SCHEMA);

  /** Logical-type conversions, indexed by field position (UUID and timestamp-millis fields). */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS =
      new org.apache.avro.Conversion<?>[] {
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

  @java.lang.Override
  public final org.apache.avro.specific.SpecificData getSpecificData() {
    // SpecificDatumReader and SpecificDatumWriter use this model for this record. Returning a
    // different one would bypass the conversions set up for it.
    return DATA_MODEL;
  }

  @java.lang.Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // Indexed by schema field position. Only positions 5 and 8 (UUID) and 6 (timestamp-millis as
    // Instant) have conversions; every other position is null and is read and written as its plain
    // Avro type. An index past the array end throws ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  /**
   * Deserializes a hub_flow_started from a ByteBuffer.
   *
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a hub_flow_started instance decoded from the given buffer
   */
  public static com.dravelin.global.analytics.hub_flow_started fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Expects the headerless form written by toByteBuffer under this same schema.
    return DECODER.decode(b);
  }

  /** An identifier of the flow. Exists in all hub view events. Resets on hub_flow_started */
  public java.lang.CharSequence flow_id;
  /** The source from which the user arrived at the hub view */
  public java.lang.CharSequence source;
  /** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
  public java.lang.CharSequence app_bundle_id;
  /** The internal name for the event producer e.g. facetune2, facetune2_android */
  public java.lang.CharSequence app_name;
  /** The software version of the event producer that created this event e.g. 318 */
  public java.lang.CharSequence app_version_code;
  /** Unique identifier corresponding to the device information in the device_info_log table */
  public java.util.UUID device_info_id;
  /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
  public java.time.Instant device_timestamp;
  /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id */
  public java.lang.CharSequence editing_session_id;
  /** A unique identifier for the specific event instance */
  public java.util.UUID event_id;
  /** The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id */
  public java.lang.CharSequence first_installation_id;
  /** A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
  public long foreground_count;
  /** Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time */
  public double foreground_run_time;
  /** An application generated identifier for this installation, changes upon reinstall */
  public java.lang.CharSequence installation_id;
  /** Indicating whether the user has access to paid content, also true during trial period */
  public boolean is_subscriber;
  /** A unique identifier for this specific user, as returned by the login API */
  public java.lang.CharSequence lt_id;
  /** The id of the project the user is working on */
  public java.lang.CharSequence open_project_id;
  /** The type of platform the event producer or app is running on e.g. ios, android */
  public java.lang.CharSequence platform;
  /** The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android */
  public java.lang.CharSequence platform_device_id;
  /** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
  public java.lang.CharSequence platform_subscription_id;
  /** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
  public java.lang.CharSequence platform_user_id;
  /** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
  public java.lang.CharSequence run_id;
  /** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
  public long session_count;
  /** A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground */
  public java.lang.CharSequence session_id;
  /** The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin */
  public java.lang.CharSequence web_subscription_id;

  @Override
  public final java.util.UUID getEventId() {
    return this.event_id;
  }

  @Override
  public final void setEventId(java.util.UUID eventId) {
    // event_id is a required field in the schema. Null is accepted here, but encoding the record
    // then fails.
    this.event_id = eventId;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foreground_count = foregroundCount;
  }

  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return this.device_timestamp;
  }

  @Override
  public final void setDeviceTimestamp(java.time.Instant deviceTimestamp) {
    // The schema stores whole milliseconds, so sub-millisecond precision is dropped now. That way
    // the held value equals what a round trip returns. For example, 12:00:00.123456789 becomes
    // 12:00:00.123. A null argument throws NullPointerException.
    this.device_timestamp = deviceTimestamp.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) {
    this.device_info_id = deviceInfoId;
  }

  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence platformDeviceId) {
    this.platform_device_id = platformDeviceId;
  }

  @Override
  public final void setPlatformAndroid() {
    // platform is a required string. This is the only setter for it shown here, and it always
    // writes the literal "android".
    this.platform = "android";
  }

  @Override
  public final void clearPlatformUserId() {
    // platform_user_id is a null-or-string union in the schema, so null here encodes as the null
    // branch.
    this.platform_user_id = null;
  }

  @Override
  public final void setInstallationId(CharSequence installationId) {
    this.installation_id = installationId;
  }

  @Override
  public final void setFirstInstallationId(CharSequence firstInstallationId) {
    this.first_installation_id = firstInstallationId;
  }

  @Override
  public final void setRunId(CharSequence runId) {
    this.run_id = runId;
  }

  @Override
  public final void setForegroundRunTime(double foregroundRunTime) {
    this.foreground_run_time = foregroundRunTime;
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.session_id = sessionId;
  }

  @Override
  public final void setSessionCount(long sessionCount) {
    this.session_count = sessionCount;
  }

  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    this.is_subscriber = isSubscriber;
  }

  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence platformSubscriptionId) {
    this.platform_subscription_id = platformSubscriptionId;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
    this.web_subscription_id = webSubscriptionId;
  }

  @Override
  public final void setLtId(CharSequence ltId) {
    this.lt_id = ltId;
  }

  @Override
  public final void setAppVersionCode(CharSequence appVersionCode) {
    this.app_version_code = appVersionCode;
  }

  @Override
  public final void setAppName(CharSequence appName) {
    this.app_name = appName;
  }

  @Override
  public final void setAppBundleId(CharSequence appBundleId) {
    this.app_bundle_id = appBundleId;
  }

  @Override
  public final void setOpenProjectId(CharSequence openProjectId) {
    this.open_project_id = openProjectId;
  }

  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editing_session_id = editingSessionId;
  }

  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }

  @Override
  public final java.lang.Object get(int field$) {
    // Case numbers must match the field positions in SCHEMA. Any index outside 0–23 throws
    // IndexOutOfBoundsException.
    switch (field$) {
    case 0: return flow_id;
    case 1: return source;
    case 2: return app_bundle_id;
    case 3: return app_name;
    case 4: return app_version_code;
    case 5: return device_info_id;
    case 6: return device_timestamp;
    case 7: return editing_session_id;
    case 8: return event_id;
    case 9: return first_installation_id;
    // Primitive fields are boxed on return, so callers get Long, Double or Boolean objects.
    case 10: return foreground_count;
    case 11: return foreground_run_time;
    case 12: return installation_id;
    case 13: return is_subscriber;
    case 14: return lt_id;
    case 15: return open_project_id;
    case 16: return platform;
    case 17: return platform_device_id;
    case 18: return platform_subscription_id;
    case 19: return platform_user_id;
    case 20: return run_id;
    case 21: return session_count;
    case 22: return session_id;
    case 23: return web_subscription_id;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Used by Avro readers to fill fields by position, so case numbers must stay aligned with
    // SCHEMA and with get.
    switch (field$) {
    case 0: flow_id = (java.lang.CharSequence)value$; break;
    case 1: source = (java.lang.CharSequence)value$; break;
    case 2: app_bundle_id = (java.lang.CharSequence)value$; break;
    case 3: app_name = (java.lang.CharSequence)value$; break;
    case 4: app_version_code = (java.lang.CharSequence)value$; break;
    case 5: device_info_id = (java.util.UUID)value$; break;
    case 6: device_timestamp = (java.time.Instant)value$; break;
    case 7: editing_session_id = (java.lang.CharSequence)value$; break;
    case 8: event_id = (java.util.UUID)value$; break;
    case 9: first_installation_id = (java.lang.CharSequence)value$; break;
    // Cases 10, 11, 13 and 21 unbox into primitives. A null value throws NullPointerException, and
    // a value of another numeric type throws ClassCastException.
    case 10: foreground_count = (java.lang.Long)value$; break;
    case 11: foreground_run_time = (java.lang.Double)value$; break;
    case 12: installation_id = (java.lang.CharSequence)value$; break;
    // Unboxing a null Boolean throws NullPointerException. is_subscriber has no null branch in the
    // schema.
    case 13: is_subscriber = (java.lang.Boolean)value$; break;
    case 14: lt_id = (java.lang.CharSequence)value$; break;
    case 15: open_project_id = (java.lang.CharSequence)value$; break;
    case 16: platform = (java.lang.CharSequence)value$; break;
    case 17: platform_device_id = (java.lang.CharSequence)value$; break;
    case 18: platform_subscription_id = (java.lang.CharSequence)value$; break;
    case 19: platform_user_id = (java.lang.CharSequence)value$; break;
    case 20: run_id = (java.lang.CharSequence)value$; break;
    case 21: session_count = (java.lang.Long)value$; break;
    case 22: session_id = (java.lang.CharSequence)value$; break;
    case 23: web_subscription_id = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Java serialization writes the record as Avro binary with WRITER, not as ordinary Java object
    // fields.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  @Override
  public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Reads with SCHEMA as both writer and reader schema, so the stream must come from
    // writeExternal of this same schema.
    READER.read(this, SpecificData.getDecoder(in));
  }

  /**
   * Static fields initialize in textual order. SCHEMA and DATA_MODEL are declared above, so they
   * are set when this runs. Moving WRITER or READER above them would hand null to these
   * constructors.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter
    WRITER = new org.apache.avro.specific.SpecificDatumWriter<>(SCHEMA, DATA_MODEL);

  /**
   * Writer and reader schema are the same, so no schema resolution takes place on read.
   */
  public static final org.apache.avro.specific.SpecificDatumReader
    READER = new org.apache.avro.specific.SpecificDatumReader<>(SCHEMA, SCHEMA, DATA_MODEL);

  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    // The output carries no header. Only fromByteBuffer, or a raw decoder built with SCHEMA, can
    // read it.
    return ENCODER.encode(this);
  }

  /**
   * RecordBuilder for hub_flow_started instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<hub_flow_started>
    {

    /** Constructs a new Builder for this record's schema. */
    private Builder() {
      // The builder works from the same schema and model as the record, so defaults and field
      // positions agree with SCHEMA.
      super(com.dravelin.global.analytics.hub_flow_started.SCHEMA, com.dravelin.global.analytics.hub_flow_started.DATA_MODEL);
    }
  }
}
