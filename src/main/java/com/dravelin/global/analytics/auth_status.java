/*
 * Defines an Avro record for an event that reports a permission's authorization status, together
 * with device, session and app context fields set through the LTBaseEvent interface. The schema,
 * the shared data model and the encoder, decoder, writer and reader built from them are static and
 * serve every instance. Avro reaches the fields by position through get and put, whose indexes
 * follow the schema's field order, and through getConversion for the UUID and timestamp fields.
 * Records travel as raw Avro bytes via toByteBuffer and fromByteBuffer, or through Java
 * externalization via writeExternal and readExternal.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;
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

@AvroGenerated
public class auth_status extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Fixed serialization id checked by Java object streams; changing it makes streams written under
   * the old value fail to deserialize.
   */
  private static final long serialVersionUID = 3835086504122857582L;
  /**
   * Lists 26 fields in the order that get, put and the public fields use. Optional fields are
   * unions with null that default to null. device_info_id and event_id are uuid strings, and
   * device_timestamp is a long of epoch milliseconds. Adding or reordering fields here means
   * changing get, put, the field list and CONVERSIONS to match.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"auth_status\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01] This event reports a new status of tracking authorization\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"The flow id of the authorization\"},{\"name\":\"permission\",\"type\":\"string\",\"doc\":\"The permission requested by the user to approve e.g. app_tracking_transparency, push_notifications, photos_access\"},{\"name\":\"permission_status\",\"type\":\"string\",\"doc\":\"Summary of status of permissions e.g. authorized, not determined, denied\"},{\"name\":\"sub_permission_status\",\"type\":[\"null\",{\"type\":\"map\",\"values\":\"string\"}],\"doc\":\"The permission status of each sub-permissions. e.g. {'badge':'enabled', 'sound':'disabled'}. null when no sub-permissions exist for the given permission\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"[2023-04-01] replaced with auth_status_changed\"}");
  /**
   * A single SpecificData instance is passed to the encoder, decoder, writer, reader and builder
   * below, so all of them resolve records the same way.
   */
  public static final SpecificData DATA_MODEL = new SpecificData();
  /**
   * A raw message encoder writes only the record body, with no header or schema fingerprint, so
   * the reader must already know this exact schema.
   */
  public static final RawMessageEncoder<auth_status> ENCODER = CompatHelpers.createRawMessageEncoder(auth_status.DATA_MODEL, auth_status.DATA_MODEL, auth_status.SCHEMA);
  /**
   * Decodes raw bodies using SCHEMA as the schema the bytes were written with; bytes written under
   * any other schema are not resolved and may fail or land in the wrong fields.
   */
  public static final RawMessageDecoder<auth_status> DECODER = new RawMessageDecoder<auth_status>(auth_status.DATA_MODEL, auth_status.SCHEMA);
  /**
   * Conversions are found by position through getConversion. Position 7 (device_info_id) and
   * position 10 (event_id) map uuid strings to UUID, and position 8 (device_timestamp) maps epoch
   * milliseconds to Instant. Null entries leave the value as read.
   */
  public static final Conversion<?>[] CONVERSIONS = new Conversion<?>[] {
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
  /**
   * Serializes instances against SCHEMA; writeExternal uses it.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<auth_status>(auth_status.SCHEMA, auth_status.DATA_MODEL);
  /**
   * Passes SCHEMA as both the writer and the reader schema, so readExternal performs no schema
   * resolution.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<auth_status>(auth_status.SCHEMA, auth_status.SCHEMA, auth_status.DATA_MODEL);
   /**
    * Public fields follow the schema order. CharSequence fields may hold a String set by a caller
    * or an Avro Utf8 after decoding, so compare them by content rather than by reference.
    */
   public CharSequence flow_id;
   public CharSequence permission;
   public CharSequence permission_status;
   /**
    * Null when the permission has no sub-permissions; otherwise it maps each sub-permission name
    * to its status.
    */
   public Map<CharSequence,CharSequence> sub_permission_status;
   public CharSequence app_bundle_id;
   public CharSequence app_name;
   public CharSequence app_version_code;
   public UUID device_info_id;
   public Instant device_timestamp;
   public CharSequence editing_session_id;
   public UUID event_id;
   public CharSequence first_installation_id;
   /**
    * Primitive fields cannot be null, so put rejects null at indexes 12, 13, 15 and 23.
    */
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

  @Override
  public final Object get(int field) {
    switch (field) {
    case 0: return flow_id;
    case 1: return permission;
    case 2: return permission_status;
    case 3: return sub_permission_status;
    case 4: return app_bundle_id;
    case 5: return app_name;
    case 6: return app_version_code;
    case 7: return device_info_id;
    case 8: return device_timestamp;
    case 9: return editing_session_id;
    case 10: return event_id;
    case 11: return first_installation_id;
    case 12: return foreground_count;
    case 13: return foreground_run_time;
    case 14: return installation_id;
    case 15: return is_subscriber;
    case 16: return lt_id;
    case 17: return open_project_id;
    case 18: return platform;
    case 19: return platform_device_id;
    case 20: return platform_subscription_id;
    case 21: return platform_user_id;
    case 22: return run_id;
    case 23: return session_count;
    case 24: return session_id;
    case 25: return web_subscription_id;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field, Object value$) {
    switch (field) {
    case 0: flow_id = (CharSequence)value$; break;
    case 1: permission = (CharSequence)value$; break;
    case 2: permission_status = (CharSequence)value$; break;
    case 3: sub_permission_status = (Map<CharSequence,CharSequence>)value$; break;
    case 4: app_bundle_id = (CharSequence)value$; break;
    case 5: app_name = (CharSequence)value$; break;
    case 6: app_version_code = (CharSequence)value$; break;
    case 7: device_info_id = (UUID)value$; break;
    case 8: device_timestamp = (Instant)value$; break;
    case 9: editing_session_id = (CharSequence)value$; break;
    case 10: event_id = (UUID)value$; break;
    case 11: first_installation_id = (CharSequence)value$; break;
    case 12: foreground_count = (Long)value$; break;
    case 13: foreground_run_time = (Double)value$; break;
    case 14: installation_id = (CharSequence)value$; break;
    case 15: is_subscriber = (Boolean)value$; break;
    case 16: lt_id = (CharSequence)value$; break;
    case 17: open_project_id = (CharSequence)value$; break;
    case 18: platform = (CharSequence)value$; break;
    case 19: platform_device_id = (CharSequence)value$; break;
    case 20: platform_subscription_id = (CharSequence)value$; break;
    case 21: platform_user_id = (CharSequence)value$; break;
    case 22: run_id = (CharSequence)value$; break;
    case 23: session_count = (Long)value$; break;
    case 24: session_id = (CharSequence)value$; break;
    case 25: web_subscription_id = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  @Override
  public final void setDeviceInfoId(UUID value) {
    this.device_info_id = value;
  }

  @Override
  public final void setEventId(UUID value) {
    this.event_id = value;
  }

  @Override
  public final UUID getEventId() {
    return event_id;
  }

  @Override
  public final void setSessionCount(long value) {
    this.session_count = value;
  }

  @Override
  public final void setInstallationId(CharSequence value) {
    this.installation_id = value;
  }

  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.first_installation_id = value;
  }

  @Override
  public final void setSessionId(CharSequence value) {
    this.session_id = value;
  }

  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editing_session_id = value;
  }

  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.open_project_id = value;
  }

  @Override
  public final void setRunId(CharSequence value) {
    this.run_id = value;
  }

  @Override
  public final void setForegroundCount(long value) {
    this.foreground_count = value;
  }

  @Override
  public final void setForegroundRunTime(double value) {
    this.foreground_run_time = value;
  }

  @Override
  public final void setPlatformAndroid() {
    this.platform = "android";
  }

  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platform_device_id = value;
  }

  // Clears the platform user id.
  @Override
  public final void clearPlatformUserId() {
    // Leaves the nullable union empty, so encoding writes its null branch.
    this.platform_user_id = null;
  }

  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platform_subscription_id = value;
  }

  @Override
  public final void setAppBundleId(CharSequence value) {
    this.app_bundle_id = value;
  }

  @Override
  public final void setAppName(CharSequence value) {
    this.app_name = value;
  }

  @Override
  public final void setDeviceTimestamp(Instant value) {
    // Truncates to whole milliseconds because the schema stores timestamp-millis. For example, an
    // Instant ending in .123456789 seconds is kept as .123, so getDeviceTimestamp matches what a
    // decoded copy would hold. A null argument throws NullPointerException.
    this.device_timestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final Instant getDeviceTimestamp() {
    // Returns the value already truncated to milliseconds, or null if it was never set.
    return device_timestamp;
  }

  @Override
  public final void setIsSubscriber(boolean value) {
    this.is_subscriber = value;
  }

  @Override
  public final void setLtId(CharSequence value) {
    this.lt_id = value;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.web_subscription_id = value;
  }

  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.app_version_code = value;
  }

  @Override
  public final SpecificData getSpecificData() { return DATA_MODEL; }
  @Override
  public final Conversion<?> getConversion(int field) { return CONVERSIONS[field]; }
  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }

  public static auth_status fromByteBuffer(ByteBuffer b) throws java.io.IOException {
    // Expects the headerless body that toByteBuffer produces with this same schema. Truncated or
    // foreign bytes raise an error or decode into the wrong fields.
    return DECODER.decode(b);
  }

  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    // Encodes the current field values into a new headerless buffer. Encoding fails if a required
    // field is null.
    return ENCODER.encode(this);
  }

  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<auth_status> {
    private Builder() {
      super(auth_status.SCHEMA, DATA_MODEL);
    }
  }

  // Writes this record with the writer's root schema.
  @Override
  public final void writeExternal(ObjectOutput out) throws java.io.IOException {
    GenericDatumWriter writer = WRITER;
    // The binary encoder writes Avro bytes straight into the object stream with no schema or
    // header, so readExternal has to read them back with the same SCHEMA.
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    writer.write(this, encoder);
  }

  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    // Overwrites this instance's fields in place, using it as the read target. It expects exactly
    // the bytes that writeExternal produced.
    READER.read(this, SpecificData.getDecoder(in));
  }

}
