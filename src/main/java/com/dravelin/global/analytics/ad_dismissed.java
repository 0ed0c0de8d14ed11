/*
 * Holds one ad-dismissed analytics event as an Avro specific record and converts it to bytes and
 * back. The embedded schema fixes 33 fields in a set order, and get and put map each position to a
 * Java field. A per-position conversion table turns the uuid and timestamp-millis logical types
 * into UUID and Instant. The setter methods fill the common event fields that LTBaseEvent asks
 * for; toByteBuffer then encodes with the shared raw encoder and fromByteBuffer decodes with the
 * matching decoder. writeExternal and readExternal send Java serialization through the same schema
 * and data model, and all codec objects are static and shared by every instance.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBuilderBase;

import unnamed.Strings;
import unnamed.CompatHelpers;

/**
 * Positional get and put follow the schema's field order, not the order in which the Java fields
 * are declared below.
 */
@org.apache.avro.specific.AvroGenerated
public class ad_dismissed extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Fixed stream version for Java serialization; changing it makes previously serialized instances
   * fail to deserialize with an InvalidClassException.
   */
  private static final long serialVersionUID = -8353543018826625755L;

  /**
   * Parsed once at class load; positions 0 to 32 run from ad_network to web_subscription_id. Only
   * the union-with-null fields, such as ad_network or lt_id, default to null. Fields such as
   * app_name, event_id, device_timestamp, foreground_count, platform and session_id have no null
   * branch and must be set before encoding. The clustering entry is kept as a custom schema
   * property and does not change the binary layout.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"ad_dismissed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when an ad flow has ended. Either when the ad was completed or when it was cancelled\",\"fields\":[{\"name\":\"ad_network\",\"type\":[\"null\",\"string\"],\"doc\":\"The network of the advertising e.g. UNITY, AD_MOB, (Fyber)Liftoff_Video. Alias to network in android_quickshot_ad_failure, android_quickshot_ad_presented. Exists only in android_facetune2_ad_cancelled, android_facetune2_ad_clicked, android_facetune2_ad_closed, android_facetune2_ad_not_shown, android_facetune2_ad_opened, android_facetune2_ad_shown, android_facetune2_china_ad_not_shown, android_pixaloop_ad_cancelled, android_pixaloop_ad_clicked, android_pixaloop_ad_closed, android_pixaloop_ad_completed, android_pixaloop_ad_not_shown, android_pixaloop_ad_opened\",\"default\":null},{\"name\":\"ad_placement\",\"type\":[\"null\",\"string\"],\"doc\":\"The location of the ad in the app i.e. FEATURE_PRESSED, EXPORT. Exists only in ad_pressed, ad_not_shown\",\"default\":null},{\"name\":\"ad_source\",\"type\":[\"null\",\"string\"],\"doc\":\"The source of the advertising e.g. UNITY, AD_MOB, FYBER. This is the name of the mediator (if exists) that was used for this ad. Alias to ad_name in pixaloop, alias to source at android_quickshot_ad_failure, android_quickshot_ad_presented. Exists only in android_facetune2_ad_cancelled, android_facetune2_ad_clicked, android_facetune2_ad_closed, android_facetune2_ad_not_shown, android_facetune2_ad_opened, android_facetune2_ad_shown, android_facetune2_china_ad_not_shown\",\"default\":null},{\"name\":\"ad_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the advertising i.e. INTERSTITIAL, REWARDED. Alias to ad_format in pixaloop. Exists only in ad_presented, ad_not_shown\",\"default\":null},{\"name\":\"adapters_network\",\"type\":[\"null\",\"string\"],\"doc\":\"Mapping of the adapter networks' names used by Fyber to the names used by analytics. Exists only in pixaloop app\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"This is an identifier of a single ad flow. The Identifier is set on the ad_presented event and will be included in all the flow events. It will be reset when the a new ad is loaded again. Exists only in ad_presented, ad_not_shown, ad_dismissed\",\"default\":null},{\"name\":\"net_payout\",\"type\":[\"null\",\"double\"],\"doc\":\"The actual payout of the ad (based on the value in price_accuracy, that indicate if this is the actual or predicted amount). Exists only in android_facetune2_ad_shown, android_quickshot_ad_failure, android_quickshot_ad_presented\",\"default\":null},{\"name\":\"price_accuracy\",\"type\":[\"null\",\"string\"],\"doc\":\"The price accuracy for ad shown e.g. PROGRAMMATIC, UNDISCLOSED, PREDICTED. Alias to value_precision in pixaloop. Exists only in android_quickshot_ad_failure, android_facetune2_ad_shown, android_quickshot_ad_presented\",\"default\":null},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"in ad_dismissed - The reason for ad dismiss e.g. completed, cancelled. In ad_not_shown the failure reason\",\"default\":null},{\"name\":\"source_feature\",\"type\":[\"null\",\"string\"],\"doc\":\"The feature source of the reward e.g. Patch, Face, Filters. Alias to source in ios_facetune2_rewarded_ad_session_started. Exists only in android_quickshot_ad_failure, android_quickshot_ad_presented, ios_facetune2_rewarded_ad_session_started\",\"default\":null},{\"name\":\"value_currency_code\",\"type\":[\"null\",\"string\"],\"doc\":\"The currency code for the ad e.g. USD. Exists in all pixaloop events\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acmeware name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acmeware login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * Own SpecificData instance rather than the global one, shared by the encoder, decoder, reader
   * and writer below; it and SCHEMA must stay declared above them because static fields initialize
   * in textual order and would otherwise be passed as null.
   */
  public static final SpecificData DATA_MODEL = new SpecificData();

  /**
   * Produces raw Avro binary with no header or schema fingerprint, so whoever reads its output
   * must already know SCHEMA.
   */
  public static final org.apache.avro.message.RawMessageEncoder<ad_dismissed> ENCODER =
      CompatHelpers.createRawMessageEncoder(
          ad_dismissed.DATA_MODEL,
          ad_dismissed.DATA_MODEL,
          ad_dismissed.SCHEMA);

  /**
   * Given only SCHEMA, it has no other writer schema to resolve against, so it can only decode
   * bytes written with exactly this field layout; bytes from a changed layout would be misread or
   * fail.
   */
  public static final RawMessageDecoder<ad_dismissed> DECODER = new RawMessageDecoder<>(
      ad_dismissed.DATA_MODEL, ad_dismissed.SCHEMA);

  /**
   * Indexed by field position through getConversion. Entries 14 (device_info_id) and 17 (event_id)
   * map uuid strings to UUID, and entry 15 (device_timestamp) maps epoch milliseconds to Instant.
   * A null entry leaves the value as Avro reads it.
   */
  public static final Conversion<?>[] CONVERSIONS = {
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
   * Used by writeExternal; it writes fields in schema order by calling get on each position and
   * applying that position's conversion.
   */
  public static final SpecificDatumWriter WRITER =
      new SpecificDatumWriter<>(ad_dismissed.SCHEMA, ad_dismissed.DATA_MODEL);

  /**
   * The writer and reader schemas are the same, so readExternal performs no schema resolution and
   * expects bytes produced by WRITER.
   */
  public static final SpecificDatumReader READER =
      new SpecificDatumReader<>(ad_dismissed.SCHEMA, ad_dismissed.SCHEMA, ad_dismissed.DATA_MODEL);

  /**
   * Binds the builder base to this record's schema and data model; the private constructor means
   * only classes nested inside ad_dismissed can extend it.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<ad_dismissed> {
    private Builder() {
      super(ad_dismissed.SCHEMA, ad_dismissed.DATA_MODEL);
    }
  }

  /**
   * Schema position 25, a required string; setPlatformAndroid fills it with a fixed literal.
   */
  public CharSequence platform;

  public CharSequence platformDeviceId;

  public CharSequence platformSubscriptionId;

  public CharSequence platformUserId;

  /**
   * Required string at position 29, with no null branch in the schema.
   */
  public CharSequence runId;

  /**
   * Primitive long at position 30, so it reads 0 until set, and put cannot store null into it.
   */
  public long sessionCount;

  public CharSequence sessionId;

  public CharSequence webSubscriptionId;

  /**
   * Position 0, the first schema field; it and the other ad fields through valueCurrencyCode are
   * all nullable strings.
   */
  public CharSequence adNetwork;

  public CharSequence adPlacement;

  public CharSequence adSource;

  public CharSequence adType;

  public CharSequence adaptersNetwork;

  public CharSequence flowId;

  /**
   * Boxed Double because the schema field is a null-or-double union; null means no payout value is
   * present.
   */
  public Double netPayout;

  public CharSequence priceAccuracy;

  public CharSequence reason;

  public CharSequence sourceFeature;

  public CharSequence valueCurrencyCode;

  /**
   * First of a run of required fields; positions 11 to 15 all lack a null branch.
   */
  public CharSequence appBundleId;

  public CharSequence appName;

  public CharSequence appVersionCode;

  /**
   * Held as a UUID; the conversion at position 14 writes it in its string form.
   */
  public UUID deviceInfoId;

  /**
   * Instant that is stored as epoch milliseconds in the encoded form, which is why its setter
   * truncates.
   */
  public Instant deviceTimestamp;

  public CharSequence editingSessionId;

  public UUID eventId;

  public CharSequence firstInstallationId;

  /**
   * Primitive long at position 19; get returns it boxed as a Long.
   */
  public long foregroundCount;

  public double foregroundRunTime;

  public CharSequence installationId;

  /**
   * Primitive boolean at position 22, false until set.
   */
  public boolean isSubscriber;

  public CharSequence ltId;

  public CharSequence openProjectId;

  @Override
  public final SpecificData getSpecificData() {
    // Returns the shared DATA_MODEL, so Avro code that asks the record for its model gets the same
    // instance the static codecs use.
    return ad_dismissed.DATA_MODEL;
  }

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // The specific reader and writer call this with a schema position; positions without a logical
    // type return null, and a negative position throws ArrayIndexOutOfBoundsException.
    return ad_dismissed.CONVERSIONS[field];
  }

  @Override
  public final org.apache.avro.Schema getSchema() {
    return ad_dismissed.SCHEMA;
  }

  @Override
  public final Instant getDeviceTimestamp() {
    // Returns the stored Instant, already truncated to milliseconds if it was set through
    // setDeviceTimestamp; put(15, ...) stores whatever it is given, and the value is null before
    // either is called.
    return this.deviceTimestamp;
  }

  @Override
  public final UUID getEventId() {
    // Returns null until setEventId or put(17, ...) assigns it.
    return this.eventId;
  }

  @Override
  public final void put(int field, Object value) {
    // The Avro reader uses this to fill fields by schema position; each case casts to the Java
    // type of that position, so a value of the wrong type throws ClassCastException.
    switch (field) {
      case 0 -> this.adNetwork = (CharSequence) value;
      case 1 -> this.adPlacement = (CharSequence) value;
      case 2 -> this.adSource = (CharSequence) value;
      case 3 -> this.adType = (CharSequence) value;
      case 4 -> this.adaptersNetwork = (CharSequence) value;
      case 5 -> this.flowId = (CharSequence) value;
      case 6 -> this.netPayout = (Double) value;
      case 7 -> this.priceAccuracy = (CharSequence) value;
      case 8 -> this.reason = (CharSequence) value;
      case 9 -> this.sourceFeature = (CharSequence) value;
      case 10 -> this.valueCurrencyCode = (CharSequence) value;
      case 11 -> this.appBundleId = (CharSequence) value;
      case 12 -> this.appName = (CharSequence) value;
      case 13 -> this.appVersionCode = (CharSequence) value;
      case 14 -> this.deviceInfoId = (UUID) value;
      case 15 -> this.deviceTimestamp = (Instant) value;
      case 16 -> this.editingSessionId = (CharSequence) value;
      case 17 -> this.eventId = (UUID) value;
      case 18 -> this.firstInstallationId = (CharSequence) value;
      // Unboxes through Long, so a null value throws NullPointerException instead of storing zero;
      // positions 20, 22 and 30 behave the same way.
      case 19 -> this.foregroundCount = (Long) value;
      case 20 -> this.foregroundRunTime = (Double) value;
      case 21 -> this.installationId = (CharSequence) value;
      case 22 -> this.isSubscriber = (Boolean) value;
      case 23 -> this.ltId = (CharSequence) value;
      case 24 -> this.openProjectId = (CharSequence) value;
      case 25 -> this.platform = (CharSequence) value;
      case 26 -> this.platformDeviceId = (CharSequence) value;
      case 27 -> this.platformSubscriptionId = (CharSequence) value;
      case 28 -> this.platformUserId = (CharSequence) value;
      case 29 -> this.runId = (CharSequence) value;
      case 30 -> this.sessionCount = (Long) value;
      case 31 -> this.sessionId = (CharSequence) value;
      case 32 -> this.webSubscriptionId = (CharSequence) value;
      // Any position outside 0 to 32 is rejected, with the index in the message.
      default -> throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  @Override
  public final Object get(int field) {
    // Mirror of put, used by the writer; each case must return the field for that schema position,
    // or values would be encoded under the wrong field name.
    switch (field) {
      case 0:
        return this.adNetwork;
      case 1:
        return this.adPlacement;
      case 2:
        return this.adSource;
      case 3:
        return this.adType;
      case 4:
        return this.adaptersNetwork;
      case 5:
        return this.flowId;
      case 6:
        return this.netPayout;
      case 7:
        return this.priceAccuracy;
      case 8:
        return this.reason;
      case 9:
        return this.sourceFeature;
      case 10:
        return this.valueCurrencyCode;
      case 11:
        return this.appBundleId;
      case 12:
        return this.appName;
      case 13:
        return this.appVersionCode;
      case 14:
        return this.deviceInfoId;
      case 15:
        return this.deviceTimestamp;
      case 16:
        return this.editingSessionId;
      case 17:
        return this.eventId;
      case 18:
        return this.firstInstallationId;
      case 19:
        // Autoboxed to Long, as are the primitive fields at positions 20, 22 and 30.
        return this.foregroundCount;
      case 20:
        return this.foregroundRunTime;
      case 21:
        return this.installationId;
      case 22:
        return this.isSubscriber;
      case 23:
        return this.ltId;
      case 24:
        return this.openProjectId;
      case 25:
        return this.platform;
      case 26:
        return this.platformDeviceId;
      case 27:
        return this.platformSubscriptionId;
      case 28:
        return this.platformUserId;
      case 29:
        return this.runId;
      case 30:
        return this.sessionCount;
      case 31:
        return this.sessionId;
      case 32:
        return this.webSubscriptionId;
      default:
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }
  }

  @Override
  public final void setPlatformAndroid() {
    // Sets the required platform field to a fixed literal instead of taking a parameter.
    this.platform = "android";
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
  public final void clearPlatformUserId() {
    // Stores null, which the null-or-string union for platform_user_id accepts.
    this.platformUserId = null;
  }

  @Override
  public final void setRunId(CharSequence runId) {
    this.runId = runId;
  }

  @Override
  public final void setSessionCount(long sessionCount) {
    this.sessionCount = sessionCount;
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
    this.webSubscriptionId = webSubscriptionId;
  }

  @Override
  public final void setAppBundleId(CharSequence appBundleId) {
    this.appBundleId = appBundleId;
  }

  @Override
  public final void setAppName(CharSequence appName) {
    this.appName = appName;
  }

  @Override
  public final void setAppVersionCode(CharSequence appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  @Override
  public final void setDeviceTimestamp(Instant deviceTimestamp) {
    // Truncates to milliseconds so the in-memory value equals what the timestamp-millis encoding
    // keeps. For example, 10:00:00.123456789Z becomes 10:00:00.123Z, so a decoded copy compares
    // equal to the original. A null argument throws NullPointerException.
    this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void setEventId(UUID eventId) {
    // Stored without checks; encoding needs it set because the event_id schema field has no null
    // branch.
    this.eventId = eventId;
  }

  @Override
  public final void setFirstInstallationId(CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    this.foregroundCount = foregroundCount;
  }

  @Override
  public final void setForegroundRunTime(double foregroundRunTime) {
    this.foregroundRunTime = foregroundRunTime;
  }

  @Override
  public final void setInstallationId(CharSequence installationId) {
    this.installationId = installationId;
  }

  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  @Override
  public final void setLtId(CharSequence ltId) {
    this.ltId = ltId;
  }

  @Override
  public final void setOpenProjectId(CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  @Override
  public final void writeExternal(java.io.ObjectOutput out) throws IOException {
    // Java serialization hook that writes the same binary field layout as the raw encoder, through
    // an Avro encoder wrapped around the object stream.
    ad_dismissed.WRITER.write(this, SpecificData.getEncoder(out));
  }

  @Override
  public final void readExternal(java.io.ObjectInput in) throws IOException {
    // Reads into this instance in place, replacing field values from the stream; the bytes must
    // come from writeExternal with the same schema.
    ad_dismissed.READER.read(this, SpecificData.getDecoder(in));
  }

  /**
   * @return A ByteBuffer with the encoded form of this instance.
   */
  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    return ad_dismissed.ENCODER.encode(this);
  }

  public static ad_dismissed fromByteBuffer(ByteBuffer b) throws IOException {
    // Reverse of toByteBuffer: returns a fresh instance built by DECODER, and the buffer must hold
    // bytes written with exactly SCHEMA.
    return ad_dismissed.DECODER.decode(b);
  }
}
