/*
 * Holds one Avro record describing a user picking a sub-feature on the camera screen, and converts
 * it to and from Avro binary. The parsed SCHEMA fixes the order of the record's fields, and that
 * position number links the schema to CONVERSIONS, put and get. DATA is the model passed to
 * ENCODER, DECODER, WRITER and READER. toByteBuffer and fromByteBuffer use the raw message codec.
 * writeExternal and readExternal stream the same binary form through Java object streams. The
 * typed setters write straight to the public fields; a few fields, such as cameraSessionId and
 * featureName, can only be set through the field itself or put.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.nio.ByteBuffer;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

import unnamed.Strings;
import unnamed.CompatHelpers;

/**
 * Extends SpecificRecordBase, so Avro's generic machinery reads and writes this object through
 * getSchema, get, put and getConversion rather than through the named setters.
 */
@AvroGenerated
public class camera_sub_feature_started extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Fixed serialization version for Java object streams, which reach this class through
   * writeExternal and readExternal.
   */
  private static final long serialVersionUID = -1892749214380788609L;


  /**
   * Parsed once when the class loads. The order of the fields here defines indexes 0 to 29 used by
   * put, get and CONVERSIONS. Fields typed as a union of null and string or int may be left null.
   * Fields with a plain type must hold a value before encoding. Four fields carry logical types:
   * uuid on camera_session_id, device_info_id and event_id, and timestamp-millis on
   * device_timestamp.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"camera_sub_feature_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when a user selects a sub-feature on the camera screen\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"camera_session_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier of the camera session. Exists in all camera events. Resets at camera_opened\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"feature_name\",\"type\":\"string\",\"doc\":\"The name of the parent feature\"},{\"name\":\"feature_usage_id\",\"type\":\"string\",\"doc\":\"a unique id to connect all events inside a feature flow. It resets at camera_feature_started\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"initial_slider_value\",\"type\":[\"null\",\"int\"],\"doc\":\"The initial value of this subfeature's slider. Null if the sub feature doesn't have a unique slider\",\"default\":null},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"is_vip_feature\",\"type\":\"boolean\",\"doc\":\"True if this sub-feature is a pro feature. Either it's distinctively defined as pro or if its parent feature is pro\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"sub_feature_name\",\"type\":\"string\",\"doc\":\"name of the selected sub-feature\"},{\"name\":\"sub_feature_usage_id\",\"type\":\"string\",\"doc\":\"a unique id to connect all events inside a sub-feature flow. It resets at camera_sub_feature_started.\"},{\"name\":\"toolbar_item_index\",\"type\":\"int\",\"doc\":\"The position of the sub-feature in the feature  toolbar, starting from 0\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * Single model instance returned by getSpecificData and handed to every encoder, decoder, writer
   * and reader below, so they all resolve this class the same way.
   */
  public static final SpecificData DATA = new SpecificData();
  /**
   * Built by a helper from the same model and schema; toByteBuffer delegates to it.
   */
  public static final org.apache.avro.message.RawMessageEncoder<camera_sub_feature_started> ENCODER =
      CompatHelpers.createRawMessageEncoder(DATA, DATA, SCHEMA);

  /**
   * RawMessageDecoder given one schema uses it as both writer and reader schema. Raw bytes carry
   * no schema marker, so input must have been written with exactly this field layout, or decoding
   * misreads or fails.
   */
  public static final org.apache.avro.message.RawMessageDecoder<camera_sub_feature_started> DECODER =
      new org.apache.avro.message.RawMessageDecoder<>(DATA, SCHEMA);

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return DATA; }
  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }

/**
 * Decodes a whole new record from the buffer's remaining bytes; truncated or malformed input
 * surfaces as an IOException from the decoder.
 */
