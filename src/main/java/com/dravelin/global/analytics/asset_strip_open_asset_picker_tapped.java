package com.dravelin.global.analytics;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.Strings;

/**
 * This event is sent whenever asset strip open asset picker button tapped
 */
@org.apache.avro.specific.AvroGenerated
public class asset_strip_open_asset_picker_tapped extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {

  /**
   * Changing this value makes previously serialized instances incompatible with the Java
   * serialization check.
   */
  private static final long serialVersionUID = -6661127784940960797L;

  /**
   * The order of the fields in this schema sets the index used by get, put and the conversions
   * array. Reordering, inserting or removing a field means updating all three together. The
   * nullable fields are unions with null listed first and a default of null. Every other field has
   * no default, so it must be set before the record is written.
   */
  public static final org.apache.avro.Schema SCHEMA = unnamed.CompatHelpers.parseSchema(
      "{\"type\":\"record\",\"name\":\"asset_strip_open_asset_picker_tapped\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent whenever asset strip "
          + "open asset picker button tapped\","
          + "\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and "
          + "current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, "
          + "facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\","
          + "\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\","
          + "\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was "
          + "created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return "
          + "to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique "
          + "identifier for the specific event instance\"},{\"name\":\"feature_usage_id\",\"type\":[\"null\",{\"type\":\"string\",\"logicalType\":\"uuid\"}],\"doc\":\"The id of the current feature usage or null if no "
          + "feature is active\",\"default\":null},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over "
          + "reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the "
          + "app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\""
          + ":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It "
          + "resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},"
          + "{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\","
          + "\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"number_of_assets\",\"type\":\"int\",\"doc\":\"Number of assets "
          + "in the asset strip\"},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\","
          + "\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by "
          + "the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the "
          + "subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],"
          + "\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group "
          + "all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter "
          + "for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier "
          + "per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the "
          + "app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the "
          + "web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],"
          + "\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * Holds the data model shared by the encoder, decoder, writer and reader of this record. The
   * conversions used for the uuid and timestamp fields are looked up through getConversion on the
   * record, except for the nullable feature_usage_id, which this model converts.
   */
  public static final SpecificData MODEL$ = new SpecificData();
  // Nullable fields of a logical type are written through the model's conversions.
  static {
    MODEL$.addLogicalTypeConversion(new org.apache.avro.Conversions.UUIDConversion());
  }

  /**
   * Raw message encoding writes only the binary record body, with no header or schema fingerprint.
   * The bytes can therefore only be read back with a reader that already knows this schema.
   */
  public static final org.apache.avro.message.RawMessageEncoder<asset_strip_open_asset_picker_tapped> ENCODER = unnamed.CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA);

  /**
   * SCHEMA is both the writer and the reader schema here, so no schema resolution takes place.
   * Input written with a different field layout will misdecode or fail.
   */
  public static final org.apache.avro.message.RawMessageDecoder<asset_strip_open_asset_picker_tapped> DECODER = new org.apache.avro.message.RawMessageDecoder<asset_strip_open_asset_picker_tapped>(
      MODEL$, SCHEMA);

  @Override
  public final org.apache.avro.Schema getSchema() {
    return SCHEMA;
  }

  @Override
  public final SpecificData getSpecificData() {
    return MODEL$;
  }

