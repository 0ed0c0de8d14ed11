/*
 * Holds one report-dismissed analytics event as an Avro specific record and turns it into Avro
 * binary and back. Its 32 fields are filled through the LTBaseEvent setters or through put, and
 * read back through get. Both put and get are keyed by the field's position in SCHEMA. SCHEMA,
 * MODEL$ and CONVERSIONS are static state shared by ENCODER and DECODER, which work on raw byte
 * buffers, and by WRITER and READER, which work on Java object streams. A buffer made by
 * toByteBuffer is read back with fromByteBuffer, and both ends must use this same schema.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

/** Event is triggered when a feed user report dismissed */
@org.apache.avro.specific.AvroGenerated
public class feed_user_report_dismissed extends org.apache.avro.specific.SpecificRecordBase
    implements LTBaseEvent{
  /**
   * Fixed version number for Java serialization; the field data itself travels as Avro binary
   * through writeExternal and readExternal.
   */
  private static final long serialVersionUID = -5067495243640664466L;
  /**
   * Parsed once when the class loads. The order of fields in this JSON fixes the indexes used by
   * put, get and CONVERSIONS, so inserting or moving a field shifts every later index and all
   * three must be renumbered to match. For example, report_reason comes after run_id, not next to
   * report_category, so it is index 27. Union fields list null first and default to null.
   * Non-union fields such as app_name, session_count or is_subscriber have no default and must
   * hold a value.
   */
  public static final org.apache.avro.Schema SCHEMA = unnamed.CompatHelpers.parseSchema(
      "{\"type\":\"record\",\"name\":\"feed_user_report_dismissed\",\"namespace\":\"com.dravelin"
          + ".global.analytics\",\"doc\":\"Event is triggered when a feed user report dismissed\""
          + ",\"fields\":[{\"name\":\"account_id_reported\",\"type\":[\"null\",\"string\"],\"doc\":"
          + "\"Account identifier reported\",\"default\":null},{\"name\":\"app_bundle_id\",\"type"
          + "\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier"
          + " in iOS. Alias to package_name in Android, bundle_id and "
          + "current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":"
          + "\"The internal Dravelin name for the event producer e.g. facetune2, "
          + "facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The s"
          + "oftware version of the event producer that created this event e.g. 318\"},{\"name\":"
          + "\"content_reported\",\"type\":[\"null\",\"string\"],\"doc\":\"The reported post's url,"
          + " null if the user is reporting an account from other-profile screen\",\"default\":nu"
          + "ll},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uui"
          + "d\"},\"doc\":\"Unique identifier corresponding to the device information in the devi"
          + "ce_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logic"
          + "alType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, ep"
          + "och milliseconds) as seen by the event producer the moment the event was created\"}"
          + ",{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique id"
          + "entifier for editing session. It resets every time the user starts editing a projec"
          + "t (or return to edit an existing project). Alias to image_session_id and video_sess"
          + "ion_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\","
          + "\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instan"
          + "ce\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The f"
          + "irst installation_id value that was assigned to the user on that device. Does not c"
          + "hange over reinstalls. Note: In Android this fields should be equal to inst"
          + "allation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"do"
          + "c\":\"Profile flow id, used to identify profile user travel (between profiles / us"
          + "er feeds), generated in two cases: 1. For self-profile, once in app run. 2. Each t"
          + "ime a user enters user-profile from feed item. The profile flow id will be the same"
          + " for the entire travel; for example, if a user clicked profile in feed item and fro"
          + "m that profile went to it's liked items feed and from that feed to other user profi"
          + "le, the profile flow id will be the one that was generated once entering the first "
          + "profile from the feed. Any travel from the self-profile will use the self-profile f"
          + "low_id that was generated once in an app run\",\"default\":null},{\"name\":\"foregroun"
          + "d_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/pr"
          + "oducer was foregrounded until this event, natural number. The counter is reset once"
          + " the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"for"
          + "eground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foregr"
          + "ound since the app started (in epoch ms), at the time the event was created. It res"
          + "ets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\""
          + ":\"string\",\"doc\":\"An application generated identifier for this installation, ch"
          + "anges upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indic"
          + "ating whether the user has access to paid content, also true during trial period\"},"
          + "{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this"
          + " specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":"
          + "\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the"
          + " user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"do"
          + "c\":\"The type of platform the event producer or app is running on e.g. ios, androi"
          + "d\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The devic"
          + "e issued identifier by the platform for the user. Alias to IDFV in iOS, android_id "
          + "in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\","
          + "\"string\"],\"doc\":\"The identifier of the subscription that the user experiences a"
          + "t the time of the event. Alias to purchase token in android, original_transaction_i"
          + "d in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"]"
          + ",\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS,"
          + " null in Android\",\"default\":null},{\"name\":\"post_reported\",\"type\":[\"null\",\"stri"
          + "ng\"],\"doc\":\"Post identifier reported, null if the user is reporting an account "
          + "from other-profile screen\",\"default\":null},{\"name\":\"reason\",\"type\":[\"null\",\"str"
          + "ing\"],\"doc\":\"Report dismissed reason, possible values:    1. thank_you_done    "
          + "2. swipe_down    3. submitted    4. cancel_button    5. dismissed    6."
          + " outside_tap\",\"default\":null},{\"name\":\"report_category\",\"type\":[\"null\",\"string\""
          + "],\"doc\":\"The first level reason after choosing the report_type\",\"default\":null}"
          + ",{\"name\":\"report_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Report flow identif"
          + "ier (UUID), regenerated each time report menu is presented\",\"default\":null},{\"nam"
          + "e\":\"report_type\",\"type\":[\"null\",\"string\"],\"doc\":\"Report type describing the gr"
          + "oup of the reported category. possible values:    1. content    2. account\",\"defa"
          + "ult\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to gro"
           + "up all the events sent during the same run of the application. A run is reset ever"
           + "y time the app is relaunch (fresh launch)\"},{\"name\":\"report_reason\",\"type\":[\"null"
           + "\",\"string\"],\"doc\":\"The second level reason after choosing the report_type\",\"de"
           + "fault\":null},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental"
          + " counter for the session number. Incremented every time a new session_id is generat"
          + "ed. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type"
          + "\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user"
          + " interaction in a given time frame. The session identifier changes if more than 30 "
          + "min. passed since the app has been running in the background or relaunch of the ap"
           + "p (new run_id). The new identifier will be used the next time the application move"
          + "s to foreground\"},{\"name\":\"user_free_text\",\"type\":[\"null\",\"string\"],\"doc\":\"F"
          + "ree text entered by the user to describe the report\",\"default\":null},{\"name\":\""
          + "web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the w"
          + "eb subscription that the user experiences at the time of the event. Taken from grif"
          + "fin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * A single data model shared by the encoder, decoder, writer, reader and getSpecificData, so
   * every path serializes with the same model.
   */
  public static final org.apache.avro.specific.SpecificData MODEL$ =
      new org.apache.avro.specific.SpecificData();
  /**
   * Writes the record as raw Avro binary with no header or schema fingerprint, so the bytes can
   * only be read by a decoder that holds the same schema, such as DECODER.
   */
  public static final org.apache.avro.message.RawMessageEncoder<com.dravelin.global.analytics.feed_user_report_dismissed>
      ENCODER =
      unnamed.CompatHelpers.createRawMessageEncoder(
          MODEL$, MODEL$, SCHEMA);
  /**
   * Uses SCHEMA as both the written and the read schema, so no resolution between schema versions
   * takes place when decoding.
   */
  public static final org.apache.avro.message.RawMessageDecoder<com.dravelin.global.analytics.feed_user_report_dismissed>
      DECODER =
      new org.apache.avro.message.RawMessageDecoder<>(MODEL$, SCHEMA);

  /**
   * Decodes a record from the buffer's remaining bytes. There is no header to check, so the bytes
   * must have been written with this schema, for example by toByteBuffer.
   */
  public static feed_user_report_dismissed fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    return DECODER.decode(b);
  }

  /**
   * The fields are declared in a different order from the schema. Only the switches in put and get
   * tie each field to its index; for example, reportType is declared first but is index 25.
   */
  public CharSequence reportType;
  public CharSequence runId;
  public CharSequence reportReason;
  /**
   * Primitive fields (sessionCount, foregroundCount, foregroundRunTime, subscriber) start at 0 or
   * false and cannot hold null, which fits their non-union schema types.
   */
  public long sessionCount;
  public CharSequence sessionId;
  public CharSequence userFreeText;
  public CharSequence webSubscriptionId;
  public CharSequence accountIdReported;
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  public CharSequence contentReported;
  /**
   * Written at index 5 through UUIDConversion as the schema's string with the uuid logical type.
   */
  public java.util.UUID deviceInfoId;
  /**
   * Stored on the wire as epoch milliseconds through TimestampMillisConversion at index 6.
   */
  public java.time.Instant deviceTimestamp;
  public CharSequence editingSessionId;
  public java.util.UUID eventId;
  public CharSequence firstInstallationId;
  public CharSequence flowId;
  public long foregroundCount;
  public double foregroundRunTime;
  public CharSequence installationId;
  /**
   * Backs the schema field is_subscriber at index 14.
   */
  public boolean subscriber;
  public CharSequence ltId;
  public CharSequence openProjectId;
  public CharSequence platform;
  public CharSequence platformDeviceId;
  public CharSequence platformSubscriptionId;
  public CharSequence platformUserId;
  public CharSequence postReported;
  public CharSequence reason;
  public CharSequence reportCategory;
  public CharSequence reportFlowId;

  /**
   * Avro's reader calls this with each field's schema position. A value of the wrong type throws
   * ClassCastException from the cast. A null for index 11, 12, 14 or 28 throws
   * NullPointerException when it is unboxed into the primitive field.
   */
  @Override
  public final void put(int idxArg, java.lang.Object valueArg) {
    switch (idxArg) {
      case 0: accountIdReported = (java.lang.CharSequence) valueArg; break;
      case 1: appBundleId = (java.lang.CharSequence) valueArg; break;
      case 2: appName = (java.lang.CharSequence) valueArg; break;
      case 3: appVersionCode = (java.lang.CharSequence) valueArg; break;
      case 4: contentReported = (java.lang.CharSequence) valueArg; break;
      case 5: deviceInfoId = (java.util.UUID) valueArg; break;
      case 6: deviceTimestamp = (java.time.Instant) valueArg; break;
      case 7: editingSessionId = (java.lang.CharSequence) valueArg; break;
      case 8: eventId = (java.util.UUID) valueArg; break;
      case 9: firstInstallationId = (java.lang.CharSequence) valueArg; break;
      case 10: flowId = (java.lang.CharSequence) valueArg; break;
      case 11: foregroundCount = (java.lang.Long) valueArg; break;
      case 12: foregroundRunTime = (java.lang.Double) valueArg; break;
      case 13: installationId = (java.lang.CharSequence) valueArg; break;
      case 14: subscriber = (java.lang.Boolean) valueArg; break;
      case 15: ltId = (java.lang.CharSequence) valueArg; break;
      case 16: openProjectId = (java.lang.CharSequence) valueArg; break;
      case 17: platform = (java.lang.CharSequence) valueArg; break;
      case 18: platformDeviceId = (java.lang.CharSequence) valueArg; break;
      case 19: platformSubscriptionId = (java.lang.CharSequence) valueArg; break;
      case 20: platformUserId = (java.lang.CharSequence) valueArg; break;
      case 21: postReported = (java.lang.CharSequence) valueArg; break;
      case 22: reason = (java.lang.CharSequence) valueArg; break;
      case 23: reportCategory = (java.lang.CharSequence) valueArg; break;
      case 24: reportFlowId = (java.lang.CharSequence) valueArg; break;
      case 25: reportType = (java.lang.CharSequence) valueArg; break;
      case 26: runId = (java.lang.CharSequence) valueArg; break;
      case 27: reportReason = (java.lang.CharSequence) valueArg; break;
      case 28: sessionCount = (java.lang.Long) valueArg; break;
      case 29: sessionId = (java.lang.CharSequence) valueArg; break;
      case 30: userFreeText = (java.lang.CharSequence) valueArg; break;
      case 31: webSubscriptionId = (java.lang.CharSequence) valueArg; break;
      // Any index outside 0 to 31 ends up here.
      default: throw new IndexOutOfBoundsException("Invalid index: " + idxArg);
    }
  }

  /**
   * Mirror of put, used by Avro's writer. Primitive fields come back boxed; for example, index 28
   * returns sessionCount as a Long.
   */
  @SuppressWarnings(value="unchecked")
  @Override
  public final java.lang.Object get(int idxArg) {
    switch (idxArg) {
      case 0: return accountIdReported;
      case 1: return appBundleId;
      case 2: return appName;
      case 3: return appVersionCode;
      case 4: return contentReported;
      case 5: return deviceInfoId;
      case 6: return deviceTimestamp;
      case 7: return editingSessionId;
      case 8: return eventId;
      case 9: return firstInstallationId;
      case 10: return flowId;
      case 11: return foregroundCount;
      case 12: return foregroundRunTime;
      case 13: return installationId;
      case 14: return subscriber;
      case 15: return ltId;
      case 16: return openProjectId;
      case 17: return platform;
      case 18: return platformDeviceId;
      case 19: return platformSubscriptionId;
      case 20: return platformUserId;
      case 21: return postReported;
      case 22: return reason;
      case 23: return reportCategory;
      case 24: return reportFlowId;
      case 25: return reportType;
      case 26: return runId;
      case 27: return reportReason;
      case 28: return sessionCount;
      case 29: return sessionId;
      case 30: return userFreeText;
      case 31: return webSubscriptionId;
      default: throw new IndexOutOfBoundsException("Invalid index: " + idxArg);
    }
  }

  /**
   * Every instance reports the one static SCHEMA object.
   */
  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }

  /**
   * Encodes the current field values with ENCODER. A null in a non-union field, such as appName or
   * eventId, makes the encoding fail, so the required fields must be set first.
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    return ENCODER.encode(this);
  }

  /**
   * Returning MODEL$ lets generic Avro code that handles this record use the same model as the
   * static codecs.
   */
  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }

  /**
   * The LTBaseEvent setters from here on let shared code fill the common event fields without
   * knowing this concrete type. They store the argument as given, without checks, except
   * setDeviceTimestamp.
   */
  @Override
  public final void setSessionCount(long sessionCount) {
    this.sessionCount = sessionCount;
  }

  @Override
  public final void setAppName(CharSequence appName) {
    this.appName = appName;
  }

  /**
   * Avro's specific reader and writer ask for a conversion per field position. Indexes 5 and 8
   * return UUIDConversion and 6 returns TimestampMillisConversion. The other entries are null,
   * meaning the value is read and written as its plain schema type. An index past the array's end
   * throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  @Override
  public final void setInstallationId(CharSequence installationId) {
    this.installationId = installationId;
  }

  @Override
  public final void setFirstInstallationId(CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  /**
   * Null is a valid value here because platform_user_id is a union with null.
   */
  @Override
  public final void clearPlatformUserId() {
    platformUserId = null;
  }

  /**
   * Writes the fixed literal "android" into platform, whose schema field is a required string.
   */
  @Override
  public final void setPlatformAndroid() {
    platform = "android";
  }

  @Override
  public final void setPlatformDeviceId(CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final void setLtId(CharSequence ltId) {
    this.ltId = ltId;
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
  public final void setAppVersionCode(CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void setDeviceInfoId(java.util.UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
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
  public final void setOpenProjectId(CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  /**
   * Drops sub-millisecond precision so the stored value matches what timestamp-millis can encode.
   * For example, 12:00:00.123456789Z is kept as 12:00:00.123Z, so getDeviceTimestamp returns the
   * same value a decoded copy would. A null argument throws NullPointerException from truncatedTo.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant deviceTimestamp) {
    this.deviceTimestamp = deviceTimestamp.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  @Override
  public final void setAppBundleId(CharSequence appBundleId) {
    this.appBundleId = appBundleId;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  /**
   * Sets the field behind the schema's is_subscriber, index 14.
   */
  @Override
  public final void setIsSubscriber(boolean subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public final void setEventId(java.util.UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  /**
   * Indexed by schema position and read through getConversion. The only non-null entries are at 5
   * (device_info_id), 6 (device_timestamp) and 8 (event_id), so adding a schema field before them
   * means moving these entries as well.
   */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS = {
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
   * Shared writer for writeExternal. It is built on MODEL$, so per-field conversions come from
   * getConversion.
   */
  @SuppressWarnings("unchecked")
  public static final org.apache.avro.specific.SpecificDatumWriter<feed_user_report_dismissed>
    WRITER = new org.apache.avro.specific.SpecificDatumWriter<>(SCHEMA, MODEL$);

  /**
   * Writes the fields as Avro binary directly onto the ObjectOutput through an encoder that wraps
   * it, so Java serialization carries the Avro encoding in place of default field serialization.
   */
  @Override public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    WRITER.write(this, org.apache.avro.specific.SpecificData.getEncoder(out));
  }

  /**
   * The written and read schemas are both SCHEMA, so the stream must come from writeExternal on a
   * record of this same schema.
   */
  @SuppressWarnings("unchecked")
  public static final org.apache.avro.specific.SpecificDatumReader<feed_user_report_dismissed>
    READER = new org.apache.avro.specific.SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL$);

  /**
   * Fills this instance in place. The reader hands each decoded value to put in schema order,
   * overwriting whatever the fields held before.
   */
  @Override public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    READER.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
  }

  /**
   * RecordBuilder for feed_user_report_dismissed instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<feed_user_report_dismissed> {

    /**
     * Passes the shared SCHEMA and MODEL$ to SpecificRecordBuilderBase, which takes the field
     * layout and defaults from that schema.
     */
    private Builder() {
      super(SCHEMA, MODEL$);
    }
  }
}
