package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.time.temporal.ChronoUnit;

import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificRecordBase;

import unnamed.Strings;
import unnamed.CompatHelpers;

/** This event is sent whenever a content screen is being dismissed */
@AvroGenerated
public class content_screen_dismissed extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Fixes the Java serialization identity of this class; changing it stops streams written with
   * the old value from being read back.
   */
  private static final long serialVersionUID = 5243938580836292408L;

  /**
   * The order of "fields" in this JSON sets the positional index used by get, put and CONVERSIONS,
   * so reordering, adding or removing a field here means updating all three. The nine fields whose
   * type is ["null","string"] with default null are the only ones that may hold null when encoded.
   */
  public static final org.apache.avro.Schema SCHEMA =
      CompatHelpers.parseSchema(
          "{\"type\":\"record\",\"name\":\"content_screen_dismissed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent whenever a content screen is being dismissed\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the flow. Exists in all content screen events. Resets on content_screen_presented\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_duration\",\"type\":\"double\",\"doc\":\"The time in seconds the app was in foreground since the content_screen_presented event\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"The reason why the screen was dismissed. e.g. user_cancelled, preset_saved, asset_imported\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"screen_name\",\"type\":\"string\",\"doc\":\"The type of the content screen. e.g. discover, home_screen\"},{\"name\":\"section_identifier\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the section that was pressed that caused the screen to be dismissed\",\"default\":null},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One model instance is shared by the encoder, decoder, writer and reader below and returned
   * from getSpecificData.
   */
  public static final org.apache.avro.specific.SpecificData MODEL =
      new org.apache.avro.specific.SpecificData();
  /**
   * Static fields initialize in textual order, so MODEL and SCHEMA must stay declared above this
   * line; moving ENCODER or DECODER higher would hand them null.
   */
  public static final org.apache.avro.message.RawMessageEncoder<content_screen_dismissed> ENCODER =
      CompatHelpers.createRawMessageEncoder(content_screen_dismissed.MODEL, content_screen_dismissed.MODEL, content_screen_dismissed.SCHEMA);
  /**
   * The raw message format carries no schema or fingerprint, so the bytes given to it must have
   * been written with this exact SCHEMA.
   */
  public static final org.apache.avro.message.RawMessageDecoder<content_screen_dismissed> DECODER =
      new org.apache.avro.message.RawMessageDecoder<>(MODEL, content_screen_dismissed.SCHEMA);

  /**
   * Indexed by schema field position, not by Java declaration order: entry 3 (device_info_id) and
   * entry 6 (event_id) map uuid strings to java.util.UUID, and entry 4 (device_timestamp) maps
   * epoch milliseconds to java.time.Instant. Every other position uses the plain Avro value.
   */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS = {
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
    null,
    null,
    null,
    null
  };

  public static final org.apache.avro.specific.SpecificDatumWriter WRITER =
      new org.apache.avro.specific.SpecificDatumWriter(content_screen_dismissed.SCHEMA,
          content_screen_dismissed.MODEL);
  /**
   * Writer and reader schema are the same object, so no schema resolution takes place; input
   * written with any other schema is read field by field as if it matched this one.
   */
  public static final org.apache.avro.specific.SpecificDatumReader READER =
      new org.apache.avro.specific.SpecificDatumReader(
          content_screen_dismissed.SCHEMA,
          content_screen_dismissed.SCHEMA,
          content_screen_dismissed.MODEL);

  /**
   * Decodes a buffer produced by toByteBuffer or any raw encoder using the same schema.
   */
  public static content_screen_dismissed fromByteBuffer(java.nio.ByteBuffer b) throws java.io.IOException {
    return DECODER.decode(b);
  }

  /** A unique identifier per app session */
  public CharSequence sessionId;
  /**
   * The identifier of the web subscription that the user experiences at the time of the event.
   * Taken from griffin
   */
  public CharSequence webSubscriptionId;
  /** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
  public CharSequence appBundleId;
  /** The internal name for the event producer e.g. facetune2, facetune2_android */
  public CharSequence appName;
  /** The software version of the event producer that created this event e.g. 318 */
  public CharSequence appVersionCode;
  /** Unique identifier corresponding to the device information in the device_info_log table */
  public java.util.UUID deviceInfoId;
  /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
  public java.time.Instant deviceTimestamp;
  /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL */
  public CharSequence editingSessionId;
  /** A unique identifier for the specific event instance */
  public java.util.UUID eventId;
  /** The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id */
  public CharSequence firstInstallationId;
  /** An identifier of the flow. Exists in all content screen events. Resets on content_screen_presented */
  public CharSequence flowId;
  /** A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
  public long foregroundCount;
  /** The time in seconds the app was in foreground since the content_screen_presented event */
  public double foregroundDuration;
  /** Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time */
  public double foregroundRunTime;
  /** An application generated identifier for this installation, changes upon reinstall */
  public CharSequence installationId;
  /**  Used to indicate if the user is a subscriber and has access to paid content */
  public boolean subscriber;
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
  /** The reason why the screen was dismissed. e.g. user_cancelled, preset_saved, asset_imported */
  public CharSequence reason;
  /** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
  public CharSequence runId;
  /** The type of the content screen. e.g. discover, home_screen */
  public CharSequence screenName;
  /** The name of the section that was pressed that caused the screen to be dismissed */
  public CharSequence sectionIdentifier;
  /** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
  public long sessionCount;

  /**
   * Default constructor.  Note that this does not initialize fields to their default values
   * from the schema.
   */
  public content_screen_dismissed() {}

  /**
   * Returning the shared MODEL keeps record-level operations consistent with the static codecs.
   */
  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL; }

  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }

  /**
   * field is a schema position; anything outside the array bounds throws
   * ArrayIndexOutOfBoundsException rather than returning null.
   */
  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  // Used by DatumWriter.
  @Override
  public final java.lang.Object get(int field$) {
    // Indices follow the field order in SCHEMA, which differs from the order the Java fields are
    // declared in; sessionId and webSubscriptionId are declared first but sit at 25 and 26.
    switch (field$) {
      case 0: return appBundleId;
      case 1: return appName;
      case 2: return appVersionCode;
      case 3: return deviceInfoId;
      case 4: return deviceTimestamp;
      case 5: return editingSessionId;
      case 6: return eventId;
      case 7: return firstInstallationId;
      case 8: return flowId;
      // Primitive fields are boxed here, so the writer never sees null for them even when they
      // were never set; an unset count encodes as 0.
      case 9: return foregroundCount;
      case 10: return foregroundDuration;
      case 11: return foregroundRunTime;
      case 12: return installationId;
      // Schema name is is_subscriber; the Java field and its setter use different names but occupy
      // this same position.
      case 13: return subscriber;
      case 14: return ltId;
      case 15: return openProjectId;
      case 16: return platform;
      case 17: return platformDeviceId;
      case 18: return platformSubscriptionId;
      case 19: return platformUserId;
      case 20: return reason;
      case 21: return runId;
      case 22: return screenName;
      case 23: return sectionIdentifier;
      case 24: return sessionCount;
      case 25: return sessionId;
      case 26: return webSubscriptionId;
      // Any index past 26, or negative, is rejected instead of silently ignored.
      default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  // Used by DatumReader.
  @Override
  public final void put(int field$, java.lang.Object value$) {
    // Must mirror the index mapping in get exactly; a mismatch would make a round trip swap field
    // values without any error.
    switch (field$) {
      case 0: appBundleId = (CharSequence)value$; break;
      case 1: appName = (CharSequence)value$; break;
      case 2: appVersionCode = (CharSequence)value$; break;
      // Values at 3, 4 and 6 arrive already converted by CONVERSIONS, so the casts are to UUID and
      // Instant, not to CharSequence or Long.
      case 3: deviceInfoId = (java.util.UUID)value$; break;
      case 4: deviceTimestamp = (java.time.Instant)value$; break;
      case 5: editingSessionId = (CharSequence)value$; break;
      case 6: eventId = (java.util.UUID)value$; break;
      case 7: this.firstInstallationId = (CharSequence)value$; break;
      case 8: flowId = (CharSequence)value$; break;
      // Unboxing into a primitive: a null value$ at positions 9, 10, 11, 13 or 24 throws
      // NullPointerException.
      case 9: foregroundCount = (java.lang.Long)value$; break;
      case 10: foregroundDuration = (java.lang.Double)value$; break;
      case 11: foregroundRunTime = (java.lang.Double)value$; break;
      case 12: installationId = (CharSequence)value$; break;
      case 13: this.subscriber = (java.lang.Boolean)value$; break;
      case 14: ltId = (CharSequence)value$; break;
      case 15: openProjectId = (CharSequence)value$; break;
      case 16: platform = (CharSequence)value$; break;
      case 17: platformDeviceId = (CharSequence)value$; break;
      case 18: platformSubscriptionId = (CharSequence)value$; break;
      case 19: platformUserId = (CharSequence)value$; break;
      case 20: reason = (CharSequence)value$; break;
      case 21: runId = (CharSequence)value$; break;
      case 22: screenName = (CharSequence)value$; break;
      case 23: sectionIdentifier = (CharSequence)value$; break;
      case 24: sessionCount = (java.lang.Long)value$; break;
      case 25: sessionId = (CharSequence)value$; break;
      case 26: webSubscriptionId = (CharSequence)value$; break;
      default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Reads into this instance in place, overwriting every field in schema order.
   */
  @Override
  public final void readExternal(ObjectInput input) throws IOException {
    READER.read(this, SpecificData.getDecoder(input));
  }

  @Override
  public final void writeExternal(ObjectOutput output) throws java.io.IOException {
    GenericDatumWriter writer = WRITER;
    // Binary Avro is written straight onto the object stream, so readExternal must consume it with
    // the same SCHEMA.
    BinaryEncoder encoder = SpecificData.getEncoder(output);
    writer.write(this, encoder);
  }

  /**
   * Serializes this record with the raw message encoder.
   * @return the encoded record
   */
  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    // Produces the same raw, header-free format that fromByteBuffer expects.
    return ENCODER.encode(this);
  }

  /**
   * Sets the value of the 'sessionId' field.
   * A unique identifier per app session
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(java.lang.CharSequence value) {
    this.sessionId = value;
  }

  /**
   * Sets the value of the 'webSubscriptionId' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence value) {
    this.webSubscriptionId = value;
  }

  /**
   * Sets the value of the 'appBundleId' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(java.lang.CharSequence value) {
    this.appBundleId = value;
  }

  /**
   * Sets the value of the 'appName' field.
   * The internal name for the event producer e.g. facetune2, facetune2_android
   * @param value the value to set.
   */
  @Override
  public final void setAppName(java.lang.CharSequence value) {
    this.appName = value;
  }

  /**
   * Sets the value of the 'appVersionCode' field.
   * The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(java.lang.CharSequence value) {
    this.appVersionCode = value;
  }

  /**
   * Sets the value of the 'deviceInfoId' field.
   * Unique identifier corresponding to the device information in the device_info_log table
   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(java.util.UUID value) {
    this.deviceInfoId = value;
  }

  /**
   * Gets the value of the 'deviceTimestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  /**
   * Sets the value of the 'deviceTimestamp' field, truncated to milliseconds.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // The schema stores epoch milliseconds, so precision below a millisecond is dropped here
    // rather than at encode time; for example 12:00:00.123456789Z is kept as 12:00:00.123Z, and
    // the getter then returns exactly what will be encoded. A null value throws
    // NullPointerException.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editingSessionId' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(java.lang.CharSequence value) {
    this.editingSessionId = value;
  }

  /**
   * Gets the value of the 'eventId' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final java.util.UUID getEventId() {
    // Returns the stored UUID, which is null until setEventId or put has assigned it.
    return eventId;
  }

  /**
   * Sets the value of the 'eventId' field.
   * A unique identifier for the specific event instance
   * @param value the value to set.
   */
  @Override
  public final void setEventId(java.util.UUID value) {
    // event_id is a required uuid in the schema, so it must be set before encoding.
    this.eventId = value;
  }

  /**
   * Sets the value of the 'firstInstallationId' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(java.lang.CharSequence value) {
    this.firstInstallationId = value;
  }

  /**
   * Sets the value of the 'foregroundCount' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    this.foregroundCount = value;
  }

  /**
   * Sets the value of the 'foregroundRunTime' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }

  /**
   * Sets the value of the 'installationId' field.
   * An application generated identifier for this installation, changes upon reinstall
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(java.lang.CharSequence value) {
    this.installationId = value;
  }

  /**
   * Sets the value of the 'subscriber' field.
   *  Used to indicate if the user is a subscriber and has access to paid content
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    // Writes the field encoded as is_subscriber at position 13.
    this.subscriber = value;
  }

  /**
   * Sets the value of the 'ltId' field.
   * A unique identifier for this specific user, as returned by the login API
   * @param value the value to set.
   */
  @Override
  public final void setLtId(java.lang.CharSequence value) {
    this.ltId = value;
  }

  /**
   * Sets the value of the 'openProjectId' field.
   * The id of the project the user is working on
   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(java.lang.CharSequence value) {
    this.openProjectId = value;
  }

  /**
   * Sets the 'platform' field to "android".
   */
  @Override
  public final void setPlatformAndroid() {
    // The platform value is fixed to the literal "android"; no other platform value can be set
    // through a dedicated setter.
    this.platform = "android";
  }

  /**
   * Sets the value of the 'platformDeviceId' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence value) {
    this.platformDeviceId = value;
  }

  /**
   * Sets the value of the 'platformSubscriptionId' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence value) {
    this.platformSubscriptionId = value;
  }

  /**
   * Clears the 'platformUserId' field.
   */
  @Override
  public final void clearPlatformUserId() {
    // Allowed because platform_user_id is a ["null","string"] union; clearing a non-union field
    // this way would make encoding fail.
    this.platformUserId = null;
  }

  /**
   * Sets the value of the 'runId' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public final void setRunId(java.lang.CharSequence value) {
    this.runId = value;
  }

  /**
   * Sets the value of the 'sessionCount' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    // Stored as given; the setter does not increment or check the value.
    this.sessionCount = value;
  }

  /**
   * RecordBuilder for content_screen_dismissed instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<content_screen_dismissed> {

    /**
     * Private, so builders can only be created from within content_screen_dismissed.
     */
    private Builder() {
      super(content_screen_dismissed.SCHEMA, content_screen_dismissed.MODEL);
    }
  }

}
