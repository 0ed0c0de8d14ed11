/*
 * Defines one analytics event as an Avro specific record: the JSON schema, the public fields that
 * hold the event's values, and the codecs that turn an instance into Avro binary and back. Callers
 * fill the fields through the setters required by LTBaseEvent, then call toByteBuffer, or
 * writeExternal when the record is serialized as a Java object. Avro's reader and writer never
 * touch the fields by name; they go through get and put by position and ask getConversion which
 * logical-type conversion applies at that position. The schema, SpecificData, encoder, decoder and
 * datum reader/writer are static, so every instance shares them.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * [deprecated 2023-04-01] This event is sent when the subscription screen is ready and presented to the user, meaning all products' data was fetched and loaded. This event is sent again each time a new subscription screen is presented to the user in the same subscription flow. In case the fetching has failed, this event is not sent (since no subscription screen is being shown), and subscription_screen_dismissed is sent to close the flow
 */
@AvroGenerated
public class subscription_screen_ready extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Fixed so Java object serialization of this class keeps matching across builds.
   */
  private static final long serialVersionUID = 282748235674490423L;


  /**
   * Positions in this schema's field list are the indexes used by get, put and CONVERSIONS, so
   * reordering, adding or removing a field here requires the same change in all three. Fields
   * typed as a union with null and a null default may be left unset, while plain string, long,
   * double and boolean fields must hold a value before encoding. The uuid and timestamp-millis
   * logical types are what lead CONVERSIONS to map those positions to UUID and Instant.
   */
  public static final org.apache.avro.Schema SCHEMA =CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"subscription_screen_ready\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01] This event is sent when the subscription screen is ready and presented to the user, meaning all products' data was fetched and loaded. This event is sent again each time a new subscription screen is presented to the user in the same subscription flow. In case the fetching has failed, this event is not sent (since no subscription screen is being shown), and subscription_screen_dismissed is sent to close the flow\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. photoeditor2, photoeditor2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"This is an identifier of the flow. Exists in all the subscription events\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_duration_since_screen_presented\",\"type\":\"double\",\"doc\":\"The total time in seconds that the application was in foreground since the last subscription_screen_presented event in the flow. This metric is intended to measure the time the user was in the app until the screen was ready or dismissed. Exists only in screen_ready and screen_dismissed events\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"product_offers\",\"type\":[\"null\",\"string\"],\"doc\":\"A JSON list of mappings from each product_id to the introductory/subscription offer's ID shown to user e.g. [{product_id: x_yearly, promotional_offer_id: 7d_trial}, {discount:null,priceInfo:{price:2.99,localeIdentifier:en_SC@currency=USD}}, {product_id: x_monthly, promotional_offer_id: 3d_trial}, {product_id: OTP,  promotional_offer_id: null}], [{product_id: x_yearly, promotional_offer_id: PUF24}, {product_id: x_monthly, promotional_offer_id: null}, {product_id: OTP, promotional_offer_id: null}], [{product_id: V3.25Off.TrialExperiment1Var3DaysTrial.Yearly, promotional_offer_id: 'V1_PUF.1Y_Yearly4'}]\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"screen_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the subscription screen shown to the user. e.g full_screen, trial_communication, show_all_plans\",\"default\":null},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01 renamed as store_products_presented\"}");
  /**
   * A plain SpecificData with nothing registered on it, so UUID and Instant handling comes per
   * field from getConversion and not from this object.
   */
  public static final org.apache.avro.specific.SpecificData DATA = new org.apache.avro.specific.SpecificData();

  /**
   * Built from SCHEMA, which is why SCHEMA has to be declared and initialized above it in
   * class-load order.
   */
  public static final RawMessageEncoder<subscription_screen_ready> ENCODER = CompatHelpers.createRawMessageEncoder(DATA,DATA,SCHEMA);
  /**
   * Uses SCHEMA as both writer and reader schema, so it can only read bytes written with this same
   * schema, in raw form with no header.
   */
  public static final RawMessageDecoder<subscription_screen_ready> DECODER = new RawMessageDecoder<>(DATA, SCHEMA);

  /** Serializes this {@code subscription_screen_ready} to a ByteBuffer.
    * @return a buffer holding the serialized data for this instance
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // The result holds only the encoded field values, so the reader must already know to use this
    // schema.
    return ENCODER.encode(this);
  }

  /** Deserializes a {@code subscription_screen_ready} from a ByteBuffer.
    * @param b a byte buffer holding serialized data for an instance of this class
   * @return a {@code subscription_screen_ready} instance decoded from the given buffer
    */
  public static subscription_screen_ready fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Returns a new instance filled from the buffer; nullable fields that were null when written
    // come back null.
    return DECODER.decode(b);
  }

  /**
   * Indexed by field position: the two uuid fields (device_info_id, event_id) convert between
   * string and UUID, device_timestamp converts between epoch milliseconds and Instant, and a null
   * entry means the value is written as its plain Avro type.
   */
  public static final Conversion<?>[] CONVERSIONS =
      new Conversion<?>[] {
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
       null,
       null,
       null
  };

  /**
   * Non-nullable string in the schema; Avro's writer rejects a null here, as it does for the other
   * plain string fields.
   */
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  /**
   * Stored as a UUID in memory but written as its string form through the UUID conversion.
   */
  public UUID deviceInfoId;
  /**
   * Written as epoch milliseconds, so any precision below a millisecond would be dropped on a
   * round trip; setDeviceTimestamp truncates up front so the in-memory value already matches what
   * decoding returns.
   */
  public Instant deviceTimestamp;
  /**
   * Nullable in the schema, so leaving it null encodes as the null branch of the union.
   */
  public CharSequence editingSessionId;
  public UUID eventId;
  public CharSequence firstInstallationId;
  public CharSequence flowId;
  /**
   * Primitive long, so an unset counter encodes as 0 rather than being absent.
   */
  public long foregroundCount;
  public double foregroundDurationSinceScreenPresented;
  public double foregroundRunTime;
  public CharSequence installationId;
  /**
   * Primitive boolean, so it defaults to false when never set.
   */
  public boolean isSubscriber;
  public CharSequence ltId;
  public CharSequence openProjectId;
  public CharSequence platform;
  public CharSequence platformDeviceId;
  public CharSequence platformSubscriptionId;
  public CharSequence platformUserId;
  /**
   * Held as raw text; the JSON it is meant to contain is not parsed or checked here.
   */
  public CharSequence productOffers;
  public CharSequence runId;
  public CharSequence screenType;
  public long sessionCount;
  public CharSequence sessionId;
  public CharSequence webSubscriptionId;

  /**
   * Returning the shared DATA keeps the codecs and this record on one SpecificData instance.
   */
  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return DATA; }

  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }

  @Override
  public final java.lang.Object get(int field$) {
    // Each case index must equal the field's position in SCHEMA; primitive fields are boxed on
    // return, e.g. foregroundCount comes back as a Long.
    switch (field$) {
    case 0: return appBundleId;
    case 1: return appName;
    case 2: return appVersionCode;
    case 3: return deviceInfoId;
    case 4: return deviceTimestamp;
    case 5: return editingSessionId;
    case 6: return eventId;
    case 7: return firstInstallationId;
    case 8: return flowId;
    case 9: return foregroundCount;
    case 10: return foregroundDurationSinceScreenPresented;
    case 11: return foregroundRunTime;
    case 12: return installationId;
    case 13: return isSubscriber;
    case 14: return ltId;
    case 15: return openProjectId;
    case 16: return platform;
    case 17: return platformDeviceId;
    case 18: return platformSubscriptionId;
    case 19: return platformUserId;
    case 20: return productOffers;
    case 21: return runId;
    case 22: return screenType;
    case 23: return sessionCount;
    case 24: return sessionId;
    case 25: return webSubscriptionId;
    // Any index outside the schema's field positions, including a negative one, ends up here.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final Conversion<?> getConversion(int field) {
    // No bounds check of its own, so an index past the array's end throws
    // ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Avro calls this while decoding, passing values whose types match the schema and CONVERSIONS,
    // so each cast succeeds for data read with SCHEMA.
    switch (field$) {
    case 0: appBundleId = (java.lang.CharSequence)value$; break;
    case 1: appName = (java.lang.CharSequence)value$; break;
    case 2: appVersionCode = (java.lang.CharSequence)value$; break;
    case 3: deviceInfoId = (java.util.UUID)value$; break;
    case 4: deviceTimestamp = (java.time.Instant)value$; break;
    case 5: editingSessionId = (java.lang.CharSequence)value$; break;
    case 6: eventId = (java.util.UUID)value$; break;
    case 7: firstInstallationId = (java.lang.CharSequence)value$; break;
    case 8: flowId = (java.lang.CharSequence)value$; break;
    // The Long is unboxed on assignment, so a null here or at the other primitive cases (9, 10,
    // 11, 13, 23) throws NullPointerException, and a value of the wrong box type throws
    // ClassCastException.
    case 9: foregroundCount = (java.lang.Long)value$; break;
    case 10: foregroundDurationSinceScreenPresented = (java.lang.Double)value$; break;
    case 11: foregroundRunTime = (java.lang.Double)value$; break;
    case 12: installationId = (java.lang.CharSequence)value$; break;
    case 13: isSubscriber = (java.lang.Boolean)value$; break;
    case 14: ltId = (java.lang.CharSequence)value$; break;
    case 15: openProjectId = (java.lang.CharSequence)value$; break;
    case 16: platform = (java.lang.CharSequence)value$; break;
    case 17: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 18: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 19: platformUserId = (java.lang.CharSequence)value$; break;
    case 20: productOffers = (java.lang.CharSequence)value$; break;
    case 21: runId = (java.lang.CharSequence)value$; break;
    case 22: screenType = (java.lang.CharSequence)value$; break;
    case 23: sessionCount = (java.lang.Long)value$; break;
    case 24: sessionId = (java.lang.CharSequence)value$; break;
    case 25: webSubscriptionId = (java.lang.CharSequence)value$; break;
    // Same failure as in get for an index with no field.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  /**
   * Gets the value of the 'event_id' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final java.util.UUID getEventId() {
    return eventId;
  }

  @Override
  public final void clearPlatformUserId() {
    // Allowed because platform_user_id is a nullable union in the schema.
    this.platformUserId = null;
  }

  @Override
  public final void setEventId(UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public final void setDeviceInfoId(UUID uuid) {
    this.deviceInfoId = uuid;
  }

  @Override
  public final void setPlatformAndroid() {
    // Writes a fixed literal; no setter in this class takes any other platform value.
    this.platform = "android";
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final void setSessionCount(long l) {
    this.sessionCount = l;
  }

  @Override
  public final void setForegroundCount(long l) {
    this.foregroundCount = l;
  }

  @Override
  public final void setDeviceTimestamp(Instant now) {
    // Truncation matches the timestamp-millis schema type: an Instant with 123456789 nanoseconds
    // is stored with 123000000, which is exactly what survives an encode and decode. A null
    // argument throws NullPointerException before anything is stored.
    this.deviceTimestamp = now.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setRunId(CharSequence runId) {
    this.runId = runId;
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
  public final void setForegroundRunTime(double duration) {
    this.foregroundRunTime = duration;
  }

  @Override
  public final void setPlatformDeviceId(CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public final void setEditingSessionId(CharSequence sessionId) {
    this.editingSessionId = sessionId;
  }

  @Override
  public final void setOpenProjectId(CharSequence projectId) {
    this.openProjectId = projectId;
  }

  @Override
  public final void setIsSubscriber(boolean is_subscriber) {
    this.isSubscriber = is_subscriber;
  }

  @Override
  public final void setAppBundleId(CharSequence packageName) {
    // Stores the argument as given, with no check that it is non-null even though app_bundle_id is
    // non-nullable in the schema.
    this.appBundleId = packageName;
  }

  @Override
  public final void setAppName(CharSequence appName) {
    this.appName = appName;
  }

  @Override
  public final void setAppVersionCode(CharSequence versionCode) {
    this.appVersionCode = versionCode;
  }

  /**
   * platform_subscription_id is nullable, so a null argument is encoded as the null branch.
   */
  @Override
  public final void setPlatformSubscriptionId(CharSequence purchaseToken) {
    this.platformSubscriptionId = purchaseToken;
  }

  @Override
  public final void setFirstInstallationId(CharSequence installationId) {
    this.firstInstallationId = installationId;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence griffin) {
    // Nullable in the schema; a null argument is stored and encoded as null.
    this.webSubscriptionId = griffin;
  }

  /**
   * RecordBuilder for subscription_screen_ready instances.
   */
  @AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<subscription_screen_ready> {

    /** Creates a new Builder */
    private Builder() {
      super(SCHEMA, DATA);
    }

  }

  @Override
  public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    // Writes the same Avro binary body as toByteBuffer onto the object stream, going through get
    // and the per-field conversions.
    DATUM_WRITER.write(this, SpecificData.getEncoder(out));
  }

  @Override
  public final void readExternal(java.io.ObjectInput in) throws java.io.IOException {
    // Fills this existing instance in place through put instead of creating a new record, so every
    // field is overwritten with the decoded values.
    DATUM_READER.read(this, SpecificData.getDecoder(in));
  }

  /**
   * Declared after the methods that use it, but as a static field it is initialized when the class
   * loads, before any instance can call writeExternal.
   */
  public static final SpecificDatumWriter DATUM_WRITER =
      new SpecificDatumWriter(SCHEMA, DATA);
  /**
   * Reader and writer schema are both SCHEMA, so no schema resolution happens and data written
   * with another version of the schema is not adapted.
   */
  public static final SpecificDatumReader DATUM_READER =
      new SpecificDatumReader(SCHEMA, SCHEMA, DATA);

}
