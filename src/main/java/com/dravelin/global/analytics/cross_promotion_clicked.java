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

@AvroGenerated
public class cross_promotion_clicked extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Part of the Java serialization contract through writeExternal and readExternal. Changing it
   * stops earlier serialized instances from being read.
   */
  private static final long serialVersionUID = -1377118234309067782L;


  /**
   * Field order in this schema fixes the indexes used by put, get and CONVERSIONS. Fields typed as
   * a union with null and a null default are optional. Plain string, long, double and boolean
   * fields are required when the record is written.
   */
  public static final Schema SCHEMA =
      CompatHelpers.parseSchema(
          "{\"type\":\"record\",\"name\":\"cross_promotion_clicked\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event"
          + " sends when the cross promotion had been clicked\",\"fields\":[{\"name\":\"ad_type\",\"type\":\"string\",\"doc\":\"The type of the"
          + " advertising i.e. AdTypePopup, AdTypeBanner, AdTypeToolbar. Must be field in cross_promotion_[clicked,dismissed,displayed] events"
          + " from 'cross promotion' group\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single"
          + " application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and"
          + " current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the"
          + " event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software"
          + " version of the event producer that created this event e.g. 318\"},{\"name\":\"cross_app_name\",\"type\":\"string\",\"doc\":\"Name"
          + " of the app that the request was sent to. alias to app_name in legacy events. Exist in"
          + " ios_videoleap_cross_promotion_clicked\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},"
          + "\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\","
          + "\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds)"
          + " as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\","
          + "\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return"
          + " to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\","
          + "\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},"
          + "{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to"
          + " the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to"
          + " installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many"
          + " times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it"
          + " will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds)"
          + " in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to"
          + " app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for "
          + "this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the "
          + "user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\""
          + "A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_"
          + "project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},"
          + "{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, "
          + "android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the "
          + "platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\""
          + ",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event."
          + " Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\","
          + "\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in "
          + "Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent"
          + " during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\""
          + "session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new "
          + "session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\","
          + "\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier "
          + "changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The "
          + "new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":"
          + "[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. "
          + "Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * A model owned by this class, shared by ENCODER, DECODER, WRITER and READER.
   */
  public static final SpecificData MODEL = new SpecificData();
  /**
   * The raw encoder and decoder share MODEL, so both see the conversions this record returns from
   * getConversion.
   */
  public static final RawMessageEncoder<cross_promotion_clicked> ENCODER = CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA);

  /**
   * Given a single schema, this decoder uses it as both writer and reader schema.
   */
  public static final RawMessageDecoder<cross_promotion_clicked> DECODER = new RawMessageDecoder<cross_promotion_clicked>(MODEL, SCHEMA);

  /**
   * Indexed by field position in SCHEMA. Only device_info_id (5) and event_id (8) convert between
   * UUID and string, and only device_timestamp (6) converts between Instant and epoch
   * milliseconds. Reordering schema fields without moving these entries would apply the wrong
   * conversion.
   */
  public static final Conversion<?>[] CONVERSIONS = {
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
      null
  };

  @Override public final SpecificData getSpecificData() { return MODEL; }
  @Override public final Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  public static final SpecificDatumWriter WRITER =
      new SpecificDatumWriter(SCHEMA, MODEL);

  /**
   * Passes SCHEMA twice, as writer and reader schema, so no field evolution is handled on read.
   */
  public static final SpecificDatumReader READER =
      new SpecificDatumReader(SCHEMA, SCHEMA, MODEL);

  @Override
  public final void writeExternal(ObjectOutput out) throws java.io.IOException {
    // Writes the record through the shared WRITER onto an Avro encoder over out. readExternal must
    // read it back with the same schema.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  @Override
  public final void readExternal(ObjectInput in)
      throws IOException {
    // SCHEMA is both writer and reader schema here, so the input must have been written with
    // exactly this schema; no schema resolution takes place.
    READER.read(this, SpecificData.getDecoder(in));
  }

  /**
   * Sets the value of the 'deviceTimestamp' field, truncated to milliseconds.
   */
  @Override
  public final void setDeviceTimestamp(Instant deviceTimestamp) {
      // Truncates because the schema stores device_timestamp as timestamp-millis, so anything
      // finer than a millisecond would be dropped on write anyway; truncating here keeps the
      // in-memory value equal to the decoded one. For example, 12:00:00.123456789Z becomes
      // 12:00:00.123Z. A null argument throws NullPointerException.
      this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Gets the value of the 'deviceTimestamp' field.
   */
  @Override
  public final Instant getDeviceTimestamp() {
    return this.deviceTimestamp;
  }

  /**
   * The buffer must hold a raw message written with this schema, as toByteBuffer produces. Raw
   * messages carry no header or schema fingerprint, so nothing checks that the bytes match this
   * schema. Returns a fresh instance.
   */
  public static cross_promotion_clicked fromByteBuffer(java.nio.ByteBuffer data) throws java.io.IOException {
      return DECODER.decode(data);
  }


  @Override public final Schema getSchema() { return SCHEMA; }

  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException
  {
    // Produces a raw Avro message without the single-object header, so the reader must already
    // know SCHEMA.
    return ENCODER.encode(this);
  }


   /** CharSequence adType */
  public CharSequence adType;
   /** CharSequence appBundleId */
  public CharSequence appBundleId;
   /** CharSequence appName */
  public CharSequence appName;
   /** CharSequence appVersionCode */
  public CharSequence appVersionCode;
   /** CharSequence crossAppName */
  public CharSequence crossAppName;
   /** java.util.UUID deviceInfoId */
  public java.util.UUID deviceInfoId;
   /** java.time.Instant deviceTimestamp */
  public java.time.Instant deviceTimestamp;
   /** CharSequence editingSessionId */
  public CharSequence editingSessionId;
   /** java.util.UUID eventId */
  public java.util.UUID eventId;
   /** CharSequence firstInstallationId */
  public CharSequence firstInstallationId;
   /** long foregroundCount */
  public long foregroundCount;
   /** double foregroundRunTime */
  public double foregroundRunTime;
   /** CharSequence installationId */
  public CharSequence installationId;
   /** boolean isSubscriber */
  public boolean isSubscriber;
   /** CharSequence ltId */
  public CharSequence ltId;
   /** CharSequence openProjectId */
  public CharSequence openProjectId;
   /** CharSequence platform */
  public CharSequence platform;
   /** CharSequence platformDeviceId */
  public CharSequence platformDeviceId;
   /** CharSequence platformSubscriptionId */
  public CharSequence platformSubscriptionId;
   /** CharSequence platformUserId */
  public CharSequence platformUserId;
   /** CharSequence runId */
  public CharSequence runId;
   /** long sessionCount */
  public long sessionCount;
   /** CharSequence sessionId */
  public CharSequence sessionId;
   /** CharSequence webSubscriptionId */
  public CharSequence webSubscriptionId;


  /** @see SpecificRecordBase#put */
  @Override
  public final void put(int field, Object value)
  {
    // Case numbers must follow the field order in SCHEMA, since readers fill the record by
    // position. For the primitive fields (10, 11, 13, 21), passing null throws
    // NullPointerException on unboxing. A value of the wrong type throws ClassCastException.
    switch (field) {
        case 0: adType = (CharSequence)value; break;
        case 1: appBundleId = (CharSequence)value; break;
        case 2: appName = (CharSequence)value; break;
        case 3: appVersionCode = (CharSequence)value; break;
        case 4: crossAppName = (CharSequence)value; break;
        case 5: deviceInfoId = (java.util.UUID)value; break;
        case 6: deviceTimestamp = (java.time.Instant)value; break;
        case 7: editingSessionId = (CharSequence)value; break;
        case 8: eventId = (java.util.UUID)value; break;
        case 9: firstInstallationId = (CharSequence)value; break;
        case 10: foregroundCount = (long)value; break;
        case 11: foregroundRunTime = (double)value; break;
        case 12: installationId = (CharSequence)value; break;
        case 13: isSubscriber = (boolean)value; break;
        case 14: ltId = (CharSequence)value; break;
        case 15: openProjectId = (CharSequence)value; break;
        case 16: platform = (CharSequence)value; break;
        case 17: platformDeviceId = (CharSequence)value; break;
        case 18: platformSubscriptionId = (CharSequence)value; break;
        case 19: platformUserId = (CharSequence)value; break;
        case 20: runId = (CharSequence)value; break;
        case 21: sessionCount = (long)value; break;
        case 22: sessionId = (CharSequence)value; break;
        case 23: webSubscriptionId = (CharSequence)value; break;
      default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  /** @see SpecificRecordBase#get */
  @Override
  public final Object get(int field)
  {
    // Uses the same positions as put. The long, double and boolean fields come back boxed.
    switch (field) {
        case 0: return adType;
        case 1: return appBundleId;
        case 2: return appName;
        case 3: return appVersionCode;
        case 4: return crossAppName;
        case 5: return deviceInfoId;
        case 6: return deviceTimestamp;
        case 7: return editingSessionId;
        case 8: return eventId;
        case 9: return firstInstallationId;
        case 10: return foregroundCount;
        case 11: return foregroundRunTime;
        case 12: return installationId;
        case 13: return isSubscriber;
        case 14: return ltId;
        case 15: return openProjectId;
        case 16: return platform;
        case 17: return platformDeviceId;
        case 18: return platformSubscriptionId;
        case 19: return platformUserId;
        case 20: return runId;
        case 21: return sessionCount;
        case 22: return sessionId;
        case 23: return webSubscriptionId;
      default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  /**
   * Sets the value of the 'editingSessionId' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL
   */
  @Override
  public final void setEditingSessionId(CharSequence value) {
    // Null is allowed, since editing_session_id is a nullable union.
    this.editingSessionId = value;
  }

  /**
   * Clears the value of the 'platformUserId' field.
   */
  @Override
  public final void clearPlatformUserId() {
    // Null is accepted because platform_user_id is a union with null that defaults to null.
    this.platformUserId = null;
  }

  /**
   * Gets the value of the 'eventId' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final UUID getEventId() {
    return this.eventId;
  }

  /**
   * Sets the value of the 'eventId' field.
   * A unique identifier for the specific event instance
   * @param value the value to set.
   */
  @Override
  public final void setEventId(UUID value) {
    // Stored as a UUID and written as a string through the conversion at index 8. Null is accepted
    // here, but event_id is not nullable in the schema, so writing fails.
    this.eventId = value;
  }

  /**
   * Sets the value of the 'foregroundCount' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   */
  @Override
  public final void setForegroundCount(long value) {
    // The setter does no range check, so zero or negative values are written unchanged.
    this.foregroundCount = value;
  }

  /**
   * Sets the value of the 'isSubscriber' field.
   * Indicating whether the user has access to paid content, also true during trial period
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

  /**
   * Sets the value of the 'firstInstallationId' field.
   * The first installation_id value that was assigned to the user on that device.
   */
  @Override
  public final void setFirstInstallationId(CharSequence value) {
    // Nullable union, so null is valid here.
    this.firstInstallationId = value;
  }

  /**
   * Sets the value of the 'runId' field.
   * A unique identifier to group all the events sent during the same run of the application.
   */
  @Override
  public final void setRunId(CharSequence value) {
    // run_id is a required string, so a null left here makes writing the record fail.
    this.runId = value;
  }

  /**
   * Sets the value of the 'platformSubscriptionId' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   */
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    // Nullable union, so null is valid here.
    this.platformSubscriptionId = value;
  }

  /**
   * Sets the value of the 'platformDeviceId' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   */
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    // Nullable union, so null is valid here.
    this.platformDeviceId = value;
  }

  /**
   * Sets the value of the 'ltId' field.
   * A unique identifier for this specific user, as returned by the login API
   */
  @Override
  public final void setLtId(CharSequence value) {
    // Nullable union, so null is valid here.
    this.ltId = value;
  }

  /**
   * Sets the value of the 'sessionId' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   */
  @Override
  public final void setSessionId(CharSequence value) {
    // session_id is a required string, so it must be set before the record is written.
    this.sessionId = value;
  }

  /**
   * Sets the 'platform' field to android.
   */
  @Override
  public final void setPlatformAndroid() {
    // Stores a String literal in a CharSequence field. Decoded records may hold other CharSequence
    // types, so compare through toString rather than equals.
    this.platform = "android";
  }

  /**
   * Sets the value of the 'openProjectId' field.
   * The id of the project the user is working on
   */
  @Override
  public final void setOpenProjectId(CharSequence value) {
    // Nullable union, so null is valid here.
    this.openProjectId = value;
  }

  /**
   * Sets the value of the 'installationId' field.
   * An application generated identifier for this installation, changes upon reinstall
   */
  @Override
  public final void setInstallationId(CharSequence value) {
    // installation_id is required. Only first_installation_id may be null.
    this.installationId = value;
  }

  /**
   * Sets the value of the 'webSubscriptionId' field.
   * The identifier of the web subscription that the user experiences at the time of the event.
   */
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    // Nullable union, so null is valid here.
    this.webSubscriptionId = value;
  }

  /**
   * Sets the value of the 'appVersionCode' field.
   * The software version of the event producer that created this event e.g. 318
   */
  @Override
  public final void setAppVersionCode(CharSequence value) {
    // Required string. A numeric version must be passed as text.
    this.appVersionCode = value;
  }

  /**
   * Sets the value of the 'appBundleId' field.
   * Uniquely identifies a single application.
   */
  @Override
  public final void setAppBundleId(CharSequence value) {
    // Required string; null fails on write.
    this.appBundleId = value;
  }

  /**
   * Sets the value of the 'appName' field.
   * The internal name for the event producer e.g. facetune2, facetune2_android
   */
  @Override
  public final void setAppName(CharSequence value) {
    // Required string in the schema, and also one of the clustering fields named in SCHEMA.
    this.appName = value;
  }

  /**
   * Sets the value of the 'deviceInfoId' field.
   * Unique identifier corresponding to the device information in the device_info_log table
   */
  @Override
  public final void setDeviceInfoId(UUID value) {
    // Written as a string through the conversion at index 5. The schema has no null branch for
    // this field.
    this.deviceInfoId = value;
  }

  /**
   * Sets the value of the 'foregroundRunTime' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   */
  @Override
  public final void setForegroundRunTime(double value) {
    // Holds seconds as a double. Any value, including NaN, is stored unchanged.
    this.foregroundRunTime = value;
  }

  /**
   * Sets the value of the 'sessionCount' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   */
  @Override
  public final void setSessionCount(long value) {
    // No range check is made here.
    this.sessionCount = value;
  }

  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<cross_promotion_clicked> {
    /**
     * The private constructor means a Builder can only be created from inside this class.
     */
    private Builder() {
      super(SCHEMA, MODEL);
    }
  }
}
