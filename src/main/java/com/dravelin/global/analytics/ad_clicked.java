/*
 * Holds one ad-click analytics event as a mutable record of 29 public fields and converts it to
 * and from Avro binary. The JSON schema fixes the field order, and that order is the index used by
 * get, put and the conversions table, so all three must change together with the schema. Callers
 * fill the shared event fields through the LTBaseEvent setters, then serialize with toByteBuffer
 * or writeExternal; fromByteBuffer and readExternal rebuild a record. The encoder, decoder, reader
 * and writer are static, shared by every instance, and each treats SCHEMA as both the writer and
 * the reader schema.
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
import org.apache.avro.Schema;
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
import unnamed.Strings;

/**
 * Serves two roles: it is the record that Avro's specific reader and writer access by field index,
 * and it is the LTBaseEvent whose setters fill the common event fields.
 */
@AvroGenerated
public class ad_clicked extends SpecificRecordBase implements LTBaseEvent {
  private static final long serialVersionUID = 800887921649559736L;
  /**
   * Fields declared as a union with null default to null and may stay unset. The reference-typed
   * fields without a null branch (app_bundle_id, app_name, app_version_code, device_info_id,
   * device_timestamp, event_id, installation_id, platform, run_id, session_id) must be set before
   * encoding, because writing null into them fails.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"ad_clicked\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-05-09] This event is sent when a user clicks on a presented ad\",\"fields\":[{\"name\":\"ad_network\",\"type\":[\"null\",\"string\"],\"doc\":\"The network of the advertising e.g. UNITY, AD_MOB, (Fyber)Liftoff_Video. Alias to network in android_quickshot_ad_failure, android_quickshot_ad_presented. Exists only in android_facetune2_ad_cancelled, android_facetune2_ad_clicked, android_facetune2_ad_closed, android_facetune2_ad_not_shown, android_facetune2_ad_opened, android_facetune2_ad_shown, android_facetune2_china_ad_not_shown, android_pixaloop_ad_cancelled, android_pixaloop_ad_clicked, android_pixaloop_ad_closed, android_pixaloop_ad_completed, android_pixaloop_ad_not_shown, android_pixaloop_ad_opened\",\"default\":null},{\"name\":\"ad_placement\",\"type\":[\"null\",\"string\"],\"doc\":\"The location of the ad in the app i.e. FEATURE_PRESSED, EXPORT. Exists only in ad_pressed, ad_not_shown\",\"default\":null},{\"name\":\"ad_source\",\"type\":[\"null\",\"string\"],\"doc\":\"The source of the advertising e.g. UNITY, AD_MOB, FYBER. This is the name of the mediator (if exists) that was used for this ad. Alias to ad_name in pixaloop, alias to source at android_quickshot_ad_failure, android_quickshot_ad_presented. Exists only in android_facetune2_ad_cancelled, android_facetune2_ad_clicked, android_facetune2_ad_closed, android_facetune2_ad_not_shown, android_facetune2_ad_opened, android_facetune2_ad_shown, android_facetune2_china_ad_not_shown\",\"default\":null},{\"name\":\"ad_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the advertising i.e. INTERSTITIAL, REWARDED. Alias to ad_format in pixaloop. Exists only in ad_presented, ad_not_shown\",\"default\":null},{\"name\":\"adapters_network\",\"type\":[\"null\",\"string\"],\"doc\":\"Mapping of the adapter networks' names used by Fyber to the names used by analytics. Exists only in pixaloop app\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"This is an identifier of a single ad flow. The Identifier is set on the ad_presented event and will be included in all the flow events. It will be reset when the a new ad is loaded again. Exists only in ad_presented, ad_not_shown, ad_dismissed\",\"default\":null},{\"name\":\"value_currency_code\",\"type\":[\"null\",\"string\"],\"doc\":\"The currency code for the ad e.g. USD. Exists in all pixaloop events\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"[2023-05-09] replaced with ad_interacted\"}");
  /**
   * One data model shared by the encoder, decoder, reader and writer, and returned by
   * getSpecificData so that Avro code working from a record sees the same instance.
   */
  public static final SpecificData MODEL$ = new SpecificData();

