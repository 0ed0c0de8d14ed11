package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.Strings;
import unnamed.CompatHelpers;

@org.apache.avro.specific.AvroGenerated
public class general_ui_item_interacted extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
    /**
     * Kept fixed so that Java serialization through readExternal and writeExternal stays
     * compatible across builds of this class.
     */
    private static final long serialVersionUID = 608038130585274923L;


    /**
     * Field order in this schema fixes the indices used by get, put and conversions; reordering or
     * inserting a field means updating all three together. Fields typed plain "string", "long",
     * "double" or "boolean" have no null branch, so a null in one of the string ones makes
     * encoding fail.
     */
    public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"general_ui_item_interacted\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"A general event to report when a user interacted (e.g clicked, dragged etc) with a ui item (e.g button, slider etc). Should not be sent without analytics specific requirements.\",\"fields\":[{\"name\":\"context\",\"type\":[\"null\",\"string\"],\"doc\":\"the type/group of views being presented e.g. help, avatars\",\"default\":null},{\"name\":\"destination\",\"type\":[\"null\",\"string\"],\"doc\":\"Name of the view that this button directs to. e.g. subscription, backstage, export, import, camera etc. Null if  there's no navigation after this click\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A flow_id of any flow that was active while the UI item that was interacted with. Null if there's no active flow_id.\",\"default\":null},{\"name\":\"flow_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the flow that is linked to the flow_id that is sent. e.g. camera_session, export_flow, feature_usage etc. Null if no flow_id was sent.\",\"default\":null},{\"name\":\"interaction_details\",\"type\":[\"null\",\"string\"],\"doc\":\"The user input that was entered with this button press. E.g. search term in case the button is a search button. Null if there's no user input attached to this click.\",\"default\":null},{\"name\":\"presentation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier of the view that this UI item appears in.\",\"default\":null},{\"name\":\"ui_interaction_name\",\"type\":\"string\",\"doc\":\"The name of interaction that the user performed. e.g. tap, long_tap, drag_and_drop.\"},{\"name\":\"ui_item_location\",\"type\":[\"null\",\"string\"],\"doc\":\"Location of the UI item on the view. e.g. top_bar, bottom_bar, menu. Null if irrelevant.\",\"default\":null},{\"name\":\"ui_item_name\",\"type\":\"string\",\"doc\":\"The name of the UI item that was interacted with. e.g. compare, import, export, camera, device_volume etc.\"},{\"name\":\"ui_item_type\",\"type\":\"string\",\"doc\":\"The type of UI item that the user has interacted with. e.g. button, slider, widget\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One shared SpecificData instance is handed to the encoder, decoder, reader, writer and
   * builder, so all of them resolve logical types the same way.
   */
  public static final SpecificData SPECIFIC_DATA=new SpecificData();

  /**
   * Raw message encoding writes the datum bytes with no header or schema fingerprint. A reader
   * must already know this exact schema to decode them.
   */
  public static final RawMessageEncoder<general_ui_item_interacted> ENCODER =
      CompatHelpers.createBinaryMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);

  public static final RawMessageDecoder<general_ui_item_interacted> DECODER =
      new RawMessageDecoder<general_ui_item_interacted>(SPECIFIC_DATA, SCHEMA);

  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Produces the raw encoding of the current field values, with no schema header. The bytes are
    // only meaningful to a decoder built on the same SCHEMA.
    return ENCODER.encode(this);
  }

  public static general_ui_item_interacted fromByteBuffer(
          java.nio.ByteBuffer b) throws java.io.IOException {
    // Decodes against SCHEMA only. Bytes written with a different field layout are not resolved
    // and may throw or come back as misaligned values.
    return DECODER.decode(b);
  }

  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<general_ui_item_interacted> {

    /** Creates a new Builder */
    private Builder() {
      // Binds the builder to the same schema and SpecificData as the record. The only constructor
      // is private.
      super(SCHEMA, SPECIFIC_DATA);
    }
  }

  /**
   * Raw types; writer and reader both use SCHEMA, so no schema resolution takes place between
   * versions.
   */
  @SuppressWarnings("unchecked")
  public static final SpecificDatumWriter
          WRITER = new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);
  @SuppressWarnings("unchecked")
  public static final SpecificDatumReader
          READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);


  public CharSequence context;
  public CharSequence destination;
  public CharSequence flowId;
  public CharSequence flowName;
  public CharSequence interactionDetails;
  public CharSequence presentationId;
  public CharSequence uiInteractionName;
  public CharSequence uiItemLocation;
  public CharSequence uiItemName;
  public CharSequence uiItemType;
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  /**
   * Holds a UUID object rather than text. Conversion to the schema's uuid string happens through
   * the conversion at index 13.
   */
  public UUID deviceInfoId;
  /**
   * Assigning this field directly skips the millisecond truncation done in setDeviceTimestamp. The
   * timestamp-millis encoding still drops sub-millisecond precision when written.
   */
  public java.time.Instant deviceTimestamp;
  public CharSequence editingSessionId;
  public UUID eventId;
  public CharSequence firstInstallationId;
  /**
   * The primitive fields foregroundCount, foregroundRunTime, isSubscriber and sessionCount default
   * to 0, 0.0 or false when never set, and are encoded as such, not as missing.
   */
  public long foregroundCount;
  public double foregroundRunTime;
  public CharSequence installationId;
  public boolean isSubscriber;
  public CharSequence ltId;
  public CharSequence openProjectId;
  public CharSequence platform;
  public CharSequence platformDeviceId;
  public CharSequence platformSubscriptionId;
  public CharSequence platformUserId;
  public CharSequence runId;
  public long sessionCount;
  public CharSequence sessionId;
  public CharSequence webSubscriptionId;



  /**
   * Indexed by schema field position. Entry 13 (device_info_id) and entry 16 (event_id) convert
   * between UUID and the uuid string type, and entry 14 (device_timestamp) converts between
   * Instant and epoch milliseconds. Every other field position holds null and is read and written
   * as its plain Avro type.
   */
  public static final org.apache.avro.Conversion<?>[] conversions =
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
                  new org.apache.avro.Conversions.UUIDConversion(),
                  new org.apache.avro.data.TimeConversions. TimestampMillisConversion(),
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

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() {
    return SPECIFIC_DATA;
  }
  @Override
  public final org.apache.avro.Schema getSchema() {
    return SCHEMA;
  }
  // Used by DatumWriter.  Applications should not call.
  @Override
  public final Object get(int field$) {
    // The case numbers are schema field positions and must stay in step with put and the
    // conversions array.
    switch (field$) {
      case 0:
        return this.context;
      case 1:
        return this.destination;
      case 2:
        return this.flowId;
      case 3:
        return this.flowName;
      case 4:
        return this.interactionDetails;
      case 5:
        return this.presentationId;
      case 6:
        return this.uiInteractionName;
      case 7:
        return this.uiItemLocation;
      case 8:
        return this.uiItemName;
      case 9:
        return this.uiItemType;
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
        // Primitive values are autoboxed here. The writer receives a Long, Double or Boolean,
        // never null.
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
        // Only indices 0 through 31 are valid; anything else throws.
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Gets the logical type conversion of a field.
   * @param field the index of the field.
   * @return the conversion of the field, or null if it has none
   */
  @Override
  public final Conversion<?> getConversion(int field) {
    // Plain array lookup with no range check. A negative index throws
    // ArrayIndexOutOfBoundsException rather than the IndexOutOfBoundsException used by get and
    // put.
    return conversions[field];
  }

  // Used by DatumReader.  Applications should not call.
  @SuppressWarnings(value="unchecked")
  @Override
  public final void put(int field$, Object value$) {
    // Each case casts to the Java type the schema branch produces, including UUID and Instant
    // after conversion. A value of any other type throws ClassCastException.
    switch (field$) {
      case 0:
        this.context = (java.lang.CharSequence)value$;
        break;
      case 1:
        this.destination = (java.lang.CharSequence)value$;
        break;
      case 2:
        this.flowId = (java.lang.CharSequence)value$;
        break;
      case 3:
        this.flowName = (java.lang.CharSequence)value$;
        break;
      case 4:
        this.interactionDetails = (java.lang.CharSequence)value$;
        break;
      case 5:
        this.presentationId = (java.lang.CharSequence)value$;
        break;
      case 6:
        this.uiInteractionName = (java.lang.CharSequence)value$;
        break;
      case 7:
        this.uiItemLocation = (java.lang.CharSequence)value$;
        break;
      case 8:
        this.uiItemName = (java.lang.CharSequence)value$;
        break;
      case 9:
        this.uiItemType = (java.lang.CharSequence)value$;
        break;
      case 10:
        this.appBundleId = (java.lang.CharSequence)value$;
        break;
      case 11:
        this.appName = (java.lang.CharSequence)value$;
        break;
      case 12:
        this.appVersionCode = (java.lang.CharSequence)value$;
        break;
      case 13:
        this.deviceInfoId = (java.util.UUID)value$;
        break;
      case 14:
        this.deviceTimestamp = (java.time.Instant)value$;
        break;
      case 15:
        this.editingSessionId = (java.lang.CharSequence)value$;
        break;
      case 16:
        this.eventId = (java.util.UUID)value$;
        break;
      case 17:
        this.firstInstallationId = (java.lang.CharSequence)value$;
        break;
      case 18:
        // Unboxing cast. A null here throws NullPointerException, which a reader using this schema
        // does not supply because the field type is a non-null long. The same holds for cases 19,
        // 21 and 29.
        this.foregroundCount = (java.lang.Long)value$;
        break;
      case 19:
        this.foregroundRunTime = (java.lang.Double)value$;
        break;
      case 20:
        this.installationId = (java.lang.CharSequence)value$;
        break;
      case 21:
        this.isSubscriber = (java.lang.Boolean)value$;
        break;
      case 22:
        this.ltId = (java.lang.CharSequence)value$;
        break;
      case 23:
        this.openProjectId = (java.lang.CharSequence)value$;
        break;
      case 24:
        this.platform = (java.lang.CharSequence)value$;
        break;
      case 25:
        this.platformDeviceId = (java.lang.CharSequence)value$;
        break;
      case 26:
        this.platformSubscriptionId = (java.lang.CharSequence)value$;
        break;
      case 27:
        this.platformUserId = (java.lang.CharSequence)value$;
        break;
      case 28:
        this.runId = (java.lang.CharSequence)value$;
        break;
      case 29:
        this.sessionCount = (java.lang.Long)value$;
        break;
      case 30:
        this.sessionId = (java.lang.CharSequence)value$;
        break;
      case 31:
        this.webSubscriptionId = (java.lang.CharSequence)value$;
        break;
      default:
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final void readExternal(ObjectInput input) throws IOException {
    // Reads with identical writer and reader schemas. The input must therefore come from
    // writeExternal on this same schema, since no field resolution is applied.
    READER.read(this, SpecificData.getDecoder(input));
  }

  @Override
  public final void writeExternal(ObjectOutput output) throws java.io.IOException {
    // Uses the shared static writer, so its settings are the same for every instance.
    GenericDatumWriter writer = general_ui_item_interacted.WRITER;
    BinaryEncoder encoder = SpecificData.getEncoder(output);
    // Encodes this record against the writer's root schema and sends the binary output to the
    // ObjectOutput supplied by the caller.
    writer.write(this, encoder);
  }

  /**
   * Sets the value of the 'platform_device_id' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    // Stores the reference exactly as given. A mutable CharSequence changed after this call
    // changes what gets encoded. Null is allowed, since platform_device_id is a nullable union.
    this.platformDeviceId = value;
  }

  /**
   * Sets the value of the 'platform_subscription_id' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platformSubscriptionId = value;
  }

  /**
   * Sets the value of the 'app_version_code' field.
   * The software version of the event producer that created this event e.g. 318   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(CharSequence value) {
    // Null is accepted here but app_version_code has no null branch, so encoding fails until a
    // value is set. The same applies to setAppName, setAppBundleId, setInstallationId,
    // setSessionId and setRunId.
    this.appVersionCode = value;
  }

  /**
   * Sets the value of the 'app_name' field.
   * The internal name for the event producer e.g. facetune2, facetune2_android   * @param value the value to set.
   */
  @Override
  public final void setAppName(CharSequence value) {
    this.appName = value;
  }

  /**
   * Sets the value of the 'app_bundle_id' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(CharSequence value) {
    this.appBundleId = value;
  }

  /**
   * Sets the value of the 'first_installation_id' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }

  /**
   * Sets the value of the 'installation_id' field.
   * An application generated identifier for this installation, changes upon reinstall   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(CharSequence value) {
    this.installationId = value;
  }

  /**
   * Sets the value of the 'session_count' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    this.sessionCount = value;
  }

  /**
   * Sets the value of the 'session_id' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground   * @param value the value to set.
   */
  @Override
  public final void setSessionId(CharSequence value) {
    this.sessionId = value;
  }

  /**
   * Sets the value of the 'lt_id' field.
   * A unique identifier for this specific user, as returned by the login API   * @param value the value to set.
   */
  @Override
  public final void setLtId(CharSequence value) {
    this.ltId = value;
  }

  /**
   * Sets the value of the 'is_subscriber' field.
   * Indicating whether the user has access to paid content, also true during trial period   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

  /**
   * Sets the value of the 'open_project_id' field.
   * The id of the project the user is working on   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.openProjectId = value;
  }

  /**
   * Sets the value of the 'editing_session_id' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editingSessionId = value;
  }

  /**
   * Gets the value of the 'event_id' field.
   * A unique identifier for the specific event instance   */
  @Override
  public final UUID getEventId() {
    // Returns null if the id was never set. event_id is not nullable, so such a record cannot be
    // encoded.
    return eventId;
  }


  /**
   * Sets the value of the 'event_id' field.
   * A unique identifier for the specific event instance   * @param value the value to set.
   */
  @Override
  public final void setEventId(UUID value) {
    this.eventId = value;
  }

  /**
   * Sets the value of the 'run_id' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)   * @param value the value to set.
   */
  @Override
  public final void setRunId(CharSequence value) {
    this.runId = value;
  }

  /**
   * Sets the value of the 'foreground_run_time' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }

  /**
   * Sets the value of the 'foreground_count' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    this.foregroundCount = value;
  }

  /**
   * Sets the value of the 'device_info_id' field.
   * Unique identifier corresponding to the device information in the device_info_log table   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(UUID value) {
    this.deviceInfoId = value;
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }


  /**
   * Sets the value of the 'device_timestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // Truncation keeps the in-memory value equal to what a timestamp-millis round trip returns.
    // For example, 12:00:00.123456789 becomes 12:00:00.123. A null value throws
    // NullPointerException.
    this.deviceTimestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'web_subscription_id' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }

  
        @Override
        public final void setPlatformAndroid() {
            // Writes a fixed literal into the required platform field. It replaces any earlier
            // value.
            this.platform = "android";
        }

  /** Clears the 'platform_user_id' field. */
  @Override
  public final void clearPlatformUserId() {
    // Null is a valid value here because platform_user_id is a nullable union with a null default.
    this.platformUserId = null;
  }

}
