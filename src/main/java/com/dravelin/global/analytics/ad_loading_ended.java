/*
 * Holds one analytics event recording that an ad request finished, as a mutable Avro record whose
 * 24 public fields line up by position with the fields of SCHEMA. Callers fill it through the
 * LTBaseEvent setters; toByteBuffer then turns it into raw Avro bytes through the shared ENCODER,
 * and fromByteBuffer rebuilds a record through DECODER. Avro reaches the fields by index through
 * get and put, and looks up each field's logical-type conversion in CONVERSIONS by the same index.
 * The field order, both switch statements and the conversion array must therefore stay in step.
 * Java serialization goes through the same Avro binary form via writeExternal and readExternal.
 */
package com.dravelin.global.analytics;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Schema;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.CompatHelpers;

/** [deprecated 2023-05-09]  This event is sent when an ad request returns with success or failure */
@org.apache.avro.specific.AvroGenerated
public class ad_loading_ended extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent  {
  /**
   * Identifies the class version for Java serialization; changing it makes instances serialized
   * under the old value fail to deserialize.
   */
  private static final long serialVersionUID = 5338244360563387113L;


  /**
   * Lists the 24 fields in the order that get, put and CONVERSIONS rely on. Nullable fields are
   * unions of null and string with a null default; the rest are required. Both device_info_id and
   * event_id are strings with the uuid logical type, and device_timestamp is a long with
   * timestamp-millis. The clustering and deprecated keys are not field definitions and do not
   * change the binary layout.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"ad_loading_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-05-09]  This event is sent when an ad request returns with success or failure\",\"fields\":[{\"name\":\"ad_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the advertising i.e. INTERSTITIAL, REWARDED. Alias to ad_format in pixaloop. Exists only in ad_presented, ad_not_shown\",\"default\":null},{\"name\":\"adapters_network\",\"type\":[\"null\",\"string\"],\"doc\":\"Mapping of the adapter networks' names used by Fyber to the names used by analytics. Exists only in pixaloop app\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"[2023-05-09] no longer needed\"}");
  /**
   * One SpecificData instance is shared by the encoder, decoder, reader, writer and builder, and
   * getSpecificData returns it. Nothing is registered on it here, so the uuid and timestamp fields
   * depend on getConversion to map their values.
   */
  public static final SpecificData MODEL = new SpecificData();

  /**
   * Encoder used by toByteBuffer. A raw message carries only the field values and no schema, so a
   * reader must already know SCHEMA to decode it.
   */
  public static final RawMessageEncoder<ad_loading_ended> ENCODER =
      CompatHelpers.createRawMessageEncoder(ad_loading_ended.MODEL, ad_loading_ended.MODEL, ad_loading_ended.SCHEMA);

  /**
   * Decodes with SCHEMA as both writer and reader schema, so bytes written under any other field
   * layout will not decode correctly.
   */
  public static final RawMessageDecoder<ad_loading_ended> DECODER =
      new RawMessageDecoder<ad_loading_ended>(ad_loading_ended.MODEL, ad_loading_ended.SCHEMA);

