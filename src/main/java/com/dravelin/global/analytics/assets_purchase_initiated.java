/*
 * Holds one analytics event as an Avro record with 23 fields and converts it to and from Avro
 * binary. The static schema, SpecificData, raw encoder and decoder, and datum writer and reader
 * are built once and shared by every instance. Avro reads and writes the fields by position
 * through get, put and getConversion, so all three must follow the schema's field order.
 * toByteBuffer and fromByteBuffer produce and parse bare binary bytes, while writeExternal and
 * readExternal send the same binary through Java serialization. The setters implement LTBaseEvent,
 * and the timestamp setter cuts its value to milliseconds.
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

/** This event is sent when a user initiates an asset purchase. In case his iCloud drive is disabled, it will immediately be followed by 'assets_purchase_ended' with a failure. In other cases, it will be followed by assets_purchase_order_summary, with details about his purchase */
@AvroGenerated
public class assets_purchase_initiated extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Fixed id for Java serialization; changing it makes streams written before the change fail to
   * load with InvalidClassException.
   */
  private static final long serialVersionUID = -6658339787660454698L;


  /**
   * The field order here defines positions 0 to 22 used by get, put and conversions. Eight fields
   * are unions with null listed first and a null default (editing_session_id,
   * first_installation_id, lt_id, open_project_id, platform_device_id, platform_subscription_id,
   * platform_user_id, web_subscription_id), so they may stay null. Every other field has no null
   * branch and must hold a value before encoding.
   */
  public static final Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"assets_purchase_initiated\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when a user initiates an asset purchase. In case his iCloud drive is disabled, it will immediately be followed by 'assets_purchase_ended' with a failure. In other cases, it will be followed by assets_purchase_order_summary, with details about his purchase\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"The purchase id\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  @Override
  public final SpecificData getSpecificData() { return specificData; }

  @Override
  public final Schema getSchema() { return schema; }

  /**
   * Must stay after schema and before encoder, decoder, writer and reader, because static fields
   * initialise in textual order; declaring it later would pass null to those constructors.
   */
  public static final SpecificData specificData = new SpecificData();
  /**
   * A raw message encoder writes only the binary datum, with no header or schema fingerprint, so
   * the bytes can be read back only by a decoder that already holds this exact schema, such as
   * decoder below.
   */
  public static final RawMessageEncoder<assets_purchase_initiated> encoder = CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);
  /**
   * Uses the same schema for writer and reader, so bytes written under a different field layout
   * are not resolved and will decode wrongly or fail.
   */
  public static final RawMessageDecoder<assets_purchase_initiated> decoder = new RawMessageDecoder<>(specificData, schema);

  // One entry per schema field, plus a trailing null
  public static final Conversion<?>[] conversions = { null,null,null,new Conversions.UUIDConversion(),new TimeConversions.TimestampMillisConversion(),null,new Conversions.UUIDConversion(),null,new Conversions.UUIDConversion(),null,null,null,null,null,null,null,null,null,null,null,null,null,null,null };

  public static final SpecificDatumWriter writer = new SpecificDatumWriter<>(schema, specificData);
  /**
   * The schema is passed as both writer and reader schema, so readExternal expects data written by
   * writer with no schema evolution.
   */
  public static final SpecificDatumReader reader = new SpecificDatumReader<>(schema, schema, specificData);

  @Override
  public final void writeExternal(ObjectOutput out) throws java.io.IOException {
    // Wraps the ObjectOutput in an Avro binary encoder, and writer pulls each field through get in
    // schema order.
    assets_purchase_initiated.writer.write(this,     SpecificData.getEncoder(out));
  }

  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    // Decodes into this instance and overwrites every field through put, so the stream must hold
    // exactly what writeExternal wrote with this schema.
    assets_purchase_initiated.reader.read(this, SpecificData.getDecoder(in));
  }

  /**
   * Returns a new instance decoded from raw bytes such as those made by toByteBuffer; data in any
   * other layout gives wrong values or an IOException.
   */
  public static assets_purchase_initiated fromByteBuffer(ByteBuffer b) throws IOException { return decoder.decode(b); }

  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    return encoder.encode(this);
  }

  public CharSequence appBundleId;

  public CharSequence appName;

  public CharSequence appVersionCode;

  /**
   * Stored as a UUID because conversions position 3 turns the schema's uuid string into one on
   * read and back to text on write.
   */
  public java.util.UUID deviceInfoId;

  /**
   * On the wire this is a long of epoch milliseconds (timestamp-millis), so any precision finer
   * than a millisecond is lost when encoded.
   */
  public Instant deviceTimestamp;

  public CharSequence editingSessionId;

  public java.util.UUID eventId;

  public CharSequence firstInstallationId;

  public java.util.UUID flowId;

  /**
   * A primitive, so it defaults to 0 and can never be null, unlike the boxed value put expects.
   */
  public long foregroundCount;

  public double foregroundRunTime;

  public CharSequence installationId;

  /**
   * Defaults to false when never set, and encodes as false.
   */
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

  public CharSequence webSubscriptionId;

  // Returns the field at the given schema position.
  @Override
  public final Object get(int field$) {
    // Primitive fields come back boxed, so get(9) returns a Long and get(12) a Boolean. Positions
    // match the schema order, for example 4 is deviceTimestamp and 22 is webSubscriptionId.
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
    case 22: return webSubscriptionId;
    // Any position outside 0 to 22, for example 23 or -1, ends up here.
    default: throw new java.lang.IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final Conversion<?> getConversion(int field) {
    // The array holds 24 entries: positions 3, 6 and 8 hold UUID conversions, 4 holds the
    // timestamp-millis conversion, and all others are null, so their values pass through
    // unchanged. getConversion(23) returns the trailing null instead of throwing, and 24 or more
    // throws ArrayIndexOutOfBoundsException.
    return conversions[field];
  }

  // Sets the field at the given schema position.
  @Override
  public final void put(int field$, Object value$) {
    // Decoding calls this with values already converted through getConversion: a UUID for 3, 6 and
    // 8 and an Instant for 4. Cases 9, 10, 12 and 20 unbox their value, so passing null throws
    // NullPointerException, and a value of the wrong type throws ClassCastException. Case 4 stores
    // the Instant as given, without the truncation that setDeviceTimestamp applies.
    switch (field$) {
    case 0: appBundleId = (CharSequence)value$; break;
    case 1: appName = (CharSequence)value$; break;
    case 2: appVersionCode = (CharSequence)value$; break;
    case 3: deviceInfoId = (java.util.UUID) value$; break;
    case 4: deviceTimestamp = (Instant)value$; break;
    case 5: editingSessionId = (CharSequence)value$; break;
    case 6: eventId = (java.util.UUID) value$; break;
    case 7: firstInstallationId = (CharSequence)value$; break;
    case 8: flowId = (java.util.UUID) value$; break;
    case 9: foregroundCount = (Long)value$; break;
    case 10: foregroundRunTime = (Double)value$; break;
    case 11: installationId = (CharSequence)value$; break;
    case 12: isSubscriber = (Boolean)value$; break;
    case 13: ltId = (CharSequence)value$; break;
    case 14: openProjectId = (CharSequence)value$; break;
    case 15: platform = (CharSequence)value$; break;
    case 16: platformDeviceId = (CharSequence)value$; break;
    case 17: platformSubscriptionId = (CharSequence)value$; break;
    case 18: platformUserId = (CharSequence)value$; break;
    case 19: runId = (CharSequence)value$; break;
    case 20: sessionCount = (Long)value$; break;
    case 21: sessionId = (CharSequence)value$; break;
    case 22: webSubscriptionId = (CharSequence)value$; break;
    default: throw new java.lang.IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final void setAppBundleId(CharSequence value) {
    this.appBundleId = value;
  }


  @Override
  public final void setAppName(CharSequence value) {
    this.appName = value;
  }


  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }


  @Override
  public final void setDeviceInfoId(java.util.UUID value) {
    this.deviceInfoId = value;
  }


  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }


  /**
   * Sets the value of the 'deviceTimestamp' field, truncated to milliseconds
   * to match the schema's timestamp-millis type.
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(Instant value) {
    // For example, 10:00:00.123456789Z is stored as 10:00:00.123Z, the value encoding would keep
    // anyway. A null value throws NullPointerException from truncatedTo.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }


  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editingSessionId = value;
  }


  @Override
  public final java.util.UUID getEventId() {
    return eventId;
  }


  @Override
  public final void setEventId(java.util.UUID value) {
    this.eventId = value;
  }


  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }


  @Override
  public final void setForegroundCount(long value) {
    this.foregroundCount = value;
  }


  @Override
  public final void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }


  @Override
  public final void setInstallationId(CharSequence value) {
    this.installationId = value;
  }


  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }


  @Override
  public final void setLtId(CharSequence value) {
    this.ltId = value;
  }


  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.openProjectId = value;
  }


  /** Sets the 'platform' field to "android". */
  @Override
  public final void setPlatformAndroid() {
    // The schema declares platform as a plain string with no null branch, so a record needs this
    // call or a put(15, ...) before it is encoded.
    this.platform = "android";
  }


  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platformDeviceId = value;
  }


  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platformSubscriptionId = value;
  }


  /** Clears the 'platformUserId' field. */
  @Override
  public final void clearPlatformUserId() {
    // Null is valid here because platform_user_id is a union with null and defaults to null.
    this.platformUserId = null;
  }


  @Override
  public final void setRunId(CharSequence value) {
    this.runId = value;
  }


  @Override
  public final void setSessionCount(long value) {
    this.sessionCount = value;
  }


  @Override
  public final void setSessionId(CharSequence value) {
    this.sessionId = value;
  }


  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }

  /** RecordBuilder for assets_purchase_initiated instances. */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<assets_purchase_initiated>
    {

    /** Creates a new Builder */
    private Builder() {
      // Ties the builder to this record's shared schema and SpecificData. The private constructor
      // means only code inside this class's body can subclass the builder.
      super(assets_purchase_initiated.schema, assets_purchase_initiated.specificData);
    }


  }

}
