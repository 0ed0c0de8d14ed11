/*
 * Holds one analytics event recording that a camera flow began, as a mutable record whose 24
 * public fields follow the order of the fields in the embedded schema. Callers fill the fields
 * through the setters, `put` or direct assignment, then serialize with `toByteBuffer` or
 * `writeExternal`. `fromByteBuffer` and `readExternal` rebuild an event from those bytes. The
 * static schema, `SpecificData`, encoder, decoder, datum writer and datum reader are built once
 * when the class loads and are shared by every instance. The Avro runtime reads and writes fields
 * by position through `get`, `put` and `getConversion`, so all three must agree with the schema's
 * field order.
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

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * The event interface supplies the setters and getters below, while the record base class drives
 * serialization through the positional accessors.
 */
@AvroGenerated public class camera_flow_started extends SpecificRecordBase implements LTBaseEvent {
  private static final long serialVersionUID = -3288252233806071518L;

  /**
   * Field order here fixes every index used by `get`, `put` and the conversion table. Nullable
   * fields are unions with null that default to null. The other fields have no default and must be
   * set before encoding.
   */
  public static final Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"camera_flow_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when a camera flow is triggered.\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the flow. Exists in all the camera events. Resets at camera_flow_started\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"source\",\"type\":\"string\",\"doc\":\"The reason for the camera flow to be triggered. e.g. camera_button_pressed, launch_flow_ended, import_wizard_screen\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  public static final SpecificData specificData = new SpecificData();
  /**
   * The raw message encoder writes only the binary datum, with no header or schema fingerprint, so
   * the reading side must already use this same schema.
   */
  public static final RawMessageEncoder<camera_flow_started> encoder = CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);
  /**
   * Decodes raw datum bytes with the same schema it writes with, so no schema resolution takes
   * place between versions.
   */
  public static final RawMessageDecoder<camera_flow_started> decoder = new RawMessageDecoder<>(specificData, schema);

  /**
   * Position i holds the logical-type conversion for schema field i. Entry 3 (`device_info_id`)
   * and entry 6 (`event_id`) map uuid strings to `UUID`. Entry 4 (`device_timestamp`) maps
   * epoch-millisecond longs to `Instant`. A null entry means the value is stored as its plain Avro
   * type.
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
          null
      };

  @Override
  public final SpecificData getSpecificData() { return specificData; }

  @Override
  public final Schema getSchema() { return schema; }

  /**
   * The Avro runtime calls this with a field position while reading or writing. An index outside
   * the array throws `ArrayIndexOutOfBoundsException`.
   */
  @Override
  public final Conversion<?> getConversion(int field) {
    return conversions[field];
  }

  /**
   * Every string-typed field is held as `CharSequence`, so a decoded value may not be a
   * `java.lang.String`. Compare values with `toString()`, not by type.
   */
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  public UUID deviceInfoId;
  public Instant deviceTimestamp;
  public CharSequence editingSessionId;
  public UUID eventId;
  public CharSequence firstInstallationId;
  public CharSequence flowId;
  /**
   * The primitive fields (`foregroundCount`, `foregroundRunTime`, `isSubscriber`, `sessionCount`)
   * can never be null and start at 0, 0.0 and false.
   */
  public long foregroundCount;
  public double foregroundRunTime;
  public CharSequence installationId;
  public boolean isSubscriber;
  public CharSequence ltId;
  public CharSequence openProjectId;
  public CharSequence platform;
  public CharSequence platformDeviceId;
  public CharSequence platformSubscriptionId;
  public CharSequence platformUserId;
  public CharSequence runId;
  public long sessionCount;
  public CharSequence sessionId;
  public CharSequence source;
  public CharSequence webSubscriptionId;

  /**
   * Leaves every reference field null. Any field whose schema type is not a null union has to be
   * assigned before encoding, or writing fails.
   */
  public camera_flow_started() {}

  /**
   * Reads bytes produced by `toByteBuffer`. Bytes written with a different schema are not detected
   * by any header and may misparse or throw.
   */
  public static camera_flow_started fromByteBuffer(ByteBuffer buffer) throws IOException {
    return decoder.decode(buffer);
  }

  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    return encoder.encode(this);
  }

  @Override
  public final void writeExternal(ObjectOutput out) throws IOException {

    // Wraps the `ObjectOutput` as an Avro encoder. Writing walks the fields in schema order
    // through `get` and `getConversion`.
    datumWriter.write(this, SpecificData.getEncoder(out));

  }

  @Override
  public final void readExternal(ObjectInput in) throws IOException {

    datumReader.read(this, SpecificData.getDecoder(in));

  }

  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  @Override
  public final void setIsSubscriber(boolean is_subscriber) {
    this.isSubscriber = is_subscriber;
  }

  @Override
  public final UUID getEventId() {
    return this.eventId;
  }

  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platformDeviceId = value;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }

  /**
   * This setter assigns the literal "android". No setter in this class takes an arbitrary platform
   * value, so other values need `put(15, ...)` or direct assignment.
   */
  @Override
  public final void setPlatformAndroid() {
    this.platform = "android";
  }

  @Override
  public final void setInstallationId(CharSequence value) {
    this.installationId = value;
  }

  @Override
  public final void setSessionCount(long value) {
    this.sessionCount = value;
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
  public final void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }

  /**
   * Resets the field to null, which the schema's null union accepts as "no platform user".
   */
  @Override
  public final void clearPlatformUserId() {
    this.platformUserId = null;
  }

  @Override
  public final void setEventId(UUID value) {
    this.eventId = value;
  }

  /**
   * Drops precision finer than a millisecond, because the schema stores this field as
   * timestamp-millis. For example, an instant ending in .123456789 seconds is kept as .123, so an
   * encode/decode round trip returns the same `Instant`. A null argument throws
   * `NullPointerException`.
   */
  @Override
  public final void setDeviceTimestamp(Instant value) {
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }

  @Override
  public final void setAppName(CharSequence value) {
    this.appName = value;
  }

  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editingSessionId = value;
  }

  /**
   * `flowId` and `source` have no setter here. They are filled by `put(8, ...)` and `put(22, ...)`
   * or by direct assignment.
   */
  @Override
  public final void setForegroundCount(long value) {
    this.foregroundCount = value;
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
  public final void setAppBundleId(CharSequence value) {
    this.appBundleId = value;
  }

  @Override
  public final void setSessionId(CharSequence value) {
    this.sessionId = value;
  }

  @Override
  public final void setRunId(CharSequence value) {
    this.runId = value;
  }

  @Override
  public final void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }

  @Override
  public final Object get(int field$) {
    switch (field$) {
    case 0: return appBundleId;
    case 1: return appName;
    case 2: return appVersionCode;
    case 3: return deviceInfoId;
    case 4: return deviceTimestamp;
    case 5: return editingSessionId;
    case 6: return eventId;
    case 7: return firstInstallationId;
    case 8: return flowId;
    case 9: return foregroundCount;
    case 10: return foregroundRunTime;
    case 11: return installationId;
    case 12: return isSubscriber;
    case 13: return ltId;
    case 14: return openProjectId;
    case 15: return platform;
    case 16: return platformDeviceId;
    case 17: return platformSubscriptionId;
    case 18: return platformUserId;
    case 19: return runId;
    case 20: return sessionCount;
    case 21: return sessionId;
    case 22: return source;
    case 23: return webSubscriptionId;
    // Positions 24 and above, and negative ones, are rejected with an out-of-range exception
    // carrying the bad index.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final void put(int field$, Object value$) {
    switch (field$) {
    case 0: appBundleId = (java.lang.CharSequence)value$; break;
    case 1: appName = (java.lang.CharSequence)value$; break;
    case 2: appVersionCode = (java.lang.CharSequence)value$; break;
    case 3: deviceInfoId = (java.util.UUID)value$; break;
    case 4: deviceTimestamp = (java.time.Instant)value$; break;
    case 5: editingSessionId = (java.lang.CharSequence)value$; break;
    case 6: eventId = (java.util.UUID)value$; break;
    case 7: firstInstallationId = (java.lang.CharSequence)value$; break;
    case 8: flowId = (java.lang.CharSequence)value$; break;
    // Unboxing casts such as this one throw `NullPointerException` if the value is null. The same
    // holds for positions 10, 12 and 20, since those schema fields are not nullable.
    case 9: foregroundCount = (java.lang.Long)value$; break;
    case 10: foregroundRunTime = (java.lang.Double)value$; break;
    case 11: installationId = (java.lang.CharSequence)value$; break;
    case 12: isSubscriber = (java.lang.Boolean)value$; break;
    case 13: ltId = (java.lang.CharSequence)value$; break;
    case 14: openProjectId = (java.lang.CharSequence)value$; break;
    case 15: platform = (java.lang.CharSequence)value$; break;
    case 16: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 17: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 18: platformUserId = (java.lang.CharSequence)value$; break;
    case 19: runId = (java.lang.CharSequence)value$; break;
    case 20: sessionCount = (java.lang.Long)value$; break;
    case 21: sessionId = (java.lang.CharSequence)value$; break;
    case 22: source = (java.lang.CharSequence)value$; break;
    case 23: webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Static initializers run in textual order, so `schema` and `specificData` are already set when
   * this writer is built. The raw type means the compiler does not check the record type passed to
   * `write`.
   */
  public static final SpecificDatumWriter datumWriter = new SpecificDatumWriter<>(schema, specificData);

  /**
   * Passing the same schema as both writer and reader schema means `readExternal` expects bytes
   * written by exactly this schema.
   */
  public static final SpecificDatumReader datumReader = new SpecificDatumReader<>(schema, schema, specificData);

  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<camera_flow_started> {

    /**
     * Binds the builder to the same schema and `SpecificData` as the record, so any field defaults
     * come from that schema.
     */
    private Builder() {
      super(schema, specificData);
    }
  }
}
