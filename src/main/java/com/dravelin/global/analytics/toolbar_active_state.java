/*
 * Holds one analytics event that records which toolbar is shown and its state. It is a mutable
 * Avro record whose 26 public fields follow the order of the embedded schema. Callers fill it
 * through the typed setters of the event interface, through the public fields, or through
 * positional put, and Avro's serializers read it back through get and getConversion. The schema
 * text, the get/put switch positions and the CONVERSIONS array share one field order, so a field
 * moved in one must move in all three. Bytes go out and come back either as raw Avro message
 * buffers or via Java externalization, both against this same schema.
 */
package com.dravelin.global.analytics;

import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.Strings;
import unnamed.CompatHelpers;

@org.apache.avro.specific.AvroGenerated
public class toolbar_active_state extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Fixes the serialization identity, so Java externalization, which routes through writeExternal
   * and readExternal, keeps accepting streams written by this class.
   */
  private static final long serialVersionUID = 3892801942047302001L;


  /**
   * Parsed once at class load. Union-with-null fields default to null and may stay unset, while
   * the plain string, long, double, boolean and logical-type fields must hold a value when the
   * record is written. The order of fields here is the positional index used by get, put and
   * CONVERSIONS.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"toolbar_active_state\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"The state of the currently presented toolbar\",\"fields\":[{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique id to connect all events inside a feature flow. It resets at feature_started. NULL when not in feature\",\"default\":null},{\"name\":\"toolbar_name\",\"type\":\"string\",\"doc\":\"The name of the toolbar\"},{\"name\":\"toolbar_state\",\"type\":[\"null\",\"string\"],\"doc\":\"A JSON formatted string containing the full state of the toolbar including the tools, their restriction status and any tags that are on them.\",\"default\":null},{\"name\":\"view_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The view in which the toolbar resides (editor, feature_name)\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One model instance shared by the encoder, decoder, reader, writer and builder, so all of them
   * work from the same SpecificData rather than the global default.
   */
  public static final SpecificData SPECIFIC_DATA = new SpecificData();
  /**
   * A raw message encoder writes only the Avro binary body, with no header or schema fingerprint,
   * so whoever reads the bytes must already use SCHEMA.
   */
  public static final org.apache.avro.message.RawMessageEncoder<toolbar_active_state> ENCODER = CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);

  /**
   * Counterpart of ENCODER: reads a headerless body on the assumption that it was written with
   * SCHEMA, with no schema resolution.
   */
  public static final org.apache.avro.message.RawMessageDecoder<toolbar_active_state> DECODER = new org.apache.avro.message.RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);

  // Logical-type conversions indexed by field position
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS = {null, null, null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};

  /**
   * Used by writeExternal. It asks the record for each field's conversion, and CONVERSIONS holds
   * UUIDConversion at positions 7 and 10 and TimestampMillisConversion at 8. The null slots mean
   * the value is written as is, so the UUIDs leave as strings and the Instant as epoch
   * milliseconds.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter(SCHEMA, SPECIFIC_DATA);

  /**
   * The writer and reader schema are the same object, so no field resolution happens: a stream
   * must have exactly this field layout to be read correctly.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader(SCHEMA, SCHEMA, SPECIFIC_DATA);

  /**
   * Decodes one raw message into a new record. The buffer must hold a body laid out by SCHEMA, as
   * produced by toByteBuffer.
   */
  public static toolbar_active_state fromByteBuffer(ByteBuffer buffer) throws java.io.IOException {
    return DECODER.decode(buffer);
  }

  /**
   * Binds the base record builder to SCHEMA and SPECIFIC_DATA. Because it is abstract with a
   * private constructor, it can only be extended from inside this class.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<toolbar_active_state> {
    private Builder() {
      super(SCHEMA, SPECIFIC_DATA);
    }
  }

  /**
   * Stored as a UUID object and turned into its string form on write through the conversion at
   * position 10. event_id is not a null union in SCHEMA, so it needs a value before encoding.
   */
  @Override
  public final void setEventId(UUID eventId) {
    this.event_id = eventId;
  }

  /**
   * A primitive long, so a count that is never set is written as 0 rather than rejected.
   */
  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foreground_count = foregroundCount;
  }

  /**
   * Returns the stored Instant as is. It is null until it is set or decoded.
   */
  @Override
  public final Instant getDeviceTimestamp() {
    return device_timestamp;
  }

  /**
   * Position 7 in the schema. Like event_id, it is a required uuid string, so it must be set
   * before encoding.
   */
  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) {
    this.device_info_id = deviceInfoId;
  }

  /**
   * platform_device_id is a null-or-string union, so passing null is valid and writes the null
   * branch.
   */
  @Override
  public final void setPlatformDeviceId(CharSequence platformDeviceId) {
    this.platform_device_id = platformDeviceId;
  }

  @Override
  public final void setOpenProjectId(CharSequence openProjectId) {
    this.open_project_id = openProjectId;
  }

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() {
    return SPECIFIC_DATA;
  }

  @Override
  public final org.apache.avro.Schema getSchema() {
    return SCHEMA;
  }

  /**
   * Truncates to whole milliseconds because the field is timestamp-millis. For example, an Instant
   * of 1.234567 s past epoch is stored as 1.234 s, so the value matches what a later decode
   * returns. Passing null throws NullPointerException.
   */
  @Override
  public final void setDeviceTimestamp(Instant deviceTimestamp) {
    this.device_timestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.session_id = sessionId;
  }

  /**
   * platform is a required string in SCHEMA. Here it is filled with the fixed value "android"; it
   * can also be set through the public field or put(18, ...).
   */
  @Override
  public final void setPlatformAndroid() {
    this.platform = "android";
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

  /**
   * Null is a legal value here because platform_user_id is a null-or-string union defaulting to
   * null.
   */
  @Override
  public final void clearPlatformUserId() {
    this.platform_user_id = null;
  }

  @Override
  public final UUID getEventId() {
    return event_id;
  }

  /**
   * A primitive boolean, so an unset flag is written as false.
   */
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
  public final void setAppVersionCode(CharSequence appVersionCode) {
    this.app_version_code = appVersionCode;
  }

  @Override
  public final void setAppBundleId(CharSequence appBundleId) {
    this.app_bundle_id = appBundleId;
  }

  /**
   * Returns fields by schema position for Avro's writer and other generic readers. The primitive
   * fields at 12, 13, 15 and 23 come back boxed. Any position outside 0 to 25 throws
   * IndexOutOfBoundsException.
   */
  @Override
  public final Object get(int field) {
    switch (field) {
      case 0: return flow_id;
      case 1: return toolbar_name;
      case 2: return toolbar_state;
      case 3: return view_name;
      case 4: return app_bundle_id;
      case 5: return app_name;
      case 6: return app_version_code;
      case 7: return device_info_id;
      case 8: return device_timestamp;
      case 9: return editing_session_id;
      case 10: return event_id;
      case 11: return first_installation_id;
      case 12: return foreground_count;
      case 13: return foreground_run_time;
      case 14: return installation_id;
      case 15: return is_subscriber;
      case 16: return lt_id;
      case 17: return open_project_id;
      case 18: return platform;
      case 19: return platform_device_id;
      case 20: return platform_subscription_id;
      case 21: return platform_user_id;
      case 22: return run_id;
      case 23: return session_count;
      case 24: return session_id;
      case 25: return web_subscription_id;
      default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  /**
   * The inverse of get, used by Avro's reader while decoding. Each value is cast to the field's
   * declared type, so a wrong type throws ClassCastException, and a null at 12, 13, 15 or 23
   * throws NullPointerException on unboxing. Positions 7, 8 and 10 expect already converted UUID
   * and Instant objects. A value put at 8 is stored without the millisecond truncation that
   * setDeviceTimestamp applies.
   */
  @Override
  public final void put(int field, Object value) {
    switch (field) {
      case 0: flow_id = (CharSequence)value; break;
      case 1: toolbar_name = (CharSequence)value; break;
      case 2: toolbar_state = (CharSequence)value; break;
      case 3: view_name = (CharSequence)value; break;
      case 4: app_bundle_id = (CharSequence)value; break;
      case 5: app_name = (CharSequence)value; break;
      case 6: app_version_code = (CharSequence)value; break;
      case 7: device_info_id = (UUID)value; break;
      case 8: device_timestamp = (Instant)value; break;
      case 9: editing_session_id = (CharSequence)value; break;
      case 10: event_id = (UUID)value; break;
      case 11: first_installation_id = (CharSequence)value; break;
      case 12: foreground_count = (Long)value; break;
      case 13: foreground_run_time = (Double)value; break;
      case 14: installation_id = (CharSequence)value; break;
      case 15: is_subscriber = (Boolean)value; break;
      case 16: lt_id = (CharSequence)value; break;
      case 17: open_project_id = (CharSequence)value; break;
      case 18: platform = (CharSequence)value; break;
      case 19: platform_device_id = (CharSequence)value; break;
      case 20: platform_subscription_id = (CharSequence)value; break;
      case 21: platform_user_id = (CharSequence)value; break;
      case 22: run_id = (CharSequence)value; break;
      case 23: session_count = (Long)value; break;
      case 24: session_id = (CharSequence)value; break;
      case 25: web_subscription_id = (CharSequence)value; break;
      default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  /**
   * Looks up CONVERSIONS directly by position with no bounds check of its own. Avro's reader and
   * writer call it for each field to map UUIDs and Instants to strings and longs and back.
   */
  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  /**
   * Public fields in schema order. A CharSequence may hold a String or an Avro Utf8 depending on
   * how it was filled, so compare its contents via toString rather than equals.
   */
  public java.lang.CharSequence flow_id;
  public java.lang.CharSequence toolbar_name;
  public java.lang.CharSequence toolbar_state;
  public java.lang.CharSequence view_name;
  public java.lang.CharSequence app_bundle_id;
  public java.lang.CharSequence app_name;
  public java.lang.CharSequence app_version_code;
  public java.util.UUID device_info_id;
  public java.time.Instant device_timestamp;
  public java.lang.CharSequence editing_session_id;
  public java.util.UUID event_id;
  public java.lang.CharSequence first_installation_id;
  /**
   * Primitive fields at 12, 13 and 23: if never set, they keep Java defaults of 0, 0.0 and 0, and
   * those values are encoded.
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
   * Encodes this record with ENCODER as a headerless Avro body. Required fields left null make
   * encoding fail.
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    return ENCODER.encode(this);
  }

  /**
   * Overwrites this record's fields in place from the stream through READER. It only pairs with
   * data produced by writeExternal, since both sides use the same schema order.
   */
  @Override public final void readExternal(java.io.ObjectInput in) throws java.io.IOException {
    READER.read(this, SpecificData.getDecoder(in));
  }

  /**
   * Writes the Avro binary form of this record through an encoder wrapped around the object
   * stream, in SCHEMA order.
   */
  @Override public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    WRITER.write(this, SpecificData.getEncoder(out));
  }
}
