package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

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

/** This event is sent when the user closes a feature in the camera screen */
@AvroGenerated
public class camera_feature_ended extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization checks this value, and this record supports it through writeExternal and
   * readExternal. Changing it makes previously serialized streams fail to deserialize.
   */
  private static final long serialVersionUID = 8803464807139369693L;

  /**
   * Field order in this schema fixes the indices used by get(), put() and CONVERSIONS, so
   * reordering, adding or removing a field means updating all three together. Only the fields
   * typed as a union with null, with default null, may be left null when encoding.
   */
  public static final Schema SCHEMA =
      CompatHelpers.parseSchema(
          "{\"type\":\"record\",\"name\":\"camera_feature_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when the user closes a feature in the camera screen\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"camera_session_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier of the camera session. Exists in all camera events. Resets at camera_opened\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"feature_usage_duration\",\"type\":\"double\",\"doc\":\"The time in seconds that the app was in foreground since the feature started\"},{\"name\":\"feature_usage_id\",\"type\":\"string\",\"doc\":\"a unique id to connect all events inside a camera feature flow. It resets at camera_feature_started\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"The reason why the feature was ended. e.g. done, cancel\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One shared SpecificData backs the encoder, decoder, reader, writer and getSpecificData(), so
   * conversions resolve the same way on every path.
   */
  public static final SpecificData SPECIFIC_DATA = new SpecificData();

  /**
   * Paired with DECODER below. Both are built on SCHEMA, so bytes from one are readable by the
   * other.
   */
  public static final RawMessageEncoder<camera_feature_ended> ENCODER =
      CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);

  public static final RawMessageDecoder<camera_feature_ended> DECODER =
      new RawMessageDecoder<camera_feature_ended>(SPECIFIC_DATA, SCHEMA);

  /** Logical-type conversions, indexed by field position. */
  public static final Conversion<?>[] CONVERSIONS = {null, null, null, new Conversions.UUIDConversion(),
      new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null,
      new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null,
      null, null, null, null, null, null, null};

  /**
   * Shared static writer, used by writeExternal for every instance.
   */
  public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);

  /**
   * Using SCHEMA as both writer and reader schema means no schema resolution happens. Input must
   * have been written with exactly this field list and order.
   */
  public static final SpecificDatumReader READER$ = new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

  /**
   * Serializes this instance into a byte buffer.
   *
   * @return A byte buffer holding the serialized data for this instance.
   */
  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    // Raw message encoding writes only the binary field values, with no header or schema
    // fingerprint. The bytes can be read back only by a decoder that already knows this same
    // schema. Encoding fails if a field that is not a null union is still null, for example after
    // the no-argument constructor.
    return camera_feature_ended.ENCODER.encode(this);
  }

  /**
   * Decodes an instance of this class from a byte buffer.
   *
   * @param byteBuffer A byte buffer holding the serialized data for an instance of this class.
   * @return a camera_feature_ended instance decoded from the given buffer
   */
  public static camera_feature_ended fromByteBuffer(ByteBuffer byteBuffer) throws java.io.IOException {
    // Expects bytes from toByteBuffer() or another raw encoding with this exact schema. A buffer
    // written with a different field list is misread or fails rather than being resolved.
    return camera_feature_ended.DECODER.decode(byteBuffer);
  }

  /**
   * This event is sent when the user closes a feature in the camera screen.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id.
   */
  public CharSequence appBundleId;
  /**
   * This event is sent when the user closes a feature in the camera screen.
   * The internal name for the event producer e.g. facetune2, facetune2_android.
   */
  public CharSequence appName;
  /**
   * This event is sent when the user closes a feature in the camera screen.
   * The software version of the event producer that created this event e.g. 318.
   */
  public CharSequence appVersionCode;
  /** This event is sent when the user closes a feature in the camera screen. A unique identifier of the camera session. Exists in all camera events. Resets at camera_opened. */
  public UUID cameraSessionId;
  /** This event is sent when the user closes a feature in the camera screen. Unique identifier corresponding to the device information in the device_info_log table. */
  public UUID deviceInfoId;
  /** This event is sent when the user closes a feature in the camera screen. The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created. */
  public Instant deviceTimestamp;
  /** This event is sent when the user closes a feature in the camera screen. A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id. */
  public CharSequence editingSessionId;
  /** This event is sent when the user closes a feature in the camera screen. A unique identifier for the specific event instance. */
  public UUID eventId;
  /** This event is sent when the user closes a feature in the camera screen. The time in seconds that the app was in foreground since the feature started. */
  public double featureUsageDuration;
  /** This event is sent when the user closes a feature in the camera screen. a unique id to connect all events inside a camera feature flow. It resets at camera_feature_started. */
  public CharSequence featureUsageId;
  /** This event is sent when the user closes a feature in the camera screen. The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id. */
  public CharSequence firstInstallationId;
  /** This event is sent when the user closes a feature in the camera screen. A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install). */
  public long foregroundCount;
  /** This event is sent when the user closes a feature in the camera screen. Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time. */
  public double foregroundRunTime;
  /** This event is sent when the user closes a feature in the camera screen. An application generated identifier for this installation, changes upon reinstall. */
  public CharSequence installationId;
  /** This event is sent when the user closes a feature in the camera screen. Indicating whether the user has access to paid content, also true during trial period. */
  public boolean subscriber;
  /** This event is sent when the user closes a feature in the camera screen. A unique identifier for this specific user, as returned by the login API. */
  public CharSequence ltId;
  /** This event is sent when the user closes a feature in the camera screen. The id of the project the user is working on. */
  public CharSequence openProjectId;
  /** This event is sent when the user closes a feature in the camera screen. The type of platform the event producer or app is running on e.g. ios, android. */
  public CharSequence platform;
  /** This event is sent when the user closes a feature in the camera screen. The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android. */
  public CharSequence platformDeviceId;
  /** This event is sent when the user closes a feature in the camera screen. The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS. */
  public CharSequence platformSubscriptionId;
  /** This event is sent when the user closes a feature in the camera screen. The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android. */
  public CharSequence platformUserId;
  /** This event is sent when the user closes a feature in the camera screen. The reason why the feature was ended. e.g. done, cancel. */
  public CharSequence reason;
  /** This event is sent when the user closes a feature in the camera screen. A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch). */
  public CharSequence runId;
  /** This event is sent when the user closes a feature in the camera screen. An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall. */
  public long sessionCount;
  /** This event is sent when the user closes a feature in the camera screen. A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground. */
  public CharSequence sessionId;
  /** This event is sent when the user closes a feature in the camera screen. The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin. */
  public CharSequence webSubscriptionId;

  /**
   * Default constructor. Note that this does not initialize fields to their default values from the
   * schema.
   */
  public camera_feature_ended() {}

  @Override
  public final SpecificData getSpecificData() {
    return SPECIFIC_DATA;
  }

  @Override
  public final Schema getSchema() {
    // Returns the static schema, so every instance reports the same field layout whichever fields
    // are set.
    return SCHEMA;
  }

  @Override
  public final Conversion<?> getConversion(int field$) {
    // The returned conversion turns schema strings into UUID at positions 3, 4 and 7, and
    // epoch-millisecond longs into Instant at position 5. The array position must match the schema
    // field order, or put() receives a type it cannot cast. An index past the array's end throws
    // ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field$];
  }

  // Used by DatumWriter. Applications should not call.
  @Override
  public final Object get(int field$) {
    // Positions follow the schema field order. Primitive fields are returned boxed as Double, Long
    // or Boolean.
    switch (field$) {
      case 0:
        return appBundleId;
      case 1:
        return appName;
      case 2:
        return appVersionCode;
      case 3:
        return cameraSessionId;
      case 4:
        return deviceInfoId;
      case 5:
        return deviceTimestamp;
      case 6:
        return editingSessionId;
      case 7:
        return eventId;
      case 8:
        return featureUsageDuration;
      case 9:
        return featureUsageId;
      case 10:
        return firstInstallationId;
      case 11:
        return foregroundCount;
      case 12:
        return foregroundRunTime;
      case 13:
        return installationId;
      case 14:
        return subscriber;
      case 15:
        return ltId;
      case 16:
        return openProjectId;
      case 17:
        return platform;
      case 18:
        return platformDeviceId;
      case 19:
        return platformSubscriptionId;
      case 20:
        return platformUserId;
      case 21:
        return reason;
      case 22:
        return runId;
      case 23:
        return sessionCount;
      case 24:
        return sessionId;
      case 25:
        return webSubscriptionId;
      default:
        // Only indices 0 to 25 exist; anything else, including a negative index, throws
        // IndexOutOfBoundsException.
        throw new IndexOutOfBoundsException(Strings.buildIndexMessage("Invalid index: ", field$));
    }
  }

  // Used by DatumReader. Applications should not call.
  @SuppressWarnings(value = "unchecked")
  @Override
  public final void put(int field$, Object value$) {
    // Each case must assign the field at the same schema position that get() reads. The Double,
    // Long and Boolean casts unbox into primitives, so a null for positions 8, 11, 12, 14 or 23
    // throws NullPointerException; the schema declares those fields non-nullable. The UUID and
    // Instant casts rely on CONVERSIONS having converted the raw value first.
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
        cameraSessionId = (UUID) value$;
        break;
      case 4:
        deviceInfoId = (UUID) value$;
        break;
      case 5:
        deviceTimestamp = (Instant) value$;
        break;
      case 6:
        editingSessionId = (CharSequence) value$;
        break;
      case 7:
        eventId = (UUID) value$;
        break;
      case 8:
        featureUsageDuration = (Double) value$;
        break;
      case 9:
        featureUsageId = (CharSequence) value$;
        break;
      case 10:
        firstInstallationId = (CharSequence) value$;
        break;
      case 11:
        foregroundCount = (Long) value$;
        break;
      case 12:
        foregroundRunTime = (Double) value$;
        break;
      case 13:
        installationId = (CharSequence) value$;
        break;
      case 14:
        subscriber = (Boolean) value$;
        break;
      case 15:
        ltId = (CharSequence) value$;
        break;
      case 16:
        openProjectId = (CharSequence) value$;
        break;
      case 17:
        platform = (CharSequence) value$;
        break;
      case 18:
        platformDeviceId = (CharSequence) value$;
        break;
      case 19:
        platformSubscriptionId = (CharSequence) value$;
        break;
      case 20:
        platformUserId = (CharSequence) value$;
        break;
      case 21:
        reason = (CharSequence) value$;
        break;
      case 22:
        runId = (CharSequence) value$;
        break;
      case 23:
        sessionCount = (Long) value$;
        break;
      case 24:
        sessionId = (CharSequence) value$;
        break;
      case 25:
        webSubscriptionId = (CharSequence) value$;
        break;
      default:
        // Same bounds as get(): only 0 to 25 are accepted.
        throw new IndexOutOfBoundsException(Strings.buildIndexMessage("Invalid index: ", field$));
    }
  }

  /**
   * Sets the value of the 'app_bundle_id' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id.
   */
  @Override
  public final void setAppBundleId(CharSequence value) {
    // Nothing here rejects null, but app_bundle_id is a plain string in the schema, so a null is
    // only caught when the record is encoded. The same holds for the other setters below whose
    // fields are not null unions.
    this.appBundleId = value;
  }

  /**
   * Sets the value of the 'app_name' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value The internal name for the event producer e.g. facetune2, facetune2_android.
   */
  @Override
  public final void setAppName(CharSequence value) {
    this.appName = value;
  }

  /**
   * Sets the value of the 'app_version_code' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value The software version of the event producer that created this event e.g. 318.
   */
  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }

  /**
   * Sets the value of the 'device_info_id' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value Unique identifier corresponding to the device information in the device_info_log table.
   */
  @Override
  public final void setDeviceInfoId(UUID value) {
    // Stored as a UUID object; the UUID conversion turns it into its string form only when the
    // record is encoded.
    this.deviceInfoId = value;
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created.
   */
  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }


  /**
   * Sets the value of the 'device_timestamp' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created.
   */
  @Override
  public final void setDeviceTimestamp(Instant value) {
    // Truncating to whole milliseconds keeps the in-memory value equal to what survives encoding,
    // because the schema stores this field as timestamp-millis. For example, an Instant ending in
    // .123456789 s is kept as .123 s. A null argument throws NullPointerException here instead of
    // clearing the field.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editing_session_id' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id.
   */
  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editingSessionId = value;
  }

  /**
   * Gets the value of the 'event_id' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @return A unique identifier for the specific event instance.
   */
  @Override
  public final UUID getEventId() {
    return eventId;
  }


  /**
   * Sets the value of the 'event_id' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value A unique identifier for the specific event instance.
   */
  @Override
  public final void setEventId(UUID value) {
    this.eventId = value;
  }

  /**
   * Sets the value of the 'first_installation_id' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id.
   */
  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }

  /**
   * Sets the value of the 'foreground_count' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install).
   */
  @Override
  public final void setForegroundCount(long value) {
    // No range check here. The schema doc describes a natural number starting at 1, but any long,
    // including 0 or a negative value, is stored as given.
    this.foregroundCount = value;
  }

  /**
   * Sets the value of the 'foreground_run_time' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }

  /**
   * Sets the value of the 'installation_id' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value An application generated identifier for this installation, changes upon reinstall.
   */
  @Override
  public final void setInstallationId(CharSequence value) {
    this.installationId = value;
  }

  /**
   * Sets the value of the 'is_subscriber' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value Indicating whether the user has access to paid content, also true during trial period.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    // Stores into subscriber, which sits at schema position 14 under the name is_subscriber.
    this.subscriber = value;
  }

  /**
   * Sets the value of the 'lt_id' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value A unique identifier for this specific user, as returned by the login API.
   */
  @Override
  public final void setLtId(CharSequence value) {
    this.ltId = value;
  }

  /**
   * Sets the value of the 'open_project_id' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value The id of the project the user is working on.
   */
  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.openProjectId = value;
  }

  /**
   * Sets the value of the 'platform' field to "android".
   * This event is sent when the user closes a feature in the camera screen.
   */
  @Override
  public final void setPlatformAndroid() {
    // Writes the literal "android". This is the only platform setter here, so any other platform
    // value has to go through the field or put().
    this.platform = "android";
  }

  /**
   * Sets the value of the 'platform_device_id' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android.
   */
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platformDeviceId = value;
  }

  /**
   * Sets the value of the 'platform_subscription_id' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS.
   */
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platformSubscriptionId = value;
  }

  /**
   * Clears the 'platform_user_id' field.
   * This event is sent when the user closes a feature in the camera screen.
   */
  @Override
  public final void clearPlatformUserId() {
    // Allowed because platform_user_id is a union with null in the schema; the schema doc states
    // it is null on Android.
    this.platformUserId = null;
  }

  /**
   * Sets the value of the 'run_id' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch).
   */
  @Override
  public final void setRunId(CharSequence value) {
    this.runId = value;
  }

  /**
   * Sets the value of the 'session_count' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall.
   */
  @Override
  public final void setSessionCount(long value) {
    // No range check here. The schema doc says the counter starts at 1, yet 0 or a negative value
    // is stored and encoded unchanged.
    this.sessionCount = value;
  }

  /**
   * Sets the value of the 'session_id' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground.
   */
  @Override
  public final void setSessionId(CharSequence value) {
    this.sessionId = value;
  }

  /**
   * Sets the value of the 'web_subscription_id' field.
   * This event is sent when the user closes a feature in the camera screen.
   * @param value The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin.
   */
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }

  /**
   * RecordBuilder for camera_feature_ended instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<camera_feature_ended> {


    /** Creates a new Builder */
    private Builder() {
      // The constructor is private, so a builder can only be created from inside this class. It is
      // bound to the same schema and SpecificData as the record.
      super(SCHEMA, SPECIFIC_DATA);
    }

  }

  /**
   * Writes this record's fields onto the object stream through the shared WRITER$. readExternal
   * reads them back with READER$, so both sides must share SCHEMA.
   */
  @Override public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    GenericDatumWriter writer = WRITER$;
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    writer.write(this, encoder);
  }

  @Override public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Reads into this existing instance, overwriting every field in schema order. It must see a
    // stream produced by writeExternal with the same schema.
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
