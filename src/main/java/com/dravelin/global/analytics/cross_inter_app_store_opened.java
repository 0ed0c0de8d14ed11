/*
 * Holds one analytics event record of 24 fields, whose layout is fixed by the Avro schema in
 * SCHEMA$, and moves it to and from Avro binary. The field order in that schema drives the index
 * used by get, put and getConversion, so those three and the field list must stay aligned. The
 * UUID and timestamp fields pass through the conversions table, so callers see UUID and Instant
 * while the wire carries strings and epoch milliseconds. Bytes travel through the static ENCODER
 * and DECODER for ByteBuffer use, and through WRITER$ and READER$ for Java externalization; the
 * setters fulfil the shared event interface.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.CompatHelpers;
import unnamed.Strings;

@org.apache.avro.specific.AvroGenerated
public class cross_inter_app_store_opened extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization checks this value when an instance is read back, so changing it makes
   * streams written under the old value unreadable by this class.
   */
  private static final long serialVersionUID = -486317180231220600L;
  /**
   * Declares the 24 fields in the order that get and put index them. The nine fields typed as a
   * union with null default to null; every other field has no default and must be set before
   * encoding. The logical types put uuid on device_info_id and event_id and timestamp-millis on
   * device_timestamp.
   */
  public static final org.apache.avro.Schema SCHEMA$ = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"cross_inter_app_store_opened\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event sends when opened product store for inter App\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"cross_app_name\",\"type\":\"string\",\"doc\":\"Name of the app that the request was sent to. alias to app_name in legacy events. Exist in ios_videoleap_inter_app_store_opened\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"product_id\",\"type\":[\"null\",\"string\"],\"doc\":\"ID of the promoted product displayed in the app store. Null if there is none\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One model instance is shared by the encoder, decoder, writer, reader and builder, so all of
   * them resolve this class the same way.
   */
  public static final org.apache.avro.specific.SpecificData MODEL$ = new org.apache.avro.specific.SpecificData();

  /**
   * Encodes to raw Avro binary with no header or schema fingerprint, so whoever reads the bytes
   * must already know the writer schema.
   */
  public static final RawMessageEncoder<cross_inter_app_store_opened> ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA$);

  /**
   * Uses SCHEMA$ as both writer and reader schema, so it expects bytes written with this exact
   * field layout; bytes from a differently shaped schema are not resolved against it.
   */
  public static final RawMessageDecoder<cross_inter_app_store_opened> DECODER =
      new RawMessageDecoder<>(MODEL$, SCHEMA$);

  /**
   * Looked up by field position through getConversion. Positions 4 and 7 turn UUID values into
   * their string form and back, and position 5 turns an Instant into epoch milliseconds and back.
   * A null entry means the value is written as stored. Adding or reordering a schema field needs
   * the matching slot moved here too.
   */
  public static final org.apache.avro.Conversion<?>[] conversions =
      new org.apache.avro.Conversion<?>[] {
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
      null,
      null
  };

  /**
   * Each public field maps to the schema field of the same name. String fields take any
   * CharSequence, and decoded values arrive as Avro Utf8 rather than String, so compare them via
   * toString.
   */
  public CharSequence app_bundle_id;
  public CharSequence app_name;
  public CharSequence app_version_code;
  public CharSequence cross_app_name;
  /**
   * Held as a UUID in memory and written as its 36-character text through the conversion at
   * position 4.
   */
  public UUID device_info_id;
  /**
   * Written through the conversion at position 5 as epoch milliseconds; for example, an Instant
   * 1.5 seconds after the epoch is written as the long 1500.
   */
  public Instant device_timestamp;
  public CharSequence editing_session_id;
  public UUID event_id;
  public CharSequence first_installation_id;
  /**
   * Primitive fields can never hold null; their schema types are plain long, double and boolean
   * with no null branch.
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
  public CharSequence product_id;
  public CharSequence run_id;
  public long session_count;
  public CharSequence session_id;
  public CharSequence web_subscription_id;

  /**
   * Generic Avro code that asks the record for its model gets the same instance used by the static
   * encoder, decoder, writer and reader.
   */
  @Override public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }

  @Override public final org.apache.avro.Conversion<?> getConversion(int field) {
    // A negative index, or one past the end of the table, throws ArrayIndexOutOfBoundsException.
    return conversions[field];
  }

  /**
   * Serializes this cross_inter_app_store_opened to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  @Override public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Delegates to the shared ENCODER, so the result has the raw layout described there and can be
    // read back with fromByteBuffer.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a cross_inter_app_store_opened from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a cross_inter_app_store_opened instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static cross_inter_app_store_opened fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // The buffer must hold bytes written with SCHEMA$, such as those from toByteBuffer.
    return DECODER.decode(b);
  }

  @Override public final Schema getSchema() { return SCHEMA$; }

  /**
   * Positions 0 to 23 follow the schema field order. The long, double and boolean fields come back
   * boxed, so position 9, for example, returns a Long.
   */
  @Override public final Object get(int field) {
    switch (field) {
      case 0: return app_bundle_id;
      case 1: return app_name;
      case 2: return app_version_code;
      case 3: return cross_app_name;
      case 4: return device_info_id;
      case 5: return device_timestamp;
      case 6: return editing_session_id;
      case 7: return event_id;
      case 8: return first_installation_id;
      case 9: return foreground_count;
      case 10: return foreground_run_time;
      case 11: return installation_id;
      case 12: return is_subscriber;
      case 13: return lt_id;
      case 14: return open_project_id;
      case 15: return platform;
      case 16: return platform_device_id;
      case 17: return platform_subscription_id;
      case 18: return platform_user_id;
      case 19: return product_id;
      case 20: return run_id;
      case 21: return session_count;
      case 22: return session_id;
      case 23: return web_subscription_id;
      // Any index outside 0 to 23, such as 24 or -1, ends here.
      default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  /**
   * The Avro reader calls this for each decoded field in schema order. The value must already be
   * the converted type, such as a UUID at position 4 or an Instant at position 5, or the cast
   * throws ClassCastException.
   */
  @Override public final void put(int field, Object value) {
    switch (field) {
      case 0: app_bundle_id = (CharSequence) value; break;
      case 1: app_name = (CharSequence) value; break;
      case 2: app_version_code = (CharSequence) value; break;
      case 3: cross_app_name = (CharSequence) value; break;
      case 4: device_info_id = (UUID) value; break;
      case 5: device_timestamp = (Instant) value; break;
      case 6: editing_session_id = (CharSequence) value; break;
      case 7: event_id = (UUID) value; break;
      case 8: first_installation_id = (CharSequence) value; break;
      // Passing null at a primitive position (9, 10, 12 or 21) throws NullPointerException when
      // the boxed value is unboxed.
      case 9: foreground_count = (Long) value; break;
      case 10: foreground_run_time = (Double) value; break;
      case 11: installation_id = (CharSequence) value; break;
      case 12: is_subscriber = (Boolean) value; break;
      case 13: lt_id = (CharSequence) value; break;
      case 14: open_project_id = (CharSequence) value; break;
      case 15: platform = (CharSequence) value; break;
      case 16: platform_device_id = (CharSequence) value; break;
      case 17: platform_subscription_id = (CharSequence) value; break;
      case 18: platform_user_id = (CharSequence) value; break;
      case 19: product_id = (CharSequence) value; break;
      case 20: run_id = (CharSequence) value; break;
      case 21: session_count = (Long) value; break;
      case 22: session_id = (CharSequence) value; break;
      case 23: web_subscription_id = (CharSequence) value; break;
      default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  /**
   * event_id and device_info_id are required, non-null UUID fields in the schema, so callers set
   * both before encoding.
   */
  @Override public final void setEventId(UUID value) {
    this.event_id = value;
  }

  @Override public final UUID getEventId() {
    return event_id;
  }

  @Override public final void setDeviceInfoId(UUID value) {
    this.device_info_id = value;
  }

  /**
   * Values stored through setDeviceTimestamp or by decoding carry at most millisecond precision;
   * direct field writes and put keep whatever precision they are given.
   */
  @Override public final Instant getDeviceTimestamp() {
    return device_timestamp;
  }

  /** Stores the timestamp at millisecond precision, matching its timestamp-millis schema type. */
  @Override public final void setDeviceTimestamp(Instant instant) {
    // Truncation drops sub-millisecond digits, so 12:00:00.123456789 becomes 12:00:00.123 and the
    // value read back after encoding equals the stored one. A null instant throws
    // NullPointerException here.
    device_timestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override public final void setForegroundCount(long value) {
    this.foreground_count = value;
  }

  @Override public final void setForegroundRunTime(double value) {
    this.foreground_run_time = value;
  }

  @Override public final void setSessionCount(long value) {
    this.session_count = value;
  }

  @Override public final void setIsSubscriber(boolean value) {
    this.is_subscriber = value;
  }

  /**
   * Stores a String literal, whereas a decoded record holds this field as Avro Utf8, so equality
   * checks against "android" should use toString.
   */
  @Override public final void setPlatformAndroid() {
    platform = "android";
  }

  /**
   * Null is allowed here because the schema types this field as a union with null.
   */
  @Override public final void clearPlatformUserId() {
    platform_user_id = null;
  }

  /**
   * These setters store the given reference without checks. Null is accepted, but encoding fails
   * for a null app_bundle_id, app_name, app_version_code, installation_id, run_id or session_id,
   * because the schema has no null branch for them.
   */
  @Override public final void setAppBundleId(CharSequence value) {
    this.app_bundle_id = value;
  }

  @Override public final void setAppName(CharSequence value) {
    this.app_name = value;
  }

  @Override public final void setAppVersionCode(CharSequence value) {
    this.app_version_code = value;
  }

  @Override public final void setEditingSessionId(CharSequence value) {
    this.editing_session_id = value;
  }

  @Override public final void setFirstInstallationId(CharSequence value) {
    this.first_installation_id = value;
  }

  @Override public final void setInstallationId(CharSequence value) {
    this.installation_id = value;
  }

  @Override public final void setLtId(CharSequence value) {
    this.lt_id = value;
  }

  @Override public final void setOpenProjectId(CharSequence value) {
    this.open_project_id = value;
  }

  @Override public final void setPlatformDeviceId(CharSequence value) {
    this.platform_device_id = value;
  }

  @Override public final void setPlatformSubscriptionId(CharSequence value) {
    this.platform_subscription_id = value;
  }

  @Override public final void setRunId(CharSequence value) {
    this.run_id = value;
  }

  @Override public final void setSessionId(CharSequence value) {
    this.session_id = value;
  }

  /**
   * No setter exists for cross_app_name or product_id; they are filled through their public fields
   * or through put at positions 3 and 19.
   */
  @Override public final void setWebSubscriptionId(CharSequence value) {
    this.web_subscription_id = value;
  }

   /** This event sends when opened product store for inter App */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<cross_inter_app_store_opened> {

    /**
     * Creates a new Builder
     */
    private Builder() {
      // Binds the builder to the same schema and model as the record, so field defaults come from
      // SCHEMA$.
      super(SCHEMA$, MODEL$);
    }

  }

  /**
   * Shared by every writeExternal call; it reads the fields through get and applies getConversion
   * per position.
   */
  public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter<>(SCHEMA$, MODEL$);

  @Override public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    GenericDatumWriter writer = WRITER$;
    // Wraps the Java stream in an Avro binary encoder, so the externalized form is the plain Avro
    // field sequence for SCHEMA$.
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    writer.write(this, encoder);
  }

  /**
   * Reader and writer schema are both SCHEMA$, matching what writeExternal emits, so a stream from
   * a differently shaped record is not resolved.
   */
  public static final SpecificDatumReader READER$ = new SpecificDatumReader<>(SCHEMA$, SCHEMA$, MODEL$);

  @Override public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Decodes in place into this instance, overwriting every field in schema order, and leaves the
    // stream positioned right after the record.
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
