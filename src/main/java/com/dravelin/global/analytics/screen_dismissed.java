/*
 * Holds one screen-dismissed analytics event as an Avro specific record and converts it to and
 * from Avro binary. Callers fill fields directly, through the LTBaseEvent setters, or by position
 * through put. Both put and get use the field order of SCHEMA$. The static block builds one
 * SpecificData, a raw message encoder and decoder, a datum writer and reader, and a per-position
 * conversion table, and every instance shares them. toByteBuffer and fromByteBuffer use the raw
 * encoder and decoder, while writeExternal and readExternal run the datum writer and reader over
 * object streams.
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
 * The LTBaseEvent setters cover only the shared producer fields; destination, presentation_id,
 * screen_foreground_duration and screen_name have no setter here and are set by direct field
 * access or by put at positions 0 to 3.
 */
@AvroGenerated
public class screen_dismissed extends SpecificRecordBase implements LTBaseEvent {
   private static final long serialVersionUID = 1561295476640042013L;
   /**
    * Assigned in the static block rather than here, so it can use SCHEMA$ and DATA once they
    * exist.
    */
   public static final SpecificDatumWriter WRITER$;
   /**
    * The schema types this as a union of null and string, so null is valid and is encoded as the
    * null branch.
    */
   public CharSequence destination;
   /**
    * A plain string in the schema, not a union, so it must be non-null before encoding or the
    * writer fails.
    */
   public CharSequence presentation_id;
   public double screen_foreground_duration;
   public CharSequence screen_name;
   public CharSequence app_bundle_id;
   public CharSequence app_name;
   public CharSequence app_version_code;
   /**
    * Kept as a UUID object; the UUIDConversion at position 7 turns it into the schema's uuid-typed
    * string on write and back on read.
    */
   public UUID device_info_id;
   /**
    * The schema stores epoch milliseconds, so anything finer than a millisecond cannot survive
    * encoding; setDeviceTimestamp truncates up front.
    */
   public Instant device_timestamp;
   public CharSequence editing_session_id;
   public UUID event_id;
   public CharSequence first_installation_id;
   /**
    * A primitive, so it is never null; put unboxes a Long into it.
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
    * Static initializers run in textual order, so this field is set before the static block below
    * reads it. The order of the schema's fields defines positions 0 to 25 used by get, put and
    * conversions. Reordering the schema without changing those switches would swap values between
    * fields.
    */
   public static final Schema SCHEMA$ = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"screen_dismissed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[Deprecated 2023-04-10] A general event that reports on every screen that's dismissed\",\"fields\":[{\"name\":\"destination\",\"type\":[\"null\",\"string\"],\"doc\":\"Name of the new screen that will be presented on dismiss of the current screen\",\"default\":null},{\"name\":\"presentation_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the screen events. Links between screen_presented and screen_dismissed of the same screen. Resets on screen_presented\"},{\"name\":\"screen_foreground_duration\",\"type\":\"double\",\"doc\":\"The total time in seconds that the application was in foreground since the matching screen_presented event was sent\"},{\"name\":\"screen_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the screen that had been dismissed\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"[2023-04-10] renamed as view_dismissed\"}");
   /**
    * One instance shared by the encoder, decoder, writer, reader and Builder, so all of them
    * resolve classes and conversions the same way.
    */
   public static final SpecificData DATA;
   public static final RawMessageEncoder<screen_dismissed> ENCODER1;
   public static final RawMessageDecoder<screen_dismissed> DECODER1;
   /**
    * Indexed by field position; only positions 7 (device_info_id), 8 (device_timestamp) and 10
    * (event_id) carry a conversion, every other slot is null.
    */
   public static final Conversion<?>[] conversions;
   /**
    * Built with SCHEMA$ as both writer and reader schema, so it can only read data written with
    * this exact schema.
    */
   public static final SpecificDatumReader READER;

   @Override
   public final ByteBuffer toByteBuffer() throws IOException {
      // Any non-union field left null, such as run_id or session_id, makes encoding fail, so all
      // required fields must be set first.
      return ENCODER1.encode(this);
   }

   public static screen_dismissed fromByteBuffer(ByteBuffer b) throws IOException {
      // A raw message decoder expects the bare datum bytes written with SCHEMA$; bytes written
      // with a different schema are not resolved and decode wrongly or fail.
      return DECODER1.decode(b);
   }

   @Override
   public final Schema getSchema() {
      return SCHEMA$;
   }

   @Override
   public final SpecificData getSpecificData() {
      return DATA;
   }

   @Override
   public final void setAppBundleId(CharSequence appBundleId) {
      this.app_bundle_id = appBundleId;
   }

   @Override
   public final void setAppName(CharSequence appName) {
      this.app_name = appName;
   }

   @Override
   public final void setAppVersionCode(CharSequence appVersionCode) {
      this.app_version_code = appVersionCode;
   }

   @Override
   public final void setOpenProjectId(CharSequence openProjectId) {
      this.open_project_id = openProjectId;
   }

   @Override
   public final void setPlatformAndroid() {
      // Sets a fixed lowercase value; no setter here chooses another platform.
      this.platform = "android";
   }

   @Override
   public final void setPlatformDeviceId(CharSequence platformDeviceId) {
      this.platform_device_id = platformDeviceId;
   }

   @Override
   public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
      this.platform_subscription_id = platformSubscriptionId;
   }

   @Override
   public final void clearPlatformUserId() {
      // Null is valid because platform_user_id is a union of null and string in the schema.
      this.platform_user_id = null;
   }

   @Override
   public final void setRunId(CharSequence runId) {
      this.run_id = runId;
   }

   @Override
   public final void setIsSubscriber(boolean isSubscriber) {
      this.is_subscriber = isSubscriber;
   }

   @Override
   public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
      this.web_subscription_id = webSubscriptionId;
   }

   @Override
   public final void setEventId(UUID eventId) {
      this.event_id = eventId;
   }

   @Override
   public final UUID getEventId() {
      return this.event_id;
   }

   @Override
   public final void setEditingSessionId(CharSequence editingSessionId) {
      this.editing_session_id = editingSessionId;
   }

   @Override
   public final void setSessionId(CharSequence sessionId) {
      this.session_id = sessionId;
   }

   @Override
   public final void setSessionCount(long sessionCount) {
      this.session_count = sessionCount;
   }

   @Override
   public final void setForegroundCount(long foregroundCount) {
      this.foreground_count = foregroundCount;
   }

   @Override
   public final void setForegroundRunTime(double foregroundRunTime) {
      this.foreground_run_time = foregroundRunTime;
   }

   @Override
   public final void setInstallationId(CharSequence installationId) {
      this.installation_id = installationId;
   }

   @Override
   public final void setFirstInstallationId(CharSequence firstInstallationId) {
      this.first_installation_id = firstInstallationId;
   }

   @Override
   public final void setLtId(CharSequence ltId) {
      this.lt_id = ltId;
   }

   @Override
   public final void setDeviceTimestamp(Instant deviceTimestamp) {
      // Drops the sub-millisecond part so the stored value equals what a decode returns, for
      // example 10:00:00.123456789Z becomes 10:00:00.123Z. A null argument throws
      // NullPointerException from truncatedTo.
      this.device_timestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
   }

   @Override
   public final Instant getDeviceTimestamp() {
      return this.device_timestamp;
   }

   @Override
   public final void setDeviceInfoId(UUID deviceInfoId) {
      this.device_info_id = deviceInfoId;
   }

   @Override
   public final Object get(int index) {
      // Positions follow SCHEMA$; primitive fields come back boxed, for example position 12
      // returns a Long and position 15 a Boolean.
      switch(index) {
      case 0 -> {
         return this.destination;
      }
      case 1 -> {
         return this.presentation_id;
      }
      case 2 -> {
         return this.screen_foreground_duration;
      }
      case 3 -> {
         return this.screen_name;
      }
      case 4 -> {
         return this.app_bundle_id;
      }
      case 5 -> {
         return this.app_name;
      }
      case 6 -> {
         return this.app_version_code;
      }
      case 7 -> {
         return this.device_info_id;
      }
      case 8 -> {
         return this.device_timestamp;
      }
      case 9 -> {
         return this.editing_session_id;
      }
      case 10 -> {
         return this.event_id;
      }
      case 11 -> {
         return this.first_installation_id;
      }
      case 12 -> {
         return this.foreground_count;
      }
      case 13 -> {
         return this.foreground_run_time;
      }
      case 14 -> {
         return this.installation_id;
      }
      case 15 -> {
         return this.is_subscriber;
      }
      case 16 -> {
         return this.lt_id;
      }
      case 17 -> {
         return this.open_project_id;
      }
      case 18 -> {
         return this.platform;
      }
      case 19 -> {
         return this.platform_device_id;
      }
      case 20 -> {
         return this.platform_subscription_id;
      }
      case 21 -> {
         return this.platform_user_id;
      }
      case 22 -> {
         return this.run_id;
      }
      case 23 -> {
         return this.session_count;
      }
      case 24 -> {
         return this.session_id;
      }
      case 25 -> {
         return this.web_subscription_id;
      }
      // Any position outside 0 to 25 throws, including negative ones.
      default -> throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", index));
      }
   }

   @Override
   public final void put(int index, Object value) {
      // Each cast must match the field type. Passing a String at position 2 throws
      // ClassCastException, and passing null at a primitive position (2, 12, 13, 15, 23) throws
      // NullPointerException on unboxing.
      switch(index) {
      case 0 -> this.destination = (CharSequence)value;
      case 1 -> this.presentation_id = (CharSequence)value;
      case 2 -> this.screen_foreground_duration = (Double)value;
      case 3 -> this.screen_name = (CharSequence)value;
      case 4 -> this.app_bundle_id = (CharSequence)value;
      case 5 -> this.app_name = (CharSequence)value;
      case 6 -> this.app_version_code = (CharSequence)value;
      case 7 -> this.device_info_id = (UUID)value;
      case 8 -> this.device_timestamp = (Instant)value;
      case 9 -> this.editing_session_id = (CharSequence)value;
      case 10 -> this.event_id = (UUID)value;
      case 11 -> this.first_installation_id = (CharSequence)value;
      case 12 -> this.foreground_count = (Long)value;
      case 13 -> this.foreground_run_time = (Double)value;
      case 14 -> this.installation_id = (CharSequence)value;
      case 15 -> this.is_subscriber = (Boolean)value;
      case 16 -> this.lt_id = (CharSequence)value;
      case 17 -> this.open_project_id = (CharSequence)value;
      case 18 -> this.platform = (CharSequence)value;
      case 19 -> this.platform_device_id = (CharSequence)value;
      case 20 -> this.platform_subscription_id = (CharSequence)value;
      case 21 -> this.platform_user_id = (CharSequence)value;
      case 22 -> this.run_id = (CharSequence)value;
      case 23 -> this.session_count = (Long)value;
      case 24 -> this.session_id = (CharSequence)value;
      case 25 -> this.web_subscription_id = (CharSequence)value;
      default -> throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", index));
      }
   }

   @Override
   public final Conversion<?> getConversion(int field) {
      // Reads straight from the shared table, so a position below zero or past its end throws
      // ArrayIndexOutOfBoundsException.
      return conversions[field];
   }

   @Override
   public final void writeExternal(ObjectOutput output) throws IOException {
      // Uses the shared writer bound to SCHEMA$, so the stream carries only field values and no
      // schema.
      GenericDatumWriter writer = WRITER$;
      // Wraps the object stream in an Avro binary encoder so the datum writer can write into it.
      BinaryEncoder encoder = SpecificData.getEncoder(output);
      // writes this record with the writer's root schema
      writer.write(this, encoder);
   }

   @Override
   public final void readExternal(ObjectInput input) throws IOException {
      // Reads into this instance in place, replacing every field, and expects the stream to hold
      // exactly what writeExternal wrote with the same schema.
      READER.read(this, SpecificData.getDecoder(input));
   }

   static {
      // Created first because the encoder, decoder, writer and reader below all take it.
      DATA = new SpecificData();
      // Uses SCHEMA$ from the field initializer above, which has already run by textual order.
      ENCODER1 = CompatHelpers.createRawMessageEncoder(DATA, DATA, SCHEMA$);
      // Reads with SCHEMA$ as the only schema, matching what ENCODER1 writes.
      DECODER1 = new RawMessageDecoder<>(DATA, SCHEMA$);
      // Slots line up with SCHEMA$ positions. Moving a UUID or timestamp field in the schema
      // without moving its conversion here would hand the writer a raw UUID or Instant where it
      // expects a string or long.
      conversions = new Conversion<?>[]{null, null, null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
      // Assigned after DATA and conversions exist.
      WRITER$ = new SpecificDatumWriter<>(SCHEMA$, DATA);
      // Same schema passed twice, so no schema resolution takes place when reading.
      READER = new SpecificDatumReader<>(SCHEMA$, SCHEMA$, DATA);
   }

   @AvroGenerated
   public static abstract class Builder extends SpecificRecordBuilderBase<screen_dismissed> {
      /**
       * Ties the builder base to this record's schema and the shared DATA, so it sees the same
       * field list as get and put.
       */
      private Builder() {
         super(screen_dismissed.SCHEMA$, screen_dismissed.DATA);
      }
   }
}
