/*
 * Holds one analytics event recording that a feature was entered, as an Avro specific record whose
 * 31 fields follow the embedded schema in positional order. Avro's generic machinery reaches the
 * fields through get and put by index, while the LTBaseEvent setters let shared code fill in the
 * common context fields such as identifiers, counters and timestamps. Records become bytes either
 * as raw Avro messages through ENCODER and DECODER, or through Java externalization through
 * WRITER$ and READER$, all built on the same SCHEMA and MODEL$. The indexes in get, put and
 * CONVERSIONS must match the schema field order, so adding or moving a field means changing all
 * three together with the schema string.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.Strings;
import unnamed.CompatHelpers;

@org.apache.avro.specific.AvroGenerated
public class feature_started extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * The class declares no constructor, so the implicit public no-argument one is what Java
   * externalization uses to create an instance before readExternal fills it.
   */
  private static final long serialVersionUID = 160084980558126658L;
  /**
   * Field order in this JSON fixes the index of every field used by get, put and CONVERSIONS.
   * Fields typed as a union with null default to null and may stay unset. Every other field must
   * hold a value before writing, or encoding fails. The uuid and timestamp-millis logical types
   * are the reason conversions exist for device_info_id, device_timestamp and event_id.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feature_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-05-01] This event is sent when a main toolbar feature has entered\",\"fields\":[{\"name\":\"asset_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the asset that is being edited. e.g. image, video, gif, sound_effect, music\",\"default\":null},{\"name\":\"feature_name\",\"type\":\"string\",\"doc\":\"The name of the selected feature\"},{\"name\":\"feature_usage_id\",\"type\":\"string\",\"doc\":\"a unique id to connect all events inside a feature flow. It resets at feature_started\"},{\"name\":\"is_vip_feature\",\"type\":\"boolean\",\"doc\":\"True if this feature is a pro feature\"},{\"name\":\"layer_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the layer that the feature is applied on. Null in apps without layers\",\"default\":null},{\"name\":\"layer_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the layer that the feature is applied on. e.g. draw, sticker, image. Null in apps without layers\",\"default\":null},{\"name\":\"preprocessing_percentage_completion\",\"type\":\"float\",\"doc\":\"The percentage of pre-processing that has been completed when the feature starts\"},{\"name\":\"source\",\"type\":\"string\",\"doc\":\"The source from which the feature was opened. e.g. main_toolbar, top_bar\"},{\"name\":\"toolbar_item_index\",\"type\":\"int\",\"doc\":\"The position of the feature in the main toolbar, starting from 0\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-05-01 renamed as feature_flow_started\"}");
  /**
   * The data model shared by every instance through getSpecificData, and passed to the encoder,
   * decoder, reader and writer so they all resolve this class the same way.
   */
  public static final SpecificData MODEL$ = new SpecificData();

  /**
   * A raw message holds only the encoded record body, with no header or schema fingerprint, so a
   * reader must already know SCHEMA to decode these bytes.
   */
  public static final RawMessageEncoder<feature_started> ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA);
  /**
   * Built with SCHEMA as the only schema, so it expects bytes written with this exact field layout
   * and does no resolution against an older or newer writer schema.
   */
  public static final RawMessageDecoder<feature_started> DECODER =
      new RawMessageDecoder<feature_started>(MODEL$, SCHEMA);

  @Override public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }
  @Override public final org.apache.avro.Schema getSchema() { return SCHEMA; }
  /**
   * Avro's reader and writer call this with a field index to convert logical types. For example,
   * index 13 returns the millisecond timestamp conversion, so deviceTimestamp is held as an
   * Instant but written as a long count of epoch milliseconds. An index past the array end throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override public final org.apache.avro.Conversion<?> getConversion(int field) { 
    return CONVERSIONS[field]; 
  }
  // Logical type conversions, indexed by field position
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS =
      new org.apache.avro.Conversion<?>[] { 
     null, null, null, null, null, null, null, null, null, null, 
     null, null, new org.apache.avro.Conversions.UUIDConversion(), new org.apache.avro.data.TimeConversions.TimestampMillisConversion(), null, new org.apache.avro.Conversions.UUIDConversion(), 
     null, null, null, null, null, null, null, null, null, null, 
     null, null, null, null, null, null 
  };

  /**
   * Serializes this feature_started to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    // Fails if a required field, such as featureName or eventId, is still null when encoding
    // reaches it.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a feature_started from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a feature_started instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static feature_started fromByteBuffer(ByteBuffer b)
      throws java.io.IOException {
    // Returns a new record and throws IOException when the buffer is truncated or was not written
    // with this layout.
    return DECODER.decode(b);
  }

  /**
   * Called by Avro's readers with the schema position of each field. A value of the wrong type
   * fails the cast with ClassCastException.
   */
  @Override public final void put(int field$, Object value$) {
    switch (field$) {
    case 0: assetType = (java.lang.CharSequence)value$; break;
    case 1: featureName = (java.lang.CharSequence)value$; break;
    case 2: featureUsageId = (java.lang.CharSequence)value$; break;
    // Cases that write a primitive field unbox the value, so passing null here throws
    // NullPointerException instead of storing null. This also applies to cases 6, 8, 17, 18, 20
    // and 28.
    case 3: isVipFeature = (java.lang.Boolean)value$; break;
    case 4: layerId = (java.lang.CharSequence)value$; break;
    case 5: layerType = (java.lang.CharSequence)value$; break;
    case 6: preprocessingPercentageCompletion = (java.lang.Float)value$; break;
    case 7: this.source = (java.lang.CharSequence)value$; break;
    case 8: toolbarItemIndex = (java.lang.Integer)value$; break;
    case 9: appBundleId = (java.lang.CharSequence)value$; break;
    case 10: appName = (java.lang.CharSequence)value$; break;
    case 11: appVersionCode = (java.lang.CharSequence)value$; break;
    // Expects an already converted UUID and Instant in cases 12, 13 and 15, not the raw string or
    // long, because CONVERSIONS makes the reader convert before it calls put.
    case 12: deviceInfoId = (java.util.UUID)value$; break;
    case 13: this.deviceTimestamp = (java.time.Instant)value$; break;
    case 14: editingSessionId = (java.lang.CharSequence)value$; break;
    case 15: eventId = (java.util.UUID)value$; break;
    case 16: firstInstallationId = (java.lang.CharSequence)value$; break;
    case 17: foregroundCount = (java.lang.Long)value$; break;
    case 18: foregroundRunTime = (java.lang.Double)value$; break;
    case 19: installationId = (java.lang.CharSequence)value$; break;
    case 20: isSubscriber = (java.lang.Boolean)value$; break;
    case 21: ltId = (java.lang.CharSequence)value$; break;
    case 22: openProjectId = (java.lang.CharSequence)value$; break;
    case 23: platform = (java.lang.CharSequence)value$; break;
    case 24: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 25: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 26: platformUserId = (java.lang.CharSequence)value$; break;
    case 27: runId = (java.lang.CharSequence)value$; break;
    case 28: sessionCount = (java.lang.Long)value$; break;
    case 29: sessionId = (java.lang.CharSequence)value$; break;
    case 30: webSubscriptionId = (java.lang.CharSequence)value$; break;
    // Any index outside 0 to 30 lands here.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }
  /**
   * Shared writer used by writeExternal. Like READER$, it is static and reused for every instance.
   */
  public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter<>(SCHEMA, MODEL$);
  /**
   * Nullable in the schema. Null is written as the null branch of the union. The same holds for
   * layerId, layerType, editingSessionId, firstInstallationId, ltId, openProjectId,
   * platformDeviceId, platformSubscriptionId, platformUserId and webSubscriptionId.
   */
  public java.lang.CharSequence assetType;
  /**
   * Required string in the schema. A null here makes serialization fail.
   */
  public java.lang.CharSequence featureName;
  public java.lang.CharSequence featureUsageId;
  public boolean isVipFeature;
  public java.lang.CharSequence layerId;
  public java.lang.CharSequence layerType;
  /**
   * Written as an Avro float. The schema documents it as a completion percentage but sets no range
   * on it.
   */
  public float preprocessingPercentageCompletion;
  public java.lang.CharSequence source;
  /**
   * Zero-based toolbar position, according to the schema documentation.
   */
  public int toolbarItemIndex;
  public java.lang.CharSequence appBundleId;
  public java.lang.CharSequence appName;
  public java.lang.CharSequence appVersionCode;
  /**
   * Converted to and from the schema's uuid string form through CONVERSIONS entry 12.
   */
  public java.util.UUID deviceInfoId;
  /**
   * Stored with millisecond precision, since the schema type is timestamp-millis.
   * setDeviceTimestamp truncates input to keep that true.
   */
  public java.time.Instant deviceTimestamp;
  public java.lang.CharSequence editingSessionId;
  public java.util.UUID eventId;
  public java.lang.CharSequence firstInstallationId;
  public long foregroundCount;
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
   * Reader and writer schema are both SCHEMA, so readExternal expects data produced by
   * writeExternal of this same layout.
   */
  public static final SpecificDatumReader READER$ = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL$);

  /**
   * Mirrors put index for index. Primitive fields come back boxed, for example isVipFeature as
   * Boolean.
   */
  @Override public final java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return assetType;
    case 1: return featureName;
    case 2: return featureUsageId;
    case 3: return isVipFeature;
    case 4: return layerId;
    case 5: return layerType;
    case 6: return preprocessingPercentageCompletion;
    case 7: return source;
    case 8: return toolbarItemIndex;
    case 9: return appBundleId;
    case 10: return appName;
    case 11: return appVersionCode;
    case 12: return deviceInfoId;
    case 13: return deviceTimestamp;
    case 14: return editingSessionId;
    case 15: return eventId;
    case 16: return firstInstallationId;
    case 17: return foregroundCount;
    case 18: return foregroundRunTime;
    case 19: return installationId;
    case 20: return isSubscriber;
    case 21: return ltId;
    case 22: return openProjectId;
    case 23: return platform;
    case 24: return platformDeviceId;
    case 25: return platformSubscriptionId;
    case 26: return platformUserId;
    case 27: return runId;
    case 28: return sessionCount;
    case 29: return sessionId;
    case 30: return webSubscriptionId;
    // Any index outside 0 to 30 lands here.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final void setEventId(UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * @return The value of the 'device_timestamp' field.
   */
  @Override
  public final Instant getDeviceTimestamp() {
    return this.deviceTimestamp;
  }

  @Override
  public final void setPlatformAndroid() {
    // Always stores the fixed lowercase value, replacing whatever platform was set before.
    this.platform = "android";
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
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
  public final void setRunId(CharSequence runId) {
    this.runId = runId;
  }

  @Override
  public final void setFirstInstallationId(CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  @Override
  public final void setDeviceInfoId(UUID id) {
    this.deviceInfoId = id;
  }

  @Override
  public final void setAppVersionCode(CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public final void clearPlatformUserId() {
    // Valid because platform_user_id is a nullable union in the schema, so the record still
    // serializes.
    platformUserId = null;
  }

  @Override
  public final void setDeviceTimestamp(Instant deviceTimestamp) {
    // Drops sub-millisecond precision so the stored value equals what a write and read round trip
    // gives back. For example, an Instant ending in .123456789 seconds is kept as .123. A null
    // argument throws NullPointerException.
    this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setOpenProjectId(CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void setForegroundRunTime(double foregroundRunTime) {
    // Seconds of foreground time according to the schema documentation, written as a double
    // without rounding.
    this.foregroundRunTime = foregroundRunTime;
  }

  @Override
  public final void setInstallationId(CharSequence installationId) {
    this.installationId = installationId;
  }
  @Override
  public final void setLtId(CharSequence ltId) {
    this.ltId = ltId;
  }

  @Override
  public final void setPlatformDeviceId(CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public final void setSessionCount(long sessionCount) {
    this.sessionCount = sessionCount;
  }

  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  @Override
  public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  @Override
  public final UUID getEventId() {
    return eventId;
  }

  @Override
  public final void readExternal(ObjectInput input) throws IOException {
    // Decodes straight into this instance through put, overwriting each field in schema order,
    // instead of allocating a new record.
    READER$.read(this, SpecificData.getDecoder(input));
  }

  @Override
  public final void writeExternal(ObjectOutput output) throws IOException {
    // The static writer is reused, and only the encoder is created per call.
    GenericDatumWriter writer = feature_started.WRITER$;
    // Wraps the ObjectOutput so Avro binary goes into the Java serialization stream.
    BinaryEncoder encoder = SpecificData.getEncoder(output);
    writer.write(this, encoder);
  }

  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<feature_started> {

    /**
     * Binds the builder base to this class's schema and data model. Being private, it can only be
     * called from code nested inside feature_started.
     */
    private Builder() {
      super(SCHEMA, MODEL$);
    }
  }

}
