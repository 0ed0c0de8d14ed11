/*
 * Carries one feature_layer_menu_action_started event as an Avro specific record and round-trips
 * it through raw bytes. Six event fields (action through source) come first, followed by the
 * shared base fields. Callers set values through the public fields or the LTBaseEvent setters.
 * toByteBuffer hands the record to ENCODER, which reads fields by position through get and applies
 * the per-position conversions from getConversion. fromByteBuffer decodes bytes into a new record
 * through put. The schema, field order, switches and CONVERSIONS all rely on the same 28
 * positions, 0 to 27.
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
 * Avro record of the feature_layer_menu_action_started event, with the fields its event class sets and the base fields
 * of every Delta event. Written like the other records of this package (no schema of it ships with
 * the app).
 */
@AvroGenerated
public class feature_layer_menu_action_started extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Fixes the Java serialization identity inherited through SpecificRecordBase; a new value makes
   * instances serialized under the old one unreadable.
   */
  private static final long serialVersionUID = 189155598745519280L;
  /**
   * The field order in this JSON fixes every position used below. action and action_id are plain
   * strings with no default and must be non-null to encode. layer_id, layer_position, layer_type
   * and source are unions with null and may stay unset. Among the base fields, the same rule
   * splits required strings such as platform and run_id from nullable ones such as lt_id.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feature_layer_menu_action_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when an action of the layer menu starts\",\"fields\":[{\"name\":\"action\",\"type\":\"string\"},{\"name\":\"action_id\",\"type\":\"string\"},{\"name\":\"layer_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"layer_position\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"layer_type\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"source\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\"},{\"name\":\"app_name\",\"type\":\"string\"},{\"name\":\"app_version_code\",\"type\":\"string\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"}},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"}},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"}},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\"},{\"name\":\"foreground_run_time\",\"type\":\"double\"},{\"name\":\"installation_id\",\"type\":\"string\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"platform\",\"type\":\"string\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"run_id\",\"type\":\"string\"},{\"name\":\"session_count\",\"type\":\"long\"},{\"name\":\"session_id\",\"type\":\"string\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"default\":null}]}");
  /**
   * The record's own model, used by the encoder, the decoder and getSpecificData. Logical types
   * are handled through getConversion because nothing is registered on this instance.
   */
  public static final SpecificData MODEL$ = new SpecificData();
  /**
   * Produces bare Avro binary with no header or schema fingerprint, so the bytes can only be read
   * by something that already has SCHEMA.
   */
  public static final RawMessageEncoder<feature_layer_menu_action_started> ENCODER = CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA);
  /**
   * Reads with SCHEMA as both writer and reader schema; bytes written with a different field order
   * land in the wrong fields or fail to decode.
   */
  public static final RawMessageDecoder<feature_layer_menu_action_started> DECODER = new RawMessageDecoder<feature_layer_menu_action_started>(MODEL$, SCHEMA);

  public static feature_layer_menu_action_started fromByteBuffer(ByteBuffer b) throws IOException {
    // Builds a fresh record and fills it through put, turning uuid strings back into UUIDs and
    // epoch milliseconds back into an Instant.
    return DECODER.decode(b);
  }

  /**
   * Position 0; fields follow schema order through webSubscriptionId at position 27, and get, put
   * and CONVERSIONS must keep that order.
   */
  public java.lang.CharSequence action;
  public java.lang.CharSequence actionId;
  /**
   * Positions 2 to 5 are the nullable event fields, so leaving them null still encodes.
   */
  public java.lang.CharSequence layerId;
  public java.lang.CharSequence layerPosition;
  public java.lang.CharSequence layerType;
  public java.lang.CharSequence source;
  /**
   * Base fields start here at position 6, so their positions are six higher than in a record with
   * no event fields.
   */
  public java.lang.CharSequence appBundleId;
  public java.lang.CharSequence appName;
  public java.lang.CharSequence appVersionCode;
  /**
   * Written through the uuid conversion at position 9 as the UUID's string form.
   */
  public java.util.UUID deviceInfoId;
  /**
   * Position 10, written as epoch milliseconds. Direct assignment skips the truncation in
   * setDeviceTimestamp, and the encoded value drops the sub-millisecond part anyway.
   */
  public java.time.Instant deviceTimestamp;
  public java.lang.CharSequence editingSessionId;
  public java.util.UUID eventId;
  public java.lang.CharSequence firstInstallationId;
  /**
   * foregroundCount, foregroundRunTime, isSubscriber and sessionCount are primitives that default
   * to 0, 0.0 and false, so they always have a value to encode.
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
    // Makes Avro readers and writers of this record use MODEL$ rather than the shared default
    // model.
    return MODEL$;
  }

  @Override
  public Schema getSchema() {
    return SCHEMA;
  }

  @Override
  public Object get(int field$) {
    // Returns the value at a schema position, boxing the primitive fields. For example, get(10)
    // yields the Instant in deviceTimestamp, and the writer converts it through CONVERSIONS[10].
    // An index outside 0 to 27 throws IndexOutOfBoundsException that names the index.
    switch (field$) {
    case 0: return action;
    case 1: return actionId;
    case 2: return layerId;
    case 3: return layerPosition;
    case 4: return layerType;
    case 5: return source;
    case 6: return appBundleId;
    case 7: return appName;
    case 8: return appVersionCode;
    case 9: return deviceInfoId;
    case 10: return deviceTimestamp;
    case 11: return editingSessionId;
    case 12: return eventId;
    case 13: return firstInstallationId;
    case 14: return foregroundCount;
    case 15: return foregroundRunTime;
    case 16: return installationId;
    case 17: return isSubscriber;
    case 18: return ltId;
    case 19: return openProjectId;
    case 20: return platform;
    case 21: return platformDeviceId;
    case 22: return platformSubscriptionId;
    case 23: return platformUserId;
    case 24: return runId;
    case 25: return sessionCount;
    case 26: return sessionId;
    case 27: return webSubscriptionId;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void put(int field$, Object value$) {
    // Sets the field at a schema position as the decoder reads each value. A value of the wrong
    // type throws ClassCastException. Cases 14, 15, 17 and 25 unbox into primitives, so a null
    // there throws NullPointerException.
    switch (field$) {
    case 0: action = (java.lang.CharSequence) value$; break;
    case 1: actionId = (java.lang.CharSequence) value$; break;
    case 2: layerId = (java.lang.CharSequence) value$; break;
    case 3: layerPosition = (java.lang.CharSequence) value$; break;
    case 4: layerType = (java.lang.CharSequence) value$; break;
    case 5: source = (java.lang.CharSequence) value$; break;
    case 6: appBundleId = (java.lang.CharSequence) value$; break;
    case 7: appName = (java.lang.CharSequence) value$; break;
    case 8: appVersionCode = (java.lang.CharSequence) value$; break;
    case 9: deviceInfoId = (java.util.UUID) value$; break;
    case 10: deviceTimestamp = (java.time.Instant) value$; break;
    case 11: editingSessionId = (java.lang.CharSequence) value$; break;
    case 12: eventId = (java.util.UUID) value$; break;
    case 13: firstInstallationId = (java.lang.CharSequence) value$; break;
    case 14: foregroundCount = (java.lang.Long) value$; break;
    case 15: foregroundRunTime = (java.lang.Double) value$; break;
    case 16: installationId = (java.lang.CharSequence) value$; break;
    case 17: isSubscriber = (java.lang.Boolean) value$; break;
    case 18: ltId = (java.lang.CharSequence) value$; break;
    case 19: openProjectId = (java.lang.CharSequence) value$; break;
    case 20: platform = (java.lang.CharSequence) value$; break;
    case 21: platformDeviceId = (java.lang.CharSequence) value$; break;
    case 22: platformSubscriptionId = (java.lang.CharSequence) value$; break;
    case 23: platformUserId = (java.lang.CharSequence) value$; break;
    case 24: runId = (java.lang.CharSequence) value$; break;
    case 25: sessionCount = (java.lang.Long) value$; break;
    case 26: sessionId = (java.lang.CharSequence) value$; break;
    case 27: webSubscriptionId = (java.lang.CharSequence) value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Holds one entry per schema field in get and put order. Entries 9 and 12 map UUIDs to and from
   * strings. Entry 10 maps an Instant to epoch milliseconds, so an Instant 2.25 seconds after the
   * epoch becomes 2250. All other entries are null and leave the value as stored.
   */
  private static final Conversion<?>[] CONVERSIONS = new Conversion<?>[] {
      null,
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
      null
  };

  @Override
  public Conversion<?> getConversion(int field) {
    // Consulted by the Avro writer and reader once per field; an index past 27 throws
    // ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  @Override
  public ByteBuffer toByteBuffer() throws IOException {
    // Walks every field in schema order through get and getConversion and returns the raw bytes
    // that fromByteBuffer accepts.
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
    // Truncates below the millisecond, so an Instant 0.987654321 seconds after the epoch is kept
    // as 0.987 seconds. This matches what a decode of the encoded bytes gives back. A null
    // argument throws NullPointerException.
    this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public void setPlatformAndroid() {
    // platform is a required string, so a record needs this call or put(20, ...) before it can be
    // encoded.
    platform = "android";
  }

  @Override
  public void clearPlatformUserId() {
    // Nulling is allowed because platform_user_id is a union with null; the record stays
    // encodable.
    platformUserId = null;
  }

  @Override
  public void setAppBundleId(CharSequence appBundleId) {
    // Keeps the given reference without copying, so later changes to a mutable CharSequence show
    // up in the encoded bytes.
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
    // Null is accepted because editing_session_id is nullable.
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
    // run_id is required, so a null here makes encoding fail until a value is set.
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
