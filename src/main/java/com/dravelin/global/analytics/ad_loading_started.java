/*
 * Holds one analytics event, the start of an ad load, as an Avro specific record with 24 fields,
 * and turns it to and from Avro binary. Callers fill the public fields directly or through the
 * setters it overrides. Avro's reader and writer reach the fields by position through get, put and
 * getConversion. getConversion maps positions 5 and 8 to UUID and position 6 to Instant. The
 * static encoder, decoder, writer and reader all share SCHEMA and DATA_MODEL, so bytes made by
 * toByteBuffer or writeExternal decode with fromByteBuffer or readExternal.
 */
package com.dravelin.global.analytics;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import unnamed.Strings;

/**
 * [deprecated 2023-05-09] This event is sent when a request to get an ad is sent and loading process starts
 */
@org.apache.avro.specific.AvroGenerated
public class ad_loading_started extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Java serialization checks this value, so changing it makes instances serialized before the
   * change fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = -5185807606089298007L;


  /**
   * Field order in this schema fixes the indexes used by get, put and CONVERSIONS, so reordering
   * fields shifts all three. Static fields are set up top to bottom, and the encoder, decoder,
   * writer and reader below read SCHEMA, so it must stay above them. Fields typed as a null-first
   * union default to null. The rest have no default and the schema allows no null for them, so
   * they must be filled before encoding.
   */
  public static final org.apache.avro.Schema SCHEMA = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"ad_loading_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-05-09] This event is sent when a request to get an ad is sent and loading process starts\",\"fields\":[{\"name\":\"ad_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the advertising i.e. INTERSTITIAL, REWARDED. Alias to ad_format in pixaloop. Exists only in ad_presented, ad_not_shown\",\"default\":null},{\"name\":\"adapters_network\",\"type\":[\"null\",\"string\"],\"doc\":\"Mapping of the adapter networks' names used by Fyber to the names used by analytics. Exists only in pixaloop app\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"[2023-05-09] no longer needed\"}");

  /**
   * A separate SpecificData instance shared by every static codec of this class; the shown code
   * registers no conversions on it, so logical types rely on getConversion.
   */
  public static final org.apache.avro.specific.SpecificData DATA_MODEL = new org.apache.avro.specific.SpecificData();

  /**
   * A raw message encoder writes only the binary datum, with no header or schema fingerprint, so a
   * reader must already know SCHEMA to read the bytes.
   */
  public static final org.apache.avro.message.RawMessageEncoder<ad_loading_started> ENCODER =
      unnamed.CompatHelpers.createRawMessageEncoder(DATA_MODEL, DATA_MODEL, SCHEMA);

  /**
   * Reads raw bytes assuming they were written with SCHEMA, the counterpart of ENCODER; bytes
   * written with a different field layout are misread rather than resolved.
   */
  public static final org.apache.avro.message.RawMessageDecoder<ad_loading_started> DECODER =
      new org.apache.avro.message.RawMessageDecoder<ad_loading_started>(DATA_MODEL, SCHEMA);

  /**
   * Indexed by field position: entries 5 and 8 turn uuid strings into java.util.UUID, entry 6
   * turns epoch milliseconds into java.time.Instant, and a null entry leaves that field's value as
   * Avro gives it.
   */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS =
      new org.apache.avro.Conversion<?>[] {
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
   * Returns the shared model, so any generic Avro code handling this record uses the same data
   * model as the static codecs.
   */
  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() {
    return DATA_MODEL;
  }

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // Avro's specific reader and writer call this with each field's position to convert logical
    // types; an index past the array's end throws ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  /**
   * Raw-typed writer bound to SCHEMA, used by writeExternal.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter WRITER = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA, DATA_MODEL);

  /**
   * Uses SCHEMA as both writer and reader schema, so no schema resolution happens; input must have
   * been written with exactly this layout.
   */
  public static final org.apache.avro.specific.SpecificDatumReader READER = new org.apache.avro.specific.SpecificDatumReader(SCHEMA, SCHEMA, DATA_MODEL);

  /**
   * RecordBuilder for ad_loading_started instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<ad_loading_started> {

    /** Creates a new Builder */
    private Builder() {
      // Binds the builder base to the same SCHEMA and DATA_MODEL as the record.
      super(SCHEMA, DATA_MODEL);
    }

  }

  /**
   * Nullable string fields such as this one stay null unless set, and null encodes as the null
   * branch of the union.
   */
  public CharSequence adType;

  public CharSequence adaptersNetwork;

  /**
   * Required by the schema; a null here cannot be encoded.
   */
  public CharSequence appBundleId;

  public CharSequence appName;

  public CharSequence appVersionCode;

  /**
   * Converted to and from a uuid string through CONVERSIONS entry 5.
   */
  public java.util.UUID deviceInfoId;

  /**
   * Stored by the schema as epoch milliseconds; setDeviceTimestamp keeps this value at millisecond
   * precision.
   */
  public java.time.Instant deviceTimestamp;

  public CharSequence editingSessionId;

  public java.util.UUID eventId;

  public CharSequence firstInstallationId;

  /**
   * Primitive fields start at 0, 0.0 or false, so an unset counter or flag is encoded as that
   * value rather than failing.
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
  public final java.lang.Object get(int field) {
    // Each case must match the field's position in SCHEMA; primitive fields come back boxed, for
    // example foregroundCount as a Long.
    switch (field) {
    case 0: return adType;
    case 1: return adaptersNetwork;
    case 2: return appBundleId;
    case 3: return appName;
    case 4: return appVersionCode;
    case 5: return deviceInfoId;
    case 6: return deviceTimestamp;
    case 7: return editingSessionId;
    case 8: return eventId;
    case 9: return firstInstallationId;
    case 10: return foregroundCount;
    case 11: return foregroundRunTime;
    case 12: return installationId;
    case 13: return isSubscriber;
    case 14: return ltId;
    case 15: return openProjectId;
    case 16: return platform;
    case 17: return platformDeviceId;
    case 18: return platformSubscriptionId;
    case 19: return platformUserId;
    case 20: return runId;
    case 21: return sessionCount;
    case 22: return sessionId;
    case 23: return webSubscriptionId;
    // Any index outside 0 to 23 throws, which matches the schema's 24 fields.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  // Used by DatumReader.
  @Override
  public final void put(int field, java.lang.Object value$) {
    // Casts to the field's type, so a value of the wrong class throws ClassCastException; UUID and
    // Instant values arrive already converted through getConversion.
    switch (field) {
    case 0: adType = (CharSequence)value$; break;
    case 1: adaptersNetwork = (CharSequence)value$; break;
    case 2: appBundleId = (CharSequence)value$; break;
    case 3: appName = (CharSequence)value$; break;
    case 4: appVersionCode = (CharSequence)value$; break;
    case 5: deviceInfoId = (java.util.UUID)value$; break;
    case 6: deviceTimestamp = (java.time.Instant)value$; break;
    case 7: editingSessionId = (CharSequence)value$; break;
    case 8: eventId = (java.util.UUID)value$; break;
    case 9: firstInstallationId = (CharSequence)value$; break;
    // Unboxing a null value$ for this or the other primitive fields (11, 13, 21) throws
    // NullPointerException.
    case 10: foregroundCount = (java.lang.Long)value$; break;
    case 11: foregroundRunTime = (java.lang.Double)value$; break;
    case 12: installationId = (CharSequence)value$; break;
    case 13: isSubscriber = (java.lang.Boolean)value$; break;
    case 14: ltId = (CharSequence)value$; break;
    case 15: openProjectId = (CharSequence)value$; break;
    case 16: platform = (CharSequence)value$; break;
    case 17: platformDeviceId = (CharSequence)value$; break;
    case 18: platformSubscriptionId = (CharSequence)value$; break;
    case 19: platformUserId = (CharSequence)value$; break;
    case 20: runId = (CharSequence)value$; break;
    case 21: sessionCount = (java.lang.Long)value$; break;
    case 22: sessionId = (CharSequence)value$; break;
    case 23: webSubscriptionId = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  /**
   * These setters store their argument as given, except setDeviceTimestamp, setPlatformAndroid and
   * clearPlatformUserId, which are commented below; adType and adaptersNetwork have no setter and
   * are set only through the public fields or put.
   */
  @Override
  public final void setEventId(final UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public final void setForegroundCount(final long
      foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return this.deviceTimestamp;
  }

  @Override
  public final void setDeviceInfoId(final UUID
      deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  @Override
  public final void setPlatformDeviceId(final
      CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public final void setOpenProjectId(final CharSequence
      openProjectId) {
    this.openProjectId = openProjectId;
  }

  @Override
  public final void setDeviceTimestamp(final Instant
      deviceTimestamp) {
    // Truncating here makes the held Instant match what an encode and decode round trip returns,
    // for example 10:00:00.123456789 becomes 10:00:00.123. A null argument throws
    // NullPointerException.
    this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionId(final CharSequence
      sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final void setPlatformAndroid() {
    // Always writes the fixed value "android"; no setter in this class takes another platform
    // value.
    this.platform = "android";
  }

  @Override
  public final void setSessionCount(final long
      sessionCount) {
    this.sessionCount = sessionCount;
  }

  @Override
  public final void setInstallationId(final
      CharSequence installationId) {
    this.installationId = installationId;
  }

  @Override
  public final void setForegroundRunTime(final double
      foregroundRunTime) {
    this.foregroundRunTime = foregroundRunTime;
  }

  @Override
  public final void setEditingSessionId(final
      CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void clearPlatformUserId() {
    // Nulls the field, which the union type allows; this class has no setter that assigns it a
    // value.
    this.platformUserId = null;
  }

  @Override
  public final UUID getEventId() {
    return eventId;
  }

  @Override
  public final void setIsSubscriber(final boolean
      isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  @Override
  public final void setFirstInstallationId(final
      CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  @Override
  public final void setRunId(final CharSequence runId) {
    this.runId = runId;
  }

  @Override
  public final void setPlatformSubscriptionId(final
      CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  @Override
  public final void setLtId(final CharSequence ltId) {
    this.ltId = ltId;
  }

  @Override
  public final void setAppName(final CharSequence appName) {
    this.appName = appName;
  }

  @Override
  public final void setWebSubscriptionId(final
      CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  @Override
  public final void setAppVersionCode(final
      CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public final void setAppBundleId(final
      CharSequence appBundleId) {
    this.appBundleId = appBundleId;
  }

  @Override
  public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Fills this instance in place by reading Avro binary from the Java object stream, so Java
    // deserialization goes through the same SCHEMA as the other codecs.
    READER.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
  }

  @Override
  public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Writes the fields as Avro binary with SCHEMA; a null in a required field makes the write
    // fail.
    WRITER.write(this, org.apache.avro.specific.SpecificData.getEncoder(out));
  }

  @Override
  public final org.apache.avro.Schema getSchema() {
    return SCHEMA;
  }

  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Produces the raw datum bytes described at ENCODER, with no schema information attached.
    return ENCODER.encode(this);
  }

  public static ad_loading_started fromByteBuffer(java.nio.ByteBuffer b) throws java.io.IOException {
    // Builds a new instance from bytes written by toByteBuffer; bytes in any other layout are not
    // checked against SCHEMA before decoding.
    return DECODER.decode(b);
  }
}
