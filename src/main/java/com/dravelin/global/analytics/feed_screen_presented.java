package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.time.temporal.ChronoUnit;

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

/**
 * Report every time a screen of the Feed Component is presented.
 */
@AvroGenerated
public class feed_screen_presented extends SpecificRecordBase
  implements LTBaseEvent
{
  /**
   * Checked by Java serialization when an instance is restored from an object stream. Changing it
   * makes previously serialized instances fail to load.
   */
  private static final long serialVersionUID = 2010908884950217466L;


  /**
   * Fields whose type is a union with "null" carry a null default and map to boxed or CharSequence
   * members that may stay null. Fields without a null branch, such as app_bundle_id,
   * installation_id, run_id, session_id and platform, have no default and must be set before the
   * record is encoded. The field order here defines every positional index used by get, put and
   * CONVERSIONS.
   */
  public static final Schema SCHEMA =
          CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feed_screen_presented\",\"namespace" +
                  "\":\"com.dravelin.global.analytics\",\"doc\":\"Report every time a screen of the Feed Component is presented.\",\"fields\":[{\"name\":\"action" +
                  "_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The action_id that triggers the screen presentation; report only if the screen presentation is triggered by an action, null elsewhere. " +
                  "This ID is used to join this event to feed_user_action tables.\",\"default\":null}," +
                  "{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifie" +
                  "s a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"" +
                  "name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer " +
                  "e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version o" +
                  "f the event producer that created this event e.g. 318\"},{\"name\":\"depth\",\"type\":[\"null\",\"long\"],\"doc\":\"An aggregator representing how de" +
                  "ep the screen is in the stack of screens, i.e how many times a user should click Back to get back to the main feed.\",\"default\":null},{\"name\":\"device_info_id\",\"t" +
                  "ype\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to t" +
                  "he device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":" +
                  "\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"na" +
                  "me\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session." +
                  " It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"d" +
                  "efault\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc" +
                  "\":\"A unique identifier for the specific event instance\"},{\"name\":\"external_flow_id\",\"type\":[\"null\",\"str" +
                  "ing\"],\"doc\":\"A unique id of the feed session. This id is given from the app and represents the flow in the app from which feed was opened. " +
                  "Should be different each" +
                  " time feed module is re-opened from the app.\",\"default\":null},{\"name\":\"f" +
                  "eed_screen_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A screen ID, from opening to closing. alias to feed_id\",\"defa" +
                  "ult\":null},{\"name\":\"feed_screen_session_num\",\"type\":[\"null\",\"long\"],\"doc\":\"An ag" +
                  "gregated number of flow_ids per feed_id.\",\"default\":null},{\"name\":\"feed_typ" +
                  "e\",\"type\":[\"null\",\"string\"],\"doc\":\"Possible values: main_feed, profile, preview.\",\"default\":null}," +
                  "{\"na" +
                  "me\":\"filter_parameters\",\"type\":[\"null\",\"string\"],\"doc\":\"An array describing the filters that " +
                  "are currently applied on this screen, in the following form: [<filter_type>.<value>, <filter_type>.<value>]. Null if no filtering was applied.\",\"d" +
                  "efault\":null},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Th" +
                  "e first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fiel" +
                  "ds should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":" +
                  "\"A screen presentation ID, from presentation to dismiss.\",\"default\":null},{\"name\":\"foreground_count\",\"ty" +
                  "pe\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. T" +
                  "he counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double" +
                  "\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event wa" +
                  "s created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An appli" +
                  "cation generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_launch\",\"type\":[\"null\",\"boolean\"],\"doc\":\"True if it i" +
                  "s a screen opening, false if it is only a screen presentation.\",\"default\":null},{\"name\":\"" +
                  "is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"na" +
                  "me\":\"launch_source\",\"type\":\"string\",\"doc\":\"What was the trigger for opening the app i.e. app_launcher, deep_link, push_notification." +
                  " This field must include a value when event_name is foreground\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique id" +
                  "entifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the us" +
                  "er is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event p" +
                  "roducer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued id" +
                  "entifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscriptio" +
                  "n_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias t" +
                  "o purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The p" +
                  "latform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"previous_flow_id\",\"type\":[" +
                  "\"null\",\"string\"],\"doc\":\"The flow_id of the previous feed screen, null if the feed is presented from launch, background or app screen.\"" +
                  ",\"default\":null},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"The sour" +
                  "ce or reason for presenting the screen; possible values: feed_launch (main feed only), feed_screen_dismissed (back button only), external (ap" +
                  "p_screen_dismissed, bottom_bar), back_from_background, main_feed (main feed), post_details (remake screen), remakes (remake feed), templates (profile feed), liked" +
                  " (profile feed), followers (user list), following (user list), profile (profile screen), edit_profile, deep_link." +
                  "\",\"default\":null},{\"name\":\"remote_feed_id\",\"type\":[\"" +
                  "null\",\"string\"],\"doc\":\"A sorting ID of the main feed, sent from BE according to RecSys settings; null if screen_time is not main f" +
                  "eed (for_you).\",\"default\":null},{\"name\":\"search_query\",\"type\":[\"null\",\"string\"],\"doc\":\"T" +
                  "he search input string that was the source to create this screen. Null if the screen doesn't show search results\",\"default\":null},{\"name\":\"run" +
                  "_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh l" +
                  "aunch)\"},{\"name\":\"screen_display_title\",\"type\":[\"nu" +
                  "ll\",\"string\"],\"doc\":\"The name of the screen, as it is presented to the user. Null if there's no displayed title for this screen\"," +
                  "\"default\":null},{\"name\":\"screen_name\",\"type\":[\"null\",\"string\"],\"doc\":\"Possible values: for_you (main feed), post_details (remake screen), remakes (remake" +
                  " feed), profile (profile screen), templates (profile feed), liked (profile feed), user_list, collab (collab with brands), category.% (main feed), edit_profile (profi" +
                  "le editing), edit_profile_field (profile editing).\",\"default\":null},{\"name\":\"sc" +
                  "reen_position\",\"type\":[\"null\",\"long\"],\"doc\":\"Report for main_feed Feed type only, null for other Feed type" +
                  "s; The position of the screen in screen tabs top bar.\",\"default\":null},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the" +
                  " session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":" +
                  "\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier ch" +
                  "anges if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the applicat" +
                  "ion moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"]," +
                  "\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":n" +
                  "ull}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]" +
                  "}}");

  /**
   * One SpecificData instance is shared by the encoder, decoder, reader, writer and
   * getSpecificData, so all of them use the same data model.
   */
  public static final SpecificData MODEL$ = new SpecificData();

  /**
   * Raw encoding writes only the datum, with no header or schema fingerprint. The bytes can
   * therefore be read back only by a decoder that already assumes this exact SCHEMA.
   */
  public static final RawMessageEncoder<feed_screen_presented> ENCODER =
      CompatHelpers.createRawEncoder(MODEL$, MODEL$, SCHEMA);

  /**
   * Decodes with SCHEMA as both the writer and reader schema. Bytes produced under a different
   * field list will not be resolved and will be misread or rejected.
   */
  public static final RawMessageDecoder<feed_screen_presented> DECODER =
      new RawMessageDecoder<feed_screen_presented>(MODEL$, SCHEMA);

  /**
   * Deserializes a feed_screen_presented from a ByteBuffer.
   * @param buffer a byte buffer holding serialized data for an instance of this class
   * @return a feed_screen_presented instance decoded from the given buffer
   */
  public static feed_screen_presented fromByteBuffer(
          ByteBuffer buffer) throws java.io.IOException {
    // Expects bytes in the raw form produced by toByteBuffer for this same schema. There is no
    // header to detect data written with another schema.
    return DECODER.decode(buffer);
  }

  // Avro conversions and datum (de)serializers
  public static final Conversion<?>[] CONVERSIONS = {
    null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter(feed_screen_presented.SCHEMA, MODEL$);
  /**
   * The writer and reader schema are the same object, so readExternal performs no schema
   * resolution. It only handles input written by writeExternal with this SCHEMA.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader(feed_screen_presented.SCHEMA, feed_screen_presented.SCHEMA, MODEL$);

  /**
   * A unique identifier for the specific event instance
   */
  public java.util.UUID eventId;
  /**
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   */
  public java.lang.CharSequence runId;
  /**
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   */
  public java.lang.CharSequence sessionId;
  /**
   * An application generated identifier for this installation, changes upon reinstall
   */
  public java.lang.CharSequence installationId;
  /**
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   */
  public java.lang.CharSequence firstInstallationId;
  /**
   * Unique identifier corresponding to the device information in the device_info_log table
   */
  public java.util.UUID deviceInfoId;
  /**
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  public java.time.Instant deviceTimestamp;
  /**
   * A unique identifier for this specific user, as returned by the login API
   */
  public java.lang.CharSequence ltId;
  /**
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   */
  public java.lang.CharSequence platformDeviceId;
  /**
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   */
  public java.lang.CharSequence platformSubscriptionId;
  /**
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   */
  public java.lang.CharSequence webSubscriptionId;
  /**
   * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
   */
  public java.lang.CharSequence platformUserId;
  /**
   * Indicating whether the user has access to paid content, also true during trial period
   */
  public boolean isSubscriber;
  /**
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   */
  public java.lang.CharSequence appBundleId;
  /**
   * The internal name for the event producer e.g. facetune2, facetune2_android
   */
  public java.lang.CharSequence appName;
  /**
   * The software version of the event producer that created this event e.g. 318
   */
  public java.lang.CharSequence appVersionCode;
  /**
   * The type of platform the event producer or app is running on e.g. ios, android
   */
  public java.lang.CharSequence platform;
  /**
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   */
  public long foregroundCount;
  /**
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   */
  public double foregroundRunTime;
  /**
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   */
  public long sessionCount;
  /**
   * What was the trigger for opening the app i.e. app_launcher, deep_link, push_notification. This field must include a value when event_name is foreground
   */
  public java.lang.CharSequence launchSource;
  /**
   * The id of the project the user is working on
   */
  public java.lang.CharSequence openProjectId;
  /**
   * The action_id that triggers the screen presentation; report only if the screen presentation is triggered by an action, null elsewhere. This ID is used to join this event to feed_user_action tables.
   */
  public java.lang.CharSequence actionId;
  /**
   * An aggregator representing how deep the screen is in the stack of screens, i.e how many times a user should click Back to get back to the main feed.
   */
  public java.lang.Long depth;
  /**
   * The flow_id of the previous feed screen, null if the feed is presented from launch, background or app screen.
   */
  public java.lang.CharSequence previousFlowId;
  /**
   * Possible values: main_feed, profile, preview.
   */
  public java.lang.CharSequence feedType;
  /**
   * A screen ID, from opening to closing. alias to feed_id
   */
  public java.lang.CharSequence feedScreenId;
  /**
   * A screen presentation ID, from presentation to dismiss.
   */
  public java.lang.CharSequence flowId;
  /**
   * True if it is a screen opening, false if it is only a screen presentation.
   */
  public java.lang.Boolean isLaunch;
  /**
   * The name of the screen, as it is presented to the user. Null if there's no displayed title for this screen
   */
  public java.lang.CharSequence screenDisplayTitle;
  /**
   * The search input string that was the source to create this screen. Null if the screen doesn't show search results
   */
  public java.lang.CharSequence searchQuery;
  /**
   * An array describing the filters that are currently applied on this screen, in the following form: [<filter_type>.<value>, <filter_type>.<value>]. Null if no filtering was applied.
   */
  public java.lang.CharSequence filterParameters;
  /**
   * Possible values: for_you (main feed), post_details (remake screen), remakes (remake feed), profile (profile screen), templates (profile feed), liked (profile feed), user_list, collab (collab with brands), category.% (main feed), edit_profile (profile editing), edit_profile_field (profile editing).
   */
  public java.lang.CharSequence screenName;
  /**
   * The source or reason for presenting the screen; possible values: feed_launch (main feed only), feed_screen_dismissed (back button only), external (app_screen_dismissed, bottom_bar), back_from_background, main_feed (main feed), post_details (remake screen), remakes (remake feed), templates (profile feed), liked (profile feed), followers (user list), following (user list), profile (profile screen), edit_profile, deep_link.
   */
  public java.lang.CharSequence reason;
  /**
   * An aggregated number of flow_ids per feed_id.
   */
  public java.lang.Long feedScreenSessionNum;
  /**
   * Report for main_feed Feed type only, null for other Feed types; The position of the screen in screen tabs top bar.
   */
  public java.lang.Long screenPosition;
  /**
   * A sorting ID of the main feed, sent from BE according to RecSys settings; null if screen_time is not main feed (for_you).
   */
  public java.lang.CharSequence remoteFeedId;
  /**
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL
   */
  public java.lang.CharSequence editingSessionId;
  /**
   * A unique id of the feed session. This id is given from the app and represents the flow in the app from which feed was opened. Should be different each time feed module is re-opened from the app.
   */
  public java.lang.CharSequence externalFlowId;

  /**
   * Serializes this feed_screen_presented to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   */
  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    // Produces raw bytes with no header, which fromByteBuffer reads back. Required string fields
    // left null cannot be encoded.
    return ENCODER.encode(this);
  }

  /**
   * Returns the shared MODEL$ rather than a model owned by the instance.
   */
  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }
  /**
   * Always the static SCHEMA, shared by every instance. All instances therefore use the same field
   * positions.
   */
  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }

  // Returns the value of the field at the given schema position.
  @Override
  public final java.lang.Object get(int field$) {
    // Cases follow the field order of SCHEMA, not the order the fields are declared in this class.
    // Positions 0 to 38 are the schema's fields in the order they appear there, so search_query is
    // 31 and run_id is 32. Reordering fields in the schema without renumbering these cases makes
    // the readers and writers put values into the wrong members.
    switch (field$) {
    case 0: return actionId;
    case 1: return appBundleId;
    case 2: return appName;
    case 3: return appVersionCode;
    case 4: return depth;
    case 5: return deviceInfoId;
    case 6: return deviceTimestamp;
    case 7: return editingSessionId;
    case 8: return eventId;
    case 9: return externalFlowId;
    case 10: return feedScreenId;
    case 11: return feedScreenSessionNum;
    case 12: return feedType;
    case 13: return filterParameters;
    case 14: return firstInstallationId;
    case 15: return flowId;
    case 16: return foregroundCount;
    case 17: return foregroundRunTime;
    case 18: return installationId;
    case 19: return isLaunch;
    case 20: return isSubscriber;
    case 21: return launchSource;
    case 22: return ltId;
    case 23: return openProjectId;
    case 24: return platform;
    case 25: return platformDeviceId;
    case 26: return platformSubscriptionId;
    case 27: return platformUserId;
    case 28: return previousFlowId;
    case 29: return reason;
    case 30: return remoteFeedId;
    case 31: return searchQuery;
    case 32: return runId;
    case 33: return screenDisplayTitle;
    case 34: return screenName;
    case 35: return screenPosition;
    case 36: return sessionCount;
    case 37: return sessionId;
    case 38: return webSubscriptionId;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Called with the same field positions that get and put use.
   */
  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // Indexed by the same field position as get and put. An index past the end throws
    // ArrayIndexOutOfBoundsException, not the message-bearing exception that get and put throw.
    return CONVERSIONS[field];
  }

  // Sets the value of the field at the given schema position.
  @Override
  public final void put(int field$, java.lang.Object value$) {
    // Must use the same position-to-field mapping as get. A value of the wrong type fails the cast
    // with ClassCastException. For the primitive fields at 16, 17, 20 and 36, a null value also
    // fails, with NullPointerException on unboxing.
    switch (field$) {
    case 0: actionId = (java.lang.CharSequence)value$; break;
    case 1: appBundleId = (java.lang.CharSequence)value$; break;
    case 2: appName = (java.lang.CharSequence)value$; break;
    case 3: appVersionCode = (java.lang.CharSequence)value$; break;
    case 4: depth = (java.lang.Long)value$; break;
    case 5: deviceInfoId = (java.util.UUID)value$; break;
    case 6: deviceTimestamp = (java.time.Instant)value$; break;
    case 7: editingSessionId = (java.lang.CharSequence)value$; break;
    case 8: eventId = (java.util.UUID)value$; break;
    case 9: externalFlowId = (java.lang.CharSequence)value$; break;
    case 10: feedScreenId = (java.lang.CharSequence)value$; break;
    case 11: feedScreenSessionNum = (java.lang.Long)value$; break;
    case 12: feedType = (java.lang.CharSequence)value$; break;
    case 13: filterParameters = (java.lang.CharSequence)value$; break;
    case 14: firstInstallationId = (java.lang.CharSequence)value$; break;
    case 15: flowId = (java.lang.CharSequence)value$; break;
    // foregroundCount is a primitive long, so null cannot be stored here. The schema gives
    // foreground_count no null branch either.
    case 16: foregroundCount = (java.lang.Long)value$; break;
    case 17: foregroundRunTime = (java.lang.Double)value$; break;
    case 18: installationId = (java.lang.CharSequence)value$; break;
    case 19: isLaunch = (java.lang.Boolean)value$; break;
    case 20: isSubscriber = (java.lang.Boolean)value$; break;
    case 21: launchSource = (java.lang.CharSequence)value$; break;
    case 22: ltId = (java.lang.CharSequence)value$; break;
    case 23: openProjectId = (java.lang.CharSequence)value$; break;
    case 24: platform = (java.lang.CharSequence)value$; break;
    case 25: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 26: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 27: platformUserId = (java.lang.CharSequence)value$; break;
    case 28: previousFlowId = (java.lang.CharSequence)value$; break;
    case 29: reason = (java.lang.CharSequence)value$; break;
    case 30: remoteFeedId = (java.lang.CharSequence)value$; break;
    case 31: searchQuery = (java.lang.CharSequence)value$; break;
    case 32: runId = (java.lang.CharSequence)value$; break;
    case 33: screenDisplayTitle = (java.lang.CharSequence)value$; break;
    case 34: screenName = (java.lang.CharSequence)value$; break;
    case 35: screenPosition = (java.lang.Long)value$; break;
    case 36: sessionCount = (java.lang.Long)value$; break;
    case 37: sessionId = (java.lang.CharSequence)value$; break;
    case 38: webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Gets the value of the 'eventId' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public final java.util.UUID getEventId() {
    return eventId;
  }

  /**
   * The value is stored as is. A null here leaves a required uuid field empty, and that field
   * cannot be encoded.
   */
  @Override
  public final void setEventId(java.util.UUID event_id) {
    eventId = event_id;
  }

  /**
   * Takes a primitive, so unlike put there is no null case. The value is stored without checking
   * the range.
   */
  @Override
  public final void setForegroundCount(long foregroundCount_) {
    this.foregroundCount = foregroundCount_;

  }

  /**
   * Gets the value of the 'deviceTimestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  @Override
  public final void setDeviceTimestamp(java.time.Instant deviceTimestamp_) {
    // The schema stores this value as timestamp-millis, so anything finer than a millisecond would
    // be lost on encoding anyway. Truncating here keeps the in-memory value equal to what a decode
    // gives back. For example, 10:15:30.123456789 becomes 10:15:30.123. A null argument throws
    // NullPointerException instead of clearing the field.
    this.deviceTimestamp = deviceTimestamp_.truncatedTo(ChronoUnit.MILLIS);

  }

  /**
   * run_id is a required string in the schema. Passing null leaves the record unencodable until
   * the field is set again.
   */
  @Override
  public final void setRunId(java.lang.CharSequence run_id) {
    runId = run_id;
  }

  /**
   * session_id is required, so the same null rule applies as for run_id.
   */
  @Override
  public final void setSessionId(java.lang.CharSequence session_id) {
    sessionId = session_id;
  }

  /**
   * installation_id is required; null blocks encoding.
   */
  @Override
  public final void setInstallationId(java.lang.CharSequence installation_id) {
    installationId = installation_id;
  }

  /**
   * first_installation_id is a nullable union field, so null is accepted and encoded as the null
   * branch.
   */
  @Override
  public final void setFirstInstallationId(java.lang.CharSequence first_installation_id) {
    firstInstallationId = first_installation_id;
  }

  @Override
  public final void setDeviceInfoId(java.util.UUID device_info_id) {
    deviceInfoId = device_info_id;
  }

  /**
   * lt_id is nullable, so null is accepted.
   */
  @Override
  public final void setLtId(java.lang.CharSequence lt_id) {
    ltId = lt_id;
  }

  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence platform_device_id) {
    platformDeviceId = platform_device_id;

  }

  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence platform_subscription_id) {
    platformSubscriptionId = platform_subscription_id;

  }

  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence web_subscription_id) {
    webSubscriptionId = web_subscription_id;

  }

  /**
   * platform_user_id is a nullable union field, so null is a value that can be encoded here.
   */
  @Override
  public final void clearPlatformUserId() {
    platformUserId = null;

  }

  @Override
  public final void setIsSubscriber(boolean is_subscriber) {
    isSubscriber = is_subscriber;
  }

  /**
   * app_bundle_id is required; null blocks encoding.
   */
  @Override
  public final void setAppBundleId(java.lang.CharSequence app_bundle_id) {
    appBundleId = app_bundle_id;
  }

  /**
   * app_name is required; null blocks encoding.
   */
  @Override
  public final void setAppName(java.lang.CharSequence app_name) {
    appName = app_name;
  }

  /**
   * app_version_code is required; null blocks encoding.
   */
  @Override
  public final void setAppVersionCode(java.lang.CharSequence app_version_code) {
    appVersionCode = app_version_code;
  }

  /**
   * Sets platform to 'android'
   */
  @Override
  public final void setPlatformAndroid() {
    // Stores the literal "android" in the required platform field. This is the only setter for
    // that field shown in this class.
    this.platform = "android";

  }

  /**
   * Stored as given; the value is in seconds.
   */
  @Override
  public final void setForegroundRunTime(double foreground_run_time) {
    foregroundRunTime = foreground_run_time;
  }

  @Override
  public final void setSessionCount(long session_count) {
    sessionCount = session_count;
  }

  /**
   * open_project_id is nullable, so null is accepted.
   */
  @Override
  public final void setOpenProjectId(java.lang.CharSequence open_project_id) {
    openProjectId = open_project_id;

  }

  /**
   * editing_session_id is nullable, so null is accepted.
   */
  @Override
  public final void setEditingSessionId(java.lang.CharSequence editing_session_id) {
    editingSessionId = editing_session_id;

  }

  /**
   * RecordBuilder for feed_screen_presented instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<feed_screen_presented> {
    /**
     * The constructor is private, so only code inside this class can create a Builder.
     */
    private Builder() {
      super(feed_screen_presented.SCHEMA, feed_screen_presented.MODEL$);
    }
  }

  @Override
  public final void writeExternal(ObjectOutput out) throws java.io.IOException {
    GenericDatumWriter writer = WRITER;
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    // Writes the fields in schema order through a binary encoder layered on the ObjectOutput.
    // readExternal must read with the same schema and in the same order.
    writer.write(this, encoder);
  }

  @Override
  public final void readExternal(ObjectInput in)
    throws IOException {
    // Decodes into this instance rather than a new one. Every schema field is overwritten,
    // including nullable ones, which become null when the input says so.
    READER.read(this, SpecificData.getDecoder(in));
  }

}
