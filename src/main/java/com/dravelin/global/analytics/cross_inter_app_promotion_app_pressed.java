/*
 * Holds one analytics event recording that an app was pressed in the inter-app promotion, as an
 * Avro specific record with public fields addressed by schema position. Producers fill it through
 * the LTBaseEvent setters, then toByteBuffer serializes it with the shared raw encoder, and
 * fromByteBuffer turns such bytes back into an instance. Avro's readers and writers reach the
 * fields through get and put by position and through getConversion for logical types, so the field
 * order in SCHEMA$, the switch cases and the conversions array must stay aligned. Java
 * serialization goes through the same Avro binary form via writeExternal and readExternal.
 */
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

/** Analytics event sent when an app was pressed in the inter app promotion. */
@AvroGenerated
public class cross_inter_app_promotion_app_pressed extends SpecificRecordBase implements LTBaseEvent {

  /**
   * Fixed value, so Java serialization of instances stays compatible as long as the class shape
   * does.
   */
  private static final long serialVersionUID = 3025723279998844346L;

  /**
   * Parsed once at class load. It declares 24 fields in the order that get and put index them,
   * marks device_info_id and event_id as uuid strings and device_timestamp as timestamp-millis,
   * and gives each ["null","string"] union field a null default.
   */
  public static final Schema SCHEMA$ = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"cross_inter_app_promotion_app_pressed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event sends when an app was pressed in the inter app promotion\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"cross_app_name\",\"type\":\"string\",\"doc\":\"Name of the app that the request was sent to. alias to app_name in legacy events. Alias to AppName in ios_videoleap_inter_app_promotion_app_pressed\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"This is the reason the promotion was presented, the possible values are: EnlightSuitApps, ToolbarCrossPromotion\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * A dedicated SpecificData passed to the encoder, decoder, reader and writer below; no
   * conversions are added to it here, because per-field logical types come from getConversion.
   */
  public static final SpecificData specificData = new SpecificData();

  /**
   * Raw message encoding writes only the Avro binary body, with no schema header or fingerprint,
   * so bytes from toByteBuffer can be read back only with this same schema.
   */
  public static final RawMessageEncoder<cross_inter_app_promotion_app_pressed> encoder =
      CompatHelpers.createRawMessageEncoder(specificData, specificData, SCHEMA$);

  /**
   * Uses SCHEMA$ as both the written and the expected schema, matching what encoder produces.
   */
  public static final RawMessageDecoder<cross_inter_app_promotion_app_pressed> decoder =
      new RawMessageDecoder<cross_inter_app_promotion_app_pressed>(specificData, SCHEMA$);

  /**
   * Decodes an event from the given ByteBuffer.
   *
   * @return the decoded event
   */
  public static cross_inter_app_promotion_app_pressed fromByteBuffer(ByteBuffer b) throws IOException {
    // Nothing in the bytes identifies their schema, so the buffer must hold a body written with
    // SCHEMA$.
    return decoder.decode(b);
  }

