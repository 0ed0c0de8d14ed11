/*
 * Holds one analytics event reporting an ad that failed to display, as an Avro specific record of
 * 34 fields: failure details at positions 0 to 11, then shared app, device and session context at
 * positions 12 to 33. Callers fill the context through the LTBaseEvent setters, while Avro readers
 * and writers reach the fields by position through put and get. getConversion maps the uuid and
 * timestamp-millis fields to UUID and Instant. Instances become bytes through toByteBuffer and
 * fromByteBuffer, or through writeExternal and readExternal. The schema, SpecificData, encoder,
 * decoder, reader and writer are static and shared by every instance; static fields initialize top
 * to bottom, so schema and specificData must stay above the fields built from them.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;

import unnamed.Strings;

/** [deprecated 2023-05-09] - This event is sent when an ad that should be presented is not shown to the user due to a failure */
@org.apache.avro.specific.AvroGenerated
@SuppressWarnings("all")
public class ad_not_shown extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  
  /**
   * Java serialization compares this value when reading an instance back, so changing it makes
   * previously serialized instances unreadable.
   */
  private static final long serialVersionUID = -389367232248750109L;

  /**
   * The order of fields in this JSON fixes the positions used by put, get and conversions, so
   * reordering or inserting a field means updating all three together. Fields typed as a union
   * with null default to null. The rest are required: app_bundle_id, app_name, app_version_code,
   * device_info_id, device_timestamp, event_id, foreground_count, foreground_run_time,
   * installation_id, is_subscriber, platform, run_id, session_count and session_id. The record
   * also carries custom clustering and deprecated properties, the latter naming ad_flow_ended as
   * the replacement event.
   */
  public static final org.apache.avro.Schema schema = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"ad_not_shown\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-05-09] - This event is sent when an ad that should be presented is not shown to the user due to a failure\",\"fields\":[{\"name\":\"ad_network\",\"type\":[\"null\",\"string\"],\"doc\":\"The network of the advertising e.g. UNITY, AD_MOB, (Fyber)Liftoff_Video. Alias to network in android_quickshot_ad_failure, android_quickshot_ad_presented. Exists only in android_facetune2_ad_cancelled, android_facetune2_ad_clicked, android_facetune2_ad_closed, android_facetune2_ad_not_shown, android_facetune2_ad_opened, android_facetune2_ad_shown, android_facetune2_china_ad_not_shown, android_pixaloop_ad_cancelled, android_pixaloop_ad_clicked, android_pixaloop_ad_closed, android_pixaloop_ad_completed, android_pixaloop_ad_not_shown, android_pixaloop_ad_opened\",\"default\":null},{\"name\":\"ad_placement\",\"type\":[\"null\",\"string\"],\"doc\":\"The location of the ad in the app i.e. FEATURE_PRESSED, EXPORT. Exists only in ad_pressed, ad_not_shown\",\"default\":null},{\"name\":\"ad_source\",\"type\":[\"null\",\"string\"],\"doc\":\"The source of the advertising e.g. UNITY, AD_MOB, FYBER. This is the name of the mediator (if exists) that was used for this ad. Alias to ad_name in pixaloop, alias to source at android_quickshot_ad_failure, android_quickshot_ad_presented. Exists only in android_facetune2_ad_cancelled, android_facetune2_ad_clicked, android_facetune2_ad_closed, android_facetune2_ad_not_shown, android_facetune2_ad_opened, android_facetune2_ad_shown, android_facetune2_china_ad_not_shown\",\"default\":null},{\"name\":\"ad_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the advertising i.e. INTERSTITIAL, REWARDED. Alias to ad_format in pixaloop. Exists only in ad_presented, ad_not_shown\",\"default\":null},{\"name\":\"adapters_network\",\"type\":[\"null\",\"string\"],\"doc\":\"Mapping of the adapter networks' names used by Fyber to the names used by analytics. Exists only in pixaloop app\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"This is an identifier of a single ad flow. The Identifier is set on the ad_presented event and will be included in all the flow events. It will be reset when the a new ad is loaded again. Exists only in ad_presented, ad_not_shown, ad_dismissed\",\"default\":null},{\"name\":\"is_targeted\",\"type\":[\"null\",\"boolean\"],\"doc\":\"Has the user allow us to show targeted ads. Exists only in android_quickshot_ad_failure, android_quickshot_ad_presented\",\"default\":null},{\"name\":\"net_payout\",\"type\":[\"null\",\"double\"],\"doc\":\"The actual payout of the ad (based on the value in price_accuracy, that indicate if this is the actual or predicted amount). Exists only in android_facetune2_ad_shown, android_quickshot_ad_failure, android_quickshot_ad_presented\",\"default\":null},{\"name\":\"price_accuracy\",\"type\":[\"null\",\"string\"],\"doc\":\"The price accuracy for ad shown e.g. PROGRAMMATIC, UNDISCLOSED, PREDICTED. Alias to value_precision in pixaloop. Exists only in android_quickshot_ad_failure, android_facetune2_ad_shown, android_quickshot_ad_presented\",\"default\":null},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"in ad_dismissed - The reason for ad dismiss e.g. completed, cancelled. In ad_not_shown the failure reason\",\"default\":null},{\"name\":\"source_feature\",\"type\":[\"null\",\"string\"],\"doc\":\"The feature source of the reward e.g. Patch, Face, Filters. Alias to source in ios_facetune2_rewarded_ad_session_started. Exists only in android_quickshot_ad_failure, android_quickshot_ad_presented, ios_facetune2_rewarded_ad_session_started\",\"default\":null},{\"name\":\"value_currency_code\",\"type\":[\"null\",\"string\"],\"doc\":\"The currency code for the ad e.g. USD. Exists in all pixaloop events\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"[2023-05-09] replaced by ad_flow_ended\"}");

  /**
   * A private SpecificData instance rather than the library-wide default; it is declared before
   * messageEncoder, messageDecoder, WRITER$ and READER$ because each of those reads it while being
   * initialized, and moving it below them would hand them null.
   */
  public static final org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();
  /**
   * A RawMessageEncoder writes only the record's Avro binary body, with no header or schema
   * fingerprint, so whoever reads the bytes must already know this exact schema.
   */
  public static final org.apache.avro.message.RawMessageEncoder<ad_not_shown>
      messageEncoder = unnamed.CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);
  /**
   * Uses schema as both the writer and the reader schema, so no schema resolution happens; it can
   * only decode bytes written with this same schema.
   */
  public static final org.apache.avro.message.RawMessageDecoder<ad_not_shown>
      messageDecoder = new org.apache.avro.message.RawMessageDecoder<>(specificData, schema);

  /**
   * Indexed by field position. Position 15 (device_info_id) and position 18 (event_id) use
   * UUIDConversion between the uuid string and java.util.UUID. Position 16 (device_timestamp) uses
   * TimestampMillisConversion between epoch milliseconds and Instant. A null entry leaves the
   * value as stored. Any new logical-type field needs its conversion placed at its own position
   * here.
   */
  public static final Conversion<?>[] conversions =
    new org.apache.avro.Conversion<?>[] {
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
    new org.apache.avro.data.TimeConversions.TimestampMillisConversion(),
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
    null
  };

  /**
   * Shared by all instances; writeExternal encodes through it.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter<ad_not_shown>
    WRITER$ = new org.apache.avro.specific.SpecificDatumWriter<>(schema, specificData);

  /**
   * Writer and reader schema are the same, so readExternal expects data produced by WRITER$ or by
   * an encoder using this same schema.
   */
  public static final org.apache.avro.specific.SpecificDatumReader<ad_not_shown>
    READER$ = new org.apache.avro.specific.SpecificDatumReader<>(schema, schema, specificData);

  /**
   * Positions 0 to 11 are all unions with null, so null is a valid value for each. Decoded strings
   * may arrive as org.apache.avro.util.Utf8 rather than String, so compare them via toString()
   * rather than equals against a String.
   */
  public CharSequence adNetwork;
  public CharSequence adPlacement;
  public CharSequence adSource;
  public CharSequence adType;
  public CharSequence adaptersNetwork;
  public CharSequence flowId;
  /**
   * Boxed so that null can stand for the union's null branch, unlike isSubscriber, which is a
   * required primitive.
   */
  public Boolean isTargeted;
  /**
   * Boxed for the same reason as isTargeted; null encodes as the null branch.
   */
  public Double netPayout;
  public CharSequence priceAccuracy;
  public CharSequence reason;
  public CharSequence sourceFeature;
  public CharSequence valueCurrencyCode;
  /**
   * From here the shared context fields begin at position 12; a required object field left null
   * makes encoding fail.
   */
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  /**
   * Becomes a uuid string on the wire through conversions[15].
   */
  public UUID deviceInfoId;
  /**
   * Kept as an Instant in memory but written as epoch milliseconds through conversions[16], so any
   * sub-millisecond part does not survive encoding.
   */
  public Instant deviceTimestamp;
  public CharSequence editingSessionId;
  /**
   * Becomes a uuid string on the wire through conversions[18].
   */
  public UUID eventId;
  public CharSequence firstInstallationId;
  /**
   * Primitive, so a new instance starts at 0, and put(20, null) throws NullPointerException when
   * unboxing.
   */
  public long foregroundCount;
  /**
   * Seconds according to the schema; primitive, so it starts at 0.0 and cannot hold null.
   */
  public double foregroundRunTime;
  public CharSequence installationId;
  /**
   * Required boolean; starts as false until set.
   */
  public boolean isSubscriber;
  public CharSequence ltId;
  public CharSequence openProjectId;
  /**
   * Required; setPlatformAndroid is the only setter shown, so other values arrive through put(26,
   * ...) or decoding.
   */
  public CharSequence platform;
  public CharSequence platformDeviceId;
  public CharSequence platformSubscriptionId;
  public CharSequence platformUserId;
  public CharSequence runId;
  /**
   * Primitive like foregroundCount; starts at 0 and rejects null in put(31, ...).
   */
  public long sessionCount;
  public CharSequence sessionId;
  public CharSequence webSubscriptionId;

  public static ad_not_shown fromByteBuffer(ByteBuffer buffer) throws IOException {
    // Expects bytes from toByteBuffer or another raw encoder using this schema. Bytes written with
    // a different schema may decode into wrong values or fail, since the decoder does no schema
    // resolution.
    return messageDecoder.decode(buffer);
  }

  @Override
  public final void setEventId(UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  @Override
  public final void put(int field, Object value) {
    // Avro readers call this with each decoded value by position, so the cast at each case must
    // match that field's Java type; a mismatched value fails with ClassCastException. For example,
    // put(31, 7L) unboxes the Long and sets sessionCount to 7. Positions 20, 21, 23 and 31 unbox
    // into primitives, so null there throws NullPointerException.
    switch (field) {
      case 0:
        adNetwork = (CharSequence) value;
        break;
      case 1:
        adPlacement = (CharSequence) value;
        break;
      case 2:
        adSource = (CharSequence) value;
        break;
      case 3:
        adType = (CharSequence) value;
        break;
      case 4:
        adaptersNetwork = (CharSequence) value;
        break;
      case 5:
        flowId = (CharSequence) value;
        break;
      case 6:
        isTargeted = (Boolean) value;
        break;
      case 7:
        netPayout = (Double) value;
        break;
      case 8:
        priceAccuracy = (CharSequence) value;
        break;
      case 9:
        reason = (CharSequence) value;
        break;
      case 10:
        sourceFeature = (CharSequence) value;
        break;
      case 11:
        valueCurrencyCode = (CharSequence) value;
        break;
      case 12:
        appBundleId = (CharSequence) value;
        break;
      case 13:
        appName = (CharSequence) value;
        break;
      case 14:
        appVersionCode = (CharSequence) value;
        break;
      case 15:
        deviceInfoId = (UUID) value;
        break;
      case 16:
        // Unlike setDeviceTimestamp, no truncation happens here; the Instant is stored as given.
        deviceTimestamp = (Instant) value;
        break;
      case 17:
        editingSessionId = (CharSequence) value;
        break;
      case 18:
        eventId = (UUID) value;
        break;
      case 19:
        firstInstallationId = (CharSequence) value;
        break;
      case 20:
        // Requires a Long; an Integer such as 5 fails the cast even though the value would fit.
        foregroundCount = (Long) value;
        break;
      case 21:
        foregroundRunTime = (Double) value;
        break;
      case 22:
        installationId = (CharSequence) value;
        break;
      case 23:
        isSubscriber = (Boolean) value;
        break;
      case 24:
        ltId = (CharSequence) value;
        break;
      case 25:
        openProjectId = (CharSequence) value;
        break;
      case 26:
        platform = (CharSequence) value;
        break;
      case 27:
        platformDeviceId = (CharSequence) value;
        break;
      case 28:
        platformSubscriptionId = (CharSequence) value;
        break;
      case 29:
        platformUserId = (CharSequence) value;
        break;
      case 30:
        runId = (CharSequence) value;
        break;
      case 31:
        sessionCount = (Long) value;
        break;
      case 32:
        sessionId = (CharSequence) value;
        break;
      case 33:
        webSubscriptionId = (CharSequence) value;
        break;
      default:
        // Reached for any position outside 0 to 33; for example, put(34, x) throws with the
        // message "Invalid index: 34".
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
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

  @Override
  public final Conversion<?> getConversion(int field) {
    // Reads straight from the conversions array, so getConversion(16) returns the
    // TimestampMillisConversion and getConversion(0) returns null. A negative index throws
    // ArrayIndexOutOfBoundsException rather than the message-bearing exception that put and get
    // throw.
    return conversions[field];
  }

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return specificData; }

  @Override
  public final org.apache.avro.Schema getSchema() { return schema; }

  /** Stores the timestamp with millisecond precision, as the schema's timestamp-millis type requires. */
  @Override
  public final void setDeviceTimestamp(Instant deviceTimestamp) {
    // Example: an Instant of 12:00:00.123456789 is stored as 12:00:00.123, matching what encoding
    // would keep anyway. A null argument throws NullPointerException here because truncatedTo is
    // called on it.
    this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final void setPlatformAndroid() {
    // Stores the literal String "android", replacing any earlier value of the required platform
    // field.
    platform = "android";
  }

  @Override
  public final void setSessionCount(long sessionCount) {
    this.sessionCount = sessionCount;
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
  public final Object get(int field) {
    // Mirrors put position by position; the primitive fields at 20, 21, 23 and 31 come back boxed.
    // get(16) returns the Instant itself; turning it into epoch milliseconds is left to the
    // conversion at position 16.
    switch (field) {
      case 0:
        return adNetwork;
      case 1:
        return adPlacement;
      case 2:
        return adSource;
      case 3:
        return adType;
      case 4:
        return adaptersNetwork;
      case 5:
        return flowId;
      case 6:
        return isTargeted;
      case 7:
        return netPayout;
      case 8:
        return priceAccuracy;
      case 9:
        return reason;
      case 10:
        return sourceFeature;
      case 11:
        return valueCurrencyCode;
      case 12:
        return appBundleId;
      case 13:
        return appName;
      case 14:
        return appVersionCode;
      case 15:
        return deviceInfoId;
      case 16:
        return deviceTimestamp;
      case 17:
        return editingSessionId;
      case 18:
        return eventId;
      case 19:
        return firstInstallationId;
      case 20:
        return foregroundCount;
      case 21:
        return foregroundRunTime;
      case 22:
        return installationId;
      case 23:
        return isSubscriber;
      case 24:
        return ltId;
      case 25:
        return openProjectId;
      case 26:
        return platform;
      case 27:
        return platformDeviceId;
      case 28:
        return platformSubscriptionId;
      case 29:
        return platformUserId;
      case 30:
        return runId;
      case 31:
        return sessionCount;
      case 32:
        return sessionId;
      case 33:
        return webSubscriptionId;
      default:
        // Same bounds rule as put: any position outside 0 to 33 throws with "Invalid index: "
        // followed by the position.
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void clearPlatformUserId() {
    // platform_user_id is a union with null, so clearing it still leaves the record encodable.
    platformUserId = null;
  }

  @Override
  public final UUID getEventId() {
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

  @Override
  public final void setRunId(CharSequence runId) {
    this.runId = runId;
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
  public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Decodes Avro binary from the stream into this same instance, overwriting its fields in place
    // by position rather than creating a new object. It expects data written by writeExternal with
    // this schema.
    READER$.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
  }

  @Override
  public final void setAppName(CharSequence appName) {
    this.appName = appName;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    // Produces the raw body that fromByteBuffer reads back. Any required field still null, such as
    // eventId before setEventId is called, makes encoding fail.
    return messageEncoder.encode(this);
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
  public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Streams the record as Avro binary through WRITER$; readExternal must read it back with the
    // same schema, because READER$ does no resolution.
    WRITER$.write(this, org.apache.avro.specific.SpecificData.getEncoder(out));
  }

  /**
   * RecordBuilder for ad_not_shown instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<ad_not_shown>
    {

    /** Creates a new Builder */
    private Builder() {
      // Configures the builder base with the same schema and SpecificData instance the record
      // itself uses, so built records match what put, get and the encoders expect.
      super(schema, com.dravelin.global.analytics.ad_not_shown.specificData);
    }
    
  }

}
