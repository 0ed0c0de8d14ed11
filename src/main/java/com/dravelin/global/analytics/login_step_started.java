package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import org.apache.avro.specific.SpecificData;

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * Avro specific record for one login step event. Its public fields follow SCHEMA's order, and the
 * setters below override the interface methods one for one.
 */
@org.apache.avro.specific.AvroGenerated
public class login_step_started extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Externalizable streams still check this value, so changing it stops earlier serialized
   * instances from being read back.
   */
  private static final long serialVersionUID = 8413246224954466529L;


  /**
   * The field order in this schema fixes each field's index, which get, put and CONVERSIONS all
   * rely on. Moving, adding or removing a field means updating all three together. Nullable fields
   * are unions with null listed first and a null default. The input_value field carries a privacy
   * mask policy tag.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"login_step_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01] This event reports when an asynchronous request is sent during the process of login with email. e.g. general_login_request, login_with_email, send_email or send_otp\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the login flow. Resets on login_session_started and is included in all the login events\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"input_value\",\"type\":[\"null\",\"string\"],\"doc\":\"The user input that was sent in this request. e.g. the email address when request_type is send_email. Null if there is no user input attached to this step\",\"default\":null,\"policyTag\":\"privacy_taxonomy:privacy_mask_policy\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"login_provider\",\"type\":\"string\",\"doc\":\"The login provider the user requests to login through e.g. apple, facebook, google, fortress (in case of login with email)\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"process_id\",\"type\":\"string\",\"doc\":\"A unique identifier that links between a single login_step_started/ended pair\"},{\"name\":\"request_type\",\"type\":\"string\",\"doc\":\"The type of the request that is sent in this login step. e.g. direct_login (for one step logins), login_with_email, send_email, send_otp\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01 renamed and split into login_process_started/login_process_transition\"}");
  public static final org.apache.avro.specific.SpecificData DATA_MODEL = new org.apache.avro.specific.SpecificData();

  /**
   * Raw messages carry no header or schema fingerprint, so a decoder cannot tell which schema
   * wrote the bytes.
   */
  public static final org.apache.avro.message.RawMessageEncoder<login_step_started> ENCODER =
    CompatHelpers.createRawMessageEncoder(DATA_MODEL, DATA_MODEL, SCHEMA);

  /**
   * SCHEMA serves as both the writer and the reader schema, so only bytes written with this exact
   * field layout decode correctly.
   */
  public static final org.apache.avro.message.RawMessageDecoder<login_step_started> DECODER =
    new org.apache.avro.message.RawMessageDecoder<login_step_started>(DATA_MODEL, SCHEMA);

  /**
   * Serializes this login_step_started to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  @Override
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Each call returns a new buffer encoded against SCHEMA. A null in a field whose type is not a
    // union with null makes encoding fail.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a login_step_started from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a login_step_started instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static login_step_started fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // The result is a new instance. There is no schema check, so bytes from a different layout are
    // read field by field as if they matched this one.
    return DECODER.decode(b);
  }
  
  // Logical type conversions by field index
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS = new org.apache.avro.Conversion<?>[] {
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
  null, 
  null, 
  null, 
  null, 
  null, 
  null  };
/**
 * Raw-typed writer used only by writeExternal.
 */
public static final org.apache.avro.specific.SpecificDatumWriter WRITER = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA, DATA_MODEL);
/**
 * SCHEMA is passed as both the writer and the reader schema, so no schema resolution happens when
 * reading.
 */
