/*
 * Holds one undo-press analytics event as a mutable Avro record with 29 fields, whose positions 0
 * to 28 follow the field order in SCHEMA. Avro's specific reader and writer move data through get
 * and put by position, and ask getConversion at each position to turn UUID and Instant values into
 * their string and long wire forms. Bytes go out and back through two paths: toByteBuffer and
 * fromByteBuffer use the shared raw message encoder and decoder, while writeExternal and
 * readExternal stream the same record body through WRITER$ and READER$. The LTBaseEvent setters
 * let shared code fill the common device, session and app fields before the record is serialized.
 */
package com.dravelin.global.analytics;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.CompatHelpers;

/**
 * Every field is public and is set either directly or through the interface setters. No
 * constructor is declared, so a fresh instance has null object fields, zero numbers and false
 * booleans until something fills them.
 */
@org.apache.avro.specific.AvroGenerated
public class feature_undo_pressed extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * SpecificRecordBase makes the class Externalizable, so this fixed value decides whether Java
   * serialization accepts streams written by other builds of the class.
   */
  private static final long serialVersionUID = 1982663124731317717L;


  /**
   * Parsed once when the class loads and shared by every instance. The order of fields in this
   * JSON fixes the positions that get, put and conversions index by, so reordering, adding or
   * removing a field means changing all three to match.
   */
  public static final org.apache.avro.Schema SCHEMA = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feature_undo_pressed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-05-24] This event is sent when a undo button was pressed\",\"fields\":[{\"name\":\"affected_feature\",\"type\":[\"null\",\"string\"],\"doc\":\"The feature or sub-feature that this undo action cancels. Null if unknown\",\"default\":null},{\"name\":\"asset_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the asset that is being edited. e.g. image, video, gif, sound_effect, music\",\"default\":null},{\"name\":\"did_hit_undo_buffer\",\"type\":\"boolean\",\"doc\":\"Whether the current undo click hits the limit of saved steps buffer\"},{\"name\":\"did_hit_undo_end\",\"type\":[\"null\",\"boolean\"],\"doc\":\"Whether the current undo click is the last available step because there were no more steps applied. Null if unknown\",\"default\":null},{\"name\":\"feature_usage_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the feature flow, if we are inside a feature flow. null if we are on the main toolbar and undo cancels a whole feature\",\"default\":null},{\"name\":\"object_class_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the object (layer) on which the redo action is performed\",\"default\":null},{\"name\":\"object_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the object (layer) on which the redo action is performed\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal ExampleCorp name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the ExampleCorp login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-05-24: replaced by feature_undo\"}");

  public CharSequence affectedFeature;
  public CharSequence assetType;
  /**
   * A primitive because the schema gives this field no null branch. It reads as false until it is
   * set.
   */
  public boolean didHitUndoBuffer;
  /**
   * Boxed because the schema makes this field a union with null, so null here is a valid value for
   * "unknown".
   */
  public Boolean didHitUndoEnd;
  public CharSequence featureUsageId;
  public CharSequence objectClassName;
  public CharSequence objectId;
  /**
   * This field and appName, appVersionCode, installationId, platform, runId and sessionId are
   * plain strings in the schema with no null branch, so they need values before the record is
   * written.
   */
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  /**
   * Stored as a UUID, while the wire form is a string with the uuid logical type. The conversion
   * at position 10 handles the mapping.
   */
  public UUID deviceInfoId;
  /**
   * Stored as an Instant, while the wire form is epoch milliseconds. The conversion at position 11
   * handles the mapping.
   */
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

  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }
  /**
   * Returns the value at a schema position. Primitive fields come back boxed, so get(2) yields a
   * Boolean and get(15) a Long. The writer then applies any conversion for that position, so
   * get(11) hands over an Instant that is written as a long.
   */
  @Override
  public final java.lang.Object get(int field) {
    switch (field) {
    case 0: return affectedFeature;
    case 1: return assetType;
    case 2: return didHitUndoBuffer;
    case 3: return didHitUndoEnd;
    case 4: return featureUsageId;
    case 5: return objectClassName;
    case 6: return objectId;
    case 7: return appBundleId;
    case 8: return appName;
    case 9: return appVersionCode;
    case 10: return deviceInfoId;
    case 11: return deviceTimestamp;
    case 12: return editingSessionId;
    case 13: return eventId;
    case 14: return firstInstallationId;
    case 15: return foregroundCount;
    case 16: return foregroundRunTime;
    case 17: return installationId;
    case 18: return isSubscriber;
    case 19: return ltId;
    case 20: return openProjectId;
    case 21: return platform;
    case 22: return platformDeviceId;
    case 23: return platformSubscriptionId;
    case 24: return platformUserId;
    case 25: return runId;
    case 26: return sessionCount;
    case 27: return sessionId;
    case 28: return webSubscriptionId;
    // Any position outside 0 to 28 is rejected here, and put does the same, so the two stay
    // aligned with SCHEMA.
    default: throw new IndexOutOfBoundsException("Invalid index: " + field);
    }
  }

  /**
   * One SpecificData is shared by the encoder, decoder, writer, reader and builder, so they all
   * resolve this class and its conversions the same way.
   */
  public static final org.apache.avro.specific.SpecificData MODEL$ = new org.apache.avro.specific.SpecificData();

  /**
   * Serializes this feature_undo_pressed to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Writes through the shared static encoder, so the result carries the record body as laid out
    // by SCHEMA.
    return ENCODER_COMPATIBLE.encode(this);
  }

  /**
   * Deserializes a feature_undo_pressed from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a feature_undo_pressed instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static feature_undo_pressed fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Reads with SCHEMA as the expected layout, so the buffer must have been written with the same
    // field order. A buffer that is truncated or mismatched ends in an IOException or a wrongly
    // filled record.
    return DECODER_COMPATIBLE.decode(b);
  }

  /**
   * Static fields initialize in textual order. This one must stay below SCHEMA and MODEL$, or it
   * would be built while both are still null.
   */
  public static final org.apache.avro.message.RawMessageEncoder<feature_undo_pressed> ENCODER_COMPATIBLE =
      CompatHelpers.createRawEncoder(MODEL$, MODEL$, SCHEMA);

  /**
   * Avro's RawMessageDecoder reads a bare datum with no single-object header. Built from one
   * schema, it treats SCHEMA as both the writer and the reader layout.
   */
  public static final org.apache.avro.message.RawMessageDecoder<feature_undo_pressed> DECODER_COMPATIBLE =
      new org.apache.avro.message.RawMessageDecoder<feature_undo_pressed>(MODEL$, SCHEMA);

  // Logical-type conversions, indexed by field position
  public static final Conversion<?>[] conversions = {null, null, null, null, null, null, null, null, null, null,
      new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null,
      new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null,
      null, null, null, null};

  /**
   * Shared by every instance through writeExternal. It relies on getConversion to encode the UUID
   * and Instant fields.
   */
  public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter<>(SCHEMA, MODEL$);

  @Override public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Wraps the Java object stream in an Avro encoder, so the Externalizable form is the same Avro
    // binary body rather than Java's default field-by-field format.
    WRITER$.write(this, org.apache.avro.specific.SpecificData.getEncoder(out));
  }

  /**
   * The writer and reader schemas are both SCHEMA, so no schema resolution takes place. Data
   * written under a different layout is not adapted.
   */
  public static final SpecificDatumReader READER$ = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL$);

  @Override public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Fills this existing instance in place and overwrites its fields instead of creating a new
    // record.
    READER$.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
  }

  /**
   * Indexes the static conversions table directly by position. Positions 10 and 13 give the UUID
   * conversion, position 11 the millisecond timestamp conversion, and every other position null,
   * which means the value is written as it stands.
   */
  @Override
  public final Conversion<?> getConversion(int field) {
    return conversions[field];
  }

  /**
   * Returning the shared MODEL$ lets generic Avro code that takes the model from the record use
   * the same settings as the static encoder and decoder.
   */
  @Override
  public final SpecificData getSpecificData() {
    return MODEL$;
  }

  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  /**
   * Drops sub-millisecond precision so the stored Instant equals what a round trip through
   * timestamp-millis gives back. For example, 10:00:00.123456789Z is stored as 10:00:00.123Z. A
   * null argument throws a NullPointerException from truncatedTo.
   */
  @Override
  public final void setDeviceTimestamp(Instant instant) {
    deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final UUID getEventId() {
    return eventId;
  }

  @Override
  public final void setEventId(UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  /**
   * Like the other setters here, this stores the value as given with no range check. Counts that
   * should be natural numbers are not enforced.
   */
  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  @Override
  public final void setForegroundRunTime(double foregroundRunTime) {
    this.foregroundRunTime = foregroundRunTime;
  }

  @Override
  public final void setSessionCount(long sessionCount) {
    this.sessionCount = sessionCount;
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  /**
   * Writes a fixed literal into the required platform field, so callers on this path never leave
   * it null.
   */
  @Override
  public final void setPlatformAndroid() {
    platform = "android";
  }

  @Override
  public final void setInstallationId(CharSequence installationId) {
    this.installationId = installationId;
  }

  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  /**
   * Null is allowed here because the schema makes platform_user_id a union with null.
   */
  @Override
  public final void clearPlatformUserId() {
    platformUserId = null;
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
  public final void setPlatformDeviceId(CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public final void setOpenProjectId(CharSequence openProjectId) {
    this.openProjectId = openProjectId;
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
  public final void setAppName(CharSequence appName) {
    this.appName = appName;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  @Override
  public final void setAppVersionCode(CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public final void setAppBundleId(CharSequence appBundleId) {
    this.appBundleId = appBundleId;
  }

/**
 * Abstract, with a private constructor that only code inside feature_undo_pressed can reach. It
 * passes SCHEMA and MODEL$ to the base builder, which takes field defaults and validation from
 * them.
 */
@org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<feature_undo_pressed> {

    private Builder() {
      super(SCHEMA, MODEL$);
    }
  }

  /**
   * Called by the datum reader as it decodes each field in schema order, after any conversion has
   * turned wire values into UUID or Instant.
   */
  @Override
  public final void put(int field, Object value) {
    switch (field) {
    case 0: this.affectedFeature = (CharSequence) value; break;
    case 1: this.assetType = (CharSequence) value; break;
    // Casting to a primitive unboxes, so a null value for positions 2, 15, 16, 18 or 26 throws a
    // NullPointerException, and a value of the wrong type throws a ClassCastException.
    case 2: this.didHitUndoBuffer = (boolean) value; break;
    case 3: this.didHitUndoEnd = (Boolean) value; break;
    case 4: this.featureUsageId = (CharSequence) value; break;
    case 5: this.objectClassName = (CharSequence) value; break;
    case 6: this.objectId = (CharSequence) value; break;
    case 7: this.appBundleId = (CharSequence) value; break;
    case 8: this.appName = (CharSequence) value; break;
    case 9: this.appVersionCode = (CharSequence) value; break;
    case 10: this.deviceInfoId = (java.util.UUID) value; break;
    // Expects an Instant that has already been converted. This path skips setDeviceTimestamp, so
    // the value is stored without truncation.
    case 11: this.deviceTimestamp = (java.time.Instant) value; break;
    case 12: this.editingSessionId = (CharSequence) value; break;
    case 13: this.eventId = (java.util.UUID) value; break;
    case 14: this.firstInstallationId = (CharSequence) value; break;
    case 15: this.foregroundCount = (long) value; break;
    case 16: this.foregroundRunTime = (double) value; break;
    case 17: this.installationId = (CharSequence) value; break;
    case 18: this.isSubscriber = (boolean) value; break;
    case 19: this.ltId = (CharSequence) value; break;
    case 20: this.openProjectId = (CharSequence) value; break;
    case 21: this.platform = (CharSequence) value; break;
    case 22: this.platformDeviceId = (CharSequence) value; break;
    case 23: this.platformSubscriptionId = (CharSequence) value; break;
    case 24: this.platformUserId = (CharSequence) value; break;
    case 25: this.runId = (CharSequence) value; break;
    case 26: this.sessionCount = (long) value; break;
    case 27: this.sessionId = (CharSequence) value; break;
    case 28: this.webSubscriptionId = (CharSequence) value; break;
    // Rejects positions past 28 in the same way as get.
    default: throw new IndexOutOfBoundsException("Invalid index: " + field);
    }
}

}
