/*
 * Holds one camera-flow-ended analytics event as an Avro specific record. Public fields carry the
 * values, and get and put map them to schema positions 0 to 23 so Avro readers and writers can
 * reach them. A static block parses the schema once and builds the shared model, raw message
 * encoder and decoder, per-field conversions, and datum writer and reader, which the instance
 * methods then use. toByteBuffer and fromByteBuffer go through the raw encoder and decoder, while
 * writeExternal and readExternal carry Avro binary through Java object streams. The LTBaseEvent
 * setters let shared event fields be filled without knowing the concrete type.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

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

import unnamed.CompatHelpers;
import unnamed.Strings;

@AvroGenerated
public class camera_flow_ended extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Fixes the serialization version, so Java serialization through writeExternal and readExternal
   * does not depend on a computed class hash.
   */
  private static final long serialVersionUID = 4504135428568530263L;


  /**
   * Parsed once in the static block. Every field index used by get, put and conversions follows
   * the field order in this schema.
   */
  public static final Schema schema;

  public static final SpecificData model;

  /**
   * Raw encoding writes only the record body, with no header or schema fingerprint, so a reader
   * must already know this exact schema to decode it.
   */
  public static final RawMessageEncoder<camera_flow_ended> encoder;

  public static final RawMessageDecoder<camera_flow_ended> decoder;

  /**
   * Indexed by field position. Non-null entries turn UUID objects into uuid strings and Instant
   * values into epoch milliseconds. Null entries pass values through unchanged.
   */
  public static final Conversion<?>[] conversions;

  public static final SpecificDatumWriter writer;

  public static final SpecificDatumReader reader;

  /**
   * Decodes bytes produced by toByteBuffer. Because the raw form carries no schema, bytes written
   * with a different field layout are misread or fail with IOException.
   */
  public static camera_flow_ended fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    return decoder.decode(b);
  }

  /**
   * Field order mirrors schema positions 0 to 23, and only the position links each field to its
   * schema entry. The Java names are camelCase forms of the schema's snake_case names. Fields
   * whose schema type is a null-or-string union may stay null. A null in a field typed plain
   * string cannot be written.
   */
  public java.lang.CharSequence flowId;
  public java.lang.CharSequence result;
  public java.lang.CharSequence appBundleId;
  public java.lang.CharSequence appName;
  public java.lang.CharSequence appVersionCode;
  public java.util.UUID deviceInfoId;
  /**
   * Has millisecond precision when set through setDeviceTimestamp, which matches the
   * timestamp-millis type it is written as.
   */
  public java.time.Instant deviceTimestamp;
  public java.lang.CharSequence editingSessionId;
  public java.util.UUID eventId;
  public java.lang.CharSequence firstInstallationId;
  /**
   * If no setter runs, the primitive fields keep zero or false, and those defaults are written as
   * real values.
   */
  public long foregroundCount;
  public double foregroundRunTime;
  public java.lang.CharSequence installationId;
  public boolean isSubscriber;
  public java.lang.CharSequence ltId;
  public java.lang.CharSequence openProjectId;
  public java.lang.CharSequence platform;
  public java.lang.CharSequence platformDeviceId;
  public java.lang.CharSequence platformSubscriptionId;
  public java.lang.CharSequence platformUserId;
  public java.lang.CharSequence runId;
  public long sessionCount;
  public java.lang.CharSequence sessionId;
  public java.lang.CharSequence webSubscriptionId;

  /**
   * Leaves every field at its Java default. Callers fill the fields through the setters or put
   * before encoding.
   */
  public camera_flow_ended() {}

  @Override
  public final SpecificData getSpecificData() {
    return model;
  }

  @Override
  public final org.apache.avro.Schema getSchema() {
    return schema;
  }

  /**
   * Returns the value at a schema position and boxes primitives. For example, index 10 returns
   * foregroundCount as a Long. Any index outside 0 to 23 throws IndexOutOfBoundsException, with
   * the index in its message.
   */
  @Override
  public final Object get(int field$) {
    switch (field$) {
    case 0: return flowId;
    case 1: return result;
    case 2: return appBundleId;
    case 3: return appName;
    case 4: return appVersionCode;
    case 5: return deviceInfoId;
    case 6: return deviceTimestamp;
    case 7: return editingSessionId;
    case 8: return eventId;
    case 9: return firstInstallationId;
    case 10: return foregroundCount;
    case 11: return foregroundRunTime;
    case 12: return installationId;
    case 13: return isSubscriber;
    case 14: return ltId;
    case 15: return openProjectId;
    case 16: return platform;
    case 17: return platformDeviceId;
    case 18: return platformSubscriptionId;
    case 19: return platformUserId;
    case 20: return runId;
    case 21: return sessionCount;
    case 22: return sessionId;
    case 23: return webSubscriptionId;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Casts the value to the field's type, so a value of another type throws ClassCastException. For
   * indices 10, 11, 13 and 21 the cast unboxes into a primitive, so a null there throws
   * NullPointerException.
   */
  @Override
  public final void put(int field$, Object value$) {
    switch (field$) {
    case 0: flowId = (java.lang.CharSequence)value$; break;
    case 1: result = (java.lang.CharSequence)value$; break;
    case 2: appBundleId = (java.lang.CharSequence)value$; break;
    case 3: appName = (java.lang.CharSequence)value$; break;
    case 4: appVersionCode = (java.lang.CharSequence)value$; break;
    case 5: deviceInfoId = (java.util.UUID)value$; break;
    case 6: deviceTimestamp = (java.time.Instant)value$; break;
    case 7: editingSessionId = (java.lang.CharSequence)value$; break;
    case 8: eventId = (java.util.UUID)value$; break;
    case 9: firstInstallationId = (java.lang.CharSequence)value$; break;
    case 10: foregroundCount = (java.lang.Long)value$; break;
    case 11: foregroundRunTime = (java.lang.Double)value$; break;
    case 12: installationId = (java.lang.CharSequence)value$; break;
    case 13: isSubscriber = (java.lang.Boolean)value$; break;
    case 14: ltId = (java.lang.CharSequence)value$; break;
    case 15: openProjectId = (java.lang.CharSequence)value$; break;
    case 16: platform = (java.lang.CharSequence)value$; break;
    case 17: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 18: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 19: platformUserId = (java.lang.CharSequence)value$; break;
    case 20: runId = (java.lang.CharSequence)value$; break;
    case 21: sessionCount = (java.lang.Long)value$; break;
    case 22: sessionId = (java.lang.CharSequence)value$; break;
    case 23: webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Avro asks for this per field while reading and writing. The array position equals the field
   * index, so index 5 yields the UUID conversion and index 6 the timestamp conversion.
   */
  @Override
  public final Conversion<?> getConversion(int field) {
    return conversions[field];
  }

  @Override
  public final void setEventId(java.util.UUID value) {
    eventId = value;
  }

  @Override
  public final void setForegroundRunTime(double value) {
    foregroundRunTime = value;
  }

  @Override
  public final void setAppBundleId(java.lang.CharSequence value) {
    appBundleId = value;
  }

  @Override
  public final void setSessionId(java.lang.CharSequence value) {
    sessionId = value;
  }

  @Override
  public final void setInstallationId(java.lang.CharSequence value) {
    installationId = value;
  }

  @Override
  public final void setDeviceInfoId(java.util.UUID value) {
    deviceInfoId = value;
  }

  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence value) {
    platformDeviceId = value;
  }

  @Override
  public final void setIsSubscriber(boolean value) {
    isSubscriber = value;
  }

  /**
   * Stores the fixed value android in the required platform field. No method in this class sets
   * any other platform value.
   */
  @Override
  public final void setPlatformAndroid() {
    platform = "android";
  }

  @Override
  public final void setAppVersionCode(java.lang.CharSequence value) {
    appVersionCode = value;
  }

  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence value) {
    webSubscriptionId = value;
  }

  @Override
  public final void setForegroundCount(long value) {
    foregroundCount = value;
  }

  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence value) {
    platformSubscriptionId = value;
  }

  @Override
  public final void setRunId(java.lang.CharSequence value) {
    runId = value;
  }

  @Override
  public final void setFirstInstallationId(java.lang.CharSequence value) {
    firstInstallationId = value;
  }

  /**
   * Null is a valid value here because platform_user_id is a null-or-string union in the schema.
   */
  @Override
  public final void clearPlatformUserId() {
    platformUserId = null;
  }

  @Override
  public final void setEditingSessionId(java.lang.CharSequence value) {
    editingSessionId = value;
  }

  /**
   * Drops sub-millisecond precision, so the stored Instant equals what survives a round trip as
   * epoch milliseconds. For example, 12:00:00.123456789 becomes 12:00:00.123. A null argument
   * throws NullPointerException.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionCount(long value) {
    sessionCount = value;
  }

  @Override
  public final void setLtId(java.lang.CharSequence value) {
    ltId = value;
  }

  @Override
  public final void setOpenProjectId(java.lang.CharSequence value) {
    openProjectId = value;
  }

  @Override
  public final void setAppName(java.lang.CharSequence value) {
    appName = value;
  }

  /**
   * Returns the UUID object. Conversion to its string form happens only when the record is
   * written.
   */
  @Override
  public final UUID getEventId() {
    return eventId;
  }

  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  /**
   * Writes the record as Avro binary through the shared datum writer onto the object stream.
   * readExternal must therefore read it back with the same schema.
   */
  @Override
  public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    GenericDatumWriter datumWriter = writer;
    BinaryEncoder binaryEncoder = SpecificData.getEncoder(out);
    // Writes this record using the writer's root schema
    datumWriter.write(this, binaryEncoder);
  }

  /**
   * Overwrites this instance's fields in place, reading them in schema order from the stream.
   */
  @Override
  public final void readExternal(java.io.ObjectInput in) throws java.io.IOException {
    reader.read(this, SpecificData.getDecoder(in));
  }

  /**
   * Each call produces a new buffer holding only the raw record body. Pair it with fromByteBuffer
   * to decode.
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    return encoder.encode(this);
  }

  /**
   * Passes the shared schema and model to the base builder, so any record built through it matches
   * this class's schema.
   */
  @AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<camera_flow_ended>
    {

    private Builder() {
      super(schema, model);
    }

  }

  static {
    // The schema must be parsed first, because the model, encoder, decoder, writer and reader
    // built after it all take the schema. get, put and conversions also rely on its field order.
    // The clustering property in the schema is not read by any code here.
    schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"camera_flow_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when a camera flow has ended.\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the flow. Exists in all the camera events. Resets at camera_flow_started\"},{\"name\":\"result\",\"type\":[\"null\",\"string\"],\"doc\":\"The result of the recording process. Recommended values: success, failure, cancel\",\"default\":null,\"recommendedValues\":[\"success\",\"failure\",\"cancel\"]},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
    model = new SpecificData();
    encoder = CompatHelpers.createRawMessageEncoder(model, model, schema);
    decoder = new RawMessageDecoder<camera_flow_ended>(model, schema);
    // Only positions 5, 6 and 8 get conversions, matching the uuid and timestamp-millis logical
    // types of device_info_id, device_timestamp and event_id.
    conversions = new Conversion<?>[] {null,null,null,null,null,new Conversions.UUIDConversion(),new TimeConversions.TimestampMillisConversion(),null,new Conversions.UUIDConversion(),null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null};
    writer = new SpecificDatumWriter<camera_flow_ended>(schema, model);
    // Passes the same schema as both writer and reader schema, so reading resolves no schema
    // differences and expects data laid out exactly as this schema describes.
    reader = new SpecificDatumReader<camera_flow_ended>(schema, schema, model);
  }
}
