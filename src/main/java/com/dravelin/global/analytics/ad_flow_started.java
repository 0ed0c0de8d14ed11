/*
 * Holds one ad-flow-start analytics event as an Avro record and converts it to and from bytes.
 * Avro reaches the fields by position through get and put, whose indexes follow the field order in
 * SCHEMA. CONVERSIONS maps positions 9, 10 and 12 to UUID and Instant values. Callers fill the
 * shared event fields through the typed LTBaseEvent setters, while the ad-specific fields at
 * positions 0 to 5 are set directly or through put. toByteBuffer and fromByteBuffer use ENCODER
 * and DECODER, and writeExternal and readExternal use WRITER and READER, all built over the same
 * static SCHEMA and specificData.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Schema;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

import unnamed.CompatHelpers;

@AvroGenerated
public class ad_flow_started extends SpecificRecordBase implements LTBaseEvent {
  private static final long serialVersionUID = -2741105351447055544L;

  /**
   * The schema lists 28 fields, and their order fixes the positions used by get, put and
   * CONVERSIONS, so reordering fields here means updating all three. Fields declared as a union
   * with null default to null. The others, such as app_name, run_id and session_count, have no
   * default. device_info_id and event_id are uuid strings, and device_timestamp is epoch
   * milliseconds.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema(
          "{\"type\":\"record\",\"name\":\"ad_flow_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when we want to show an ad\",\"fields\":[{\"name\":\"ad_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the advertising i.e. INTERSTITIAL, REWARDED. Alias to ad_format in pixaloop\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"This is an identifier of a single ad flow. The Identifier is set on the ad_flow_started event and will be included in all the flow events. It will be reset when the a new ad is loaded again\",\"default\":null},{\"name\":\"is_targeted\",\"type\":[\"null\",\"boolean\"],\"doc\":\"Has the user allow us to show targeted ads\",\"default\":null},{\"name\":\"load_status\",\"type\":[\"null\",\"string\"],\"doc\":\"indicator if an ad is preloaded or not (ad preloaded, ad not preloaded)\",\"default\":null},{\"name\":\"source\",\"type\":[\"null\",\"string\"],\"doc\":\"The location of the ad in the app e.g. FEATURE_PRESSED, EXPORT\",\"default\":null},{\"name\":\"source_feature\",\"type\":[\"null\",\"string\"],\"doc\":\"The feature source of the reward e.g. Patch, Face, Filters. Alias to source in ios_facetune2_rewarded_ad_session_started\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One shared SpecificData instance backs the encoder, decoder, writer and reader, and
   * getSpecificData returns it, so every serialization path uses the same data model.
   */
  public static final SpecificData specificData = new SpecificData();

  public static final RawMessageEncoder<ad_flow_started> ENCODER = CompatHelpers.createRawMessageEncoder(
          specificData, specificData, SCHEMA);
  /**
   * Raw messages carry no schema header, and SCHEMA serves as both writer and reader schema here,
   * so fromByteBuffer can only read bytes encoded with this same schema.
   */
  public static final RawMessageDecoder<ad_flow_started> DECODER = new RawMessageDecoder<ad_flow_started>(
          specificData, SCHEMA);
  /**
   * Holds one entry per schema field, indexed by field position. Entries 9 and 12 turn uuid
   * strings into UUID, entry 10 turns timestamp-millis longs into Instant, and null means the
   * value is stored as is. The array must keep exactly 28 entries in schema order. Otherwise a
   * converter lands on the wrong field or getConversion runs past the end.
   */
  public static final Conversion<?>[] CONVERSIONS = new Conversion<?>[] {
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
    null
  };

  @Override
  public Conversion<?> getConversion(int field) {
    // An index outside 0 to 27 throws ArrayIndexOutOfBoundsException here, without the message
    // that get and put give.
    return CONVERSIONS[field];
  }

  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter(SCHEMA, specificData);
  /**
   * Writer and reader schema are both SCHEMA, so readExternal does no schema resolution and
   * expects exactly what writeExternal wrote.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader(SCHEMA, SCHEMA, specificData);

  @Override
  public SpecificData getSpecificData() {
    return specificData;
  }

  @Override
  public Schema getSchema() {
    return SCHEMA;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void put(final int field, final Object value) {
    // Receives values already converted per CONVERSIONS, so position 9 must get a UUID and
    // position 10 an Instant, not the raw string or long; a wrong type fails with
    // ClassCastException. At positions 14, 15, 17 and 25 the value is unboxed into a primitive
    // field, so null there throws NullPointerException. For example, put(10,
    // Instant.ofEpochSecond(1, 500)) stores the nanoseconds unchanged, since only
    // setDeviceTimestamp truncates.
    switch (field) {
    case 0:
      this.adType = (CharSequence) value;
      break;
    case 1:
      this.flowId = (CharSequence) value;
      break;
    case 2:
      this.isTargeted = (Boolean) value;
      break;
    case 3:
      this.loadStatus = (CharSequence) value;
      break;
    case 4:
      this.source = (CharSequence) value;
      break;
    case 5:
      this.sourceFeature = (CharSequence) value;
      break;
    case 6:
      this.appBundleId = (CharSequence) value;
      break;
    case 7:
      this.appName = (CharSequence) value;
      break;
    case 8:
      this.appVersionCode = (CharSequence) value;
      break;
    case 9:
      this.deviceInfoId = (UUID) value;
      break;
    case 10:
      this.deviceTimestamp = (Instant) value;
      break;
    case 11:
      this.editingSessionId = (CharSequence) value;
      break;
    case 12:
      this.eventId = (UUID) value;
      break;
    case 13:
      this.firstInstallationId = (CharSequence) value;
      break;
    case 14:
      this.foregroundCount = (Long) value;
      break;
    case 15:
      this.foregroundRunTime = (Double) value;
      break;
    case 16:
      this.installationId = (CharSequence) value;
      break;
    case 17:
      this.isSubscriber = (Boolean) value;
      break;
    case 18:
      this.ltId = (CharSequence) value;
      break;
    case 19:
      this.openProjectId = (CharSequence) value;
      break;
    case 20:
      this.platform = (CharSequence) value;
      break;
    case 21:
      this.platformDeviceId = (CharSequence) value;
      break;
    case 22:
      this.platformSubscriptionId = (CharSequence) value;
      break;
    case 23:
      this.platformUserId = (CharSequence) value;
      break;
    case 24:
      this.runId = (CharSequence) value;
      break;
    case 25:
      this.sessionCount = (Long) value;
      break;
    case 26:
      this.sessionId = (CharSequence) value;
      break;
    case 27:
      this.webSubscriptionId = (CharSequence) value;
      break;
    default:
      throw new IndexOutOfBoundsException("Invalid index: " + field);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object get(final int field) {
    // Returns primitive fields boxed, so get(14) yields a Long. Positions match put and SCHEMA,
    // and an index outside 0 to 27 throws.
    switch (field) {
    case 0:
      return this.adType;
    case 1:
      return this.flowId;
    case 2:
      return this.isTargeted;
    case 3:
      return this.loadStatus;
    case 4:
      return this.source;
    case 5:
      return this.sourceFeature;
    case 6:
      return this.appBundleId;
    case 7:
      return this.appName;
    case 8:
      return this.appVersionCode;
    case 9:
      return this.deviceInfoId;
    case 10:
      return this.deviceTimestamp;
    case 11:
      return this.editingSessionId;
    case 12:
      return this.eventId;
    case 13:
      return this.firstInstallationId;
    case 14:
      return this.foregroundCount;
    case 15:
      return this.foregroundRunTime;
    case 16:
      return this.installationId;
    case 17:
      return this.isSubscriber;
    case 18:
      return this.ltId;
    case 19:
      return this.openProjectId;
    case 20:
      return this.platform;
    case 21:
      return this.platformDeviceId;
    case 22:
      return this.platformSubscriptionId;
    case 23:
      return this.platformUserId;
    case 24:
      return this.runId;
    case 25:
      return this.sessionCount;
    case 26:
      return this.sessionId;
    case 27:
      return this.webSubscriptionId;
    default:
      throw new IndexOutOfBoundsException("Invalid index: " + field);
    }
  }

  /**
   * These setters store the value as given, with no null or format check. A null in a non-union
   * field such as this one makes later encoding against SCHEMA fail.
   */
  @Override
  public void setAppBundleId(CharSequence value) {
    appBundleId = value;
  }

  @Override
  public void setAppName(CharSequence value) {
    appName = value;
  }

  @Override
  public void setAppVersionCode(CharSequence value) {
    appVersionCode = value;
  }

  /**
   * Stored as a UUID object, and the conversion at index 9 writes it as the uuid string.
   */
  @Override
  public void setDeviceInfoId(UUID value) {
    deviceInfoId = value;
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public Instant getDeviceTimestamp() {
    // When set through setDeviceTimestamp, the value has at most millisecond precision. Through
    // put or the public field it is whatever Instant was given.
    return deviceTimestamp;  }

  /**
   * Truncates the time to ms precision
   * @param value time to set
   */
  @Override
  public void setDeviceTimestamp(Instant value) {
    // Truncation matches the millisecond encoding, so a value read back after encoding equals the
    // one set; for example, 12:00:00.123456789 becomes 12:00:00.123. A null value throws
    // NullPointerException because truncatedTo is called on it.
    deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public void setEditingSessionId(CharSequence value) {
    editingSessionId = value;
  }

  /**
   * Gets the value of the 'event_id' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public UUID getEventId() {
    // Stays null until set through setEventId, put, decoding or the public field.
    return eventId;  }

  @Override
  public void setFirstInstallationId(CharSequence value) {
    firstInstallationId = value;
  }

  @Override
  public void setForegroundCount(long value) {
    // Stored in a primitive long, so an unset count reads as 0, not null. The same holds for
    // foregroundRunTime, isSubscriber and sessionCount.
    foregroundCount = value;
  }

  @Override
  public void setForegroundRunTime(double value) {
    foregroundRunTime = value;
  }

  @Override
  public void setInstallationId(CharSequence value) {
    installationId = value;
  }

  @Override
  public void setIsSubscriber(boolean value) {
    isSubscriber = value;
  }

  @Override
  public void setLtId(CharSequence value) {
    ltId = value;
  }

  @Override
  public void setOpenProjectId(CharSequence value) {
    openProjectId = value;
  }

@Override
public void setPlatformAndroid() {
  // Writes the fixed literal "android". Any other platform value must go through put(20, value) or
  // the public field.
  platform = "android";
}

  @Override
  public void setPlatformDeviceId(CharSequence value) {
    platformDeviceId = value;
  }

  @Override
  public void setPlatformSubscriptionId(CharSequence value) {
    platformSubscriptionId = value;
  }

  @Override
  public void clearPlatformUserId() {
    // Setting null is valid for this field because the schema declares platform_user_id as a union
    // with null.
    platformUserId = null;
  }

  @Override
  public void setRunId(CharSequence value) {
    runId = value;
  }

  @Override
  public void setSessionCount(long value) {
    sessionCount = value;
  }

  @Override
  public void setSessionId(CharSequence value) {
    sessionId = value;
  }

  @Override
  public void setWebSubscriptionId(CharSequence value) {
    webSubscriptionId = value;
  }

  /** Serializes this ad_flow_started to a ByteBuffer. */
  @Override
  public ByteBuffer toByteBuffer() throws IOException {
    // Encoding reads each field by position through get and applies CONVERSIONS. A null in any
    // non-union field, such as run_id or session_id, makes this throw.
    return ENCODER.encode(this);
  }

  /** Deserializes a ad_flow_started from a ByteBuffer. */
  public static ad_flow_started fromByteBuffer(ByteBuffer b) throws IOException {
    // Decodes into a new instance. The buffer must hold raw bytes written against this exact
    // SCHEMA, as toByteBuffer produces.
    return DECODER.decode(b);
  }

  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Java serialization passes through here: the record goes out as Avro binary on the
    // ObjectOutput, so readExternal must read it back with the same SCHEMA.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Fills this existing instance in place through put, replacing every field with the decoded
    // values.
    READER.read(this, SpecificData.getDecoder(in));
  }

  /**
   * These public fields follow schema order. Positions 0 to 5 have no setter in this class and are
   * set directly or through put.
   */
  public CharSequence adType;
  public CharSequence flowId;
  public Boolean isTargeted;
  public CharSequence loadStatus;
  public CharSequence source;
  public CharSequence sourceFeature;
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  public UUID deviceInfoId;
  public Instant deviceTimestamp;
  public CharSequence editingSessionId;
  public UUID eventId;
  public CharSequence firstInstallationId;
  /**
   * Primitive fields start at 0 or false and cannot hold null, which matches their non-union
   * schema types.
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

  @Override
  public void setEventId(UUID id) {
    // Stores the id without a null or uniqueness check, so the caller must supply a distinct id
    // per event.
    eventId = id;
  }


  /** RecordBuilder for ad_flow_started instances. */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<ad_flow_started> {

    /** Creates a new Builder */
    private Builder() {
      super(SCHEMA, specificData);
    }

  }
}
