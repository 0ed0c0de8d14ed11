package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.time.temporal.ChronoUnit;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

import unnamed.Strings;
import unnamed.CompatHelpers;

@org.apache.avro.specific.AvroGenerated
public class feedback_email_closed extends SpecificRecordBase implements LTBaseEvent {
  /**
   * This value must stay fixed, or Java-serialized instances written through writeExternal() can
   * no longer be read back.
   */
  private static final long serialVersionUID = 1442003407547637714L;

  /**
   * Field order in this schema fixes the binary layout and the index used by get(), put() and
   * getConversion(). Only fields typed as a union with "null" may hold null when written. The
   * "clustering" entry is an extra property and does not affect encoding.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feedback_email_closed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent after the user closes an email app that was triggered by some contact_us button\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"result\",\"type\":[\"null\",\"string\"],\"doc\":\"The final status of the composed email. e.g. failure, cancel, save, sent. Null if unknown\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"source\",\"type\":\"string\",\"doc\":\"What was the trigger to compose the email. e.g.: feedback, feature_request, sign_in_feedback\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One instance is shared by the encoder, decoder, reader and writer, so all of them resolve
   * types the same way.
   */
  public static final org.apache.avro.specific.SpecificData SPECIFIC_DATA = new org.apache.avro.specific.SpecificData();

  /**
   * The raw message format carries no schema header or fingerprint. Bytes from toByteBuffer() can
   * therefore be decoded only by a reader that already knows this exact schema.
   */
  public static final org.apache.avro.message.RawMessageEncoder<feedback_email_closed> ENCODER =
      CompatHelpers.createRawMessageEncoder(
          SPECIFIC_DATA,
          SPECIFIC_DATA,
          SCHEMA);

