/*
 * Holds one "preset saved" analytics event as an Avro specific record and turns it to and from
 * Avro binary. The JSON schema defines 28 fields in alphabetical order, and the get and put
 * switches map each of those positions to a public field. The LTBaseEvent setters fill in the
 * shared envelope fields such as ids, counters and timestamps, while the preset fields are set
 * directly or through put. Bytes go out through toByteBuffer or writeExternal and come back
 * through fromByteBuffer or readExternal. Every path uses the one static SCHEMA and SPECIFIC_DATA,
 * so both ends must agree on that exact schema.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.Strings;
import unnamed.CompatHelpers;

/** The event will be sent once the preset saved */
@org.apache.avro.specific.AvroGenerated
public class preset_saved extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  private static final long serialVersionUID = 4927551910224146341L;
  /**
   * Field positions 0 to 27 follow the order of the "fields" array, which is alphabetical by name;
   * get, put and CONVERSIONS all index by this order, so adding, removing or reordering a schema
   * field means changing all three together. Union types with "null" are the only fields that may
   * stay null; a plain "string" field such as app_name must be set before encoding, or Avro's
   * writer rejects the record.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"preset_saved\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"The event will be sent once the preset saved\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"asset_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of asset that the preset was created in. Null if irrelevant\",\"default\":null},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the flow. Exists in all preset events. Resets on preset_save_session_started\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"parent_preset_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the parent preset that this preset is based off of. Null if there's no parent preset\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"preset_id\",\"type\":\"string\",\"doc\":\"The unique id of the preset\"},{\"name\":\"preset_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name that was given to the preset. Null if it has no name\",\"default\":null},{\"name\":\"preset_parameters\",\"type\":\"string\",\"doc\":\"A json containing all the changes that were included in this preset\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * Every reader, writer, encoder and decoder below is built from this single instance, and
   * getSpecificData hands it to Avro's generic machinery.
   */
  public static final org.apache.avro.specific.SpecificData SPECIFIC_DATA = new org.apache.avro.specific.SpecificData();

  /**
   * Writes raw Avro binary with no header or schema fingerprint, so the bytes can only be read by
   * something that already holds this same SCHEMA.
   */
  public static final RawMessageEncoder<preset_saved> ENCODER =
      CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);

  /**
   * Reads with SCHEMA as both writer and reader schema, so bytes written under any other version
   * of the schema are not resolved and will decode wrongly or fail.
   */
  public static final RawMessageDecoder<preset_saved> DECODER =
      new RawMessageDecoder<preset_saved>(SPECIFIC_DATA, SCHEMA);

  /**
   * These three fields are schema positions 25, 26 and 27; the order of the Java declarations does
   * not matter, because positions come only from the get and put switches.
   */
  public long sessionCount;
  /**
   * After decoding, string fields hold Avro's Utf8 objects rather than java.lang.String, since the
   * schema sets no string type hint; compare them through toString() and not with String.equals.
   */
  public java.lang.CharSequence sessionId;
  public java.lang.CharSequence webSubscriptionId;
  public java.lang.CharSequence appBundleId;

  public java.lang.CharSequence appName;

  public java.lang.CharSequence appVersionCode;

  public java.lang.CharSequence assetType;

  /**
   * Turned between a UUID and its string form by the UUIDConversion at index 4.
   */
  public java.util.UUID deviceInfoId;

  /**
   * Stored on the wire as a long count of epoch milliseconds through the TimestampMillisConversion
   * at index 5, so any precision below one millisecond is lost.
   */
  public Instant deviceTimestamp;

  public java.lang.CharSequence editingSessionId;

  public java.util.UUID eventId;

  public java.lang.CharSequence firstInstallationId;

  public java.lang.CharSequence flowId;

  public long foregroundCount;

  /**
   * Seconds in the foreground, kept as a double, so it can hold fractions, for example 12.5.
   */
  public double foregroundRunTime;

  public java.lang.CharSequence installationId;

  public boolean isSubscriber;

  public java.lang.CharSequence ltId;

  public java.lang.CharSequence openProjectId;

  public java.lang.CharSequence parentPresetId;

  public java.lang.CharSequence platform;

  public java.lang.CharSequence platformDeviceId;

  public java.lang.CharSequence platformSubscriptionId;

  public java.lang.CharSequence platformUserId;

  public java.lang.CharSequence presetId;

  public java.lang.CharSequence presetName;

  /**
   * Held as plain text; nothing here checks that it is valid JSON.
   */
  public java.lang.CharSequence presetParameters;

  public java.lang.CharSequence runId;

  /**
   * Index i gives the logical-type conversion for schema field i; only 4 (device_info_id, UUID), 5
   * (device_timestamp, millis) and 7 (event_id, UUID) are non-null, and every other field is
   * written as its raw Avro type.
   */
  public static final Conversion<?>[] CONVERSIONS =
      new Conversion<?>[] {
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
          null,
          null,
          null,
          null,
          null,
          null
      };

  /**
   * Shared static writer used by writeExternal; it takes SPECIFIC_DATA so the UUID and timestamp
   * conversions apply when fields are written.
   */
  public static final SpecificDatumWriter<preset_saved> WRITER =
      new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);

  /**
   * Shared static reader used by readExternal, with SCHEMA as both writer and reader schema, so no
   * schema resolution takes place.
   */
  public static final SpecificDatumReader<preset_saved> READER =
      new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() {
    return SPECIFIC_DATA;
  }

  @Override
  public final org.apache.avro.Schema getSchema() {
    return SCHEMA;
  }

  /**
   * Avro calls this with schema positions while it encodes; the long, double and boolean fields at
   * 10, 11, 13 and 25 come back boxed, for example foregroundCount 3 as Long 3.
   */
  @Override
  public final java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return appBundleId;
    case 1: return appName;
    case 2: return appVersionCode;
    case 3: return assetType;
    case 4: return deviceInfoId;
    case 5: return deviceTimestamp;
    case 6: return editingSessionId;
    case 7: return eventId;
    case 8: return firstInstallationId;
    case 9: return flowId;
    case 10: return foregroundCount;
    case 11: return foregroundRunTime;
    case 12: return installationId;
    case 13: return isSubscriber;
    case 14: return ltId;
    case 15: return openProjectId;
    case 16: return parentPresetId;
    case 17: return platform;
    case 18: return platformDeviceId;
    case 19: return platformSubscriptionId;
    case 20: return platformUserId;
    case 21: return presetId;
    case 22: return presetName;
    case 23: return presetParameters;
    case 24: return runId;
    case 25: return sessionCount;
    case 26: return sessionId;
    case 27: return webSubscriptionId;
    // Any index outside 0 to 27 lands here, with the bad index in the message.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Avro's reader calls this with decoded values in schema position order; the caller must pass
   * the matching type for each slot.
   */
  @Override
  public final void put(int field$, java.lang.Object value$) {
    switch (field$) {
    case 0: appBundleId = (java.lang.CharSequence)value$; break;
    case 1: appName = (java.lang.CharSequence)value$; break;
    case 2: appVersionCode = (java.lang.CharSequence)value$; break;
    case 3: assetType = (java.lang.CharSequence)value$; break;
    case 4: deviceInfoId = (java.util.UUID)value$; break;
    case 5: deviceTimestamp = (Instant)value$; break;
    case 6: editingSessionId = (java.lang.CharSequence)value$; break;
    case 7: eventId = (java.util.UUID)value$; break;
    case 8: firstInstallationId = (java.lang.CharSequence)value$; break;
    case 9: flowId = (java.lang.CharSequence)value$; break;
    // The cast to Long and the unboxing into a long field mean a null value throws
    // NullPointerException and an Integer throws ClassCastException; the same holds for slots 11,
    // 13 and 25.
    case 10: foregroundCount = (java.lang.Long)value$; break;
    case 11: foregroundRunTime = (java.lang.Double)value$; break;
    case 12: installationId = (java.lang.CharSequence)value$; break;
    case 13: isSubscriber = (java.lang.Boolean)value$; break;
    case 14: ltId = (java.lang.CharSequence)value$; break;
    case 15: openProjectId = (java.lang.CharSequence)value$; break;
    case 16: parentPresetId = (java.lang.CharSequence)value$; break;
    case 17: platform = (java.lang.CharSequence)value$; break;
    case 18: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 19: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 20: platformUserId = (java.lang.CharSequence)value$; break;
    case 21: presetId = (java.lang.CharSequence)value$; break;
    case 22: presetName = (java.lang.CharSequence)value$; break;
    case 23: presetParameters = (java.lang.CharSequence)value$; break;
    case 24: runId = (java.lang.CharSequence)value$; break;
    case 25: sessionCount = (java.lang.Long)value$; break;
    case 26: sessionId = (java.lang.CharSequence)value$; break;
    case 27: webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Looks up CONVERSIONS by schema position, so an index past the end of the array throws
   * ArrayIndexOutOfBoundsException and is not turned into the IndexOutOfBoundsException that get
   * and put throw.
   */
  @Override
  public final Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  @Override
  public final void setEventId(java.util.UUID value) {
    this.eventId = value;
  }

  @Override
  public final void setForegroundCount(long value) {
    this.foregroundCount = value;
  }

  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence value) {
    this.platformDeviceId = value;
  }

  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence value) {
    this.platformSubscriptionId = value;
  }

  /**
   * Writes the fixed literal "android" into the non-nullable platform field.
   */
  @Override
  public final void setPlatformAndroid() {
    this.platform = "android";
  }

  @Override
  public final void setSessionCount(long value) {
    this.sessionCount = value;
  }

  @Override
  public final void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }

  @Override
  public final void setAppVersionCode(java.lang.CharSequence value) {
    this.appVersionCode = value;
  }

  @Override
  public final void setRunId(java.lang.CharSequence value) {
    this.runId = value;
  }

  @Override
  public final void setDeviceInfoId(java.util.UUID value) {
    this.deviceInfoId = value;
  }

  @Override
  public final void setAppName(java.lang.CharSequence value) {
    this.appName = value;
  }

  @Override
  public final void setFirstInstallationId(java.lang.CharSequence value) {
    this.firstInstallationId = value;
  }

  @Override
  public final void setInstallationId(java.lang.CharSequence value) {
    this.installationId = value;
  }

  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence value) {
    this.webSubscriptionId = value;
  }

  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

  @Override
  public final void setLtId(java.lang.CharSequence value) {
    this.ltId = value;
  }

  /**
   * Setting null is allowed here only because platform_user_id is a null-or-string union in the
   * schema.
   */
  @Override
  public final void clearPlatformUserId() {
    this.platformUserId = null;
  }

  @Override
  public final void setOpenProjectId(java.lang.CharSequence value) {
    this.openProjectId = value;
  }

  /**
   * Truncating makes the value in memory match what a round trip through timestamp-millis gives
   * back; for example an instant with 123456789 nanoseconds keeps 123000000, so a decoded copy
   * compares equal to the original. A null instant throws NullPointerException here, before
   * anything is stored.
   */
  @Override
  public final void setDeviceTimestamp(Instant instant) {
    this.deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setAppBundleId(java.lang.CharSequence value) {
    this.appBundleId = value;
  }

  @Override
  public final void setSessionId(java.lang.CharSequence value) {
    this.sessionId = value;
  }

  @Override
  public final void setEditingSessionId(java.lang.CharSequence value) {
    this.editingSessionId = value;
  }


  /**
   * Gets the value of the 'device_timestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final Instant getDeviceTimestamp() {
    // Null until setDeviceTimestamp or put(5, ...) has run; once set through the setter it carries
    // only millisecond precision.
    return deviceTimestamp;
  }



  /**
   * Gets the value of the 'event_id' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final java.util.UUID getEventId() {
    // Null until setEventId or put(7, ...) has supplied a UUID.
    return eventId;
  }



  /**
   * Reads Avro binary from the object stream straight into this instance through READER, so the
   * stream must hold bytes written by writeExternal under the same schema.
   */
  @Override
  public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Fields are overwritten in schema position order, 0 through 27, by way of put.
    READER.read(this, SpecificData.getDecoder(in));
  }

  /**
   * Writes the plain Avro binary form of this record, with no schema or header in front, through
   * the shared WRITER.
   */
  @Override
  public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Encoding fails if any non-nullable field, such as preset_id or run_id, is still null.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  /**
   * RecordBuilder for preset_saved instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<preset_saved>
    {

    /**
     * Creates a new Builder
     */
    private Builder() {
      // Ties the builder to the same schema and data model the record uses, so any defaults it
      // applies come from SCHEMA.
      super(SCHEMA, SPECIFIC_DATA);
    }

  }

  /**
   * Reverses toByteBuffer; the buffer must hold raw bytes produced with this exact SCHEMA, because
   * no fingerprint is checked.
   */
  public static preset_saved fromByteBuffer(java.nio.ByteBuffer b)
    throws java.io.IOException {
    // DECODER uses SPECIFIC_DATA, so fields 4, 5 and 7 come back as UUID and Instant values rather
    // than strings and longs.
    return DECODER.decode(b);
  }

  /**
   * Returns the raw Avro encoding of the current field values, built by ENCODER; every
   * non-nullable field must be set first, or encoding fails.
   */
  @Override public final java.nio.ByteBuffer toByteBuffer()
    throws java.io.IOException {
    return ENCODER.encode(this);
  }

}