public static camera_sub_feature_started fromByteBuffer(ByteBuffer b) throws java.io.IOException {
  return DECODER.decode(b);
}

  /**
   * Indexed by schema field position. A null entry means the field is read and written as its
   * plain Avro type. Entries 3, 4 and 7 map uuid strings to java.util.UUID. Entry 5 maps
   * epoch-millisecond longs to java.time.Instant.
   */
  public static final Conversion<?>[] CONVERSIONS = {
    null,
    null,
    null,
    new Conversions.UUIDConversion(),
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
  public final Conversion<?> getConversion(int field) {
    // Avro asks for this per field while reading or writing. For example, field 5 returns the
    // timestamp conversion, so deviceTimestamp travels as a long but is held as an Instant. An
    // index outside the array throws ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  /**
   * Fields without a union with null in the schema, such as this one, have no default; leaving
   * them null makes encoding fail.
   */
  public java.lang.CharSequence appBundleId;
  public java.lang.CharSequence appName;
  public java.lang.CharSequence appVersionCode;
  /**
   * Typed as UUID, not CharSequence, because CONVERSIONS entry 3 converts the uuid string during
   * reads and writes.
   */
  public java.util.UUID cameraSessionId;
  public java.util.UUID deviceInfoId;
  /**
   * Held as an Instant through the timestamp-millis conversion; only millisecond precision
   * survives encoding.
   */
  public java.time.Instant deviceTimestamp;
  public java.lang.CharSequence editingSessionId;
  public java.util.UUID eventId;
  public java.lang.CharSequence featureName;
  public java.lang.CharSequence featureUsageId;
  public java.lang.CharSequence firstInstallationId;
  /**
   * Required long and double fields are primitives, so they can never be null and default to 0
   * until set.
   */
  public long foregroundCount;
  public double foregroundRunTime;
  /**
   * Boxed because the schema allows null here, meaning the sub-feature has no slider of its own.
   */
  public java.lang.Integer initialSliderValue;
  public java.lang.CharSequence installationId;
  public boolean isSubscriber;
  public boolean isVipFeature;
  public java.lang.CharSequence ltId;
  public java.lang.CharSequence openProjectId;
  public java.lang.CharSequence platform;
  public java.lang.CharSequence platformDeviceId;
  public java.lang.CharSequence platformSubscriptionId;
  public java.lang.CharSequence platformUserId;
  public java.lang.CharSequence runId;
  public long sessionCount;
  public java.lang.CharSequence sessionId;
  public java.lang.CharSequence subFeatureName;
  public java.lang.CharSequence subFeatureUsageId;
  /**
   * Required int, so a primitive that defaults to 0, which is also a valid first toolbar position.
   */
  public int toolbarItemIndex;
  public java.lang.CharSequence webSubscriptionId;
  /**
   * Raw-typed writer over the shared schema and model; writeExternal reuses this one static
   * instance instead of building a writer per call.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, DATA);
  /**
   * Reader whose writer and reader schemas are both SCHEMA, so readExternal applies no schema
   * resolution and expects exactly this layout.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, DATA);

  @Override
  public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    GenericDatumWriter writer = WRITER;
    writer.write(this, SpecificData.getEncoder(out));
  }

  @Override
  public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    READER.read(this, SpecificData.getDecoder(in));
  }




  @Override
  public final void put(int field$, java.lang.Object value$) {
    switch (field$) {
    case 0: appBundleId = (java.lang.CharSequence)value$; break;
    case 1: appName = (java.lang.CharSequence)value$; break;
    case 2: appVersionCode = (java.lang.CharSequence)value$; break;
    case 3: cameraSessionId = (java.util.UUID)value$; break;
    case 4: deviceInfoId = (java.util.UUID)value$; break;
    case 5: deviceTimestamp = (java.time.Instant)value$; break;
    case 6: editingSessionId = (java.lang.CharSequence)value$; break;
    case 7: eventId = (java.util.UUID)value$; break;
    case 8: featureName = (java.lang.CharSequence)value$; break;
    case 9: featureUsageId = (java.lang.CharSequence)value$; break;
    case 10: firstInstallationId = (java.lang.CharSequence)value$; break;
    case 11: foregroundCount = (java.lang.Long)value$; break;
    case 12: foregroundRunTime = (java.lang.Double)value$; break;
    case 13: initialSliderValue = (java.lang.Integer)value$; break;
    case 14: installationId = (java.lang.CharSequence)value$; break;
    case 15: isSubscriber = (java.lang.Boolean)value$; break;
    case 16: isVipFeature = (java.lang.Boolean)value$; break;
    case 17: ltId = (java.lang.CharSequence)value$; break;
    case 18: openProjectId = (java.lang.CharSequence)value$; break;
    case 19: platform = (java.lang.CharSequence)value$; break;
    case 20: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 21: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 22: platformUserId = (java.lang.CharSequence)value$; break;
    case 23: runId = (java.lang.CharSequence)value$; break;
    case 24: sessionCount = (java.lang.Long)value$; break;
    case 25: sessionId = (java.lang.CharSequence)value$; break;
    case 26: subFeatureName = (java.lang.CharSequence)value$; break;
    case 27: subFeatureUsageId = (java.lang.CharSequence)value$; break;
    case 28: toolbarItemIndex = (java.lang.Integer)value$; break;
    case 29: webSubscriptionId = (java.lang.CharSequence)value$; break;
    // Any index outside 0 to 29, including negatives, lands here.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ",field$));
    }
  }


  @Override
  public final java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return appBundleId;
    case 1: return appName;
    case 2: return appVersionCode;
    case 3: return cameraSessionId;
    case 4: return deviceInfoId;
    case 5: return deviceTimestamp;
    case 6: return editingSessionId;
    case 7: return eventId;
    case 8: return featureName;
    case 9: return featureUsageId;
    case 10: return firstInstallationId;
    case 11: return foregroundCount;
    case 12: return foregroundRunTime;
    case 13: return initialSliderValue;
    case 14: return installationId;
    case 15: return isSubscriber;
    case 16: return isVipFeature;
    case 17: return ltId;
    case 18: return openProjectId;
    case 19: return platform;
    case 20: return platformDeviceId;
    case 21: return platformSubscriptionId;
    case 22: return platformUserId;
    case 23: return runId;
    case 24: return sessionCount;
    case 25: return sessionId;
    case 26: return subFeatureName;
    case 27: return subFeatureUsageId;
    case 28: return toolbarItemIndex;
    case 29: return webSubscriptionId;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final void setAppBundleId(java.lang.CharSequence value) { appBundleId = value; }
  @Override
  public final void setAppName(java.lang.CharSequence value) { appName = value; }
  @Override
  public final void setAppVersionCode(java.lang.CharSequence value) { appVersionCode = value; }
  @Override
  public final void setDeviceInfoId(java.util.UUID value) { deviceInfoId = value; }
  @Override
  public final java.time.Instant getDeviceTimestamp() { return deviceTimestamp; }
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) { deviceTimestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS); }
  @Override
  public final void setEditingSessionId(java.lang.CharSequence value) { editingSessionId = value; }
  @Override
  public final java.util.UUID getEventId() { return eventId; }
  /**
   * Overwrites any existing id; nothing here generates one, so each event needs its own UUID from
   * the caller.
   */
  @Override
  public final void setEventId(java.util.UUID value) { eventId = value; }

  @Override
  public final void setFirstInstallationId(java.lang.CharSequence value) { firstInstallationId = value; }
  @Override
  public final void setForegroundCount(long value) { foregroundCount = value; }
  @Override
  public final void setForegroundRunTime(double value) { foregroundRunTime = value; }

  @Override
  public final void setInstallationId(java.lang.CharSequence value) { installationId = value; }
  @Override
  public final void setIsSubscriber(boolean value) { isSubscriber = value; }

  @Override
  public final void setLtId(java.lang.CharSequence value) { ltId = value; }
  @Override
  public final void setOpenProjectId(java.lang.CharSequence value) { openProjectId = value; }

  /** Marks the event as produced on Android. */
  @Override
  public final void setPlatformAndroid() { platform = "android"; }

  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence value) { platformDeviceId = value; }
  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence value) { platformSubscriptionId = value; }

  @Override
  public final void clearPlatformUserId() { platformUserId = null; }
  @Override
  public final void setRunId(java.lang.CharSequence value) { runId = value; }
  @Override
  public final void setSessionCount(long value) { sessionCount = value; }
  @Override
  public final void setSessionId(java.lang.CharSequence value) { sessionId = value; }

  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence value) { webSubscriptionId = value; }
  
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<camera_sub_feature_started>
    {

    private Builder() {
      // Binds the builder to the same schema and model as the record.
      super(SCHEMA, DATA);
    }

  }

  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    return ENCODER.encode(this);
  }
}
