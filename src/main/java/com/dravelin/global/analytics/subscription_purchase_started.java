/*
 * Defines an Avro specific record for a purchase-start analytics event, with 27 public fields in
 * schema order. The schema, the shared SpecificData, the raw encoder and decoder, and the datum
 * writer and reader are all static, built once and used by every instance. toByteBuffer and
 * fromByteBuffer go through the raw encoder and decoder, while writeExternal and readExternal go
 * through the datum writer and reader over Java object streams. Avro reaches fields by position
 * through get and put, and it asks getConversion which positions hold UUIDs or an Instant. The
 * setters implement the event interface by writing the fields directly.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * [deprecated 2023-04-01] This event sends when a purchase has started
 */
@org.apache.avro.specific.AvroGenerated
public class subscription_purchase_started extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Fixed identifier for Java serialization of this class through writeExternal and readExternal;
   * changing it makes streams written before the change unreadable.
   */
  private static final long serialVersionUID = 6318834933368543192L;


  /**
   * Parsed once when the class loads. The order of fields in this JSON sets the index used by get,
   * put and conversions; for example, device_timestamp is the fifth field, so it is index 4.
   * Fields typed as a union with null first and default null may be left null. Plain string, uuid,
   * long, double and boolean fields may not be null, so a null in appName or flowId makes encoding
   * fail.
   */
  public static final org.apache.avro.Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"subscription_purchase_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01] This event sends when a purchase has started\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplecorp name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"This is an identifier of a subscription flow. It resets at subscription_screen_presented and exists in all the subscription events\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplecorp login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"process_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier UUID, generated by the app, connecting between started & ended events of the purchase/restore process. Exists only in purchase_started, purchase_ended restore_purchase_started, restore_purchase_ended\"},{\"name\":\"product_id\",\"type\":\"string\",\"doc\":\"The id of the product that is being purchased\"},{\"name\":\"promotional_offer_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Identifier for the promotional discount given for the purchase\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"screen_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the subscription screen shown to the user. e.g full_screen, trial_communication, show_all_plans\",\"default\":null},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01: renamed as store_purchase_process_started\"}");

  /**
   * One data model shared by the encoder, decoder, writer, reader and Builder, and returned by
   * getSpecificData, so every path reads and writes with the same settings.
   */
  public static final org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();

  /**
   * Built through CompatHelpers from the shared data model and schema; toByteBuffer delegates
   * every call here.
   */
  public static final RawMessageEncoder<subscription_purchase_started> encoder = CompatHelpers.createRawMessageEncoder(
      specificData, specificData, schema);

  /**
   * Raw messages carry no header or schema fingerprint, so this decoder can only read bytes
   * written with this same schema; it uses the one schema as both writer and reader schema.
   */
  public static final RawMessageDecoder<subscription_purchase_started> decoder = new RawMessageDecoder<>(
          specificData, schema);

  /**
   * Avro uses this model, not a global default, when it walks this record's fields and looks up
   * conversions.
   */
  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return specificData; }

  /**
   * Indexed by field position, in step with get and put. Entries 3, 6 and 19 (device_info_id,
   * event_id, process_id) turn a UUID into its uuid-typed string and back. Entry 4 turns
   * device_timestamp between an Instant and epoch milliseconds. A null entry means the value is
   * written as its plain Avro type with no conversion.
   */
  public static final Conversion<?>[] conversions =
      new Conversion<?>[] {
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
      new org.apache.avro.Conversions.UUIDConversion(),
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
    // Avro calls this for each field index while reading or writing; an index past the array end
    // throws ArrayIndexOutOfBoundsException.
    return conversions[field];
  }

  @Override
  public final org.apache.avro.Schema getSchema() { return schema; }

  /** Decodes a subscription_purchase_started from the input. */
  public static subscription_purchase_started fromByteBuffer(ByteBuffer byteBuffer) throws java.io.IOException {
    // Reads one raw-encoded record; input written with another schema is not detected and may
    // decode into wrong values or throw.
    return decoder.decode(byteBuffer);
  }

  /**
   * Strings are held as CharSequence because values filled in by decoding may be Avro Utf8 objects
   * rather than java.lang.String; compare them with toString() rather than equals against a
   * String.
   */
  public java.lang.CharSequence appBundleId;
  public java.lang.CharSequence appName;
  public java.lang.CharSequence appVersionCode;
  /**
   * Kept as a UUID through the conversion at index 3 and written as its string form.
   */
  public java.util.UUID deviceInfoId;
  /**
   * Written as epoch milliseconds, so any finer precision is lost on encoding; setDeviceTimestamp
   * truncates up front so the field matches what a round trip returns.
   */
  public java.time.Instant deviceTimestamp;
  /**
   * Nullable union field; null is written as the null branch.
   */
  public java.lang.CharSequence editingSessionId;
  public java.util.UUID eventId;
  public java.lang.CharSequence firstInstallationId;
  public java.lang.CharSequence flowId;
  /**
   * Primitive, so it is never null and reads as 0 until set.
   */
  public long foregroundCount;
  /**
   * Seconds of foreground time, held as a double, so fractions of a second are kept.
   */
  public double foregroundRunTime;
  public java.lang.CharSequence installationId;
  /**
   * Primitive boolean; it is false until set, and false is then encoded as is.
   */
  public boolean isSubscriber;
  public java.lang.CharSequence ltId;
  public java.lang.CharSequence openProjectId;
  public java.lang.CharSequence platform;
  public java.lang.CharSequence platformDeviceId;
  public java.lang.CharSequence platformSubscriptionId;
  public java.lang.CharSequence platformUserId;
  /**
   * Third UUID field, converted by the entry at index 19.
   */
  public java.util.UUID processId;
  public java.lang.CharSequence productId;
  public java.lang.CharSequence promotionalOfferId;
  public java.lang.CharSequence runId;
  public java.lang.CharSequence screenType;
  /**
   * Primitive long that defaults to 0 when never set.
   */
  public long sessionCount;
  public java.lang.CharSequence sessionId;
  public java.lang.CharSequence webSubscriptionId;

  /** Serializes this subscription_purchase_started to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Encodes all 27 fields in schema order without a header. It fails if any non-nullable field
    // is still null, so every required field must be set first.
    return encoder.encode(this);
  }

  /**
   * Raw-typed writer shared by all instances and used only by writeExternal.
   */
  public static final SpecificDatumWriter
    WRITER$ = new SpecificDatumWriter(schema, specificData);

  @Override public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    // Wraps the object stream in an Avro binary encoder, so Java serialization carries the Avro
    // form of the record rather than Java's field layout.
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Writer and reader schema are the same, so no schema resolution happens and the stream must
   * come from writeExternal of this class.
   */
  public static final SpecificDatumReader
    READER$ = new SpecificDatumReader(schema, schema, specificData);

  @Override public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Overwrites this instance's fields in place instead of creating a new record.
    READER$.read(this, SpecificData.getDecoder(in));
  }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public final java.lang.Object get(int field$) {
    // Each case returns the field at its schema position. Avro then applies conversions[field$];
    // for example, case 4 returns the Instant, which the timestamp conversion turns into a long of
    // milliseconds.
    switch (field$) {
      case 0: return this.appBundleId;
      case 1: return this.appName;
      case 2: return this.appVersionCode;
      case 3: return this.deviceInfoId;
      case 4: return this.deviceTimestamp;
      case 5: return this.editingSessionId;
      case 6: return this.eventId;
      case 7: return this.firstInstallationId;
      case 8: return this.flowId;
      // The primitive long is boxed to Long here, and the double and boolean below box the same
      // way.
      case 9: return this.foregroundCount;
      case 10: return this.foregroundRunTime;
      case 11: return this.installationId;
      case 12: return this.isSubscriber;
      case 13: return this.ltId;
      case 14: return this.openProjectId;
      case 15: return this.platform;
      case 16: return this.platformDeviceId;
      case 17: return this.platformSubscriptionId;
      case 18: return this.platformUserId;
      case 19: return this.processId;
      case 20: return this.productId;
      case 21: return this.promotionalOfferId;
      case 22: return this.runId;
      case 23: return this.screenType;
      case 24: return this.sessionCount;
      case 25: return this.sessionId;
      case 26: return this.webSubscriptionId;
      // Reached for any index outside 0 to 26.
      default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Each case casts and stores the value Avro decoded for that schema position, after
    // conversions have turned indexes 3, 4, 6 and 19 into UUID or Instant.
    switch (field$) {
      case 0: this.appBundleId = (java.lang.CharSequence)value$; break;
      case 1: this.appName = (java.lang.CharSequence)value$; break;
      case 2: this.appVersionCode = (java.lang.CharSequence)value$; break;
      case 3: this.deviceInfoId = (java.util.UUID)value$; break;
      case 4: this.deviceTimestamp = (java.time.Instant)value$; break;
      case 5: this.editingSessionId = (java.lang.CharSequence)value$; break;
      case 6: this.eventId = (java.util.UUID)value$; break;
      case 7: this.firstInstallationId = (java.lang.CharSequence)value$; break;
      case 8: this.flowId = (java.lang.CharSequence)value$; break;
      // The value must be a non-null Long; the cast unboxes it into the primitive field, so a null
      // would throw NullPointerException.
      case 9: this.foregroundCount = (java.lang.Long)value$; break;
      case 10: this.foregroundRunTime = (java.lang.Double)value$; break;
      case 11: this.installationId = (java.lang.CharSequence)value$; break;
      // Same unboxing rule as the long fields: a null Boolean throws NullPointerException.
      case 12: this.isSubscriber = (java.lang.Boolean)value$; break;
      case 13: this.ltId = (java.lang.CharSequence)value$; break;
      case 14: this.openProjectId = (java.lang.CharSequence)value$; break;
      case 15: this.platform = (java.lang.CharSequence)value$; break;
      case 16: this.platformDeviceId = (java.lang.CharSequence)value$; break;
      case 17: this.platformSubscriptionId = (java.lang.CharSequence)value$; break;
      case 18: this.platformUserId = (java.lang.CharSequence)value$; break;
      case 19: this.processId = (java.util.UUID)value$; break;
      case 20: this.productId = (java.lang.CharSequence)value$; break;
      case 21: this.promotionalOfferId = (java.lang.CharSequence)value$; break;
      case 22: this.runId = (java.lang.CharSequence)value$; break;
      case 23: this.screenType = (java.lang.CharSequence)value$; break;
      case 24: this.sessionCount = (java.lang.Long)value$; break;
      case 25: this.sessionId = (java.lang.CharSequence)value$; break;
      case 26: this.webSubscriptionId = (java.lang.CharSequence)value$; break;
      // Reached for any index outside 0 to 26.
      default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    // Returns the stored Instant, already at millisecond precision if it was set through
    // setDeviceTimestamp or decoded.
    return deviceTimestamp;
  }

  /**
   * Gets the value of the 'event_id' field.
   * @return A unique identifier for the specific event instance   */
  @Override
  public final java.util.UUID getEventId() {
    // Returns the event UUID, which the conversion at index 6 writes as a uuid string.
    return eventId;
  }

  /**
   * RecordBuilder for subscription_purchase_started instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<subscription_purchase_started> {

    /**
     * Binds the builder base to this record's schema and the shared data model, so builder
     * defaults come from the same schema the encoder uses.
     */
    private Builder() {
      super(schema, specificData);
    }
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

  @Override
  public final void setDeviceTimestamp(Instant deviceTimestamp) {
    // Truncation drops sub-millisecond digits; for example, an Instant at .123456789 seconds is
    // stored as .123, which equals what encoding and decoding would return. A null argument throws
    // NullPointerException here.
    this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void setEventId(UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public final void setFirstInstallationId(CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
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
  public final void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  @Override
  public final void setLtId(CharSequence ltId) {
    this.ltId = ltId;
  }

  @Override
  public final void setOpenProjectId(CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  @Override
  public final void setPlatformAndroid() {
    // Takes no argument and stores the fixed platform value, so callers cannot write any other
    // platform through this interface method.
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

  @Override
  public final void clearPlatformUserId() {
    // Sets the nullable union field to null, which the encoder writes as the union's null branch.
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
    // Stored as given; since session_id is a plain string in the schema, a null here makes
    // toByteBuffer fail.
    this.sessionId = sessionId;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
    // Nullable union field, so null is accepted and encoded as the null branch.
    this.webSubscriptionId = webSubscriptionId;
  }
}
