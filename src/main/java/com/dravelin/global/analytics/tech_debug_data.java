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
public class tech_debug_data extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization checks this value before readExternal runs. Changing it makes streams
   * written with the old value fail to deserialize.
   */
  private static final long serialVersionUID = 6434065502188115684L;


  /**
   * Field order in this JSON fixes the indexes used by get, put and conversions. Only fields
   * declared as a union with null accept null when written: editing_session_id,
   * first_installation_id, lt_id, open_project_id, platform_device_id, platform_subscription_id,
   * platform_user_id and web_subscription_id. The other string and uuid fields must be set before
   * encoding.
   */
  public static final Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"tech_debug_data\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This is a general event for developers to send any technical data they need for debug purposes\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"context\",\"type\":\"string\",\"doc\":\"A short key that represents the context or title of this reporting, e.g. name_of_bug, memory_usage_data\"},{\"name\":\"debug_data\",\"type\":\"string\",\"doc\":\"A json containing all fields and data that the developers want to send\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  public static final SpecificData MODEL$ = new SpecificData();

  /**
   * Raw messages carry only the encoded field values, with no header or schema fingerprint. Bytes
   * from toByteBuffer can therefore be read back only by a decoder using this same schema.
   */
  public static final RawMessageEncoder<tech_debug_data> ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, schema);

  public static final RawMessageDecoder<tech_debug_data> DECODER =
      new RawMessageDecoder<>(MODEL$, schema);

  /**
   * Entry i is the logical-type conversion for schema field i, so positions must follow the field
   * order in the schema. Entries 5 (device_info_id) and 8 (event_id) turn uuid strings into UUID,
   * and 6 (device_timestamp) turns epoch milliseconds into Instant. A null entry means the value
   * is stored as is. Reordering or inserting a schema field without shifting these entries
   * attaches a conversion to the wrong field.
   */
  public static final Conversion<?>[] conversions =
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
          null
      };

  public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter<>(schema, MODEL$);

  /**
   * Reader and writer schema are the same object, so no schema resolution takes place. Data
   * written under a different field layout will not be read correctly.
   */
  public static final SpecificDatumReader READER$ = new SpecificDatumReader<>(schema, schema, MODEL$);

  /**
   * Expects bytes from toByteBuffer or another raw encoder of this exact schema. It is declared to
   * throw IOException when the input cannot be decoded.
   */
  public static tech_debug_data fromByteBuffer(
      java.nio.ByteBuffer b) throws IOException {
    return DECODER.decode(b);
  }

  /** Uniquely identifies a single application. */
  public CharSequence appBundleId;
  /** The internal name of the event producer. */
  public CharSequence appName;
  /** The software version of the event producer that created this event. */
  public CharSequence appVersionCode;
  /** A short key that represents the context or title of this report. */
  public CharSequence context;
  /** A JSON with the data the developers want to send. */
  public CharSequence debugData;
  /** Identifies the matching device information entry. */
  public UUID deviceInfoId;
  /** The moment this event was created, as seen by the device clock (UTC). */
  public Instant deviceTimestamp;
  /** A unique identifier for the editing session. */
  public CharSequence editingSessionId;
  /** A unique identifier for the specific event instance. */
  public UUID eventId;
  /** The first installation identifier assigned to the user on this device. */
  public CharSequence firstInstallationId;
  /** How many times the app was foregrounded until this event. */
  public long foregroundCount;
  /** Time (in seconds) spent in foreground since the app started. */
  public double foregroundRunTime;
  /** Identifier of this installation; changes upon reinstall. */
  public CharSequence installationId;
  /** Whether the user has access to paid content. */
  public boolean isSubscriber;
  /** The user's identifier as returned by the login API. */
  public CharSequence ltId;
  /** The id of the project the user is working on. */
  public CharSequence openProjectId;
  /** The platform the event producer runs on, e.g. ios, android. */
  public CharSequence platform;
  /** The device identifier issued by the platform for the user. */
  public CharSequence platformDeviceId;
  /** The identifier of the user's platform subscription. */
  public CharSequence platformSubscriptionId;
  /** The identifier issued by the platform for the user. */
  public CharSequence platformUserId;
  /** Groups all events sent during the same run of the application. */
  public CharSequence runId;
  /** Incremental counter of the sessions. */
  public long sessionCount;
  /** A unique identifier per app session. */
  public CharSequence sessionId;
  /** The identifier of the user's web subscription. */
  public CharSequence webSubscriptionId;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.
   */
  public tech_debug_data() {}

  @Override
  public final SpecificData getSpecificData() { return MODEL$; }

  @Override
  public final Conversion<?> getConversion(int field) {
    // An index outside the array throws ArrayIndexOutOfBoundsException, a subtype of the
    // IndexOutOfBoundsException thrown by get and put.
    return conversions[field];
  }

  @Override
  public final Schema getSchema() {
    return schema;
  }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public final java.lang.Object get(int field$) {
    // Case numbers are schema field positions and must stay in step with the schema, the
    // conversions array and put. Primitive fields come back boxed.
    switch (field$) {
      case 0: return this.appBundleId;
      case 1: return this.appName;
      case 2: return this.appVersionCode;
      case 3: return this.context;
      case 4: return this.debugData;
      case 5: return this.deviceInfoId;
      case 6: return this.deviceTimestamp;
      case 7: return this.editingSessionId;
      case 8: return this.eventId;
      case 9: return this.firstInstallationId;
      case 10: return this.foregroundCount;
      case 11: return this.foregroundRunTime;
      case 12: return this.installationId;
      case 13: return this.isSubscriber;
      case 14: return this.ltId;
      case 15: return this.openProjectId;
      case 16: return this.platform;
      case 17: return this.platformDeviceId;
      case 18: return this.platformSubscriptionId;
      case 19: return this.platformUserId;
      case 20: return this.runId;
      case 21: return this.sessionCount;
      case 22: return this.sessionId;
      case 23: return this.webSubscriptionId;
      default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Each index must assign the field at the same schema position as in get. The Long, Double and
    // Boolean casts unbox, so passing null for foregroundCount, foregroundRunTime, isSubscriber or
    // sessionCount throws NullPointerException.
    switch (field$) {
      case 0:
          this.appBundleId = (CharSequence)value$;
          break;
      case 1:
          this.appName = (CharSequence)value$;
          break;
      case 2:
          this.appVersionCode = (CharSequence)value$;
          break;
      case 3:
          this.context = (CharSequence)value$;
          break;
      case 4:
          this.debugData = (CharSequence)value$;
          break;
      case 5:
          this.deviceInfoId = (UUID)value$;
          break;
      case 6:
          this.deviceTimestamp = (Instant)value$;
          break;
      case 7:
          this.editingSessionId = (CharSequence)value$;
          break;
      case 8:
          this.eventId = (UUID)value$;
          break;
      case 9:
          this.firstInstallationId = (CharSequence)value$;
          break;
      case 10:
          this.foregroundCount = (Long)value$;
          break;
      case 11:
          this.foregroundRunTime = (Double)value$;
          break;
      case 12:
          this.installationId = (CharSequence)value$;
          break;
      case 13:
          this.isSubscriber = (Boolean)value$;
          break;
      case 14:
          this.ltId = (CharSequence)value$;
          break;
      case 15:
          this.openProjectId = (CharSequence)value$;
          break;
      case 16:
          this.platform = (CharSequence)value$;
          break;
      case 17:
          this.platformDeviceId = (CharSequence)value$;
          break;
      case 18:
          this.platformSubscriptionId = (CharSequence)value$;
          break;
      case 19:
          this.platformUserId = (CharSequence)value$;
          break;
      case 20:
          this.runId = (CharSequence)value$;
          break;
      case 21:
          this.sessionCount = (Long)value$;
          break;
      case 22:
          this.sessionId = (CharSequence)value$;
          break;
      case 23:
          this.webSubscriptionId = (CharSequence)value$;
          break;
      default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /**
   * Sets the value of the 'appBundleId' field.
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(CharSequence value) {
    this.appBundleId = value;
  }

  /**
   * Sets the value of the 'appName' field.
   * @param value the value to set.
   */
  @Override
  public final void setAppName(CharSequence value) {
    this.appName = value;
  }

  /**
   * Sets the value of the 'appVersionCode' field.
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }

  /**
   * Sets the value of the 'deviceInfoId' field.
   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(UUID value) {
    this.deviceInfoId = value;
  }

  /**
   * Gets the value of the 'deviceTimestamp' field.
   * @return the moment this event was created, as seen by the device clock (UTC)
   */
  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }


  /**
   * Sets the value of the 'deviceTimestamp' field, truncated to milliseconds.
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(Instant value) {
    // The schema stores device_timestamp as timestamp-millis, so anything finer than a millisecond
    // cannot survive encoding. Truncating here keeps the in-memory value equal to what a decode
    // returns; for example 12:00:00.123456789Z becomes 12:00:00.123Z. A null argument throws
    // NullPointerException, so this setter cannot clear the field.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editingSessionId' field.
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editingSessionId = value;
  }

  /**
   * Gets the value of the 'eventId' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final UUID getEventId() {
    return eventId;
  }


  /**
   * Sets the value of the 'eventId' field.
   * @param value the value to set.
   */
  @Override
  public final void setEventId(UUID value) {
    this.eventId = value;
  }

  /**
   * Sets the value of the 'firstInstallationId' field.
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }

  /**
   * Sets the value of the 'foregroundCount' field.
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    this.foregroundCount = value;
  }

  /**
   * Sets the value of the 'foregroundRunTime' field.
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }

  /**
   * Sets the value of the 'installationId' field.
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(CharSequence value) {
    this.installationId = value;
  }

  /**
   * Sets the value of the 'isSubscriber' field.
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

  /**
   * Sets the value of the 'ltId' field.
   * @param value the value to set.
   */
  @Override
  public final void setLtId(CharSequence value) {
    this.ltId = value;
  }

  /**
   * Sets the value of the 'openProjectId' field.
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
    // When set through this class, platform is always this literal. Decoded records may still hold
    // any string.
    this.platform = "android";
  }

  /**
   * Sets the value of the 'platformDeviceId' field.
   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platformDeviceId = value;
  }

  /**
   * Sets the value of the 'platformSubscriptionId' field.
   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platformSubscriptionId = value;
  }

  /**
   * Clears the 'platformUserId' field.
   */
  @Override
  public final void clearPlatformUserId() {
    // Null is accepted on write here only because platform_user_id is a union with null in the
    // schema.
    this.platformUserId = null;
  }

  /**
   * Sets the value of the 'runId' field.
   * @param value the value to set.
   */
  @Override
  public final void setRunId(CharSequence value) {
    this.runId = value;
  }

  /**
   * Sets the value of the 'sessionCount' field.
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    this.sessionCount = value;
  }

  /**
   * Sets the value of the 'sessionId' field.
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(CharSequence value) {
    this.sessionId = value;
  }

  /**
   * Sets the value of the 'webSubscriptionId' field.
   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }

  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    return ENCODER.encode(this);
  }

  @Override
  public final void readExternal(ObjectInput input) throws IOException {
    // Reads the Avro binary that writeExternal put into the Java serialization stream. Both sides
    // use the schema held by this class, so any processes exchanging these objects must agree on
    // its field order.
    READER$.read(this, SpecificData.getDecoder(input));
  }

  @Override
  public final void writeExternal(ObjectOutput output) throws IOException {
    GenericDatumWriter writer = WRITER$;
    BinaryEncoder encoder = SpecificData.getEncoder(output);
    writer.write(this, encoder);
  }

  /**
   * RecordBuilder for tech_debug_data instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<tech_debug_data> {

    /** Creates a new Builder */
    private Builder() {
      // Passes the class schema and the shared model, so builder defaults and conversions come
      // from the same definitions as the record.
      super(schema, MODEL$);
    }
  }

}
