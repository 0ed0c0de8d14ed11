package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * Sent when a flow of sharing an object from the app using a deep-link has ended.
 */
@org.apache.avro.specific.AvroGenerated
public class deep_link_share_process_ended extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Changing this value makes previously serialized instances incompatible with Java serialization
   * of this class.
   */
  private static final long serialVersionUID = -5969993139186574290L;


  /**
   * The order of fields in this schema fixes the indices used by conversions, get and put.
   * Inserting or reordering a field means updating all three together. Fields whose type is not a
   * union with null (such as internal_deep_link, process_id, event_id and session_id) must be set
   * before encoding, because Avro's writer rejects null for them.
   */
  public static final org.apache.avro.Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"deep_link_share_process_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when a flow of sharing an object from the app using a deep-link has ended.\",\"fields\":[{\"name\":\"deep_link_creation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier of the deep_link and this specific creation process. (new name for in_flow_link_id)\",\"default\":null},{\"name\":\"external_deep_link\",\"type\":[\"null\",\"string\"],\"doc\":\"The user facing link that was created (e.g. https://app.example/)\",\"default\":null},{\"name\":\"internal_deep_link\",\"type\":\"string\",\"doc\":\"The internal version of the link that holds the navigation path and query parameters (e.g. facetune2://..)\"},{\"name\":\"process_id\",\"type\":\"string\",\"doc\":\"UUID that links between deep_link_share_process_started, deep_link_share_process_ended\"},{\"name\":\"query_parameters\",\"type\":[\"null\",\"string\"],\"doc\":\"A dictionary of the query parameters that are integrated in the deep link. Should include deep_link_creation_id\",\"default\":null},{\"name\":\"result\",\"type\":[\"null\",\"string\"],\"doc\":\"The end result of the share process\",\"default\":null,\"recommendedValues\":[\"success\",\"failure\",\"cancel\"]},{\"name\":\"share_target\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the share extension used e.g. com.apple.UIKit.activity.AirDrop\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  public static final org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();
  /**
   * The raw message format writes only the encoded datum, with no header or schema fingerprint.
   * The bytes therefore carry nothing that identifies the schema they were written with.
   */
  public static final org.apache.avro.message.RawMessageEncoder<deep_link_share_process_ended> encoder =
    CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);

  /**
   * This decodes with this schema as both writer and reader schema. Bytes produced under any other
   * field layout are not resolved and will be misread or fail.
   */
  public static final org.apache.avro.message.RawMessageDecoder<deep_link_share_process_ended> decoder =
    new org.apache.avro.message.RawMessageDecoder<>(specificData, schema);

  /** Serializes this deep_link_share_process_ended to a ByteBuffer. */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    return encoder.encode(this);
  }

  /** Deserializes a deep_link_share_process_ended from a ByteBuffer. */
  public static deep_link_share_process_ended fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    return decoder.decode(b);
  }

  /**
   * Each entry is indexed by field position in the schema, so it must stay aligned with the get
   * and put switches. Only 10 (device_info_id, UUID), 11 (device_timestamp, timestamp-millis) and
   * 13 (event_id, UUID) carry a logical-type conversion. Every other field is read and written as
   * its plain Avro type.
   */
  public static final org.apache.avro.Conversion<?>[] conversions = {
     null, null, null, null, null, null, null, null, null, 
     null, new org.apache.avro.Conversions.UUIDConversion(), new org.apache.avro.data.TimeConversions.TimestampMillisConversion(), null, new org.apache.avro.Conversions.UUIDConversion(), null, null, null, null, null, 
     null, null, null, null, null, null, null, null, null, 
     null, null
  };

  public static final SpecificDatumWriter datumWriter = new SpecificDatumWriter<>(schema, specificData);

  /**
   * Writer and reader schema are the same here, so readExternal performs no schema resolution.
   * Input must have been written with exactly this record layout.
   */
  public static final SpecificDatumReader datumReader = new SpecificDatumReader<>(schema, schema, specificData);

  /**
   * The field index must lie within the conversions array. A larger index throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    return conversions[field];
  }

  /** A unique identifier of the deep_link and this specific creation process. (new name for in_flow_link_id) */
   public java.lang.CharSequence deepLinkCreationId;
  /** The user facing link that was created */
   public java.lang.CharSequence externalDeepLink;
  /** The internal version of the link that holds the navigation path and query parameters (e.g. facetune2://..) */
   public java.lang.CharSequence internalDeepLink;
  /** UUID that links between deep_link_share_process_started, deep_link_share_process_ended */
   public java.lang.CharSequence processId;
  /** A dictionary of the query parameters that are integrated in the deep link. Should include deep_link_creation_id */
   public java.lang.CharSequence queryParameters;
  /** The end result of the share process */
   public java.lang.CharSequence result;
  /** The identifier of the share extension used e.g. com.apple.UIKit.activity.AirDrop */
   public java.lang.CharSequence shareTarget;
  /** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
   public java.lang.CharSequence appBundleId;
  /** The internal name for the event producer e.g. facetune2, facetune2_android */
   public java.lang.CharSequence appName;
  /** The software version of the event producer that created this event e.g. 318 */
   public java.lang.CharSequence appVersionCode;
  /** Unique identifier corresponding to the device information in the device_info_log table */
   public java.util.UUID deviceInfoId;
  /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
   public java.time.Instant deviceTimestamp;
  /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id */
   public java.lang.CharSequence editingSessionId;
  /** A unique identifier for the specific event instance */
   public java.util.UUID eventId;
  /** The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id */
   public java.lang.CharSequence firstInstallationId;
  /** A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
   public long foregroundCount;
  /** Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time */
   public double foregroundRunTime;
  /** An application generated identifier for this installation, changes upon reinstall */
   public java.lang.CharSequence installationId;
  /** Indicating whether the user has access to paid content, also true during trial period */
   public boolean isSubscriber;
  /** A unique identifier for this specific user, as returned by the login API */
   public java.lang.CharSequence ltId;
  /** The id of the project the user is working on */
   public java.lang.CharSequence openProjectId;
  /** The type of platform the event producer or app is running on e.g. ios, android */
   public java.lang.CharSequence platform;
  /** The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android */
   public java.lang.CharSequence platformDeviceId;
  /** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
   public java.lang.CharSequence platformSubscriptionId;
  /** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
   public java.lang.CharSequence platformUserId;
  /** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
   public java.lang.CharSequence runId;
  /** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
   public long sessionCount;
  /** A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground */
   public java.lang.CharSequence sessionId;
  /** The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin */
   public java.lang.CharSequence webSubscriptionId;

  @Override
  public final java.util.UUID getEventId() {
    return eventId;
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

  /** Stores the timestamp truncated to millisecond precision, matching the timestamp-millis field type. */
  @Override
  public final void setDeviceTimestamp(Instant instant) {
    // This drops sub-millisecond precision so the value survives an encode and decode round trip
    // unchanged. For example, 12:00:00.123456789Z is stored as 12:00:00.123Z. A null instant
    // throws NullPointerException here.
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

  /**
   * This always sets platform to the literal "android". There is no setter here for other platform
   * values.
   */
  @Override
  public final void setPlatformAndroid() {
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

  /**
   * Setting platform_user_id to null is allowed because its schema type is a union with null.
   */
  @Override
  public final void clearPlatformUserId() {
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

  @Override
  public final SpecificData getSpecificData() {
    return specificData;
  }

  @Override
  public final Schema getSchema() {
    return schema;
  }

  /**
   * Indices follow the schema field order. The long, double and boolean fields come back boxed. An
   * index outside 0 to 28 throws IndexOutOfBoundsException.
   */
  @Override
  public final Object get(int i) {
    switch (i) {
    case 0:
      return deepLinkCreationId;
    case 1:
      return externalDeepLink;
    case 2:
      return internalDeepLink;
    case 3:
      return processId;
    case 4:
      return queryParameters;
    case 5:
      return result;
    case 6:
      return shareTarget;
    case 7:
      return appBundleId;
    case 8:
      return appName;
    case 9:
      return appVersionCode;
    case 10:
      return deviceInfoId;
    case 11:
      return deviceTimestamp;
    case 12:
      return editingSessionId;
    case 13:
      return eventId;
    case 14:
      return firstInstallationId;
    case 15:
      return foregroundCount;
    case 16:
      return foregroundRunTime;
    case 17:
      return installationId;
    case 18:
      return isSubscriber;
    case 19:
      return ltId;
    case 20:
      return openProjectId;
    case 21:
      return platform;
    case 22:
      return platformDeviceId;
    case 23:
      return platformSubscriptionId;
    case 24:
      return platformUserId;
    case 25:
      return runId;
    case 26:
      return sessionCount;
    case 27:
      return sessionId;
    case 28:
      return webSubscriptionId;
    default:
      throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", i));
    }
  }

  /**
   * Indices follow the schema field order. For the primitive fields (15 foreground_count, 16
   * foreground_run_time, 18 is_subscriber, 26 session_count), passing null throws
   * NullPointerException on unboxing. A value of the wrong type throws ClassCastException for any
   * field.
   */
  @Override
  public final void put(int i, Object v) {
    switch (i) {
    case 0:
      deepLinkCreationId = (CharSequence) v;
      break;
    case 1:
      externalDeepLink = (CharSequence) v;
      break;
    case 2:
      internalDeepLink = (CharSequence) v;
      break;
    case 3:
      processId = (CharSequence) v;
      break;
    case 4:
      queryParameters = (CharSequence) v;
      break;
    case 5:
      result = (CharSequence) v;
      break;
    case 6:
      shareTarget = (CharSequence) v;
      break;
    case 7:
      appBundleId = (CharSequence) v;
      break;
    case 8:
      appName = (CharSequence) v;
      break;
    case 9:
      appVersionCode = (CharSequence) v;
      break;
    case 10:
      deviceInfoId = (java.util.UUID) v;
      break;
    case 11:
      deviceTimestamp = (java.time.Instant) v;
      break;
    case 12:
      editingSessionId = (CharSequence) v;
      break;
    case 13:
      eventId = (java.util.UUID) v;
      break;
    case 14:
      firstInstallationId = (CharSequence) v;
      break;
    case 15:
      foregroundCount = (java.lang.Long) v;
      break;
    case 16:
      foregroundRunTime = (java.lang.Double) v;
      break;
    case 17:
      installationId = (CharSequence) v;
      break;
    case 18:
      isSubscriber = (java.lang.Boolean) v;
      break;
    case 19:
      ltId = (CharSequence) v;
      break;
    case 20:
      openProjectId = (CharSequence) v;
      break;
    case 21:
      platform = (CharSequence) v;
      break;
    case 22:
      platformDeviceId = (CharSequence) v;
      break;
    case 23:
      platformSubscriptionId = (CharSequence) v;
      break;
    case 24:
      platformUserId = (CharSequence) v;
      break;
    case 25:
      runId = (CharSequence) v;
      break;
    case 26:
      sessionCount = (java.lang.Long) v;
      break;
    case 27:
      sessionId = (CharSequence) v;
      break;
    case 28:
      webSubscriptionId = (CharSequence) v;
      break;
    default:
      throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", i));
    }
  }

  /**
   * This fills the existing instance in place from the stream. It is the counterpart of
   * writeExternal, and both must use the same schema.
   */
  @Override
  public final void readExternal(ObjectInput input) throws IOException {
    datumReader.read(this, SpecificData.getDecoder(input));
  }

  /** Writes this record with the writer's own schema. */
  @Override
  public final void writeExternal(ObjectOutput output) throws java.io.IOException {
    GenericDatumWriter writer = datumWriter;
    BinaryEncoder out = SpecificData.getEncoder(output);
    writer.write(this, out);
  }

  /**
   * RecordBuilder for deep_link_share_process_ended instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<deep_link_share_process_ended> {
    /**
     * The constructor is private, so only code inside this class can create a Builder.
     */
    private Builder() {
      super(schema, specificData);
    }
  }

}
