/*
 * Holds one analytics event as an Avro specific record whose 26 public fields follow the embedded
 * schema, in the same order. Generic Avro code reaches the fields by position through get and put,
 * while the typed setters fill in shared event metadata such as ids, counters and timestamps.
 * Instances serialize two ways: as raw binary buffers through toByteBuffer and fromByteBuffer, or
 * through Java externalization with writeExternal and readExternal. Both ways share the static
 * SCHEMA, MODEL and CONVERSIONS, which map the uuid and timestamp-millis logical types to UUID and
 * Instant. The static codec objects are shared by every instance, so only the public fields carry
 * per-event state.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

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

import unnamed.CompatHelpers;

/** Sent when a general flow is triggered. */
@AvroGenerated
public class general_flow_started extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Identity used by Java serialization; the object stream gets the Avro binary encoding written
   * by writeExternal rather than default field serialization.
   */
  private static final long serialVersionUID = -1928306518898375265L;


  /**
   * The order of fields in this JSON fixes positions 0 to 25 used by get, put and CONVERSIONS, so
   * adding, removing or reordering a field here without changing all three makes positions point
   * at the wrong Java field. Fields typed as null/string unions default to null; all other fields,
   * including the uuid strings and the long timestamp, must hold a value before encoding.
   */
  public static final Schema SCHEMA =
      CompatHelpers.parseSchema(
          "{\"type\":\"record\",\"name\":\"general_flow_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when a general flow is triggered.\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the flow. Resets at general_flow_started\"},{\"name\":\"flow_name\",\"type\":[\"null\",\"string\"],\"doc\":\"the name of the flow\",\"default\":null},{\"name\":\"source\",\"type\":\"string\",\"doc\":\"The user action that triggered the general flow to start.\"},{\"name\":\"source_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique id of the flow that triggered this general flow. Null if irrelevant\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One data model shared by the encoder, decoder, reader, writer and getSpecificData, so every
   * codec path resolves this class the same way.
   */
  public static final SpecificData MODEL = new SpecificData();

  /**
   * Raw messages are the bare binary datum, with no header or schema fingerprint, so only a reader
   * that already holds this exact schema can decode them.
   */
  public static final RawMessageEncoder<general_flow_started> ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA);

  /**
   * Uses SCHEMA as both writer and reader schema; because raw bytes carry no schema, data written
   * with another field layout cannot be resolved and decodes into wrong fields or fails.
   */
  public static final RawMessageDecoder<general_flow_started> DECODER =
      new RawMessageDecoder<general_flow_started>(MODEL, SCHEMA);

  /**
   * Indexed by field position to match the schema: entry 7 (device_info_id) and entry 10
   * (event_id) turn uuid strings into UUID, and entry 8 (device_timestamp) turns epoch
   * milliseconds into Instant; a null entry keeps the plain Avro type for that position.
   */
  public static final Conversion<?>[] CONVERSIONS =
      new Conversion<?>[] {
        null,
        null,
        null,
        null,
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
        null
      };

  /**
   * Shared by every instance in writeExternal; it asks the record for each position's conversion,
   * so the UUID and Instant fields go out as string and long.
   */
  public static final SpecificDatumWriter<general_flow_started> WRITER =
      new SpecificDatumWriter<>(SCHEMA, MODEL);

  /**
   * Reader and writer schema are the same, so readExternal does no schema resolution and expects
   * data written with this exact SCHEMA.
   */
  public static final SpecificDatumReader<general_flow_started> READER =
      new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL);

  @AvroGenerated
  public static abstract class Builder
      extends SpecificRecordBuilderBase<general_flow_started> {
    private Builder() {
      // Binds the builder base to the same schema and model as the record.
      super(SCHEMA, MODEL);
    }
  }


  /**
   * Counterpart of toByteBuffer; decodes a buffer produced with this schema into a new instance
   * through the shared decoder.
   */
  public static general_flow_started fromByteBuffer(ByteBuffer byteBuffer)
      throws java.io.IOException {
    return DECODER.decode(byteBuffer);
  }


  /**
   * Typed as CharSequence because Avro decoding yields Utf8 objects rather than String, so compare
   * decoded text with toString() rather than equals against a String.
   */
  public CharSequence flowId;


  /**
   * Nullable: the schema union lets this stay null and encode as the null branch.
   */
  public CharSequence flowName;


  public CharSequence source;


  public CharSequence sourceFlowId;


  public CharSequence appBundleId;


  public CharSequence appName;


  public CharSequence appVersionCode;


  /**
   * Held as UUID in memory and written as a uuid string through the conversion at position 7.
   */
  public UUID deviceInfoId;


  /**
   * Only millisecond precision survives encoding, because the timestamp-millis conversion keeps
   * epoch milliseconds; setDeviceTimestamp truncates up front, whereas a direct assignment keeps
   * finer digits that are lost on a round trip.
   */
  public Instant deviceTimestamp;


  public CharSequence editingSessionId;


  public UUID eventId;


  public CharSequence firstInstallationId;


  /**
   * Primitive, so it starts at 0 and can never be null; put cannot clear it.
   */
  public long foregroundCount;


  public double foregroundRunTime;


  public CharSequence installationId;


  /**
   * Primitive boolean, so a new instance starts as false until set.
   */
  public boolean isSubscriber;


  public CharSequence ltId;


  public CharSequence openProjectId;


  /**
   * Required string; setPlatformAndroid is the only setter for it.
   */
  public CharSequence platform;


  public CharSequence platformDeviceId;


  public CharSequence platformSubscriptionId;


  public CharSequence platformUserId;


  public CharSequence runId;


  public long sessionCount;


  public CharSequence sessionId;


  public CharSequence webSubscriptionId;

  /**
   * The specific reader and writer call this for each field position, so a wrong entry for a
   * position would encode that field in the wrong type.
   */
  @Override
  public final Conversion<?> getConversion(int field$) {
    return CONVERSIONS[field$];
  }

  @Override
  public final SpecificData getSpecificData() {
    return MODEL;
  }


  @Override
  public final Object get(int field$) {
    // Positions follow schema field order; the primitive fields come back boxed as Long, Double or
    // Boolean.
    switch (field$) {
      case 0:
        return this.flowId;
      case 1:
        return this.flowName;
      case 2:
        return this.source;
      case 3:
        return this.sourceFlowId;
      case 4:
        return this.appBundleId;
      case 5:
        return this.appName;
      case 6:
        return this.appVersionCode;
      case 7:
        return this.deviceInfoId;
      case 8:
        return this.deviceTimestamp;
      case 9:
        return this.editingSessionId;
      case 10:
        return this.eventId;
      case 11:
        return this.firstInstallationId;
      case 12:
        return this.foregroundCount;
      case 13:
        return this.foregroundRunTime;
      case 14:
        return this.installationId;
      case 15:
        return this.isSubscriber;
      case 16:
        return this.ltId;
      case 17:
        return this.openProjectId;
      case 18:
        return this.platform;
      case 19:
        return this.platformDeviceId;
      case 20:
        return this.platformSubscriptionId;
      case 21:
        return this.platformUserId;
      case 22:
        return this.runId;
      case 23:
        return this.sessionCount;
      case 24:
        return this.sessionId;
      case 25:
        return this.webSubscriptionId;
      default:
        // Any position outside 0 to 25 is rejected, which also guards against a schema longer than
        // the switch.
        throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }


  @Override
  public final void put(int field$, Object value$) {
    // Values must already be the converted Java types, UUID at 7 and 10 and Instant at 8; anything
    // else fails the cast with ClassCastException.
    switch (field$) {
      case 0:
        this.flowId = (CharSequence) (value$);
        break;
      case 1:
        this.flowName = (CharSequence) (value$);
        break;
      case 2:
        this.source = (CharSequence) (value$);
        break;
      case 3:
        this.sourceFlowId = (CharSequence) (value$);
        break;
      case 4:
        this.appBundleId = (CharSequence) (value$);
        break;
      case 5:
        this.appName = (CharSequence) (value$);
        break;
      case 6:
        this.appVersionCode = (CharSequence) (value$);
        break;
      case 7:
        this.deviceInfoId = (UUID) (value$);
        break;
      case 8:
        this.deviceTimestamp = (Instant) (value$);
        break;
      case 9:
        this.editingSessionId = (CharSequence) (value$);
        break;
      case 10:
        this.eventId = (UUID) (value$);
        break;
      case 11:
        this.firstInstallationId = (CharSequence) (value$);
        break;
      case 12:
        // Unboxing a null Long throws NullPointerException, so positions 12, 13, 15 and 23 accept
        // only non-null boxed values.
        this.foregroundCount = (Long) (value$);
        break;
      case 13:
        this.foregroundRunTime = (Double) (value$);
        break;
      case 14:
        this.installationId = (CharSequence) (value$);
        break;
      case 15:
        this.isSubscriber = (Boolean) (value$);
        break;
      case 16:
        this.ltId = (CharSequence) (value$);
        break;
      case 17:
        this.openProjectId = (CharSequence) (value$);
        break;
      case 18:
        this.platform = (CharSequence) (value$);
        break;
      case 19:
        this.platformDeviceId = (CharSequence) (value$);
        break;
      case 20:
        this.platformSubscriptionId = (CharSequence) (value$);
        break;
      case 21:
        this.platformUserId = (CharSequence) (value$);
        break;
      case 22:
        this.runId = (CharSequence) (value$);
        break;
      case 23:
        this.sessionCount = (Long) (value$);
        break;
      case 24:
        this.sessionId = (CharSequence) (value$);
        break;
      case 25:
        this.webSubscriptionId = (CharSequence) (value$);
        break;
      default:
        throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }


  @Override
  public final Schema getSchema() {
    return SCHEMA;
  }


  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }


  @Override
  public final UUID getEventId() {
    return eventId;
  }


  @Override
  public final void setEventId(UUID value) {
    this.eventId = value;
  }


  @Override
  public final void setForegroundCount(long value) {
    this.foregroundCount = value;
  }


  @Override
  public final void setDeviceTimestamp(Instant value) {
    // Truncation keeps the stored value equal to what survives encoding: for example
    // 10:15:30.123456789Z becomes 10:15:30.123Z. A null argument throws NullPointerException here
    // rather than storing null.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }


  @Override
  public final void setInstallationId(CharSequence value) {
    this.installationId = value;
  }


  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }


  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }


  @Override
  public final void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }


  @Override
  public final void setAppBundleId(CharSequence value) {
    this.appBundleId = value;
  }


  @Override
  public final void setAppName(CharSequence value) {
    this.appName = value;
  }


  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }


  @Override
  public final void setLtId(CharSequence value) {
    this.ltId = value;
  }


  @Override
  public final void setDeviceInfoId(UUID value) {
    this.deviceInfoId = value;
  }


  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platformDeviceId = value;
  }


  @Override
  public final void clearPlatformUserId() {
    // platform_user_id is a null/string union, so clearing it encodes the null branch rather than
    // failing.
    this.platformUserId = null;
  }


  @Override
  public final void setPlatformAndroid() {
    // Always the lowercase literal "android"; a String is stored, so it compares equal to String
    // values until the record is decoded again.
    this.platform = "android";
  }


  @Override
  public final void setRunId(CharSequence value) {
    this.runId = value;
  }


  @Override
  public final void setSessionId(CharSequence value) {
    this.sessionId = value;
  }


  @Override
  public final void setSessionCount(long value) {
    // Stored as given; nothing here checks that the counter is positive or increasing.
    this.sessionCount = value;
  }


  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editingSessionId = value;
  }


  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.openProjectId = value;
  }


  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platformSubscriptionId = value;
  }


  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }


  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    // Encoding fails if any required field, such as flow_id, source, run_id, session_id or
    // event_id, is still null.
    return ENCODER.encode(this);
  }

  @Override
  public final void writeExternal(java.io.ObjectOutput out)
      throws java.io.IOException {
    GenericDatumWriter writer = WRITER;
    // Wraps the object stream in an Avro binary encoder, so the stream holds fields in schema
    // order with no field names.
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    // The writer consults getConversion per position, so UUID and Instant values are turned back
    // into string and long here.
    writer.write(this, encoder);
  }

  @Override
  public final void readExternal(java.io.ObjectInput in)
      throws java.io.IOException {
    // Decodes into this same instance, overwriting each schema field in order rather than creating
    // a new record; the input must come from writeExternal with the same schema.
    READER.read(this, SpecificData.getDecoder(in));
  }

}
