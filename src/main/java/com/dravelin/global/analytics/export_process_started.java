package com.dravelin.global.analytics;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;

import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * Record for the export_process_started event. Fields are public and mutable, and values are only
 * checked when the record is encoded. The schema's union fields may stay null. Every other object
 * field must be set first, or encoding fails.
 */
@org.apache.avro.specific.AvroGenerated
public class export_process_started extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Tied to the Externalizable form below. Changing it makes streams written before the change
   * fail to deserialize.
   */
  private static final long serialVersionUID = 4222847442787823537L;
  /**
   * The order of fields in this schema fixes the index of each field. get, put and CONVERSIONS all
   * rely on that index, so reordering, inserting or removing a field here means shifting all three
   * to match. Fields typed ["null", X] default to null. The rest have no default.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"export_process_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when the export or share process starts\",\"fields\":[{\"name\":\"asset_duration\",\"type\":[\"null\",\"double\"],\"doc\":\"The duration in seconds of the exported asset. Null for asset without length\",\"default\":null},{\"name\":\"asset_height\",\"type\":\"int\",\"doc\":\"The height of the asset in pixels\"},{\"name\":\"asset_type\",\"type\":\"string\",\"doc\":\"The type of media that is being exported.\",\"recommendedValues\":[\"video\",\"image\"]},{\"name\":\"asset_width\",\"type\":\"int\",\"doc\":\"The width of the asset in pixels\"},{\"name\":\"export_details\",\"type\":[\"null\",\"string\"],\"doc\":\"A json structured string which include all of the data that is not directly relevant to the export, e.g is_watermark_added,is_text_caption_added,user_template_description,user_selected_resolution, definition for the dictionary can be found here: https://docs.example/analytics/global_json_fields.json\",\"default\":null},{\"name\":\"export_source\",\"type\":\"string\",\"doc\":\"The type of editor that triggered this export. e.g. main_editor, quickart, template_editor. Relevant for Photoleap. main_editor for other apps\"},{\"name\":\"export_target\",\"type\":\"string\",\"doc\":\"The target where the project is going to be exported to. e.g. camera_roll, facebook, message etc\"},{\"name\":\"file_format\",\"type\":\"string\",\"doc\":\"The format of the exported file. e.g. jpeg, png, tiff, mp4\"},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier of the flow. Exists in all the export events. Resets at export_flow_started. NUll if there is no flow\",\"default\":null},{\"name\":\"frame_rate\",\"type\":[\"null\",\"long\"],\"doc\":\"The frame rate of the exported file. Null if not applicable\",\"default\":null},{\"name\":\"parent_template_id\",\"type\":[\"null\",\"string\"],\"doc\":\"id of the template that this project is directly derived (remade) from. Null if the exported project is not a remake\",\"default\":null},{\"name\":\"presentation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier of the specific view that triggered the export process\",\"default\":null},{\"name\":\"process_id\",\"type\":\"string\",\"doc\":\"Unique identifier for all the events in the export process. Resets on export_process_started\"},{\"name\":\"publish_target\",\"type\":[\"null\",\"string\"],\"doc\":\"An indication if the export was also published as a project to somewhere (separately from the exported target), e.g. Feed, Filtertune's presets\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * One model shared by the encoder, decoder, reader and writer, so all four resolve this class
   * and its conversions the same way.
   */
  public static final SpecificData MODEL = new SpecificData();

  /**
   * Raw encoding carries no schema fingerprint or header. A reader needs SCHEMA itself to decode
   * these bytes.
   */
  public static final RawMessageEncoder<export_process_started> ENCODER =
      CompatHelpers.createRawEncoder(MODEL, MODEL, SCHEMA);

  /**
   * Uses SCHEMA as both writer and reader schema, so there is no schema resolution. Bytes written
   * under any other field layout decode wrongly or fail.
   */
  public static final RawMessageDecoder<export_process_started> DECODER =
      new RawMessageDecoder<>(MODEL, SCHEMA);

  /**
   * Serializes this export_process_started to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    // Raw bytes only, readable by fromByteBuffer or by a decoder built from this same SCHEMA.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a export_process_started from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a export_process_started instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static export_process_started fromByteBuffer(
      ByteBuffer b) throws java.io.IOException {
    // The buffer must hold one record written with exactly this schema. Throws IOException when
    // the bytes cannot be decoded.
    return DECODER.decode(b);
  }

  /**
   * Indexed by schema field position, the same indices used in get and put. Only device_info_id
   * (17) and event_id (20) get a UUID conversion, and only device_timestamp (18) gets a
   * timestamp-millis conversion. This is what lets those fields be held as UUID and Instant rather
   * than as a string and a long.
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

  /**
   * Shared static instance used by writeExternal.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, MODEL);

  /**
   * Shared static instance used by readExternal. Writer and reader schema are both SCHEMA.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL);

  @Override public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL; }
  @Override public final org.apache.avro.Schema getSchema() { return SCHEMA; }
  /**
   * No bounds check of its own. The index is expected to come from the schema's field positions.
   */
  @Override public final org.apache.avro.Conversion<?> getConversion(int field) { return CONVERSIONS[field]; }
  /**
   * Boxed because the schema allows null here. Null means the asset has no length.
   */
  public Double asset_duration;
  /**
   * The int, long, double and boolean fields start at zero or false. A required number that is
   * never set therefore encodes as zero instead of failing.
   */
  public int asset_height;
  public java.lang.CharSequence asset_type;
  public int asset_width;
  public java.lang.CharSequence export_details;
  public java.lang.CharSequence export_source;
  public java.lang.CharSequence export_target;
  public java.lang.CharSequence file_format;
  public java.lang.CharSequence flow_id;
  /**
   * Boxed so it can be null where no frame rate applies.
   */
  public Long frame_rate;
  public java.lang.CharSequence parent_template_id;
  public java.lang.CharSequence presentation_id;
  public java.lang.CharSequence process_id;
  public java.lang.CharSequence publish_target;
  public java.lang.CharSequence app_bundle_id;
  public java.lang.CharSequence app_name;
  public java.lang.CharSequence app_version_code;
  public java.util.UUID device_info_id;
  public java.time.Instant device_timestamp;
  public java.lang.CharSequence editing_session_id;
  public java.util.UUID event_id;
  public java.lang.CharSequence first_installation_id;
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
  public java.lang.CharSequence run_id;
  public long session_count;
  public java.lang.CharSequence session_id;
  public java.lang.CharSequence web_subscription_id;

  // Used by DatumWriter.  Applications should not call.
  @Override
  public final java.lang.Object get(int field$) {
    // Primitive fields come back boxed. An unset primitive returns 0, 0.0 or false rather than
    // null, so it cannot be told apart from a real zero.
    switch (field$) {
    case 0: return asset_duration;
    case 1: return asset_height;
    case 2: return asset_type;
    case 3: return asset_width;
    case 4: return export_details;
    case 5: return export_source;
    case 6: return export_target;
    case 7: return file_format;
    case 8: return flow_id;
    case 9: return frame_rate;
    case 10: return parent_template_id;
    case 11: return presentation_id;
    case 12: return process_id;
    case 13: return publish_target;
    case 14: return app_bundle_id;
    case 15: return app_name;
    case 16: return app_version_code;
    case 17: return device_info_id;
    case 18: return device_timestamp;
    case 19: return editing_session_id;
    case 20: return event_id;
    case 21: return first_installation_id;
    case 22: return foreground_count;
    case 23: return foreground_run_time;
    case 24: return installation_id;
    case 25: return is_subscriber;
    case 26: return lt_id;
    case 27: return open_project_id;
    case 28: return platform;
    case 29: return platform_device_id;
    case 30: return platform_subscription_id;
    case 31: return platform_user_id;
    case 32: return run_id;
    case 33: return session_count;
    case 34: return session_id;
    case 35: return web_subscription_id;
    // Valid indices are 0 to 35, following schema order.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // A null value for one of the primitive fields (1, 3, 22, 23, 25, 33) throws
    // NullPointerException on unboxing. A value of the wrong type throws ClassCastException.
    // String fields are typed CharSequence because decoded strings may arrive as Avro Utf8 rather
    // than String.
    switch (field$) {
    case 0: asset_duration = (Double)value$; break;
    case 1: asset_height = (Integer)value$; break;
    case 2: asset_type = (java.lang.CharSequence)value$; break;
    case 3: asset_width = (Integer)value$; break;
    case 4: export_details = (java.lang.CharSequence)value$; break;
    case 5: export_source = (java.lang.CharSequence)value$; break;
    case 6: export_target = (java.lang.CharSequence)value$; break;
    case 7: file_format = (java.lang.CharSequence)value$; break;
    case 8: flow_id = (java.lang.CharSequence)value$; break;
    case 9: frame_rate = (Long)value$; break;
    case 10: parent_template_id = (java.lang.CharSequence)value$; break;
    case 11: presentation_id = (java.lang.CharSequence)value$; break;
    case 12: process_id = (java.lang.CharSequence)value$; break;
    case 13: publish_target = (java.lang.CharSequence)value$; break;
    case 14: app_bundle_id = (java.lang.CharSequence)value$; break;
    case 15: app_name = (java.lang.CharSequence)value$; break;
    case 16: app_version_code = (java.lang.CharSequence)value$; break;
    case 17: device_info_id = (java.util.UUID)value$; break;
    case 18: device_timestamp = (java.time.Instant)value$; break;
    case 19: editing_session_id = (java.lang.CharSequence)value$; break;
    case 20: event_id = (java.util.UUID)value$; break;
    case 21: first_installation_id = (java.lang.CharSequence)value$; break;
    case 22: foreground_count = (Long)value$; break;
    case 23: foreground_run_time = (Double)value$; break;
    case 24: installation_id = (java.lang.CharSequence)value$; break;
    case 25: is_subscriber = (Boolean)value$; break;
    case 26: lt_id = (java.lang.CharSequence)value$; break;
    case 27: open_project_id = (java.lang.CharSequence)value$; break;
    case 28: platform = (java.lang.CharSequence)value$; break;
    case 29: platform_device_id = (java.lang.CharSequence)value$; break;
    case 30: platform_subscription_id = (java.lang.CharSequence)value$; break;
    case 31: platform_user_id = (java.lang.CharSequence)value$; break;
    case 32: run_id = (java.lang.CharSequence)value$; break;
    case 33: session_count = (Long)value$; break;
    case 34: session_id = (java.lang.CharSequence)value$; break;
    case 35: web_subscription_id = (java.lang.CharSequence)value$; break;
    // Same index range as get.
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
    // Required string. Null fails when the record is encoded.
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
    // The schema type is a plain uuid string with no null branch. A null left here fails at
    // encoding time.
    this.device_info_id = value;
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    // Returns the truncated value only when the field was set through setDeviceTimestamp. Direct
    // assignment to the public field skips the truncation.
    return device_timestamp;
  }


  /**
   * Sets the value of the 'device_timestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // Drops anything below a millisecond, because timestamp-millis keeps only whole milliseconds.
    // That way the value held here matches what comes back after a round trip. For example,
    // 12:00:00.123456789 is stored as 12:00:00.123. A null value throws NullPointerException here
    // instead of storing null.
    this.device_timestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editing_session_id' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(java.lang.CharSequence value) {
    // Null is allowed. Its schema type includes null.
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
    // Not a union either, so every encoded event needs a non-null event_id.
    this.event_id = value;
  }

  /**
   * Sets the value of the 'first_installation_id' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(java.lang.CharSequence value) {
    // Null is allowed. Its schema type includes null.
    this.first_installation_id = value;
  }

  /**
   * Sets the value of the 'foreground_count' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    // Stored as given. Nothing here checks that the count is positive.
    this.foreground_count = value;
  }

  /**
   * Sets the value of the 'foreground_run_time' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    // Seconds as a double, stored without any range check.
    this.foreground_run_time = value;
  }

  /**
   * Sets the value of the 'installation_id' field.
   * An application generated identifier for this installation, changes upon reinstall
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(java.lang.CharSequence value) {
    // Required string. Null fails when the record is encoded.
    this.installation_id = value;
  }

  /**
   * Sets the value of the 'is_subscriber' field.
   * Indicating whether the user has access to paid content, also true during trial period
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.is_subscriber = value;
  }

  /**
   * Sets the value of the 'lt_id' field.
   * A unique identifier for this specific user, as returned by the login API
   * @param value the value to set.
   */
  @Override
  public final void setLtId(java.lang.CharSequence value) {
    // Null is allowed because lt_id is a nullable union.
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
   * Sets the 'platform' field to "android".
   */
  @Override
  public final void setPlatformAndroid() {
    // The only way this class sets platform. The value is fixed to "android".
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
    // Null is allowed because platform_user_id is a ["null","string"] union.
    this.platform_user_id = null;
  }

  /**
   * Sets the value of the 'run_id' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public final void setRunId(java.lang.CharSequence value) {
    // Required string. Null fails when the record is encoded.
    this.run_id = value;
  }

  /**
   * Sets the value of the 'session_count' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    // Stored as given. Nothing here checks that the count starts at 1 or increases.
    this.session_count = value;
  }

  /**
   * Sets the value of the 'session_id' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(java.lang.CharSequence value) {
    // Required string. Null fails when the record is encoded.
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
  public final void readExternal(ObjectInput input) throws IOException {
    // Decodes in place and overwrites every field of this instance. The stream must hold bytes
    // that writeExternal produced under the same schema.
    READER.read(this, SpecificData.getDecoder(input));
  }

  @Override
  public final void writeExternal(ObjectOutput output) throws IOException {
    // Writes the same binary layout as toByteBuffer, in schema field order, so readExternal can
    // read it back.
    BinaryEncoder encoder = SpecificData.getEncoder(output);
    WRITER.write(this, encoder);
  }

  /**
   * RecordBuilder for export_process_started instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<export_process_started> {

    /**
     * Can only be created from inside this class. It binds SCHEMA and MODEL, so field defaults
     * come from the schema above.
     */
    private Builder() {
      super(SCHEMA, MODEL);
    }
  }
}
