package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.Schema;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

import unnamed.Strings;
import unnamed.CompatHelpers;

/** This event sends when a push notification had been received to the device */
@AvroGenerated
public class push_notification_received extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Kept fixed so Java-serialized instances keep matching this class. The stream content itself
   * comes from writeExternal and readExternal, not from default field serialization.
   */
  private static final long serialVersionUID = -6714994616699533323L;

  /**
   * Field order in this schema fixes the positions that get, put and CONVERSIONS switch on.
   * Inserting or reordering a field means changing all three together. Union fields list "null"
   * first and default to null, so they may stay unset; plain string, uuid and timestamp fields
   * have no default and must be set before the record is written.
   */
  public static final Schema SCHEMA =
      CompatHelpers.parseSchema(
          "{\"type\":\"record\",\"name\":\"push_notification_received\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event sends when a push notification had been received to the device\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"campaign_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Id of the campaign to which these notification belongs to\",\"default\":null},{\"name\":\"campaign_name\",\"type\":[\"null\",\"string\"],\"doc\":\"Name of the campaign to which these notification belongs to\",\"default\":null},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"in_flow_link_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Unique identifier of a unique link in a Marketing campaign that introduces the user into a user journey (flow) of our systems - web and mobile apps\",\"default\":null},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"message\",\"type\":[\"null\",\"string\"],\"doc\":\"the body of the push notification message. null if no body is defined\",\"default\":null},{\"name\":\"notification_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The unique identifier of the push notification\",\"default\":null},{\"name\":\"notification_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the notification\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"title\",\"type\":[\"null\",\"string\"],\"doc\":\"the title of the push notification message. null if no title is defined\",\"default\":null},{\"name\":\"user_info\",\"type\":[\"null\",\"string\"],\"doc\":\"A key-value dictionary that contains meta data on the notification. null in android\",\"default\":null},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  @Override
  public final SpecificData getSpecificData() {
    return DATA;
  }

  @Override
  public final Schema getSchema() {
    return SCHEMA;
  }

  /** A unique identifier for the specific event instance */
  @Override
  public final UUID getEventId() {
    // Null until setEventId or a read assigns it.
    return eventId;
  }

  @Override
  public final Instant getDeviceTimestamp() {
    // Null until set or read. Values set through setDeviceTimestamp are always whole milliseconds.
    return deviceTimestamp;
  }

  // Used by DatumWriter. Applications should not call.
  @Override
  public final Object get(int field$) {
    // Positions follow the schema field order. The long, double and boolean fields come back
    // boxed.
    switch (field$) {
    case 0:
      return appBundleId;
    case 1:
      return appName;
    case 2:
      return appVersionCode;
    case 3:
      return campaignId;
    case 4:
      return campaignName;
    case 5:
      return deviceInfoId;
    case 6:
      return deviceTimestamp;
    case 7:
      return editingSessionId;
    case 8:
      return eventId;
    case 9:
      return firstInstallationId;
    case 10:
      return foregroundCount;
    case 11:
      return foregroundRunTime;
    case 12:
      return inFlowLinkId;
    case 13:
      return installationId;
    case 14:
      return isSubscriber;
    case 15:
      return ltId;
    case 16:
      return message;
    case 17:
      return notificationId;
    case 18:
      return notificationName;
    case 19:
      return openProjectId;
    case 20:
      return platform;
    case 21:
      return platformDeviceId;
    case 22:
      return platformSubscriptionId;
    case 23:
      return platformUserId;
    case 24:
      return runId;
    case 25:
      return sessionCount;
    case 26:
      return sessionId;
    case 27:
      return title;
    case 28:
      return userInfo;
    case 29:
      return webSubscriptionId;
    default:
      throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  // Used by DatumReader. Applications should not call.
  @Override
  @SuppressWarnings(value = "unchecked")
  public final void put(int field$, Object value$) {
    // Cases 10, 11, 14 and 25 unbox into primitive fields, so a null value for them throws
    // NullPointerException instead of clearing the field. Any other non-matching type fails the
    // cast with ClassCastException.
    switch (field$) {
    case 0:
      appBundleId = (CharSequence) value$;
      break;
    case 1:
      appName = (CharSequence) value$;
      break;
    case 2:
      appVersionCode = (CharSequence) value$;
      break;
    case 3:
      campaignId = (CharSequence) value$;
      break;
    case 4:
      campaignName = (CharSequence) value$;
      break;
    case 5:
      deviceInfoId = (UUID) value$;
      break;
    case 6:
      deviceTimestamp = (Instant) value$;
      break;
    case 7:
      editingSessionId = (CharSequence) value$;
      break;
    case 8:
      eventId = (UUID) value$;
      break;
    case 9:
      firstInstallationId = (CharSequence) value$;
      break;
    case 10:
      foregroundCount = (Long) value$;
      break;
    case 11:
      foregroundRunTime = (Double) value$;
      break;
    case 12:
      inFlowLinkId = (CharSequence) value$;
      break;
    case 13:
      installationId = (CharSequence) value$;
      break;
    case 14:
      isSubscriber = (Boolean) value$;
      break;
    case 15:
      ltId = (CharSequence) value$;
      break;
    case 16:
      message = (CharSequence) value$;
      break;
    case 17:
      notificationId = (CharSequence) value$;
      break;
    case 18:
      notificationName = (CharSequence) value$;
      break;
    case 19:
      openProjectId = (CharSequence) value$;
      break;
    case 20:
      platform = (CharSequence) value$;
      break;
    case 21:
      platformDeviceId = (CharSequence) value$;
      break;
    case 22:
      platformSubscriptionId = (CharSequence) value$;
      break;
    case 23:
      platformUserId = (CharSequence) value$;
      break;
    case 24:
      runId = (CharSequence) value$;
      break;
    case 25:
      sessionCount = (Long) value$;
      break;
    case 26:
      sessionId = (CharSequence) value$;
      break;
    case 27:
      title = (CharSequence) value$;
      break;
    case 28:
      userInfo = (CharSequence) value$;
      break;
    case 29:
      webSubscriptionId = (CharSequence) value$;
      break;
    default:
      throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Indexed by field position, in step with get and put. Only 5 and 8 (uuid, as UUID) and 6
   * (timestamp-millis, as Instant) carry a conversion; every other position is read and written as
   * its plain Avro type.
   */
  public static final Conversion<?>[] CONVERSIONS = new Conversion<?>[] {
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
      null,
      null,
      null,
      null
  };

  /**
   * An index outside the array throws ArrayIndexOutOfBoundsException. Unlike get and put, it
   * carries no message of its own.
   */
  @Override
  public final Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  // Autogenerated:
  public CharSequence appBundleId;

  public CharSequence appName;

  public CharSequence appVersionCode;

  public CharSequence campaignId;

  public CharSequence campaignName;

  /**
   * Null until set. Like eventId, it must be non-null when written.
   */
  public UUID deviceInfoId;

  /**
   * Null until set; writing the record with it still null fails, since the field has no null
   * branch.
   */
  public Instant deviceTimestamp;

  public CharSequence editingSessionId;

  /**
   * Null until set. The field is not a union, so it must be set before encoding.
   */
  public UUID eventId;

  public CharSequence firstInstallationId;

  /**
   * Java's default of 0 holds until a value is set or read. The schema calls this a natural
   * number, but nothing here enforces that.
   */
  public long foregroundCount;

  /**
   * Seconds, per the schema doc, stored as a double. Defaults to 0.0 until set.
   */
  public double foregroundRunTime;

  public CharSequence inFlowLinkId;

  public CharSequence installationId;

  /**
   * Defaults to false until set or read.
   */
  public boolean isSubscriber;

  public CharSequence ltId;

  public CharSequence message;

  public CharSequence notificationId;

  public CharSequence notificationName;

  public CharSequence openProjectId;

  public CharSequence platform;

  public CharSequence platformDeviceId;

  public CharSequence platformSubscriptionId;

  public CharSequence platformUserId;

  public CharSequence runId;

  /**
   * Starts at 0 until set. The schema doc says real values start from 1, but no check exists here.
   */
  public long sessionCount;

  public CharSequence sessionId;

  public CharSequence title;

  public CharSequence userInfo;

  public CharSequence webSubscriptionId;

  /**
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias
   * to package_name in Android, bundle_id and current_application_bundle_id
   */
  @Override
  public final void setAppBundleId(CharSequence appBundleId) {
    this.appBundleId = appBundleId;
  }

  /**
   * The internal Dravelin name for the event producer e.g. facetune2,
   * facetune2_android
   */
  @Override
  public final void setAppName(CharSequence appName) {
    this.appName = appName;
  }

  /**
   * The software version of the event producer that created this event e.g.
   * 318
   */
  @Override
  public final void setAppVersionCode(CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL */
  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void setEventId(UUID eventId) {
    this.eventId = eventId;
  }

  /**
   * The first installation_id value that was assigned to the user on that
   * device. Does not change over reinstalls. Note: In Android this fields
   * should be equal to installation_id
   */
  @Override
  public final void setFirstInstallationId(CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  /**
   * A counter that show how many times the app/producer was foregrounded until this
   * event, natural number. The counter is reset once the app is uninstalled (it
   * will start from 1 on the next install)
   */
  @Override
  public final void setForegroundCount(long foregroundCount) {
    // Stored as given, with no range check.
    this.foregroundCount = foregroundCount;
  }

  /**
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   */
  @Override
  public final void setForegroundRunTime(double foregroundRunTime) {
    this.foregroundRunTime = foregroundRunTime;
  }

  /** An application generated identifier for this installation, changes upon reinstall */
  @Override
  public final void setInstallationId(CharSequence installationId) {
    this.installationId = installationId;
  }

  /** Indicating whether the user has access to paid content, also true during trial period */
  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  /** A unique identifier for this specific user, as returned by the Dravelin login API */
  @Override
  public final void setLtId(CharSequence ltId) {
    this.ltId = ltId;
  }

  /** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
  @Override
  public final void clearPlatformUserId() {
    // Leaves platformUserId null, which the null-first union in the schema permits and which the
    // schema doc gives as the Android value.
    this.platformUserId = null;
  }

  /**
   * A unique identifier to group all the events sent during the same run of the
   * application. A run is reset every time the app is relaunch (fresh launch)
   */
  @Override
  public final void setRunId(CharSequence runId) {
    this.runId = runId;
  }

  /**
   * A unique identifier per app session. A session groups user interaction
   * in a given time frame. The session identifier changes if more than 30
   * min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   */
  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  /** The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android */
  @Override
  public final void setPlatformDeviceId(CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  /** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
  @Override
  public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  /** The type of platform the event producer or app is running on e.g. ios, android */
  @Override
  public final void setPlatformAndroid() {
    // The only way shown to set platform, and it always writes the constant "android".
    this.platform = "android";
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  /**
   * An incremental counter for the session number. Incremented every time a
   * new session_id is generated. The counter resets to 1 upon install/reinstall
   */
  @Override
  public final void setSessionCount(long sessionCount) {
    this.sessionCount = sessionCount;
  }

  /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
  @Override
  public final void setDeviceTimestamp(Instant instant) {
    // The schema stores whole epoch milliseconds, so anything finer is dropped here. For example,
    // 10:00:00.123456789Z is kept as 10:00:00.123Z. A decoded record then compares equal to the
    // one that was encoded. A null instant throws here.
    this.deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  /** Unique identifier corresponding to the device information in the device_info_log table */
  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  /** The id of the project the user is working on */
  @Override
  public final void setOpenProjectId(CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<push_notification_received>
  {

    /**
     * Private, so only code inside this class can create a Builder.
     */
    private Builder() {
      super(SCHEMA, DATA);
    }
  }

  /**
   * Must stay above ENCODER, DECODER, WRITER and READER. Static fields initialise in text order,
   * so moving DATA below them would hand those constructors a null.
   */
  public static final SpecificData DATA = new SpecificData();

  /**
   * Counterpart of DECODER: produces the same headerless body that DECODER expects.
   */
  public static final RawMessageEncoder<push_notification_received> ENCODER =
      CompatHelpers.createRawMessageEncoder(DATA, DATA, SCHEMA);

  /**
   * Raw messages carry no header or schema fingerprint. The buffer must hold a body written with
   * this exact SCHEMA, and nothing checks that.
   */
  public static final RawMessageDecoder<push_notification_received> DECODER =
      new RawMessageDecoder<>(DATA, SCHEMA);

  /**
   * Converts a given ByteBuffer of a push_notification_received to an instance of push_notification_received
   */
  public static push_notification_received fromByteBuffer(ByteBuffer b) throws java.io.IOException {
    // Throws if the bytes do not decode under SCHEMA.
    return DECODER.decode(b);
  }

  /**
   * Serializes this event to a ByteBuffer.
   */
  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    // A new buffer per call, in the same headerless format that fromByteBuffer reads back.
    return ENCODER.encode(this);
  }

  public static final SpecificDatumWriter WRITER =
      new SpecificDatumWriter(SCHEMA, DATA);

  @Override
  public final void writeExternal(ObjectOutput out)
    throws IOException {
    GenericDatumWriter writer = WRITER;
    // The Avro binary encoding is written straight into the ObjectOutput stream, with no length
    // prefix or framing. readExternal has to consume exactly the bytes written here.
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    writer.write(this, encoder);
  }

  /**
   * Writer and reader schema are the same object, so no schema resolution happens. readExternal
   * can only read bytes written with exactly this SCHEMA, as writeExternal produces.
   */
  public static final SpecificDatumReader READER =
      new SpecificDatumReader(SCHEMA, SCHEMA, DATA);

  @Override
  public final void readExternal(ObjectInput in)
    throws IOException {
    // Fills this instance in place from the stream, through put, using the conversions for
    // positions 5, 6 and 8.
    READER.read(this, SpecificData.getDecoder(in));
  }
}