  /**
   * Writes only the bare Avro binary body, with no header or schema fingerprint, so whoever reads
   * the bytes must already know SCHEMA; toByteBuffer goes through this encoder.
   */
  public static final RawMessageEncoder<ad_clicked> ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA);

  /**
   * Built with a single schema, so it assumes the bytes were written with SCHEMA. Bytes from a
   * different field layout are misread or rejected.
   */
  public static final RawMessageDecoder<ad_clicked> DECODER =
      new RawMessageDecoder<ad_clicked>(MODEL$, SCHEMA);

  public static ad_clicked fromByteBuffer(java.nio.ByteBuffer b)
      throws IOException
  {
    // Produces a new instance from raw bytes in the form toByteBuffer emits, so a record
    // round-trips through these two methods.
    return DECODER.decode(b);
  }

  public java.lang.CharSequence ad_network;

  public java.lang.CharSequence ad_placement;

  public java.lang.CharSequence ad_source;

  public java.lang.CharSequence ad_type;

  public java.lang.CharSequence adapters_network;

  public java.lang.CharSequence flow_id;

  public java.lang.CharSequence value_currency_code;

  public java.lang.CharSequence app_bundle_id;

  public java.lang.CharSequence app_name;

  public java.lang.CharSequence app_version_code;

  /**
   * Holds a UUID object rather than its text form; conversions entry 10 maps it to and from the
   * schema's uuid string.
   */
  public java.util.UUID device_info_id;

  /**
   * Entry 11 of the conversions table maps this field to and from epoch milliseconds; null until
   * set or decoded, and encoding fails while it is null.
   */
  public java.time.Instant device_timestamp;

  public java.lang.CharSequence editing_session_id;

  /**
   * Like device_info_id, kept as a UUID and converted by conversions entry 13.
   */
  public java.util.UUID event_id;

  public java.lang.CharSequence first_installation_id;

  /**
   * Primitive, so it starts at 0 rather than null and never blocks encoding.
   */
  public long foreground_count;

  public double foreground_run_time;

  public java.lang.CharSequence installation_id;

  /**
   * Starts as false until setIsSubscriber or a decoder sets it.
   */
  public boolean is_subscriber;

  public java.lang.CharSequence lt_id;

  public java.lang.CharSequence open_project_id;

  /**
   * Required by the schema; setPlatformAndroid is the only setter shown that fills it.
   */
  public java.lang.CharSequence platform;

  public java.lang.CharSequence platform_device_id;

  public java.lang.CharSequence platform_subscription_id;

  public java.lang.CharSequence platform_user_id;

  public java.lang.CharSequence run_id;

  public long session_count;

  public java.lang.CharSequence session_id;

  public java.lang.CharSequence web_subscription_id;

  /**
   * Leaves reference fields null and primitives at zero or false. Avro's specific reader creates
   * records through this constructor and then fills them with put.
   */
  public ad_clicked() {}

  /**
   * Hands the shared model to Avro code that starts from a record instance.
   */
  @Override
  public final SpecificData getSpecificData() { return MODEL$; }

  @Override
  public final Schema getSchema() { return SCHEMA; }

  /**
   * Returns a field by its schema position. Primitive fields come back boxed, so get(15) yields a
   * Long and get(18) a Boolean. Positions outside 0 to 28 throw IndexOutOfBoundsException.
   */
  @Override
  public final java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return ad_network;
    case 1: return ad_placement;
    case 2: return ad_source;
    case 3: return ad_type;
    case 4: return adapters_network;
    case 5: return flow_id;
    case 6: return value_currency_code;
    case 7: return app_bundle_id;
    case 8: return app_name;
    case 9: return app_version_code;
    case 10: return device_info_id;
    case 11: return device_timestamp;
    case 12: return editing_session_id;
    case 13: return event_id;
    case 14: return first_installation_id;
    case 15: return foreground_count;
    case 16: return foreground_run_time;
    case 17: return installation_id;
    case 18: return is_subscriber;
    case 19: return lt_id;
    case 20: return open_project_id;
    case 21: return platform;
    case 22: return platform_device_id;
    case 23: return platform_subscription_id;
    case 24: return platform_user_id;
    case 25: return run_id;
    case 26: return session_count;
    case 27: return session_id;
    case 28: return web_subscription_id;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Indexed by the same schema positions as get and put. The entries at 10 and 13 turn uuid
   * strings into UUID objects, the entry at 11 turns a millisecond long into an Instant, and a
   * null entry passes the value through unchanged.
   */
  public static final org.apache.avro.Conversion<?>[] conversions =
      new org.apache.avro.Conversion<?>[] {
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
   * Used by writeExternal. It walks the fields in schema order, reads each through get and applies
   * the converter that getConversion returns for that position.
   */
  public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter<>(SCHEMA, MODEL$);

  /**
   * Used by readExternal. It takes SCHEMA as both writer and reader schema and fills an existing
   * instance through put.
   */
  public static final SpecificDatumReader READER$ = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL$);

  @Override
  public final Conversion<?> getConversion(int field) {
    // Avro's specific reader and writer call this for each field position to decide whether a
    // logical-type conversion applies.
    return conversions[field];
  }

  @Override
  public final void put(int field$, java.lang.Object value$) {
    // The cast means a value of the wrong type throws ClassCastException. At positions 15, 16, 18
    // and 26 the boxed value is unboxed into a primitive field, so null there throws
    // NullPointerException. For example, put(26, 5L) sets session_count to 5.
    switch (field$) {
    case 0: ad_network = (java.lang.CharSequence)value$; break;
    case 1: ad_placement = (java.lang.CharSequence)value$; break;
    case 2: ad_source = (java.lang.CharSequence)value$; break;
    case 3: ad_type = (java.lang.CharSequence)value$; break;
    case 4: adapters_network = (java.lang.CharSequence)value$; break;
    case 5: flow_id = (java.lang.CharSequence)value$; break;
    case 6: value_currency_code = (java.lang.CharSequence)value$; break;
    case 7: app_bundle_id = (java.lang.CharSequence)value$; break;
    case 8: app_name = (java.lang.CharSequence)value$; break;
    case 9: app_version_code = (java.lang.CharSequence)value$; break;
    case 10: device_info_id = (java.util.UUID)value$; break;
    case 11: device_timestamp = (java.time.Instant)value$; break;
    case 12: editing_session_id = (java.lang.CharSequence)value$; break;
    case 13: event_id = (java.util.UUID)value$; break;
    case 14: first_installation_id = (java.lang.CharSequence)value$; break;
    case 15: foreground_count = (java.lang.Long)value$; break;
    case 16: foreground_run_time = (java.lang.Double)value$; break;
    case 17: installation_id = (java.lang.CharSequence)value$; break;
    case 18: is_subscriber = (java.lang.Boolean)value$; break;
    case 19: lt_id = (java.lang.CharSequence)value$; break;
    case 20: open_project_id = (java.lang.CharSequence)value$; break;
    case 21: platform = (java.lang.CharSequence)value$; break;
    case 22: platform_device_id = (java.lang.CharSequence)value$; break;
    case 23: platform_subscription_id = (java.lang.CharSequence)value$; break;
    case 24: platform_user_id = (java.lang.CharSequence)value$; break;
    case 25: run_id = (java.lang.CharSequence)value$; break;
    case 26: session_count = (java.lang.Long)value$; break;
    case 27: session_id = (java.lang.CharSequence)value$; break;
    case 28: web_subscription_id = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final void setEventId(UUID eventId) {
    // event_id has no null branch, so it must hold a UUID before the record is encoded.
    this.event_id = eventId;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foreground_count = foregroundCount;
  }

  /**
   * Returns the Instant already cut to milliseconds when it came through setDeviceTimestamp; null
   * until set or decoded.
   */
  @Override
  public final Instant getDeviceTimestamp() {
    return device_timestamp;
  }

  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) {
    // Required by the schema like event_id; a null left here makes encoding fail.
    this.device_info_id = deviceInfoId;
  }

  @Override
  public final void setPlatformDeviceId(CharSequence platformDeviceId) {
    // Null is accepted, since platform_device_id is a union with null.
    this.platform_device_id = platformDeviceId;
  }

  @Override
  public final void setOpenProjectId(CharSequence openProjectId) {
    this.open_project_id = openProjectId;
  }

  // Stored with millisecond precision to match the timestamp-millis logical type
  @Override
  public final void setDeviceTimestamp(Instant instant) {
    // A null instant throws NullPointerException. Example: 10:15:30.123456789Z is stored as
    // 10:15:30.123Z, which is exactly the value a decoded copy would hold, so the original and the
    // copy compare equal.
    device_timestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    // session_id is non-nullable in the schema, so it must be set before encoding.
    session_id = sessionId;
  }

  @Override
  public final void setPlatformAndroid() {
    // Writes the literal "android"; any other platform value reaches the field only through put or
    // direct assignment.
    platform = "android";
  }

  @Override
  public final void setSessionCount(long sessionCount) {
    // Stored as a primitive long, so an unset count encodes as 0 rather than failing.
    session_count = sessionCount;
  }

  @Override
  public final void setInstallationId(CharSequence installationId) {
    this.installation_id = installationId;
  }

  @Override
  public final void setForegroundRunTime(double foregroundRunTime) {
    // Stored unchanged as a double; nothing here checks it for range.
    this.foreground_run_time = foregroundRunTime;
  }

  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editing_session_id = editingSessionId;
  }

  @Override
  public final void clearPlatformUserId() {
    // Setting null is valid because platform_user_id is a union with null, so the record still
    // encodes afterwards.
    platform_user_id = null;
  }

  @Override
  public final UUID getEventId() {
    // Null until setEventId, put or a decoder fills it.
    return event_id;
  }

  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    this.is_subscriber = isSubscriber;
  }

  @Override
  public final void setFirstInstallationId(CharSequence firstInstallationId) {
    // Nullable in the schema, so null is a valid argument.
    this.first_installation_id = firstInstallationId;
  }

  @Override
  public final void setRunId(CharSequence runId) {
    // run_id has no null branch; encoding fails if it is still null.
    run_id = runId;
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
  public final void readExternal(ObjectInput input) throws IOException {
    // Decodes straight from the object stream into this instance, overwriting each field in schema
    // order. The stream must hold bytes that writeExternal wrote with the same schema.
    READER$.read(this, SpecificData.getDecoder(input));
  }

  @Override
  public final void setAppName(CharSequence appName) {
    // app_name is one of the non-nullable fields that must be filled before encoding.
    this.app_name = appName;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
    // Nullable in the schema, so clearing it with null keeps the record encodable.
    web_subscription_id = webSubscriptionId;
  }

  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    // Fails if any non-nullable reference field is still null. Otherwise returns the raw body,
    // which fromByteBuffer turns back into an equal record.
    return ENCODER.encode(this);
  }

  @Override
  public final void setAppVersionCode(CharSequence appVersionCode) {
    this.app_version_code = appVersionCode;
  }

  @Override
  public final void setAppBundleId(CharSequence appBundleId) {
    // app_bundle_id has no null branch, so a null left here makes encoding fail.
    this.app_bundle_id = appBundleId;
  }

  @Override
  public final void writeExternal(ObjectOutput output) throws IOException {
    // Fields are written in schema order through a binary encoder wrapped around the object
    // stream, which is the layout readExternal expects.
    GenericDatumWriter writer = WRITER$;
    BinaryEncoder encoder = SpecificData.getEncoder(output);
    writer.write(this, encoder);
  }

  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<ad_clicked> {
    private Builder() {
      // Passes SCHEMA and MODEL$ so the builder base takes field defaults from the same schema the
      // record uses.
      super(SCHEMA, MODEL$);
    }
  }
}