  /**
   * Indexed by schema field position, where null means the value is stored as is. Index 5
   * (device_info_id) and index 8 (event_id) turn uuid strings into UUID. Index 6
   * (device_timestamp) turns epoch milliseconds into Instant.
   */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS =
      new org.apache.avro.Conversion<?>[]{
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
   * String fields are typed CharSequence. Because the schema sets no Java string type, decoded
   * values are Avro Utf8 rather than String, so compare them through toString().
   */
  public CharSequence ad_type;
  public CharSequence adapters_network;
  public CharSequence app_bundle_id;
  public CharSequence app_name;
  public CharSequence app_version_code;
  /**
   * Held as a UUID in memory and written as its string form through the conversion at index 5.
   */
  public UUID device_info_id;
  /**
   * Held as an Instant and written as epoch milliseconds, so any precision finer than a
   * millisecond is lost on the wire.
   */
  public Instant device_timestamp;
  public CharSequence editing_session_id;
  public UUID event_id;
  public CharSequence first_installation_id;
  /**
   * Primitive fields are required in the schema and cannot hold null; an unset count is written as
   * 0.
   */
  public long foreground_count;
  public double foreground_run_time;
  public CharSequence installation_id;
  public boolean is_subscriber;
  public CharSequence lt_id;
  public CharSequence open_project_id;
  public CharSequence platform;
  public CharSequence platform_device_id;
  public CharSequence platform_subscription_id;
  public CharSequence platform_user_id;
  public CharSequence run_id;
  public long session_count;
  public CharSequence session_id;
  public CharSequence web_subscription_id;

  /**
   * Builds a new instance from bytes made by toByteBuffer. Malformed or truncated input surfaces
   * as an IOException or a runtime exception from the decoder.
   */
  public static ad_loading_ended fromByteBuffer(ByteBuffer buffer) throws IOException {
    return DECODER.decode(buffer);
  }

  @Override
  public final void setEventId(UUID eventId) {
    this.event_id = eventId;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foreground_count = foregroundCount;
  }

  @Override
  public final Instant getDeviceTimestamp() {
    return device_timestamp;
  }

  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) {
    this.device_info_id = deviceInfoId;
  }

  @Override
  public final void setPlatformDeviceId(CharSequence platformDeviceId) {
    this.platform_device_id = platformDeviceId;
  }

  @Override
  public final void setOpenProjectId(CharSequence openProjectId) {
    this.open_project_id = openProjectId;
  }

  @Override
  public final Schema getSchema() {
    return SCHEMA;
  }

  @Override
  public final SpecificData getSpecificData() {
    return MODEL;
  }

  /** Stores the timestamp with millisecond precision, matching the timestamp-millis logical type. */
  @Override
  public final void setDeviceTimestamp(Instant instant) {
    // For example, 12:00:00.123456789 becomes 12:00:00.123, so the value read back after an encode
    // and decode round trip equals what the getter returned before. A null instant throws
    // NullPointerException here.
    device_timestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.session_id = sessionId;
  }

  @Override
  public final void setPlatformAndroid() {
    // Writes the literal value android; no method here sets any other platform value.
    platform = "android";
  }

  @Override
  public final void setSessionCount(long sessionCount) {
    this.session_count = sessionCount;
  }

  @Override
  public final void setInstallationId(CharSequence installationId) {
    this.installation_id = installationId;
  }

