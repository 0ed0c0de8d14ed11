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

import unnamed.CompatHelpers;
import unnamed.Strings;

/** Sent when a new screen in the login flow is presented */
@AvroGenerated
public class login_view_presented extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Changing this value makes Java deserialization reject instances that were serialized before
   * the change.
   */
  private static final long serialVersionUID = 8829684677800032692L;
  /**
   * Field order in this schema defines the positions used by get, put and CONVERSIONS. The
   * nullable fields are unions listing null first, each with a default of null.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"login_view_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when a new screen in the login flow is presented\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the login flow. Resets on login_flow_started and is included in all the login events\"},{\"name\":\"presentation_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the specific view. Resets upon login_view_presented\"},{\"name\":\"presented_options\",\"type\":[\"null\",\"string\"],\"doc\":\"A string with an array of the login options that are presented in case this is the main login view. Null in other views. the presented options should be seperated with commas (,) written on snake_case, closed with apostrophes (') and ordered according to the order in which they are presented to the user e.g. ['facebook','apple','google','fortress_with_email','wechat']\",\"default\":null},{\"name\":\"view_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the login view. e.g. main_login_screen, login_popup\",\"default\":null},{\"name\":\"view_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the view. e.g screen, popup\",\"default\":null,\"recommendedValues\":[\"screen\",\"popup\"]},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * This is a separate SpecificData instance, not a shared one. SCHEMA, ENCODER, DECODER, WRITER
   * and READER all use it, so records of this class are handled the same way however they are
   * serialized.
   */
  public static final SpecificData MODEL = new SpecificData();
  public static final RawMessageEncoder<login_view_presented> ENCODER = CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA);

  /**
   * This decoder is built from MODEL and SCHEMA only, so no other writer schema is accepted.
   */
  public static final RawMessageDecoder<login_view_presented> DECODER = new RawMessageDecoder<>(MODEL, SCHEMA);

  /**
   * Serializes this login_view_presented to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    // Fields whose schema type is not a union with null must be non-null before encoding, or the
    // write fails. These are flow_id, presentation_id, app_bundle_id, app_name, app_version_code,
    // device_info_id, device_timestamp, event_id, installation_id, platform, run_id and
    // session_id.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a login_view_presented from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a login_view_presented instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static login_view_presented fromByteBuffer(
      ByteBuffer b) throws IOException {
    // The raw format carries no schema fingerprint, and SCHEMA serves as both writer and reader
    // schema. So the bytes must have been produced with this exact schema, or decoding misreads
    // them or fails.
    return DECODER.decode(b);
  }

  /** An identifier of the login flow. Resets on login_flow_started and is included in all the login events */
   public CharSequence flowId;
  /** A unique identifier of the specific view. Resets upon login_view_presented */
   public CharSequence presentationId;
  /** A string with an array of the login options that are presented in case this is the main login view. Null in other views. the presented options should be seperated with commas (,) written on snake_case, closed with apostrophes (') and ordered according to the order in which they are presented to the user e.g. ['facebook','apple','google','fortress_with_email','wechat'] */
   public CharSequence presentedOptions;
  /** The name of the login view. e.g. main_login_screen, login_popup */
   public CharSequence viewName;
  /** The type of the view. e.g screen, popup */
   public CharSequence viewType;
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
  /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id */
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

  /**
   * Returns MODEL so that Avro readers and writers use the same data model as the static encoder
   * and decoder.
   */
  @Override
  public final SpecificData getSpecificData() { return MODEL; }
  /**
   * Returns SCHEMA, the same instance whose field order get, put and CONVERSIONS follow.
   */
  @Override
  public final Schema getSchema() { return SCHEMA; }
  // Used by DatumWriter.  Applications should not call.
  @Override
  public final Object get(int field$) {
    // Case numbers are the field positions in SCHEMA, counting from 0 for flow_id to 26 for
    // web_subscription_id. If SCHEMA's fields are reordered, added or removed, both this switch
    // and the one in put must change with them, or values are written under the wrong field.
    switch (field$) {
    case 0: return flowId;
    case 1: return presentationId;
    case 2: return presentedOptions;
    case 3: return viewName;
    case 4: return viewType;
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
    // Any index outside 0 to 26 is rejected here rather than returning null.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  public final void put(int field$, Object value$) {
    // The index mapping must stay identical to the one in get. The Long, Double and Boolean casts
    // unbox into primitive fields, so passing null for positions 13, 14, 16 or 24 throws
    // NullPointerException. A value of the wrong type throws ClassCastException.
    switch (field$) {
    case 0: flowId = (CharSequence)value$; break;
    case 1: presentationId = (CharSequence)value$; break;
    case 2: presentedOptions = (CharSequence)value$; break;
    case 3: viewName = (CharSequence)value$; break;
    case 4: viewType = (CharSequence)value$; break;
    case 5: appBundleId = (CharSequence)value$; break;
    case 6: appName = (CharSequence)value$; break;
    case 7: appVersionCode = (CharSequence)value$; break;
    case 8: deviceInfoId = (UUID)value$; break;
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
    // Any index outside 0 to 26 is rejected, and nothing is assigned.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Entries are indexed by field position, like get and put. Positions 8 and 11 (device_info_id,
   * event_id) carry the uuid conversion, and position 9 (device_timestamp) carries
   * timestamp-millis. No conversion is added to MODEL here, so these entries are how UUID and
   * Instant values are turned into the schema's string and long forms. Moving a field means moving
   * its entry too.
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
    // A field index at or beyond the array length throws ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  /**
   * Sets the value of the 'app_bundle_id' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(CharSequence value) {
    // app_bundle_id is a required string and must be set before encoding.
    this.appBundleId = value;
  }

  /**
   * Sets the value of the 'app_name' field.
   * The internal name for the event producer e.g. facetune2, facetune2_android
   * @param value the value to set.
   */
  @Override
  public final void setAppName(CharSequence value) {
    // app_name is a required string and must be set before encoding.
    this.appName = value;
  }

  /**
   * Sets the value of the 'app_version_code' field.
   * The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(CharSequence value) {
    // app_version_code is a string, not a number, so a value such as "318" is kept as text.
    this.appVersionCode = value;
  }

  /**
   * Sets the value of the 'device_info_id' field.
   * Unique identifier corresponding to the device information in the device_info_log table
   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(UUID value) {
    // device_info_id is required and is stored as a UUID. On write, the uuid conversion at
    // position 8 turns it into its string form.
    this.deviceInfoId = value;
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }


  /**
   * Sets the value of the 'device_timestamp' field, truncated to milliseconds.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(Instant value) {
    // Truncation matches the timestamp-millis logical type, so the value held here is the same one
    // that survives an encode and decode round trip. For example, 12:00:00.123456789 is stored as
    // 12:00:00.123. A null argument throws NullPointerException here, before anything is assigned.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editing_session_id' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(CharSequence value) {
    // This field is nullable, so passing null here is valid and encodes the null branch.
    this.editingSessionId = value;
  }

  /**
   * Gets the value of the 'event_id' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final UUID getEventId() {
    return eventId;
  }


  /**
   * Sets the value of the 'event_id' field.
   * A unique identifier for the specific event instance
   * @param value the value to set.
   */
  @Override
  public final void setEventId(UUID value) {
    // event_id is required. On write, the uuid conversion at position 11 turns the UUID into a
    // string.
    this.eventId = value;
  }

  /**
   * Sets the value of the 'first_installation_id' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(CharSequence value) {
    // This field is nullable, and null encodes the null branch.
    this.firstInstallationId = value;
  }

  /**
   * Sets the value of the 'foreground_count' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    // The value is stored as given, with no check that it is positive, even though the field is
    // documented as a natural number.
    this.foregroundCount = value;
  }

  /**
   * Sets the value of the 'foreground_run_time' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    // The unit is seconds, not milliseconds, even though device_timestamp is in milliseconds.
    this.foregroundRunTime = value;
  }

  /**
   * Sets the value of the 'installation_id' field.
   * An application generated identifier for this installation, changes upon reinstall
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(CharSequence value) {
    // installation_id is required and must be set before encoding.
    this.installationId = value;
  }

  /**
   * Sets the value of the 'is_subscriber' field.
   * Indicating whether the user has access to paid content, also true during trial period
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    // This field is a primitive, so an instance that is never set encodes false.
    this.isSubscriber = value;
  }

  /**
   * Sets the value of the 'lt_id' field.
   * A unique identifier for this specific user, as returned by the login API
   * @param value the value to set.
   */
  @Override
  public final void setLtId(CharSequence value) {
    // This field is nullable, and null encodes the null branch.
    this.ltId = value;
  }

  /**
   * Sets the value of the 'open_project_id' field.
   * The id of the project the user is working on
   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(CharSequence value) {
    // This field is nullable, and null encodes the null branch.
    this.openProjectId = value;
  }

  /**
   * Sets the 'platform' field to "android".
   */
  @Override
  public final void setPlatformAndroid() {
    // The platform field is a required string, so this setter or direct assignment must run before
    // encoding. This class offers only the fixed value "android" for it.
    this.platform = "android";
  }

  /**
   * Sets the value of the 'platform_device_id' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    // This field is nullable, and null encodes the null branch.
    this.platformDeviceId = value;
  }

  /**
   * Sets the value of the 'platform_subscription_id' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    // This field is nullable, and null encodes the null branch.
    this.platformSubscriptionId = value;
  }

  /**
   * Clears the 'platform_user_id' field.
   */
  @Override
  public final void clearPlatformUserId() {
    // platform_user_id is a union with null, so null is a value the schema allows. This is the
    // only method here that touches the field.
    this.platformUserId = null;
  }

  /**
   * Sets the value of the 'run_id' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public final void setRunId(CharSequence value) {
    // run_id is required and must be set before encoding.
    this.runId = value;
  }

  /**
   * Sets the value of the 'session_count' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    // The value is stored as given, with no check that it is 1 or more.
    this.sessionCount = value;
  }

  /**
   * Sets the value of the 'session_id' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(CharSequence value) {
    // session_id is required and must be set before encoding.
    this.sessionId = value;
  }

  /**
   * Sets the value of the 'web_subscription_id' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    // This field is nullable, and null encodes the null branch.
    this.webSubscriptionId = value;
  }

  /**
   * RecordBuilder for login_view_presented instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<login_view_presented> {

    /**
     * The constructor is private, so only code inside login_view_presented can create a Builder.
     * It binds the builder to the same SCHEMA and MODEL as the record.
     */
    private Builder() {
      super(login_view_presented.SCHEMA, login_view_presented.MODEL);
    }
  }

  /**
   * This writer is shared by all instances and bound to SCHEMA and MODEL.
   */
  public static final SpecificDatumWriter
    WRITER = new SpecificDatumWriter<>(SCHEMA, MODEL);

  /**
   * Java serialization of this record uses Avro binary encoding with SCHEMA rather than default
   * field-by-field serialization. The same null rules as toByteBuffer apply to required fields.
   */
  @Override public final void writeExternal(ObjectOutput out)
    throws IOException {
    // Writes this record as the root datum with the shared static WRITER.
    GenericDatumWriter writer = WRITER;
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    writer.write(this, encoder);
  }

  /**
   * The writer and reader schemas are both SCHEMA, so no schema resolution takes place when
   * reading.
   */
  public static final SpecificDatumReader
    READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL);

  @Override public final void readExternal(ObjectInput in)
    throws IOException {
    // SCHEMA is both writer and reader schema, so the stream must have been written by
    // writeExternal using the same SCHEMA. Fields are read into this instance in place.
    READER.read(this, SpecificData.getDecoder(in));
  }

}
