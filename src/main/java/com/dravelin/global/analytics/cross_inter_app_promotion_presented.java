/*
 * Defines an Avro record for an event raised when an app is shown in an inter-app promotion, with
 * 23 fields whose order is fixed by the embedded JSON schema. Avro fills and reads the record
 * through put and get by field index, and getConversion maps some indices to UUID or
 * millisecond-timestamp types. The shared static MODEL$, schema, encoder, decoder, writer and
 * reader do all binary work: toByteBuffer and fromByteBuffer handle raw message bytes, while
 * writeExternal and readExternal handle Java object streams. The remaining setters and getters
 * fill the common event fields one at a time, and setDeviceTimestamp rounds the time down to whole
 * milliseconds.
 */
package com.dravelin.global.analytics;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBuilderBase;

import unnamed.CompatHelpers;

/**
 * Event record whose public fields are read and written directly by Avro and by the base-event
 * setters; nothing checks that required fields are set before encoding.
 */
@org.apache.avro.specific.AvroGenerated
public class cross_inter_app_promotion_presented extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Fixed serial version for Java serialization, which goes through writeExternal and
   * readExternal.
   */
  private static final long serialVersionUID = -1608805832396483444L;


  /**
   * Field order in this schema sets the indices used by put, get and the conversions array, e.g.
   * index 4 is device_timestamp and index 22 is web_subscription_id. Fields declared as a union
   * with null default to null; the other fields have no default.
   */
  public static final org.apache.avro.Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"cross_inter_app_promotion_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event sends when an app was presented in the inter app promotion\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"For 'inter app promotion' this is the reason the promotion was presented, the possible values are: EnlightSuitApps, ToolbarCrossPromotion\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One model instance shared by the encoder, decoder, writer and reader, and returned by
   * getSpecificData, so all paths resolve records the same way.
   */
  public static final SpecificData MODEL$ = new SpecificData();

  /**
   * Used by toByteBuffer; built once when the class loads and shared by every instance.
   */
  public static final RawMessageEncoder<cross_inter_app_promotion_presented> ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL$, cross_inter_app_promotion_presented.MODEL$, cross_inter_app_promotion_presented.schema);

  /**
   * Raw messages carry no schema header, so bytes given to this decoder must have been written
   * with this same schema; here it serves as both writer and reader schema.
   */
  public static final RawMessageDecoder<cross_inter_app_promotion_presented> DECODER =
      new RawMessageDecoder<>(MODEL$, cross_inter_app_promotion_presented.schema);

  // Logical-type conversions, indexed by field position
  public static final Conversion<?>[] conversions =
      new Conversion<?>[] {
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
          null
      };

  /**
   * Datum writer used by writeExternal to encode every field in schema order.
   */
  public static final SpecificDatumWriter WRITER =
      new SpecificDatumWriter<>(cross_inter_app_promotion_presented.schema, cross_inter_app_promotion_presented.MODEL$);

  /**
   * Reader and writer schema are the same object, so reading does no schema resolution or field
   * matching.
   */
  public static final SpecificDatumReader READER =
      new SpecificDatumReader<>(cross_inter_app_promotion_presented.schema, cross_inter_app_promotion_presented.schema, cross_inter_app_promotion_presented.MODEL$);

  /**
   * Fields follow schema order; the union-typed ones (editingSessionId, firstInstallationId, ltId
   * and others with a null branch) may hold null.
   */
  public java.lang.CharSequence appBundleId;
  public java.lang.CharSequence appName;
  public java.lang.CharSequence appVersionCode;
  public java.util.UUID deviceInfoId;
  /**
   * Only setDeviceTimestamp truncates to milliseconds; put and direct assignment store the Instant
   * as given, and the timestamp-millis conversion drops sub-millisecond parts on encode.
   */
  public java.time.Instant deviceTimestamp;
  public java.lang.CharSequence editingSessionId;
  public java.util.UUID eventId;
  public java.lang.CharSequence firstInstallationId;
  /**
   * The primitive fields (foregroundCount, foregroundRunTime, isSubscriber, sessionCount) start at
   * 0, 0.0 and false and cannot hold null.
   */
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
  public java.lang.CharSequence reason;
  public java.lang.CharSequence runId;
  public long sessionCount;
  public java.lang.CharSequence sessionId;
  public java.lang.CharSequence webSubscriptionId;

  /**
   * Deserializes a cross_inter_app_promotion_presented from a ByteBuffer.
   *
   * @param buffer a byte buffer holding serialized data for an instance of this class
   * @return a cross_inter_app_promotion_presented instance decoded from the given buffer
   */
  public static com.dravelin.global.analytics.cross_inter_app_promotion_presented fromByteBuffer(
      java.nio.ByteBuffer buffer) throws IOException {
    // Decodes one raw message into a new instance; malformed or truncated bytes make the decode
    // fail with an IOException.
    return DECODER.decode(buffer);
  }

  @Override
  public final void setEventId(UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  @Override
  public final void put(int field$, java.lang.Object value$) {
    // Called by Avro while decoding, with field$ as the schema position; each case casts to the
    // field's Java type, so a value of the wrong type throws ClassCastException.
    switch (field$) {
    case 0: appBundleId = (java.lang.CharSequence)value$; break;
    case 1: appName = (java.lang.CharSequence)value$; break;
    case 2: appVersionCode = (java.lang.CharSequence)value$; break;
    case 3: deviceInfoId = (java.util.UUID)value$; break;
    case 4: deviceTimestamp = (java.time.Instant)value$; break;
    case 5: editingSessionId = (java.lang.CharSequence)value$; break;
    case 6: eventId = (java.util.UUID)value$; break;
    case 7: firstInstallationId = (java.lang.CharSequence)value$; break;
    // The cast to Long unboxes into a primitive, so a null value here throws NullPointerException;
    // the same holds for cases 9, 11 and 20.
    case 8: foregroundCount = (java.lang.Long)value$; break;
    case 9: foregroundRunTime = (java.lang.Double)value$; break;
    case 10: installationId = (java.lang.CharSequence)value$; break;
    case 11: isSubscriber = (java.lang.Boolean)value$; break;
    case 12: ltId = (java.lang.CharSequence)value$; break;
    case 13: openProjectId = (java.lang.CharSequence)value$; break;
    case 14: platform = (java.lang.CharSequence)value$; break;
    case 15: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 16: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 17: platformUserId = (java.lang.CharSequence)value$; break;
    case 18: reason = (java.lang.CharSequence)value$; break;
    case 19: runId = (java.lang.CharSequence)value$; break;
    case 20: sessionCount = (java.lang.Long)value$; break;
    case 21: sessionId = (java.lang.CharSequence)value$; break;
    case 22: webSubscriptionId = (java.lang.CharSequence)value$; break;
    // Any index outside 0 to 22 is rejected, because the schema has exactly 23 fields.
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  @Override
  public final void setPlatformDeviceId(CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public final void setOpenProjectId(CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  @Override
  public final Conversion<?> getConversion(int field) {
    // Returns the conversion for a field position, e.g. index 3 and 6 give UUID conversions and
    // index 4 the millisecond timestamp conversion; a null entry means the value is stored as-is.
    // An index past the array end throws ArrayIndexOutOfBoundsException.
    return conversions[field];
  }

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }

  @Override
  public final org.apache.avro.Schema getSchema() { return schema; }

  @Override
  public final void setDeviceTimestamp(Instant instant) {
    // Truncation keeps the stored value equal to what the millisecond schema type can carry, e.g.
    // an Instant with 123456789 nanoseconds becomes 123000000. A null argument throws
    // NullPointerException.
    deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final void setPlatformAndroid() {
    // Overwrites any earlier platform value with the literal string android.
    platform = "android";
  }

  @Override
  public final void setSessionCount(long sessionCount) {
    this.sessionCount = sessionCount;
  }

  @Override
  public final void setInstallationId(CharSequence installationId) {
    this.installationId = installationId;
  }

  @Override
  public final void setForegroundRunTime(double foregroundRunTime) {
    this.foregroundRunTime = foregroundRunTime;
  }

  @Override
  public final java.lang.Object get(int field$) {
    // Mirror of put using the same indices; primitive fields are returned boxed, e.g. index 8
    // gives a Long.
    switch (field$) {
    case 0: return appBundleId;
    case 1: return appName;
    case 2: return appVersionCode;
    case 3: return deviceInfoId;
    case 4: return deviceTimestamp;
    case 5: return editingSessionId;
    case 6: return eventId;
    case 7: return firstInstallationId;
    case 8: return foregroundCount;
    case 9: return foregroundRunTime;
    case 10: return installationId;
    case 11: return isSubscriber;
    case 12: return ltId;
    case 13: return openProjectId;
    case 14: return platform;
    case 15: return platformDeviceId;
    case 16: return platformSubscriptionId;
    case 17: return platformUserId;
    case 18: return reason;
    case 19: return runId;
    case 20: return sessionCount;
    case 21: return sessionId;
    case 22: return webSubscriptionId;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void clearPlatformUserId() {
    // Null is allowed here because platform_user_id is a union with null in the schema.
    platformUserId = null;
  }

  @Override
  public final UUID getEventId() {
    return eventId;
  }

  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  @Override
  public final void setFirstInstallationId(CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  @Override
  public final void setRunId(CharSequence runId) {
    this.runId = runId;
  }

  @Override
  public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  @Override
  public final void setLtId(CharSequence ltId) {
    this.ltId = ltId;
  }

  @Override
  public final void readExternal(ObjectInput input) throws IOException {
    // Fills this existing instance in place from the stream, reusing the shared reader;
    // SpecificData.getDecoder wraps the ObjectInput as an Avro binary decoder.
    READER.read(this, SpecificData.getDecoder(input));
  }

  @Override
  public final void setAppName(CharSequence appName) {
    this.appName = appName;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  /**
   * Serializes this cross_inter_app_promotion_presented to a ByteBuffer.
   *
   * @return a buffer holding the serialized data for this instance
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws IOException {
    // Encodes with the shared raw encoder and no schema header, so fromByteBuffer can read the
    // result back.
    return ENCODER.encode(this);
  }

  @Override
  public final void setAppVersionCode(CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public final void setAppBundleId(CharSequence appBundleId) {
    this.appBundleId = appBundleId;
  }

  @Override
  public final void writeExternal(ObjectOutput output) throws IOException {
    // Writes in schema field order with no header, so readExternal must use the same schema to
    // read the bytes back.
    GenericDatumWriter writer = WRITER;
    // Wraps the ObjectOutput as an Avro binary encoder so the record bytes go straight into the
    // Java serialization stream.
    BinaryEncoder encoder = SpecificData.getEncoder(output);
    writer.write(this, encoder);
  }

  /**
   * Abstract builder whose private constructor passes the record schema and the shared model to
   * the base builder.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<cross_inter_app_promotion_presented> {
    private Builder() {
      super(cross_inter_app_promotion_presented.schema, cross_inter_app_promotion_presented.MODEL$);
    }
  }
}
