package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * This event is sent whenever a content screen was refreshed with new content
 */
@org.apache.avro.specific.AvroGenerated
public class content_screen_refreshed extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Fixes the Java serialization identity. Changing it makes previously serialized instances fail
   * to deserialize.
   */
  private static final long serialVersionUID = -4083186776770544706L;
  /**
   * Field order in this schema defines the positions used by get, put and conversions. Nullable
   * fields are unions with null first and a null default, so they may stay unset. Every other
   * field must be set before encoding. The clustering attribute is not an Avro keyword and is kept
   * only as a schema property.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"content_screen_refreshed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent whenever a content screen was refreshed with new content\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the flow. Exists in all content screen events. Resets on content_screen_presented\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"received_content\",\"type\":[\"null\",{\"type\":\"array\",\"items\":\"string\"}],\"doc\":\"A list containing data about the newly received content\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"screen_name\",\"type\":\"string\",\"doc\":\"The name of the content screen. e.g. discover, home_screen\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"source_item_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The source item id in case of item variation, null for new generation\",\"default\":null},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One shared instance for the encoder, decoder, reader, writer and Builder, so all of them use
   * the same data model.
   */
  public static final SpecificData specificData = new SpecificData();

  public static final RawMessageEncoder<content_screen_refreshed> encoder =
    CompatHelpers.createRawMessageEncoder(specificData, specificData, SCHEMA);

  public static final RawMessageDecoder<content_screen_refreshed> decoder =
    new RawMessageDecoder<>(specificData, SCHEMA);

  /** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
  public java.lang.CharSequence appBundleId;
  /** The internal Dravelin name for the event producer e.g. facetune2, facetune2_android */
  public java.lang.CharSequence appName;
  /** The software version of the event producer that created this event e.g. 318 */
  public java.lang.CharSequence appVersionCode;
  /** Unique identifier corresponding to the device information in the device_info_log table */
  public java.util.UUID deviceInfoId;
  /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
  public java.time.Instant deviceTimestamp;
  /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL */
  public java.lang.CharSequence editingSessionId;
  /** A unique identifier for the specific event instance */
  public java.util.UUID eventId;
  /** The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id */
  public java.lang.CharSequence firstInstallationId;
  /** An identifier of the flow. Exists in all content screen events. Resets on content_screen_presented */
  public java.lang.CharSequence flowId;
  /** A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
  public long foregroundCount;
  /** Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time */
  public double foregroundRunTime;
  /** An application generated identifier for this installation, changes upon reinstall */
  public java.lang.CharSequence installationId;
  /** Indicating whether the user has access to paid content, also true during trial period */
  public boolean isSubscriber;
  /** A unique identifier for this specific user, as returned by the Dravelin login API */
  public java.lang.CharSequence ltId;
  /** The id of the project the user is working on */
  public java.lang.CharSequence openProjectId;
  /** The type of platform the event producer or app is running on e.g. ios, android */
  public java.lang.CharSequence platform;
  /** The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android */
  public java.lang.CharSequence platformDeviceId;
  /** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
  public java.lang.CharSequence platformSubscriptionId;
  /** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
  public java.lang.CharSequence platformUserId;
  /** A list containing data about the newly received content */
  public java.util.List<java.lang.CharSequence> receivedContent;
  /** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
  public java.lang.CharSequence runId;
  /** The name of the content screen. e.g. discover, home_screen */
  public java.lang.CharSequence screenName;
  /** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
  public long sessionCount;
  /** A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground */
  public java.lang.CharSequence sessionId;
  /** The source item id in case of item variation, null for new generation */
  public java.lang.CharSequence sourceItemId;
  /** The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin */
  public java.lang.CharSequence webSubscriptionId;

  @Override
  public final SpecificData getSpecificData() { return specificData; }

  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }

  // Field access by position in the schema
  @Override
  public final java.lang.Object get(int field$) {
    // Cases follow the field order in SCHEMA exactly. Serialization reads fields by position, so a
    // mismatch here writes one field's value under another field's name. Primitive fields come
    // back boxed, e.g. foregroundCount as a Long.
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
    case 19: return receivedContent;
    case 20: return runId;
    case 21: return screenName;
    case 22: return sessionCount;
    case 23: return sessionId;
    case 24: return sourceItemId;
    case 25: return webSubscriptionId;
    // Any index above 25 or below 0 lands here, e.g. get(26) fails with "Invalid index: 26".
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Indexed by schema field position, like get and put. Only positions 3 and 6 (uuid strings) and
   * 4 (timestamp-millis long) carry a conversion, which is why those fields hold UUID and Instant
   * rather than CharSequence and long. Adding or reordering schema fields means shifting these
   * entries to match.
   */
  public static final org.apache.avro.Conversion<?>[] conversions =
      new org.apache.avro.Conversion<?>[] {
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
      null
  };

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    return conversions[field];
  }

  // Field assignment by position in the schema
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Same positional order as get. The casts on cases 9, 10, 12 and 22 unbox into primitives, so
    // a null for foreground_count, foreground_run_time, is_subscriber or session_count throws
    // NullPointerException. A value of the wrong type throws ClassCastException.
    switch (field$) {
    case 0: appBundleId = (java.lang.CharSequence)value$; break;
    case 1: appName = (java.lang.CharSequence)value$; break;
    case 2: appVersionCode = (java.lang.CharSequence)value$; break;
    case 3: deviceInfoId = (java.util.UUID)value$; break;
    // No truncation on this path. Values coming from the decoder are already whole milliseconds,
    // because the field is timestamp-millis.
    case 4: deviceTimestamp = (java.time.Instant)value$; break;
    case 5: editingSessionId = (java.lang.CharSequence)value$; break;
    case 6: eventId = (java.util.UUID)value$; break;
    case 7: firstInstallationId = (java.lang.CharSequence)value$; break;
    case 8: flowId = (java.lang.CharSequence)value$; break;
    case 9: foregroundCount = (java.lang.Long)value$; break;
    case 10: foregroundRunTime = (java.lang.Double)value$; break;
    case 11: installationId = (java.lang.CharSequence)value$; break;
    case 12: isSubscriber = (java.lang.Boolean)value$; break;
    case 13: ltId = (java.lang.CharSequence)value$; break;
    case 14: openProjectId = (java.lang.CharSequence)value$; break;
    case 15: platform = (java.lang.CharSequence)value$; break;
    case 16: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 17: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 18: platformUserId = (java.lang.CharSequence)value$; break;
    case 19: receivedContent = (java.util.List<java.lang.CharSequence>)value$; break;
    case 20: runId = (java.lang.CharSequence)value$; break;
    case 21: screenName = (java.lang.CharSequence)value$; break;
    case 22: sessionCount = (java.lang.Long)value$; break;
    case 23: sessionId = (java.lang.CharSequence)value$; break;
    case 24: sourceItemId = (java.lang.CharSequence)value$; break;
    case 25: webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final void setAppName(java.lang.CharSequence appName) {
    this.appName = appName;
  }

  @Override
  public final void setDeviceInfoId(java.util.UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  // Stored with millisecond precision, matching the timestamp-millis logical type
  @Override
  public final void setDeviceTimestamp(java.time.Instant deviceTimestamp) {
    // A null argument throws NullPointerException here. Example: a fractional second of .123456789
    // is stored as .123. Truncation moves toward the earlier instant, so the stored value never
    // lies after the one passed in.
    this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  @Override
  public final void setForegroundRunTime(double newValue) {
    // Seconds, per the schema doc, held as a double rather than as epoch milliseconds.
    this.foregroundRunTime = newValue;
  }

  @Override
  public final void setEditingSessionId(java.lang.CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void setLtId(java.lang.CharSequence ltId) {
    this.ltId = ltId;
  }

  @Override
  public final void setOpenProjectId(java.lang.CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public final void setAppVersionCode(java.lang.CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  @Override
  public final void clearPlatformUserId() {
    // Allowed because platform_user_id is a null-first union. The schema doc says it is null on
    // Android.
    platformUserId = null;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    // No range check here. The schema doc's rule that the count is a natural number, starting from
    // 1 after install, is left to the caller.
    this.foregroundCount = foregroundCount;
  }

  @Override
  public final void setPlatformAndroid() {
    // Writes the literal "android", one of the platform values named in the schema doc.
    platform = "android";
  }

  @Override
  public final void setInstallationId(java.lang.CharSequence installationId) {
    this.installationId = installationId;
  }

  @Override
  public final void setAppBundleId(java.lang.CharSequence appBundleId) {
    this.appBundleId = appBundleId;
  }

  @Override
  public final void setFirstInstallationId(java.lang.CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  @Override
  public final void setSessionCount(long sessionCount) {
    // No range check here. The schema doc says the counter restarts at 1 on install or reinstall,
    // which the caller must uphold.
    this.sessionCount = sessionCount;
  }

  @Override
  public final void setSessionId(java.lang.CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  @Override
  public final void setRunId(java.lang.CharSequence runId) {
    this.runId = runId;
  }

  @Override
  public final void setEventId(java.util.UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public final UUID getEventId() {
    return eventId;
  }

  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  /**
   * Serializes this content_screen_refreshed to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Raw encoding writes only the field data, with no header or schema fingerprint. The bytes can
    // only be read by a decoder that already holds this exact schema, as fromByteBuffer does.
    // Non-union fields such as app_name or run_id that are still null make encoding fail.
    return encoder.encode(this);
  }

  @Override
  public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Carries the record as Avro binary inside the object stream, not as Java fields. Reading
    // overwrites this instance's fields in place, and the same schema must be used on both ends.
    reader.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    writer.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Creates a new content_screen_refreshed from bytes in a ByteBuffer.
   * @param byteBuffer bytes of an Avro serialized content_screen_refreshed
   * @return A content_screen_refreshed instance decoded from bytes
   * @throws java.io.IOException
   */
  public static content_screen_refreshed fromByteBuffer(
          java.nio.ByteBuffer byteBuffer) throws java.io.IOException {
    // Expects the raw body produced by toByteBuffer. Both reader and writer schema are SCHEMA, so
    // bytes written with a different field list are not resolved against it and decode wrongly or
    // fail.
    return decoder.decode(byteBuffer);
  }

  /**
   * RecordBuilder for content_screen_refreshed instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<content_screen_refreshed> {

    /** Creates a new Builder */
    private Builder() {
      // Uses the record's own schema and the shared SpecificData, so built records match what the
      // encoder and decoder expect.
      super(SCHEMA, content_screen_refreshed.specificData);
    }
  }

  /**
   * Must stay below SCHEMA and specificData. Static initializers run in source order, so moving
   * writer or reader above them would pass null to these constructors.
   */
  public static final SpecificDatumWriter
    writer = new SpecificDatumWriter<>(SCHEMA, specificData);

  public static final SpecificDatumReader
    reader = new SpecificDatumReader<>(SCHEMA, SCHEMA, specificData);
}
