/*
 * Holds one help_screen_presented analytics event as an Avro specific record and turns it into raw
 * Avro binary and back. The three event fields are assigned directly or through put, and the
 * common fields through the LTBaseEvent setters, before toByteBuffer encodes them. fromByteBuffer
 * decodes such bytes with the same SCHEMA. get, put, CONVERSIONS and the JSON schema all address
 * the 25 fields by one shared position order, which Avro's reader and writer depend on.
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
 * Avro record of the help_screen_presented event, with the fields its event class sets and the base fields
 * of every Delta event. Written like the other records of this package (no schema of it ships with
 * the app).
 */
@AvroGenerated
public class help_screen_presented extends SpecificRecordBase implements LTBaseEvent {
  private static final long serialVersionUID = 731241642586166176L;
  /**
   * Built once at class initialization from this JSON text. Its field order fixes the positions
   * used by get, put and CONVERSIONS, so any change to the fields has to be made in all four
   * places. Fields typed ["null","string"] default to null and may stay unset.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"help_screen_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when a help screen is presented\",\"fields\":[{\"name\":\"feature_name\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"feature_usage_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\"},{\"name\":\"app_name\",\"type\":\"string\"},{\"name\":\"app_version_code\",\"type\":\"string\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"}},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"}},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"}},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\"},{\"name\":\"foreground_run_time\",\"type\":\"double\"},{\"name\":\"installation_id\",\"type\":\"string\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"platform\",\"type\":\"string\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"run_id\",\"type\":\"string\"},{\"name\":\"session_count\",\"type\":\"long\"},{\"name\":\"session_id\",\"type\":\"string\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"default\":null}]}");
  /**
   * No conversions are registered on this model. Logical types are handled because Avro's specific
   * reader and writer call getConversion on the record for each position.
   */
  public static final SpecificData MODEL$ = new SpecificData();
  /**
   * Raw encoding carries no header or schema fingerprint, so the bytes can only be read by code
   * that already holds SCHEMA, as DECODER does.
   */
  public static final RawMessageEncoder<help_screen_presented> ENCODER = CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA);
  /**
   * Reads with SCHEMA as both the writer and the reader schema; there is no resolution against
   * other field lists.
   */
  public static final RawMessageDecoder<help_screen_presented> DECODER = new RawMessageDecoder<help_screen_presented>(MODEL$, SCHEMA);

  public static help_screen_presented fromByteBuffer(ByteBuffer b) throws IOException {
    // Builds a new record by feeding decoded values to put. Undecodable bytes raise IOException.
    return DECODER.decode(b);
  }

  /**
   * Positions 0 to 2 are this event's own nullable string fields. No setters exist for them here.
   */
  public java.lang.CharSequence featureName;
  public java.lang.CharSequence featureUsageId;
  public java.lang.CharSequence flowId;
  /**
   * Positions 3 to 24 are the common fields. appBundleId, appName, appVersionCode, installationId,
   * platform, runId and sessionId are plain strings in the schema and must be non-null when
   * encoding.
   */
  public java.lang.CharSequence appBundleId;
  public java.lang.CharSequence appName;
  public java.lang.CharSequence appVersionCode;
  /**
   * deviceInfoId at 6 and eventId at 9 are uuid strings on the wire, converted from these UUID
   * objects by CONVERSIONS.
   */
  public java.util.UUID deviceInfoId;
  /**
   * Encoded as milliseconds by the timestamp-millis conversion at position 7.
   */
  public java.time.Instant deviceTimestamp;
  public java.lang.CharSequence editingSessionId;
  public java.util.UUID eventId;
  public java.lang.CharSequence firstInstallationId;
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
    return MODEL$;
  }

  @Override
  public Schema getSchema() {
    return SCHEMA;
  }

  @Override
  public Object get(int field$) {
    // Positions match the schema field order. isSubscriber, foregroundCount, foregroundRunTime and
    // sessionCount are returned boxed.
    switch (field$) {
    case 0: return featureName;
    case 1: return featureUsageId;
    case 2: return flowId;
    case 3: return appBundleId;
    case 4: return appName;
    case 5: return appVersionCode;
    case 6: return deviceInfoId;
    case 7: return deviceTimestamp;
    case 8: return editingSessionId;
    case 9: return eventId;
    case 10: return firstInstallationId;
    case 11: return foregroundCount;
    case 12: return foregroundRunTime;
    case 13: return installationId;
    case 14: return isSubscriber;
    case 15: return ltId;
    case 16: return openProjectId;
    case 17: return platform;
    case 18: return platformDeviceId;
    case 19: return platformSubscriptionId;
    case 20: return platformUserId;
    case 21: return runId;
    case 22: return sessionCount;
    case 23: return sessionId;
    case 24: return webSubscriptionId;
    // Indexes outside 0 to 24 throw, naming the index in the message.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void put(int field$, Object value$) {
    // Decoding passes values that have already been converted, so positions 6, 7 and 9 get UUID
    // and Instant objects. A null or wrongly typed value at the primitive positions 11, 12, 14 and
    // 22 throws NullPointerException or ClassCastException on the cast.
    switch (field$) {
    case 0: featureName = (java.lang.CharSequence) value$; break;
    case 1: featureUsageId = (java.lang.CharSequence) value$; break;
    case 2: flowId = (java.lang.CharSequence) value$; break;
    case 3: appBundleId = (java.lang.CharSequence) value$; break;
    case 4: appName = (java.lang.CharSequence) value$; break;
    case 5: appVersionCode = (java.lang.CharSequence) value$; break;
    case 6: deviceInfoId = (java.util.UUID) value$; break;
    case 7: deviceTimestamp = (java.time.Instant) value$; break;
    case 8: editingSessionId = (java.lang.CharSequence) value$; break;
    case 9: eventId = (java.util.UUID) value$; break;
    case 10: firstInstallationId = (java.lang.CharSequence) value$; break;
    case 11: foregroundCount = (java.lang.Long) value$; break;
    case 12: foregroundRunTime = (java.lang.Double) value$; break;
    case 13: installationId = (java.lang.CharSequence) value$; break;
    case 14: isSubscriber = (java.lang.Boolean) value$; break;
    case 15: ltId = (java.lang.CharSequence) value$; break;
    case 16: openProjectId = (java.lang.CharSequence) value$; break;
    case 17: platform = (java.lang.CharSequence) value$; break;
    case 18: platformDeviceId = (java.lang.CharSequence) value$; break;
    case 19: platformSubscriptionId = (java.lang.CharSequence) value$; break;
    case 20: platformUserId = (java.lang.CharSequence) value$; break;
    case 21: runId = (java.lang.CharSequence) value$; break;
    case 22: sessionCount = (java.lang.Long) value$; break;
    case 23: sessionId = (java.lang.CharSequence) value$; break;
    case 24: webSubscriptionId = (java.lang.CharSequence) value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * 25 slots, one per schema position. Only positions 6 and 9 (uuid) and 7 (timestamp-millis)
   * convert; null slots pass values through unchanged.
   */
  private static final Conversion<?>[] CONVERSIONS = new Conversion<?>[] {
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
      null
  };

  @Override
  public Conversion<?> getConversion(int field) {
    // An index beyond the 25 slots throws ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  @Override
  public ByteBuffer toByteBuffer() throws IOException {
    // Writes the 25 fields in schema order. A null in a field without a null branch, such as runId
    // or deviceInfoId, makes encoding fail.
    return ENCODER.encode(this);
  }

  @Override
  public Instant getDeviceTimestamp() {
    // Truncated to milliseconds only if it was stored through setDeviceTimestamp rather than put.
    return deviceTimestamp;
  }

  @Override
  public UUID getEventId() {
    return eventId;
  }

  // Stored with millisecond precision, as timestamp-millis encodes it.
  @Override
  public void setDeviceTimestamp(Instant deviceTimestamp) {
    // For example, 2.000999999 seconds after the epoch becomes 2.000 seconds and is encoded as
    // 2000. A null argument throws NullPointerException.
    this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public void setPlatformAndroid() {
    // platform has no null branch, so it needs this literal or another value before encoding.
    platform = "android";
  }

  @Override
  public void clearPlatformUserId() {
    // Valid because platform_user_id is a nullable union.
    platformUserId = null;
  }

  @Override
  public void setAppBundleId(CharSequence appBundleId) {
    // The reference is stored as given, so later changes to a mutable CharSequence show up in the
    // next encoding.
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
    // Written as a plain boolean, false unless set.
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
