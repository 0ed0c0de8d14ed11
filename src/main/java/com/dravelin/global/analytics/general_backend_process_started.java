/*
 * Defines an Avro specific record for a backend-process-started analytics event, and lets callers
 * fill it through the LTBaseEvent setters. The record can be serialized in three ways: raw Avro
 * bytes through ENCODER and DECODER, Avro binary on Java object streams through WRITER$ and
 * READER$, and indexed field access through get and put during Avro reads and writes. All of these
 * share SCHEMA$ and MODEL$. Each serialization path depends on the field order in SCHEMA$ matching
 * the order used by get, put and the conversions table.
 */
package com.dravelin.global.analytics;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * Maps schema fields to public fields. UUID and timestamp logical types surface as java.util.UUID
 * and java.time.Instant, not as strings and longs. Fields whose schema type is not a union with
 * null, such as process_id, app_name or run_id, need a value before encoding, because Avro's
 * writer rejects null for a plain string.
 */
@org.apache.avro.specific.AvroGenerated
public class general_backend_process_started extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Java serialization checks this version number during readExternal-based deserialization.
   * Changing it makes streams written under the old value unreadable.
   */
  private static final long serialVersionUID = -7410534046016888719L;


  /**
   * The schema text lists 27 fields. Their order defines the indexes 0 to 26 used by get, put and
   * conversions, so any field inserted here must be mirrored at the same position in all three.
   */
  public static final org.apache.avro.Schema SCHEMA$ = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"general_backend_process_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when a backend process has started\",\"fields\":[{\"name\":\"endpoint\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the endpoint the request is sent to. e.g. ds_subscription_prediction_model\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique id of the flow that triggered this process. Null if irrelevant\",\"default\":null},{\"name\":\"process_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the action. that links between general_backend_process_started and general_backend_process_ended\"},{\"name\":\"process_name\",\"type\":\"string\",\"doc\":\"The name of the process that has ended. e.g. avatars, etc...\"},{\"name\":\"source\",\"type\":[\"null\",\"string\"],\"doc\":\"The action that triggered the backend process to start.\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * The fields are declared in schema order. Schema fields typed as a union with null, such as
   * endpoint or flow_id, default to null.
   */
  public java.lang.CharSequence endpoint;
  public java.lang.CharSequence flow_id;
  public java.lang.CharSequence process_id;
  public java.lang.CharSequence process_name;
  public java.lang.CharSequence source;
  public java.lang.CharSequence app_bundle_id;
  public java.lang.CharSequence app_name;
  public java.lang.CharSequence app_version_code;
  /**
   * This holds a UUID object rather than text; conversions[8] turns it into and out of the
   * schema's uuid-typed string.
   */
  public java.util.UUID device_info_id;
  /**
   * This holds an Instant; conversions[9] maps it to and from epoch milliseconds. Anything finer
   * than a millisecond is lost on encoding, which is why the setter truncates.
   */
  public java.time.Instant device_timestamp;
  public java.lang.CharSequence editing_session_id;
  public java.util.UUID event_id;
  public java.lang.CharSequence first_installation_id;
  /**
   * Primitive fields default to 0, 0.0 and false, not null. A record that is never set still
   * encodes these zero values.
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
   * One SpecificData instance is shared by the encoder, decoder, writer, reader and builder.
   * Conversions looked up through getConversion are applied in the context of this model.
   */
  public static final org.apache.avro.specific.SpecificData MODEL$ = new org.apache.avro.specific.SpecificData();

  /**
   * Produces raw Avro binary for a single record. It is built from the same schema and model as
   * DECODER, so bytes from toByteBuffer can be read back by fromByteBuffer.
   */
  public static final org.apache.avro.message.RawMessageEncoder<general_backend_process_started> ENCODER =
      CompatHelpers.newRawMessageEncoder(MODEL$, MODEL$, SCHEMA$);

  /**
   * The decoder uses SCHEMA$ as the only schema. Bytes written under a different field layout are
   * not resolved and would decode wrongly or fail.
   */
  public static final org.apache.avro.message.RawMessageDecoder<general_backend_process_started> DECODER =
      new org.apache.avro.message.RawMessageDecoder<>(MODEL$, SCHEMA$);

  /**
   * Serializes this general_backend_process_started to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  @Override
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // The result holds only the encoded field values, in schema order. The reader must therefore
    // already know SCHEMA$.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a general_backend_process_started from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a general_backend_process_started instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static general_backend_process_started fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // This returns a new instance. A buffer that ends before all 27 fields are read makes decoding
    // fail with an IOException.
    return DECODER.decode(b);
  }

  /**
   * Returning the shared MODEL$ makes generic Avro code use the same conversions as this class.
   */
  @Override
  public org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }

  @Override
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public java.lang.Object get(int field$) {
    // Index n returns the nth schema field. For example, index 13 returns foreground_count boxed
    // to a Long, and index 9 returns the Instant, which the writer then converts through
    // conversions[9].
    switch (field$) {
    case 0: return endpoint;
    case 1: return flow_id;
    case 2: return process_id;
    case 3: return process_name;
    case 4: return source;
    case 5: return app_bundle_id;
    case 6: return app_name;
    case 7: return app_version_code;
    case 8: return device_info_id;
    case 9: return device_timestamp;
    case 10: return editing_session_id;
    case 11: return event_id;
    case 12: return first_installation_id;
    case 13: return foreground_count;
    case 14: return foreground_run_time;
    case 15: return installation_id;
    case 16: return is_subscriber;
    case 17: return lt_id;
    case 18: return open_project_id;
    case 19: return platform;
    case 20: return platform_device_id;
    case 21: return platform_subscription_id;
    case 22: return platform_user_id;
    case 23: return run_id;
    case 24: return session_count;
    case 25: return session_id;
    case 26: return web_subscription_id;
    // Any index outside 0 to 26 throws, so the range must grow with the schema.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Entries line up with field indexes. Index 8 and index 11 hold a UUID conversion for
   * device_info_id and event_id, and index 9 holds a timestamp-millis conversion for
   * device_timestamp. A null entry means the field's value is written and read as is.
   */
  @SuppressWarnings("unchecked")
  public static final org.apache.avro.Conversion<?>[] conversions =
      new org.apache.avro.Conversion<?>[] {
      null,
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

  /**
   * Used only by writeExternal. It writes every field of SCHEMA$ through MODEL$, including the
   * logical-type conversions.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter<general_backend_process_started> WRITER$ =
      new org.apache.avro.specific.SpecificDatumWriter<>(SCHEMA$, MODEL$);

  /**
   * SCHEMA$ is passed as both writer and reader schema, so readExternal expects exactly the layout
   * writeExternal produced.
   */
  public static final org.apache.avro.specific.SpecificDatumReader<general_backend_process_started> READER$ =
      new org.apache.avro.specific.SpecificDatumReader<>(SCHEMA$, SCHEMA$, MODEL$);

  @Override
  public org.apache.avro.Conversion<?> getConversion(int field) {
    // Avro calls this with a field index before reading or writing that field. An index beyond the
    // array throws ArrayIndexOutOfBoundsException.
    return conversions[field];
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    // Each case casts the decoded value to the field's type. A value of the wrong type throws
    // ClassCastException. For example, a uuid field reaches this method as a UUID only because
    // conversions[8] or conversions[11] converted it first.
    switch (field$) {
    case 0: endpoint = (java.lang.CharSequence)value$; break;
    case 1: flow_id = (java.lang.CharSequence)value$; break;
    case 2: process_id = (java.lang.CharSequence)value$; break;
    case 3: process_name = (java.lang.CharSequence)value$; break;
    case 4: source = (java.lang.CharSequence)value$; break;
    case 5: app_bundle_id = (java.lang.CharSequence)value$; break;
    case 6: app_name = (java.lang.CharSequence)value$; break;
    case 7: app_version_code = (java.lang.CharSequence)value$; break;
    case 8: device_info_id = (java.util.UUID)value$; break;
    case 9: device_timestamp = (java.time.Instant)value$; break;
    case 10: editing_session_id = (java.lang.CharSequence)value$; break;
    case 11: event_id = (java.util.UUID)value$; break;
    case 12: first_installation_id = (java.lang.CharSequence)value$; break;
    // Unboxing a Long into the primitive field throws NullPointerException if the value is null.
    // The same holds for cases 14, 16 and 24.
    case 13: foreground_count = (java.lang.Long)value$; break;
    case 14: foreground_run_time = (java.lang.Double)value$; break;
    case 15: installation_id = (java.lang.CharSequence)value$; break;
    case 16: is_subscriber = (java.lang.Boolean)value$; break;
    case 17: lt_id = (java.lang.CharSequence)value$; break;
    case 18: open_project_id = (java.lang.CharSequence)value$; break;
    case 19: platform = (java.lang.CharSequence)value$; break;
    case 20: platform_device_id = (java.lang.CharSequence)value$; break;
    case 21: platform_subscription_id = (java.lang.CharSequence)value$; break;
    case 22: platform_user_id = (java.lang.CharSequence)value$; break;
    case 23: run_id = (java.lang.CharSequence)value$; break;
    case 24: session_count = (java.lang.Long)value$; break;
    case 25: session_id = (java.lang.CharSequence)value$; break;
    case 26: web_subscription_id = (java.lang.CharSequence)value$; break;
    // Indexes outside 0 to 26 are rejected here, just as in get.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public void setAppBundleId(java.lang.CharSequence app_bundle_id) {
    this.app_bundle_id = app_bundle_id;
  }

  @Override
  public void setAppName(java.lang.CharSequence app_name) {
    this.app_name = app_name;
  }

  @Override
  public void setAppVersionCode(java.lang.CharSequence app_version_code) {
    this.app_version_code = app_version_code;
  }

  @Override
  public void setDeviceInfoId(java.util.UUID device_info_id) {
    this.device_info_id = device_info_id;
  }

  @Override
  public void setDeviceTimestamp(java.time.Instant device_timestamp) {
    // Truncating keeps the stored value equal to what survives a round trip through
    // timestamp-millis. For example, 10:00:00.123456789 becomes 10:00:00.123. A null argument
    // throws NullPointerException, because truncatedTo is called on it.
    this.device_timestamp = device_timestamp.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public java.time.Instant getDeviceTimestamp() {
    // The value returned is already truncated to milliseconds when it was set through
    // setDeviceTimestamp, but a value assigned directly to the public field is returned as is.
    return device_timestamp;
  }

  @Override
  public void setEditingSessionId(java.lang.CharSequence editing_session_id) {
    this.editing_session_id = editing_session_id;
  }

  @Override
  public void setEventId(java.util.UUID event_id) {
    this.event_id = event_id;
  }

  /**
   * Gets the value of the 'event_id' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public java.util.UUID getEventId() {
    // This returns the UUID object itself and does not convert it to a string; conversion happens
    // only during encoding.
    return event_id;
  }

  @Override
  public void setFirstInstallationId(java.lang.CharSequence first_installation_id) {
    this.first_installation_id = first_installation_id;
  }

  @Override
  public void setForegroundCount(long foreground_count) {
    this.foreground_count = foreground_count;
  }

  @Override
  public void setForegroundRunTime(double foreground_run_time) {
    this.foreground_run_time = foreground_run_time;
  }

  @Override
  public void setInstallationId(java.lang.CharSequence installation_id) {
    this.installation_id = installation_id;
  }

  @Override
  public void setIsSubscriber(boolean is_subscriber) {
    this.is_subscriber = is_subscriber;
  }

  @Override
  public void setLtId(java.lang.CharSequence lt_id) {
    this.lt_id = lt_id;
  }

  @Override
  public void setOpenProjectId(java.lang.CharSequence open_project_id) {
    this.open_project_id = open_project_id;
  }

  @Override
  public void setPlatformAndroid() {
    // The platform is fixed to the literal "android". This class offers no setter that takes an
    // arbitrary platform value.
    this.platform = "android";
  }

  @Override
  public void setPlatformDeviceId(java.lang.CharSequence platform_device_id) {
    this.platform_device_id = platform_device_id;
  }

  @Override
  public void setPlatformSubscriptionId(java.lang.CharSequence platform_subscription_id) {
    this.platform_subscription_id = platform_subscription_id;
  }

  @Override
  public void clearPlatformUserId() {
    // Setting the field to null fits the schema, which declares platform_user_id as a union with
    // null.
    this.platform_user_id = null;
  }

  @Override
  public void setRunId(java.lang.CharSequence run_id) {
    this.run_id = run_id;
  }

  @Override
  public void setSessionCount(long session_count) {
    this.session_count = session_count;
  }

  @Override
  public void setSessionId(java.lang.CharSequence session_id) {
    this.session_id = session_id;
  }

  @Override
  public void setWebSubscriptionId(java.lang.CharSequence web_subscription_id) {
    // The schema also allows null here, so passing null leaves the field absent in the encoded
    // event.
    this.web_subscription_id = web_subscription_id;
  }

  /**
   * RecordBuilder for general_backend_process_started instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<general_backend_process_started> {

    /** Creates a new Builder */
    private Builder() {
      // Registers the shared schema and model with Avro's builder base. The private constructor
      // means only code inside this class can create or subclass a Builder.
      super(SCHEMA$, MODEL$);
    }

    @Override
    public general_backend_process_started build() {
      // Returns a new record with Java default field values. No values held by the builder are
      // copied into it.
      return new general_backend_process_started();
    }
  }

  @Override public void writeExternal(ObjectOutput out) throws IOException {
    // Writes this record as Avro binary onto the object stream, in SCHEMA$ field order, with the
    // logical-type conversions applied.
    WRITER$.write(this, org.apache.avro.specific.SpecificData.getEncoder(out));
  }

  @Override public void readExternal(ObjectInput in) throws IOException {
    // Reads the Avro binary back into this existing instance, overwriting its fields. The stream
    // must have been written by writeExternal under the same schema.
    READER$.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
  }

}
