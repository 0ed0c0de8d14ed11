package com.dravelin.global.analytics;

/** This event is sent after the lt_id of the user is updated, when a user finish successfully the login or logout process */
@org.apache.avro.specific.AvroGenerated
public class login_lt_id_updated extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Kept fixed so Java-serialized instances stay readable; changing it makes earlier serialized
   * streams fail with InvalidClassException.
   */
  private static final long serialVersionUID = 128994090659165003L;


  /**
   * The field order in this schema sets positions 0 to 23, which get, put and conversions all rely
   * on. Adding or reordering a field means updating all three together. Nullable fields are unions
   * with null first and default null; the rest have no default.
   */
  public static final org.apache.avro.Schema SCHEMA = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"login_lt_id_updated\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent after the lt_id of the user is updated, when a user finish successfully the login or logout process\",\"fields\":[{\"name\":\"new_login\",\"type\":[\"null\",\"boolean\"],\"doc\":\"true is this is the first time this user is authenticated with fortress - means when the lt_id is generated for the first time\",\"default\":null},{\"name\":\"provider\",\"type\":[\"null\",\"string\"],\"doc\":\"The login provider the user requests to login through e.g. apple, facebook, google, wechat, fortress (in case of login with email)\",\"default\":null,\"recommendedValues\":[\"apple\",\"facebook\",\"google\",\"fortress\",\"wechat\"]},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * One SpecificData instance is shared by the encoder, decoder, reader, writer and builder, so
   * logical-type conversions resolve the same way on every path.
   */
  public static final org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();
  /**
   * Raw encoding writes only the binary datum, with no schema or fingerprint header, so the bytes
   * can be read only by a decoder that already holds this schema.
   */
  public static final org.apache.avro.message.RawMessageEncoder<login_lt_id_updated> ENCODER =
      unnamed.CompatHelpers.createRawMessageEncoder(specificData, specificData, SCHEMA);
  /**
   * Uses SCHEMA as both writer and reader schema, so bytes written under a different field layout
   * are misread or rejected, not resolved.
   */
  public static final org.apache.avro.message.RawMessageDecoder<login_lt_id_updated> DECODER =
      new org.apache.avro.message.RawMessageDecoder<>(specificData, SCHEMA);

  /**
   * Inverse of toByteBuffer; throws IOException when the buffer cannot be decoded with SCHEMA.
   */
  public static login_lt_id_updated fromByteBuffer(
          java.nio.ByteBuffer b) throws java.io.IOException {
    return DECODER.decode(b);
  }

  /**
   * Indexed by field position. Entries 5 and 8 turn uuid strings into UUID, and entry 6 turns
   * timestamp-millis longs into Instant. A null entry means the value is used as stored.
   */
  public static final org.apache.avro.Conversion<?>[] conversions =
      new org.apache.avro.Conversion<?>[] {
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
   * Used by writeExternal; writes fields in schema order.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter WRITER =
      new org.apache.avro.specific.SpecificDatumWriter<>(SCHEMA, specificData);

  /**
   * Used by readExternal; the reader and writer schema are the same, so no schema resolution takes
   * place.
   */
  public static final org.apache.avro.specific.SpecificDatumReader READER =
      new org.apache.avro.specific.SpecificDatumReader<>(SCHEMA, SCHEMA, specificData);

  @Override public org.apache.avro.specific.SpecificData getSpecificData() { return specificData; }
  @Override public org.apache.avro.Schema getSchema() { return SCHEMA; }
  // Used by DatumWriter.  Applications should not call.
  @Override
  public java.lang.Object get(int field$) {
    // Case numbers are the schema field positions and must match the order in SCHEMA and in
    // conversions.
    switch (field$) {
    case 0: return newLogin;
    case 1: return provider;
    case 2: return appBundleId;
    case 3: return appName;
    case 4: return appVersionCode;
    case 5: return deviceInfoId;
    case 6: return deviceTimestamp;
    case 7: return editingSessionId;
    case 8: return eventId;
    case 9: return firstInstallationId;
    case 10: return foregroundCount;
    case 11: return foregroundRunTime;
    case 12: return installationId;
    case 13: return isSubscriber;
    case 14: return ltId;
    case 15: return openProjectId;
    case 16: return platform;
    case 17: return platformDeviceId;
    case 18: return platformSubscriptionId;
    case 19: return platformUserId;
    case 20: return runId;
    case 21: return sessionCount;
    case 22: return sessionId;
    case 23: return webSubscriptionId;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }
  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    // Values arrive already converted through getConversion, so positions 5 and 8 get UUID and 6
    // gets Instant. A value of the wrong type throws ClassCastException.
    switch (field$) {
    case 0: newLogin = (java.lang.Boolean)value$; break;
    case 1: provider = (java.lang.CharSequence)value$; break;
    case 2: appBundleId = (java.lang.CharSequence)value$; break;
    case 3: appName = (java.lang.CharSequence)value$; break;
    case 4: appVersionCode = (java.lang.CharSequence)value$; break;
    case 5: deviceInfoId = (java.util.UUID)value$; break;
    case 6: deviceTimestamp = (java.time.Instant)value$; break;
    case 7: editingSessionId = (java.lang.CharSequence)value$; break;
    case 8: eventId = (java.util.UUID)value$; break;
    case 9: firstInstallationId = (java.lang.CharSequence)value$; break;
    // foregroundCount, foregroundRunTime, isSubscriber and sessionCount are primitives, so a null
    // value for positions 10, 11, 13 or 21 throws NullPointerException on unboxing.
    case 10: foregroundCount = (java.lang.Long)value$; break;
    case 11: foregroundRunTime = (java.lang.Double)value$; break;
    case 12: installationId = (java.lang.CharSequence)value$; break;
    case 13: isSubscriber = (java.lang.Boolean)value$; break;
    case 14: ltId = (java.lang.CharSequence)value$; break;
    case 15: openProjectId = (java.lang.CharSequence)value$; break;
    case 16: platform = (java.lang.CharSequence)value$; break;
    case 17: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 18: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 19: platformUserId = (java.lang.CharSequence)value$; break;
    case 20: runId = (java.lang.CharSequence)value$; break;
    case 21: sessionCount = (java.lang.Long)value$; break;
    case 22: sessionId = (java.lang.CharSequence)value$; break;
    case 23: webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  public org.apache.avro.Conversion<?> getConversion(int field) {
    // A field index outside the array throws ArrayIndexOutOfBoundsException.
    return conversions[field];
  }

  @Override
  public void setEventId(java.util.UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  @Override
  public java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  @Override
  public void setDeviceInfoId(java.util.UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  @Override
  public void setPlatformDeviceId(java.lang.CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public void setOpenProjectId(java.lang.CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  /**
   * A null instant throws NullPointerException. For example, 10:15:30.123456789Z is stored as
   * 10:15:30.123Z.
   */
  @Override
  public void setDeviceTimestamp(java.time.Instant instant) {
    // The schema stores timestamp-millis, so sub-millisecond precision is dropped
    deviceTimestamp = instant.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  @Override
  public void setSessionId(java.lang.CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public void setPlatformAndroid() {
    // Writes the literal "android", one of the platform values named in the schema doc.
    platform = "android";
  }

  @Override
  public void setSessionCount(long sessionCount) {
    this.sessionCount = sessionCount;
  }

  @Override
  public void setInstallationId(java.lang.CharSequence installationId) {
    this.installationId = installationId;
  }

  @Override
  public void setForegroundRunTime(double foregroundRunTime) {
    this.foregroundRunTime = foregroundRunTime;
  }

  @Override
  public void setEditingSessionId(java.lang.CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public void clearPlatformUserId() {
    // platform_user_id is a null union, so null is a valid value to encode.
    platformUserId = null;
  }

  @Override
  public java.util.UUID getEventId() {
    return eventId;
  }

  @Override
  public void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  @Override
  public void setFirstInstallationId(java.lang.CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  @Override
  public void setRunId(java.lang.CharSequence runId) {
    this.runId = runId;
  }

  @Override
  public void setPlatformSubscriptionId(java.lang.CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  @Override
  public void setLtId(java.lang.CharSequence ltId) {
    this.ltId = ltId;
  }

  @Override
  public void readExternal(java.io.ObjectInput input) throws java.io.IOException {
    // Expects bytes produced by writeExternal of this class, since READER decodes with this SCHEMA
    // on both sides.
    READER.read(this, org.apache.avro.specific.SpecificData.getDecoder(input));
  }

  @Override
  public void setAppName(java.lang.CharSequence appName) {
    this.appName = appName;
  }

  @Override
  public void setWebSubscriptionId(java.lang.CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  @Override
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // The result carries no schema header; fromByteBuffer is its matching reader.
    return ENCODER.encode(this);
  }

  @Override
  public void setAppVersionCode(java.lang.CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public void setAppBundleId(java.lang.CharSequence appBundleId) {
    this.appBundleId = appBundleId;
  }

  @Override
  public void writeExternal(java.io.ObjectOutput output) throws java.io.IOException {
    // Writes Avro binary straight to the stream, with no schema header, in the order readExternal
    // reads it.
    org.apache.avro.generic.GenericDatumWriter writer = WRITER;
    org.apache.avro.io.BinaryEncoder encoder = org.apache.avro.specific.SpecificData.getEncoder(output);
    writer.write(this, encoder);
  }

  /**
   * true is this is the first time this user is authenticated with
   * fortress - means when the lt_id is generated for the first time   */
  public java.lang.Boolean newLogin;
  /**
   * The login provider the user requests to login through e.g. apple,
   * facebook, google, wechat, fortress (in case of login with email)
   * <p>
   * Recommended values:
   * `apple`, `facebook`, `google`, `fortress`, `wechat`   */
  public java.lang.CharSequence provider;
  /**
   * Uniquely identifies a single application. bundleIdentifier in iOS.
   * Alias to package_name in Android, bundle_id and current_application_bundle_id   */
  public java.lang.CharSequence appBundleId;
  /**
   * The internal name for the event producer e.g.
   * facetune2, facetune2_android   */
  public java.lang.CharSequence appName;
  /**
   * The software version of the event producer that created this
   * event e.g. 318   */
  public java.lang.CharSequence appVersionCode;
  /**
   * Unique identifier corresponding to the device information in the
   * device_info_log table   */
  public java.util.UUID deviceInfoId;
  /**
   * The local wall clock time (in UTC, epoch milliseconds) as seen by
   * the event producer the moment the event was created   */
  public java.time.Instant deviceTimestamp;
  /**
   * A unique identifier for editing session. It resets every time the
   * user starts editing a project (or return to edit an existing project). Alias to image_session_id   */
  public java.lang.CharSequence editingSessionId;
  /**
   * A unique identifier for the specific event instance   */
  public java.util.UUID eventId;
  /**
   * The first installation_id value that was assigned to the user on
   * that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id   */
  public java.lang.CharSequence firstInstallationId;
  /**
   * A counter that show how many times the app/producer was foregrounded
   * until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)   */
  public long foregroundCount;
  /**
   * Time spent (in seconds) in foreground since the app started (in
   * epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time   */
  public double foregroundRunTime;
  /**
   * An application generated identifier for this installation,
   * changes upon reinstall   */
  public java.lang.CharSequence installationId;
  /**
   * Indicating whether the user has access to paid content, also
   * true during trial period   */
  public boolean isSubscriber;
  /**
   * A unique identifier for this specific user, as returned by the
   * login API   */
  public java.lang.CharSequence ltId;
  /**
   * The id of the project the user is working on   */
  public java.lang.CharSequence openProjectId;
  /**
   * The type of platform the event producer or app is running on
   * e.g. ios, android   */
  public java.lang.CharSequence platform;
  /**
   * The device issued identifier by the platform for the user.
   * Alias to IDFV in iOS, android_id in Android   */
  public java.lang.CharSequence platformDeviceId;
  /**
   * The identifier of the subscription that the user experiences
   * at the time of the event. Alias to purchase token in android, original_transaction_id in iOS   */
  public java.lang.CharSequence platformSubscriptionId;
  /**
   * The platform issued identifier for the user. Alias to icloud_id
   * in iOS, null in Android   */
  public java.lang.CharSequence platformUserId;
  /**
   * A unique identifier to group all the events sent during the
   * same run of the application. A run is reset every time the app is relaunch (fresh launch)   */
  public java.lang.CharSequence runId;
  /**
   * An incremental counter for the session number. Incremented every
   * time a new session_id is generated. The counter resets to 1 upon install/reinstall   */
  public long sessionCount;
  /**
   * A unique identifier per app session. A session groups user interaction
   * in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground   */
  public java.lang.CharSequence sessionId;
  /**
   * The identifier of the web subscription that the user experiences
   * at the time of the event. Taken from griffin   */
  public java.lang.CharSequence webSubscriptionId;

  /**
   * RecordBuilder for login_lt_id_updated instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<login_lt_id_updated> {

    /** Constructs a new Builder */
    private Builder() {
      super(SCHEMA, login_lt_id_updated.specificData);
    }

    @Override
    public com.dravelin.global.analytics.login_lt_id_updated build() {
      // No field can be set on this builder, so every field takes its schema default
      com.dravelin.global.analytics.login_lt_id_updated record = new com.dravelin.global.analytics.login_lt_id_updated();
      try {
        for (org.apache.avro.Schema.Field field : fields()) {
          // fields() follows schema order, so field.pos() lines up with the positions put expects.
          record.put(field.pos(), defaultValue(field));
        }
      } catch (java.io.IOException e) {
        // Wraps the checked IOException so build() can keep a signature with no throws clause.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
      return record;
    }
  }

}
