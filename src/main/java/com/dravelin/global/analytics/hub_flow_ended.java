/*
 * Holds one analytics event as an Avro specific record of 23 schema fields and turns it into and
 * out of Avro binary. Callers fill the public fields directly, through put, or through the setters
 * that LTBaseEvent requires. Avro's datum readers and writers reach the fields by schema position
 * through get, put and getConversion. The static SCHEMA and MODEL$ are shared by every instance
 * and feed the ENCODER, DECODER, WRITER and READER, which carry the ByteBuffer path and the Java
 * Externalizable path.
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

import unnamed.CompatHelpers;

@AvroGenerated
public class hub_flow_ended extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Fixes the Java serialization identity of the class, so streams made by writeExternal stay
   * readable only while this value is kept.
   */
  private static final long serialVersionUID = 4753105086196038346L;


  /**
   * Field order in this schema sets the positions used by get, put and conversions. Index 0 is
   * flow_id and index 22 is web_subscription_id. Reordering or inserting a field here without
   * changing those three in step would pair values with the wrong fields.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"hub_flow_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when the hub flow ends\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the flow. Exists in all hub view events. Resets on hub_flow_started\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One model instance is shared by the encoder, decoder, writer, reader and every record. Static
   * fields initialise in textual order, so SCHEMA and MODEL$ must stay above ENCODER, DECODER,
   * WRITER and READER, or those would be built with null.
   */
  public static final SpecificData MODEL$ = new SpecificData();

  /**
   * Writes the bare Avro binary body of a record against SCHEMA, without a container file around
   * it.
   */
  public static final RawMessageEncoder<hub_flow_ended> ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA);

  /**
   * Reads with SCHEMA as both the writer and the reader schema, so input must have been written
   * with this same schema, for example by toByteBuffer.
   */
  public static final RawMessageDecoder<hub_flow_ended> DECODER =
      new RawMessageDecoder<>(MODEL$, SCHEMA);


  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    // Encoding fails if a non-union field such as flowId, platform or runId is still null, since
    // only the union fields may be null.
    return ENCODER.encode(this);
  }

  public static hub_flow_ended fromByteBuffer(
      ByteBuffer b) throws java.io.IOException {
    // Returns a new record decoded from the remaining bytes of b.
    return DECODER.decode(b);
  }

   /**
    * Indexed by schema field position. Entries 4 and 7 map device_info_id and event_id between
    * UUID and string, entry 5 maps device_timestamp between Instant and epoch milliseconds, and a
    * null entry means the field is stored as its plain Avro value.
    */
   public static final Conversion<?>[] conversions =
      new Conversion<?>[] {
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

    @Override
    public final Conversion<?> getConversion(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return conversions[index];
    }

  @Override
  public final SpecificData getSpecificData() {
    return MODEL$;
  }

  @Override
  public final Schema getSchema() {
    return SCHEMA;
  }

  /**
   * Fields without a union type in SCHEMA must hold a value before encoding. Those with a null
   * union may stay null: editingSessionId, firstInstallationId, ltId, openProjectId,
   * platformDeviceId, platformSubscriptionId, platformUserId and webSubscriptionId.
   */
  public CharSequence flowId;
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  public UUID deviceInfoId;
  /**
   * Held as an Instant, but written as epoch milliseconds through conversion entry 5.
   */
  public Instant deviceTimestamp;
  public CharSequence editingSessionId;
  /**
   * Held as a UUID, but written as a string through conversion entry 7.
   */
  public UUID eventId;

  @Override
  public final void setEventId(UUID value) {
    this.eventId = value;
  }

  public CharSequence firstInstallationId;
  /**
   * A counter that show how many times the app was foregrounded
   *      until this event, natural number. The counter is reset once the app is uninstalled
   *      (it will start from 1 on the next install)
   */
  public long foregroundCount;

  @Override
  public final void setForegroundCount(long value) {
    this.foregroundCount = value;
  }

  /**
   * Time spent (in seconds) in foreground since the app started (in epoch ms),
   *      at the time the event was created. It resets with run_id. Alias to app_foreground_time
   */
  public double foregroundRunTime;
  public CharSequence installationId;

  /**
   * Indicating whether the user has access to paid content,
   *          also true during trial period
   */
  public boolean isSubscriber;
  public CharSequence ltId;
  public CharSequence openProjectId;
  public CharSequence platform;
  /**
   * Alias to android_id in Android and IDFV in iOS.
   */
  public CharSequence platformDeviceId;
  public CharSequence platformSubscriptionId;
  public CharSequence platformUserId;
  /**
   * run_id will only change in case the app relaunch
   */
  public CharSequence runId;
  /**
   * Incremental id for current session number.
   *  The counter resets to 1 upon install/reinstall.
   */
  public long sessionCount;

  @Override
  public final void setSessionCount(long value) {
    this.sessionCount = value;
  }

  /**
   * A unique identifier per app session, that resets when:
   *      - user relaunch the app
   *      - Timeout: if 30 minutes passes while the app is moved to background
   */
  public CharSequence sessionId;
  public CharSequence webSubscriptionId;

  @Override
  public final void setDeviceTimestamp(Instant value) {
    // Drops sub-millisecond detail so the stored value matches what timestamp-millis can hold. An
    // Instant of 12:00:00.123456789 is kept as 12:00:00.123. A null value throws
    // NullPointerException.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }



  @Override
  public final void setInstallationId(CharSequence value) {
    this.installationId = value;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }

  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.openProjectId = value;
  }

  @Override
  public final void setAppBundleId(CharSequence value) {
    this.appBundleId = value;
  }

  @Override
  public final Instant getDeviceTimestamp() {
    // Returns the truncated value only when it was set through setDeviceTimestamp; put and direct
    // field writes store the Instant unchanged.
    return this.deviceTimestamp;
  }

  @Override
  public final void clearPlatformUserId() {
    // Allowed only because platform_user_id is a null union in SCHEMA; the other nulled fields
    // must be of that kind too.
    this.platformUserId = null;
  }

  @Override
  public final void setAppName(CharSequence value) {
    this.appName = value;
  }

  @Override
  public final UUID getEventId() {
    return this.eventId;
  }

  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }

  @Override
  public final void setSessionId(CharSequence value) {
    this.sessionId = value;
  }

  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editingSessionId = value;
  }

  @Override
  public final void setPlatformAndroid() {
    // This is the only setter shown for platform, and it writes a fixed literal. Any other
    // platform value has to go through the field or put.
    this.platform = "android";
  }

  @Override
  public final void setLtId(CharSequence value) {
    this.ltId = value;
  }

  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platformSubscriptionId = value;
  }

  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platformDeviceId = value;
  }

  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }



  @Override
  public final void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }

  @Override
  public final void setRunId(CharSequence value) {
    this.runId = value;
  }

  @Override
  public final void setDeviceInfoId(UUID value) {
    this.deviceInfoId = value;
  }


  @Override
  public final java.lang.Object get(int field$) {
    // Cases follow SCHEMA field order. Primitive fields come back boxed, for example
    // foregroundCount as a Long.
    switch (field$) {
    case 0: return flowId;
    case 1: return appBundleId;
    case 2: return appName;
    case 3: return appVersionCode;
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
    case 19: return runId;
    case 20: return sessionCount;
    case 21: return sessionId;
    case 22: return webSubscriptionId;
    // Thrown for any position outside 0 to 22.
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Each case casts to the field's Java type, so a value of the wrong type throws
    // ClassCastException. For positions 9, 10, 12 and 20 the unboxing of a null value$ throws
    // NullPointerException.
    switch (field$) {
    case 0: flowId = (CharSequence)value$; break;
    case 1: appBundleId = (CharSequence)value$; break;
    case 2: appName = (CharSequence)value$; break;
    case 3: appVersionCode = (CharSequence)value$; break;
    case 4: deviceInfoId = (UUID)value$; break;
    case 5: deviceTimestamp = (Instant)value$; break;
    case 6: editingSessionId = (CharSequence)value$; break;
    case 7: eventId = (UUID)value$; break;
    case 8: firstInstallationId = (CharSequence)value$; break;
    // The value must be a Long object; an Integer is not widened and fails the cast.
    case 9: foregroundCount = (Long)value$; break;
    case 10: foregroundRunTime = (Double)value$; break;
    case 11: installationId = (CharSequence)value$; break;
    case 12: isSubscriber = (Boolean)value$; break;
    case 13: ltId = (CharSequence)value$; break;
    case 14: openProjectId = (CharSequence)value$; break;
    case 15: platform = (CharSequence)value$; break;
    case 16: platformDeviceId = (CharSequence)value$; break;
    case 17: platformSubscriptionId = (CharSequence)value$; break;
    case 18: platformUserId = (CharSequence)value$; break;
    case 19: runId = (CharSequence)value$; break;
    // Same Long rule as foregroundCount.
    case 20: sessionCount = (Long)value$; break;
    case 21: sessionId = (CharSequence)value$; break;
    case 22: webSubscriptionId = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }


  /**
   * RecordBuilder for hub_flow_ended instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<hub_flow_ended>
    {

    /** Creates a new Builder */
    private Builder() {
      // Binds the builder base to the same schema and model as the record.
      super(SCHEMA, MODEL$);
    }


  }

  @Override
  public final void writeExternal(ObjectOutput out) throws java.io.IOException {
    // Uses the shared WRITER, so the fields are written in SCHEMA order with the conversions
    // above.
    GenericDatumWriter writer = WRITER;
    // Adapts the ObjectOutput to an Avro binary encoder. No other framing is written, so
    // readExternal must read exactly what is written here.
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    writer.write(this, encoder);
  }

  /**
   * Static and reused by every writeExternal call. It is declared after SCHEMA and MODEL$, which
   * it needs non-null when built.
   */
  public static final SpecificDatumWriter WRITER =
      new SpecificDatumWriter(SCHEMA, MODEL$);

  /**
   * Passing SCHEMA as both writer and reader schema means no schema resolution is done. Bytes from
   * any other schema will be misread or will throw.
   */
  public static final SpecificDatumReader READER =
      new SpecificDatumReader(SCHEMA, SCHEMA, MODEL$);

  @Override
  public final void readExternal(ObjectInput in)
    throws IOException {
    // Reads into this instance rather than a new one, overwriting every field in schema order.
    READER.read(this, SpecificData.getDecoder(in));
  }

}
