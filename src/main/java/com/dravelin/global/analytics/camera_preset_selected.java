/*
 * Defines one Avro specific record for an analytics event raised when a camera preset is chosen.
 * It carries 25 schema fields of app, device, session and subscription context, plus the chosen
 * preset's identifier and toolbar index. The schema, model, encoder, decoder, writer and reader
 * are static and shared by all instances. Avro reaches the public fields through positional get
 * and put, and applies the UUID and timestamp conversions it looks up by position. Callers fill
 * the record through the overridden setters, then serialize it with toByteBuffer or Java
 * externalization and rebuild it with fromByteBuffer or readExternal.
 */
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

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * Record class whose field order, 0 through 24, must match the schema's field order, because get,
 * put and getConversion all address fields by that position.
 */
@AvroGenerated
public class camera_preset_selected extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Fixed stream version for Java serialization; the field data itself travels as Avro binary
   * through writeExternal and readExternal.
   */
  private static final long serialVersionUID = -6732525203051900416L;

  /**
   * Parsed once at class load. Only fields typed as a union of null and string may be null when
   * written, and they default to null; device_timestamp is a long with the timestamp-millis
   * logical type, and three fields are uuid strings.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"camera_preset_selected\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent in FTV when the user selects a preset. This is done outside of the flow of features start and end\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"camera_session_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier of the camera session. Exists in all camera events. Resets at camera_opened\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"preset_identifier\",\"type\":\"string\",\"doc\":\"The identifier of the selected preset\"},{\"name\":\"preset_index\",\"type\":\"long\",\"doc\":\"The index of the selected preset in the presets toolbar. 0 for the first item\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * A single model instance is passed to the encoder, decoder, writer and reader, so all four
   * resolve this class the same way.
   */
  public static final SpecificData MODEL = new SpecificData();

  /**
   * Shared encoder behind toByteBuffer, built from the same model and schema as DECODER so the two
   * stay paired.
   */
  public static final RawMessageEncoder<camera_preset_selected> ENCODER =
      CompatHelpers.newRawMessageEncoder(MODEL, MODEL, SCHEMA);

  /**
   * Raw decoder given this schema as both writer and reader schema, so it can only read bytes
   * produced with this same schema.
   */
  public static final RawMessageDecoder<camera_preset_selected> DECODER =
      new RawMessageDecoder<>(MODEL, SCHEMA);

  /**
   * Per-position logical type conversions: positions 3, 4 and 7 map uuid strings to UUID, position
   * 5 maps epoch milliseconds to Instant, and a null entry means the value is read and written as
   * is.
   */
  public static final Conversion<?>[] CONVERSIONS =
      new Conversion<?>[] {
      null,
      null,
      null,
      new org.apache.avro.Conversions.UUIDConversion(),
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
      null
  };

  /**
   * Writer and reader used by Java externalization; the reader gets SCHEMA twice, so no schema
   * resolution takes place.
   */
  public static final SpecificDatumWriter<camera_preset_selected> WRITER =
      new SpecificDatumWriter<>(SCHEMA, MODEL);

  public static final SpecificDatumReader<camera_preset_selected> READER =
      new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL);

  /**
   * Required string fields have no null branch in the schema, so they must be set before the
   * record is written.
   */
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  /**
   * Held as UUID objects and written in their string form through the uuid conversion.
   */
  public UUID cameraSessionId;
  public UUID deviceInfoId;
  /**
   * Stored as epoch milliseconds on the wire; setDeviceTimestamp truncates to match.
   */
  public Instant deviceTimestamp;
  /**
   * Optional: null is a valid written value for this field and the other union fields.
   */
  public CharSequence editingSessionId;
  public UUID eventId;
  public CharSequence firstInstallationId;
  /**
   * Primitive fields start at 0, 0.0 or false, so an unset value is written as that default rather
   * than rejected.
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
  public CharSequence presetIdentifier;
  /**
   * Zero-based position of the preset in the toolbar, 0 for the first item.
   */
  public long presetIndex;
  public CharSequence runId;
  public long sessionCount;
  public CharSequence sessionId;
  public CharSequence webSubscriptionId;

  @Override
    public final SpecificData getSpecificData() { return MODEL; }

  @Override
    public final org.apache.avro.Schema getSchema() { return SCHEMA; }

  @Override
    public final java.lang.Object get(int field$) {
    // Maps each schema position to its field; primitive fields come back boxed as Long, Double or
    // Boolean.
    switch (field$) {
    case 0: return appBundleId;
    case 1: return appName;
    case 2: return appVersionCode;
    case 3: return cameraSessionId;
    case 4: return deviceInfoId;
    case 5: return deviceTimestamp;
    case 6: return editingSessionId;
    case 7: return eventId;
    case 8: return firstInstallationId;
    case 9: return foregroundCount;
    case 10: return foregroundRunTime;
    case 11: return installationId;
    case 12: return isSubscriber;
    case 13: return ltId;
    case 14: return openProjectId;
    case 15: return platform;
    case 16: return platformDeviceId;
    case 17: return platformSubscriptionId;
    case 18: return platformUserId;
    case 19: return presetIdentifier;
    case 20: return presetIndex;
    case 21: return runId;
    case 22: return sessionCount;
    case 23: return sessionId;
    case 24: return webSubscriptionId;
    // Any position outside 0 to 24 fails with an exception that names the bad index.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
    @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Values arrive from the Avro reader already converted, so position 5 gets an Instant and
    // positions 3, 4 and 7 get UUIDs; a value of the wrong type throws ClassCastException.
    switch (field$) {
    case 0: appBundleId = (java.lang.CharSequence)value$; break;
    case 1: appName = (java.lang.CharSequence)value$; break;
    case 2: appVersionCode = (java.lang.CharSequence)value$; break;
    case 3: cameraSessionId = (java.util.UUID)value$; break;
    case 4: deviceInfoId = (java.util.UUID)value$; break;
    case 5: deviceTimestamp = (java.time.Instant)value$; break;
    case 6: editingSessionId = (java.lang.CharSequence)value$; break;
    case 7: eventId = (java.util.UUID)value$; break;
    case 8: firstInstallationId = (java.lang.CharSequence)value$; break;
    // Unboxing a null into a primitive field throws NullPointerException, so positions 9, 10, 12,
    // 20 and 22 need non-null values.
    case 9: foregroundCount = (java.lang.Long)value$; break;
    case 10: foregroundRunTime = (java.lang.Double)value$; break;
    case 11: installationId = (java.lang.CharSequence)value$; break;
    case 12: isSubscriber = (java.lang.Boolean)value$; break;
    case 13: ltId = (java.lang.CharSequence)value$; break;
    case 14: openProjectId = (java.lang.CharSequence)value$; break;
    case 15: platform = (java.lang.CharSequence)value$; break;
    case 16: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 17: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 18: platformUserId = (java.lang.CharSequence)value$; break;
    case 19: presetIdentifier = (java.lang.CharSequence)value$; break;
    case 20: presetIndex = (java.lang.Long)value$; break;
    case 21: runId = (java.lang.CharSequence)value$; break;
    case 22: sessionCount = (java.lang.Long)value$; break;
    case 23: sessionId = (java.lang.CharSequence)value$; break;
    case 24: webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
    public final org.apache.avro.Conversion<?> getConversion(int field) {
    // Avro's specific reader and writer call this with a field position to pick that field's
    // logical type conversion; a position past the end of the array throws
    // ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  @Override
  public final void setDeviceTimestamp(Instant v) {
    // Drops sub-millisecond precision to match the timestamp-millis encoding, so a decoded record
    // holds the same Instant that was written; for example, 10:15:30.123456789Z becomes
    // 10:15:30.123Z. A null argument throws NullPointerException, because truncatedTo is called on
    // it.
    deviceTimestamp = v.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setAppVersionCode(CharSequence v) {
    appVersionCode = v;
  }

  @Override
  public final UUID getEventId() {
    return eventId;
  }

  @Override
  public final void setEventId(UUID v) {
    eventId = v;
  }

  @Override
  public final void setEditingSessionId(CharSequence v) {
    editingSessionId = v;
  }

  @Override
  public final void setInstallationId(CharSequence v) {
    installationId = v;
  }

  @Override
  public final void setLtId(CharSequence v) {
    ltId = v;
  }

  @Override
  public final void setPlatformDeviceId(CharSequence v) {
    platformDeviceId = v;
  }

  @Override
  public final void setFirstInstallationId(CharSequence v) {
    firstInstallationId = v;
  }

  @Override
  public final void setDeviceInfoId(UUID v) {
    deviceInfoId = v;
  }

  @Override
  public final void setForegroundRunTime(double v) {
    foregroundRunTime = v;
  }

  @Override
  public final void setForegroundCount(long v) {
    foregroundCount = v;
  }

  @Override
  public final void setRunId(CharSequence v) {
    runId = v;
  }

  @Override
  public final void setSessionId(CharSequence v) {
    sessionId = v;
  }

  @Override
  public final void setSessionCount(long v) {
    sessionCount = v;
  }

  @Override
  public final void setIsSubscriber(boolean v) {
    isSubscriber = v;
  }

  @Override
  public final void setAppName(CharSequence v) {
    appName = v;
  }

  @Override
  public final void setPlatformSubscriptionId(CharSequence v) {
    platformSubscriptionId = v;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence v) {
    webSubscriptionId = v;
  }

  @Override
  public final void setOpenProjectId(CharSequence v) {
    openProjectId = v;
  }

  @Override
  public final void setAppBundleId(CharSequence v) {
    appBundleId = v;
  }

  @Override
  public final void setPlatformAndroid() {
    // Sets the platform field to the fixed value "android".
    platform = "android";
  }

  @Override
  public final void clearPlatformUserId() {
    // Allowed because platform_user_id is a union with null, so the record can still be written.
    platformUserId = null;
  }

  /**
   * Builder base bound to SCHEMA and MODEL through the superclass constructor.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<camera_preset_selected>
      {

    /** Creates a new Builder */
    private Builder() {
      super(SCHEMA, MODEL);
    }

  }

  @Override
    public final void writeExternal(ObjectOutput out)
        throws IOException {
      // Writes every field in schema order as Avro binary onto the object stream, without the
      // schema itself, so readExternal must use the same schema.
      WRITER.write(this, SpecificData.getEncoder(out));
    }

  @Override
    public final void readExternal(ObjectInput in)
        throws IOException {
      // Fills this existing instance in place rather than creating a new one, reading fields in
      // schema order.
      READER.read(this, SpecificData.getDecoder(in));
    }

  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    // Encodes through the shared ENCODER; the bytes are meant for fromByteBuffer, whose raw
    // decoder expects them in this same schema.
    return ENCODER.encode(this);
  }

  public static camera_preset_selected fromByteBuffer(
      ByteBuffer b) throws IOException {
    // Returns a new record decoded with DECODER; bytes written with a different schema are not
    // resolved against this one and may decode wrongly or fail.
    return DECODER.decode(b);
  }
}