  /**
   * SCHEMA is both the writer and reader schema here, so buffers produced under a different field
   * layout are not resolved and will decode incorrectly or fail.
   */
  public static final org.apache.avro.message.RawMessageDecoder<feedback_email_closed> DECODER =
      new org.apache.avro.message.RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);

  /** Serializes this feedback_email_closed to a ByteBuffer. */
  @Override
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // The output carries no schema information. See ENCODER.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a feedback_email_closed from a ByteBuffer.
   *
   * @param b a byte buffer holding serialized data for an instance of this class.
   * @return a feedback_email_closed instance decoded from the given buffer.
   */
  public static feedback_email_closed fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // The buffer must have been written with this same schema. See DECODER.
    return DECODER.decode(b);
  }

   /**
    * Entry i is the logical-type conversion for schema field i. Index 3 (device_info_id) and index
    * 6 (event_id) are uuid, and index 4 (device_timestamp) is timestamp-millis. These positions
    * must move with the schema's field order, or values will be converted with the wrong logical
    * type.
    */
   public static final Conversion<?>[] conversions =
          new Conversion<?>[] {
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

   public static final SpecificDatumWriter<feedback_email_closed> WRITER =
          new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);

   /**
    * The same schema appears on both sides, as in DECODER. No schema evolution happens when
    * reading through readExternal().
    */
   public static final SpecificDatumReader<feedback_email_closed> READER =
          new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

   @Override
   public org.apache.avro.specific.SpecificData getSpecificData() {
      return SPECIFIC_DATA;
   }

   @Override
   public org.apache.avro.Schema getSchema() {
      return SCHEMA;
   }

   @Override
   public Conversion<?> getConversion(int field) {
      // An index outside the array throws ArrayIndexOutOfBoundsException. A null entry means the
      // field is encoded without a logical-type conversion.
      return conversions[field];
   }
  /**
   * These public fields bypass the setters. A required, non-union field such as app_name or
   * platform that is left null cannot be encoded.
   */
  public java.lang.CharSequence app_bundle_id;
  public java.lang.CharSequence app_name;
  public java.lang.CharSequence app_version_code;
  public java.util.UUID device_info_id;
  /**
   * The schema stores this as epoch milliseconds. Only setDeviceTimestamp() trims sub-millisecond
   * precision.
   */
  public java.time.Instant device_timestamp;
  public java.lang.CharSequence editing_session_id;
  public java.util.UUID event_id;
  public java.lang.CharSequence first_installation_id;
  /**
   * Primitive fields default to 0, 0.0 or false. If never set, they are written as those values
   * rather than failing.
   */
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
  public java.lang.CharSequence result;
  public java.lang.CharSequence run_id;
  public long session_count;
  public java.lang.CharSequence session_id;
  public java.lang.CharSequence source;
  public java.lang.CharSequence web_subscription_id;

  /**
   * Default constructor.
   */
  public feedback_email_closed() {}

  // Used by DatumWriter.  Applications should not call.
  public java.lang.Object get(int field) {
    // The case numbers are the zero-based positions of the fields in SCHEMA. Reordering schema
    // fields without renumbering this switch, put() and the conversions array would write values
    // into the wrong slots.
    switch (field) {
    case 0: return app_bundle_id;
    case 1: return app_name;
    case 2: return app_version_code;
    case 3: return device_info_id;
    case 4: return device_timestamp;
    case 5: return editing_session_id;
    case 6: return event_id;
    case 7: return first_installation_id;
    case 8: return foreground_count;
    case 9: return foreground_run_time;
    case 10: return installation_id;
    case 11: return is_subscriber;
    case 12: return lt_id;
    case 13: return open_project_id;
    case 14: return platform;
    case 15: return platform_device_id;
    case 16: return platform_subscription_id;
    case 17: return platform_user_id;
    case 18: return result;
    case 19: return run_id;
    case 20: return session_count;
    case 21: return session_id;
    case 22: return source;
    case 23: return web_subscription_id;
    // Any index outside 0 to 23 is rejected. The schema has no field at such a position.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  // Used by DatumReader.  Applications should not call.
  @SuppressWarnings(value="unchecked")
  public void put(int field, java.lang.Object value) {
    switch (field) {
    case 0: app_bundle_id = (java.lang.CharSequence)value; break;
    case 1: app_name = (java.lang.CharSequence)value; break;
    case 2: app_version_code = (java.lang.CharSequence)value; break;
    case 3: device_info_id = (java.util.UUID)value; break;
    case 4: device_timestamp = (java.time.Instant)value; break;
    case 5: editing_session_id = (java.lang.CharSequence)value; break;
    case 6: event_id = (java.util.UUID)value; break;
    case 7: first_installation_id = (java.lang.CharSequence)value; break;
    // The unboxing casts here and at fields 9, 11 and 20 throw NullPointerException if the reader
    // passes null. These fields are primitives and have no null branch in the schema.
    case 8: foreground_count = (java.lang.Long)value; break;
    case 9: foreground_run_time = (java.lang.Double)value; break;
    case 10: installation_id = (java.lang.CharSequence)value; break;
    case 11: is_subscriber = (java.lang.Boolean)value; break;
    case 12: lt_id = (java.lang.CharSequence)value; break;
    case 13: open_project_id = (java.lang.CharSequence)value; break;
    case 14: platform = (java.lang.CharSequence)value; break;
    case 15: platform_device_id = (java.lang.CharSequence)value; break;
    case 16: platform_subscription_id = (java.lang.CharSequence)value; break;
    case 17: platform_user_id = (java.lang.CharSequence)value; break;
    case 18: result = (java.lang.CharSequence)value; break;
    case 19: run_id = (java.lang.CharSequence)value; break;
    case 20: session_count = (java.lang.Long)value; break;
    case 21: session_id = (java.lang.CharSequence)value; break;
    case 22: source = (java.lang.CharSequence)value; break;
    case 23: web_subscription_id = (java.lang.CharSequence)value; break;
    // Any index outside 0 to 23 is rejected here as in get().
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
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
    // The schema stores this field as timestamp-millis, so anything finer than a millisecond is
    // dropped here rather than silently lost on write. For example, 12:00:00.123456789 is kept as
    // 12:00:00.123. A null argument throws NullPointerException. Assigning the public field
    // directly skips this truncation.
    this.device_timestamp = value.truncatedTo(ChronoUnit.MILLIS);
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

  @Override
  public void setPlatformAndroid() {
    // The platform is always set to the fixed value "android". There is no setter that takes
    // another value.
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

  @Override
  public void clearPlatformUserId() {
    // Null is allowed here because platform_user_id is a union with "null" in the schema.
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

  @Override
  public void readExternal(ObjectInput input) throws IOException {
    // The record is decoded into this instance, and every field is overwritten with the decoded
    // value.
    READER.read(this, SpecificData.getDecoder(input));
  }

  @Override
  public void writeExternal(ObjectOutput output) throws IOException {
    // The shared static WRITER is reused instead of building a new writer on each call.
    GenericDatumWriter<feedback_email_closed> writer = WRITER;
    BinaryEncoder encoder = SpecificData.getEncoder(output);
    writer.write(this, encoder);
  }

  /**
   * RecordBuilder for feedback_email_closed instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<feedback_email_closed> {

    /** Creates a new Builder */
    private Builder() {
      // The builder uses the same schema and SpecificData as the record. Because the constructor
      // is private, only code in this class can create a builder.
      super(SCHEMA, SPECIFIC_DATA);
    }
  }

}
