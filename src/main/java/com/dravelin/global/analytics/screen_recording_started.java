/*
 * Holds one screen-recording-started analytics event as an Avro specific record with 26 data
 * fields, whose positions follow the field order of the embedded schema. Avro's datum writer and
 * reader move values in and out through get and put by position, asking getConversion for each
 * position so UUID fields travel as strings and device_timestamp as epoch milliseconds. Bytes come
 * in through fromByteBuffer or readExternal and go out through toByteBuffer or writeExternal, all
 * built on the shared SCHEMA and DATA constants. The setters and two getters implement the common
 * event interface, so shared event code can fill the envelope fields without knowing this type.
 */
package com.dravelin.global.analytics;

import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.specific.SpecificData;

import unnamed.CompatHelpers;

/**
 * [Deprecated 2023-04-04] This event is sent whenever a screen_capture recording had started
 */
@org.apache.avro.specific.AvroGenerated
public class screen_recording_started extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Keeps the class identity stable for Java serialization; changing it makes streams serialized
   * earlier fail to load.
   */
  private static final long serialVersionUID = 2502236208940592908L;
  /**
   * The field order in this JSON defines the positions used by get, put and CONVERSIONS, so
   * adding, removing or reordering a field here means updating all three to match. Only the fields
   * typed as a null-or-string union with a null default may hold null; the required strings,
   * UUIDs, numbers and the timestamp have no default.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"screen_recording_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[Deprecated 2023-04-04] This event is sent whenever a screen_capture recording had started\",\"fields\":[{\"name\":\"is_full_screen\",\"type\":\"boolean\",\"doc\":\"True if the video was displayed in the app in full screen_capture mode\"},{\"name\":\"screen_name\",\"type\":[\"null\",\"string\"],\"doc\":\"Name of the currently open screen_capture. Null if unknown\",\"default\":null},{\"name\":\"screen_recording_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"An identifier to link between screen_recording_started and screen_recording_ended. Resets at screen_recording_started\"},{\"name\":\"violations_flow_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"An identifier to link to the violation flow id that should be presented after a restricted screen_capture recording. Null if there's no active flow_id\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"[2023-04-04] renamed as screen_capture_process_started\"}");
  /**
   * A dedicated SpecificData instance rather than the process-wide one; WRITER, READER, ENCODER,
   * DECODER and the Builder all share it, and getSpecificData hands it to Avro.
   */
  public static final org.apache.avro.specific.SpecificData DATA = new org.apache.avro.specific.SpecificData();
  /**
   * DECODER is given SCHEMA as its only schema, so it reads bytes as if they had been written with
   * this exact field layout and does no resolution against another one. ENCODER comes from a
   * helper that receives DATA twice along with SCHEMA.
   */
  public static final org.apache.avro.message.RawMessageEncoder<screen_recording_started> ENCODER = CompatHelpers.createRawMessageEncoder(DATA, DATA, SCHEMA);; public static final org.apache.avro.message.RawMessageDecoder<screen_recording_started> DECODER = new org.apache.avro.message.RawMessageDecoder<>(DATA, SCHEMA);

  /** Decode a {@link screen_recording_started} from a ByteBuffer
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a {@link screen_recording_started} instance decoded from the given buffer
   */

  public static screen_recording_started fromByteBuffer(
    java.nio.ByteBuffer b) throws java.io.IOException {
    // Expects raw Avro binary with no framing header, as produced by toByteBuffer, and returns a
    // new instance rather than filling an existing one.
    return DECODER.decode(b);
  }

  /** Whether the video was displayed in full screen. */
  public boolean is_full_screen;
  /** Name of the currently open screen. Null if unknown */
  public java.lang.CharSequence screen_name;
  /** A UUID to link between screen_recording_started and screen_recording_ended */
  public java.util.UUID screen_recording_id;
  /** A UUID linking to the violation flow that should be presented after a restricted recording */
  public java.util.UUID violations_flow_id;
  /**
   * The fields from here on form the shared event envelope, each written through an interface
   * setter below, though platform can only be set to android and platform_user_id can only be
   * cleared.
   */
  public java.lang.CharSequence app_bundle_id;
  public java.lang.CharSequence app_name;
  public java.lang.CharSequence app_version_code;
  public java.util.UUID device_info_id;
  /**
   * Held as an Instant but written as epoch milliseconds through the conversion at position 8, so
   * anything below a millisecond is lost on the wire.
   */
  public java.time.Instant device_timestamp;
  public java.lang.CharSequence editing_session_id;
  public java.util.UUID event_id;
  public java.lang.CharSequence first_installation_id;
  /**
   * Primitive, so it can never hold null; the schema declares it as a required long.
   */
  public long foreground_count;
  public double foreground_run_time;
  public java.lang.CharSequence installation_id;
  public boolean is_subscriber;
  public java.lang.CharSequence lt_id;
  public java.lang.CharSequence open_project_id;
  public java.lang.CharSequence platform;
  public java.lang.CharSequence platform_device_id;
  public java.lang.CharSequence platform_subscription_id;
  public java.lang.CharSequence platform_user_id;
  public java.lang.CharSequence run_id;
  public long session_count;
  public java.lang.CharSequence session_id;
  public java.lang.CharSequence web_subscription_id;
  /**
   * Indexed by field position: a non-null entry tells Avro how to map that field between its
   * schema type and its Java type, and null means the value is passed through as is. Positions 2,
   * 3, 7 and 10 map UUID strings to java.util.UUID, and position 8 maps epoch milliseconds to
   * Instant.
   */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS =
      new org.apache.avro.Conversion<?>[] {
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
   * Serializes the fields in schema order by calling get for each position, applying getConversion
   * where set; writeExternal uses it.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter WRITER =
      new org.apache.avro.specific.SpecificDatumWriter<>(SCHEMA, DATA);

  /**
   * Built with SCHEMA as both writer and reader schema, so readExternal only understands streams
   * written with this same layout.
   */
  public static final org.apache.avro.specific.SpecificDatumReader READER =
      new org.apache.avro.specific.SpecificDatumReader<>(SCHEMA, SCHEMA, DATA);

  @Override
  public org.apache.avro.specific.SpecificData getSpecificData() { return DATA; }

  @Override
  public org.apache.avro.Schema getSchema() { return SCHEMA; }
  // Used by DatumWriter.
  @Override
  public java.lang.Object get(int field$) {
    // Boxes the primitive fields at positions 0, 12, 13, 15 and 23 into Boolean, Long or Double;
    // each case number must equal the field's position in SCHEMA, or the writer emits values under
    // the wrong field.
    switch (field$) {
    case 0: return is_full_screen;
    case 1: return screen_name;
    case 2: return screen_recording_id;
    case 3: return violations_flow_id;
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
    // Any position outside 0 to 25 ends up here, so a schema with more fields than this switch
    // fails on write instead of emitting garbage.
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  public org.apache.avro.Conversion<?> getConversion(int field) {
    // A position past the end of the array throws ArrayIndexOutOfBoundsException rather than
    // returning null.
    return CONVERSIONS[field];
  }

  // Used by DatumReader.
  @Override
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    // Casts each incoming value to the field's Java type; a value of the wrong type throws
    // ClassCastException, and null for a primitive field at positions 0, 12, 13, 15 or 23 throws
    // NullPointerException during unboxing. The UUID and Instant casts only hold because the
    // reader has already applied the conversion from getConversion to the raw string or long.
    switch (field$) {
    case 0: is_full_screen = (java.lang.Boolean)value$; break;
    case 1: screen_name = (java.lang.CharSequence)value$; break;
    case 2: screen_recording_id = (java.util.UUID)value$; break;
    case 3: violations_flow_id = (java.util.UUID)value$; break;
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
    // Rejects positions outside 0 to 25, so a mismatched schema fails loudly on read instead of
    // dropping values.
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /**
   * Sets the value of the 'app_bundle_id' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public void setAppBundleId(java.lang.CharSequence value) {
    // Stores the reference as given without copying, so a mutable CharSequence passed in can still
    // change afterwards.
    this.app_bundle_id = value;
  }

  /**
   * Sets the value of the 'app_name' field.
   * The internal name for the event producer e.g. facetune2, facetune2_android
   * @param value the value to set.
   */
  @Override
  public void setAppName(java.lang.CharSequence value) {
    this.app_name = value;
  }

  /**
   * Sets the value of the 'app_version_code' field.
   * The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public void setAppVersionCode(java.lang.CharSequence value) {
    this.app_version_code = value;
  }

  /**
   * Returns the stored id as is; nothing in this class generates one, so it stays null until set
   * or decoded.
   */
  @Override
  public java.util.UUID getEventId() {
    return event_id;
  }

  @Override
  public void setEventId(java.util.UUID value) {
    this.event_id = value;
  }

  @Override
  public void setInstallationId(java.lang.CharSequence value) {
    this.installation_id = value;
  }

  @Override
  public void setSessionId(java.lang.CharSequence value) {
    this.session_id = value;
  }

  @Override
  public void setRunId(java.lang.CharSequence value) {
    this.run_id = value;
  }

  @Override
  public void setSessionCount(long value) {
    // Stored without range checks; the schema's long accepts any value, including zero or negative
    // counts.
    this.session_count = value;
  }

  @Override
  public void setForegroundCount(long value) {
    this.foreground_count = value;
  }

  @Override
  public void setForegroundRunTime(double value) {
    // Seconds as a double, stored unchanged with no rounding.
    this.foreground_run_time = value;
  }

  @Override
  public void setDeviceTimestamp(java.time.Instant value) {
    // Truncates to whole milliseconds so the stored value equals what survives a round trip
    // through the timestamp-millis field; for example an Instant with 123456789 nanoseconds
    // becomes one with 123000000. A null argument throws NullPointerException, since truncatedTo
    // is called on it.
    this.device_timestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public void setPlatformAndroid() {
    // The only platform value this class can set itself; any other platform has to be assigned to
    // the field directly or through put.
    this.platform = "android";
  }

  @Override
  public void clearPlatformUserId() {
    // Null is allowed here because platform_user_id is a null-or-string union in the schema.
    this.platform_user_id = null;
  }

  @Override
  public void setDeviceInfoId(UUID value) {
    // Stored as a UUID; the conversion at position 7 turns it into its string form on write.
    this.device_info_id = value;
  }
  @Override
  public void setEditingSessionId(java.lang.CharSequence value) {
    this.editing_session_id = value;
  }
  @Override
  public void setLtId(java.lang.CharSequence value) {
    this.lt_id = value;
  }
  @Override
  public void setIsSubscriber(boolean value) {
    this.is_subscriber = value;
  }
  @Override
  public void setOpenProjectId(java.lang.CharSequence value) {
    this.open_project_id = value;
  }
  @Override
  public void setFirstInstallationId(java.lang.CharSequence value) {
    this.first_installation_id = value;
  }

  @Override
  public void setPlatformSubscriptionId(java.lang.CharSequence value) {
    this.platform_subscription_id = value;
  }

  /**
   * Returns the value as last stored, which is already truncated to milliseconds when it came
   * through setDeviceTimestamp or was decoded.
   */
  @Override
  public java.time.Instant getDeviceTimestamp() { return this.device_timestamp; }

  /**
   * Sets the value of the 'web_subscription_id' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value the value to set.
   */
  @Override
  public void setWebSubscriptionId(java.lang.CharSequence value) {
    this.web_subscription_id = value;
  }

  @Override
  public void setPlatformDeviceId(java.lang.CharSequence platformDeviceId) {
    this.platform_device_id = platformDeviceId;
  }

  /**
   * RecordBuilder for screen_recording_started instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<screen_recording_started>
    {
    /**
     * Passes the shared SCHEMA and DATA to the base builder; being private, it can only be invoked
     * from code inside this class.
     */
    private Builder() {
      super(SCHEMA, DATA);
    }
  }

  @Override
  public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // SpecificData.getEncoder wraps the ObjectOutput in an Avro binary encoder, so the Java
    // serialization stream carries the same field-by-field encoding WRITER produces.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  @Override
  public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Fills this existing instance in place through put, reading fields in SCHEMA order; the
    // stream must have been written by writeExternal with the same schema.
    READER.read(this, SpecificData.getDecoder(in));
  }

  @Override public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Counterpart of fromByteBuffer: the bytes produced here are the headerless form that DECODER
    // reads back.
    return ENCODER.encode(this);
  }
}
