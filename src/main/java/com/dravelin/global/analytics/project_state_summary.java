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
import org.apache.avro.data.TimeConversions;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.Strings;
import unnamed.CompatHelpers;

/**
 * Avro record for one project_state_summary event. Field positions 0 to 28 follow the order of the
 * fields in SCHEMA. get, put and CONVERSIONS all rely on that order, so adding, removing or
 * reordering a schema field means updating all three together.
 */
@org.apache.avro.specific.AvroGenerated
public class project_state_summary extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization identity for this class. Changing it makes previously serialized instances
   * fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 1690852356163220865L;


  /**
   * This schema is the source of truth for field order and nullability. Fields typed
   * ["null","string"] may be null. Plain "string", "long", "double" and "boolean" fields are
   * required, so encoding fails if a required string such as reason or platform is left null. The
   * uuid and timestamp-millis logical types are why deviceInfoId, eventId and deviceTimestamp hold
   * UUID and Instant instead of CharSequence and long.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"project_state_summary\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"A general state event that includes highlight information about the features that were applied to the project. Can have multiple triggers to be sent\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"editor_type\",\"type\":[\"null\",\"string\"],\"doc\":\"Type of the editor opened at the time of the event. Null if the event is triggered outside of the editor. E.g. main_editor, template_editor\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"An id that links between project_state_outline and project_state_summary, as well as links to other related events, such as process_id in export_started, in case that an export is started after the export button pressed\",\"default\":null},{\"name\":\"flow_name\",\"type\":[\"null\",\"string\"],\"doc\":\"Name of the related event, in case the flow_id is linked to another event. Null otherwise\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"The reason this event was triggered. e.g. export_clicked, exit_project, violations_list_presented\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"summary\",\"type\":[\"null\",\"string\"],\"doc\":\"A JSON list of records containing a summary of the changes that were applied to some objects in the project. object_identifier - Unique id of the object/layer. object_class_name - Type of the object/layer. e.g. clip/mixer/audio/music/image/text/filter etc. property_type - The type of the property of the object that is reported Or the feature name in PL. property_value - The new value that was applied to the property that is reported. In PL - a json containing the final values in all sub-features (in VL style features) or final value (in Tune style features). subcategory -  Type of the animation, in case the property_type is animation. e.g. in, out, overall. Can be used in the future on other property types (such as Mask). Null otherwise. sub_feature - In PL, the name of the sub_feature, equivalent to action_node (in VL style features) or sub_feature_name (in Tune style features). Null if irrelevant. is_pro - True if a pro feature was used in this change\",\"default\":null},{\"name\":\"trigger_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"An id of the flow that triggered this event, in case it's accessible. Null otherwise\",\"default\":null},{\"name\":\"trigger_flow_name\",\"type\":[\"null\",\"string\"],\"doc\":\"Name of the triggered event, in case there is any. Null otherwise. E.g. subscription_presented, button_pressed\",\"default\":null},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * One SpecificData instance is shared by the encoder, decoder, writer, reader and
   * getSpecificData, so every path converts values the same way.
   */
  public static final SpecificData SPECIFIC_DATA = new SpecificData();

  /**
   * Static fields initialize in textual order. SCHEMA and SPECIFIC_DATA must stay declared above
   * this line and the ones below, or these would be built from null.
   */
  public static final RawMessageEncoder<project_state_summary>
          ENCODER =  CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);
  /**
   * The reader schema and writer schema are both SCHEMA. Bytes produced under any other schema are
   * not resolved and will not decode correctly.
   */
  public static final RawMessageDecoder<project_state_summary>
          DECODER = new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);

  /**
   * Indexed by field position. Entry 3 (device_info_id) and entry 7 (event_id) convert between
   * string and UUID, and entry 4 (device_timestamp) converts between epoch-millis long and
   * Instant. Every other position must stay null so the raw value passes through. Removing an
   * entry shifts all later positions.
   */
  public static final Conversion<?>[] CONVERSIONS =
      new Conversion<?>[] {null,null,null,new Conversions.UUIDConversion(),new TimeConversions.TimestampMillisConversion(),null,null,new Conversions.UUIDConversion(),null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null};

  /**
   * Shared by writeExternal for every instance.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);

  /**
   * Shared by readExternal. Like DECODER, it expects data written with exactly SCHEMA.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

  /**
   * Raw Avro binary of the fields only, with no header or schema fingerprint, so the receiver must
   * already know SCHEMA.
   */
  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    return ENCODER.encode(this);
  }
  
  /**
   * Counterpart of toByteBuffer. The buffer must hold a raw datum written with this same SCHEMA.
   */
  public static project_state_summary fromByteBuffer(ByteBuffer byteBuffer) throws java.io.IOException {
    return DECODER.decode(byteBuffer);
  }
  
  /** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
  public CharSequence appBundleId;
  /** The internal name for the event producer e.g. facetune2, facetune2_android */
  public CharSequence appName;
  /** The software version of the event producer that created this event e.g. 318 */
  public CharSequence appVersionCode;
  /** Unique identifier corresponding to the device information in the device_info_log table */
  public UUID deviceInfoId;
  /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
  public java.time.Instant deviceTimestamp;
  /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL */
  public CharSequence editingSessionId;
  /** Type of the editor opened at the time of the event. Null if the event is triggered outside of the editor. E.g. main_editor, template_editor */
  public CharSequence editorType;
  /** A unique identifier for the specific event instance */
  public UUID eventId;
  /** The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id */
  public CharSequence firstInstallationId;
  /** An id that links between project_state_outline and project_state_summary, as well as links to other related events, such as process_id in export_started, in case that an export is started after the export button pressed */
  public CharSequence flowId;
  /** Name of the related event, in case the flow_id is linked to another event. Null otherwise */
  public CharSequence flowName;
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
  /** The reason this event was triggered. e.g. export_clicked, exit_project, violations_list_presented */
  public CharSequence reason;
  /** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
  public CharSequence runId;
  /** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
  public long sessionCount;
  /** A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground */
  public CharSequence sessionId;
  /** A JSON list of records containing a summary of the changes that were applied to some objects in the project. object_identifier - Unique id of the object/layer. object_class_name - Type of the object/layer. e.g. clip/mixer/audio/music/image/text/filter etc. property_type - The type of the property of the object that is reported Or the feature name in PL. property_value - The new value that was applied to the property that is reported. In PL - a json containing the final values in all sub-features (in VL style features) or final value (in Tune style features). subcategory -  Type of the animation, in case the property_type is animation. e.g. in, out, overall. Can be used in the future on other property types (such as Mask). Null otherwise. sub_feature - In PL, the name of the sub_feature, equivalent to action_node (in VL style features) or sub_feature_name (in Tune style features). Null if irrelevant. is_pro - True if a pro feature was used in this change */
  public CharSequence summary;
  /** An id of the flow that triggered this event, in case it's accessible. Null otherwise */
  public CharSequence triggerFlowId;
  /** Name of the triggered event, in case there is any. Null otherwise. E.g. subscription_presented, button_pressed */
  public CharSequence triggerFlowName;
  /** The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin */
  public CharSequence webSubscriptionId;

  /**
   * Always the single static SCHEMA, never a per-instance copy.
   */
  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }
  // Used by DatumWriter.  Applications should not call.
  @Override
  public final Object get(int field$) {
    // Case numbers must match schema field positions. Primitive fields are boxed on return. For
    // example, foregroundCount 5 comes back as Long 5.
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
    case 9: return flowId;
    case 10: return flowName;
    case 11: return foregroundCount;
    case 12: return foregroundRunTime;
    case 13: return installationId;
    case 14: return isSubscriber;
    case 15: return ltId;
    case 16: return openProjectId;
    case 17: return platform;
    case 18: return platformDeviceId;
    case 19: return platformSubscriptionId;
    case 20: return platformUserId;
    case 21: return reason;
    case 22: return runId;
    case 23: return sessionCount;
    case 24: return sessionId;
    case 25: return summary;
    case 26: return triggerFlowId;
    case 27: return triggerFlowName;
    case 28: return webSubscriptionId;
    // Any index outside 0 to 28 is a caller error and throws rather than returning null.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }
  
  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, Object value$) {
    // Same positions as get. A value of the wrong type throws ClassCastException.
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
    case 9: flowId = (CharSequence)value$; break;
    case 10: flowName = (CharSequence)value$; break;
    // The primitive fields at cases 11, 12, 14 and 23 are unboxed here, so a null value throws
    // NullPointerException instead of clearing the field.
    case 11: foregroundCount = (Long)value$; break;
    case 12: foregroundRunTime = (Double)value$; break;
    case 13: installationId = (CharSequence)value$; break;
    // Unboxed like case 11. A null Boolean throws.
    case 14: isSubscriber = (Boolean)value$; break;
    case 15: ltId = (CharSequence)value$; break;
    case 16: openProjectId = (CharSequence)value$; break;
    case 17: platform = (CharSequence)value$; break;
    case 18: platformDeviceId = (CharSequence)value$; break;
    case 19: platformSubscriptionId = (CharSequence)value$; break;
    case 20: platformUserId = (CharSequence)value$; break;
    case 21: reason = (CharSequence)value$; break;
    case 22: runId = (CharSequence)value$; break;
    case 23: sessionCount = (Long)value$; break;
    case 24: sessionId = (CharSequence)value$; break;
    case 25: summary = (CharSequence)value$; break;
    case 26: triggerFlowId = (CharSequence)value$; break;
    case 27: triggerFlowName = (CharSequence)value$; break;
    case 28: webSubscriptionId = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }
  
  /**
   * Looked up by field position with no check of its own. An index past the end of CONVERSIONS
   * throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public final Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  @Override
  public final SpecificData getSpecificData() {
    return SPECIFIC_DATA;
  }
  
  @Override
  public final void setAppBundleId(CharSequence appBundleId) {
    this.appBundleId = appBundleId;
  }
  
  @Override
  public final void setAppName(CharSequence appName) {
    this.appName = appName;
  }
  
  @Override
  public final void setAppVersionCode(CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }
  
  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }
  
  /**
   * device_timestamp is stored as epoch milliseconds, so sub-millisecond precision is dropped on
   * write anyway.
   */
  @Override
  public final void setDeviceTimestamp(Instant deviceTimestamp) {
    // Truncating here keeps the in-memory value equal to what a round trip yields. For example,
    // 12:00:00.123456789Z becomes 12:00:00.123Z. A null argument throws NullPointerException,
    // since truncatedTo is called on it.
    this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Returns the already-truncated value, never the exact Instant that was passed in.
   */
  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }
  
  @Override
  public final void setEventId(UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public final UUID getEventId() {
    return eventId;
  }
  
  /**
   * A primitive field, so an unset count is encoded as 0, never omitted.
   */
  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }
  
  /**
   * Unlike deviceTimestamp, this value is in seconds and is stored as given, with no rounding.
   */
  @Override
  public final void setForegroundRunTime(double foregroundRunTime) {
    this.foregroundRunTime = foregroundRunTime;
  }
  
  @Override
  public final void setInstallationId(CharSequence installationId) {
    this.installationId = installationId;
  }
  
  /**
   * A primitive field, so an unset flag is encoded as false.
   */
  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }
  
  /**
   * The only setter for platform in this class, and it always writes "android". platform is a
   * required string, so it must be set through this method or put before encoding.
   */
  @Override
  public final void setPlatformAndroid() {
    this.platform = "android";
  }
  
  @Override
  public final void setPlatformDeviceId(CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }
  
  @Override
  public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }
  
  /**
   * platform_user_id is a nullable union, so null is a valid encoded value here.
   */
  @Override
  public final void clearPlatformUserId() {
    this.platformUserId = null;
  }
  
  @Override
  public final void setRunId(CharSequence runId) {
    this.runId = runId;
  }
  
  @Override
  public final void setSessionCount(long sessionCount) {
    this.sessionCount = sessionCount;
  }
  
  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }
  
  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }
  
  @Override
  public final void setOpenProjectId(CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }
  
  @Override
  public final void setFirstInstallationId(CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  @Override
  public final void setLtId(CharSequence ltId) {
    this.ltId = ltId;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  /**
   * Externalizable hook. It writes the same Avro binary field data as WRITER, straight into the
   * object stream.
   */
  @Override
  public final void writeExternal(ObjectOutput out)
          throws IOException {
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Fills this existing instance in place. The stream must carry data written by writeExternal
   * with the same SCHEMA.
   */
  @Override
  public final void readExternal(ObjectInput in)
          throws IOException {
    READER.read(this, SpecificData.getDecoder(in));
  }
  
  /**
   * RecordBuilder for project_state_summary instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<project_state_summary>

  {
    /** Creates a new Builder */
    private Builder() {
      // The constructor is private and this class shows no factory for it, so only code inside
      // project_state_summary can create a Builder.
      super(project_state_summary.SCHEMA, project_state_summary.SPECIFIC_DATA);
    }

  }


}
