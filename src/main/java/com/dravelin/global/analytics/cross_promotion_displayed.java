/*
 * Holds one cross_promotion_displayed analytics event as a mutable Avro specific record. Event
 * code fills the public fields, largely through the LTBaseEvent setters, then toByteBuffer hands
 * the record to the static ENCODER; fromByteBuffer goes the other way through DECODER. Avro reads
 * and writes each field by its position, so get, put and CONVERSIONS must keep the field order of
 * SCHEMA and change together with it. All static members are shared by every instance.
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
 * Avro record of the cross_promotion_displayed event, with the fields its event class sets and the base fields
 * of every Delta event. Written like the other records of this package (no schema of it ships with
 * the app).
 */
@AvroGenerated
public class cross_promotion_displayed extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Fixed value for Java serialization of this class; altering it breaks reading instances
   * serialized with the old value.
   */
  private static final long serialVersionUID = 2033659676861914222L;
  /**
   * Parsed once from the JSON text by the helper. Its field order fixes the indices used below:
   * ad_type is 0, device_info_id 5, device_timestamp 6, event_id 8, and there are 24 fields. Only
   * the union fields with a null branch may be null at encoding; app_bundle_id, platform, run_id,
   * session_id and the other plain types may not.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"cross_promotion_displayed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when a cross promotion is displayed\",\"fields\":[{\"name\":\"ad_type\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"cross_app_name\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\"},{\"name\":\"app_name\",\"type\":\"string\"},{\"name\":\"app_version_code\",\"type\":\"string\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"}},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"}},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"}},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\"},{\"name\":\"foreground_run_time\",\"type\":\"double\"},{\"name\":\"installation_id\",\"type\":\"string\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"platform\",\"type\":\"string\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"run_id\",\"type\":\"string\"},{\"name\":\"session_count\",\"type\":\"long\"},{\"name\":\"session_id\",\"type\":\"string\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"default\":null}]}");
  /**
   * Single data model for this class, used by the encoder, the decoder and getSpecificData.
   */
  public static final SpecificData MODEL$ = new SpecificData();
  /**
   * Built by the helper from the model and SCHEMA, and shared by every toByteBuffer call.
   */
  public static final RawMessageEncoder<cross_promotion_displayed> ENCODER = CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA);
  /**
   * Avro's raw decoder expects headerless binary data written with exactly SCHEMA, which it uses
   * as both writer and reader schema.
   */
  public static final RawMessageDecoder<cross_promotion_displayed> DECODER = new RawMessageDecoder<cross_promotion_displayed>(MODEL$, SCHEMA);

  /**
   * DECODER builds a new record from the buffer's bytes; bytes that do not fit SCHEMA raise
   * IOException.
   */
  public static cross_promotion_displayed fromByteBuffer(ByteBuffer b) throws IOException {
    return DECODER.decode(b);
  }

  /**
   * adType and crossAppName are the two fields of this event, both nullable; the base fields
   * shared with the other event records start at appBundleId.
   */
  public java.lang.CharSequence adType;
  public java.lang.CharSequence crossAppName;
  public java.lang.CharSequence appBundleId;
  public java.lang.CharSequence appName;
  public java.lang.CharSequence appVersionCode;
  public java.util.UUID deviceInfoId;
  public java.time.Instant deviceTimestamp;
  public java.lang.CharSequence editingSessionId;
  public java.util.UUID eventId;
  public java.lang.CharSequence firstInstallationId;
  /**
   * Primitives, so they read 0 until set; likewise isSubscriber reads false and sessionCount 0.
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
    return MODEL$;
  }

  @Override
  public Schema getSchema() {
    return SCHEMA;
  }

  @Override
  public Object get(int field$) {
    switch (field$) {
    case 0: return adType;
    case 1: return crossAppName;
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

  @Override
  @SuppressWarnings("unchecked")
  public void put(int field$, Object value$) {
    // Stores a value Avro has read, by schema position. The casts require the converted types, so
    // cases 5 and 8 need a UUID and case 6 an Instant, not the raw string or long. A null for a
    // primitive case (10, 11, 13 or 21) throws NullPointerException on unboxing, and a wrong type
    // throws ClassCastException.
    switch (field$) {
    case 0: adType = (java.lang.CharSequence) value$; break;
    case 1: crossAppName = (java.lang.CharSequence) value$; break;
    case 2: appBundleId = (java.lang.CharSequence) value$; break;
    case 3: appName = (java.lang.CharSequence) value$; break;
    case 4: appVersionCode = (java.lang.CharSequence) value$; break;
    case 5: deviceInfoId = (java.util.UUID) value$; break;
    case 6: deviceTimestamp = (java.time.Instant) value$; break;
    case 7: editingSessionId = (java.lang.CharSequence) value$; break;
    case 8: eventId = (java.util.UUID) value$; break;
    case 9: firstInstallationId = (java.lang.CharSequence) value$; break;
    case 10: foregroundCount = (java.lang.Long) value$; break;
    case 11: foregroundRunTime = (java.lang.Double) value$; break;
    case 12: installationId = (java.lang.CharSequence) value$; break;
    case 13: isSubscriber = (java.lang.Boolean) value$; break;
    case 14: ltId = (java.lang.CharSequence) value$; break;
    case 15: openProjectId = (java.lang.CharSequence) value$; break;
    case 16: platform = (java.lang.CharSequence) value$; break;
    case 17: platformDeviceId = (java.lang.CharSequence) value$; break;
    case 18: platformSubscriptionId = (java.lang.CharSequence) value$; break;
    case 19: platformUserId = (java.lang.CharSequence) value$; break;
    case 20: runId = (java.lang.CharSequence) value$; break;
    case 21: sessionCount = (java.lang.Long) value$; break;
    case 22: sessionId = (java.lang.CharSequence) value$; break;
    case 23: webSubscriptionId = (java.lang.CharSequence) value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Logical-type conversions by field position, served by getConversion: UUIDConversion at 5 and 8
   * turns uuid strings into UUID objects and back, and TimestampMillisConversion at 6 turns epoch
   * milliseconds into an Instant. Null slots leave values unchanged. The array holds one slot per
   * schema field, 24 here; adding a field means adding a slot at its position.
   */
  private static final Conversion<?>[] CONVERSIONS = new Conversion<?>[] {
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
    // Direct array lookup, so a field number above 23 throws ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  @Override
  public ByteBuffer toByteBuffer() throws IOException {
    // Encodes with the shared ENCODER; any non-nullable schema field still null makes the write
    // fail.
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
    // Calling this with null throws NullPointerException. Example: 08:00:00.999999Z becomes
    // 08:00:00.999Z, which rounds down rather than up, matching what survives an encode and
    // decode.
    this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public void setPlatformAndroid() {
    // platform is a plain string in the schema, so it needs a value before encoding; this sets the
    // fixed one.
    platform = "android";
  }

  @Override
  public void clearPlatformUserId() {
    // Valid because platform_user_id is a union with null, so the record still encodes.
    platformUserId = null;
  }

  @Override
  public void setAppBundleId(CharSequence appBundleId) {
    // Like the setters below, this stores the reference it is given with no copy or check; only
    // fields with a null branch in SCHEMA may be left null.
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
    // Overwrites the primitive in place; it has no unset state beyond its 0 default.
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
