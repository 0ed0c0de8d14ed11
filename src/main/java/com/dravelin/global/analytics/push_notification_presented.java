package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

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
 * This event is sent when a push notification is presented to the user. This event is sent from android only
 */
@AvroGenerated
public class push_notification_presented extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Field order here fixes the positions 0 to 29 that get(), put() and CONVERSIONS all rely on.
   * Adding, removing or reordering a field means changing all four in step. Fields typed as a
   * plain "string", "long", "double" or "boolean" have no null branch, so a Java null in one of
   * the string fields makes encoding fail. Only fields with the ["null","string"] union may be
   * left null.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"push_notification_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when a push notification is presented to the user. This event is sent from android only\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"campaign_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Id of the campaign to which these notification belongs to\",\"default\":null},{\"name\":\"campaign_name\",\"type\":[\"null\",\"string\"],\"doc\":\"Name of the campaign to which these notification belongs to\",\"default\":null},{\"name\":\"deep_link\",\"type\":[\"null\",\"string\"],\"doc\":\"The deep_link that is sent along with the push notification\",\"default\":null},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"in_flow_link_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Unique identifier of a unique link in a Marketing campaign that introduces the user into a user journey (flow) of our systems - web and mobile apps\",\"default\":null},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"message\",\"type\":[\"null\",\"string\"],\"doc\":\"the body of the push notification message. null if no body is defined\",\"default\":null},{\"name\":\"notification_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The unique identifier of the notification\",\"default\":null},{\"name\":\"notification_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the notification\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"title\",\"type\":[\"null\",\"string\"],\"doc\":\"the title of the push notification message. null if no title is defined\",\"default\":null},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * A separate SpecificData instance is used by the encoder, decoder, reader and writer of this
   * class.
   */
  public static final SpecificData MODEL = new SpecificData();

  /**
   * Java serialization compares this value with the one in the stream. Changing it makes streams
   * written under the old value fail to deserialize.
   */
  private static final long serialVersionUID = -8_9_2_1_1_1_7_1_0_5_8_7_6_1_0_2_8_6_2L;

  /**
   * The raw message format writes only the record body, with no header or schema fingerprint. Any
   * reader must already hold this exact SCHEMA to decode the bytes.
   */
  public static final RawMessageEncoder<push_notification_presented> ENCODER =
    CompatHelpers.createRawMessageEncoder(
      MODEL,
      MODEL,
      SCHEMA);

  /**
   * The same SCHEMA serves as both writer and reader schema, so no schema resolution takes place.
   * Bytes written under a different field list are misread or rejected.
   */
  public static final RawMessageDecoder<push_notification_presented> DECODER = new RawMessageDecoder<>(MODEL, SCHEMA);

  /**
   * One entry per schema field, in the same order as SCHEMA, so CONVERSIONS[i] applies to field i.
   * Indexes 6 and 9 (uuid) and 7 (timestamp-millis) carry conversions. These let reads yield the
   * UUID and Instant values that put() casts to; a null there would leave a raw string or long and
   * the cast would throw ClassCastException. The trailing null makes 31 entries for 30 fields, so
   * getConversion(30) returns null rather than throwing.
   */
  public static final Conversion<?>[] CONVERSIONS = {
      /* app_bundle_id */
      null,
      /* app_name */
      null,
      /* app_version_code */
      null,
      /* campaign_id */
      null,
      /* campaign_name */
      null,
      /* deep_link */
      null,
      /* device_info_id */
      new Conversions.UUIDConversion(),
      /* device_timestamp */
      new TimeConversions.TimestampMillisConversion(),
      /* editing_session_id */
      null,
      /* event_id */
      new Conversions.UUIDConversion(),
      /* first_installation_id */
      null,
      /* foreground_count */
      null,
      /* foreground_run_time */
      null,
      /* in_flow_link_id */
      null,
      /* installation_id */
      null,
      /* is_subscriber */
      null,
      /* lt_id */
      null,
      /* message */
      null,
      /* notification_id */
      null,
      /* notification_name */
      null,
      /* open_project_id */
      null,
      /* platform */
      null,
      /* platform_device_id */
      null,
      /* platform_subscription_id */
      null,
      /* platform_user_id */
      null,
      /* run_id */
      null,
      /* session_count */
      null,
      /* session_id */
      null,
      /* title */
      null,
      /* web_subscription_id */
      null,
      null
  };

  /**
   * One writer shared by every instance. writeExternal uses it without locking.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, MODEL);

  /**
   * Writer and reader schema are both SCHEMA, so readExternal expects data written by
   * writeExternal of this same layout.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL);

  /**
   * Decodes an instance of this class from a ByteBuffer.
   */
  public static push_notification_presented fromByteBuffer(ByteBuffer buffer) throws IOException {
    // Input must come from toByteBuffer, or from an encoder using this SCHEMA. Truncated or
    // foreign bytes end in an exception, not a partial record.
    return DECODER.decode(buffer);
  }

  /* Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
  public CharSequence appBundleId;
  /* The internal name for the event producer e.g. facetune2, facetune2_android */
  public CharSequence appName;
  /* The software version of the event producer that created this event e.g. 318 */
  public CharSequence appVersionCode;
  /* Id of the campaign to which these notification belongs to */
  public CharSequence campaignId;
  /* Name of the campaign to which these notification belongs to */
  public CharSequence campaignName;
  /* The deep_link that is sent along with the push notification */
  public CharSequence deepLink;
  /* Unique identifier corresponding to the device information in the device_info_log table */
  public java.util.UUID deviceInfoId;
  /* The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
  public Instant deviceTimestamp;
  /* A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL */
  public CharSequence editingSessionId;
  /* A unique identifier for the specific event instance */
  public java.util.UUID eventId;
  /* The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id */
  public CharSequence firstInstallationId;
  /* A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
  public long foregroundCount;
  /* Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time */
  public double foregroundRunTime;
  /* Unique identifier of a unique link in a Marketing campaign that introduces the user into a user journey (flow) of our systems - web and mobile apps */
  public CharSequence inFlowLinkId;
  /* An application generated identifier for this installation, changes upon reinstall */
  public CharSequence installationId;
  /* Indicating whether the user has access to paid content, also true during trial period */
  public boolean isSubscriber;
  /* A unique identifier for this specific user, as returned by the login API */
  public CharSequence ltId;
  /* the body of the push notification message. null if no body is defined */
  public CharSequence message;
  /* The unique identifier of the notification */
  public CharSequence notificationId;
  /* The name of the notification */
  public CharSequence notificationName;
  /* The id of the project the user is working on */
  public CharSequence openProjectId;
  /* The type of platform the event producer or app is running on e.g. ios, android */
  public CharSequence platform;
  /* The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android */
  public CharSequence platformDeviceId;
  /* The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
  public CharSequence platformSubscriptionId;
  /* The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
  public CharSequence platformUserId;
  /* A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
  public CharSequence runId;
  /* An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
  public long sessionCount;
  /* A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground */
  public CharSequence sessionId;
  /* the title of the push notification message. null if no title is defined */
  public CharSequence title;
  /* The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin */
  public CharSequence webSubscriptionId;

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL; }
  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }
  // Used by DatumWriter.  Applications should not call.
  @Override
  public final Object get(int field$) {
    // Primitive fields are returned boxed. The writer pairs each index with the schema field at
    // the same position, so the order must match SCHEMA.
    switch (field$) {
    case 0: return appBundleId;
    case 1: return appName;
    case 2: return appVersionCode;
    case 3: return campaignId;
    case 4: return campaignName;
    case 5: return deepLink;
    case 6: return deviceInfoId;
    case 7: return deviceTimestamp;
    case 8: return editingSessionId;
    case 9: return eventId;
    case 10: return firstInstallationId;
    case 11: return foregroundCount;
    case 12: return foregroundRunTime;
    case 13: return inFlowLinkId;
    case 14: return installationId;
    case 15: return isSubscriber;
    case 16: return ltId;
    case 17: return message;
    case 18: return notificationId;
    case 19: return notificationName;
    case 20: return openProjectId;
    case 21: return platform;
    case 22: return platformDeviceId;
    case 23: return platformSubscriptionId;
    case 24: return platformUserId;
    case 25: return runId;
    case 26: return sessionCount;
    case 27: return sessionId;
    case 28: return title;
    case 29: return webSubscriptionId;
    // Any index outside 0 to 29 lands here.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, Object value$) {
    // Called by the reader with values already converted through CONVERSIONS, so the casts match
    // the logical types. An index outside 0 to 29 throws IndexOutOfBoundsException, the same as in
    // get().
    switch (field$) {
    case 0: appBundleId = (CharSequence)value$; break;
    case 1: appName = (CharSequence)value$; break;
    case 2: appVersionCode = (CharSequence)value$; break;
    case 3: campaignId = (CharSequence)value$; break;
    case 4: campaignName = (CharSequence)value$; break;
    case 5: deepLink = (CharSequence)value$; break;
    case 6: deviceInfoId = (java.util.UUID)value$; break;
    case 7: deviceTimestamp = (Instant)value$; break;
    case 8: editingSessionId = (CharSequence)value$; break;
    case 9: eventId = (java.util.UUID)value$; break;
    case 10: firstInstallationId = (CharSequence)value$; break;
    // The Long, Double and Boolean casts are unboxed into primitive fields, so a null value$ for
    // indexes 11, 12, 15 or 26 throws NullPointerException. The schema gives these fields no null
    // branch.
    case 11: foregroundCount = (Long)value$; break;
    case 12: foregroundRunTime = (Double)value$; break;
    case 13: inFlowLinkId = (CharSequence)value$; break;
    case 14: installationId = (CharSequence)value$; break;
    case 15: isSubscriber = (Boolean)value$; break;
    case 16: ltId = (CharSequence)value$; break;
    case 17: message = (CharSequence)value$; break;
    case 18: notificationId = (CharSequence)value$; break;
    case 19: notificationName = (CharSequence)value$; break;
    case 20: openProjectId = (CharSequence)value$; break;
    case 21: platform = (CharSequence)value$; break;
    case 22: platformDeviceId = (CharSequence)value$; break;
    case 23: platformSubscriptionId = (CharSequence)value$; break;
    case 24: platformUserId = (CharSequence)value$; break;
    case 25: runId = (CharSequence)value$; break;
    case 26: sessionCount = (Long)value$; break;
    case 27: sessionId = (CharSequence)value$; break;
    case 28: title = (CharSequence)value$; break;
    case 29: webSubscriptionId = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final Conversion<?> getConversion(int field) {
    // The field index comes from the schema position. An index above 30 throws
    // ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  /**
   * Gets the value of the 'deviceTimestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }



  /**
   * Gets the value of the 'eventId' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final java.util.UUID getEventId() {
    return eventId;
  }





  /**
   * Sets the value of the 'appBundleId' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   */
  @Override
  public final void setAppBundleId(CharSequence value) {
    this.appBundleId = value;
  }

  /**
   * Sets the value of the 'appName' field.
   * The internal name for the event producer e.g. facetune2, facetune2_android
   */
  @Override
  public final void setAppName(CharSequence value) {
    this.appName = value;
  }

  /**
   * Sets the value of the 'appVersionCode' field.
   * The software version of the event producer that created this event e.g. 318
   */
  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }

  /**
   * Sets the value of the 'deviceInfoId' field.
   * Unique identifier corresponding to the device information in the device_info_log table
   */
  @Override
  public final void setDeviceInfoId(java.util.UUID value) {
    this.deviceInfoId = value;
  }

  /**
   * Sets the value of the 'deviceTimestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final void setDeviceTimestamp(Instant value) {
    // The schema stores this as epoch milliseconds, so sub-millisecond precision is dropped here
    // to keep the held value equal to what survives an encode and decode. For example,
    // 12:00:00.123456789Z is kept as 12:00:00.123Z. A null argument throws NullPointerException,
    // so this field cannot be cleared through this setter.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editingSessionId' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL
   */
  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editingSessionId = value;
  }

  /**
   * Sets the value of the 'eventId' field.
   * A unique identifier for the specific event instance
   */
  @Override
  public final void setEventId(java.util.UUID value) {
    this.eventId = value;
  }

  /**
   * Sets the value of the 'firstInstallationId' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   */
  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }

  /**
   * Sets the value of the 'foregroundCount' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   */
  @Override
  public final void setForegroundCount(long value) {
    this.foregroundCount = value;
  }

  /**
   * Sets the value of the 'foregroundRunTime' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   */
  @Override
  public final void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }

  /**
   * Sets the value of the 'installationId' field.
   * An application generated identifier for this installation, changes upon reinstall
   */
  @Override
  public final void setInstallationId(CharSequence value) {
    this.installationId = value;
  }

  /**
   * Sets the value of the 'isSubscriber' field.
   * Indicating whether the user has access to paid content, also true during trial period
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

  /**
   * Sets the value of the 'ltId' field.
   * A unique identifier for this specific user, as returned by the login API
   */
  @Override
  public final void setLtId(CharSequence value) {
    this.ltId = value;
  }

  /**
   * Sets the value of the 'openProjectId' field.
   * The id of the project the user is working on
   */
  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.openProjectId = value;
  }

  @Override
  public final void setPlatformAndroid() {
    // Fixed literal that fills the non-nullable platform field. The class only ever records the
    // Android value through this setter.
    this.platform = "android";
  }

  /**
   * Sets the value of the 'platformDeviceId' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   */
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platformDeviceId = value;
  }

  /**
   * Sets the value of the 'platformSubscriptionId' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   */
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platformSubscriptionId = value;
  }

  /**
   * clear the 'platformUserId' field.
   * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
   */
  @Override
  public final void clearPlatformUserId() {
    // Allowed because platform_user_id is a ["null","string"] union, so null encodes as the null
    // branch.
    this.platformUserId = null;
  }

  /**
   * Sets the value of the 'runId' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   */
  @Override
  public final void setRunId(CharSequence value) {
    this.runId = value;
  }

  /**
   * Sets the value of the 'sessionCount' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   */
  @Override
  public final void setSessionCount(long value) {
    this.sessionCount = value;
  }

  /**
   * Sets the value of the 'sessionId' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   */
  @Override
  public final void setSessionId(CharSequence value) {
    this.sessionId = value;
  }

  /**
   * Sets the value of the 'webSubscriptionId' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   */
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }

  /**
   * Encodes this instance to a ByteBuffer.
   */
  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    // The output carries no schema identifier. Pair it with fromByteBuffer on the same SCHEMA.
    return ENCODER.encode(this);
  }

  @Override
  public final void readExternal(ObjectInput input) throws IOException {
    // Fills this instance in place from the stream, overwriting every field, including the
    // primitives.
    READER.read(this, SpecificData.getDecoder(input));
  }

  @Override
  public final void writeExternal(ObjectOutput output) throws IOException {
    // The static WRITER is reused rather than building a writer for each call.
    GenericDatumWriter writer = WRITER;
    // Wraps the ObjectOutput so the Avro binary encoding goes straight into the serialization
    // stream.
    BinaryEncoder encoder = SpecificData.getEncoder(output);
    writer.write(this, encoder);
  }

  /**
   * RecordBuilder for push_notification_presented instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<push_notification_presented> {


    /** Creates a new Builder */
    private Builder() {
      // Ties the builder to the same SCHEMA and MODEL as the record, so both share field positions
      // and defaults.
      super(SCHEMA, push_notification_presented.MODEL);
    }
  }

}
