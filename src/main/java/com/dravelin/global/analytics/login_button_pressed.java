package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.time.temporal.ChronoUnit;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.Schema;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * Avro record for one login-screen button press; field order, names and types all come from
 * SCHEMA, and the get/put indexes and the conversions table must follow that same order.
 */
@org.apache.avro.specific.AvroGenerated
public class login_button_pressed extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Keep this value fixed so Java-serialized instances stay readable across builds; changing it
   * makes previously serialized objects fail to deserialize.
   */
  private static final long serialVersionUID = -5378509060383910247L;


  /**
   * The field order in this JSON is the binary wire order, so reordering, renaming or retyping a
   * field breaks decoding of already-encoded events. The fields with a ["null","string"] union and
   * a null default are the only ones that may be left null.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"login_button_pressed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01] This event reports that a button was pressed on one of the login screens\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"button_name\",\"type\":\"string\",\"doc\":\"The name of the button that triggered this event. e.g. google_button, privacy_policy_button, close_button, send_code, resend_code, continue, back\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the login flow. Resets on login_session_started and is included in all the login events\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"login_screen_name\",\"type\":\"string\",\"doc\":\"The name of the screen in the login process that the button appeared on. e.g. main_login_screen, enter_email_screen, enter_otp_screen\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01 there is no need for it\"}");
  /**
   * One shared SpecificData for this class; the encoder, decoder, writer and reader are all built
   * with it, so they resolve types the same way.
   */
  public static final SpecificData specificData =
      new SpecificData();

  /**
   * Static fields initialize in textual order, so SCHEMA and specificData must stay declared above
   * this line or the encoder is built from nulls.
   */
  public static final RawMessageEncoder<login_button_pressed> ENCODER =
      CompatHelpers.createRawMessageEncoder(specificData, specificData, SCHEMA);

  /**
   * Decodes with SCHEMA only, so input must have been written with this exact schema.
   */
  public static final RawMessageDecoder<login_button_pressed> DECODER =
      new RawMessageDecoder<>(specificData, SCHEMA);

  /** Serializes this login_button_pressed to a ByteBuffer. */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    return ENCODER.encode(this);
  }

  /** Deserializes a login_button_pressed from a ByteBuffer. */
  public static login_button_pressed fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    return DECODER.decode(b);
  }

  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  public CharSequence buttonName;
  public java.util.UUID deviceInfoId;
  public java.time.Instant deviceTimestamp;
  public CharSequence editingSessionId;
  public java.util.UUID eventId;
  public CharSequence firstInstallationId;
  public CharSequence flowId;
  public long foregroundCount;
  public double foregroundRunTime;
  public CharSequence installationId;
  public boolean isSubscriber;
  public CharSequence loginScreenName;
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
   * Indexed by schema field position: 4 (device_info_id) and 7 (event_id) map UUID to and from
   * string, 5 (device_timestamp) maps Instant to and from epoch millis, and null means the value
   * is stored as is. Shifting an entry attaches a conversion to the wrong field.
   */
  public static final Conversion<?>[] conversions =
      new Conversion<?>[] {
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
      null,
      null,
      null
  };

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return specificData; }

  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public final java.lang.Object get(int field$) {
    // Case numbers are schema field positions; they must match SCHEMA and the conversions table
    // one to one.
    switch (field$) {
    case 0: return appBundleId;
    case 1: return appName;
    case 2: return appVersionCode;
    case 3: return buttonName;
    case 4: return deviceInfoId;
    case 5: return deviceTimestamp;
    case 6: return editingSessionId;
    case 7: return eventId;
    case 8: return firstInstallationId;
    case 9: return flowId;
    case 10: return foregroundCount;
    case 11: return foregroundRunTime;
    case 12: return installationId;
    case 13: return isSubscriber;
    case 14: return loginScreenName;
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
    // Indexes outside 0..24 are rejected rather than ignored.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }


  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Same positions as get; each value is cast to the field's Java type, so a value of the wrong
    // type throws ClassCastException.
    switch (field$) {
    case 0:
      appBundleId = (CharSequence)value$;
      break;
    case 1:
      appName = (CharSequence)value$;
      break;
    case 2:
      appVersionCode = (CharSequence)value$;
      break;
    case 3:
      buttonName = (CharSequence)value$;
      break;
    case 4:
      deviceInfoId = (java.util.UUID)value$;
      break;
    case 5:
      deviceTimestamp = (java.time.Instant)value$;
      break;
    case 6:
      editingSessionId = (CharSequence)value$;
      break;
    case 7:
      eventId = (java.util.UUID)value$;
      break;
    case 8:
      firstInstallationId = (CharSequence)value$;
      break;
    case 9:
      flowId = (CharSequence)value$;
      break;
    case 10:
      // Unboxing into a primitive field, so a null value here (and at cases 11, 13 and 22) throws
      // NullPointerException; these schema fields are not nullable.
      foregroundCount = (java.lang.Long)value$;
      break;
    case 11:
      foregroundRunTime = (java.lang.Double)value$;
      break;
    case 12:
      installationId = (CharSequence)value$;
      break;
    case 13:
      isSubscriber = (java.lang.Boolean)value$;
      break;
    case 14:
      loginScreenName = (CharSequence)value$;
      break;
    case 15:
      ltId = (CharSequence)value$;
      break;
    case 16:
      openProjectId = (CharSequence)value$;
      break;
    case 17:
      platform = (CharSequence)value$;
      break;
    case 18:
      platformDeviceId = (CharSequence)value$;
      break;
    case 19:
      platformSubscriptionId = (CharSequence)value$;
      break;
    case 20:
      platformUserId = (CharSequence)value$;
      break;
    case 21:
      runId = (CharSequence)value$;
      break;
    case 22:
      sessionCount = (java.lang.Long)value$;
      break;
    case 23:
      sessionId = (CharSequence)value$;
      break;
    case 24:
      webSubscriptionId = (CharSequence)value$;
      break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // No bounds check of its own; an index outside the array throws
    // ArrayIndexOutOfBoundsException.
    return conversions[field];
  }


  /**
   * Sets the value of the 'appBundleId' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(java.lang.CharSequence value) {
    this.appBundleId = value;
  }


  /**
   * Sets the value of the 'appName' field.
   * The internal name for the event producer e.g. facetune2, facetune2_android   * @param value the value to set.
   */
  @Override
  public final void setAppName(java.lang.CharSequence value) {
    this.appName = value;
  }


  /**
   * Sets the value of the 'appVersionCode' field.
   * The software version of the event producer that created this event e.g. 318   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(java.lang.CharSequence value) {
    this.appVersionCode = value;
  }


  /**
   * Sets the value of the 'deviceInfoId' field.
   * Unique identifier corresponding to the device information in the device_info_log table   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(java.util.UUID value) {
    this.deviceInfoId = value;
  }


  /**
   * Gets the value of the 'deviceTimestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }


  /**
   * Sets the value of the 'deviceTimestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // Sub-millisecond precision is dropped because the schema stores timestamp-millis; without
    // this, an in-memory value would differ from the same event after a round trip. For example,
    // 12:00:00.123456789 becomes 12:00:00.123. A null argument throws NullPointerException.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }


  /**
   * Sets the value of the 'editingSessionId' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(java.lang.CharSequence value) {
    this.editingSessionId = value;
  }


  /**
   * Gets the value of the 'eventId' field.
   * @return A unique identifier for the specific event instance   */
  @Override
  public final java.util.UUID getEventId() {
    return eventId;
  }


  /**
   * Sets the value of the 'eventId' field.
   * A unique identifier for the specific event instance   * @param value the value to set.
   */
  @Override
  public final void setEventId(java.util.UUID value) {
    this.eventId = value;
  }


  /**
   * Sets the value of the 'firstInstallationId' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(java.lang.CharSequence value) {
    this.firstInstallationId = value;
  }


  /**
   * Sets the value of the 'foregroundCount' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    this.foregroundCount = value;
  }


  /**
   * Sets the value of the 'foregroundRunTime' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }


  /**
   * Sets the value of the 'installationId' field.
   * An application generated identifier for this installation, changes upon reinstall   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(java.lang.CharSequence value) {
    this.installationId = value;
  }


  /**
   * Sets the value of the 'isSubscriber' field.
   * Indicating whether the user has access to paid content, also true during trial period   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }


  /**
   * Sets the value of the 'ltId' field.
   * A unique identifier for this specific user, as returned by the login API   * @param value the value to set.
   */
  @Override
  public final void setLtId(java.lang.CharSequence value) {
    this.ltId = value;
  }


  /**
   * Sets the value of the 'openProjectId' field.
   * The id of the project the user is working on   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(java.lang.CharSequence value) {
    this.openProjectId = value;
  }


  /**
   * Sets the value of the 'platformDeviceId' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence value) {
    this.platformDeviceId = value;
  }


  /**
   * Sets the value of the 'platformSubscriptionId' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence value) {
    this.platformSubscriptionId = value;
  }


  /** Clears the 'platformUserId' field. */
  @Override
  public final void clearPlatformUserId() {
    // Null is allowed because platform_user_id is a null-or-string union.
    this.platformUserId = null;
  }


  /**
   * Sets the value of the 'runId' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)   * @param value the value to set.
   */
  @Override
  public final void setRunId(java.lang.CharSequence value) {
    this.runId = value;
  }


  /**
   * Sets the value of the 'sessionCount' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    this.sessionCount = value;
  }


  /**
   * Sets the value of the 'sessionId' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground   * @param value the value to set.
   */
  @Override
  public final void setSessionId(java.lang.CharSequence value) {
    this.sessionId = value;
  }


  /**
   * Sets the value of the 'webSubscriptionId' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence value) {
    this.webSubscriptionId = value;
  }

  @Override
  public final void setPlatformAndroid() {
    // Fixed string for the platform field, which is a plain non-null string in the schema.
    this.platform = "android";
  }

  @Override
  public final void writeExternal(ObjectOutput out) throws java.io.IOException {
    // Writes the binary form using the shared static writer, in the same layout readExternal reads
    // back.
    GenericDatumWriter datumWriter = writer;
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    datumWriter.write(this, encoder);
  }

  @Override
  public final void readExternal(ObjectInput in)
    throws IOException {
    // Fills this existing instance in place instead of creating a new one.
    reader.read(this, SpecificData.getDecoder(in));
  }

  /**
   * Declared after SCHEMA and specificData on purpose; moving it above them would build it with
   * nulls during static initialization.
   */
  public static final SpecificDatumWriter writer = new SpecificDatumWriter<login_button_pressed>(SCHEMA, specificData);
  /**
   * SCHEMA is passed as both writer and reader schema, so no schema resolution happens; data
   * written with any other schema version will not decode correctly.
   */
  public static final SpecificDatumReader reader = new SpecificDatumReader<login_button_pressed>(SCHEMA, SCHEMA, specificData);

  /**
   * RecordBuilder for login_button_pressed instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<login_button_pressed> {
  
    /** Creates a new Builder */
    private Builder() {
      // Private, so builders can only be created from inside this class; it shares the record's
      // schema and SpecificData.
      super(SCHEMA, login_button_pressed.specificData);
    }
  }
}
