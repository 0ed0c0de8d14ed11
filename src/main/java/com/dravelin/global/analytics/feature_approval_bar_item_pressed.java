package com.dravelin.global.analytics;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

/**
 * Mutable record with public fields. get, put and getConversion expose them by schema index for
 * Avro's datum reader and writer, and the interface setters fill the shared event fields.
 */
@org.apache.avro.specific.AvroGenerated
public class feature_approval_bar_item_pressed extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Changing this value makes streams written with the old value fail to deserialize with
   * InvalidClassException, even though the fields themselves are written through writeExternal.
   */
  private static final long serialVersionUID = 5531451461799658396L;


  /**
   * The field order here fixes the indices used in get, put and CONVERSIONS. Fields typed as a
   * union with null default to null and may stay unset. Every other field has no default, and
   * encoding it while it is null fails.
   */
  public static final org.apache.avro.Schema SCHEMA = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feature_approval_bar_item_pressed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-05-01] Sent when the user clicked on the feature approval bar. e.g. clicked to approve or dismiss the changes made in this feature session\",\"fields\":[{\"name\":\"asset_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the asset that is being edited. e.g. image, video, gif, sound_effect, music\",\"default\":null},{\"name\":\"button_name\",\"type\":\"string\",\"doc\":\"The name of the button the user clicked on. e.g. accept, dismiss\"},{\"name\":\"feature_name\",\"type\":\"string\",\"doc\":\"The name of the feature\"},{\"name\":\"feature_usage_id\",\"type\":\"string\",\"doc\":\"a unique id to connect all events inside a feature flow. It resets at feature_started\"},{\"name\":\"is_vip_features_used\",\"type\":\"boolean\",\"doc\":\"Whether a vip feature was applied during this feature session\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplecorp name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplecorp login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-05-01 renamed as feature_approval_bar_item_interaction\"}");
  /**
   * One SpecificData instance is shared by ENCODER, DECODER, WRITER and READER. All four paths
   * therefore resolve the same classes and conversions.
   */
  public static final org.apache.avro.specific.SpecificData SPECIFIC_DATA = new org.apache.avro.specific.SpecificData();

  public static final RawMessageEncoder<feature_approval_bar_item_pressed> ENCODER =
      unnamed.CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);

  /**
   * This decoder knows only SCHEMA, and raw messages carry no header. Bytes encoded with a
   * different schema are therefore not detected: they decode into the wrong fields or fail
   * partway.
   */
  public static final RawMessageDecoder<feature_approval_bar_item_pressed> DECODER =
      new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);

  /** Serializes this com.dravelin.global.analytics.feature_approval_bar_item_pressed to a ByteBuffer. */
  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    return ENCODER.encode(this);
  }

  /** Deserializes a com.dravelin.global.analytics.feature_approval_bar_item_pressed from a ByteBuffer. */
  public static feature_approval_bar_item_pressed fromByteBuffer(ByteBuffer b) throws java.io.IOException {
    return DECODER.decode(b);
  }

  /** The type of the asset that is being edited. e.g. image, video, gif, sound_effect, music */
  public CharSequence assetType;
  /** The name of the button the user clicked on. e.g. accept, dismiss */
  public CharSequence buttonName;
  /** The name of the feature */
  public CharSequence featureName;
  /** a unique id to connect all events inside a feature flow. It resets at feature_started */
  public CharSequence featureUsageId;
  /** Whether a vip feature was applied during this feature session */
  public boolean isVipFeaturesUsed;
  /** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
  public CharSequence appBundleId;
  /** The internal name for the event producer e.g. facetune2, facetune2_android */
  public CharSequence appName;
  /** The software version of the event producer that created this event e.g. 318 */
  public CharSequence appVersionCode;
  /** Unique identifier corresponding to the device information in the device_info_log table */
  public UUID deviceInfoId;
  /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
  public Instant deviceTimestamp;
  /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id */
  public CharSequence editingSessionId;
  /** A unique identifier for the specific event instance */
  public UUID eventId;
  /** The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id */
  public CharSequence firstInstallationId;
  /** A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
  public long foregroundCount;
  /** Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time */
  public double foregroundRunTime;
  /** An application generated identifier for this installation, changes upon reinstall */
  public CharSequence installationId;
  /** Indicating whether the user has access to paid content, also true during trial period */
  public boolean isSubscriber;
  /** A unique identifier for this specific user, as returned by the login API */
  public CharSequence ltId;
  /** The id of the project the user is working on */
  public CharSequence openProjectId;
  /** The type of platform the event producer or app is running on e.g. ios, android */
  public CharSequence platform;
  /** The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android */
  public CharSequence platformDeviceId;
  /** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
  public CharSequence platformSubscriptionId;
  /** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
  public CharSequence platformUserId;
  /** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
  public CharSequence runId;
  /** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
  public long sessionCount;
  /** A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground */
  public CharSequence sessionId;
  /** The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin */
  public CharSequence webSubscriptionId;

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return SPECIFIC_DATA; }
  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }
  // Used by DatumWriter.  Applications should not call.
  @Override
  public final Object get(int field$) {
    // Case numbers must match schema field positions. The writer fetches values by index, so a
    // mismatch writes values under the wrong field names.
    switch (field$) {
    case 0: return assetType;
    case 1: return buttonName;
    case 2: return featureName;
    case 3: return featureUsageId;
    case 4: return isVipFeaturesUsed;
    case 5: return appBundleId;
    case 6: return appName;
    case 7: return appVersionCode;
    case 8: return deviceInfoId;
    case 9: return deviceTimestamp;
    case 10: return editingSessionId;
    case 11: return eventId;
    case 12: return firstInstallationId;
    case 13: return foregroundCount;
    case 14: return foregroundRunTime;
    case 15: return installationId;
    case 16: return isSubscriber;
    case 17: return ltId;
    case 18: return openProjectId;
    case 19: return platform;
    case 20: return platformDeviceId;
    case 21: return platformSubscriptionId;
    case 22: return platformUserId;
    case 23: return runId;
    case 24: return sessionCount;
    case 25: return sessionId;
    case 26: return webSubscriptionId;
    // Valid indices run from 0 to 26, one per schema field. Any other index throws
    // IndexOutOfBoundsException.
    default: throw new IndexOutOfBoundsException(unnamed.Strings.concatStringInt("Invalid index: ", field$));
    }
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  public final void put(int field$, Object value$) {
    // Uses the same index mapping as get. The reader calls this once per field while decoding.
    switch (field$) {
    case 0: assetType = (CharSequence)value$; break;
    case 1: buttonName = (CharSequence)value$; break;
    case 2: featureName = (CharSequence)value$; break;
    case 3: featureUsageId = (CharSequence)value$; break;
    // Unboxing casts: a null value for a boolean, long or double field throws
    // NullPointerException, and a boxed value of another type throws ClassCastException.
    case 4: isVipFeaturesUsed = (Boolean)value$; break;
    case 5: appBundleId = (CharSequence)value$; break;
    case 6: appName = (CharSequence)value$; break;
    case 7: appVersionCode = (CharSequence)value$; break;
    case 8: deviceInfoId = (UUID)value$; break;
    // The value arrives as an Instant rather than a long because CONVERSIONS[9] is set. In the
    // same way, UUIDs arrive at 8 and 11.
    case 9: deviceTimestamp = (Instant)value$; break;
    case 10: editingSessionId = (CharSequence)value$; break;
    case 11: eventId = (UUID)value$; break;
    case 12: firstInstallationId = (CharSequence)value$; break;
    case 13: foregroundCount = (Long)value$; break;
    case 14: foregroundRunTime = (Double)value$; break;
    case 15: installationId = (CharSequence)value$; break;
    case 16: isSubscriber = (Boolean)value$; break;
    case 17: ltId = (CharSequence)value$; break;
    case 18: openProjectId = (CharSequence)value$; break;
    case 19: platform = (CharSequence)value$; break;
    case 20: platformDeviceId = (CharSequence)value$; break;
    case 21: platformSubscriptionId = (CharSequence)value$; break;
    case 22: platformUserId = (CharSequence)value$; break;
    case 23: runId = (CharSequence)value$; break;
    case 24: sessionCount = (Long)value$; break;
    case 25: sessionId = (CharSequence)value$; break;
    case 26: webSubscriptionId = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(unnamed.Strings.concatStringInt("Invalid index: ", field$));
    }
  }

  /**
   * Stores the value as given, without a null check. event_id has no null branch in the schema, so
   * a null set here only fails later, when the record is encoded.
   */
  @Override
  public final void setEventId(UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public final UUID getEventId() {
    return eventId;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  /** Stores the timestamp with millisecond precision, as the schema's timestamp-millis type holds. */
  @Override
  public final void setDeviceTimestamp(Instant instant) {
    // An Instant with 123456789 nanoseconds within its second is stored with 123000000, i.e. 123
    // ms, so a round trip through encoding gives back an equal value. A null instant throws
    // NullPointerException here.
    deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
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

  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final void setPlatformAndroid() {
    // Overwrites any earlier platform with the fixed value "android", one of the example values
    // the schema documents for this field.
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
    // platformUserId is a union with null, so null is a valid encoded value. The field's own doc
    // gives null as the Android value.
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
   * RecordBuilder for feature_approval_bar_item_pressed instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<feature_approval_bar_item_pressed> {

    /** Creates a new Builder */
    private Builder() {
      // The constructor is private, so only code inside this class can create a Builder.
      super(SCHEMA, SPECIFIC_DATA);
    }

  }

  /**
   * Writes with SCHEMA and the shared SPECIFIC_DATA. writeExternal produces the layout READER
   * expects.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);

  @Override public final void writeExternal(ObjectOutput out) throws java.io.IOException {
    GenericDatumWriter writer = WRITER;
    BinaryEncoder encoder = 
        SpecificData.getEncoder(out);
    writer.write(this, encoder);
  }

  /**
   * SCHEMA is both the writer and the reader schema, so no schema resolution happens. readExternal
   * only accepts bytes produced with this exact field list.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

  @Override public final void readExternal(ObjectInput in)
    throws IOException {
    // Decodes into this instance, overwriting its fields in schema order instead of allocating a
    // new record.
    READER.read(this, SpecificData.getDecoder(in));
  }

  /**
   * Each position matches a field index used by get and put. Only index 8 and 11 (UUID) and 9
   * (Instant) hold a conversion; every other entry is null, so those fields keep their plain Avro
   * types. Adding, removing or reordering a schema field means shifting this array to match.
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

  @Override
  public final Conversion<?> getConversion(int field) {
    // A null entry means the field is read and written without conversion. An index outside the
    // array throws ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

}
