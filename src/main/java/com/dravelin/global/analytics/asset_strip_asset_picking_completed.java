/*
 * Describes one event for a finished asset picking from an asset strip, as a 25-field Avro record:
 * app, device, session and subscription context plus two asset counts. Callers fill it through the
 * public fields or the setters it implements for LTBaseEvent. They then turn it into bytes with
 * toByteBuffer or Java serialization; fromByteBuffer and readExternal rebuild it. Unlike asset, it
 * defines no custom coders, so the Avro writer and reader move each field through get, put and
 * getConversion. For the datetime and uuid fields, that path relies on the CONVERSIONS table and
 * MODEL$, which every instance shares.
 */
package com.dravelin.global.analytics;

import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class asset_strip_asset_picking_completed extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  private static final long serialVersionUID = -9016769259029211650L;


  public static final org.apache.avro.Schema SCHEMA = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"asset_strip_asset_picking_completed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent whenever an asset picking from the strip asset had been completed\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acmesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"feature_usage_id\",\"type\":[\"null\",{\"type\":\"string\",\"logicalType\":\"uuid\"}],\"doc\":\"The id of the current feature usage or null if no feature is active\",\"default\":null},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acmesoft login API\",\"default\":null},{\"name\":\"number_of_assets\",\"type\":\"int\",\"doc\":\"Number of assets in the asset strip after picking\"},{\"name\":\"number_of_assets_picked\",\"type\":\"int\",\"doc\":\"Number of assets picked from the asset picker\"},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  public static final org.apache.avro.specific.SpecificData MODEL$ = new org.apache.avro.specific.SpecificData();
  static {
    // Nullable fields of a logical type are written through the model's conversions.
    MODEL$.addLogicalTypeConversion(new Conversions.UUIDConversion());
    // As in any static block, SCHEMA and MODEL$ must be declared above this point. The encoder and
    // decoder carry plain Avro binary with no header or schema fingerprint, so bytes from
    // toByteBuffer can only be read back with this same SCHEMA.
    ENCODER = unnamed.CompatHelpers.newRawMessageEncoder(MODEL$, MODEL$, SCHEMA);
    DECODER = new org.apache.avro.message.RawMessageDecoder<asset_strip_asset_picking_completed>(MODEL$, SCHEMA);
    WRITER = new org.apache.avro.specific.SpecificDatumWriter<>(SCHEMA, MODEL$);
    // The same schema is given as writer and reader schema, so no version resolution takes place
    // when reading.
    READER = new org.apache.avro.specific.SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL$);
  }

  public static final org.apache.avro.message.RawMessageEncoder<asset_strip_asset_picking_completed> ENCODER;

  public static final org.apache.avro.message.RawMessageDecoder<asset_strip_asset_picking_completed> DECODER;

  /**
   * Fields whose schema type is not a union with null must be set before writing, because Avro's
   * writer rejects null for them. These are the three app fields, deviceInfoId, deviceTimestamp,
   * eventId, installationId, platform, runId and sessionId. The union fields, such as
   * editingSessionId or ltId, may stay null.
   */
  public java.lang.CharSequence appBundleId;

  public java.lang.CharSequence appName;

  public java.lang.CharSequence appVersionCode;

  /**
   * UUID fields come from the uuid logical type. They are stored as strings on the wire and
   * converted through the entries at positions 3 and 6 of CONVERSIONS; featureUsageId, a union
   * with null, through the model's conversion.
   */
  public java.util.UUID deviceInfoId;

  /**
   * A value assigned straight to this field keeps its nanoseconds in memory, but encoding through
   * CONVERSIONS[4] writes only whole epoch milliseconds.
   */
  public java.time.Instant deviceTimestamp;

  public java.lang.CharSequence editingSessionId;

  public java.util.UUID eventId;

  public java.util.UUID featureUsageId;

  public java.lang.CharSequence firstInstallationId;

  public long foregroundCount;

  public double foregroundRunTime;

  public java.lang.CharSequence installationId;

  public boolean isSubscriber;

  public java.lang.CharSequence ltId;

  public int numberOfAssets;

  public int numberOfAssetsPicked;

  public java.lang.CharSequence openProjectId;

  public java.lang.CharSequence platform;

  public java.lang.CharSequence platformDeviceId;

  public java.lang.CharSequence platformSubscriptionId;

  public java.lang.CharSequence platformUserId;

  public java.lang.CharSequence runId;

  public long sessionCount;

  public java.lang.CharSequence sessionId;

  public java.lang.CharSequence webSubscriptionId;

  /**
   * Decodes a new instance from raw bytes. Since the bytes carry no schema fingerprint, bytes
   * written with another schema are not detected and may yield wrong values or an exception.
   */
  public static asset_strip_asset_picking_completed fromByteBuffer(ByteBuffer b) throws java.io.IOException {
    return DECODER.decode(b);
  }

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }

  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }

  @Override
  public final java.lang.Object get(int field$) {
    // Primitive fields come back boxed, for example foregroundCount as Long and isSubscriber as
    // Boolean.
    switch (field$) {
    case 0: return appBundleId;
    case 1: return appName;
    case 2: return appVersionCode;
    case 3: return deviceInfoId;
    case 4: return deviceTimestamp;
    case 5: return editingSessionId;
    case 6: return eventId;
    case 7: return featureUsageId;
    case 8: return firstInstallationId;
    case 9: return foregroundCount;
    case 10: return foregroundRunTime;
    case 11: return installationId;
    case 12: return isSubscriber;
    case 13: return ltId;
    case 14: return numberOfAssets;
    case 15: return numberOfAssetsPicked;
    case 16: return openProjectId;
    case 17: return platform;
    case 18: return platformDeviceId;
    case 19: return platformSubscriptionId;
    case 20: return platformUserId;
    case 21: return runId;
    case 22: return sessionCount;
    case 23: return sessionId;
    case 24: return webSubscriptionId;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  public static final org.apache.avro.specific.SpecificDatumWriter WRITER;

  public static final org.apache.avro.specific.SpecificDatumReader READER;

  @Override
  public final Conversion<?> getConversion(int field) {
    // The Avro datum writer and reader call this for each field position; a null entry means the
    // value is written and read as is. For position 4, an Instant 1500 ms after the epoch is
    // written as the long 1500 and read back as that Instant.
    return CONVERSIONS[field];
  }

  /**
   * The index must equal the field position: 3 deviceInfoId, 4 deviceTimestamp, 6 eventId.
   * Inserting a field in SCHEMA means inserting an entry here at the same index.
   */
  public static final Conversion<?>[] CONVERSIONS = {
      null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null };




  public asset_strip_asset_picking_completed() {}


  @Override
  public final void put(int field$, java.lang.Object value$) {
    // The reader passes values here after applying getConversion, so positions 3 and 6 arrive as
    // UUID and position 4 as Instant. A null for a primitive position such as 9 or 14 fails in the
    // unboxing cast with NullPointerException.
    switch (field$) {
    case 0: appBundleId = (java.lang.CharSequence)value$; break;
    case 1: appName = (java.lang.CharSequence)value$; break;
    case 2: appVersionCode = (java.lang.CharSequence)value$; break;
    case 3: deviceInfoId = (java.util.UUID)value$; break;
    case 4: deviceTimestamp = (java.time.Instant)value$; break;
    case 5: editingSessionId = (java.lang.CharSequence)value$; break;
    case 6: eventId = (java.util.UUID)value$; break;
    case 7: featureUsageId = (java.util.UUID)value$; break;
    case 8: firstInstallationId = (java.lang.CharSequence)value$; break;
    case 9: foregroundCount = (java.lang.Long)value$; break;
    case 10: foregroundRunTime = (java.lang.Double)value$; break;
    case 11: installationId = (java.lang.CharSequence)value$; break;
    case 12: isSubscriber = (java.lang.Boolean)value$; break;
    case 13: ltId = (java.lang.CharSequence)value$; break;
    case 14: numberOfAssets = (java.lang.Integer)value$; break;
    case 15: numberOfAssetsPicked = (java.lang.Integer)value$; break;
    case 16: openProjectId = (java.lang.CharSequence)value$; break;
    case 17: platform = (java.lang.CharSequence)value$; break;
    case 18: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 19: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 20: platformUserId = (java.lang.CharSequence)value$; break;
    case 21: runId = (java.lang.CharSequence)value$; break;
    case 22: sessionCount = (java.lang.Long)value$; break;
    case 23: sessionId = (java.lang.CharSequence)value$; break;
    case 24: webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  public final void setEventId(UUID eventId) {
    // eventId has no null branch in the schema, so clearing it with null makes a later write fail.
    this.eventId = eventId;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  @Override
  public final Instant getDeviceTimestamp() {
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

  // Kept at millisecond precision, as the schema stores timestamp-millis.
  @Override
  public final void setDeviceTimestamp(Instant instant) {
    // Truncation drops anything below a millisecond: 1.123456789 s after the epoch becomes 1.123
    // s. A null instant throws NullPointerException here.
    deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final void setPlatformAndroid() {
    // The stored value is a String; after a decode the same field holds a Utf8, so compare it with
    // toString.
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
    // Null is allowed here because platform_user_id is a union with null.
    platformUserId = null;
  }

  @Override
  public final UUID getEventId() {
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
  public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Fills this existing instance in place, handing each decoded value to put through the same
    // READER that the reflective path uses.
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
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    // Produces the raw-binary form that fromByteBuffer reads.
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
  public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Streams the same binary field encoding as toByteBuffer into the ObjectOutput, through WRITER
    // instead of ENCODER.
    WRITER.write(this, SpecificData.getEncoder(out));
  }




  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<asset_strip_asset_picking_completed>
    {

    private Builder() {
      super(SCHEMA, MODEL$);
    }
  }
}
