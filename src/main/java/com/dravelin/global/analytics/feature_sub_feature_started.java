/*
 * Defines an Avro specific record for one analytics event with 32 fields, holding them as public
 * fields whose positions follow the order of fields in the embedded schema. Avro's writer and
 * reader use get, put and getConversion to move values between these fields and the binary format,
 * converting UUIDs and Instants on the way. Two encodings use the same schema and the same shared
 * SpecificData: toByteBuffer and fromByteBuffer use raw single-message bytes, and writeExternal
 * and readExternal stream the record through object streams. The remaining setters fill the common
 * metadata that the implemented event interface expects.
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
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.CompatHelpers;
import unnamed.Strings;

/** This event is sent when a sub-feature (or sub-sub feature) inside a feature session has started, or when a new segmentation is selected */
@org.apache.avro.specific.AvroGenerated
public class feature_sub_feature_started extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Fixed identity for Java serialization, so streams written by one build of this class can be
   * read by another build that keeps the same value.
   */
  private static final long serialVersionUID = -166806523292719292L;
  /**
   * The order of fields in this schema sets the indices 0 to 31 that get, put and the conversions
   * array use, so reordering fields here without changing those switches shifts every value to the
   * wrong field. Fields typed as a union with null default to null and may stay unset. Every other
   * field is required and must hold a value before encoding.
   */
  public static final org.apache.avro.Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feature_sub_feature_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when a sub-feature (or sub-sub feature) inside a feature session has started, or when a new segmentation is selected\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplecorp name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"asset_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the asset that is being edited. e.g. image, video, gif, sound_effect, music\",\"default\":null},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"feature_usage_id\",\"type\":\"string\",\"doc\":\"a unique id to connect all events inside a feature flow. It resets at feature_started\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"initial_slider_value\",\"type\":[\"null\",\"int\"],\"doc\":\"The initial value of this subfeature's slider. Null if the sub feature doesn't have a unique slider\",\"default\":null},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"is_vip_feature\",\"type\":\"boolean\",\"doc\":\"True if this sub-feature is a pro feature. Either it's distinctively defined as pro or if its root feature is pro\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplecorp login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"root_feature_name\",\"type\":\"string\",\"doc\":\"The name of the parent feature\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"selected_segmentation\",\"type\":[\"null\",\"string\"],\"doc\":\"The segmentation that was selected in this sub-feature. e.g. greenery, sky. Null in apps without segmentation\",\"default\":null},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"sub_feature_name\",\"type\":\"string\",\"doc\":\"The name of the current sub-feature\"},{\"name\":\"sub_feature_path\",\"type\":\"string\",\"doc\":\"The path from the root feature to the sub-feature (or sub-sub-feature). e.g. face/eyes/height, reshape/resize etc\"},{\"name\":\"sub_feature_usage_id\",\"type\":\"string\",\"doc\":\"a unique id to connect all events inside a sub-feature flow. It resets at sub_feature_started\"},{\"name\":\"toolbar_item_index\",\"type\":\"int\",\"doc\":\"The position of the sub-feature in the main toolbar, starting from 0\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One SpecificData instance is shared by the encoder, the decoder, the datum writer, the datum
   * reader and the builder, so all of them handle these fields the same way.
   */
  public static final org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();
  /**
   * Raw message encoding writes only the binary record with no header or schema fingerprint, so a
   * reader must already know this exact schema to decode the bytes.
   */
  public static final org.apache.avro.message.RawMessageEncoder<feature_sub_feature_started> messageEncoder =
      CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);
  /**
   * Decodes raw bytes on the assumption that they were written with this same schema. Nothing in
   * the payload can reveal a mismatch, so bytes from another schema decode into wrong values or
   * fail.
   */
  public static final org.apache.avro.message.RawMessageDecoder<feature_sub_feature_started> messageDecoder =
      new org.apache.avro.message.RawMessageDecoder<feature_sub_feature_started>(specificData, schema);

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return specificData; }

  @Override
  public final org.apache.avro.Schema getSchema() { return schema; }

  /**
   * Indexed by field position. Position 4 (device_info_id) and position 7 (event_id) turn a UUID
   * into its string form, and position 5 (device_timestamp) turns an Instant into epoch
   * milliseconds: an Instant 1500 ms after the epoch is written as the long 1500. A null entry
   * passes the value through unchanged.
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
      null,
      null,
      null,
      null,
      null,
      null,
      null
  };

  /**
   * Reusable writer bound to this schema, used by writeExternal.
   */
  public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter<>(schema, specificData);

  /**
   * The writer schema and the reader schema are the same, so no schema resolution takes place.
   * Data written with a changed field list would not be mapped to these fields.
   */
  public static final SpecificDatumReader READER$ = new SpecificDatumReader<>(schema, schema, specificData);

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // Avro asks for a conversion by field position. An index past the end of the array throws
    // ArrayIndexOutOfBoundsException instead of returning null.
    return conversions[field];
  }

  /**
   * Leaves references null, numbers at 0 and booleans false. The required string and UUID fields
   * still have to be set before encoding succeeds.
   */
  public feature_sub_feature_started() {}

  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    // Produces a buffer with the raw, header-less encoding, which fromByteBuffer reverses.
    return messageEncoder.encode(this);
  }

  public static feature_sub_feature_started fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Returns a new record filled from the buffer. The conversions mean deviceInfoId, eventId and
    // deviceTimestamp come back as UUID and Instant instead of strings and longs.
    return messageDecoder.decode(b);
  }

  /**
   * Text fields are typed CharSequence because decoded strings may arrive as Avro's own string
   * type rather than String, so compare them through toString().
   */
  public java.lang.CharSequence appBundleId;
  public java.lang.CharSequence appName;
  public java.lang.CharSequence appVersionCode;
  /**
   * Nullable field: null encodes as the null branch of its union.
   */
  public java.lang.CharSequence assetType;
  /**
   * Kept as a UUID in memory. The conversion at position 4 writes it as a string.
   */
  public java.util.UUID deviceInfoId;
  /**
   * Kept as an Instant in memory but stored as whole milliseconds, so any finer precision is lost
   * in encoding. setDeviceTimestamp truncates up front to keep the two equal.
   */
  public java.time.Instant deviceTimestamp;
  public java.lang.CharSequence editingSessionId;
  public java.util.UUID eventId;
  public java.lang.CharSequence featureUsageId;
  public java.lang.CharSequence firstInstallationId;
  /**
   * Required schema longs, ints, doubles and booleans are Java primitives here, so they can never
   * be null and default to zero or false.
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
  public java.lang.CharSequence rootFeatureName;
  public java.lang.CharSequence runId;
  public java.lang.CharSequence selectedSegmentation;
  public long sessionCount;
  public java.lang.CharSequence sessionId;
  public java.lang.CharSequence subFeatureName;
  public java.lang.CharSequence subFeaturePath;
  public java.lang.CharSequence subFeatureUsageId;
  /**
   * Zero-based position, as a required int.
   */
  public int toolbarItemIndex;
  public java.lang.CharSequence webSubscriptionId;

  @Override
  public final java.lang.Object get(int field$) {
    // Maps a schema position to its field. Primitive fields come back boxed, for example
    // foregroundCount as a Long.
    switch (field$) {
    case 0: return appBundleId;
    case 1: return appName;
    case 2: return appVersionCode;
    case 3: return assetType;
    case 4: return deviceInfoId;
    case 5: return deviceTimestamp;
    case 6: return editingSessionId;
    case 7: return eventId;
    case 8: return featureUsageId;
    case 9: return firstInstallationId;
    case 10: return foregroundCount;
    case 11: return foregroundRunTime;
    case 12: return initialSliderValue;
    case 13: return installationId;
    case 14: return isSubscriber;
    case 15: return isVipFeature;
    case 16: return ltId;
    case 17: return openProjectId;
    case 18: return platform;
    case 19: return platformDeviceId;
    case 20: return platformSubscriptionId;
    case 21: return platformUserId;
    case 22: return rootFeatureName;
    case 23: return runId;
    case 24: return selectedSegmentation;
    case 25: return sessionCount;
    case 26: return sessionId;
    case 27: return subFeatureName;
    case 28: return subFeaturePath;
    case 29: return subFeatureUsageId;
    case 30: return toolbarItemIndex;
    case 31: return webSubscriptionId;
    // Any position outside 0 to 31 is rejected with a message that includes the bad index.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Stores a value by schema position with a cast. A value of the wrong type throws
    // ClassCastException.
    switch (field$) {
    case 0: appBundleId = (java.lang.CharSequence)value$; break;
    case 1: appName = (java.lang.CharSequence)value$; break;
    case 2: appVersionCode = (java.lang.CharSequence)value$; break;
    case 3: assetType = (java.lang.CharSequence)value$; break;
    case 4: deviceInfoId = (java.util.UUID)value$; break;
    case 5: deviceTimestamp = (java.time.Instant)value$; break;
    case 6: editingSessionId = (java.lang.CharSequence)value$; break;
    case 7: eventId = (java.util.UUID)value$; break;
    case 8: featureUsageId = (java.lang.CharSequence)value$; break;
    case 9: firstInstallationId = (java.lang.CharSequence)value$; break;
    // For primitive fields the cast unboxes, so passing null here, or at positions 11, 14, 15, 25
    // and 30, throws NullPointerException.
    case 10: foregroundCount = (java.lang.Long)value$; break;
    case 11: foregroundRunTime = (java.lang.Double)value$; break;
    case 12: initialSliderValue = (java.lang.Integer)value$; break;
    case 13: installationId = (java.lang.CharSequence)value$; break;
    case 14: isSubscriber = (java.lang.Boolean)value$; break;
    case 15: isVipFeature = (java.lang.Boolean)value$; break;
    case 16: ltId = (java.lang.CharSequence)value$; break;
    case 17: openProjectId = (java.lang.CharSequence)value$; break;
    case 18: platform = (java.lang.CharSequence)value$; break;
    case 19: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 20: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 21: platformUserId = (java.lang.CharSequence)value$; break;
    case 22: rootFeatureName = (java.lang.CharSequence)value$; break;
    case 23: runId = (java.lang.CharSequence)value$; break;
    case 24: selectedSegmentation = (java.lang.CharSequence)value$; break;
    case 25: sessionCount = (java.lang.Long)value$; break;
    case 26: sessionId = (java.lang.CharSequence)value$; break;
    case 27: subFeatureName = (java.lang.CharSequence)value$; break;
    case 28: subFeaturePath = (java.lang.CharSequence)value$; break;
    case 29: subFeatureUsageId = (java.lang.CharSequence)value$; break;
    case 30: toolbarItemIndex = (java.lang.Integer)value$; break;
    case 31: webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final java.util.UUID getEventId() {
    // Exposes the per-event UUID through the event interface. It stays null until setEventId or
    // decoding fills it.
    return eventId;
  }

  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<feature_sub_feature_started> {

    /**
     * Private, so only code inside this class can call it.
     */
    private Builder() {
      super(schema, feature_sub_feature_started.specificData);
    }

  }

  @Override
  public final void setEventId(UUID eventId) {this.eventId = eventId;}

  @Override
  public final void setForegroundCount(long counter) {this.foregroundCount = counter;}

  @Override
  public final Instant getDeviceTimestamp() {
    return this.deviceTimestamp;
  }

  @Override
  public final void setDeviceTimestamp(Instant deviceTimestamp) {
    // Drops anything below a millisecond, so the in-memory value matches what survives encoding.
    // For example, 5 s plus 123456789 ns after the epoch becomes 5.123 s. A null argument throws
    // NullPointerException because truncatedTo is called on it.
    this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  @Override
  public final void setPlatformAndroid() {
    // Sets the required platform field to the fixed literal "android". No other platform value can
    // be set through this interface.
    this.platform = "android";
  }

  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void setForegroundRunTime(double foregroundRunTime) {
    this.foregroundRunTime = foregroundRunTime;
  }

  @Override
  public final void setInstallationId(CharSequence installationId) {
    this.installationId = installationId;
  }

  @Override
  public final void setFirstInstallationId(CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  @Override
  public final void setLtId(CharSequence ltId) {
    this.ltId = ltId;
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
  public final void setOpenProjectId(CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  @Override
  public final void setSessionCount(long sessionCount) {
    this.sessionCount = sessionCount;
  }

  @Override
  public final void clearPlatformUserId() {
    // Null is valid because platform_user_id is a nullable union, so the record still encodes.
    this.platformUserId = null;
  }

  @Override
  public final void setAppVersionCode(CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public final void setRunId(CharSequence runId) {
    this.runId = runId;
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  @Override
  public final void setPlatformDeviceId(CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  @Override
  public final void writeExternal(ObjectOutput output) throws IOException {
    // Uses the shared static writer rather than building one for each call.
    GenericDatumWriter writer = feature_sub_feature_started.WRITER$;
    // Wraps the object stream in an Avro binary encoder, so the record is written in Avro binary
    // form rather than by Java field serialization.
    BinaryEncoder encoder = SpecificData.getEncoder(output);
    // Writes this record against the writer's root schema.
    writer.write(this, encoder);
  }

  @Override
  public final void readExternal(ObjectInput input) throws IOException {
    // Fills this existing instance in place from the object stream, using the same schema for
    // writing and reading. It is the counterpart of writeExternal, so both sides must use this
    // schema.
    READER$.read(this, SpecificData.getDecoder(input));
  }

}
