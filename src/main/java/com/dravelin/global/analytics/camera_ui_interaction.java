package com.dravelin.global.analytics;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * One camera-screen UI interaction event as an Avro record. Values are read and written by schema
 * position through get and put, and setters are the typed route for producers.
 */
@org.apache.avro.specific.AvroGenerated
public class camera_ui_interaction extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Java serialization checks this value. Changing it makes instances serialized earlier fail to
   * deserialize.
   */
  private static final long serialVersionUID = 7728698928089420750L;
  /**
   * Field order in this schema fixes each field's position, and get, put and the conversions array
   * all index by it. Here the order is alphabetical, not the order the Java fields are declared
   * in. Reordering, inserting or removing a schema field means renumbering all three, and bytes
   * written under the old order no longer decode. Fields typed as a null-string union default to
   * null and may be left unset. A plain string, uuid or timestamp field left null makes encoding
   * fail.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"camera_ui_interaction\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when the user clicks on one of the buttons on the camera screen: compare_button, switch_direction_button or shutter_button\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"camera_direction\",\"type\":\"string\",\"doc\":\"The direction of the camera. e.g. back, front\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier of the camera flow. Exists in all camera events. Resets at camera_flow_started\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"presentation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier of the camera view in which the user interacted with the ui\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"ui_interaction_name\",\"type\":\"string\",\"doc\":\"The name of the ui item that the user interacted with. e.g. compare_button, switch_direction_button, shutter_button,photo,swipe_photo,video,swipe_photo,library,add_to_project\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * One shared data model is used by the encoder, decoder, reader and writer below, so all four
   * see the same class lookup.
   */
  public static final org.apache.avro.specific.SpecificData SPECIFIC_DATA = new org.apache.avro.specific.SpecificData();
  /**
   * Each slot matches the schema field at the same position. Slots 4 and 7 turn device_info_id and
   * event_id between string and java.util.UUID. Slot 5 turns device_timestamp between epoch
   * milliseconds and java.time.Instant. A null slot means the value is written as it stands.
   */
  public static final org.apache.avro.Conversion<?>[] conversions =
    new org.apache.avro.Conversion<?>[] {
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
    null,
    null,
    null,
    null
  };

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return SPECIFIC_DATA; }
  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // field is the schema position. An index outside the array throws
    // ArrayIndexOutOfBoundsException.
    return conversions[field];
  }
  public static final RawMessageEncoder<camera_ui_interaction> ENCODER =
      CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);

  /**
   * Decodes with SCHEMA as both the written and the expected schema, so it only reads data written
   * by ENCODER or an encoder using the same schema.
   */
  public static final RawMessageDecoder<camera_ui_interaction> DECODER =
      new RawMessageDecoder<camera_ui_interaction>(SPECIFIC_DATA, SCHEMA);

  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);

  /**
   * The same schema is passed as both writer and reader schema, so no schema resolution happens.
   * Input must have been written under this SCHEMA.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

  /**
   * Serializes this camera_ui_interaction to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Produces Avro binary with no header. Every non-nullable field must be set first, or encoding
    // fails with an exception.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a camera_ui_interaction from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a camera_ui_interaction instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static camera_ui_interaction fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // A raw message carries no schema fingerprint. Bytes must have been written under this exact
    // SCHEMA, as toByteBuffer does, or decoding gives wrong values or throws IOException.
    return DECODER.decode(b);
  }

  /** The name of the ui item that the user interacted with. e.g. compare_button, switch_direction_button, shutter_button,photo,swipe_photo,video,swipe_photo,library,add_to_project */
   public CharSequence uiInteractionName;
  /** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
   public CharSequence appBundleId;
  /** The internal name for the event producer e.g. facetune2, facetune2_android */
   public CharSequence appName;
  /**  The software version of the event producer that created this event e.g. 318 */
   public CharSequence appVersionCode;
  /** Indicating whether the user has access to paid content, also true during trial period */
   public boolean isSubscriber;
  /** An application generated identifier for this installation, changes upon reinstall */
   public CharSequence installationId;
  /** The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android */
   public CharSequence platformDeviceId;
  /** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
   public CharSequence platformUserId;
  /** A unique identifier for this specific user, as returned by the login API */
   public CharSequence ltId;
  /** The type of platform the event producer or app is running on e.g. ios, android */
   public CharSequence platform;
  /** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
   public CharSequence platformSubscriptionId;
  /** The id of the project the user is working on */
   public CharSequence openProjectId;
  /** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
   public CharSequence runId;
  /** A unique identifier per app session. A session groups user interaction in a given time frame.
        * The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id).
        * The new identifier will be used the next time the application moves to foreground. */
   public CharSequence sessionId;
  /** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
   public long sessionCount;
  /** Unique identifier corresponding to the device information in the device_info_log table */
   public java.util.UUID deviceInfoId;
  /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
   public java.time.Instant deviceTimestamp;
  /** A unique identifier for the specific event instance */
   public java.util.UUID eventId;
  /** Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time */
   public double foregroundRunTime;
  /** A counter that show how many times the app/producer was foregrounded until this event, natural number.
        * The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
   public long foregroundCount;
  /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id */
   public CharSequence editingSessionId;
  /** The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin */
   public CharSequence webSubscriptionId;
  /** A unique identifier of the camera flow. Exists in all camera events. Resets at camera_flow_started */
   public CharSequence flowId;
  /** A unique identifier of the camera view in which the user interacted with the ui */
   public CharSequence presentationId;
  /** The direction of the camera. e.g. back, front */
   public CharSequence cameraDirection;
  /** The first installation_id value that was assigned to the user on that device. Does not change over reinstalls.
        * In Android this field should be equal to installation_id */
   public CharSequence firstInstallationId;

  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }
  // Used by DatumWriter.  Applications should not call.
  @Override
  public final Object get(int field$) {
    // The index is the field's position in SCHEMA, not in the Java declarations. Case 24 returns
    // uiInteractionName, for example, though it is declared first. Primitive fields come back
    // boxed.
    switch (field$) {
    case 0: return appBundleId;
    case 1: return appName;
    case 2: return appVersionCode;
    case 3: return cameraDirection;
    case 4: return deviceInfoId;
    case 5: return deviceTimestamp;
    case 6: return editingSessionId;
    case 7: return eventId;
    case 8: return firstInstallationId;
    case 9: return flowId;
    case 10: return foregroundCount;
    case 11: return foregroundRunTime;
    case 12: return installationId;
    case 13: return isSubscriber;
    case 14: return ltId;
    case 15: return openProjectId;
    case 16: return platform;
    case 17: return platformDeviceId;
    case 18: return platformSubscriptionId;
    case 19: return platformUserId;
    case 20: return presentationId;
    case 21: return runId;
    case 22: return sessionCount;
    case 23: return sessionId;
    case 24: return uiInteractionName;
    case 25: return webSubscriptionId;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }
  // Used by DatumReader.  Applications should not call.
  @Override
  public final void put(int field$, Object value$) {
    // Cases must follow the same schema positions as get; a mismatch puts a decoded value into the
    // wrong field. Reference-typed fields may be set to null here, but a primitive field cannot
    // be.
    switch (field$) {
    case 0: appBundleId = (CharSequence)value$; break;
    case 1: appName = (CharSequence)value$; break;
    case 2: appVersionCode = (CharSequence)value$; break;
    case 3: cameraDirection = (CharSequence)value$; break;
    case 4: deviceInfoId = (java.util.UUID)value$; break;
    case 5: deviceTimestamp = (java.time.Instant)value$; break;
    case 6: editingSessionId = (CharSequence)value$; break;
    case 7: eventId = (java.util.UUID)value$; break;
    case 8: firstInstallationId = (CharSequence)value$; break;
    case 9: flowId = (CharSequence)value$; break;
    // Unboxing a null Long, Double or Boolean into a primitive field throws NullPointerException.
    // Cases 10, 11, 13 and 22 therefore need a non-null value.
    case 10: foregroundCount = (Long)value$; break;
    case 11: foregroundRunTime = (Double)value$; break;
    case 12: installationId = (CharSequence)value$; break;
    case 13: isSubscriber = (Boolean)value$; break;
    case 14: ltId = (CharSequence)value$; break;
    case 15: openProjectId = (CharSequence)value$; break;
    case 16: platform = (CharSequence)value$; break;
    case 17: platformDeviceId = (CharSequence)value$; break;
    case 18: platformSubscriptionId = (CharSequence)value$; break;
    case 19: platformUserId = (CharSequence)value$; break;
    case 20: presentationId = (CharSequence)value$; break;
    case 21: runId = (CharSequence)value$; break;
    case 22: sessionCount = (Long)value$; break;
    case 23: sessionId = (CharSequence)value$; break;
    case 24: uiInteractionName = (CharSequence)value$; break;
    case 25: webSubscriptionId = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Sets the value of the 'appBundleId' field.
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(CharSequence value) {
    // No check is made here. A null app_bundle_id is accepted now but makes encoding fail later,
    // because the field is a plain string in SCHEMA.
    this.appBundleId = value;
  }

  /**
   * Sets the value of the 'appName' field.
   * @param value the value to set.
   */
  @Override
  public final void setAppName(CharSequence value) {
    this.appName = value;
  }

  /**
   * Sets the value of the 'appVersionCode' field.
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }

  /**
   * Sets the value of the 'isSubscriber' field.
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

  /**
   * Sets the value of the 'installationId' field.
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(CharSequence value) {
    this.installationId = value;
  }

  /**
   * Sets the value of the 'platformDeviceId' field.
   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platformDeviceId = value;
  }

  /**
   * Sets the value of the 'ltId' field.
   * @param value the value to set.
   */
  @Override
  public final void setLtId(CharSequence value) {
    this.ltId = value;
  }

  /**
   * Sets the value of the 'platformSubscriptionId' field.
   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platformSubscriptionId = value;
  }

  /**
   * Sets the value of the 'openProjectId' field.
   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.openProjectId = value;
  }

  /**
   * Sets the value of the 'runId' field.
   * @param value the value to set.
   */
  @Override
  public final void setRunId(CharSequence value) {
    this.runId = value;
  }

  /**
   * Sets the value of the 'sessionId' field.
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(CharSequence value) {
    this.sessionId = value;
  }

  /**
   * Sets the value of the 'sessionCount' field.
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    // A primitive field left unset holds 0 and encodes as 0, not as a missing value. The same
    // holds for foregroundCount and foregroundRunTime, and isSubscriber defaults to false.
    this.sessionCount = value;
  }

  /**
   * Sets the value of the 'deviceInfoId' field.
   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(java.util.UUID value) {
    // A null UUID is stored without complaint. device_info_id is not nullable, so encoding would
    // fail later.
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
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // timestamp-millis keeps only whole milliseconds, so the value is cut down before it is
    // stored. This makes a decoded copy compare equal to the one that was written. Example:
    // 10:00:00.123456789Z is stored as 10:00:00.123Z. A null value throws NullPointerException.
    this.deviceTimestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  /**
   * Gets the value of the 'eventId' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final java.util.UUID getEventId() {
    return eventId;
  }

  /**
   * Sets the value of the 'eventId' field.
   * @param value the value to set.
   */
  @Override
  public final void setEventId(java.util.UUID value) {
    // event_id is a required uuid field. A null left here makes toByteBuffer and writeExternal
    // fail.
    this.eventId = value;
  }

  /**
   * Sets the value of the 'foregroundRunTime' field.
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }

  /**
   * Sets the value of the 'foregroundCount' field.
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    this.foregroundCount = value;
  }

  /**
   * Sets the value of the 'editingSessionId' field.
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editingSessionId = value;
  }

  /**
   * Sets the value of the 'firstInstallationId' field.
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }

  @Override
  public final void clearPlatformUserId() {
    // platform_user_id is a null-string union in SCHEMA, so null encodes as the null branch.
    platformUserId = null;
  }

  @Override
  public final void setPlatformAndroid() {
    // Always stores the fixed value "android". It replaces whatever platform held before.
    platform = "android";
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubId) {
    // web_subscription_id is nullable in SCHEMA, so passing null is accepted at encode time.
    webSubscriptionId = webSubId;
  }

  @Override
  public final void readExternal(ObjectInput input) throws IOException {
    // Java serialization hook. The stream is read as Avro binary under SCHEMA, overwriting every
    // field of this instance in schema order. It must mirror writeExternal exactly.
    READER.read(this, SpecificData.getDecoder(input));
  }

  @Override
  public final void writeExternal(ObjectOutput output) throws IOException {
    GenericDatumWriter writer = WRITER;
    // The encoder writes straight into the ObjectOutput. readExternal must read back the same byte
    // layout, field by field in schema order.
    BinaryEncoder encoder = SpecificData.getEncoder(output);
    writer.write(this, encoder);
  }

  /**
   * RecordBuilder for camera_ui_interaction instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<camera_ui_interaction> {

    /** Creates a new Builder */
    private Builder() {
      // The base builder is bound to this record's schema and data model, so defaults come from
      // SCHEMA.
      super(SCHEMA, SPECIFIC_DATA);
    }

  }

}
