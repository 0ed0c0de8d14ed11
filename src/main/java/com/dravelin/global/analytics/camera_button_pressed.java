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
 * [Deprecated 2023-04-01] This event is sent when the user clicks on one of the buttons on the camera screen: compare_button, switch_direction_button or shutter_button
 */
@AvroGenerated
public class camera_button_pressed extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization checks this value. Changing it makes previously serialized instances
   * unreadable through readExternal.
   */
  private static final long serialVersionUID = 8783685482682337748L;


  /**
   * Parsed once when the class loads. The order of "fields" here fixes each field's position, and
   * get, put and the conversions array all rely on those positions. Fields whose type is a union
   * with null default to null; every other field must hold a value when the record is written, or
   * Avro encoding fails.
   */
  public static final Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"camera_button_pressed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[Deprecated 2023-04-01] This event is sent when the user clicks on one of the buttons on the camera screen: compare_button, switch_direction_button or shutter_button\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"button_name\",\"type\":\"string\",\"doc\":\"The name of the button that was pressed. e.g. compare_button, switch_direction_button, shutter_button,photo,swipe_photo,video,swipe_photo,library,add_to_project\"},{\"name\":\"camera_direction\",\"type\":\"string\",\"doc\":\"The direction of the camera. e.g. back, front\"},{\"name\":\"camera_session_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier of the camera session. Exists in all camera events. Resets at camera_opened\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier of the camera flow. Exists in all camera events. Resets at camera_flow_started\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"presentation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier of the camera view in which the button pressed\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"timer_interval\",\"type\":\"int\",\"doc\":\"The chosen number of seconds delay that the timer is set to. e.g. 0, 3  or 5\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"[2023-04-01] renamed as camera_ui_interaction\"}");
  /**
   * One SpecificData instance is shared by the encoder, decoder, writer and reader, so all four
   * use the same conversions.
   */
  public static final SpecificData specificData = new SpecificData();
  /**
   * Raw encoding writes only the record body, with no schema fingerprint or header, so the bytes
   * can be read back only by a decoder built on this same schema.
   */
  public static final RawMessageEncoder<camera_button_pressed> encoder = CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);
  /**
   * Reads only what the encoder above wrote: the raw body, with no fingerprint check.
   */
  public static final RawMessageDecoder<camera_button_pressed> decoder = new RawMessageDecoder<>(specificData, schema);
  /**
   * Entry i is the logical-type conversion for schema field i. Positions 5, 6 and 9 map uuid
   * strings to UUID, and position 7 maps timestamp-millis longs to Instant; null means the value
   * is used as it is. If fields are added or reordered, this array and both switches must change
   * together.
   */
  public static final Conversion<?>[] conversions =
      new Conversion<?>[] {
          null,
          null,
          null,
          null,
          null,
          new Conversions.UUIDConversion(),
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
          null
      };
  /**
   * Uses the shared SpecificData, so getConversion supplies the uuid and timestamp conversions
   * during writing.
   */
  public static final SpecificDatumWriter writer = new SpecificDatumWriter<>(schema, specificData);
  /**
   * The same schema is given as both writer and reader schema, so no schema resolution happens.
   * Data written under any other schema will not decode correctly through this reader.
   */
  public static final SpecificDatumReader reader = new SpecificDatumReader<>(schema, schema, specificData);

  // Used by DatumWriter.  Applications should not call.
  @Override
  public final Object get(int field$) {
    // The case numbers follow the schema's field order. For example, field 7 returns the Instant,
    // and conversion 7 turns it into epoch milliseconds. Any index outside 0 to 27 throws.
    switch (field$) {
    case 0: return appBundleId;
    case 1: return appName;
    case 2: return appVersionCode;
    case 3: return buttonName;
    case 4: return cameraDirection;
    case 5: return cameraSessionId;
    case 6: return deviceInfoId;
    case 7: return deviceTimestamp;
    case 8: return editingSessionId;
    case 9: return eventId;
    case 10: return firstInstallationId;
    case 11: return flowId;
    case 12: return foregroundCount;
    case 13: return foregroundRunTime;
    case 14: return installationId;
    case 15: return isSubscriber;
    case 16: return ltId;
    case 17: return openProjectId;
    case 18: return platform;
    case 19: return platformDeviceId;
    case 20: return platformSubscriptionId;
    case 21: return platformUserId;
    case 22: return presentationId;
    case 23: return runId;
    case 24: return sessionCount;
    case 25: return sessionId;
    case 26: return timerInterval;
    case 27: return webSubscriptionId;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  public final void put(int field$, Object value$) {
    // Each cast must match the field's type, or a ClassCastException is thrown. Fields 12, 13, 15,
    // 24 and 26 are primitives, so passing null for them throws NullPointerException during
    // unboxing instead of storing null.
    switch (field$) {
    case 0: appBundleId = (CharSequence)value$; break;
    case 1: appName = (CharSequence)value$; break;
    case 2: appVersionCode = (CharSequence)value$; break;
    case 3: buttonName = (CharSequence)value$; break;
    case 4: cameraDirection = (CharSequence)value$; break;
    // Conversion 5 turns the stored uuid string into a UUID before this cast.
    case 5: cameraSessionId = (UUID)value$; break;
    case 6: deviceInfoId = (UUID)value$; break;
    // After decoding, conversion 7 has already turned the stored epoch milliseconds into an
    // Instant, so the value here is never a Long.
    case 7: deviceTimestamp = (Instant)value$; break;
    case 8: editingSessionId = (CharSequence)value$; break;
    case 9: eventId = (UUID)value$; break;
    case 10: firstInstallationId = (CharSequence)value$; break;
    case 11: flowId = (CharSequence)value$; break;
    case 12: foregroundCount = (Long)value$; break;
    case 13: foregroundRunTime = (Double)value$; break;
    case 14: installationId = (CharSequence)value$; break;
    // A null here throws NullPointerException when unboxed, because isSubscriber is a primitive
    // boolean with no null union.
    case 15: isSubscriber = (Boolean)value$; break;
    case 16: ltId = (CharSequence)value$; break;
    case 17: openProjectId = (CharSequence)value$; break;
    case 18: platform = (CharSequence)value$; break;
    case 19: platformDeviceId = (CharSequence)value$; break;
    case 20: platformSubscriptionId = (CharSequence)value$; break;
    case 21: platformUserId = (CharSequence)value$; break;
    case 22: presentationId = (CharSequence)value$; break;
    case 23: runId = (CharSequence)value$; break;
    case 24: sessionCount = (Long)value$; break;
    case 25: sessionId = (CharSequence)value$; break;
    // A null here also throws on unboxing. timer_interval is a plain int in the schema.
    case 26: timerInterval = (Integer)value$; break;
    case 27: webSubscriptionId = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // Avro calls this with a field position. A null result means the field has no logical type.
    return conversions[field];
  }

  @Override
  public final SpecificData getSpecificData() {
    // Returns the shared instance, so conversions registered on it apply to every record of this
    // class.
    return specificData;
  }

  @Override
  public final Schema getSchema() {
    // Returns the static schema. Every instance shares it, and field positions come from it.
    return schema;
  }

  /**
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   */
   public java.lang.CharSequence appBundleId;
  /**
   * The internal name for the event producer e.g. facetune2, facetune2_android
   */
   public java.lang.CharSequence appName;
  /**
   * The software version of the event producer that created this event e.g. 318
   */
   public java.lang.CharSequence appVersionCode;
  /**
   * The name of the button that was pressed. e.g. compare_button, switch_direction_button, shutter_button,photo,swipe_photo,video,swipe_photo,library,add_to_project
   */
   public java.lang.CharSequence buttonName;
  /**
   * The direction of the camera. e.g. back, front
   */
   public java.lang.CharSequence cameraDirection;
  /**
   * A unique identifier of the camera session. Exists in all camera events. Resets at camera_opened
   */
   public UUID cameraSessionId;
  /**
   * Unique identifier corresponding to the device information in the device_info_log table
   */
   public UUID deviceInfoId;
  /**
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
   public Instant deviceTimestamp;
  /**
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id
   */
   public java.lang.CharSequence editingSessionId;
  /**
   * A unique identifier for the specific event instance
   */
   public UUID eventId;
  /**
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   */
   public java.lang.CharSequence firstInstallationId;
  /**
   * A unique identifier of the camera flow. Exists in all camera events. Resets at camera_flow_started
   */
   public java.lang.CharSequence flowId;
  /**
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   */
   public long foregroundCount;
  /**
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   */
   public double foregroundRunTime;
  /**
   * An application generated identifier for this installation, changes upon reinstall
   */
   public java.lang.CharSequence installationId;
  /**
   * Indicating whether the user has access to paid content, also true during trial period
   */
   public boolean isSubscriber;
  /**
   * A unique identifier for this specific user, as returned by the login API
   */
   public java.lang.CharSequence ltId;
  /**
   * The id of the project the user is working on
   */
   public java.lang.CharSequence openProjectId;
  /**
   * The type of platform the event producer or app is running on e.g. ios, android
   */
   public java.lang.CharSequence platform;
  /**
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   */
   public java.lang.CharSequence platformDeviceId;
  /**
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   */
   public java.lang.CharSequence platformSubscriptionId;
  /**
   * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
   */
   public java.lang.CharSequence platformUserId;
  /**
   * A unique identifier of the camera view in which the button pressed
   */
   public java.lang.CharSequence presentationId;
  /**
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   */
   public java.lang.CharSequence runId;
  /**
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   */
   public long sessionCount;
  /**
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   */
   public java.lang.CharSequence sessionId;
  /**
   * The chosen number of seconds delay that the timer is set to. e.g. 0, 3  or 5
   */
   public int timerInterval;
  /**
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   */
   public java.lang.CharSequence webSubscriptionId;

  /**
   * Expects bytes produced by toByteBuffer under this same schema. Because there is no header, the
   * decoder cannot tell when the bytes come from a different record type.
   */
  public static camera_button_pressed fromByteBuffer(
      java.nio.ByteBuffer b) throws IOException {
    return decoder.decode(b);
  }

  @Override
  public final void setEventId(UUID value) {
    // eventId is a uuid field, so it is encoded through conversion 9 as its string form.
    this.eventId = value;
  }

  @Override
  public final void setForegroundCount(long value) {
    this.foregroundCount = value;
  }

  @Override
  public final Instant getDeviceTimestamp() {
    // Returns null until setDeviceTimestamp or put has set the field.
    return deviceTimestamp;
  }

  @Override
  public final void setDeviceInfoId(UUID value) {
    // deviceInfoId is encoded as a uuid string through conversion 6.
    this.deviceInfoId = value;
  }

  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence value) {
    this.platformDeviceId = value;
  }

  @Override
  public final void setOpenProjectId(java.lang.CharSequence value) {
    this.openProjectId = value;
  }

  /**
   * value must not be null, or truncatedTo throws. Nanoseconds beyond the millisecond are dropped:
   * 12:00:00.123456789Z is stored as 12:00:00.123Z, so the value reads back unchanged after
   * encoding.
   */
  @Override
  public final void setDeviceTimestamp(Instant value) {
    // The schema stores the timestamp with millisecond precision
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionId(java.lang.CharSequence value) {
    // sessionId is a required string, so it must be set before encoding.
    this.sessionId = value;
  }

  @Override
  public final void setPlatformAndroid() {
    // This is the only setter for platform. It always writes the literal "android".
    this.platform = "android";
  }

  @Override
  public final void setSessionCount(long value) {
    this.sessionCount = value;
  }

  @Override
  public final void setInstallationId(java.lang.CharSequence value) {
    this.installationId = value;
  }

  @Override
  public final void setForegroundRunTime(double value) {
    // Stored as a double. The schema records this count in seconds.
    this.foregroundRunTime = value;
  }

  @Override
  public final void setEditingSessionId(java.lang.CharSequence value) {
    this.editingSessionId = value;
  }

  @Override
  public final void clearPlatformUserId() {
    // Allowed because platform_user_id is a union with null. Clearing a non-nullable field this
    // way would make the next encode fail.
    this.platformUserId = null;
  }

  @Override
  public final UUID getEventId() {
    return eventId;
  }

  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

  @Override
  public final void setFirstInstallationId(java.lang.CharSequence value) {
    this.firstInstallationId = value;
  }

  @Override
  public final void setRunId(java.lang.CharSequence value) {
    // runId is a required string, so it must be set before encoding.
    this.runId = value;
  }

  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence value) {
    this.platformSubscriptionId = value;
  }

  @Override
  public final void setLtId(java.lang.CharSequence value) {
    this.ltId = value;
  }

  @Override
  public final void setAppName(java.lang.CharSequence value) {
    this.appName = value;
  }

  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence value) {
    this.webSubscriptionId = value;
  }

  /**
   * Fails if any field without a null union is still null, for example eventId or runId on a
   * record that was never filled in.
   */
  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    return encoder.encode(this);
  }

  @Override
  public final void setAppVersionCode(java.lang.CharSequence value) {
    this.appVersionCode = value;
  }

  @Override
  public final void setAppBundleId(java.lang.CharSequence value) {
    this.appBundleId = value;
  }

  /**
   * RecordBuilder for camera_button_pressed instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<camera_button_pressed> {

    /** Creates a new Builder */
    private Builder() {
      // Binds the builder to the same schema and SpecificData that the record uses, so defaults
      // come from the nullable fields' null defaults.
      super(camera_button_pressed.schema, camera_button_pressed.specificData);
    }

  }

  @Override
  public final void writeExternal(ObjectOutput out)
    throws IOException {
    // Java serialization of this record writes the Avro binary form through the shared writer, not
    // the Java field layout.
    writer.write(this, SpecificData.getEncoder(out));
  }

  @Override
  public final void readExternal(ObjectInput in)
    throws IOException {
    // Fills this existing instance in place from Avro binary. The stream must have been written by
    // writeExternal under the same schema.
    reader.read(this, SpecificData.getDecoder(in));
  }
}
