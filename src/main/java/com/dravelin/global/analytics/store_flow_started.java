package com.dravelin.global.analytics;

import org.apache.avro.Conversion;

@org.apache.avro.specific.AvroGenerated
public class store_flow_started extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Java serialization checks this value, so changing it breaks reading of instances serialized
   * before the change.
   */
  private static final long serialVersionUID = 462727458885315225L;


  /**
   * Field order in this JSON fixes the positions used by get, put and conversions. Union fields
   * with "null" first default to null. Plain string, long, double and boolean fields have no
   * default and must be set before encoding.
   */
  public static final org.apache.avro.Schema SCHEMA = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"store_flow_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when a store flow is triggered. A store flow is defined as a presentation of one or more connected store views\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the flow. Exists in all the store events. Resets at store_flow_started\"},{\"name\":\"product_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of product that is being purchased. e.g. subscription, consumable_bundle (e.g coin pack,avatar), consumable_item (e.g template,getty_asset)\",\"default\":null,\"recommendedValues\":[\"subscription\",\"consumable_bundle\",\"consumable_item\"]},{\"name\":\"source\",\"type\":\"string\",\"doc\":\"The reason for the store flow to be triggered. e.g. first_launch, launch, export, ai_avatar etc\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * One shared data model backs the encoder, decoder, reader and writer, so all of them resolve
   * this class the same way.
   */
  public static final org.apache.avro.specific.SpecificData MODEL$ = new org.apache.avro.specific.SpecificData();

  /**
   * The raw encoder writes only the binary body, with no header or schema fingerprint. A reader
   * must already hold this same schema.
   */
  public static final org.apache.avro.message.RawMessageEncoder<store_flow_started> ENCODER =
      unnamed.CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA);

  /**
   * The decoder uses SCHEMA as both writer and reader schema, so it accepts only bodies produced
   * by ENCODER or an identical schema.
   */
  public static final org.apache.avro.message.RawMessageDecoder<store_flow_started> DECODER =
      new org.apache.avro.message.RawMessageDecoder<>(MODEL$, SCHEMA);

  /**
   * Serializes this store_flow_started to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // The buffer is produced by the raw encoder, so it holds no schema identification.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a store_flow_started from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a store_flow_started instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static store_flow_started fromByteBuffer(
          java.nio.ByteBuffer b) throws java.io.IOException {
    // The buffer must hold a raw body written with this exact schema. Anything else throws
    // IOException or decodes into wrong fields.
    return DECODER.decode(b);
  }

  /**
   * Decoded strings can arrive as Avro Utf8 rather than String, so compare them through toString()
   * rather than equals against a String.
   */
  public CharSequence flow_id;
  public CharSequence product_type;
  public CharSequence source;
  public CharSequence app_bundle_id;
  public CharSequence app_name;
  public CharSequence app_version_code;
  /**
   * Encoded as a string with the uuid logical type through the conversion at position 6.
   */
  public java.util.UUID device_info_id;
  /**
   * Held with nanosecond precision in memory, but only whole milliseconds reach the encoded form.
   */
  public java.time.Instant device_timestamp;
  public CharSequence editing_session_id;
  /**
   * Encoded as a uuid string through the conversion at position 9.
   */
  public java.util.UUID event_id;
  public CharSequence first_installation_id;
  /**
   * The value defaults to 0 until set, and 0 is encoded as a real value, not as absent.
   */
  public long foreground_count;
  /**
   * The value is in seconds, per the schema, even though the device timestamp is in milliseconds.
   */
  public double foreground_run_time;
  public CharSequence installation_id;
  /**
   * The value defaults to false until set and is always encoded, because the field has no null
   * option.
   */
  public boolean is_subscriber;
  public CharSequence lt_id;
  public CharSequence open_project_id;
  public CharSequence platform;
  public CharSequence platform_device_id;
  public CharSequence platform_subscription_id;
  public CharSequence platform_user_id;
  public CharSequence run_id;
  public long session_count;
  public CharSequence session_id;
  public CharSequence web_subscription_id;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.
   */
  public store_flow_started() {}

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }

  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public final java.lang.Object get(int field$) {
    // Each case number is the field's position in SCHEMA, which is also the order fields are
    // written in binary. Reordering the schema without reordering these cases would write values
    // under the wrong field.
    switch (field$) {
      case 0: return flow_id;
      case 1: return product_type;
      case 2: return source;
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
      default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  public static final org.apache.avro.specific.SpecificDatumWriter WRITER = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA, MODEL$);
  /**
   * Reader and writer schema are the same, so readExternal can only read bytes written with
   * exactly this schema. Bytes from any other field layout decode wrongly or fail.
   */
  public static final org.apache.avro.specific.SpecificDatumReader READER = new org.apache.avro.specific.SpecificDatumReader(SCHEMA, SCHEMA, MODEL$);
  /**
   * Entry i is the logical-type conversion for field position i in SCHEMA. Positions 6 and 9 turn
   * uuid strings into java.util.UUID, and 7 turns epoch milliseconds into Instant. A null entry
   * means the field is read and written as its plain Avro type. Moving a field in the schema needs
   * the same move here.
   */
  public static final Conversion<?>[] conversions =
        new Conversion<?>[] {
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
  public final org.apache.avro.Conversion<?> getConversion(int no) {
    // The index is a field position, and values outside the array throw
    // ArrayIndexOutOfBoundsException.
    return conversions[no];
  }

  /**
   * This reads Avro binary of this schema, not standard Java serialization of the fields. The
   * stream must have been written by writeExternal of a class with the same field layout.
   */
  @Override
  public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    READER.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
  }

  /**
   * The counterpart of readExternal. Changing SCHEMA makes streams written before the change
   * unreadable.
   */
  @Override
  public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    WRITER.write(this, org.apache.avro.specific.SpecificData.getEncoder(out));
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  public final void put(int field$, java.lang.Object value$) {
    // The cases mirror get(). A value put at one index must come back from get() at the same
    // index, or a decode then encode would shuffle fields.
    switch (field$) {
      case 0: flow_id = (CharSequence)value$; break;
      case 1: product_type = (CharSequence)value$; break;
      case 2: source = (CharSequence)value$; break;
      case 3: app_bundle_id = (CharSequence)value$; break;
      case 4: app_name = (CharSequence)value$; break;
      case 5: app_version_code = (CharSequence)value$; break;
      case 6: device_info_id = (java.util.UUID)value$; break;
      case 7: device_timestamp = (java.time.Instant)value$; break;
      case 8: editing_session_id = (CharSequence)value$; break;
      case 9: event_id = (java.util.UUID)value$; break;
      case 10: first_installation_id = (CharSequence)value$; break;
      // Unboxing casts throw NullPointerException on a null value. The readers never pass one here
      // because long, double and boolean fields are not unions with null.
      case 11: foreground_count = (Long)value$; break;
      case 12: foreground_run_time = (Double)value$; break;
      case 13: installation_id = (CharSequence)value$; break;
      case 14: is_subscriber = (Boolean)value$; break;
      case 15: lt_id = (CharSequence)value$; break;
      case 16: open_project_id = (CharSequence)value$; break;
      case 17: platform = (CharSequence)value$; break;
      case 18: platform_device_id = (CharSequence)value$; break;
      case 19: platform_subscription_id = (CharSequence)value$; break;
      case 20: platform_user_id = (CharSequence)value$; break;
      case 21: run_id = (CharSequence)value$; break;
      case 22: session_count = (Long)value$; break;
      case 23: session_id = (CharSequence)value$; break;
      case 24: web_subscription_id = (CharSequence)value$; break;
      default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /**
   * Sets the value of the 'app_bundle_id' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(CharSequence value) {
    this.app_bundle_id = value;
  }

  /**
   * Sets the value of the 'app_name' field.
   * The internal name for the event producer e.g. facetune2, facetune2_android
   * @param value the value to set.
   */
  @Override
  public final void setAppName(CharSequence value) {
    this.app_name = value;
  }

  /**
   * Sets the value of the 'app_version_code' field.
   * The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(CharSequence value) {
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
    // After decoding this carries at most millisecond precision.
    return device_timestamp;
  }

  /**
   * Sets the value of the 'device_timestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // Truncating to whole milliseconds keeps the in-memory value equal to what survives encoding,
    // because the schema stores this field as timestamp-millis. For example, 10:00:00.123456789 is
    // kept as 10:00:00.123. A null argument throws NullPointerException here, and the field has no
    // null in its schema type.
    this.device_timestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editing_session_id' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(CharSequence value) {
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
  public final void setFirstInstallationId(CharSequence value) {
    this.first_installation_id = value;
  }

  /**
   * Sets the value of the 'foreground_count' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number.
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    // The value is not range-checked. The schema describes it as a natural number starting from 1
    // after install.
    this.foreground_count = value;
  }

  /**
   * Sets the value of the 'foreground_run_time' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    // The value is stored as given, with no unit conversion.
    this.foreground_run_time = value;
  }

  /**
   * Sets the value of the 'installation_id' field.
   * An application generated identifier for this installation, changes upon reinstall
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(CharSequence value) {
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
  public final void setLtId(CharSequence value) {
    this.lt_id = value;
  }

  /**
   * Sets the value of the 'open_project_id' field.
   * The id of the project the user is working on
   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.open_project_id = value;
  }

  /**
   * Sets the 'platform' field to "android".
   */
  @Override
  public final void setPlatformAndroid() {
    // This is the only setter for platform, and it always writes "android". Other platform values
    // can only arrive through put() or decoding.
    this.platform = "android";
  }

  /**
   * Sets the value of the 'platform_device_id' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platform_device_id = value;
  }

  /**
   * Sets the value of the 'platform_subscription_id' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platform_subscription_id = value;
  }

  /**
   * Clears the 'platform_user_id' field.
   */
  @Override
  public final void clearPlatformUserId() {
    // Null is a valid value here because the schema types this field as a union with null.
    this.platform_user_id = null;
  }

  /**
   * Sets the value of the 'run_id' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public final void setRunId(CharSequence value) {
    this.run_id = value;
  }

  /**
   * Sets the value of the 'session_count' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    // The value is not range-checked. The schema says it resets to 1 on install or reinstall.
    this.session_count = value;
  }

  /**
   * Sets the value of the 'session_id' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(CharSequence value) {
    this.session_id = value;
  }

  /**
   * Sets the value of the 'web_subscription_id' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.web_subscription_id = value;
  }

  /**
   * RecordBuilder for store_flow_started instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<store_flow_started> {

    /** Creates a new Builder */
    private Builder() {
      // The builder shares SCHEMA and MODEL$ with the record, so it validates against the same
      // field layout.
      super(SCHEMA, MODEL$);
    }

  }

}
