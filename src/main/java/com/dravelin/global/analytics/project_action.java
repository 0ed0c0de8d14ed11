package com.dravelin.global.analytics;

/**
 * Sent when any change is made to a project. Such as loading, duplication, renaming, quickart_change or deletion
 */
@org.apache.avro.specific.AvroGenerated
public class project_action extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * ObjectInputStream checks this value, so changing it makes previously Java-serialized instances
   * unreadable even though the payload itself is Avro binary.
   */
  private static final long serialVersionUID = -1172991270162687530L;
  /**
   * Parsed once when the class loads. The order of "fields" fixes every index used by get, put and
   * CONVERSIONS. Non-nullable fields such as is_new, project_id, reason and app_bundle_id have no
   * default, so they must hold a value before the record is encoded.
   */
  public static final org.apache.avro.Schema SCHEMA = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"project_action\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when any change is made to a project. Such as loading, duplication, renaming, quickart_change or deletion\",\"fields\":[{\"name\":\"created_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The unique identifier of the project that was created as a result of the modification, in case it was a duplication. Null if no project was created\",\"default\":null},{\"name\":\"interaction_id\",\"type\":[\"null\",\"string\"],\"doc\":\"An id of the interaction event that triggered the creation of the project, in case it exists. Null otherwise. e.g. action_id in case the project was created as a result of an action in feed or interaction_id from the hub_item_interacted event.\",\"default\":null},{\"name\":\"is_new\",\"type\":\"boolean\",\"doc\":\"True when reason is project_loaded and the project is new and was created now\"},{\"name\":\"parent_template_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The template_id of the template that created this project. Null in case the project is not a remake\",\"default\":null},{\"name\":\"previous_quickart_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The previous quickart_type of the project, in case the reason is quickart_change. Null otherwise\",\"default\":null},{\"name\":\"project_id\",\"type\":\"string\",\"doc\":\"The unique identifier of the project that is being modified\"},{\"name\":\"quickart_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The current quickart type of the project. Null if no quickart is defined for the project\",\"default\":null},{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"The type of the action that was made. e.g. project_loaded, project_deleted, project_renamed, project_duplicated\"},{\"name\":\"source\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the interaction that triggerd the creation of the project e.g. hub_item_interacted, use_template. Null if irrelevant\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplecorp name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplecorp login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * ENCODER, DECODER, WRITER and READER all use this one instance. Logical types are converted per
   * field through getConversion rather than through conversions registered here.
   */
  public static final org.apache.avro.specific.SpecificData SPECIFIC_DATA = new org.apache.avro.specific.SpecificData();

  /**
   * Raw message format writes only the binary body, with no header or schema fingerprint. Bytes
   * produced here can therefore only be read back by a decoder holding this same schema.
   */
  public static final org.apache.avro.message.RawMessageEncoder<project_action>
    ENCODER = unnamed.CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);

  /**
   * Expects raw bytes written with SCHEMA. The data carries no schema id, so bytes from a
   * different field layout are not resolved; they decode to wrong values or fail.
   */
  public static final org.apache.avro.message.RawMessageDecoder<project_action> DECODER =
      new org.apache.avro.message.RawMessageDecoder<project_action>(SPECIFIC_DATA, SCHEMA);

  /**
   * One entry per schema field, by position. Index 12 (device_info_id) and 15 (event_id) map uuid
   * strings to java.util.UUID, and 13 (device_timestamp) maps epoch milliseconds to
   * java.time.Instant. A null entry means the value is read and written as is. Reordering or
   * adding fields in SCHEMA means shifting these entries to match.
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
    null,
  };

  public static final org.apache.avro.specific.SpecificDatumWriter WRITER =
      new org.apache.avro.specific.SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);

  /**
   * Writer and reader schema are the same, so no schema resolution takes place. readExternal
   * accepts only data laid out exactly as writeExternal writes it.
   */
  public static final org.apache.avro.specific.SpecificDatumReader READER =
      new org.apache.avro.specific.SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return SPECIFIC_DATA; }

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // An index past the end of the array throws ArrayIndexOutOfBoundsException. A null result
    // tells Avro that no logical-type conversion applies to that field.
    return CONVERSIONS[field];
  }

  /**
   * Serializes this project_action to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Uses the raw format described at ENCODER. A required field left null makes encoding fail.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a project_action from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a project_action instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static project_action fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Returns a new instance on each call. The buffer must hold raw-format bytes such as those
    // from toByteBuffer; otherwise an IOException is thrown.
    return DECODER.decode(b);
  }

  /**
   * Fields are declared in schema order. Decoded strings are typed CharSequence and may be
   * org.apache.avro.util.Utf8 rather than String, so compare them through toString().
   */
  public java.lang.CharSequence created_project_id;
  public java.lang.CharSequence interaction_id;
  public boolean is_new;
  public java.lang.CharSequence parent_template_id;
  public java.lang.CharSequence previous_quickart_type;
  public java.lang.CharSequence project_id;
  public java.lang.CharSequence quickart_type;
  public java.lang.CharSequence reason;
  public java.lang.CharSequence source;
  public java.lang.CharSequence app_bundle_id;
  public java.lang.CharSequence app_name;
  public java.lang.CharSequence app_version_code;
  public java.util.UUID device_info_id;
  public java.time.Instant device_timestamp;
  public java.lang.CharSequence editing_session_id;
  public java.util.UUID event_id;
  public java.lang.CharSequence first_installation_id;
  public long foreground_count;
  public double foreground_run_time;
  public java.lang.CharSequence installation_id;
  public boolean is_subscriber;
  public java.lang.CharSequence lt_id;
  public java.lang.CharSequence open_project_id;
  public java.lang.CharSequence platform;
  public java.lang.CharSequence platform_device_id;
  public java.lang.CharSequence platform_subscription_id;
  public java.lang.CharSequence platform_user_id;
  public java.lang.CharSequence run_id;
  public long session_count;
  public java.lang.CharSequence session_id;
  public java.lang.CharSequence web_subscription_id;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.
   */
  public project_action() {}

  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }
  // Used by DatumWriter.  Applications should not call. 
  @Override
  public final java.lang.Object get(int field$) {
    // Primitive fields come back boxed as Boolean, Long or Double. Any index outside 0 to 30
    // throws IndexOutOfBoundsException.
    switch (field$) {
    case 0: return created_project_id;
    case 1: return interaction_id;
    case 2: return is_new;
    case 3: return parent_template_id;
    case 4: return previous_quickart_type;
    case 5: return project_id;
    case 6: return quickart_type;
    case 7: return reason;
    case 8: return source;
    case 9: return app_bundle_id;
    case 10: return app_name;
    case 11: return app_version_code;
    case 12: return device_info_id;
    case 13: return device_timestamp;
    case 14: return editing_session_id;
    case 15: return event_id;
    case 16: return first_installation_id;
    case 17: return foreground_count;
    case 18: return foreground_run_time;
    case 19: return installation_id;
    case 20: return is_subscriber;
    case 21: return lt_id;
    case 22: return open_project_id;
    case 23: return platform;
    case 24: return platform_device_id;
    case 25: return platform_subscription_id;
    case 26: return platform_user_id;
    case 27: return run_id;
    case 28: return session_count;
    case 29: return session_id;
    case 30: return web_subscription_id;
    default: throw new IndexOutOfBoundsException(unnamed.Strings.concat("Invalid index: ", field$));
    }
  }

  // Used by DatumReader.  Applications should not call. 
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Indexes follow the field order in SCHEMA and must stay identical to those in get and
    // CONVERSIONS. The reader hands in UUID and Instant for 12, 13 and 15 because the conversions
    // have already been applied.
    switch (field$) {
    case 0: created_project_id = (java.lang.CharSequence)value$; break;
    case 1: interaction_id = (java.lang.CharSequence)value$; break;
    // Primitive fields unbox the incoming object, so a null value$ throws NullPointerException and
    // an object of another type throws ClassCastException. The same holds for cases 17, 18, 20 and
    // 28.
    case 2: is_new = (java.lang.Boolean)value$; break;
    case 3: parent_template_id = (java.lang.CharSequence)value$; break;
    case 4: previous_quickart_type = (java.lang.CharSequence)value$; break;
    case 5: project_id = (java.lang.CharSequence)value$; break;
    case 6: quickart_type = (java.lang.CharSequence)value$; break;
    case 7: reason = (java.lang.CharSequence)value$; break;
    case 8: source = (java.lang.CharSequence)value$; break;
    case 9: app_bundle_id = (java.lang.CharSequence)value$; break;
    case 10: app_name = (java.lang.CharSequence)value$; break;
    case 11: app_version_code = (java.lang.CharSequence)value$; break;
    case 12: device_info_id = (java.util.UUID)value$; break;
    case 13: device_timestamp = (java.time.Instant)value$; break;
    case 14: editing_session_id = (java.lang.CharSequence)value$; break;
    case 15: event_id = (java.util.UUID)value$; break;
    case 16: first_installation_id = (java.lang.CharSequence)value$; break;
    case 17: foreground_count = (java.lang.Long)value$; break;
    case 18: foreground_run_time = (java.lang.Double)value$; break;
    case 19: installation_id = (java.lang.CharSequence)value$; break;
    case 20: is_subscriber = (java.lang.Boolean)value$; break;
    case 21: lt_id = (java.lang.CharSequence)value$; break;
    case 22: open_project_id = (java.lang.CharSequence)value$; break;
    case 23: platform = (java.lang.CharSequence)value$; break;
    case 24: platform_device_id = (java.lang.CharSequence)value$; break;
    case 25: platform_subscription_id = (java.lang.CharSequence)value$; break;
    case 26: platform_user_id = (java.lang.CharSequence)value$; break;
    case 27: run_id = (java.lang.CharSequence)value$; break;
    case 28: session_count = (java.lang.Long)value$; break;
    case 29: session_id = (java.lang.CharSequence)value$; break;
    case 30: web_subscription_id = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(unnamed.Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Sets the value of the 'app_bundle_id' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(java.lang.CharSequence value) {
    this.app_bundle_id = value;
  }

  /**
   * Sets the value of the 'app_name' field.
   * The internal name for the event producer e.g. facetune2, facetune2_android
   * @param value the value to set.
   */
  @Override
  public final void setAppName(java.lang.CharSequence value) {
    this.app_name = value;
  }

  /**
   * Sets the value of the 'app_version_code' field.
   * The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(java.lang.CharSequence value) {
    this.app_version_code = value;
  }

  /**
   * Sets the value of the 'device_info_id' field.
   * Unique identifier corresponding to the device information in the device_info_log table
   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(java.util.UUID value) {
    this.device_info_id = value;
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return device_timestamp;
  }


  /**
   * Sets the value of the 'device_timestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // The schema stores device_timestamp as timestamp-millis, so anything finer than a millisecond
    // is dropped here rather than at encode time. For example, 10:00:00.123456789Z is kept as
    // 10:00:00.123Z, and getDeviceTimestamp then returns exactly what a decode of the encoded
    // record would produce. A null value throws NullPointerException, in line with the field
    // having no null branch.
    this.device_timestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editing_session_id' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(java.lang.CharSequence value) {
    this.editing_session_id = value;
  }

  /**
   * Gets the value of the 'event_id' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final java.util.UUID getEventId() {
    return event_id;
  }


  /**
   * Sets the value of the 'event_id' field.
   * A unique identifier for the specific event instance
   * @param value the value to set.
   */
  @Override
  public final void setEventId(java.util.UUID value) {
    this.event_id = value;
  }

  /**
   * Sets the value of the 'first_installation_id' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(java.lang.CharSequence value) {
    this.first_installation_id = value;
  }

  /**
   * Sets the value of the 'foreground_count' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    this.foreground_count = value;
  }

  /**
   * Sets the value of the 'foreground_run_time' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    this.foreground_run_time = value;
  }

  /**
   * Sets the value of the 'installation_id' field.
   * An application generated identifier for this installation, changes upon reinstall
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(java.lang.CharSequence value) {
    this.installation_id = value;
  }

  /**
   * Sets the value of the 'is_subscriber' field.
   * Indicating whether the user has access to paid content, also true during trial period
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.is_subscriber = value;
  }

  /**
   * Sets the value of the 'lt_id' field.
   * A unique identifier for this specific user, as returned by the login API
   * @param value the value to set.
   */
  @Override
  public final void setLtId(java.lang.CharSequence value) {
    this.lt_id = value;
  }

  /**
   * Sets the value of the 'open_project_id' field.
   * The id of the project the user is working on
   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(java.lang.CharSequence value) {
    this.open_project_id = value;
  }

  /**
   * Sets the 'platform' field to "android".
   */
  @Override
  public final void setPlatformAndroid() {
    // The schema allows any string for platform. This setter only ever stores the lowercase
    // literal "android".
    this.platform = "android";
  }

  /**
   * Sets the value of the 'platform_device_id' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence value) {
    this.platform_device_id = value;
  }

  /**
   * Sets the value of the 'platform_subscription_id' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence value) {
    this.platform_subscription_id = value;
  }

  /**
   * Clears the 'platform_user_id' field.
   */
  @Override
  public final void clearPlatformUserId() {
    // platform_user_id is a union of null and string, so null is a valid value to encode.
    this.platform_user_id = null;
  }

  /**
   * Sets the value of the 'run_id' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public final void setRunId(java.lang.CharSequence value) {
    this.run_id = value;
  }

  /**
   * Sets the value of the 'session_count' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    this.session_count = value;
  }

  /**
   * Sets the value of the 'session_id' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(java.lang.CharSequence value) {
    this.session_id = value;
  }

  /**
   * Sets the value of the 'web_subscription_id' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence value) {
    this.web_subscription_id = value;
  }

  /**
   * RecordBuilder for project_action instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<project_action> {


    /** Creates a new Builder */
    private Builder() {
      // The builder shares the record's schema and SpecificData instance, so it sees the same
      // field layout.
      super(SCHEMA, project_action.SPECIFIC_DATA);
    }

  }

  /**
   * Java serialization goes through Avro binary instead of the default object stream layout, so
   * the output matches what WRITER produces for the same record.
   */
  @Override
  public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    org.apache.avro.generic.GenericDatumWriter WRITER$ = project_action.WRITER;
    org.apache.avro.io.BinaryEncoder encoder = org.apache.avro.specific.SpecificData.getEncoder(out);
    // Writes every field in schema order. The default constructor leaves required string fields
    // such as project_id and reason null, and writing a null into a field without a null branch
    // fails.
    WRITER$.write(this, encoder);
  }

  @Override
  public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    org.apache.avro.specific.SpecificDatumReader READER$ = project_action.READER;
    org.apache.avro.io.Decoder decoder = org.apache.avro.specific.SpecificData.getDecoder(in);
    // Fills this instance in place, overwriting every field with the decoded values.
    READER$.read(this, decoder);
  }

}