  @Override
  public final void setForegroundRunTime(double foregroundRunTime) {
    this.foreground_run_time = foregroundRunTime;
  }

  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editing_session_id = editingSessionId;
  }

  @Override
  public final void clearPlatformUserId() {
    // Setting null is allowed because platform_user_id is a union with null in the schema.
    platform_user_id = null;
  }

  @Override
  public final UUID getEventId() {
    return event_id;
  }

  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    this.is_subscriber = isSubscriber;
  }

  @Override
  public final void setFirstInstallationId(CharSequence firstInstallationId) {
    this.first_installation_id = firstInstallationId;
  }

  @Override
  public final void setRunId(CharSequence runId) {
    this.run_id = runId;
  }

  @Override
  public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
    this.platform_subscription_id = platformSubscriptionId;
  }

  @Override
  public final void setLtId(CharSequence ltId) {
    this.lt_id = ltId;
  }

  @Override
  public final void setAppName(CharSequence appName) {
    this.app_name = appName;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
    this.web_subscription_id = webSubscriptionId;
  }

  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    // Encoding fails if a non-nullable field, such as app_name, platform, run_id, session_id or
    // event_id, is still null. Every required string and uuid field must be set first.
    return ENCODER.encode(this);
  }

  @Override
  public final void setAppVersionCode(CharSequence appVersionCode) {
    this.app_version_code = appVersionCode;
  }

  @Override
  public final void setAppBundleId(CharSequence appBundleId) {
    this.app_bundle_id = appBundleId;
  }

  @Override
  public final java.lang.Object get(int field$){
    // Index order matches the schema field order. Primitive fields come back boxed, for example
    // foreground_count as a Long.
    switch (field$) {
    case 0: return ad_type;
    case 1: return adapters_network;
    case 2: return app_bundle_id;
    case 3: return app_name;
    case 4: return app_version_code;
    case 5: return device_info_id;
    case 6: return device_timestamp;
    case 7: return editing_session_id;
    case 8: return event_id;
    case 9: return first_installation_id;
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
    case 20: return run_id;
    case 21: return session_count;
    case 22: return session_id;
    case 23: return web_subscription_id;
    // Any index outside 0 to 23 is rejected rather than ignored.
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Casts each value to the field's type. A wrong type throws ClassCastException, and null
    // passed for a primitive field throws NullPointerException when the value is unboxed.
    switch (field$) {
    case 0: ad_type = (java.lang.CharSequence)value$; break;
    case 1: adapters_network = (java.lang.CharSequence)value$; break;
    case 2: app_bundle_id = (java.lang.CharSequence)value$; break;
    case 3: app_name = (java.lang.CharSequence)value$; break;
    case 4: app_version_code = (java.lang.CharSequence)value$; break;
    case 5: device_info_id = (java.util.UUID)value$; break;
    case 6: device_timestamp = (java.time.Instant)value$; break;
    case 7: editing_session_id = (java.lang.CharSequence)value$; break;
    case 8: event_id = (java.util.UUID)value$; break;
    case 9: first_installation_id = (java.lang.CharSequence)value$; break;
    // Unboxes into the primitive field, so value$ must be a non-null Long; an Integer fails the
    // cast.
    case 10: foreground_count = (java.lang.Long)value$; break;
    case 11: foreground_run_time = (java.lang.Double)value$; break;
    case 12: installation_id = (java.lang.CharSequence)value$; break;
    case 13: is_subscriber = (java.lang.Boolean)value$; break;
    case 14: lt_id = (java.lang.CharSequence)value$; break;
    case 15: open_project_id = (java.lang.CharSequence)value$; break;
    case 16: platform = (java.lang.CharSequence)value$; break;
    case 17: platform_device_id = (java.lang.CharSequence)value$; break;
    case 18: platform_subscription_id = (java.lang.CharSequence)value$; break;
    case 19: platform_user_id = (java.lang.CharSequence)value$; break;
    case 20: run_id = (java.lang.CharSequence)value$; break;
    case 21: session_count = (java.lang.Long)value$; break;
    case 22: session_id = (java.lang.CharSequence)value$; break;
    case 23: web_subscription_id = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // Takes the conversion straight from the array by position; an index past the array's end
    // throws ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  /**
   * RecordBuilder for ad_loading_ended instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<ad_loading_ended> {


    /**
     * Creates a new Builder
     */
    private Builder() {
      // Hands the shared schema and model to the base builder, so any builder state follows the
      // same field layout as the record.
      super(SCHEMA, MODEL);
    }
  }

  /**
   * Writer used only by writeExternal; it shares SCHEMA and MODEL with the encoder, so both
   * produce the same binary field encoding.
   */
  public static final SpecificDatumWriter<ad_loading_ended>
    WRITER$ = new SpecificDatumWriter<ad_loading_ended>(SCHEMA, MODEL);

  @Override public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Writes this record's fields as Avro binary into the Java object stream, with no schema
    // header.
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Reads with SCHEMA as both writer and reader schema, so it accepts only data written by
   * writeExternal under the same field layout.
   */
  public static final SpecificDatumReader<ad_loading_ended>
    READER$ = new SpecificDatumReader<ad_loading_ended>(SCHEMA, SCHEMA, MODEL);

  @Override public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Decodes into this instance, overwriting its fields in place rather than creating a new
    // record.
    READER$.read(this, SpecificData.getDecoder(in));
  }
}
