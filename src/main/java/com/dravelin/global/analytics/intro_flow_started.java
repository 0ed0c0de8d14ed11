package com.dravelin.global.analytics;

import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.Strings;

/**
 * Avro record for one intro_flow_started event. Field positions 0 to 24 follow the field order in
 * SCHEMA$. get, put and MODEL$$CONVERSIONS all depend on that order, so a field can only be added
 * or moved if all of them change together.
 */
@org.apache.avro.specific.AvroGenerated
public class intro_flow_started extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {

  /**
   * Serialization goes through writeExternal and readExternal. Changing this value makes objects
   * written before the change unreadable through Java serialization.
   */
  private static final long serialVersionUID = -5906874276110910257L;

  /**
   * Every nullable field is a union with "null" listed first. Avro requires a field's default to
   * match the first branch of its union, which is why "default":null is allowed there. The uuid
   * and timestamp-millis logical types are why device_info_id, event_id and device_timestamp are
   * declared as UUID and Instant.
   */
  public static final org.apache.avro.Schema SCHEMA$ = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"intro_flow_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event sent each time the user starts the intro\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"This is an identifier of the flow. included in all the flow events, resets at intro_flow_started.\"},{\"name\":\"number_of_pages\",\"type\":\"long\",\"doc\":\"Total number of pages in intro session\"},{\"name\":\"questionnaire_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the questionnaire that is being presented.\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One shared model is used by ENCODER, DECODER, WRITER and READER. Static fields are initialised
   * in declaration order, so SCHEMA$ and this model must stay above every field that uses them, or
   * those fields would see null.
   */
  public static final org.apache.avro.specific.SpecificData MODEL$ = new org.apache.avro.specific.SpecificData();

  /**
   * Raw messages hold only the record bytes, with no header or schema fingerprint. A reader must
   * already know they were written with SCHEMA$.
   */
  public static final RawMessageEncoder<intro_flow_started> ENCODER =
      unnamed.CompatHelpers.createRawMessageEncoder(
          MODEL$, MODEL$, SCHEMA$);

  /**
   * The reader schema and the writer schema are both SCHEMA$, so no schema resolution happens. A
   * buffer written under a different field list will not decode correctly.
   */
  public static final RawMessageDecoder<intro_flow_started> DECODER =
      new RawMessageDecoder<>(MODEL$, SCHEMA$);

  /**
   * Serializes this intro_flow_started to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // The result carries no schema identifier. It can only be read back through decode, or another
    // reader that uses this same schema.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a intro_flow_started from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a intro_flow_started instance decoded from the given buffer
   */
  public static intro_flow_started fromByteBuffer(java.nio.ByteBuffer b) throws java.io.IOException {
    // The input must have been written with SCHEMA$ in raw form, as toByteBuffer does.
    return DECODER.decode(b);
  }

   /**
    * This array is indexed by field position. Entries 6, 7 and 9 are device_info_id,
    * device_timestamp and event_id, the only fields with logical types. A null entry means the
    * value is stored without conversion.
    */
   public static final org.apache.avro.Conversion<?>[] MODEL$$CONVERSIONS = {
      null,null,null,null,null,null,new org.apache.avro.Conversions.UUIDConversion(),new org.apache.avro.data.TimeConversions.TimestampMillisConversion(),null,new org.apache.avro.Conversions.UUIDConversion(),null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null
    };

