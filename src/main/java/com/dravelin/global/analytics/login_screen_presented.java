package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.Schema;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

import unnamed.CompatHelpers;

/** [deprecated 2023-04-01] Sent when a new screen in the login flow is presented */
@AvroGenerated
public class login_screen_presented extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization goes through writeExternal/readExternal. Changing this value makes
   * previously serialized instances unreadable.
   */
  private static final long serialVersionUID = -8691530273617799041L;


  /**
   * Fields typed ["null","string"] default to null and may be left unset. Plain string, uuid,
   * long, double, boolean and array fields have no null branch, so encoding fails if any
   * reference-typed one among them is still null. That includes presented_options, which must be a
   * list, possibly empty, on every screen.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema( "{\"type\":\"record\",\"name\":\"login_screen_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01] Sent when a new screen in the login flow is presented\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the login flow. Resets on login_session_started and is included in all the login events\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"login_screen_name\",\"type\":\"string\",\"doc\":\"The name of the screen in the login flow that is presented. e.g. main_login_screen, enter_email_screen, enter_otp_screen\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"presented_options\",\"type\":{\"type\":\"array\",\"items\":\"string\"},\"doc\":\"Array of the login options that are presented in case this is the main login screen. Null in other screens.\"},{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"Reason for the login screen to appear. e.g. launch, backstage (in case screen_name is main_login), back, login_step\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01 renamed as login_view_presented\"}");
  public static final SpecificData MODEL = new SpecificData();
  /**
   * Raw messages carry only the datum, with no schema header or fingerprint. Bytes produced here
   * can only be read by a decoder using this exact SCHEMA.
   */
  public static final RawMessageEncoder<login_screen_presented> ENCODER = CompatHelpers.createRawMessageEncoder(MODEL, MODEL,SCHEMA);
  /**
   * Reader and writer schema are the same, so there is no schema resolution. Bytes written under
   * an earlier field layout will not decode correctly.
   */
  public static final RawMessageDecoder<login_screen_presented> DECODER = new RawMessageDecoder<>(MODEL, SCHEMA);
  /**
   * Indexed by schema field position, so the entries must move with any reordering of the SCHEMA
   * fields. Index 3 (device_info_id) and index 6 (event_id) map uuid strings to java.util.UUID,
   * and index 4 (device_timestamp) maps epoch-millis longs to Instant. Every other field is read
   * and written as its plain Avro type.
   */
  public static final Conversion<?>[] CONVERSIONS =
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
        null,
        null,
        null,
        null
      };

  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, MODEL);
  /**
   * Both schema arguments are SCHEMA, so readExternal expects data written by WRITER with this
   * same layout.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL);

  /**
   * No bounds check beyond the array itself. A field index past the end throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override public final Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  /** The web subscription identifier taken from griffin. */
  public CharSequence webSubscriptionId;
  /** Uniquely identifies a single application */
  public CharSequence appBundleId;
  /** The internal name of the event producer */
  public CharSequence appName;
  /** The version number of the application or product from which the event is sent */
  public CharSequence appVersionCode;
  /** Identifier of the device information entry in the device_info_log table */
  public java.util.UUID deviceInfoId;
  /**
   * The local wall clock time (in UTC, epoch milliseconds) seen by the event producer the moment
   * the event was created
   */
  public Instant deviceTimestamp;
  /**
   * A unique identifier for editing session. It resets every time the user starts editing a project
   * (or return to edit to existing project).
   */
  public CharSequence editingSessionId;
  /** An identifier for a specific instance of an event */
  public java.util.UUID eventId;
  /**
   * The first installation_id value that was assigned to the user on that device. Does not change
   * over reinstalls. Note: In Android this fields should be equal to installation_id.
   */
  public CharSequence firstInstallationId;
  /**
   * An identifier of the login flow. Resets on login_session_started and is included in all the
   * login events.
   */
  public CharSequence flowId;
  /**
   * A counter that show how many times the app/producer was foregrounded until this event, natural
   * number. The counter is reset once the app is uninstalled (it will start from 1 on the next
   * install)
   */
  public long foregroundCount;
  /**
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the
   * event was created. It resets with run_id. Alias to app_foreground_time.
   */
  public double foregroundRunTime;
  /** A unique identifier per installation (can change upon reinstall) */
  public CharSequence installationId;
  /**
   * Indicating whether the user has access to paid content, also true during trial period.
   */
  public boolean isSubscriber;
  /** The name of the screen in the login flow that is presented */
  public CharSequence loginScreenName;
  /** Unique identifier for this user, as returned by the login API */
  public CharSequence ltId;
  /** The id of the project the user is working on */
  public CharSequence openProjectId;
  /**
   * The platform the event producer runs on, e.g. ios, android.
   */
  public CharSequence platform;
  /** The platform's identifier for a device */
  public CharSequence platformDeviceId;
  /**
   * The identifier of the subscription that the user experiences at the time of the event. Alias to
   * purchase token in android, original_transaction_id in iOS.
   */
  public CharSequence platformSubscriptionId;
  /** The platform's identifier for a user */
  public CharSequence platformUserId;
  /**
   * Array of the login options that are presented in case this is the main login screen. Null in
   * other screens.
   */
  public List<CharSequence> presentedOptions;
  /**
   * Reason for the login screen to appear. e.g. launch, backstage (in case screen_name is
   * main_login), back, login_step
   */
  public CharSequence reason;
  /** A unique identifier generated per application run */
  public CharSequence runId;
  /** A value that indicates how many sessions occurred up until this event */
  public long sessionCount;
  /**
   * Unique identifier per session. The session identifier changes due to one of this causes: 1.
   * Relaunch of the app (new run_id). 2. If more than 30 min. passed since the app has been
   * running in the background.
   */
  public CharSequence sessionId;

  /** Default constructor. Note that this does not initialize fields to their default values from the schema. */
  public login_screen_presented() {}

    @Override
    public final Schema getSchema() { return SCHEMA; }

    @Override
    public final SpecificData getSpecificData() {
        // Same shared instance used by ENCODER, DECODER, WRITER and READER.
        return MODEL;
    }

  // Field access by schema position.
  @Override
  public final Object get(int field$) {
    // Cases follow the SCHEMA field order, not the order of the field declarations above.
    // webSubscriptionId is declared first but is position 25. A new field needs a case here, in
    // put, and in CONVERSIONS at the same index.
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
    case 13: return loginScreenName;
    case 14: return ltId;
    case 15: return openProjectId;
    case 16: return platform;
    case 17: return platformDeviceId;
    case 18: return platformSubscriptionId;
    case 19: return platformUserId;
    case 20: return presentedOptions;
    case 21: return reason;
    case 22: return runId;
    case 23: return sessionCount;
    case 24: return sessionId;
    case 25: return webSubscriptionId;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  // Field assignment by schema position.
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, Object value$) {
    // Same positions as get. The long, double and boolean cases unbox, so a null value throws
    // NullPointerException and a value of the wrong type throws ClassCastException. Cases 3, 4 and
    // 6 expect the UUID and Instant objects produced by CONVERSIONS, not raw strings or longs.
    switch (field$) {
    case 0: appBundleId = (CharSequence)value$; break;
    case 1: appName = (CharSequence)value$; break;
    case 2: appVersionCode = (CharSequence)value$; break;
    case 3: deviceInfoId = (java.util.UUID)value$; break;
    case 4: deviceTimestamp = (Instant)value$; break;
    case 5: editingSessionId = (CharSequence)value$; break;
    case 6: eventId = (java.util.UUID)value$; break;
    case 7: firstInstallationId = (CharSequence)value$; break;
    case 8: flowId = (CharSequence)value$; break;
    case 9: foregroundCount = (Long)value$; break;
    case 10: foregroundRunTime = (Double)value$; break;
    case 11: installationId = (CharSequence)value$; break;
    case 12: isSubscriber = (Boolean)value$; break;
    case 13: loginScreenName = (CharSequence)value$; break;
    case 14: ltId = (CharSequence)value$; break;
    case 15: openProjectId = (CharSequence)value$; break;
    case 16: platform = (CharSequence)value$; break;
    case 17: platformDeviceId = (CharSequence)value$; break;
    case 18: platformSubscriptionId = (CharSequence)value$; break;
    case 19: platformUserId = (CharSequence)value$; break;
    case 20: presentedOptions = (List<CharSequence>)value$; break;
    case 21: reason = (CharSequence)value$; break;
    case 22: runId = (CharSequence)value$; break;
    case 23: sessionCount = (Long)value$; break;
    case 24: sessionId = (CharSequence)value$; break;
    case 25: webSubscriptionId = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  public final void setEventId(UUID eventId) {
    // event_id is encoded through the uuid conversion at index 6, and null makes encoding fail.
    this.eventId = eventId;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) {
    // Encoded through the uuid conversion at index 3, and null makes encoding fail.
    this.deviceInfoId = deviceInfoId;
  }

  @Override
  public final void setPlatformDeviceId(CharSequence platformDeviceId) {
    // platform_device_id is nullable in SCHEMA, so null is an accepted value here.
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public final void setOpenProjectId(CharSequence openProjectId) {
    // open_project_id is nullable in SCHEMA, so null clears it.
    this.openProjectId = openProjectId;
  }

  /** Stores the timestamp with millisecond precision, as the schema's timestamp-millis type holds. */
  @Override
  public final void setDeviceTimestamp(Instant instant) {
    // Drops sub-millisecond digits so that a value read back after encoding equals the value set.
    // For example, a nano-of-second of 123456789 becomes 123000000. A null instant throws
    // NullPointerException here.
    deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    // session_id is a plain string in SCHEMA, so null makes encoding fail.
    this.sessionId = sessionId;
  }

  @Override
  public final void setPlatformAndroid() {
    // Hard-coded value. This method always marks the event as coming from Android, whatever
    // platform was set before.
    platform = "android";
  }

  @Override
  public final void setSessionCount(long sessionCount) {
    this.sessionCount = sessionCount;
  }

  @Override
  public final void setInstallationId(CharSequence installationId) {
    // installation_id is a plain string in SCHEMA, so a null here makes encoding fail.
    this.installationId = installationId;
  }

  @Override
  public final void setForegroundRunTime(double foregroundRunTime) {
    this.foregroundRunTime = foregroundRunTime;
  }

  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    // editing_session_id is nullable in SCHEMA, so null is accepted.
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void clearPlatformUserId() {
    // Valid because platform_user_id is a ["null","string"] union in SCHEMA.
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
    // run_id is a plain string in SCHEMA, so null makes encoding fail.
    this.runId = runId;
  }

  @Override
  public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  @Override
  public final void setLtId(CharSequence ltId) {
    // lt_id is nullable in SCHEMA, so null is accepted.
    this.ltId = ltId;
  }

  @Override
  public final void setAppName(CharSequence appName) {
    // app_name is a plain string in SCHEMA, so null makes encoding fail.
    this.appName = appName;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence sequence) {
    // web_subscription_id is nullable in SCHEMA and is written last, at position 25.
    webSubscriptionId = sequence;
  }

  /** Serializes this record with the raw message encoder. */
  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    // Fails if a non-nullable field is still null. See SCHEMA.
    return ENCODER.encode(this);
  }

  @Override
  public final void setAppVersionCode(CharSequence appVersionCode) {
    // app_version_code is a plain string in SCHEMA, so null makes encoding fail.
    this.appVersionCode = appVersionCode;
  }

  @Override
  public final void setAppBundleId(CharSequence appBundleId) {
    // app_bundle_id is a plain string in SCHEMA, so null makes encoding fail.
    this.appBundleId = appBundleId;
  }

    /**
     * Decode a login_screen_presented from a ByteBuffer.
     *
     * @throws java.io.IOException
     *     if the buffer does not evaluate to a login_screen_presented
     */
    public static login_screen_presented fromByteBuffer(ByteBuffer data) throws IOException {
        // Expects the raw datum bytes produced by toByteBuffer, with no header. Throws IOException
        // when the buffer does not match SCHEMA.
        return DECODER.decode(data);
    }

  /** Builder for login_screen_presented instances. */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<login_screen_presented> {

    /** Creates a new Builder */
    private Builder() {
      // Binds the builder to the same SCHEMA and MODEL as the record, so defaults and validation
      // follow SCHEMA.
      super(SCHEMA, MODEL);
    }
  }

  @Override public final void writeExternal(ObjectOutput out)
    throws IOException {
    // Writes the Avro binary form into the ObjectOutput. readExternal must read with the same
    // schema, in the same order.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  @Override public final void readExternal(ObjectInput in)
    throws IOException {
    // Fills this existing instance field by field, through put, from the Avro binary written by
    // writeExternal.
    READER.read(this, SpecificData.getDecoder(in));
  }
}
