package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import org.apache.avro.Conversion;
import org.apache.avro.Schema;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;

import unnamed.Strings;
import unnamed.CompatHelpers;

/** [Deprecated 01-04-2023] This event sent when the import wizard dismissed */
@AvroGenerated
public class import_screen_dismissed extends SpecificRecordBase implements LTBaseEvent {

  /**
   * Java serialization checks this value when reading a stream back. Changing it makes previously
   * serialized instances unreadable.
   */
  private static final long serialVersionUID = 674352133986673207L;

  /**
   * Fields without a "null" union are required: presentation_id, reason, app_bundle_id, app_name,
   * app_version_code, device_info_id, device_timestamp, event_id, foreground_count,
   * foreground_run_time, installation_id, is_subscriber, platform, run_id, session_count and
   * session_id. Encoding a record that leaves one of the object-typed ones null fails. Field order
   * in this string defines the indices used by get, put and CONVERSIONS.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema(
      "{\"type\":\"record\",\"name\":\"import_screen_dismissed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[Deprecated 01-04-2023] This event sent when the import wizard dismissed\",\"fields\":[{\"name\":\"asset_selected_json\",\"type\":[\"null\",\"string\"],\"doc\":\"Array describing all the objects selected at the time the import screen was dismissed. In the remake flow, each object is linked to a slot. index: The order in which this asset was selected. asset_duration: Duration of the selected asset, in case it has duration. asset_aspect_ratio: The aspect ratio of the asset's dimensions. asset_provider: The provider of the asset. files or some stock. asset_identifier: Unique id of the selected asset. asset_type: Type of the selected asset. e.g { 'index': 0, 'asset_duration': 40, 'asset_aspect_ratio': 1.7, 'asset_provider': 'gallery', 'asset_identifier': 'a59fddda-77a7-4fad-aa27-6e35bbcfff6e', 'asset_type': 'VIDEO' }\",\"default\":null},{\"name\":\"filled_slots_count\",\"type\":[\"null\",\"string\"],\"doc\":\"The number of slots the user manually chose in the remake flow. Null if irrelevant\",\"default\":null},{\"name\":\"import_screen_type\",\"type\":[\"null\",\"string\"],\"doc\":\"Type of the import screen, e.g. remake_flow, video_import, music_import, sfx_import, sticker_import\",\"default\":null},{\"name\":\"presentation_id\",\"type\":\"string\",\"doc\":\"Links between import_wizard_screen_presented and import_wizard_screen_dismissed\"},{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"Reason of the import screen to be closed, e.g. next_button, cancel\"},{\"name\":\"subscreen_name\",\"type\":[\"null\",\"string\"],\"doc\":\"Name of the subscreen lastly opened at the time of dismissed e.g. stock/giphy, stock/pixabay, stock/epidemic/travel, gallery\",\"default\":null},{\"name\":\"subscreen_presentation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Unique identifier of the event. Resets for every import_screen_presented\",\"default\":null},{\"name\":\"template_editing_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"An identifier of the template editing flow. Exists in template_editing_started/ended and wizard events. Resets on tamplate_editing started\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"01-04-2023 no longer needed\"}");
  @AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<import_screen_dismissed> {

    /**
     * The constructor is private, so builders can only be created from within this class. It is
     * tied to the same SCHEMA and SPECIFIC_DATA as the record itself.
     */
    private Builder() {
      super(SCHEMA, import_screen_dismissed.SPECIFIC_DATA);
    }
  }

  /**
   * This must stay declared before RAW_ENCODER, RAW_DECODER, DATUM_WRITER and DATUM_READER. Static
   * initializers run in textual order, so moving it below any of them would hand that object a
   * null SpecificData. SCHEMA above must likewise come first.
   */
  public static final SpecificData SPECIFIC_DATA = new SpecificData();

  /**
   * Built from the same SCHEMA and SPECIFIC_DATA as RAW_DECODER, so toByteBuffer output
   * round-trips through fromByteBuffer.
   */
  public static final org.apache.avro.message.RawMessageEncoder<import_screen_dismissed> RAW_ENCODER =
      CompatHelpers.createRawMessageEncoder(
      SPECIFIC_DATA, com.dravelin.global.analytics.import_screen_dismissed.SPECIFIC_DATA, SCHEMA);

  public static final org.apache.avro.message.RawMessageDecoder<import_screen_dismissed> RAW_DECODER =
      new org.apache.avro.message.RawMessageDecoder<import_screen_dismissed>(SPECIFIC_DATA, SCHEMA);

  /**
   * Entries are indexed by schema field position. Index 11 (device_info_id) and index 14
   * (event_id) turn the uuid strings into java.util.UUID. Index 12 (device_timestamp) turns
   * timestamp-millis longs into java.time.Instant. Adding, removing or reordering a schema field
   * means shifting these entries to match, or the wrong field gets converted.
   */
  public static final Conversion<?>[] CONVERSIONS =
      new Conversion<?>[] {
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
   * Shared by every instance for writeExternal, so it must stay bound to SCHEMA and SPECIFIC_DATA.
   */
  public static final SpecificDatumWriter DATUM_WRITER = new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);

  /**
   * Writer and reader schema are both SCHEMA, so no schema resolution takes place. Bytes must have
   * been written with exactly this field layout, or reading misaligns or fails.
   */
  public static final SpecificDatumReader DATUM_READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

  /**
   * Returns the shared instance, so every record of this class resolves types through the same
   * SpecificData.
   */
  @Override public final SpecificData getSpecificData() { return SPECIFIC_DATA; }

  @Override public final org.apache.avro.Schema getSchema() { return SCHEMA; }

  @Override
  public final Conversion<?> getConversion(int field) {
    // No bounds check of its own: an index outside the array throws
    // ArrayIndexOutOfBoundsException. A null entry means the field is read and written with its
    // plain Avro representation.
    return CONVERSIONS[field];
  }

  /**
   * Array describing all the objects selected at the time the import screen was dismissed,
   * in JSON format. In the remake flow each object is linked to a slot.
   */
   public CharSequence assetSelectedJson;
  /**
   * The number of slots the user manually chose in the remake flow. Null if irrelevant.
   */
   public CharSequence filledSlotsCount;
  /**
   * Type of the import screen, e.g. remake_flow, video_import, music_import, sfx_import, sticker_import.
   */
   public CharSequence importScreenType;
  /**
   * Links between import_wizard_screen_presented and import_wizard_screen_dismissed.
   */
   public CharSequence presentationId;
  /**
   * Reason of the import screen to be closed, e.g. next_button, cancel.
   */
   public CharSequence reason;
  /**
   * Name of the subscreen lastly opened at the time of dismissal,
   * e.g. stock/giphy, stock/pixabay, stock/epidemic/travel, gallery.
   */
   public CharSequence subscreenName;
  /**
   *  Unique identifier of the event.
   Resets for every import_screen_presented.
   */
   public CharSequence subscreenPresentationId;
  /**
   * An identifier of the template editing flow. Exists in template_editing_started/ended and
   wizard events. Resets on tamplate_editing started
   */
   public CharSequence templateEditingFlowId;
  /**
   * Uniquely identifies a single application. bundleIdentifier in iOS, alias to package_name (Android). Alias to bundle_id, current_application_bundle_id
   */
   public CharSequence appBundleId;
  /**
   * The internal name for the event producer (e.g., "facetune2", "facetune2_android")
   */
   public CharSequence appName;
  /**
   * The software version of the event producer that created this event (e.g., 318)
   */
   public CharSequence appVersionCode;
  /**
   * Unique identifier corresponding to the device information in the device_info_log table.
   */
   public java.util.UUID deviceInfoId;
  /**
   * Local wall clock time (in UTC,
  epoch milliseconds) as seen by the event
  producer the moment the event was
  created
   */
   public java.time.Instant deviceTimestamp;
  /**
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id.
   */
   public CharSequence editingSessionId;
  /**
   * An unique identifier for the specific event instance.
   */
   public java.util.UUID eventId;
  /**
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. In Android this field should be equal to installation_id.
   */
   public CharSequence firstInstallationId;
  /**
   * A counter that shows how many times the app was foregrounded until this event. Reset once the app is uninstalled.
   */
   public long foregroundCount;
  /**
   * Time spent (in seconds) in foreground since the app started (in epoch ms) resets with run_id.
   */
   public double foregroundRunTime;
  /**
   * An application generated identifier for this installation. Changes on reinstalls.
   */
   public CharSequence installationId;
  /**
   * Indicates if the user has access to paid content, also true during a trial period.
   */
   public boolean isSubscriber;
  /**
   * A unique identifier for this specific user, as returned by the login API.
   */
   public CharSequence ltId;
  /**
   * The id of the project the user is working on.
   */
   public CharSequence openProjectId;
  /**
   * The type of platform this app is running on (e.g., "ios", "android")
   */
   public CharSequence platform;
  /**
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android.
   */
   public CharSequence platformDeviceId;
  /**
   *  The identifier of the subscription that the user experiences. Alias to purchase token (Android), original_transaction_id (iOS)
   */
   public CharSequence platformSubscriptionId;
  /**
   * The platform issued identifier for the user. Alias to icloud_id (iOS), null (Android)
   */
   public CharSequence platformUserId;
  /**
   * An unique identifier to group all the events sent during the same run of the application. a run is reset every time the app is relaunch (fresh launch) .
   */
   public CharSequence runId;
  /**
   * An incremental counter for the session number. Resets to 1 upon install/reinstall.
   */
   public long sessionCount;
  /**
   * An unique identifier per app session. A session will group user interaction in a given time frame. The session identifier will change if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground.
   */
   public CharSequence sessionId;
  /**
   * The identifier of the web subscription that the user experiences at the time of the event.
   */
   public CharSequence webSubscriptionId;

  /**
   * Deserializes a new instance of this class from a message binary buffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a deserialized instance of this class
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance
   * of this class
   */
  public static import_screen_dismissed fromByteBuffer(java.nio.ByteBuffer b) throws java.io.IOException {
    // The raw decoder is bound to SCHEMA alone. The buffer must hold a body produced by
    // RAW_ENCODER or an equivalent writer using the same schema.
    return RAW_DECODER.decode(b);
  }

  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Output is the raw Avro binary body for SCHEMA. fromByteBuffer reads that same format back.
    return RAW_ENCODER.encode(this);
  }

  @Override
  public final java.lang.Object get(int field$) {
    // Case numbers are the field positions in SCHEMA and must follow its order exactly. The datum
    // reader and writer address fields only by index, so a mismatch silently swaps values between
    // fields.
    switch (field$) {
    case 0: return assetSelectedJson;
    case 1: return filledSlotsCount;
    case 2: return importScreenType;
    case 3: return presentationId;
    case 4: return reason;
    case 5: return subscreenName;
    case 6: return subscreenPresentationId;
    case 7: return templateEditingFlowId;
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
    // Valid indices are 0 to 29, one per schema field. Anything else, including negatives, ends up
    // here.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Uses the same index order as get and SCHEMA. For the primitive fields (16, 17, 19, 27), a
    // null value is unboxed on assignment and throws NullPointerException. Any other wrong type
    // throws ClassCastException.
    switch (field$) {
    case 0: assetSelectedJson = (CharSequence)value$; break;
    case 1: filledSlotsCount = (CharSequence)value$; break;
    case 2: importScreenType = (CharSequence)value$; break;
    case 3: presentationId = (CharSequence)value$; break;
    case 4: reason = (CharSequence)value$; break;
    case 5: subscreenName = (CharSequence)value$; break;
    case 6: subscreenPresentationId = (CharSequence)value$; break;
    case 7: templateEditingFlowId = (CharSequence)value$; break;
    case 8: appBundleId = (CharSequence)value$; break;
    case 9: appName = (CharSequence)value$; break;
    case 10: appVersionCode = (CharSequence)value$; break;
    case 11: deviceInfoId = (java.util.UUID)value$; break;
    case 12: deviceTimestamp = (java.time.Instant)value$; break;
    case 13: editingSessionId = (CharSequence)value$; break;
    case 14: eventId = (java.util.UUID)value$; break;
    case 15: firstInstallationId = (CharSequence)value$; break;
    // The cast to Long and then unboxing means only a java.lang.Long is accepted here. An Integer
    // is not widened, so it fails the cast.
    case 16: foregroundCount = (java.lang.Long)value$; break;
    case 17: foregroundRunTime = (java.lang.Double)value$; break;
    case 18: installationId = (CharSequence)value$; break;
    case 19: isSubscriber = (java.lang.Boolean)value$; break;
    case 20: ltId = (CharSequence)value$; break;
    case 21: openProjectId = (CharSequence)value$; break;
    case 22: platform = (CharSequence)value$; break;
    case 23: platformDeviceId = (CharSequence)value$; break;
    case 24: platformSubscriptionId = (CharSequence)value$; break;
    case 25: platformUserId = (CharSequence)value$; break;
    case 26: runId = (CharSequence)value$; break;
    case 27: sessionCount = (java.lang.Long)value$; break;
    case 28: sessionId = (CharSequence)value$; break;
    case 29: webSubscriptionId = (CharSequence)value$; break;
    // Same bounds as get, so an out-of-range index never writes anything.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Sets the value of the 'appBundleId' field.
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(CharSequence value) {
    this.appBundleId = value;
  }
  
  /**
   * Sets the value of the 'appName' field.
   * @param value the value to set.
   */
  @Override
  public final void setAppName(CharSequence value) {
    this.appName = value;
  }
  
  /**
   * Sets the value of the 'appVersionCode' field.
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }
  
  /**
   * Sets the value of the 'deviceInfoId' field.
   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(java.util.UUID value) {
    this.deviceInfoId = value;
  }
  
  /**
   * Gets the value of the 'deviceTimestamp' field.
   * @return the local wall clock time as seen by the event producer the moment the event was created
   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }
  
  /**
   * Sets the value of the 'deviceTimestamp' field, truncated to milliseconds.
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // SCHEMA stores this field as timestamp-millis, so anything finer than a millisecond would be
    // dropped on encoding anyway. Truncating here keeps the in-memory record equal to its decoded
    // copy: 10:00:00.123456789Z is stored as 10:00:00.123Z. A null value throws
    // NullPointerException, because truncatedTo is called on it.
    this.deviceTimestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }
  
  /**
   * Sets the value of the 'editingSessionId' field.
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editingSessionId = value;
  }
  
  /**
   * Gets the value of the 'eventId' field.
   * @return An unique identifier for the specific event instance.
   */
  @Override
  public final java.util.UUID getEventId() {
    return eventId;
  }
  
  /**
   * Sets the value of the 'eventId' field.
   * @param value the value to set.
   */
  @Override
  public final void setEventId(java.util.UUID value) {
    this.eventId = value;
  }
  
  /**
   * Sets the value of the 'firstInstallationId' field.
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }
  
  /**
   * Sets the value of the 'foregroundCount' field.
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    this.foregroundCount = value;
  }
  
  /**
   * Sets the value of the 'foregroundRunTime' field.
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }
  
  /**
   * Sets the value of the 'installationId' field.
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(CharSequence value) {
    this.installationId = value;
  }
  
  /**
   * Sets the value of the 'isSubscriber' field.
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }
  
  /**
   * Sets the value of the 'ltId' field.
   * @param value the value to set.
   */
  @Override
  public final void setLtId(CharSequence value) {
    this.ltId = value;
  }
  
  /**
   * Sets the value of the 'openProjectId' field.
   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.openProjectId = value;
  }
  
  /**
   * Sets the 'platform' field to "android".
   */
  @Override
  public final void setPlatformAndroid() {
    // Fixes the platform field to the literal "android". This class has no setter that takes an
    // arbitrary platform value.
    this.platform = "android";
  }
  
  /**
   * Sets the value of the 'platformDeviceId' field.
   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platformDeviceId = value;
  }
  
  /**
   * Sets the value of the 'platformSubscriptionId' field.
   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platformSubscriptionId = value;
  }
  
  /**
   * Clears the 'platformUserId' field.
   */
  @Override
  public final void clearPlatformUserId() {
    // Sets the field to null, which the schema allows because platform_user_id is a union with
    // "null". The schema describes it as null on Android.
    this.platformUserId = null;
  }
  
  /**
   * Sets the value of the 'runId' field.
   * @param value the value to set.
   */
  @Override
  public final void setRunId(CharSequence value) {
    this.runId = value;
  }
  
  /**
   * Sets the value of the 'sessionCount' field.
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    this.sessionCount = value;
  }
  
  /**
   * Sets the value of the 'sessionId' field.
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(CharSequence value) {
    this.sessionId = value;
  }
  
  /**
   * Sets the value of the 'webSubscriptionId' field.
   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }

  @Override
  public final void readExternal(java.io.ObjectInput in) throws java.io.IOException {
    // Reads into this existing instance, overwriting every field in schema order. Input must come
    // from writeExternal or another writer using SCHEMA.
    DATUM_READER.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    // Writes every field in schema order using DATUM_WRITER. A required field left null makes this
    // throw.
    DATUM_WRITER.write(this, SpecificData.getEncoder(out));
  }
}
