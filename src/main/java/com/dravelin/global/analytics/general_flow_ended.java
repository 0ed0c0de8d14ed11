package com.dravelin.global.analytics;

import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.Strings;

/** Sent when a general flow has ended. */
@org.apache.avro.specific.AvroGenerated
public class general_flow_ended extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Kept fixed so that Java-serialised instances stay readable across builds. A serialised form
   * depends on the Avro encoding done in writeExternal and readExternal.
   */
  private static final long serialVersionUID = 2097685028896774268L;


  /**
   * Field order in this schema fixes the position numbers used by get, put and the conversions
   * array. Reordering, inserting or removing a field means renumbering all three together.
   * Nullable fields are unions with "null" listed first and a default of null, so only they may be
   * left unset when the record is written.
   */
  public static final org.apache.avro.Schema SCHEMA$ = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"general_flow_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when a general flow has ended.\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the flow.\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One shared model instance backs the encoder, decoder, writer and reader, and it is what
   * getSpecificData returns.
   */
  public static final SpecificData MODEL$ = new SpecificData();

  /**
   * Static fields initialise in declaration order, so SCHEMA$ and MODEL$ must stay above the
   * encoder, decoder, writer and reader. Moving either below them would hand those a null.
   */
  public static final RawMessageEncoder<general_flow_ended> ENCODER =
      unnamed.CompatHelpers.createRawMessageEncoder(MODEL$,MODEL$,SCHEMA$);

  /**
   * Raw messages carry no schema header, so this decoder reads only bytes written with exactly
   * SCHEMA$.
   */
  public static final RawMessageDecoder<general_flow_ended> DECODER =
      new RawMessageDecoder<>(MODEL$, SCHEMA$);


  /**
   * Each entry sits at the position of its schema field. Position 4 (device_info_id) and position
   * 7 (event_id) are uuid strings mapped to java.util.UUID. Position 5 (device_timestamp) is
   * timestamp-millis mapped to java.time.Instant. Every other field needs no conversion. Shifting
   * an entry makes put receive a raw string or long where it casts to UUID or Instant, and that
   * cast fails.
   */
  public static final Conversion<?>[] conversions = new Conversion<?>[] { null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null };

    /**
     * Lets the Avro runtime turn the logical types into UUID and Instant values field by field.
     * The index range is the one checked by get and put.
     */
    @Override public Conversion<?> getConversion(int field) {
      return conversions[field];
    }

    
  public static final SpecificDatumWriter
    WRITER$ = new SpecificDatumWriter<>(SCHEMA$, MODEL$);

    /**
     * SCHEMA$ is both the writer and the reader schema, so no schema resolution takes place. Input
     * written under a different field list is not read as this record.
     */
    public static final SpecificDatumReader
    READER$ = new SpecificDatumReader<>(SCHEMA$, SCHEMA$, MODEL$);


  /**
   * Decodes a general_flow_ended from a ByteBuffer.
   * @param b a byte buffer to deserialize
   * @return the decoded general_flow_ended instance.
   */
  public static general_flow_ended fromByteBuffer(ByteBuffer b) throws java.io.IOException {
    return DECODER.decode(b);
  }

    /** A unique identifier of the flow. */
    public java.lang.CharSequence flowId;
    /** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
    public java.lang.CharSequence appBundleId;
    /** The internal name for the event producer e.g. facetune2, facetune2_android */
    public java.lang.CharSequence appName;
    /** The software version of the event producer that created this event e.g. 318 */
    public java.lang.CharSequence appVersionCode;
    /** Unique identifier corresponding to the device information in the device_info_log table */
    public java.util.UUID deviceInfoId;
    /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
    public java.time.Instant deviceTimestamp;
    /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id */
    public java.lang.CharSequence editingSessionId;
    /** A unique identifier for the specific event instance */
    public java.util.UUID eventId;
    /** The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id */
    public java.lang.CharSequence firstInstallationId;
    /** A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
    public long foregroundCount;
    /** Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time */
    public double foregroundRunTime;
    /** An application generated identifier for this installation, changes upon reinstall */
    public java.lang.CharSequence installationId;
    /** Indicating whether the user has access to paid content, also true during trial period */
    public boolean isSubscriber;
    /** A unique identifier for this specific user, as returned by the login API */
    public java.lang.CharSequence ltId;
    /** The id of the project the user is working on */
    public java.lang.CharSequence openProjectId;
    /** The type of platform the event producer or app is running on e.g. ios, android */
    public java.lang.CharSequence platform;
    /** The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android */
    public java.lang.CharSequence platformDeviceId;
    /** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
    public java.lang.CharSequence platformSubscriptionId;
    /** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
    public java.lang.CharSequence platformUserId;
    /** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
    public java.lang.CharSequence runId;
    /** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
    public long sessionCount;
    /** A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground */
    public java.lang.CharSequence sessionId;
    /** The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin */
    public java.lang.CharSequence webSubscriptionId;
  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.
   */
  public general_flow_ended() {}

  /**
   * Returning MODEL$ ties generic Avro code to the same model, and so to the same per-field
   * conversions, as the static encoder and decoder.
   */
  @Override
  public SpecificData getSpecificData() { return MODEL$; }

  @Override
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }

  // Returns the field value at the given schema position.
  @Override
  public java.lang.Object get(int field$) {
    // Case numbers are schema positions (0 is flow_id, 22 is web_subscription_id). Any index
    // outside 0..22 throws IndexOutOfBoundsException.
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
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  // Sets the field value at the given schema position.
  @Override
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    // The long, double and boolean fields are cast to their boxed type and then unboxed. A null
    // value for positions 9, 10, 12 or 20 therefore throws NullPointerException. A value of the
    // wrong type throws ClassCastException, for example an Integer at position 9 or 20. Every
    // other position stores the reference as given, null included.
    switch (field$) {
    case 0: flowId = (java.lang.CharSequence)value$; break;
    case 1: appBundleId = (java.lang.CharSequence)value$; break;
    case 2: appName = (java.lang.CharSequence)value$; break;
    case 3: appVersionCode = (java.lang.CharSequence)value$; break;
    case 4: deviceInfoId = (java.util.UUID)value$; break;
    case 5: deviceTimestamp = (java.time.Instant)value$; break;
    case 6: editingSessionId = (java.lang.CharSequence)value$; break;
    case 7: eventId = (java.util.UUID)value$; break;
    case 8: firstInstallationId = (java.lang.CharSequence)value$; break;
    // Only a java.lang.Long is accepted here, not any Number.
    case 9: foregroundCount = (java.lang.Long)value$; break;
    case 10: foregroundRunTime = (java.lang.Double)value$; break;
    case 11: installationId = (java.lang.CharSequence)value$; break;
    case 12: isSubscriber = (java.lang.Boolean)value$; break;
    case 13: ltId = (java.lang.CharSequence)value$; break;
    case 14: openProjectId = (java.lang.CharSequence)value$; break;
    case 15: platform = (java.lang.CharSequence)value$; break;
    case 16: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 17: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 18: platformUserId = (java.lang.CharSequence)value$; break;
    case 19: runId = (java.lang.CharSequence)value$; break;
    case 20: sessionCount = (java.lang.Long)value$; break;
    case 21: sessionId = (java.lang.CharSequence)value$; break;
    case 22: webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }



    /**
   * Gets the value of the 'eventId' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public java.util.UUID getEventId() {
    return eventId;
  }

  /**
   * Sets the value of the 'sessionCount' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public void setSessionCount(long value) {
    this.sessionCount = value;
  }

  @Override
  public java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }



  @Override
  public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    GenericDatumWriter writer = WRITER$;
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    writer.write(this, encoder);
  }

  @Override
  public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    READER$.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public ByteBuffer toByteBuffer() throws java.io.IOException {
    return ENCODER.encode(this);
  }

  /**
   * Sets the value of the 'eventId' field.
   * A unique identifier for the specific event instance
   * @param value the value to set.
   */
  @Override
  public void setEventId(java.util.UUID value) {
    this.eventId = value;
  }

    /**
   * Sets the value of the 'isSubscriber' field.
   * Indicating whether the user has access to paid content, also true during trial period
   * @param value the value to set.
   */
  @Override
  public void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

    /**
   * Sets the value of the 'foregroundCount' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value the value to set.
   */
  @Override
  public void setForegroundCount(long value) {
    this.foregroundCount = value;
  }

  /**
   * Sets the value of the 'editingSessionId' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id
   * @param value the value to set.
   */
  @Override
  public void setEditingSessionId(java.lang.CharSequence value) {
    this.editingSessionId = value;
  }

    /**
   * Sets the value of the 'platformSubscriptionId' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   * @param value the value to set.
   */
  @Override
  public void setPlatformSubscriptionId(java.lang.CharSequence value) {
    this.platformSubscriptionId = value;
  }

  /**
   * Clears the 'platformUserId' field.
   * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
   */
  @Override
  public void clearPlatformUserId()  {
    this.platformUserId = null;
  }

  /**
   * Sets the value of the 'deviceInfoId' field.
   * Unique identifier corresponding to the device information in the device_info_log table
   * @param value the value to set.
   */
  @Override
  public void setDeviceInfoId(java.util.UUID value) {
    this.deviceInfoId = value;
  }

  /**
   * Sets the value of the 'sessionId' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value the value to set.
   */
  @Override
  public void setSessionId(java.lang.CharSequence value) {
    this.sessionId = value;
  }

  /**
   * Sets the value of the 'runId' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public void setRunId(java.lang.CharSequence value) {
    this.runId = value;
  }

  /**
   * Sets the value of the 'appVersionCode' field.
   * The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public void setAppVersionCode(java.lang.CharSequence value) {
    this.appVersionCode = value;
  }

    /**
   * Sets the value of the 'platformDeviceId' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   * @param value the value to set.
   */
  @Override
  public void setPlatformDeviceId(java.lang.CharSequence value) {
    this.platformDeviceId = value;
  }

  /**
   * Sets the value of the 'webSubscriptionId' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value the value to set.
   */
  @Override
  public void setWebSubscriptionId(java.lang.CharSequence value) {
    this.webSubscriptionId = value;
  }

  /**
   * Sets the value of the 'ltId' field.
   * A unique identifier for this specific user, as returned by the login API
   * @param value the value to set.
   */
  @Override
  public void setLtId(java.lang.CharSequence value) {
    this.ltId = value;
  }

  /**
   * Value is in seconds as a double, for example 90.5 for a minute and a half. It is not stored in
   * milliseconds.
   */
  @Override
  public void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }

  /**
   * Sets the value of the 'appBundleId' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public void setAppBundleId(java.lang.CharSequence value) {
    this.appBundleId = value;
  }

  @Override
  public void setPlatformAndroid() {
    this.platform = "android";
  }

  @Override
  public void setInstallationId(java.lang.CharSequence value) {
    this.installationId = value;
  }


  /**
   * Sets the value of the 'openProjectId' field.
   * The id of the project the user is working on
   * @param value the value to set.
   */
  @Override
  public void setOpenProjectId(java.lang.CharSequence value) {
    this.openProjectId = value;
  }

  // Stores the timestamp truncated to millisecond precision.
  @Override
  public void setDeviceTimestamp(Instant instant) {
    this.deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'appName' field.
   * The internal name for the event producer e.g. facetune2, facetune2_android
   * @param value the value to set.
   */
  @Override
  public void setAppName(java.lang.CharSequence value) {
    this.appName = value;
  }

  /**
   * Sets the value of the 'firstInstallationId' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value the value to set.
   */
  @Override
  public void setFirstInstallationId(java.lang.CharSequence value) {
    this.firstInstallationId = value;
  }

  /**
   * RecordBuilder for general_flow_ended instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<general_flow_ended> {
        /**
         * Private, so instances can only be made from inside this class.
         */
        private Builder() {
            super(SCHEMA$, MODEL$);
        }
      }
}
