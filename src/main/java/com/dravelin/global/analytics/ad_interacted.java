/*
 * Holds one analytics event about a user clicking on a presented ad as an Avro record, and moves
 * it to and from Avro binary form. All instances share the static schema, SpecificData,
 * raw-message encoder and decoder, datum writer and reader. The Avro runtime reaches the public
 * fields by position through put, get and getConversion, so those three must agree with the field
 * order in the schema. toByteBuffer and fromByteBuffer carry a bare Avro body, while readExternal
 * and writeExternal carry the same encoding through Java's Externalizable streams.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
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

import unnamed.Strings;
import unnamed.CompatHelpers;

/** This event is sent when a user clicks on a presented ad */
@AvroGenerated
public class ad_interacted extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Changing this value makes Java serialization reject streams written with the old value.
   */
  private static final long serialVersionUID = -4601158778038842130L;


  /**
   * The order of fields in this JSON fixes the indexes that put, get and conversions use: flow_id
   * is 0, device_info_id 4, device_timestamp 5, event_id 7 and web_subscription_id 22. Fields
   * typed as a union with null and a null default may stay unset, and the rest need a value before
   * encoding. Adding or moving a field means updating put, get and conversions together.
   */
  public static final Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"ad_interacted\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when a user clicks on a presented ad\",\"fields\":[{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"This is an identifier of a single ad flow. The Identifier is set on the ad_presented event and will be included in all the flow events. It will be reset when the a new ad is loaded again\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * This single instance is passed to the encoder, decoder, writer and reader, and getSpecificData
   * returns it, so all of them resolve types the same way.
   */
  public static final SpecificData specificData = new SpecificData();

  /**
   * toByteBuffer uses this encoder, so its output is a raw Avro body with no header or schema
   * fingerprint.
   */
  public static final RawMessageEncoder<ad_interacted> encoder
      = CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);

  /**
   * A raw body names no writer schema, so the bytes must have been produced with this same schema
   * or fields will be misread.
   */
  public static final RawMessageDecoder<ad_interacted> decoder
      = new RawMessageDecoder<ad_interacted>(specificData, schema);

  /**
   * getConversion looks up this array by field position. Entries 4 and 7 turn uuid-tagged strings
   * into java.util.UUID, and entry 5 turns epoch-millisecond longs into java.time.Instant. A null
   * entry means the value passes through unconverted. The casts in put expect these converted
   * types, so the two must change together.
   */
  public static final Conversion<?>[] conversions =
      new Conversion<?>[] {
      null,
      null,
      null,
      null,
      new Conversions.UUIDConversion(),
      new org.apache.avro.data.TimeConversions.TimestampMillisConversion(),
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
      null
  };

  /**
   * writeExternal uses this writer, and all instances share it.
   */
  public static final SpecificDatumWriter writer = new SpecificDatumWriter(schema, specificData);
  /**
   * The same schema serves as both writer and reader schema, so no schema resolution takes place
   * and the input must match this layout exactly.
   */
  public static final SpecificDatumReader reader = new SpecificDatumReader(schema, schema, specificData);

  /**
   * flowId and the other CharSequence fields that the schema marks nullable may stay null.
   * Non-null strings such as appBundleId or runId must be set before any write.
   */
  public CharSequence flowId;
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  public java.util.UUID deviceInfoId;
  /**
   * Held as an Instant, although the schema stores milliseconds, so setDeviceTimestamp drops any
   * finer precision.
   */
  public java.time.Instant deviceTimestamp;
  public CharSequence editingSessionId;
  public java.util.UUID eventId;
  public CharSequence firstInstallationId;
  /**
   * A primitive field such as this long, foregroundRunTime or isSubscriber defaults to 0 or false
   * and cannot hold null.
   */
  public long foregroundCount;
  public double foregroundRunTime;
  public CharSequence installationId;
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


  /**
   * The constructor binds the builder base to the shared schema and SpecificData, and it is
   * private, so nothing outside this class can call it.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<ad_interacted> {



    private Builder() {
      super(schema, specificData);
    }
  }

  /**
   * The buffer is decoded against the static schema. Truncated or malformed bytes surface as an
   * IOException from the decoder.
   */
  public static ad_interacted fromByteBuffer(ByteBuffer b) throws IOException {
    return decoder.decode(b);
  }

