/*
 * An Avro specific record for one event reporting a project's size in bytes, built on the common
 * event setters of LTBaseEvent. Each of the 25 schema fields is a public Java field, and put and
 * get reach them by schema position (0 to 24). Avro's readers and writers use those two methods,
 * along with getConversion, to turn UUID and Instant fields into their string and long wire forms.
 * The record is encoded two ways: toByteBuffer and fromByteBuffer use the raw message coders, and
 * writeExternal and readExternal use WRITER and READER on object streams. All of them share SCHEMA
 * and MODEL$.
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
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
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
 * Sent after a project is unloaded (removed) from the editor and reports the size of the unloaded
 * project
 */
@AvroGenerated
public class project_size extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization identity for this class; objects serialized under a different value will
   * not deserialize into it.
   */
  private static final long serialVersionUID = -7876855242287459789L;


  /**
   * The field order in this JSON fixes the position of every field, so reordering, adding or
   * removing a field means updating put, get and the conversions array to match. Fields typed as a
   * union with null come first, default to null and may be left unset; all other fields must be
   * non-null before encoding.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"project_size\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent after a project is unloaded (removed) from the editor and reports the size of the unloaded project\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"project_id\",\"type\":\"string\",\"doc\":\"The unique identifier of the project\"},{\"name\":\"project_size_in_bytes\",\"type\":[\"null\",\"long\"],\"doc\":\"Project size in bytes. Null if unknown\",\"default\":null},{\"name\":\"quickart_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The quickart type of the project. Null if no quickart is defined for the project\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * The data model shared by the encoder, decoder, reader, writer and Builder, and returned by
   * getSpecificData.
   */
  public static final SpecificData MODEL$ = new SpecificData();

  /**
   * A raw message encoder writes only the binary record body, with no single-object header or
   * schema fingerprint, so only a reader that already knows SCHEMA can decode the bytes.
   */
  public static final RawMessageEncoder<project_size> RAW_ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA);

  /**
   * The decoder is built with only SCHEMA, so it reads buffers as written with this exact schema
   * and does no resolution against other schema versions.
   */
  public static final RawMessageDecoder<project_size> RAW_DECODER =
      new RawMessageDecoder<>(MODEL$, SCHEMA);

  /**
   * Indexed by field position, like put and get. Slots 3 (device_info_id) and 6 (event_id) map a
   * UUID to and from its string form, and slot 4 (device_timestamp) maps an Instant to and from
   * epoch milliseconds. A null slot means the value is written as stored.
   */
  public static final Conversion<?>[] conversions =
      new Conversion<?>[] {
      null,
      null,
      null,
      new Conversions.UUIDConversion(),
      new TimeConversions.TimestampMillisConversion(),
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
   * Used by writeExternal; it asks this record for field values through get and for conversions
   * through getConversion.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, MODEL$);

  /**
   * SCHEMA is passed as both the writer and the reader schema, so readExternal expects bytes
   * written by writeExternal of this same class.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL$);

  /**
   * Non-union string fields such as this one are required: a null left here at encoding time makes
   * the write fail.
   */
  public CharSequence app_bundle_id;
  public CharSequence app_name;
  public CharSequence app_version_code;
  /**
   * Stored as a UUID in memory but written as its string form through the conversion at slot 3.
   */
  public UUID device_info_id;
  /**
   * Written as epoch milliseconds, so any sub-millisecond part is lost on encoding;
   * setDeviceTimestamp truncates up front so the in-memory value matches what a decoder returns.
   */
  public Instant device_timestamp;
  public CharSequence editing_session_id;
  public UUID event_id;
  public CharSequence first_installation_id;
  /**
   * A primitive, so it can never be null; put unboxes a Long into it, and passing null to put at
   * position 8 throws a NullPointerException.
   */
  public long foreground_count;
  public double foreground_run_time;
  public CharSequence installation_id;
  public boolean is_subscriber;
  public CharSequence lt_id;
  public CharSequence open_project_id;
  public CharSequence platform;
  public CharSequence platform_device_id;
  public CharSequence platform_subscription_id;
  public CharSequence platform_user_id;
  public CharSequence project_id;
  /**
   * Boxed to match the null-or-long union; null means the size is unknown.
   */
  public Long project_size_in_bytes;
  public CharSequence quickart_type;
  public CharSequence run_id;
  public long session_count;
  public CharSequence session_id;
  public CharSequence web_subscription_id;

  @Override public final SpecificData getSpecificData() { return MODEL$; }

  /**
   * Returns null for positions without a logical type; a negative position throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override public final Conversion<?> getConversion(int field) {
    return conversions[field];
  }

  /**
   * Converts a single message from Avro binary format to a project_size instance.
   *
   * @param b     a java.nio.ByteBuffer containing binary Avro data
   * @return a project_size instance decoded from the given buffer
   */
  public static project_size fromByteBuffer(ByteBuffer b) throws IOException {
    // Expects the headerless body produced by toByteBuffer and returns a new instance; it does not
    // fill an existing one.
    return RAW_DECODER.decode(b);
  }


  /**
   * Sets the first installation id
   */
  @Override
  public final void setFirstInstallationId(CharSequence id) {
    this.first_installation_id = id;
  }


  /**
   * Set device info
   */
  @Override
  public final void setDeviceInfoId(UUID id) {
    this.device_info_id = id;
  }

  /**
   * @return device_timestamp
   */
  @Override
  public final Instant getDeviceTimestamp() { return device_timestamp; }

  /**
   * Set device timestamp
   * @param timestamp truncated to millis
   */
  @Override
  public final void setDeviceTimestamp(Instant timestamp) {
    // For example, 10:00:00.123456789Z becomes 10:00:00.123Z. A null timestamp throws a
    // NullPointerException here rather than being stored.
    this.device_timestamp = timestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Set current foreground run time counter in seconds
   * @param runtime
   */
  @Override
  public final void setForegroundRunTime(double runtime) {
      // Stored as given, with no range or sign check.
      this.foreground_run_time = runtime;
  }


  /**
   * Set the event uuid
   */
  @Override
  public final void setEventId(UUID eventId) { this.event_id = eventId; }

  /**
   * Return event id
   */
  @Override
  public final UUID getEventId() {
      return event_id;
  }


  /**
   * Set foreground count
   * @param count
   */
  @Override
  public final void setForegroundCount(long count) {
      // Stored as given; the caller is responsible for any counting.
      this.foreground_count = count;
  }


  /**
   * Set the editing session id
   */
  @Override
  public final void setEditingSessionId(CharSequence sessionId) {
    this.editing_session_id = sessionId;
  }

  /**
   * Set the platform device id
   */
  @Override
  public final void setPlatformDeviceId(CharSequence platform_device_id) {
    this.platform_device_id = platform_device_id;
  }


  /**
   * Set the open project id
   */
  @Override
  public final void setOpenProjectId(CharSequence open_project_id) {
    this.open_project_id = open_project_id;
  }

  /**
   * Set the session id
   */
  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.session_id = sessionId;
  }

  /**
   * Set the run id
   */
  @Override
  public final void setRunId(CharSequence runId) {
    this.run_id = runId;
  }


  /**
   * Set the session count
   * @param count
   */
  @Override
  public final void setSessionCount(long count) {
    this.session_count = count;
  }

  /**
   * Set the app installation id
   */
  @Override
  public final void setInstallationId(CharSequence installationId) {
    this.installation_id = installationId;
  }


  /**
   * Set app_bundle_id to given valued
   * @param id package name of the actual app
   */
  @Override
  public final void setAppBundleId(CharSequence id) {
    this.app_bundle_id = id;
  }

  /**
   * Set app_version_code to given valued
   * @param versionCode can be anything
   */
  @Override
  public final void setAppVersionCode(CharSequence versionCode) {
      this.app_version_code = versionCode;
  }

  /**
   * The platform field is always set to the literal "android" here; put at position 14 is the only
   * other way to change it.
   */
  @Override
  public final void setPlatformAndroid() {
      this.platform = "android";
  }

  /**
   * Set app_name to given valued
   * @param name can be anything
   */
  @Override
  public final void setAppName(CharSequence name) {
    this.app_name = name;
  }


  /**
   * Set is_subscriber to given valued
   * @param isSubscriber
   */
  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    this.is_subscriber = isSubscriber;
  }

  /**
   * Accepts null, since platform_subscription_id is a null-or-string union.
   */
  @Override
  public final void setPlatformSubscriptionId(CharSequence purchaseToken) {
      this.platform_subscription_id = purchaseToken;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
    this.web_subscription_id = webSubscriptionId;
  }

  @Override
  public final void setLtId(CharSequence ltId) {
      this.lt_id = ltId;
  }

  /**
   * Null is a valid value here because platform_user_id is a null-or-string union; clearing a
   * required field this way would make encoding fail.
   */
  @Override
  public final void clearPlatformUserId() {
      this.platform_user_id = null;
  }

  /**
   * Serializes this project_size to a ByteBuffer.
   *
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    // Encoding fails if any required field is still null, for example project_id, which no setter
    // in this class fills and must be set directly or through put at position 18.
    return RAW_ENCODER.encode(this);
  }


  // Sets a field by its position in the schema.
  @Override
  public final void put(int field$, Object value$) {
    // The positions match SCHEMA's field order. Each value is cast to the field's type, so a wrong
    // type throws ClassCastException. Values for logical-type fields must already be converted: a
    // UUID at 3 and 6 and an Instant at 4.
    switch (field$) {
    case 0: app_bundle_id = (CharSequence)value$; break;
    case 1: app_name = (CharSequence)value$; break;
    case 2: app_version_code = (CharSequence)value$; break;
    case 3: device_info_id = (UUID)value$; break;
    case 4: device_timestamp = (Instant)value$; break;
    case 5: editing_session_id = (CharSequence)value$; break;
    case 6: event_id = (UUID)value$; break;
    case 7: first_installation_id = (CharSequence)value$; break;
    // Unboxing: null here, or at positions 9, 11 and 22, throws a NullPointerException because
    // these fields are primitives.
    case 8: foreground_count = (Long)value$; break;
    case 9: foreground_run_time = (Double)value$; break;
    case 10: installation_id = (CharSequence)value$; break;
    case 11: is_subscriber = (Boolean)value$; break;
    case 12: lt_id = (CharSequence)value$; break;
    case 13: open_project_id = (CharSequence)value$; break;
    case 14: platform = (CharSequence)value$; break;
    case 15: platform_device_id = (CharSequence)value$; break;
    case 16: platform_subscription_id = (CharSequence)value$; break;
    case 17: platform_user_id = (CharSequence)value$; break;
    case 18: project_id = (CharSequence)value$; break;
    case 19: project_size_in_bytes = (Long)value$; break;
    case 20: quickart_type = (CharSequence)value$; break;
    case 21: run_id = (CharSequence)value$; break;
    case 22: session_count = (Long)value$; break;
    case 23: session_id = (CharSequence)value$; break;
    case 24: web_subscription_id = (CharSequence)value$; break;
    // Any position outside 0 to 24 is rejected rather than ignored.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  // Returns a field by its position in the schema.
  @Override
  public final Object get(int field$) {
    // Primitive fields come back boxed (Long, Double, Boolean), mirroring the casts that put
    // expects.
    switch (field$) {
    case 0: return app_bundle_id;
    case 1: return app_name;
    case 2: return app_version_code;
    case 3: return device_info_id;
    case 4: return device_timestamp;
    case 5: return editing_session_id;
    case 6: return event_id;
    case 7: return first_installation_id;
    case 8: return foreground_count;
    case 9: return foreground_run_time;
    case 10: return installation_id;
    case 11: return is_subscriber;
    case 12: return lt_id;
    case 13: return open_project_id;
    case 14: return platform;
    case 15: return platform_device_id;
    case 16: return platform_subscription_id;
    case 17: return platform_user_id;
    case 18: return project_id;
    case 19: return project_size_in_bytes;
    case 20: return quickart_type;
    case 21: return run_id;
    case 22: return session_count;
    case 23: return session_id;
    case 24: return web_subscription_id;
    // Mirrors the check in put, so both methods accept the same range of positions.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    // Overwrites this instance's fields in place, reading Avro binary from the object stream in
    // schema order; the stream must hold what writeExternal wrote.
    READER.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public final void writeExternal(ObjectOutput out)
    throws IOException {
    GenericDatumWriter writer = WRITER;
    // Wraps the object stream in a binary encoder so the record is written as Avro binary rather
    // than as standard Java field serialization.
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    // Walks the fields in schema order through get, applying getConversion to each one.
    writer.write(this, encoder);
  }

  @Override
  public final Schema getSchema() {
    return SCHEMA;
  }

  /**
   * RecordBuilder for project_size instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<project_size>
    {
    /**
     * Because the constructor is private, subclasses of this abstract builder can only be declared
     * inside project_size.
     */
    private Builder()
    {
        // Binds the builder to the same schema and data model as the record, so field defaults and
        // validation follow SCHEMA.
        super(SCHEMA, MODEL$);
    }
  }
}
