/*
 * Defines one analytics event as an Avro record with 25 fields, and implements LTBaseEvent so
 * shared code can fill in the common context fields through the setters. Avro reaches the data by
 * position through get, put and getConversion, and those positions must follow the field order of
 * the embedded schema. An instance is serialized in one of two ways: with the static raw message
 * encoder and decoder (toByteBuffer, fromByteBuffer), or, for Java externalization, with the
 * static datum writer and reader over Avro binary. All of these codec objects share the one parsed
 * schema and the one SpecificData instance, and they are built once when the class loads.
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

/** This event sent when the intro is dismissed and the flow has ended */
@AvroGenerated
public class intro_flow_ended extends SpecificRecordBase implements LTBaseEvent {
  private static final long serialVersionUID = -2513842009826694262L;
  /**
   * The order of the fields in this schema fixes the indexes used by get, put and conversions.
   * Fields typed as a union with null default to null. The others, such as flow_id, app_name,
   * event_id and foreground_count, have no default, so the schema requires them to hold a value
   * when the record is written.
   */
  public static final Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"intro_flow_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event sent when the intro is dismissed and the flow has ended\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"This is an identifier of the flow. included in all the flow events, resets at intro_flow_started\"},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"The reason for the intro dismissed e.g. skip_button_pressed, next_button_pressed\",\"default\":null},{\"name\":\"view_index_dismissed\",\"type\":[\"null\",\"long\"],\"doc\":\"On which view index the intro was dismissed\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * One data model is shared by the encoder, the decoder, the writer, the reader and the Builder,
   * so all of them work from the same conversions and record classes.
   */
  public static final SpecificData specificData = new SpecificData();
  /**
   * Built from the shared schema and model; toByteBuffer relies on it.
   */
  public static final RawMessageEncoder<intro_flow_ended> encoder = CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);
  /**
   * Constructed with a single schema, so the writer schema is assumed to equal the read schema.
   * fromByteBuffer therefore expects bytes written with exactly this schema.
   */
  public static final RawMessageDecoder<intro_flow_ended> decoder = new RawMessageDecoder<intro_flow_ended>(specificData, schema);
  /**
   * Indexed by field position, with null meaning the value is passed through unchanged.
   */
  public static final Conversion<?>[] conversions;
  static {
    // Slot 6 (device_info_id) and slot 9 (event_id) map uuid strings to UUID. Slot 7
    // (device_timestamp) maps an epoch-millisecond long to Instant. Moving a field in the schema
    // requires moving its entry here.
    conversions = new Conversion[] {
            null, null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
        };
  }
  /**
   * Assigned in the second static block. Static initializers run in textual order, so schema and
   * specificData already exist by the time the writer and reader are created there.
   */
  public static final SpecificDatumWriter writer;
  public static final SpecificDatumReader reader;
  /**
   * These public fields are declared in schema order, and get and put address them by that index.
   */
  public CharSequence flowId;
  public CharSequence reason;
  /**
   * Boxed so it can hold null, which the nullable union of view_index_dismissed needs; in
   * contrast, foregroundCount and sessionCount are primitives and read as 0 until they are set.
   */
  public Long viewIndexDismissed;
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  /**
   * Holds the UUID value that the conversion in slot 6 produces, not the uuid string as it is
   * encoded.
   */
  public UUID deviceInfoId;
  /**
   * Holds the Instant that the conversion in slot 7 produces from the encoded epoch milliseconds.
   */
  public java.time.Instant deviceTimestamp;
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

  /**
   * Deserializes a Avro data from a ByteBuffer generated by this class.
   */
  public static intro_flow_ended fromByteBuffer(ByteBuffer b) throws java.io.IOException {
    // Decodes into a new instance. It throws IOException if the buffer does not hold a message
    // that matches this schema.
    return decoder.decode(b);
  }

  static {
    // The reader is given this schema as both the writer and the reader schema, which matches the
    // layout that writeExternal produces.
    writer = new SpecificDatumWriter(schema, specificData);
    reader = new SpecificDatumReader(schema, schema, specificData);
  }

  @Override
  public final SpecificData getSpecificData() { return specificData; }

  @Override
  public final org.apache.avro.Schema getSchema() { return schema; }

  @Override
  public final Conversion<?> getConversion(int field) {
    // A plain array lookup, so an index past the end of the array throws
    // ArrayIndexOutOfBoundsException rather than the message-bearing exception that get and put
    // throw.
    return conversions[field];
  }

  @Override
  public final Object get(int field$) {
    // Each case number is the field's position in the schema. Adding a field means updating the
    // schema, this switch, put and the conversions array together. Primitive fields come back
    // autoboxed, so foregroundCount, for example, is returned as a Long.
    switch (field$) {
    case 0: return flowId;
    case 1: return reason;
    case 2: return viewIndexDismissed;
    case 3: return appBundleId;
    case 4: return appName;
    case 5: return appVersionCode;
    case 6: return deviceInfoId;
    case 7: return deviceTimestamp;
    case 8: return editingSessionId;
    case 9: return eventId;
    case 10: return firstInstallationId;
    case 11: return foregroundCount;
    case 12: return foregroundRunTime;
    case 13: return installationId;
    case 14: return isSubscriber;
    case 15: return ltId;
    case 16: return openProjectId;
    case 17: return platform;
    case 18: return platformDeviceId;
    case 19: return platformSubscriptionId;
    case 20: return platformUserId;
    case 21: return runId;
    case 22: return sessionCount;
    case 23: return sessionId;
    case 24: return webSubscriptionId;
    // Any index outside 0 to 24, such as 25 or -1, lands here, and the invalid index is included
    // in the message.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final void put(int field$, Object value$) {
    // Each cast must match the runtime type that Avro supplies after its conversions. Slots 6 and
    // 9 therefore expect a UUID and slot 7 expects an Instant, not their raw string or long forms.
    switch (field$) {
    case 0: flowId = (CharSequence) value$; break;
    case 1: reason = (CharSequence) value$; break;
    case 2: viewIndexDismissed = (Long) value$; break;
    case 3: appBundleId = (CharSequence) value$; break;
    case 4: appName = (CharSequence) value$; break;
    case 5: appVersionCode = (CharSequence) value$; break;
    case 6: deviceInfoId = (UUID) value$; break;
    case 7: deviceTimestamp = (Instant) value$; break;
    case 8: editingSessionId = (CharSequence) value$; break;
    case 9: eventId = (UUID) value$; break;
    case 10: firstInstallationId = (CharSequence) value$; break;
    // The value is unboxed into a primitive, so putting null here throws NullPointerException, and
    // putting a different boxed type, such as Integer, throws ClassCastException. The same holds
    // for slots 12, 14 and 22.
    case 11: foregroundCount = (Long) value$; break;
    case 12: foregroundRunTime = (Double) value$; break;
    case 13: installationId = (CharSequence) value$; break;
    case 14: isSubscriber = (Boolean) value$; break;
    case 15: ltId = (CharSequence) value$; break;
    case 16: openProjectId = (CharSequence) value$; break;
    case 17: platform = (CharSequence) value$; break;
    case 18: platformDeviceId = (CharSequence) value$; break;
    case 19: platformSubscriptionId = (CharSequence) value$; break;
    case 20: platformUserId = (CharSequence) value$; break;
    case 21: runId = (CharSequence) value$; break;
    case 22: sessionCount = (Long) value$; break;
    case 23: sessionId = (CharSequence) value$; break;
    case 24: webSubscriptionId = (CharSequence) value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final void setEventId(UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  @Override
  public final void setPlatformDeviceId(CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public final void setOpenProjectId(CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  /** Stores the timestamp at millisecond precision, as the schema's timestamp-millis type. */
  @Override
  public final void setDeviceTimestamp(Instant instant) {
    // The Instant is cut to whole milliseconds so that the value held here equals what survives a
    // round trip through the millisecond encoding. For example, 123456789 nanoseconds past a
    // second becomes 123000000. A null argument throws NullPointerException.
    deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final void setPlatformAndroid() {
    // This is the only platform value the class sets by name; any other value has to come through
    // put(17, ...) or a direct field write.
    platform = "android";
  }

  @Override
  public final void setSessionCount(long sessionCount) {
    this.sessionCount = sessionCount;
  }

  @Override
  public final void setInstallationId(CharSequence installationId) {
    this.installationId = installationId;
  }

  @Override
  public final void setForegroundRunTime(double foregroundRunTime) {
    this.foregroundRunTime = foregroundRunTime;
  }

  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void clearPlatformUserId() {
    // Null is a valid value here because platform_user_id is a union with null in the schema.
    platformUserId = null;
  }

  @Override
  public final UUID getEventId() {
    return eventId;
  }

  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  @Override
  public final void setFirstInstallationId(CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  @Override
  public final void setRunId(CharSequence runId) {
    this.runId = runId;
  }

  @Override
  public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  @Override
  public final void setLtId(CharSequence ltId) {
    this.ltId = ltId;
  }

  @Override
  public final void setAppName(CharSequence appName) {
    this.appName = appName;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  @Override
  public final void setAppVersionCode(CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public final void setAppBundleId(CharSequence appBundleId) {
    this.appBundleId = appBundleId;
  }

  /**
   * Serializes this intro_flow_ended to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // The resulting buffer can be turned back into an instance with fromByteBuffer.
    return encoder.encode(this);
  }

  /**
   * RecordBuilder for intro_flow_ended instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<intro_flow_ended> {

    /** Creates a new Builder */
    private Builder() {
      // Ties the builder to the same schema and data model as the record class, so built records
      // share its conversions.
      super(schema, specificData);
    }
  }

  /**
   * Replaces Java's default field serialization with the Avro binary form of the record, written
   * in schema order.
   */
  @Override public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    // Uses the shared static writer; readExternal must read back the same layout.
    GenericDatumWriter datumWriter = writer;
    BinaryEncoder binaryEncoder = SpecificData.getEncoder(out);
    datumWriter.write(this, binaryEncoder);
  }

  @Override public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Passing this as the reuse target makes the decoder overwrite the fields of this instance in
    // place instead of creating a new record.
    reader.read(this, SpecificData.getDecoder(in));
  }

}
