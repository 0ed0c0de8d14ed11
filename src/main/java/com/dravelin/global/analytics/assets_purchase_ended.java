/*
 * Holds one analytics event for the end of an asset purchase as an Avro specific record, and
 * converts it to and from Avro binary. The 25 public fields follow the field order of the embedded
 * schema, and get and put map each position to one field, so the schema, the conversions array and
 * both switches must stay aligned by index. Callers fill the record through the interface setters
 * or the public fields, then call toByteBuffer. fromByteBuffer and readExternal rebuild it through
 * the static decoder and reader. All the static codecs share one model, in which UUID conversion
 * is registered.
 */
package com.dravelin.global.analytics;

import java.time.Instant;
import java.util.UUID;

import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.CompatHelpers;

@org.apache.avro.specific.AvroGenerated
public class assets_purchase_ended extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * The UID only governs Java serialization compatibility. The stream content comes from
   * writeExternal, so changing the schema breaks old streams even when this value stays the same.
   */
  private static final long serialVersionUID = 4017451359160443213L;


  /**
   * The schema mixes required string, long, double and boolean fields with nullable unions that
   * default to null. device_info_id and event_id are strings with the uuid logical type, and
   * device_timestamp is a long in epoch milliseconds. Writing a record whose required field is
   * still null fails in the writer rather than falling back to a default.
   */
  public static final org.apache.avro.Schema SCHEMA$ = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"assets_purchase_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent whenever an asset purchase ends\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"error\",\"type\":[\"null\",\"string\"],\"doc\":\"The error massage in case of failure\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",{\"type\":\"string\",\"logicalType\":\"uuid\"}],\"doc\":\"The purchase id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"The reason why the purchase process has ended. e.g. success, failure, cancel\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  public static final SpecificData MODEL$ = new SpecificData();
  // Nullable fields of a logical type are written through the model's conversions.
  static {
    // Static initializers run in textual order, so this registration is in place before the
    // encoder, decoder, writer and reader below are built from MODEL$.
    MODEL$.addLogicalTypeConversion(new org.apache.avro.Conversions.UUIDConversion());
  }

  /**
   * The encoder writes the bare binary datum with no header or schema fingerprint, so only a
   * decoder that already knows SCHEMA$ can read its output.
   */
  public static final RawMessageEncoder<assets_purchase_ended> ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA$);

  /**
   * SCHEMA$ serves as both writer and reader schema, so bytes written with a different version of
   * the schema are not resolved against this one and may decode wrongly or fail.
   */
  public static final RawMessageDecoder<assets_purchase_ended> DECODER =
        new RawMessageDecoder<>(MODEL$, SCHEMA$);

  /**
   * The array is indexed by field position. Entries 3 and 7 turn the uuid strings of
   * device_info_id and event_id into UUID, entry 4 turns epoch milliseconds into Instant, and
   * every other slot is null, so those values pass through as stored. flow_id at position 9 is a
   * nullable uuid, so its slot is null and its UUID comes through the model instead. The 25 slots
   * match the 25 schema fields.
   */
  public static final org.apache.avro.Conversion<?>[] conversions =
      new org.apache.avro.Conversion<?>[] {
      null,
      null,
      null,
      new org.apache.avro.Conversions.UUIDConversion(),
      new org.apache.avro.data.TimeConversions.TimestampMillisConversion(),
      null,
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
      null,
      null
  };

  @Override public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }
  @Override public final org.apache.avro.Schema getSchema() { return SCHEMA$; }
  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // The conversion is looked up directly, so an index outside 0 to 24 throws
    // ArrayIndexOutOfBoundsException rather than the IndexOutOfBoundsException message that get
    // and put use.
    return conversions[field];
  }


  public static assets_purchase_ended fromByteBuffer(
          java.nio.ByteBuffer b) throws java.io.IOException {
    // This decodes a buffer written by ENCODER, or by any raw Avro encoder with the same schema,
    // and returns a new record on each call.
    return DECODER.decode(b);
  }

  /** Serializes this assets_purchase_ended to a ByteBuffer. */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // The result is a new buffer holding the raw datum. A required field left null makes encoding
    // fail.
    return ENCODER.encode(this);
  }

  @Override public final void readExternal(java.io.ObjectInput in)
          throws java.io.IOException {
    // This fills this existing instance field by field through put, reading the binary datum from
    // the object stream, so it expects exactly what writeExternal wrote with the same schema.
    READER.read(this, SpecificData.getDecoder(in));
  }

  @Override public final void writeExternal(java.io.ObjectOutput out)
          throws java.io.IOException {
    // This writes the same raw binary form as toByteBuffer, but into the Java serialization
    // stream. readExternal is its counterpart.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  /**
   * The writer is built from MODEL$ and asks getConversion for each field, so the UUID and Instant
   * fields go out as strings and epoch milliseconds.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA$, MODEL$);

  /**
   * Writer and reader schema are the same object here, so no schema resolution happens when
   * reading.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA$, SCHEMA$, MODEL$);

  /**
   * This event is sent whenever an asset purchase ends
   */

  public CharSequence app_bundle_id;
  public CharSequence app_name;
  public CharSequence app_version_code;
  /**
   * Holds a UUID object. The conversion in slot 3, and in slot 7 for event_id, turns it into text
   * on the wire.
   */
  public UUID device_info_id;
  /**
   * setDeviceTimestamp keeps this at millisecond precision, because the schema stores only epoch
   * milliseconds.
   */
  public Instant device_timestamp;
  public CharSequence editing_session_id;
  /**
   * error, flow_id and reason have no setter in this class, so they are set only through the
   * public field or put.
   */
  public CharSequence error;
  public UUID event_id;
  public CharSequence first_installation_id;
  public UUID flow_id;
  /**
   * This field and session_count are primitive longs, so they can never hold null even though get
   * returns them boxed.
   */
  public long foreground_count;
  /**
   * Per the schema, this counts seconds as a double, unlike device_timestamp, which is in
   * milliseconds.
   */
  public double foreground_run_time;
  public CharSequence installation_id;
  public boolean is_subscriber;
  public CharSequence lt_id;
  public CharSequence open_project_id;
  /**
   * The only setter for this field assigns the literal "android". Any other value must be written
   * through the field or put.
   */
  public CharSequence platform;
  public CharSequence platform_device_id;
  public CharSequence platform_subscription_id;
  public CharSequence platform_user_id;
  public CharSequence reason;
  public CharSequence run_id;
  public long session_count;
  public CharSequence session_id;
  public CharSequence web_subscription_id;
  
  @Override
  public final void setAppBundleId(CharSequence value) {
    this.app_bundle_id = value;
  }
  
  @Override
  public final void setAppName(CharSequence value) {
    this.app_name = value;
  }
  
  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.app_version_code = value;
  }
  
  @Override
  public final void setDeviceInfoId(UUID value) {
    this.device_info_id = value;
  }
  
  @Override
  public final Instant getDeviceTimestamp() {
    return device_timestamp;
  }
  
  @Override
  public final void setDeviceTimestamp(Instant value) {
    // Truncation keeps the in-memory value equal to what survives a round trip. For example, an
    // Instant 12.345678901 seconds past the epoch is stored as 12.345 seconds, the same 12345
    // milliseconds the encoder writes. A null argument throws NullPointerException here instead of
    // being stored.
    this.device_timestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }
  
  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editing_session_id = value;
  }
  
  @Override
  public final UUID getEventId() {
    return event_id;
  }
  
  @Override
  public final void setEventId(UUID value) {
    this.event_id = value;
  }
  
  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.first_installation_id = value;
  }
  
  @Override
  public final void setForegroundCount(long value) {
    this.foreground_count = value;
  }
  
  @Override
  public final void setForegroundRunTime(double value) {
    this.foreground_run_time = value;
  }
  
  @Override
  public final void setInstallationId(CharSequence value) {
    this.installation_id = value;
  }
  
  @Override
  public final void setIsSubscriber(boolean value) {
    this.is_subscriber = value;
  }
  
  @Override
  public final void setLtId(CharSequence value) {
    this.lt_id = value;
  }
  
  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.open_project_id = value;
  }
  
  @Override
  public final void setPlatformAndroid() {
    this.platform = "android";
  }
  
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platform_device_id = value;
  }
  
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platform_subscription_id = value;
  }
  
  @Override
  public final void clearPlatformUserId() { this.platform_user_id = null; }
  
  @Override
  public final void setRunId(CharSequence value) {
    this.run_id = value;
  }
  
  @Override
  public final void setSessionCount(long value) {
    this.session_count = value;
  }
  
  @Override
  public final void setSessionId(CharSequence value) {
    this.session_id = value;
  }
  
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.web_subscription_id = value;
  }

  // Used by DatumWriter.  Applications should not call. 
  @Override
  public final java.lang.Object get(int field$) {
    // Primitives are returned boxed, for example foreground_count as a Long. The UUID and Instant
    // fields are returned unconverted, and the writer then applies getConversion for the same
    // index.
    switch (field$) {
    case 0: return app_bundle_id;
    case 1: return app_name;
    case 2: return app_version_code;
    case 3: return device_info_id;
    case 4: return device_timestamp;
    case 5: return editing_session_id;
    case 6: return error;
    case 7: return event_id;
    case 8: return first_installation_id;
    case 9: return flow_id;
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
    case 20: return reason;
    case 21: return run_id;
    case 22: return session_count;
    case 23: return session_id;
    case 24: return web_subscription_id;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }
  
  // Used by DatumReader.  Applications should not call. 
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // The casts are unchecked, so a value of the wrong type throws ClassCastException. A null for
    // position 10, 11, 13 or 22 throws NullPointerException when it is unboxed into the primitive
    // field.
    switch (field$) {
    case 0: app_bundle_id = (CharSequence)value$; break;
    case 1: app_name = (CharSequence)value$; break;
    case 2: app_version_code = (CharSequence)value$; break;
    case 3: device_info_id = (UUID)value$; break;
    case 4: device_timestamp = (Instant)value$; break;
    case 5: editing_session_id = (CharSequence)value$; break;
    case 6: error = (CharSequence)value$; break;
    case 7: event_id = (UUID)value$; break;
    case 8: first_installation_id = (CharSequence)value$; break;
    case 9: flow_id = (UUID)value$; break;
    case 10: foreground_count = (Long)value$; break;
    case 11: foreground_run_time = (Double)value$; break;
    case 12: installation_id = (CharSequence)value$; break;
    case 13: is_subscriber = (Boolean)value$; break;
    case 14: lt_id = (CharSequence)value$; break;
    case 15: open_project_id = (CharSequence)value$; break;
    case 16: platform = (CharSequence)value$; break;
    case 17: platform_device_id = (CharSequence)value$; break;
    case 18: platform_subscription_id = (CharSequence)value$; break;
    case 19: platform_user_id = (CharSequence)value$; break;
    case 20: reason = (CharSequence)value$; break;
    case 21: run_id = (CharSequence)value$; break;
    case 22: session_count = (Long)value$; break;
    case 23: session_id = (CharSequence)value$; break;
    case 24: web_subscription_id = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /** RecordBuilder for assets_purchase_ended instances. */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<assets_purchase_ended> {



    /** Creates a new Builder */
    private Builder() {
      // The builder gets the shared schema and model, so it uses the same UUID conversion as the
      // static codecs.
      super(SCHEMA$, MODEL$);
    }

  }


}
