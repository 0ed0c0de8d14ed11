/*
 * Holds one feed usage analytics record as an Avro specific record with 29 fields, and turns it
 * into and out of Avro binary. SCHEMA$ fixes the field order, and get, put and the conversions
 * array all index the public fields by that same position, so the schema and these three must
 * change together. All serialization goes through static objects shared by every instance: ENCODER
 * and DECODER for toByteBuffer and fromByteBuffer, WRITER$ and READER$ for the Java Externalizable
 * stream methods. The interface setters let common event code fill the shared fields, and
 * setDeviceTimestamp trims its value to milliseconds on the way in.
 */
package com.dravelin.global.analytics;

import org.apache.avro.specific.SpecificData;

/**
 * This event contains the feed usage info sent every 20 seconds
 */
@org.apache.avro.specific.AvroGenerated
public class feed_usage_info extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Fixes the Java serialization class version; changing it makes streams written under the old
   * value fail to read into this class.
   */
  private static final long serialVersionUID = 5407567373235199390L;
  /**
   * Parsed once when the class loads; the order of fields in this JSON is the index order used by
   * get, put and conversions. Plain types mark required fields, and null unions mark fields that
   * may hold null and default to it.
   */
  public static final org.apache.avro.Schema SCHEMA$ = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feed_usage_info\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event contains the feed usage info sent every 20 seconds\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"external_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique id of the feed session. This id is given from the app and represents the flow in the app from which feed was opened. Should be different each time feed module is re-opened from the app.\",\"default\":null},{\"name\":\"feed_description\",\"type\":[\"null\",\"string\"],\"doc\":\"A string value specifies the feed type. For a feed_type which it's content derived from other account, the description should be the account identifier. In other cases it should be Null\",\"default\":null},{\"name\":\"feed_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Feed identifier (UUID), generated each time new feed is refreshed. Links to feed_screen_id in feed_screen_presented/dismissed\",\"default\":null},{\"name\":\"feed_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the screen in which the feed is presented\",\"default\":null},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"items_info\",\"type\":[\"null\",\"string\"],\"doc\":\"Information about the items in the feed, as an array of item_info object serialized to string. See full documentation of json's fields in https://schemas.acme.example/docs/analytics-global/ltx_global_app_feed_usage_info.md\",\"default\":null},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"The reason why the event was sent, possible values: started (after 20s and 40s), dismissed (switching screens), background, refresh, launched (when Feed is first presented), timeout_interval (each 20 seconds)\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"total_visible_time\",\"type\":[\"null\",\"double\"],\"doc\":\"Total duration the current feed was visible in seconds, reset after refresh\",\"default\":null},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * One SpecificData instance shared by the encoder, decoder, writer, reader and builder, so all
   * of them resolve records and conversions through the same data model.
   */
  public static final org.apache.avro.specific.SpecificData SPECIFIC_DATA = new org.apache.avro.specific.SpecificData();
  /**
   * Raw message encoding writes only the datum bytes, with no header or schema fingerprint, so
   * whoever reads them must already know SCHEMA$.
   */
  public static final org.apache.avro.message.RawMessageEncoder<feed_usage_info> ENCODER =
      unnamed.CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA$);
  /**
   * Decodes with SCHEMA$ as both the writer and the reader schema, so bytes written under another
   * version of the schema are not resolved and can decode wrongly or fail.
   */
  public static final org.apache.avro.message.RawMessageDecoder<feed_usage_info> DECODER =
      new org.apache.avro.message.RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA$);
  /**
   * Indexed by field position. Positions 3 and 6 turn uuid strings into UUID, position 4 turns
   * epoch-millisecond longs into Instant, and a null entry means the value is read and written as
   * is.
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
      null,
      null,
      null,
      null
  };
  /**
   * Avro's datum reader and writer call this for each field index to find its logical-type
   * converter.
   */
  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // Field 4, for example, yields the timestamp conversion, so deviceTimestamp goes out as a long
    // of epoch milliseconds and comes back as an Instant.
    return conversions[field];
  }
  /**
   * Drives writeExternal and is bound to SCHEMA$, so the bytes it writes follow the field order
   * above.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter<feed_usage_info> WRITER$ = new org.apache.avro.specific.SpecificDatumWriter<feed_usage_info>(SCHEMA$, SPECIFIC_DATA);
  /**
   * The writer and reader schemas are both SCHEMA$, so reading does no schema resolution and
   * expects bytes written with exactly this layout.
   */
  public static final org.apache.avro.specific.SpecificDatumReader<feed_usage_info> READER$ = new org.apache.avro.specific.SpecificDatumReader<feed_usage_info>(SCHEMA$,SCHEMA$,SPECIFIC_DATA);
  /**
   * Required string fields such as this one are typed CharSequence; after decoding they hold Avro
   * Utf8 objects rather than String, so compare them through toString.
   */
  public java.lang.CharSequence appBundleId;
  public java.lang.CharSequence appName;
  public java.lang.CharSequence appVersionCode;
  /**
   * A uuid logical type, held as a UUID through the conversion at position 3.
   */
  public java.util.UUID deviceInfoId;
  /**
   * Stored as an Instant through the timestamp-millis conversion at position 4; any precision
   * finer than milliseconds is lost on a write.
   */
  public java.time.Instant deviceTimestamp;
  /**
   * An optional field; the schema allows null and uses it as the default, so null is a legal value
   * here.
   */
  public java.lang.CharSequence editingSessionId;
  public java.util.UUID eventId;
  public java.lang.CharSequence externalFlowId;
  public java.lang.CharSequence feedDescription;
  public java.lang.CharSequence feedId;
  public java.lang.CharSequence feedType;
  public java.lang.CharSequence firstInstallationId;
  /**
   * A required long kept as a primitive, so it starts at 0 and can never hold null.
   */
  public long foregroundCount;
  public double foregroundRunTime;
  public java.lang.CharSequence installationId;
  public boolean isSubscriber;
  public java.lang.CharSequence itemsInfo;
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
  /**
   * A boxed Double rather than a double because the schema allows null here, unlike
   * foregroundRunTime, which is required and primitive.
   */
  public java.lang.Double totalVisibleTime;
  public java.lang.CharSequence webSubscriptionId;
  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA$; }
  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return SPECIFIC_DATA; }
  @Override
  public final java.lang.Object get(int field$) {
    // Returns the field at schema position field$, boxing the primitive fields; any index outside
    // 0 to 28 throws IndexOutOfBoundsException.
    switch (field$) {
    case 0: return appBundleId;
    case 1: return appName;
    case 2: return appVersionCode;
    case 3: return deviceInfoId;
    case 4: return deviceTimestamp;
    case 5: return editingSessionId;
    case 6: return eventId;
    case 7: return externalFlowId;
    case 8: return feedDescription;
    case 9: return feedId;
    case 10: return feedType;
    case 11: return firstInstallationId;
    case 12: return foregroundCount;
    case 13: return foregroundRunTime;
    case 14: return installationId;
    case 15: return isSubscriber;
    case 16: return itemsInfo;
    case 17: return ltId;
    case 18: return openProjectId;
    case 19: return platform;
    case 20: return platformDeviceId;
    case 21: return platformSubscriptionId;
    case 22: return platformUserId;
    case 23: return reason;
    case 24: return runId;
    case 25: return sessionCount;
    case 26: return sessionId;
    case 27: return totalVisibleTime;
    case 28: return webSubscriptionId;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Casts value$ to the field's type, so a value of the wrong type throws ClassCastException.
    // Passing null for a primitive field (positions 12, 13, 15 and 25) throws NullPointerException
    // when it is unboxed.
    switch (field$) {
    case 0: appBundleId = (java.lang.CharSequence)value$; break;
    case 1: appName = (java.lang.CharSequence)value$; break;
    case 2: appVersionCode = (java.lang.CharSequence)value$; break;
    case 3: deviceInfoId = (java.util.UUID)value$; break;
    case 4: deviceTimestamp = (java.time.Instant)value$; break;
    case 5: editingSessionId = (java.lang.CharSequence)value$; break;
    case 6: eventId = (java.util.UUID)value$; break;
    case 7: externalFlowId = (java.lang.CharSequence)value$; break;
    case 8: feedDescription = (java.lang.CharSequence)value$; break;
    case 9: feedId = (java.lang.CharSequence)value$; break;
    case 10: feedType = (java.lang.CharSequence)value$; break;
    case 11: firstInstallationId = (java.lang.CharSequence)value$; break;
    case 12: foregroundCount = (java.lang.Long)value$; break;
    case 13: foregroundRunTime = (java.lang.Double)value$; break;
    case 14: installationId = (java.lang.CharSequence)value$; break;
    case 15: isSubscriber = (java.lang.Boolean)value$; break;
    case 16: itemsInfo = (java.lang.CharSequence)value$; break;
    case 17: ltId = (java.lang.CharSequence)value$; break;
    case 18: openProjectId = (java.lang.CharSequence)value$; break;
    case 19: platform = (java.lang.CharSequence)value$; break;
    case 20: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 21: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 22: platformUserId = (java.lang.CharSequence)value$; break;
    case 23: reason = (java.lang.CharSequence)value$; break;
    case 24: runId = (java.lang.CharSequence)value$; break;
    case 25: sessionCount = (java.lang.Long)value$; break;
    case 26: sessionId = (java.lang.CharSequence)value$; break;
    case 27: totalVisibleTime = (java.lang.Double)value$; break;
    case 28: webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  public static feed_usage_info fromByteBuffer(java.nio.ByteBuffer b) throws java.io.IOException {
    // Reverses toByteBuffer by reading raw datum bytes with DECODER into a new record; the bytes
    // must have been written with SCHEMA$.
    return DECODER.decode(b);
  }

  @Override
  public final java.util.UUID getEventId() {
    // Returns the stored reference as is; these interface accessors read and assign the public
    // fields directly, with no checks.
    return eventId;
  }

  @Override
  public final void setEventId(java.util.UUID eventId) {
    // Assigns directly with no null check, even though event_id is a required field in the schema.
    this.eventId = eventId;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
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
  public final void setOpenProjectId(java.lang.CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  @Override
  public final void setFirstInstallationId(java.lang.CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  @Override
  public final void setRunId(java.lang.CharSequence runId) {
    this.runId = runId;
  }

  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  @Override
  public final void setLtId(java.lang.CharSequence ltId) {
    this.ltId = ltId;
  }

  @Override
  public final void setAppName(java.lang.CharSequence appName) {
    this.appName = appName;
  }

  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  @Override
  public final void setAppVersionCode(java.lang.CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public final void setPlatformAndroid() {
    // Takes no argument and always stores the literal android; no method shown here sets any other
    // platform value.
    this.platform = "android";
  }

  @Override
  public final void setDeviceTimestamp(java.time.Instant deviceTimestamp) {
    // Truncates to milliseconds to match the timestamp-millis field, so that 10:00:00.123456789 is
    // stored as 10:00:00.123, the same value a write and read round trip returns. A null argument
    // throws NullPointerException.
    this.deviceTimestamp = deviceTimestamp.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionId(java.lang.CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final void setSessionCount(long sessionCount) {
    this.sessionCount = sessionCount;
  }

  @Override
  public final void setAppBundleId(java.lang.CharSequence appBundleId) {
    this.appBundleId = appBundleId;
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
  public final void setEditingSessionId(java.lang.CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void clearPlatformUserId() {
    // Clearing to null is valid because platform_user_id is a null union in the schema.
    this.platformUserId = null;
  }

  @Override
  public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Writes this record as Avro binary through WRITER$ to the Java ObjectOutput, so Java
    // serialization of this class carries Avro bytes instead of its fields. A required field left
    // null makes the write fail.
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  @Override
  public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Reads into this same instance and overwrites its fields; the stream must hold bytes that
    // writeExternal wrote under the same schema.
    READER$.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Encodes this record with ENCODER into a buffer holding only the raw datum bytes;
    // fromByteBuffer turns the buffer back into a record.
    return ENCODER.encode(this);
  }

  /**
   * RecordBuilder for feed_usage_info instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<feed_usage_info> {

    private Builder() {
      // Binds the builder base to this record's schema and to the shared SpecificData, so field
      // positions and default values come from the same schema as the record.
      super(SCHEMA$, SPECIFIC_DATA);
    }

  }
}