  /** Serializes this cross_inter_app_promotion_app_pressed to a ByteBuffer. */
  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    // Fields whose schema type has no null branch, such as appName, platform or runId, must be set
    // before this call, since the schema offers no null for them to fall back to.
    return encoder.encode(this);
  }

  /**
   * Declared in schema order; a field's position here is its index in get, put and conversions, so
   * appBundleId is 0 and webSubscriptionId is 23.
   */
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  public CharSequence crossAppName;
  /**
   * Stored as a UUID and written as its string form through the conversion at index 4.
   */
  public UUID deviceInfoId;
  /**
   * Written as epoch milliseconds through the timestamp-millis conversion at index 5.
   */
  public Instant deviceTimestamp;
  /**
   * Nullable in the schema, so leaving it null is valid and encodes as the union's null branch.
   */
  public CharSequence editingSessionId;
  public UUID eventId;
  public CharSequence firstInstallationId;
  /**
   * Primitive, so an instance that never sets it writes 0 rather than failing.
   */
  public long foregroundCount;
  public double foregroundRunTime;
  public CharSequence installationId;
  /**
   * Primitive boolean; it is false until set.
   */
  public boolean isSubscriber;
  public CharSequence ltId;
  public CharSequence openProjectId;
  public CharSequence platform;
  public CharSequence platformDeviceId;
  public CharSequence platformSubscriptionId;
  public CharSequence platformUserId;
  public CharSequence reason;
  public CharSequence runId;
  public long sessionCount;
  public CharSequence sessionId;
  public CharSequence webSubscriptionId;

  /**
   * Avro and Externalizable both create instances through this public no-arg constructor;
   * references start null, numeric fields 0 and isSubscriber false.
   */
  public cross_inter_app_promotion_app_pressed() {}

  @Override
  public final SpecificData getSpecificData() {
    // Returns the dedicated instance rather than a shared default, so the reader and writer see
    // the same model.
    return specificData;
  }

  @Override
  public final Schema getSchema() {
    return SCHEMA$;
  }

  @Override
  public final Object get(int field$) {
    // Primitive fields come back boxed, for example index 9 returns a Long and index 12 a Boolean.
    switch (field$) {
      case 0:
        return appBundleId;
      case 1:
        return appName;
      case 2:
        return appVersionCode;
      case 3:
        return crossAppName;
      case 4:
        return deviceInfoId;
      case 5:
        return deviceTimestamp;
      case 6:
        return editingSessionId;
      case 7:
        return eventId;
      case 8:
        return firstInstallationId;
      case 9:
        return foregroundCount;
      case 10:
        return foregroundRunTime;
      case 11:
        return installationId;
      case 12:
        return isSubscriber;
      case 13:
        return ltId;
      case 14:
        return openProjectId;
      case 15:
        return platform;
      case 16:
        return platformDeviceId;
      case 17:
        return platformSubscriptionId;
      case 18:
        return platformUserId;
      case 19:
        return reason;
      case 20:
        return runId;
      case 21:
        return sessionCount;
      case 22:
        return sessionId;
      case 23:
        return webSubscriptionId;
      default:
        // Any index outside 0 to 23, including negatives, is rejected here.
        throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  @SuppressWarnings(value = "unchecked")
  public final void put(int field$, Object value$) {
    // Each value is cast to its field's type; for example, passing an Integer at index 9 fails
    // with ClassCastException because the cast is to Long, and passing null at 9, 10, 12 or 21
    // throws NullPointerException on unboxing into the primitive field.
    switch (field$) {
      case 0:
        // Any CharSequence is accepted; the decoder may supply a type other than String.
        appBundleId = (CharSequence) value$;
        break;
      case 1:
        appName = (CharSequence) value$;
        break;
      case 2:
        appVersionCode = (CharSequence) value$;
        break;
      case 3:
        crossAppName = (CharSequence) value$;
        break;
      case 4:
        deviceInfoId = (UUID) value$;
        break;
      case 5:
        // The decoder supplies an Instant here after the index 5 conversion turns epoch
        // milliseconds into it.
        deviceTimestamp = (Instant) value$;
        break;
      case 6:
        editingSessionId = (CharSequence) value$;
        break;
      case 7:
        eventId = (UUID) value$;
        break;
      case 8:
        firstInstallationId = (CharSequence) value$;
        break;
      case 9:
        foregroundCount = (Long) value$;
        break;
      case 10:
        foregroundRunTime = (Double) value$;
        break;
      case 11:
        installationId = (CharSequence) value$;
        break;
      case 12:
        isSubscriber = (Boolean) value$;
        break;
      case 13:
        ltId = (CharSequence) value$;
        break;
      case 14:
        openProjectId = (CharSequence) value$;
        break;
      case 15:
        platform = (CharSequence) value$;
        break;
      case 16:
        platformDeviceId = (CharSequence) value$;
        break;
      case 17:
        platformSubscriptionId = (CharSequence) value$;
        break;
      case 18:
        platformUserId = (CharSequence) value$;
        break;
      case 19:
        reason = (CharSequence) value$;
        break;
      case 20:
        runId = (CharSequence) value$;
        break;
      case 21:
        sessionCount = (Long) value$;
        break;
      case 22:
        sessionId = (CharSequence) value$;
        break;
      case 23:
        webSubscriptionId = (CharSequence) value$;
        break;
      default:
        throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /**
   * Indexed by field position: 4 and 7 convert between UUID and its string form, 5 between Instant
   * and epoch milliseconds, and a null entry means the value is passed to and from Avro unchanged.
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
        null
      };

  @Override
  public final Conversion<?> getConversion(int field) {
    // Called by the datum reader and writer for each field position, so they apply the UUID and
    // timestamp conversions without any being registered on specificData.
    return conversions[field];
  }

  @AvroGenerated
  public static abstract class Builder
      extends SpecificRecordBuilderBase<cross_inter_app_promotion_app_pressed> {

    /**
     * Binds the builder base to this record's schema and the same SpecificData used elsewhere in
     * the class.
     */
    private Builder() {
      super(SCHEMA$, specificData);
    }

  }

  /**
   * Shared writer used by writeExternal; it asks the record for per-field conversions while
   * writing.
   */
  public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter(SCHEMA$, specificData);

  @Override
  public final void writeExternal(ObjectOutput out) throws IOException {
    // Writes every field as Avro binary into the object stream, so Java serialization produces the
    // same body layout as toByteBuffer.
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Writer and reader schema are both SCHEMA$, so a stream written by a different schema is not
   * reconciled.
   */
  public static final SpecificDatumReader READER$ =
      new SpecificDatumReader(SCHEMA$, SCHEMA$, specificData);

  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    // Fills this existing instance in place rather than creating a new one, reading fields in
    // schema order.
    READER$.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public final void setAppBundleId(CharSequence appBundleId) {
    // Stores the reference as given, so later changes to a mutable CharSequence show up in this
    // event.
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
  public final void setPlatformDeviceId(CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;
  }

  @Override
  public final void setDeviceInfoId(UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  @Override
  public final UUID getEventId() {
    return eventId;
  }

  @Override
  public final void setEventId(UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  @Override
  public final void setDeviceTimestamp(Instant deviceTimestamp) {
    // Cuts the value to whole milliseconds so the stored Instant equals what the timestamp-millis
    // field can carry; for example 12:00:00.123456789 becomes 12:00:00.123. A null argument throws
    // NullPointerException from the truncatedTo call.
    this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  @Override
  public final void setInstallationId(CharSequence installationId) {
    this.installationId = installationId;
  }

  @Override
  public final void setLtId(CharSequence ltId) {
    // The schema gives lt_id a null branch, so null is a valid value here.
    this.ltId = ltId;
  }

  @Override
  public final void clearPlatformUserId() {
    // Valid because platform_user_id is a ["null","string"] union; the event then encodes the null
    // branch.
    platformUserId = null;
  }

  @Override
  public final void setForegroundCount(long foregroundCount) {
    // Taken as given; no range is checked here.
    this.foregroundCount = foregroundCount;
  }

  @Override
  public final void setForegroundRunTime(double foregroundRunTime) {
    // Seconds as a double, stored without rounding.
    this.foregroundRunTime = foregroundRunTime;
  }

  @Override
  public final void setRunId(CharSequence runId) {
    this.runId = runId;
  }

  @Override
  public final void setSessionCount(long sessionCount) {
    // Taken as given; no range is checked here.
    this.sessionCount = sessionCount;
  }

  @Override
  public final void setSessionId(CharSequence sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public final void setOpenProjectId(CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  @Override
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public final void setFirstInstallationId(CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
  }

  @Override
  public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
    // Nullable in the schema, like the other subscription and platform identifiers set above.
    this.webSubscriptionId = webSubscriptionId;
  }

  /** Sets the platform field to "android". */
  @Override
  public final void setPlatformAndroid() {
    // Fixes the required platform field to the literal "android" instead of taking a value from
    // the caller.
    this.platform = "android";
  }
}
