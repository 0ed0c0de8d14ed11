/*
 * An Avro specific record for one event that reports the end of an asset import: whether it
 * succeeded or failed, details about the asset, and the app, device and session context shared
 * with other events. The JSON schema is parsed once into a static field, and the static block
 * builds the shared SpecificData, the codecs and the per-field conversions from it. Avro's readers
 * and writers reach the fields only through the positional get and put methods, so the case
 * numbers there must follow the schema's field order. The LTBaseEvent setters fill the common
 * context fields, and toByteBuffer/fromByteBuffer and writeExternal/readExternal turn the record
 * into Avro binary and back.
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

/**
 * The record keeps its state in public mutable fields and static shared codecs, so one instance
 * should not be written by one thread while another thread sets its fields.
 */
@AvroGenerated
public class import_ended extends SpecificRecordBase implements LTBaseEvent {
   /**
    * SpecificRecordBase serializes through writeExternal/readExternal, and this id stays fixed so
    * that Java serialization keeps accepting streams written by earlier builds of this same class.
    */
   private static final long serialVersionUID = -4149780161069863314L;
   /**
    * The schema declares 36 fields, and their order sets the indices used by get, put and the
    * conversions array. A type such as ["null", X] with default null marks an optional field,
    * which maps to a boxed Java type. A plain type maps to a primitive or a non-null reference.
    * Strings with the uuid logical type and the long with timestamp-millis become UUID and Instant
    * through the conversions.
    */
   public static final Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"import_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[Deprecated 01-04-2023] This event reports that the import process has been completed and the asset was successfully loaded into the app or a failure occurred\",\"fields\":[{\"name\":\"asset_duration\",\"type\":[\"null\",\"double\"],\"doc\":\"The duration in seconds of the imported asset. Null for asset without length\",\"default\":null},{\"name\":\"asset_height\",\"type\":[\"null\",\"int\"],\"doc\":\"The height of the asset in pixels. null in audio assets.\",\"default\":null},{\"name\":\"asset_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier of the chosen asset\"},{\"name\":\"asset_title\",\"type\":[\"null\",\"string\"],\"doc\":\"The title of the imported asset in case of assets that has names (e.g. stock assets). Null if there's no explicit title to the asset (e.g. personal assets).\",\"default\":null},{\"name\":\"asset_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the asset that is being imported. e.g. image, video, gif, sound_effect, music\",\"default\":null},{\"name\":\"asset_url\",\"type\":[\"null\",\"string\"],\"doc\":\"The url of the imported asset. Either an internal storage url or an external\",\"default\":null},{\"name\":\"asset_width\",\"type\":[\"null\",\"int\"],\"doc\":\"The width of the asset in pixels. null in audio assets.\",\"default\":null},{\"name\":\"error\",\"type\":[\"null\",\"string\"],\"doc\":\"Log of the error in case of failure, null otherwise\",\"default\":null},{\"name\":\"foreground_import_duration\",\"type\":\"double\",\"doc\":\"The number of seconds that the app was in foreground since import_started (or since import_preview_screen_dismissed in case of FTV)\"},{\"name\":\"is_vip\",\"type\":[\"null\",\"boolean\"],\"doc\":\"True if the imported asset is accessible only for subscribers.\",\"default\":null},{\"name\":\"process_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier for all the events in the import process. Resets on import_started\"},{\"name\":\"provider\",\"type\":[\"null\",\"string\"],\"doc\":\"The provider of the asset e.g. personal (if it is user`s assets), stock name in case of import from stock. e.g giphy, getty, storyblocks\",\"default\":null},{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"The reason the import process ended. e.g. success, failure\"},{\"name\":\"source_start\",\"type\":[\"null\",\"float\"],\"doc\":\"the position in seconds where the imported asset starts. 0 when the import starts from the beginning of the video/audio. Null for assets without length\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acmesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acmesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"01-04-2023 renamed as import_asset_ended\"}");
   /**
    * This is a private SpecificData instance, not Avro's global one, and the encoder, decoder,
    * writer, reader and Builder all share it.
    */
   public static final SpecificData specificData;
   public static final RawMessageEncoder<import_ended> encoder;
   public static final RawMessageDecoder<import_ended> decoder;
   /**
    * This array is indexed by schema field position. A null entry means the field's value goes to
    * and from the wire without conversion.
    */
   public static final Conversion<?>[] conversions;
   public static final SpecificDatumWriter writer;
   public static final SpecificDatumReader reader;
   /**
    * The fields are declared in a different order from the schema, so position lookups go only
    * through the switch tables in get and put. Schema types that are not nullable become
    * primitives here, which default to false or 0 on a new instance.
    */
   public boolean isSubscriber;
   public CharSequence ltId;
   public CharSequence openProjectId;
   /**
    * Platform, runId, sessionId and the other fields that are non-null strings in the schema start
    * as null in Java and must be set before writing. Otherwise the Avro writer throws when it
    * reaches them.
    */
   public CharSequence platform;
   public CharSequence platformDeviceId;
   public CharSequence platformSubscriptionId;
   public CharSequence platformUserId;
   public CharSequence runId;
   public long sessionCount;
   public CharSequence sessionId;
   public CharSequence webSubscriptionId;
   /**
    * The nullable numeric fields use wrapper types so that null can stand for "no value", for
    * example a null duration or size for an asset with no length or no pixels.
    */
   public Double assetDuration;
   public Integer assetHeight;
   /**
    * UUID fields hold the converted value. On the wire they are uuid-typed strings, and the
    * conversions at positions 2, 10, 17 and 20 translate between the two forms.
    */
   public UUID assetId;
   public CharSequence assetTitle;
   public CharSequence assetType;
   public CharSequence assetUrl;
   public Integer assetWidth;
   public CharSequence error;
   /**
    * Primitive double because the schema field has no null branch, so an unset value is written as
    * 0.0.
    */
   public double foregroundImportDuration;
   public Boolean isVip;
   public UUID processId;
   public CharSequence provider;
   public CharSequence reason;
   public Float sourceStart;
   public CharSequence appBundleId;
   public CharSequence appName;
   public CharSequence appVersionCode;
   public UUID deviceInfoId;
   /**
    * The setter truncates this value to milliseconds, but put at index 18 stores the Instant
    * unchanged. Values decoded through the timestamp-millis conversion already have at most
    * millisecond precision.
    */
   public Instant deviceTimestamp;
   public CharSequence editingSessionId;
   public UUID eventId;
   public CharSequence firstInstallationId;
   public long foregroundCount;
   public double foregroundRunTime;
   public CharSequence installationId;

   /**
    * Returns the record's own SpecificData, so generic Avro code that asks the record for its data
    * model gets the same instance the codecs were built with.
    */
   @Override
   public final SpecificData getSpecificData() {
      return specificData;
   }

   @Override
   public final Schema getSchema() {
      return schema;
   }

   /**
    * Avro's specific reader and writer call this for each field position to find its logical-type
    * conversion. For example, position 18 returns the timestamp-millis conversion and position 0
    * returns null. A position outside the array throws ArrayIndexOutOfBoundsException.
    */
   @Override
   public final Conversion<?> getConversion(int field) {
      return conversions[field];
   }

   /**
    * The decoder was built with this schema as both the reader and writer schema, so the bytes
    * must be raw Avro binary written with this exact field layout. Truncated or mismatched input
    * fails with an exception.
    */
   public static import_ended fromByteBuffer(ByteBuffer b) throws IOException {
      return decoder.decode(b);
   }

   /**
    * Primitive fields come back boxed by autoboxing. For example, position 8 returns a Double and
    * position 25 a Boolean, which Avro's writer then encodes by the schema type at that position.
    */
   @Override
   public final Object get(int field$) {
      switch(field$) {
      case 0:
         return this.assetDuration;
      case 1:
         return this.assetHeight;
      case 2:
         return this.assetId;
      case 3:
         return this.assetTitle;
      case 4:
         return this.assetType;
      case 5:
         return this.assetUrl;
      case 6:
         return this.assetWidth;
      case 7:
         return this.error;
      case 8:
         return this.foregroundImportDuration;
      case 9:
         return this.isVip;
      case 10:
         return this.processId;
      case 11:
         return this.provider;
      case 12:
         return this.reason;
      case 13:
         return this.sourceStart;
      case 14:
         return this.appBundleId;
      case 15:
         return this.appName;
      case 16:
         return this.appVersionCode;
      case 17:
         return this.deviceInfoId;
      case 18:
         return this.deviceTimestamp;
      case 19:
         return this.editingSessionId;
      case 20:
         return this.eventId;
      case 21:
         return this.firstInstallationId;
      case 22:
         return this.foregroundCount;
      case 23:
         return this.foregroundRunTime;
      case 24:
         return this.installationId;
      case 25:
         return this.isSubscriber;
      case 26:
         return this.ltId;
      case 27:
         return this.openProjectId;
      case 28:
         return this.platform;
      case 29:
         return this.platformDeviceId;
      case 30:
         return this.platformSubscriptionId;
      case 31:
         return this.platformUserId;
      case 32:
         return this.runId;
      case 33:
         return this.sessionCount;
      case 34:
         return this.sessionId;
      case 35:
         return this.webSubscriptionId;
      // Any position outside 0 to 35, such as 36 or -1, throws IndexOutOfBoundsException with a
      // message that includes the bad index.
      default:
         throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
      }
   }

   /**
    * Each case casts to the exact Java type of its field, so a wrong type throws
    * ClassCastException. For example, an Integer passed for index 22 fails because the case casts
    * to Long.
    */
   @Override
   public final void put(int field$, Object value$) {
      switch(field$) {
      case 0:
         this.assetDuration = (Double)value$;
         break;
      case 1:
         this.assetHeight = (Integer)value$;
         break;
      case 2:
         this.assetId = (UUID)value$;
         break;
      case 3:
         this.assetTitle = (CharSequence)value$;
         break;
      case 4:
         this.assetType = (CharSequence)value$;
         break;
      case 5:
         this.assetUrl = (CharSequence)value$;
         break;
      case 6:
         this.assetWidth = (Integer)value$;
         break;
      case 7:
         this.error = (CharSequence)value$;
         break;
      case 8:
         // Assigning into a primitive field unboxes the value. A null passed for index 8, 22, 23,
         // 25 or 33 therefore throws NullPointerException and leaves the field unchanged.
         this.foregroundImportDuration = (Double)value$;
         break;
      case 9:
         this.isVip = (Boolean)value$;
         break;
      case 10:
         this.processId = (UUID)value$;
         break;
      case 11:
         this.provider = (CharSequence)value$;
         break;
      case 12:
         this.reason = (CharSequence)value$;
         break;
      case 13:
         this.sourceStart = (Float)value$;
         break;
      case 14:
         this.appBundleId = (CharSequence)value$;
         break;
      case 15:
         this.appName = (CharSequence)value$;
         break;
      case 16:
         this.appVersionCode = (CharSequence)value$;
         break;
      case 17:
         this.deviceInfoId = (UUID)value$;
         break;
      case 18:
         // Expects an Instant that the timestamp-millis conversion has already produced, not the
         // raw epoch-millisecond long from the wire.
         this.deviceTimestamp = (Instant)value$;
         break;
      case 19:
         this.editingSessionId = (CharSequence)value$;
         break;
      case 20:
         this.eventId = (UUID)value$;
         break;
      case 21:
         this.firstInstallationId = (CharSequence)value$;
         break;
      case 22:
         this.foregroundCount = (Long)value$;
         break;
      case 23:
         this.foregroundRunTime = (Double)value$;
         break;
      case 24:
         this.installationId = (CharSequence)value$;
         break;
      case 25:
         this.isSubscriber = (Boolean)value$;
         break;
      case 26:
         this.ltId = (CharSequence)value$;
         break;
      case 27:
         this.openProjectId = (CharSequence)value$;
         break;
      case 28:
         this.platform = (CharSequence)value$;
         break;
      case 29:
         this.platformDeviceId = (CharSequence)value$;
         break;
      case 30:
         this.platformSubscriptionId = (CharSequence)value$;
         break;
      case 31:
         this.platformUserId = (CharSequence)value$;
         break;
      case 32:
         this.runId = (CharSequence)value$;
         break;
      case 33:
         this.sessionCount = (Long)value$;
         break;
      case 34:
         this.sessionId = (CharSequence)value$;
         break;
      case 35:
         this.webSubscriptionId = (CharSequence)value$;
         break;
      // The same range rule as in get applies, so any index from 36 up is rejected rather than
      // ignored.
      default:
         throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
      }

   }

   /**
    * Overrides the LTBaseEvent setter for the event id, which is stored at schema position 20.
    */
   @Override
   public final void setEventId(UUID value) {
      this.eventId = value;
   }

   @Override
   public final UUID getEventId() {
      return this.eventId;
   }

   /**
    * A null argument throws NullPointerException at the truncation call, before the field is
    * touched.
    */
   @Override
   public final void setDeviceTimestamp(Instant value) {
      // the schema stores timestamp-millis, so finer precision is dropped
      this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
   }

   @Override
   public final Instant getDeviceTimestamp() {
      return this.deviceTimestamp;
   }

   /**
    * Writes a fixed platform value. Nothing in this record sets any other platform value.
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
   public final void setSessionId(CharSequence value) {
      this.sessionId = value;
   }

   /**
    * Setting null is valid here because platform_user_id is a nullable union with a null default
    * in the schema.
    */
   @Override
   public final void clearPlatformUserId() {
      this.platformUserId = null;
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
   public final void setAppVersionCode(CharSequence value) {
      this.appVersionCode = value;
   }

   @Override
   public final void setPlatformSubscriptionId(CharSequence value) {
      this.platformSubscriptionId = value;
   }

   @Override
   public final void setAppBundleId(CharSequence value) {
      this.appBundleId = value;
   }

   @Override
   public final void setDeviceInfoId(UUID value) {
      this.deviceInfoId = value;
   }

   @Override
   public final void setRunId(CharSequence value) {
      this.runId = value;
   }

   /**
    * Stored as a plain double. Like the other primitive context fields, it cannot be cleared to
    * null, only overwritten.
    */
   @Override
   public final void setForegroundRunTime(double value) {
      this.foregroundRunTime = value;
   }

   @Override
   public final void setSessionCount(long value) {
      this.sessionCount = value;
   }

   @Override
   public final void setForegroundCount(long value) {
      this.foregroundCount = value;
   }

   @Override
   public final void setIsSubscriber(boolean value) {
      this.isSubscriber = value;
   }

   @Override
   public final void setLtId(CharSequence value) {
      this.ltId = value;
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
    * Encodes this record with the static encoder built in the static block. A required field left
    * null makes the encoding throw instead of producing a partial buffer.
    */
   @Override
   public final ByteBuffer toByteBuffer() throws IOException {
      return encoder.encode(this);
   }

   /**
    * Writes the record as Avro binary straight into the object stream, using the shared writer and
    * this schema. readExternal must read it back with the same schema for the fields to line up.
    */
   @Override
   public final void writeExternal(ObjectOutput out) throws IOException {
      GenericDatumWriter datumWriter = import_ended.writer;
      BinaryEncoder binaryEncoder = SpecificData.getEncoder(out);
      datumWriter.write(this, binaryEncoder);
   }

   /**
    * Decodes into this existing instance, overwriting its fields, rather than creating a new
    * record.
    */
   @Override
   public final void readExternal(ObjectInput in) throws IOException {
      reader.read(this, SpecificData.getDecoder(in));
   }

   static {
      // The schema field is initialized before this block because its initializer comes earlier in
      // the class. SpecificData must be created first because every object built after it takes it
      // as an argument.
      specificData = new SpecificData();
      encoder = CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);
      decoder = new RawMessageDecoder<>(specificData, schema);
      // Entries at positions 2, 10, 17 and 20 convert uuid strings, and position 18 converts
      // timestamp-millis. These positions must match the schema, or the reader and writer would
      // apply a conversion to the wrong field.
      conversions = new Conversion<?>[]{null, null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, new Conversions.UUIDConversion(), null, null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
      writer = new SpecificDatumWriter<>(schema, specificData);
      // Passing the same schema as both the writer and reader schema means readExternal performs
      // no schema resolution. The stream must have been written with this exact layout.
      reader = new SpecificDatumReader<>(schema, schema, specificData);
   }

   /**
    * An abstract builder whose only constructor is private, so it can be subclassed only inside
    * this class. It binds the builder base to the record's schema and the shared SpecificData.
    */
   @AvroGenerated
   public static abstract class Builder extends SpecificRecordBuilderBase<import_ended> {
      private Builder() {
         super(import_ended.schema, import_ended.specificData);
      }
   }
}