/**
 * The value is stored as given with no null check, yet event_id is a required field, so null here
 * fails later when the record is written.
 */
@Override
public final void setEventId(java.util.UUID eventId) {
 this.eventId = eventId;
}
@Override
public final void setForegroundCount(long foregroundCount) {
 this.foregroundCount = foregroundCount;
}
/**
 * The reader calls this to fill a record field by field, indexed by schema position, and each
 * value must already have the type its conversion produces.
 */
@Override
public final void put(int field, Object value) {
 switch (field) {
 case 0:
this.flowId = ((CharSequence)value); break;
 case 1:
this.appBundleId = ((CharSequence)value); break;
 case 2:
this.appName = ((CharSequence)value); break;
 case 3:
this.appVersionCode = ((CharSequence)value); break;
 case 4:
this.deviceInfoId = ((java.util.UUID)value); break;
 case 5:
this.deviceTimestamp = ((java.time.Instant)value); break;
 case 6:
this.editingSessionId = ((CharSequence)value); break;
 case 7:
this.eventId = ((java.util.UUID)value); break;
 case 8:
this.firstInstallationId = ((CharSequence)value); break;
 case 9:
// The value is unboxed here, so a null for foregroundCount, foregroundRunTime, isSubscriber or
// sessionCount throws NullPointerException, and a value of the wrong type throws
// ClassCastException.
this.foregroundCount = ((Long)value); break;
 case 10:
this.foregroundRunTime = ((Double)value); break;
 case 11:
this.installationId = ((CharSequence)value); break;
 case 12:
this.isSubscriber = ((Boolean)value); break;
 case 13:
this.ltId = ((CharSequence)value); break;
 case 14:
this.openProjectId = ((CharSequence)value); break;
 case 15:
this.platform = ((CharSequence)value); break;
 case 16:
this.platformDeviceId = ((CharSequence)value); break;
 case 17:
this.platformSubscriptionId = ((CharSequence)value); break;
 case 18:
this.platformUserId = ((CharSequence)value); break;
 case 19:
this.runId = ((CharSequence)value); break;
 case 20:
this.sessionCount = ((Long)value); break;
 case 21:
this.sessionId = ((CharSequence)value); break;
 case 22:
this.webSubscriptionId = ((CharSequence)value); break;
 default:
// Any index outside 0 to 22 ends up here.
throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
}
}
@Override
public final java.time.Instant getDeviceTimestamp() {
 return this.deviceTimestamp;
}
@Override
public final void setDeviceInfoId(java.util.UUID deviceInfoId) {
 this.deviceInfoId = deviceInfoId;
}
@Override
public final void setPlatformDeviceId(CharSequence platformDeviceId) {
 this.platformDeviceId = platformDeviceId;
}
@Override
public final void setOpenProjectId(CharSequence openProjectId) {
 this.openProjectId = openProjectId;
}
/**
 * The index is used directly on the conversions array, with no check against the schema's field
 * count.
 */
@Override
public final org.apache.avro.Conversion<?> getConversion(int field) {
 return this.conversions[field];
}
@Override
public final SpecificData getSpecificData() {
 return specificData;
}
@Override
public final org.apache.avro.Schema getSchema() {
 return this.schema;
}
/**
 * For example, 10:15:30.123456789Z is stored as 10:15:30.123Z, which matches timestamp-millis, so
 * the value survives a round trip unchanged. A null argument throws NullPointerException from
 * truncatedTo.
 */
