package com.dravelin.global.analytics;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.time.temporal.ChronoUnit;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.Schema;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.Strings;
import unnamed.CompatHelpers;

/**
 * Event record for a single button press. Its fields, their order and their Avro types come from
 * SCHEMA$. The put/get index switches, CONVERSIONS and the binary layout all depend on that order,
 * so a field must never be reordered or inserted without updating all of them together.
 */
@org.apache.avro.specific.AvroGenerated
public class button_pressed extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Java serialization compares this value through writeExternal/readExternal. Changing it makes
   * streams written with the old value fail to deserialize.
   */
  private static final long serialVersionUID = 578838941884061601L;

  /**
   * Fields are indexed 0 to 33 in the order listed here. Union types ["null", X] default to null
   * and accept null. Plain "string", "long", "double", "boolean" and logical-type fields have no
   * null branch, so they must be set before the record is encoded.
   */
  public static final Schema SCHEMA$ = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"button_pressed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[Deprecated 2023-04-10] Sent when the user clicks on a general button on the app, such as topbar button, compare, backstage button etc.\",\"fields\":[{\"name\":\"button_identifier\",\"type\":\"string\",\"doc\":\"The name of the button that was clicked. e.g. compare, import, export, camera, device_volume etc\"},{\"name\":\"button_location\",\"type\":[\"null\",\"string\"],\"doc\":\"Location of the button on the screen. e.g. topbar, device (in case of volume), backstage section name (in cases where screen name is backstage). Null if irrelevant\",\"default\":null},{\"name\":\"cell_index\",\"type\":[\"null\",\"int\"],\"doc\":\"In case of backstage click, index of the clicked button inside its section. Null otherwise (base 1)\",\"default\":null},{\"name\":\"click_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique ID of the specific click. It may be used in cases where we want to link other events to this click.\",\"default\":null},{\"name\":\"destination\",\"type\":[\"null\",\"string\"],\"doc\":\"Name of the screen that this button directs to. e.g. subscription, backstage, export, import, camera etc. Null if  there's no navigation after this click\",\"default\":null},{\"name\":\"device_volume\",\"type\":[\"null\",\"int\"],\"doc\":\"The volume of the device if button_identifier is device_volume. Null otherwise\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A flow_id of the process which was active while the button was pressed. Null if there's no active flow_id\",\"default\":null},{\"name\":\"flow_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the flow that is linked to the flow_id that is sent. e.g. camera_session, export_flow, feature_usage etc. Null if no flow_id was sent\",\"default\":null},{\"name\":\"input_value\",\"type\":[\"null\",\"string\"],\"doc\":\"The user input that was entered with this button press. E.g. search term in case the button is a search button. Null if there's no user input attached to this click\",\"default\":null},{\"name\":\"screen_name\",\"type\":\"string\",\"doc\":\"Name of the screen where the button appeared. e.g. main_screen, backstage, home_screen etc\"},{\"name\":\"section_index\",\"type\":[\"null\",\"int\"],\"doc\":\"In case of backstage click, index of the section where the clicked button is. Null otherwise\",\"default\":null},{\"name\":\"session_analytics_id\",\"type\":[\"null\",\"string\"],\"doc\":\"[deprecated 2022-12-21] ID that links to project state events (outline_json and summary_json), in order to know the content of the project at the time the button is pressed. Relevant for specific buttons only. Null if not exists\",\"default\":null,\"deprecated\":\"2022-12-21: not in use according to Dana\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acmeapps name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acmeapps login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"[2023-04-10] renamed as ui_item_interacted\"}");
  /**
   * A single shared SpecificData instance backs the encoder, decoder, writer and reader.
   * Logical-type conversions are supplied per record through getConversion, not registered on this
   * model.
   */
  public static final SpecificData MODEL$ = new SpecificData();

  /**
   * The raw message format writes only the binary datum, with no header or schema fingerprint. A
   * reader can decode the bytes only if it knows they were written with exactly this schema.
   */
  public static final RawMessageEncoder<button_pressed> ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA$);

  /**
   * Decodes bytes against SCHEMA$ as both writer and reader schema. Data written with any other
   * field order or types is misread rather than resolved.
   */
  public static final RawMessageDecoder<button_pressed> DECODER =
      new RawMessageDecoder<>(MODEL$, SCHEMA$);

  /**
   * There is one slot per schema field, so the length must stay 34 and each slot must line up with
   * its index. Slots 15 (deviceInfoId) and 18 (eventId) map Avro uuid strings to java.util.UUID.
   * Slot 16 (deviceTimestamp) maps timestamp-millis longs to java.time.Instant. All other fields
   * are used as stored.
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
        null
      };

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() {
    return MODEL$;
  }

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // An index outside 0 to 33 throws ArrayIndexOutOfBoundsException here, unlike put/get, which
    // throw IndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  @Override
  public final org.apache.avro.Schema getSchema() {
    return SCHEMA$;
  }

  /**
   * String fields are typed as CharSequence because decoded values are Avro Utf8 objects, not
   * java.lang.String. Compare them with toString() or contentEquals rather than equals against a
   * String.
   */
  public java.lang.CharSequence buttonIdentifier;
  public java.lang.CharSequence buttonLocation;
  public java.lang.Integer cellIndex;
  public java.lang.CharSequence clickId;
  public java.lang.CharSequence destination;
  public java.lang.Integer deviceVolume;
  public java.lang.CharSequence flowId;
  public java.lang.CharSequence flowName;
  public java.lang.CharSequence inputValue;
  public java.lang.CharSequence screenName;
  public java.lang.Integer sectionIndex;
  public java.lang.CharSequence sessionAnalyticsId;
  public java.lang.CharSequence appBundleId;
  public java.lang.CharSequence appName;
  public java.lang.CharSequence appVersionCode;
  /**
   * This holds the UUID form of a string field. Encoding goes through the UUIDConversion in
   * CONVERSIONS slot 15.
   */
  public java.util.UUID deviceInfoId;
  /**
   * Encoded as epoch milliseconds, so any precision finer than a millisecond is lost on a round
   * trip.
   */
  public java.time.Instant deviceTimestamp;
  public java.lang.CharSequence editingSessionId;
  public java.util.UUID eventId;
  public java.lang.CharSequence firstInstallationId;
  /**
   * These four primitive fields (indices 20, 21, 23, 31) can never be null. A fresh record holds
   * 0, 0.0 or false until set.
   */
  public long foregroundCount;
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

  /**
   * Used only by writeExternal. It writes the same binary datum as ENCODER, but without the
   * raw-message wrapper.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA$, MODEL$);

  /**
   * The writer and reader schemas are both SCHEMA$, so no schema resolution takes place. The
   * stream must come from writeExternal of this same class.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA$, SCHEMA$, MODEL$);

  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    // Fails if any non-nullable field is still null. Every string, uuid and timestamp field
    // outside a null union must be set first.
    return ENCODER.encode(this);
  }

  /**
   * Returns a new record built from the bytes. Input that is truncated or was written with another
   * schema throws or yields wrong values.
   */
  public static button_pressed fromByteBuffer(ByteBuffer b) throws IOException {
    return DECODER.decode(b);
  }

  @Override
  public final void writeExternal(ObjectOutput out) throws IOException {
    // Writes the fields in schema order straight into the object stream. readExternal must read
    // them back in exactly the same order.
    WRITER.write(
        this, SpecificData.getEncoder(out));
  }

  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    // Overwrites this record's fields in place from the stream. Any values set before the call are
    // replaced.
    READER.read(
        this, SpecificData.getDecoder(in));
  }

  @Override
  public final void put(int fieldId, Object val) {
    // Avro's reader calls this with each field's index and its already-converted value. Each case
    // casts to the field's Java type, so a value of the wrong type throws ClassCastException.
    switch (fieldId) {
      case 0:
        buttonIdentifier = (java.lang.CharSequence) val;
        break;
      case 1:
        buttonLocation = (java.lang.CharSequence) val;
        break;
      case 2:
        cellIndex = (java.lang.Integer) val;
        break;
      case 3:
        clickId = (java.lang.CharSequence) val;
        break;
      case 4:
        destination = (java.lang.CharSequence) val;
        break;
      case 5:
        deviceVolume = (java.lang.Integer) val;
        break;
      case 6:
        flowId = (java.lang.CharSequence) val;
        break;
      case 7:
        flowName = (java.lang.CharSequence) val;
        break;
      case 8:
        inputValue = (java.lang.CharSequence) val;
        break;
      case 9:
        screenName = (java.lang.CharSequence) val;
        break;
      case 10:
        sectionIndex = (java.lang.Integer) val;
        break;
      case 11:
        sessionAnalyticsId = (java.lang.CharSequence) val;
        break;
      case 12:
        appBundleId = (java.lang.CharSequence) val;
        break;
      case 13:
        appName = (java.lang.CharSequence) val;
        break;
      case 14:
        appVersionCode = (java.lang.CharSequence) val;
        break;
      case 15:
        deviceInfoId = (java.util.UUID) val;
        break;
      case 16:
        deviceTimestamp = (java.time.Instant) val;
        break;
      case 17:
        editingSessionId = (java.lang.CharSequence) val;
        break;
      case 18:
        eventId = (java.util.UUID) val;
        break;
      case 19:
        firstInstallationId = (java.lang.CharSequence) val;
        break;
      case 20:
        // This unboxes into a primitive, so a null val throws NullPointerException. The same holds
        // for cases 21, 23 and 31.
        foregroundCount = (java.lang.Long) val;
        break;
      case 21:
        foregroundRunTime = (java.lang.Double) val;
        break;
      case 22:
        installationId = (java.lang.CharSequence) val;
        break;
      case 23:
        isSubscriber = (java.lang.Boolean) val;
        break;
      case 24:
        ltId = (java.lang.CharSequence) val;
        break;
      case 25:
        openProjectId = (java.lang.CharSequence) val;
        break;
      case 26:
        platform = (java.lang.CharSequence) val;
        break;
      case 27:
        platformDeviceId = (java.lang.CharSequence) val;
        break;
      case 28:
        platformSubscriptionId = (java.lang.CharSequence) val;
        break;
      case 29:
        platformUserId = (java.lang.CharSequence) val;
        break;
      case 30:
        runId = (java.lang.CharSequence) val;
        break;
      case 31:
        sessionCount = (java.lang.Long) val;
        break;
      case 32:
        sessionId = (java.lang.CharSequence) val;
        break;
      case 33:
        webSubscriptionId = (java.lang.CharSequence) val;
        break;
      default:
        // Any index outside 0 to 33 lands here. A schema field added without a matching case ends
        // up here too.
        throw new IndexOutOfBoundsException(Strings.concatStringAndInt("Invalid index: ", fieldId));
    }
  }

  /**
   * Returns each field by schema index. Primitive fields come back autoboxed as Long, Double or
   * Boolean.
   */
  @Override
  public final Object get(int fieldId) {
    switch (fieldId) {
      case 0:
        return buttonIdentifier;
      case 1:
        return buttonLocation;
      case 2:
        return cellIndex;
      case 3:
        return clickId;
      case 4:
        return destination;
      case 5:
        return deviceVolume;
      case 6:
        return flowId;
      case 7:
        return flowName;
      case 8:
        return inputValue;
      case 9:
        return screenName;
      case 10:
        return sectionIndex;
      case 11:
        return sessionAnalyticsId;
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
        throw new IndexOutOfBoundsException(Strings.concatStringAndInt("Invalid index: ", fieldId));
    }
  }

  /**
   * Sets the value of the 'appBundleId' field. Uniquely identifies a single application.
   * bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and
   * current_application_bundle_id.
   *
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(java.lang.CharSequence value) {
    this.appBundleId = value;
  }

  /**
   * Sets the value of the 'appName' field. The internal name for the event producer e.g.
   * facetune2, facetune2_android.
   *
   * @param value the value to set.
   */
  @Override
  public final void setAppName(java.lang.CharSequence value) {
    this.appName = value;
  }

  /**
   * Sets the value of the 'appVersionCode' field. The software version of the event producer that
   * created this event e.g. 318.
   *
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(java.lang.CharSequence value) {
    this.appVersionCode = value;
  }

  /**
   * Sets the value of the 'deviceInfoId' field. Unique identifier corresponding to the device
   * information in the device_info_log table.
   *
   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(java.util.UUID value) {
    this.deviceInfoId = value;
  }

  /**
   * Gets the value of the 'deviceTimestamp' field. The local wall clock time (in UTC, epoch
   * milliseconds) as seen by the event producer the moment the event was created.
   *
   * @return The value of the 'deviceTimestamp' field.
   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }


  /**
   * Sets the value of the 'deviceTimestamp' field, truncated to milliseconds. The local wall clock
   * time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created.
   *
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // Truncating to milliseconds makes the stored value equal what a round trip through
    // timestamp-millis returns. For example, 12:00:00.123456789Z is stored as 12:00:00.123Z,
    // encoded as the long for that millisecond. A null value throws NullPointerException, since
    // truncatedTo is called on it.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editingSessionId' field. A unique identifier for editing session. It
   * resets every time the user starts editing a project (or return to edit an existing project).
   * Alias to image_session_id or video_session_id.
   *
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(java.lang.CharSequence value) {
    this.editingSessionId = value;
  }

  /**
   * Gets the value of the 'eventId' field. A unique identifier for the specific event instance.
   *
   * @return The value of the 'eventId' field.
   */
  @Override
  public final java.util.UUID getEventId() {
    return eventId;
  }


  /**
   * Sets the value of the 'eventId' field. A unique identifier for the specific event instance.
   *
   * @param value the value to set.
   */
  @Override
  public final void setEventId(java.util.UUID value) {
    this.eventId = value;
  }

  /**
   * Sets the value of the 'firstInstallationId' field. The first installation_id value that was
   * assigned to the user on that device. Does not change over reinstalls.
   *
   * Note: In Android this fields should be equal to installation_id.
   *
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(java.lang.CharSequence value) {
    this.firstInstallationId = value;
  }

  /**
   * Sets the value of the 'foregroundCount' field. A counter that show how many times the app/producer
   * was foregrounded until this event, natural number.  The counter is reset once the app is
   * uninstalled (it will start from 1 on the next install).
   *
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    this.foregroundCount = value;
  }

  /**
   * Sets the value of the 'foregroundRunTime' field. Time spent (in seconds) in foreground since the
   * app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to
   * app_foreground_time.
   *
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }

  /**
   * Sets the value of the 'installationId' field. An application generated identifier for this
   * installation, changes upon reinstall.
   *
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(java.lang.CharSequence value) {
    this.installationId = value;
  }

  /**
   * Sets the value of the 'isSubscriber' field. Indicating whether the user has access to paid
   * content, also true during trial period.
   *
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

  /**
   * Sets the value of the 'ltId' field. A unique identifier for this specific user, as returned by
   * the login API.
   *
   * @param value the value to set.
   */
  @Override
  public final void setLtId(java.lang.CharSequence value) {
    this.ltId = value;
  }

  /**
   * Sets the value of the 'openProjectId' field. The id of the project the user is working on.
   *
   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(java.lang.CharSequence value) {
    this.openProjectId = value;
  }

  /**
   * Sets the 'platform' field to android. The type of platform the event producer or app is
   * running on e.g. ios, android.
   */
  @Override
  public final void setPlatformAndroid() {
    // The platform field only ever receives the literal "android" through this interface. This
    // class offers no other setter for it.
    this.platform = "android";
  }

  /**
   * Sets the value of the 'platformDeviceId' field. The device issued identifier by the platform
   * for the user. Alias to IDFV in iOS, android_id in Android.
   *
   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence value) {
    this.platformDeviceId = value;
  }

  /**
   * Sets the value of the 'platformSubscriptionId' field. The identifier of the subscription that the
   * user experiences at the time of the event. Alias to purchase token in android, original_transaction_id
   * in iOS.
   *
   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence value) {
    this.platformSubscriptionId = value;
  }

  /**
   * Clears the 'platformUserId' field. The platform issued identifier for the user. Alias
   * to icloud_id in iOS, null in Android.
   */
  @Override
  public final void clearPlatformUserId() {
    // Null is allowed because platform_user_id is a ["null", "string"] union with a null default.
    this.platformUserId = null;
  }

  /**
   * Sets the value of the 'runId' field. A unique identifier to group all the events sent during the
   * same run of the application. A run is reset every time the app is relaunch (fresh launch).
   *
   * @param value the value to set.
   */
  @Override
  public final void setRunId(java.lang.CharSequence value) {
    this.runId = value;
  }

  /**
   * Sets the value of the 'sessionCount' field. An incremental counter for the session number.
   * Incremented every time a new session_id is generated.  The counter resets to 1 upon install/reinstall.
   *
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    this.sessionCount = value;
  }

  /**
   * Sets the value of the 'sessionId' field. A unique identifier per app session. A session groups
   * user interaction in a given time frame. The session identifier changes if more than 30 min.
   * passed since the app has been running in the background or relaunch of the app (new run_id).
   * The new identifier will be used the next time the application moves to foreground.
   *
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(java.lang.CharSequence value) {
    this.sessionId = value;
  }

  /**
   * Sets the value of the 'webSubscriptionId' field. The identifier of the web subscription that the
   * user experiences at the time of the event. Taken from griffin.
   *
   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence value) {
    this.webSubscriptionId = value;
  }

  /**
   * RecordBuilder for button_pressed instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<button_pressed> {

    /**
     * The constructor is private, so only code within button_pressed can create a Builder.
     */
    private Builder() {
      super(SCHEMA$, MODEL$);
    }
  }
}
