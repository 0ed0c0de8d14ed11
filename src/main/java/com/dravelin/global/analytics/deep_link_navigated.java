/*
 * Holds one deep-link navigation analytics event as an Avro specific record whose public fields
 * mirror the fields of SCHEMA in declaration order. Avro's readers and writers reach those fields
 * only through put and get, which map each zero-based schema position to one field. The static
 * SPECIFIC_DATA model, with a UUID conversion registered, is shared by the raw-message encoder and
 * decoder and by the datum reader and writer. toByteBuffer and fromByteBuffer use the raw message
 * format, and readExternal and writeExternal carry the same binary encoding over Java object
 * streams. The LTBaseEvent setters fill the shared event metadata, while the deep-link fields are
 * set directly through their public fields or through put.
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

@AvroGenerated
public class deep_link_navigated extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Identifies the serialized class form for Java serialization, which reaches this record through
   * readExternal and writeExternal; changing it stops streams written with the old value from
   * being read.
   */
  private static final long serialVersionUID = 7940544734225152736L;


  /**
   * Parsed once at class load; the order of "fields" fixes every index used by put, get and
   * CONVERSIONS, so reordering, inserting or removing a field here means renumbering all three.
   * Fields typed as a union with "null" default to null and may stay unset, whereas plain
   * "string", "long", "double", "boolean" and uuid fields are required and must hold a value
   * before the record is written.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"deep_link_navigated\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[Deprecated 2023-05-02] This event is sent whenever a user opens the app through a deep link\",\"fields\":[{\"name\":\"deep_link_type\",\"type\":\"string\",\"doc\":\"Type of the deeplink. Either long or short_or_deferred\"},{\"name\":\"deep_link_url\",\"type\":\"string\",\"doc\":\"URL to navigate to in the feed\"},{\"name\":\"error\",\"type\":[\"null\",\"string\"],\"doc\":\"Error description if the navigation failed with an error, or null otherwise\",\"default\":null},{\"name\":\"home_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"identifier of the current home session\",\"default\":null},{\"name\":\"in_flow_link_id\",\"type\":[\"null\",{\"type\":\"string\",\"logicalType\":\"uuid\"}],\"doc\":\"Link identifier used to distinguish between different creation flows, or nil if it doesn't exist in the navigation link\",\"default\":null},{\"name\":\"originating_app\",\"type\":[\"null\",\"string\"],\"doc\":\"The origin app of the link e.g. com.example.Venus, com.example.Facetune2. Null if irrelevant\",\"default\":null},{\"name\":\"push_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the push notification which contains the deep link\",\"default\":null},{\"name\":\"push_metadata\",\"type\":[\"null\",\"string\"],\"doc\":\"The metadata of the push which contain the deep link, such as campaign name, push name and push id\",\"default\":null},{\"name\":\"push_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the push which contain the deep link e.g. PN1, PN7\",\"default\":null},{\"name\":\"query_parameters\",\"type\":[\"null\",\"string\"],\"doc\":\"Query parameters of the deep link, Null if don't exist\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Example name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Example login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"[2023-05-02] renamed as deep_link_open_requested\"}");
  /**
   * One model instance is shared by every encoder, decoder, reader and writer of this class, so a
   * conversion added to it affects all of them at once.
   */
  public static final SpecificData SPECIFIC_DATA = new SpecificData();
  // Nullable fields of a logical type are written through the model's conversions.
  static {
    // Static initializers run in textual order, so this conversion is already registered on
    // SPECIFIC_DATA before ENCODER and DECODER below are built from it.
    SPECIFIC_DATA.addLogicalTypeConversion(new org.apache.avro.Conversions.UUIDConversion());
  }
  /**
   * Raw messages carry only the binary datum, with no header or schema fingerprint, so a reader
   * can only decode these bytes if it assumes this exact SCHEMA.
   */
  public static final RawMessageEncoder<deep_link_navigated> ENCODER = CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);
  /**
   * Uses SCHEMA as the only schema, so incoming bytes are read with no schema resolution and must
   * have been written with this same field layout.
   */
  public static final RawMessageDecoder<deep_link_navigated> DECODER = new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);

  /** Logical-type conversions, indexed by field position. */
  public static final Conversion<?>[] CONVERSIONS = {
    null, null, null, null, null, null, null, null, null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};

  /**
   * A single static writer is reused by every writeExternal call; each call supplies its own
   * encoder.
   */
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);
  /**
   * SCHEMA is given as both writer and reader schema, so readExternal performs no resolution
   * between different versions of the event.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

  /**
   * Required schema strings: the link type and target URL have no null branch and must be set
   * before encoding.
   */
  public CharSequence deepLinkType;
  public CharSequence deepLinkUrl;
  /**
   * error through queryParameters are nullable deep-link details that stay null unless set
   * directly or through put.
   */
  public CharSequence error;
  public CharSequence homeSessionId;
  /**
   * A nullable uuid; its union branch is converted through the conversion registered on
   * SPECIFIC_DATA rather than through CONVERSIONS.
   */
  public UUID inFlowLinkId;
  public CharSequence originatingApp;
  public CharSequence pushId;
  public CharSequence pushMetadata;
  public CharSequence pushName;
  public CharSequence queryParameters;
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  /**
   * Required uuid, converted through CONVERSIONS at index 13.
   */
  public UUID deviceInfoId;
  /**
   * Stored as timestamp-millis through CONVERSIONS at index 14, so precision finer than a
   * millisecond cannot survive encoding; setDeviceTimestamp truncates for this reason.
   */
  public Instant deviceTimestamp;
  public CharSequence editingSessionId;
  /**
   * Required uuid at index 16 that identifies this event instance; it is read back through
   * getEventId.
   */
  public UUID eventId;
  public CharSequence firstInstallationId;
  /**
   * Primitive fields such as this one default to 0, 0.0 or false and are always written, because a
   * primitive has no null state.
   */
  public long foregroundCount;
  public double foregroundRunTime;
  public CharSequence installationId;
  public boolean isSubscriber;
  public CharSequence ltId;
  public CharSequence openProjectId;
  /**
   * Required string; among the shown methods, only setPlatformAndroid, put or a direct assignment
   * gives it a value.
   */
  public CharSequence platform;
  public CharSequence platformDeviceId;
  public CharSequence platformSubscriptionId;
  public CharSequence platformUserId;
  public CharSequence runId;
  public long sessionCount;
  public CharSequence sessionId;
  public CharSequence webSubscriptionId;

  /** Decodes a raw message into a new instance. */
  public static deep_link_navigated fromByteBuffer(
          java.nio.ByteBuffer data) throws IOException {
    // Reads one raw datum from the buffer using DECODER, so the bytes must follow SCHEMA's field
    // order exactly.
    return DECODER.decode(data);
  }

  /**
   * Returns the shared model, so code working through the SpecificRecord interface applies the
   * same conversions as this class's own encoder and decoder.
   */
  @Override public final SpecificData getSpecificData() { return SPECIFIC_DATA; }

  @Override public final Schema getSchema() { return SCHEMA; }

  /**
   * Indexed by schema position; a null entry means the field is written as its plain Avro type,
   * and an index outside the array throws ArrayIndexOutOfBoundsException.
   */
  @Override public final Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  /** Encodes this record as a raw message. */
  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    // Produces a buffer that holds only the binary-encoded fields in schema order, readable by
    // fromByteBuffer.
    return ENCODER.encode(this);
  }

  @Override public final void readExternal(ObjectInput input)
    throws IOException {
    // Fills this existing instance in place, one field per schema position, through put.
    READER.read(this, SpecificData.getDecoder(input));
  }

  @Override public final void writeExternal(ObjectOutput output)
    throws IOException {
    // The shared static writer walks the fields through get in schema order and writes them to an
    // encoder built over the object stream.
    GenericDatumWriter writer = WRITER;
    BinaryEncoder encoder = SpecificData.getEncoder(output);
    writer.write(this, encoder);
  }

  /**
   * The event id is a required uuid, so it must be set before toByteBuffer or writeExternal is
   * called.
   */
  @Override
  public final void setEventId(UUID value) { this.eventId = value; }
  @Override
  public final void setIsSubscriber(boolean value) { this.isSubscriber = value; }
  @Override
  public final void setFirstInstallationId(CharSequence value) { this.firstInstallationId = value; }
  @Override
  public final void setEditingSessionId(CharSequence value) { this.editingSessionId = value; }
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) { this.platformSubscriptionId = value; }
  @Override
  public final void setLtId(CharSequence value) { this.ltId = value; }
  @Override
  public final void setAppName(CharSequence value) { this.appName = value; }
  @Override
  public final void setWebSubscriptionId(CharSequence value) { this.webSubscriptionId = value; }
  @Override
  public final void setAppVersionCode(CharSequence value) { this.appVersionCode = value; }
  @Override
  public final void setAppBundleId(CharSequence value) { this.appBundleId = value; }
  /**
   * Fixes platform to the literal "android" instead of taking a caller value.
   */
  @Override
  public final void setPlatformAndroid() { this.platform = "android"; }
  @Override
  public final void setPlatformDeviceId(CharSequence value) { this.platformDeviceId = value; }
  /**
   * Sets the nullable platform user id to null, which the schema's null branch allows.
   */
  @Override
  public final void clearPlatformUserId() { this.platformUserId = null; }
  @Override
  public final void setInstallationId(CharSequence value) { this.installationId = value; }
  @Override
  public final void setOpenProjectId(CharSequence value) { this.openProjectId = value; }
  @Override
  public final void setSessionCount(long value) { this.sessionCount = value; }
  @Override
  public final void setSessionId(CharSequence value) { this.sessionId = value; }
  @Override
  public final void setRunId(CharSequence value) { this.runId = value; }
  /**
   * Truncates to whole milliseconds so the stored value equals what survives a timestamp-millis
   * round trip; for example an Instant of 1.2345678 s past the epoch becomes 1.234 s. A null
   * argument throws NullPointerException from truncatedTo.
   */
  @Override
  public final void setDeviceTimestamp(Instant value) { this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS); }
  /**
   * Returns the already truncated value, which matches what a decoded copy of this record would
   * hold.
   */
  @Override
  public final Instant getDeviceTimestamp() { return this.deviceTimestamp; }
  @Override
  public final UUID getEventId() { return this.eventId; }
  @Override
  public final void setForegroundCount(long value) { this.foregroundCount = value; }
  @Override
  public final void setForegroundRunTime(double value) { this.foregroundRunTime = value; }
  @Override
  public final void setDeviceInfoId(UUID value) { this.deviceInfoId = value; }
  /**
   * Called by Avro's reader with the schema position of each decoded field, so each case number
   * must match that field's place in SCHEMA.
   */
  @Override
  public final void put(int field$, Object value$) {
    // Each case casts to the field's declared type; a value of the wrong type throws
    // ClassCastException.
    switch (field$) {
            case 0:
                    this.deepLinkType = (CharSequence) value$;
                    break;
            case 1:
                    this.deepLinkUrl = (CharSequence) value$;
                    break;
            case 2:
                    this.error = (CharSequence) value$;
                    break;
            case 3:
                    this.homeSessionId = (CharSequence) value$;
                    break;
            case 4:
                    this.inFlowLinkId = (UUID) value$;
                    break;
            case 5:
                    this.originatingApp = (CharSequence) value$;
                    break;
            case 6:
                    this.pushId = (CharSequence) value$;
                    break;
            case 7:
                    this.pushMetadata = (CharSequence) value$;
                    break;
            case 8:
                    this.pushName = (CharSequence) value$;
                    break;
            case 9:
                    this.queryParameters = (CharSequence) value$;
                    break;
            case 10:
                    this.appBundleId = (CharSequence) value$;
                    break;
            case 11:
                    this.appName = (CharSequence) value$;
                    break;
            case 12:
                    this.appVersionCode = (CharSequence) value$;
                    break;
            case 13:
                    this.deviceInfoId = (UUID) value$;
                    break;
            case 14:
                    this.deviceTimestamp = (Instant) value$;
                    break;
            case 15:
                    this.editingSessionId = (CharSequence) value$;
                    break;
            case 16:
                    this.eventId = (UUID) value$;
                    break;
            case 17:
                    this.firstInstallationId = (CharSequence) value$;
                    break;
            case 18:
                    // Unboxes into a primitive long, so a null value throws NullPointerException
                    // instead of clearing the field; the same holds for indexes 19, 21 and 29.
                    this.foregroundCount = (Long) value$;
                    break;
            case 19:
                    this.foregroundRunTime = (Double) value$;
                    break;
            case 20:
                    this.installationId = (CharSequence) value$;
                    break;
            case 21:
                    // A Boolean is expected here; unboxing null fails in the same way as the
                    // numeric cases.
                    this.isSubscriber = (Boolean) value$;
                    break;
            case 22:
                    this.ltId = (CharSequence) value$;
                    break;
            case 23:
                    this.openProjectId = (CharSequence) value$;
                    break;
            case 24:
                    this.platform = (CharSequence) value$;
                    break;
            case 25:
                    this.platformDeviceId = (CharSequence) value$;
                    break;
            case 26:
                    this.platformSubscriptionId = (CharSequence) value$;
                    break;
            case 27:
                    this.platformUserId = (CharSequence) value$;
                    break;
            case 28:
                    this.runId = (CharSequence) value$;
                    break;
            case 29:
                    this.sessionCount = (Long) value$;
                    break;
            case 30:
                    this.sessionId = (CharSequence) value$;
                    break;
            case 31:
                    this.webSubscriptionId = (CharSequence) value$;
                    break;
            default:
                    // Covers negative indexes and any index of 32 or more, since only positions 0
                    // to 31 exist in SCHEMA.
                    throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }
  /**
   * Used by the datum writer to read each field by schema position, in the same numbering as put.
   */
  @Override
  public final Object get(int field$) {
    // Primitive fields are returned boxed, for example foregroundCount as a Long, so callers
    // receive Objects for every position.
    switch (field$) {
            case 0:
                    return this.deepLinkType;
            case 1:
                    return this.deepLinkUrl;
            case 2:
                    return this.error;
            case 3:
                    return this.homeSessionId;
            case 4:
                    return this.inFlowLinkId;
            case 5:
                    return this.originatingApp;
            case 6:
                    return this.pushId;
            case 7:
                    return this.pushMetadata;
            case 8:
                    return this.pushName;
            case 9:
                    return this.queryParameters;
            case 10:
                    return this.appBundleId;
            case 11:
                    return this.appName;
            case 12:
                    return this.appVersionCode;
            case 13:
                    return this.deviceInfoId;
            case 14:
                    return this.deviceTimestamp;
            case 15:
                    return this.editingSessionId;
            case 16:
                    return this.eventId;
            case 17:
                    return this.firstInstallationId;
            case 18:
                    // Autoboxing turns the long into a Long; the writer then encodes it as a
                    // variable-length zig-zag long.
                    return this.foregroundCount;
            case 19:
                    return this.foregroundRunTime;
            case 20:
                    return this.installationId;
            case 21:
                    return this.isSubscriber;
            case 22:
                    return this.ltId;
            case 23:
                    return this.openProjectId;
            case 24:
                    return this.platform;
            case 25:
                    return this.platformDeviceId;
            case 26:
                    return this.platformSubscriptionId;
            case 27:
                    return this.platformUserId;
            case 28:
                    return this.runId;
            case 29:
                    return this.sessionCount;
            case 30:
                    return this.sessionId;
            case 31:
                    return this.webSubscriptionId;
            default:
                    // Rejects the same out-of-range indexes as put, with the same kind of
                    // exception.
                    throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * RecordBuilder for deep_link_navigated instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<deep_link_navigated> {

    /**
     * Binds the builder base to this class's SCHEMA and shared model; because the constructor is
     * private and the class is abstract, it can only be extended from inside deep_link_navigated.
     */
    private Builder() {
      super(SCHEMA, SPECIFIC_DATA);
    }

  }
}
