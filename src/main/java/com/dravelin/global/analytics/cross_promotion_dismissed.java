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

import unnamed.CompatHelpers;

@AvroGenerated
public class cross_promotion_dismissed extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Changing this value makes Java-serialized streams written under the old value unreadable, even
   * though the byte layout itself comes from SCHEMA.
   */
  private static final long serialVersionUID = 5494243751962066322L;


  /**
   * Field order in this schema fixes the indices 0 to 24 that CONVERSIONS, get and put rely on.
   * Reordering, adding or removing a field means updating all three together. Fields typed
   * ["null","string"] default to null and may stay unset. Plain "string", "long", "double" and
   * "boolean" fields need a value before encoding, and Avro rejects null for them when writing.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"cross_promotion_dismissed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event sends when the cross promotion had been dismissed\",\"fields\":[{\"name\":\"ad_type\",\"type\":\"string\",\"doc\":\"The type of the advertising i.e. AdTypePopup, AdTypeBanner, AdTypeToolbar. Must be field in cross_promotion_[clicked,dismissed,displayed] events from 'cross promotion' group\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"cross_app_name\",\"type\":\"string\",\"doc\":\"Name of the app that the request was sent to. alias to app_name in legacy events. Exist in ios_videoleap_cross_promotion_dismissed\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"For 'cross promotion' this is the reason the promotion was presented or dismissed, the possible value are: timeout, user_action, user_dismissed\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * One model instance is shared by ENCODER, DECODER, WRITER and READER, so every path uses the
   * same conversions and class resolution.
   */
  public static final SpecificData MODEL$ = new SpecificData();

  /**
   * Avro raw messages carry no header or schema fingerprint. Bytes made here can only be read back
   * by a decoder built on this exact SCHEMA.
   */
  public static final RawMessageEncoder<cross_promotion_dismissed> ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA);

  /**
   * The same schema serves as both writer and reader schema, so no schema resolution happens.
   * Bytes produced under a different field list will misdecode or fail rather than be migrated.
   */
  public static final RawMessageDecoder<cross_promotion_dismissed> DECODER =
      new RawMessageDecoder<>(MODEL$, SCHEMA);

  /** Serializes this cross_promotion_dismissed to a ByteBuffer. */
  @Override public final ByteBuffer toByteBuffer() throws java.io.IOException {
    return ENCODER.encode(this);
  }

  /** Deserializes a cross_promotion_dismissed from a ByteBuffer. */
  public static cross_promotion_dismissed fromByteBuffer(
      ByteBuffer b) throws java.io.IOException {
    return DECODER.decode(b);
  }

  /**
   * One slot per schema field, in schema order. Slot 5 (device_info_id) and slot 8 (event_id) map
   * uuid strings to UUID. Slot 6 (device_timestamp) maps timestamp-millis longs to Instant. A null
   * slot means the value is written as its plain Avro type.
   */
  public static final Conversion<?>[] CONVERSIONS =
      new Conversion<?>[] {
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
      null
      };

  @Override
  public final Conversion<?> getConversion(int field) {
    // Indices outside 0 to 24 throw ArrayIndexOutOfBoundsException here, not the
    // IndexOutOfBoundsException that get and put raise.
    return CONVERSIONS[field];
  }

  /**
   * Both are built from SCHEMA and MODEL$ and drive writeExternal and readExternal below.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, MODEL$);
  /**
   * Writer and reader schema are the same here, so this reader also expects data written with this
   * exact field list.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL$);

  /**
   * Declaration order mirrors the schema. The nullable fields are editingSessionId,
   * firstInstallationId, ltId, openProjectId, platformDeviceId, platformSubscriptionId,
   * platformUserId and webSubscriptionId.
   */
  public CharSequence adType;
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  public CharSequence crossAppName;
  public UUID deviceInfoId;
  /**
   * The schema stores whole milliseconds only. Any sub-millisecond part is lost on encoding, which
   * is why setDeviceTimestamp truncates up front.
   */
  public Instant deviceTimestamp;
  public CharSequence editingSessionId;
  public UUID eventId;
  public CharSequence firstInstallationId;
  /**
   * Primitive fields start at 0, 0.0 or false and are always written, so an unset counter is sent
   * as 0 rather than being omitted.
   */
  public long foregroundCount;
  public double foregroundRunTime;
  public CharSequence installationId;
  public boolean isSubscriber;
  public CharSequence ltId;
  public CharSequence openProjectId;
  public CharSequence platform;
  public CharSequence platformDeviceId;
  public CharSequence platformSubscriptionId;
  public CharSequence platformUserId;
  public CharSequence reason;
  public CharSequence runId;
  public long sessionCount;
  public CharSequence sessionId;
  public CharSequence webSubscriptionId;

    @Override
  public final void writeExternal(ObjectOutput out) throws java.io.IOException {
      // Java serialization of this record is delegated to the Avro writer on SCHEMA instead of
      // default field serialization.
      GenericDatumWriter writer = WRITER;
      BinaryEncoder encoder = SpecificData.getEncoder(out);
      writer.write(this, encoder);
      }
      @Override
  public final void readExternal(ObjectInput in)
    throws IOException {
      // Overwrites this instance's fields in place from the stream, using the same SCHEMA as both
      // writer and reader schema.
      READER.read(this,SpecificData.getDecoder(in));
       }

  @Override
  public final SpecificData getSpecificData() { return MODEL$; }

  @Override
  public final Schema getSchema() { return SCHEMA; }

  // Used by DatumWriter.  Applications should not call.
   @Override
  public final Object get(int field$) {
    // Cases must follow schema field order. Primitive fields are returned boxed as Long, Double or
    // Boolean.
    switch (field$) {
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
    case 20: return reason;
    case 21: return runId;
    case 22: return sessionCount;
    case 23: return sessionId;
    case 24: return webSubscriptionId;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, Object value$) {
    // Each cast must match the type get returns for the same index. A mismatched value throws
    // ClassCastException.
    switch (field$) {
    case 0: adType = (CharSequence)value$; break;
    case 1: appBundleId = (CharSequence)value$; break;
    case 2: appName = (CharSequence)value$; break;
    case 3: appVersionCode = (CharSequence)value$; break;
    case 4: crossAppName = (CharSequence)value$; break;
    case 5: deviceInfoId = (UUID)value$; break;
    case 6: deviceTimestamp = (Instant)value$; break;
    case 7: editingSessionId = (CharSequence)value$; break;
    case 8: eventId = (UUID)value$; break;
    case 9: firstInstallationId = (CharSequence)value$; break;
    // Unboxing a null into the primitive fields at indices 10, 11, 13 and 22 throws
    // NullPointerException, so these fields cannot be cleared through put.
    case 10: foregroundCount = (Long)value$; break;
    case 11: foregroundRunTime = (Double)value$; break;
    case 12: installationId = (CharSequence)value$; break;
    case 13: isSubscriber = (Boolean)value$; break;
    case 14: ltId = (CharSequence)value$; break;
    case 15: openProjectId = (CharSequence)value$; break;
    case 16: platform = (CharSequence)value$; break;
    case 17: platformDeviceId = (CharSequence)value$; break;
    case 18: platformSubscriptionId = (CharSequence)value$; break;
    case 19: platformUserId = (CharSequence)value$; break;
    case 20: reason = (CharSequence)value$; break;
    case 21: runId = (CharSequence)value$; break;
    case 22: sessionCount = (Long)value$; break;
    case 23: sessionId = (CharSequence)value$; break;
    case 24: webSubscriptionId = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /**
   * Sets the value of the 'app_bundle_id' field.Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(CharSequence value) {
    this.appBundleId = value;
  }



  /**
   * Sets the value of the 'app_name' field.The internal name for the event producer e.g. facetune2, facetune2_android
   * @param value the value to set.
   */
  @Override
  public final void setAppName(CharSequence value) {
    this.appName = value;
  }



  /**
   * Sets the value of the 'app_version_code' field.The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }



  /**
   * Sets the value of the 'device_info_id' field.Unique identifier corresponding to the device information in the device_info_log table
   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(UUID value) {
    this.deviceInfoId = value;
  }



  /**
   * Gets the value of the 'device_timestamp' field.
   */
  @Override
  public final Instant getDeviceTimestamp()
    { return deviceTimestamp; }


  /**
   * Sets the value of the 'device_timestamp' field, truncated to milliseconds.
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(Instant value) {
    // Truncating keeps the in-memory value equal to what survives a timestamp-millis round trip.
    // For example, 12:00:00.123456789 becomes 12:00:00.123. A null argument throws
    // NullPointerException here instead of being stored.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }



  /**
   * Sets the value of the 'editing_session_id' field.A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editingSessionId = value;
  }



  /**
   * Gets the value of the 'event_id' field.
   */
  @Override
  public final UUID getEventId()
    { return eventId; }


  /**
   * Sets the value of the 'event_id' field.A unique identifier for the specific event instance
   * @param value the value to set.
   */
  @Override
  public final void setEventId(UUID value) {
    this.eventId = value;
  }



  /**
   * Sets the value of the 'first_installation_id' field.The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }



  /**
   * Sets the value of the 'foreground_count' field.A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    this.foregroundCount = value;
  }



  /**
   * Sets the value of the 'foreground_run_time' field.Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }



  /**
   * Sets the value of the 'installation_id' field.An application generated identifier for this installation, changes upon reinstall
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(CharSequence value) {
    this.installationId = value;
  }



  /**
   * Sets the value of the 'is_subscriber' field.Indicating whether the user has access to paid content, also true during trial period
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }



  /**
   * Sets the value of the 'lt_id' field.A unique identifier for this specific user, as returned by the login API
   * @param value the value to set.
   */
  @Override
  public final void setLtId(CharSequence value) {
    this.ltId = value;
  }



  /**
   * Sets the value of the 'open_project_id' field.The id of the project the user is working on
   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.openProjectId = value;
  }



  /**
   * Sets the 'platform' field to "android".
   */
  @Override
  public final void setPlatformAndroid() {
    // This setter writes only the fixed literal "android", so callers cannot store any other
    // platform value through it.
    this.platform = "android";
  }



  /**
   * Sets the value of the 'platform_device_id' field.The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platformDeviceId = value;
  }



  /**
   * Sets the value of the 'platform_subscription_id' field.The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platformSubscriptionId = value;
  }



  /**
   * Clears the 'platform_user_id' field.
   */
  @Override
  public final void clearPlatformUserId() {
    // platform_user_id is a ["null","string"] union, so null is a valid encoded value for it.
    this.platformUserId = null;
  }



  /**
   * Sets the value of the 'run_id' field.A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public final void setRunId(CharSequence value) {
    this.runId = value;
  }



  /**
   * Sets the value of the 'session_count' field.An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    this.sessionCount = value;
  }



  /**
   * Sets the value of the 'session_id' field.A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(CharSequence value) {
    this.sessionId = value;
  }



  /**
   * Sets the value of the 'web_subscription_id' field.The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }



  /**
   * RecordBuilder for cross_promotion_dismissed instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<cross_promotion_dismissed> {

    /** Creates a new Builder */
    private Builder() {
      // The builder is tied to the same SCHEMA and MODEL$ as the record, so values it builds
      // follow the same field order and conversions.
      super(SCHEMA,MODEL$);
    }

  }

}
