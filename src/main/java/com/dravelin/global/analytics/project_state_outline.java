package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.util.UUID;

import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * This is an analytics event record. Its fields are public and also reachable through the
 * LTBaseEvent setters. A new instance starts with every reference field null and every primitive
 * at zero or false, and the schema defaults are not applied.
 */
@AvroGenerated
/** A general state event that provides information about all the objects or layers in the currently open session. Can have multiple triggers to be sent */
public class project_state_outline extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization checks this value. Changing it makes previously serialized instances
   * unreadable.
   */
  private static final long serialVersionUID = -924807154298034950L;


  /**
   * Field order in this schema defines the positions used by get, put and CONVERSIONS. Required
   * string, long, double and boolean fields have no null branch. Only the fields declared as a
   * union with null can be left null when encoding.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"project_state_outline\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"A general state event that provides information about all the objects or layers in the currently open session. Can have multiple triggers to be sent\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"editor_type\",\"type\":[\"null\",\"string\"],\"doc\":\"Type of the editor opened at the time of the event. Null if the event is triggered outside of the editor. E.g. main_editor, template_editor\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"project_outline\",\"type\":[\"null\",\"string\"],\"doc\":\"A JSON list of records containing data about all the objects or layers that were added to the project. object_identifier - Unique id of the object/layer. root_feature_name - Name of the root feature / category the object belongs to. object_class_name - Type of the object/layer. e.g. music/image/text/filter etc. source_type - Source of the object. e.g. video, image, audio, gif. source_menu - The menu/toolbar that created this layer. e.g. composition_menu, import_screen_layer, wizard. Null if irrelevant. relative_level - The z-level position of the layer that intersects to other processors at the same time range. start_time - Point in the video timeline where the object first appears. Null in projects without timeline. end_time - Point in the video timeline where the object disappears. Null in projects without timeline. is_pro -  True if the main object is pro. In case there are presets and part of them are pro and part are free, then it will be false. AI_generators - type of the AI generator that generated this object. null if irrelevant\",\"default\":null},{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"The reason this event was triggered. e.g. export_clicked, exit_project, violations_list_presented\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"trigger_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"An id of the flow that triggered this event, in case it's accessible. Null otherwise\",\"default\":null},{\"name\":\"trigger_flow_name\",\"type\":[\"null\",\"string\"],\"doc\":\"Name of the triggered event, in case there is any. Null otherwise. E.g. subscription_presented, button_pressed\",\"default\":null},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * This is a separate data model for this class. The logical-type handling for the uuid and
   * timestamp fields comes from getConversion, not from conversions registered on this model.
   */
  public static final org.apache.avro.specific.SpecificData DATA_MODEL = new org.apache.avro.specific.SpecificData();
  /**
   * Raw message encoding writes only the binary datum, with no header or schema fingerprint. A
   * reader must already hold this exact schema to make sense of the bytes.
   */
  public static final org.apache.avro.message.RawMessageEncoder<project_state_outline> ENCODER =
      CompatHelpers.createRawMessageEncoder(DATA_MODEL, DATA_MODEL, SCHEMA);

  /**
   * This decoder is built with SCHEMA as both the writer and the reader schema. Bytes produced
   * under any other field layout are not resolved and decode incorrectly or fail.
   */
  public static final org.apache.avro.message.RawMessageDecoder<project_state_outline> DECODER =
      new org.apache.avro.message.RawMessageDecoder<>(DATA_MODEL, SCHEMA);

  /**
   * Each slot lines up with a schema field position, so slot 3 (device_info_id) and slot 7
   * (event_id) map the uuid strings to UUID, and slot 4 (device_timestamp) maps timestamp-millis
   * longs to Instant. Every other slot is null, so those fields are encoded as their plain Avro
   * types. Adding, removing or reordering a schema field means shifting this array to match, or a
   * conversion lands on the wrong field.
   */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS = {
      null,
      null,
      null,
      new org.apache.avro.Conversions.UUIDConversion(),
      new org.apache.avro.data.TimeConversions.TimestampMillisConversion(),
      null,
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
      null
  };

  /**
   * This writer is shared across all instances and calls. Each write gets its own encoder from the
   * caller.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, DATA_MODEL);

  /**
   * The writer and reader schemas are the same, so no schema evolution is applied when reading
   * through Java serialization.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, DATA_MODEL);

  /** Serializes this project_state_outline to a ByteBuffer. */
  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    // Encoding a record whose required fields are still null fails inside the encoder instead of
    // producing bytes.
    return ENCODER.encode(this);
  }

  /** Deserializes a project_state_outline from a ByteBuffer. */
  public static project_state_outline fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // The buffer must hold a raw datum written with this same schema.
    return DECODER.decode(b);
  }

  /** A unique identifier for the specific event instance */
  public UUID eventId;
  /** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
  public CharSequence runId;
  /** Type of the editor opened at the time of the event. Null if the event is triggered outside of the editor. E.g. main_editor, template_editor */
  public CharSequence editorType;
  /** A JSON list of records containing data about all the objects or layers that were added to the project. object_identifier - Unique id of the object/layer. root_feature_name - Name of the root feature / category the object belongs to. object_class_name - Type of the object/layer. e.g. music/image/text/filter etc. source_type - Source of the object. e.g. video, image, audio, gif. source_menu - The menu/toolbar that created this layer. e.g. composition_menu, import_screen_layer, wizard. Null if irrelevant. relative_level - The z-level position of the layer that intersects to other processors at the same time range. start_time - Point in the video timeline where the object first appears. Null in projects without timeline. end_time - Point in the video timeline where the object disappears. Null in projects without timeline. is_pro -  True if the main object is pro. In case there are presets and part of them are pro and part are free, then it will be false. AI_generators - type of the AI generator that generated this object. null if irrelevant */
  public CharSequence projectOutline;
  /** The id of the project the user is working on */
  public CharSequence openProjectId;
  /** The reason this event was triggered. e.g. export_clicked, exit_project, violations_list_presented */
  public CharSequence reason;
  /** The type of platform the event producer or app is running on e.g. ios, android */
  public CharSequence platform;
  /** A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
  public long foregroundCount;
  /** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
  public long sessionCount;
  /** Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time */
  public double foregroundRunTime;
  /** An application generated identifier for this installation, changes upon reinstall */
  public CharSequence installationId;
  /** Unique identifier corresponding to the device information in the device_info_log table */
  public UUID deviceInfoId;
  /** The software version of the event producer that created this event e.g. 318 */
  public CharSequence appVersionCode;
  /** The internal name for the event producer e.g. facetune2, facetune2_android */
  public CharSequence appName;
  /** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
  public CharSequence appBundleId;
  /** A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground */
  public CharSequence sessionId;
  /** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
  public CharSequence platformUserId;
  /** A unique identifier for this specific user, as returned by the login API */
  public CharSequence ltId;
  /** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
  public CharSequence platformSubscriptionId;
  /** The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin */
  public CharSequence webSubscriptionId;
  /** The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android */
  public CharSequence platformDeviceId;
  /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL */
  public CharSequence editingSessionId;
  /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
  public java.time.Instant deviceTimestamp;
  /** Indicating whether the user has access to paid content, also true during trial period */
  public boolean isSubscriber;
  /** The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id */
  public CharSequence firstInstallationId;
  /** An id of the flow that triggered this event, in case it's accessible. Null otherwise */
  public CharSequence triggerFlowId;
  /** Name of the triggered event, in case there is any. Null otherwise. E.g. subscription_presented, button_pressed */
  public CharSequence triggerFlowName;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.
   */
  public project_state_outline() {}

  /**
   * The serializers use this model when resolving specific classes for this record.
   */
  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return DATA_MODEL; }
  /**
   * This returns the shared SCHEMA, so get, put and CONVERSIONS must stay aligned with it.
   */
  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }
  // Used by DatumWriter.  Applications should not call.
  @Override
  public final java.lang.Object get(int field$) {
    // The case numbers follow the field order in SCHEMA, which is alphabetical by Avro name, not
    // the order the Java fields are declared above. The writer reads fields only through these
    // positions, so a case that points at the wrong field writes that value under another name.
    switch (field$) {
    case 0: return appBundleId;
    case 1: return appName;
    case 2: return appVersionCode;
    case 3: return deviceInfoId;
    case 4: return deviceTimestamp;
    case 5: return editingSessionId;
    case 6: return editorType;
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
    case 19: return projectOutline;
    case 20: return reason;
    case 21: return runId;
    case 22: return sessionCount;
    case 23: return sessionId;
    case 24: return triggerFlowId;
    case 25: return triggerFlowName;
    case 26: return webSubscriptionId;
    // The index comes from the schema. A value outside 0 to 26 means the schema and this switch no
    // longer agree.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // Both the writer and the reader look up the per-field conversion here by schema position. A
    // field index past the end of the array throws ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  public final void put(int field$, java.lang.Object value$) {
    // These positions must mirror the get switch and the SCHEMA field order exactly. The reader
    // fills the record only through this method.
    switch (field$) {
    case 0: appBundleId = (CharSequence)value$; break;
    case 1: appName = (CharSequence)value$; break;
    case 2: appVersionCode = (CharSequence)value$; break;
    case 3: deviceInfoId = (UUID)value$; break;
    case 4: deviceTimestamp = (java.time.Instant)value$; break;
    case 5: editingSessionId = (CharSequence)value$; break;
    case 6: editorType = (CharSequence)value$; break;
    case 7: eventId = (UUID)value$; break;
    case 8: firstInstallationId = (CharSequence)value$; break;
    // The three primitive fields are unboxed here. A null value$ throws NullPointerException, and
    // a boxed value of another type throws ClassCastException.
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
    case 19: projectOutline = (CharSequence)value$; break;
    case 20: reason = (CharSequence)value$; break;
    case 21: runId = (CharSequence)value$; break;
    case 22: sessionCount = (Long)value$; break;
    case 23: sessionId = (CharSequence)value$; break;
    case 24: triggerFlowId = (CharSequence)value$; break;
    case 25: triggerFlowName = (CharSequence)value$; break;
    case 26: webSubscriptionId = (CharSequence)value$; break;
    // This rejects the same range as get, so both directions agree on the valid positions.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final void readExternal(ObjectInput input) throws IOException {
    // Fields are read in schema order straight from the object stream, with no schema stored
    // alongside them. This only works if the writing side used the same SCHEMA.
    READER.read(this, SpecificData.getDecoder(input));
  }

  @Override
  public final void writeExternal(ObjectOutput output) throws IOException {
    // This writes the same schema-ordered binary form that readExternal expects. It fails on a
    // null required field, just as toByteBuffer does.
    GenericDatumWriter writer = WRITER;
    BinaryEncoder encoder = SpecificData.getEncoder(output);
    writer.write(this, encoder);
  }


  /**
   * Sets the value of the 'app_bundle_id' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(CharSequence value) {
    // Required field with no null branch in the schema, so it must be set before encoding.
    this.appBundleId = value;
  }


  /**
   * Sets the value of the 'app_name' field.
   * The internal name for the event producer e.g. facetune2, facetune2_android   * @param value the value to set.
   */
  @Override
  public final void setAppName(CharSequence value) {
    this.appName = value;
  }


  /**
   * Sets the value of the 'app_version_code' field.
   * The software version of the event producer that created this event e.g. 318   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }


  /**
   * Sets the value of the 'device_info_id' field.
   * Unique identifier corresponding to the device information in the device_info_log table   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(UUID value) {
    this.deviceInfoId = value;
  }


  /**
   * Gets the value of the 'device_timestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }


  /**
   * Sets the value of the 'device_timestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // The wire type is timestamp-millis, so precision below a millisecond would be dropped on
    // encode anyway. Truncating here keeps the in-memory value equal to what a round trip returns.
    // For example, 12:00:00.123456789 is stored as 12:00:00.123. A null value throws
    // NullPointerException before anything is assigned.
    this.deviceTimestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }


  /**
   * Sets the value of the 'editing_session_id' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editingSessionId = value;
  }


  /**
   * Gets the value of the 'event_id' field.
   * A unique identifier for the specific event instance   */
  @Override
  public final UUID getEventId() {
    return eventId;
  }


  /**
   * Sets the value of the 'event_id' field.
   * A unique identifier for the specific event instance   * @param value the value to set.
   */
  @Override
  public final void setEventId(UUID value) {
    this.eventId = value;
  }


  /**
   * Sets the value of the 'first_installation_id' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }


  /**
   * Sets the value of the 'foreground_count' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    // The schema type is long, so any long value encodes as is. No range or sign check is applied.
    this.foregroundCount = value;
  }


  /**
   * Sets the value of the 'foreground_run_time' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    // This is stored as an Avro double with no unit conversion applied here.
    this.foregroundRunTime = value;
  }


  /**
   * Sets the value of the 'installation_id' field.
   * An application generated identifier for this installation, changes upon reinstall   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(CharSequence value) {
    this.installationId = value;
  }


  /**
   * Sets the value of the 'is_subscriber' field.
   * Indicating whether the user has access to paid content, also true during trial period   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }


  /**
   * Sets the value of the 'lt_id' field.
   * A unique identifier for this specific user, as returned by the login API   * @param value the value to set.
   */
  @Override
  public final void setLtId(CharSequence value) {
    this.ltId = value;
  }


  /**
   * Sets the value of the 'open_project_id' field.
   * The id of the project the user is working on   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.openProjectId = value;
  }


  /**
   * Sets the 'platform' field to "android".
   */
  @Override
  public final void setPlatformAndroid() {
    // This always stores the literal "android" and never takes a caller value.
    this.platform = "android";
  }


  /**
   * Sets the value of the 'platform_device_id' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platformDeviceId = value;
  }


  /**
   * Sets the value of the 'platform_subscription_id' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platformSubscriptionId = value;
  }


  /**
   * Clears the 'platform_user_id' field.
   */
  @Override
  public final void clearPlatformUserId() {
    // platform_user_id is a union with null in the schema, so null encodes as the null branch.
    this.platformUserId = null;
  }


  /**
   * Sets the value of the 'run_id' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)   * @param value the value to set.
   */
  @Override
  public final void setRunId(CharSequence value) {
    this.runId = value;
  }


  /**
   * Sets the value of the 'session_count' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    // This is stored as an Avro long exactly as given. Nothing here enforces that it starts at 1
    // or increases.
    this.sessionCount = value;
  }


  /**
   * Sets the value of the 'session_id' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground   * @param value the value to set.
   */
  @Override
  public final void setSessionId(CharSequence value) {
    this.sessionId = value;
  }


  /**
   * Sets the value of the 'web_subscription_id' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }

  /**
   * RecordBuilder for project_state_outline instances.
   */
  @AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<project_state_outline> {

    /** Creates a new Builder */
    private Builder() {
      // The constructor is private, so a Builder can only be created from inside this class. It is
      // bound to the same SCHEMA and DATA_MODEL as the record.
      super(SCHEMA, DATA_MODEL);
    }
  }
}
