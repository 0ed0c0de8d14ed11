/*
 * Holds one analytics event for an opened push notification as a mutable Avro specific record with
 * 28 fields, and converts it to and from Avro binary. Callers fill it through the LTBaseEvent
 * setters or the public fields. Avro's readers and writers reach the same fields by position
 * through get, put and getConversion, and all three follow the field order in SCHEMA. Static state
 * is built once, in the order it is declared: SCHEMA, then CONVERSIONS and DATA, then the encoder,
 * decoder, writer and reader built from them. toByteBuffer and fromByteBuffer carry schema-less
 * raw messages, while writeExternal and readExternal send the same binary form through Java object
 * streams.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.Schema;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * Most methods below are LTBaseEvent overrides that copy one argument straight into one public
 * field. setDeviceTimestamp is the one exception, since it changes the value, and none of the
 * methods lock or validate.
 */
@org.apache.avro.specific.AvroGenerated
public class push_notification_opened extends SpecificRecordBase implements LTBaseEvent {

  /**
   * Fixes the Java serialization identity; changing it makes streams written with the old value
   * fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = -4224205295079365968L;
  /**
   * Sets the field order for the whole class: positions 0 to 27 run alphabetically from action_id
   * to web_subscription_id, and get, put and CONVERSIONS index by those positions. Union-with-null
   * fields default to null. Fields without a null branch, such as app_bundle_id, run_id and
   * session_id, must be set before the record is written. device_info_id and event_id are uuid
   * strings and device_timestamp is epoch milliseconds, which is why those fields hold UUID and
   * Instant.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"push_notification_opened\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event sends when a push notification was clicked and opened\",\"fields\":[{\"name\":\"action_id\",\"type\":[\"null\",\"string\"],\"doc\":\"An identifier of the action that was chosen (if a button exists on the notification) otherwise null\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"campaign_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Id of the campaign to which these notification belongs to\",\"default\":null},{\"name\":\"campaign_name\",\"type\":[\"null\",\"string\"],\"doc\":\"Name of the campaign to which these notification belongs to\",\"default\":null},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"in_flow_link_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Unique identifier of a unique link in a Marketing campaign that introduces the user into a user journey (flow) of our systems - web and mobile apps\",\"default\":null},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"notification_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The unique identifier of the notification\",\"default\":null},{\"name\":\"notification_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the notification\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * Hands Avro the same shared DATA model that ENCODER, DECODER, WRITER and READER were built
   * with, so every path uses one model.
   */
  @Override
  public final SpecificData getSpecificData() { return DATA; }
  @Override
  public final Schema getSchema() { return SCHEMA; }

  @Override
  public final void setSessionCount(long sessionCount) {
    this.sessionCount = sessionCount;
  }

