package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.time.temporal.ChronoUnit;

import org.apache.avro.Conversions;
import org.apache.avro.Schema;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * Sent when the violation screen is dismissed
 */
@AvroGenerated
public class pro_features_violations_dismissed extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Kept fixed so instances serialized through writeExternal stay readable after the class is
   * recompiled.
   */
  private static final long serialVersionUID = 6756836939964018642L;

  /**
   * The field order in this schema fixes the positional indexes used by get, put and conversions,
   * so reordering or inserting a field here means renumbering all three. The fields whose type is
   * a union with null (editing_session_id, first_installation_id, lt_id, open_project_id,
   * platform_device_id, platform_subscription_id, platform_user_id, web_subscription_id) are the
   * only ones that may be left null when encoding.
   */
  public static final Schema SCHEMA$ = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"pro_features_violations_dismissed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when the violation screen is dismissed\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplecorp name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An id that links all pro-features violations events. Resets at pro_features_violations_presented\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplecorp login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * No conversions are registered on this model; logical types are converted per field through
   * getConversion instead.
   */
  public static final org.apache.avro.specific.SpecificData MODEL$ = new org.apache.avro.specific.SpecificData();

  /**
   * Raw messages carry only the Avro binary body, with no header or schema fingerprint, so the
   * reading side must use this same schema.
   */
  public static final RawMessageEncoder<pro_features_violations_dismissed> ENCODER =
          CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA$);

  public static final RawMessageDecoder<pro_features_violations_dismissed> DECODER =
      new RawMessageDecoder<pro_features_violations_dismissed>(MODEL$, SCHEMA$);

  public static final SpecificDatumWriter<pro_features_violations_dismissed> WRITER$ =
      new SpecificDatumWriter<pro_features_violations_dismissed>(SCHEMA$, MODEL$);

  /**
   * Writer and reader schema are the same, so no schema resolution happens; bytes written with an
   * older field layout are not adapted.
   */
  public static final SpecificDatumReader<pro_features_violations_dismissed> READER$ =
      new SpecificDatumReader<pro_features_violations_dismissed>(SCHEMA$, SCHEMA$, MODEL$);

  /**
   * Serializes this pro_features_violations_dismissed to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws IOException if this instance could not be serialized
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Fails with an exception if any field outside the nullable unions is still null, as after the
    // default constructor.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a pro_features_violations_dismissed from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a pro_features_violations_dismissed instance decoded from the given buffer
   * @throws IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static pro_features_violations_dismissed fromByteBuffer(
          java.nio.ByteBuffer b) throws java.io.IOException {
    // No header is checked, so bytes written with a different schema may decode into wrong values
    // rather than fail.
    return DECODER.decode(b);
  }

  /**
   * Strings decoded through DECODER or READER$ arrive as Avro Utf8 rather than String, so compare
   * them through toString().
   */
  public java.lang.CharSequence app_bundle_id;
  public java.lang.CharSequence app_name;
  public java.lang.CharSequence app_version_code;
  public java.util.UUID device_info_id;
  /**
   * Held at millisecond precision to match the timestamp-millis logical type.
   */
  public java.time.Instant device_timestamp;
  public java.lang.CharSequence editing_session_id;
  public java.util.UUID event_id;
  public java.lang.CharSequence first_installation_id;
  public java.lang.CharSequence flow_id;
  public long foreground_count;
  /**
   * Measured in seconds, not milliseconds, unlike device_timestamp.
   */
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
  public pro_features_violations_dismissed() {}

  /**
   * Returns the shared model so the writer and reader use the same instance as ENCODER and
   * DECODER.
   */
  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }
  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.
  @Override
  public final java.lang.Object get(int field$) {
    // Indexes 0 to 22 follow the schema field order; the long, double and boolean fields are
    // returned boxed.
    switch (field$) {
    case 0: return app_bundle_id;
    case 1: return app_name;
    case 2: return app_version_code;
    case 3: return device_info_id;
    case 4: return device_timestamp;
    case 5: return editing_session_id;
    case 6: return event_id;
    case 7: return first_installation_id;
    case 8: return flow_id;
    case 9: return foreground_count;
    case 10: return foreground_run_time;
    case 11: return installation_id;
    case 12: return is_subscriber;
    case 13: return lt_id;
    case 14: return open_project_id;
    case 15: return platform;
    case 16: return platform_device_id;
    case 17: return platform_subscription_id;
    case 18: return platform_user_id;
    case 19: return run_id;
    case 20: return session_count;
    case 21: return session_id;
    case 22: return web_subscription_id;
    // Any index outside 0 to 22 is rejected here rather than returning null.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Entries line up with field positions: index 3 (device_info_id) and 6 (event_id) map the uuid
   * strings to UUID, and index 4 (device_timestamp) maps epoch milliseconds to Instant. A null
   * entry means the value is used as read.
   */
  public static final org.apache.avro.Conversion<?>[] conversions =
      new org.apache.avro.Conversion<?>[] {
      null,
      null,
      null,
      new Conversions.UUIDConversion(),
      new org.apache.avro.data.TimeConversions.TimestampMillisConversion(),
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
      null
  };

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // An index past the end of the array throws ArrayIndexOutOfBoundsException.
    return conversions[field];
  }

  // Used by DatumReader.
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // The casts must match the types the conversions produce, or a ClassCastException is thrown. A
    // null value for foreground_count, foreground_run_time, is_subscriber or session_count throws
    // NullPointerException on unboxing.
    switch (field$) {
    case 0: app_bundle_id = (java.lang.CharSequence)value$; break;
    case 1: app_name = (java.lang.CharSequence)value$; break;
    case 2: app_version_code = (java.lang.CharSequence)value$; break;
    case 3: device_info_id = (java.util.UUID)value$; break;
    case 4: device_timestamp = (java.time.Instant)value$; break;
    case 5: editing_session_id = (java.lang.CharSequence)value$; break;
    case 6: event_id = (java.util.UUID)value$; break;
    case 7: first_installation_id = (java.lang.CharSequence)value$; break;
    case 8: flow_id = (java.lang.CharSequence)value$; break;
    case 9: foreground_count = (java.lang.Long)value$; break;
    case 10: foreground_run_time = (java.lang.Double)value$; break;
    case 11: installation_id = (java.lang.CharSequence)value$; break;
    case 12: is_subscriber = (java.lang.Boolean)value$; break;
    case 13: lt_id = (java.lang.CharSequence)value$; break;
    case 14: open_project_id = (java.lang.CharSequence)value$; break;
    case 15: platform = (java.lang.CharSequence)value$; break;
    case 16: platform_device_id = (java.lang.CharSequence)value$; break;
    case 17: platform_subscription_id = (java.lang.CharSequence)value$; break;
    case 18: platform_user_id = (java.lang.CharSequence)value$; break;
    case 19: run_id = (java.lang.CharSequence)value$; break;
    case 20: session_count = (java.lang.Long)value$; break;
    case 21: session_id = (java.lang.CharSequence)value$; break;
    case 22: web_subscription_id = (java.lang.CharSequence)value$; break;
    // Mirrors get, so both switches must change together with the schema.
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
    // The value is already truncated to milliseconds if it was set through setDeviceTimestamp.
    return device_timestamp;
  }

  /**
   * Sets the value of the 'device_timestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // the schema stores the timestamp in milliseconds
    this.device_timestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editing_session_id' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL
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
    // Stored without a copy or a null check; encoding fails later if event_id is still null.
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
    // The schema describes this counter as starting from 1, so 0 marks a value that was never set.
    this.foreground_count = value;
  }

  /**
   * Sets the value of the 'foreground_run_time' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    // Seconds as a double, for example 12.5 for twelve and a half seconds.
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
    // Being a primitive, this field defaults to false when never set, and that value is still
    // encoded.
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
   * Sets the 'platform' field to android.
   */
  @Override
  public final void setPlatformAndroid() {
    // This is the only setter for platform, and it always writes the literal "android".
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
    // Allowed because platform_user_id is a union with null in the schema.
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

  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    // Fills this instance in place, overwriting every field from the stream.
    READER$.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public final void writeExternal(ObjectOutput out) throws IOException {
    // Writes the same Avro binary body as WRITER$, with no header, so readExternal must read it
    // back with the same schema.
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    WRITER$.write(this, encoder);
  }

  /**
   * RecordBuilder for pro_features_violations_dismissed instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<pro_features_violations_dismissed> {

    /** Creates a new Builder */
    private Builder() {
      // Uses the record's schema and model so builder defaults and conversions match the record
      // class.
      super(SCHEMA$, MODEL$);
    }

  }
}
