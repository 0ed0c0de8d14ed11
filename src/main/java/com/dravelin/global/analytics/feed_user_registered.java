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
 * Avro record for the feed_user_registered event. It can be serialized in two ways: as a raw
 * message through toByteBuffer and fromByteBuffer, or by Java serialization through writeExternal
 * and readExternal. Both use SCHEMA on the write side and the read side.
 */
@AvroGenerated
public class feed_user_registered extends SpecificRecordBase implements LTBaseEvent {
  public CharSequence accountId;
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  public UUID deviceInfoId;
  public Instant deviceTimestamp;
  public CharSequence editingSessionId;
  public UUID eventId;
  public CharSequence firstInstallationId;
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
   * Field order in this JSON sets the positions that get, put and conversions use. The union types
   * put "null" first and default to null. Plain "string", "long", "double" and "boolean" fields
   * have no default, so the string-typed ones must be set before encoding.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feed_user_registered\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Report when a Feed user registered. Sent each time the user launches the app or switches between guest mode and logged in\",\"fields\":[{\"name\":\"account_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Account identifier. Null if the user is in guest mode\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * Java serialization of this class goes through writeExternal and readExternal. The stream bytes
   * are Avro binary of SCHEMA, so a schema change breaks previously serialized data even if this
   * value stays the same.
   */
  private static final long serialVersionUID = 8663752985324530947L;
  public static final SpecificData MODEL$ = new SpecificData();
  /**
   * Shares MODEL$ with DECODER, so both sides apply the same logical-type handling to the uuid and
   * timestamp fields.
   */
  public static final RawMessageEncoder<feed_user_registered> ENCODER =
      CompatHelpers.createRawEncoder(MODEL$, MODEL$, SCHEMA);

  /**
   * Raw messages carry no header or schema fingerprint, so a buffer is readable only if it was
   * written with exactly this SCHEMA, for example by ENCODER.
   */
  public static final RawMessageDecoder<feed_user_registered> DECODER =
      new RawMessageDecoder<feed_user_registered>(MODEL$, SCHEMA);

  /**
   * Serializes this feed_user_registered to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Fails with an exception if any required, non-union string field is still null.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a feed_user_registered from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a feed_user_registered instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static feed_user_registered fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Returns a new instance. Bytes written under any other schema decode wrongly or throw
    // IOException.
    return DECODER.decode(b);
  }

  /**
   * Holds one entry per field position, in the same order as the schema and as get and put. Only
   * positions 4 and 7 (the uuid fields) and 5 (the timestamp-millis field) carry a conversion; a
   * null entry means the value is written as is. If a field is added or moved, this array, get,
   * put and SCHEMA must all change together.
   */
  public static final org.apache.avro.Conversion<?>[] conversions =
      new org.apache.avro.Conversion<?>[] {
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

  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // Uses the same positional indexing as get and put. An index past the end of the array throws
    // ArrayIndexOutOfBoundsException.
    return conversions[field];
  }