@Override
public final void setDeviceTimestamp(java.time.Instant deviceTimestamp) {
 this.deviceTimestamp = deviceTimestamp.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
}
@Override
public final void setSessionId(CharSequence sessionId) {
 this.sessionId = sessionId;
}
/**
 * This fixes platform to the literal "android" in place of taking a caller value.
 */
@Override
public final void setPlatformAndroid() {
 this.platform = "android";
}
@Override
public final void setSessionCount(long sessionCount) {
 this.sessionCount = sessionCount;
}
@Override
public final void setInstallationId(CharSequence installationId) {
 this.installationId = installationId;
}
@Override
public final void setForegroundRunTime(double foregroundRunTime) {
 this.foregroundRunTime = foregroundRunTime;
}
/**
 * Primitive fields come back boxed, so foregroundCount returns a Long and isSubscriber a Boolean.
 * The index mapping must mirror put.
 */
@Override
public final Object get(int field) {
 switch (field) {
 case 0:
return this.flowId;
 case 1:
return this.appBundleId;
 case 2:
return this.appName;
 case 3:
return this.appVersionCode;
 case 4:
return this.deviceInfoId;
 case 5:
return this.deviceTimestamp;
 case 6:
return this.editingSessionId;
 case 7:
return this.eventId;
 case 8:
return this.firstInstallationId;
 case 9:
return this.foregroundCount;
 case 10:
return this.foregroundRunTime;
 case 11:
return this.installationId;
 case 12:
return this.isSubscriber;
 case 13:
return this.ltId;
 case 14:
return this.openProjectId;
 case 15:
return this.platform;
 case 16:
return this.platformDeviceId;
 case 17:
return this.platformSubscriptionId;
 case 18:
return this.platformUserId;
 case 19:
return this.runId;
 case 20:
return this.sessionCount;
 case 21:
return this.sessionId;
 case 22:
return this.webSubscriptionId;
 default:
throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
}
}
@Override
public final void setEditingSessionId(CharSequence editingSessionId) {
 this.editingSessionId = editingSessionId;
}
@Override
public final void clearPlatformUserId() { this.platformUserId = null;}
@Override
public final java.util.UUID getEventId() {
 return this.eventId;
}
@Override
public final void setIsSubscriber(boolean isSubscriber) {
 this.isSubscriber = isSubscriber;
}
@Override
public final void setFirstInstallationId(CharSequence firstInstallationId) {
 this.firstInstallationId = firstInstallationId;
}
@Override
public final void setRunId(CharSequence runId) {
 this.runId = runId;
}
@Override
public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
 this.platformSubscriptionId = platformSubscriptionId;
}
@Override
public final void setLtId(CharSequence ltId) {
 this.ltId = ltId;
}
@Override
public final void readExternal(ObjectInput input) throws IOException {
 // The stream is decoded with the shared reader into this instance, overwriting its fields through
 // put in schema order.
 reader.read(this, SpecificData.getDecoder(input));
}
@Override
public final void setAppName(CharSequence appName) {
 this.appName = appName;
}
@Override
public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
 this.webSubscriptionId = webSubscriptionId;
}
@Override
public final ByteBuffer toByteBuffer() throws IOException {
 // The body is encoded with the shared encoder, so any required field left null makes encoding
 // fail.
 return encoder.encode(this);
}
@Override
public final void setAppVersionCode(CharSequence appVersionCode) {
 this.appVersionCode = appVersionCode;
}
@Override
public final void setAppBundleId(CharSequence appBundleId) {
 this.appBundleId = appBundleId;
}
@Override
public final void writeExternal(ObjectOutput output) throws IOException {
 GenericDatumWriter writerVar = writer;
 // The record is written with the shared writer straight into the object stream in Avro binary
 // form, which readExternal reads back with the same schema.
 BinaryEncoder binaryEncoder = SpecificData.getEncoder(output);
 writerVar.write(this, binaryEncoder);
}
}
