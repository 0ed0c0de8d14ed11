/*
 * Holds one analytics event that records the end of a feature flow as an Avro specific record of
 * thirty fields, and turns it into Avro binary and back. The schema, MODEL$, ENCODER, DECODER,
 * WRITER, READER and the conversions table are static, built once when the class loads, and shared
 * by every instance. Avro reads and writes values through get and put, which map schema positions
 * 0 to 29 onto the public fields. toByteBuffer and fromByteBuffer use raw single-message bytes,
 * while writeExternal and readExternal carry the same binary body through Java object streams. The
 * LTBaseEvent setters fill the common device, session and app fields, and the feature-specific
 * fields are set directly or through put.
 */
package com.dravelin.global.analytics;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.Strings;
import unnamed.CompatHelpers;

/** This event is sent when a main feature flow has ended, either with approving or canceling the  changes */
@org.apache.avro.specific.AvroGenerated
public class feature_flow_ended extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Java serialization checks this value, so changing it stops objects serialized under the old
   * value from being read back through readExternal.
   */
  private static final long serialVersionUID = 7888814917726890460L;
  /**
   * The field order in this JSON fixes the indexes that get, put and the conversions table use, so
   * a field cannot be moved without changing all three. Fields typed as a union with null default
   * to null; the rest have no default and must be set before writing. Avro does not enforce the
   * recommendedValues list on result or the clustering property.
   */
  public static final org.apache.avro.Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feature_flow_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when a main feature flow has ended, either with approving or canceling the  changes\",\"fields\":[{\"name\":\"asset_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the asset that is being edited. e.g. image, video, gif, sound_effect, music\",\"default\":null},{\"name\":\"did_project_change\",\"type\":\"boolean\",\"doc\":\"True if any changes were made to the project\"},{\"name\":\"eligibility_waiver\",\"type\":[\"null\",\"string\"],\"doc\":\"The reason that the user is able to apply the change irregardless of the restrictions e.g.subscriber, new user . Null if not relevant\",\"default\":null},{\"name\":\"feature_name\",\"type\":\"string\",\"doc\":\"The name of the feature\"},{\"name\":\"feature_state\",\"type\":[\"null\",\"string\"],\"doc\":\"The current state of the features sub features, including a dictionary of the subfeatures and the final values, e.g.  {'jaw.size': 0.2}\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"a unique id to connect all events inside a feature flow. It resets at feature_flow_started\"},{\"name\":\"is_restricted_item_applied\",\"type\":[\"null\",\"boolean\"],\"doc\":\"Whether one of the applied item is a vip feature\",\"default\":null},{\"name\":\"result\",\"type\":\"string\",\"doc\":\"The result of the feature flow.\",\"recommendedValues\":[\"success\",\"failure\",\"cancel\"]},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * getSpecificData hands this instance to Avro, and the encoder, decoder, writer and reader below
   * are all built on it.
   */
  public static final SpecificData MODEL$ = new SpecificData();

  /**
   * Static fields initialise top to bottom, so schema and MODEL$ must stay above this line or the
   * encoder would receive null.
   */
  public static final RawMessageEncoder<feature_flow_ended> ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, schema);

  /**
   * Reads with the same schema as ENCODER writes, so it only accepts bytes written with this exact
   * field layout.
   */
  public static final RawMessageDecoder<feature_flow_ended> DECODER =
      new RawMessageDecoder<>(MODEL$, schema);

  // Logical type conversions by field index; null where the field has none.
  public static final Conversion<?>[] conversions = new Conversion<?>[] {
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
   * Used by writeExternal, which walks the fields in schema order through get.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(schema, MODEL$);

  /**
   * Writer schema and reader schema are the same object, so no schema resolution takes place and
   * older or newer layouts are not accepted.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(schema, schema, MODEL$);

  @Override public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }
  @Override public final org.apache.avro.Schema getSchema() { return schema; }

  @Override public final org.apache.avro.Conversion<?> getConversion(int field) {
    // An index past the end of the array throws ArrayIndexOutOfBoundsException. A null entry means
    // the value is stored as is; for example index 12 returns the timestamp conversion, which
    // turns deviceTimestamp into epoch milliseconds as a long, and indexes 11 and 14 turn the UUID
    // fields into strings.
    return conversions[field];
  }

  /**
   * Its only constructor is private and passes the shared schema and MODEL$ to the base builder.
   */
  @AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<feature_flow_ended>
    {
    private Builder() {
      super(schema, MODEL$);
    }

    }

  /**
   * Decodes a feature_flow_ended from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a feature_flow_ended instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static feature_flow_ended fromByteBuffer(java.nio.ByteBuffer b) throws java.io.IOException {
    // The buffer must hold a body written with this schema, such as the output of toByteBuffer.
    return DECODER.decode(b);
  }

  /**
   * Nullable union fields use reference types, so null here is written as the null branch of the
   * union.
   */
  public java.lang.CharSequence assetType;
  /**
   * Non-union fields use primitives and cannot be null; an unset boolean writes false.
   */
  public boolean didProjectChange;
  public java.lang.CharSequence eligibilityWaiver;
  public java.lang.CharSequence featureName;
  public java.lang.CharSequence featureState;
  public java.lang.CharSequence flowId;
  /**
   * Boxed because the schema field is a union of null and boolean, so null, true and false are all
   * valid.
   */
  public java.lang.Boolean isRestrictedItemApplied;
  public java.lang.CharSequence result;
  public java.lang.CharSequence appBundleId;
  public java.lang.CharSequence appName;
  public java.lang.CharSequence appVersionCode;
  /**
   * Held as a UUID and written as a string through conversion index 11.
   */
  public java.util.UUID deviceInfoId;
  /**
   * Held as an Instant and written as epoch milliseconds through conversion index 12.
   */
  public java.time.Instant deviceTimestamp;
  public java.lang.CharSequence editingSessionId;
  /**
   * Held as a UUID and written as a string through conversion index 14.
   */
  public java.util.UUID eventId;
  public java.lang.CharSequence firstInstallationId;
  /**
   * An unset long writes 0.
   */
  public long foregroundCount;
  /**
   * Counts seconds as a double, not milliseconds.
   */
  public double foregroundRunTime;
  public java.lang.CharSequence installationId;
  public boolean isSubscriber;
  public java.lang.CharSequence ltId;
  public java.lang.CharSequence openProjectId;
  public java.lang.CharSequence platform;
  public java.lang.CharSequence platformDeviceId;
  public java.lang.CharSequence platformSubscriptionId;
  public java.lang.CharSequence platformUserId;
  public java.lang.CharSequence runId;
  public long sessionCount;
  public java.lang.CharSequence sessionId;
  public java.lang.CharSequence webSubscriptionId;

  // Returns the value of the field at the given schema index.
  @Override
  public final java.lang.Object get(int field$) {
    // Primitive fields come back autoboxed, for example case 1 returns a Boolean.
    switch (field$) {
    case 0: return assetType;
    case 1: return didProjectChange;
    case 2: return eligibilityWaiver;
    case 3: return featureName;
    case 4: return featureState;
    case 5: return flowId;
    case 6: return isRestrictedItemApplied;
    case 7: return result;
    case 8: return appBundleId;
    case 9: return appName;
    case 10: return appVersionCode;
    case 11: return deviceInfoId;
    case 12: return deviceTimestamp;
    case 13: return editingSessionId;
    case 14: return eventId;
    case 15: return firstInstallationId;
    case 16: return foregroundCount;
    case 17: return foregroundRunTime;
    case 18: return installationId;
    case 19: return isSubscriber;
    case 20: return ltId;
    case 21: return openProjectId;
    case 22: return platform;
    case 23: return platformDeviceId;
    case 24: return platformSubscriptionId;
    case 25: return platformUserId;
    case 26: return runId;
    case 27: return sessionCount;
    case 28: return sessionId;
    case 29: return webSubscriptionId;
    // Any index outside 0 to 29, such as 30 or -1, throws here.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Each value is cast to the field's exact type, so a value of another type, such as an Integer
    // for case 16, throws ClassCastException.
    switch (field$) {
    case 0: assetType = (java.lang.CharSequence)value$; break;
    // Unboxing means a null value throws NullPointerException here and in the other primitive
    // cases 16, 17, 19 and 27.
    case 1: didProjectChange = (java.lang.Boolean)value$; break;
    case 2: eligibilityWaiver = (java.lang.CharSequence)value$; break;
    case 3: featureName = (java.lang.CharSequence)value$; break;
    case 4: featureState = (java.lang.CharSequence)value$; break;
    case 5: flowId = (java.lang.CharSequence)value$; break;
    case 6: isRestrictedItemApplied = (java.lang.Boolean)value$; break;
    case 7: result = (java.lang.CharSequence)value$; break;
    case 8: appBundleId = (java.lang.CharSequence)value$; break;
    case 9: appName = (java.lang.CharSequence)value$; break;
    case 10: appVersionCode = (java.lang.CharSequence)value$; break;
    case 11: deviceInfoId = (java.util.UUID)value$; break;
    // Unlike setDeviceTimestamp, this stores the Instant without truncation.
    case 12: deviceTimestamp = (java.time.Instant)value$; break;
    case 13: editingSessionId = (java.lang.CharSequence)value$; break;
    case 14: eventId = (java.util.UUID)value$; break;
    case 15: firstInstallationId = (java.lang.CharSequence)value$; break;
    case 16: foregroundCount = (java.lang.Long)value$; break;
    case 17: foregroundRunTime = (java.lang.Double)value$; break;
    case 18: installationId = (java.lang.CharSequence)value$; break;
    case 19: isSubscriber = (java.lang.Boolean)value$; break;
    case 20: ltId = (java.lang.CharSequence)value$; break;
    case 21: openProjectId = (java.lang.CharSequence)value$; break;
    case 22: platform = (java.lang.CharSequence)value$; break;
    case 23: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 24: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 25: platformUserId = (java.lang.CharSequence)value$; break;
    case 26: runId = (java.lang.CharSequence)value$; break;
    case 27: sessionCount = (java.lang.Long)value$; break;
    case 28: sessionId = (java.lang.CharSequence)value$; break;
    case 29: webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * The LTBaseEvent setters store their argument with no check, so null is accepted even for
   * fields whose schema type is not nullable.
   */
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

  // The timestamp is stored with millisecond precision, as the schema's timestamp-millis type requires.
  @Override
  public final void setDeviceTimestamp(Instant instant) {
    deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionId(CharSequence sequence) {
    sessionId = sequence;
  }

  @Override
  public final void setPlatformAndroid() {
    // Writes the literal "android"; the setters shown offer no way to set any other platform
    // value.
    platform = "android";
  }

  @Override
  public final void setSessionCount(long count) {
    sessionCount = count;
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
    // Valid because platform_user_id is a union with null, so null writes as the null branch.
    platformUserId = null;
  }

  @Override
  public final UUID getEventId() {
    // Returns null until setEventId or put with index 14 sets it.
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

  /**
   * run_id is not nullable in the schema, so it must be set before encoding.
   */
  @Override
  public final void setRunId(CharSequence sequence) {
    runId = sequence;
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
  public final void setWebSubscriptionId(CharSequence sequence) {
    webSubscriptionId = sequence;
  }

  /**
   * Every non-nullable field, including the primitives' defaults, is written as currently held.
   */
  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    // Output has no header, so it can only be read back through DECODER or fromByteBuffer with
    // this same schema.
    return ENCODER.encode(this);
  }

  @Override
  public final void setAppVersionCode(CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public final void setAppBundleId(CharSequence appBundleId) {
    this.appBundleId = appBundleId;
  }

  @Override
  public final void readExternal(ObjectInput input) throws IOException {
    // Fills this instance in place through put, field by field in schema order, so existing values
    // are overwritten.
    READER.read(this, SpecificData.getDecoder(input));
  }

  @Override
  public final void writeExternal(ObjectOutput output) throws IOException {
    // The raw types let the shared writer accept this record without a generic cast.
    GenericDatumWriter writer = WRITER;
    // Wraps the object stream so the binary body goes straight into it, matching what readExternal
    // expects to read back.
    BinaryEncoder encoder = SpecificData.getEncoder(output);
    writer.write(this, encoder);
  }

}
