/*
 * An analytics event record recording a tap on an item in a content screen, stored and read
 * through the Avro specific-record API. The parsed schema fixes 28 fields in alphabetical order,
 * and that order, not the order of the Java field declarations, defines the numeric index used by
 * get, put and the CONVERSIONS table. Callers fill the public fields or the LTBaseEvent setters,
 * then call toByteBuffer or writeExternal; fromByteBuffer and readExternal rebuild a record.
 * DATA_MODEL, SCHEMA and the shared reader, writer, encoder and decoder are static, so every
 * instance goes through the same objects.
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

import unnamed.CompatHelpers;
import unnamed.Strings;

/** This event is sent whenever a user clicks on an item inside the content screen */
@AvroGenerated
public class content_item_pressed extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Identifies the class layout for Java serialization, which reaches writeExternal and
   * readExternal below.
   */
  private static final long serialVersionUID = 3184702154553703789L;
  /**
   * Most fields in this schema are plain string, long, int, double or boolean rather than a union
   * with null, so app_name, event_id, flow_id and similar fields must hold values before encoding;
   * only the union fields such as lt_id and web_subscription_id may stay null and default to null
   * when absent.
   */
  public static final Schema SCHEMA =
      CompatHelpers.parseSchema(
          "{\"type\":\"record\",\"name\":\"content_item_pressed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent whenever a user clicks on an item inside the content screen\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the flow. Exists in all content screen events. Resets on content_screen_presented\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"item_identifier\",\"type\":\"string\",\"doc\":\"The unique name of the item that was clicked\"},{\"name\":\"item_position\",\"type\":\"int\",\"doc\":\"The position of the item from the beginning of the section\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"screen_name\",\"type\":\"string\",\"doc\":\"The type of the content screen. e.g. discover, home_screen\"},{\"name\":\"section_identifier\",\"type\":\"string\",\"doc\":\"The name of the section in which the item appeared\"},{\"name\":\"section_position\",\"type\":\"int\",\"doc\":\"Position of the section on the screen from top\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * A separate SpecificData instance, shared by the encoder, decoder, reader, writer and builder,
   * so all of them resolve classes and conversions the same way.
   */
  public static final SpecificData DATA_MODEL = new SpecificData();
  /**
   * Raw message encoding writes only the record body with no header or schema fingerprint, so
   * bytes from toByteBuffer can only be read by something that already knows SCHEMA.
   */
  public static final RawMessageEncoder<content_item_pressed> ENCODER =
      CompatHelpers.createRawMessageEncoder(DATA_MODEL, DATA_MODEL, SCHEMA);
  /**
   * Uses SCHEMA as both writer and reader schema, so input must have been written with this exact
   * field layout; no schema evolution happens here.
   */
  public static final RawMessageDecoder<content_item_pressed> DECODER =
      new RawMessageDecoder<>(DATA_MODEL, SCHEMA);

  /**
   * Indexed by schema field position: index 3 (device_info_id) and 6 (event_id) turn uuid strings
   * into java.util.UUID, and index 4 (device_timestamp) turns a long of epoch milliseconds into an
   * Instant. Null entries mean the value is used as stored. An entry must move whenever a schema
   * field is added or reordered.
   */
  public static final Conversion<?>[] CONVERSIONS = {
    null, null,
    null, new Conversions.UUIDConversion(),
    new TimeConversions.TimestampMillisConversion(), null,
    new Conversions.UUIDConversion(), null,
    null, null,
    null, null,
    null, null,
    null, null,
    null, null,
    null, null,
    null, null,
    null, null,
    null, null,
    null, null,
    null
  };

  /**
   * Writer and reader schema are both SCHEMA, matching DECODER, so readExternal expects data laid
   * out exactly as writeExternal produces it.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, DATA_MODEL);
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, DATA_MODEL);

  /**
   * Returns a new record decoded from the buffer's remaining bytes; IOException covers truncated
   * or malformed input.
   */
  public static content_item_pressed fromByteBuffer(ByteBuffer b) throws IOException {
    return DECODER.decode(b);
  }

  /**
   * Binds a builder to this record's schema and data model; because the class is abstract and its
   * constructor private, no instance is created from the shown code.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<content_item_pressed> {

    private Builder() {
      super(content_item_pressed.SCHEMA, content_item_pressed.DATA_MODEL);
    }
  }

  /**
   * Declared ahead of the other fields, yet these three sit at schema indices 25, 26 and 27, so
   * declaration order says nothing about positions.
   */
  public long sessionCount;
  public CharSequence sessionId;
  public CharSequence webSubscriptionId;
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  public UUID deviceInfoId;
  public Instant deviceTimestamp;
  public CharSequence editingSessionId;
  public UUID eventId;
  public CharSequence firstInstallationId;
  public CharSequence flowId;
  public long foregroundCount;
  public double foregroundRunTime;
  public CharSequence installationId;
  public boolean isSubscriber;
  public CharSequence itemIdentifier;
  public int itemPosition;
  public CharSequence ltId;
  public CharSequence openProjectId;
  public CharSequence platform;
  public CharSequence platformDeviceId;
  public CharSequence platformSubscriptionId;
  public CharSequence platformUserId;
  public CharSequence runId;
  public CharSequence screenName;
  public CharSequence sectionIdentifier;
  public int sectionPosition;
  /**
   * Maps a schema index to its field, e.g. index 14 returns itemPosition boxed as Integer;
   * primitive fields come back boxed, and any index outside 0 to 27 throws
   * IndexOutOfBoundsException.
   */
  @Override
  public final Object get(int field$) {
    switch (field$) {
      case 0:
        return appBundleId;
      case 1:
        return appName;
      case 2:
        return appVersionCode;
      case 3:
        return deviceInfoId;
      case 4:
        return deviceTimestamp;
      case 5:
        return editingSessionId;
      case 6:
        return eventId;
      case 7:
        return firstInstallationId;
      case 8:
        return flowId;
      case 9:
        return foregroundCount;
      case 10:
        return foregroundRunTime;
      case 11:
        return installationId;
      case 12:
        return isSubscriber;
      case 13:
        return itemIdentifier;
      case 14:
        return itemPosition;
      case 15:
        return ltId;
      case 16:
        return openProjectId;
      case 17:
        return platform;
      case 18:
        return platformDeviceId;
      case 19:
        return platformSubscriptionId;
      case 20:
        return platformUserId;
      case 21:
        return runId;
      case 22:
        return screenName;
      case 23:
        return sectionIdentifier;
      case 24:
        return sectionPosition;
      case 25:
        return sessionCount;
      case 26:
        return sessionId;
      case 27:
        return webSubscriptionId;
      default:
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Mirror of get used by the reader while decoding. Casts to Long, Double, Boolean and Integer
   * unbox into primitive fields, so a null for index 9, 10, 12, 14, 24 or 25 throws
   * NullPointerException, and a value of the wrong type throws ClassCastException.
   */
  @Override
  public final void put(int field$, Object value$) {
    switch (field$) {
      case 0:
        appBundleId = (CharSequence) value$;
        break;
      case 1:
        appName = (CharSequence) value$;
        break;
      case 2:
        appVersionCode = (CharSequence) value$;
        break;
      case 3:
        deviceInfoId = (UUID) value$;
        break;
      case 4:
        deviceTimestamp = (Instant) value$;
        break;
      case 5:
        editingSessionId = (CharSequence) value$;
        break;
      case 6:
        eventId = (UUID) value$;
        break;
      case 7:
        firstInstallationId = (CharSequence) value$;
        break;
      case 8:
        flowId = (CharSequence) value$;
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
        itemIdentifier = (CharSequence) value$;
        break;
      case 14:
        itemPosition = (Integer) value$;
        break;
      case 15:
        ltId = (CharSequence) value$;
        break;
      case 16:
        openProjectId = (CharSequence) value$;
        break;
      case 17:
        platform = (CharSequence) value$;
        break;
      case 18:
        platformDeviceId = (CharSequence) value$;
        break;
      case 19:
        platformSubscriptionId = (CharSequence) value$;
        break;
      case 20:
        platformUserId = (CharSequence) value$;
        break;
      case 21:
        runId = (CharSequence) value$;
        break;
      case 22:
        screenName = (CharSequence) value$;
        break;
      case 23:
        sectionIdentifier = (CharSequence) value$;
        break;
      case 24:
        sectionPosition = (Integer) value$;
        break;
      case 25:
        sessionCount = (Long) value$;
        break;
      case 26:
        sessionId = (CharSequence) value$;
        break;
      case 27:
        webSubscriptionId = (CharSequence) value$;
        break;
      default:
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final SpecificData getSpecificData() { return DATA_MODEL; }

  @Override
  public final Schema getSchema() { return SCHEMA; }

  /**
   * The Avro specific reader and writer query this per field to apply the logical-type conversions
   * from CONVERSIONS; an index past the array's end throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public final Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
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

  // The schema stores this field as timestamp-millis.
  @Override
  public final void setDeviceTimestamp(Instant instant) {
    // Drops sub-millisecond digits, e.g. 10:00:00.123456789Z becomes 10:00:00.123Z, so the value
    // equals what a decode of the encoded long yields. A null instant throws NullPointerException
    // here.
    deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setSessionId(CharSequence sequence) {
    sessionId = sequence;
  }

  @Override
  public final void setPlatformAndroid() {
    // Fixes platform to the literal "android"; no other platform value can be set through the
    // event interface.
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
  public final void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  // The platform user id is always null on Android.
  @Override
  public final void clearPlatformUserId() {
    // platform_user_id is a null-or-string union, so null is a valid encoded value here.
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
  public final void readExternal(ObjectInput input) throws IOException {
    // Fills this existing instance in place rather than creating a new one; every field is
    // overwritten from the stream in schema order.
    READER.read(this, SpecificData.getDecoder(input));
  }

  @Override
  public final void setAppName(CharSequence appName) {
    this.appName = appName;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence sequence) {
    webSubscriptionId = sequence;
  }

  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    return ENCODER.encode(this);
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
  public final void writeExternal(ObjectOutput output) throws IOException {
    // Binary-encodes the record into the object stream with the shared WRITER; readExternal must
    // read it back with the same schema, because binary Avro data carries no field names.
    GenericDatumWriter writer = WRITER;
    BinaryEncoder encoder = SpecificData.getEncoder(output);
    writer.write(this, encoder);
  }
}
