/*
 * Defines an Avro record for a store and purchase telemetry event that also meets the LTBaseEvent
 * contract. Callers fill the common event fields through the setters. toByteBuffer then turns the
 * record into raw Avro binary through the shared encoder, and fromByteBuffer rebuilds a record
 * through the shared decoder. Avro's readers and writers reach the fields only by position,
 * through get, put and getConversion, so those switches, the conversions array and the schema's
 * field order must stay in step. Java serialization goes through writeExternal and readExternal,
 * which reuse the shared datum writer and reader, and every codec here shares one SpecificData
 * model.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.UUID;

import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * A mutable record with public fields, so any code can set a field directly and skip the
 * truncation and null handling in the setters.
 */
@AvroGenerated
public class store_debug extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Fixed serialization id for this class, which serializes itself through writeExternal and
   * readExternal.
   */
  private static final long serialVersionUID = -4326644178897717044L;


  /**
   * The schema lists 32 fields, and their order sets the positions used by get, put and
   * conversions. For example, device_timestamp is the fifteenth field, so it is index 14
   * everywhere. Inserting or moving a field in this string without updating the switches and the
   * conversions array would make the record read and write the wrong members.
   */
  public static final org.apache.avro.Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"store_debug\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This is an event for developers to gather telemtries regarding the ios/android store and purchases\",\"fields\":[{\"name\":\"additional_information\",\"type\":{\"type\":\"map\",\"values\":\"string\"},\"doc\":\"Dictionary of additional information related to the event\"},{\"name\":\"app_store_country\",\"type\":[\"null\",\"string\"],\"doc\":\"The Alpha-2 name (i.e. HK, US, IL) of the current country of the App store the device is associated with, as defined by ISO 3166-1, or null if the country is unavailable\"},{\"name\":\"error\",\"type\":[\"null\",\"string\"],\"doc\":\"Human readable description of an error or null if no error occurred\",\"default\":null},{\"name\":\"event_type\",\"type\":\"string\",\"doc\":\"Type of the event, e.g., TransactionReceived, PurchaseSuccessful, etc.\"},{\"name\":\"product_id\",\"type\":[\"null\",\"string\"],\"doc\":\"ID of the product related to the event or null if there is none\",\"default\":null},{\"name\":\"transaction_date\",\"type\":[\"null\",{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"}],\"doc\":\"Date of the transaction related to the event or null if there is no transaction related to this event\",\"default\":null},{\"name\":\"transaction_id\",\"type\":[\"null\",\"string\"],\"doc\":\"ID of the transaction related to the event or null if there is no transaction related to this event\",\"default\":null},{\"name\":\"transaction_state\",\"type\":[\"null\",\"string\"],\"doc\":\"State of the transaction related to the event, e.g., SKPaymentTransactionStatePurchased, or null if there is no transaction related to this event\",\"default\":null},{\"name\":\"validatricks_expiration_date\",\"type\":[\"null\",{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"}],\"doc\":\"Expiration date according to validatricks of the transaction related to this event, or null if there is no response from validatricks\",\"default\":null},{\"name\":\"validatricks_is_expired\",\"type\":[\"null\",\"boolean\"],\"doc\":\"True if according to validatricks the transaction related to this event has expired, False if it hasn't or null if there is no response from validatricks\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * One data model shared by the encoder, decoder, datum writer, datum reader and Builder, so a
   * conversion registered on it applies to all of them.
   */
  public static final org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();
  // Nullable fields of a logical type are written through the model's conversions.
  static {
    // Static initializers run in textual order, so this registration happens before the encoder,
    // decoder, writer and reader below are built from the same model.
    specificData.addLogicalTypeConversion(new org.apache.avro.data.TimeConversions.TimestampMillisConversion());
  }

  /**
   * Encodes a record with this schema into bare Avro binary, which carries no schema header.
   * toByteBuffer is the only caller here.
   */
  public static final org.apache.avro.message.RawMessageEncoder<store_debug> encoder =
      CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);

  /**
   * Built with a single schema, so it uses this schema both as the writer's and the reader's
   * schema. Bytes written under any other field layout will not decode correctly.
   */
  public static final org.apache.avro.message.RawMessageDecoder<store_debug> decoder =
      new org.apache.avro.message.RawMessageDecoder<store_debug>(specificData, schema);

  /**
   * Per-field conversions looked up by position through getConversion. Index 13 (device_info_id)
   * and index 16 (event_id) turn uuid strings into UUID, and index 14 (device_timestamp) turns
   * epoch milliseconds into Instant. The nullable timestamps at 5 and 8 have null here, because
   * they rely on the conversion registered on the model.
   */
  public static final org.apache.avro.Conversion<?>[] conversions = new org.apache.avro.Conversion<?>[] {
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
   * Datum writer used by writeExternal, bound to this schema and the shared model.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter writer =
      new org.apache.avro.specific.SpecificDatumWriter<>(schema, specificData);
  /**
   * Reader and writer schemas are the same, so reads do no schema resolution and expect exactly
   * this field layout.
   */
  public static final org.apache.avro.specific.SpecificDatumReader reader =
      new org.apache.avro.specific.SpecificDatumReader<>(schema, schema, specificData);

  /**
   * Required map in the schema: it must hold a map, possibly empty, rather than null when the
   * record is written.
   */
  public Map<CharSequence, CharSequence> additionalInformation;
  /**
   * Nullable in the schema, as a union of null and string, so null is allowed here.
   */
  public CharSequence appStoreCountry;
  public CharSequence error;
  public CharSequence eventType;
  public CharSequence productId;
  /**
   * Nullable timestamp-millis field, held as an Instant, so any part finer than a millisecond is
   * lost once written.
   */
  public Instant transactionDate;
  public CharSequence transactionId;
  public CharSequence transactionState;
  public Instant validatricksExpirationDate;
  /**
   * Boxed because the schema allows null, so it has three states: true, false or unknown.
   */
  public Boolean validatricksIsExpired;
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  /**
   * Held as a UUID through the uuid conversion at index 13 and written as its string form.
   */
  public UUID deviceInfoId;
  /**
   * Required timestamp-millis field, set through setDeviceTimestamp, which truncates it to whole
   * milliseconds.
   */
  public Instant deviceTimestamp;
  public CharSequence editingSessionId;
  /**
   * Required uuid field, converted through index 16 of conversions.
   */
  public UUID eventId;
  public CharSequence firstInstallationId;
  /**
   * Primitive because the schema type is a non-null long. put unboxes into it, so a null value
   * there throws NullPointerException.
   */
  public long foregroundCount;
  /**
   * Seconds of foreground time, as a schema double that cannot be null.
   */
  public double foregroundRunTime;
  public CharSequence installationId;
  /**
   * Primitive boolean for a required schema boolean, so it defaults to false until set.
   */
  public boolean isSubscriber;
  public CharSequence ltId;
  public CharSequence openProjectId;
  public CharSequence platform;
  public CharSequence platformDeviceId;
  public CharSequence platformSubscriptionId;
  public CharSequence platformUserId;
  public CharSequence runId;
  public long sessionCount;
  public CharSequence sessionId;
  public CharSequence webSubscriptionId;

  /**
   * Decodes one raw-binary record written with this exact schema through the shared decoder.
   * Malformed or truncated input surfaces as an IOException or an Avro runtime exception.
   */
  public static store_debug fromByteBuffer(java.nio.ByteBuffer b) throws java.io.IOException {
    return decoder.decode(b);
  }

  /**
   * Lets Avro's generic machinery find the model that holds this record's conversions.
   */
  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return specificData; }

  @Override
  public final org.apache.avro.Schema getSchema() { return schema; }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public final java.lang.Object get(int field$) {
    // Each case returns the member at that schema position. The primitive fields at 18, 19, 21 and
    // 29 are autoboxed on return.
    switch (field$) {
    case 0: return additionalInformation;
    case 1: return appStoreCountry;
    case 2: return error;
    case 3: return eventType;
    case 4: return productId;
    case 5: return transactionDate;
    case 6: return transactionId;
    case 7: return transactionState;
    case 8: return validatricksExpirationDate;
    case 9: return validatricksIsExpired;
    case 10: return appBundleId;
    case 11: return appName;
    case 12: return appVersionCode;
    case 13: return deviceInfoId;
    case 14: return deviceTimestamp;
    case 15: return editingSessionId;
    case 16: return eventId;
    case 17: return firstInstallationId;
    case 18: return foregroundCount;
    case 19: return foregroundRunTime;
    case 20: return installationId;
    case 21: return isSubscriber;
    case 22: return ltId;
    case 23: return openProjectId;
    case 24: return platform;
    case 25: return platformDeviceId;
    case 26: return platformSubscriptionId;
    case 27: return platformUserId;
    case 28: return runId;
    case 29: return sessionCount;
    case 30: return sessionId;
    case 31: return webSubscriptionId;
    // Indexes outside 0 to 31 throw IndexOutOfBoundsException, with a message that includes the
    // index.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // Plain array lookup by position, where a null entry means the field is written without
    // conversion. A negative index throws ArrayIndexOutOfBoundsException rather than the
    // IndexOutOfBoundsException of get and put.
    return conversions[field];
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Casts the decoded value to the member's type, so a value of the wrong type throws
    // ClassCastException. For the primitive members, a null value throws NullPointerException
    // during unboxing.
    switch (field$) {
    case 0: additionalInformation = (java.util.Map<java.lang.CharSequence,java.lang.CharSequence>)value$; break;
    case 1: appStoreCountry = (java.lang.CharSequence)value$; break;
    case 2: error = (java.lang.CharSequence)value$; break;
    case 3: eventType = (java.lang.CharSequence)value$; break;
    case 4: productId = (java.lang.CharSequence)value$; break;
    case 5: transactionDate = (java.time.Instant)value$; break;
    case 6: transactionId = (java.lang.CharSequence)value$; break;
    case 7: transactionState = (java.lang.CharSequence)value$; break;
    case 8: validatricksExpirationDate = (java.time.Instant)value$; break;
    case 9: validatricksIsExpired = (java.lang.Boolean)value$; break;
    case 10: appBundleId = (java.lang.CharSequence)value$; break;
    case 11: appName = (java.lang.CharSequence)value$; break;
    case 12: appVersionCode = (java.lang.CharSequence)value$; break;
    case 13: deviceInfoId = (java.util.UUID)value$; break;
    case 14: deviceTimestamp = (java.time.Instant)value$; break;
    case 15: editingSessionId = (java.lang.CharSequence)value$; break;
    case 16: eventId = (java.util.UUID)value$; break;
    case 17: firstInstallationId = (java.lang.CharSequence)value$; break;
    // Cast to Long and then unboxed into the primitive long.
    case 18: foregroundCount = (java.lang.Long)value$; break;
    case 19: foregroundRunTime = (java.lang.Double)value$; break;
    case 20: installationId = (java.lang.CharSequence)value$; break;
    // Cast to Boolean and unboxed. Unlike validatricksIsExpired at index 9, this member cannot
    // keep a null.
    case 21: isSubscriber = (java.lang.Boolean)value$; break;
    case 22: ltId = (java.lang.CharSequence)value$; break;
    case 23: openProjectId = (java.lang.CharSequence)value$; break;
    case 24: platform = (java.lang.CharSequence)value$; break;
    case 25: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 26: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 27: platformUserId = (java.lang.CharSequence)value$; break;
    case 28: runId = (java.lang.CharSequence)value$; break;
    case 29: sessionCount = (java.lang.Long)value$; break;
    case 30: sessionId = (java.lang.CharSequence)value$; break;
    case 31: webSubscriptionId = (java.lang.CharSequence)value$; break;
    // Same bounds rule as get: any index past 31 or below 0 throws.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final void setEventId(UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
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

  /**
   * Truncation drops sub-millisecond precision, so the stored value matches what the
   * timestamp-millis field can hold after a round trip. For example, 10:00:00.123456789Z is kept
   * as 10:00:00.123Z. A null argument throws NullPointerException from truncatedTo instead of
   * being stored.
   */
  @Override
  public final void setDeviceTimestamp(Instant deviceTimestamp) {
    // The schema stores this field as timestamp-millis.
    this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final void setPlatformAndroid() {
    // Stores the fixed literal "android" as the platform value, with no argument to choose another
    // platform.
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
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void clearPlatformUserId() {
    // Null is allowed because platform_user_id is a union with null in the schema.
    platformUserId = null;
  }

  /**
   * Gets the value of the 'event_id' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final java.util.UUID getEventId() {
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
  public final void setAppName(CharSequence appName) {
    this.appName = appName;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    // Encodes through the shared raw-message encoder. The result has no schema header, so a reader
    // must already hold this schema, as fromByteBuffer does.
    return encoder.encode(this);
  }

  @Override
  public final void setAppVersionCode(CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public final void setAppBundleId(CharSequence appBundleId) {
    this.appBundleId = appBundleId;
  }

  /**
   * RecordBuilder for store_debug instances.
   */
  @AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<store_debug> {
    private Builder() {
      // Binds every builder to this record's schema and the shared model, so builders use the same
      // field positions and conversions. The constructor is private, so only code inside this
      // class can create or extend a Builder.
      super(schema, com.dravelin.global.analytics.store_debug.specificData);
    }
  }

  @Override public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Reuses the static datum writer instead of creating one per call.
    GenericDatumWriter datumWriter = writer;
    // Wraps the ObjectOutput in a binary encoder so the Avro bytes go straight into the Java
    // serialization stream.
    BinaryEncoder binaryEncoder = SpecificData.getEncoder(out);
    // Writes every field in schema order, the same layout readExternal expects.
    datumWriter.write(this, binaryEncoder);
  }

  @Override public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Passes this instance as the reuse target, so the decoded fields are written into the
    // existing object through put instead of into a new record.
    reader.read(this, SpecificData.getDecoder(in));
  }
}
