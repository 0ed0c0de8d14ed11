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
public class hub_view_presented extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization checks this value. Changing it makes previously serialized instances fail
   * to deserialize.
   */
  private static final long serialVersionUID = -3922101569409397892L;
  /**
   * Field order in this schema fixes the indexes used by get, put and conversions. Fields typed
   * ["null","string"] default to null and may stay unset. Plain string, uuid, long, double and
   * boolean fields have no null branch, so the string and UUID ones must be non-null before
   * encoding.
   */
  public static final org.apache.avro.Schema SCHEMA$ = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"hub_view_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when a hub view is presented or reset\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the flow. Exists in all hub view events. Resets on hub_flow_started\"},{\"name\":\"presentation_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the specific view. Resets for every hub_view_presented\"},{\"name\":\"view_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the hub view. e.g. discover, home_view\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * One model instance is shared by the encoder, decoder, reader and writer, and by
   * getSpecificData, so they all see the same conversions.
   */
  public static final SpecificData MODEL$ = new SpecificData();
  /**
   * Pairs with DECODER: output is the record body only, with no header or fingerprint, so the
   * reader must already know SCHEMA$.
   */
  public static final RawMessageEncoder<hub_view_presented> ENCODER =
      CompatHelpers.newRawMessageEncoder(MODEL$, MODEL$, SCHEMA$);
  /**
   * Built with a single schema, so it reads only data laid out by SCHEMA$ and does no resolution
   * between schema versions.
   */
  public static final RawMessageDecoder<hub_view_presented> DECODER =
      new RawMessageDecoder<hub_view_presented>(MODEL$, SCHEMA$);
  /**
   * The bytes must be a bare Avro binary body written with exactly SCHEMA$. The raw format has no
   * header to identify another writer schema. Malformed or truncated input surfaces as an
   * IOException.
   */
  public static hub_view_presented fromByteBuffer(
      ByteBuffer b) throws IOException {
    return DECODER.decode(b);
  }
  public CharSequence flow_id;
  public CharSequence presentation_id;
  public CharSequence view_name;
  public CharSequence app_bundle_id;
  public CharSequence app_name;
  public CharSequence app_version_code;
  public UUID device_info_id;
  public java.time.Instant device_timestamp;
  public CharSequence editing_session_id;
  public UUID event_id;
  public CharSequence first_installation_id;
  public long foreground_count;
  public double foreground_run_time;
  public CharSequence installation_id;
  public boolean is_subscriber;
  public CharSequence lt_id;
  public CharSequence open_project_id;
  public CharSequence platform;
  public CharSequence platform_device_id;
  public CharSequence platform_subscription_id;
  public CharSequence platform_user_id;
  public CharSequence run_id;
  public long session_count;
  public CharSequence session_id;
  public CharSequence web_subscription_id;
  public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter<>(SCHEMA$, MODEL$);
  /**
   * The writer and reader schemas are the same object, so reading assumes the input was written
   * with this exact schema.
   */
  public static final SpecificDatumReader READER$ = new SpecificDatumReader<>(SCHEMA$, SCHEMA$, MODEL$);
  /**
   * Each slot lines up with the schema field at the same position, and getConversion(field)
   * indexes it directly. Slots 6 and 9 (device_info_id, event_id) map the uuid logical type to
   * java.util.UUID, and slot 7 maps timestamp-millis to Instant. Reordering fields in SCHEMA$
   * without shifting these entries would attach a conversion to the wrong field.
   */
  public static final Conversion<?>[] conversions =
      new Conversion<?>[] {
          null,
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

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }
  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // Returns null for fields stored as their plain Avro type.
    return conversions[field];
  }
  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA$; }
  @Override
  public final Object get(int field$) {
    // The case numbers must follow the field order in SCHEMA$, because Avro readers and writers
    // address fields by position. Any other index throws IndexOutOfBoundsException.
    switch (field$) {
      case 0: return flow_id;
      case 1: return presentation_id;
      case 2: return view_name;
      case 3: return app_bundle_id;
      case 4: return app_name;
      case 5: return app_version_code;
      case 6: return device_info_id;
      case 7: return device_timestamp;
      case 8: return editing_session_id;
      case 9: return event_id;
      case 10: return first_installation_id;
      case 11: return foreground_count;
      case 12: return foreground_run_time;
      case 13: return installation_id;
      case 14: return is_subscriber;
      case 15: return lt_id;
      case 16: return open_project_id;
      case 17: return platform;
      case 18: return platform_device_id;
      case 19: return platform_subscription_id;
      case 20: return platform_user_id;
      case 21: return run_id;
      case 22: return session_count;
      case 23: return session_id;
      case 24: return web_subscription_id;
      default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @SuppressWarnings(value="unchecked")
  @Override
  public final void put(int field$, Object value$) {
    // Same positional contract as get. The casts throw ClassCastException on a wrong type. For the
    // primitive fields (11, 12, 14, 22), a null value throws NullPointerException when it is
    // unboxed.
    switch (field$) {
      case 0: flow_id = (CharSequence)value$; break;
      case 1: presentation_id = (CharSequence)value$; break;
      case 2: view_name = (CharSequence)value$; break;
      case 3: app_bundle_id = (CharSequence)value$; break;
      case 4: app_name = (CharSequence)value$; break;
      case 5: app_version_code = (CharSequence)value$; break;
      case 6: device_info_id = (UUID)value$; break;
      case 7: device_timestamp = (java.time.Instant)value$; break;
      case 8: editing_session_id = (CharSequence)value$; break;
      case 9: event_id = (UUID)value$; break;
      case 10: first_installation_id = (CharSequence)value$; break;
      // A Long is required here; an Integer fails the cast even though the schema type is long.
      case 11: foreground_count = (Long)value$; break;
      case 12: foreground_run_time = (Double)value$; break;
      case 13: installation_id = (CharSequence)value$; break;
      case 14: is_subscriber = (Boolean)value$; break;
      case 15: lt_id = (CharSequence)value$; break;
      case 16: open_project_id = (CharSequence)value$; break;
      case 17: platform = (CharSequence)value$; break;
      case 18: platform_device_id = (CharSequence)value$; break;
      case 19: platform_subscription_id = (CharSequence)value$; break;
      case 20: platform_user_id = (CharSequence)value$; break;
      case 21: run_id = (CharSequence)value$; break;
      case 22: session_count = (Long)value$; break;
      case 23: session_id = (CharSequence)value$; break;
      case 24: web_subscription_id = (CharSequence)value$; break;
      default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /**
   * Sets the value of the 'app_bundle_id' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(CharSequence value) {
    this.app_bundle_id = value;
  }

  /**
   * Sets the value of the 'app_name' field.
   * The internal Dravelin name for the event producer e.g. facetune2, facetune2_android
   * @param value the value to set.
   */
  @Override
  public final void setAppName(CharSequence value) {
    this.app_name = value;
  }

  /**
   * Sets the value of the 'app_version_code' field.
   * The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.app_version_code = value;
  }

  /**
   * Sets the value of the 'device_info_id' field.
   * Unique identifier corresponding to the device information in the device_info_log table
   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(UUID value) {
    this.device_info_id = value;
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return device_timestamp;
  }


  /**
   * Sets the value of the 'device_timestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // The schema stores this field as timestamp-millis, so anything finer than a millisecond would
    // be lost on encode anyway. Truncating here keeps the getter equal to what survives a round
    // trip: 10:00:00.123456789Z is stored as 10:00:00.123Z. A null argument throws
    // NullPointerException, so this setter cannot clear the field.
    this.device_timestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editing_session_id' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editing_session_id = value;
  }

  /**
   * Gets the value of the 'event_id' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final UUID getEventId() {
    return event_id;
  }


  /**
   * Sets the value of the 'event_id' field.
   * A unique identifier for the specific event instance
   * @param value the value to set.
   */
  @Override
  public final void setEventId(UUID value) {
    this.event_id = value;
  }

  /**
   * Sets the value of the 'first_installation_id' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.first_installation_id = value;
  }

  /**
   * Sets the value of the 'foreground_count' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    // A natural number, starting from 1 on a fresh install, per the schema doc.
    this.foreground_count = value;
  }

  /**
   * Sets the value of the 'foreground_run_time' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    // Seconds, not milliseconds, per the schema doc: 90 seconds in the foreground is 90.0.
    this.foreground_run_time = value;
  }

  /**
   * Sets the value of the 'installation_id' field.
   * An application generated identifier for this installation, changes upon reinstall
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(CharSequence value) {
    this.installation_id = value;
  }

  /**
   * Sets the value of the 'is_subscriber' field.
   * Indicating whether the user has access to paid content, also true during trial period
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.is_subscriber = value;
  }

  /**
   * Sets the value of the 'lt_id' field.
   * A unique identifier for this specific user, as returned by the Dravelin login API
   * @param value the value to set.
   */
  @Override
  public final void setLtId(CharSequence value) {
    this.lt_id = value;
  }

  /**
   * Sets the value of the 'open_project_id' field.
   * The id of the project the user is working on
   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.open_project_id = value;
  }

  /**
   * Sets the 'platform' field to "android".
   */
  @Override
  public final void setPlatformAndroid() {
    // The literal matches the lowercase form the platform field's schema doc gives, for example
    // "android".
    platform = "android";
  }

  /**
   * Sets the value of the 'platform_device_id' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platform_device_id = value;
  }

  /**
   * Sets the value of the 'platform_subscription_id' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platform_subscription_id = value;
  }

  /**
   * Clears the value of the 'platform_user_id' field.
   */
  @Override
  public final void clearPlatformUserId() {
    // Allowed because platform_user_id is a ["null","string"] union. This is the only shown way to
    // change that field outside put.
    platform_user_id = null;
  }

  /**
   * Sets the value of the 'run_id' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public final void setRunId(CharSequence value) {
    this.run_id = value;
  }

  /**
   * Sets the value of the 'session_count' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    // Starts at 1 after install or reinstall, per the schema doc.
    this.session_count = value;
  }

  /**
   * Sets the value of the 'session_id' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(CharSequence value) {
    this.session_id = value;
  }

  /**
   * Sets the value of the 'web_subscription_id' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.web_subscription_id = value;
  }

  /**
   * Serializes this record with the raw message encoder.
   * @return the encoded record.
   */
  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    return ENCODER.encode(this);
  }

  /**
   * RecordBuilder for hub_view_presented instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<hub_view_presented> {

    /** Creates a new Builder */
    private Builder() {
      // The builder shares the record's schema and model, so its defaults come from the same
      // SCHEMA$, for example null for view_name and lt_id.
      super(SCHEMA$, MODEL$);
    }
  }

  /**
   * Writes the same binary body as toByteBuffer, using WRITER$ over the ObjectOutput, so the
   * Java-serialized form stays tied to SCHEMA$.
   */
  @Override public final void writeExternal(ObjectOutput out)
    throws IOException {
    GenericDatumWriter writer = WRITER$;
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    writer.write(this, encoder);
  }

  /**
   * Decodes into this existing instance rather than creating a new one. Every field is overwritten
   * in schema order from the stream.
   */
  @Override public final void readExternal(ObjectInput in)
    throws IOException {
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
