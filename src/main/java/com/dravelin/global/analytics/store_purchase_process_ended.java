package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.nio.ByteBuffer;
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
import unnamed.Strings;

/**
 * This event sends when a store process has ended
 */
@SuppressWarnings("all")
@org.apache.avro.specific.AvroGenerated
public class store_purchase_process_ended extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization of this class goes through writeExternal and readExternal. Changing this
   * value makes streams written under the old value fail to deserialize.
   */
  private static final long serialVersionUID = -8629126609610032787L;


  /**
   * The order of fields in this schema fixes the indices used by get, put and CONVERSIONS.
   * Inserting, removing or reordering a field means updating all three together. Fields whose type
   * is not a union with null must be set before encoding.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"store_purchase_process_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event sends when a store process has ended\",\"fields\":[{\"name\":\"error\",\"type\":[\"null\",\"string\"],\"doc\":\"The description of the error for the purchase failure or cancellation or restore purchase failure.\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier of the flow. Exists in all the store events. initialized at store_flow_started and resets at store_flow_ended. null if the flow has ended.\",\"default\":null},{\"name\":\"process_id\",\"type\":\"string\",\"doc\":\"A unique identifier UUID,  that links between purchase_started, purchase_ended\"},{\"name\":\"product_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the product that was purchased.\",\"default\":null},{\"name\":\"result\",\"type\":[\"null\",\"string\"],\"doc\":\"The result of the process.\",\"default\":null,\"recommendedValues\":[\"success\",\"failure\",\"cancel\"]},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * This single SpecificData instance is shared by the encoder, decoder, writer, reader and
   * builder, so every path works from the same data model.
   */
  public static final SpecificData DATA = new SpecificData();
  /**
   * The encoder writes raw Avro binary with no header or schema fingerprint. Whoever reads these
   * bytes must already know SCHEMA.
   */
  public static final RawMessageEncoder<store_purchase_process_ended> ENCODER =
      CompatHelpers.createRawMessageEncoder(DATA, DATA, SCHEMA);

  /**
   * Bytes are decoded against SCHEMA alone, as both writer and reader schema. Only data written
   * with this exact field layout decodes correctly. The raw format carries no header or
   * fingerprint that could identify a different schema.
   */
  public static final RawMessageDecoder<store_purchase_process_ended> DECODER =
      new RawMessageDecoder<store_purchase_process_ended>(DATA, SCHEMA);

  /**
   * Each slot lines up with the schema field of the same position, and get, put and getConversion
   * all rely on that. Slot 8 (device_info_id) and slot 11 (event_id) turn the uuid-typed string
   * into java.util.UUID. Slot 9 (device_timestamp) turns the timestamp-millis long into
   * java.time.Instant. Every other slot is null, so that field is used as its plain Avro type.
   */
  public static final Conversion<?>[] CONVERSIONS =
      new Conversion<?>[] {
        null, null, null, null, null,
        null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(),
        null, new Conversions.UUIDConversion(), null, null, null,
        null, null, null, null, null,
        null, null, null, null, null,
        null, null, null
      };

  /**
   * Deserializes a store_purchase_process_ended from a ByteBuffer.
   * @param buffer the buffer holding the encoded record.
   * @return the decoded record.
   */
  public static store_purchase_process_ended fromByteBuffer(ByteBuffer buffer) throws IOException {
    // The buffer must hold the bytes of exactly one record in the raw layout written by
    // toByteBuffer. A malformed or truncated buffer surfaces as an IOException or as a runtime
    // exception from the decoder.
    return DECODER.decode(buffer);
  }

  /** The description of the error for the purchase failure or cancellation or restore purchase failure. */
  public CharSequence Error;
  /** A unique identifier of the flow. Exists in all the store events. initialized at store_flow_started and resets at store_flow_ended. null if the flow has ended. */
  public CharSequence FlowId;
  /** A unique identifier UUID,  that links between purchase_started, purchase_ended */
  public CharSequence ProcessId;
  /** The id of the product that was purchased. */
  public CharSequence ProductId;
  /** The result of the process. */
  public CharSequence Result;
  /** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
  public CharSequence app_bundle_id;
  /** The internal name for the event producer e.g. facetune2, facetune2_android */
  public CharSequence app_name;
  /** The software version of the event producer that created this event e.g. 318 */
  public CharSequence app_version_code;
  /** Unique identifier corresponding to the device information in the device_info_log table */
  public java.util.UUID device_info_id;
  /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
  public java.time.Instant device_timestamp;
  /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id */
  public CharSequence editing_session_id;
  /** A unique identifier for the specific event instance */
  public java.util.UUID event_id;
  /** The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id */
  public CharSequence first_installation_id;
  /** A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
  public long foreground_count;
  /** Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time */
  public double foreground_run_time;
  /** An application generated identifier for this installation, changes upon reinstall */
  public CharSequence installation_id;
  /** Indicating whether the user has access to paid content, also true during trial period */
  public boolean is_subscriber;
  /** A unique identifier for this specific user, as returned by the login API */
  public CharSequence lt_id;
  /** The id of the project the user is working on */
  public CharSequence open_project_id;
  /** The type of platform the event producer or app is running on e.g. ios, android */
  public CharSequence platform;
  /** The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android */
  public CharSequence platform_device_id;
  /** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
  public CharSequence platform_subscription_id;
  /** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
  public CharSequence platform_user_id;
  /** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
  public CharSequence run_id;
  /** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
  public long session_count;
  /** A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground */
  public CharSequence session_id;
  /** The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin */
  public CharSequence web_subscription_id;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.
   */
  public store_purchase_process_ended() {}

  /**
   * Serializes this record to a ByteBuffer.
   * @return a buffer holding the encoded record.
   */
  @Override
  public ByteBuffer toByteBuffer() throws IOException {
    // Encoding fails while a field that does not allow null is still null, such as process_id,
    // app_name, run_id or session_id. The no-argument constructor leaves all of these unset.
    return ENCODER.encode(this);
  }

  @Override
  public org.apache.avro.specific.SpecificData getSpecificData() { return DATA; }

  @Override
  public org.apache.avro.Schema getSchema() { return SCHEMA; }

  @Override
  public Conversion<?> getConversion(int field) {
    // The field index is used directly as an array position, so it must match the order of
    // CONVERSIONS. An index outside the array throws ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public Object get(int field$) {
    // Positions follow the schema field order, which the writer relies on when it encodes fields
    // one after another. Primitive fields come back boxed. Any index outside 0 to 26 throws
    // IndexOutOfBoundsException.
    switch (field$) {
    case 0: return Error;
    case 1: return FlowId;
    case 2: return ProcessId;
    case 3: return ProductId;
    case 4: return Result;
    case 5: return app_bundle_id;
    case 6: return app_name;
    case 7: return app_version_code;
    case 8: return device_info_id;
    case 9: return device_timestamp;
    case 10: return editing_session_id;
    case 11: return event_id;
    case 12: return first_installation_id;
    case 13: return foreground_count;
    case 14: return foreground_run_time;
    case 15: return installation_id;
    case 16: return is_subscriber;
    case 17: return lt_id;
    case 18: return open_project_id;
    case 19: return platform;
    case 20: return platform_device_id;
    case 21: return platform_subscription_id;
    case 22: return platform_user_id;
    case 23: return run_id;
    case 24: return session_count;
    case 25: return session_id;
    case 26: return web_subscription_id;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value="unchecked")
  public void put(int field$, Object value$) {
    // Case numbers must follow the schema field order, since the reader fills fields by position.
    // Cases 13, 14, 16 and 24 unbox into primitive fields, so a null value for them throws
    // NullPointerException. The schema declares those fields without a null branch, so a reader
    // working from this schema does not pass null there.
    switch (field$) {
    case 0: Error = (CharSequence)value$; break;
    case 1: FlowId = (CharSequence)value$; break;
    case 2: ProcessId = (CharSequence)value$; break;
    case 3: ProductId = (CharSequence)value$; break;
    case 4: Result = (CharSequence)value$; break;
    case 5: app_bundle_id = (CharSequence)value$; break;
    case 6: app_name = (CharSequence)value$; break;
    case 7: app_version_code = (CharSequence)value$; break;
    case 8: device_info_id = (java.util.UUID)value$; break;
    case 9: device_timestamp = (java.time.Instant)value$; break;
    case 10: editing_session_id = (CharSequence)value$; break;
    case 11: event_id = (java.util.UUID)value$; break;
    case 12: first_installation_id = (CharSequence)value$; break;
    case 13: foreground_count = (Long)value$; break;
    case 14: foreground_run_time = (Double)value$; break;
    case 15: installation_id = (CharSequence)value$; break;
    case 16: is_subscriber = (Boolean)value$; break;
    case 17: lt_id = (CharSequence)value$; break;
    case 18: open_project_id = (CharSequence)value$; break;
    case 19: platform = (CharSequence)value$; break;
    case 20: platform_device_id = (CharSequence)value$; break;
    case 21: platform_subscription_id = (CharSequence)value$; break;
    case 22: platform_user_id = (CharSequence)value$; break;
    case 23: run_id = (CharSequence)value$; break;
    case 24: session_count = (Long)value$; break;
    case 25: session_id = (CharSequence)value$; break;
    case 26: web_subscription_id = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Sets the value of the 'app_bundle_id' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public void setAppBundleId(CharSequence value) {
    // Stored as given, with no copy made. app_bundle_id has no null branch in the schema, so a
    // null left here makes encoding fail.
    this.app_bundle_id = value;
  }

  /**
   * Sets the value of the 'app_name' field.
   * The internal name for the event producer e.g. facetune2, facetune2_android
   * @param value the value to set.
   */
  @Override
  public void setAppName(CharSequence value) {
    // app_name has no null branch in the schema, so a null left here makes encoding fail.
    this.app_name = value;
  }

  /**
   * Sets the value of the 'app_version_code' field.
   * The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public void setAppVersionCode(CharSequence value) {
    // app_version_code has no null branch in the schema, so a null left here makes encoding fail.
    this.app_version_code = value;
  }

  /**
   * Sets the value of the 'device_info_id' field.
   * Unique identifier corresponding to the device information in the device_info_log table
   * @param value the value to set.
   */
  @Override
  public void setDeviceInfoId(java.util.UUID value) {
    // device_info_id is encoded through the uuid conversion in CONVERSIONS slot 8. It has no null
    // branch, so a null left here makes encoding fail.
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
    // Truncated to whole milliseconds because the schema stores this field as timestamp-millis, so
    // the value held here matches what survives encoding and decoding. For example,
    // 10:15:30.123456789 becomes 10:15:30.123. A null argument throws NullPointerException here
    // rather than clearing the field. Assigning the public field directly skips this truncation.
    this.device_timestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editing_session_id' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id
   * @param value the value to set.
   */
  @Override
  public void setEditingSessionId(CharSequence value) {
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
    // event_id goes through the uuid conversion in CONVERSIONS slot 11. It has no null branch, so
    // a null left here makes encoding fail.
    this.event_id = value;
  }

  /**
   * Sets the value of the 'first_installation_id' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value the value to set.
   */
  @Override
  public void setFirstInstallationId(CharSequence value) {
    this.first_installation_id = value;
  }

  /**
   * Sets the value of the 'foreground_count' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value the value to set.
   */
  @Override
  public void setForegroundCount(long value) {
    // The value is stored without any range check, so zero or negative counts are kept as given.
    this.foreground_count = value;
  }

  /**
   * Sets the value of the 'foreground_run_time' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public void setForegroundRunTime(double value) {
    // The value is stored as given. NaN and infinities are not rejected here.
    this.foreground_run_time = value;
  }

  /**
   * Sets the value of the 'installation_id' field.
   * An application generated identifier for this installation, changes upon reinstall
   * @param value the value to set.
   */
  @Override
  public void setInstallationId(CharSequence value) {
    // installation_id has no null branch in the schema, so a null left here makes encoding fail.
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
  public void setLtId(CharSequence value) {
    this.lt_id = value;
  }

  /**
   * Sets the value of the 'open_project_id' field.
   * The id of the project the user is working on
   * @param value the value to set.
   */
  @Override
  public void setOpenProjectId(CharSequence value) {
    this.open_project_id = value;
  }

  /**
   * Sets the 'platform' field to android.
   */
  @Override
  public void setPlatformAndroid() {
    // Stores the literal lowercase "android", which is one of the example values the schema gives
    // for platform.
    this.platform = "android";
  }

  /**
   * Sets the value of the 'platform_device_id' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   * @param value the value to set.
   */
  @Override
  public void setPlatformDeviceId(CharSequence value) {
    this.platform_device_id = value;
  }

  /**
   * Sets the value of the 'platform_subscription_id' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   * @param value the value to set.
   */
  @Override
  public void setPlatformSubscriptionId(CharSequence value) {
    this.platform_subscription_id = value;
  }

  /**
   * Clears the 'platform_user_id' field.
   */
  @Override
  public void clearPlatformUserId() {
    // Setting null is allowed because platform_user_id is a union of null and string in the
    // schema.
    this.platform_user_id = null;
  }

  /**
   * Sets the value of the 'run_id' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public void setRunId(CharSequence value) {
    // run_id has no null branch in the schema, so a null left here makes encoding fail.
    this.run_id = value;
  }

  /**
   * Sets the value of the 'session_count' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public void setSessionCount(long value) {
    // The value is stored without any range check, so zero or negative counts are kept as given.
    this.session_count = value;
  }

  /**
   * Sets the value of the 'session_id' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value the value to set.
   */
  @Override
  public void setSessionId(CharSequence value) {
    // session_id has no null branch in the schema, so a null left here makes encoding fail.
    this.session_id = value;
  }

  /**
   * Sets the value of the 'web_subscription_id' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value the value to set.
   */
  @Override
  public void setWebSubscriptionId(CharSequence value) {
    this.web_subscription_id = value;
  }

  /**
   * RecordBuilder for store_purchase_process_ended instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<store_purchase_process_ended> {

    /** Creates a new Builder */
    private Builder() {
      // The builder is given the same SCHEMA and DATA as the record, so records it builds carry
      // the same field order and data model.
      super(SCHEMA, store_purchase_process_ended.DATA);
    }
  }

  /**
   * The writer is static and shared across all instances. writeExternal uses it to emit the same
   * Avro binary field layout that READER$ expects.
   */
  public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter<>(SCHEMA, DATA);

  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // The record is written as Avro binary into the object stream instead of through Java field
    // serialization. That is why only SCHEMA has to match on the reading side.
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Writer and reader schema are both SCHEMA, so readExternal performs no schema resolution
   * between versions. The reader is static and shared across all instances.
   */
  public static final SpecificDatumReader READER$ = new SpecificDatumReader<>(SCHEMA, SCHEMA, DATA);

  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Fills this existing instance in place from Avro binary, not from Java's own field
    // serialization. The stream must have been produced by writeExternal with the same SCHEMA.
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
