package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.time.temporal.ChronoUnit;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.CompatHelpers;
import unnamed.Strings;

/** Sent when a screen capture in the app has ended. */
@org.apache.avro.specific.AvroGenerated
public class screen_capture_process_ended extends org.apache.avro.specific.SpecificRecordBase
    implements LTBaseEvent {
  private static final long serialVersionUID = -7833412319368611085L;
  /**
   * Parsed once when the class loads. The order of "fields" in this JSON fixes the positions 0 to
   * 24 that get, put and CONVERSIONS use, so reordering, adding or removing a field means updating
   * all three together. Fields typed ["null","string"] default to null; every other field has no
   * default and must be set before writing.
   */
  public static final org.apache.avro.Schema SCHEMA$ =
      CompatHelpers.parseSchema(
              "{\"type\":\"record\",\"name\":\"screen_capture_process_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when a screen capture in the app has ended.\",\"fields\":[{\"name\":\"capture_details\",\"type\":[\"null\",\"string\"],\"doc\":\"A JSON formatted string that include additional data related to the capture process, maintained separately for each app.\",\"default\":null},{\"name\":\"handling_policy\",\"type\":\"string\",\"doc\":\"The way the app handled the screen capture attempt, e.g blocked, watermark, allowed\",\"recommended_values\":[\"blocked\",\"watermark\",\"allowed\"]},{\"name\":\"process_id\",\"type\":\"string\",\"doc\":\"A UUID formatted identifier to link between screen_recording_started and screen_recording_ended. Resets at screen_recording_started.\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One shared model instance is passed to the encoder, decoder, writer and reader below, so all
   * four resolve classes and conversions the same way.
   */
  public static final SpecificData MODEL$ = new SpecificData();

  public static final RawMessageEncoder<screen_capture_process_ended> ENCODER =
      CompatHelpers.createRawEncoder(MODEL$, MODEL$, SCHEMA$);

  /**
   * Raw messages carry no schema header, and this decoder knows only SCHEMA$. Bytes written with
   * any other field layout will be misread or fail.
   */
  public static final RawMessageDecoder<screen_capture_process_ended> DECODER =
      new RawMessageDecoder<>(MODEL$, SCHEMA$);

  /** Logical type conversions, indexed by field position. */
  public static final Conversion<?>[] CONVERSIONS = {null, null, null, null, null, null,
      new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null,
      new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null,
      null, null, null, null, null, null};

  /**
   * Writes through MODEL$, which uses getConversion, so the UUID and Instant fields are turned
   * back into their string and long wire forms.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA$, MODEL$);

  /**
   * SCHEMA$ is given as both the writer and the reader schema, so readExternal only accepts data
   * written with exactly this schema and does no field resolution.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA$, SCHEMA$, MODEL$);

  /**
   * Serializes this screen_capture_process_ended to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Produces the raw single-record form with no schema fingerprint. fromByteBuffer is the
    // matching way to read it back.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a screen_capture_process_ended from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a screen_capture_process_ended instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static screen_capture_process_ended fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Returns a new instance built from the buffer. Malformed or truncated bytes raise IOException
    // rather than returning null.
    return DECODER.decode(b);
  }

  /** A JSON formatted string that include additional data related to the capture process, maintained separately for each app. */
  public java.lang.CharSequence capture_details;
  /** The way the app handled the screen capture attempt, e.g blocked, watermark, allowed */
  public java.lang.CharSequence handling_policy;
  /** A UUID formatted identifier to link between screen_recording_started and screen_recording_ended. Resets at screen_recording_started. */
  public java.lang.CharSequence process_id;
  /** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
  public java.lang.CharSequence app_bundle_id;
  /** The internal Dravelin name for the event producer e.g. facetune2, facetune2_android */
  public java.lang.CharSequence app_name;
  /** The software version of the event producer that created this event e.g. 318 */
  public java.lang.CharSequence app_version_code;
  /** Unique identifier corresponding to the device information in the device_info_log table */
  public java.util.UUID device_info_id;
  /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
  public java.time.Instant device_timestamp;
  /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id */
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
  /** A unique identifier for this specific user, as returned by the Dravelin login API */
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

  /**
   * Tells Avro's generic machinery to use the same model as the static encoder and decoder.
   */
  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }
  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA$; }
  /**
   * Positional read used by the datum writer. The index must follow the schema's field order.
   */
  @Override
  public final java.lang.Object get(int field$) {
    // The long, double and boolean fields come back boxed.
    switch (field$) {
    case 0: return capture_details;
    case 1: return handling_policy;
    case 2: return process_id;
    case 3: return app_bundle_id;
    case 4: return app_name;
    case 5: return app_version_code;
    case 6: return device_info_id;
    case 7: return device_timestamp;
    case 8: return editing_session_id;
    case 9: return event_id;
    case 10: return first_installation_id;
    case 11: return foreground_count;
    case 12: return foreground_run_time;
    case 13: return installation_id;
    case 14: return is_subscriber;
    case 15: return lt_id;
    case 16: return open_project_id;
    case 17: return platform;
    case 18: return platform_device_id;
    case 19: return platform_subscription_id;
    case 20: return platform_user_id;
    case 21: return run_id;
    case 22: return session_count;
    case 23: return session_id;
    case 24: return web_subscription_id;
    // Any index outside 0 to 24 is rejected here.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Positional write used by the datum reader. Each cast must match the Java type of the field at
   * that schema position.
   */
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // A value of the wrong type throws ClassCastException. A null for the long, double or boolean
    // fields throws NullPointerException when it is unboxed into the primitive field.
    switch (field$) {
    case 0: capture_details = (java.lang.CharSequence)value$; break;
    case 1: handling_policy = (java.lang.CharSequence)value$; break;
    case 2: process_id = (java.lang.CharSequence)value$; break;
    case 3: app_bundle_id = (java.lang.CharSequence)value$; break;
    case 4: app_name = (java.lang.CharSequence)value$; break;
    case 5: app_version_code = (java.lang.CharSequence)value$; break;
    case 6: device_info_id = (java.util.UUID)value$; break;
    case 7: device_timestamp = (java.time.Instant)value$; break;
    case 8: editing_session_id = (java.lang.CharSequence)value$; break;
    case 9: event_id = (java.util.UUID)value$; break;
    case 10: first_installation_id = (java.lang.CharSequence)value$; break;
    // Avro hands over a boxed Long, which is unboxed into the primitive field here.
    case 11: foreground_count = (java.lang.Long)value$; break;
    case 12: foreground_run_time = (java.lang.Double)value$; break;
    case 13: installation_id = (java.lang.CharSequence)value$; break;
    case 14: is_subscriber = (java.lang.Boolean)value$; break;
    case 15: lt_id = (java.lang.CharSequence)value$; break;
    case 16: open_project_id = (java.lang.CharSequence)value$; break;
    case 17: platform = (java.lang.CharSequence)value$; break;
    case 18: platform_device_id = (java.lang.CharSequence)value$; break;
    case 19: platform_subscription_id = (java.lang.CharSequence)value$; break;
    case 20: platform_user_id = (java.lang.CharSequence)value$; break;
    case 21: run_id = (java.lang.CharSequence)value$; break;
    case 22: session_count = (java.lang.Long)value$; break;
    case 23: session_id = (java.lang.CharSequence)value$; break;
    case 24: web_subscription_id = (java.lang.CharSequence)value$; break;
    // Same bounds as get: only indices 0 to 24 are valid.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Avro asks this for each field index to decide whether a logical-type conversion applies. A
   * null entry means the value is passed through unchanged.
   */
  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // Only indices 6 (device_info_id, UUID), 7 (device_timestamp, timestamp-millis) and 9
    // (event_id, UUID) have converters in CONVERSIONS. These positions must stay aligned with the
    // schema's field order.
    return CONVERSIONS[field];
  }

  /**
   * Sets the value of the 'app_bundle_id' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(java.lang.CharSequence value) {
    // Stores the given reference as is. The field is a required string, so leaving it null fails
    // at write time.
    this.app_bundle_id = value;
  }

  /**
   * Sets the value of the 'app_name' field.
   * The internal Dravelin name for the event producer e.g. facetune2, facetune2_android
   * @param value the value to set.
   */
  @Override
  public final void setAppName(java.lang.CharSequence value) {
    this.app_name = value;
  }

  /**
   * Sets the value of the 'app_version_code' field.
   * The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(java.lang.CharSequence value) {
    this.app_version_code = value;
  }

  /**
   * Sets the value of the 'device_info_id' field.
   * Unique identifier corresponding to the device information in the device_info_log table
   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(java.util.UUID value) {
    // Written as a UUID string through the UUIDConversion at position 6.
    this.device_info_id = value;
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    // Returns the stored Instant, which is already truncated to milliseconds by
    // setDeviceTimestamp.
    return device_timestamp;
  }


  /**
   * Sets the value of the 'device_timestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // The schema stores timestamp-millis, so anything finer than a millisecond would be lost on
    // write. Truncating here makes the held value equal what a round trip returns. For example,
    // 12:00:00.123456789 becomes 12:00:00.123. A null value throws NullPointerException.
    this.device_timestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editing_session_id' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(java.lang.CharSequence value) {
    this.editing_session_id = value;
  }

  /**
   * Sets the value of the 'event_id' field.
   * A unique identifier for the specific event instance
   * @param value the value to set.
   */
  @Override
  public final void setEventId(java.util.UUID value) {
    // Written as a UUID string through the UUIDConversion at position 9.
    this.event_id = value;
  }

  /**
   * Gets the value of the 'event_id' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final java.util.UUID getEventId() {
    return event_id;
  }

  /**
   * Sets the value of the 'first_installation_id' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(java.lang.CharSequence value) {
    // Nullable in the schema, so null is a legal value here.
    this.first_installation_id = value;
  }

  /**
   * Sets the value of the 'foreground_count' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    // Stored without any range check. A zero or negative count is accepted as is.
    this.foreground_count = value;
  }

  /**
   * Sets the value of the 'foreground_run_time' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    // Seconds as a double. It is not checked for negative, NaN or infinite values.
    this.foreground_run_time = value;
  }

  /**
   * Sets the value of the 'installation_id' field.
   * An application generated identifier for this installation, changes upon reinstall
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(java.lang.CharSequence value) {
    this.installation_id = value;
  }

  /**
   * Sets the value of the 'is_subscriber' field.
   * Indicating whether the user has access to paid content, also true during trial period
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    // Stored as a primitive, so this field always has a value, false if never set.
    this.is_subscriber = value;
  }

  /**
   * Sets the value of the 'lt_id' field.
   * A unique identifier for this specific user, as returned by the Dravelin login API
   * @param value the value to set.
   */
  @Override
  public final void setLtId(java.lang.CharSequence value) {
    this.lt_id = value;
  }

  /**
   * Sets the value of the 'open_project_id' field.
   * The id of the project the user is working on
   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(java.lang.CharSequence value) {
    this.open_project_id = value;
  }

  /**
   * Sets the value of the 'platform' field to "android".
   * The type of platform the event producer or app is running on e.g. ios, android
   */
  @Override
  public final void setPlatformAndroid() {
    // The only setter for platform sets it to the fixed literal "android". platform is a required
    // string in the schema.
    this.platform = "android";
  }

  /**
   * Sets the value of the 'platform_device_id' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence value) {
    this.platform_device_id = value;
  }

  /**
   * Sets the value of the 'platform_subscription_id' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence value) {
    this.platform_subscription_id = value;
  }

  /**
   * Clears the value of the 'platform_user_id' field.
   * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
   */
  @Override
  public final void clearPlatformUserId() {
    // platform_user_id is a ["null","string"] union, so clearing it to null leaves the record
    // writable.
    this.platform_user_id = null;
  }

  /**
   * Sets the value of the 'run_id' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public final void setRunId(java.lang.CharSequence value) {
    // Required string in the schema. It must be set before the record is written.
    this.run_id = value;
  }

  /**
   * Sets the value of the 'session_count' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    // Stored without any range check. A zero or negative value is accepted as is.
    this.session_count = value;
  }

  /**
   * Sets the value of the 'session_id' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(java.lang.CharSequence value) {
    // Required string in the schema. It must be set before the record is written.
    this.session_id = value;
  }

  /**
   * Sets the value of the 'web_subscription_id' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence value) {
    // Nullable in the schema, so null is a legal value here.
    this.web_subscription_id = value;
  }

  /**
   * RecordBuilder for screen_capture_process_ended instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<screen_capture_process_ended> {

    /**
     * The constructor is private, so only code inside this class can create a Builder.
     */
    private Builder() {
      // Binds the builder to the same schema and model as the record, so its field positions and
      // defaults follow SCHEMA$.
      super(SCHEMA$, MODEL$);
    }
  }

  /**
   * Used by Java serialization. It decodes into this same instance and overwrites every field in
   * place.
   */
  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    // Expects the stream to hold Avro binary written by writeExternal with this exact schema.
    READER.read(this, SpecificData.getDecoder(in));
  }

  /**
   * Serializes through the Avro writer instead of default Java field serialization. Any required
   * field left null makes the write fail.
   */
  @Override
  public final void writeExternal(ObjectOutput out) throws IOException {
    WRITER.write(this, SpecificData.getEncoder(out));
  }

}
