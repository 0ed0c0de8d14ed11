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

import unnamed.Strings;
import unnamed.CompatHelpers;

/** [Deprecated 2023-04-10] A general event that reports on every screen that's presented */
@AvroGenerated
public class screen_presented extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Keep this value fixed. Objects serialized through writeExternal are matched on it when read
   * back, so changing it breaks reading earlier serialized instances.
   */
  private static final long serialVersionUID = 4410919707975062878L;
  /**
   * The order of "fields" here sets the index used by get, put and CONVERSIONS. Field 0 is
   * feature_usage_id and field 27 is web_subscription_id. Reordering, inserting or removing a
   * field means updating all three together. Fields typed as a plain "string", "long", "double" or
   * "boolean" have no null branch, so a null in a string field fails at encoding time.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema(
          "{\"type\":\"record\",\"name\":\"screen_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[Deprecated 2023-04-10] A general event that reports on every screen that's presented\",\"fields\":[{\"name\":\"feature_usage_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A feature_usage_id that is currently active (in case the screen was opened during a feature session). Null if there's no active feature_usage_id\",\"default\":null},{\"name\":\"presentation_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the screen events. Links between screen_presented and screen_dismissed of the same screen. Resets on screen_presented\"},{\"name\":\"screen_name\",\"type\":\"string\",\"doc\":\"The name of the screen that is presented\"},{\"name\":\"source\",\"type\":[\"null\",\"string\"],\"doc\":\"Where the screen was launched from\",\"default\":null},{\"name\":\"trigger_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"ID of the event that triggered the screen presentation. Null if irrelevant\",\"default\":null},{\"name\":\"trigger_flow_name\",\"type\":[\"null\",\"string\"],\"doc\":\"Name of the event of the trigger_flow_id\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"[2023-04-10] renamed as view_presented\"}");
  public static final SpecificData SPECIFIC_DATA = new SpecificData();
  /**
   * Raw message encoding writes the bare binary record with no header or schema fingerprint. A
   * reader therefore has to already know this exact schema.
   */
  public static final RawMessageEncoder<screen_presented> ENCODER = CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);
  /**
   * This decodes only raw bytes written with this same SCHEMA. Bytes from another schema are not
   * detected as such, and decode as garbage or fail.
   */
  public static final RawMessageDecoder<screen_presented> DECODER = new RawMessageDecoder<screen_presented>(SPECIFIC_DATA, SCHEMA);
  /**
   * Each entry is looked up by field index, as in get and put. Index 9 (device_info_id) and index
   * 12 (event_id) carry the uuid logical type, which maps the string to java.util.UUID. Index 10
   * (device_timestamp) carries timestamp-millis, which maps the long to Instant. Every other index
   * is null, so those values are written as they are held.
   */
  public static final Conversion<?>[] CONVERSIONS = new Conversion<?>[]{null, null, null, null, null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);
  /**
   * The writer schema and reader schema are the same object, so no schema resolution happens.
   * Input must have been written with exactly this schema.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

  @Override public final Schema getSchema() { return SCHEMA; }

  @Override public final SpecificData getSpecificData() { return SPECIFIC_DATA; }

  @Override public final ByteBuffer toByteBuffer() throws java.io.IOException {
    return ENCODER.encode(this);
  }

  /**
   * Serializes through Avro binary encoding with the shared WRITER, rather than default Java field
   * serialization.
   */
  @Override public final void writeExternal(ObjectOutput out) throws java.io.IOException {
    GenericDatumWriter writer = WRITER;
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    writer.write(this, encoder);
  }

  @Override public final void readExternal(ObjectInput in)
    throws IOException {
    // This fills the fields of this existing instance in place, instead of creating a new record.
    // The ObjectInput must hold bytes produced by writeExternal of this class.
    READER.read(this, SpecificData.getDecoder(in));
  }

  /**
   * Null means the field is read and written without a logical-type conversion. An index outside
   * the array throws ArrayIndexOutOfBoundsException.
   */
  @Override public final Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  /**
   * A feature_usage_id that is currently active (in case the screen was opened during a feature session). Null if there's no active feature_usage_id
   */
   public CharSequence featureUsageId;
  /**
   * A unique identifier of the screen events. Links between screen_presented and screen_dismissed of the same screen. Resets on screen_presented
   */
   public CharSequence presentationId;
  /**
   * The name of the screen that is presented
   */
   public CharSequence screenName;
  /**
   * Where the screen was launched from
   */
   public CharSequence source;
  /**
   * ID of the event that triggered the screen presentation. Null if irrelevant
   */
   public CharSequence triggerFlowId;
  /**
   * Name of the event of the trigger_flow_id
   */
   public CharSequence triggerFlowName;
  /**
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   */
   public CharSequence appBundleId;
  /**
   * The internal name for the event producer e.g. facetune2, facetune2_android
   */
   public CharSequence appName;
  /**
   * The software version of the event producer that created this event e.g. 318
   */
   public CharSequence appVersionCode;
  /**
   * Unique identifier corresponding to the device information in the device_info_log table
   */
   public UUID deviceInfoId;
  /**
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
   public Instant deviceTimestamp;
  /**
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id
   */
   public CharSequence editingSessionId;
  /**
   * A unique identifier for the specific event instance
   */
   public UUID eventId;
  /**
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   */
   public CharSequence firstInstallationId;
  /**
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   */
   public long foregroundCount;
  /**
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   */
   public double foregroundRunTime;
  /**
   * An application generated identifier for this installation, changes upon reinstall
   */
   public CharSequence installationId;
  /**
   * Indicating whether the user has access to paid content, also true during trial period
   */
   public boolean isSubscriber;
  /**
   * A unique identifier for this specific user, as returned by the login API
   */
   public CharSequence ltId;
  /**
   * The id of the project the user is working on
   */
   public CharSequence openProjectId;
  /**
   * The type of platform the event producer or app is running on e.g. ios, android
   */
   public CharSequence platform;
  /**
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   */
   public CharSequence platformDeviceId;
  /**
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   */
   public CharSequence platformSubscriptionId;
  /**
   * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
   */
   public CharSequence platformUserId;
  /**
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   */
   public CharSequence runId;
  /**
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   */
   public long sessionCount;
  /**
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   */
   public CharSequence sessionId;
  /**
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   */
   public CharSequence webSubscriptionId;

  /**
   * The input must be the output of toByteBuffer, or other raw bytes written with this schema. No
   * header is checked.
   */
  public static screen_presented fromByteBuffer(ByteBuffer b) throws java.io.IOException {
    return DECODER.decode(b);
  }

  @Override
  public final void setEventId(java.util.UUID eventId) {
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
  public final void setDeviceInfoId(java.util.UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public final void setOpenProjectId(java.lang.CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  @Override
  public final void setDeviceTimestamp(Instant instant) {
    // Truncation keeps only what timestamp-millis can store. For example, 10:15:30.123456789
    // becomes 10:15:30.123, so the value held in memory equals the value that survives an
    // encode/decode round trip. A null instant throws NullPointerException here, rather than
    // clearing the field.
    deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionId(java.lang.CharSequence session_id) {
    this.sessionId = session_id;
  }

  @Override
  public final void setPlatformAndroid() {
    // This always stores the fixed literal "android". The schema doc lists ios and android as
    // examples of platform values.
    this.platform = "android";
  }

  @Override
  public final void setSessionCount(long l) {
    this.sessionCount = l;
  }

  @Override
  public final void setInstallationId(java.lang.CharSequence s) {
    this.installationId = s;
  }

  @Override
  public final void setForegroundRunTime(double v) {
    this.foregroundRunTime = v;
  }

  @Override
  public final void setEditingSessionId(java.lang.CharSequence c) {
    this.editingSessionId = c;
  }

  @Override
  public final void clearPlatformUserId() {
    // platform_user_id is a union with null, so null here encodes as the null branch. The schema
    // doc gives null as the Android value.
    this.platformUserId = null;
  }

  @Override
  public final java.util.UUID getEventId() {
    return eventId;
  }

  @Override
  public final void setIsSubscriber(boolean b) {
    // isSubscriber is a primitive, so an instance that is never set encodes false. The same holds
    // for foregroundCount and sessionCount (0) and foregroundRunTime (0.0). None of these can
    // express "unknown".
    this.isSubscriber = b;
  }

  @Override
  public final void setFirstInstallationId(java.lang.CharSequence c) {
    this.firstInstallationId = c;
  }

  @Override
  public final void setRunId(java.lang.CharSequence c) {
    this.runId = c;
  }

  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence c) {
    this.platformSubscriptionId = c;
  }

  @Override
  public final void setLtId(java.lang.CharSequence ltId) {
    this.ltId = ltId;
  }

  @Override
  public final void setAppName(java.lang.CharSequence appName) {
    this.appName = appName;
  }

  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  @Override
  public final void setAppVersionCode(java.lang.CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public final void setAppBundleId(java.lang.CharSequence appBundleId) {
    this.appBundleId = appBundleId;
  }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public final Object get(int field$) {
    // Case numbers must match the field order in SCHEMA and the indexes in CONVERSIONS. Primitive
    // fields are returned boxed, as Long, Double or Boolean.
    switch (field$) {
    case 0: return featureUsageId;
    case 1: return presentationId;
    case 2: return screenName;
    case 3: return source;
    case 4: return triggerFlowId;
    case 5: return triggerFlowName;
    case 6: return appBundleId;
    case 7: return appName;
    case 8: return appVersionCode;
    case 9: return deviceInfoId;
    case 10: return deviceTimestamp;
    case 11: return editingSessionId;
    case 12: return eventId;
    case 13: return firstInstallationId;
    case 14: return foregroundCount;
    case 15: return foregroundRunTime;
    case 16: return installationId;
    case 17: return isSubscriber;
    case 18: return ltId;
    case 19: return openProjectId;
    case 20: return platform;
    case 21: return platformDeviceId;
    case 22: return platformSubscriptionId;
    case 23: return platformUserId;
    case 24: return runId;
    case 25: return sessionCount;
    case 26: return sessionId;
    case 27: return webSubscriptionId;
    // Valid indexes are 0 to 27. Anything else is rejected with the index in the message.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  public final void put(int field$, Object value$) {
    // Each cast must agree with the value the reader produces for that field. After conversion
    // that is UUID for 9 and 12, Instant for 10, and CharSequence for the strings. A value of the
    // wrong type throws ClassCastException.
    switch (field$) {
    case 0: featureUsageId = (java.lang.CharSequence)value$; break;
    case 1: presentationId = (java.lang.CharSequence)value$; break;
    case 2: screenName = (java.lang.CharSequence)value$; break;
    case 3: source = (java.lang.CharSequence)value$; break;
    case 4: triggerFlowId = (java.lang.CharSequence)value$; break;
    case 5: triggerFlowName = (java.lang.CharSequence)value$; break;
    case 6: appBundleId = (java.lang.CharSequence)value$; break;
    case 7: appName = (java.lang.CharSequence)value$; break;
    case 8: appVersionCode = (java.lang.CharSequence)value$; break;
    case 9: deviceInfoId = (java.util.UUID)value$; break;
    case 10: deviceTimestamp = (Instant)value$; break;
    case 11: editingSessionId = (java.lang.CharSequence)value$; break;
    case 12: eventId = (java.util.UUID)value$; break;
    case 13: firstInstallationId = (java.lang.CharSequence)value$; break;
    // Unboxing a null here throws NullPointerException, because foregroundCount is a primitive
    // long. The same applies to cases 15, 17 and 25.
    case 14: foregroundCount = (java.lang.Long)value$; break;
    case 15: foregroundRunTime = (java.lang.Double)value$; break;
    case 16: installationId = (java.lang.CharSequence)value$; break;
    case 17: isSubscriber = (java.lang.Boolean)value$; break;
    case 18: ltId = (java.lang.CharSequence)value$; break;
    case 19: openProjectId = (java.lang.CharSequence)value$; break;
    case 20: platform = (java.lang.CharSequence)value$; break;
    case 21: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 22: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 23: platformUserId = (java.lang.CharSequence)value$; break;
    case 24: runId = (java.lang.CharSequence)value$; break;
    case 25: sessionCount = (java.lang.Long)value$; break;
    case 26: sessionId = (java.lang.CharSequence)value$; break;
    case 27: webSubscriptionId = (java.lang.CharSequence)value$; break;
    // Valid indexes are 0 to 27. Anything else is rejected with the index in the message.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * RecordBuilder for screen_presented instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<screen_presented> {
    /**
     * The constructor is private, so only code inside screen_presented can create a Builder. It
     * binds the builder to this class's SCHEMA and SPECIFIC_DATA.
     */
    private Builder() {
      super(SCHEMA, SPECIFIC_DATA);
    }
  }


}
