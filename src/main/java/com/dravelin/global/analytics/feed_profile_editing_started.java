/*
 * Holds one analytics event recording that a feed profile edit began, as a mutable record of 25
 * public fields whose order matches the Avro schema in SCHEMA$. Avro fills and reads it through
 * the index-based put and get, and applies the uuid and timestamp-millis conversions that
 * getConversion returns for each index. The LTBaseEvent setters let callers fill the shared event
 * fields before the record is encoded. Bytes leave through toByteBuffer or writeExternal and come
 * back through fromByteBuffer or readExternal, and all four paths use static codec objects built
 * from SCHEMA$ and MODEL$, so a schema change affects each of them.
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

import org.apache.avro.Schema;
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
public class feed_profile_editing_started extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization compares this value with the one stored in a serialized stream, so changing
   * it makes existing streams fail to load.
   */
  private static final long serialVersionUID = -4737549142419382708L;
  /**
   * Defines the 25 fields in the exact order used by put, get and the conversions array; nullable
   * fields are unions of null and string with a null default, and the remaining fields are
   * required.
   */
  public static final Schema SCHEMA$ = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feed_profile_editing_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Event is triggered when a feed profile editing started\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editor_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing his profile\",\"default\":null},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Profile flow id, used to identify profile user travel (between profiles / user feeds), generated in two cases: 1. For self-profile, once in app run. 2. Each time a user enters user-profile from feed item. The profile flow id will be the same for the entire travel; for example, if a user clicked profile in feed item and from that profile went to it's liked items feed and from that feed to other user profile, the profile flow id will be the one that was generated once entering the first profile from the feed. Any travel from the self-profile will use the self-profile flow_id that was generated once in an app run\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"The reason why the profile view presented, possible values: 1. toolbar (the edit button) 2. promotion\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * A dedicated SpecificData instance rather than a shared default, used by every encoder,
   * decoder, reader and writer in this class.
   */
  public static final org.apache.avro.specific.SpecificData MODEL$ = new org.apache.avro.specific.SpecificData();

  /**
   * Raw message encoding writes bare Avro binary with no header or schema fingerprint, so whoever
   * reads the bytes must already know SCHEMA$.
   */
  public static final RawMessageEncoder<feed_profile_editing_started> ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA$);

  /**
   * SCHEMA$ serves as the only schema, so bytes written under a different field layout are read
   * with this layout and decode wrongly instead of being resolved.
   */
  public static final RawMessageDecoder<feed_profile_editing_started> DECODER =
      new RawMessageDecoder<>(MODEL$, SCHEMA$);

  // Logical-type conversions by field index (uuid and timestamp-millis fields)
  public static final org.apache.avro.Conversion<?>[] conversions =
      new org.apache.avro.Conversion<?>[]{
      null,
      null,
      null,
      new org.apache.avro.Conversions.UUIDConversion(),
      new org.apache.avro.data.TimeConversions.TimestampMillisConversion(),
      null,
      null,
      new org.apache.avro.Conversions.UUIDConversion(),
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
   * Returning MODEL$ keeps Avro's generic machinery on the same model as the static readers and
   * writers.
   */
  @Override public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }
  /**
   * Avro calls this with a field index; a null entry means the field is stored as is, while
   * indices 3 and 7 turn uuid strings into UUID and index 4 turns epoch milliseconds into Instant.
   */
  @Override public final org.apache.avro.Conversion<?> getConversion(int field) {
    return conversions[field];
  }

  /**
   * Used only by writeExternal; it is shared across threads and holds SCHEMA$ as the schema to
   * write.
   */
  public static final SpecificDatumWriter
    WRITER$ = new SpecificDatumWriter<>(SCHEMA$, MODEL$);

  /**
   * Used only by readExternal; passing SCHEMA$ as both writer and reader schema means no schema
   * resolution takes place.
   */
  public static final SpecificDatumReader
    READER$ = new SpecificDatumReader<>(SCHEMA$, SCHEMA$, MODEL$);

  /**
   * Counterpart of toByteBuffer: the buffer must hold raw Avro binary written with SCHEMA$,
   * because no header is checked that could reject other data.
   */
  public static feed_profile_editing_started fromByteBuffer(ByteBuffer byteBuffer) throws IOException {
    return DECODER.decode(byteBuffer);
  }

  /**
   * The public fields are what put and get read and write by index; required string fields can
   * still be left null here, and encoding a record with such a null fails.
   */
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  /**
   * Holds the UUID that conversion index 3 produces from the uuid-typed schema string.
   */
  public java.util.UUID deviceInfoId;
  /**
   * Holds the Instant that conversion index 4 produces; setDeviceTimestamp keeps it at millisecond
   * precision.
   */
  public java.time.Instant deviceTimestamp;
  public CharSequence editorFlowId;
  public CharSequence editingSessionId;
  public java.util.UUID eventId;
  public CharSequence firstInstallationId;
  public CharSequence flowId;
  /**
   * Primitive fields such as this one, foregroundRunTime, isSubscriber and sessionCount start at
   * zero or false and can never be null.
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
  /**
   * No setter exists for reason, editorFlowId or flowId, so callers assign them directly or
   * through put with indices 20, 5 and 9.
   */
  public CharSequence reason;
  public CharSequence runId;
  public long sessionCount;
  public CharSequence sessionId;
  public CharSequence webSubscriptionId;

  /**
   * Avro's reader calls this once per field while decoding; the index must follow the schema
   * order, so index 4 with an Instant sets deviceTimestamp.
   */
  @Override
  public final void put(int field$, Object value$) {
    switch (field$) {
    case 0:
      this.appBundleId = (CharSequence) value$;
      break;
    case 1:
      this.appName = (CharSequence) value$;
      break;
    case 2:
      this.appVersionCode = (CharSequence) value$;
      break;
    case 3:
      this.deviceInfoId = (java.util.UUID) value$;
      break;
    case 4:
      this.deviceTimestamp = (java.time.Instant) value$;
      break;
    case 5:
      this.editorFlowId = (CharSequence) value$;
      break;
    case 6:
      this.editingSessionId = (CharSequence) value$;
      break;
    case 7:
      this.eventId = (java.util.UUID) value$;
      break;
    case 8:
      this.firstInstallationId = (CharSequence) value$;
      break;
    case 9:
      this.flowId = (CharSequence) value$;
      break;
    case 10:
      // The value is unboxed, so a null passed for index 10, 11, 13 or 22 throws
      // NullPointerException instead of storing a default.
      this.foregroundCount = (java.lang.Long) value$;
      break;
    case 11:
      this.foregroundRunTime = (java.lang.Double) value$;
      break;
    case 12:
      this.installationId = (CharSequence) value$;
      break;
    case 13:
      this.isSubscriber = (java.lang.Boolean) value$;
      break;
    case 14:
      this.ltId = (CharSequence) value$;
      break;
    case 15:
      this.openProjectId = (CharSequence) value$;
      break;
    case 16:
      this.platform = (CharSequence) value$;
      break;
    case 17:
      this.platformDeviceId = (CharSequence) value$;
      break;
    case 18:
      this.platformSubscriptionId = (CharSequence) value$;
      break;
    case 19:
      this.platformUserId = (CharSequence) value$;
      break;
    case 20:
      this.reason = (CharSequence) value$;
      break;
    case 21:
      this.runId = (CharSequence) value$;
      break;
    case 22:
      this.sessionCount = (java.lang.Long) value$;
      break;
    case 23:
      this.sessionId = (CharSequence) value$;
      break;
    case 24:
      this.webSubscriptionId = (CharSequence) value$;
      break;
    default:
      // Any index outside 0 to 24, including negative ones, ends here.
      throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Returns primitive fields boxed, so get(13) yields a Boolean and get(22) a Long; field indices
   * match put and the schema.
   */
  @Override
  public final Object get(int field$) {
    switch (field$) {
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
      return this.editorFlowId;
    case 6:
      return this.editingSessionId;
    case 7:
      return this.eventId;
    case 8:
      return this.firstInstallationId;
    case 9:
      return this.flowId;
    case 10:
      return this.foregroundCount;
    case 11:
      return this.foregroundRunTime;
    case 12:
      return this.installationId;
    case 13:
      return this.isSubscriber;
    case 14:
      return this.ltId;
    case 15:
      return this.openProjectId;
    case 16:
      return this.platform;
    case 17:
      return this.platformDeviceId;
    case 18:
      return this.platformSubscriptionId;
    case 19:
      return this.platformUserId;
    case 20:
      return this.reason;
    case 21:
      return this.runId;
    case 22:
      return this.sessionCount;
    case 23:
      return this.sessionId;
    case 24:
      return this.webSubscriptionId;
    default:
      throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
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
  public final UUID getEventId() {
    return eventId;
  }

  @Override
  public final void setEventId(java.util.UUID eventId) {
    this.eventId = eventId;
  }

  /**
   * Truncation keeps only what timestamp-millis can encode, so 12:00:00.123456789 becomes
   * 12:00:00.123 and a decoded copy equals the stored value; a null timestamp throws
   * NullPointerException.
   */
  @Override
  public final void setDeviceTimestamp(Instant timestamp) {
    deviceTimestamp = timestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setLtId(CharSequence ltId) {
    this.ltId = ltId;
  }

  @Override
  public final void setInstallationId(CharSequence installationId) {
    this.installationId = installationId;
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
  public final void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final void setForegroundRunTime(double foregroundRunTime) {
    this.foregroundRunTime = foregroundRunTime;
  }

  @Override
  public final void setSessionCount(long sessionCount) {
    this.sessionCount = sessionCount;
  }

  @Override
  public final void setAppName(CharSequence name) {
    this.appName = name;
  }

  @Override
  public final void setAppBundleId(CharSequence bundleId) {
    this.appBundleId = bundleId;
  }

  @Override
  public final void setAppVersionCode(CharSequence versionCode) {
    this.appVersionCode = versionCode;
  }

  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  /**
   * Unlike the other identifiers, platformUserId has no setter here, so this null is the only
   * value the interface path can give it.
   */
  @Override
  public final void clearPlatformUserId() {
    this.platformUserId = null;
  }

  @Override
  public final void setPlatformDeviceId(CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  /**
   * The only way this interface sets platform, and it always writes the fixed value "android"; any
   * other platform value must be assigned to the public field or through put with index 16.
   */
  @Override
  public final void setPlatformAndroid() {
    this.platform = "android";
  }

  /**
   * Encoding applies conversion index 3 and writes this UUID as its string form.
   */
  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void setOpenProjectId(CharSequence projectId) {
    this.openProjectId = projectId;
  }

  /**
   * Encodes with the shared raw encoder, so the result has no header and fromByteBuffer on a
   * record with the same schema is the matching decode.
   */
  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    return ENCODER.encode(this);
  }

  @Override
  public final org.apache.avro.Schema getSchema() {
    return SCHEMA$;
  }

  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<feed_profile_editing_started> {

    private Builder() {
      super(SCHEMA$, MODEL$);
    }
  }

  /**
   * Implements Java externalization by writing the record as Avro binary through WRITER$ rather
   * than default object serialization; the matching readExternal must read the same field layout.
   */
  @Override
  public final void writeExternal(ObjectOutput out)
    throws IOException {
    GenericDatumWriter writer = WRITER$;
    // SpecificData adapts the ObjectOutput into a BinaryEncoder so Avro can write into the Java
    // serialization stream.
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    writer.write(this, encoder);
  }

  @Override
  public final void readExternal(ObjectInput in)
    throws IOException {
    // Decodes into this existing instance, overwriting every field in schema order, so the stream
    // must hold exactly one record written by writeExternal with SCHEMA$.
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