  /**
   * Returning the shared static model and schema keeps reflection-free reads and writes consistent
   * with ENCODER and DECODER.
   */
  @Override public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }
  @Override public final org.apache.avro.Schema getSchema() { return SCHEMA$; }
  /**
   * An index past the end of the array throws ArrayIndexOutOfBoundsException.
   */
  @Override public final org.apache.avro.Conversion<?> getConversion(int field) {
    return MODEL$$CONVERSIONS[field];
  }
 
  /**
   * This is an identifier of the flow. included in all the flow events, resets at intro_flow_started.
   */
  public java.lang.CharSequence flow_id;
  /**
   * Total number of pages in intro session
   */
  public long number_of_pages;
  /**
   * The identifier of the questionnaire that is being presented.
   */
  public java.lang.CharSequence questionnaire_id;
  /**
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   */
  public java.lang.CharSequence app_bundle_id;
  /**
   * The internal name for the event producer e.g. facetune2, facetune2_android
   */
  public java.lang.CharSequence app_name;
  /**
   * The software version of the event producer that created this event e.g. 318
   */
  public java.lang.CharSequence app_version_code;
  /**
   * Unique identifier corresponding to the device information in the device_info_log table
   */
  public java.util.UUID device_info_id;
  /**
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  public java.time.Instant device_timestamp;
  /**
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id
   */
  public java.lang.CharSequence editing_session_id;
  /**
   * A unique identifier for the specific event instance
   */
  public java.util.UUID event_id;
  /**
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   */
  public java.lang.CharSequence first_installation_id;
  /**
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   */
  public long foreground_count;
  /**
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   */
  public double foreground_run_time;
  /**
   * An application generated identifier for this installation, changes upon reinstall
   */
  public java.lang.CharSequence installation_id;
  /**
   * Indicating whether the user has access to paid content, also true during trial period
   */
  public boolean is_subscriber;
  /**
   * A unique identifier for this specific user, as returned by the login API
   */
  public java.lang.CharSequence lt_id;
  /**
   * The id of the project the user is working on
   */
  public java.lang.CharSequence open_project_id;
  /**
   * The type of platform the event producer or app is running on e.g. ios, android
   */
  public java.lang.CharSequence platform;
  /**
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   */
  public java.lang.CharSequence platform_device_id;
  /**
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   */
  public java.lang.CharSequence platform_subscription_id;
  /**
   * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
   */
  public java.lang.CharSequence platform_user_id;
  /**
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   */
  public java.lang.CharSequence run_id;
  /**
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   */
  public long session_count;
  /**
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   */
  public java.lang.CharSequence session_id;
  /**
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   */
  public java.lang.CharSequence web_subscription_id;

  /**
   * Positions follow the schema order. Primitive fields come back boxed, so number_of_pages is
   * returned as a Long and is_subscriber as a Boolean.
   */
  @Override public final java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return flow_id;
    case 1: return number_of_pages;
    case 2: return questionnaire_id;
    case 3: return app_bundle_id;
    case 4: return app_name;
    case 5: return app_version_code;
    case 6: return device_info_id;
    case 7: return device_timestamp;
    case 8: return editing_session_id;
    case 9: return event_id;
    case 10: return first_installation_id;
    case 11: return foreground_count;
    case 12: return foreground_run_time;
    case 13: return installation_id;
    case 14: return is_subscriber;
    case 15: return lt_id;
    case 16: return open_project_id;
    case 17: return platform;
    case 18: return platform_device_id;
    case 19: return platform_subscription_id;
    case 20: return platform_user_id;
    case 21: return run_id;
    case 22: return session_count;
    case 23: return session_id;
    case 24: return web_subscription_id;
    // Any index outside 0 to 24 is rejected here rather than returning null.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }
  
  /**
   * The value must already be in its converted Java type, such as UUID or Instant, not the raw
   * string or long. A null for a long, double or boolean field throws NullPointerException on
   * unboxing. A value of the wrong type throws ClassCastException.
   */
  @Override public final void put(int field$, java.lang.Object value$) {
    switch (field$) {
    case 0: flow_id = (java.lang.CharSequence)value$; break;
    case 1: number_of_pages = (java.lang.Long)value$; break;
    case 2: questionnaire_id = (java.lang.CharSequence)value$; break;
    case 3: app_bundle_id = (java.lang.CharSequence)value$; break;
    case 4: app_name = (java.lang.CharSequence)value$; break;
    case 5: app_version_code = (java.lang.CharSequence)value$; break;
    case 6: device_info_id = (java.util.UUID)value$; break;
    case 7: device_timestamp = (java.time.Instant)value$; break;
    case 8: editing_session_id = (java.lang.CharSequence)value$; break;
    case 9: event_id = (java.util.UUID)value$; break;
    case 10: first_installation_id = (java.lang.CharSequence)value$; break;
    case 11: foreground_count = (java.lang.Long)value$; break;
    case 12: foreground_run_time = (java.lang.Double)value$; break;
    case 13: installation_id = (java.lang.CharSequence)value$; break;
    case 14: is_subscriber = (java.lang.Boolean)value$; break;
    case 15: lt_id = (java.lang.CharSequence)value$; break;
    case 16: open_project_id = (java.lang.CharSequence)value$; break;
    case 17: platform = (java.lang.CharSequence)value$; break;
    case 18: platform_device_id = (java.lang.CharSequence)value$; break;
    case 19: platform_subscription_id = (java.lang.CharSequence)value$; break;
    case 20: platform_user_id = (java.lang.CharSequence)value$; break;
    case 21: run_id = (java.lang.CharSequence)value$; break;
    case 22: session_count = (java.lang.Long)value$; break;
    case 23: session_id = (java.lang.CharSequence)value$; break;
    case 24: web_subscription_id = (java.lang.CharSequence)value$; break;
    // Any index outside 0 to 24 is rejected, as in get.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Sets the value of the 'app_bundle_id' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(java.lang.CharSequence value) {
    // Null is accepted here even though app_bundle_id is a required string in the schema. The
    // failure only shows up when the record is encoded.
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
    // The UUID is turned into its string form through the conversion at position 6. Null is
    // accepted here but fails at encoding, since the field is not nullable.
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
   * Sets the value of the 'device_timestamp' field, truncated to milliseconds.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // The schema stores this value as whole milliseconds. Truncating here keeps the in-memory
    // value equal to what survives a round trip. For example, 12:00:00.123456789 is stored as
    // 12:00:00.123. Passing null throws NullPointerException, because truncatedTo is called on it.
    this.device_timestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editing_session_id' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id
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
    // This value is converted to a string through position 9. Like device_info_id, it is required,
    // so null fails at encoding.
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
    // This is a primitive long, so it can never be null. The schema describes it as a natural
    // number starting from 1, but nothing here checks that.
    this.foreground_count = value;
  }

  /**
   * Sets the value of the 'foreground_run_time' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    // The value is in seconds, as a double, not milliseconds.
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
   * Sets the value of the 'platform' field to "android".
   */
  @Override
  public final void setPlatformAndroid() {
    // The only way to set platform shown in this class is this fixed literal. It is stored as a
    // String, which is a CharSequence.
    platform = "android";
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
   * Sets the value of the 'platform_user_id' field to null.
   */
  @Override
  public final void clearPlatformUserId() {
    // Null is a valid value here because platform_user_id is a union with null.
    platform_user_id = null;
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
   * RecordBuilder for intro_flow_started instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<intro_flow_started> {

    /** Creates a new Builder */
    private Builder() {
      // The builder validates against the same schema and model as the record.
      super(SCHEMA$, MODEL$);
    }
  }

  @Override
  public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    // Writes the record as Avro binary under SCHEMA$, with no schema header. readExternal must
    // read it with the same schema.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  @Override
  public final void readExternal(java.io.ObjectInput in) throws java.io.IOException {
    // Fills this existing instance in place. It uses SCHEMA$ as both the writer and reader schema,
    // so the data must come from writeExternal on a class with an identical schema.
    READER.read(this, SpecificData.getDecoder(in));
  }

  /**
   * This field must stay below SCHEMA$ and MODEL$. Static initialisation runs in order, and moving
   * it above them would build the writer with null.
   */
  public static final SpecificDatumWriter WRITER =
      new SpecificDatumWriter<>(SCHEMA$, MODEL$);
  public static final SpecificDatumReader READER =
      new SpecificDatumReader<>(SCHEMA$, SCHEMA$, MODEL$);
}
