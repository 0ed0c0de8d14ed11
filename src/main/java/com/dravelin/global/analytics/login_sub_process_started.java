package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.Schema;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * Avro record for the login_sub_process_started event. Field positions 0 to 26 follow the field
 * order in SCHEMA, and get, put and CONVERSIONS all rely on that same order, so the four must
 * change together.
 */
@AvroGenerated
public class login_sub_process_started extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization checks this value against the class that wrote the stream. Changing it
   * makes previously written objects fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = -3577123093660827460L;


  /**
   * The order of "fields" here sets every index used below, so reordering or inserting a field
   * shifts all of them. Plain "string", "long", "double" and "boolean" fields are required. The
   * ["null","string"] unions default to null and may stay unset. device_timestamp is
   * timestamp-millis, so anything finer than a millisecond cannot be encoded.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"login_sub_process_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event reports when an asynchronous sub process had begun during the login process such as send_otp, verify_otp or login_with_email process\",\"fields\":[{\"name\":\"action_type\",\"type\":\"string\",\"doc\":\"The type of action that was requested in the current sub_process. e.g. send_otp, verify_otp\",\"recommendedValues\":[\"send_otp\",\"verify_otp\"]},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the login flow. Resets on login_flow_started and is included in all the login events\"},{\"name\":\"input_value\",\"type\":[\"null\",\"string\"],\"doc\":\"The user input that was sent in this request. e.g. the email address when request_type is send_email. Null if there is no user input attached to this sub_process\",\"default\":null,\"policyTag\":\"privacy_taxonomy:privacy_mask_policy\"},{\"name\":\"process_id\",\"type\":\"string\",\"doc\":\"A unique identifier that links between a single login_process_started to login_process_ended.\"},{\"name\":\"sub_process_id\",\"type\":\"string\",\"doc\":\"A unique identifier that links between a single login_sub_process_started to login_sub_process_ended\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");


  /**
   * One instance is shared by ENCODER, DECODER, WRITER and READER and returned by getSpecificData,
   * so all of them resolve this record the same way.
   */
  public static final SpecificData SPECIFIC_DATA = new SpecificData();

  /**
   * Raw message form: the bytes carry only the field values, with no schema header. A reader must
   * already hold this exact SCHEMA to make sense of them.
   */
  public static final RawMessageEncoder<login_sub_process_started> ENCODER =
      CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);

  /**
   * Uses SCHEMA as both the writer and the reader schema, so no schema resolution happens. Bytes
   * written with a different field layout are misread rather than converted.
   */
  public static final RawMessageDecoder<login_sub_process_started> DECODER =
      new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);

  /** Conversions for the logical-type fields, indexed by field position. */
  public static final Conversion<?>[] CONVERSIONS =
      new Conversion<?>[]{
      null, 
      null, 
      null, 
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
      null};

  /**
   * Static and shared by every instance, and used only by writeExternal here.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);

  /**
   * Same schema on both sides, as with DECODER, so readExternal only accepts data written by
   * writeExternal with this layout.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

  /**
   * Decodes a login_sub_process_started from a ByteBuffer.
   * @param b a byte buffer to decode.
   * @return a login_sub_process_started instance decoded from the buffer.
   */
  public static login_sub_process_started fromByteBuffer(
      ByteBuffer b) throws IOException {
    // Expects the raw form produced by toByteBuffer. Decoding fails with IOException rather than
    // returning a partial record.
    return DECODER.decode(b);
  }

  /** The type of action that was requested in the current sub_process. e.g. send_otp, verify_otp */
   public CharSequence actionType;
  /** An identifier of the login flow. Resets on login_flow_started and is included in all the login events */
   public CharSequence flowId;
  /** The user input that was sent in this request. e.g. the email address when request_type is send_email. Null if there is no user input attached to this sub_process */
   public CharSequence inputValue;
  /** A unique identifier that links between a single login_process_started to login_process_ended. */
   public CharSequence processId;
  /** A unique identifier that links between a single login_sub_process_started to login_sub_process_ended */
   public CharSequence subProcessId;
  /** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
   public CharSequence appBundleId;
  /** The internal name for the event producer e.g. facetune2, facetune2_android */
   public CharSequence appName;
  /** The software version of the event producer that created this event e.g. 318 */
   public CharSequence appVersionCode;
  /** Unique identifier corresponding to the device information in the device_info_log table */
   public UUID deviceInfoId;
  /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
   public Instant deviceTimestamp;
  /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id */
   public CharSequence editingSessionId;
  /** A unique identifier for the specific event instance */
   public UUID eventId;
  /** The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id */
   public CharSequence firstInstallationId;
  /** A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
   public long foregroundCount;
  /** Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time */
   public double foregroundRunTime;
  /** An application generated identifier for this installation, changes upon reinstall */
   public CharSequence installationId;
  /** Indicating whether the user has access to paid content, also true during trial period */
   public boolean isSubscriber;
  /** A unique identifier for this specific user, as returned by the login API */
   public CharSequence ltId;
  /** The id of the project the user is working on */
   public CharSequence openProjectId;
  /** The type of platform the event producer or app is running on e.g. ios, android */
   public CharSequence platform;
  /** The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android */
   public CharSequence platformDeviceId;
  /** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
   public CharSequence platformSubscriptionId;
  /** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
   public CharSequence platformUserId;
  /** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
   public CharSequence runId;
  /** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
   public long sessionCount;
  /** A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground */
   public CharSequence sessionId;
  /** The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin */
   public CharSequence webSubscriptionId;

  /**
   * Returns the shared static instance, not a per-record copy.
   */
  @Override
  public final SpecificData getSpecificData() { return SPECIFIC_DATA; }

  @Override
  public final Schema getSchema() { return SCHEMA; }

  @Override
  public final Conversion<?> getConversion(int field) {
    // Indexed by field position. Only 8 (device_info_id, uuid), 9 (device_timestamp,
    // timestamp-millis) and 11 (event_id, uuid) have conversions, so these fields are held as UUID
    // and Instant instead of string and long. Any other index returns null and the value is
    // written as is.
    return CONVERSIONS[field];
  }

  // Used by DatumWriter.  Applications should not call. 
  @Override
  public final Object get(int field$) {
    // The case numbers must match the SCHEMA field order. Cases 13, 14, 16 and 24 autobox
    // primitives into Long, Double, Boolean and Long.
    switch (field$) {
    case 0: return actionType;
    case 1: return flowId;
    case 2: return inputValue;
    case 3: return processId;
    case 4: return subProcessId;
    case 5: return appBundleId;
    case 6: return appName;
    case 7: return appVersionCode;
    case 8: return deviceInfoId;
    case 9: return deviceTimestamp;
    case 10: return editingSessionId;
    case 11: return eventId;
    case 12: return firstInstallationId;
    case 13: return foregroundCount;
    case 14: return foregroundRunTime;
    case 15: return installationId;
    case 16: return isSubscriber;
    case 17: return ltId;
    case 18: return openProjectId;
    case 19: return platform;
    case 20: return platformDeviceId;
    case 21: return platformSubscriptionId;
    case 22: return platformUserId;
    case 23: return runId;
    case 24: return sessionCount;
    case 25: return sessionId;
    case 26: return webSubscriptionId;
    // Any index outside 0 to 26 is rejected here.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  // Used by DatumReader.  Applications should not call. 
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, Object value$) {
    // Called by the reader with values already converted, so 8 and 11 receive UUID and 9 receives
    // Instant. The unboxing casts at 13, 14, 16 and 24 throw NullPointerException on a null value,
    // and any case throws ClassCastException on a value of the wrong type.
    switch (field$) {
    case 0: actionType = (CharSequence)value$; break;
    case 1: flowId = (CharSequence)value$; break;
    case 2: inputValue = (CharSequence)value$; break;
    case 3: processId = (CharSequence)value$; break;
    case 4: subProcessId = (CharSequence)value$; break;
    case 5: appBundleId = (CharSequence)value$; break;
    case 6: appName = (CharSequence)value$; break;
    case 7: appVersionCode = (CharSequence)value$; break;
    case 8: deviceInfoId = (UUID)value$; break;
    case 9: deviceTimestamp = (Instant)value$; break;
    case 10: editingSessionId = (CharSequence)value$; break;
    case 11: eventId = (UUID)value$; break;
    case 12: firstInstallationId = (CharSequence)value$; break;
    case 13: foregroundCount = (Long)value$; break;
    case 14: foregroundRunTime = (Double)value$; break;
    case 15: installationId = (CharSequence)value$; break;
    case 16: isSubscriber = (Boolean)value$; break;
    case 17: ltId = (CharSequence)value$; break;
    case 18: openProjectId = (CharSequence)value$; break;
    case 19: platform = (CharSequence)value$; break;
    case 20: platformDeviceId = (CharSequence)value$; break;
    case 21: platformSubscriptionId = (CharSequence)value$; break;
    case 22: platformUserId = (CharSequence)value$; break;
    case 23: runId = (CharSequence)value$; break;
    case 24: sessionCount = (Long)value$; break;
    case 25: sessionId = (CharSequence)value$; break;
    case 26: webSubscriptionId = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Sets the value of the 'app_bundle_id' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(CharSequence value) {
    // No validation. A null here is accepted but makes encoding fail, because app_bundle_id is a
    // required string.
    this.appBundleId = value;
  }

  /**
   * Sets the value of the 'app_version_code' field.
   * The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }


  /**
   * Sets the value of the 'device_timestamp' field, truncated to milliseconds.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(Instant value) {
    // Truncating keeps the in-memory value equal to what timestamp-millis can encode, so a
    // write-then-read round trip compares equal. For example, 12:00:00.123456789Z is stored as
    // 12:00:00.123Z. Truncation moves toward the earlier instant. A null value throws
    // NullPointerException here.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Gets the value of the 'event_id' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final UUID getEventId() {
    return eventId;
  }

  /**
   * Sets the value of the 'lt_id' field.
   * A unique identifier for this specific user, as returned by the login API
   * @param value the value to set.
   */
  @Override
  public final void setLtId(CharSequence value) {
    this.ltId = value;
  }

  /**
   * Sets the value of the 'session_count' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    // Stored as given. Nothing checks that the count starts at 1 or increases.
    this.sessionCount = value;
  }

  /**
   * RecordBuilder for login_sub_process_started instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<login_sub_process_started> {

    /**
     * Creates a new Builder
     */
    private Builder() {
      // Binds the builder to the same schema and data model as the record.
      super(SCHEMA, SPECIFIC_DATA);
    }

  }

  @Override
  public final void setOpenProjectId(CharSequence field$) {
    // open_project_id is a nullable union, so null is a valid value here.
    openProjectId = field$;
  }


  @Override
  public final void setForegroundCount(long field$) {
    foregroundCount = field$;
  }



  @Override
  public final void setFirstInstallationId(CharSequence field$) {
    firstInstallationId = field$;
  }


  @Override
  public final void clearPlatformUserId() {
    // platform_user_id is a nullable union, so clearing it still produces an encodable record.
    platformUserId = null;
  }




  @Override
  public final void setRunId(CharSequence field$) {
    // run_id is a required string. Storing null is accepted here, but encoding then fails.
    runId = field$;
  }

  @Override
  public final void setPlatformAndroid() {
    // Fixed literal. A String satisfies the CharSequence field, and after decoding the field may
    // hold a different CharSequence type with the same text.
    platform = ("android");
  }


  @Override
  public final void setPlatformDeviceId(CharSequence field$) {
    platformDeviceId = field$;
  }


  @Override
  public final void setPlatformSubscriptionId(CharSequence field$) {
    platformSubscriptionId = field$;
  }

  @Override
  public final void setIsSubscriber(boolean field$) {
    isSubscriber = field$;
  }

  @Override
  public final void setDeviceInfoId(UUID field$) {
    // device_info_id goes through the uuid conversion at index 8 and is written as its string
    // form.
    deviceInfoId = field$;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence field$) {
    webSubscriptionId = field$;
  }

  @Override
  public final void setSessionId(CharSequence field$) {
    sessionId = field$;
  }

  @Override
  public final void setAppName(CharSequence field$) {
    appName = field$;
  }



  @Override
  public final void setEditingSessionId(CharSequence field$) {
    editingSessionId = field$;
  }



  @Override
  public final void setEventId(UUID field$) {
    // event_id uses the uuid conversion at index 11. A null is accepted here, but encoding fails
    // because the field is required.
    eventId = field$;
  }

  @Override
  public final void setInstallationId(CharSequence field$) {
    installationId = field$;
  }



  @Override
  public final void setForegroundRunTime(double field$) {
    foregroundRunTime = field$;
  }

  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    // All required fields must be non-null first, or encoding fails. Primitive fields that were
    // never set are written as 0, 0.0 or false.
    return ENCODER.encode(this);
  }

  @Override
  public final void writeExternal(ObjectOutput out)
    throws IOException {
    // Externalizable form: the record is written as Avro binary through WRITER instead of by Java
    // field serialization. readExternal must mirror this exactly.
    GenericDatumWriter writer = WRITER;
    // Wraps the ObjectOutput so that Avro's bytes go straight into the object stream.
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    writer.write(this, encoder);
  }

  @Override
  public final void readExternal(ObjectInput in)
    throws IOException {
    // Fills this instance in place through put, field by field in SCHEMA order, overwriting any
    // existing values.
    READER.read(this, SpecificData.getDecoder(in));
  }
}
