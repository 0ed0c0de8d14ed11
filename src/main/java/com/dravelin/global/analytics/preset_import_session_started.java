/*
 * Holds one analytics event of thirty fields, laid out as the Avro record in SCHEMA, and turns it
 * into Avro binary and back. Callers fill it through the typed setters of the event interface or
 * through put by field index. Avro's specific reader and writer walk the same fields through get,
 * put and getConversion, so indexes 0 to 29 must follow the field order of the JSON schema. Bytes
 * leave through toByteBuffer or writeExternal and come back through fromByteBuffer or
 * readExternal. All of these paths share the one DATA model.
 */
package com.dravelin.global.analytics;

import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;

import unnamed.Strings;
import unnamed.CompatHelpers;

/**
 * Each setter below fills one field that the event interface exposes to shared event-stamping
 * code. Fields without a setter here are filled only through put or by decoding.
 */
@org.apache.avro.specific.AvroGenerated
public class preset_import_session_started extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Fixed identity that Java serialization checks when it reads back this Externalizable record.
   * Changing it makes streams written before the change fail to deserialize.
   */
  private static final long serialVersionUID = 6685369046659262698L;

  /**
   * Parsed once when the class loads. The order of the "fields" array defines the index of every
   * field used by get, put and CONVERSIONS. Fields typed as a ["null","string"] union default to
   * null and may stay unset. UUID fields travel as strings tagged with logicalType uuid, and
   * device_timestamp travels as a long tagged timestamp-millis.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"preset_import_session_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent whenever the preset import session started\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"discover_session_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier of the current discover session, if inside a session\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"more_from_this_creator_button_presented\",\"type\":\"boolean\",\"doc\":\"True if the more from this creator button was presented, false otherwise\"},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"presented_preset_ids\",\"type\":{\"type\":\"array\",\"items\":\"string\"},\"doc\":\"Identifiers of the presets available for import\"},{\"name\":\"preset_import_session_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier of the current import session\"},{\"name\":\"presets_scan_session_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"The id of the preset scan session that initiated the preset import flow\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"screen_name\",\"type\":\"string\",\"doc\":\"Which screen was last presented to the user\"},{\"name\":\"screen_usage_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"The usage id of the screen was last presented to the user\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"source\",\"type\":\"string\",\"doc\":\"Source of the import session e.g. inAppDiscover, homePopularPresetsSection\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * A private data model rather than the global default, shared by WRITER, READER, DECODER and the
   * builder, so every path resolves this class the same way.
   */
  public static final org.apache.avro.specific.SpecificData DATA = new org.apache.avro.specific.SpecificData();

  public java.lang.CharSequence appBundleId;
  public java.lang.CharSequence appName;
  public java.lang.CharSequence appVersionCode;
  /**
   * Java UUID in memory, written as its string form through the UUID conversion at index 3.
   */
  public java.util.UUID deviceInfoId;
  /**
   * Set through setDeviceTimestamp, so it never carries more than millisecond precision.
   */
  public java.time.Instant deviceTimestamp;
  public java.util.UUID discoverSessionId;
  /**
   * Nullable in the schema, so null is written as the null branch of the union. A null in a
   * non-union field such as appName makes encoding fail instead.
   */
  public java.lang.CharSequence editingSessionId;
  public java.util.UUID eventId;
  public java.lang.CharSequence firstInstallationId;
  public long foregroundCount;
  public double foregroundRunTime;
  public java.lang.CharSequence installationId;
  public boolean isSubscriber;
  public java.lang.CharSequence ltId;
  public boolean moreFromThisCreatorButtonPresented;
  public java.lang.CharSequence openProjectId;
  public java.lang.CharSequence platform;
  public java.lang.CharSequence platformDeviceId;
  public java.lang.CharSequence platformSubscriptionId;
  public java.lang.CharSequence platformUserId;
  /**
   * Encoded as an Avro array of strings. An empty list is valid, but a null list cannot be written
   * because the field is not a union.
   */
  public java.util.List<java.lang.CharSequence> presentedPresetIds;
  public java.util.UUID presetImportSessionId;
  public java.util.UUID presetsScanSessionId;
  public java.lang.CharSequence runId;
  public java.lang.CharSequence screenName;
  public java.util.UUID screenUsageId;
  public long sessionCount;
  public java.lang.CharSequence sessionId;
  public java.lang.CharSequence source;
  public java.lang.CharSequence webSubscriptionId;

  /**
   * Uses SCHEMA with DATA, so fields are written strictly in schema order by calling get(0)
   * through get(29).
   */
  public static final org.apache.avro.specific.SpecificDatumWriter<preset_import_session_started>
          WRITER = new org.apache.avro.specific.SpecificDatumWriter<>(SCHEMA, DATA);
  /**
   * Writer and reader schema are both SCHEMA, so no schema resolution happens. Bytes written under
   * any other field layout will be misread.
   */
  public static final org.apache.avro.specific.SpecificDatumReader<preset_import_session_started>
          READER = new org.apache.avro.specific.SpecificDatumReader<>(SCHEMA, SCHEMA, DATA);

  /**
   * Returning DATA instead of the global model keeps conversions and class lookup tied to this
   * record's own model.
   */
  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return DATA; }
  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }
  @Override
  public final void setAppBundleId(java.lang.CharSequence value) {
    this.appBundleId = value;
  }
  @Override
  public final void setAppName(java.lang.CharSequence value) {
    this.appName = value;
  }
  @Override
  public final void setAppVersionCode(java.lang.CharSequence value) {
    this.appVersionCode = value;
  }
  @Override
  public final void setDeviceInfoId(java.util.UUID value) {
    this.deviceInfoId = value;
  }
  /**
   * Truncation matches the timestamp-millis wire type, so a value survives a round trip unchanged.
   * For example, 10:00:00.123456789Z is stored as 10:00:00.123Z. A null argument throws
   * NullPointerException, because truncatedTo is called on it.
   */
  @Override
  public final void setDeviceTimestamp(Instant value) {
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }
  @Override
  public final void setEditingSessionId(java.lang.CharSequence value) {
    this.editingSessionId = value;
  }
  @Override
  public final void setFirstInstallationId(java.lang.CharSequence value) {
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
  public final void setInstallationId(java.lang.CharSequence value) {
    this.installationId = value;
  }
  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }
  @Override
  public final void setLtId(java.lang.CharSequence value) {
    this.ltId = value;
  }
  @Override
  public final void setOpenProjectId(java.lang.CharSequence value) {
    this.openProjectId = value;
  }
  /**
   * The only way a setter fills platform is with the fixed value "android". Any other value has to
   * go through put(16, ...).
   */
  @Override
  public final void setPlatformAndroid() {
    this.platform = "android";
  }
  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence value) {
    this.platformDeviceId = value;
  }
  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence value) {
    this.platformSubscriptionId = value;
  }
  /**
   * Null is legal here because platform_user_id is a ["null","string"] union with a null default.
   */
  @Override
  public final void clearPlatformUserId() { this.platformUserId = null; }
  @Override
  public final void setRunId(java.lang.CharSequence value) {
    this.runId = value;
  }
  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence value) {
    this.webSubscriptionId = value;
  }

  /**
   * Looks up a field by its schema position. Primitive fields come back boxed, so index 9 returns
   * a Long and index 12 returns a Boolean. An index outside 0 to 29, such as 30 or -1, throws
   * IndexOutOfBoundsException.
   */
  @Override
  public final java.lang.Object get(int field$) {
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
    case 11: return installationId;
    case 12: return isSubscriber;
    case 13: return ltId;
    case 14: return moreFromThisCreatorButtonPresented;
    case 15: return openProjectId;
    case 16: return platform;
    case 17: return platformDeviceId;
    case 18: return platformSubscriptionId;
    case 19: return platformUserId;
    case 20: return presentedPresetIds;
    case 21: return presetImportSessionId;
    case 22: return presetsScanSessionId;
    case 23: return runId;
    case 24: return screenName;
    case 25: return screenUsageId;
    case 26: return sessionCount;
    case 27: return sessionId;
    case 28: return source;
    case 29: return webSubscriptionId;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Indexed by field position. Positions 3, 5, 7, 21, 22 and 25 map a UUID to and from a string,
   * and position 4 maps an Instant to and from epoch milliseconds. A null entry means the value is
   * read and written as is. Adding a logical-type field means putting its conversion at that
   * field's index.
   */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS =
      new org.apache.avro.Conversion<?>[] {
          null,
          null,
          null,
          new org.apache.avro.Conversions.UUIDConversion(),
          new org.apache.avro.data.TimeConversions.TimestampMillisConversion(),
          new org.apache.avro.Conversions.UUIDConversion(),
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
          new org.apache.avro.Conversions.UUIDConversion(),
          new org.apache.avro.Conversions.UUIDConversion(),
          null,
          null,
          new org.apache.avro.Conversions.UUIDConversion(),
          null,
          null,
          null,
          null,
          null
      };

  /**
   * Avro's specific reader and writer ask this method for each field's conversion before they read
   * or write that field. An index beyond the array's length throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  /**
   * Stores a decoded or caller-supplied value at a schema position, casting it to the field's Java
   * type. Primitive slots unbox their value. For example, put(9, 5L) sets foregroundCount to 5,
   * while put(9, null) throws NullPointerException and put(9, 5) throws ClassCastException because
   * an Integer is not a Long. The rules for an unknown index match get.
   */
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    switch (field$) {
    case 0: appBundleId = (java.lang.CharSequence)value$; break;
    case 1: appName = (java.lang.CharSequence)value$; break;
    case 2: appVersionCode = (java.lang.CharSequence)value$; break;
    case 3: deviceInfoId = (java.util.UUID)value$; break;
    case 4: deviceTimestamp = (java.time.Instant)value$; break;
    case 5: discoverSessionId = (java.util.UUID)value$; break;
    case 6: editingSessionId = (java.lang.CharSequence)value$; break;
    case 7: eventId = (java.util.UUID)value$; break;
    case 8: firstInstallationId = (java.lang.CharSequence)value$; break;
    case 9: foregroundCount = (java.lang.Long)value$; break;
    case 10: foregroundRunTime = (java.lang.Double)value$; break;
    case 11: installationId = (java.lang.CharSequence)value$; break;
    case 12: isSubscriber = (java.lang.Boolean)value$; break;
    case 13: ltId = (java.lang.CharSequence)value$; break;
    case 14: moreFromThisCreatorButtonPresented = (java.lang.Boolean)value$; break;
    case 15: openProjectId = (java.lang.CharSequence)value$; break;
    case 16: platform = (java.lang.CharSequence)value$; break;
    case 17: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 18: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 19: platformUserId = (java.lang.CharSequence)value$; break;
    case 20: presentedPresetIds = (java.util.List<java.lang.CharSequence>)value$; break;
    case 21: presetImportSessionId = (java.util.UUID)value$; break;
    case 22: presetsScanSessionId = (java.util.UUID)value$; break;
    case 23: runId = (java.lang.CharSequence)value$; break;
    case 24: screenName = (java.lang.CharSequence)value$; break;
    case 25: screenUsageId = (java.util.UUID)value$; break;
    case 26: sessionCount = (java.lang.Long)value$; break;
    case 27: sessionId = (java.lang.CharSequence)value$; break;
    case 28: source = (java.lang.CharSequence)value$; break;
    case 29: webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Raw decoder/encoder for this class.
   */
  public static final RawMessageEncoder<preset_import_session_started> ENCODER =
      CompatHelpers.createRawMessageEncoder(DATA, DATA, SCHEMA);

  /**
   * Reads raw Avro binary with no single-object header, so a buffer must hold exactly one record
   * written with SCHEMA.
   */
  public static final RawMessageDecoder<preset_import_session_started> DECODER =
      new RawMessageDecoder<>(DATA, SCHEMA);

  /**
   * Builds a new instance from the buffer each time. Malformed or mismatched bytes surface as an
   * exception instead of a partly filled record.
   */
  public static preset_import_session_started fromByteBuffer(ByteBuffer buf) throws java.io.IOException {
    return DECODER.decode(buf);
  }
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException { return ENCODER.encode(this); }

  @Override
  public final void setEventId(java.util.UUID value) {
    this.eventId = value;
  }

  /**
   * Returns null until setEventId or decoding has filled the field.
   */
  @Override
  public final java.util.UUID getEventId() {
    return eventId;
  }

  @Override
  public final void setSessionCount(long newSessionCount) {
    sessionCount = newSessionCount;
  }

  @Override
  public final void setSessionId(java.lang.CharSequence newSessionId) {
    sessionId = newSessionId;
  }

  /** RecordBuilder for preset_import_session_started instances. */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<preset_import_session_started> {

    /**
     * A private constructor on an abstract class means no builder can be created from outside this
     * class.
     */
    private Builder() {
      super(SCHEMA, DATA);
    }
  }

  /**
   * Streams the record as plain Avro binary through WRITER into the object stream, with no schema
   * or header, so the reader side must expect SCHEMA.
   */
  @Override
  public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    GenericDatumWriter writer = WRITER;
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    writer.write(this, encoder);
  }

  /**
   * Fills this existing instance in place from the stream, reusing READER. It must consume the
   * same layout that writeExternal produced.
   */
  @Override
  public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    READER.read(this, SpecificData.getDecoder(in));
  }

}
