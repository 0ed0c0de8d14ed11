package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.temporal.ChronoUnit;

import org.apache.avro.Conversion;
import org.apache.avro.Schema;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

import unnamed.Strings;
import unnamed.CompatHelpers;

/** This event reports when a permissions view was presented to the user with a request to grant permissions */
@AvroGenerated
public class permissions_view_presented extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization compares this value on read. Changing it makes instances serialized before
   * the change unreadable.
   */
  private static final long serialVersionUID = -7459551358158254493L;


  /**
   * Field order in this schema fixes the numeric index used by get, put and MODEL$_CONVERSIONS.
   * Avro binary data is positional, so the order also governs how bytes written earlier are read.
   * Only the fields typed as a union with null accept null, and only they carry a default. Every
   * other field must hold a value before encoding.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"permissions_view_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event reports when a permissions view was presented to the user with a request to grant permissions\",\"fields\":[{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique id for the permissions flow\",\"default\":null},{\"name\":\"permission\",\"type\":\"string\",\"doc\":\"The permission requested by the user to approve e.g. app_tracking_transparency, push_notifications, photos_access\",\"recommendedValues\":[\"push_notifications\",\"photos_access\",\"app_tracking_transparency\",\"import_music\",\"import_template_videos\",\"gateway\",\"camera_access\",\"microphone_access\"]},{\"name\":\"presentation_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the specific view. resets auth_view_presented\"},{\"name\":\"source\",\"type\":\"string\",\"doc\":\"The name of the flow that initiated the request to grant permissions e.g. Intro, HomeScreen, Import.\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /** Class used to serialize this record to avro records */
  public static final org.apache.avro.specific.SpecificData MODEL$ = new org.apache.avro.specific.SpecificData();

  /** Avro raw message encoder for this class. */
  public static final org.apache.avro.message.RawMessageEncoder<permissions_view_presented> ENCODER =
    unnamed.CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, permissions_view_presented.SCHEMA);

  /** Avro raw message decoder for this class. */
  public static final org.apache.avro.message.RawMessageDecoder<permissions_view_presented> DECODER =
    new org.apache.avro.message.RawMessageDecoder<>(MODEL$, SCHEMA);

  /**
   * Entries are matched to fields by position in SCHEMA, so index 7 is device_info_id, 8 is
   * device_timestamp and 10 is event_id. The specific reader and writer ask the record for these
   * per-field conversions through getConversion. Without them, those fields would be exchanged as
   * plain string or long instead of UUID or Instant. Any reordering or insertion of schema fields
   * must be repeated here.
   */
  public static final Conversion<?>[] MODEL$_CONVERSIONS = {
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
    null,
  };

  /** Writes instances of this record. */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, MODEL$);

  /** Reads instances of this record. */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL$);

  public static permissions_view_presented fromByteBuffer(java.nio.ByteBuffer b) throws IOException {
    // Decodes bytes produced by toByteBuffer against this same schema. Malformed or truncated
    // input surfaces as an IOException or a runtime exception from the decoder.
    return DECODER.decode(b);
  }

  /**
   * A unique id for the permissions flow
   */
   public CharSequence flowId;
  /**
   * The permission requested by the user to approve e.g. app_tracking_transparency, push_notifications, photos_access
        Recommended values: [push_notifications, photos_access, app_tracking_transparency, import_music, import_template_videos, gateway, camera_access, microphone_access]
   */
   public CharSequence permission;
  /**
   * A unique identifier of the specific view. resets auth_view_presented
   */
   public CharSequence presentationId;
  /**
   * The name of the flow that initiated the request to grant permissions e.g. Intro, HomeScreen, Import.
   */
   public CharSequence source;
  /**
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   */
   public CharSequence appBundleId;
  /**
   * The internal name for the event producer e.g. facetune2, facetune2_android
   */
   public CharSequence appName;
  /**
   * The software version of the event producer that created this event e.g. 318
   */
   public CharSequence appVersionCode;
  /**
   * Unique identifier corresponding to the device information in the device_info_log table
   */
   public java.util.UUID deviceInfoId;
  /**
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
   public java.time.Instant deviceTimestamp;
  /**
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id
   */
   public CharSequence editingSessionId;
  /**
   * A unique identifier for the specific event instance
   */
   public java.util.UUID eventId;
  /**
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   */
   public CharSequence firstInstallationId;
  /**
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   */
   public long foregroundCount;
  /**
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   */
   public double foregroundRunTime;
  /**
   * An application generated identifier for this installation, changes upon reinstall
   */
   public CharSequence installationId;
  /**
   * Indicating whether the user has access to paid content, also true during trial period
   */
   public boolean isSubscriber;
  /**
   * A unique identifier for this specific user, as returned by the login API
   */
   public CharSequence ltId;
  /**
   * The id of the project the user is working on
   */
   public CharSequence openProjectId;
  /**
   * The type of platform the event producer or app is running on e.g. ios, android
   */
   public CharSequence platform;
  /**
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   */
   public CharSequence platformDeviceId;
  /**
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   */
   public CharSequence platformSubscriptionId;
  /**
   * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
   */
   public CharSequence platformUserId;
  /**
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   */
   public CharSequence runId;
  /**
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   */
   public long sessionCount;
  /**
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   */
   public CharSequence sessionId;
  /**
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   */
   public CharSequence webSubscriptionId;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.
   */
  public permissions_view_presented() {}

  @Override
  public final SpecificData getSpecificData() {
    // The shared model is returned rather than a per-instance one. Field conversions still come
    // from getConversion, not from this model.
    return MODEL$;
  }

  @Override
  public final Schema getSchema() {
    return SCHEMA;
  }

  @Override
  public final Conversion<?> getConversion(int field$) {
    // No bounds check is made here. An index past the array end throws
    // ArrayIndexOutOfBoundsException rather than the IndexOutOfBoundsException with a message that
    // get and put give.
    return MODEL$_CONVERSIONS[field$];
  }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public final Object get(int field$) {
    // Cases follow schema field order from 0 to 25. The writer pulls values by these indices.
    switch (field$) {
    case 0: return flowId;
    case 1: return permission;
    case 2: return presentationId;
    case 3: return source;
    case 4: return appBundleId;
    case 5: return appName;
    case 6: return appVersionCode;
    case 7: return deviceInfoId;
    case 8: return deviceTimestamp;
    case 9: return editingSessionId;
    case 10: return eventId;
    case 11: return firstInstallationId;
    case 12: return foregroundCount;
    case 13: return foregroundRunTime;
    case 14: return installationId;
    case 15: return isSubscriber;
    case 16: return ltId;
    case 17: return openProjectId;
    case 18: return platform;
    case 19: return platformDeviceId;
    case 20: return platformSubscriptionId;
    case 21: return platformUserId;
    case 22: return runId;
    case 23: return sessionCount;
    case 24: return sessionId;
    case 25: return webSubscriptionId;
    // Any index outside 0 to 25 is rejected, because the schema has no such field.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  public final void put(int field$, Object value$) {
    // Each index must store into the same field that get returns for it. A mismatch would silently
    // move values between fields on a read.
    switch (field$) {
    case 0:
      flowId = (CharSequence)value$;
      break;
    case 1:
      permission = (CharSequence)value$;
      break;
    case 2:
      presentationId = (CharSequence)value$;
      break;
    case 3:
      source = (CharSequence)value$;
      break;
    case 4:
      appBundleId = (CharSequence)value$;
      break;
    case 5:
      appName = (CharSequence)value$;
      break;
    case 6:
      appVersionCode = (CharSequence)value$;
      break;
    case 7:
      // The UUID conversion at index 7 is what makes the reader hand over a UUID here instead of a
      // string. Without it this cast fails.
      deviceInfoId = (java.util.UUID)value$;
      break;
    case 8:
      // The timestamp-millis conversion at index 8 is what makes the reader supply an Instant
      // rather than a Long.
      deviceTimestamp = (java.time.Instant)value$;
      break;
    case 9:
      editingSessionId = (CharSequence)value$;
      break;
    case 10:
      eventId = (java.util.UUID)value$;
      break;
    case 11:
      firstInstallationId = (CharSequence)value$;
      break;
    case 12:
      // The cast unboxes into a primitive long, so a null value throws NullPointerException, and a
      // non-Long value throws ClassCastException.
      foregroundCount = (Long)value$;
      break;
    case 13:
      // Unboxes into a primitive double, so null is rejected with NullPointerException.
      foregroundRunTime = (Double)value$;
      break;
    case 14:
      installationId = (CharSequence)value$;
      break;
    case 15:
      // Unboxes into a primitive boolean, so null is rejected with NullPointerException.
      isSubscriber = (Boolean)value$;
      break;
    case 16:
      ltId = (CharSequence)value$;
      break;
    case 17:
      openProjectId = (CharSequence)value$;
      break;
    case 18:
      platform = (CharSequence)value$;
      break;
    case 19:
      platformDeviceId = (CharSequence)value$;
      break;
    case 20:
      platformSubscriptionId = (CharSequence)value$;
      break;
    case 21:
      platformUserId = (CharSequence)value$;
      break;
    case 22:
      runId = (CharSequence)value$;
      break;
    case 23:
      // Unboxes into a primitive long, like foregroundCount, so null is rejected.
      sessionCount = (Long)value$;
      break;
    case 24:
      sessionId = (CharSequence)value$;
      break;
    case 25:
      webSubscriptionId = (CharSequence)value$;
      break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /** Serializes this record with the raw message encoder. */
  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    // Non-nullable fields such as permission, runId or eventId that are still null make encoding
    // fail with an exception. The default constructor leaves all of them unset.
    return ENCODER.encode(this);
  }

  /**
   * Gets the value of the 'deviceTimestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    // Returns null until a value is set, because the default constructor assigns nothing.
    return deviceTimestamp;
  }

  /**
   * Gets the value of the 'eventId' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final java.util.UUID getEventId() {
    // Returns null until setEventId is called. event_id has no null branch, so encoding fails in
    // that state.
    return eventId;
  }

  /**
   * Sets the value of the 'editingSessionId' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(CharSequence value) {
    // editing_session_id is nullable in the schema, so passing null is valid and encodes as the
    // null branch.
    this.editingSessionId = value;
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
   * Sets the value of the 'platformDeviceId' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
  	this.platformDeviceId = value;
  }

  /**
   * Clears the value of the 'platformUserId' field.
   * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
   */
  @Override
  public final void clearPlatformUserId() {
  	// Setting null is valid because platform_user_id is a union with null.
  	this.platformUserId = null;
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
   * Sets the value of the 'webSubscriptionId' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }

  /**
   * Sets the value of the 'firstInstallationId' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }

  /**
   * Sets the value of the 'platform' field to "android".
   * The type of platform the event producer or app is running on e.g. ios, android
   */
  @Override
  public final void setPlatformAndroid() {
    // Always stores the literal "android" and never takes a caller value.
    this.platform = "android";
  }

  /**
   * Sets the value of the 'runId' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public final void setRunId(CharSequence value) {
    // run_id is not nullable. A null passed here is accepted now but makes a later encode fail.
    this.runId = value;
  }

  /**
   * Sets the value of the 'sessionId' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(CharSequence value) {
    // session_id is not nullable. A null stored here makes encoding fail.
    this.sessionId = value;
  }

  /**
   * Sets the value of the 'foregroundCount' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    // Stored as given, with no check that the count is a natural number.
    this.foregroundCount = value;
  }

  /**
   * Sets the value of the 'foregroundRunTime' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    // The value is in seconds, stored as a double with no range check.
    this.foregroundRunTime = value;
  }

  /**
   * Sets the value of the 'sessionCount' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    this.sessionCount = value;
  }

  /**
   * Sets the value of the 'installationId' field.
   * An application generated identifier for this installation, changes upon reinstall
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(CharSequence value) {
    this.installationId = value;
  }

  /**
   * Sets the value of the 'isSubscriber' field.
   * Indicating whether the user has access to paid content, also true during trial period
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

  /**
   * Sets the value of the 'deviceInfoId' field.
   * Unique identifier corresponding to the device information in the device_info_log table
   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(java.util.UUID value) {
    // device_info_id is not nullable. A null here is only caught when the record is encoded.
    this.deviceInfoId = value;
  }

  /**
   * Sets the value of the 'deviceTimestamp' field, truncated to milliseconds.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // Truncating here keeps the field equal to what a timestamp-millis round trip gives back. For
    // example, 10:00:00.123456789 is stored as 10:00:00.123. Otherwise a decoded copy would
    // compare unequal to the original. A null argument throws NullPointerException, because
    // truncatedTo is called on it.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'eventId' field.
   * A unique identifier for the specific event instance
   * @param value the value to set.
   */
  @Override
  public final void setEventId(java.util.UUID value) {
    // event_id is not nullable. A null here is only caught when the record is encoded.
    this.eventId = value;
  }

  /**
   * Sets the value of the 'appBundleId' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(CharSequence value) {
    this.appBundleId = value;
  }

  /**
   * Sets the value of the 'appVersionCode' field.
   * The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }

  /**
   * Sets the value of the 'appName' field.
   * The internal name for the event producer e.g. facetune2, facetune2_android
   * @param value the value to set.
   */
  @Override
  public final void setAppName(CharSequence value) {
    this.appName = value;
  }

  /**
   * RecordBuilder for permissions_view_presented instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<permissions_view_presented>
                          {

    /** Creates a new Builder */
    private Builder() {
      // The builder is bound to this class's schema and shared model, so it uses the same field
      // layout.
      super(SCHEMA, MODEL$);
    }

  }

  @Override public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Java serialization is routed through Avro binary encoding with WRITER, so the same rules
    // apply as in toByteBuffer. Non-null fields must be set, and field order decides the byte
    // layout.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  @Override public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Reads into this existing instance, overwriting every field. The stream must come from
    // writeExternal with the same schema, because no schema travels with the data.
    READER.read(this, SpecificData.getDecoder(in));
  }

}
