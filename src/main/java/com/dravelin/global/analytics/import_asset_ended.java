/*
 * Holds one import-finished analytics event as an Avro specific record and turns it into bytes and
 * back. Its 42 public fields follow the field order of the embedded schema. Avro's datum reader
 * and writer reach those fields by position through put and get. They consult getConversion so
 * that the device_info_id and event_id UUIDs and the device_timestamp Instant map to and from
 * their string and epoch-millisecond encodings. toByteBuffer and fromByteBuffer use the raw
 * single-datum format, while writeExternal and readExternal send the same binary datum through
 * Java object streams. The overriding setters let code that works through LTBaseEvent fill the
 * shared app, device and session fields, and every codec here shares one static SpecificData and
 * one schema.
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

/**
 * This event reports that the import process has been completed and the asset was successfully loaded into the app or a failure occurred
 */
@AvroGenerated
public class import_asset_ended extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Pins the Java serialization identity used on the writeExternal and readExternal path; changing
   * it makes streams written earlier fail to load into this class.
   */
  private static final long serialVersionUID = -3323337985625245128L;


  /**
   * Field positions in this schema are the indices used by put, get and CONVERSIONS, so inserting
   * or reordering a field means renumbering all three together. Fields declared as a union with
   * null map to nullable boxed or CharSequence members, while plain string, long, double and
   * boolean fields have no null branch. The uuid and timestamp-millis logical types are what
   * entries 23, 24 and 26 of CONVERSIONS handle.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"import_asset_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event reports that the import process has been completed and the asset was successfully loaded into the app or a failure occurred\",\"fields\":[{\"name\":\"asset_id\",\"type\":\"string\",\"doc\":\"contains the url of the asset or any other string that identifies the asset\"},{\"name\":\"asset_title\",\"type\":[\"null\",\"string\"],\"doc\":\"The title of the imported asset in case of assets that has names (e.g. stock assets). Null if there's no explicit title to the asset (e.g. personal assets).\",\"default\":null},{\"name\":\"asset_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the asset that is being imported. e.g. image, video, gif, sound_effect, music\",\"default\":null},{\"name\":\"eligibility_waiver\",\"type\":[\"null\",\"string\"],\"doc\":\"the reason that the user is able to import irregardless of the restrictions. Null if not relevant\",\"default\":null,\"recommendedValues\":[\"VIP\",\"Pro\",\"subscriber\"]},{\"name\":\"error\",\"type\":[\"null\",\"string\"],\"doc\":\"Log of the error in case of failure, null otherwise\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the import flow. Resets on import_flow_started and is included in all the import events\"},{\"name\":\"format\",\"type\":[\"null\",\"string\"],\"doc\":\"Format type of the asset, e.g. avc1.\",\"default\":null},{\"name\":\"import_details\",\"type\":[\"null\",\"string\"],\"doc\":\"A JSON formatted string with added information about the import, the exact definition for the dictionary can be found here: https://repo.example/event-schemas/edit/global/new_subscription/resources/docs/analytics-global-v3/global_json_fields.json\",\"default\":null},{\"name\":\"imported_asset_duration\",\"type\":[\"null\",\"double\"],\"doc\":\"The duration in seconds of the imported asset. Null for asset without length\",\"default\":null},{\"name\":\"imported_asset_height\",\"type\":[\"null\",\"int\"],\"doc\":\"The height of the asset in pixels after it was imported. null in audio assets.\",\"default\":null},{\"name\":\"imported_asset_width\",\"type\":[\"null\",\"int\"],\"doc\":\"The width of the asset in pixels after it was imported. null in audio assets.\",\"default\":null},{\"name\":\"original_asset_duration\",\"type\":[\"null\",\"double\"],\"doc\":\"The original duration in seconds of the imported asset. Null for asset without length\",\"default\":null},{\"name\":\"original_asset_height\",\"type\":[\"null\",\"int\"],\"doc\":\"The original height of the asset in pixels. null in audio assets.\",\"default\":null},{\"name\":\"original_asset_width\",\"type\":[\"null\",\"int\"],\"doc\":\"The original width of the asset in pixels. null in audio assets.\",\"default\":null},{\"name\":\"presentation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier of the import view that originated the import process.\",\"default\":null},{\"name\":\"process_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Unique identifier that links between import_preview_started and import_asset_ended,Null if there's no preview_started event.\",\"default\":null},{\"name\":\"provider\",\"type\":[\"null\",\"string\"],\"doc\":\"The provider of the asset e.g. personal (if it is user`s assets), stock name in case of import from stock. e.g giphy, getty, storyblocks\",\"default\":null},{\"name\":\"restrictions\",\"type\":[\"null\",\"string\"],\"doc\":\"Is this asset normally restricted in terms of import. Null when there are no restrictions\",\"default\":null,\"recommendedValues\":[\"subscribers_only\",\"paid\"]},{\"name\":\"result\",\"type\":\"string\",\"doc\":\"the result of the flow/process\",\"recommendedValues\":[\"success\",\"failure\",\"cancel\"]},{\"name\":\"source\",\"type\":\"string\",\"doc\":\"What triggered the import process. e.g. gallery, share_to_app, inter_app\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * One shared data model for ENCODER, DECODER, WRITER, READER and the Builder; instances hand it
   * out through getSpecificData.
   */
  public static final SpecificData SPECIFIC_DATA = new SpecificData();

  /**
   * Encodes to Avro's raw message form, which is the binary datum alone with no header or schema
   * fingerprint, so the bytes carry nothing that identifies which schema wrote them.
   */
  public static final RawMessageEncoder<import_asset_ended> ENCODER =
      CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);

  /**
   * SCHEMA serves as both writer and reader schema, so a buffer decodes correctly only when it was
   * written with this exact field layout; no resolution between differing layouts takes place.
   */
  public static final RawMessageDecoder<import_asset_ended> DECODER =
      new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);


  /**
   * Indexed by field position, matching put and get. Entry 23 converts device_info_id between UUID
   * and string, 24 converts device_timestamp between Instant and epoch milliseconds, and 26 does
   * the UUID conversion for event_id. A null entry means the value is encoded as it is stored.
   */
  public static final Conversion<?>[] CONVERSIONS =
      new Conversion<?>[] {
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
      null,
      null,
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
   * Raw-typed writer used by writeExternal; it pulls each field through get in schema order and
   * applies getConversion before encoding.
   */
  public static final SpecificDatumWriter
    WRITER = new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);
  /**
   * Resolves SCHEMA against itself and fills an existing instance in place through put, which
   * readExternal relies on.
   */
  public static final SpecificDatumReader
    READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

  /**
   * Reads an instance from a byte buffer.
   */
  public static import_asset_ended fromByteBuffer(ByteBuffer buffer) throws IOException {
    // Reverses toByteBuffer and returns a new instance; the buffer must hold a datum written with
    // this same schema, since nothing in raw bytes lets the decoder detect a mismatch.
    return DECODER.decode(buffer);
  }

  @Override
  public final void setEventId(UUID eventId) {
    // Kept as a UUID object; CONVERSIONS entry 26 turns it into the uuid-typed string only when
    // the record is encoded.
    this.eventId = eventId;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    // Primitive field, so there is no unset state; it reads 0 until assigned.
    this.foregroundCount = foregroundCount;
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  public final void put(int field, Object value) {
    // Each case number is the field's position in SCHEMA, and the cast follows the Java type
    // chosen for that schema type, so a value of another type throws ClassCastException. For the
    // primitive fields at positions 28, 29, 31 and 39, a null value throws NullPointerException
    // when unboxed.
    switch (field) {
      case 0:
        assetId = (CharSequence) value;
        break;
      case 1:
        assetTitle = (CharSequence) value;
        break;
      case 2:
        assetType = (CharSequence) value;
        break;
      case 3:
        eligibilityWaiver = (CharSequence) value;
        break;
      case 4:
        error = (CharSequence) value;
        break;
      case 5:
        flowId = (CharSequence) value;
        break;
      case 6:
        format = (CharSequence) value;
        break;
      case 7:
        importDetails = (CharSequence) value;
        break;
      case 8:
        importedAssetDuration = (Double) value;
        break;
      case 9:
        importedAssetHeight = (Integer) value;
        break;
      case 10:
        importedAssetWidth = (Integer) value;
        break;
      case 11:
        originalAssetDuration = (Double) value;
        break;
      case 12:
        originalAssetHeight = (Integer) value;
        break;
      case 13:
        originalAssetWidth = (Integer) value;
        break;
      case 14:
        presentationId = (CharSequence) value;
        break;
      case 15:
        processId = (CharSequence) value;
        break;
      case 16:
        provider = (CharSequence) value;
        break;
      case 17:
        restrictions = (CharSequence) value;
        break;
      case 18:
        result = (CharSequence) value;
        break;
      case 19:
        source = (CharSequence) value;
        break;
      case 20:
        appBundleId = (CharSequence) value;
        break;
      case 21:
        appName = (CharSequence) value;
        break;
      case 22:
        appVersionCode = (CharSequence) value;
        break;
      case 23:
        // Arrives as a UUID rather than a string because the reader applies CONVERSIONS entry 23
        // before calling put.
        deviceInfoId = (UUID) value;
        break;
      case 24:
        // Assigned directly, so it skips the truncation in setDeviceTimestamp; decoded values
        // already hold whole milliseconds because of entry 24.
        deviceTimestamp = (Instant) value;
        break;
      case 25:
        editingSessionId = (CharSequence) value;
        break;
      case 26:
        eventId = (UUID) value;
        break;
      case 27:
        firstInstallationId = (CharSequence) value;
        break;
      case 28:
        foregroundCount = (Long) value;
        break;
      case 29:
        foregroundRunTime = (Double) value;
        break;
      case 30:
        installationId = (CharSequence) value;
        break;
      case 31:
        isSubscriber = (Boolean) value;
        break;
      case 32:
        ltId = (CharSequence) value;
        break;
      case 33:
        openProjectId = (CharSequence) value;
        break;
      case 34:
        platform = (CharSequence) value;
        break;
      case 35:
        platformDeviceId = (CharSequence) value;
        break;
      case 36:
        platformSubscriptionId = (CharSequence) value;
        break;
      case 37:
        platformUserId = (CharSequence) value;
        break;
      case 38:
        runId = (CharSequence) value;
        break;
      case 39:
        sessionCount = (Long) value;
        break;
      case 40:
        sessionId = (CharSequence) value;
        break;
      case 41:
        webSubscriptionId = (CharSequence) value;
        break;
      default:
        // Any index outside 0 to 41, negatives included, ends up here.
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  @Override
  public final Instant getDeviceTimestamp() {
    // Returns whatever was last stored, which is null until the field is set or decoded.
    return deviceTimestamp;
  }

  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) {
    // Required in the schema; entry 23 encodes it as the uuid string form on write.
    this.deviceInfoId = deviceInfoId;
  }

  @Override
  public final void setPlatformDeviceId(CharSequence platformDeviceId) {
    // The schema field is a union with null, so null is accepted here and encoded as the null
    // branch.
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public final void setOpenProjectId(CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  @Override
  public final Conversion<?> getConversion(int field) {
    // Called by the datum reader and writer once per field position; an index past the end of
    // CONVERSIONS throws ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  /**
   * Gets the SpecificData for this class.
   */
  @Override
  public final SpecificData getSpecificData() {
    // Returns the same static instance that the encoder, decoder, WRITER and READER use, so every
    // record shares one data model.
    return SPECIFIC_DATA;
  }

  /**
   * Gets the schema of a deserialized record instance.
   */
  @Override
  public final Schema getSchema() {
    // Always the static SCHEMA, so every instance reports the same layout however it was created.
    return SCHEMA;
  }

  // The schema stores the timestamp with millisecond precision.
  @Override
  public final void setDeviceTimestamp(Instant deviceTimestamp) {
    // Example: an Instant 10.123456789 seconds past the minute is stored as 10.123 seconds, so the
    // value read back after encoding equals what get returns now. A null argument throws
    // NullPointerException.
    this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final void setPlatformAndroid() {
    // Assigns a fixed literal, so platform, a required string, is non-null after this call.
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

  // Used by DatumWriter.  Applications should not call.
  @Override
  public final Object get(int field) {
    // Mirrors put with the same indices. Primitive fields come back boxed as Long, Double or
    // Boolean, and the UUID and Instant fields come back unconverted so the writer can pass them
    // through CONVERSIONS.
    switch (field) {
      case 0:
        return assetId;
      case 1:
        return assetTitle;
      case 2:
        return assetType;
      case 3:
        return eligibilityWaiver;
      case 4:
        return error;
      case 5:
        return flowId;
      case 6:
        return format;
      case 7:
        return importDetails;
      case 8:
        return importedAssetDuration;
      case 9:
        return importedAssetHeight;
      case 10:
        return importedAssetWidth;
      case 11:
        return originalAssetDuration;
      case 12:
        return originalAssetHeight;
      case 13:
        return originalAssetWidth;
      case 14:
        return presentationId;
      case 15:
        return processId;
      case 16:
        return provider;
      case 17:
        return restrictions;
      case 18:
        return result;
      case 19:
        return source;
      case 20:
        return appBundleId;
      case 21:
        return appName;
      case 22:
        return appVersionCode;
      case 23:
        return deviceInfoId;
      case 24:
        return deviceTimestamp;
      case 25:
        return editingSessionId;
      case 26:
        return eventId;
      case 27:
        return firstInstallationId;
      case 28:
        return foregroundCount;
      case 29:
        return foregroundRunTime;
      case 30:
        return installationId;
      case 31:
        return isSubscriber;
      case 32:
        return ltId;
      case 33:
        return openProjectId;
      case 34:
        return platform;
      case 35:
        return platformDeviceId;
      case 36:
        return platformSubscriptionId;
      case 37:
        return platformUserId;
      case 38:
        return runId;
      case 39:
        return sessionCount;
      case 40:
        return sessionId;
      case 41:
        return webSubscriptionId;
      default:
        // Same bounds rule as put.
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void clearPlatformUserId() {
    // Null is a legal value because platform_user_id is a union with null; the writer then encodes
    // the null branch.
    platformUserId = null;
  }

  @Override
  public final UUID getEventId() {
    // Null until set or decoded, since the field has no initializer.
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
  public final void readExternal(ObjectInput in) throws IOException {
    // Decodes one binary datum from the object stream into this instance, overwriting fields
    // through put. The stream carries no schema, so it must have come from writeExternal on a
    // record with this same SCHEMA.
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
    // Returns a new buffer holding the raw datum; encoding fails with an exception if any required
    // string, UUID or timestamp field is still null.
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
  public final void writeExternal(ObjectOutput out) throws IOException {
    // Wraps the object stream in an Avro binary encoder, so the output holds only field values in
    // schema order, with no schema attached.
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    WRITER.write(this, encoder);
  }


  /**
   * Required string: the schema gives it no null branch, so it must be set before encoding.
   */
  public CharSequence assetId;
  /**
   * Nullable: a union with null whose default is null, so leaving it unset is valid.
   */
  public CharSequence assetTitle;
  public CharSequence assetType;
  public CharSequence eligibilityWaiver;
  public CharSequence error;
  /**
   * Required, like assetId.
   */
  public CharSequence flowId;
  public CharSequence format;
  public CharSequence importDetails;
  /**
   * Boxed Double because the schema field is a union with null; null means no value was recorded,
   * not a duration of zero.
   */
  public Double importedAssetDuration;
  /**
   * Boxed Integer for the same reason; null is distinct from a size of 0.
   */
  public Integer importedAssetHeight;
  public Integer importedAssetWidth;
  public Double originalAssetDuration;
  public Integer originalAssetHeight;
  public Integer originalAssetWidth;
  public CharSequence presentationId;
  public CharSequence processId;
  public CharSequence provider;
  public CharSequence restrictions;
  /**
   * Required; the schema gives only recommended values, so any string is accepted when encoding.
   */
  public CharSequence result;
  public CharSequence source;
  /**
   * Required app identity strings, from here through appVersionCode.
   */
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  /**
   * Required; held as a UUID and written as a uuid string through CONVERSIONS entry 23.
   */
  public UUID deviceInfoId;
  /**
   * Required timestamp-millis. setDeviceTimestamp truncates to milliseconds, and encoding through
   * entry 24 keeps only whole milliseconds too.
   */
  public Instant deviceTimestamp;
  public CharSequence editingSessionId;
  /**
   * Required; encoded through CONVERSIONS entry 26 like deviceInfoId.
   */
  public UUID eventId;
  public CharSequence firstInstallationId;
  /**
   * Primitive long because the schema type is a plain long; it cannot be null and starts at 0.
   */
  public long foregroundCount;
  public double foregroundRunTime;
  public CharSequence installationId;
  /**
   * Primitive boolean with no null branch; it starts as false until set.
   */
  public boolean isSubscriber;
  public CharSequence ltId;
  public CharSequence openProjectId;
  /**
   * Required string; setPlatformAndroid is one way to fill it.
   */
  public CharSequence platform;
  public CharSequence platformDeviceId;
  public CharSequence platformSubscriptionId;
  public CharSequence platformUserId;
  public CharSequence runId;
  /**
   * Primitive long like foregroundCount, so it starts at 0 rather than null.
   */
  public long sessionCount;
  public CharSequence sessionId;
  public CharSequence webSubscriptionId;

  /**
   * Abstract builder tied to SCHEMA and SPECIFIC_DATA through the base constructor. Its only
   * constructor is private, so only code nested inside import_asset_ended can subclass it.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<import_asset_ended> {
    private Builder() {
      super(SCHEMA, SPECIFIC_DATA);
    }
  }
}
