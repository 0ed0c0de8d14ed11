package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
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
 * Avro specific record for one message_presented event. Values move in and out by schema position
 * through get and put, and the setters implement LTBaseEvent.
 */
@AvroGenerated
public class message_presented extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization version of this class. Changing it makes previously serialized instances
   * fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 6665531319535890602L;


  /**
   * The order of "fields" in this JSON fixes positions 0 to 27, and get, put and CONVERSIONS all
   * index by those positions. Fields whose type is a union with "null" default to null. The other
   * fields have no default, so a reference field of that kind left null cannot be written. Extra
   * attributes such as "clustering" and "deprecated" are kept as schema properties and do not
   * change the binary format.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"message_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[Deprecated 2023-04-14] This event is sent whenever an message is presented to the user. Either popup window, tooltip or banner. Except for subscription_popup that is reported separately\",\"fields\":[{\"name\":\"flow_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"This is an identifier of the message flow. It resets at message_presented and exists in all the message events\"},{\"name\":\"message_id\",\"type\":\"string\",\"doc\":\"Unique identifier that describes the specific message. e.g. whats_new_fire_text\"},{\"name\":\"message_name\",\"type\":\"string\",\"doc\":\"The title/name of the presented message. e.g. Whatsnew,  pointtracking_promo, survey_nov2021\"},{\"name\":\"message_source\",\"type\":\"string\",\"doc\":\"The screen_capture that triggered the message. e.g. general, export, feature\"},{\"name\":\"message_type\",\"type\":\"string\",\"doc\":\"The type of the presented message. e.g. tooltip, popup, banner, interstitial, billboard, alert_icon\"},{\"name\":\"source_flow_id\",\"type\":[\"null\",{\"type\":\"string\",\"logicalType\":\"uuid\"}],\"doc\":\"The flow_id of the flow that triggered the message. null if no flow_id is defined for the triggering flow\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"[2023-04-14] renamed as message_view_presented\"}");
  /**
   * One SpecificData instance is shared by ENCODER, DECODER, WRITER, READER and the Builder, so
   * all of them resolve types the same way.
   */
  public static final SpecificData MODEL = new SpecificData();
  // Nullable fields of a logical type are written through the model's conversions.
  static {
    MODEL.addLogicalTypeConversion(new org.apache.avro.Conversions.UUIDConversion());
  }


  /**
   * Pairs with DECODER: both use MODEL and SCHEMA, so the output of toByteBuffer decodes with
   * fromByteBuffer.
   */
  public static final RawMessageEncoder<message_presented> ENCODER = CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA);
  /**
   * Raw messages carry no schema header or fingerprint. fromByteBuffer can only read bytes written
   * with this exact SCHEMA, such as the output of toByteBuffer.
   */
  public static final RawMessageDecoder<message_presented> DECODER = new RawMessageDecoder<>(MODEL, SCHEMA);

  // Logical type conversions, indexed by field position
  public static final Conversion<?>[] CONVERSIONS = {
    new Conversions.UUIDConversion(),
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

  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter(SCHEMA, MODEL);
  /**
   * SCHEMA serves as both writer and reader schema, so no schema resolution takes place and
   * readExternal expects exactly the layout WRITER produces.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader(SCHEMA, SCHEMA, MODEL);

  /** A unique identifier for this specific user, as returned by the login API */
  public CharSequence ltId;

  /** Unique identifier that describes the specific message. e.g. whats_new_fire_text */
  public CharSequence messageId;

  /** The type of platform the event producer or app is running on e.g. ios, android */
  public CharSequence platform;

  /** The title/name of the presented message. e.g. Whatsnew,  pointtracking_promo, survey_nov2021 */
  public CharSequence messageName;

  /** The android_id of the device */
  public CharSequence platformDeviceId;

  /**
   * A counter that show how many times the app/producer was foregrounded until this event, natural
   * number. The counter is reset once the app is uninstalled (it will start from 1 on the next
   * install)
   */
  public long foregroundCount;

  /**
   * The software version of the event producer that created this event e.g. 318
   */
  public CharSequence appVersionCode;

  /**
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   */
  public CharSequence appBundleId;

  /**
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  public Instant deviceTimestamp;

  /**
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   */
  public double foregroundRunTime;

  /**
   * The type of the presented message. e.g. tooltip, popup, banner, interstitial, billboard, alert_icon
   */
  public CharSequence messageType;

  /**
   * An application generated identifier for this installation, changes upon reinstall
   */
  public CharSequence installationId;

  /**
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   */
  public CharSequence runId;

  /**
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   */
  public CharSequence webSubscriptionId;

  /**
   * The id of the project the user is working on
   */
  public CharSequence openProjectId;

  /**
   * The internal name for the event producer e.g. facetune2, facetune2_android
   */
  public CharSequence appName;

  /** The screen_capture that triggered the message. e.g. general, export, feature */
  public CharSequence messageSource;

  /**
   * Unique identifier corresponding to the device information in the device_info_log table
   */
  public UUID deviceInfoId;

  /**
   * Indicating whether the user has access to paid content, also true during trial period
   */
  public boolean isSubscriber;

  /** This is an identifier of the message flow. It resets at message_presented and exists in all the message events */
  public UUID flowId;

  /**
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   */
  public long sessionCount;

  /**
   * The flow_id of the flow that triggered the message. null if no flow_id is defined for the triggering flow
   */
  public UUID sourceFlowId;

  /** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
  public CharSequence platformSubscriptionId;

  /**
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   */
  public CharSequence firstInstallationId;

  /**
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   */
  public CharSequence sessionId;

  /**
   * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
   */
  public CharSequence platformUserId;

  /**
   * A unique identifier for the specific event instance
   */
  public UUID eventId;

  /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id */
  public CharSequence editingSessionId;

  /**
   * Returns MODEL so that generic Avro code works with the same data model as this class's encoder
   * and decoder.
   */
  @Override
  public final SpecificData getSpecificData() { return MODEL; }
  @Override
  public final Schema getSchema() { return SCHEMA; }
  // Returns the field value at the given schema position
  @Override
  public final Object get(int field$) {
    // Case numbers are schema positions from SCHEMA, not the order the fields are declared in this
    // class: 0 is flow_id and 27 is web_subscription_id. Changing the schema order or these cases
    // without the other puts values into the wrong fields.
    switch (field$) {
    case 0: return flowId;
    case 1: return messageId;
    case 2: return messageName;
    case 3: return messageSource;
    case 4: return messageType;
    case 5: return sourceFlowId;
    case 6: return appBundleId;
    // Primitive fields are autoboxed on the way out, so callers get a Long, Double or Boolean and
    // never null.
    case 7: return appName;
    case 8: return appVersionCode;
    case 9: return deviceInfoId;
    case 10: return deviceTimestamp;
    case 11: return editingSessionId;
    case 12: return eventId;
    case 13: return firstInstallationId;
    case 14: return foregroundCount;
    case 15: return foregroundRunTime;
    case 16: return installationId;
    case 17: return isSubscriber;
    case 18: return ltId;
    case 19: return openProjectId;
    case 20: return platform;
    case 21: return platformDeviceId;
    case 22: return platformSubscriptionId;
    case 23: return platformUserId;
    case 24: return runId;
    case 25: return sessionCount;
    case 26: return sessionId;
    case 27: return webSubscriptionId;
    // Any index outside 0 to 27 is rejected, matching the 28 fields of SCHEMA.
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  public final Conversion<?> getConversion(int field) {
    // Gives the logical type conversion for a schema position, and the specific reader and writer
    // ask the record for it. Entries 0, 9 and 12 turn flow_id, device_info_id and event_id between
    // UUID and string. Entry 10 turns device_timestamp between Instant and epoch milliseconds. A
    // null entry passes the value through unconverted.
    return CONVERSIONS[field];
  }
  // Sets the field value at the given schema position
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, Object value$) {
    // Must keep the same position-to-field mapping as get and CONVERSIONS, since the reader fills
    // the record through this method in schema order.
    switch (field$) {
    // The cast works only because CONVERSIONS[0] has already turned the decoded string into a
    // UUID. A plain CharSequence here would throw ClassCastException.
    case 0: flowId = (java.util.UUID)value$; break;
    case 1: messageId = (CharSequence)value$; break;
    case 2: messageName = (CharSequence)value$; break;
    case 3: messageSource = (CharSequence)value$; break;
    case 4: messageType = (CharSequence)value$; break;
    case 5: sourceFlowId = (java.util.UUID)value$; break;
    case 6: appBundleId = (CharSequence)value$; break;
    case 7: appName = (CharSequence)value$; break;
    case 8: appVersionCode = (CharSequence)value$; break;
    case 9: deviceInfoId = (java.util.UUID)value$; break;
    // Arrives as an Instant through CONVERSIONS[10], so a raw long here would fail the cast.
    case 10: deviceTimestamp = (Instant)value$; break;
    case 11: editingSessionId = (CharSequence)value$; break;
    case 12: eventId = (java.util.UUID)value$; break;
    case 13: firstInstallationId = (CharSequence)value$; break;
    // Unboxes into a primitive field, so a null value throws NullPointerException and any boxed
    // type other than Long throws ClassCastException. Positions 15, 17 and 25 behave the same way.
    case 14: foregroundCount = (Long)value$; break;
    case 15: foregroundRunTime = (Double)value$; break;
    case 16: installationId = (CharSequence)value$; break;
    case 17: isSubscriber = (Boolean)value$; break;
    case 18: ltId = (CharSequence)value$; break;
    case 19: openProjectId = (CharSequence)value$; break;
    case 20: platform = (CharSequence)value$; break;
    case 21: platformDeviceId = (CharSequence)value$; break;
    case 22: platformSubscriptionId = (CharSequence)value$; break;
    case 23: platformUserId = (CharSequence)value$; break;
    case 24: runId = (CharSequence)value$; break;
    case 25: sessionCount = (Long)value$; break;
    case 26: sessionId = (CharSequence)value$; break;
    case 27: webSubscriptionId = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /** A unique identifier for this specific user, as returned by the login API */
  @Override
  public final void setLtId(CharSequence ltId) { this.ltId = ltId; }

  /** App Name */
  @Override
  public final void setAppName(CharSequence appName) { this.appName = appName; }

  /** The android_id of the device */
  @Override
  public final void setPlatformDeviceId(CharSequence platformDeviceId) { this.platformDeviceId = platformDeviceId; }

  /** Set the platform to Android */
  @Override
  public final void setPlatformAndroid() { this.platform = "android"; }

  /** Sets Android bundle id */
  @Override
  public final void setAppBundleId(CharSequence appBundleId) { this.appBundleId = appBundleId; }

  /** A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
  @Override
  public final void setForegroundCount(long foregroundCount) { this.foregroundCount = foregroundCount; }

  /** The software version of the event producer that created this event e.g. 318 */
  @Override
  public final void setAppVersionCode(CharSequence appVersionCode) { this.appVersionCode = appVersionCode; }

  /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
  @Override
  public final void setDeviceTimestamp(java.time.Instant deviceTimestamp) { this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS); }

  /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
  @Override
  public final Instant getDeviceTimestamp() { return deviceTimestamp; }

  /** Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time */
  @Override
  public final void setForegroundRunTime(double foregroundRunTime) { this.foregroundRunTime = foregroundRunTime; }

  /** An application generated identifier for this installation, changes upon reinstall */
  @Override
  public final void setInstallationId(CharSequence installationId) { this.installationId = installationId; }

  /** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
  @Override
  public final void setRunId(CharSequence runId) { this.runId = runId; }

  /** The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin */
  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) { this.webSubscriptionId = webSubscriptionId; }

  /** The id of the project the user is working on */
  @Override
  public final void setOpenProjectId(CharSequence openProjectId) { this.openProjectId = openProjectId; }

  /** Unique identifier corresponding to the device information in the device_info_log table */
  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) { this.deviceInfoId = deviceInfoId; }

  /** Indicating whether the user has access to paid content, also true during trial period */
  @Override
  public final void setIsSubscriber(boolean isSubscriber) { this.isSubscriber = isSubscriber; }

  /** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
  @Override
  public final void setSessionCount(long sessionCount) { this.sessionCount = sessionCount; }

  /** The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id */
  @Override
  public final void setFirstInstallationId(CharSequence firstInstallationId) { this.firstInstallationId = firstInstallationId; }

  /** A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground */
  @Override
  public final void setSessionId(CharSequence sessionId) { this.sessionId = sessionId; }

  /** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
  @Override
  public final void clearPlatformUserId() { this.platformUserId = null; }

  /** A unique identifier for the specific event instance */
  @Override
  public final void setEventId(UUID eventId) { this.eventId = eventId; }

  /** A unique identifier for the specific event instance */
  @Override
  public final UUID getEventId() { return eventId; }

  /** Sets the editing session id */
  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) { this.editingSessionId = editingSessionId; }

  /** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
  @Override
  public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) { this.platformSubscriptionId = platformSubscriptionId; }

  /** This Builder class holds the data for the event generation */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<message_presented> {

    /**
     * Private, so a Builder can only be created from inside message_presented.
     */
    private Builder() {
      // Binds the builder to this record's schema and data model.
      super(SCHEMA, MODEL);
    }


    /** Creates a new message_presented record */
    public message_presented build() {
      // The record starts with Java defaults: references are null, foregroundCount,
      // foregroundRunTime and sessionCount are zero, and isSubscriber is false. Callers fill it
      // through the setters.
      return new message_presented();
    }
  }


  /** Serializes this message_presented to a ByteBuffer */
  @Override
  public final ByteBuffer toByteBuffer() throws IOException { return ENCODER.encode(this); }

  /**
   * Static method to deserialize from a byte buffer.
   * @param b a byte buffer holding serialized data for an instance of this class.
   * @return a message_presented instance decoded from the given buffer.
   */
  public static message_presented fromByteBuffer(ByteBuffer b) throws IOException { return DECODER.decode(b); }

  @Override
  public final void readExternal(java.io.ObjectInput in) throws java.io.IOException {
    // Decodes field by field in schema order straight into this instance, overwriting current
    // values through put.
    READER.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    // Writes bare Avro binary with no schema in front, so only readExternal with the same SCHEMA
    // can read the stream back.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

}
