/*
 * Holds one Avro record for the event sent when a redemption of consumable items starts, with 27
 * fields whose order comes from SCHEMA$. Callers fill it through the public fields or the setters
 * of LTBaseEvent. It is then turned into bytes either as a raw message (toByteBuffer and
 * fromByteBuffer) or through object streams (writeExternal and readExternal). Avro reaches the
 * fields by position through get and put, and applies the logical-type conversions that
 * getConversion returns. All instances share the static schema, data model, codecs and conversion
 * table. Positions must agree across SCHEMA$, CONVERSIONS$, get and put.
 */
package com.dravelin.global.analytics;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.Strings;

@org.apache.avro.specific.AvroGenerated
public class redeem_process_started extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Fixes the serialized class identity, so object streams written with this value keep reading
   * only while it stays the same.
   */
  private static final long serialVersionUID = -2759951924931823890L;


  /**
   * Lists the fields in their wire order, which fixes the indices used by get, put and
   * CONVERSIONS$. Fields typed as a union with "null" default to null and may stay unset. Plain
   * string, long, double and boolean fields have no default and no null branch, so credit_type,
   * process_id, app_bundle_id, app_name, app_version_code, installation_id, platform, run_id,
   * session_id and the UUID and timestamp fields must be set before writing.
   */
  public static final org.apache.avro.Schema SCHEMA$ = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"redeem_process_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when the process of redemption of a consumable item(s) has started.\",\"fields\":[{\"name\":\"consumable_items\",\"type\":[\"null\",\"string\"],\"doc\":\"A string array of the consumed items in the following form: \'[{consumable_item}, {consumable_item}, ..]. Each consumed item is reported as a consumable_item json. The description of consumable_item json can be found here: /docs/analytics-global-v3/global_json_fields.json. The array can be in length of 1\",\"default\":null},{\"name\":\"credit_type\",\"type\":\"string\",\"doc\":\"The type of credit coins that are needed in order to perform the redemption. e.g. videoleap_feed_template, videoleap_ocean, facetune_feed_template, facetune2_youniverse_coin, photoleap_youniverse_coin\"},{\"name\":\"process_id\",\"type\":\"string\",\"doc\":\"Unique ID that links between redeem_process_started and redeem_process_ended events.\"},{\"name\":\"source\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the flow that triggered the redemption. e.g. use_template, store. Null if irrelevant.\",\"default\":null},{\"name\":\"source_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique id of the flow that triggered the redemption. Null if irrelevant\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * Every codec below is built on this one model instance, and getSpecificData returns it to Avro
   * during reads and writes.
   */
  public static final SpecificData MODEL$ = new SpecificData();

  /**
   * Writes raw Avro binary with no schema header in front, so a reader must already know SCHEMA$
   * to decode the bytes.
   */
  public static final org.apache.avro.message.RawMessageEncoder<redeem_process_started> ENCODER =
      unnamed.CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA$);

  /**
   * Expects bytes written with exactly SCHEMA$, which is the form ENCODER produces.
   */
  public static final org.apache.avro.message.RawMessageDecoder<redeem_process_started> DECODER =
      new org.apache.avro.message.RawMessageDecoder<>(MODEL$, SCHEMA$);
  /**
   * Indexed by field position. Index 8 (device_info_id) and index 11 (event_id) map between a UUID
   * and its string form. Index 9 (device_timestamp) maps between an Instant and epoch milliseconds
   * held in a long. A null entry means the value is stored as it is, with no conversion.
   */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS$ = new org.apache.avro.Conversion<?>[]{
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
        null, 
        null
      };

  /**
   * Used by writeExternal. It walks the fields in schema order and asks getConversion for each
   * position.
   */
  public static final SpecificDatumWriter<redeem_process_started> WRITER$ =
      new SpecificDatumWriter<>(SCHEMA$, MODEL$);

  /**
   * Passes SCHEMA$ as both writer and reader schema, so readExternal only handles data written
   * with this same field layout and does no schema resolution.
   */
  public static final SpecificDatumReader<redeem_process_started> READER$ =
      new SpecificDatumReader<>(SCHEMA$, SCHEMA$, MODEL$);

  /** Serializes this redeem_process_started to a ByteBuffer. */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Does no null checks of its own. A null in any field without a null branch makes the encode
    // call fail.
    return ENCODER.encode(this);
  }

  /** Deserializes a redeem_process_started from a ByteBuffer. */
  public static redeem_process_started fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Returns a new record filled from the buffer. Bytes written with another field layout are
    // misread or throw IOException.
    return DECODER.decode(b);
  }

  /**
   * Per the schema, a JSON array of consumable_item objects held as one string, not as a list.
   */
  public CharSequence consumable_items;
  public CharSequence credit_type;
  /**
   * Per the schema, the same value must appear on the matching redeem_process_ended event so the
   * two can be paired.
   */
  public CharSequence process_id;
  public CharSequence source;
  public CharSequence source_flow_id;
  public CharSequence app_bundle_id;
  public CharSequence app_name;
  public CharSequence app_version_code;
  public java.util.UUID device_info_id;
  /**
   * Holds an Instant, but only millisecond precision survives encoding, because of the
   * timestamp-millis conversion.
   */
  public java.time.Instant device_timestamp;
  public CharSequence editing_session_id;
  public java.util.UUID event_id;
  public CharSequence first_installation_id;
  /**
   * Primitive fields can't be null. Left unset, they encode as 0, 0.0 or false.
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

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }
  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA$; }

  /**
   * Throws ArrayIndexOutOfBoundsException for a position beyond the table.
   */
  @Override
  public final Conversion<?> getConversion(int field) { return CONVERSIONS$[field]; }

  /**
   * Boxes the primitive fields, so positions 13, 14, 16 and 24 return Long, Double, Boolean and
   * Long. Case numbers must match the order of fields in SCHEMA$.
   */
  @Override
  public final java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return consumable_items;
    case 1: return credit_type;
    case 2: return process_id;
    case 3: return source;
    case 4: return source_flow_id;
    case 5: return app_bundle_id;
    case 6: return app_name;
    case 7: return app_version_code;
    case 8: return device_info_id;
    case 9: return device_timestamp;
    case 10: return editing_session_id;
    case 11: return event_id;
    case 12: return first_installation_id;
    case 13: return foreground_count;
    case 14: return foreground_run_time;
    case 15: return installation_id;
    case 16: return is_subscriber;
    case 17: return lt_id;
    case 18: return open_project_id;
    case 19: return platform;
    case 20: return platform_device_id;
    case 21: return platform_subscription_id;
    case 22: return platform_user_id;
    case 23: return run_id;
    case 24: return session_count;
    case 25: return session_id;
    case 26: return web_subscription_id;
    // Any position outside 0 to 26 is rejected, with a message built from the index.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Casts without checking the value. A wrong type throws ClassCastException. A null for positions
   * 13, 14, 16 or 24 throws NullPointerException when it is unboxed into the primitive field.
   */
  @Override
  public final void put(int field$, java.lang.Object value$) {
    switch (field$) {
    case 0: consumable_items = (CharSequence)value$; break;
    case 1: credit_type = (CharSequence)value$; break;
    case 2: process_id = (CharSequence)value$; break;
    case 3: source = (CharSequence)value$; break;
    case 4: source_flow_id = (CharSequence)value$; break;
    case 5: app_bundle_id = (CharSequence)value$; break;
    case 6: app_name = (CharSequence)value$; break;
    case 7: app_version_code = (CharSequence)value$; break;
    case 8: device_info_id = (java.util.UUID)value$; break;
    case 9: device_timestamp = (java.time.Instant)value$; break;
    case 10: editing_session_id = (CharSequence)value$; break;
    case 11: event_id = (java.util.UUID)value$; break;
    case 12: first_installation_id = (CharSequence)value$; break;
    // Requires a boxed Long. An Integer here fails the cast even though its value would fit.
    case 13: foreground_count = (java.lang.Long)value$; break;
    case 14: foreground_run_time = (java.lang.Double)value$; break;
    case 15: installation_id = (CharSequence)value$; break;
    case 16: is_subscriber = (java.lang.Boolean)value$; break;
    case 17: lt_id = (CharSequence)value$; break;
    case 18: open_project_id = (CharSequence)value$; break;
    case 19: platform = (CharSequence)value$; break;
    case 20: platform_device_id = (CharSequence)value$; break;
    case 21: platform_subscription_id = (CharSequence)value$; break;
    case 22: platform_user_id = (CharSequence)value$; break;
    case 23: run_id = (CharSequence)value$; break;
    case 24: session_count = (java.lang.Long)value$; break;
    case 25: session_id = (CharSequence)value$; break;
    case 26: web_subscription_id = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final void setEventId(UUID event_id) { this.event_id = event_id; }

  @Override
  public final UUID getEventId() { return event_id; }

  @Override
  public final void setForegroundCount(long foreground_count) { this.foreground_count = foreground_count; }

  @Override
  public final Instant getDeviceTimestamp() { return device_timestamp; }

  /** Stores the timestamp with millisecond precision, as the schema's timestamp-millis type holds. */
  @Override
  public final void setDeviceTimestamp(Instant instant) {
    device_timestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setDeviceInfoId(UUID device_info_id) { this.device_info_id = device_info_id; }

  @Override
  public final void setPlatformDeviceId(CharSequence platform_device_id) { this.platform_device_id = platform_device_id; }

  @Override
  public final void setOpenProjectId(CharSequence open_project_id) { this.open_project_id = open_project_id; }

  @Override
  public final void setSessionId(CharSequence session_id) { this.session_id = session_id; }

  /**
   * Sets the required platform field to the fixed value "android". No other setter in this class
   * touches platform.
   */
  @Override
  public final void setPlatformAndroid() { platform = "android"; }

  @Override
  public final void setSessionCount(long session_count) { this.session_count = session_count; }

  @Override
  public final void setInstallationId(CharSequence installation_id) { this.installation_id = installation_id; }

  @Override
  public final void setForegroundRunTime(double foreground_run_time) { this.foreground_run_time = foreground_run_time; }

  @Override
  public final void setEditingSessionId(CharSequence editing_session_id) { this.editing_session_id = editing_session_id; }

  /**
   * Leaves the field null, which the schema allows through its null branch with default null.
   */
  @Override
  public final void clearPlatformUserId() { platform_user_id = null; }

  @Override
  public final void setIsSubscriber(boolean is_subscriber) { this.is_subscriber = is_subscriber; }

  @Override
  public final void setFirstInstallationId(CharSequence first_installation_id) { this.first_installation_id = first_installation_id; }

  @Override
  public final void setRunId(CharSequence run_id) { this.run_id = run_id; }

  @Override
  public final void setPlatformSubscriptionId(CharSequence platform_subscription_id) { this.platform_subscription_id = platform_subscription_id; }

  @Override
  public final void setLtId(CharSequence lt_id) { this.lt_id = lt_id; }

  /**
   * Sets one of the required string fields, which must hold a value before any encode.
   */
  @Override
  public final void setAppName(CharSequence app_name) { this.app_name = app_name; }

  @Override
  public final void setWebSubscriptionId(CharSequence web_subscription_id) { this.web_subscription_id = web_subscription_id; }

  @Override
  public final void setAppVersionCode(CharSequence app_version_code) { this.app_version_code = app_version_code; }

  @Override
  public final void setAppBundleId(CharSequence app_bundle_id) { this.app_bundle_id = app_bundle_id; }

  /**
   * Replaces this object's fields in place with values read in schema order, wrapping the stream
   * as an Avro decoder. It is paired with writeExternal and assumes the same SCHEMA$ on both
   * sides.
   */
  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    READER$.read(this, SpecificData.getDecoder(in));
  }

  /**
   * Writes the same binary field sequence that READER$ expects. It fails with the same null errors
   * as toByteBuffer.
   */
  @Override
  public final void writeExternal(ObjectOutput out) throws IOException {
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  /**
   * RecordBuilder for redeem_process_started instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<redeem_process_started> {

    /** Creates a new Builder */
    private Builder() {
      // Passes the shared schema and model so that field positions and defaults come from SCHEMA$.
      super(SCHEMA$, MODEL$);
    }
  }
}
