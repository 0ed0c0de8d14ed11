package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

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

/**
 * Avro record for a view-presented analytics event. Field positions 0 to 30 follow the order of
 * the fields in SCHEMA. get, put and CONVERSIONS index by that same order, so adding or reordering
 * a field means changing all four together.
 */
@AvroGenerated
public class general_view_presented extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Keep this value stable. Java serialization checks it, and a changed value makes streams
   * written with the old value fail to deserialize.
   */
  private static final long serialVersionUID = -417046527267208129L;
  /**
   * The extra "recommendedValues" and "clustering" keys are not Avro types. Avro keeps them as
   * schema properties and they do not change the binary encoding. Only the union fields with a
   * null default may be left null. presentation_id, view_name, view_type and the other plain
   * string, uuid or long fields must be set before encoding, or the write fails.
   */
  public static final Schema SCHEMA =
      CompatHelpers.parseSchema(
          "{\"type\":\"record\",\"name\":\"general_view_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"A general event that reports on specific views that are presented. Should not be sent without analytics specific requirements\",\"fields\":[{\"name\":\"context\",\"type\":[\"null\",\"string\"],\"doc\":\"the type/group of views being presented e.g. help, avatars\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A flow_id of any flow that was active while the UI item that was interacted with. Null if there's no active flow_id.\",\"default\":null},{\"name\":\"presentation_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the view events. Links between view_presented and view_dismissed. Resets on view_presented.\"},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"The reason (action) for the view to be presented.\",\"default\":null},{\"name\":\"source\",\"type\":[\"null\",\"string\"],\"doc\":\"where the view was launched from. Null if irrelevant or unknown.\",\"default\":null},{\"name\":\"source_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"flow id of the event that triggered the view presentation. Null if irrelevant\",\"default\":null},{\"name\":\"view_details\",\"type\":[\"null\",\"string\"],\"doc\":\"JSON formatted string containing the view specific details of what was presented\",\"default\":null},{\"name\":\"view_name\",\"type\":\"string\",\"doc\":\"The name of the view that's presented.\"},{\"name\":\"view_type\",\"type\":\"string\",\"doc\":\"The type of the view. e.g screen, popup\",\"recommendedValues\":[\"screen\",\"popup\"]},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One data model serves the encoder, decoder, writer and reader below, so they all apply the
   * same logical type conversions.
   */
  public static final SpecificData SPECIFIC_DATA = new SpecificData();

  /**
   * Raw message format writes only the field data, with no header or schema fingerprint. The
   * reader must already know SCHEMA to make sense of the bytes.
   */
  public static final RawMessageEncoder<general_view_presented> ENCODER =
      CompatHelpers.newRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);

  /**
   * SCHEMA is given as both the writer and reader schema. Bytes written with any other field
   * layout are read against this layout with no schema resolution.
   */
  public static final RawMessageDecoder<general_view_presented> DECODER =
      new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);

  /**
   * Serializes this general_view_presented to a ByteBuffer.
   *
   * @return a buffer holding the serialized data for this instance
   * @throws IOException if this instance could not be serialized
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Fails with an exception if a required field is still null at encode time.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a general_view_presented from a ByteBuffer.
   *
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a general_view_presented instance decoded from the given buffer
   * @throws IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static general_view_presented fromByteBuffer(java.nio.ByteBuffer b)
      throws java.io.IOException {
    // Truncated or malformed input surfaces as an exception rather than a partly filled record.
    return DECODER.decode(b);
  }

  /** the type/group of views being presented e.g. help, avatars */
  public java.lang.CharSequence context;

  /** A flow_id of any flow that was active while the UI item that was interacted with. Null if there's no active flow_id. */
  public java.lang.CharSequence flowId;

  /** A unique identifier of the view events. Links between view_presented and view_dismissed. Resets on view_presented. */
  public java.lang.CharSequence presentationId;

  /** The reason (action) for the view to be presented. */
  public java.lang.CharSequence reason;

  /** where the view was launched from. Null if irrelevant or unknown. */
  public java.lang.CharSequence source;

  /** flow id of the event that triggered the view presentation. Null if irrelevant */
  public java.lang.CharSequence sourceFlowId;

  /** JSON formatted string containing the view specific details of what was presented */
  public java.lang.CharSequence viewDetails;

  /** The name of the view that's presented. */
  public java.lang.CharSequence viewName;

  /** The type of the view. e.g screen, popup */
  public java.lang.CharSequence viewType;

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

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.
   */
  public general_view_presented() {}

  /**
   * Returning the shared model lets generic Avro code find the conversions for the uuid and
   * timestamp fields.
   */
  @Override
  public final SpecificData getSpecificData() {
    return SPECIFIC_DATA;
  }

  @Override
  public final Schema getSchema() { return SCHEMA; }

  /**
   * Position-based read used by Avro writers. The index must match the field's place in SCHEMA.
   * The long, double and boolean fields come back boxed, for example foregroundCount 3 is returned
   * as Long 3.
   */
  @Override
  public final java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return context;
    case 1: return flowId;
    case 2: return presentationId;
    case 3: return reason;
    case 4: return source;
    case 5: return sourceFlowId;
    case 6: return viewDetails;
    case 7: return viewName;
    case 8: return viewType;
    case 9: return appBundleId;
    case 10: return appName;
    case 11: return appVersionCode;
    case 12: return deviceInfoId;
    case 13: return deviceTimestamp;
    case 14: return editingSessionId;
    case 15: return eventId;
    case 16: return firstInstallationId;
    case 17: return foregroundCount;
    case 18: return foregroundRunTime;
    case 19: return installationId;
    case 20: return isSubscriber;
    case 21: return ltId;
    case 22: return openProjectId;
    case 23: return platform;
    case 24: return platformDeviceId;
    case 25: return platformSubscriptionId;
    case 26: return platformUserId;
    case 27: return runId;
    case 28: return sessionCount;
    case 29: return sessionId;
    case 30: return webSubscriptionId;
    // Any index outside 0 to 30 is rejected here instead of reading a wrong field.
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /**
   * Each entry lines up by index with the SCHEMA fields. Entries 12 (device_info_id) and 15
   * (event_id) map uuid strings to java.util.UUID. Entry 13 (device_timestamp) maps epoch
   * milliseconds to java.time.Instant. A null entry means the value is used as decoded, with no
   * conversion.
   */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS = {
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
   * Avro asks for a conversion per field index while reading and writing. An index past the array
   * end throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  /**
   * Position-based write used by Avro readers. The cast must match the type that the conversion at
   * the same index produces. A mismatched type throws ClassCastException.
   */
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    switch (field$) {
    case 0: context = (java.lang.CharSequence)value$; break;
    case 1: flowId = (java.lang.CharSequence)value$; break;
    case 2: presentationId = (java.lang.CharSequence)value$; break;
    case 3: reason = (java.lang.CharSequence)value$; break;
    case 4: source = (java.lang.CharSequence)value$; break;
    case 5: sourceFlowId = (java.lang.CharSequence)value$; break;
    case 6: viewDetails = (java.lang.CharSequence)value$; break;
    case 7: viewName = (java.lang.CharSequence)value$; break;
    case 8: viewType = (java.lang.CharSequence)value$; break;
    case 9: appBundleId = (java.lang.CharSequence)value$; break;
    case 10: appName = (java.lang.CharSequence)value$; break;
    case 11: appVersionCode = (java.lang.CharSequence)value$; break;
    case 12: deviceInfoId = (java.util.UUID)value$; break;
    case 13: deviceTimestamp = (java.time.Instant)value$; break;
    case 14: editingSessionId = (java.lang.CharSequence)value$; break;
    case 15: eventId = (java.util.UUID)value$; break;
    case 16: firstInstallationId = (java.lang.CharSequence)value$; break;
    // Unboxing a null into this primitive throws NullPointerException. The same holds for
    // positions 18, 20 and 28.
    case 17: foregroundCount = (java.lang.Long)value$; break;
    case 18: foregroundRunTime = (java.lang.Double)value$; break;
    case 19: installationId = (java.lang.CharSequence)value$; break;
    case 20: isSubscriber = (java.lang.Boolean)value$; break;
    case 21: ltId = (java.lang.CharSequence)value$; break;
    case 22: openProjectId = (java.lang.CharSequence)value$; break;
    case 23: platform = (java.lang.CharSequence)value$; break;
    case 24: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 25: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 26: platformUserId = (java.lang.CharSequence)value$; break;
    case 27: runId = (java.lang.CharSequence)value$; break;
    case 28: sessionCount = (java.lang.Long)value$; break;
    case 29: sessionId = (java.lang.CharSequence)value$; break;
    case 30: webSubscriptionId = (java.lang.CharSequence)value$; break;
    // Any index outside 0 to 30 is rejected, so a stray position cannot overwrite another field.
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /**
   * Sets the value of the 'appBundleId' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(java.lang.CharSequence value) {
    // Stored as given. No copy is made and no check for null is done.
    this.appBundleId = value;
  }

  /**
   * Sets the value of the 'appName' field.
   * The internal name for the event producer e.g. facetune2, facetune2_android
   * @param value the value to set.
   */
  @Override
  public final void setAppName(java.lang.CharSequence value) {
    this.appName = value;
  }

  /**
   * Sets the value of the 'appVersionCode' field.
   * The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(java.lang.CharSequence value) {
    this.appVersionCode = value;
  }

  /**
   * Sets the value of the 'deviceInfoId' field.
   * Unique identifier corresponding to the device information in the device_info_log table
   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(java.util.UUID value) {
    // A null here passes the setter but fails later when the record is encoded, because
    // device_info_id is not nullable in SCHEMA.
    this.deviceInfoId = value;
  }

  /**
   * Gets the value of the 'deviceTimestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }


  /**
   * Sets the value of the 'deviceTimestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // The schema stores only whole milliseconds, so precision below one millisecond is dropped
    // here. Doing it here makes the getter return the same value that a round trip through
    // encoding would give. For example, an Instant at 1700000000.123456789 seconds is stored as
    // 1700000000.123 seconds. A null value throws NullPointerException here.
    this.deviceTimestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editingSessionId' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(java.lang.CharSequence value) {
    this.editingSessionId = value;
  }

  /**
   * Gets the value of the 'eventId' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final java.util.UUID getEventId() {
    return eventId;
  }


  /**
   * Sets the value of the 'eventId' field.
   * A unique identifier for the specific event instance
   * @param value the value to set.
   */
  @Override
  public final void setEventId(java.util.UUID value) {
    // The setter keeps the value even if it is null. event_id is not nullable, so a null fails at
    // encode time.
    this.eventId = value;
  }

  /**
   * Sets the value of the 'firstInstallationId' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(java.lang.CharSequence value) {
    this.firstInstallationId = value;
  }

  /**
   * Sets the value of the 'foregroundCount' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    // The schema holds this as a long with no range check. A zero or negative value is stored and
    // encoded as given.
    this.foregroundCount = value;
  }

  /**
   * Sets the value of the 'foregroundRunTime' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    // Stored as a double with no rounding. NaN and infinity pass through unchanged.
    this.foregroundRunTime = value;
  }

  /**
   * Sets the value of the 'installationId' field.
   * An application generated identifier for this installation, changes upon reinstall
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(java.lang.CharSequence value) {
    this.installationId = value;
  }

  /**
   * Sets the value of the 'isSubscriber' field.
   * Indicating whether the user has access to paid content, also true during trial period
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    // Left unset, this is false, because a new record starts with the primitive default.
    this.isSubscriber = value;
  }

  /**
   * Sets the value of the 'ltId' field.
   * A unique identifier for this specific user, as returned by the login API
   * @param value the value to set.
   */
  @Override
  public final void setLtId(java.lang.CharSequence value) {
    this.ltId = value;
  }

  /**
   * Sets the value of the 'openProjectId' field.
   * The id of the project the user is working on
   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(java.lang.CharSequence value) {
    this.openProjectId = value;
  }

  /**
   * Sets the value of the 'platform' field to "android".
   */
  @Override
  public final void setPlatformAndroid() {
    // This is the only setter for the platform field shown here, and it always writes the fixed
    // lowercase value "android".
    this.platform = "android";
  }

  /**
   * Sets the value of the 'platformDeviceId' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence value) {
    this.platformDeviceId = value;
  }

  /**
   * Sets the value of the 'platformSubscriptionId' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence value) {
    this.platformSubscriptionId = value;
  }

  /**
   * Clears the value of the 'platformUserId' field.
   */
  @Override
  public final void clearPlatformUserId() {
    // Setting null is valid only because platform_user_id is a union with null in SCHEMA.
    this.platformUserId = null;
  }

  /**
   * Sets the value of the 'runId' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public final void setRunId(java.lang.CharSequence value) {
    this.runId = value;
  }

  /**
   * Sets the value of the 'sessionCount' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    // Left unset, this is 0, even though the field doc describes counting from 1.
    this.sessionCount = value;
  }

  /**
   * Sets the value of the 'sessionId' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(java.lang.CharSequence value) {
    this.sessionId = value;
  }

  /**
   * Sets the value of the 'webSubscriptionId' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence value) {
    this.webSubscriptionId = value;
  }

  /**
   * RecordBuilder for general_view_presented instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<general_view_presented> {

    /** Creates a new Builder */
    private Builder() {
      // The builder is tied to the same schema and data model as the record class.
      super(SCHEMA, SPECIFIC_DATA);
    }

    // The builder holds no field values, so it yields an empty record.
    @Override
    public general_view_presented build() {
      return new general_view_presented();
    }
  }

  /**
   * The writer follows the field order of SCHEMA when walking the record through get.
   */
  public static final SpecificDatumWriter<general_view_presented> WRITER =
      new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);

  /**
   * As with DECODER, SCHEMA is used as both the writer and reader schema, so there is no
   * resolution between different layouts.
   */
  public static final SpecificDatumReader<general_view_presented> READER =
      new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

  /**
   * Java serialization goes through Avro binary instead of default field serialization. Required
   * fields must be set first, or the write fails.
   */
  @Override
  public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException
  {
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  @Override
  public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException
  {
    // The read fills this instance, which is passed as the reuse object. Fields are overwritten in
    // schema order, and primitive fields take the decoded values.
    READER.read(this, SpecificData.getDecoder(in));
  }
}
