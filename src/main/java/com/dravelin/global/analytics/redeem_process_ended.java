package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.specific.SpecificData;

import unnamed.CompatHelpers;

/** Sent when the process of redemption of a consumable item has ended */
@org.apache.avro.specific.AvroGenerated
public class redeem_process_ended extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Pinned because this record is Externalizable. Changing the value makes previously serialized
   * instances unreadable by Java serialization.
   */
  private static final long serialVersionUID = -2975443127901303943L;


  /**
   * Field order in this schema fixes the positions used by get, put and the conversions array.
   * Adding, removing or reordering a field means updating all three together. Fields whose type is
   * a bare string, long, int, double, boolean or uuid have no null branch, so leaving one unset
   * makes encoding fail. Only the union fields default to null.
   */
  public static final org.apache.avro.Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"redeem_process_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when the process of redemption of a consumable item has ended\",\"fields\":[{\"name\":\"credit_type\",\"type\":\"string\",\"doc\":\"The type of credit coins that were used in order to perform the redemption and also the credit unit of remaining_credit field. e.g. videoleap_feed_template, videoleap_ocean, facetune_feed_template, facetune2_youniverse_coin, photoleap_youniverse_coin\"},{\"name\":\"error\",\"type\":[\"null\",\"string\"],\"doc\":\"Log of error in case the process failed.\",\"default\":null},{\"name\":\"process_id\",\"type\":\"string\",\"doc\":\"Unique ID that links between redeem_process_started and redeem_process_ended events.\"},{\"name\":\"remaining_credits\",\"type\":\"int\",\"doc\":\"The amount of credit points that are left to the user after this redemption process.\"},{\"name\":\"result\",\"type\":[\"null\",\"string\"],\"doc\":\"The end result of the redemption process. e.g. success, failure\",\"default\":null,\"recommendedValues\":[\"success\",\"failure\"]},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Exampleco name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Exampleco login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * Holds the data model the encoder, decoder, reader, writer and Builder all share.
   */
  public static final org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();
  /**
   * The raw format writes the bare binary datum with no schema fingerprint, so the bytes only
   * decode with this same schema.
   */
  public static final org.apache.avro.message.RawMessageEncoder<redeem_process_ended> byteEncoder =
    CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);

  /**
   * Assumes its input was written with exactly this schema; no schema resolution happens here.
   */
  public static final org.apache.avro.message.RawMessageDecoder<redeem_process_ended> byteDecoder =
    new org.apache.avro.message.RawMessageDecoder<redeem_process_ended>(specificData, schema);

  /**
   * Each entry sits at the schema position of its field. Position 8 (device_info_id) and position
   * 11 (event_id) turn the uuid strings into java.util.UUID, and position 9 (device_timestamp)
   * turns epoch milliseconds into java.time.Instant. A null entry means the field is stored as its
   * plain Avro type.
   */
  public static final org.apache.avro.Conversion<?>[] conversions =
      new org.apache.avro.Conversion<?>[] {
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
      null,
      null
  };

  /**
   * Shared by every instance and used by writeExternal.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter datumWriter = new org.apache.avro.specific.SpecificDatumWriter<redeem_process_ended>(schema,specificData);
  /**
   * Writer and reader schemas are the same object, so data written with a different version of
   * this record is not resolved. It is read field by field as if it matched.
   */
  public static final org.apache.avro.specific.SpecificDatumReader datumReader = new org.apache.avro.specific.SpecificDatumReader<redeem_process_ended>(schema,schema,specificData);

  @Override public org.apache.avro.specific.SpecificData getSpecificData() { return specificData; }
  @Override public org.apache.avro.Schema getSchema() { return schema; }
  /**
   * The index is the schema field position. One past the last field's position still has an entry;
   * anything beyond that throws ArrayIndexOutOfBoundsException.
   */
  @Override public org.apache.avro.Conversion<?> getConversion(int index) { return conversions[index]; }

  /** The type of credit coins that were used in order to perform the redemption and also the credit unit of remaining_credit field. e.g. videoleap_feed_template, videoleap_ocean, facetune_feed_template, facetune2_youniverse_coin, photoleap_youniverse_coin */
  public CharSequence creditType;
  /** Log of error in case the process failed. */
  public CharSequence error;
  /** Unique ID that links between redeem_process_started and redeem_process_ended events. */
  public CharSequence processId;
  /** The amount of credit points that are left to the user after this redemption process. */
  public int remainingCredits;
  /** The end result of the redemption process. e.g. success, failure */
  public CharSequence result;
  /** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
  public CharSequence appBundleId;
  /** The internal name for the event producer e.g. facetune2, facetune2_android */
  public CharSequence appName;
  /** The software version of the event producer that created this event e.g. 318 */
  public CharSequence appVersionCode;
  /** Unique identifier corresponding to the device information in the device_info_log table */
  public java.util.UUID deviceInfoId;
  /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
  public java.time.Instant deviceTimestamp;
  /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id */
  public CharSequence editingSessionId;
  /** A unique identifier for the specific event instance */
  public java.util.UUID eventId;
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

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.
   */
  public redeem_process_ended() {}

  /**
   * Reads a single record produced by toByteBuffer with this schema. Bytes from another schema
   * decode wrongly or fail.
   */
  public static redeem_process_ended fromByteBuffer(java.nio.ByteBuffer b) throws java.io.IOException {
      return byteDecoder.decode(b);
  }

  /**
   * Produces the raw binary datum with no header. A required field left null makes encoding fail.
   */
  @Override
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException { return byteEncoder.encode(this); }

  @Override
  public void setEventId(UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public UUID getEventId() {
    return eventId;
  }

  @Override
  public void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  @Override
  public Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  // The schema stores the timestamp with millisecond precision.
  @Override
  public void setDeviceTimestamp(Instant instant) {
    // For example, 12:00:00.123456789 is stored as 12:00:00.123. Passing null throws
    // NullPointerException here instead of leaving the field null.
    deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public void setDeviceInfoId(UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  @Override
  public void setPlatformDeviceId(CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public void setOpenProjectId(CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  @Override
  public void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  /** Marks the event as produced on Android. */
  @Override
  public void setPlatformAndroid() {
    // This overwrites any platform value set earlier.
    platform = "android";
  }

  @Override
  public void setSessionCount(long sessionCount) {
    this.sessionCount = sessionCount;
  }

  @Override
  public void setInstallationId(CharSequence installationId) {
    this.installationId = installationId;
  }

  @Override
  public void setForegroundRunTime(double foregroundRunTime) {
    this.foregroundRunTime = foregroundRunTime;
  }

  @Override
  public void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public void clearPlatformUserId() {
    // Allowed because platform_user_id is a union with null, and the schema documents it as null
    // on Android.
    platformUserId = null;
  }

  @Override
  public void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  @Override
  public void setFirstInstallationId(CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  @Override
  public void setRunId(CharSequence runId) {
    this.runId = runId;
  }

  @Override
  public void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  @Override
  public void setLtId(CharSequence ltId) {
    this.ltId = ltId;
  }

  @Override
  public void setAppName(CharSequence appName) {
    this.appName = appName;
  }

  @Override
  public void setWebSubscriptionId(CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  @Override
  public void setAppVersionCode(CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public void setAppBundleId(CharSequence appBundleId) {
    this.appBundleId = appBundleId;
  }

  @Override
  public void readExternal(ObjectInput input) throws IOException {
    // Decodes binary data written with this record's own schema into this instance, overwriting
    // its fields in schema order.
    datumReader.read(this, SpecificData.getDecoder(input));
  }

  @Override
  public void writeExternal(ObjectOutput output) throws java.io.IOException {
    // Writes the fields in schema order so that readExternal can read them back in the same order.
    GenericDatumWriter writer = datumWriter;
    BinaryEncoder encoder = SpecificData.getEncoder(output);
    writer.write(this, encoder);
  }

  @Override
  public java.lang.Object get(int field$) {
    // The case numbers must match the schema field order. Primitive fields come back boxed: int as
    // Integer, long as Long, double as Double, boolean as Boolean.
    switch (field$) {
    case 0: return creditType;
    case 1: return error;
    case 2: return processId;
    case 3: return remainingCredits;
    case 4: return result;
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
    // Covers negative indexes and anything past the last field, 26.
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  public void put(int field$, java.lang.Object value$) {
    // Values arrive already converted by the conversions array, so position 8 and 11 expect UUID
    // and position 9 expects Instant, not raw strings or longs. A value of the wrong type throws
    // ClassCastException.
    switch (field$) {
    case 0:
      creditType = (CharSequence)value$;
      break;

    case 1:
      error = (CharSequence)value$;
      break;

    case 2:
      processId = (CharSequence)value$;
      break;

    case 3:
      // Unboxing means a null passed for remaining_credits throws NullPointerException. The same
      // holds for foreground_count, foreground_run_time, is_subscriber and session_count.
      remainingCredits = (java.lang.Integer)value$;
      break;

    case 4:
      result = (CharSequence)value$;
      break;

    case 5:
      appBundleId = (CharSequence)value$;
      break;

    case 6:
      appName = (CharSequence)value$;
      break;

    case 7:
      appVersionCode = (CharSequence)value$;
      break;

    case 8:
      deviceInfoId = (java.util.UUID)value$;
      break;

    case 9:
      deviceTimestamp = (java.time.Instant)value$;
      break;

    case 10:
      editingSessionId = (CharSequence)value$;
      break;

    case 11:
      eventId = (java.util.UUID)value$;
      break;

    case 12:
      firstInstallationId = (CharSequence)value$;
      break;

    case 13:
      foregroundCount = (java.lang.Long)value$;
      break;

    case 14:
      foregroundRunTime = (java.lang.Double)value$;
      break;

    case 15:
      installationId = (CharSequence)value$;
      break;

    case 16:
      isSubscriber = (java.lang.Boolean)value$;
      break;

    case 17:
      ltId = (CharSequence)value$;
      break;

    case 18:
      openProjectId = (CharSequence)value$;
      break;

    case 19:
      platform = (CharSequence)value$;
      break;

    case 20:
      platformDeviceId = (CharSequence)value$;
      break;

    case 21:
      platformSubscriptionId = (CharSequence)value$;
      break;

    case 22:
      platformUserId = (CharSequence)value$;
      break;

    case 23:
      runId = (CharSequence)value$;
      break;

    case 24:
      sessionCount = (java.lang.Long)value$;
      break;

    case 25:
      sessionId = (CharSequence)value$;
      break;

    case 26:
      webSubscriptionId = (CharSequence)value$;
      break;

    default:
    throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /**
   * RecordBuilder for redeem_process_ended instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<redeem_process_ended>
    {

    /** Creates a new Builder */
    private Builder() {
      // Passes this record's schema and data model, so the builder's field positions and
      // conversions match the record's.
      super(schema, specificData);
    }
    
  }

}
