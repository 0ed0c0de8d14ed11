/*
 * Holds one analytics event about leaving an intro page for another page, as a mutable Avro record
 * whose 29 public fields follow the schema's fields in order. Avro's datum reader and writer reach
 * those fields by index through get and put, and getConversion supplies the UUID and timestamp
 * conversions for three of the positions. Bytes leave through toByteBuffer or writeExternal and
 * come back through fromByteBuffer or readExternal, and every path uses the shared static SCHEMA
 * and DATA. The overriding setters fill the identity, session, subscription and device fields that
 * the implemented event interface declares, so shared code can stamp any event the same way before
 * encoding it.
 */
package com.dravelin.global.analytics;

import java.time.temporal.ChronoUnit;

import org.apache.avro.specific.SpecificData;

import unnamed.CompatHelpers;

@org.apache.avro.specific.AvroGenerated
public class intro_page_transition extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Fixed stream version for Java serialization; the field content itself is carried by
   * writeExternal and readExternal.
   */
  private static final long serialVersionUID = 7836060131407528392L;



  /**
   * Parsed once when the class loads. The field order in this schema sets the indices used by get,
   * put and CONVERSIONS, so a field moved here must also move in all three. Fields typed as a
   * union with null default to null and map to nullable Java fields, while the other fields are
   * required.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"intro_page_transition\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01] This event sent each time a page is closing\",\"fields\":[{\"name\":\"destination_page_index\",\"type\":[\"null\",\"long\"],\"doc\":\"The index of the destination page, null in case of last watched page\",\"default\":null},{\"name\":\"destination_page_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the destination page, null in case of last watched page\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"This is an identifier of the flow. The Identifier is set on the intro_presented event and will be included in all the flow events. It will be reset when the intro screen is loaded again\"},{\"name\":\"foreground_duration\",\"type\":\"double\",\"doc\":\"The total time in seconds that the application was in foreground since the page had been loaded\"},{\"name\":\"origin_page_index\",\"type\":\"long\",\"doc\":\"The index of the page\"},{\"name\":\"origin_page_name\",\"type\":\"string\",\"doc\":\"The name of the page\"},{\"name\":\"origin_page_response\",\"type\":[\"null\",\"string\"],\"doc\":\"Response to the question on the page that user is leaving or null in case the user did not answer a question or there was no question\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01: replaced by intro_view_presented/dismissed\"}");

  /**
   * One data model shared by the encoder, the reader, the writer and the builder, so all of them
   * resolve types and conversions the same way.
   */
  public static final org.apache.avro.specific.SpecificData DATA = new org.apache.avro.specific.SpecificData();

  /**
   * Turns a record into the bytes that toByteBuffer returns, using DATA and SCHEMA.
   */
  public static final org.apache.avro.message.RawMessageEncoder<intro_page_transition> ENCODER =
    CompatHelpers.createRawMessageEncoder(DATA, DATA, SCHEMA);

  /**
   * Uses SCHEMA both as the schema the bytes were written with and as the schema to read into.
   * Input must therefore have exactly this field layout, because no resolution between different
   * schemas takes place.
   */
  public static final org.apache.avro.message.RawMessageDecoder<intro_page_transition> DECODER =
    new org.apache.avro.message.RawMessageDecoder<>(DATA, SCHEMA);

  /**
   * Indexed by field position. Entries 10 (deviceInfoId) and 13 (eventId) convert between UUID and
   * the uuid string, and entry 11 (deviceTimestamp) converts between Instant and epoch
   * milliseconds. A null entry means the value is read and written as it is.
   */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS =
      new org.apache.avro.Conversion<?>[] {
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

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return DATA; }

  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // The datum reader and writer call this once per field index; an index past the array end
    // throws ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  /**
   * Used by writeExternal to write the fields in schema order.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter WRITER =
      new org.apache.avro.specific.SpecificDatumWriter(SCHEMA, DATA);

  /**
   * Used by readExternal; with the same schema given twice, it reads fields strictly in this
   * class's layout.
   */
  public static final org.apache.avro.specific.SpecificDatumReader READER =
      new org.apache.avro.specific.SpecificDatumReader(SCHEMA, SCHEMA, DATA);

  public static intro_page_transition fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Reverses toByteBuffer and returns a record filled from the buffer's bytes.
    return DECODER.decode(b);
  }

  /**
   * Boxed because the schema allows null here, which stands for the last watched page; the
   * required numeric fields below are primitives.
   */
  public java.lang.Long destinationPageIndex;
  public java.lang.CharSequence destinationPageName;
  public java.lang.CharSequence flowId;
  /**
   * Seconds in foreground since the origin page loaded, as the schema documents it.
   */
  public double foregroundDuration;
  public long originPageIndex;
  public java.lang.CharSequence originPageName;
  public java.lang.CharSequence originPageResponse;
  public java.lang.CharSequence appBundleId;
  public java.lang.CharSequence appName;
  public java.lang.CharSequence appVersionCode;
  /**
   * Holds a UUID rather than a string because CONVERSIONS entry 10 converts the value on read and
   * write.
   */
  public java.util.UUID deviceInfoId;
  /**
   * Stored with millisecond precision when it is set through setDeviceTimestamp, matching the
   * timestamp-millis type.
   */
  public java.time.Instant deviceTimestamp;
  public java.lang.CharSequence editingSessionId;
  public java.util.UUID eventId;
  public java.lang.CharSequence firstInstallationId;
  /**
   * Primitive, so an unset record encodes 0 rather than failing.
   */
  public long foregroundCount;
  public double foregroundRunTime;
  public java.lang.CharSequence installationId;
  /**
   * Primitive with no null allowed; it stays false unless it is set.
   */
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

  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Encodes the current field values, so every required, non-nullable field must be set first or
    // the write fails.
    return ENCODER.encode(this);
  }

  @Override
  public final java.lang.Object get(int field$) {
    // Primitive fields come back autoboxed, for example an originPageIndex of 3 returns the Long
    // 3. Index 29 or higher, or a negative index, throws IndexOutOfBoundsException.
    switch (field$) {
    case 0: return destinationPageIndex;
    case 1: return destinationPageName;
    case 2: return flowId;
    case 3: return foregroundDuration;
    case 4: return originPageIndex;
    case 5: return originPageName;
    case 6: return originPageResponse;
    case 7: return appBundleId;
    case 8: return appName;
    case 9: return appVersionCode;
    case 10: return deviceInfoId;
    case 11: return deviceTimestamp;
    case 12: return editingSessionId;
    case 13: return eventId;
    case 14: return firstInstallationId;
    case 15: return foregroundCount;
    case 16: return foregroundRunTime;
    case 17: return installationId;
    case 18: return isSubscriber;
    case 19: return ltId;
    case 20: return openProjectId;
    case 21: return platform;
    case 22: return platformDeviceId;
    case 23: return platformSubscriptionId;
    case 24: return platformUserId;
    case 25: return runId;
    case 26: return sessionCount;
    case 27: return sessionId;
    case 28: return webSubscriptionId;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Each cast must match the schema type. A String fits any CharSequence field, but an Integer
    // for originPageIndex throws ClassCastException. A null passed into the primitive fields at
    // indices 3, 4, 15, 16, 18 or 26 throws NullPointerException during unboxing.
    switch (field$) {
    case 0: destinationPageIndex = (java.lang.Long)value$; break;
    case 1: destinationPageName = (java.lang.CharSequence)value$; break;
    case 2: flowId = (java.lang.CharSequence)value$; break;
    case 3: foregroundDuration = (java.lang.Double)value$; break;
    case 4: originPageIndex = (java.lang.Long)value$; break;
    case 5: originPageName = (java.lang.CharSequence)value$; break;
    case 6: originPageResponse = (java.lang.CharSequence)value$; break;
    case 7: appBundleId = (java.lang.CharSequence)value$; break;
    case 8: appName = (java.lang.CharSequence)value$; break;
    case 9: appVersionCode = (java.lang.CharSequence)value$; break;
    // Expects a UUID rather than text, since the reader applies the UUID conversion before calling
    // put.
    case 10: deviceInfoId = (java.util.UUID)value$; break;
    // Stored without truncation, unlike setDeviceTimestamp, which cuts the value to milliseconds.
    case 11: deviceTimestamp = (java.time.Instant)value$; break;
    case 12: editingSessionId = (java.lang.CharSequence)value$; break;
    case 13: eventId = (java.util.UUID)value$; break;
    case 14: firstInstallationId = (java.lang.CharSequence)value$; break;
    case 15: foregroundCount = (java.lang.Long)value$; break;
    case 16: foregroundRunTime = (java.lang.Double)value$; break;
    case 17: installationId = (java.lang.CharSequence)value$; break;
    case 18: isSubscriber = (java.lang.Boolean)value$; break;
    case 19: ltId = (java.lang.CharSequence)value$; break;
    case 20: openProjectId = (java.lang.CharSequence)value$; break;
    case 21: platform = (java.lang.CharSequence)value$; break;
    case 22: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 23: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 24: platformUserId = (java.lang.CharSequence)value$; break;
    case 25: runId = (java.lang.CharSequence)value$; break;
    case 26: sessionCount = (java.lang.Long)value$; break;
    case 27: sessionId = (java.lang.CharSequence)value$; break;
    case 28: webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  public final java.util.UUID getEventId() {
    return eventId;
  }

  @Override
  public final void setEventId(java.util.UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  @Override
  public final void setDeviceTimestamp(java.time.Instant deviceTimestamp) {
    // Truncates to milliseconds so that the stored value equals what survives encoding. For
    // example, an Instant with nanosecond part 123456789 becomes 123000000. The argument must be
    // non-null because truncatedTo is called on it.
    this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setDeviceInfoId(java.util.UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public final void setAppName(java.lang.CharSequence appName) {
    this.appName = appName;
  }

  @Override
  public final void setAppVersionCode(java.lang.CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public final void setPlatformAndroid() {
    // Always writes the fixed literal; no other platform value can be set through the interface
    // shown here.
    this.platform = "android";
  }

  @Override
  public final void setAppBundleId(java.lang.CharSequence appBundleId) {
    // Stored by reference; any later change to a mutable CharSequence passed in shows up in this
    // record.
    this.appBundleId = appBundleId;
  }

  @Override
  public final void setSessionId(java.lang.CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final void setRunId(java.lang.CharSequence runId) {
    this.runId = runId;
  }

  @Override
  public final void setInstallationId(java.lang.CharSequence installationId) {
    this.installationId = installationId;
  }

  @Override
  public final void setFirstInstallationId(java.lang.CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  @Override
  public final void setLtId(java.lang.CharSequence ltId) {
    this.ltId = ltId;
  }

  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    // Primitive boolean, so callers cannot leave it unknown.
    this.isSubscriber = isSubscriber;
  }

  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  @Override
  public final void setForegroundRunTime(double foregroundRunTime) {
    // Seconds in foreground for the current run, according to the schema's doc for this field.
    this.foregroundRunTime = foregroundRunTime;
  }

  @Override
  public final void setOpenProjectId(java.lang.CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  @Override
  public final void setEditingSessionId(java.lang.CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void clearPlatformUserId()
  {
    // Null is allowed because platformUserId is typed as a union with null.
    this.platformUserId = null;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    // Any long is accepted here, with no check against the natural-number range that the schema
    // doc describes.
    this.foregroundCount = foregroundCount;
  }

  @Override
  public final void setSessionCount(long sessionCount) {
    // Stored as given; the counter is not incremented or validated here.
    this.sessionCount = sessionCount;
  }

  /**
   * Binds the builder base to this record's SCHEMA and DATA, so any field defaults come from the
   * same schema.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<intro_page_transition>
    {

    private Builder()
    {
      // Passes the shared schema and data model so builder defaults match the record layout.
      super(SCHEMA, DATA);
    }

  }

  @Override
  public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Wraps the object stream in an Avro binary encoder and writes every field in schema order.
    // The same rule applies as for toByteBuffer: required fields must be non-null.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  @Override public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Fills this existing instance in place, overwriting each field from the stream, so the stream
    // must hold a record written by writeExternal with this schema.
    READER.read(this, SpecificData.getDecoder(in));
  }
}
