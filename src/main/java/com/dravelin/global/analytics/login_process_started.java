package com.dravelin.global.analytics;

/** This event reports when a login process has started */
@org.apache.avro.specific.AvroGenerated
public class login_process_started extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Needed because readExternal and writeExternal make instances Java-serializable. Changing it
   * breaks reading objects serialized before the change.
   */
  private static final long serialVersionUID = 830118615294043962L;


  /**
   * Field order in this schema fixes the positions used by get, put and the conversions table.
   * Only the eight union fields with a null default may be left null; every other string, long,
   * double and boolean field must be set before encoding, or the write fails.
   */
  public static final org.apache.avro.Schema SCHEMA$ = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"login_process_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event reports when a login process has started\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the login flow. Resets on login_session_started and is included in all the login events\"},{\"name\":\"login_method\",\"type\":\"string\",\"doc\":\"The login method the user requests to login through e.g.\",\"recommendedValues\":[\"apple\",\"facebook\",\"google\",\"fortress_with_email\",\"wechat\"]},{\"name\":\"presentation_id\",\"type\":\"string\",\"doc\":\"The unique identifier of the specific view that initiated the login process.\"},{\"name\":\"process_id\",\"type\":\"string\",\"doc\":\"A unique identifier that links between a single login_process_started to login_process_ended\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  public static final org.apache.avro.specific.SpecificData MODEL$ = new org.apache.avro.specific.SpecificData();

  /**
   * Raw message encoding writes only the field data, with no schema header or fingerprint. A
   * reader therefore has to know this exact schema to decode the bytes.
   */
  public static final org.apache.avro.message.RawMessageEncoder<login_process_started> ENCODER =
    unnamed.CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA$);

  /**
   * Decodes with SCHEMA$ as both writer and reader schema. Bytes written with any other field
   * layout decode to wrong values or fail instead of being resolved.
   */
  public static final org.apache.avro.message.RawMessageDecoder<login_process_started> DECODER =
    new org.apache.avro.message.RawMessageDecoder<login_process_started>(MODEL$, SCHEMA$);

  /**
   * Looked up by schema field position. Index 7 (device_info_id) and index 10 (event_id) map UUID
   * to and from the uuid string. Index 8 (device_timestamp) maps Instant to and from epoch
   * milliseconds. A null entry means the field is read and written as its plain Avro type.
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

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // An index past the end of the table throws ArrayIndexOutOfBoundsException rather than
    // returning null.
    return conversions[field];
  }

  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA$; }

   /**
   * An identifier of the login flow. Resets on login_session_started and is included in all the login events   */
  public java.lang.CharSequence flowId;
   /**
   * The login method the user requests to login through e.g.   */
  public java.lang.CharSequence loginMethod;
   /**
   * The unique identifier of the specific view that initiated the login process.   */
  public java.lang.CharSequence presentationId;
   /**
   * A unique identifier that links between a single login_process_started to login_process_ended   */
  public java.lang.CharSequence processId;
   /**
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id   */
  public java.lang.CharSequence appBundleId;
   /**
   * The internal name for the event producer e.g. facetune2, facetune2_android   */
  public java.lang.CharSequence appName;
   /**
   * The software version of the event producer that created this event e.g. 318   */
  public java.lang.CharSequence appVersionCode;
   /**
   * Unique identifier corresponding to the device information in the device_info_log table   */
  public java.util.UUID deviceInfoId$;
   /**
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created   */
  public java.time.Instant deviceTimestamp$;
   /**
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id   */
  public java.lang.CharSequence editingSessionId;
   /**
   * A unique identifier for the specific event instance   */
  public java.util.UUID eventId$;
   /**
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id   */
  public java.lang.CharSequence firstInstallationId;
   /**
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)   */
  public long foregroundCount$;
   /**
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time   */
  public double foregroundRunTime$;
   /**
   * An application generated identifier for this installation, changes upon reinstall   */
  public java.lang.CharSequence installationId;
   /**
   * Indicating whether the user has access to paid content, also true during trial period   */
  public boolean isSubscriber;
   /**
   * A unique identifier for this specific user, as returned by the login API   */
  public java.lang.CharSequence ltId;
   /**
   * The id of the project the user is working on   */
  public java.lang.CharSequence openProjectId;
   /**
   * The type of platform the event producer or app is running on e.g. ios, android   */
  public java.lang.CharSequence platform;
   /**
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android   */
  public java.lang.CharSequence platformDeviceId;
   /**
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS   */
  public java.lang.CharSequence platformSubscriptionId;
   /**
   * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android   */
  public java.lang.CharSequence platformUserId;
   /**
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)   */
  public java.lang.CharSequence runId;
   /**
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall   */
  public long sessionCount$;
   /**
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground   */
  public java.lang.CharSequence sessionId;
   /**
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin   */
  public java.lang.CharSequence webSubscriptionId;


  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.
   */
  public login_process_started() {}

  public static final org.apache.avro.specific.SpecificDatumWriter WRITER = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, MODEL$);
  /**
   * The writer and reader schemas are the same, so readExternal does no schema resolution. Data
   * written by writeExternal with this exact schema is expected.
   */
  public static final org.apache.avro.specific.SpecificDatumReader READER = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, MODEL$);

  /**
   * Reads one raw-encoded record from the buffer; a truncated or mismatched payload throws
   * IOException.
   */
  public static login_process_started fromByteBuffer(java.nio.ByteBuffer b) throws java.io.IOException {
    return DECODER.decode(b);
  }

  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence newWebSubscriptionId) {
    this.webSubscriptionId = newWebSubscriptionId;
  }

  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Encodes fields in schema order with the raw message encoder; fails if a non-nullable field
    // is still null.
    return ENCODER.encode(this);
  }

  @Override
  public final void setLtId(java.lang.CharSequence newLtId) {
    this.ltId = newLtId;
  }

  @Override
  public final void setAppVersionCode(java.lang.CharSequence newAppVersionCode) {
    this.appVersionCode = newAppVersionCode;
  }

  @Override
  public final void setRunId(java.lang.CharSequence newRunId) {
    this.runId = newRunId;
  }

  @Override
  public final java.util.UUID getEventId() {
    return eventId$;
  }

  @Override
  public final void setEventId(java.util.UUID newEventId) {
    this.eventId$ = newEventId;
  }

  @Override
  public final void setForegroundCount(long newForegroundCount) {
    this.foregroundCount$ = newForegroundCount;
  }

  @Override
  public final void setPlatformAndroid() {
    // The only platform setter shown here; it always writes the literal "android".
    this.platform = "android";
  }

  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence newPlatformDeviceId) {
    this.platformDeviceId = newPlatformDeviceId;
  }

  @Override
  public final void setAppBundleId(java.lang.CharSequence newAppBundleId) {
    this.appBundleId = newAppBundleId;
  }

  @Override
  public final void setDeviceInfoId(java.util.UUID newDeviceInfoId) {
    this.deviceInfoId$ = newDeviceInfoId;
  }

  @Override
  public final void setAppName(java.lang.CharSequence newAppName) {
    this.appName = newAppName;
  }

  @Override
  public final void setEditingSessionId(java.lang.CharSequence newEditingSessionId) {
    this.editingSessionId = newEditingSessionId;
  }

  @Override
  public final java.time.Instant getDeviceTimestamp() {
    // Returns the value truncated to milliseconds when set through setDeviceTimestamp, but put
    // stores an Instant unchanged.
    return deviceTimestamp$;
  }

  @Override
  public final void setDeviceTimestamp(java.time.Instant newDeviceTimestamp) {
    // Sub-millisecond precision is dropped up front because the field is stored as
    // timestamp-millis. For example, 12:00:00.1234567 becomes 12:00:00.123, so the value read back
    // equals the value set. A null argument throws NullPointerException.
    this.deviceTimestamp$ = newDeviceTimestamp.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence newPlatformSubscriptionId) {
    this.platformSubscriptionId = newPlatformSubscriptionId;
  }

  @Override
  public final void setSessionCount(long newSessionCount) {
    this.sessionCount$ = newSessionCount;
  }

  @Override
  public final void setSessionId(java.lang.CharSequence newSessionId) {
    this.sessionId = newSessionId;
  }

  @Override
  public final void setOpenProjectId(java.lang.CharSequence newOpenProjectId) {
    this.openProjectId = newOpenProjectId;
  }

  @Override
  public final void setIsSubscriber(boolean newIsSubscriber) {
    this.isSubscriber = newIsSubscriber;
  }

  @Override
  public final void clearPlatformUserId() {
    // Allowed because platform_user_id is a null-or-string union with a null default.
    this.platformUserId = null;
  }

  @Override
  public final void setInstallationId(java.lang.CharSequence newInstallationId) {
    this.installationId = newInstallationId;
  }

  @Override
  public final void setForegroundRunTime(double newForegroundRunTime) {
    this.foregroundRunTime$ = newForegroundRunTime;
  }

  @Override
  public final void setFirstInstallationId(java.lang.CharSequence newFirstInstallationId) {
    this.firstInstallationId = newFirstInstallationId;
  }

  @Override
  public final void readExternal(java.io.ObjectInput in) throws java.io.IOException {
    // Overwrites the fields of this instance in place with the values read.
    READER.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
  }

  @Override
  public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    WRITER.write(this, org.apache.avro.specific.SpecificData.getEncoder(out));
  }

  @Override
  public final java.lang.Object get(int field$) {
    // Cases must follow the field order of SCHEMA$, since the datum writer reads fields by
    // position. Primitive fields come back boxed.
    switch (field$) {
    case 0: return flowId;
    case 1: return loginMethod;
    case 2: return presentationId;
    case 3: return processId;
    case 4: return appBundleId;
    case 5: return appName;
    case 6: return appVersionCode;
    case 7: return deviceInfoId$;
    case 8: return deviceTimestamp$;
    case 9: return editingSessionId;
    case 10: return eventId$;
    case 11: return firstInstallationId;
    case 12: return foregroundCount$;
    case 13: return foregroundRunTime$;
    case 14: return installationId;
    case 15: return isSubscriber;
    case 16: return ltId;
    case 17: return openProjectId;
    case 18: return platform;
    case 19: return platformDeviceId;
    case 20: return platformSubscriptionId;
    case 21: return platformUserId;
    case 22: return runId;
    case 23: return sessionCount$;
    case 24: return sessionId;
    case 25: return webSubscriptionId;
    // Only positions 0 through 25 exist.
    default: throw new IndexOutOfBoundsException(unnamed.Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Cases must follow the field order of SCHEMA$, since the datum reader stores fields by
    // position. Strings decoded by READER arrive as Avro Utf8 rather than String, so compare them
    // through toString(). A null value for the long, double or boolean fields throws
    // NullPointerException on unboxing, and a value of the wrong type throws ClassCastException.
    switch (field$) {
    case 0: flowId = (java.lang.CharSequence)value$; break;
    case 1: loginMethod = (java.lang.CharSequence)value$; break;
    case 2: presentationId = (java.lang.CharSequence)value$; break;
    case 3: processId = (java.lang.CharSequence)value$; break;
    case 4: appBundleId = (java.lang.CharSequence)value$; break;
    case 5: appName = (java.lang.CharSequence)value$; break;
    case 6: appVersionCode = (java.lang.CharSequence)value$; break;
    case 7: deviceInfoId$ = (java.util.UUID)value$; break;
    case 8: deviceTimestamp$ = (java.time.Instant)value$; break;
    case 9: editingSessionId = (java.lang.CharSequence)value$; break;
    case 10: eventId$ = (java.util.UUID)value$; break;
    case 11: firstInstallationId = (java.lang.CharSequence)value$; break;
    case 12: foregroundCount$ = (java.lang.Long)value$; break;
    case 13: foregroundRunTime$ = (java.lang.Double)value$; break;
    case 14: installationId = (java.lang.CharSequence)value$; break;
    case 15: isSubscriber = (java.lang.Boolean)value$; break;
    case 16: ltId = (java.lang.CharSequence)value$; break;
    case 17: openProjectId = (java.lang.CharSequence)value$; break;
    case 18: platform = (java.lang.CharSequence)value$; break;
    case 19: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 20: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 21: platformUserId = (java.lang.CharSequence)value$; break;
    case 22: runId = (java.lang.CharSequence)value$; break;
    case 23: sessionCount$ = (java.lang.Long)value$; break;
    case 24: sessionId = (java.lang.CharSequence)value$; break;
    case 25: webSubscriptionId = (java.lang.CharSequence)value$; break;
    // Positions past 25 are rejected rather than ignored.
    default: throw new IndexOutOfBoundsException(unnamed.Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * RecordBuilder for login_process_started instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<login_process_started> {

    /** Creates a new Builder */
    private Builder() {
      // Binds the builder to the same schema and data model as the record, so defaults and
      // validation follow SCHEMA$.
      super(SCHEMA$, MODEL$);
    }
  }

}
