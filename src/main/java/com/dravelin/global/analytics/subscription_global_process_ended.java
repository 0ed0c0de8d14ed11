/*
 * Holds one analytics event record for the end of a subscription-related background process, with
 * its result in reason and an optional error. It is a 25-field Avro specific record that can also
 * be filled through the LTBaseEvent setters. Avro reads and writes it by position: writers call
 * get(i) and getConversion(i), and readers call put(i, value), so the index order in both
 * switches, the conversions array and the schema fields must match. Callers fill the shared event
 * fields through the setters. They then turn the record into bytes with toByteBuffer or
 * writeExternal, and rebuild it with fromByteBuffer or readExternal, all built on the same static
 * SCHEMA$ and MODEL$.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.Schema;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

import unnamed.Strings;
import unnamed.CompatHelpers;

/**
 * Fields whose schema type is not a null union must be non-null before encoding, or the Avro
 * writer fails; these include app_name, event_id, process_id and reason. Union fields such as
 * error, lt_id or web_subscription_id default to null and may stay unset.
 */
@AvroGenerated
public class subscription_global_process_ended extends SpecificRecordBase
    implements LTBaseEvent {
  /**
   * Java serialization checks this value against the one stored with a serialized instance, so
   * changing it breaks reading instances written with the current value.
   */
  private static final long serialVersionUID = -1623005375605002625L;

  /**
   * The schema lists 25 fields in the order that get, put and conversions index them. The uuid
   * logical type on device_info_id, event_id and process_id, and timestamp-millis on
   * device_timestamp, are why those fields hold UUID and Instant rather than strings and longs.
   */
  public static final Schema SCHEMA$ =
      CompatHelpers.parseSchema(
              "{\"type\":\"record\",\"name\":\"subscription_global_process_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event sends when a background process related to subscription has finished running\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Northwind name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"error\",\"type\":[\"null\",\"string\"],\"doc\":\"A log of the error in case the process ended with failure\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Northwind login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"process_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier UUID, generated by the app, connecting between global_process_started, global_process_ended\"},{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"A description of the reason of the event. The result of the process e.g. success, failure\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One model is shared by the whole class: getSpecificData hands it to Avro, and the encoder,
   * decoder, writer and reader below are all built with it.
   */
  public static final SpecificData MODEL$ = new SpecificData();

  /**
   * Produces the byte form returned by toByteBuffer; DECODER must stay on the same schema to read
   * those bytes back.
   */
  public static final RawMessageEncoder<subscription_global_process_ended> ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA$);

  /**
   * Built from SCHEMA$ alone, so it reads bytes as if they were written with SCHEMA$, and no
   * resolution against another schema version takes place.
   */
  public static final RawMessageDecoder<subscription_global_process_ended> DECODER =
      new RawMessageDecoder<>(MODEL$, SCHEMA$);

  /**
   * Writes each field through get(i) and getConversion(i), so a UUID or Instant is turned back
   * into its string or long form at the positions set in conversions.
   */
  public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter<>(SCHEMA$, MODEL$);

  /**
   * Takes SCHEMA$ as both writer and reader schema, so readExternal expects data that
   * writeExternal produced with this same schema.
   */
  public static final SpecificDatumReader READER$ =
      new SpecificDatumReader<>(SCHEMA$, SCHEMA$, MODEL$);

  /**
   * Inverse of toByteBuffer: decodes a whole record from the buffer into a new instance and
   * declares IOException for bytes that cannot be decoded.
   */
  public static subscription_global_process_ended fromByteBuffer(java.nio.ByteBuffer b)
      throws java.io.IOException {
    return DECODER.decode(b);
  }

  /**
   * The public fields hold the record state directly, and get, put and the setters below all read
   * or write these same fields. error, process_id and reason have no setter here, so they are
   * assigned directly or through put.
   */
  public java.lang.CharSequence app_bundle_id;
  public java.lang.CharSequence app_name;
  public java.lang.CharSequence app_version_code;
  public java.util.UUID device_info_id;
  public java.time.Instant device_timestamp;
  public java.lang.CharSequence editing_session_id;
  public java.lang.CharSequence error;
  public java.util.UUID event_id;
  public java.lang.CharSequence first_installation_id;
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
  public java.util.UUID process_id;
  public java.lang.CharSequence reason;
  public java.lang.CharSequence run_id;
  public long session_count;
  public java.lang.CharSequence session_id;
  public java.lang.CharSequence web_subscription_id;

  @Override
  public SpecificData getSpecificData() {
    return MODEL$;
  }

  @Override
  public Schema getSchema() {
    return SCHEMA$;
  }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public java.lang.Object get(int field$) {
    // Index i returns the field at schema position i. Primitive fields come back boxed, so index 9
    // gives a Long, index 10 a Double and index 12 a Boolean.
    switch (field$) {
      case 0:
        return app_bundle_id;
      case 1:
        return app_name;
      case 2:
        return app_version_code;
      case 3:
        return device_info_id;
      case 4:
        return device_timestamp;
      case 5:
        return editing_session_id;
      case 6:
        return error;
      case 7:
        return event_id;
      case 8:
        return first_installation_id;
      case 9:
        return foreground_count;
      case 10:
        return foreground_run_time;
      case 11:
        return installation_id;
      case 12:
        return is_subscriber;
      case 13:
        return lt_id;
      case 14:
        return open_project_id;
      case 15:
        return platform;
      case 16:
        return platform_device_id;
      case 17:
        return platform_subscription_id;
      case 18:
        return platform_user_id;
      case 19:
        return process_id;
      case 20:
        return reason;
      case 21:
        return run_id;
      case 22:
        return session_count;
      case 23:
        return session_id;
      case 24:
        return web_subscription_id;
      default:
        // Any index outside 0 to 24 is rejected here, as it is in put.
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Indexed like the schema fields. Positions 3, 7 and 19 convert a UUID to and from its uuid
   * string form, and position 4 converts an Instant to and from epoch milliseconds. A null entry
   * means the value is written and read without conversion.
   */
  public static final Conversion<?>[] conversions =
      new Conversion<?>[] {
        null,
        null,
        null,
        new Conversions.UUIDConversion(),
        new TimeConversions.TimestampMillisConversion(),
        null,
        null,
        new Conversions.UUIDConversion(),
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
        new Conversions.UUIDConversion(),
        null,
        null,
        null,
        null,
        null,
        null
      };

  @Override
  public Conversion<?> getConversion(int field) {
    // Returns null for fields without a logical type. An index past the end of the array throws
    // ArrayIndexOutOfBoundsException, a subtype of the exception get and put throw.
    return conversions[field];
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value = "unchecked")
  public void put(int field$, java.lang.Object value$) {
    // Values arrive already converted by the entry at the same index in conversions, so index 3
    // takes a UUID and index 4 an Instant. A value of another type fails with ClassCastException.
    switch (field$) {
      case 0:
        app_bundle_id = (java.lang.CharSequence) value$;
        break;
      case 1:
        app_name = (java.lang.CharSequence) value$;
        break;
      case 2:
        app_version_code = (java.lang.CharSequence) value$;
        break;
      case 3:
        device_info_id = (java.util.UUID) value$;
        break;
      case 4:
        device_timestamp = (java.time.Instant) value$;
        break;
      case 5:
        editing_session_id = (java.lang.CharSequence) value$;
        break;
      case 6:
        error = (java.lang.CharSequence) value$;
        break;
      case 7:
        event_id = (java.util.UUID) value$;
        break;
      case 8:
        first_installation_id = (java.lang.CharSequence) value$;
        break;
      case 9:
        // The Long is unboxed into a primitive, so a null value here, or at indices 10, 12 and 22,
        // throws NullPointerException.
        foreground_count = (java.lang.Long) value$;
        break;
      case 10:
        foreground_run_time = (java.lang.Double) value$;
        break;
      case 11:
        installation_id = (java.lang.CharSequence) value$;
        break;
      case 12:
        is_subscriber = (java.lang.Boolean) value$;
        break;
      case 13:
        lt_id = (java.lang.CharSequence) value$;
        break;
      case 14:
        open_project_id = (java.lang.CharSequence) value$;
        break;
      case 15:
        platform = (java.lang.CharSequence) value$;
        break;
      case 16:
        platform_device_id = (java.lang.CharSequence) value$;
        break;
      case 17:
        platform_subscription_id = (java.lang.CharSequence) value$;
        break;
      case 18:
        platform_user_id = (java.lang.CharSequence) value$;
        break;
      case 19:
        process_id = (java.util.UUID) value$;
        break;
      case 20:
        reason = (java.lang.CharSequence) value$;
        break;
      case 21:
        run_id = (java.lang.CharSequence) value$;
        break;
      case 22:
        session_count = (java.lang.Long) value$;
        break;
      case 23:
        session_id = (java.lang.CharSequence) value$;
        break;
      case 24:
        web_subscription_id = (java.lang.CharSequence) value$;
        break;
      default:
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * RecordBuilder for subscription_global_process_ended instances.
   */
  @AvroGenerated
  public static abstract class Builder
      extends SpecificRecordBuilderBase<
          subscription_global_process_ended> {

    /** Creates a new Builder */
    private Builder() {
      // Gives the builder the same schema and model as the record, so its field defaults and
      // checks follow SCHEMA$.
      super(SCHEMA$, MODEL$);
    }
  }

  /**
   * The LTBaseEvent setters below assign the public fields directly with no null checks, so a
   * CharSequence passed in is stored by reference as given.
   */
  @Override
  public void setAppBundleId(CharSequence id) {
    app_bundle_id = id;
  }

  @Override
  public void setAppVersionCode(CharSequence code) {
    app_version_code = code;
  }

  @Override
  public void setPlatformAndroid() {
    // Stores the fixed value android in the required platform field; no setter here writes any
    // other platform value.
    platform = "android";
  }

  @Override
  public void setDeviceInfoId(UUID id) {
    device_info_id = id;
  }

  @Override
  public void setInstallationId(CharSequence installation_id) {
    this.installation_id = installation_id;
  }

  @Override
  public void setEventId(UUID id) {
    this.event_id = id;
  }

  /**
   * Returns null until an id is set through setEventId or put(7, ...).
   */
  @Override
  public UUID getEventId() {
    return event_id;
  }

  @Override
  public void setRunId(CharSequence run_id) {
    this.run_id = run_id;
  }

  @Override
  public void setSessionId(CharSequence session_id) {
    this.session_id = session_id;
  }

  @Override
  public void setSessionCount(long session_count) {
    this.session_count = session_count;
  }

  @Override
  public void setForegroundCount(long foreground_count) {
    this.foreground_count = foreground_count;
  }

  @Override
  public void clearPlatformUserId() {
    // Clearing is valid because platform_user_id is a null union in the schema, so the record
    // still encodes after this call.
    this.platform_user_id = null;
  }

  @Override
  public void setPlatformDeviceId(CharSequence id) {
    this.platform_device_id = id;
  }

  @Override
  public Instant getDeviceTimestamp() {
    // Returns the value as stored, which is already cut to whole milliseconds when it was set
    // through setDeviceTimestamp.
    return device_timestamp;
  }

  @Override
  public void setEditingSessionId(CharSequence session_id) {
    this.editing_session_id = session_id;
  }

  @Override
  public void setOpenProjectId(CharSequence project_id) {
    this.open_project_id = project_id;
  }

  @Override
  public void setAppName(CharSequence name) {
    this.app_name = name;
  }

  @Override
  public void setFirstInstallationId(CharSequence id) {
    this.first_installation_id = id;
  }

  @Override
  public void setIsSubscriber(boolean is_subscriber) {
    this.is_subscriber = is_subscriber;
  }

  @Override
  public void setLtId(CharSequence lt_id) {
    this.lt_id = lt_id;
  }

  @Override
  public void setWebSubscriptionId(CharSequence id) {
    this.web_subscription_id = id;
  }

  @Override
  public void setForegroundRunTime(double seconds) {
    // Stored as given; the field counts seconds as a double, so 90.5 means a minute and a half of
    // foreground time.
    this.foreground_run_time = seconds;
  }

  @Override
  public void setPlatformSubscriptionId(CharSequence id) {
    this.platform_subscription_id = id;
  }

  @Override
  public void setDeviceTimestamp(Instant timestamp) {
    // Truncation keeps only what timestamp-millis encoding can hold, so a round trip through bytes
    // gives back an equal Instant. For example, 12:00:00.123456789 is stored as 12:00:00.123. A
    // null timestamp throws NullPointerException at this call.
    this.device_timestamp = timestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public ByteBuffer toByteBuffer() throws IOException {
    // The bytes produced here are read back into a new instance by fromByteBuffer.
    return ENCODER.encode(this);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    // Writes the fields in schema order through get and the conversions, as Avro binary on the
    // object stream.
    WRITER$.write(
        this, SpecificData.getEncoder(out));
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Reads into this existing instance through put, overwriting each field in schema order. It
    // must therefore read exactly the layout that writeExternal wrote.
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
