package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.CompatHelpers;

/** [Deprecated 2023-04-04] This event is sent whenever a screen_capture recording had ended */
@org.apache.avro.specific.AvroGenerated
public class screen_recording_ended extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Must stay fixed for as long as instances written by writeExternal must be read back by
   * readExternal.
   */
  private static final long serialVersionUID = -3827175488588907032L;


  /**
   * Field order in this schema fixes the index that get, put and CONVERSIONS use, so a field
   * cannot be moved or inserted without renumbering all three. Only the fields typed as a union
   * with null (editing_session_id, first_installation_id, lt_id, open_project_id and the platform
   * and web ids) may stay null when written; the other object fields must be set before encoding.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"screen_recording_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[Deprecated 2023-04-04] This event is sent whenever a screen_capture recording had ended\",\"fields\":[{\"name\":\"did_play_video\",\"type\":\"boolean\",\"doc\":\"True if the project's video was played during the screen_capture recording\"},{\"name\":\"recording_duration\",\"type\":\"double\",\"doc\":\"The duration in seconds of the recorded video\"},{\"name\":\"screen_name\",\"type\":\"string\",\"doc\":\"Which screen_capture was last presented to the user\"},{\"name\":\"screen_recording_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"An identifier to link between screen_recording_started and screen_recording_ended. Resets at screen_recording_started\"},{\"name\":\"screen_usage_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"The usage id of the screen_capture was last presented to the user\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Exampleco name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Exampleco login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"[2023-04-04] renamed as screen_capture_process_ended\"}");

  /**
   * This is a separate SpecificData instance used by the encoder, decoder, writer and reader
   * below. getSpecificData returns it, so all of them share one configuration.
   */
  public static final org.apache.avro.specific.SpecificData SPECIFIC_DATA = new org.apache.avro.specific.SpecificData();

  public static final org.apache.avro.message.RawMessageEncoder<screen_recording_ended> ENCODER =
      CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);

  /**
   * Raw messages carry no schema header or fingerprint, so only bytes encoded with this exact
   * schema decode correctly.
   */
  public static final org.apache.avro.message.RawMessageDecoder<screen_recording_ended> DECODER =
      new org.apache.avro.message.RawMessageDecoder<screen_recording_ended>(SPECIFIC_DATA, SCHEMA);

  /**
   * Entry i supplies the logical-type conversion for field i. The UUID conversions at 3, 4, 8 and
   * 11 and the timestamp-millis conversion at 9 let those fields hold UUID and Instant instead of
   * raw strings and longs. Null means the value is read and written as is.
   */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS =
      new org.apache.avro.Conversion<?>[] {
    null,
    null,
    null,
    new org.apache.avro.Conversions.UUIDConversion(),
    new org.apache.avro.Conversions.UUIDConversion(),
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

  /**
   * Serializes using SCHEMA field order, reading each value through get and getConversion.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);

  /**
   * The same schema serves as writer and reader schema, so data written with any other field
   * layout is not resolved against this class.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return SPECIFIC_DATA; }

  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }

  /**
   * Decodes a screen_recording_ended from a ByteBuffer.
   * @param b a byte buffer to decode
   * @return a screen_recording_ended instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an
   *     instance of this class
   */
  public static screen_recording_ended fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Bytes that do not match the schema make this throw IOException instead of returning a
    // partial record.
    return DECODER.decode(b);
  }

  /**
   * Serializes this screen_recording_ended to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    // The bytes are raw Avro binary with no header, readable through fromByteBuffer.
    return ENCODER.encode(this);
  }

   /** True if the project's video was played during the screen_capture recording */
   public boolean didPlayVideo;
   /** The duration in seconds of the recorded video */
   public double recordingDuration;
   /** Which screen_capture was last presented to the user */
   public java.lang.CharSequence screenName;
   /** An identifier to link between screen_recording_started and screen_recording_ended. Resets at screen_recording_started */
   public java.util.UUID screenRecordingId;
   /** The usage id of the screen_capture was last presented to the user */
   public java.util.UUID screenUsageId;
   /** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
   public java.lang.CharSequence appBundleId;
   /** The internal name for the event producer e.g. facetune2, facetune2_android */
   public java.lang.CharSequence appName;
   /** The software version of the event producer that created this event e.g. 318 */
   public java.lang.CharSequence appVersionCode;
   /** Unique identifier corresponding to the device information in the device_info_log table */
   public java.util.UUID deviceInfoId;
   /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
   public java.time.Instant deviceTimestamp;
   /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id */
   public java.lang.CharSequence editingSessionId;
   /** A unique identifier for the specific event instance */
   public java.util.UUID eventId;
   /** The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id */
   public java.lang.CharSequence firstInstallationId;
   /** A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
   public long foregroundCount;
   /** Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time */
   public double foregroundRunTime;
   /** An application generated identifier for this installation, changes upon reinstall */
   public java.lang.CharSequence installationId;
   /** Indicating whether the user has access to paid content, also true during trial period */
   public boolean isSubscriber;
   /** A unique identifier for this specific user, as returned by the login API */
   public java.lang.CharSequence ltId;
   /** The id of the project the user is working on */
   public java.lang.CharSequence openProjectId;
   /** The type of platform the event producer or app is running on e.g. ios, android */
   public java.lang.CharSequence platform;
   /** The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android */
   public java.lang.CharSequence platformDeviceId;
   /** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
   public java.lang.CharSequence platformSubscriptionId;
   /** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
   public java.lang.CharSequence platformUserId;
   /** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
   public java.lang.CharSequence runId;
   /** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
   public long sessionCount;
   /** A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground */
   public java.lang.CharSequence sessionId;
   /** The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin */
   public java.lang.CharSequence webSubscriptionId;

  @Override
  public final Instant getDeviceTimestamp() {
    // Returns the value already truncated by setDeviceTimestamp, or whatever put or a direct field
    // write stored.
    return deviceTimestamp;
  }

  // The schema stores millisecond precision only.
  @Override
  public final void setDeviceTimestamp(Instant instant) {
    // The schema stores millisecond precision only. For example, 10:00:00.123456789 is stored as
    // 10:00:00.123, so a getDeviceTimestamp read back equals the encoded value. A null instant
    // throws NullPointerException.
    deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) {
    // A UUID logical field. Encoding a null value fails because device_info_id is not nullable in
    // the schema.
    this.deviceInfoId = deviceInfoId;
  }

  @Override
  public final void setPlatformDeviceId(CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public final void setOpenProjectId(CharSequence projectId) {
    openProjectId = projectId;
  }

  @Override
  public final void setPlatformAndroid() {
    // This always writes the literal "android". No setter for other platforms exists in this
    // class.
    platform = "android";
  }

  @Override
  public final void setInstallationId(CharSequence installationId) {
    // installation_id is a plain string in the schema, so null is not allowed when encoding.
    this.installationId = installationId;
  }

  @Override
  public final void setFirstInstallationId(CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  @Override
  public final void setLtId(CharSequence ltId) {
    this.ltId = ltId;
  }

  @Override
  public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  @Override
  public final void clearPlatformUserId() {
    // platform_user_id is a union with null in the schema, so a cleared value is still encodable.
    platformUserId = null;
  }

  @Override
  public final void setEventId(UUID eventId) {
    // event_id is a non-nullable UUID field and must be set before encoding.
    this.eventId = eventId;
  }

  @Override
  public final UUID getEventId() {
    return eventId;
  }

  @Override
  public final void setRunId(CharSequence runId) {
    // run_id is non-nullable, so it must be set before encoding.
    this.runId = runId;
  }

  @Override
  public final void setSessionCount(long sessionCount) {
    // Stored as given. The schema imposes no range check.
    this.sessionCount = sessionCount;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    // session_id is non-nullable, so it must be set before encoding.
    this.sessionId = sessionId;
  }

  @Override
  public final void setForegroundRunTime(double foregroundRunTime) {
    // Stored as given in seconds. No unit conversion happens here.
    this.foregroundRunTime = foregroundRunTime;
  }

  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  @Override
  public final void setAppBundleId(CharSequence appBundleId) {
    this.appBundleId = appBundleId;
  }

  @Override
  public final void setAppName(CharSequence appName) {
    this.appName = appName;
  }

  @Override
  public final void setAppVersionCode(CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  /**
   * RecordBuilder for screen_recording_ended instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<screen_recording_ended> {


    /** Creates a new Builder */
    private Builder() {
      // The constructor is private and no factory for it appears in this class, so Builder cannot
      // be created from outside.
      super(SCHEMA, SPECIFIC_DATA);
    }

  }

  @Override
  public final java.lang.Object get(int field$) {
    // Case numbers follow the schema field order and must match put and CONVERSIONS.
    switch (field$) {
    case 0: return this.didPlayVideo;
    case 1: return this.recordingDuration;
    case 2: return this.screenName;
    case 3: return this.screenRecordingId;
    case 4: return this.screenUsageId;
    case 5: return this.appBundleId;
    case 6: return this.appName;
    case 7: return this.appVersionCode;
    case 8: return this.deviceInfoId;
    case 9: return this.deviceTimestamp;
    case 10: return this.editingSessionId;
    case 11: return this.eventId;
    case 12: return this.firstInstallationId;
    case 13: return this.foregroundCount;
    case 14: return this.foregroundRunTime;
    case 15: return this.installationId;
    case 16: return this.isSubscriber;
    case 17: return this.ltId;
    case 18: return this.openProjectId;
    case 19: return this.platform;
    case 20: return this.platformDeviceId;
    case 21: return this.platformSubscriptionId;
    case 22: return this.platformUserId;
    case 23: return this.runId;
    case 24: return this.sessionCount;
    case 25: return this.sessionId;
    case 26: return this.webSubscriptionId;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    switch (field$) {
    // Boolean, Double and Long values are unboxed into primitive fields here (cases 0, 1, 13, 14,
    // 16 and 24), so a null value for any of them throws NullPointerException.
    case 0: this.didPlayVideo = (java.lang.Boolean)value$; break;
    case 1: this.recordingDuration = (java.lang.Double)value$; break;
    case 2: this.screenName = (java.lang.CharSequence)value$; break;
    case 3: this.screenRecordingId = (java.util.UUID)value$; break;
    case 4: this.screenUsageId = (java.util.UUID)value$; break;
    case 5: this.appBundleId = (java.lang.CharSequence)value$; break;
    case 6: this.appName = (java.lang.CharSequence)value$; break;
    case 7: this.appVersionCode = (java.lang.CharSequence)value$; break;
    case 8: this.deviceInfoId = (java.util.UUID)value$; break;
    case 9: this.deviceTimestamp = (java.time.Instant)value$; break;
    case 10: this.editingSessionId = (java.lang.CharSequence)value$; break;
    case 11: this.eventId = (java.util.UUID)value$; break;
    case 12: this.firstInstallationId = (java.lang.CharSequence)value$; break;
    case 13: this.foregroundCount = (java.lang.Long)value$; break;
    case 14: this.foregroundRunTime = (java.lang.Double)value$; break;
    case 15: this.installationId = (java.lang.CharSequence)value$; break;
    case 16: this.isSubscriber = (java.lang.Boolean)value$; break;
    case 17: this.ltId = (java.lang.CharSequence)value$; break;
    case 18: this.openProjectId = (java.lang.CharSequence)value$; break;
    case 19: this.platform = (java.lang.CharSequence)value$; break;
    case 20: this.platformDeviceId = (java.lang.CharSequence)value$; break;
    case 21: this.platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 22: this.platformUserId = (java.lang.CharSequence)value$; break;
    case 23: this.runId = (java.lang.CharSequence)value$; break;
    case 24: this.sessionCount = (java.lang.Long)value$; break;
    case 25: this.sessionId = (java.lang.CharSequence)value$; break;
    case 26: this.webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /**
   * An index outside the array throws ArrayIndexOutOfBoundsException rather than returning null.
   */
  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  /**
   * Writes this object to the given output.
   * @param out The output to write to.
   * @throws java.io.IOException if this instance could not be serialized.
   */
  @Override
  public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    // Writes the Avro binary form through the Java Externalizable stream, with the same null rules
    // as the schema.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Reads data into this object from the given input.
   * @param in The input to read from.
   * @throws java.io.IOException if this instance could not be deserialized.
   */
  @Override
  public final void readExternal(java.io.ObjectInput in) throws java.io.IOException {
    // Fills this existing instance field by field through put, so the same unboxing rules apply.
    READER.read(this, SpecificData.getDecoder(in));
  }

}