public static final org.apache.avro.specific.SpecificDatumReader READER = new org.apache.avro.specific.SpecificDatumReader(SCHEMA, SCHEMA, DATA_MODEL);
  public java.lang.CharSequence appBundleId;
  public java.lang.CharSequence appName;
  public java.lang.CharSequence appVersionCode;
  public java.util.UUID deviceInfoId;
  /**
   * Assigning this field directly skips the millisecond truncation in setDeviceTimestamp.
   */
  public java.time.Instant deviceTimestamp;
  public java.lang.CharSequence editingSessionId;
  public java.util.UUID eventId;
  public java.lang.CharSequence firstInstallationId;
  public java.lang.CharSequence flowId;
  /**
   * The four primitive fields below default to 0 or false when never set. Their schema types are
   * not nullable, so they can never hold null.
   */
  public long foregroundCount;
  public double foregroundRunTime;
  public java.lang.CharSequence inputValue;
  public java.lang.CharSequence installationId;
  public boolean isSubscriber;
  public java.lang.CharSequence loginProvider;
  public java.lang.CharSequence ltId;
  public java.lang.CharSequence openProjectId;
  public java.lang.CharSequence platform;
  public java.lang.CharSequence platformDeviceId;
  public java.lang.CharSequence platformSubscriptionId;
  public java.lang.CharSequence platformUserId;
  public java.lang.CharSequence processId;
  public java.lang.CharSequence requestType;
  public java.lang.CharSequence runId;
  public long sessionCount;
  public java.lang.CharSequence sessionId;
  public java.lang.CharSequence webSubscriptionId;
  @Override
  public org.apache.avro.specific.SpecificData getSpecificData() { return DATA_MODEL; }
  @Override
  public org.apache.avro.Schema getSchema() { return SCHEMA; }
  @Override
  public org.apache.avro.Conversion<?> getConversion(int field) { return CONVERSIONS[field]; }
  // Used by DatumWriter.  Applications should not call. 
  @Override
  public java.lang.Object get(int field$) {
    // The case numbers are schema field positions, not declaration order. Both orders happen to
    // match here, and they must stay matched.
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
    // Primitives are boxed on return, so a long comes back as a Long.
    case 9: return foregroundCount;
    case 10: return foregroundRunTime;
    case 11: return inputValue;
    case 12: return installationId;
    case 13: return isSubscriber;
    case 14: return loginProvider;
    case 15: return ltId;
    case 16: return openProjectId;
    case 17: return platform;
    case 18: return platformDeviceId;
    case 19: return platformSubscriptionId;
    case 20: return platformUserId;
    case 21: return processId;
    case 22: return requestType;
    case 23: return runId;
    case 24: return sessionCount;
    case 25: return sessionId;
    case 26: return webSubscriptionId;
    // Any index outside 0 to 26 lands here.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }
  
  // Used by DatumReader.  Applications should not call. 
  @Override
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    // Values arrive already converted through CONVERSIONS, so positions 3 and 6 receive a UUID and
    // position 4 receives an Instant. A value of the wrong type throws ClassCastException.
    switch (field$) {
    case 0: appBundleId = (java.lang.CharSequence)value$; break;
    case 1: appName = (java.lang.CharSequence)value$; break;
    case 2: appVersionCode = (java.lang.CharSequence)value$; break;
    case 3: deviceInfoId = (java.util.UUID)value$; break;
    case 4: deviceTimestamp = (java.time.Instant)value$; break;
    case 5: editingSessionId = (java.lang.CharSequence)value$; break;
    case 6: eventId = (java.util.UUID)value$; break;
    case 7: firstInstallationId = (java.lang.CharSequence)value$; break;
    case 8: flowId = (java.lang.CharSequence)value$; break;
    // Unboxing a null Long throws NullPointerException. The same holds for positions 10, 13 and
    // 24.
    case 9: foregroundCount = (java.lang.Long)value$; break;
    case 10: foregroundRunTime = (java.lang.Double)value$; break;
    case 11: inputValue = (java.lang.CharSequence)value$; break;
    case 12: installationId = (java.lang.CharSequence)value$; break;
    case 13: isSubscriber = (java.lang.Boolean)value$; break;
    case 14: loginProvider = (java.lang.CharSequence)value$; break;
    case 15: ltId = (java.lang.CharSequence)value$; break;
    case 16: openProjectId = (java.lang.CharSequence)value$; break;
    case 17: platform = (java.lang.CharSequence)value$; break;
    case 18: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 19: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 20: platformUserId = (java.lang.CharSequence)value$; break;
    case 21: processId = (java.lang.CharSequence)value$; break;
    case 22: requestType = (java.lang.CharSequence)value$; break;
    case 23: runId = (java.lang.CharSequence)value$; break;
    case 24: sessionCount = (java.lang.Long)value$; break;
    case 25: sessionId = (java.lang.CharSequence)value$; break;
    case 26: webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Sets the value of the 'app_bundle_id' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public void setAppBundleId(java.lang.CharSequence value) {
    // The reference is stored as given. A mutable CharSequence changed later changes this record
    // too.
    this.appBundleId = value;
  }

  /**
   * Sets the value of the 'app_name' field.
   * The internal name for the event producer e.g. facetune2, facetune2_android
   * @param value the value to set.
   */
  @Override
  public void setAppName(java.lang.CharSequence value) {
    this.appName = value;
  }

  /**
   * Sets the value of the 'app_version_code' field.
   * The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public void setAppVersionCode(java.lang.CharSequence value) {
    this.appVersionCode = value;
  }

  /**
   * Sets the value of the 'device_info_id' field.
   * Unique identifier corresponding to the device information in the device_info_log table
   * @param value the value to set.
   */
  @Override
  public void setDeviceInfoId(java.util.UUID value) {
    this.deviceInfoId = value;
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }


  /**
   * Sets the value of the 'device_timestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public void setDeviceTimestamp(java.time.Instant value) {
    // Encoding keeps only milliseconds, so truncating here makes the in-memory value equal to what
    // a round trip yields. For example, 12:00:00.123456789 is stored as 12:00:00.123. A null value
    // throws NullPointerException, so this setter cannot clear the field.
    this.deviceTimestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editing_session_id' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id
   * @param value the value to set.
   */
  @Override
  public void setEditingSessionId(java.lang.CharSequence value) {
    this.editingSessionId = value;
  }

  /**
   * Gets the value of the 'event_id' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public java.util.UUID getEventId() {
    return eventId;
  }


  /**
   * Sets the value of the 'event_id' field.
   * A unique identifier for the specific event instance
   * @param value the value to set.
   */
  @Override
  public void setEventId(java.util.UUID value) {
    // No uniqueness is enforced here, so the caller supplies a distinct UUID per event.
    this.eventId = value;
  }

  /**
   * Sets the value of the 'first_installation_id' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value the value to set.
   */
  @Override
  public void setFirstInstallationId(java.lang.CharSequence value) {
    this.firstInstallationId = value;
  }

  /**
   * Sets the value of the 'foreground_count' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value the value to set.
   */
  @Override
  public void setForegroundCount(long value) {
    // Any long is accepted, including 0 and negatives, even though the schema doc describes a
    // natural number.
    this.foregroundCount = value;
  }

  /**
   * Sets the value of the 'foreground_run_time' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public void setForegroundRunTime(double value) {
    // The unit is seconds as a double. For example, 90.5 means ninety and a half seconds.
    this.foregroundRunTime = value;
  }

  /**
   * Sets the value of the 'installation_id' field.
   * An application generated identifier for this installation, changes upon reinstall
   * @param value the value to set.
   */
  @Override
  public void setInstallationId(java.lang.CharSequence value) {
    this.installationId = value;
  }

  /**
   * Sets the value of the 'is_subscriber' field.
   * Indicating whether the user has access to paid content, also true during trial period
   * @param value the value to set.
   */
  @Override
  public void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

  /**
   * Sets the value of the 'lt_id' field.
   * A unique identifier for this specific user, as returned by the login API
   * @param value the value to set.
   */
  @Override
  public void setLtId(java.lang.CharSequence value) {
    this.ltId = value;
  }

  /**
   * Sets the value of the 'open_project_id' field.
   * The id of the project the user is working on
   * @param value the value to set.
   */
  @Override
  public void setOpenProjectId(java.lang.CharSequence value) {
    this.openProjectId = value;
  }

  /**
   * Sets the value of the 'platform_device_id' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   * @param value the value to set.
   */
  @Override
  public void setPlatformDeviceId(java.lang.CharSequence value) {
    this.platformDeviceId = value;
  }

  /**
   * Sets the value of the 'platform_subscription_id' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   * @param value the value to set.
   */
  @Override
  public void setPlatformSubscriptionId(java.lang.CharSequence value) {
    this.platformSubscriptionId = value;
  }

  /**
   * Clears the 'platform_user_id' field, which is null on Android.
   */
  @Override
  public void clearPlatformUserId() {
    // Null is allowed here because platform_user_id is a union with null.
    this.platformUserId = null;
  }

  /**
   * Sets the value of the 'run_id' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public void setRunId(java.lang.CharSequence value) {
    this.runId = value;
  }

  /**
   * Sets the value of the 'session_count' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public void setSessionCount(long value) {
    // Any long is accepted. The schema doc's reset-to-1 rule is the caller's job.
    this.sessionCount = value;
  }

  /**
   * Sets the value of the 'session_id' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value the value to set.
   */
  @Override
  public void setSessionId(java.lang.CharSequence value) {
    this.sessionId = value;
  }

  /**
   * Sets the value of the 'web_subscription_id' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value the value to set.
   */
  @Override
  public void setWebSubscriptionId(java.lang.CharSequence value) {
    this.webSubscriptionId = value;
  }

  /**
   * RecordBuilder for login_step_started instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<login_step_started> {

    /**
     * The base builder takes its field list and defaults from SCHEMA and DATA_MODEL, so nullable
     * fields default to null.
     */
    private Builder() {
      super(SCHEMA, DATA_MODEL);
    }
  }

  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // The field order written here is the one readExternal reads back. Both sides go through
    // SCHEMA, so a schema change breaks previously externalized data.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Fills this existing instance in place through put, overwriting every field in schema order.
    READER.read(this, SpecificData.getDecoder(in));
  }


/** Sets the 'platform' field to "android". */
@Override
public void setPlatformAndroid() {
    // Stores a String literal in the CharSequence field. Other platform values need a direct field
    // assignment, because no other setter for platform is shown.
    this.platform = "android";
}

}
