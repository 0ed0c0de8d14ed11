package com.dravelin.global.analytics;

import java.time.Instant;
import java.util.UUID;

/**
 * This event is sent whenever a user opens the app through a deep link
 */
@org.apache.avro.specific.AvroGenerated
public class deep_link_open_requested extends org.apache.avro.specific.SpecificRecordBase implements
    com.dravelin.analytics.delta_events.LTBaseEvent {

  /**
   * Checked by Java serialization. Changing it makes previously serialized instances of this class
   * unreadable through readExternal.
   */
  private static final long serialVersionUID = 5583508420387348735L;

  /**
   * Parsed once at class load and shared by every instance, encoder, decoder, reader and writer
   * below. The order of "fields" fixes the positional indices used by get, put and CONVERSIONS.
   * Fields typed ["null","string"] default to null. Fields with a plain type such as "string",
   * "long" or "boolean" have no default and must be set before encoding.
   */
  public static final org.apache.avro.Schema SCHEMA = unnamed.CompatHelpers.parseSchema(
      "{\"type\":\"record\",\"name\":\"deep_link_open_requested\",\"namespace\":\"com.dravelin."
          + "global.analytics\",\"doc\":\"This event is sent whenever a user opens the app "
          + "through a deep link\",\"fields\":[{\"name\":\"deep_link_creation_id\",\"type\":[\"null\""
          + ",\"string\"],\"doc\":\"A unique identifier of the deep_link and its specific "
          + "creation process. (new name for in_flow_link_id). Should be extracted from the query "
          + "parameters of the link and used to link between the creation and opening of the link. "
          + "Null if doesn't exist in the query parameters.\",\"default\":null},{\"name\":"
          + "\"deep_link_type\",\"type\":[\"null\",\"string\"],\"doc\":\"Type of the deeplink\""
          + ",\"default\":null,\"recommendedValues\":[\"direct\",\"universal\",\"deferred\",\""
          + "share_extension\"]},{\"name\":\"external_deep_link\",\"type\":[\"null\",\"string\"],\""
          + "doc\":\"The user facing link that was created (e.g. "
          + "https://photoapp.example/ )\",\"default\":null},{\"name\":\""
          + "internal_deep_link\",\"type\":[\"null\",\"string\"],\"doc\":\"The internal version of "
          + "the link that holds the navigation path and query parameters (e.g. photoapp://..)\","
          + "\"default\":null},{\"name\":\"originating_app\",\"type\":[\"null\",\"string\"],\"doc\""
          + ":\"The app that triggered the deep-link opening request. e.g. "
          + "com.example.Editor, com.example.PhotoApp, com.apple.mobilenotes. Null if "
          + "irrelevant.\",\"default\":null},{\"name\":\"push_id\",\"type\":[\"null\",\"string\"],"
          + "\"doc\":\"The id of the push notification which triggered this deep_link open request,"
          + " in case the link was opened through push notification. Null if irrelevant.\","
          + "\"default\":null},{\"name\":\"push_metadata\",\"type\":[\"null\",\"string\"],\"doc\":"
          + "\"A JSON formatted string containing additional data about the push notification "
          + "which triggered this deep_link open request. Null if irrelevant.\",\"default\":null},"
          + "{\"name\":\"query_parameters\",\"type\":[\"null\",\"string\"],\"doc\":\"A dictionary "
          + "of the query parameters that are integrated in the deep link.\",\"default\":null},"
          + "{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single"
          + " application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and"
          + " current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":"
          + "\"The internal Acme name for the event producer e.g. photoapp, "
          + "photoapp_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\""
          + "The software version of the event producer that created this event e.g. 318\"},"
          + "{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},"
          + "\"doc\":\"Unique identifier corresponding to the device information in the "
          + "device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\""
          + "logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch"
          + " milliseconds) as seen by the event producer the moment the event was created\"},"
          + "{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\""
          + "A unique identifier for editing session. It resets every time the user starts editing "
          + "a project (or return to edit an existing project). Alias to image_session_id or "
          + "video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":"
          + "{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the "
          + "specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\","
          + "\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on"
          + " that device. Does not change over reinstalls. Note: In Android this fields should be "
          + "equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":"
          + "\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded"
          + " until this event, natural number. The counter is reset once the app is uninstalled "
          + "(it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\","
          + "\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app "
          + "started (in epoch ms), at the time the event was created. It resets with run_id. Alias "
          + "to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":"
          + "\"An application generated identifier for this installation, changes upon reinstall\"}"
          + ",{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the "
          + "user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\","
          + "\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, "
          + "as returned by the Acme login API\",\"default\":null},{\"name\":"
          + "\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project "
          + "the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":"
          + "\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. "
          + "ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],"
          + "\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in "
          + "iOS, android_id in Android\",\"default\":null},{\"name\":"
          + "\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier "
          + "of the subscription that the user experiences at the time of the event. Alias to "
          + "purchase token in android, original_transaction_id in iOS\",\"default\":null},"
          + "{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform "
          + "issued identifier for the user. Alias to icloud_id in iOS, null in Android\","
          + "\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique "
          + "identifier to group all the events sent during the same run of the application. A run "
          + "is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\","
          + "\"type\":\"long\",\"doc\":\"An incremental counter for the session number. "
          + "Incremented every time a new session_id is generated. The counter resets to 1 "
          + "upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":"
          + "\"A unique identifier per app session. A session groups user interaction in a given "
          + "time frame. The session identifier changes if more than 30 min. passed since the app "
          + "has been running in the background or relaunch of the app (new run_id). The new "
          + "identifier will be used the next time the application moves to foreground\"},"
          + "{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The "
          + "identifier of the web subscription that the user experiences at the time of the event."
          + " Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\","
          + "\"meta_received_at\"]}}");

  @Override
  public final org.apache.avro.Schema getSchema() {
    return SCHEMA;
  }

  /**
   * A dedicated SpecificData instance shared by ENCODER, DECODER, WRITER and READER.
   * getSpecificData returns it, so all paths resolve classes and conversions the same way.
   */
  public static final org.apache.avro.specific.SpecificData MODEL = new org.apache.avro.specific.SpecificData();

  /**
   * A raw message encoder writes bare Avro binary, with no header or schema fingerprint. Bytes
   * from toByteBuffer can only be read back by a decoder using the same schema.
   */
  public static final org.apache.avro.message.RawMessageEncoder<deep_link_open_requested>
      ENCODER = unnamed.CompatHelpers.createRawMessageEncoder(MODEL,MODEL,SCHEMA);

  /**
   * Uses SCHEMA as both the writer and the reader schema, so no schema resolution happens. Input
   * written with a different field layout is misread or rejected.
   */
  public static final org.apache.avro.message.RawMessageDecoder<deep_link_open_requested>
      DECODER = new org.apache.avro.message.RawMessageDecoder<>(MODEL,SCHEMA);

  /**
   * Entries are indexed by field position in SCHEMA, not by name. Index 11 is device_info_id
   * (uuid), 12 is device_timestamp (timestamp-millis) and 14 is event_id (uuid). A null entry
   * means the field is read and written as its plain Avro type. If fields are added or reordered
   * in SCHEMA, these entries must move with them, or UUID and Instant values will meet the wrong
   * field.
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

  public static final org.apache.avro.specific.SpecificDatumWriter WRITER =
      new org.apache.avro.specific.SpecificDatumWriter<>(SCHEMA, MODEL);

  /**
   * The writer schema equals the reader schema, so readExternal expects exactly the bytes that
   * writeExternal produced with this schema.
   */
  public static final org.apache.avro.specific.SpecificDatumReader READER =
      new org.apache.avro.specific.SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL);

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // Avro's specific reader and writer call this with each field's position to find its
    // logical-type conversion. The index must therefore follow the same order as SCHEMA, get and
    // put.
    return CONVERSIONS[field];
  }

  /**
   * Serializes this deep_link_open_requested to a ByteBuffer using the stored
   * schema.
   *
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException
   *           if this instance could not be serialized
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Delegates to ENCODER. The result carries no schema information and is meant to be paired
    // with fromByteBuffer.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a deep_link_open_requested from a ByteBuffer.
   *
   * @param b
   *          a byte buffer holding serialized data for an instance of this
   *          class
   * @return a deep_link_open_requested instance decoded from the given buffer
   * @throws java.io.IOException
   *           if the given bytes could not be deserialized into an instance of
   *           this class
   */
  public static deep_link_open_requested fromByteBuffer(java.nio.ByteBuffer b) throws java.io.IOException {
    // Throws IOException when the bytes do not decode against SCHEMA, for example when they are
    // truncated.
    return DECODER.decode(b);
  }

  /**
   * Avro code that asks the record for its model gets MODEL, not the global default instance.
   */
  @Override public final org.apache.avro.specific.SpecificData getSpecificData() {
    return MODEL;
  }
  /**
   * A unique identifier of the deep_link and its specific creation process.
   * (new name for in_flow_link_id). Should be extracted from the query
   * parameters of the link and used to link between the creation and opening
   * of the link. Null if doesn't exist in the query parameters.
   */
  public CharSequence deepLinkCreationId;
  /** Type of the deeplink */
  public CharSequence deepLinkType;
  /**
   * The user facing link that was created
   */
  public CharSequence externalDeepLink;
  /**
   * The internal version of the link that holds the navigation path and query
   * parameters
   */
  public CharSequence internalDeepLink;
  /**
   * The app that triggered the deep-link opening request. Null if irrelevant.
   */
  public CharSequence originatingApp;
  /**
   * The id of the push notification which triggered this deep_link open
   * request, in case the link was opened through push notification. Null if
   * irrelevant.
   */
  public CharSequence pushId;
  /**
   * A JSON formatted string containing additional data about the push
   * notification which triggered this deep_link open request. Null if
   * irrelevant.
   */
  public CharSequence pushMetadata;
  /**
   * A dictionary of the query parameters that are integrated in the deep
   * link.
   */
  public CharSequence queryParameters;
  /**
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias
   * to package_name in Android, bundle_id and current_application_bundle_id
   */
  public CharSequence appBundleId;
  /**
   * The internal name for the event producer
   */
  public CharSequence appName;
  /**
   * The software version of the event producer that created this event e.g.
   * 318
   */
  public CharSequence appVersionCode;
  /**
   * Unique identifier corresponding to the device information in the
   * device_info_log table
   */
  public UUID deviceInfoId;
  /**
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the
   * event producer the moment the event was created
   */
  public Instant deviceTimestamp;
  /**
   * A unique identifier for editing session. It resets every time the user
   * starts editing a project (or return to edit an existing project). Alias
   * to image_session_id or video_session_id
   */
  public CharSequence editingSessionId;
  /** A unique identifier for the specific event instance */
  public UUID eventId;
  /**
   * The first installation_id value that was assigned to the user on that
   * device. Does not change over reinstalls. Note: In Android this fields
   * should be equal to installation_id
   */
  public CharSequence firstInstallationId;
  /**
   * A counter that show how many times the app/producer was foregrounded
   * until this event, natural number. The counter is reset once the app is
   * uninstalled (it will start from 1 on the next install)
   */
  public long foregroundCount;
  /**
   * Time spent (in seconds) in foreground since the app started (in epoch
   * ms), at the time the event was created. It resets with run_id. Alias to
   * app_foreground_time
   */
  public double foregroundRunTime;
  /**
   * An application generated identifier for this installation, changes upon
   * reinstall
   */
  public CharSequence installationId;
  /**
   * Indicating whether the user has access to paid content, also true during
   * trial period
   */
  public boolean isSubscriber;
  /**
   * A unique identifier for this specific user, as returned by the login API
   */
  public CharSequence ltId;
  /** The id of the project the user is working on */
  public CharSequence openProjectId;
  /**
   * The type of platform the event producer or app is running on e.g. ios,
   * android
   */
  public CharSequence platform;
  /**
   * The device issued identifier by the platform for the user. Alias to IDFV
   * in iOS, android_id in Android
   */
  public CharSequence platformDeviceId;
  /**
   * The identifier of the subscription that the user experiences at the time
   * of the event. Alias to purchase token in android, original_transaction_id
   * in iOS
   */
  public CharSequence platformSubscriptionId;
  /**
   * The platform issued identifier for the user. Alias to icloud_id in iOS,
   * null in Android
   */
  public CharSequence platformUserId;
  /**
   * A unique identifier to group all the events sent during the same run of
   * the application. A run is reset every time the app is relaunch (fresh
   * launch)
   */
  public CharSequence runId;
  /**
   * An incremental counter for the session number. Incremented every time a
   * new session_id is generated. The counter resets to 1 upon install/reinstall
   */
  public long sessionCount;
  /**
   * A unique identifier per app session. A session groups user interaction in
   * a given time frame. The session identifier changes if more than 30 min.
   * passed since the app has been running in the background or relaunch of
   * the app (new run_id). The new identifier will be used the next time the
   * application moves to foreground
   */
  public CharSequence sessionId;
  /**
   * The identifier of the web subscription that the user experiences at the
   * time of the event. Taken from griffin
   */
  public CharSequence webSubscriptionId;

  // Used by DatumWriter.  Applications should not call.
  @Override
  public final java.lang.Object get(int field$) {
    // Case numbers are the field positions in SCHEMA, and the writer uses them to pull values in
    // schema order. Keep them aligned with put and CONVERSIONS. Primitive fields such as
    // foregroundCount are returned boxed.
    switch (field$) {
    case 0: return deepLinkCreationId;
    case 1: return deepLinkType;
    case 2: return externalDeepLink;
    case 3: return internalDeepLink;
    case 4: return originatingApp;
    case 5: return pushId;
    case 6: return pushMetadata;
    case 7: return queryParameters;
    case 8: return appBundleId;
    case 9: return appName;
    case 10: return appVersionCode;
    case 11: return deviceInfoId;
    case 12: return deviceTimestamp;
    case 13: return editingSessionId;
    case 14: return eventId;
    case 15: return firstInstallationId;
    case 16: return foregroundCount;
    case 17: return foregroundRunTime;
    case 18: return installationId;
    case 19: return isSubscriber;
    case 20: return ltId;
    case 21: return openProjectId;
    case 22: return platform;
    case 23: return platformDeviceId;
    case 24: return platformSubscriptionId;
    case 25: return platformUserId;
    case 26: return runId;
    case 27: return sessionCount;
    case 28: return sessionId;
    case 29: return webSubscriptionId;
    default: throw new IndexOutOfBoundsException(unnamed.Strings.concat("Invalid index: ", field$));
    }
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Each cast must match the Java type that the reader produces for that position. A value of
    // the wrong type throws ClassCastException. A null for one of the primitive fields (16, 17,
    // 19, 27) throws NullPointerException on unboxing, because those schema types are not
    // nullable.
    switch (field$) {
    case 0: deepLinkCreationId = (CharSequence)value$; break;
    case 1: deepLinkType = (CharSequence)value$; break;
    case 2: externalDeepLink = (CharSequence)value$; break;
    case 3: internalDeepLink = (CharSequence)value$; break;
    case 4: originatingApp = (CharSequence)value$; break;
    case 5: pushId = (CharSequence)value$; break;
    case 6: pushMetadata = (CharSequence)value$; break;
    case 7: queryParameters = (CharSequence)value$; break;
    case 8: appBundleId = (CharSequence)value$; break;
    case 9: appName = (CharSequence)value$; break;
    case 10: appVersionCode = (CharSequence)value$; break;
    case 11: deviceInfoId = (UUID)value$; break;
    case 12: deviceTimestamp = (Instant)value$; break;
    case 13: editingSessionId = (CharSequence)value$; break;
    case 14: eventId = (UUID)value$; break;
    case 15: firstInstallationId = (CharSequence)value$; break;
    case 16: foregroundCount = (Long)value$; break;
    case 17: foregroundRunTime = (Double)value$; break;
    case 18: installationId = (CharSequence)value$; break;
    case 19: isSubscriber = (Boolean)value$; break;
    case 20: ltId = (CharSequence)value$; break;
    case 21: openProjectId = (CharSequence)value$; break;
    case 22: platform = (CharSequence)value$; break;
    case 23: platformDeviceId = (CharSequence)value$; break;
    case 24: platformSubscriptionId = (CharSequence)value$; break;
    case 25: platformUserId = (CharSequence)value$; break;
    case 26: runId = (CharSequence)value$; break;
    case 27: sessionCount = (Long)value$; break;
    case 28: sessionId = (CharSequence)value$; break;
    case 29: webSubscriptionId = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(unnamed.Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Sets the value of the 'appBundleId' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(CharSequence value) {
    // app_bundle_id is a plain string in SCHEMA. Passing null is accepted here, but encoding then
    // fails.
    this.appBundleId = value;
  }

  /**
   * Sets the value of the 'appName' field.
   * The internal name for the event producer
   * @param value the value to set.
   */
  @Override
  public final void setAppName(CharSequence value) {
    // app_name is a non-null string in SCHEMA, so null must not reach encoding.
    this.appName = value;
  }

  /**
   * Sets the value of the 'appVersionCode' field.
   * The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(CharSequence value) {
    // app_version_code is a non-null string in SCHEMA, held as text even when it looks numeric,
    // e.g. "318".
    this.appVersionCode = value;
  }

  /**
   * Sets the value of the 'deviceInfoId' field.
   * Unique identifier corresponding to the device information in the device_info_log table
   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(UUID value) {
    // Stored as a UUID. The uuid conversion at CONVERSIONS index 11 turns it into its string form
    // when written.
    this.deviceInfoId = value;
  }

  /**
   * Gets the value of the 'deviceTimestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final Instant getDeviceTimestamp() {
    // After setDeviceTimestamp, the value returned here has at most millisecond precision.
    return deviceTimestamp;
  }

  /**
   * Sets the value of the 'deviceTimestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(Instant value) {
    // Truncate to whole milliseconds because the schema stores this field as timestamp-millis. Any
    // finer precision would be dropped on encoding, so a decoded copy would not equal the
    // original. For example, 12:00:00.123456789 is kept as 12:00:00.123. A null argument throws
    // NullPointerException here rather than clearing the field.
    this.deviceTimestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editingSessionId' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editingSessionId = value;
  }

  /**
   * Gets the value of the 'eventId' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final UUID getEventId() {
    return eventId;
  }

  /**
   * Sets the value of the 'eventId' field.
   * A unique identifier for the specific event instance
   * @param value the value to set.
   */
  @Override
  public final void setEventId(UUID value) {
    // Stored as a UUID. The uuid conversion at CONVERSIONS index 14 turns it into its string form
    // when written. event_id is not nullable in SCHEMA.
    this.eventId = value;
  }

  /**
   * Sets the value of the 'firstInstallationId' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(CharSequence value) {
    // first_installation_id is a ["null","string"] union, so null is a valid value here.
    this.firstInstallationId = value;
  }

  /**
   * Sets the value of the 'foregroundCount' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    // Stored as an Avro long. The schema doc describes a natural number starting from 1 after
    // install, but no range check is done here.
    this.foregroundCount = value;
  }

  /**
   * Sets the value of the 'foregroundRunTime' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    // Stored as an Avro double. The value is not converted or rounded here.
    this.foregroundRunTime = value;
  }

  /**
   * Sets the value of the 'installationId' field.
   * An application generated identifier for this installation, changes upon reinstall
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(CharSequence value) {
    // installation_id is a non-null string in SCHEMA.
    this.installationId = value;
  }

  /**
   * Sets the value of the 'isSubscriber' field.
   * Indicating whether the user has access to paid content, also true during trial period
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    // Boxed to Boolean by get at position 19. The schema type is non-null boolean.
    this.isSubscriber = value;
  }

  /**
   * Sets the value of the 'ltId' field.
   * A unique identifier for this specific user, as returned by the login API
   * @param value the value to set.
   */
  @Override
  public final void setLtId(CharSequence value) {
    this.ltId = value;
  }

  /**
   * Sets the value of the 'openProjectId' field.
   * The id of the project the user is working on
   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.openProjectId = value;
  }

  /**
   * Sets the 'platform' field to android.
   */
  @Override
  public final void setPlatformAndroid() {
    // Writes the literal "android", one of the example values listed in the schema doc for
    // platform. Platform is a non-null string field, so it must be set before encoding.
    this.platform = "android";
  }

  /**
   * Sets the value of the 'platformDeviceId' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platformDeviceId = value;
  }

  /**
   * Sets the value of the 'platformSubscriptionId' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platformSubscriptionId = value;
  }

  /**
   * Clears the 'platformUserId' field.
   */
  @Override
  public final void clearPlatformUserId() {
    // Null is allowed here because platform_user_id is a ["null","string"] union. Its doc says the
    // value is null on Android.
    this.platformUserId = null;
  }

  /**
   * Sets the value of the 'runId' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public final void setRunId(CharSequence value) {
    // run_id is a non-null string in SCHEMA.
    this.runId = value;
  }

  /**
   * Sets the value of the 'sessionCount' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    // Stored as an Avro long with no range check. The schema doc says it resets to 1 on install.
    this.sessionCount = value;
  }

  /**
   * Sets the value of the 'sessionId' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(CharSequence value) {
    // session_id is a non-null string in SCHEMA.
    this.sessionId = value;
  }

  /**
   * Sets the value of the 'webSubscriptionId' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }

  @Override
  public final void writeExternal(java.io.ObjectOutput output) throws java.io.IOException {
    // Must stay symmetric with readExternal. Both go through the same SCHEMA and MODEL over the
    // Java object stream.
    WRITER.write(this, org.apache.avro.specific.SpecificData.getEncoder(output));
  }

  @Override
  public final void readExternal(java.io.ObjectInput input) throws java.io.IOException {
    // Fills this existing instance in place through put, field by field in schema order.
    READER.read(this, org.apache.avro.specific.SpecificData.getDecoder(input));
  }

  /**
   * RecordBuilder for deep_link_open_requested instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<deep_link_open_requested> {

    /**
     * Creates a new Builder
     */
    private Builder() {
      // Hands the builder the same SCHEMA and MODEL as the record, so field defaults and
      // conversions match those of direct encoding.
      super(SCHEMA, MODEL);
    }
  }
}