  @Override
  public final void setSessionId(java.lang.CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  @Override
  public final void setPlatformAndroid() {
    // Stores the literal "android"; no setter here takes any other platform value, so another
    // value can only arrive through put(20, ...) or a direct field write.
    this.platform = "android";
  }

  @Override
  public final void setLtId(java.lang.CharSequence ltId) {
    this.ltId = ltId;
  }

  @Override
  public final void setFirstInstallationId(java.lang.CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  @Override
  public final void setDeviceTimestamp(Instant deviceTimestamp) {
    // Truncates to whole milliseconds to match the schema's timestamp-millis type; for example, a
    // nano part of 123,456,789 becomes 123,000,000, so a value read back after encoding equals the
    // stored one. A null argument throws NullPointerException from truncatedTo.
    this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setAppVersionCode(java.lang.CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  @Override
  public final void setOpenProjectId(java.lang.CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  @Override
  public final void setAppName(java.lang.CharSequence appName) {
    this.appName = appName;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  @Override
  public final void clearPlatformUserId(){
    // Setting null is allowed because platform_user_id is a union with null in the schema.
    this.platformUserId = null;
  }

  @Override
  public final void setAppBundleId(java.lang.CharSequence appBundleId) {
    this.appBundleId = appBundleId;
  }

  @Override
  public final void setDeviceInfoId(java.util.UUID deviceInfoId) {
    // Stored as a UUID and turned into its string form on write by the conversion at position 6.
    this.deviceInfoId = deviceInfoId;
  }

  @Override
  public final void setEventId(java.util.UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public final void setInstallationId(java.lang.CharSequence installationId) {
    this.installationId = installationId;
  }

  @Override
  public final void setForegroundRunTime(double foregroundRunTime) {
    this.foregroundRunTime = foregroundRunTime;
  }

  @Override
  public final java.util.UUID getEventId() {
    return eventId;
  }

  @Override
  public final void setEditingSessionId(java.lang.CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void setRunId(java.lang.CharSequence runId) {
    this.runId = runId;
  }

  /**
   * Position-based read used by Avro writers; primitive fields come back boxed, so index 11 yields
   * a Long and index 15 a Boolean. Any index outside 0 to 27 throws IndexOutOfBoundsException.
   */
  @Override
  public final Object get(int field$) {
    switch (field$) {
      case 0: return actionId;
      case 1: return appBundleId;
      case 2: return appName;
      case 3: return appVersionCode;
      case 4: return campaignId;
      case 5: return campaignName;
      case 6: return deviceInfoId;
      case 7: return deviceTimestamp;
      case 8: return editingSessionId;
      case 9: return eventId;
      case 10: return firstInstallationId;
      case 11: return foregroundCount;
      case 12: return foregroundRunTime;
      case 13: return inFlowLinkId;
      case 14: return installationId;
      case 15: return isSubscriber;
      case 16: return ltId;
      case 17: return notificationId;
      case 18: return notificationName;
      case 19: return openProjectId;
      case 20: return platform;
      case 21: return platformDeviceId;
      case 22: return platformSubscriptionId;
      case 23: return platformUserId;
      case 24: return runId;
      case 25: return sessionCount;
      case 26: return sessionId;
      case 27: return webSubscriptionId;
      default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Position-based write used by Avro readers; each cast must match the value the reader produces
   * after conversion, so index 6 needs a UUID and index 7 an Instant. Indices 11, 12, 15 and 25
   * unbox into primitives: a null value there throws NullPointerException, and a different box
   * type throws ClassCastException.
   */
  @Override
  public final void put(int field$, Object value$) {
    switch (field$) {
      case 0: actionId = (java.lang.CharSequence)value$; break;
      case 1: appBundleId = (java.lang.CharSequence)value$; break;
      case 2: appName = (java.lang.CharSequence)value$; break;
      case 3: appVersionCode = (java.lang.CharSequence)value$; break;
      case 4: campaignId = (java.lang.CharSequence)value$; break;
      case 5: campaignName = (java.lang.CharSequence)value$; break;
      case 6: deviceInfoId = (java.util.UUID)value$; break;
      case 7: deviceTimestamp = (Instant)value$; break;
      case 8: editingSessionId = (java.lang.CharSequence)value$; break;
      case 9: eventId = (java.util.UUID)value$; break;
      case 10: firstInstallationId = (java.lang.CharSequence)value$; break;
      case 11: foregroundCount = (java.lang.Long)value$; break;
      case 12: foregroundRunTime = (java.lang.Double)value$; break;
      case 13: inFlowLinkId = (java.lang.CharSequence)value$; break;
      case 14: installationId = (java.lang.CharSequence)value$; break;
      case 15: isSubscriber = (java.lang.Boolean)value$; break;
      case 16: ltId = (java.lang.CharSequence)value$; break;
      case 17: notificationId = (java.lang.CharSequence)value$; break;
      case 18: notificationName = (java.lang.CharSequence)value$; break;
      case 19: openProjectId = (java.lang.CharSequence)value$; break;
      case 20: platform = (java.lang.CharSequence)value$; break;
      case 21: platformDeviceId = (java.lang.CharSequence)value$; break;
      case 22: platformSubscriptionId = (java.lang.CharSequence)value$; break;
      case 23: platformUserId = (java.lang.CharSequence)value$; break;
      case 24: runId = (java.lang.CharSequence)value$; break;
      case 25: sessionCount = (java.lang.Long)value$; break;
      case 26: sessionId = (java.lang.CharSequence)value$; break;
      case 27: webSubscriptionId = (java.lang.CharSequence)value$; break;
      default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    // Produces Avro binary of this record with no header or schema fingerprint, so whoever decodes
    // it must already know SCHEMA.
    return ENCODER.encode(this);
  }

  public static push_notification_opened fromByteBuffer(
      ByteBuffer b) throws IOException {
    // DECODER uses SCHEMA both as the writer and as the reader schema, so bytes written with any
    // other field layout decode wrongly or throw.
    return DECODER.decode(b);
  }

  // Logical-type conversions, indexed by field position
  public static final Conversion<?>[] CONVERSIONS =
      new Conversion<?>[] {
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
          null,
          null,
          null,
          null
      };

  @Override
  public final Conversion<?> getConversion(int field) {
    // Returns null for fields stored as-is. Positions 6 and 9 map between string and UUID, and
    // position 7 maps between long milliseconds and Instant. An index past the end of CONVERSIONS
    // throws ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  /**
   * Must stay declared before ENCODER, DECODER, WRITER and READER. Static fields initialize in
   * textual order, so moving this line below them would pass them a null model.
   */
  public static final SpecificData DATA = new SpecificData();
  /**
   * Shared by every call to toByteBuffer; built from DATA and SCHEMA, so it writes exactly the
   * layout get and getConversion describe.
   */
  public static final RawMessageEncoder<push_notification_opened> ENCODER =
      CompatHelpers.createRawMessageEncoder(DATA,
          DATA, SCHEMA);

  /**
   * Shared by every call to fromByteBuffer; building it from one schema means it does no
   * resolution between schema versions.
   */
  public static final RawMessageDecoder<push_notification_opened> DECODER =
      new RawMessageDecoder<>(DATA,
          SCHEMA);

  /**
   * Backs writeExternal. It reads fields through get and getConversion, so a null in a field
   * without a null branch makes the write throw.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, DATA);
  /**
   * Backs readExternal; like DECODER, it gets SCHEMA as both writer and reader schema, so the
   * stream must hold this exact layout.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, DATA);

  @Override public final void writeExternal(java.io.ObjectOutput out)
      throws java.io.IOException {
    // Walks the fields in schema order and writes them as Avro binary. SpecificData.getEncoder
    // adapts the ObjectOutput to a stream, so nothing beyond the encoded fields is written around
    // the record.
    GenericDatumWriter writer = WRITER;
    BinaryEncoder encoder =
        SpecificData.getEncoder(out);
    writer.write(this, encoder);
  }

  @Override public final void readExternal(java.io.ObjectInput in)
      throws java.io.IOException {
    // Passes this as the reuse object, so the fields are overwritten in place through put. Because
    // writeExternal adds no length or header, the stream must contain exactly the bytes one
    // writeExternal call produced.
    READER.read(this, SpecificData.getDecoder(in));
  }

  /**
   * Ties the generic builder base to SCHEMA and DATA. The class is abstract and its constructor
   * private, so only a subclass nested in this class could create an instance.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<push_notification_opened>
  {
    private Builder() {
      super(SCHEMA, DATA);
    }
  }
  /**
   * Nullable string fields like this one may hold any CharSequence implementation; values decoded
   * by Avro and values given to setters need not share a type, so compare them by content rather
   * than by equals.
   */
  public java.lang.CharSequence actionId;
  public java.lang.CharSequence appBundleId;
  public java.lang.CharSequence appName;
  public java.lang.CharSequence appVersionCode;
  public java.lang.CharSequence campaignId;
  public java.lang.CharSequence campaignName;
  public java.util.UUID deviceInfoId;
  /**
   * Holds millisecond precision whether filled by setDeviceTimestamp or by decoding, since the
   * setter and the timestamp-millis conversion both drop finer units.
   */
  public Instant deviceTimestamp;
  public java.lang.CharSequence editingSessionId;
  public java.util.UUID eventId;
  public java.lang.CharSequence firstInstallationId;
  /**
   * A primitive, so it starts at 0 rather than null and is always written; 0 is indistinguishable
   * from an unset count.
   */
  public long foregroundCount;
  public double foregroundRunTime;
  public java.lang.CharSequence inFlowLinkId;
  public java.lang.CharSequence installationId;
  /**
   * Starts false on a fresh instance, so an unset value encodes as a non-subscriber.
   */
  public boolean isSubscriber;
  public java.lang.CharSequence ltId;
  public java.lang.CharSequence notificationId;
  public java.lang.CharSequence notificationName;
  public java.lang.CharSequence openProjectId;
  /**
   * Written only by setPlatformAndroid, put(20, ...) or a direct assignment; it has no null branch
   * in the schema, so it must be set before encoding.
   */
  public java.lang.CharSequence platform;
  public java.lang.CharSequence platformDeviceId;
  public java.lang.CharSequence platformSubscriptionId;
  public java.lang.CharSequence platformUserId;
  public java.lang.CharSequence runId;
  /**
   * Like foregroundCount, a primitive that starts at 0 and is unboxed by put, so put(25, null)
   * throws.
   */
  public long sessionCount;
  public java.lang.CharSequence sessionId;
  public java.lang.CharSequence webSubscriptionId;
}
