package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.Schema;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

import unnamed.CompatHelpers;

/** Sent on any action that the user performs on the editor toolbar(s). Supports VL feature's structure. */
@AvroGenerated
public class feature_action extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization compares this value when reading a stream. Changing it rejects streams
   * written with the old value.
   */
  private static final long serialVersionUID = -4564481450173023160L;


  /**
   * Field order in this schema fixes the positional indices used by get, put and CONVERSIONS:
   * action_name is 0 and web_subscription_id is 36. Adding, removing or reordering a field means
   * changing all three together. Fields typed as a null|string union with a null default may stay
   * null. Plain string, boolean, long and double fields, and the uuid and timestamp-millis fields,
   * have no null branch.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feature_action\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent on any action that the user performs on the editor toolbar(s). Supports VL feature's structure.\",\"fields\":[{\"name\":\"action_name\",\"type\":\"string\",\"doc\":\"Name of applied action. e.g. unmute, speed, remove, duplicate.\"},{\"name\":\"action_source\",\"type\":[\"null\",\"string\"],\"doc\":\"The source from which the action occurres. e.g. toolbar, popover_menu, state_bar, timeline, template_editor_toolbar, widget. Null if irrelevant\",\"default\":null},{\"name\":\"action_type\",\"type\":\"string\",\"doc\":\"The type of the action that occurred. E.g. navigation, tap, selection, slider, drag_and_drop, text_edit\"},{\"name\":\"asset_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the asset that is being edited. e.g. image, video, gif, audio. Null if irrelevant\",\"default\":null},{\"name\":\"editor_type\",\"type\":[\"null\",\"string\"],\"doc\":\"Type of the editor in which the action occurres. e.g. main_editor, template_editor. Null if irrelevant\",\"default\":null},{\"name\":\"final_value\",\"type\":[\"null\",\"string\"],\"doc\":\"The final (or only) value that was applied in this action. e.g. final slider value in case the action was slider change, chosen filter name in case of filter_apply. Null if no value can be applied to the action\",\"default\":null},{\"name\":\"initial_value\",\"type\":[\"null\",\"string\"],\"doc\":\"The initial value of the feature before the feature was applied. e.g. slider value in case the action is slider change. Null unless specifically required.\",\"default\":null},{\"name\":\"is_object_added\",\"type\":\"boolean\",\"doc\":\"True if an object (a layer) was added during this feature action\"},{\"name\":\"navigation_path\",\"type\":[\"null\",\"string\"],\"doc\":\"The full path to the feature that is currently in use. e.g. overlay/animation/out/slide_up, mixer/blending/darken. Null if irrelevant.\",\"default\":null},{\"name\":\"new_object_class_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The class name of the object that is created following this action. E.g. clip, mixer, sticker, text, music, sound_effect, keyframe. Null if no object was created in this action.\",\"default\":null},{\"name\":\"new_object_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the new object that is created following this action. Null if no object was created in this action.\",\"default\":null},{\"name\":\"object_class_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The class name of the object that the action is applied on. E.g. clip, mixer, sticker, text, music, sound_effect, keyframe. Null if there's no selected object.\",\"default\":null},{\"name\":\"object_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the object that this process was applied on. Null if there's no object connected to this process\",\"default\":null},{\"name\":\"process_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier of this action to link between feature_action and feature_process_ended. Relevant only in case there's a process that's triggered following this action. Null otherwise.\",\"default\":null},{\"name\":\"root_feature\",\"type\":[\"null\",\"string\"],\"doc\":\"The first feature in this action's navigation path. e.g. audio, text, filters, (in case of actions from the main toolbar) clip, mixer (in case of actions from a layer toolbar)\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * The encoder, decoder, reader, writer and builder all share this one instance, so they resolve
   * record classes and logical types the same way.
   */
  public static final SpecificData SPECIFIC_DATA = new SpecificData();
  /**
   * Raw message encoding writes only the binary datum, with no header or schema fingerprint. Bytes
   * from this encoder can only be read by a decoder that already assumes this exact schema.
   */
  public static final RawMessageEncoder<feature_action> ENCODER =
    CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);

  /**
   * Uses SCHEMA as both the writer and the reader schema, so no schema resolution happens. Bytes
   * written under a different field layout are misread or fail; they are not adapted.
   */
  public static final RawMessageDecoder<feature_action> DECODER =
    new RawMessageDecoder<feature_action>(SPECIFIC_DATA, SCHEMA);

  /**
   * One slot per schema field, in schema order, 37 entries in all. Only slot 18 (device_info_id),
   * slot 19 (device_timestamp) and slot 21 (event_id) carry logical types. The two UUID
   * conversions turn the string form into java.util.UUID, and the timestamp-millis conversion
   * turns the long epoch millisecond count into Instant. A null slot means the field is read and
   * written as its plain Avro type. Shifting any entry makes the wrong field get converted.
   */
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

  /**
   * action_name, action_type, app_bundle_id, app_name, app_version_code, installation_id,
   * platform, run_id and session_id have no null branch in the schema. Encoding a record with any
   * of them left null fails.
   */
  public CharSequence action_name;
  public CharSequence action_source;
  public CharSequence action_type;
  public CharSequence asset_type;
  public CharSequence editor_type;
  public CharSequence final_value;
  public CharSequence initial_value;
  /**
   * Primitive fields start as false or 0 when never set. An unset flag or counter is therefore
   * encoded as that value rather than rejected.
   */
  public boolean is_object_added;
  public CharSequence navigation_path;
  public CharSequence new_object_class_name;
  public CharSequence new_object_id;
  public CharSequence object_class_name;
  public CharSequence object_id;
  public CharSequence process_id;
  public CharSequence root_feature;
  public CharSequence app_bundle_id;
  public CharSequence app_name;
  public CharSequence app_version_code;
  /**
   * device_info_id, device_timestamp and event_id are required by the schema, so encoding fails
   * while any of them is null.
   */
  public UUID device_info_id;
  public Instant device_timestamp;
  public CharSequence editing_session_id;
  public UUID event_id;
  public CharSequence first_installation_id;
  public long foreground_count;
  public double foreground_run_time;
  public CharSequence installation_id;
  public boolean is_subscriber;
  public CharSequence lt_id;
  public CharSequence open_project_id;
  public CharSequence platform;
  public CharSequence platform_device_id;
  public CharSequence platform_subscription_id;
  public CharSequence platform_user_id;
  public CharSequence run_id;
  public long session_count;
  public CharSequence session_id;
  public CharSequence web_subscription_id;

  /** Decodes a feature_action from its raw binary encoding. */
  public static feature_action fromByteBuffer(ByteBuffer b) throws IOException {
    // Expects headerless bytes written with this exact schema, such as the output of toByteBuffer.
    // An IOException from a truncated or malformed buffer propagates to the caller.
    return DECODER.decode(b);
  }

  /** Encodes this record into its raw binary form. */
  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    // The output carries no schema identifier. The receiver must already know the bytes hold a
    // feature_action before decoding them.
    return ENCODER.encode(this);
  }

  @Override
  public final Schema getSchema() { return SCHEMA; }

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return SPECIFIC_DATA; }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public final Object get(int index) {
    // The index is the field's position in SCHEMA. Cases 7, 23, 24, 26 and 34 return the primitive
    // fields boxed as Boolean, Long or Double.
    switch (index) {
      case 0: return this.action_name;
      case 1: return this.action_source;
      case 2: return this.action_type;
      case 3: return this.asset_type;
      case 4: return this.editor_type;
      case 5: return this.final_value;
      case 6: return this.initial_value;
      case 7: return this.is_object_added;
      case 8: return this.navigation_path;
      case 9: return this.new_object_class_name;
      case 10: return this.new_object_id;
      case 11: return this.object_class_name;
      case 12: return this.object_id;
      case 13: return this.process_id;
      case 14: return this.root_feature;
      case 15: return this.app_bundle_id;
      case 16: return this.app_name;
      case 17: return this.app_version_code;
      case 18: return this.device_info_id;
      case 19: return this.device_timestamp;
      case 20: return this.editing_session_id;
      case 21: return this.event_id;
      case 22: return this.first_installation_id;
      case 23: return this.foreground_count;
      case 24: return this.foreground_run_time;
      case 25: return this.installation_id;
      case 26: return this.is_subscriber;
      case 27: return this.lt_id;
      case 28: return this.open_project_id;
      case 29: return this.platform;
      case 30: return this.platform_device_id;
      case 31: return this.platform_subscription_id;
      case 32: return this.platform_user_id;
      case 33: return this.run_id;
      case 34: return this.session_count;
      case 35: return this.session_id;
      case 36: return this.web_subscription_id;
      // An index outside 0..36 is rejected here instead of returning null.
      default: throw new IndexOutOfBoundsException("Invalid index: " + index);
    }
  }

  @Override
  public final Conversion<?> getConversion(int field) {
    // Not bounds-checked: a field number outside 0..36 throws ArrayIndexOutOfBoundsException from
    // the array access itself.
    return CONVERSIONS[field];
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int index, Object value$) {
    // Each case casts to the Java type the reader produces for that schema field. A value of any
    // other type throws ClassCastException.
    switch (index) {
      case 0: this.action_name = (java.lang.CharSequence)value$; break;
      case 1: this.action_source = (java.lang.CharSequence)value$; break;
      case 2: this.action_type = (java.lang.CharSequence)value$; break;
      case 3: this.asset_type = (java.lang.CharSequence)value$; break;
      case 4: this.editor_type = (java.lang.CharSequence)value$; break;
      case 5: this.final_value = (java.lang.CharSequence)value$; break;
      case 6: this.initial_value = (java.lang.CharSequence)value$; break;
      // Unboxing into a primitive field throws NullPointerException if the value is null. The
      // schema gives this field no null branch, so data decoded with SCHEMA never passes null
      // here.
      case 7: this.is_object_added = (java.lang.Boolean)value$; break;
      case 8: this.navigation_path = (java.lang.CharSequence)value$; break;
      case 9: this.new_object_class_name = (java.lang.CharSequence)value$; break;
      case 10: this.new_object_id = (java.lang.CharSequence)value$; break;
      case 11: this.object_class_name = (java.lang.CharSequence)value$; break;
      case 12: this.object_id = (java.lang.CharSequence)value$; break;
      case 13: this.process_id = (java.lang.CharSequence)value$; break;
      case 14: this.root_feature = (java.lang.CharSequence)value$; break;
      case 15: this.app_bundle_id = (java.lang.CharSequence)value$; break;
      case 16: this.app_name = (java.lang.CharSequence)value$; break;
      case 17: this.app_version_code = (java.lang.CharSequence)value$; break;
      // These fields arrive as UUID and Instant, not as strings or longs, because the reader
      // applies the CONVERSIONS entries for slots 18, 19 and 21 before calling put.
      case 18: this.device_info_id = (java.util.UUID)value$; break;
      case 19: this.device_timestamp = (java.time.Instant)value$; break;
      case 20: this.editing_session_id = (java.lang.CharSequence)value$; break;
      case 21: this.event_id = (java.util.UUID)value$; break;
      case 22: this.first_installation_id = (java.lang.CharSequence)value$; break;
      // Same unboxing rule as the boolean cases: a null Long or Double here throws
      // NullPointerException.
      case 23: this.foreground_count = (java.lang.Long)value$; break;
      case 24: this.foreground_run_time = (java.lang.Double)value$; break;
      case 25: this.installation_id = (java.lang.CharSequence)value$; break;
      case 26: this.is_subscriber = (java.lang.Boolean)value$; break;
      case 27: this.lt_id = (java.lang.CharSequence)value$; break;
      case 28: this.open_project_id = (java.lang.CharSequence)value$; break;
      case 29: this.platform = (java.lang.CharSequence)value$; break;
      case 30: this.platform_device_id = (java.lang.CharSequence)value$; break;
      case 31: this.platform_subscription_id = (java.lang.CharSequence)value$; break;
      case 32: this.platform_user_id = (java.lang.CharSequence)value$; break;
      case 33: this.run_id = (java.lang.CharSequence)value$; break;
      case 34: this.session_count = (java.lang.Long)value$; break;
      case 35: this.session_id = (java.lang.CharSequence)value$; break;
      case 36: this.web_subscription_id = (java.lang.CharSequence)value$; break;
      default: throw new IndexOutOfBoundsException("Invalid index: " + index);
    }
  }

  /**
   * Sets the value of the 'app_bundle_id' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(java.lang.CharSequence value) {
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
    this.device_info_id = value;
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return device_timestamp;
  }


  /**
   * Sets the value of the 'device_timestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // Drops sub-millisecond precision so the value held in memory equals what the timestamp-millis
    // field can encode and decode back. For example, 12:00:00.123456789Z becomes 12:00:00.123Z. A
    // null argument throws NullPointerException, so the field cannot be cleared through this
    // setter.
    this.device_timestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editing_session_id' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(java.lang.CharSequence value) {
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
    this.event_id = value;
  }

  /**
   * Sets the value of the 'first_installation_id' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(java.lang.CharSequence value) {
    this.first_installation_id = value;
  }

  /**
   * Sets the value of the 'foreground_count' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    this.foreground_count = value;
  }

  /**
   * Sets the value of the 'foreground_run_time' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    this.foreground_run_time = value;
  }

  /**
   * Sets the value of the 'installation_id' field.
   * An application generated identifier for this installation, changes upon reinstall
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(java.lang.CharSequence value) {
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
    // Stores the fixed string "android". The platform field is required, so it stays null, and
    // encoding fails, unless this method or put(29, ...) assigns it.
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
   * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
   */
  @Override
  public final void clearPlatformUserId() {
    // Null is valid for this field because its schema type is a null|string union with a null
    // default.
    this.platform_user_id = null;
  }

  /**
   * Sets the value of the 'run_id' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public final void setRunId(java.lang.CharSequence value) {
    this.run_id = value;
  }

  /**
   * Sets the value of the 'session_count' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    this.session_count = value;
  }

  /**
   * Sets the value of the 'session_id' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(java.lang.CharSequence value) {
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

  /**
   * RecordBuilder for feature_action instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<feature_action>
    {

    /** Creates a new Builder */
    private Builder() {
      // Binds the builder to the same schema and SpecificData instance as the record, so built
      // records match the encoder and decoder.
      super(SCHEMA, SPECIFIC_DATA);
    }

  }

  /**
   * This writer and the reader below back the Java Externalizable hooks, not the raw message
   * codec. Both use SCHEMA on each side.
   */
  @SuppressWarnings("unchecked")
  public static final SpecificDatumWriter WRITER =
      new SpecificDatumWriter(SCHEMA, SPECIFIC_DATA);

  @Override
  public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Writes Avro binary onto the ObjectOutput with no schema attached. Only a reader using the
    // same schema, as readExternal does, can parse it.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  @SuppressWarnings("unchecked")
  public static final SpecificDatumReader READER =
      new SpecificDatumReader(SCHEMA, SCHEMA, SPECIFIC_DATA);

  @Override
  public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Overwrites this instance's fields in place from the stream. The stream must hold data
    // written by writeExternal under the same schema.
    READER.read(this, SpecificData.getDecoder(in));
  }

}
