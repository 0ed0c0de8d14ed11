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

/** Sent when an export view is presented */
@AvroGenerated
public class export_view_presented extends SpecificRecordBase implements LTBaseEvent {
  private static final long serialVersionUID = 442636177940373145L;

  public static final Schema SCHEMA =
      CompatHelpers.parseSchema(
          "{\"type\":\"record\",\"name\":\"export_view_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when an export view is presented\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the flow. Exists in all the export events. Resets at export_flow_started\"},{\"name\":\"presentation_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the specific view. Resets at export_view_presented\"},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"The reason for the export view to be presented\",\"default\":null},{\"name\":\"view_name\",\"type\":\"string\",\"doc\":\"The name of the export view. e.g main_editor, template_editor.\"},{\"name\":\"view_type\",\"type\":\"string\",\"doc\":\"The type of the view.\",\"recommendedValues\":[\"screen\",\"popup\",\"drawer\"]},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * One model instance is shared by SCHEMA's encoder, decoder, writer and reader, and by
   * getSpecificData.
   */
  public static final SpecificData MODEL = new SpecificData();

  public static final RawMessageEncoder<export_view_presented> ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA);

  public static final RawMessageDecoder<export_view_presented> DECODER =
      new RawMessageDecoder<>(MODEL, SCHEMA);

  @Override
  public final SpecificData getSpecificData() {
    return MODEL;
  }

  @Override
  public final Schema getSchema() {
    return SCHEMA;
  }

  // Logical-type conversions, indexed by field position.
  public static final Conversion<?>[] CONVERSIONS =
      new Conversion<?>[] {
        null,
        null,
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

  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, MODEL);

