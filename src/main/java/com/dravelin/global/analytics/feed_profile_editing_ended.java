/*
 * Holds one analytics event that marks the end of a feed profile editing session, as an Avro
 * specific record with a fixed 30-field schema. The static SCHEMA, SPECIFIC_DATA and CONVERSIONS
 * drive every encode and decode path. The readers and writers reach the instance fields only
 * through get and put, which map schema positions to fields. Callers fill the record through the
 * setters that the event interface requires. They serialize it either as raw Avro bytes
 * (toByteBuffer and fromByteBuffer) or through Java externalization (writeExternal and
 * readExternal), and both paths use the same schema for writing and reading.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.Strings;
import unnamed.CompatHelpers;

/** Event is triggered when a feed profile editing ended */
@org.apache.avro.specific.AvroGenerated
public class feed_profile_editing_ended extends org.apache.avro.specific.SpecificRecordBase
    implements LTBaseEvent {
  /**
   * Java serialization checks this identity when reading an externalized stream, so changing it
   * makes streams written before the change fail to deserialize.
   */
  private static final long serialVersionUID = 7283524038469390534L;
  /**
   * The fields appear in alphabetical order, and that order fixes the indexes 0 to 29 used by get,
   * put and CONVERSIONS. Adding, removing or reordering a field here means updating all three
   * together. Defaults exist only for duration (0.0), the four has_ booleans (false) and the
   * nullable unions (null).
   */
  public static final org.apache.avro.Schema SCHEMA =
      CompatHelpers.parseSchema(
          "{\"type\":\"record\",\"name\":\"feed_profile_editing_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Event"
              + " is triggered when a feed profile editing"
              + " ended\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely"
              + " identifies a single application. bundleIdentifier in iOS. Alias to package_name"
              + " in Android, bundle_id and"
              + " current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The"
              + " internal Examplesoft name for the event producer e.g. facetune2,"
              + " facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The"
              + " software version of the event producer that created this event e.g."
              + " 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique"
              + " identifier corresponding to the device information in the device_info_log"
              + " table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The"
              + " local wall clock time (in UTC, epoch milliseconds) as seen by the event producer"
              + " the moment the event was"
              + " created\"},{\"name\":\"duration\",\"type\":\"double\",\"doc\":\"Editing session"
              + " duration, in second, (end time - start time)\",\"default\":0.0},{\"name\":\"editor_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A"
              + " unique identifier for editing session. It resets every time the user starts"
              + " editing his"
              + " profile\",\"default\":null},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A"
              + " unique identifier for editing session. It resets every time the user starts"
              + " editing a project (or return to edit an existing project). Alias to"
              + " image_session_id and video_session_id in"
              + " VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A"
              + " unique identifier for the specific event"
              + " instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The"
              + " first installation_id value that was assigned to the user on that device. Does"
              + " not change over reinstalls. Note: In Android this fields should be equal to"
              + " installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Profile"
              + " flow id, used to identify profile user travel (between profiles / user feeds),"
              + " generated in two cases: 1. For self-profile, once in app run. 2. Each time a user"
              + " enters user-profile from feed item. The profile flow id will be the same for the"
              + " entire travel; for example, if a user clicked profile in feed item and from that"
              + " profile went to it's liked items feed and from that feed to other user profile,"
              + " the profile flow id will be the one that was generated once entering the first"
              + " profile from the feed. Any travel from the self-profile will use the self-profile"
              + " flow_id that was generated once in an app" + " run\",\"default\":null},"
              + "{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show"
              + " how many times the app/producer was foregrounded until this event, natural"
              + " number. The counter is reset once the app is uninstalled (it will start from 1 on"
              + " the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time"
              + " spent (in seconds) in foreground since the app started (in epoch ms), at the time"
              + " the event was created. It resets with run_id. Alias to"
              + " app_foreground_time\"},{\"name\":\"has_bio\",\"type\":\"boolean\",\"doc\":\"Whether"
              + " or not the user has the `bio` field after the editing"
              + " session\",\"default\":false},{\"name\":\"has_cover_picture\",\"type\":\"boolean\",\"doc\":\"Whether"
              + " or not the user has the `cover-picture` field after the editing"
              + " session\",\"default\":false},{\"name\":\"has_name\",\"type\":\"boolean\",\"doc\":\"Whether"
              + " or not the user has the `full-name` field after the editing"
              + " session\",\"default\":false},{\"name\":\"has_profile_picture\",\"type\":\"boolean\",\"doc\":\"Whether"
              + " or not the user has the `profile-picture` field after the editing"
              + " session\",\"default\":false},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An"
              + " application generated identifier for this installation, changes upon"
              + " reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating"
              + " whether the user has access to paid content, also true during trial"
              + " period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique"
              + " identifier for this specific user, as returned by the Examplesoft login"
              + " API\",\"default\":null},{\"name\":\"num_socials\",\"type\":[\"null\",\"int\"],\"doc\":\"Number"
              + " of social links of the profile after the editing"
              + " session\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The"
              + " id of the project the user is working"
              + " on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The"
              + " type of platform the event producer or app is running on e.g."
              + " ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The"
              + " device issued identifier by the platform for the user. Alias to IDFV in iOS,"
              + " android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The"
              + " identifier of the subscription that the user experiences at the time of the event."
              + " Alias to purchase token in android, original_transaction_id in"
              + " iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The"
              + " platform issued identifier for the user. Alias to icloud_id in iOS, null in"
              + " Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A"
              + " unique identifier to group all the events sent during the same run of the"
              + " application. A run is reset every time the app is relaunch (fresh"
              + " launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An"
              + " incremental counter for the session number. Incremented every time a new"
              + " session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A"
              + " unique identifier per app session. A session groups user interaction in a given"
              + " time frame. The session identifier changes if more than 30 min. passed since the"
              + " app has been running in the background or relaunch of the app (new run_id). The"
              + " new identifier will be used the next time the application moves to"
              + " foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The"
              + " identifier of the web subscription that the user experiences at the time of the"
              + " event."
              + " Taken from"
              + " griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One shared data model backs every instance, so conversions and readers resolve the same way
   * for all records of this type.
   */
  public static final org.apache.avro.specific.SpecificData SPECIFIC_DATA = new SpecificData();
  /**
   * Raw message encoding writes only the record body, with no header or schema fingerprint, so
   * whoever decodes the bytes must already use this exact schema.
   */
  public static final org.apache.avro.message.RawMessageEncoder<feed_profile_editing_ended>
      RAW_ENCODER = CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);
  /**
   * Built with SCHEMA as the only schema, so it decodes bytes as if they were written with this
   * schema and performs no schema resolution.
   */
  public static final org.apache.avro.message.RawMessageDecoder<feed_profile_editing_ended>
      RAW_DECODER = new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);

  /**
   * Entry i is the logical-type conversion for schema field i. Index 3 (device_info_id) and index
   * 8 (event_id) turn a string into a UUID, and index 4 (device_timestamp) turns epoch
   * milliseconds into an Instant. A null entry means the value passes through unconverted.
   */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS =
      new org.apache.avro.Conversion<?>[] {
        null,
        null,
        null,
        new Conversions.UUIDConversion(),
        new TimeConversions.TimestampMillisConversion(),
        null,
        null,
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
   * Shared writer that pulls values through get and applies CONVERSIONS while encoding.
   */
  public static final SpecificDatumWriter<feed_profile_editing_ended> WRITER =
      new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);
  /**
   * Uses SCHEMA as both writer and reader schema, so it only reads data produced under this same
   * schema.
   */
  public static final SpecificDatumReader<feed_profile_editing_ended> READER =
      new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);
  /**
   * Fields are declared in a different order from the schema. Encoding follows the index mapping
   * in get and put, not this declaration order.
   */
  public CharSequence platformUserId;
  public CharSequence runId;
  /**
   * Primitive long, so it holds 0 until set and can never carry null.
   */
  public long sessionCount;
  public CharSequence sessionId;
  public CharSequence webSubscriptionId;
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  public java.util.UUID deviceInfoId;
  /**
   * Encoded as epoch milliseconds, so any sub-millisecond part would be lost on write;
   * setDeviceTimestamp drops it up front so a round trip returns an equal value.
   */
  public Instant deviceTimestamp;
  /**
   * Editing duration in seconds, as a primitive double that defaults to 0.0 when never set.
   */
  public double duration;
  public CharSequence editorFlowId;
  public CharSequence editingSessionId;
  public java.util.UUID eventId;
  public CharSequence firstInstallationId;
  public CharSequence flowId;
  public long foregroundCount;
  public double foregroundRunTime;
  /**
   * The four has_ flags are primitive booleans and read false until set.
   */
  public boolean hasBio;
  public boolean hasCoverPicture;
  public boolean hasName;
  public boolean hasProfilePicture;
  public CharSequence installationId;
  public boolean isSubscriber;
  public CharSequence ltId;
  /**
   * Boxed because the schema field is a null-or-int union, so unlike the primitive fields it can
   * be null.
   */
  public Integer numSocials;
  public CharSequence openProjectId;
  public CharSequence platform;
  public CharSequence platformDeviceId;
  public CharSequence platformSubscriptionId;

  /**
   * Returns the shared static model rather than a per-instance one.
   */
  @Override
  public org.apache.avro.specific.SpecificData getSpecificData() {
    return SPECIFIC_DATA;
  }

  @Override
  public org.apache.avro.Conversion<?> getConversion(int field) {
    // Looks up the conversion by schema index. For example, field 4 gets the timestamp-millis
    // conversion, and an index past the array end throws ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  @Override
  public org.apache.avro.Schema getSchema() {
    return SCHEMA;
  }

  @Override
  public Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  @Override
  public java.util.UUID getEventId() {
    return eventId;
  }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public Object get(int field$) {
    // Maps each schema index to its field, boxing the primitive fields. For example, index 5
    // returns duration as a Double and index 18 returns isSubscriber as a Boolean.
    switch (field$) {
      case 0:
        return appBundleId;
      case 1:
        return appName;
      case 2:
        return appVersionCode;
      case 3:
        return deviceInfoId;
      case 4:
        return deviceTimestamp;
      case 5:
        return duration;
      case 6:
        return editorFlowId;
      case 7:
        return editingSessionId;
      case 8:
        return eventId;
      case 9:
        return firstInstallationId;
      case 10:
        return flowId;
      case 11:
        return foregroundCount;
      case 12:
        return foregroundRunTime;
      case 13:
        return hasBio;
      case 14:
        return hasCoverPicture;
      case 15:
        return hasName;
      case 16:
        return hasProfilePicture;
      case 17:
        return installationId;
      case 18:
        return isSubscriber;
      case 19:
        return ltId;
      case 20:
        return numSocials;
      case 21:
        return openProjectId;
      case 22:
        return platform;
      case 23:
        return platformDeviceId;
      case 24:
        return platformSubscriptionId;
      case 25:
        return platformUserId;
      case 26:
        return runId;
      case 27:
        return sessionCount;
      case 28:
        return sessionId;
      case 29:
        return webSubscriptionId;
      default:
        // Reached for any index outside 0 to 29.
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value = "unchecked")
  public void put(int field$, Object value$) {
    // Receives values after conversion, so indexes 3 and 8 arrive as UUID and index 4 as Instant.
    // The primitive fields at indexes 5, 11 to 16, 18 and 27 unbox their value, so a null there
    // throws NullPointerException.
    switch (field$) {
      case 0:
        appBundleId = (CharSequence) value$;
        break;
      case 1:
        appName = (CharSequence) value$;
        break;
      case 2:
        appVersionCode = (CharSequence) value$;
        break;
      case 3:
        deviceInfoId = (java.util.UUID) value$;
        break;
      case 4:
        deviceTimestamp = (Instant) value$;
        break;
      case 5:
        duration = (java.lang.Double) value$;
        break;
      case 6:
        editorFlowId = (CharSequence) value$;
        break;
      case 7:
        editingSessionId = (CharSequence) value$;
        break;
      case 8:
        eventId = (java.util.UUID) value$;
        break;
      case 9:
        firstInstallationId = (CharSequence) value$;
        break;
      case 10:
        flowId = (CharSequence) value$;
        break;
      case 11:
        foregroundCount = (java.lang.Long) value$;
        break;
      case 12:
        foregroundRunTime = (java.lang.Double) value$;
        break;
      case 13:
        hasBio = (java.lang.Boolean) value$;
        break;
      case 14:
        hasCoverPicture = (java.lang.Boolean) value$;
        break;
      case 15:
        hasName = (java.lang.Boolean) value$;
        break;
      case 16:
        hasProfilePicture = (java.lang.Boolean) value$;
        break;
      case 17:
        installationId = (CharSequence) value$;
        break;
      case 18:
        isSubscriber = (java.lang.Boolean) value$;
        break;
      case 19:
        ltId = (CharSequence) value$;
        break;
      case 20:
        // Null stays null here because the target field is boxed, which matches the nullable union
        // in the schema.
        numSocials = (java.lang.Integer) value$;
        break;
      case 21:
        openProjectId = (CharSequence) value$;
        break;
      case 22:
        platform = (CharSequence) value$;
        break;
      case 23:
        platformDeviceId = (CharSequence) value$;
        break;
      case 24:
        platformSubscriptionId = (CharSequence) value$;
        break;
      case 25:
        platformUserId = (CharSequence) value$;
        break;
      case 26:
        runId = (CharSequence) value$;
        break;
      case 27:
        sessionCount = (java.lang.Long) value$;
        break;
      case 28:
        sessionId = (CharSequence) value$;
        break;
      case 29:
        webSubscriptionId = (CharSequence) value$;
        break;
      default:
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /** RecordBuilder for feed_profile_editing_ended instances. */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder
      extends org.apache.avro.specific.SpecificRecordBuilderBase<feed_profile_editing_ended> {

    /** Creates a new Builder */
    private Builder() {
      super(SCHEMA, feed_profile_editing_ended.SPECIFIC_DATA);
    }

  }

  /**
   * Produces raw body bytes only, with no header, so the result is only readable by fromByteBuffer
   * or another decoder using this exact schema.
   */
  @Override
  public ByteBuffer toByteBuffer() throws java.io.IOException {
    return feed_profile_editing_ended.RAW_ENCODER.encode(this);
  }

  public static feed_profile_editing_ended fromByteBuffer(ByteBuffer b) throws java.io.IOException {
    // Expects a buffer holding one record written under SCHEMA. Because no fingerprint is checked,
    // bytes written with a different schema are misread rather than rejected.
    return feed_profile_editing_ended.RAW_DECODER.decode(b);
  }

  @Override
  public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
    // Fills this existing instance in place through put, so the stream must come from
    // writeExternal under the same schema.
    READER.read(this, SpecificData.getDecoder(in));
  }

  /**
   * The setters store the reference they are given without copying it, so a mutable CharSequence
   * changed later also changes the record.
   */
  @Override
  public void setAppBundleId(CharSequence value) {
    this.appBundleId = value;
  }

  @Override
  public void setAppName(CharSequence value) {
    this.appName = value;
  }

  @Override
  public void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }

  @Override
  public void setInstallationId(CharSequence value) {
    this.installationId = value;
  }

  @Override
  public void setDeviceInfoId(UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  @Override
  public void setDeviceTimestamp(Instant instant) {
    // Drops everything below the millisecond so the stored value matches what the encoding keeps.
    // For example, an instant ending in .123456789 seconds is stored as .123. A null instant
    // throws NullPointerException.
    this.deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public void setEventId(UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }

  @Override
  public void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  @Override
  public void setForegroundRunTime(double foregroundRunTime) {
    this.foregroundRunTime = foregroundRunTime;
  }

  @Override
  public void setSessionId(CharSequence value) {
    this.sessionId = value;
  }

  @Override
  public void setSessionCount(long sessionCount) {
    this.sessionCount = sessionCount;
  }

  @Override
  public void setRunId(CharSequence value) {
    this.runId = value;
  }

  @Override
  public void setLtId(CharSequence ltId) {
    this.ltId = ltId;
  }

  @Override
  public void setPlatformDeviceId(CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  @Override
  public void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }

  @Override
  public void setEditingSessionId(CharSequence id) {
    this.editingSessionId = id;
  }

  @Override
  public void setOpenProjectId(CharSequence id) {
    this.openProjectId = id;
  }

  @Override
  public void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  @Override
  public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    // Encodes this record with the shared writer, reading values through get and applying
    // CONVERSIONS. The counterpart is readExternal.
    GenericDatumWriter<feed_profile_editing_ended> writer = WRITER;
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    writer.write(this, encoder);
  }

  @Override
  public void clearPlatformUserId() {
    // Valid to encode because platform_user_id is a null-or-string union, so null is written as
    // the null branch.
    this.platformUserId = null;
  }

  @Override
  public void setPlatformAndroid() {
    // Overwrites any earlier platform value with a fixed literal.
    this.platform = "android";
  }
}
