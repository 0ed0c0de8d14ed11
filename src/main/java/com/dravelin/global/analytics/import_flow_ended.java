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

import unnamed.Strings;
import unnamed.CompatHelpers;

@AvroGenerated
public class import_flow_ended extends SpecificRecordBase implements LTBaseEvent {
    /**
     * Java serialization rejects streams whose serialVersionUID differs from this value. Changing
     * it breaks reading objects written with the current value.
     */
    private static final long serialVersionUID = 6805852405183253720L;

    /**
     * Field order in this schema sets the indexes used by get, put and the conversions table, from
     * 0 for flow_id to 22 for web_subscription_id. Fields typed plain "string", "long", "double"
     * or "boolean" are not nullable, so encoding a record that still holds null in one of the
     * string fields fails.
     */
    public static final Schema SCHEMA$ = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"import_flow_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when the import flow ended\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the login flow. Resets on login_flow_started and is included in all the login events\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
    /**
     * A single model shared by the encoder, decoder, reader and writer, and returned by
     * getSpecificData.
     */
    public static final SpecificData MODEL$ = new SpecificData();

    /**
     * The encoder and decoder are static and shared by every instance of this class.
     */
    public static final RawMessageEncoder<import_flow_ended> ENCODER =
        CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA$);

    /**
     * Decodes raw Avro binary with no schema fingerprint header, using this class's schema for
     * both reading and writing. Input must therefore come from an encoder working against the same
     * schema.
     */
    public static final RawMessageDecoder<import_flow_ended> DECODER =
        new RawMessageDecoder<>(MODEL$, SCHEMA$);

    /**
     * Each slot is the conversion for the schema field at the same position: slots 4 and 7 turn
     * device_info_id and event_id between UUID and their string form, and slot 5 turns
     * device_timestamp between Instant and epoch milliseconds. A null slot means the field is
     * written as its plain Avro type. Reordering schema fields without moving these slots attaches
     * a conversion to the wrong field.
     */
    public static final Conversion<?>[] conversions =
        new Conversion<?>[] {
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
    null
  };

    public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter<>(SCHEMA$, MODEL$);
    /**
     * Reader and writer schema are the same, so input is read without schema resolution. Bytes
     * written under a different field layout are decoded as if they matched this one.
     */
    public static final SpecificDatumReader READER$ = new SpecificDatumReader<>(SCHEMA$, SCHEMA$, MODEL$);

    public CharSequence flowId;
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    public UUID deviceInfoId;
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public UUID eventId;
    public CharSequence firstInstallationId;
    /**
     * Primitive fields default to 0 until set, and that 0 is encoded as a real value.
     */
    public long foregroundCount;
    public double foregroundRunTime;
    public CharSequence installationId;
    public boolean isSubscriber;
    public CharSequence ltId;
    public CharSequence openProjectId;
    public CharSequence platform;
    public CharSequence platformDeviceId;
    public CharSequence platformSubscriptionId;
    public CharSequence platformUserId;
    public CharSequence runId;
    public long sessionCount;
    public CharSequence sessionId;
    public CharSequence webSubscriptionId;

    public static import_flow_ended fromByteBuffer(
            ByteBuffer b) throws IOException {
        // Decoding fails with an exception when the buffer ends before every field is read.
        return DECODER.decode(b);
    }

    @Override
    public final ByteBuffer toByteBuffer() throws IOException {
        return ENCODER.encode(this);
    }

    @Override
    public final Schema getSchema() {
        return SCHEMA$;
    }

    @Override
    public final SpecificData getSpecificData() {
        return MODEL$;
    }

    @Override
    public final Conversion<?> getConversion(int field) {
        // Indexes the table directly, so a position outside the array throws
        // ArrayIndexOutOfBoundsException rather than returning null.
        return conversions[field];
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        GenericDatumWriter writer = WRITER$;
        BinaryEncoder encoder = SpecificData.getEncoder(out);
        // Writes plain Avro binary with no schema header, so readExternal must read it back with
        // the same schema.
        writer.write(this, encoder);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        // Overwrites this instance's fields in place, in schema order, from the stream.
        READER$.read(this, SpecificData.getDecoder(in));
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object get(int field$) {
        // Primitive fields come back boxed, so indexes 9, 10, 12 and 20 never return null. Unset
        // primitives read as 0, 0.0 or false.
        switch (field$) {
            case 0: return flowId;
            case 1: return appBundleId;
            case 2: return appName;
            case 3: return appVersionCode;
            case 4: return deviceInfoId;
            case 5: return deviceTimestamp;
            case 6: return editingSessionId;
            case 7: return eventId;
            case 8: return firstInstallationId;
            case 9: return foregroundCount;
            case 10: return foregroundRunTime;
            case 11: return installationId;
            case 12: return isSubscriber;
            case 13: return ltId;
            case 14: return openProjectId;
            case 15: return platform;
            case 16: return platformDeviceId;
            case 17: return platformSubscriptionId;
            case 18: return platformUserId;
            case 19: return runId;
            case 20: return sessionCount;
            case 21: return sessionId;
            case 22: return webSubscriptionId;
            // Any index outside 0 to 22 is rejected here rather than returning null.
            default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

    @SuppressWarnings(value="unchecked")
    @Override
    public final void put(int field$, Object value$) {
        // Indexes follow the schema field order, so a reader filling fields by position lands each
        // value in the matching member.
        switch (field$) {
            case 0: flowId = (CharSequence)value$; break;
            case 1: appBundleId = (CharSequence)value$; break;
            case 2: appName = (CharSequence)value$; break;
            case 3: appVersionCode = (CharSequence)value$; break;
            case 4: deviceInfoId = (UUID)value$; break;
            case 5: deviceTimestamp = (Instant)value$; break;
            case 6: editingSessionId = (CharSequence)value$; break;
            case 7: eventId = (UUID)value$; break;
            case 8: firstInstallationId = (CharSequence)value$; break;
            // Unboxing cast: a null value throws NullPointerException and a value of another type
            // throws ClassCastException. The same applies to indexes 10, 12 and 20, whose fields
            // are primitives.
            case 9: foregroundCount = (Long)value$; break;
            case 10: foregroundRunTime = (Double)value$; break;
            case 11: installationId = (CharSequence)value$; break;
            case 12: isSubscriber = (Boolean)value$; break;
            case 13: ltId = (CharSequence)value$; break;
            case 14: openProjectId = (CharSequence)value$; break;
            case 15: platform = (CharSequence)value$; break;
            case 16: platformDeviceId = (CharSequence)value$; break;
            case 17: platformSubscriptionId = (CharSequence)value$; break;
            case 18: platformUserId = (CharSequence)value$; break;
            case 19: runId = (CharSequence)value$; break;
            case 20: sessionCount = (Long)value$; break;
            case 21: sessionId = (CharSequence)value$; break;
            case 22: webSubscriptionId = (CharSequence)value$; break;
            // Any index outside 0 to 22 is rejected here and nothing is assigned.
            default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

  /**
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value app_bundle_id
   */
  @Override
  public final void setAppBundleId(CharSequence value) {
      appBundleId = value;
  }

  /**
   * The internal Dravelin name for the event producer e.g. facetune2, facetune2_android
   * @param value app_name
   */
  @Override
  public final void setAppName(CharSequence value) {
      appName = value;
  }

  /**
   * The software version of the event producer that created this event e.g. 318
   * @param value app_version_code
   */
  @Override
  public final void setAppVersionCode(CharSequence value) {
      appVersionCode = value;
  }

  /**
   * Unique identifier corresponding to the device information in the device_info_log table
   * @param value device_info_id
   */
  @Override
  public final void setDeviceInfoId(UUID value) {
      // No null check is made here, but device_info_id is not nullable in the schema, so a null
      // only fails later, at encode.
      deviceInfoId = value;
  }

   /**
    * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
    * @return device_timestamp: The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created.
    */
  @Override
  public final Instant getDeviceTimestamp() { return deviceTimestamp; }

  /**
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created.
   * The value is truncated to milliseconds.
   * @param deviceTimestamp device_timestamp
   */
  @Override
  public final void setDeviceTimestamp(Instant deviceTimestamp) {
      // The schema stores only epoch milliseconds, so truncating here keeps the in-memory value
      // equal to what survives an encode and decode. For example, 12:00:00.123456789Z becomes
      // 12:00:00.123Z. A null argument throws NullPointerException before anything is assigned.
      this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id
   * @param value editing_session_id
   */
  @Override
  public final void setEditingSessionId(CharSequence value) {
      editingSessionId = value;
  }

   /**
    * A unique identifier for the specific event instance
    * @return event_id: A unique identifier for the specific event instance.
    */
  @Override
  public final UUID getEventId() { return eventId; }

  /**
   * A unique identifier for the specific event instance
   * @param value event_id
   */
  @Override
  public final void setEventId(UUID value) {
      // No null check is made here, but event_id is not nullable in the schema, so a null only
      // fails later, at encode.
      eventId = value;
  }

  /**
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value first_installation_id
   */
  @Override
  public final void setFirstInstallationId(CharSequence value) {
      firstInstallationId = value;
  }

  /**
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value foreground_count
   */
  @Override
  public final void setForegroundCount(long value) {
      foregroundCount = value;
  }

  /**
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value foreground_run_time
   */
  @Override
  public final void setForegroundRunTime(double value) {
      foregroundRunTime = value;
  }

  /**
   * An application generated identifier for this installation, changes upon reinstall
   * @param value installation_id
   */
  @Override
  public final void setInstallationId(CharSequence value) {
      installationId = value;
  }

  /**
   * Indicating whether the user has access to paid content, also true during trial period
   * @param value is_subscriber
   */
  @Override
  public final void setIsSubscriber(boolean value) {
      isSubscriber = value;
  }

  /**
   * A unique identifier for this specific user, as returned by the Dravelin login API
   * @param value lt_id
   */
  @Override
  public final void setLtId(CharSequence value) {
      ltId = value;
  }

  /**
   * The id of the project the user is working on
   * @param value open_project_id
   */
  @Override
  public final void setOpenProjectId(CharSequence value) {
      openProjectId = value;
  }

  /** Sets the platform field to "android". */
  @Override
  public final void setPlatformAndroid() {
      // Always writes the fixed value "android", whatever device the process runs on.
      platform = "android";
  }

  /**
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   * @param value platform_device_id
   */
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
      platformDeviceId = value;
  }

  /**
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   * @param value platform_subscription_id
   */
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
      platformSubscriptionId = value;
  }

  /** Clears the platform_user_id field. */
  @Override
  public final void clearPlatformUserId() {
      // platform_user_id is a union with null in the schema, so null encodes as the null branch.
      platformUserId = null;
  }

  /**
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value run_id
   */
  @Override
  public final void setRunId(CharSequence value) {
      runId = value;
  }

  /**
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value session_count
   */
  @Override
  public final void setSessionCount(long value) {
      sessionCount = value;
  }

  /**
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value session_id
   */
  @Override
  public final void setSessionId(CharSequence value) {
      sessionId = value;
  }

  /**
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value web_subscription_id
   */
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
      webSubscriptionId = value;
  }

  /**
   * RecordBuilder for import_flow_ended instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<import_flow_ended> {

    /** Creates a new Builder */
    private Builder() {
      // Binds the builder to the same schema and model as the record.
      super(SCHEMA$, MODEL$);
    }
  }

}
