/*
 * Holds one analytics event recording that an import screen or tab was shown, as an Avro record
 * with 28 fields in a fixed schema order. Avro readers and writers reach the fields by position
 * through put and get, and the CONVERSIONS table tells them which positions need a logical-type
 * conversion. ENCODER/DECODER turn a record into bare Avro bytes and back (toByteBuffer,
 * fromByteBuffer), while WRITER/READER serve Java serialization via writeExternal/readExternal.
 * The setters and getters overriding LTBaseEvent fill the fields shared with other event types;
 * the view-specific fields are reached through put or direct field access.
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

import unnamed.Strings;
import unnamed.CompatHelpers;

@AvroGenerated
public class import_view_presented extends SpecificRecordBase implements LTBaseEvent {
   /**
    * Pins the Java serialization identity, so objects written by writeExternal can be read back by
    * readExternal in a build with this same class.
    */
   private static final long serialVersionUID = 4877187804467193025L;
   /**
    * The field order in this schema defines the indices used by put, get and CONVERSIONS. Eleven
    * fields are unions with null and default to null; the other seventeen, such as flow_id,
    * presentation_id and view_name, must be set before encoding or the write fails. Extra
    * attributes such as recommended_values and clustering are kept as schema properties and do not
    * change the binary form.
    */
   public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"import_view_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when the import wizard is opened, or when another tab within the import screen is selected. There may be several triggers (e.g use template, start new project, press on add audio and more).\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the import flow. Resets on import_flow_started.\"},{\"name\":\"import_details\",\"type\":[\"null\",\"string\"],\"doc\":\"A JSON formatted string that includes details of the import flow, e.g number of assets to be imported inside the flow, maintained separately for each app.\",\"default\":null},{\"name\":\"presentation_id\",\"type\":\"string\",\"doc\":\"a UUID of the presented view.\"},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"the reason that triggered the opening of the screen, e.g. use_template, overlay_button, home_plus_button, red_plus_button, music_button, sfx_button, sticker_button, tab_navigation, replace_asset\",\"default\":null},{\"name\":\"view_name\",\"type\":\"string\",\"doc\":\"Name of the view that is opened, in a navigation path format e.g. stock/giphy, stock/pixabay, stock/epidemic/travel, gallery, home_screen_gallery, photo_editor_photostrip, photo_editor_album_screen\"},{\"name\":\"view_type\",\"type\":[\"null\",\"string\"],\"doc\":\"Type of the import screen, e.g screen, popup\",\"default\":null,\"recommended_values\":[\"screen\",\"popup\"]},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplecorp name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplecorp login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
   public static final SpecificData DATA_MODEL = new SpecificData();
   public static final RawMessageEncoder<import_view_presented> ENCODER;
   public static final RawMessageDecoder<import_view_presented> DECODER;
   /**
    * One entry per field position; a null entry means the value is written as its plain Avro type
    * with no conversion.
    */
   public static final Conversion<?>[] CONVERSIONS;
   public static final SpecificDatumWriter WRITER;
   public static final SpecificDatumReader READER;
   /**
    * Fields follow schema order. The CharSequence fields accept a String from the setters, but
    * values read back by DECODER or READER are usually Avro Utf8, so compare them with toString()
    * rather than equals against a String.
    */
   public CharSequence flowId;
   public CharSequence importDetails;
   public CharSequence presentationId;
   public CharSequence reason;
   public CharSequence viewName;
   public CharSequence viewType;
   public CharSequence appBundleId;
   public CharSequence appName;
   public CharSequence appVersionCode;
   /**
    * Held as a UUID in memory; the UUID conversion at index 9 maps it to and from the schema's
    * uuid-typed string.
    */
   public UUID deviceInfoId;
   /**
    * Held as an Instant; the timestamp-millis conversion at index 10 stores it as epoch
    * milliseconds.
    */
   public Instant deviceTimestamp;
   public CharSequence editingSessionId;
   public UUID eventId;
   public CharSequence firstInstallationId;
   /**
    * Primitive, so it can never be null; put unboxes the incoming Long, so putting null here
    * throws NullPointerException.
    */
   public long foregroundCount;
   public double foregroundRunTime;
   public CharSequence installationId;
   /**
    * Primitive boolean, with the same null rule for put as the other primitive fields.
    */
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
    * Reads bytes produced by toByteBuffer with this exact schema; there is no header or schema
    * fingerprint to check, so bytes written under another schema are not detected and decode to
    * wrong values or throw IOException.
    */
   public static import_view_presented fromByteBuffer(ByteBuffer b) throws java.io.IOException {
      return DECODER.decode(b);
   }

   @Override
   public final void setLtId(CharSequence value) {
      this.ltId = value;
   }

   @Override
   public final void setForegroundRunTime(double value) {
      this.foregroundRunTime = value;
   }

   @Override
   public final void setWebSubscriptionId(CharSequence value) {
      this.webSubscriptionId = value;
   }

   @Override
   public final void setPlatformDeviceId(CharSequence value) {
      this.platformDeviceId = value;
   }

   @Override
   public final void setAppName(CharSequence value) {
      this.appName = value;
   }

   @Override
   public final void setSessionCount(long value) {
      this.sessionCount = value;
   }

   @Override
   public final void clearPlatformUserId() {
      this.platformUserId = null;
   }

   @Override
   public final void setInstallationId(CharSequence value) {
      this.installationId = value;
   }

   @Override
   public final void setFirstInstallationId(CharSequence value) {
      this.firstInstallationId = value;
   }

   @Override
   public final void setSessionId(CharSequence value) {
      this.sessionId = value;
   }

   @Override
   public final void setIsSubscriber(boolean value) {
      this.isSubscriber = value;
   }

   @Override
   public final void setEventId(UUID value) {
      this.eventId = value;
   }

   @Override
   public final void setEditingSessionId(CharSequence value) {
      this.editingSessionId = value;
   }

   @Override
   public final void setAppBundleId(CharSequence value) {
      this.appBundleId = value;
   }

   /**
    * Writes the literal "android" into the platform field; no other setter for platform is
    * declared here, so any other value has to go through put(20, ...) or direct field access.
    */
   @Override
   public final void setPlatformAndroid() {
      this.platform = "android";
   }

   @Override
   public final void setForegroundCount(long value) {
      this.foregroundCount = value;
   }

   @Override
   public final void setOpenProjectId(CharSequence value) {
      this.openProjectId = value;
   }

   @Override
   public final void setPlatformSubscriptionId(CharSequence value) {
      this.platformSubscriptionId = value;
   }

   @Override
   public final void setRunId(CharSequence value) {
      this.runId = value;
   }

   /**
    * Drops sub-millisecond precision so the stored value matches what timestamp-millis can hold.
    * For example, an Instant with nanosecond part 123456789 keeps 123000000, so the value read
    * back after encoding equals the one held in memory.
    */
   @Override
   public final void setDeviceTimestamp(Instant value) {
      this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
   }

   @Override
   public final void setAppVersionCode(CharSequence value) {
      this.appVersionCode = value;
   }

   @Override
   public final void setDeviceInfoId(UUID value) {
      this.deviceInfoId = value;
   }

   @Override
   public final UUID getEventId() {
      return this.eventId;
   }

   @Override
   public final SpecificData getSpecificData() {
      return DATA_MODEL;
   }

   @Override
   public final Conversion<?> getConversion(int field) {
      return CONVERSIONS[field];
   }

   @Override
   public final Schema getSchema() {
      return SCHEMA;
   }

   @Override
   public final Instant getDeviceTimestamp() {
      return this.deviceTimestamp;
   }

   @Override
   public final void put(int field$, Object value$) {
      switch(field$) {
      case 0:
         this.flowId = (CharSequence)value$;
         return;
      case 1:
         this.importDetails = (CharSequence)value$;
         return;
      case 2:
         this.presentationId = (CharSequence)value$;
         return;
      case 3:
         this.reason = (CharSequence)value$;
         return;
      case 4:
         this.viewName = (CharSequence)value$;
         return;
      case 5:
         this.viewType = (CharSequence)value$;
         return;
      case 6:
         this.appBundleId = (CharSequence)value$;
         return;
      case 7:
         this.appName = (CharSequence)value$;
         return;
      case 8:
         this.appVersionCode = (CharSequence)value$;
         return;
      case 9:
         this.deviceInfoId = (UUID)value$;
         return;
      case 10:
         this.deviceTimestamp = (Instant)value$;
         return;
      case 11:
         this.editingSessionId = (CharSequence)value$;
         return;
      case 12:
         this.eventId = (UUID)value$;
         return;
      case 13:
         this.firstInstallationId = (CharSequence)value$;
         return;
      case 14:
         // The cast and auto-unboxing need a non-null Long; the schema's long type guarantees that
         // for decoded data.
         this.foregroundCount = (Long)value$;
         return;
      case 15:
         // Same unboxing rule as the previous case, for the double field.
         this.foregroundRunTime = (Double)value$;
         return;
      case 16:
         this.installationId = (CharSequence)value$;
         return;
      case 17:
         // Same unboxing rule, for the boolean field.
         this.isSubscriber = (Boolean)value$;
         return;
      case 18:
         this.ltId = (CharSequence)value$;
         return;
      case 19:
         this.openProjectId = (CharSequence)value$;
         return;
      case 20:
         this.platform = (CharSequence)value$;
         return;
      case 21:
         this.platformDeviceId = (CharSequence)value$;
         return;
      case 22:
         this.platformSubscriptionId = (CharSequence)value$;
         return;
      case 23:
         this.platformUserId = (CharSequence)value$;
         return;
      case 24:
         this.runId = (CharSequence)value$;
         return;
      case 25:
         this.sessionCount = (Long)value$;
         return;
      case 26:
         this.sessionId = (CharSequence)value$;
         return;
      case 27:
         this.webSubscriptionId = (CharSequence)value$;
         return;
      default:
         // Any index outside 0 to 27 lands here; the message is built from the text "Invalid
         // index: " followed by the index that was passed.
         throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
      }
   }

   @Override
   public final Object get(int field$) {
      switch(field$) {
      case 0:
         return this.flowId;
      case 1:
         return this.importDetails;
      case 2:
         return this.presentationId;
      case 3:
         return this.reason;
      case 4:
         return this.viewName;
      case 5:
         return this.viewType;
      case 6:
         return this.appBundleId;
      case 7:
         return this.appName;
      case 8:
         return this.appVersionCode;
      case 9:
         return this.deviceInfoId;
      case 10:
         return this.deviceTimestamp;
      case 11:
         return this.editingSessionId;
      case 12:
         return this.eventId;
      case 13:
         return this.firstInstallationId;
      case 14:
         return this.foregroundCount;
      case 15:
         return this.foregroundRunTime;
      case 16:
         return this.installationId;
      case 17:
         return this.isSubscriber;
      case 18:
         return this.ltId;
      case 19:
         return this.openProjectId;
      case 20:
         return this.platform;
      case 21:
         return this.platformDeviceId;
      case 22:
         return this.platformSubscriptionId;
      case 23:
         return this.platformUserId;
      case 24:
         return this.runId;
      case 25:
         return this.sessionCount;
      case 26:
         return this.sessionId;
      case 27:
         return this.webSubscriptionId;
      default:
         throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
      }
   }

   @Override
   public final void writeExternal(ObjectOutput out) throws java.io.IOException {
      // Encodes the record as Avro binary through WRITER onto the Java serialization stream, so
      // writeExternal and readExternal must use the same schema.
      WRITER.write(this, SpecificData.getEncoder(out));
   }

   @Override
   public final void readExternal(ObjectInput in) throws IOException {
      // Decodes into this existing instance, overwriting its fields. The reader and writer schemas
      // are both SCHEMA, so the stream must have been written by writeExternal with this same
      // schema.
      READER.read(this, SpecificData.getDecoder(in));
   }

   @Override
   public final ByteBuffer toByteBuffer() throws java.io.IOException {
      // Produces bare Avro bytes with no header, which only fromByteBuffer or another decoder
      // holding the same schema can read.
      return ENCODER.encode(this);
   }

   static {
      // Static initializers run in text order, so SCHEMA and DATA_MODEL are already set when this
      // block builds the codecs from them; moving their declarations below this block would leave
      // them null here.
      ENCODER = CompatHelpers.createRawMessageEncoder(DATA_MODEL, DATA_MODEL, SCHEMA);
      DECODER = new RawMessageDecoder(DATA_MODEL, SCHEMA);
      // Indexed by field position: 9 and 12 are the uuid fields and 10 is the timestamp-millis
      // field, matching the logical types in SCHEMA.
      CONVERSIONS = new Conversion[]{null, null, null, null, null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
      WRITER = new SpecificDatumWriter(SCHEMA, DATA_MODEL);
      // Passing SCHEMA as both writer and reader schema means no schema resolution takes place
      // when data is read back.
      READER = new SpecificDatumReader(SCHEMA, SCHEMA, DATA_MODEL);
   }

   @AvroGenerated
   public static abstract class Builder extends SpecificRecordBuilderBase<import_view_presented> {
      /**
       * Binds the builder base to this record's schema and data model, so default values and
       * validation come from SCHEMA.
       */
      private Builder() {
         super(import_view_presented.SCHEMA, import_view_presented.DATA_MODEL);
      }
   }
}