  public static asset_strip_open_asset_picker_tapped fromByteBuffer(ByteBuffer b) throws IOException {
    // The buffer must hold bytes produced by toByteBuffer, or by another raw encoder using this
    // same schema. Malformed or truncated input surfaces as an IOException or a runtime exception
    // from the decoder.
    return DECODER.decode(b);
  }

  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    // This fails if a field without a default is still null when encoded, for example an unset
    // app_name or event_id.
    return ENCODER.encode(this);
  }

  /**
   * The entries are indexed by schema field position. Positions 3 and 6 (device_info_id,
   * event_id) map UUID values to uuid strings. Position 4 (device_timestamp)
   * maps an Instant to epoch milliseconds. A null entry means the field is stored as its plain
   * Avro type.
   */
  public static final Conversion<?>[] conversions =
      new Conversion<?>[]
          {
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
              null
          };

  @Override
  public final Conversion<?> getConversion(int field) {
    // A field index outside the array throws ArrayIndexOutOfBoundsException, not the
    // IndexOutOfBoundsException that get and put throw.
    return conversions[field];
  }

  /**
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   */
  public CharSequence app_bundle_id;

  @Override
  public final void setAppBundleId(CharSequence value) {
    this.app_bundle_id = value;
  }

  /**
   * The internal name for the event producer e.g. facetune2, facetune2_android
   */
  public CharSequence app_name;

  @Override
  public final void setAppName(CharSequence value) {
    this.app_name = value;
  }

  /**
   * The software version of the event producer that created this event e.g. 318
   */
  public CharSequence app_version_code;

  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.app_version_code = value;
  }

  /**
   * Unique identifier corresponding to the device information in the device_info_log table
   */
  public UUID device_info_id;

  @Override
  public final void setDeviceInfoId(UUID value) {
    this.device_info_id = value;
  }

  /**
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  public Instant device_timestamp;

  @Override
  public final Instant getDeviceTimestamp() {
    return device_timestamp;
  }

  @Override
  public final void setDeviceTimestamp(Instant value) {
    // The schema stores this field as timestamp-millis, so anything finer than a millisecond would
    // be lost on write anyway. For example, 10:00:00.123456789Z is kept as 10:00:00.123Z. A null
    // value throws NullPointerException here.
    this.device_timestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL
   */
  public CharSequence editing_session_id;

  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editing_session_id = value;
  }

  /**
   * A unique identifier for the specific event instance
   */
  public UUID event_id;

  @Override
  public final UUID getEventId() {
    return event_id;
  }

  @Override
  public final void setEventId(UUID value) {
    this.event_id = value;
  }

  /**
   * The id of the current feature usage or null if no feature is active
   */
  public UUID feature_usage_id;

  /**
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   */
  public CharSequence first_installation_id;

  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.first_installation_id = value;
  }

  /**
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   */
  public long foreground_count;

  @Override
  public final void setForegroundCount(long value) {
    this.foreground_count = value;
  }

  /**
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   */
  public double foreground_run_time;

  @Override
  public final void setForegroundRunTime(double value) {
    this.foreground_run_time = value;
  }

  /**
   * An application generated identifier for this installation, changes upon reinstall
   */
  public CharSequence installation_id;

  @Override
  public final void setInstallationId(CharSequence value) {
    this.installation_id = value;
  }

  /**
   * Indicating whether the user has access to paid content, also true during trial period
   */
  public boolean is_subscriber;

  @Override
  public final void setIsSubscriber(boolean value) {
    this.is_subscriber = value;
  }

  /**
   * A unique identifier for this specific user, as returned by the login API
   */
  public CharSequence lt_id;

  @Override
  public final void setLtId(CharSequence value) {
    this.lt_id = value;
  }

  /**
   * Number of assets in the asset strip
   */
  public int number_of_assets;

  /**
   * The id of the project the user is working on
   */
  public CharSequence open_project_id;

  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.open_project_id = value;
  }

  /**
   * The type of platform the event producer or app is running on e.g. ios, android
   */
  public CharSequence platform;

  @Override
  public final void setPlatformAndroid() {
    // Sets the fixed value "android". No setter here accepts another platform value, so any other
    // platform must go through put(16, ...).
    this.platform = "android";
  }

  /**
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   */
  public CharSequence platform_device_id;

  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platform_device_id = value;
  }

  /**
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   */
  public CharSequence platform_subscription_id;

  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platform_subscription_id = value;
  }

  /**
   * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
   */
  public CharSequence platform_user_id;

  @Override
  public final void clearPlatformUserId() {
    // Clearing to null is valid because the schema declares platform_user_id as a union with null.
    // Its doc comment says it is null on Android.
    this.platform_user_id = null;
  }

  /**
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   */
  public CharSequence run_id;

  @Override
  public final void setRunId(CharSequence value) {
    this.run_id = value;
  }

  /**
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   */
  public long session_count;

  @Override
  public final void setSessionCount(long value) {
    this.session_count = value;
  }

  /**
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   */
  public CharSequence session_id;

  @Override
  public final void setSessionId(CharSequence value) {
    this.session_id = value;
  }

  /**
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   */
  public CharSequence web_subscription_id;

  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.web_subscription_id = value;
  }

  @Override
  public final Object get(int field$) {
    // Each case must return the field at the same position as in SCHEMA. The writer and the
    // conversions look fields up by that index. Primitive fields come back boxed.
    switch (field$) {
    case 0: return app_bundle_id;
    case 1: return app_name;
    case 2: return app_version_code;
    case 3: return device_info_id;
    case 4: return device_timestamp;
    case 5: return editing_session_id;
    case 6: return event_id;
    case 7: return feature_usage_id;
    case 8: return first_installation_id;
    case 9: return foreground_count;
    case 10: return foreground_run_time;
    case 11: return installation_id;
    case 12: return is_subscriber;
    case 13: return lt_id;
    case 14: return number_of_assets;
    case 15: return open_project_id;
    case 16: return platform;
    case 17: return platform_device_id;
    case 18: return platform_subscription_id;
    case 19: return platform_user_id;
    case 20: return run_id;
    case 21: return session_count;
    case 22: return session_id;
    case 23: return web_subscription_id;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, Object value$) {
    // Each case must match the schema position used in get. The casts throw ClassCastException for
    // a value of the wrong type. The Long, Double, Boolean and Integer cases unbox, so a null
    // value for foreground_count, foreground_run_time, is_subscriber, number_of_assets or
    // session_count throws NullPointerException.
    switch (field$) {
    case 0: app_bundle_id = (CharSequence)value$; break;
    case 1: app_name = (CharSequence)value$; break;
    case 2: app_version_code = (CharSequence)value$; break;
    case 3: device_info_id = (UUID)value$; break;
    case 4: device_timestamp = (Instant)value$; break;
    case 5: editing_session_id = (CharSequence)value$; break;
    case 6: event_id = (UUID)value$; break;
    case 7: feature_usage_id = (UUID)value$; break;
    case 8: first_installation_id = (CharSequence)value$; break;
    case 9: foreground_count = (Long)value$; break;
    case 10: foreground_run_time = (Double)value$; break;
    case 11: installation_id = (CharSequence)value$; break;
    case 12: is_subscriber = (Boolean)value$; break;
    case 13: lt_id = (CharSequence)value$; break;
    case 14: number_of_assets = (Integer)value$; break;
    case 15: open_project_id = (CharSequence)value$; break;
    case 16: platform = (CharSequence)value$; break;
    case 17: platform_device_id = (CharSequence)value$; break;
    case 18: platform_subscription_id = (CharSequence)value$; break;
    case 19: platform_user_id = (CharSequence)value$; break;
    case 20: run_id = (CharSequence)value$; break;
    case 21: session_count = (Long)value$; break;
    case 22: session_id = (CharSequence)value$; break;
    case 23: web_subscription_id = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /** RecordBuilder for asset_strip_open_asset_picker_tapped instances. */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<asset_strip_open_asset_picker_tapped> {


    /**
     * Builder instances cannot be created outside this class because the constructor is private.
     */
    private Builder() {
      super(SCHEMA, MODEL$);
    }
  }

  public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter<>(SCHEMA, MODEL$);

  /**
   * Writes this object using avro binary encoding.
   */
  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // The object stream carries the Avro binary form rather than Java field serialization. Any
    // field that cannot be encoded, such as a required field left null, fails here.
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  /**
   * The writer and reader schemas are the same, so readExternal expects exactly the layout written
   * by writeExternal.
   */
  public static final SpecificDatumReader READER$ = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL$);

  /**
   * Reads this object using avro binary encoding.
   */
  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // The fields of this instance are overwritten in place from the stream. The input must have
    // been produced by writeExternal under the same schema.
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
