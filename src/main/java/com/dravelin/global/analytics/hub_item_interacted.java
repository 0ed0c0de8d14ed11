/*
 * Represents one analytics event, an interaction with an item in a hub view, as an Avro specific
 * record with 31 fields. All instances share static state built once at class load: the parsed
 * schema, a data model, a raw-message encoder and decoder, per-field logical-type conversions, and
 * a datum writer and reader. Avro's generic machinery reads and writes fields through index-based
 * get and put, whose order follows the schema's field list, while the overridden setters fill the
 * common app, device and session fields. Serialization goes through either
 * toByteBuffer/fromByteBuffer or the Externalizable hooks, and both use this single schema for
 * writing and reading.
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

/**
 * Implements both Avro's specific-record contract and LTBaseEvent, so shared event code can fill
 * an instance that Avro then serializes.
 */
@AvroGenerated
public class hub_item_interacted extends SpecificRecordBase implements LTBaseEvent {
   /**
    * Fixes the class's Java serialization identity, which matters because SpecificRecordBase makes
    * instances Externalizable.
    */
   private static final long serialVersionUID = 5466405029360350922L;
   /**
    * Parsed once at class load. Its field order, from 0 for flow_id through 30 for
    * web_subscription_id, is the index order that get, put and conversions all follow. Fields
    * whose type is a union with null default to null and map to reference types here. Required
    * long, double and boolean fields map to primitives, which cannot hold null.
    */
   public static final Schema SCHEMA$ = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"hub_item_interacted\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when a user interacts in some way with one of the items presented in a hub view.\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the flow. Exists in all hub view events. Resets on hub_flow_started\"},{\"name\":\"interaction_id\",\"type\":[\"null\",\"string\"],\"doc\":\"ID of the interaction which connects all of the relevant events\",\"default\":null},{\"name\":\"interaction_name\",\"type\":[\"null\",\"string\"],\"doc\":\"Name of the interaction. e.g. tap, long_tap, slide\",\"default\":null},{\"name\":\"item_name\",\"type\":\"string\",\"doc\":\"The unique name of the item that was interacted with\"},{\"name\":\"item_position\",\"type\":[\"null\",\"int\"],\"doc\":\"The position of the item from the beginning of the section, in a Z format, starting from 0\",\"default\":null},{\"name\":\"item_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the item that was interacted with. e.g. button, slider, widget\",\"default\":null},{\"name\":\"presentation_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the specific view. Resets for every hub_view_presented\"},{\"name\":\"section_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the section in which the item is presented. Null if the items don't appear in any section\",\"default\":null},{\"name\":\"view_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the hub view. e.g. discover, home_view\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
   /**
    * A model created for this class alone. It is passed to the encoder, decoder, writer, reader
    * and builder, so all of them resolve this record type the same way.
    */
   public static final SpecificData MODEL$ = new SpecificData();
   /**
    * Assigned in the static block below. By then SCHEMA$ and MODEL$ are already set, because their
    * initializers appear earlier in the class and run first.
    */
   public static final RawMessageEncoder<hub_item_interacted> ENCODER;
   public static final RawMessageDecoder<hub_item_interacted> DECODER;
   /**
    * Indexed by field position and read through getConversion. A null entry means the field's
    * value is stored as is, with no logical-type translation.
    */
   public static final Conversion<?>[] conversions;
   /**
    * Writer and reader for the Externalizable path. Both are bound to SCHEMA$ alone, so bytes
    * written under a different schema are not resolved.
    */
   public static final SpecificDatumWriter WRITER$;
   public static final SpecificDatumReader READER$;
   /**
    * Required string field. With a default SpecificData model, Avro decodes strings as Utf8 rather
    * than String, which is why string fields are typed as CharSequence.
    */
   public CharSequence flow_id;
   public CharSequence interaction_id;
   public CharSequence interaction_name;
   public CharSequence item_name;
   /**
    * Boxed because the schema allows null here, unlike the primitive long fields further down.
    */
   public Integer item_position;
   public CharSequence item_type;
   public CharSequence presentation_id;
   public CharSequence section_name;
   public CharSequence view_name;
   public CharSequence app_bundle_id;
   public CharSequence app_name;
   public CharSequence app_version_code;
   /**
    * Held as a UUID although the wire type is string; the conversion at index 12 translates
    * between the two.
    */
   public UUID device_info_id;
   /**
    * On the wire this is epoch milliseconds, so anything finer than a millisecond cannot survive
    * encoding.
    */
   public Instant device_timestamp;
   public CharSequence editing_session_id;
   public UUID event_id;
   public CharSequence first_installation_id;
   /**
    * Primitive, so a record that never had this set still encodes as 0. A required string field
    * left null cannot be written by the Avro writer.
    */
   public long foreground_count;
   public double foreground_run_time;
   public CharSequence installation_id;
   public boolean is_subscriber;
   public CharSequence lt_id;
   public CharSequence open_project_id;
   public CharSequence platform;
   public CharSequence platform_device_id;
   public CharSequence platform_subscription_id;
   public CharSequence platform_user_id;
   public CharSequence run_id;
   public long session_count;
   public CharSequence session_id;
   public CharSequence web_subscription_id;

