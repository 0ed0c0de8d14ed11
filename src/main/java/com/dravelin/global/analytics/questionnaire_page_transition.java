/*
 * Defines an Avro specific record for an analytics event sent when a user leaves a questionnaire
 * page, and implements the shared event interface so common context fields can be filled in
 * through setters. Avro reads and writes the record by field position through get and put, and the
 * positions follow the schema's field order, not the order of the Java field declarations.
 * Logical-type conversions turn the uuid and timestamp-millis fields into UUID and Instant values.
 * The static encoder, decoder, writer and reader all share one schema and one SpecificData
 * instance, and the static initializer builds them once when the class loads.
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

import unnamed.Strings;
import unnamed.CompatHelpers;

@AvroGenerated
public class questionnaire_page_transition extends SpecificRecordBase implements LTBaseEvent {
   private static final long serialVersionUID = -3913642946279398354L;
   /**
    * Parsed once at class load into 28 fields. Each union with null becomes a nullable reference
    * type (Integer or CharSequence) that may hold null. Plain string, int, long, double and
    * boolean fields are non-nullable, so the string ones (flow_id, app_name, run_id and so on)
    * must be set before the record is encoded.
    */
   public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"questionnaire_page_transition\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01] The event is sent when the user leaves a questionnaire page\",\"fields\":[{\"name\":\"destination_page_index\",\"type\":[\"null\",\"int\"],\"doc\":\"The index of the page the user is going to (0-based) or null if the user is leaving the questionnaire\"},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the flow, reset on the questionnaire_presented event and used in all events of the flow\"},{\"name\":\"foreground_page_duration\",\"type\":\"double\",\"doc\":\"The total time in seconds that the application was in foreground since the page had been loaded\"},{\"name\":\"origin_page_index\",\"type\":\"int\",\"doc\":\"The index of the page the user is leaving (0-based)\"},{\"name\":\"origin_page_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the page the user is leaving\"},{\"name\":\"origin_page_response\",\"type\":[\"null\",\"string\"],\"doc\":\"Response to the question on the page that user is leaving or null in case the user did not answer the question or there was no question\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01: merged into event intro_page_transition\"}");
   /**
    * One SpecificData instance shared by the encoder, decoder, writer, reader and getSpecificData,
    * so every path resolves classes and conversions the same way.
    */
   public static final SpecificData DATA_MODEL = new SpecificData();
   /**
    * Raw-message codecs write and read only the binary body, with no schema header or fingerprint,
    * so the bytes can be decoded only with this same schema.
    */
   public static final RawMessageEncoder<questionnaire_page_transition> ENCODER;
   public static final RawMessageDecoder<questionnaire_page_transition> DECODER;
   // Logical-type conversions indexed by field position (uuid and timestamp-millis fields)
   public static final Conversion<?>[] CONVERSIONS;
   /**
    * Declaration order here does not match the schema; get and put map each field to its schema
    * position, with sessionCount at 25, sessionId at 26 and webSubscriptionId at 27.
    */
   public long sessionCount;
   public CharSequence sessionId;
   public CharSequence webSubscriptionId;
   /**
    * Boxed Integer because destination_page_index is a null-or-int union, so null is allowed here,
    * unlike originPageIndex.
    */
   public Integer destinationPageIndex;
   public CharSequence flowId;
   public double foregroundPageDuration;
   public int originPageIndex;
   public CharSequence originPageName;
   public CharSequence originPageResponse;
   public CharSequence appBundleId;
   public CharSequence appName;
   public CharSequence appVersionCode;
   public UUID deviceInfoId;
   /**
    * Holds the value of the timestamp-millis field; the conversion at position 10 turns it into
    * epoch milliseconds on write and back into an Instant on read.
    */
   public Instant deviceTimestamp;
   public CharSequence editingSessionId;
   public UUID eventId;
   public CharSequence firstInstallationId;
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
   /**
    * Raw-typed writer and reader used only by the Java serialization hooks at the end of the
    * class.
    */
   public static final SpecificDatumWriter WRITER;
   public static final SpecificDatumReader READER;

   @Override
   public final SpecificData getSpecificData() {
      return DATA_MODEL;
   }

   /**
    * Avro calls this with a schema field position. A null entry means the field's value is passed
    * through unconverted, and an entry is only non-null for positions 9, 10 and 12.
    */
   @Override
   public final Conversion<?> getConversion(int i) {
      return CONVERSIONS[i];
   }

   @Override
   public final Schema getSchema() {
      return SCHEMA;
   }

   @Override
   public final UUID getEventId() {
      return this.eventId;
   }

   @Override
   public final void setEventId(UUID value) {
      this.eventId = value;
   }

   @Override
   public final Instant getDeviceTimestamp() {
      return this.deviceTimestamp;
   }

   /**
    * Truncating keeps the stored value equal to what survives a round trip through
    * timestamp-millis. For example, 5 seconds plus 123456789 ns becomes 5 seconds plus 123000000
    * ns. A null value throws NullPointerException from the truncatedTo call.
    */
   @Override
   public final void setDeviceTimestamp(Instant value) {
      this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
   }

   @Override
   public final void setDeviceInfoId(UUID value) {
      this.deviceInfoId = value;
   }

   /**
    * Writes a fixed "android" into the platform field at position 20; this is the only setter for
    * that field in this class.
    */
   @Override
   public final void setPlatformAndroid() {
      this.platform = "android";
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
   public final void setRunId(CharSequence value) {
      this.runId = value;
   }

   @Override
   public final void setSessionId(CharSequence value) {
      this.sessionId = value;
   }

   @Override
   public final void setSessionCount(long value) {
      this.sessionCount = value;
   }

   @Override
   public final void setAppName(CharSequence value) {
      this.appName = value;
   }

   @Override
   public final void setAppVersionCode(CharSequence value) {
      this.appVersionCode = value;
   }

   @Override
   public final void setAppBundleId(CharSequence value) {
      this.appBundleId = value;
   }

   /**
    * Allowed because platform_user_id is a null-or-string union; encoding writes the null branch.
    */
   @Override
   public final void clearPlatformUserId() {
      this.platformUserId = null;
   }

   @Override
   public final void setLtId(CharSequence value) {
      this.ltId = value;
   }

   @Override
   public final void setIsSubscriber(boolean value) {
      this.isSubscriber = value;
   }

   @Override
   public final void setPlatformSubscriptionId(CharSequence value) {
      this.platformSubscriptionId = value;
   }

   @Override
   public final void setPlatformDeviceId(CharSequence value) {
      this.platformDeviceId = value;
   }

   @Override
   public final void setForegroundCount(long value) {
      this.foregroundCount = value;
   }

   @Override
   public final void setForegroundRunTime(double value) {
      this.foregroundRunTime = value;
   }

   @Override
   public final void setEditingSessionId(CharSequence value) {
      this.editingSessionId = value;
   }

   @Override
   public final void setOpenProjectId(CharSequence value) {
      this.openProjectId = value;
   }

   @Override
   public final void setWebSubscriptionId(CharSequence value) {
      this.webSubscriptionId = value;
   }

   /**
    * Decodes a raw-message buffer made by toByteBuffer into a new record. It throws IOException if
    * the bytes do not match the schema.
    */
   public static questionnaire_page_transition fromByteBuffer(ByteBuffer b) throws java.io.IOException {
      return DECODER.decode(b);
   }

   /**
    * Avro calls this by schema position during encoding. The double, int, long and boolean fields
    * are autoboxed, so a primitive field never returns null, while the nullable fields may. Any
    * index outside 0 to 27 throws IndexOutOfBoundsException.
    */
   @Override
   public final Object get(int field$) {
      switch(field$) {
         case 0:
            return this.destinationPageIndex;
         case 1:
            return this.flowId;
         case 2:
            return this.foregroundPageDuration;
         case 3:
            return this.originPageIndex;
         case 4:
            return this.originPageName;
         case 5:
            return this.originPageResponse;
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

   /**
    * Avro calls this by schema position during decoding, after any conversion for that position
    * has been applied. Each cast must match the field's type, or ClassCastException is thrown. A
    * null passed for a primitive field (positions 2, 3, 14, 15, 17, 25) throws
    * NullPointerException when the boxed value is unboxed.
    */
   @Override
   public final void put(int field$, Object value$) {
      switch(field$) {
         case 0:
            this.destinationPageIndex = (Integer)value$;
            break;
         case 1:
            this.flowId = (CharSequence)value$;
            break;
         case 2:
            // The value must be a Double and not another Number. For example, put(2, 1.5) stores
            // 1.5, but put(2, 1) passes an Integer and fails the cast.
            this.foregroundPageDuration = (Double)value$;
            break;
         case 3:
            this.originPageIndex = (Integer)value$;
            break;
         case 4:
            this.originPageName = (CharSequence)value$;
            break;
         case 5:
            this.originPageResponse = (CharSequence)value$;
            break;
         case 6:
            this.appBundleId = (CharSequence)value$;
            break;
         case 7:
            this.appName = (CharSequence)value$;
            break;
         case 8:
            this.appVersionCode = (CharSequence)value$;
            break;
         case 9:
            this.deviceInfoId = (UUID)value$;
            break;
         case 10:
            this.deviceTimestamp = (Instant)value$;
            break;
         case 11:
            this.editingSessionId = (CharSequence)value$;
            break;
         case 12:
            this.eventId = (UUID)value$;
            break;
         case 13:
            this.firstInstallationId = (CharSequence)value$;
            break;
         case 14:
            this.foregroundCount = (Long)value$;
            break;
         case 15:
            this.foregroundRunTime = (Double)value$;
            break;
         case 16:
            this.installationId = (CharSequence)value$;
            break;
         case 17:
            this.isSubscriber = (Boolean)value$;
            break;
         case 18:
            this.ltId = (CharSequence)value$;
            break;
         case 19:
            this.openProjectId = (CharSequence)value$;
            break;
         case 20:
            this.platform = (CharSequence)value$;
            break;
         case 21:
            this.platformDeviceId = (CharSequence)value$;
            break;
         case 22:
            this.platformSubscriptionId = (CharSequence)value$;
            break;
         case 23:
            this.platformUserId = (CharSequence)value$;
            break;
         case 24:
            this.runId = (CharSequence)value$;
            break;
         case 25:
            this.sessionCount = (Long)value$;
            break;
         case 26:
            this.sessionId = (CharSequence)value$;
            break;
         case 27:
            this.webSubscriptionId = (CharSequence)value$;
            break;
         default:
            throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
      }
   }

   /**
    * Encodes with ENCODER as a raw message; fromByteBuffer reverses it.
    */
   @Override
   public final ByteBuffer toByteBuffer() throws java.io.IOException {
      return ENCODER.encode(this);
   }

   /**
    * Used by Java object serialization. Avro binary is written straight into the ObjectOutput, so
    * readExternal must read it back with the same schema.
    */
   @Override
   public final void writeExternal(ObjectOutput out) throws java.io.IOException {
      GenericDatumWriter writer = WRITER;
      BinaryEncoder encoder = SpecificData.getEncoder(out);
      // Writes this record with the writer's root schema
      writer.write(this, encoder);
   }

   /**
    * Fills this existing instance rather than creating a new one; the reader uses SCHEMA as both
    * writer and reader schema, so data written with another schema is not resolved.
    */
   @Override
   public final void readExternal(ObjectInput in) throws IOException {
      READER.read(this, SpecificData.getDecoder(in));
   }

   static {
      // Positions 9 and 12 (device_info_id, event_id) convert between string and UUID, and
      // position 10 (device_timestamp) converts between long and Instant. These positions must
      // stay aligned with the get and put cases, or the wrong Java type reaches a cast. This array
      // is assigned first in the block; SCHEMA and DATA_MODEL are already set because their
      // initializers appear earlier in the class.
      CONVERSIONS = new Conversion<?>[]{null, null, null, null, null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
      ENCODER = CompatHelpers.createRawMessageEncoder(questionnaire_page_transition.DATA_MODEL, questionnaire_page_transition.DATA_MODEL, questionnaire_page_transition.SCHEMA);
      // Takes one schema, so it decodes only bytes written with exactly this schema.
      DECODER = new RawMessageDecoder(questionnaire_page_transition.DATA_MODEL, questionnaire_page_transition.SCHEMA);
      // Writes with SCHEMA as the root schema, which is what writeExternal relies on.
      WRITER = new SpecificDatumWriter(SCHEMA, questionnaire_page_transition.DATA_MODEL);
      READER = new SpecificDatumReader(SCHEMA, SCHEMA, questionnaire_page_transition.DATA_MODEL);
   }

   /**
    * Abstract, with a private constructor that only passes SCHEMA and DATA_MODEL to the builder
    * base.
    */
   @AvroGenerated
   public static abstract class Builder extends SpecificRecordBuilderBase<questionnaire_page_transition> {
      private Builder() {
         super(questionnaire_page_transition.SCHEMA, questionnaire_page_transition.DATA_MODEL);
      }
   }
}
