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
 * This event is sent for each section when the hub view is presented or reset
 */
@AvroGenerated
public class hub_section_presented extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization still compares this value for Externalizable classes, so changing it makes
   * previously serialized streams unreadable.
   */
  private static final long serialVersionUID = 7189710155505887365L;
  /**
   * Field order in this schema fixes the indexes used by get, put and CONVERSIONS; reordering,
   * inserting or removing a field here means updating all three to match. Union fields of the form
   * ["null", X] default to null and may be left unset, while plain fields have no default and must
   * be set before the record is written, or encoding fails. The extra "clustering" attribute is
   * kept as a schema property and does not change the binary encoding.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"hub_section_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent for each section when the hub view is presented or reset\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the flow. Exists in all hub view events. Resets on hub_flow_started\"},{\"name\":\"items_details\",\"type\":[\"null\",\"string\"],\"doc\":\"JSON of additional details regarding the items of the section. Null if irrelevant.\",\"default\":null},{\"name\":\"presentation_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the specific view. Resets for every hub_view_presented\"},{\"name\":\"section_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the presented section\",\"default\":null},{\"name\":\"section_position\",\"type\":[\"null\",\"int\"],\"doc\":\"Position of the section on the view from top left, in Z format, starting from 0\",\"default\":null},{\"name\":\"view_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the hub view. e.g. discover, home_view\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  public static final SpecificData MODEL = new SpecificData();

  /**
   * Raw messages carry no schema header or fingerprint, so bytes from toByteBuffer can only be
   * read back by a decoder that already holds this same schema.
   */
  public static final RawMessageEncoder<hub_section_presented> ENCODER = CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA);
  /**
   * Reads with SCHEMA as both writer and reader schema, so no schema resolution happens; bytes
   * written under a different field layout decode wrongly or fail.
   */
  public static final RawMessageDecoder<hub_section_presented> DECODER = new RawMessageDecoder<>(MODEL, SCHEMA);

  /**
   * Indexed by schema field position: 9 (device_info_id) and 12 (event_id) map uuid strings to
   * java.util.UUID, and 10 (device_timestamp) maps epoch-millisecond longs to java.time.Instant. A
   * null entry means the field is read and written as its plain Avro type.
   */
  public static final Conversion<?>[] CONVERSIONS =
      new Conversion<?>[] {
    null,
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
    null
  };

  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, MODEL);
  /**
   * Same schema on both sides, so readExternal accepts only data written with this exact layout.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL);

  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<hub_section_presented> {
  /**
   * Creates a new Builder
   */
    private Builder() {
      // Binds the builder to this record's schema and model so builder defaults come from SCHEMA.
      super(SCHEMA, MODEL);
    }

  }

  public static hub_section_presented fromByteBuffer(
      ByteBuffer value) throws java.io.IOException {
    // Expects a raw Avro body with no header, as produced by toByteBuffer.
    return DECODER.decode(value);
  }

   /**
   * An identifier of the flow. Exists in all hub view events. Resets on hub_flow_started
   */
   public java.lang.CharSequence flowId;

   /**
   * JSON of additional details regarding the items of the section. Null if irrelevant.
   */
   public java.lang.CharSequence itemsDetails;

   /**
   * A unique identifier of the specific view. Resets for every hub_view_presented
   */
   public java.lang.CharSequence presentationId;

   /**
   * The name of the presented section
   */
   public java.lang.CharSequence sectionName;

   /**
   * Position of the section on the view from top left, in Z format, starting from 0
   */
   public java.lang.Integer sectionPosition;

   /**
   * The name of the hub view. e.g. discover, home_view
   */
   public java.lang.CharSequence viewName;

   /**
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   */
   public java.lang.CharSequence appBundleId;

   /**
   * The internal Dravelin name for the event producer e.g. facetune2, facetune2_android
   */
   public java.lang.CharSequence appName;

   /**
   * The software version of the event producer that created this event e.g. 318
   */
   public java.lang.CharSequence appVersionCode;

   /**
   * Unique identifier corresponding to the device information in the device_info_log table
   */
   public java.util.UUID deviceInfoId;

   /**
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
   public java.time.Instant deviceTimestamp;

   /**
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id
   */
   public java.lang.CharSequence editingSessionId;

   /**
   * A unique identifier for the specific event instance
   */
   public java.util.UUID eventId;

   /**
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   */
   public java.lang.CharSequence firstInstallationId;

   /**
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   */
   public long foregroundCount;

   /**
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   */
   public double foregroundRunTime;

   /**
   * An application generated identifier for this installation, changes upon reinstall
   */
   public java.lang.CharSequence installationId;

   /**
   * Indicating whether the user has access to paid content, also true during trial period
   */
   public boolean isSubscriber;

   /**
   * A unique identifier for this specific user, as returned by the Dravelin login API
   */
   public java.lang.CharSequence ltId;

   /**
   * The id of the project the user is working on
   */
   public java.lang.CharSequence openProjectId;

   /**
   * The type of platform the event producer or app is running on e.g. ios, android
   */
   public java.lang.CharSequence platform;

   /**
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   */
   public java.lang.CharSequence platformDeviceId;

   /**
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   */
   public java.lang.CharSequence platformSubscriptionId;

   /**
   * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
   */
   public java.lang.CharSequence platformUserId;

   /**
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   */
   public java.lang.CharSequence runId;

   /**
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   */
   public long sessionCount;

   /**
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   */
   public java.lang.CharSequence sessionId;

   /**
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   */
   public java.lang.CharSequence webSubscriptionId;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.
   */
  public hub_section_presented() {}

  @Override
  public org.apache.avro.specific.SpecificData getSpecificData() { return MODEL; }

  @Override
  public org.apache.avro.Schema getSchema() { return SCHEMA; }

  // Used by DatumWriter.  Applications should not call. 
  @Override
  public java.lang.Object get(int field$) {
    // Each case must return the field at the same position as in SCHEMA; a mismatch silently
    // writes values under the wrong field names.
    switch (field$) {
    case 0: return flowId;
    case 1: return itemsDetails;
    case 2: return presentationId;
    case 3: return sectionName;
    case 4: return sectionPosition;
    case 5: return viewName;
    case 6: return appBundleId;
    case 7: return appName;
    case 8: return appVersionCode;
    case 9: return deviceInfoId;
    case 10: return deviceTimestamp;
    case 11: return editingSessionId;
    case 12: return eventId;
    case 13: return firstInstallationId;
    case 14: return foregroundCount;
    case 15: return foregroundRunTime;
    case 16: return installationId;
    case 17: return isSubscriber;
    case 18: return ltId;
    case 19: return openProjectId;
    case 20: return platform;
    case 21: return platformDeviceId;
    case 22: return platformSubscriptionId;
    case 23: return platformUserId;
    case 24: return runId;
    case 25: return sessionCount;
    case 26: return sessionId;
    case 27: return webSubscriptionId;
    // Any index outside 0..27 throws, so callers iterating fields must stop at the schema's field
    // count.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }
  
  // Used by DatumReader.  Applications should not call. 
  @Override
  public void put(int field$, java.lang.Object value$) {
    // Must mirror the order in get and SCHEMA exactly, since the reader fills fields by position.
    switch (field$) {
    case 0: flowId = (java.lang.CharSequence)value$; break;
    case 1: itemsDetails = (java.lang.CharSequence)value$; break;
    case 2: presentationId = (java.lang.CharSequence)value$; break;
    case 3: sectionName = (java.lang.CharSequence)value$; break;
    case 4: sectionPosition = (java.lang.Integer)value$; break;
    case 5: viewName = (java.lang.CharSequence)value$; break;
    case 6: appBundleId = (java.lang.CharSequence)value$; break;
    case 7: appName = (java.lang.CharSequence)value$; break;
    case 8: appVersionCode = (java.lang.CharSequence)value$; break;
    case 9: deviceInfoId = (java.util.UUID)value$; break;
    case 10: deviceTimestamp = (java.time.Instant)value$; break;
    case 11: editingSessionId = (java.lang.CharSequence)value$; break;
    case 12: eventId = (java.util.UUID)value$; break;
    case 13: firstInstallationId = (java.lang.CharSequence)value$; break;
    // foregroundCount is a primitive, so a null value here throws NullPointerException on
    // unboxing; the same holds for indexes 15, 17 and 25.
    case 14: foregroundCount = (java.lang.Long)value$; break;
    case 15: foregroundRunTime = (java.lang.Double)value$; break;
    case 16: installationId = (java.lang.CharSequence)value$; break;
    case 17: isSubscriber = (java.lang.Boolean)value$; break;
    case 18: ltId = (java.lang.CharSequence)value$; break;
    case 19: openProjectId = (java.lang.CharSequence)value$; break;
    case 20: platform = (java.lang.CharSequence)value$; break;
    case 21: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 22: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 23: platformUserId = (java.lang.CharSequence)value$; break;
    case 24: runId = (java.lang.CharSequence)value$; break;
    // Unboxed into a primitive long; a null value throws instead of being stored.
    case 25: sessionCount = (java.lang.Long)value$; break;
    case 26: sessionId = (java.lang.CharSequence)value$; break;
    case 27: webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public org.apache.avro.Conversion<?> getConversion(int field) {
    // Relies on CONVERSIONS being aligned with schema field positions; an index past the array
    // throws ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  @Override
  public void setAppBundleId(java.lang.CharSequence value) {
    this.appBundleId = value;
  }

  @Override
  public void setAppName(java.lang.CharSequence value) {
    this.appName = value;
  }

  @Override
  public void setAppVersionCode(java.lang.CharSequence value) {
    this.appVersionCode = value;
  }

  @Override
  public void setDeviceInfoId(java.util.UUID value) {
    this.deviceInfoId = value;
  }

  @Override
  public java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  /**
   * Sets the value of the 'deviceTimestamp' field, truncated to milliseconds.
   * @param value the value to set.
   */
  @Override
  public void setDeviceTimestamp(java.time.Instant value) {
    // The schema stores timestamp-millis, so sub-millisecond precision would be dropped on write
    // anyway; truncating here keeps the in-memory value equal to what a round trip returns. For
    // example 12:00:00.123456789Z becomes 12:00:00.123Z. A null value throws NullPointerException.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public void setEditingSessionId(java.lang.CharSequence value) {
    this.editingSessionId = value;
  }

  @Override
  public java.util.UUID getEventId() {
    return eventId;
  }

  @Override
  public void setEventId(java.util.UUID value) {
    // eventId is a required field in the schema, so it must be non-null before the record is
    // encoded.
    this.eventId = value;
  }

  @Override
  public void setFirstInstallationId(java.lang.CharSequence value) {
    this.firstInstallationId = value;
  }

  @Override
  public void setForegroundCount(long value) {
    // Stored as a primitive, so there is no unset state; an unset count is written as 0.
    this.foregroundCount = value;
  }

  @Override
  public void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }

  @Override
  public void setInstallationId(java.lang.CharSequence value) {
    this.installationId = value;
  }

  @Override
  public void setIsSubscriber(boolean value) {
    // Primitive boolean with no unset state; a record that never calls this is written with false.
    this.isSubscriber = value;
  }

  @Override
  public void setLtId(java.lang.CharSequence value) {
    this.ltId = value;
  }

  @Override
  public void setOpenProjectId(java.lang.CharSequence value) {
    this.openProjectId = value;
  }

  @Override
  public void setPlatformDeviceId(java.lang.CharSequence value) {
    this.platformDeviceId = value;
  }

  @Override
  public void setPlatformSubscriptionId(java.lang.CharSequence value) {
    this.platformSubscriptionId = value;
  }

  @Override
  public void setRunId(java.lang.CharSequence value) {
    this.runId = value;
  }

  @Override
  public void setSessionCount(long value) {
    this.sessionCount = value;
  }

  @Override
  public void setSessionId(java.lang.CharSequence value) {
    this.sessionId = value;
  }

  @Override
  public void setWebSubscriptionId(java.lang.CharSequence value) {
    this.webSubscriptionId = value;
  }

    /**
     * Writes the fixed literal "android" into the required platform field, replacing any earlier
     * value.
     */
    @Override
    public void setPlatformAndroid() { this.platform = "android"; }

    /**
     * platform_user_id is a ["null","string"] union, so null is a valid value and encodes as the
     * null branch.
     */
    @Override
    public void clearPlatformUserId() { this.platformUserId = null; }
  
  /**
   * Writes the record in raw Avro binary form.
   */
  @Override
  public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    // Uses the shared static WRITER; it is built once for SCHEMA and reused across all instances.
    GenericDatumWriter writer = WRITER;
    // Wraps the ObjectOutput so Avro binary bytes go straight into the Java serialization stream
    // without an Avro header.
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    // Writes every field in schema order, so any required field left null makes this call fail
    // partway through the stream.
    writer.write(this, encoder);
  }

  /**
   * Reads the record from raw Avro binary form.
   */
  @Override
  public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Fills this existing instance in place rather than creating a new one; fields are overwritten
    // in schema order from the stream.
    READER.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Output is the raw Avro body only and must be read with fromByteBuffer or another decoder
    // holding the same schema.
    return ENCODER.encode(this);
  }

}
