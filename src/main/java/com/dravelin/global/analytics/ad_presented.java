/*
 * Holds one analytics event, described by its schema as sent when an ad appears on screen, as an
 * Avro specific record with 26 public fields. Index-based get and put, together with the per-index
 * CONVERSIONS table, let Avro's generic readers and writers move values in and out of those fields
 * by schema position. The record can be serialized in two ways: as a raw Avro message through
 * toByteBuffer and fromByteBuffer, or through Java's Externalizable hooks, which use the static
 * WRITER and READER. All of these paths share the single SCHEMA and MODEL built when the class
 * loads.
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
 * Each public field mirrors one schema field, in schema order, so schema position i is the same
 * field that get(i) and put(i, ...) read and write.
 */
@AvroGenerated
public class ad_presented extends SpecificRecordBase implements LTBaseEvent {
   /**
    * The field order in this JSON fixes indices 0 to 25 for get, put and CONVERSIONS. Any
    * reordering here must be matched in all three. Fields typed as a union with null and
    * defaulting to null are optional. The rest are plain types, so they must be set before
    * encoding.
    */
   public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"ad_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when an ad appears on the screen\",\"fields\":[{\"name\":\"ad_network\",\"type\":[\"null\",\"string\"],\"doc\":\"The network of the advertising e.g. UNITY, AD_MOB, (Fyber)Liftoff_Video. Alias to network in android_quickshot_ad_failure, android_quickshot_ad_presented\",\"default\":null},{\"name\":\"ad_placement\",\"type\":[\"null\",\"string\"],\"doc\":\"The location of the ad in the app i.e. FEATURE_PRESSED, EXPORT\",\"default\":null},{\"name\":\"ad_source\",\"type\":[\"null\",\"string\"],\"doc\":\"The source of the advertising e.g. UNITY, AD_MOB, FYBER. This is the name of the mediator (if exists) that was used for this ad.\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"This is an identifier of a single ad flow. The Identifier is set on the ad_flow_started event and will be included in all the flow events. It will be reset when the a new ad is loaded again\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
   /**
    * This is a dedicated SpecificData instance rather than the library default. The encoder,
    * decoder, WRITER, READER and Builder all use it, so they resolve types the same way.
    */
   public static final SpecificData MODEL = new SpecificData();
   private static final long serialVersionUID = 5941974063233853657L;
   /**
    * A raw message holds only the encoded datum, with no header or schema identifier. Bytes from
    * this encoder can only be decoded by something using this same SCHEMA.
    */
   public static final RawMessageEncoder<ad_presented> ENCODER = CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA);
   /**
    * Both sides use SCHEMA, so decoding does no schema resolution. It only reads bytes in the
    * exact layout ENCODER produced.
    */
   public static final RawMessageDecoder<ad_presented> DECODER = new RawMessageDecoder<>(MODEL, SCHEMA);
   /**
    * The entries line up with schema indices. Position 7 (device_info_id) and position 10
    * (event_id) turn the uuid-typed strings into java.util.UUID. Position 8 (device_timestamp)
    * maps the epoch-millisecond long to an Instant. A null entry means the value is stored as is.
    */
   public static final Conversion<?>[] CONVERSIONS = new Conversion[]{null, null, null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
   /**
    * WRITER and READER are assigned in the static block near the end of the class. Static
    * initializers run in textual order, so SCHEMA and MODEL already exist when that block runs.
    */
   public static final SpecificDatumWriter WRITER;
   public static final SpecificDatumReader READER;
   /**
    * Indices 0 to 3 are nullable unions, so null here is encoded as the null branch.
    */
   public CharSequence adNetwork;
   public CharSequence adPlacement;
   public CharSequence adSource;
   public CharSequence flowId;
   /**
    * Indices 4 to 6 are non-null strings in the schema. Leaving any of them null makes encoding
    * fail.
    */
   public CharSequence appBundleId;
   public CharSequence appName;
   public CharSequence appVersionCode;
   /**
    * Index 7 is written as a string and converted to and from UUID through CONVERSIONS[7].
    */
   public UUID deviceInfoId;
   /**
    * Index 8 is encoded as a long of epoch milliseconds, so any precision finer than a millisecond
    * does not survive serialization.
    */
   public Instant deviceTimestamp;
   public CharSequence editingSessionId;
   public UUID eventId;
   public CharSequence firstInstallationId;
   /**
    * Being primitive, this field cannot hold null and reads as 0 until it is set.
    */
   public long foregroundCount;
   /**
    * The schema documents this value as seconds of foreground time, stored as a double.
    */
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
    * Decodes bytes that ENCODER produced with this same SCHEMA into a new record. It throws
    * IOException when the buffer cannot be read as that layout.
    */
   public static ad_presented fromByteBuffer(ByteBuffer b) throws java.io.IOException {
      return DECODER.decode(b);
   }

   @Override
   public final void setEventId(UUID value) {
      this.eventId = value;
   }

   @Override
   public final void setForegroundCount(long value) {
      this.foregroundCount = value;
   }

   /**
    * Avro readers call this to fill fields by schema index. Each value is cast to its field's
    * type, so a value of the wrong type throws ClassCastException. For the primitive fields at 12,
    * 13, 15 and 23, a null value throws NullPointerException when it is unboxed. Any index outside
    * 0 to 25, such as 26, reaches the default case and throws IndexOutOfBoundsException.
    */
   @Override
   public final void put(int field$, Object value$) {
      switch (field$) {
         case 0:
            this.adNetwork = (CharSequence)value$;
            break;
         case 1:
            this.adPlacement = (CharSequence)value$;
            break;
         case 2:
            this.adSource = (CharSequence)value$;
            break;
         case 3:
            this.flowId = (CharSequence)value$;
            break;
         case 4:
            this.appBundleId = (CharSequence)value$;
            break;
         case 5:
            this.appName = (CharSequence)value$;
            break;
         case 6:
            this.appVersionCode = (CharSequence)value$;
            break;
         case 7:
            this.deviceInfoId = (UUID)value$;
            break;
         case 8:
            this.deviceTimestamp = (Instant)value$;
            break;
         case 9:
            this.editingSessionId = (CharSequence)value$;
            break;
         case 10:
            this.eventId = (UUID)value$;
            break;
         case 11:
            this.firstInstallationId = (CharSequence)value$;
            break;
         case 12:
            // The value must be a Long: casting an Integer here throws ClassCastException instead
            // of widening.
            this.foregroundCount = (Long)value$;
            break;
         case 13:
            this.foregroundRunTime = (Double)value$;
            break;
         case 14:
            this.installationId = (CharSequence)value$;
            break;
         case 15:
            // Unboxes into the primitive boolean isSubscriber, so a null value throws here.
            this.isSubscriber = (Boolean)value$;
            break;
         case 16:
            this.ltId = (CharSequence)value$;
            break;
         case 17:
            this.openProjectId = (CharSequence)value$;
            break;
         case 18:
            this.platform = (CharSequence)value$;
            break;
         case 19:
            this.platformDeviceId = (CharSequence)value$;
            break;
         case 20:
            this.platformSubscriptionId = (CharSequence)value$;
            break;
         case 21:
            this.platformUserId = (CharSequence)value$;
            break;
         case 22:
            this.runId = (CharSequence)value$;
            break;
         case 23:
            this.sessionCount = (Long)value$;
            break;
         case 24:
            this.sessionId = (CharSequence)value$;
            break;
         case 25:
            this.webSubscriptionId = (CharSequence)value$;
            break;
         default:
            throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
      }

   }

   @Override
   public final Instant getDeviceTimestamp() {
      return this.deviceTimestamp;
   }

   @Override
   public final void setDeviceInfoId(UUID value) {
      this.deviceInfoId = value;
   }

   @Override
   public final void setPlatformDeviceId(CharSequence value) {
      this.platformDeviceId = value;
   }

   @Override
   public final void setOpenProjectId(CharSequence value) {
      this.openProjectId = value;
   }

   /**
    * Returns the logical-type conversion for a schema index. For example, field 8 yields the
    * timestamp-millis conversion and field 0 yields null, meaning no conversion. An index past the
    * array's end throws ArrayIndexOutOfBoundsException.
    */
   @Override
   public final Conversion<?> getConversion(int field) {
      return CONVERSIONS[field];
   }

   @Override
   public final SpecificData getSpecificData() {
      return MODEL;
   }

   @Override
   public final Schema getSchema() {
      return SCHEMA;
   }

   /**
    * The value is truncated to whole milliseconds so that the stored value equals what survives
    * the timestamp-millis round trip. For example, an Instant with 123456789 nanoseconds is kept
    * as 123000000. A null argument throws NullPointerException from truncatedTo.
    */
   @Override
   public final void setDeviceTimestamp(Instant value) {
      this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
   }

   @Override
   public final void setSessionId(CharSequence value) {
      this.sessionId = value;
   }

   /**
    * Fills the required platform field at index 18 with the fixed string "android".
    */
   @Override
   public final void setPlatformAndroid() {
      this.platform = "android";
   }

   @Override
   public final void setSessionCount(long value) {
      this.sessionCount = value;
   }

   @Override
   public final void setInstallationId(CharSequence value) {
      this.installationId = value;
   }

   @Override
   public final void setForegroundRunTime(double value) {
      this.foregroundRunTime = value;
   }

   /**
    * Mirrors put for reading. Primitive fields come back autoboxed, so a foregroundCount of 5 is
    * returned as a Long of 5. An unknown index throws IndexOutOfBoundsException, as in put.
    */
   @Override
   public final Object get(int field$) {
      switch (field$) {
         case 0:
            return this.adNetwork;
         case 1:
            return this.adPlacement;
         case 2:
            return this.adSource;
         case 3:
            return this.flowId;
         case 4:
            return this.appBundleId;
         case 5:
            return this.appName;
         case 6:
            return this.appVersionCode;
         case 7:
            return this.deviceInfoId;
         case 8:
            return this.deviceTimestamp;
         case 9:
            return this.editingSessionId;
         case 10:
            return this.eventId;
         case 11:
            return this.firstInstallationId;
         case 12:
            return this.foregroundCount;
         case 13:
            return this.foregroundRunTime;
         case 14:
            return this.installationId;
         case 15:
            return this.isSubscriber;
         case 16:
            return this.ltId;
         case 17:
            return this.openProjectId;
         case 18:
            return this.platform;
         case 19:
            return this.platformDeviceId;
         case 20:
            return this.platformSubscriptionId;
         case 21:
            return this.platformUserId;
         case 22:
            return this.runId;
         case 23:
            return this.sessionCount;
         case 24:
            return this.sessionId;
         case 25:
            return this.webSubscriptionId;
         default:
            throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
      }
   }

   @Override
   public final void setEditingSessionId(CharSequence value) {
      this.editingSessionId = value;
   }

   /**
    * Null is allowed here because platform_user_id (index 21) is a union with null.
    */
   @Override
   public final void clearPlatformUserId() {
      this.platformUserId = null;
   }

   @Override
   public final UUID getEventId() {
      // Holds the UUID, not a string. The string form exists only on the wire, through
      // CONVERSIONS[10].
      return this.eventId;
   }

   @Override
   public final void setIsSubscriber(boolean value) {
      this.isSubscriber = value;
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
   public final void setPlatformSubscriptionId(CharSequence value) {
      this.platformSubscriptionId = value;
   }

   @Override
   public final void setLtId(CharSequence value) {
      this.ltId = value;
   }

   @Override
   public final void setAppName(CharSequence value) {
      this.appName = value;
   }

   @Override
   public final void setWebSubscriptionId(CharSequence value) {
      this.webSubscriptionId = value;
   }

   /**
    * Encodes this record as a raw message with ENCODER. Any required field left null causes
    * encoding to fail with an exception.
    */
   @Override
   public final ByteBuffer toByteBuffer() throws java.io.IOException {
      return ENCODER.encode(this);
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
    * This is the Externalizable write path. It streams the fields in schema order through WRITER,
    * so it must stay paired with readExternal, which reads them back in the same order.
    */
   @Override
   public final void writeExternal(ObjectOutput out) throws java.io.IOException {
      WRITER.write(this, SpecificData.getEncoder(out));
   }

   /**
    * Fills this existing instance in place from the stream, overwriting every field with the
    * decoded values.
    */
   @Override
   public final void readExternal(ObjectInput in) throws IOException {
      READER.read(this, SpecificData.getDecoder(in));
   }

   static {
      // The writer applies MODEL's handling, together with this record's getConversion, to turn
      // UUID and Instant fields back into their wire types.
      WRITER = new SpecificDatumWriter<>(SCHEMA, MODEL);
      // Passing SCHEMA as both writer and reader schema means the stream must have been written
      // with this exact schema.
      READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL);
   }

   /**
    * Passes SCHEMA and MODEL to the base builder. The constructor is private, so instances and
    * subclasses can only be created from code nested inside ad_presented.
    */
   @AvroGenerated
   public static abstract class Builder extends SpecificRecordBuilderBase<ad_presented> {
      private Builder() {
         super(ad_presented.SCHEMA, ad_presented.MODEL);
      }
   }
}
