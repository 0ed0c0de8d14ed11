/*
 * Avro record holding one analytics event about a finished preset import session, with thirty
 * public fields addressed by position through get and put. Static setup runs in declaration order:
 * it parses the schema, builds a SpecificData model with a UUID conversion, then derives a
 * raw-message encoder and decoder plus a datum writer and reader from both. toByteBuffer and
 * fromByteBuffer move whole records through the raw encoder and decoder, while readExternal and
 * writeExternal use the datum writer and reader over Java object streams. The named setters and
 * getters are LTBaseEvent overrides that fill identifiers, timestamps and session counters.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.CompatHelpers;
import unnamed.Strings;

/** This event is sent whenever the preset import session ended */
@org.apache.avro.specific.AvroGenerated
public class preset_import_session_ended extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Version tag checked by Java serialization; changing it makes streams written under the old
   * value unreadable as this class.
   */
  private static final long serialVersionUID = 6886916896494966209L;
  /**
   * Assigned in the first static block, which runs before MODEL, ENCODER, DECODER, WRITER and
   * READER are initialized because static initializers run in textual order, and all of them read
   * it.
   */
  public static final org.apache.avro.Schema SCHEMA$;

  static {
    // The order of fields in this JSON defines positions 0 to 29 used by get, put and CONVERSIONS,
    // so reordering or inserting a field here without updating all three would pair values with
    // the wrong types. Every union field lists null first with a null default, which is what lets
    // those fields stay unset.
    SCHEMA$ = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"preset_import_session_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent whenever the preset import session ended\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"discover_session_id\",\"type\":[\"null\",{\"type\":\"string\",\"logicalType\":\"uuid\"}],\"doc\":\"Unique identifier of the current discover session, if inside a session\",\"default\":null},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"imported_preset_ids\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Identifiers of the presets imported\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"number_of_imported_presets\",\"type\":\"int\",\"doc\":\"Number of imported presets\"},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"presented_preset_ids\",\"type\":{\"type\":\"array\",\"items\":\"string\"},\"doc\":\"Identifiers of the presets available for import\"},{\"name\":\"preset_import_session_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier of the current import session\"},{\"name\":\"presets_scan_session_id\",\"type\":[\"null\",{\"type\":\"string\",\"logicalType\":\"uuid\"}],\"doc\":\"The id of the preset scan session that initiated the preset import flow\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"screen_name\",\"type\":\"string\",\"doc\":\"Which screen was last presented to the user\"},{\"name\":\"screen_usage_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"The usage id of the screen was last presented to the user\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  }

  /**
   * Shared by every encoder, decoder, reader and writer of this class, and returned from
   * getSpecificData, so a conversion registered here applies to all of them.
   */
  public static final org.apache.avro.specific.SpecificData MODEL = new org.apache.avro.specific.SpecificData();

  // Nullable fields of a logical type are written through the model's conversions.

  static {

    // Registered before ENCODER and DECODER are created below, so both are built from a model that
    // already knows the uuid logical type.
    MODEL.addLogicalTypeConversion(new org.apache.avro.Conversions.UUIDConversion());

  }

  /**
   * Raw message encoding writes only the datum, with no header or schema fingerprint, so bytes
   * from toByteBuffer can only be read back by a decoder that assumes this same schema.
   */
  public static final org.apache.avro.message.RawMessageEncoder<preset_import_session_ended> ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA$);

  /**
   * Uses SCHEMA$ as both the written and the expected schema, so no schema resolution happens; a
   * buffer produced under a different field layout is misread or rejected.
   */
  public static final org.apache.avro.message.RawMessageDecoder<preset_import_session_ended> DECODER =
      new org.apache.avro.message.RawMessageDecoder<>(MODEL, SCHEMA$);

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL; }

  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA$; }

  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    return ENCODER.encode(this);
  }

  public static preset_import_session_ended fromByteBuffer
      (java.nio.ByteBuffer b) throws java.io.IOException {
    // Builds a new record from bytes that toByteBuffer, or another raw encoder of the same schema,
    // produced.
    return DECODER.decode(b);
  }

  /**
   * Indexed by schema field position. The non-null entries sit at 3 device_info_id, 4
   * device_timestamp, 7 event_id, 11 imported_preset_ids, 22 preset_import_session_id and 26
   * screen_usage_id, which are the required uuid and timestamp-millis fields; the nullable uuid
   * unions at 5 and 23 hold null here.
   */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS = {
    null,
    null,
    null,
    new org.apache.avro.Conversions.UUIDConversion(),
    new org.apache.avro.data.TimeConversions.TimestampMillisConversion(),
    null,
    null,
    new org.apache.avro.Conversions.UUIDConversion(),
    null,
    null,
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
    new org.apache.avro.Conversions.UUIDConversion(),
    null,
    null,
    null,
    new org.apache.avro.Conversions.UUIDConversion(),
    null,
    null,
    null,
    null,
  };

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // Called per field by the specific reader and writer. For example, field 4 yields the
    // timestamp conversion, so the deviceTimestamp Instant is written as a long of epoch
    // milliseconds and read back as an Instant. An index past the array throws
    // ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  public java.util.UUID deviceInfoId;
  /**
   * Kept at millisecond precision only when set through setDeviceTimestamp; a value assigned
   * directly or via put keeps its nanoseconds until encoding, where toEpochMilli drops them.
   */
  public java.time.Instant deviceTimestamp;
  public java.util.UUID discoverSessionId;
  public CharSequence editingSessionId;
  public java.util.UUID eventId;
  public CharSequence firstInstallationId;
  public long foregroundCount;
  public double foregroundRunTime;
  /**
   * Holds one UUID, matching the schema's plain uuid type for imported_preset_ids rather than an
   * array.
   */
  public java.util.UUID importedPresetIds;
  public CharSequence installationId;
  public boolean isSubscriber;
  public CharSequence ltId;
  public int numberOfImportedPresets;
  public CharSequence openProjectId;
  public CharSequence platform;
  public CharSequence platformDeviceId;
  public CharSequence platformSubscriptionId;
  public CharSequence platformUserId;
  /**
   * Elements are typed CharSequence because decoding may produce Avro Utf8 values instead of
   * String, so compare them through toString().
   */
  public java.util.List<CharSequence> presentedPresetIds;
  public java.util.UUID presetImportSessionId;
  public java.util.UUID presetsScanSessionId;
  public CharSequence runId;
  public CharSequence screenName;
  public java.util.UUID screenUsageId;
  public long sessionCount;
  public CharSequence sessionId;
  public CharSequence webSubscriptionId;

  /**
   * Leaves reference fields null and primitives at zero or false; encoding a record whose required
   * non-union fields, such as app_name or event_id, are still null fails in the writer.
   */
  public preset_import_session_ended() {}

  @Override
  public final java.lang.Object get(int field$) {
    // Primitive fields come back boxed as Long, Double, Boolean or Integer, matching the types put
    // expects for the same positions.
    switch (field$) {
    case 0: return appBundleId;
    case 1: return appName;
    case 2: return appVersionCode;
    case 3: return deviceInfoId;
    case 4: return deviceTimestamp;
    case 5: return discoverSessionId;
    case 6: return editingSessionId;
    case 7: return eventId;
    case 8: return firstInstallationId;
    case 9: return foregroundCount;
    case 10: return foregroundRunTime;
    case 11: return importedPresetIds;
    case 12: return installationId;
    case 13: return isSubscriber;
    case 14: return ltId;
    case 15: return numberOfImportedPresets;
    case 16: return openProjectId;
    case 17: return platform;
    case 18: return platformDeviceId;
    case 19: return platformSubscriptionId;
    case 20: return platformUserId;
    case 21: return presentedPresetIds;
    case 22: return presetImportSessionId;
    case 23: return presetsScanSessionId;
    case 24: return runId;
    case 25: return screenName;
    case 26: return screenUsageId;
    case 27: return sessionCount;
    case 28: return sessionId;
    case 29: return webSubscriptionId;
    // Any index outside 0 to 29 throws here rather than returning null.
    default: throw new java.lang.IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Casts are not checked against the schema: a value of the wrong runtime type throws
    // ClassCastException, and null for a primitive position such as 9, 10, 13, 15 or 27 throws
    // NullPointerException when it is unboxed.
    switch (field$) {
    case 0: appBundleId = (CharSequence)value$; break;
    case 1: appName = (CharSequence)value$; break;
    case 2: appVersionCode = (CharSequence)value$; break;
    case 3: deviceInfoId = (java.util.UUID)value$; break;
    case 4: deviceTimestamp = (java.time.Instant)value$; break;
    case 5: discoverSessionId = (java.util.UUID)value$; break;
    case 6: editingSessionId = (CharSequence)value$; break;
    case 7: eventId = (java.util.UUID)value$; break;
    case 8: firstInstallationId = (CharSequence)value$; break;
    case 9: foregroundCount = (Long)value$; break;
    case 10: foregroundRunTime = (Double)value$; break;
    case 11: importedPresetIds = (java.util.UUID)value$; break;
    case 12: installationId = (CharSequence)value$; break;
    case 13: isSubscriber = (Boolean)value$; break;
    case 14: ltId = (CharSequence)value$; break;
    case 15: numberOfImportedPresets = (Integer)value$; break;
    case 16: openProjectId = (CharSequence)value$; break;
    case 17: platform = (CharSequence)value$; break;
    case 18: platformDeviceId = (CharSequence)value$; break;
    case 19: platformSubscriptionId = (CharSequence)value$; break;
    case 20: platformUserId = (CharSequence)value$; break;
    // Only the List itself is cast, so element types go unchecked here, and a list holding other
    // objects fails only later when its elements are used or written.
    case 21: presentedPresetIds = (java.util.List<CharSequence>)value$; break;
    case 22: presetImportSessionId = (java.util.UUID)value$; break;
    case 23: presetsScanSessionId = (java.util.UUID)value$; break;
    case 24: runId = (CharSequence)value$; break;
    case 25: screenName = (CharSequence)value$; break;
    case 26: screenUsageId = (java.util.UUID)value$; break;
    case 27: sessionCount = (Long)value$; break;
    case 28: sessionId = (CharSequence)value$; break;
    case 29: webSubscriptionId = (CharSequence)value$; break;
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
  public final void setDeviceInfoId(UUID value) {
    this.deviceInfoId = value;
  }

  @Override
  public final void setDeviceTimestamp(Instant value) {
    // Truncates to whole milliseconds to match the schema's timestamp-millis type, e.g.
    // 10:00:00.123456789Z becomes 10:00:00.123Z, so getDeviceTimestamp returns exactly what
    // survives an encode and decode. A null value throws NullPointerException.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionId(CharSequence value) {
    this.sessionId = value;
  }

  @Override
  public final void setSessionCount(long value) {
    this.sessionCount = value;
  }

  @Override
  public final void setEventId(UUID value) {
    this.eventId = value;
  }

  @Override
  public final UUID getEventId() {
    return this.eventId;
  }

  @Override
  public final Instant getDeviceTimestamp() {
    return this.deviceTimestamp;
  }

  @Override
  public final void setRunId(CharSequence value) {
    this.runId = value;
  }

  @Override
  public final void setInstallationId(CharSequence value) {
    this.installationId = value;
  }

  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editingSessionId = value;
  }

  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.openProjectId = value;
  }

  @Override
  public final void setPlatformAndroid() {
    // Stores a fixed literal; setPlatformAndroid is the only platform setter shown here, so any
    // other platform value has to arrive through put or direct field access.
    this.platform = "android";
  }

  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platformDeviceId = value;
  }

  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platformSubscriptionId = value;
  }

  @Override
  public final void clearPlatformUserId() {
    // Allowed because platform_user_id is a union with null; the writer would reject null in a
    // non-union field such as platform.
    this.platformUserId = null;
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
  public final void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }

  @Override
  public final void setLtId(CharSequence value) {
    this.ltId = value;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }

  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<preset_import_session_ended> {

    private Builder() {
      // Binds the builder base to this record's schema and shared model, so field lookups and
      // defaults come from SCHEMA$.
      super(SCHEMA$, MODEL);
    }
  }

  @Override
  public final void readExternal(java.io.ObjectInput in) throws java.io.IOException {
    // READER expects its input in the layout of SCHEMA$, so the stream must come from
    // writeExternal under the same schema. It reads into this existing instance, overwriting its
    // fields rather than creating a new record.
    READER.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // WRITER is declared below these methods but is static, so it is initialized when the class
    // loads, before any instance method can run.
    WRITER.write(this,
        SpecificData.getEncoder(out));
  }

  /**
   * Built from the same schema and model as READER, so what writeExternal emits is exactly what
   * readExternal can consume.
   */
  public static final SpecificDatumWriter<preset_import_session_ended>
    WRITER = new SpecificDatumWriter<>(SCHEMA$, MODEL);

  /**
   * Passing SCHEMA$ twice makes the writer schema and the reader schema identical, so values are
   * read position by position with no default filling or field renaming.
   */
  public static final SpecificDatumReader<preset_import_session_ended>
    READER = new SpecificDatumReader<>(SCHEMA$, SCHEMA$, MODEL);

}
