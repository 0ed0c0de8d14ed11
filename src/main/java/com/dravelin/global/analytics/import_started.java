/*
 * Models one analytics event, sent when an import of media into a project begins, as an Avro
 * specific record whose 36 public fields mirror, in order, the fields of the embedded schema. The
 * schema, a shared SpecificData model, a raw message encoder and decoder, a datum writer and
 * reader, and a per-field conversion table are each built once as static state and shared by every
 * instance. Avro reads and writes the record through the positional get and put methods, and
 * callers fill the common event metadata through the LTBaseEvent setters. Records turn into bytes
 * and back through toByteBuffer and fromByteBuffer, or through writeExternal and readExternal on
 * object streams.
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

import unnamed.Strings;
import unnamed.CompatHelpers;

/** [Deprecated 01-04-2023] This event is sent when starting a process of importing new media to the app`s project, before it is loaded to the project */
@AvroGenerated
public class import_started extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Fixed serialization version id; Java serialization checks it, so changing it makes previously
   * serialized instances unreadable by this class.
   */
  private static final long serialVersionUID = 1809981640041439831L;
  /**
   * Parsed once at class load. The order of the "fields" array defines the index that get, put and
   * CONVERSIONS use, so reordering, adding or removing a field here needs the same change in all
   * three. The JSON also carries extra record properties beyond the fields; Avro keeps them as
   * schema properties and does not use them for encoding.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"import_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[Deprecated 01-04-2023] This event is sent when starting a process of importing new media to the app`s project, before it is loaded to the project\",\"fields\":[{\"name\":\"asset_contains_audio\",\"type\":\"boolean\",\"doc\":\"Whether the asset contains audio or not\"},{\"name\":\"asset_duration\",\"type\":[\"null\",\"double\"],\"doc\":\"The duration in seconds of the imported asset. Null for asset without length\",\"default\":null},{\"name\":\"asset_height\",\"type\":[\"null\",\"int\"],\"doc\":\"The height of the asset in pixels. null in audio assets.\",\"default\":null},{\"name\":\"asset_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier of the chosen asset. Will be the same as 'object_identifier' in other features events\"},{\"name\":\"asset_title\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the imported asset, if relevant, null otherwise. e.g. song name in case of music import\",\"default\":null},{\"name\":\"asset_type\",\"type\":\"string\",\"doc\":\"The type of the asset that is being imported. e.g. image, video, gif, sound_effect, music\"},{\"name\":\"asset_url\",\"type\":[\"null\",\"string\"],\"doc\":\"The url of the imported asset. Either an internal storage url or an external\",\"default\":null},{\"name\":\"asset_width\",\"type\":[\"null\",\"int\"],\"doc\":\"The width of the asset in pixels. null in audio assets.\",\"default\":null},{\"name\":\"is_vip\",\"type\":[\"null\",\"boolean\"],\"doc\":\"Indicates is the imported asset is vip, false if not. Null if the asset is not from a provider\",\"default\":null},{\"name\":\"layer_type\",\"type\":[\"null\",\"string\"],\"doc\":\"In apps that support multiple imports to the same project, the type of the layer of the imported media. e.g clip, mixer, sticker. Null in the rest of the apps\",\"default\":null},{\"name\":\"process_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier for all the events in the import process. Resets on import_started\"},{\"name\":\"provider\",\"type\":\"string\",\"doc\":\"The provider of the asset e.g. personal (if it is user`s assets), stock name in case of import from stock\"},{\"name\":\"source\",\"type\":\"string\",\"doc\":\"What triggered the import process. e.g. gallery, share_to_app, inter_app\"},{\"name\":\"source_start\",\"type\":[\"null\",\"float\"],\"doc\":\"the position in seconds where the imported asset starts. 0 when the import starts from the beginning of the video/audio. Null for assets without length\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"01-04-2023 no longer needed\"}");
  /**
   * One model instance is passed to the encoder, decoder, writer, reader and builder, and is
   * returned by getSpecificData, so all of them resolve this record class through the same model.
   */
  public static final SpecificData SPECIFIC_DATA = new SpecificData();
  /**
   * Built through a helper that takes the shared model twice along with SCHEMA; toByteBuffer is
   * its only caller here.
   */
  public static final RawMessageEncoder<import_started> ENCODER =
      CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);

  /**
   * Decodes bare Avro binary written with exactly this schema, with no header or schema
   * fingerprint in front of the body; fromByteBuffer relies on it.
   */
  public static final RawMessageDecoder<import_started> DECODER =
      new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);

  /**
   * Indexed by field position. The UUID conversions sit at asset_id (3), process_id (10),
   * device_info_id (17) and event_id (20), and the timestamp-millis conversion sits at
   * device_timestamp (18). Those fields travel as strings and longs on the wire while the Java
   * fields hold UUID and Instant. A null entry means the value is read and written unchanged. For
   * example, a wire long of 1500 for field 18 becomes the Instant 1.5 seconds after the epoch.
   */
  public static final Conversion<?>[] CONVERSIONS =
      new Conversion<?>[] {
        null,
        null,
        null,
        new Conversions.UUIDConversion(),
        null,
        null,
        null,
        null,
        null,
        null,
        new Conversions.UUIDConversion(),
        null,
        null,
        null,
        null,
        null,
        null,
        new Conversions.UUIDConversion(),
        new TimeConversions.TimestampMillisConversion(),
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
   * Writes with SCHEMA as the only schema; writeExternal is its caller.
   */
  public static final SpecificDatumWriter WRITER =
      new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);

  /**
   * Given SCHEMA as both writer and reader schema, so it does no schema resolution and expects
   * bytes written with this exact schema; readExternal is its caller.
   */
  public static final SpecificDatumReader READER =
      new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

  /**
   * Required boolean in the schema, held as a primitive, so it reads false until set and can never
   * be null.
   */
  public boolean assetContainsAudio;
  /**
   * Union of null and double; per the schema, it stays null for assets without a length.
   */
  public Double assetDuration;
  public Integer assetHeight;
  /**
   * Carries the uuid logical type and is converted to and from its string form by CONVERSIONS
   * entry 3.
   */
  public UUID assetId;
  public CharSequence assetTitle;
  /**
   * Required string with no null branch in the schema, unlike the union fields such as assetTitle,
   * so it has to be set before the record is written.
   */
  public CharSequence assetType;
  public CharSequence assetUrl;
  public Integer assetWidth;
  public Boolean isVip;
  public CharSequence layerType;
  public UUID processId;
  public CharSequence provider;
  public CharSequence source;
  public Float sourceStart;
  /**
   * appBundleId, appName, appVersionCode, installationId, platform, runId and sessionId are
   * likewise required strings, so a null in any of them stops the writer.
   */
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  public UUID deviceInfoId;
  /**
   * Logical type timestamp-millis. When the value comes through setDeviceTimestamp it is already
   * cut to milliseconds, so a write then read gives back an equal Instant.
   */
  public Instant deviceTimestamp;
  public CharSequence editingSessionId;
  public UUID eventId;
  public CharSequence firstInstallationId;
  /**
   * Primitive long that starts at 0; put with a null value for this position fails on unboxing.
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
   * Decodes one record with DECODER. The buffer must hold the raw binary body for this schema, and
   * bytes that do not match it raise IOException.
   */
  public static import_started fromByteBuffer(ByteBuffer b) throws IOException {
    return DECODER.decode(b);
  }

  @Override
  public final SpecificData getSpecificData() { return SPECIFIC_DATA; }

  @Override
  public final Schema getSchema() { return SCHEMA; }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public final Object get(int field) {
    // Cases follow the schema's field order, and primitive fields come back boxed; any index
    // outside 0 to 35 throws IndexOutOfBoundsException.
    switch (field) {
      case 0: return this.assetContainsAudio;
      case 1: return this.assetDuration;
      case 2: return this.assetHeight;
      case 3: return this.assetId;
      case 4: return this.assetTitle;
      case 5: return this.assetType;
      case 6: return this.assetUrl;
      case 7: return this.assetWidth;
      case 8: return this.isVip;
      case 9: return this.layerType;
      case 10: return this.processId;
      case 11: return this.provider;
      case 12: return this.source;
      case 13: return this.sourceStart;
      case 14: return this.appBundleId;
      case 15: return this.appName;
      case 16: return this.appVersionCode;
      case 17: return this.deviceInfoId;
      case 18: return this.deviceTimestamp;
      case 19: return this.editingSessionId;
      case 20: return this.eventId;
      case 21: return this.firstInstallationId;
      case 22: return this.foregroundCount;
      case 23: return this.foregroundRunTime;
      case 24: return this.installationId;
      case 25: return this.isSubscriber;
      case 26: return this.ltId;
      case 27: return this.openProjectId;
      case 28: return this.platform;
      case 29: return this.platformDeviceId;
      case 30: return this.platformSubscriptionId;
      case 31: return this.platformUserId;
      case 32: return this.runId;
      case 33: return this.sessionCount;
      case 34: return this.sessionId;
      case 35: return this.webSubscriptionId;
      default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  @Override
  public final Conversion<?> getConversion(int field) {
    // Returns null for fields without a logical type. An index outside the array throws
    // ArrayIndexOutOfBoundsException here instead of going through the switch used by get and put.
    return CONVERSIONS[field];
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  public final void put(int field, Object value$) {
    // Each value is cast to the type the reader yields after conversion, for example UUID for
    // field 3 and Instant for field 18. A value of another type fails with ClassCastException, and
    // null for fields 0, 22, 23, 25 or 33 fails on unboxing into the primitive field.
    switch (field) {
      case 0: assetContainsAudio = (java.lang.Boolean)value$; break;
      case 1: assetDuration = (java.lang.Double)value$; break;
      case 2: assetHeight = (java.lang.Integer)value$; break;
      case 3: assetId = (java.util.UUID)value$; break;
      case 4: assetTitle = (java.lang.CharSequence)value$; break;
      case 5: assetType = (java.lang.CharSequence)value$; break;
      case 6: assetUrl = (java.lang.CharSequence)value$; break;
      case 7: assetWidth = (java.lang.Integer)value$; break;
      case 8: isVip = (java.lang.Boolean)value$; break;
      case 9: layerType = (java.lang.CharSequence)value$; break;
      case 10: processId = (java.util.UUID)value$; break;
      case 11: provider = (java.lang.CharSequence)value$; break;
      case 12: source = (java.lang.CharSequence)value$; break;
      case 13: sourceStart = (java.lang.Float)value$; break;
      case 14: appBundleId = (java.lang.CharSequence)value$; break;
      case 15: appName = (java.lang.CharSequence)value$; break;
      case 16: appVersionCode = (java.lang.CharSequence)value$; break;
      case 17: deviceInfoId = (java.util.UUID)value$; break;
      case 18: deviceTimestamp = (java.time.Instant)value$; break;
      case 19: editingSessionId = (java.lang.CharSequence)value$; break;
      case 20: eventId = (java.util.UUID)value$; break;
      case 21: firstInstallationId = (java.lang.CharSequence)value$; break;
      case 22: foregroundCount = (java.lang.Long)value$; break;
      case 23: foregroundRunTime = (java.lang.Double)value$; break;
      case 24: installationId = (java.lang.CharSequence)value$; break;
      case 25: isSubscriber = (java.lang.Boolean)value$; break;
      case 26: ltId = (java.lang.CharSequence)value$; break;
      case 27: openProjectId = (java.lang.CharSequence)value$; break;
      case 28: platform = (java.lang.CharSequence)value$; break;
      case 29: platformDeviceId = (java.lang.CharSequence)value$; break;
      case 30: platformSubscriptionId = (java.lang.CharSequence)value$; break;
      case 31: platformUserId = (java.lang.CharSequence)value$; break;
      case 32: runId = (java.lang.CharSequence)value$; break;
      case 33: sessionCount = (java.lang.Long)value$; break;
      case 34: sessionId = (java.lang.CharSequence)value$; break;
      case 35: webSubscriptionId = (java.lang.CharSequence)value$; break;
      default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  /**
   * The LTBaseEvent setters fill the shared event metadata. Each one stores its argument as given,
   * except setDeviceTimestamp, setPlatformAndroid and clearPlatformUserId.
   */
  @Override
  public final void setEventId(UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  /**
   * Gets the value of the 'deviceTimestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final Instant getDeviceTimestamp() {
    // Returns the stored Instant as is, which stays null until it is set through
    // setDeviceTimestamp or put.
    return deviceTimestamp;
  }

  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) {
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

  // Stored with millisecond precision, matching the timestamp-millis logical type.
  @Override
  public final void setDeviceTimestamp(Instant instant) {
    // For example, an Instant 10.123456789 seconds after the epoch is stored as 10.123 seconds; a
    // null instant throws NullPointerException here.
    deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final void setPlatformAndroid() {
    // Writes a fixed literal into the required platform field; no other platform value is assigned
    // anywhere in this class.
    platform = "android";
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

  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void clearPlatformUserId() {
    // Clearing is valid because platform_user_id is a null union in the schema, so the record can
    // still be written.
    platformUserId = null;
  }

  /**
   * Gets the value of the 'eventId' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final UUID getEventId() {
    // Returns the stored UUID, which stays null until setEventId or put assigns it.
    return eventId;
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
  public final void readExternal(ObjectInput in)
    throws IOException {
    // Reads the fields straight into this instance in schema order and replaces the current
    // values. The stream must hold binary written by writeExternal with the same schema.
    READER.read(this, SpecificData.getDecoder(in));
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
    // Encodes this record with the shared ENCODER built from SCHEMA.
    return ENCODER.encode(this);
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
  public final void writeExternal(ObjectOutput out) throws java.io.IOException {
    // Writes every field in schema order as Avro binary onto the object stream; readExternal reads
    // the same sequence back into an instance.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  /**
   * RecordBuilder for import_started instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<import_started> {

    /** Constructor */
    private Builder() {
      // Hands the base builder the same schema and shared model that the record uses. The
      // constructor is private and the class is abstract, so no code outside this file can create
      // one.
      super(SCHEMA, import_started.SPECIFIC_DATA);
    }
  }
}