  public static final SpecificDatumReader READER =
      new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL);

  @Override
  public final Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  /** Serializes this export_view_presented to a ByteBuffer. */
  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    // The raw encoder writes only the Avro binary body, with no header or schema fingerprint. A
    // reader must already know this exact schema, as DECODER and fromByteBuffer do. Required
    // string, uuid and timestamp fields left null cannot be encoded.
    return ENCODER.encode(this);
  }

  /** Deserializes a export_view_presented from a ByteBuffer. */
  public static export_view_presented fromByteBuffer(ByteBuffer b) throws java.io.IOException {
    // Decodes bytes that the raw encoder produced with this same SCHEMA. Nothing in the bytes
    // identifies the schema, so data with another layout is read wrongly or fails.
    return DECODER.decode(b);
  }

  @Override
  public final Instant getDeviceTimestamp() {
    return device_timestamp;
  }

  public CharSequence flow_id;
  public CharSequence presentation_id;
  /**
   * Nullable. The schema default is null.
   */
  public CharSequence reason;
  public CharSequence view_name;
  /**
   * The schema suggests screen, popup or drawer, but any string is stored and encoded.
   */
  public CharSequence view_type;
  public CharSequence app_bundle_id;
  public CharSequence app_name;
  public CharSequence app_version_code;
  public UUID device_info_id;
  public Instant device_timestamp;
  public CharSequence editing_session_id;
  public UUID event_id;
  public CharSequence first_installation_id;
  public long foreground_count;
  /**
   * Seconds as a fraction, not milliseconds.
   */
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

  /**
   * Default constructor. Note that this does not initialize fields to their default values from the
   * schema.
   */
  public export_view_presented() {}

  @Override
  public final void put(final int field, final Object value) {
    switch (field) {
      case 0:
        flow_id = (CharSequence) value;
        break;
      case 1:
        presentation_id = (CharSequence) value;
        break;
      case 2:
        reason = (CharSequence) value;
        break;
      case 3:
        view_name = (CharSequence) value;
        break;
      case 4:
        view_type = (CharSequence) value;
        break;
      case 5:
        app_bundle_id = (CharSequence) value;
        break;
      case 6:
        app_name = (CharSequence) value;
        break;
      case 7:
        app_version_code = (CharSequence) value;
        break;
      case 8:
        device_info_id = (UUID) value;
        break;
      case 9:
        device_timestamp = (Instant) value;
        break;
      case 10:
        editing_session_id = (CharSequence) value;
        break;
      case 11:
        event_id = (UUID) value;
        break;
      case 12:
        first_installation_id = (CharSequence) value;
        break;
      case 13:
        foreground_count = (Long) value;
        break;
      case 14:
        foreground_run_time = (Double) value;
        break;
      case 15:
        installation_id = (CharSequence) value;
        break;
      case 16:
        is_subscriber = (Boolean) value;
        break;
      case 17:
        lt_id = (CharSequence) value;
        break;
      case 18:
        open_project_id = (CharSequence) value;
        break;
      case 19:
        platform = (CharSequence) value;
        break;
      case 20:
        platform_device_id = (CharSequence) value;
        break;
      case 21:
        platform_subscription_id = (CharSequence) value;
        break;
      case 22:
        platform_user_id = (CharSequence) value;
        break;
      case 23:
        run_id = (CharSequence) value;
        break;
      case 24:
        session_count = (Long) value;
        break;
      case 25:
        session_id = (CharSequence) value;
        break;
      case 26:
        web_subscription_id = (CharSequence) value;
        break;
      default:
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  /**
   * Gets the value of a field.
   *
   * @param field index of the field to get
   * @return value of the field at the given index.
   * @throws IndexOutOfBoundsException
   */
  @Override
  public final Object get(int field) {
    // Positions must match put and SCHEMA. The long, double and boolean fields come back boxed.
    return switch (field) {
      case 0 -> flow_id;
      case 1 -> presentation_id;
      case 2 -> reason;
      case 3 -> view_name;
      case 4 -> view_type;
      case 5 -> app_bundle_id;
      case 6 -> app_name;
      case 7 -> app_version_code;
      case 8 -> device_info_id;
      case 9 -> device_timestamp;
      case 10 -> editing_session_id;
      case 11 -> event_id;
      case 12 -> first_installation_id;
      case 13 -> foreground_count;
      case 14 -> foreground_run_time;
      case 15 -> installation_id;
      case 16 -> is_subscriber;
      case 17 -> lt_id;
      case 18 -> open_project_id;
      case 19 -> platform;
      case 20 -> platform_device_id;
      case 21 -> platform_subscription_id;
      case 22 -> platform_user_id;
      case 23 -> run_id;
      case 24 -> session_count;
      case 25 -> session_id;
      case 26 -> web_subscription_id;
      default -> throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    };
  }

  /**
   * Sets the value of the 'device_timestamp' field, truncated to millisecond precision.
   *
   * @param instant the value to set.
   */
  @Override
  public final void setDeviceTimestamp(final Instant instant) {
    // The schema stores device_timestamp as whole epoch milliseconds, so anything finer would be
    // lost on encoding. Truncating here makes the in-memory value equal to what a decode gives
    // back. For example, 12:00:00.123456789 becomes 12:00:00.123. A null instant throws
    // NullPointerException.
    this.device_timestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'app_bundle_id' field. Uniquely identifies a single application.
   * bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and
   * current_application_bundle_id
   *
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(CharSequence value) {
    this.app_bundle_id = value;
  }

  /**
   * Sets the value of the 'app_name' field. The internal name for the event producer e.g.
   * facetune2, facetune2_android
   *
   * @param value the value to set.
   */
  @Override
  public final void setAppName(CharSequence value) {
    this.app_name = value;
  }

  /**
   * Sets the value of the 'app_version_code' field. The software version of the event producer that
   * created this event e.g. 318
   *
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.app_version_code = value;
  }

  /**
   * Sets the value of the 'device_info_id' field. Unique identifier corresponding to the device
   * information in the device_info_log table
   *
   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(UUID value) {
    this.device_info_id = value;
  }

  /**
   * Sets the value of the 'editing_session_id' field. A unique identifier for editing session. It
   * resets every time the user starts editing a project (or return to edit an existing project).
   * Alias to image_session_id or video_session_id
   *
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editing_session_id = value;
  }

  /**
   * Gets the value of the 'event_id' field. A unique identifier for the specific event instance
   *
   * @return The value of the 'event_id' field.
   */
  @Override
  public final UUID getEventId() {
    return event_id;
  }

  /**
   * Sets the value of the 'event_id' field. A unique identifier for the specific event instance
   *
   * @param value the value to set.
   */
  @Override
  public final void setEventId(UUID value) {
    this.event_id = value;
  }

  /**
   * Sets the value of the 'first_installation_id' field. The first installation_id value that was
   * assigned to the user on that device. Does not change over reinstalls. Note: In Android this
   * fields should be equal to installation_id
   *
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.first_installation_id = value;
  }

  /**
   * Sets the value of the 'foreground_count' field. A counter that show how many times the app/
   * producer was foregrounded until this event, natural number. The counter is reset once the app
   * is uninstalled (it will start from 1 on the next install)
   *
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    this.foreground_count = value;
  }

  /**
   * Sets the value of the 'foreground_run_time' field. Time spent (in seconds) in foreground since
   * the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias
   * to app_foreground_time
   *
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    this.foreground_run_time = value;
  }

  /**
   * Sets the value of the 'installation_id' field. An application generated identifier for this
   * installation, changes upon reinstall
   *
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(CharSequence value) {
    this.installation_id = value;
  }

  /**
   * Sets the value of the 'is_subscriber' field. Indicating whether the user has access to paid
   * content, also true during trial period
   *
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.is_subscriber = value;
  }

  /**
   * Sets the value of the 'lt_id' field. A unique identifier for this specific user, as returned by
   * the login API
   *
   * @param value the value to set.
   */
  @Override
  public final void setLtId(CharSequence value) {
    this.lt_id = value;
  }

  /**
   * Sets the value of the 'open_project_id' field. The id of the project the user is working on
   *
   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.open_project_id = value;
  }

  /** Sets the 'platform' field to "android". */
  @Override
  public final void setPlatformAndroid() {
    this.platform = "android";
  }

  /**
   * Sets the value of the 'platform_device_id' field. The device issued identifier by the platform
   * for the user. Alias to IDFV in iOS, android_id in Android
   *
   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platform_device_id = value;
  }

  /**
   * Sets the value of the 'platform_subscription_id' field. The identifier of the subscription that
   * the user experiences at the time of the event. Alias to purchase token in android,
   * original_transaction_id in iOS
   *
   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platform_subscription_id = value;
  }

  /** Clears the 'platform_user_id' field. */
  @Override
  public final void clearPlatformUserId() {
    this.platform_user_id = null;
  }

  /**
   * Sets the value of the 'run_id' field. A unique identifier to group all the events sent during
   * the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   *
   * @param value the value to set.
   */
  @Override
  public final void setRunId(CharSequence value) {
    this.run_id = value;
  }

  /**
   * Sets the value of the 'session_count' field. An incremental counter for the session number.
   * Incremented every time a new session_id is generated. The counter resets to 1 upon
   * install/reinstall
   *
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    this.session_count = value;
  }

  /**
   * Sets the value of the 'session_id' field. A unique identifier per app session. A session groups
   * user interaction in a given time frame. The session identifier changes if more than 30 min.
   * passed since the app has been running in the background or relaunch of the app (new run_id).
   * The new identifier will be used the next time the application moves to foreground
   *
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(CharSequence value) {
    this.session_id = value;
  }

  /**
   * Sets the value of the 'web_subscription_id' field. The identifier of the web subscription that
   * the user experiences at the time of the event. Taken from griffin
   *
   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.web_subscription_id = value;
  }

  /** RecordBuilder for export_view_presented instances. */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<export_view_presented> {

    /** Creates a new Builder */
    private Builder() {
      // The builder is bound to the same SCHEMA and MODEL as the record.
      super(SCHEMA, MODEL);
    }
  }

  @Override
  public final void writeExternal(ObjectOutput out) throws IOException {
    GenericDatumWriter writer = WRITER;
    // The encoder writes straight onto the object stream.
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    // Writes every field of this record in schema order, starting from the writer's root schema.
    writer.write(this, encoder);
  }

  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    READER.read(this, SpecificData.getDecoder(in));
  }
}
