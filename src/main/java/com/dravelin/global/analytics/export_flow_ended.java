/*
 * Holds one export_flow_ended event as an Avro specific record and converts it to bytes and back.
 * Callers fill the public fields, usually through the LTBaseEvent setters. toByteBuffer then
 * passes the record to ENCODER, which reads each field by position through get and converts the
 * uuid and timestamp fields through getConversion. fromByteBuffer runs the reverse path: DECODER
 * builds a record and fills it through put. SCHEMA, the field declaration order, the get and put
 * switches and CONVERSIONS must all agree on the same positions, 0 to 22.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Schema;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificRecordBase;

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * Avro record of the export_flow_ended event, with the fields its event class sets and the base fields
 * of every Delta event. Written like the other records of this package (no schema of it ships with
 * the app).
 */
@AvroGenerated
public class export_flow_ended extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Fixes the Java serialization identity that SpecificRecordBase inherits; changing it makes
   * instances serialized under the old value unreadable.
   */
  private static final long serialVersionUID = -4138717442644964599L;
  /**
   * The order of fields in this JSON fixes the positions used by get, put and CONVERSIONS, so
   * adding or moving a field means updating all three. Fields typed as a union with null may be
   * left null. Plain string fields such as flow_id, platform or run_id have no default, so
   * encoding fails on a null in any of them.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"export_flow_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when the export flow ends\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\"},{\"name\":\"app_bundle_id\",\"type\":\"string\"},{\"name\":\"app_name\",\"type\":\"string\"},{\"name\":\"app_version_code\",\"type\":\"string\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"}},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"}},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"}},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\"},{\"name\":\"foreground_run_time\",\"type\":\"double\"},{\"name\":\"installation_id\",\"type\":\"string\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"platform\",\"type\":\"string\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"run_id\",\"type\":\"string\"},{\"name\":\"session_count\",\"type\":\"long\"},{\"name\":\"session_id\",\"type\":\"string\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"default\":null}]}");
  /**
   * A separate SpecificData instance shared by the encoder, the decoder and getSpecificData. No
   * conversions are registered on it here, so the uuid and timestamp fields rely on the per-field
   * table returned by getConversion.
   */
  public static final SpecificData MODEL$ = new SpecificData();
  /**
   * Writes the bare Avro binary of a record with no header or schema fingerprint, so whoever reads
   * the bytes must already hold SCHEMA.
   */
  public static final RawMessageEncoder<export_flow_ended> ENCODER = CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA);
  /**
   * Uses SCHEMA as both writer and reader schema, so bytes written under any other field layout
   * are read into the wrong fields or fail.
   */
  public static final RawMessageDecoder<export_flow_ended> DECODER = new RawMessageDecoder<export_flow_ended>(MODEL$, SCHEMA);

  /**
   * Inverse of toByteBuffer: the decoder creates a new record and fills it field by field through
   * put, converting the uuid strings and epoch milliseconds back on the way.
   */
  public static export_flow_ended fromByteBuffer(ByteBuffer b) throws IOException {
    return DECODER.decode(b);
  }

  /**
   * Fields are declared in schema order, from flowId at position 0 to webSubscriptionId at
   * position 22; get, put and CONVERSIONS index them by that order.
   */
  public java.lang.CharSequence flowId;
  public java.lang.CharSequence appBundleId;
  public java.lang.CharSequence appName;
  public java.lang.CharSequence appVersionCode;
  /**
   * Kept as a UUID in memory but written as its string form through the uuid conversion at
   * position 4.
   */
  public java.util.UUID deviceInfoId;
  /**
   * Position 5, written as epoch milliseconds. Assigning it directly skips the truncation in
   * setDeviceTimestamp, but the encoding still keeps only whole milliseconds.
   */
  public java.time.Instant deviceTimestamp;
  public java.lang.CharSequence editingSessionId;
  public java.util.UUID eventId;
  public java.lang.CharSequence firstInstallationId;
  /**
   * The primitive fields start at 0, 0.0 and false, so unlike the required strings they never stop
   * encoding when left unset.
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

  @Override
  public SpecificData getSpecificData() {
    // Returned to Avro readers and writers so that they work through this record's own model
    // rather than the shared default instance.
    return MODEL$;
  }

  @Override
  public Schema getSchema() {
    return SCHEMA;
  }

  @Override
  public Object get(int field$) {
    // Reads the field at a schema position and boxes long, double and boolean values. For example,
    // get(5) returns the Instant in deviceTimestamp, which the writer then turns into epoch
    // milliseconds through CONVERSIONS[5]. Any index outside 0 to 22 throws
    // IndexOutOfBoundsException with the index in its message.
    switch (field$) {
    case 0: return flowId;
    case 1: return appBundleId;
    case 2: return appName;
    case 3: return appVersionCode;
    case 4: return deviceInfoId;
    case 5: return deviceTimestamp;
    case 6: return editingSessionId;
    case 7: return eventId;
    case 8: return firstInstallationId;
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
    case 22: return webSubscriptionId;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void put(int field$, Object value$) {
    // Stores a value at a schema position; the decoder calls this as it reads each field. A value
    // of the wrong type throws ClassCastException. Cases 9, 10, 12 and 20 unbox, so a null there
    // throws NullPointerException.
    switch (field$) {
    case 0: flowId = (java.lang.CharSequence) value$; break;
    case 1: appBundleId = (java.lang.CharSequence) value$; break;
    case 2: appName = (java.lang.CharSequence) value$; break;
    case 3: appVersionCode = (java.lang.CharSequence) value$; break;
    case 4: deviceInfoId = (java.util.UUID) value$; break;
    case 5: deviceTimestamp = (java.time.Instant) value$; break;
    case 6: editingSessionId = (java.lang.CharSequence) value$; break;
    case 7: eventId = (java.util.UUID) value$; break;
    case 8: firstInstallationId = (java.lang.CharSequence) value$; break;
    case 9: foregroundCount = (java.lang.Long) value$; break;
    case 10: foregroundRunTime = (java.lang.Double) value$; break;
    case 11: installationId = (java.lang.CharSequence) value$; break;
    case 12: isSubscriber = (java.lang.Boolean) value$; break;
    case 13: ltId = (java.lang.CharSequence) value$; break;
    case 14: openProjectId = (java.lang.CharSequence) value$; break;
    case 15: platform = (java.lang.CharSequence) value$; break;
    case 16: platformDeviceId = (java.lang.CharSequence) value$; break;
    case 17: platformSubscriptionId = (java.lang.CharSequence) value$; break;
    case 18: platformUserId = (java.lang.CharSequence) value$; break;
    case 19: runId = (java.lang.CharSequence) value$; break;
    case 20: sessionCount = (java.lang.Long) value$; break;
    case 21: sessionId = (java.lang.CharSequence) value$; break;
    case 22: webSubscriptionId = (java.lang.CharSequence) value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Holds one entry per schema field, indexed like get and put. Positions 4 and 7 turn UUIDs to
   * and from their string form. Position 5 turns an Instant into epoch milliseconds, so an Instant
   * 1.5 seconds after the epoch is written as 1500. A null entry leaves that field's value
   * unconverted.
   */
  private static final Conversion<?>[] CONVERSIONS = new Conversion<?>[] {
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
      null
  };

  @Override
  public Conversion<?> getConversion(int field) {
    // Called by the Avro writer and reader for each field position; an index past 22 throws
    // ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  @Override
  public ByteBuffer toByteBuffer() throws IOException {
    // Writes every field in schema order through get and getConversion, producing the raw form
    // that fromByteBuffer reads back.
    return ENCODER.encode(this);
  }

  @Override
  public Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  @Override
  public UUID getEventId() {
    return eventId;
  }

  // Stored with millisecond precision, as timestamp-millis encodes it.
  @Override
  public void setDeviceTimestamp(Instant deviceTimestamp) {
    // Drops the digits below the millisecond, so an Instant 0.123456789 seconds after the epoch is
    // stored as 0.123 seconds. The stored value then equals what decoding the encoded bytes
    // returns. A null argument throws NullPointerException.
    this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public void setPlatformAndroid() {
    // platform has no null default, so before encoding either this method or put(15, ...) must
    // have run.
    platform = "android";
  }

  @Override
  public void clearPlatformUserId() {
    // Null is allowed here because platform_user_id is a union with null, so the record still
    // encodes.
    platformUserId = null;
  }

  @Override
  public void setAppBundleId(CharSequence appBundleId) {
    // Stores the reference as given with no copy, so a mutable CharSequence changed afterwards
    // changes what is encoded.
    this.appBundleId = appBundleId;
  }

  @Override
  public void setAppName(CharSequence appName) {
    this.appName = appName;
  }

  @Override
  public void setAppVersionCode(CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public void setDeviceInfoId(UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  @Override
  public void setEditingSessionId(CharSequence editingSessionId) {
    // Accepts null, since editing_session_id is nullable in the schema.
    this.editingSessionId = editingSessionId;
  }

  @Override
  public void setEventId(UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public void setFirstInstallationId(CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  @Override
  public void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  @Override
  public void setForegroundRunTime(double foregroundRunTime) {
    this.foregroundRunTime = foregroundRunTime;
  }

  @Override
  public void setInstallationId(CharSequence installationId) {
    this.installationId = installationId;
  }

  @Override
  public void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  @Override
  public void setLtId(CharSequence ltId) {
    this.ltId = ltId;
  }

  @Override
  public void setOpenProjectId(CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  @Override
  public void setPlatformDeviceId(CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  @Override
  public void setRunId(CharSequence runId) {
    // run_id is a required string, so passing null here makes encoding fail until a value is set
    // again.
    this.runId = runId;
  }

  @Override
  public void setSessionCount(long sessionCount) {
    this.sessionCount = sessionCount;
  }

  @Override
  public void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public void setWebSubscriptionId(CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }
}
