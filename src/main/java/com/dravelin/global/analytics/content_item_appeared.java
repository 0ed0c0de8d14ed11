/*
 * Holds one analytics event for an item shown on a content screen, as an Avro specific record
 * whose 28 fields follow the embedded schema in declared order. Avro's generic machinery reads and
 * writes the record through the index-based put and get. It calls getConversion to map the UUID
 * and timestamp fields between their wire string or long and a UUID or Instant. Setters overriding
 * LTBaseEvent let shared event code fill common fields such as session, run and installation
 * identifiers before encoding. Encoding goes through toByteBuffer/fromByteBuffer or Java
 * externalization, all sharing SCHEMA and DATA_MODEL, so schema order, field declarations, both
 * switches and the conversion table must stay aligned.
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

/**
 * Record type whose public fields are filled by index from decoded data or by the named setters,
 * and read back by index when encoding.
 */
@AvroGenerated
public class content_item_appeared extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Identity checked by Java serialization; changing it makes streams written with the previous
   * value fail to deserialize.
   */
  private static final long serialVersionUID = -6584405987876592264L;
  /**
   * Parsed once at class load; the position of each field in this JSON is the index used by put,
   * get and CONVERSIONS. Fields typed as a union with null default to null and are the only ones
   * that may hold null; device_info_id and event_id carry the uuid logical type and
   * device_timestamp carries timestamp-millis.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"content_item_appeared\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent whenever an item appears on the content screen\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the flow. Exists in all content screen events. Resets on content_screen_presented\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"item_identifier\",\"type\":\"string\",\"doc\":\"The unique name of the item\"},{\"name\":\"item_position\",\"type\":\"int\",\"doc\":\"The position of the item from the beginning of the section (base 1)\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"screen_name\",\"type\":\"string\",\"doc\":\"The type of the content screen. e.g. discover, home_screen\"},{\"name\":\"section_identifier\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the section in which the item appeared, Null if the items don't appear in any section\",\"default\":null},{\"name\":\"section_position\",\"type\":[\"null\",\"int\"],\"doc\":\"Position of the section on the screen from top (base 1)\",\"default\":null},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * A dedicated SpecificData instance shared by the encoder, decoder, writer and reader below;
   * logical types are handled per record through getConversion.
   */
  public static final SpecificData DATA_MODEL = new SpecificData();
  /**
   * Raw message encoding writes bare Avro binary with no schema header or fingerprint, so whoever
   * reads the bytes must already know this schema.
   */
  public static final RawMessageEncoder<content_item_appeared> ENCODER =
          CompatHelpers.createRawMessageEncoder(DATA_MODEL, DATA_MODEL, SCHEMA);
  /**
   * Given only SCHEMA, the decoder uses it both as the writer and the read schema, so input bytes
   * must have been written with exactly this field layout.
   */
  public static final RawMessageDecoder<content_item_appeared> DECODER =
          new RawMessageDecoder<>(DATA_MODEL, SCHEMA);
  // Logical-type conversions by field index; null where a field needs none.
  public static final Conversion<?>[] CONVERSIONS = new Conversion<?>[]{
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
   * Used by writeExternal to stream the record's fields in schema order.
   */
  public static final SpecificDatumWriter<content_item_appeared> WRITER =
          new SpecificDatumWriter<>(SCHEMA, DATA_MODEL);
  /**
   * Writer and reader schema are the same, so no schema resolution takes place: data from a schema
   * with added, removed or reordered fields will not decode correctly.
   */
  public static final SpecificDatumReader<content_item_appeared> READER =
          new SpecificDatumReader<>(SCHEMA, SCHEMA, DATA_MODEL);
  public java.lang.CharSequence app_bundle_id;
  public java.lang.CharSequence app_name;
  public java.lang.CharSequence app_version_code;
  /**
   * Index 3; written as a string and turned into a UUID by the conversion at the same index.
   */
  public java.util.UUID device_info_id;
  /**
   * Index 4; stored on the wire as epoch milliseconds, so precision finer than a millisecond does
   * not survive encoding.
   */
  public Instant device_timestamp;
  /**
   * Nullable, like every CharSequence field whose schema type is a union with null.
   */
  public java.lang.CharSequence editing_session_id;
  public java.util.UUID event_id;
  public java.lang.CharSequence first_installation_id;
  public java.lang.CharSequence flow_id;
  /**
   * Primitive fields have non-union schema types and can never be null; put must receive a
   * non-null boxed value for them.
   */
  public long foreground_count;
  public double foreground_run_time;
  public java.lang.CharSequence installation_id;
  public boolean is_subscriber;
  public java.lang.CharSequence item_identifier;
  public int item_position;
  public java.lang.CharSequence lt_id;
  public java.lang.CharSequence open_project_id;
  public java.lang.CharSequence platform;
  public java.lang.CharSequence platform_device_id;
  public java.lang.CharSequence platform_subscription_id;
  public java.lang.CharSequence platform_user_id;
  public java.lang.CharSequence run_id;
  public java.lang.CharSequence screen_name;
  public java.lang.CharSequence section_identifier;
  /**
   * Boxed Integer because its schema type is a union of null and int, so an absent section
   * position is null rather than zero.
   */
  public Integer section_position;
  public long session_count;
  public java.lang.CharSequence session_id;
  public java.lang.CharSequence web_subscription_id;

  @Override
  public final void setOpenProjectId(java.lang.CharSequence openProjectId) {
    this.open_project_id = openProjectId;
  }

  @Override
  public final Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence platformSubscriptionId) {
    this.platform_subscription_id = platformSubscriptionId;
  }

  @Override
  public final SpecificData getSpecificData() {
    return DATA_MODEL;
  }

  @Override
  public final Schema getSchema() {
    return SCHEMA;
  }

  @Override
  public final void put(int field_, java.lang.Object value_) {
    switch (field_) {
      case 0:
        app_bundle_id = (java.lang.CharSequence) value_;
        break;
      case 1:
        app_name = (java.lang.CharSequence) value_;
        break;
      case 2:
        app_version_code = (java.lang.CharSequence) value_;
        break;
      case 3:
        device_info_id = (java.util.UUID) value_;
        break;
      case 4:
        device_timestamp = (Instant) value_;
        break;
      case 5:
        editing_session_id = (java.lang.CharSequence) value_;
        break;
      case 6:
        event_id = (java.util.UUID) value_;
        break;
      case 7:
        first_installation_id = (java.lang.CharSequence) value_;
        break;
      case 8:
        flow_id = (java.lang.CharSequence) value_;
        break;
      case 9:
        // Unboxing a null Long here throws NullPointerException, which matches the field being
        // required in SCHEMA; the same holds for indices 10, 12, 14 and 25.
        foreground_count = (java.lang.Long) value_;
        break;
      case 10:
        foreground_run_time = (java.lang.Double) value_;
        break;
      case 11:
        installation_id = (java.lang.CharSequence) value_;
        break;
      case 12:
        is_subscriber = (java.lang.Boolean) value_;
        break;
      case 13:
        item_identifier = (java.lang.CharSequence) value_;
        break;
      case 14:
        item_position = (java.lang.Integer) value_;
        break;
      case 15:
        lt_id = (java.lang.CharSequence) value_;
        break;
      case 16:
        open_project_id = (java.lang.CharSequence) value_;
        break;
      case 17:
        platform = (java.lang.CharSequence) value_;
        break;
      case 18:
        platform_device_id = (java.lang.CharSequence) value_;
        break;
      case 19:
        platform_subscription_id = (java.lang.CharSequence) value_;
        break;
      case 20:
        platform_user_id = (java.lang.CharSequence) value_;
        break;
      case 21:
        run_id = (java.lang.CharSequence) value_;
        break;
      case 22:
        screen_name = (java.lang.CharSequence) value_;
        break;
      case 23:
        section_identifier = (java.lang.CharSequence) value_;
        break;
      case 24:
        // Cast only, no unboxing, so null is stored as-is for this nullable field.
        section_position = (java.lang.Integer) value_;
        break;
      case 25:
        session_count = (java.lang.Long) value_;
        break;
      case 26:
        session_id = (java.lang.CharSequence) value_;
        break;
      case 27:
        web_subscription_id = (java.lang.CharSequence) value_;
        break;
      default:
        // Any index outside 0 to 27 is rejected, so adding a schema field needs a new case here
        // and in get.
        throw new IndexOutOfBoundsException("Invalid index: " + field_);
    }
  }

  @Override
  public final Instant getDeviceTimestamp() {
    return this.device_timestamp;
  }

  @Override
  public final void setDeviceTimestamp(Instant deviceTimestamp) {
    // Truncation keeps the in-memory value equal to what survives the timestamp-millis encoding.
    // For example, 12:00:00.123456789Z becomes 12:00:00.123Z. A null argument throws
    // NullPointerException from truncatedTo.
    this.device_timestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setEditingSessionId(java.lang.CharSequence editingSessionId) {
    this.editing_session_id = editingSessionId;
  }

  @Override
  public final void setSessionId(java.lang.CharSequence sessionId) {
    this.session_id = sessionId;
  }

  @Override
  public final void setPlatformAndroid() {
    // Fixed literal used for the platform field; no other platform setter is shown in this class.
    this.platform = "android";
  }

  @Override
  public final void setLtId(java.lang.CharSequence ltId) {
      this.lt_id = ltId;
  }

  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence platformDeviceId) {
    this.platform_device_id = platformDeviceId;
  }

  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence webSubscriptionId) {
    this.web_subscription_id = webSubscriptionId;
  }

  @Override
  public final void clearPlatformUserId() {
    // Allowed because platform_user_id is a null-union field in SCHEMA.
    this.platform_user_id = null;
  }

  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    // Primitive parameter, so this required boolean field cannot be set to null through this path.
    this.is_subscriber = isSubscriber;
  }

  @Override
  public final void setRunId(java.lang.CharSequence runId) {
    this.run_id = runId;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foreground_count = foregroundCount;
  }

  @Override
  public final void setForegroundRunTime(double foregroundRunTime) {
    this.foreground_run_time = foregroundRunTime;
  }

  @Override
  public final void setSessionCount(long sessionCount) {
    this.session_count = sessionCount;
  }

  @Override
  public final void setAppVersionCode(java.lang.CharSequence appVersionCode) {
    this.app_version_code = appVersionCode;
  }

  @Override
  public final void setInstallationId(java.lang.CharSequence installationId) {
    this.installation_id = installationId;
  }

  @Override
  public final void setFirstInstallationId(java.lang.CharSequence firstInstallationId) {
    this.first_installation_id = firstInstallationId;
  }

  @Override
  public final void setAppBundleId(java.lang.CharSequence appBundleId) {
    this.app_bundle_id = appBundleId;
  }

  @Override
  public final void setAppName(java.lang.CharSequence appName) {
    this.app_name = appName;
  }

  @Override
  public final java.lang.Object get(int field_) {
    switch (field_) {
      case 0:
        return app_bundle_id;
      case 1:
        return app_name;
      case 2:
        return app_version_code;
      case 3:
        return device_info_id;
      case 4:
        return device_timestamp;
      case 5:
        return editing_session_id;
      case 6:
        return event_id;
      case 7:
        return first_installation_id;
      case 8:
        return flow_id;
      case 9:
        return foreground_count;
      case 10:
        return foreground_run_time;
      case 11:
        return installation_id;
      case 12:
        return is_subscriber;
      case 13:
        return item_identifier;
      case 14:
        return item_position;
      case 15:
        return lt_id;
      case 16:
        return open_project_id;
      case 17:
        return platform;
      case 18:
        return platform_device_id;
      case 19:
        return platform_subscription_id;
      case 20:
        return platform_user_id;
      case 21:
        return run_id;
      case 22:
        return screen_name;
      case 23:
        return section_identifier;
      case 24:
        return section_position;
      case 25:
        return session_count;
      case 26:
        return session_id;
      case 27:
        return web_subscription_id;
      default:
        throw new IndexOutOfBoundsException("Invalid index: " + field_);
    }
  }

  @Override
  public final void readExternal(ObjectInput in)
          throws IOException {
    // Wraps the ObjectInput as an Avro binary decoder and fills this instance in place through
    // put. The stream must hold exactly what writeExternal produced with the same schema.
    READER.read(this, SpecificData.getDecoder(in));

  }

  @Override
  public final void writeExternal(ObjectOutput out)
          throws IOException {
    // Writes the fields in schema order through get, using the per-field conversions for the UUID
    // and timestamp fields.
    WRITER.write(this, SpecificData.getEncoder(out));

  }

  public static content_item_appeared fromByteBuffer(
          java.nio.ByteBuffer b) throws IOException {
    // Returns a new instance decoded from raw Avro binary; input shorter than or inconsistent with
    // SCHEMA fails with IOException or a runtime decoding error.
    return DECODER.decode(b);
  }

  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    // Produces raw Avro binary without a header, so the result can be read back only by
    // fromByteBuffer or another raw decoder using the same schema.
    return ENCODER.encode(this);
  }

  @Override
  public final UUID getEventId() {
    return this.event_id;
  }

  @Override
  public final void setEventId(UUID eventId) {
    // Stored as given, with no null check, even though event_id is a required field in SCHEMA
    // rather than a null union.
    this.event_id = eventId;
  }

  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) {
    // Same as setEventId: the UUID is kept as an object here and converted to its string form only
    // at encode time.
    this.device_info_id = deviceInfoId;
  }

  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<content_item_appeared>
  {

    private Builder()
    {
      // Passing the shared SCHEMA and DATA_MODEL gives the builder the same field layout and
      // defaults the record uses.
      super(SCHEMA, DATA_MODEL);
    }
  }
}
