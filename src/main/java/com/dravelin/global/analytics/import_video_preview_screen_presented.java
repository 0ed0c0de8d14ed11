/*
 * Holds one analytics event as a mutable Avro record and converts it to and from Avro binary. The
 * parsed SCHEMA fixes 27 field positions, and that order is shared by get, put and the CONVERSIONS
 * table. Encoding walks the fields through get, and decoding fills them through put, with UUID and
 * Instant conversions applied at the logical-type positions. Callers fill the common event fields
 * through the LTBaseEvent setters before calling toByteBuffer, writeExternal or the static
 * ENCODER. The static schema, data model, encoder, decoder, writer and reader are built once and
 * shared by every instance.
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

/**
 * Record class whose public fields mirror the schema's fields one to one. Both the byte-buffer
 * path and Java Externalizable serialization go through the same schema.
 */
@AvroGenerated
public class import_video_preview_screen_presented extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization checks this identifier when reading Externalizable streams, so changing it
   * makes streams written before the change unreadable.
   */
  private static final long serialVersionUID = -5822196750391205341L;


  /**
   * The field order in this schema defines indices 0 to 26 used by get and put. asset_id,
   * process_id, device_info_id and event_id are uuid strings, and device_timestamp is
   * timestamp-millis. Eight fields are unions with null, and all others are required.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"import_video_preview_screen_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[Deprecated 01-04-2023] This event reports that the preview screen of the imported asset was presented. Relevant only for FTV ans FLT\",\"fields\":[{\"name\":\"app_trim_video_length_limit\",\"type\":\"int\",\"doc\":\"The max number of seconds of video that is allowed to be imported into the app\"},{\"name\":\"app_trim_video_length_subscription_restriction_limit\",\"type\":\"int\",\"doc\":\"The max number of seconds of video that is allowed to be imported into the app according to the subscription status\"},{\"name\":\"asset_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier of the chosen asset\"},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"Unique identifier connecting between presented & dismissed events of the preview screen process. Exists only in import_preview_screen_presented, import_preview_screen_dismissed\"},{\"name\":\"process_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier for all the events in the import process. Resets on import_started\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"01-04-2023 renamed as import_preview_started\"}");

  /**
   * One SpecificData instance is shared by ENCODER, DECODER, WRITER and READER, so all four
   * resolve classes and conversions the same way.
   */
  public static final SpecificData DATA_MODEL = new SpecificData();

  /**
   * Used by toByteBuffer, so buffer encoding always goes through SCHEMA and DATA_MODEL.
   */
  public static final RawMessageEncoder<import_video_preview_screen_presented> ENCODER =
      CompatHelpers.createRawMessageEncoder(DATA_MODEL, DATA_MODEL, SCHEMA);

  /**
   * Reads raw Avro binary with SCHEMA as both writer and reader schema, so the input must have
   * been written with this same field layout.
   */
  public static final RawMessageDecoder<import_video_preview_screen_presented> DECODER =
      new RawMessageDecoder<>(DATA_MODEL, SCHEMA);

 // Logical type conversion per field index
 public static final Conversion<?>[] CONVERSIONS = {
      null,
      null,
      new Conversions.UUIDConversion(),
      null,
      new Conversions.UUIDConversion(),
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

  
  /**
   * Shared writer used by writeExternal. It reads each field through get in schema order.
   */
  public static final SpecificDatumWriter WRITER =
      new SpecificDatumWriter(SCHEMA, DATA_MODEL);

  
  /**
   * SCHEMA is passed as both the writer and reader schema, so Externalizable input is read in
   * exactly this field order with no schema resolution.
   */
  public static final SpecificDatumReader READER =
      new SpecificDatumReader(SCHEMA, SCHEMA, DATA_MODEL);

  /**
   * The int, long, double and boolean fields are required and start at 0 or false. The UUID,
   * Instant and CharSequence fields start null.
   */
  public int appTrimVideoLengthLimit;
  public int appTrimVideoLengthSubscriptionRestrictionLimit;
  public UUID assetId;
  public CharSequence flowId;
  public UUID processId;
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  public UUID deviceInfoId;
  /**
   * Stored as an Instant but encoded as epoch milliseconds, so any precision finer than a
   * millisecond is lost on a round trip.
   */
  public Instant deviceTimestamp;
  /**
   * A nullable union field, like firstInstallationId, ltId, openProjectId and the platform and web
   * subscription ids. Leaving it null encodes as the null branch.
   */
  public CharSequence editingSessionId;
  public UUID eventId;
  public CharSequence firstInstallationId;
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
  public CharSequence runId;
  public long sessionCount;
  public CharSequence sessionId;
  public CharSequence webSubscriptionId;

  
  @Override
  public final SpecificData getSpecificData() {
    return DATA_MODEL;
  }

  
  @Override
  public final Schema getSchema() {
    return SCHEMA;
  }

  /**
   * Avro asks for the conversion of a field index. Only positions 2, 4, 8, 9 and 11 return a
   * conversion, which maps UUID or Instant to and from string or long. An index past the array end
   * throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public final Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  
  /**
   * The encoded bytes hold field values only. The reader must know SCHEMA, and fromByteBuffer
   * supplies it.
   */
  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    return ENCODER.encode(this);
  }

  
  /**
   * Returns a record built from the buffer's bytes, decoded against SCHEMA through DATA_MODEL.
   */
  public static import_video_preview_screen_presented fromByteBuffer(
      ByteBuffer b) throws java.io.IOException {
    return DECODER.decode(b);
  }

  
  /**
   * Leaves every field at its Java default. The required reference fields, such as flowId, appName
   * or eventId, must be set before encoding, because a null in a non-union field fails during
   * writing.
   */
  public import_video_preview_screen_presented() {}

  
  /**
   * The Avro writer calls this with indices 0 to 26 in schema order. Primitive fields are returned
   * boxed.
   */
  @Override
  public final Object get(int field$) {
    // Each case index must match the field's position in SCHEMA. For example, index 13 must return
    // foregroundCount, because position 13 in the schema is the long foreground_count.
    switch (field$) {
    case 0: return appTrimVideoLengthLimit;
    case 1: return appTrimVideoLengthSubscriptionRestrictionLimit;
    case 2: return assetId;
    case 3: return flowId;
    case 4: return processId;
    case 5: return appBundleId;
    case 6: return appName;
    case 7: return appVersionCode;
    case 8: return deviceInfoId;
    case 9: return deviceTimestamp;
    case 10: return editingSessionId;
    case 11: return eventId;
    case 12: return firstInstallationId;
    case 13: return foregroundCount;
    case 14: return foregroundRunTime;
    case 15: return installationId;
    case 16: return isSubscriber;
    case 17: return ltId;
    case 18: return openProjectId;
    case 19: return platform;
    case 20: return platformDeviceId;
    case 21: return platformSubscriptionId;
    case 22: return platformUserId;
    case 23: return runId;
    case 24: return sessionCount;
    case 25: return sessionId;
    case 26: return webSubscriptionId;
    // Any index outside 0 to 26 is rejected, including 27, which has no field.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  
  /**
   * The reader calls this after applying CONVERSIONS, so at index 9 it passes an Instant and at
   * indices 2, 4, 8 and 11 it passes UUID objects.
   */
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, Object value$) {
    switch (field$) {
    // The cast to Integer unboxes the value, so a null value throws NullPointerException and a
    // value of another type throws ClassCastException.
    case 0: appTrimVideoLengthLimit = (Integer)value$; break;
    case 1: appTrimVideoLengthSubscriptionRestrictionLimit = (Integer)value$; break;
    case 2: assetId = (UUID)value$; break;
    case 3: flowId = (CharSequence)value$; break;
    case 4: processId = (UUID)value$; break;
    case 5: appBundleId = (CharSequence)value$; break;
    case 6: appName = (CharSequence)value$; break;
    case 7: appVersionCode = (CharSequence)value$; break;
    case 8: deviceInfoId = (UUID)value$; break;
    // Expects an already converted Instant. A raw Long here would throw ClassCastException.
    case 9: deviceTimestamp = (Instant)value$; break;
    case 10: editingSessionId = (CharSequence)value$; break;
    case 11: eventId = (UUID)value$; break;
    case 12: firstInstallationId = (CharSequence)value$; break;
    case 13: foregroundCount = (Long)value$; break;
    case 14: foregroundRunTime = (Double)value$; break;
    case 15: installationId = (CharSequence)value$; break;
    // Unboxing means a null value for this required boolean throws NullPointerException.
    case 16: isSubscriber = (Boolean)value$; break;
    case 17: ltId = (CharSequence)value$; break;
    case 18: openProjectId = (CharSequence)value$; break;
    case 19: platform = (CharSequence)value$; break;
    case 20: platformDeviceId = (CharSequence)value$; break;
    case 21: platformSubscriptionId = (CharSequence)value$; break;
    case 22: platformUserId = (CharSequence)value$; break;
    case 23: runId = (CharSequence)value$; break;
    case 24: sessionCount = (Long)value$; break;
    case 25: sessionId = (CharSequence)value$; break;
    case 26: webSubscriptionId = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }


  /**
   * Returns the millisecond-truncated value when it was set through setDeviceTimestamp. A value
   * assigned directly to the field or through put is returned unchanged.
   */
  @Override
  public final Instant getDeviceTimestamp() { return deviceTimestamp; }

  @Override
  public final UUID getEventId() { return eventId; }

  @Override
  public final void setAppBundleId(CharSequence appBundleId) { this.appBundleId = appBundleId; }
  @Override
  public final void setAppName(CharSequence appName) { this.appName = appName; }
  @Override
  public final void setAppVersionCode(CharSequence appVersionCode) { this.appVersionCode = appVersionCode; }
  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) { this.deviceInfoId = deviceInfoId; }
  /**
   * Truncates so the stored value equals what survives encoding. For example, 10:00:00.123456789Z
   * becomes 10:00:00.123Z. A null argument throws NullPointerException.
   */
  @Override
  public final void setDeviceTimestamp(Instant deviceTimestamp) { this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS); }
  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) { this.editingSessionId = editingSessionId; }
  @Override
  public final void setEventId(UUID eventId) { this.eventId = eventId; }
  @Override
  public final void setFirstInstallationId(CharSequence firstInstallationId) { this.firstInstallationId = firstInstallationId; }
  @Override
  public final void setForegroundCount(long foregroundCount) { this.foregroundCount = foregroundCount; }
  @Override
  public final void setForegroundRunTime(double foregroundRunTime) { this.foregroundRunTime = foregroundRunTime; }
  @Override
  public final void setInstallationId(CharSequence installationId) { this.installationId = installationId; }
  @Override
  public final void setIsSubscriber(boolean isSubscriber) { this.isSubscriber = isSubscriber; }
  @Override
  public final void setLtId(CharSequence ltId) { this.ltId = ltId; }
  @Override
  public final void setOpenProjectId(CharSequence openProjectId) { this.openProjectId = openProjectId; }
  /**
   * The platform field is always set to the literal "android", whatever it held before.
   */
  @Override
  public final void setPlatformAndroid() { this.platform = "android"; }
  @Override
  public final void setPlatformDeviceId(CharSequence platformDeviceId) { this.platformDeviceId = platformDeviceId; }
  @Override
  public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) { this.platformSubscriptionId = platformSubscriptionId; }
  /**
   * Setting null is valid here because platform_user_id is a union with null.
   */
  @Override
  public final void clearPlatformUserId() { this.platformUserId = null; }
  @Override
  public final void setRunId(CharSequence runId) { this.runId = runId; }
  @Override
  public final void setSessionCount(long sessionCount) { this.sessionCount = sessionCount; }
  @Override
  public final void setSessionId(CharSequence sessionId) { this.sessionId = sessionId; }
  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) { this.webSubscriptionId = webSubscriptionId; }
  
  /**
   * Builder base bound to this record's SCHEMA and DATA_MODEL.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<import_video_preview_screen_presented>
    {

    /**
     * The private constructor means only code inside this class can call it.
     */
    private Builder() {
      // Hands the shared schema and data model to the base builder, which uses them to manage
      // field values and defaults.
      super(SCHEMA, DATA_MODEL);
    }

  }

  /**
   * A Java serialization hook that writes the fields as Avro binary into the object stream instead
   * of using default field serialization.
   */
  @Override
  public final void writeExternal(ObjectOutput out) throws java.io.IOException {
    GenericDatumWriter writer = WRITER;
    // Wraps the ObjectOutput so that Avro's binary encoder writes directly to the serialization
    // stream.
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    // Serializes this record against the writer's root schema
    writer.write(this, encoder);
  }

  /**
   * Fills this existing instance in place: READER reuses it as the target and overwrites each
   * field through put. The input must come from writeExternal with the same schema.
   */
  @Override
  public final void readExternal(ObjectInput in)
    throws IOException {
    // The decoder reads from the ObjectInput, and the bytes are parsed in SCHEMA order.
    READER.read(this, SpecificData.getDecoder(in));
  }

}
