package com.dravelin.global.analytics;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.Strings;
import unnamed.CompatHelpers;

/**
 * This event sends when the user dismisses the push notification without opening it.
 * <br/>This event is sent from android only.
 */
@org.apache.avro.specific.AvroGenerated
public class push_notification_dismissed extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Java serialization checks this value, so changing it makes previously serialized instances
   * fail to read.
   */
  private static final long serialVersionUID = -2026090887068380911L;

  /**
   * The order of fields in this JSON fixes the indices 0 to 25 used by get, put and conversions.
   * Fields typed as a union with null default to null and may stay unset; all other fields are
   * required.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"push_notification_dismissed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event sends when the user dismisses the push notification without opening it. This event is sent from android only.\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplecorp name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"campaign_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Id of the campaign to which these notification belongs to\",\"default\":null},{\"name\":\"campaign_name\",\"type\":[\"null\",\"string\"],\"doc\":\"Name of the campaign to which these notification belongs to\",\"default\":null},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplecorp login API\",\"default\":null},{\"name\":\"notification_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The unique identifier of the notification\",\"default\":null},{\"name\":\"notification_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the notification\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One model instance is shared by the encoder, decoder, writer and reader of this record.
   */
  public static final SpecificData MODEL$ = new SpecificData();

  /**
   * Entry i is the logical-type conversion for schema field i, so this list must follow the field
   * order in SCHEMA. Only three fields have one: device_info_id (5) and event_id (8) as uuid, and
   * device_timestamp (6) as timestamp-millis. A null entry means the plain Avro type is used. If
   * fields are reordered without moving these entries, the casts in put will fail.
   */
  public static final Conversion<?>[] conversions =
      new Conversion<?>[] {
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
      null,
      null,
      null
  };

  @Override
  public org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }

  @Override
  public org.apache.avro.Conversion<?> getConversion(int field) {
    // A null result means no logical type applies to that schema position.
    return conversions[field];
  }

  /**
   * Produces the same raw, header-less encoding that DECODER expects. Both share MODEL$, so the
   * logical-type conversions apply on both sides.
   */
  public static final RawMessageEncoder<push_notification_dismissed> ENCODER =
      CompatHelpers.newRawMessageEncoder(MODEL$, MODEL$, SCHEMA);

  /**
   * Raw messages carry no header or schema fingerprint. This decoder uses SCHEMA as both writer
   * and reader schema, so bytes written under any other field layout are misread rather than
   * rejected.
   */
  public static final RawMessageDecoder<push_notification_dismissed> DECODER =
      new RawMessageDecoder<push_notification_dismissed>(MODEL$, SCHEMA);

  /**
   * Serializes this push_notification_dismissed to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws IOException if this instance could not be serialized
   */
  @Override
  public ByteBuffer toByteBuffer() throws IOException {
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a push_notification_dismissed from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a push_notification_dismissed instance decoded from the given buffer
   * @throws IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static push_notification_dismissed fromByteBuffer(
      java.nio.ByteBuffer b) throws IOException {
    // Expects the header-less raw form produced by toByteBuffer under this same SCHEMA.
    return DECODER.decode(b);
  }

  /**
   * Declaration order matches schema order. Required fields such as app_bundle_id, device_info_id,
   * event_id and run_id start as null, and encoding fails while any of them is still null, since
   * their schema types have no null branch.
   */
  public java.lang.CharSequence app_bundle_id;
  public java.lang.CharSequence app_name;
  public java.lang.CharSequence app_version_code;
  public java.lang.CharSequence campaign_id;
  public java.lang.CharSequence campaign_name;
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
  public java.lang.CharSequence notification_id;
  public java.lang.CharSequence notification_name;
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
  public push_notification_dismissed() {}

  @Override
  public org.apache.avro.Schema getSchema() { return SCHEMA; }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public java.lang.Object get(int field$) {
    // The index is the schema position, matching put and conversions. Primitive fields are
    // returned boxed.
    switch (field$) {
    case 0: return app_bundle_id;
    case 1: return app_name;
    case 2: return app_version_code;
    case 3: return campaign_id;
    case 4: return campaign_name;
    case 5: return device_info_id;
    case 6: return device_timestamp;
    case 7: return editing_session_id;
    case 8: return event_id;
    case 9: return first_installation_id;
    case 10: return foreground_count;
    case 11: return foreground_run_time;
    case 12: return installation_id;
    case 13: return is_subscriber;
    case 14: return lt_id;
    case 15: return notification_id;
    case 16: return notification_name;
    case 17: return open_project_id;
    case 18: return platform;
    case 19: return platform_device_id;
    case 20: return platform_subscription_id;
    case 21: return platform_user_id;
    case 22: return run_id;
    case 23: return session_count;
    case 24: return session_id;
    case 25: return web_subscription_id;
    // Any index outside 0 to 25 throws instead of returning null.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }
  
  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
    case 0: app_bundle_id = (java.lang.CharSequence)value$; break;
    case 1: app_name = (java.lang.CharSequence)value$; break;
    case 2: app_version_code = (java.lang.CharSequence)value$; break;
    case 3: campaign_id = (java.lang.CharSequence)value$; break;
    case 4: campaign_name = (java.lang.CharSequence)value$; break;
    // This cast holds only because conversions[5] turns the uuid string into a UUID before put is
    // called. The same applies to event_id through conversions[8] and to device_timestamp through
    // conversions[6].
    case 5: device_info_id = (java.util.UUID)value$; break;
    case 6: device_timestamp = (java.time.Instant)value$; break;
    case 7: editing_session_id = (java.lang.CharSequence)value$; break;
    case 8: event_id = (java.util.UUID)value$; break;
    case 9: first_installation_id = (java.lang.CharSequence)value$; break;
    // Unboxing a null Long throws NullPointerException. The schema gives this field no null
    // branch, so a decoder reading valid data never passes one. The same holds for
    // foreground_run_time, is_subscriber and session_count.
    case 10: foreground_count = (java.lang.Long)value$; break;
    case 11: foreground_run_time = (java.lang.Double)value$; break;
    case 12: installation_id = (java.lang.CharSequence)value$; break;
    case 13: is_subscriber = (java.lang.Boolean)value$; break;
    case 14: lt_id = (java.lang.CharSequence)value$; break;
    case 15: notification_id = (java.lang.CharSequence)value$; break;
    case 16: notification_name = (java.lang.CharSequence)value$; break;
    case 17: open_project_id = (java.lang.CharSequence)value$; break;
    case 18: platform = (java.lang.CharSequence)value$; break;
    case 19: platform_device_id = (java.lang.CharSequence)value$; break;
    case 20: platform_subscription_id = (java.lang.CharSequence)value$; break;
    case 21: platform_user_id = (java.lang.CharSequence)value$; break;
    case 22: run_id = (java.lang.CharSequence)value$; break;
    case 23: session_count = (java.lang.Long)value$; break;
    case 24: session_id = (java.lang.CharSequence)value$; break;
    case 25: web_subscription_id = (java.lang.CharSequence)value$; break;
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
    this.app_bundle_id = value;
  }

  /**
   * Sets the value of the 'app_name' field.
   * The internal name for the event producer e.g. facetune2, facetune2_android
   * @param value the value to set.
   */
  @Override
  public void setAppName(java.lang.CharSequence value) {
    this.app_name = value;
  }

  /**
   * Sets the value of the 'app_version_code' field.
   * The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public void setAppVersionCode(java.lang.CharSequence value) {
    this.app_version_code = value;
  }

  /**
   * Sets the value of the 'device_info_id' field.
   * Unique identifier corresponding to the device information in the device_info_log table
   * @param value the value to set.
   */
  @Override
  public void setDeviceInfoId(java.util.UUID value) {
    this.device_info_id = value;
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public java.time.Instant getDeviceTimestamp() {
    return device_timestamp;
  }

  /**
   * Sets the value of the 'device_timestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public void setDeviceTimestamp(java.time.Instant value) {
    // The schema stores this field as timestamp-millis, so anything finer than a millisecond would
    // be dropped on encoding anyway. Truncating here keeps the in-memory value equal to what a
    // round trip returns. For example, 10:15:30.123456789Z is stored as 10:15:30.123Z. A null
    // value throws NullPointerException, and assigning the public field directly skips the
    // truncation.
    this.device_timestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editing_session_id' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL
   * @param value the value to set.
   */
  @Override
  public void setEditingSessionId(java.lang.CharSequence value) {
    this.editing_session_id = value;
  }

  /**
   * Gets the value of the 'event_id' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public java.util.UUID getEventId() {
    return event_id;
  }

  /**
   * Sets the value of the 'event_id' field.
   * A unique identifier for the specific event instance
   * @param value the value to set.
   */
  @Override
  public void setEventId(java.util.UUID value) {
    this.event_id = value;
  }

  /**
   * Sets the value of the 'first_installation_id' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value the value to set.
   */
  @Override
  public void setFirstInstallationId(java.lang.CharSequence value) {
    this.first_installation_id = value;
  }

  /**
   * Sets the value of the 'foreground_count' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value the value to set.
   */
  @Override
  public void setForegroundCount(long value) {
    this.foreground_count = value;
  }

  /**
   * Sets the value of the 'foreground_run_time' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public void setForegroundRunTime(double value) {
    this.foreground_run_time = value;
  }

  /**
   * Sets the value of the 'installation_id' field.
   * An application generated identifier for this installation, changes upon reinstall
   * @param value the value to set.
   */
  @Override
  public void setInstallationId(java.lang.CharSequence value) {
    this.installation_id = value;
  }

  /**
   * Sets the value of the 'is_subscriber' field.
   * Indicating whether the user has access to paid content, also true during trial period
   * @param value the value to set.
   */
  @Override
  public void setIsSubscriber(boolean value) {
    this.is_subscriber = value;
  }

  /**
   * Sets the value of the 'lt_id' field.
   * A unique identifier for this specific user, as returned by the login API
   * @param value the value to set.
   */
  @Override
  public void setLtId(java.lang.CharSequence value) {
    this.lt_id = value;
  }

  /**
   * Sets the value of the 'open_project_id' field.
   * The id of the project the user is working on
   * @param value the value to set.
   */
  @Override
  public void setOpenProjectId(java.lang.CharSequence value) {
    this.open_project_id = value;
  }

  /**
   * Sets the 'platform' field to "android".
   */
  @Override
  public void setPlatformAndroid() {
    // Fixed to this literal because the event is produced on Android only, as the type comment
    // states. No setter here accepts another platform value.
    this.platform = "android";
  }

  /**
   * Sets the value of the 'platform_device_id' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   * @param value the value to set.
   */
  @Override
  public void setPlatformDeviceId(java.lang.CharSequence value) {
    this.platform_device_id = value;
  }

  /**
   * Sets the value of the 'platform_subscription_id' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   * @param value the value to set.
   */
  @Override
  public void setPlatformSubscriptionId(java.lang.CharSequence value) {
    this.platform_subscription_id = value;
  }

  /**
   * Clears the value of the 'platform_user_id' field.
   */
  @Override
  public void clearPlatformUserId() {
    // platform_user_id is a union with null in the schema, so null is a valid encoded value for
    // it.
    this.platform_user_id = null;
  }

  /**
   * Sets the value of the 'run_id' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public void setRunId(java.lang.CharSequence value) {
    this.run_id = value;
  }

  /**
   * Sets the value of the 'session_count' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public void setSessionCount(long value) {
    this.session_count = value;
  }

  /**
   * Sets the value of the 'session_id' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value the value to set.
   */
  @Override
  public void setSessionId(java.lang.CharSequence value) {
    this.session_id = value;
  }

  /**
   * Sets the value of the 'web_subscription_id' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value the value to set.
   */
  @Override
  public void setWebSubscriptionId(java.lang.CharSequence value) {
    this.web_subscription_id = value;
  }

  /**
   * RecordBuilder for push_notification_dismissed instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<push_notification_dismissed> {

    /** Creates a new Builder */
    private Builder() {
      // The constructor is private, so a builder can only be created inside this class.
      super(SCHEMA, MODEL$);
    }
  }

  public static final SpecificDatumWriter<push_notification_dismissed>
      WRITER = new SpecificDatumWriter<push_notification_dismissed>(SCHEMA, MODEL$);
  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Java serialization of this record goes through Avro binary encoding with SCHEMA instead of
    // default field-by-field serialization.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  public static final SpecificDatumReader<push_notification_dismissed>
      READER = new SpecificDatumReader<push_notification_dismissed>(SCHEMA, SCHEMA, MODEL$);
  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Fills this existing instance in place. The stream must hold data written by writeExternal
    // under the same SCHEMA, since READER uses it as both writer and reader schema.
    READER.read(this, SpecificData.getDecoder(in));
  }

}