   /**
    * Encodes with the shared raw-message encoder, so the bytes carry no schema and any reader must
    * already know SCHEMA$.
    */
   @Override
   public final ByteBuffer toByteBuffer() throws IOException {
      return ENCODER.encode(this);
   }

   /**
    * Builds a new instance from bytes in the raw form that toByteBuffer writes. DECODER uses
    * SCHEMA$ as both the writer and the reader schema, so bytes from another schema version are
    * not resolved against it.
    */
   public static hub_item_interacted fromByteBuffer(ByteBuffer b) throws IOException {
      return DECODER.decode(b);
   }

   @Override
   public final Schema getSchema() {
      return SCHEMA$;
   }

   @Override
   public final SpecificData getSpecificData() {
      return MODEL$;
   }

   /**
    * Avro's writer calls this with each index in schema order. Primitive fields come back
    * autoboxed, so index 17 yields a Long and index 20 a Boolean. For example, get(12) returns the
    * UUID, which the writer turns back into a string through getConversion(12).
    */
   @Override
   public final Object get(int field_) {
      switch (field_) {
         case 0:
            return this.flow_id;
         case 1:
            return this.interaction_id;
         case 2:
            return this.interaction_name;
         case 3:
            return this.item_name;
         case 4:
            return this.item_position;
         case 5:
            return this.item_type;
         case 6:
            return this.presentation_id;
         case 7:
            return this.section_name;
         case 8:
            return this.view_name;
         case 9:
            return this.app_bundle_id;
         case 10:
            return this.app_name;
         case 11:
            return this.app_version_code;
         case 12:
            return this.device_info_id;
         case 13:
            return this.device_timestamp;
         case 14:
            return this.editing_session_id;
         case 15:
            return this.event_id;
         case 16:
            return this.first_installation_id;
         case 17:
            return this.foreground_count;
         case 18:
            return this.foreground_run_time;
         case 19:
            return this.installation_id;
         case 20:
            return this.is_subscriber;
         case 21:
            return this.lt_id;
         case 22:
            return this.open_project_id;
         case 23:
            return this.platform;
         case 24:
            return this.platform_device_id;
         case 25:
            return this.platform_subscription_id;
         case 26:
            return this.platform_user_id;
         case 27:
            return this.run_id;
         case 28:
            return this.session_count;
         case 29:
            return this.session_id;
         case 30:
            return this.web_subscription_id;
         default:
            // Reached for any index below 0 or above 30.
            throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field_));
      }
   }

   /**
    * Avro's reader calls this as it decodes each field in schema order, and generic code may call
    * it too. The value must already have the Java type held here, with logical types converted, or
    * the cast throws ClassCastException.
    */
   @Override
   public final void put(int field_, Object value_) {
      switch (field_) {
         case 0:
            this.flow_id = (CharSequence)value_;
            break;
         case 1:
            this.interaction_id = (CharSequence)value_;
            break;
         case 2:
            this.interaction_name = (CharSequence)value_;
            break;
         case 3:
            this.item_name = (CharSequence)value_;
            break;
         case 4:
            // Null is accepted because the field is a union with null; a non-null value must be an
            // Integer, not a Long.
            this.item_position = (Integer)value_;
            break;
         case 5:
            this.item_type = (CharSequence)value_;
            break;
         case 6:
            this.presentation_id = (CharSequence)value_;
            break;
         case 7:
            this.section_name = (CharSequence)value_;
            break;
         case 8:
            this.view_name = (CharSequence)value_;
            break;
         case 9:
            this.app_bundle_id = (CharSequence)value_;
            break;
         case 10:
            this.app_name = (CharSequence)value_;
            break;
         case 11:
            this.app_version_code = (CharSequence)value_;
            break;
         case 12:
            this.device_info_id = (UUID)value_;
            break;
         case 13:
            this.device_timestamp = (Instant)value_;
            break;
         case 14:
            this.editing_session_id = (CharSequence)value_;
            break;
         case 15:
            this.event_id = (UUID)value_;
            break;
         case 16:
            this.first_installation_id = (CharSequence)value_;
            break;
         case 17:
            // An unboxing cast, so a null value for this required long throws
            // NullPointerException. The casts at indices 18, 20 and 28 behave the same way.
            this.foreground_count = (Long)value_;
            break;
         case 18:
            this.foreground_run_time = (Double)value_;
            break;
         case 19:
            this.installation_id = (CharSequence)value_;
            break;
         case 20:
            this.is_subscriber = (Boolean)value_;
            break;
         case 21:
            this.lt_id = (CharSequence)value_;
            break;
         case 22:
            this.open_project_id = (CharSequence)value_;
            break;
         case 23:
            this.platform = (CharSequence)value_;
            break;
         case 24:
            this.platform_device_id = (CharSequence)value_;
            break;
         case 25:
            this.platform_subscription_id = (CharSequence)value_;
            break;
         case 26:
            this.platform_user_id = (CharSequence)value_;
            break;
         case 27:
            this.run_id = (CharSequence)value_;
            break;
         case 28:
            this.session_count = (Long)value_;
            break;
         case 29:
            this.session_id = (CharSequence)value_;
            break;
         case 30:
            this.web_subscription_id = (CharSequence)value_;
            break;
         default:
            throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field_));
      }

   }

   /**
    * Has no bounds check of its own, so an index outside the array throws
    * ArrayIndexOutOfBoundsException. For example, getConversion(13) yields the timestamp-millis
    * conversion, which turns the decoded long into an Instant before put stores it.
    */
   @Override
   public final Conversion<?> getConversion(int field) {
      return conversions[field];
   }

   /**
    * Returns the value as stored. It is truncated to milliseconds only if it was set through
    * setDeviceTimestamp, not if it was assigned directly or through put.
    */
   @Override
   public final Instant getDeviceTimestamp() {
      return this.device_timestamp;
   }

   /**
    * Truncates before storing so the held value matches what a decode would return; for example,
    * 10:15:30.123456789Z becomes 10:15:30.123Z. A null argument throws NullPointerException, so
    * this setter cannot clear the field.
    */
   @Override
   public final void setDeviceTimestamp(Instant value) {
      this.device_timestamp = value.truncatedTo(ChronoUnit.MILLIS);
   }

   @Override
   public final UUID getEventId() {
      return this.event_id;
   }

   @Override
   public final void setEventId(UUID value) {
      this.event_id = value;
   }

   @Override
   public final void setEditingSessionId(CharSequence value) {
      this.editing_session_id = value;
   }

   @Override
   public final void setOpenProjectId(CharSequence value) {
      this.open_project_id = value;
   }

   @Override
   public final void setIsSubscriber(boolean value) {
      this.is_subscriber = value;
   }

   @Override
   public final void setPlatformSubscriptionId(CharSequence value) {
      this.platform_subscription_id = value;
   }

   /**
    * The schema allows null here, so the cleared record still encodes, with the field written as
    * the null branch of its union.
    */
   @Override
   public final void clearPlatformUserId() {
      this.platform_user_id = null;
   }

   @Override
   public final void setAppName(CharSequence value) {
      this.app_name = value;
   }

   @Override
   public final void setAppVersionCode(CharSequence value) {
      this.app_version_code = value;
   }

   @Override
   public final void setAppBundleId(CharSequence value) {
      this.app_bundle_id = value;
   }

   // The platform is always reported as android.
   @Override
   public final void setPlatformAndroid() {
      this.platform = "android";
   }

   @Override
   public final void setDeviceInfoId(UUID value) {
      this.device_info_id = value;
   }

   @Override
   public final void setLtId(CharSequence value) {
      this.lt_id = value;
   }

   @Override
   public final void setForegroundCount(long value) {
      this.foreground_count = value;
   }

   @Override
   public final void setForegroundRunTime(double value) {
      this.foreground_run_time = value;
   }

   @Override
   public final void setSessionCount(long value) {
      this.session_count = value;
   }

   @Override
   public final void setRunId(CharSequence value) {
      this.run_id = value;
   }

   @Override
   public final void setSessionId(CharSequence value) {
      this.session_id = value;
   }

   @Override
   public final void setInstallationId(CharSequence value) {
      this.installation_id = value;
   }

   @Override
   public final void setFirstInstallationId(CharSequence value) {
      this.first_installation_id = value;
   }

   @Override
   public final void setWebSubscriptionId(CharSequence value) {
      this.web_subscription_id = value;
   }

   @Override
   public final void setPlatformDeviceId(CharSequence value) {
      this.platform_device_id = value;
   }

   /**
    * Externalizable hook that writes the binary record body through WRITER$ onto the object
    * stream, without a schema, so readExternal must decode with the same SCHEMA$.
    */
   @Override
   public final void writeExternal(ObjectOutput out) throws IOException {
      WRITER$.write(this, SpecificData.getEncoder(out));
   }

   /**
    * Passes this instance to the reader to fill in place rather than building a new one, since
    * Java deserialization has already created the object.
    */
   @Override
   public final void readExternal(ObjectInput in) throws IOException {
      READER$.read(this, SpecificData.getDecoder(in));
   }

   static {
      // Encoder creation is delegated to a helper that receives the model twice along with the
      // schema. The returned instance is shared by every toByteBuffer call on every record.
      ENCODER = CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA$);
      // Built with a single schema, which serves as both the writer and the reader schema when
      // decoding.
      DECODER = new RawMessageDecoder<>(MODEL$, SCHEMA$);
      // Logical type conversions per field index: device_info_id and event_id are UUIDs, device_timestamp is timestamp-millis.
      conversions = new Conversion<?>[]{null, null, null, null, null, null, null, null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
      WRITER$ = new SpecificDatumWriter<>(SCHEMA$, MODEL$);
      READER$ = new SpecificDatumReader<>(SCHEMA$, SCHEMA$, MODEL$);
   }

   /**
    * Ties a builder base to this record's schema and model. The class is abstract, its constructor
    * is private, and it declares no field setters of its own.
    */
   @AvroGenerated
   public static abstract class Builder extends SpecificRecordBuilderBase<hub_item_interacted> {
      private Builder() {
         super(hub_item_interacted.SCHEMA$, hub_item_interacted.MODEL$);
      }
   }
}
