/*
 * Holds one analytics event recording that a questionnaire was shown, together with the event
 * fields it shares with other events, as an Avro specific record. Values come in through the
 * public fields, the interface setters or put by index, and go out through get by index. The
 * positions used by get, put and CONVERSIONS all follow the field order of SCHEMA. The static
 * DATA, ENCODER, DECODER, WRITER and READER are built once from SCHEMA and shared by every
 * instance for byte-buffer encoding and Java externalization.
 */
package com.dravelin.global.analytics;

import java.time.temporal.ChronoUnit;

import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.Strings;

/**
 * Avro record for the questionnaire event that also implements the shared base-event interface, so
 * common fields such as run, session and device identifiers can be filled through interface
 * setters without knowing the concrete event type.
 */
@org.apache.avro.specific.AvroGenerated
public class questionnaire_presented extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Fixed identifier for Java serialization, used when instances go through writeExternal and
   * readExternal.
   */
  private static final long serialVersionUID = 4244175495072006762L;


  /**
   * Parsed once when the class loads. The order of the fields array fixes the indices 0 to 25 used
   * by get, put and CONVERSIONS, so reordering, inserting or removing a field here means updating
   * all three together. Union fields with a null branch may hold null. Plain string, int, long,
   * double and boolean fields must hold a value before the record is written.
   */
  public static final org.apache.avro.Schema SCHEMA = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"questionnaire_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01] This event is sent when the questionnaire component is presented\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the flow, reset on the questionnaire_presented event and used in all events of the flow\"},{\"name\":\"number_of_pages\",\"type\":\"int\",\"doc\":\"Total number of pages in the questionnaire\"},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"The reason why the questionnaire is presented , e.g. intro_dismissed\"},{\"name\":\"starting_page_index\",\"type\":\"int\",\"doc\":\"The index of the page of the questionnaire that is first presented\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01: merged into event intro_flow_started\"}");

   /**
    * One SpecificData instance shared by the encoder, decoder, writer, reader and builder, and
    * returned from getSpecificData, so every path encodes with the same model.
    */
   public static final org.apache.avro.specific.SpecificData DATA = new org.apache.avro.specific.SpecificData();
  /**
   * Encodes a record to raw Avro binary with SCHEMA. toByteBuffer uses it, and it is the
   * counterpart of DECODER.
   */
  public static final org.apache.avro.message.RawMessageEncoder<questionnaire_presented> ENCODER =
      unnamed.CompatHelpers.createRawMessageEncoder(DATA, DATA, SCHEMA);

  /**
   * Reads raw binary using SCHEMA as both the writer and the reader schema, so only bytes written
   * with this exact field layout decode correctly.
   */
  public static final org.apache.avro.message.RawMessageDecoder<questionnaire_presented> DECODER =
      new org.apache.avro.message.RawMessageDecoder<>(DATA, SCHEMA);

  
  /**
   * Conversions indexed by field position. Entry 7 (device_info_id) and entry 10 (event_id) map
   * UUID to the uuid string type, and entry 8 (device_timestamp) maps Instant to epoch
   * milliseconds. Null entries leave the value as it is, and the entries must move with any change
   * to the schema's field order.
   */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS =
      new org.apache.avro.Conversion<?>[] {
      null,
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

  @Override public final org.apache.avro.specific.SpecificData getSpecificData() { return DATA; }
  @Override public final org.apache.avro.Schema getSchema() { return SCHEMA; }
  /**
   * The Avro writer and reader call this per field position, which is how UUID and Instant values
   * reach the wire. An index beyond the array throws ArrayIndexOutOfBoundsException.
   */
  @Override public final org.apache.avro.Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

   /**
    * Public fields in schema order. Reason, editing session, first installation, lt, open project,
    * platform device, platform subscription, platform user and web subscription ids are nullable
    * unions. The other reference fields are non-null in the schema, so writing a record with one
    * of them null fails.
    */
   public java.lang.CharSequence flowId;
 public int numberOfPages;
 public java.lang.CharSequence reason;
 public int startingPageIndex;
 public java.lang.CharSequence appBundleId;
 public java.lang.CharSequence appName;
 public java.lang.CharSequence appVersionCode;
 /**
  * Kept as a UUID in memory and written as its string form through the UUID conversion at index 7.
  */
 public java.util.UUID deviceInfoId;
 /**
  * Written as epoch milliseconds, so any precision below a millisecond is lost on the wire.
  * setDeviceTimestamp truncates it up front so the in-memory value matches what is stored.
  */
 public java.time.Instant deviceTimestamp;
 public java.lang.CharSequence editingSessionId;
 public java.util.UUID eventId;
 public java.lang.CharSequence firstInstallationId;
 public long foregroundCount;
 /**
  * A double per the schema, so fractional seconds are kept.
  */
 public double foregroundRunTime;
 public java.lang.CharSequence installationId;
 public boolean isSubscriber;
 public java.lang.CharSequence ltId;
 public java.lang.CharSequence openProjectId;
 public java.lang.CharSequence platform;
 public java.lang.CharSequence platformDeviceId;
 public java.lang.CharSequence platformSubscriptionId;
 public java.lang.CharSequence platformUserId;
 public java.lang.CharSequence runId;
 public long sessionCount;
 public java.lang.CharSequence sessionId;
 public java.lang.CharSequence webSubscriptionId;


   /**
    * Decodes a buffer produced by toByteBuffer, or any raw binary written with SCHEMA. Malformed
    * or truncated input surfaces as an IOException from the decoder.
    */
   public static questionnaire_presented fromByteBuffer(
       java.nio.ByteBuffer b) throws java.io.IOException {
    return DECODER.decode(b);
  }



  /**
   * Builder base bound to SCHEMA and DATA. Its only constructor is private, so it can be extended
   * only from within this class.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<questionnaire_presented>
    {

    private Builder() {
      super(SCHEMA, DATA);
    }

    

    
  }

  // Used by DatumWriter.  Applications should not call. 
  @Override
  public final java.lang.Object get(int field$) {
    // Cases follow the schema field order. Primitive fields come back boxed, for example
    // numberOfPages as an Integer.
    switch (field$) {
    case 0: return flowId;
    case 1: return numberOfPages;
    case 2: return reason;
    case 3: return startingPageIndex;
    case 4: return appBundleId;
    case 5: return appName;
    case 6: return appVersionCode;
    case 7: return deviceInfoId;
    case 8: return deviceTimestamp;
    case 9: return editingSessionId;
    case 10: return eventId;
    case 11: return firstInstallationId;
    case 12: return foregroundCount;
    case 13: return foregroundRunTime;
    case 14: return installationId;
    case 15: return isSubscriber;
    case 16: return ltId;
    case 17: return openProjectId;
    case 18: return platform;
    case 19: return platformDeviceId;
    case 20: return platformSubscriptionId;
    case 21: return platformUserId;
    case 22: return runId;
    case 23: return sessionCount;
    case 24: return sessionId;
    case 25: return webSubscriptionId;
    // Only indices 0 to 25 exist, and anything else throws.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }
  
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Each case casts to the field's declared type, so a value of the wrong type throws
    // ClassCastException.
    switch (field$) {
    case 0: flowId = (java.lang.CharSequence)value$; break;
    // Unboxing into a primitive field throws NullPointerException when value$ is null. The same
    // applies to cases 3, 12, 13, 15 and 23.
    case 1: numberOfPages = (java.lang.Integer)value$; break;
    case 2: reason = (java.lang.CharSequence)value$; break;
    case 3: startingPageIndex = (java.lang.Integer)value$; break;
    case 4: appBundleId = (java.lang.CharSequence)value$; break;
    case 5: appName = (java.lang.CharSequence)value$; break;
    case 6: appVersionCode = (java.lang.CharSequence)value$; break;
    case 7: deviceInfoId = (java.util.UUID)value$; break;
    // The decoder hands an Instant here because the timestamp conversion runs first. The value is
    // stored without the millisecond truncation that setDeviceTimestamp applies.
    case 8: deviceTimestamp = (java.time.Instant)value$; break;
    case 9: editingSessionId = (java.lang.CharSequence)value$; break;
    case 10: eventId = (java.util.UUID)value$; break;
    case 11: firstInstallationId = (java.lang.CharSequence)value$; break;
    case 12: foregroundCount = (java.lang.Long)value$; break;
    case 13: foregroundRunTime = (java.lang.Double)value$; break;
    case 14: installationId = (java.lang.CharSequence)value$; break;
    case 15: isSubscriber = (java.lang.Boolean)value$; break;
    case 16: ltId = (java.lang.CharSequence)value$; break;
    case 17: openProjectId = (java.lang.CharSequence)value$; break;
    case 18: platform = (java.lang.CharSequence)value$; break;
    case 19: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 20: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 21: platformUserId = (java.lang.CharSequence)value$; break;
    case 22: runId = (java.lang.CharSequence)value$; break;
    case 23: sessionCount = (java.lang.Long)value$; break;
    case 24: sessionId = (java.lang.CharSequence)value$; break;
    case 25: webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Externalizes the record as Avro binary through the shared WRITER instead of default Java field
   * serialization. readExternal must read it back with the same schema.
   */
  @Override
  public final void writeExternal(java.io.ObjectOutput out)
          throws java.io.IOException {
      GenericDatumWriter<Object> w = WRITER;
      // Wraps the object stream in a binary encoder, so the bytes follow the Avro field layout of
      // SCHEMA.
      BinaryEncoder encoder = SpecificData.getEncoder(out);
      w.write(this, encoder);
  }

  @Override
  public final void readExternal(java.io.ObjectInput in) throws java.io.IOException {
      // Fills this existing instance in place, and the writer and reader schemas are identical, so
      // no schema resolution takes place.
      READER.read(this, SpecificData.getDecoder(in));
  }
  /**
   * The output round-trips through fromByteBuffer.
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
      return ENCODER.encode(this);
  }


  /**
   * Both are initialized after SCHEMA and DATA in textual order, which they depend on. Moving them
   * above those declarations would build them from nulls.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, DATA);
    public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, DATA);

    /**
     * The interface setters below store the reference they receive as it is, with no copying or
     * validation. The one exception is setDeviceTimestamp.
     */
    @Override
    public final void setRunId(java.lang.CharSequence v) {
        runId = v;
    }
    @Override
    public final void setPlatformDeviceId(java.lang.CharSequence v) {
        platformDeviceId = v;
    }
    /**
     * Returns null until a timestamp has been set or read in.
     */
    @Override
    public final java.time.Instant getDeviceTimestamp() {
        return deviceTimestamp;
    }
    @Override
    public final void setOpenProjectId(java.lang.CharSequence v) {
        openProjectId = v;
    }
    @Override
    public final void setWebSubscriptionId(java.lang.CharSequence v) {
        webSubscriptionId = v;
    }
    @Override
    public final void setFirstInstallationId(java.lang.CharSequence v) {
        firstInstallationId = v;
    }
    @Override
    public final void setEditingSessionId(java.lang.CharSequence v) {
        editingSessionId = v;
    }
    @Override
    public final void setPlatformSubscriptionId(java.lang.CharSequence v) {
        platformSubscriptionId = v;
    }
    @Override
    public final void setInstallationId(java.lang.CharSequence v) {
        installationId = v;
    }
    @Override
    public final void setForegroundCount(long v) {
        foregroundCount = v;
    }
    /**
     * Maps to the non-nullable boolean is_subscriber field at index 15.
     */
    @Override
    public final void setIsSubscriber(boolean bulk) {
        isSubscriber = bulk;
    }
    @Override
    public final void setDeviceInfoId(java.util.UUID v) {
        deviceInfoId = v;
    }
    @Override
    public final void setSessionCount(long v) {
        sessionCount = v;
    }
    @Override
    public final void setForegroundRunTime(double v) {
        foregroundRunTime = v;
    }
    @Override
    public final void setAppName(java.lang.CharSequence v) {
        appName = v;
    }
    /**
     * Truncation example: an Instant carrying 123456789 nanoseconds is stored with 123000000, the
     * exact value that epoch-millisecond encoding keeps. Passing null throws NullPointerException
     * from the truncatedTo call.
     */
    @Override
    public final void setDeviceTimestamp(java.time.Instant instant) {
    this.deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
}
    @Override
    public final void setAppBundleId(java.lang.CharSequence v) {
        appBundleId = v;
    }
    /**
     * Sets the fixed string android. Other platform values can be set only through the public
     * field or put.
     */
    @Override
    public final void setPlatformAndroid() {
        platform = "android";
    }
    @Override
    public final void setLtId(java.lang.CharSequence v) {
        ltId = v;
    }
    @Override
    public final void setAppVersionCode(java.lang.CharSequence v) {
        appVersionCode = v;
    }
    /**
     * platform_user_id is a nullable union, so null is a valid value to write.
     */
    @Override
    public final void clearPlatformUserId() {
        platformUserId = null;
    }
    @Override
    public final void setSessionId(java.lang.CharSequence v) {
        sessionId = v;
    }
    /**
     * Returns null until an id is set or decoded. Index 10 converts it to its string form on
     * write.
     */
    @Override
    public final java.util.UUID getEventId() {
        return eventId;
    }
    @Override
    public final void setEventId(java.util.UUID v) {
        eventId = v;
    }

}