  // Used by DatumWriter.
  @Override
  public final java.lang.Object get(int field$) {
    // Primitive fields come back boxed (Long, Double, Boolean). Each index matches the field
    // position in SCHEMA.
    switch (field$) {
    case 0: return accountId;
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
    // Any index outside 0..22 fails here instead of returning null. The message includes the
    // offending index.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  // Used by DatumReader.
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Positions must match get and the schema field order. The casts assume the reader delivers
    // UUID and Instant for positions 4, 5 and 7, which follows from the conversions at those
    // indexes.
    switch (field$) {
    case 0: accountId = (CharSequence)value$; break;
    case 1: appBundleId = (CharSequence)value$; break;
    case 2: appName = (CharSequence)value$; break;
    case 3: appVersionCode = (CharSequence)value$; break;
    case 4: deviceInfoId = (UUID)value$; break;
    case 5: deviceTimestamp = (Instant)value$; break;
    case 6: editingSessionId = (CharSequence)value$; break;
    case 7: eventId = (UUID)value$; break;
    case 8: firstInstallationId = (CharSequence)value$; break;
    // Unboxing a null here throws NullPointerException, because foregroundCount is a primitive
    // long. The same applies to positions 10, 12 and 20.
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
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Sets the value of the 'appBundleId' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(CharSequence value) {
    this.appBundleId = value;
  }

  /**
   * Sets the value of the 'appName' field.
   * The internal Dravelin name for the event producer e.g. facetune2, facetune2_android
   * @param value the value to set.
   */
  @Override
  public final void setAppName(CharSequence value) {
    this.appName = value;
  }

  /**
   * Sets the value of the 'appVersionCode' field.
   * The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }

  /**
   * Sets the value of the 'deviceInfoId' field.
   * Unique identifier corresponding to the device information in the device_info_log table
   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(UUID value) {
    this.deviceInfoId = value;
  }

  /**
   * Gets the value of the 'deviceTimestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  /**
   * Sets the value of the 'deviceTimestamp' field, truncated to milliseconds.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(Instant value) {
    // The schema stores epoch milliseconds, so truncating here keeps the in-memory value equal to
    // what survives a round trip. For example, 10:15:30.123456789Z becomes 10:15:30.123Z. A null
    // argument throws NullPointerException before anything is assigned.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editingSessionId' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editingSessionId = value;
  }

  /**
   * Gets the value of the 'eventId' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final UUID getEventId() {
    return eventId;
  }

  /**
   * Sets the value of the 'eventId' field.
   * A unique identifier for the specific event instance
   * @param value the value to set.
   */
  @Override
  public final void setEventId(UUID value) {
    this.eventId = value;
  }

  /**
   * Sets the value of the 'firstInstallationId' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }

  /**
   * Sets the value of the 'foregroundCount' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    this.foregroundCount = value;
  }

  /**
   * Sets the value of the 'foregroundRunTime' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }

  /**
   * Sets the value of the 'installationId' field.
   * An application generated identifier for this installation, changes upon reinstall
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(CharSequence value) {
    this.installationId = value;
  }

  /**
   * Sets the value of the 'isSubscriber' field.
   * Indicating whether the user has access to paid content, also true during trial period
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

  /**
   * Sets the value of the 'ltId' field.
   * A unique identifier for this specific user, as returned by the Dravelin login API
   * @param value the value to set.
   */
  @Override
  public final void setLtId(CharSequence value) {
    this.ltId = value;
  }

  /**
   * Sets the value of the 'openProjectId' field.
   * The id of the project the user is working on
   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.openProjectId = value;
  }

  /**
   * Sets the 'platform' field to "android".
   */
  @Override
  public final void setPlatformAndroid() {
    // Stores the fixed literal "android". This is the only way the shown code sets the required
    // platform field.
    this.platform = "android";
  }

  /**
   * Sets the value of the 'platformDeviceId' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platformDeviceId = value;
  }

  /**
   * Sets the value of the 'platformSubscriptionId' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platformSubscriptionId = value;
  }

  /**
   * Clears the value of the 'platformUserId' field.
   */
  @Override
  public final void clearPlatformUserId() {
    // Null is valid here because platform_user_id is a union with "null".
    this.platformUserId = null;
  }

  /**
   * Sets the value of the 'runId' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public final void setRunId(CharSequence value) {
    this.runId = value;
  }

  /**
   * Sets the value of the 'sessionCount' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    this.sessionCount = value;
  }

  /**
   * Sets the value of the 'sessionId' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(CharSequence value) {
    this.sessionId = value;
  }

  /**
   * Sets the value of the 'webSubscriptionId' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }

  /**
   * RecordBuilder for feed_user_registered instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<feed_user_registered> {

    /** Creates a new Builder */
    private Builder() {
      // The constructor is private, so no code outside this class can create a Builder.
      super(SCHEMA, MODEL$);
    }
  }

  /**
   * Bound to this exact SCHEMA, with no schema resolution on the write side.
   */
  public static final SpecificDatumWriter<feed_user_registered>
    WRITER = new SpecificDatumWriter<feed_user_registered>(SCHEMA, MODEL$);

  @Override public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    GenericDatumWriter writer = WRITER;
    BinaryEncoder encoder =
      SpecificData.getEncoder(out);
    // Encodes with WRITER, which is bound to SCHEMA and MODEL$. A required string field left null
    // makes this fail with an exception, and the partial output may already be in the stream.
    writer.write(this, encoder);
  }

  /**
   * Passing SCHEMA as both writer and reader schema means no resolution happens against older or
   * newer layouts.
   */
  public static final SpecificDatumReader<feed_user_registered>
    READER = new SpecificDatumReader<feed_user_registered>(SCHEMA, SCHEMA, MODEL$);

  @Override public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Decodes into this instance, overwriting every field, and uses SCHEMA as both writer and
    // reader schema. The stream must come from writeExternal with the same SCHEMA.
    READER.read(this, SpecificData.getDecoder(in));
  }
}
