/*
 * Holds one device-information analytics event as an Avro specific record and converts it to and
 * from Avro binary. SCHEMA fixes 53 fields in a set order. put and get map each index from 0 to 52
 * to the matching public field, which is how Avro's datum reader and writer and the raw message
 * encoder and decoder fill and read the record. DATA_MODEL, with a timestamp-millis conversion
 * registered in the static block, is passed to ENCODER, DECODER, WRITER and READER. getConversion
 * supplies per-field conversions for the UUID fields and the non-null timestamp. Callers fill the
 * common event fields through the LTBaseEvent setters, and setDeviceTimestamp is the only setter
 * that changes the value it is given.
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
 * A mutable event record whose public fields mirror SCHEMA one-to-one in declaration order.
 * Encoding, decoding and Java serialization all go through the same static schema and data model,
 * so every instance shares one wire format. The fields can be set through the interface setters,
 * through put by position, or by direct assignment.
 */
@AvroGenerated
public class app_device_info_log extends SpecificRecordBase implements LTBaseEvent {
    /**
     * Java serialization version for this Externalizable record; since readExternal and
     * writeExternal carry the actual bytes, this value only guards class compatibility in the
     * object stream.
     */
    private static final long serialVersionUID = -1677567906378348877L;

    /**
     * The JSON is parsed once at class initialization, so malformed JSON here would make the class
     * fail to load. The order of the "fields" array defines the positions used by put, get and
     * CONVERSIONS. Reordering, adding or removing a field in the JSON without updating all three
     * breaks the mapping. The two uuid fields are strings carrying a logical type, and the three
     * timestamp-millis fields are longs counting epoch milliseconds.
     */
    @SuppressWarnings("unused")
    public static final Schema SCHEMA = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"app_device_info_log\""
                                                                   + ",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Contains the data of the device"
                                                                   + ". This event sent by any change in these attributes: store_country, usage_events_disabled, "
                                                                   + "platform_user_id, is_subscriber, install_time, receipt_type, lt_id, platform_subscription_id, "
                                                                   + "subscription_tiers\",\"fields\":[{\"name\":\"advertising_id\",\"type\":[\"null\",\"string\"],"
                                                                   + "\"doc\":\"A unique identifier to track a user for advertisers. This identifier is limited for "
                                                                   + "iOS 14.5 or higher and will be available only upon acceptance of the user\",\"default\":null},"
                                                                   + "{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single "
                                                                   + "application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and "
                                                                   + "current_application_bundle_id\"},{\"name\":\"app_language\",\"type\":[\"null\",\"string\"],"
                                                                   + "\"doc\":\"The language used in the application. Alias to language_used, current_app_language\","
                                                                   + "\"default\":null},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acmeware "
                                                                   + "name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code"
                                                                   + "\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this "
                                                                   + "event e.g. 318\"},{\"name\":\"app_version_full\",\"type\":[\"null\",\"string\"],\"doc\":\"The "
                                                                   + "software version of the event producer that created this event e.g. 2.1.1-Free. Exists only in "
                                                                   + "facetune2 Android\",\"default\":null},{\"name\":\"appsflyer_id\",\"type\":[\"null\",\"string\"],"
                                                                   + "\"doc\":\"A unique installation identifier set by AppsFlyer when the app launches for the first "
                                                                   + "time\",\"default\":null},{\"name\":\"cloud_kit_account_status\",\"type\":[\"null\",\"string\"],"
                                                                   + "\"doc\":\"Status of the account associated with the CloudKit container. e.g. available, "
                                                                   + "restricted, no_account, temporarily_unavailable. Null in Android\",\"default\":null},{\"name\":"
                                                                   + "\"device_country\",\"type\":[\"null\",\"string\"],\"doc\":\"The country according to the device "
                                                                   + "settings (location device)\",\"default\":null},{\"name\":\"device_info_id\",\"type\":{"
                                                                   + "\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the "
                                                                   + "device information in the device_info_log table\"},{\"name\":\"device_kind\",\"type\":[\"null\""
                                                                   + ",\"string\"],\"doc\":\"Human readable form of the device_model e.g. UIDeviceKindIPhoneX and "
                                                                   + "UIDeviceKindIPadPro12_9. Note that different device_models may have the same value\",\"default"
                                                                   + "\":null},{\"name\":\"device_manufacturer\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of"
                                                                   + " the device manufacturer e.g. samsung, huawei\",\"default\":null},{\"name\":\"device_model\","
                                                                   + "\"type\":[\"null\",\"string\"],\"doc\":\"String representation of the device model the app runs"
                                                                   + " on e.g. iPhone10,3, iPad6,7\",\"default\":null},{\"name\":\"device_notifications_token\","
                                                                   + "\"type\":[\"null\",\"string\"],\"doc\":\"The current device token assigned to the device by the "
                                                                   + "platform's Push Notifications service. Null if the push notifications are disabled for the "
                                                                   + "device.\",\"default\":null},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\","
                                                                   + "\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch "
                                                                   + "milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":"
                                                                   + "\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing "
                                                                   + "session. It resets every time the user starts editing a project (or return to edit an existing "
                                                                   + "project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{"
                                                                   + "\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific "
                                                                   + "event instance\"},{\"name\":\"firebase_app_instance_id\",\"type\":[\"null\",\"string\"],\"doc\""
                                                                   + ":\"A unique installation identifier set by Firebase when the app launches for the first time. "
                                                                   + "Used in the backend for S2S integrations with Firebase\",\"default\":null},{\"name\":"
                                                                   + "\"firmware_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Exists only in iOS. Team identifier "
                                                                   + "that signed the app binary, or nil if no signing exists, no team identifier exists (old signing"
                                                                   + " info) or fetching the signing info failed. Note: property name does not resemble real meaning, "
                                                                   + "to obscure from malicious sources\",\"default\":null},{\"name\":\"first_installation_id\","
                                                                   + "\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to "
                                                                   + "the user on that device. Does not change over reinstalls. Note: In Android this fields should "
                                                                   + "be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long"
                                                                   + "\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this "
                                                                   + "event, natural number. The counter is reset once the app is uninstalled (it will start from 1 "
                                                                   + "on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time "
                                                                   + "spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was"
                                                                   + " created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"gpu_renderer\","
                                                                   + "\"type\":[\"null\",\"string\"],\"doc\":\"The type of the GPU renderer, which speed up the "
                                                                   + "rendering process for an image. For Android only\",\"default\":null},{\"name\":\"gpu_vendor\","
                                                                   + "\"type\":[\"null\",\"string\"],\"doc\":\"The vendor of the GPU e.g. Qualcomm, ARM. For Android "
                                                                   + "only\",\"default\":null},{\"name\":\"in_low_power_mode\",\"type\":[\"null\",\"boolean\"],\"doc"
                                                                   + "\":\"True if the device is jailbroken. Nil if the information is unavailable or the instance is"
                                                                   + " of an older version. Note property name does not resemble real meaning, to obscure from "
                                                                   + "malicious sources\",\"default\":null},{\"name\":\"install_count\",\"type\":\"long\",\"doc\":\"A"
                                                                   + " counter that identify the install number on the device by the user. Every time a user reinstall"
                                                                   + " the application it will be incremented by 1\"},{\"name\":\"install_time\",\"type\":[\"null\",{"
                                                                   + "\"type\":\"long\",\"logicalType\":\"timestamp-millis\"}],\"doc\":\"The installation time "
                                                                   + "according to platform's receipt. Alias to first_install_time, original_purchase_timestamp in "
                                                                   + "iOS\",\"default\":null},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An "
                                                                   + "application generated identifier for this installation, changes upon reinstall\"},"
                                                                   + "{\"name\":\"installer_package_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The source of the "
                                                                   + "package which was installed. e.g. google play - com.android.vending. For Android only\","
                                                                   + "\"default\":null},{\"name\":\"is_advertising_tracking_enabled\",\"type\":[\"null\",\"boolean\"],"
                                                                   + "\"doc\":\"An indication if the user enabled to track advertising, and send advertising_id. "
                                                                   + "Opposite to is_limit_ad_tracking\",\"default\":null},{\"name\":\"is_subscriber\",\"type\":"
                                                                   + "\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during "
                                                                   + "trial period\"},{\"name\":\"last_update_time\",\"type\":[\"null\",{\"type\":\"long\","
                                                                   + "\"logicalType\":\"timestamp-millis\"}],\"doc\":\"The last time that the application had been "
                                                                   + "updated from Google Play. For Android only\",\"default\":null},{\"name\":\"lt_id\",\"type\":"
                                                                   + "[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the "
                                                                   + "Acmeware login API\",\"default\":null},{\"name\":\"network_country\",\"type\":[\"null\","
                                                                   + "\"string\"],\"doc\":\"The country of the app from the mobile device carrier (for both SIM and "
                                                                   + "WIFI). For Android only\",\"default\":null},"
                                                                   + "{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the "
                                                                   + "user is working on\",\"default\":null},"
                                                                   + "{\"name\":\"opengl_es_version\",\"type\":[\"null\",\"string\"],\"doc\":\"The version of the "
                                                                   + "opengl. For Android only\",\"default\":null},{\"name\":\"os_api_level\",\"type\":[\"null\","
                                                                   + "\"int\"],\"doc\":\"The JAVA api version which is supported by the device. For Android only\","
                                                                   + "\"default\":null},"
                                                                   + "{\"name\":\"os_version\",\"type\":[\"null\",\"string\"],\"doc\":\"The version of the operating "
                                                                   + "system. Alias to ios_version\",\"default\":null},{\"name\":\"platform\",\"type\":"
                                                                   + "\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, "
                                                                   + "android\"},{\"name\":"
                                                                   + "\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by "
                                                                   + "the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},"
                                                                   + "{\"name\":\"platform_subscription_id\","
                                                                   + "\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user "
                                                                   + "experiences at the time of the event. Alias to purchase token in android, "
                                                                   + "original_transaction_id in iOS\",\"default\":null},{\"name\":"
                                                                   + "\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for"
                                                                   + " the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},"
                                                                   + "{\"name\":\"receipt_type\",\"type\":[\"null"
                                                                   + "\",\"string\"],\"doc\":\"An indication of whether it's a production or sandbox user (based on "
                                                                   + "the receipt)\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique "
                                                                   + "identifier to group all the events sent during the same run of the application. A run is reset"
                                                                   + " every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long"
                                                                   + "\",\"doc\":\"An incremental counter for the session number. Incremented every time a new "
                                                                   + "session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":"
                                                                   + "\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session "
                                                                   + "groups user interaction in a given time frame. The session identifier changes if more than 30 "
                                                                   + "min. passed since the app has been running in the background or relaunch of the app (new run_id"
                                                                   + "). The new identifier will be used the next time the application moves to foreground\"},"
                                                                   + "{\"name\":\"store_country\",\"type\":[\"null\",\"string\"],\"doc\":\"The country of the app "
                                                                   + "store that user is logged to. not always corresponds to the device location or locale. Alias to "
                                                                   + "play_store_country, store_country, app_store_country\",\"default\":null},"
                                                                   + "{\"name\":\"subscription_tiers\",\"type\":[\"null\",\"string\"],\"doc\":\"Hydra - Which "
                                                                   + "subscription a user has access to e.g. photo, video (in FT2 iOS)\",\"default\":null},"
                                                                   + "{\"name\":\"targeted_ads_enabled\",\"type\":[\"null\",\"boolean\"],\"doc\":\"An indication "
                                                                   + "whether the user has targeted ads enabled. For Android only\",\"default\":null},"
                                                                   + "{\"name\":\"timezone\",\"type\":[\"null\",\"string\"],\"doc\":\"A string that represents the "
                                                                   + "timezone which the device is located in\",\"default\":null},"
                                                                   + "{\"name\":\"usage_events_disabled\",\"type\":[\"null\",\"boolean\"],\"doc\":\"An Indication "
                                                                   + "whether the user request that not to send analytics from his device\",\"default\":null},"
                                                                   + "{\"name\":\"user_language\",\"type\":[\"null\",\"string\"],\"doc\":\"The preferred language of "
                                                                   + "the user on the device. Alias to preferred_language\",\"default\":null},{\"name\":"
                                                                   + "\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web "
                                                                   + "subscription that the user experiences at the time of the event. Taken from "
                                                                   + "griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
    /**
     * A private model instance rather than Avro's global SpecificData, so the conversion
     * registered below applies only to this record's readers and writers.
     */
    public static final SpecificData DATA_MODEL = new SpecificData();
    // Nullable fields of a logical type are written through the model's conversions.
    static {
      // Static initializers run in textual order, so this registration happens before ENCODER,
      // DECODER, WRITER and READER below are built from DATA_MODEL.
      DATA_MODEL.addLogicalTypeConversion(new org.apache.avro.data.TimeConversions.TimestampMillisConversion());
    }
    /**
     * Raw message encoding writes the plain binary datum with no header or schema fingerprint, so
     * a reader must already know SCHEMA to make sense of the bytes; toByteBuffer is the caller
     * here.
     */
    @SuppressWarnings("unused")
    public static final RawMessageEncoder<app_device_info_log> ENCODER =
            CompatHelpers.createRawMessageEncoder(DATA_MODEL, DATA_MODEL, SCHEMA);
    /**
     * Built with SCHEMA only, so it decodes headerless bytes on the assumption that they were
     * written with exactly this schema; bytes from any other layout misparse or fail with an
     * IOException.
     */
    @SuppressWarnings("unused")
    public static final RawMessageDecoder<app_device_info_log> DECODER =
            new RawMessageDecoder<>(DATA_MODEL, SCHEMA);
    /**
     * Indexed by field position, matching put and get: entry 9 (device_info_id) and entry 16
     * (event_id) turn a UUID into its string form and back, and entry 14 (device_timestamp) turns
     * an Instant into epoch milliseconds. A null entry means the value is written as stored, or,
     * for the nullable timestamp unions, through DATA_MODEL. For example, an eventId of
     * 123e4567-e89b-12d3-a456-426614174000 is written as that 36-character string.
     */
    @SuppressWarnings("unchecked")
    public static final Conversion<?>[] CONVERSIONS = {
            null, null, null, null, null, null, null, null, null, new Conversions.UUIDConversion(), null, null,
            null, null, new TimeConversions.TimestampMillisConversion(), null,
            new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null
    };
    /**
     * Writer used by writeExternal; it pulls values through get and getConversion in schema order.
     */
    public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, DATA_MODEL);
    /**
     * SCHEMA is given as both writer and reader schema, so no schema resolution happens and field
     * defaults never come into play; readExternal uses it to fill an existing instance.
     */
    public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA,
            DATA_MODEL
    );
    /**
     * String fields are typed CharSequence because decoded values may arrive as Avro's Utf8 rather
     * than java.lang.String, so compare them via toString(). Nullable fields such as this one are
     * unions with null first and default null, and a null here encodes as the null branch.
     */
    public CharSequence advertisingId;
    /**
     * Required string in SCHEMA with no null branch, like appName, appVersionCode, installationId,
     * platform, runId and sessionId; leaving any of these null makes encoding fail.
     */
    public CharSequence appBundleId;
    public CharSequence appLanguage;
    public CharSequence appName;
    public CharSequence appVersionCode;
    public CharSequence appVersionFull;
    public CharSequence appsflyerId;
    public CharSequence cloudKitAccountStatus;
    public CharSequence deviceCountry;
    /**
     * Required uuid; held as a UUID object and converted to text by CONVERSIONS[9] on write and
     * back on read.
     */
    public UUID deviceInfoId;
    public CharSequence deviceKind;
    public CharSequence deviceManufacturer;
    public CharSequence deviceModel;
    public CharSequence deviceNotificationsToken;
    /**
     * Required timestamp-millis, so only millisecond precision survives encoding.
     * setDeviceTimestamp truncates to match, but put and direct assignment store the Instant
     * unchanged.
     */
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    /**
     * Required uuid, converted by CONVERSIONS[16]; read and written by the interface methods
     * getEventId and setEventId.
     */
    public UUID eventId;
    public CharSequence firebaseAppInstanceId;
    public CharSequence firmwareId;
    public CharSequence firstInstallationId;
    /**
     * Primitive because the schema field is a plain long; a fresh instance holds 0, and that 0 is
     * encoded if nothing sets it.
     */
    public long foregroundCount;
    /**
     * Plain double in the schema; boxed explicitly in get and unboxed in put.
     */
    public double foregroundRunTime;
    public CharSequence gpuRenderer;
    public CharSequence gpuVendor;
    /**
     * Boxed Boolean so that null can represent the null branch of its nullable boolean union.
     */
    public Boolean inLowPowerMode;
    /**
     * Required long; defaults to 0 in a fresh instance and is boxed explicitly in get.
     */
    public long installCount;
    /**
     * Nullable timestamp with no CONVERSIONS entry; no setter truncates it, so any sub-millisecond
     * part is dropped only when the value is encoded.
     */
    public Instant installTime;
    public CharSequence installationId;
    public CharSequence installerPackageName;
    public Boolean isAdvertisingTrackingEnabled;
    /**
     * Primitive boolean because the schema field is required; false until set, and put throws
     * NullPointerException if handed null for it.
     */
    public boolean isSubscriber;
    /**
     * Nullable timestamp handled like installTime: no CONVERSIONS entry and no truncation before
     * encoding.
     */
    public Instant lastUpdateTime;
    public CharSequence ltId;
    public CharSequence networkCountry;
    public CharSequence openProjectId;
    public CharSequence openglEsVersion;
    /**
     * Boxed Integer for the nullable int union; null encodes as the null branch.
     */
    public Integer osApiLevel;
    public CharSequence osVersion;
    /**
     * Required string; setPlatformAndroid fills it with a fixed literal, and any other value must
     * be assigned directly or through put.
     */
    public CharSequence platform;
    public CharSequence platformDeviceId;
    public CharSequence platformSubscriptionId;
    /**
     * Nullable, which is what lets clearPlatformUserId reset it to null and still encode.
     */
    public CharSequence platformUserId;
    public CharSequence receiptType;
    public CharSequence runId;
    /**
     * Required long, set through setSessionCount; boxed explicitly in get.
     */
    public long sessionCount;
    public CharSequence sessionId;
    public CharSequence storeCountry;
    public CharSequence subscriptionTiers;
    public Boolean targetedAdsEnabled;
    public CharSequence timezone;
    public Boolean usageEventsDisabled;
    public CharSequence userLanguage;
    public CharSequence webSubscriptionId;

    /**
     * Static factory that decodes headerless bytes written by toByteBuffer (or any raw encoder
     * using SCHEMA) into a new instance. Truncated or mismatched input surfaces as an IOException
     * from the decoder. For example, fromByteBuffer(r.toByteBuffer()) yields a record whose get(i)
     * is equal to r.get(i) for each i from 0 to 52, except that timestamps keep only milliseconds.
     */
    public static app_device_info_log fromByteBuffer(ByteBuffer byteBuffer) throws IOException {
        return DECODER.decode(byteBuffer);
    }

    @Override
    public final void setEventId(UUID uuid) {
        this.eventId = uuid;
    }

    @Override
    public final void setForegroundCount(long l) {
        this.foregroundCount = l;
    }

    /**
     * Called by Avro's specific reader for each field in schema order while decoding, and usable
     * directly by position. Each case casts obj to that field's Java type, so a value of the wrong
     * type throws ClassCastException. A null obj works for reference fields but throws
     * NullPointerException for the primitive ones, at positions 20, 21, 25, 30 and 44. Unlike the
     * setters, this path applies no truncation or normalization.
     */
    @Override
    public final void put(int i, Object obj) {
        switch (i) {
            case 0:
                this.advertisingId = (CharSequence) obj;
                break;
            case 1:
                this.appBundleId = (CharSequence) obj;
                break;
            case 2:
                this.appLanguage = (CharSequence) obj;
                break;
            case 3:
                this.appName = (CharSequence) obj;
                break;
            case 4:
                this.appVersionCode = (CharSequence) obj;
                break;
            case 5:
                this.appVersionFull = (CharSequence) obj;
                break;
            case 6:
                this.appsflyerId = (CharSequence) obj;
                break;
            case 7:
                this.cloudKitAccountStatus = (CharSequence) obj;
                break;
            case 8:
                this.deviceCountry = (CharSequence) obj;
                break;
            case 9:
                // While decoding, the UUID conversion at CONVERSIONS[9] turns the stored string
                // into the UUID cast here.
                this.deviceInfoId = (UUID) obj;
                break;
            case 10:
                this.deviceKind = (CharSequence) obj;
                break;
            case 11:
                this.deviceManufacturer = (CharSequence) obj;
                break;
            case 12:
                this.deviceModel = (CharSequence) obj;
                break;
            case 13:
                this.deviceNotificationsToken = (CharSequence) obj;
                break;
            case 14:
                // Stored as given; an Instant with nanoseconds keeps them in memory until
                // encoding, unlike a value passed through setDeviceTimestamp.
                this.deviceTimestamp = (Instant) obj;
                break;
            case 15:
                this.editingSessionId = (CharSequence) obj;
                break;
            case 16:
                this.eventId = (UUID) obj;
                break;
            case 17:
                this.firebaseAppInstanceId = (CharSequence) obj;
                break;
            case 18:
                this.firmwareId = (CharSequence) obj;
                break;
            case 19:
                this.firstInstallationId = (CharSequence) obj;
                break;
            case 20:
                // Unboxes a Long into the primitive field; a null here throws NullPointerException
                // rather than storing a default.
                this.foregroundCount = (Long) obj;
                break;
            case 21:
                this.foregroundRunTime = (Double) obj;
                break;
            case 22:
                this.gpuRenderer = (CharSequence) obj;
                break;
            case 23:
                this.gpuVendor = (CharSequence) obj;
                break;
            case 24:
                this.inLowPowerMode = (Boolean) obj;
                break;
            case 25:
                this.installCount = (Long) obj;
                break;
            case 26:
                // The Instant here comes from DATA_MODEL's timestamp conversion when the union's
                // non-null branch was decoded, or is null for the null branch.
                this.installTime = (Instant) obj;
                break;
            case 27:
                this.installationId = (CharSequence) obj;
                break;
            case 28:
                this.installerPackageName = (CharSequence) obj;
                break;
            case 29:
                this.isAdvertisingTrackingEnabled = (Boolean) obj;
                break;
            case 30:
                // Unboxes into a primitive boolean; null cannot represent "unknown" for this
                // field.
                this.isSubscriber = (Boolean) obj;
                break;
            case 31:
                this.lastUpdateTime = (Instant) obj;
                break;
            case 32:
                this.ltId = (CharSequence) obj;
                break;
            case 33:
                this.networkCountry = (CharSequence) obj;
                break;
            case 34:
                this.openProjectId = (CharSequence) obj;
                break;
            case 35:
                this.openglEsVersion = (CharSequence) obj;
                break;
            case 36:
                // Cast to Integer, so a Long for this int field throws ClassCastException.
                this.osApiLevel = (Integer) obj;
                break;
            case 37:
                this.osVersion = (CharSequence) obj;
                break;
            case 38:
                this.platform = (CharSequence) obj;
                break;
            case 39:
                this.platformDeviceId = (CharSequence) obj;
                break;
            case 40:
                this.platformSubscriptionId = (CharSequence) obj;
                break;
            case 41:
                this.platformUserId = (CharSequence) obj;
                break;
            case 42:
                this.receiptType = (CharSequence) obj;
                break;
            case 43:
                this.runId = (CharSequence) obj;
                break;
            case 44:
                this.sessionCount = (Long) obj;
                break;
            case 45:
                this.sessionId = (CharSequence) obj;
                break;
            case 46:
                this.storeCountry = (CharSequence) obj;
                break;
            case 47:
                this.subscriptionTiers = (CharSequence) obj;
                break;
            case 48:
                this.targetedAdsEnabled = (Boolean) obj;
                break;
            case 49:
                this.timezone = (CharSequence) obj;
                break;
            case 50:
                this.usageEventsDisabled = (Boolean) obj;
                break;
            case 51:
                this.userLanguage = (CharSequence) obj;
                break;
            case 52:
                this.webSubscriptionId = (CharSequence) obj;
                break;
            default:
                // Reached for any index below 0 or above 52; the index is appended to the message
                // so the bad position shows in the exception.
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", i));

        }
    }

    @Override
    public final Instant getDeviceTimestamp() {
        // Returns the stored Instant as is, which may carry sub-millisecond precision if it was
        // set via put or direct assignment.
        return this.deviceTimestamp;
    }

    @Override
    public final void setDeviceInfoId(UUID uuid) {
        // No null check; device_info_id is a required uuid, so a null left here makes encoding
        // fail.
        this.deviceInfoId = uuid;
    }

    @Override
    public final void setPlatformDeviceId(CharSequence charSequence) {
        // Nullable field; passing null simply clears it.
        this.platformDeviceId = charSequence;
    }

    @Override
    public final void setOpenProjectId(CharSequence charSequence) {
        // Nullable field; null encodes as the null branch.
        this.openProjectId = charSequence;
    }

    @Override
    public final Conversion<?> getConversion(int i) {
        // Plain array lookup by field position, consulted by Avro's specific reader and writer for
        // each field. Positions 9, 14 and 16 return a conversion, the rest null, and a negative
        // index throws ArrayIndexOutOfBoundsException.
        return CONVERSIONS[i];
    }

    @Override
    public final SpecificData getSpecificData() {
        // SpecificRecordBase routes equals, hashCode, compareTo and toString through this model,
        // so those see the same registered conversion as encoding does.
        return DATA_MODEL;
    }

    @Override
    public final Schema getSchema() {
        // Same static instance for every record, so schema identity checks between instances hold.
        return SCHEMA;
    }

    @Override
    public final void setDeviceTimestamp(Instant instant) {
        // Truncates to whole milliseconds so the in-memory value equals what a timestamp-millis
        // round trip returns. For example, 2020-01-01T00:00:00.123456789Z becomes
        // 2020-01-01T00:00:00.123Z, and decoding the encoded record gives that same Instant back.
        // A null argument throws NullPointerException, since truncatedTo is called on it.
        this.deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public final void setSessionId(CharSequence charSequence) {
        // Required string; passing null would make later encoding fail.
        this.sessionId = charSequence;
    }

    @Override
    public final void setPlatformAndroid() {
        // Stores a String literal; decoded records hold Utf8 instead, so compare via toString()
        // rather than equals against a String.
        this.platform = "android";
    }

    @Override
    public final void setSessionCount(long j) {
        // Any long is accepted; no ordering or positivity is checked here.
        this.sessionCount = j;
    }

    @Override
    public final void setInstallationId(CharSequence charSequence) {
        // Required string; null is accepted here but cannot be encoded.
        this.installationId = charSequence;
    }

    @Override
    public final void setForegroundRunTime(double d) {
        // Any double is accepted, including NaN and negative values.
        this.foregroundRunTime = d;
    }

    @Override
    public final Object get(int i) {
        switch (i) {
            case 0:
                return this.advertisingId;
            case 1:
                return this.appBundleId;
            case 2:
                return this.appLanguage;
            case 3:
                return this.appName;
            case 4:
                return this.appVersionCode;
            case 5:
                return this.appVersionFull;
            case 6:
                return this.appsflyerId;
            case 7:
                return this.cloudKitAccountStatus;
            case 8:
                return this.deviceCountry;
            case 9:
                return this.deviceInfoId;
            case 10:
                return this.deviceKind;
            case 11:
                return this.deviceManufacturer;
            case 12:
                return this.deviceModel;
            case 13:
                return this.deviceNotificationsToken;
            case 14:
                return this.deviceTimestamp;
            case 15:
                return this.editingSessionId;
            case 16:
                return this.eventId;
            case 17:
                return this.firebaseAppInstanceId;
            case 18:
                return this.firmwareId;
            case 19:
                return this.firstInstallationId;
            case 20:
                // Autoboxed to Long; the other primitive cases box explicitly, with the same
                // result.
                return this.foregroundCount;
            case 21:
                // Boxed explicitly so the writer receives a Double for the double schema type.
                return Double.valueOf(this.foregroundRunTime);
            case 22:
                return this.gpuRenderer;
            case 23:
                return this.gpuVendor;
            case 24:
                return this.inLowPowerMode;
            case 25:
                return Long.valueOf(this.installCount);
            case 26:
                return this.installTime;
            case 27:
                return this.installationId;
            case 28:
                return this.installerPackageName;
            case 29:
                return this.isAdvertisingTrackingEnabled;
            case 30:
                // Boxed so a primitive false still comes back as a Boolean object.
                return Boolean.valueOf(this.isSubscriber);
            case 31:
                return this.lastUpdateTime;
            case 32:
                return this.ltId;
            case 33:
                return this.networkCountry;
            case 34:
                return this.openProjectId;
            case 35:
                return this.openglEsVersion;
            case 36:
                return this.osApiLevel;
            case 37:
                return this.osVersion;
            case 38:
                return this.platform;
            case 39:
                return this.platformDeviceId;
            case 40:
                return this.platformSubscriptionId;
            case 41:
                return this.platformUserId;
            case 42:
                return this.receiptType;
            case 43:
                return this.runId;
            case 44:
                return Long.valueOf(this.sessionCount);
            case 45:
                return this.sessionId;
            case 46:
                return this.storeCountry;
            case 47:
                return this.subscriptionTiers;
            case 48:
                return this.targetedAdsEnabled;
            case 49:
                return this.timezone;
            case 50:
                return this.usageEventsDisabled;
            case 51:
                return this.userLanguage;
            case 52:
                return this.webSubscriptionId;
            default:
                // Same bounds rule as put: only 0 to 52 are valid positions.
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", i));
        }
    }

    @Override
    public final void setEditingSessionId(CharSequence charSequence) {
        // Nullable field, so null is an accepted way to clear the value.
        this.editingSessionId = charSequence;
    }

    @Override
    public final void clearPlatformUserId() {
        // Valid because platform_user_id is a nullable union; the next encode writes its null
        // branch.
        this.platformUserId = null;
    }

    @Override
    public final UUID getEventId() {
        // Returns null on a fresh instance until the event id is set or decoded.
        return this.eventId;
    }

    @Override
    public final void setIsSubscriber(boolean z) {
        // Overwrites the required boolean; there is no "unknown" state for this field.
        this.isSubscriber = z;
    }

    @Override
    public final void setFirstInstallationId(CharSequence charSequence) {
        // Nullable field; null encodes as the null branch.
        this.firstInstallationId = charSequence;
    }

    @Override
    public final void setRunId(CharSequence charSequence) {
        // Required string; null is accepted here but fails at encoding.
        this.runId = charSequence;
    }

    @Override
    public final void setPlatformSubscriptionId(CharSequence charSequence) {
        // Nullable field; null is allowed and encodes as the null branch.
        this.platformSubscriptionId = charSequence;
    }

    @Override
    public final void setLtId(CharSequence charSequence) {
        // Nullable field; null is allowed.
        this.ltId = charSequence;
    }

    @Override
    public final void setAppName(CharSequence charSequence) {
        // Required string; null here would make encoding fail.
        this.appName = charSequence;
    }

    @Override
    public final void setWebSubscriptionId(CharSequence charSequence) {
        // Nullable field; null is allowed.
        this.webSubscriptionId = charSequence;
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException {
        // Java deserialization hook: it overwrites every field of this instance by reading Avro
        // binary from the object stream with READER. The bytes must come from writeExternal with
        // the same SCHEMA, because no schema resolution is done.
        READER.read(this, SpecificData.getDecoder(objectInput));
    }

    @Override
    public final ByteBuffer toByteBuffer() throws IOException {
        // Encodes the current field values as headerless Avro binary. It fails with an exception
        // if a required field, such as appName or eventId, is null.
        return ENCODER.encode(this);
    }

    @Override
    public final void setAppVersionCode(CharSequence charSequence) {
        // Required string; null is accepted here but cannot be encoded.
        this.appVersionCode = charSequence;
    }

    @Override
    public final void setAppBundleId(CharSequence charSequence) {
        // Required string; null is accepted here but cannot be encoded.
        this.appBundleId = charSequence;
    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        // Java serialization hook: it writes all fields as Avro binary through WRITER, which is
        // the counterpart that readExternal expects.
        WRITER.write(this, SpecificData.getEncoder(objectOutput));
    }

    /**
     * Abstract with a private constructor, so it cannot be instantiated directly, and only code
     * inside app_device_info_log could subclass it.
     */
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<app_device_info_log> {
        private Builder() {
            // Hands the builder base the same schema and data model as the record, so field
            // positions and conversions line up with put and get.
            super(app_device_info_log.SCHEMA, app_device_info_log.DATA_MODEL);
        }
    }
}
