/*
 * Represents one feed tab-tap analytics event as an Avro specific record with 30 fields, and
 * converts it to and from Avro binary. The schema, the conversion table and the shared
 * SpecificData instance are built once as static fields. Reads and writes all go through the
 * positional get and put switches, so those switches, the schema's field order and the CONVERSIONS
 * slots must stay in step. Values come in through the LTBaseEvent setters, direct field writes,
 * put, or one of the two decode paths. Values go out as raw messages through toByteBuffer and
 * fromByteBuffer, or through Java externalization in writeExternal and readExternal.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;

import unnamed.CompatHelpers;

/**
 * Fields that the schema declares as a union with null may stay null. Fields with a plain string,
 * long, double or boolean type have no null branch in the schema, so callers must fill the string
 * ones before encoding.
 */
@org.apache.avro.specific.AvroGenerated
public class feed_screen_tab_tapped extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Fixes the Java serialization identity, which writeExternal and readExternal rely on; changing
   * it makes streams written earlier unreadable.
   */
  private static final long serialVersionUID = -3417728929483347891L;


  /**
   * Field order in this JSON sets each field's position, from 0 for app_bundle_id to 29 for
   * web_subscription_id, and get, put and CONVERSIONS all index by that position. Adding or
   * reordering a field here means updating all three in the same order.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feed_screen_tab_tapped\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Report every time the user clicks on a tab in a feed screen.\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"destination_tab\",\"type\":[\"null\",\"string\"],\"doc\":\"Possible values: templates, liked, followers, following.\",\"default\":null},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"feed_screen_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A screen ID, from opening to closing. alias to feed_id\",\"default\":null},{\"name\":\"feed_type\",\"type\":[\"null\",\"string\"],\"doc\":\"Possible values: main_feed, profile, preview.\",\"default\":null},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A screen presentation ID, from presentation to dismiss.\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"launch_source\",\"type\":\"string\",\"doc\":\"What was the trigger for opening the app i.e. app_launcher, deep_link, push_notification. This field must include a value when event_name is foreground\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"original_tab\",\"type\":[\"null\",\"string\"],\"doc\":\"Possible values: templates, liked, followers, following.\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"screen_name\",\"type\":[\"null\",\"string\"],\"doc\":\"Possible values: profile (profile screen), user_list.\",\"default\":null},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"target_account_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The account_id of the user the profile belongs to.\",\"default\":null},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * A private SpecificData instance rather than the global default; the encoder, decoder, datum
   * writer and datum reader all share it, and getSpecificData hands it out.
   */
  public static final org.apache.avro.specific.SpecificData SPECIFIC_DATA = new org.apache.avro.specific.SpecificData();
  /**
   * Raw encoding writes only the field data, with no schema header or fingerprint. A reader
   * therefore has to hold this exact schema to decode the bytes.
   */
  public static final RawMessageEncoder<feed_screen_tab_tapped> MESSAGE_ENCODER =
      CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);
  /**
   * Uses SCHEMA as both writer and reader schema, so it decodes only bytes written with this same
   * schema.
   */
  public static final RawMessageDecoder<feed_screen_tab_tapped> MESSAGE_DECODER =
      new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);
  /**
   * Indexed by field position, with a slot that is non-null only where the schema gives a logical
   * type. Positions 4 and 7 (device_info_id, event_id) map uuid strings to java.util.UUID, and
   * position 5 (device_timestamp) maps a long of epoch milliseconds to an Instant. Every other
   * slot passes the value through unchanged.
   */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS = new org.apache.avro.Conversion<?>[]{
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
      null
  };

  /**
   * Writes Avro binary for writeExternal. Avro asks the record for each field's conversion, so the
   * UUID and Instant fields are converted on the way out.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter DATUM_WRITER = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA, SPECIFIC_DATA);
  /**
   * Passing the same schema for writer and reader means no schema resolution takes place; this
   * suits streams that writeExternal produced.
   */
  public static final org.apache.avro.specific.SpecificDatumReader DATUM_READER = new org.apache.avro.specific.SpecificDatumReader(SCHEMA, SCHEMA, SPECIFIC_DATA);

  /**
   * Decodes a buffer produced by toByteBuffer into a new instance. It throws IOException when the
   * bytes don't match SCHEMA, for example when they are truncated.
   */
  public static feed_screen_tab_tapped fromByteBuffer(ByteBuffer byteBuffer) throws java.io.IOException {
    return MESSAGE_DECODER.decode(byteBuffer);
  }

  public CharSequence appBundleId;

  public CharSequence appName;

  public CharSequence appVersionCode;

  /**
   * One of the feed-specific optional fields, along with originalTab, feedType, feedScreenId,
   * flowId, screenName and targetAccountId. None of these has a setter here, so callers assign
   * them directly or through put.
   */
  public CharSequence destinationTab;

  public UUID deviceInfoId;

  /**
   * Stored at millisecond precision when set through setDeviceTimestamp, because the wire form is
   * a timestamp-millis long.
   */
  public Instant deviceTimestamp;

  public CharSequence editingSessionId;

  public UUID eventId;

  public CharSequence feedScreenId;

  public CharSequence feedType;

  public CharSequence firstInstallationId;

  public CharSequence flowId;

  public long foregroundCount;

  /**
   * Seconds as a double, unlike deviceTimestamp, which counts milliseconds.
   */
  public double foregroundRunTime;

  public CharSequence installationId;

  public boolean isSubscriber;

  public CharSequence launchSource;

  public CharSequence ltId;

  public CharSequence openProjectId;

  public CharSequence originalTab;

  public CharSequence platform;

  public CharSequence platformDeviceId;

  public CharSequence platformSubscriptionId;

  public CharSequence platformUserId;

  public CharSequence runId;

  public CharSequence screenName;

  public long sessionCount;

  public CharSequence sessionId;

  public CharSequence targetAccountId;

  public CharSequence webSubscriptionId;

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() {
    return SPECIFIC_DATA;
  }

  @Override
  public final org.apache.avro.Schema getSchema() {
    return SCHEMA;
  }

  @Override
  public final Object get(int field$) {
    // Returns boxed Long, Double or Boolean for the primitive positions 12, 13, 15 and 26. Any
    // index outside 0 to 29 throws.
    switch (field$) {
      case 0:
        return appBundleId;

      case 1:
        return appName;

      case 2:
        return appVersionCode;

      case 3:
        return destinationTab;

      case 4:
        return deviceInfoId;

      case 5:
        return deviceTimestamp;

      case 6:
        return editingSessionId;

      case 7:
        return eventId;

      case 8:
        return feedScreenId;

      case 9:
        return feedType;

      case 10:
        return firstInstallationId;

      case 11:
        return flowId;

      case 12:
        return foregroundCount;

      case 13:
        return foregroundRunTime;

      case 14:
        return installationId;

      case 15:
        return isSubscriber;

      case 16:
        return launchSource;

      case 17:
        return ltId;

      case 18:
        return openProjectId;

      case 19:
        return originalTab;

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
        return screenName;

      case 26:
        return sessionCount;

      case 27:
        return sessionId;

      case 28:
        return targetAccountId;

      case 29:
        return webSubscriptionId;

      default:
        throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // An index outside the array throws ArrayIndexOutOfBoundsException and not the
    // IndexOutOfBoundsException message that get and put use.
    return feed_screen_tab_tapped.CONVERSIONS[field];
  }

  @Override
  public final void put(int field$, Object value$) {
    // Decoders call this for each field in schema order. Each value is cast to the field's Java
    // type, and a wrong type throws ClassCastException. For positions 12, 13, 15 and 26, a null
    // value throws NullPointerException when it is unboxed, because those fields are primitives.
    switch (field$) {
      case 0:
        this.appBundleId = (CharSequence) value$;
        break;

      case 1:
        this.appName = (CharSequence) value$;
        break;

      case 2:
        this.appVersionCode = (CharSequence) value$;
        break;

      case 3:
        this.destinationTab = (CharSequence) value$;
        break;

      case 4:
        this.deviceInfoId = (UUID) value$;
        break;

      case 5:
        this.deviceTimestamp = (Instant) value$;
        break;

      case 6:
        this.editingSessionId = (CharSequence) value$;
        break;

      case 7:
        this.eventId = (UUID) value$;
        break;

      case 8:
        this.feedScreenId = (CharSequence) value$;
        break;

      case 9:
        this.feedType = (CharSequence) value$;
        break;

      case 10:
        this.firstInstallationId = (CharSequence) value$;
        break;

      case 11:
        this.flowId = (CharSequence) value$;
        break;

      case 12:
        // Needs a Long; an Integer such as put(12, 3) fails the cast even though the number would
        // fit.
        this.foregroundCount = (Long) value$;
        break;

      case 13:
        this.foregroundRunTime = (Double) value$;
        break;

      case 14:
        this.installationId = (CharSequence) value$;
        break;

      case 15:
        this.isSubscriber = (Boolean) value$;
        break;

      case 16:
        this.launchSource = (CharSequence) value$;
        break;

      case 17:
        this.ltId = (CharSequence) value$;
        break;

      case 18:
        this.openProjectId = (CharSequence) value$;
        break;

      case 19:
        this.originalTab = (CharSequence) value$;
        break;

      case 20:
        this.platform = (CharSequence) value$;
        break;

      case 21:
        this.platformDeviceId = (CharSequence) value$;
        break;

      case 22:
        this.platformSubscriptionId = (CharSequence) value$;
        break;

      case 23:
        this.platformUserId = (CharSequence) value$;
        break;

      case 24:
        this.runId = (CharSequence) value$;
        break;

      case 25:
        this.screenName = (CharSequence) value$;
        break;

      case 26:
        this.sessionCount = (Long) value$;
        break;

      case 27:
        this.sessionId = (CharSequence) value$;
        break;

      case 28:
        this.targetAccountId = (CharSequence) value$;
        break;

      case 29:
        this.webSubscriptionId = (CharSequence) value$;
        break;

      default:
        throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /**
   * Returns null until a timestamp has been set or decoded.
   */
  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  @Override
  public final UUID getEventId() {
    return eventId;
  }

  @Override
  public final void setAppBundleId(CharSequence value) {
    this.appBundleId = value;
  }

  @Override
  public final void setAppName(CharSequence value) {
    this.appName = value;
  }

  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }

  @Override
  public final void setDeviceInfoId(UUID value) {
    this.deviceInfoId = value;
  }

  /**
   * Truncates rather than rounds, so 10:00:00.123987654Z is stored as 10:00:00.123Z. This keeps
   * the value the same across an encode and decode. A null argument throws NullPointerException.
   */
  @Override
  public final void setDeviceTimestamp(Instant value) {
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editingSessionId = value;
  }

  /**
   * Stored without copying; the UUID is written out as its string form through the conversion at
   * position 7.
   */
  @Override
  public final void setEventId(UUID value) {
    this.eventId = value;
  }

  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }

  @Override
  public final void setForegroundCount(long value) {
    this.foregroundCount = value;
  }

  /**
   * Accepts any double, including NaN or a negative number; no range check is made.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }

  @Override
  public final void setInstallationId(CharSequence value) {
    this.installationId = value;
  }

  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

  @Override
  public final void setLtId(CharSequence value) {
    this.ltId = value;
  }

  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.openProjectId = value;
  }

  /**
   * The only way through the interface to set platform, and it always writes the literal
   * "android". Any other platform value has to be assigned directly or through put(20, ...).
   */
  @Override
  public final void setPlatformAndroid() {
    this.platform = "android";
  }

  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platformDeviceId = value;
  }

  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platformSubscriptionId = value;
  }

  /**
   * Leaves the field null, which the nullable union for platform_user_id allows. No setter for
   * this field is declared in this class.
   */
  @Override
  public final void clearPlatformUserId() {
    this.platformUserId = null;
  }

  @Override
  public final void setRunId(CharSequence value) {
    this.runId = value;
  }

  @Override
  public final void setSessionCount(long value) {
    this.sessionCount = value;
  }

  @Override
  public final void setSessionId(CharSequence value) {
    this.sessionId = value;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }

  /**
   * Binds the builder base to SCHEMA and the shared SPECIFIC_DATA. The class is abstract and its
   * constructor is private, so only code nested inside the builder can create one.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<feed_screen_tab_tapped>
  {

    /** Creates a new Builder */
    private Builder() {
      super(SCHEMA, feed_screen_tab_tapped.SPECIFIC_DATA);
    }

  }

  /**
   * Lets Java serialization carry this record as Avro binary instead of default field-by-field
   * serialization. If a string field without a null branch, such as appName, is still null, the
   * write fails.
   */
  @Override
  public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    GenericDatumWriter writer = DATUM_WRITER;
    writer.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Overwrites this instance's fields in place from the stream. The stream has to hold exactly
   * what writeExternal wrote, because no schema or length comes before the data.
   */
  @Override
  public final void readExternal(java.io.ObjectInput in)
      throws java.io.IOException {
    DATUM_READER.read(this, SpecificData.getDecoder(in));
  }

  /**
   * Raw bytes suitable for fromByteBuffer. Each call builds a new buffer, and decoding it gives a
   * separate instance with equal field values.
   */
  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    return MESSAGE_ENCODER.encode(this);
  }
}
