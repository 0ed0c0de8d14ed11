/*
 * Holds one analytics event as an Avro specific record whose 24 fields follow the order of the
 * JSON schema parsed once into the static schema field. Callers fill the public fields directly,
 * through the interface setters, or by position through put(), and Avro reads them back by
 * position through get(). The static specificData instance is shared by the raw encoder and
 * decoder, the datum writer and reader, and the builder, so all of them work against the same
 * schema and conversions. Bytes leave the record through toByteBuffer() or writeExternal(), and
 * come back in through fromByteBuffer() or readExternal().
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
 * Field positions 0 to 23 used by put(), get() and getConversion() must match the order of the
 * fields in the schema JSON, because Avro addresses every field by that index.
 */
@AvroGenerated
public class subscription_restore_purchase_started extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Identifies this class's serialized form for Java serialization, which reaches the Avro-encoded
   * bytes through writeExternal() and readExternal().
   */
  private static final long serialVersionUID = 3622633112409910566L;
  /**
   * Eight fields are unions of null and string with a null default, so they may stay null:
   * editing_session_id, first_installation_id, lt_id, open_project_id, platform_device_id,
   * platform_subscription_id, platform_user_id and web_subscription_id. Every other field is a
   * plain type, so a null there makes the write fail. The three uuid fields and the
   * timestamp-millis field are turned into UUID and Instant objects through the conversions array.
   */
  public static final Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"subscription_restore_purchase_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01] This event sends when the restore purchase has started\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acmesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"This is an identifier of a subscription flow. It resets at subscription_screen_presented and exists in all the subscription events\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acmesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"process_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier UUID, generated by the app, connecting between started & ended events of the purchase/restore process. Exists only in purchase_started, purchase_ended restore_purchase_started, restore_purchase_ended\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01 renamed as store_purchase_restore_process_started\"}");
  public static final SpecificData specificData = new SpecificData();
  /**
   * A raw message encoder writes only the record body, with no header or schema fingerprint, so
   * whoever reads the bytes must already hold this exact schema.
   */
  public static final RawMessageEncoder<subscription_restore_purchase_started> encoder = CompatHelpers.createRawMessageEncoder(subscription_restore_purchase_started.specificData, subscription_restore_purchase_started.specificData, schema);
  /**
   * Pairs with the encoder above and uses the same schema for both reading and writing, so it
   * decodes only bytes written with this field layout.
   */
  public static final RawMessageDecoder<subscription_restore_purchase_started> decoder = new RawMessageDecoder<>(subscription_restore_purchase_started.specificData, schema);
  /**
   * Entries are indexed by field position, and null means the field needs no conversion. Positions
   * 3 (device_info_id), 6 (event_id) and 19 (process_id) map uuid strings to UUID, and position 4
   * (device_timestamp) maps epoch milliseconds to Instant.
   */
  public static final Conversion<?>[] conversions = new Conversion<?>[] {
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
    new Conversions.UUIDConversion(),
    null,
    null,
    null,
    null,
    null
  };
  /**
   * Serves writeExternal(), which encodes the record with this schema through the shared
   * specificData.
   */
  public static final SpecificDatumWriter writer = new SpecificDatumWriter<>(schema, specificData);
  /**
   * Gets the same schema as both writer and reader schema, so readExternal() does no schema
   * resolution and expects bytes written with this exact layout.
   */
  public static final SpecificDatumReader reader = new SpecificDatumReader<>(schema, schema, specificData);
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  /**
   * Set through the uuid conversion at position 3, so this holds a UUID object rather than its
   * string form.
   */
  public UUID deviceInfoId;
  /**
   * Encoded as epoch milliseconds, so any precision finer than a millisecond is lost on the wire.
   */
  public Instant deviceTimestamp;
  /**
   * May be null because its schema type is a union with null; the other nullable fields are listed
   * in the schema comment.
   */
  public CharSequence editingSessionId;
  public UUID eventId;
  public CharSequence firstInstallationId;
  public CharSequence flowId;
  /**
   * Primitive fields such as this one can never hold null, and an unset value is 0, 0.0 or false
   * rather than absent.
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
  public UUID processId;
  public CharSequence runId;
  public long sessionCount;
  public CharSequence sessionId;
  public CharSequence webSubscriptionId;

  /**
   * Decodes a buffer produced by toByteBuffer() of this class. Data in any other layout either
   * throws IOException or decodes into wrong values, because no header is checked.
   */
  public static subscription_restore_purchase_started fromByteBuffer(ByteBuffer b) throws java.io.IOException {
    return decoder.decode(b);
  }

  /**
   * Plain assignment with no check, so a null passed here fails only later, when the record is
   * written.
   */
  @Override
  public final void setEventId(final UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public final void setForegroundCount(final long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  /**
   * Avro calls this by position while decoding, with values already converted through
   * getConversion(), so a UUID or Instant arrives here rather than a string or long.
   */
  @Override
  public final void put(int field, Object value) {
    // Each case casts to the field's Java type, so a value of the wrong type throws
    // ClassCastException.
    switch (field) {
      case 0:
        this.appBundleId = (CharSequence) value;
        break;
      case 1:
        this.appName = (CharSequence) value;
        break;
      case 2:
        this.appVersionCode = (CharSequence) value;
        break;
      case 3:
        this.deviceInfoId = (UUID) value;
        break;
      case 4:
        this.deviceTimestamp = (Instant) value;
        break;
      case 5:
        this.editingSessionId = (CharSequence) value;
        break;
      case 6:
        this.eventId = (UUID) value;
        break;
      case 7:
        this.firstInstallationId = (CharSequence) value;
        break;
      case 8:
        this.flowId = (CharSequence) value;
        break;
      case 9:
        // Unboxing a null Long into the primitive field throws NullPointerException; the same
        // holds for the Double at position 10, the Boolean at 12 and the Long at 21.
        this.foregroundCount = (Long) value;
        break;
      case 10:
        this.foregroundRunTime = (Double) value;
        break;
      case 11:
        this.installationId = (CharSequence) value;
        break;
      case 12:
        this.isSubscriber = (Boolean) value;
        break;
      case 13:
        this.ltId = (CharSequence) value;
        break;
      case 14:
        this.openProjectId = (CharSequence) value;
        break;
      case 15:
        this.platform = (CharSequence) value;
        break;
      case 16:
        this.platformDeviceId = (CharSequence) value;
        break;
      case 17:
        this.platformSubscriptionId = (CharSequence) value;
        break;
      case 18:
        this.platformUserId = (CharSequence) value;
        break;
      case 19:
        this.processId = (UUID) value;
        break;
      case 20:
        this.runId = (CharSequence) value;
        break;
      case 21:
        this.sessionCount = (Long) value;
        break;
      case 22:
        this.sessionId = (CharSequence) value;
        break;
      case 23:
        this.webSubscriptionId = (CharSequence) value;
        break;
      default:
        // Any index outside 0 to 23 lands here, for example put(24, x) or a negative index.
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  @Override
  public final Instant getDeviceTimestamp() {
    return this.deviceTimestamp;
  }

  @Override
  public final void setDeviceInfoId(final UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  @Override
  public final void setPlatformDeviceId(final CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public final void setOpenProjectId(final CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  /**
   * Reads the array by field position, so an index past the array's end throws
   * ArrayIndexOutOfBoundsException rather than the IndexOutOfBoundsException with a message that
   * get() and put() throw.
   */
  @Override
  public final Conversion<?> getConversion(int field) {
    return conversions[field];
  }

  @Override
  public final SpecificData getSpecificData() {
    return specificData;
  }

  @Override
  public final Schema getSchema() {
    return schema;
  }

  /**
   * Unlike put(), this setter normalizes the value before storing it.
   */
  @Override
  public final void setDeviceTimestamp(final Instant deviceTimestamp) {
    // Truncating keeps the value equal to what survives a round trip through timestamp-millis. For
    // example, 12.3456789 seconds past the epoch is stored as 12.345 seconds. A null argument
    // throws NullPointerException here.
    this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionId(final CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  /**
   * Stores the fixed literal in the required platform field, which replaces any earlier value.
   */
  @Override
  public final void setPlatformAndroid() {
    final CharSequence record = "android";
    this.platform = record;
  }

  @Override
  public final void setSessionCount(final long sessionCount) {
    this.sessionCount = sessionCount;
  }

  @Override
  public final void setInstallationId(final CharSequence installationId) {
    this.installationId = installationId;
  }

  @Override
  public final void setForegroundRunTime(final double foregroundRunTime) {
    this.foregroundRunTime = foregroundRunTime;
  }

  /**
   * Primitive fields are returned autoboxed as Long, Double or Boolean, which matches the casts
   * that put() expects at the same positions.
   */
  @Override
  public final Object get(final int n) {
    switch (n) {
      case 0:
        return this.appBundleId;
      case 1:
        return this.appName;
      case 2:
        return this.appVersionCode;
      case 3:
        return this.deviceInfoId;
      case 4:
        return this.deviceTimestamp;
      case 5:
        return this.editingSessionId;
      case 6:
        return this.eventId;
      case 7:
        return this.firstInstallationId;
      case 8:
        return this.flowId;
      case 9:
        // The result is a new boxed Long, so changing it does not change this record.
        return this.foregroundCount;
      case 10:
        return this.foregroundRunTime;
      case 11:
        return this.installationId;
      case 12:
        return this.isSubscriber;
      case 13:
        return this.ltId;
      case 14:
        return this.openProjectId;
      case 15:
        return this.platform;
      case 16:
        return this.platformDeviceId;
      case 17:
        return this.platformSubscriptionId;
      case 18:
        return this.platformUserId;
      case 19:
        return this.processId;
      case 20:
        return this.runId;
      case 21:
        return this.sessionCount;
      case 22:
        return this.sessionId;
      case 23:
        return this.webSubscriptionId;
      default:
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", n));
    }
  }

  @Override
  public final void setEditingSessionId(final CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  /**
   * Allowed because platform_user_id is a null-or-string union, so the record still writes with
   * this field cleared.
   */
  @Override
  public final void clearPlatformUserId() {
    this.platformUserId = null;
  }

  @Override
  public final UUID getEventId() {
    return this.eventId;
  }

  @Override
  public final void setIsSubscriber(final boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  @Override
  public final void setFirstInstallationId(final CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  @Override
  public final void setRunId(final CharSequence runId) {
    this.runId = runId;
  }

  @Override
  public final void setPlatformSubscriptionId(final CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  @Override
  public final void setLtId(final CharSequence ltId) {
    this.ltId = ltId;
  }

  /**
   * Overwrites this instance in place from Avro binary read off the stream, using the same schema
   * that writeExternal() writes with.
   */
  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    reader.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public final void setAppName(final CharSequence appName) {
    this.appName = appName;
  }

  @Override
  public final void setWebSubscriptionId(final CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  /**
   * Every non-nullable field, including the UUIDs and the timestamp, must be set first, or
   * encoding fails.
   */
  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    return encoder.encode(this);
  }

  @Override
  public final void setAppVersionCode(final CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public final void setAppBundleId(final CharSequence appBundleId) {
    this.appBundleId = appBundleId;
  }

  /**
   * Writes the record as Avro binary into the Java object stream, so it can be read back only by
   * readExternal() of this class.
   */
  @Override
  public final void writeExternal(ObjectOutput out) throws java.io.IOException {
    GenericDatumWriter local = writer;
    // Wraps the object stream as an Avro binary encoder, so the record's bytes go straight into
    // the Java serialization output.
    BinaryEncoder binaryEncoder = SpecificData.getEncoder(out);
    local.write(this, binaryEncoder);
  }

  /**
   * The builder is bound to the same schema and shared specificData as the record class, so any
   * record built from it has the field layout and conversions described above.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<subscription_restore_purchase_started> {
    /**
     * The constructor is private, so this builder cannot be created or extended from outside this
     * class.
     */
    private Builder() {
      super(subscription_restore_purchase_started.schema, subscription_restore_purchase_started.specificData);
    }
  }
}
