package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.time.temporal.ChronoUnit;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.CompatHelpers;

/** [deprecated 2023-04-01] This event reports that a screen in the login flow was dismissed. The main_login_screen is dismissed when all other screens are dismissed */
@org.apache.avro.specific.AvroGenerated
public class login_screen_dismissed extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization compares this value when reading a stream. Changing it makes previously
   * serialized instances unreadable.
   */
  private static final long serialVersionUID = 6084076062774220935L;


  /**
   * Field positions in this schema run from 0 (app_bundle_id) to 25 (web_subscription_id). get,
   * put and CONVERSIONS all index by these positions, so reordering, adding or removing a field
   * here means updating all three in step. Only the nullable unions carry a default of null.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"login_screen_dismissed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01] This event reports that a screen in the login flow was dismissed. The main_login_screen is dismissed when all other screens are dismissed\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the login flow. Resets on login_session_started and is included in all the login events\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_duration_since_presented\",\"type\":\"long\",\"doc\":\"The total time in seconds that the application was in foreground since the matching login_screen_presented event of the same screen\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"login_screen_name\",\"type\":\"string\",\"doc\":\"Name of the screen that was dismissed. e.g. main_login_screen, enter_email_screen, enter_otp_screen\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"Reason the screen was dismissed e.g. user_closed, finished_step\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01 there is no need for it\"}");

  /**
   * No logical-type conversions are added to MODEL here. The UUID and Instant mapping for the
   * encoder, decoder, WRITER and READER comes from CONVERSIONS through getConversion.
   */
  public static final SpecificData MODEL = new SpecificData();

  /**
   * The raw form is plain Avro binary with no single-object header or schema fingerprint. Bytes
   * carry nothing that identifies their schema, so the reader must already know it is this record.
   */
  public static final RawMessageEncoder<login_screen_dismissed> ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA);
  /**
   * The decoder uses SCHEMA as both the writer and reader schema. It only reads bytes produced
   * with exactly this field list and order; data written under any other schema decodes to wrong
   * values or fails.
   */
  public static final RawMessageDecoder<login_screen_dismissed> DECODER =
      new RawMessageDecoder<>(MODEL, SCHEMA);

  @Override
  public final org.apache.avro.Schema getSchema() {
    return SCHEMA;
  }



  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // This produces a new buffer in the raw format described at ENCODER. A required field left
    // null makes the encode fail.
    return ENCODER.encode(this);
  }

  public static login_screen_dismissed fromByteBuffer(
      java.nio.ByteBuffer byteBuffer) throws java.io.IOException {
    // The input must be raw bytes written with SCHEMA, as produced by toByteBuffer.
    return DECODER.decode(byteBuffer);
  }

  /** The identifier of the web subscription that the user experiences at the time of the event **/
  public CharSequence loginScreenMarker;/** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id **/
  public java.lang.CharSequence appBundleId;
  /** The internal name for the event producer e.g. facetune2, facetune2_android **/
  public java.lang.CharSequence appName;
  /** The software version of the event producer that created this event e.g. 318 **/
  public java.lang.CharSequence appVersionCode;
  /** Unique identifier corresponding to the device information in the device_info_log table **/
  public java.util.UUID deviceInfoId;
  /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created **/
  public java.time.Instant deviceTimestamp;
  /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id **/
  public java.lang.CharSequence editingSessionId;
  /** A unique identifier for the specific event instance **/
  public java.util.UUID eventId;
  /** The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id **/
  public java.lang.CharSequence firstInstallationId;
  /** An identifier of the login flow. Resets on login_session_started and is included in all the login events **/
  public java.lang.CharSequence flowId;
  /** A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) **/
  public long foregroundCount;
  /** The total time in seconds that the application was in foreground since the matching login_screen_presented event of the same screen **/
  public long foregroundDurationSincePresented;
  /** Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time **/
  public double foregroundRunTime;
  /** An application generated identifier for this installation, changes upon reinstall **/
  public java.lang.CharSequence installationId;
  /** Indicating whether the user has access to paid content, also true during trial period **/
  public boolean isSubscriber;
  /** Name of the screen that was dismissed. e.g. main_login_screen, enter_email_screen, enter_otp_screen **/
  public java.lang.CharSequence loginScreenName;
  /** A unique identifier for this specific user, as returned by the login API **/
  public java.lang.CharSequence ltId;
  /** The id of the project the user is working on **/
  public java.lang.CharSequence openProjectId;
  /** The type of platform the event producer or app is running on e.g. ios, android **/
  public java.lang.CharSequence platform;
  /** The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android **/
  public java.lang.CharSequence platformDeviceId;
  /** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS **/
  public java.lang.CharSequence platformSubscriptionId;
  /** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android **/
  public java.lang.CharSequence platformUserId;
  /** Reason the screen was dismissed e.g. user_closed, finished_step **/
  public java.lang.CharSequence reason;
  /** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) **/
  public java.lang.CharSequence runId;
  /** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall **/
  public long sessionCount;
  /** A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground **/
  public java.lang.CharSequence sessionId;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.
   */
  public login_screen_dismissed() {}

  /**
   * Entry i is the conversion for schema field i. Index 3 (device_info_id) and index 6 (event_id)
   * map uuid strings to java.util.UUID. Index 4 (device_timestamp) maps timestamp-millis longs to
   * java.time.Instant. A null entry means the value is written and read as its plain Avro type.
   */
  public static final Conversion<?>[] CONVERSIONS = {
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
      null,
      null,
      null,
      null,
      null,
  };

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL; }

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // An index outside the array throws ArrayIndexOutOfBoundsException rather than returning null.
    return CONVERSIONS[field];
  }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public final java.lang.Object get(int field$) {
    // The index is the schema field position, not the order of the Java member declarations.
    // Primitive fields are returned boxed.
    switch (field$) {
    case 0: return appBundleId;
    case 1: return appName;
    case 2: return appVersionCode;
    case 3: return deviceInfoId;
    case 4: return deviceTimestamp;
    case 5: return editingSessionId;
    case 6: return eventId;
    case 7: return firstInstallationId;
    case 8: return flowId;
    case 9: return foregroundCount;
    case 10: return foregroundDurationSincePresented;
    case 11: return foregroundRunTime;
    case 12: return installationId;
    case 13: return isSubscriber;
    case 14: return loginScreenName;
    case 15: return ltId;
    case 16: return openProjectId;
    case 17: return platform;
    case 18: return platformDeviceId;
    case 19: return platformSubscriptionId;
    case 20: return platformUserId;
    case 21: return reason;
    case 22: return runId;
    case 23: return sessionCount;
    case 24: return sessionId;
    // Position 25 is web_subscription_id in SCHEMA, and its value is held in loginScreenMarker.
    // Whatever is stored there is written under the web_subscription_id name.
    case 25: return loginScreenMarker;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Each case must cast to the Java type that the field's conversion or plain Avro type
    // produces. Positions 3 and 6 receive UUID and position 4 receives Instant, because of
    // CONVERSIONS.
    switch (field$) {
    case 0: appBundleId = (java.lang.CharSequence)value$; break;
    case 1: appName = (java.lang.CharSequence)value$; break;
    case 2: appVersionCode = (java.lang.CharSequence)value$; break;
    // The decoder hands over a UUID, not a string, because CONVERSIONS[3] is UUIDConversion.
    case 3: deviceInfoId = (java.util.UUID)value$; break;
    // CONVERSIONS[4] turns the stored millisecond long into an Instant before it reaches this
    // cast.
    case 4: deviceTimestamp = (java.time.Instant)value$; break;
    case 5: editingSessionId = (java.lang.CharSequence)value$; break;
    case 6: eventId = (java.util.UUID)value$; break;
    case 7: firstInstallationId = (java.lang.CharSequence)value$; break;
    case 8: flowId = (java.lang.CharSequence)value$; break;
    // The cast unboxes into a primitive long, so a null value throws NullPointerException. The
    // schema types for positions 9, 10, 11, 13 and 23 are non-null, so decoded data always
    // supplies a value.
    case 9: foregroundCount = (java.lang.Long)value$; break;
    case 10: foregroundDurationSincePresented = (java.lang.Long)value$; break;
    // Avro double maps to Double, which is unboxed into the primitive field. The value must be a
    // Double, not another Number, or the cast throws ClassCastException.
    case 11: foregroundRunTime = (java.lang.Double)value$; break;
    case 12: installationId = (java.lang.CharSequence)value$; break;
    // Avro boolean maps to Boolean. A null value fails on unboxing, as with the long fields.
    case 13: isSubscriber = (java.lang.Boolean)value$; break;
    case 14: loginScreenName = (java.lang.CharSequence)value$; break;
    case 15: ltId = (java.lang.CharSequence)value$; break;
    case 16: openProjectId = (java.lang.CharSequence)value$; break;
    case 17: platform = (java.lang.CharSequence)value$; break;
    case 18: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 19: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 20: platformUserId = (java.lang.CharSequence)value$; break;
    case 21: reason = (java.lang.CharSequence)value$; break;
    case 22: runId = (java.lang.CharSequence)value$; break;
    case 23: sessionCount = (java.lang.Long)value$; break;
    case 24: sessionId = (java.lang.CharSequence)value$; break;
    // A decoded web_subscription_id lands in loginScreenMarker. It is the same field that
    // setWebSubscriptionId writes.
    case 25: loginScreenMarker = (java.lang.CharSequence)value$; break;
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
    this.deviceInfoId = value;
  }

  /**
   * Gets the value of the 'deviceTimestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    // The value is whatever was last stored. Through setDeviceTimestamp or decoding, it has
    // millisecond precision.
    return deviceTimestamp;
  }

  /**
   * Sets the value of the 'deviceTimestamp' field, truncated to milliseconds.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // The field's logical type is timestamp-millis, so anything finer than a millisecond would not
    // survive encoding. Truncating keeps the in-memory value equal to what a round trip returns.
    // For example, 10:15:30.123456789 becomes 10:15:30.123. A null value throws
    // NullPointerException here, because truncatedTo is called on it.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editingSessionId' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id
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
    this.foregroundCount = value;
  }

  /**
   * Sets the value of the 'foregroundRunTime' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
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
   * Sets the 'platform' field to "android".
   */
  @Override
  public final void setPlatformAndroid() {
    // The platform value is always the literal "android". There is no setter in this class for any
    // other value.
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
   * Clears the 'platformUserId' field.
   */
  @Override
  public final void clearPlatformUserId() {
    // Setting null is valid because platform_user_id is a ["null","string"] union with
    // default null.
    this.platformUserId = null;
  }

  /**
   * Sets the value of the 'platformSubscriptionId' field.
   * The identifier of the subscription that the user experiences at the time of the event.
   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence value) {
    this.platformSubscriptionId = value;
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
   * Sets the value of the web subscription identifier field.
   * The identifier of the web subscription that the user experiences at the time of the event.
   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence value) {
    // This writes loginScreenMarker, the member that get and put map to schema position 25
    // (web_subscription_id). A null value is allowed, since that field is a ["null","string"]
    // union.
    this.loginScreenMarker = value;
  }

  /**
   * RecordBuilder for login_screen_dismissed instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<login_screen_dismissed> {


    /**
     * Creates a new Builder
     */
    private Builder() {
      // The builder is bound to the same SCHEMA and MODEL as the record. The constructor is
      // private, so only code inside login_screen_dismissed can create one.
      super(SCHEMA, MODEL);
    }

  }

  /**
   * These raw-typed writer and reader are used only for Java Externalizable serialization. The
   * stream carries Avro binary under SCHEMA, not Java's own field format.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter(SCHEMA, MODEL);
  /**
   * Reader and writer schema are both SCHEMA, so readExternal only accepts data that writeExternal
   * produced with this same field list.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader(SCHEMA, SCHEMA, MODEL);
  @Override public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    // The Avro binary is written through an encoder wrapped around the ObjectOutput. Required
    // fields that are null make this throw.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  @Override public final void readExternal(java.io.ObjectInput in) throws java.io.IOException {
    // Decoding fills this same instance in place instead of allocating a new record, so every
    // field present in SCHEMA is overwritten.
    READER.read(this, SpecificData.getDecoder(in));
  }

}
