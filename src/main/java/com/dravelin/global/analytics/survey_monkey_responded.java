/*
 * Holds one analytics event, recorded when a survey ends, as a 27-field Avro record and converts
 * it to and from Avro binary. SCHEMA is parsed once and shared by the static encoder, decoder,
 * reader and writer. These reach the public fields by position through put and get, with per-field
 * logical-type conversions from getConversion. Callers fill the record through the overriding
 * setters, then serialize it with toByteBuffer or writeExternal and restore it with fromByteBuffer
 * or readExternal. The field positions in SCHEMA, CONVERSIONS, put and get must stay aligned;
 * changing one without the others shifts values into the wrong fields.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Schema;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBuilderBase;

import unnamed.CompatHelpers;
import unnamed.Strings;

@org.apache.avro.specific.AvroGenerated
public class survey_monkey_responded extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  private static final long serialVersionUID = 1525497672983586502L;
  /**
   * The field order in this JSON fixes each field's position, from 0 for app_bundle_id to 26 for
   * web_subscription_id, and put, get and CONVERSIONS index by that position. Fields typed as a
   * union with null and a null default are optional; the rest, including the primitive long,
   * double and boolean ones, have no default and must hold a value when written.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"survey_monkey_responded\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when a surveyMonkey survey was ended\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"error\",\"type\":[\"null\",\"string\"],\"doc\":\"Error response from SurveyMonkey. Error might contain user actions, for example: user canceled out of the survey\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"respondent_id\",\"type\":\"string\",\"doc\":\"The respondent ID from SurveyMonkey\"},{\"name\":\"response\",\"type\":[\"null\",\"string\"],\"doc\":\"A json containing the response from surveyMonkey\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"survey_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"a unique identifier of the survey\"},{\"name\":\"survey_name\",\"type\":\"string\",\"doc\":\"The name of the survey\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * A separate SpecificData instance rather than a process-wide one, so this class's readers and
   * writers do not depend on conversions registered elsewhere.
   */
  public static final org.apache.avro.specific.SpecificData MODEL$ = new org.apache.avro.specific.SpecificData();

  /**
   * Produces raw Avro binary: only the field values in schema order, with no header or schema
   * fingerprint, so the bytes can be read back only with this same schema.
   */
  public static final org.apache.avro.message.RawMessageEncoder<survey_monkey_responded> ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA);

  /**
   * Uses SCHEMA as both writer and reader schema, so it decodes only bytes laid out exactly as
   * ENCODER writes them.
   */
  public static final org.apache.avro.message.RawMessageDecoder<survey_monkey_responded> DECODER =
      new org.apache.avro.message.RawMessageDecoder<>(MODEL$, SCHEMA);

  /**
   * Indexed by field position: entries 3 (device_info_id), 7 (event_id) and 24 (survey_id) convert
   * uuid strings to java.util.UUID, and entry 4 converts timestamp-millis longs to Instant. A null
   * entry means that field is stored as read, with no conversion. Adding or reordering schema
   * fields requires moving these entries to match.
   */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS =
      new org.apache.avro.Conversion<?>[] {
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
          new org.apache.avro.Conversions.UUIDConversion(),
          null,
          null,
          null
      };

  /**
   * Shared by writeExternal to write this record's fields in schema order.
   */
  public static final SpecificDatumWriter<survey_monkey_responded> WRITER$ =
      new SpecificDatumWriter<>(SCHEMA, MODEL$);

  /**
   * Gets the same schema twice, as writer and reader schema, so readExternal does no schema
   * resolution between versions.
   */
  public static final SpecificDatumReader<survey_monkey_responded> READER$ =
      new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL$);

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }

  @Override
  public final Schema getSchema() { return SCHEMA; }

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // Avro's specific reader and writer call this with a field's position to find its logical-type
    // conversion. For example, 4 returns the timestamp conversion, so deviceTimestamp is written
    // as epoch milliseconds.
    return CONVERSIONS[field];
  }

  /** Serializes this survey_monkey_responded to a ByteBuffer. */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Uses the raw encoding, so the buffer carries no schema information; fromByteBuffer is the
    // matching reader.
    return ENCODER.encode(this);
  }

  /** Deserializes a survey_monkey_responded from a ByteBuffer. */
  public static survey_monkey_responded fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Expects bytes from toByteBuffer or another raw encoder using the same SCHEMA. Bytes written
    // with another schema are not resolved.
    return DECODER.decode(b);
  }

  /**
   * Public fields in schema order; their declaration order has no effect, and the positions used
   * by put and get come from SCHEMA. String-typed fields are CharSequence because decoded values
   * may be Avro Utf8 rather than String.
   */
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  /**
   * Holds a UUID instead of a string because CONVERSIONS entry 3 converts the uuid logical type.
   */
  public java.util.UUID deviceInfoId;
  /**
   * Holds an Instant because of the timestamp-millis conversion at entry 4. Precision beyond
   * milliseconds is lost when written.
   */
  public java.time.Instant deviceTimestamp;
  public CharSequence editingSessionId;
  public CharSequence error;
  public java.util.UUID eventId;
  public CharSequence firstInstallationId;
  /**
   * Primitive, so it can never be null. A record built without setting it writes 0.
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
  public CharSequence respondentId;
  public CharSequence response;
  public CharSequence runId;
  public long sessionCount;
  public CharSequence sessionId;
  public java.util.UUID surveyId;
  public CharSequence surveyName;
  public CharSequence webSubscriptionId;

  /**
   * Used by DatumReader.  Applications should not call.
   * @param field_ the position of the field to set
   * @param value__ the value to set
   */
  @Override
  public final void put(int field_, Object value__) {
      // Called while decoding with each field's position and its already converted value, so the
      // casts must match the types in CONVERSIONS and SCHEMA. For example, position 4 receives an
      // Instant, not a long.
      switch (field_) {
      case 0:
        appBundleId = (CharSequence) value__;
        break;
      case 1:
        appName = (CharSequence) value__;
        break;
      case 2:
        appVersionCode = (CharSequence) value__;
        break;
      case 3:
        deviceInfoId = (java.util.UUID) value__;
        break;
      case 4:
        deviceTimestamp = (java.time.Instant) value__;
        break;
      case 5:
        editingSessionId = (CharSequence) value__;
        break;
      case 6:
        error = (CharSequence) value__;
        break;
      case 7:
        eventId = (java.util.UUID) value__;
        break;
      case 8:
        firstInstallationId = (CharSequence) value__;
        break;
      case 9:
        // Unboxes the Long, so passing null for a primitive field (positions 9, 10, 12 and 22)
        // throws NullPointerException instead of storing a value.
        foregroundCount = (Long) value__;
        break;
      case 10:
        foregroundRunTime = (Double) value__;
        break;
      case 11:
        installationId = (CharSequence) value__;
        break;
      case 12:
        isSubscriber = (Boolean) value__;
        break;
      case 13:
        ltId = (CharSequence) value__;
        break;
      case 14:
        openProjectId = (CharSequence) value__;
        break;
      case 15:
        platform = (CharSequence) value__;
        break;
      case 16:
        platformDeviceId = (CharSequence) value__;
        break;
      case 17:
        platformSubscriptionId = (CharSequence) value__;
        break;
      case 18:
        platformUserId = (CharSequence) value__;
        break;
      case 19:
        respondentId = (CharSequence) value__;
        break;
      case 20:
        response = (CharSequence) value__;
        break;
      case 21:
        runId = (CharSequence) value__;
        break;
      case 22:
        sessionCount = (Long) value__;
        break;
      case 23:
        sessionId = (CharSequence) value__;
        break;
      case 24:
        surveyId = (java.util.UUID) value__;
        break;
      case 25:
        surveyName = (CharSequence) value__;
        break;
      case 26:
        webSubscriptionId = (CharSequence) value__;
        break;
      // Any position outside 0 to 26 is rejected, so a schema with more fields than this switch
      // handles fails here during decoding.
      default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field_));
    }
  }

  /**
   * Used by DatumWriter.  Applications should not call.
   * @param field_ the position of the field to retrieve
   * @return the value of the field
   */
  @Override
  public final java.lang.Object get(int field_) {
    // Called while encoding to fetch each field by position in schema order. Primitive fields come
    // back boxed, for example foregroundCount as a Long.
    switch (field_) {
    case 0: return appBundleId;
    case 1: return appName;
    case 2: return appVersionCode;
    case 3: return deviceInfoId;
    case 4: return deviceTimestamp;
    case 5: return editingSessionId;
    case 6: return error;
    case 7: return eventId;
    case 8: return firstInstallationId;
    case 9: return foregroundCount;
    case 10: return foregroundRunTime;
    case 11: return installationId;
    case 12: return isSubscriber;
    case 13: return ltId;
    case 14: return openProjectId;
    case 15: return platform;
    case 16: return platformDeviceId;
    case 17: return platformSubscriptionId;
    case 18: return platformUserId;
    case 19: return respondentId;
    case 20: return response;
    case 21: return runId;
    case 22: return sessionCount;
    case 23: return sessionId;
    case 24: return surveyId;
    case 25: return surveyName;
    case 26: return webSubscriptionId;
    // Mirrors the bound in put: 27 is the first rejected position.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field_));
    }
  }

  @Override
  public final void setAppBundleId(CharSequence value) {
    appBundleId = value;
  }

  @Override
  public final void setAppName(CharSequence value) {
    appName = value;
  }

  @Override
  public final void setAppVersionCode(CharSequence value) {
    appVersionCode = value;
  }

  @Override
  public final void setDeviceInfoId(UUID value) {
    deviceInfoId = value;
  }

  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  @Override
  public final void setDeviceTimestamp(Instant value) {
    // Drops sub-millisecond precision so the stored value equals what timestamp-millis can encode
    // and read back. For example, 12:00:00.123456789 becomes 12:00:00.123. A null argument throws
    // NullPointerException at the truncatedTo call.
    deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setEditingSessionId(CharSequence value) {
    editingSessionId = value;
  }

  @Override
  public final UUID getEventId() {
    return eventId;
  }

  @Override
  public final void setEventId(UUID value) {
    eventId = value;
  }

  @Override
  public final void setFirstInstallationId(CharSequence value) {
    firstInstallationId = value;
  }

  @Override
  public final void setForegroundCount(long value) {
    foregroundCount = value;
  }

  @Override
  public final void setForegroundRunTime(double value) {
    foregroundRunTime = value;
  }

  @Override
  public final void setInstallationId(CharSequence value) {
    installationId = value;
  }

  @Override
  public final void setIsSubscriber(boolean value) {
    isSubscriber = value;
  }

  @Override
  public final void setLtId(CharSequence value) {
    ltId = value;
  }

  @Override
  public final void setOpenProjectId(CharSequence value) {
    openProjectId = value;
  }

  @Override
  public final void setPlatformAndroid() {
    // Fixes platform to the literal "android"; no setter here accepts another platform value.
    platform = "android";
  }

  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    platformDeviceId = value;
  }

  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    platformSubscriptionId = value;
  }

  @Override
  public final void setRunId(CharSequence value) {
    runId = value;
  }

  @Override
  public final void setSessionCount(long value) {
    sessionCount = value;
  }

  @Override
  public final void setSessionId(CharSequence value) {
    sessionId = value;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    webSubscriptionId = value;
  }

  @Override
  public final void clearPlatformUserId() {
    // Setting null is valid because platform_user_id is a union with null in SCHEMA.
    platformUserId = null;
  }

  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    // Reads Avro binary from the Java object stream into this existing instance, overwriting each
    // field in schema order. Bytes from writeExternal of a record with the same SCHEMA are
    // required.
    READER$.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public final void writeExternal(ObjectOutput out) throws IOException {
    // Writes the fields as Avro binary through the object stream instead of Java's default field
    // serialization. Required fields left null, such as installationId, make the write fail.
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<survey_monkey_responded> {
    /**
     * Private, and the class is abstract, so instances exist only through subclasses nested in
     * this class. Each binds to SCHEMA and MODEL$ so field positions and defaults match the
     * record.
     */
    private Builder() {
      super(SCHEMA, MODEL$);
    }
  }
}
