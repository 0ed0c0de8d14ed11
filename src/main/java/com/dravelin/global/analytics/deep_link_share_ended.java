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
import unnamed.Strings;

@AvroGenerated
public class deep_link_share_ended extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization still checks this value even though the data itself is written through
   * writeExternal. Changing it makes previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = -7469792428597873148L;
  /**
   * The field order in this schema sets the positions used by get, put and CONVERSIONS, so adding,
   * removing or moving a field means changing all three together. Only fields whose type is a
   * union with null may be left null; writing null into any other field fails during encoding.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"deep_link_share_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[Deprecated 2023-05-02] This event is sent whenever a user stop to share the deep link\",\"fields\":[{\"name\":\"action_identifier\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"An unique uuid for all feed events for every action a user perform\"},{\"name\":\"deferred_deep_link\",\"type\":\"string\",\"doc\":\"The internal url that is derived from the universal url\"},{\"name\":\"in_flow_link_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"An unique UUID for each deep link\"},{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"Reason why the share session has ended. e.g. success, failure, cancel\"},{\"name\":\"share_session_id\",\"type\":\"string\",\"doc\":\"links between deep_link_share_started and ended\"},{\"name\":\"share_target\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the share extension used e.g. com.apple.UIKit.activity.AirDrop\",\"default\":null},{\"name\":\"shared_object_id\",\"type\":\"string\",\"doc\":\"Unique identifier of the object that's being shared (post or preset)\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"[2023-05-02] renamed as deep_link_share_process_ended\"}");

  /**
   * A single shared instance is used by the encoder, decoder, reader, writer and builder. It is
   * also returned by getSpecificData, so all of them treat the logical types the same way.
   */
  public static final SpecificData SPECIFIC_DATA = new SpecificData();

  /**
   * The raw message format writes only the datum, with no header or schema fingerprint. The bytes
   * can only be read back with this same schema, and data written with a different field layout is
   * misread without any error.
   */
  public static final RawMessageEncoder<deep_link_share_ended> ENCODER = CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);
  /**
   * SCHEMA is used as both the writer and the reader schema, so no schema resolution takes place
   * when decoding.
   */
  public static final RawMessageDecoder<deep_link_share_ended> DECODER = new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);

  /**
   * Serializes to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   */
  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    // Every instance is encoded with the one shared encoder, using the raw format and no schema
    // header.
    return ENCODER.encode(this);
  }

  /**
   * Create a new instance by deserializing the given binary data using this instance's schema.
   * @param encodedBytes a buffer containing binary data
   * @return a deep_link_share_ended instance decoded from the given buffer
   */
  public static deep_link_share_ended fromByteBuffer(
          final ByteBuffer encodedBytes) throws IOException {
    // Fails if the buffer was not written with SCHEMA in the raw format, because nothing in the
    // bytes identifies the schema.
    return DECODER.decode(encodedBytes);
  }

  /**
   * Entries are looked up by field position, so they must follow the field order of SCHEMA and of
   * get and put, not the order of the member declarations. Positions 0, 2, 10 and 13 turn UUID
   * strings into UUID objects, position 11 turns epoch-millisecond longs into Instant, and null
   * means the value is used as read.
   */
  public static final Conversion<?>[] CONVERSIONS = {
          new Conversions.UUIDConversion(),
          null,
          new Conversions.UUIDConversion(),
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
   * Field indices outside the array bounds throw ArrayIndexOutOfBoundsException.
   */
  @Override public final Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  @Override public final SpecificData getSpecificData() {
    return SPECIFIC_DATA;
  }

  /** [Deprecated 2023-05-02] This event is sent whenever a user stop to share the deep link */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<deep_link_share_ended> {
    /**
     * The private constructor means only code inside this class can create a builder. Every
     * builder is bound to SCHEMA and SPECIFIC_DATA.
     */
    private Builder() {
      super(SCHEMA, SPECIFIC_DATA);
    }
  }

  public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter(SCHEMA, SPECIFIC_DATA);

  @Override public final void writeExternal(ObjectOutput out)
    throws IOException {
    // Writes the record with the shared writer in schema order. readExternal must read with the
    // same schema, or the stream is misaligned.
    GenericDatumWriter writer = WRITER$;
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    writer.write(this, encoder);
  }

  public static final SpecificDatumReader READER$ = new SpecificDatumReader(SCHEMA, SCHEMA, SPECIFIC_DATA);

  @Override public final void readExternal(ObjectInput in)
    throws IOException {
    // Fills this instance in place through put, so every member present in the schema is
    // overwritten.
    READER$.read(this, SpecificData.getDecoder(in));
  }

  /**
   * These members are not declared in schema order. Only the switch cases in get and put tie each
   * member to a schema position, so reordering the declarations changes nothing on the wire.
   */
  public CharSequence runId;
  public long sessionCount;
  public CharSequence sessionId;
  public CharSequence webSubscriptionId;
  public UUID actionIdentifier;
  public CharSequence deferredDeepLink;
  public UUID inFlowLinkId;
  public CharSequence reason;
  public CharSequence shareSessionId;
  public CharSequence shareTarget;
  public CharSequence sharedObjectId;
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  public UUID deviceInfoId;
  public Instant deviceTimestamp;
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

  @Override public final Schema getSchema() { return SCHEMA; }
  // Used by DatumWriter.  Applications should not call.
  @Override
  public final Object get(int field$) {
    // Primitive members are returned boxed as Long, Double or Boolean. Indices outside 0 to 28
    // throw.
    switch (field$) {
    case 0: return actionIdentifier;
    case 1: return deferredDeepLink;
    case 2: return inFlowLinkId;
    case 3: return reason;
    case 4: return shareSessionId;
    case 5: return shareTarget;
    case 6: return sharedObjectId;
    case 7: return appBundleId;
    case 8: return appName;
    case 9: return appVersionCode;
    case 10: return deviceInfoId;
    case 11: return deviceTimestamp;
    case 12: return editingSessionId;
    case 13: return eventId;
    case 14: return firstInstallationId;
    case 15: return foregroundCount;
    case 16: return foregroundRunTime;
    case 17: return installationId;
    case 18: return isSubscriber;
    case 19: return ltId;
    case 20: return openProjectId;
    case 21: return platform;
    case 22: return platformDeviceId;
    case 23: return platformSubscriptionId;
    case 24: return platformUserId;
    case 25: return runId;
    case 26: return sessionCount;
    case 27: return sessionId;
    case 28: return webSubscriptionId;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, Object value$) {
    // The casts must match what the reader yields for each position after CONVERSIONS is applied.
    // For the long, double and boolean members a null value fails on unboxing with
    // NullPointerException, and a value of the wrong type throws ClassCastException.
    switch (field$) {
    case 0: actionIdentifier = (UUID)value$; break;
    case 1: deferredDeepLink = (CharSequence)value$; break;
    case 2: inFlowLinkId = (UUID)value$; break;
    case 3: reason = (CharSequence)value$; break;
    case 4: shareSessionId = (CharSequence)value$; break;
    case 5: shareTarget = (CharSequence)value$; break;
    case 6: sharedObjectId = (CharSequence)value$; break;
    case 7: appBundleId = (CharSequence)value$; break;
    case 8: appName = (CharSequence)value$; break;
    case 9: appVersionCode = (CharSequence)value$; break;
    case 10: deviceInfoId = (UUID)value$; break;
    case 11: deviceTimestamp = (Instant)value$; break;
    case 12: editingSessionId = (CharSequence)value$; break;
    case 13: eventId = (UUID)value$; break;
    case 14: firstInstallationId = (CharSequence)value$; break;
    case 15: foregroundCount = (Long)value$; break;
    case 16: foregroundRunTime = (Double)value$; break;
    case 17: installationId = (CharSequence)value$; break;
    case 18: isSubscriber = (Boolean)value$; break;
    case 19: ltId = (CharSequence)value$; break;
    case 20: openProjectId = (CharSequence)value$; break;
    case 21: platform = (CharSequence)value$; break;
    case 22: platformDeviceId = (CharSequence)value$; break;
    case 23: platformSubscriptionId = (CharSequence)value$; break;
    case 24: platformUserId = (CharSequence)value$; break;
    case 25: runId = (CharSequence)value$; break;
    case 26: sessionCount = (Long)value$; break;
    case 27: sessionId = (CharSequence)value$; break;
    case 28: webSubscriptionId = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Sets the value of the 'app_bundle_id' field. Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(CharSequence value) {
    // app_bundle_id is a required string, so null is accepted here but fails when the record is
    // written.
    this.appBundleId = value;
  }

  /**
   * Sets the value of the 'app_name' field. The internal name for the event producer e.g. facetune2, facetune2_android
   * @param value the value to set.
   */
  @Override
  public final void setAppName(CharSequence value) {
    this.appName = value;
  }

  /**
   * Sets the value of the 'app_version_code' field. The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }

  /**
   * Sets the value of the 'device_info_id' field. Unique identifier corresponding to the device information in the device_info_log table
   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(UUID value) {
    // device_info_id is not nullable, so passing null makes later encoding fail.
    this.deviceInfoId = value;
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final Instant getDeviceTimestamp() {
    // Returns a value that already has sub-millisecond precision removed when it was set through
    // setDeviceTimestamp. Values that arrive through put are stored as given.
    return deviceTimestamp;
  }


  /**
   * Sets the value of the 'device_timestamp' field. The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(Instant value) {
    // Truncating to whole milliseconds keeps the stored value equal to what survives a round trip,
    // because the timestamp-millis encoding drops anything finer; for example 12:00:00.123456789
    // becomes 12:00:00.123. A null argument throws NullPointerException here instead of clearing
    // the field.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editing_session_id' field. A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editingSessionId = value;
  }

  /**
   * Gets the value of the 'event_id' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final UUID getEventId() {
    // The field is a non-nullable uuid, so it must be set before the record is written.
    return eventId;
  }


  /**
   * Sets the value of the 'event_id' field. A unique identifier for the specific event instance
   * @param value the value to set.
   */
  @Override
  public final void setEventId(UUID value) {
    // The value is stored as given and is not checked.
    this.eventId = value;
  }

  /**
   * Sets the value of the 'first_installation_id' field. The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }

  /**
   * Sets the value of the 'foreground_count' field. A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    // The value is stored as is; the natural-number range described in the schema is not enforced.
    this.foregroundCount = value;
  }

  /**
   * Sets the value of the 'foreground_run_time' field. Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    // The value is in seconds, not milliseconds, even though device_timestamp is in milliseconds.
    this.foregroundRunTime = value;
  }

  /**
   * Sets the value of the 'installation_id' field. An application generated identifier for this installation, changes upon reinstall
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(CharSequence value) {
    this.installationId = value;
  }

  /**
   * Sets the value of the 'is_subscriber' field. Indicating whether the user has access to paid content, also true during trial period
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

  /**
   * Sets the value of the 'lt_id' field. A unique identifier for this specific user, as returned by the login API
   * @param value the value to set.
   */
  @Override
  public final void setLtId(CharSequence value) {
    this.ltId = value;
  }

  /**
   * Sets the value of the 'open_project_id' field. The id of the project the user is working on
   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.openProjectId = value;
  }

  /** Sets the 'platform' field to "android". */
  @Override
  public final void setPlatformAndroid() {
    // The literal matches the platform example given in the schema. This setter never sets any
    // other platform value.
    this.platform = "android";
  }

  /**
   * Sets the value of the 'platform_device_id' field. The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platformDeviceId = value;
  }

  /**
   * Sets the value of the 'platform_subscription_id' field. The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platformSubscriptionId = value;
  }

  /** Clears the 'platform_user_id' field. */
  @Override
  public final void clearPlatformUserId() {
    // Clearing to null is allowed because platform_user_id is a union with null.
    this.platformUserId = null;
  }

  /**
   * Sets the value of the 'run_id' field. A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public final void setRunId(CharSequence value) {
    this.runId = value;
  }

  /**
   * Sets the value of the 'session_count' field. An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    // The value is stored as is; the reset-to-1 rule in the schema is not enforced here.
    this.sessionCount = value;
  }

  /**
   * Sets the value of the 'session_id' field. A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(CharSequence value) {
    this.sessionId = value;
  }

  /**
   * Sets the value of the 'web_subscription_id' field. The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }
}
