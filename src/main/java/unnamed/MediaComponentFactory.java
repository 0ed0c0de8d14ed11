/*
 * Gathers many small single-method implementations for media playback, settings screens and
 * reactive mapping into one class. Each instance carries an integer kind fixed at construction,
 * and the methods accept, getConstructor, create, evaluate, createExtractors and fromBundle switch
 * on it, sending any unlisted value to their default branch. The other interface methods (release,
 * apply, format, invoke, buildCacheKey and j) give the same behaviour for every kind. The shared
 * static instances differ only in their kind, so two instances built with the same number behave
 * identically under every interface.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Bundleable;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.BundleableUtil;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.chunk.ChunkExtractor;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.preference.Preference;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;
import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectsConfigurationDescriptor;
import com.dravelin.pixaloop.settings.LicensesFragment;
import com.dravelin.pixaloop.settings.SettingsActivity;
import com.dravelin.pixaloop.settings.SettingsFragment;
import com.dravelin.pixaloop.ui.slider.Slider;

import io.reactivex.functions.Function;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Objects;

public final class MediaComponentFactory implements FragmentUtils.FragmentFactory, Preference.OnPreferenceClickListener, Function, Slider.ValueFormatter, Bundleable.Creator, CacheKeyFactory, ListenerSet.IterationFinishedEvent, Consumer, DrmSessionManager.DrmSessionReference, ChunkExtractor.Factory, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ExtractorsFactory, Id3Decoder.FramePredicate {
    // Selects which of the merged implementations an instance provides.
    public final int kind;
    /**
     * Kinds 0 to 5 match the first six fromBundle branches in order: Window, TrackGroup,
     * TrackSelectionOverride, TrackSelectionParameters, Tracks and Tracks.Group.
     */
    public static final MediaComponentFactory windowCreator = new MediaComponentFactory(0);
    public static final MediaComponentFactory trackGroupCreator = new MediaComponentFactory(1);
    public static final MediaComponentFactory trackSelectionOverrideCreator = new MediaComponentFactory(2);
    public static final MediaComponentFactory trackSelectionParametersCreator = new MediaComponentFactory(3);
    public static final MediaComponentFactory tracksCreator = new MediaComponentFactory(4);
    public static final MediaComponentFactory tracksGroupCreator = new MediaComponentFactory(5);
    /**
     * Kind 0 makes create return a SettingsFragment. Kind 1, like every other kind, makes it
     * return a LicensesFragment.
     */
    public static final MediaComponentFactory settingsFragmentFactory = new MediaComponentFactory(0);
    public static final MediaComponentFactory licensesFragmentFactory = new MediaComponentFactory(1);
    public static final MediaComponentFactory amrExtractorFactory = new MediaComponentFactory(2);
    public static final MediaComponentFactory flacExtractorFactory = new MediaComponentFactory(3);
    public static final MediaComponentFactory flvExtractorFactory = new MediaComponentFactory(4);
    public static final MediaComponentFactory matroskaExtractorFactory = new MediaComponentFactory(5);
    public static final MediaComponentFactory mp3ExtractorFactory = new MediaComponentFactory(6);
    public static final MediaComponentFactory fragmentedMp4ExtractorFactory = new MediaComponentFactory(7);
    public static final MediaComponentFactory mp4ExtractorFactory = new MediaComponentFactory(8);
    public static final MediaComponentFactory oggExtractorFactory = new MediaComponentFactory(9);
    public static final MediaComponentFactory videoSizeCreator = new MediaComponentFactory(10);
    public static final MediaComponentFactory cueCreator = new MediaComponentFactory(11);
    public static final MediaComponentFactory cueGroupCreator = new MediaComponentFactory(12);
    public static final MediaComponentFactory emptyExtractorFactory = new MediaComponentFactory(13);
    public static final MediaComponentFactory flacDecoderConstructor = new MediaComponentFactory(14);
    public static final MediaComponentFactory midiDecoderConstructor = new MediaComponentFactory(15);
    public static final MediaComponentFactory drmSessionNoOp = new MediaComponentFactory(16);
    public static final MediaComponentFactory sliderFormatter = new MediaComponentFactory(17);
    public static final MediaComponentFactory noExtractorFactory = new MediaComponentFactory(18);
    public static final MediaComponentFactory id3FramePredicate = new MediaComponentFactory(19);
    public static final MediaComponentFactory extractorsCreator = new MediaComponentFactory(20);
    public static final MediaComponentFactory mediaItemCreator = new MediaComponentFactory(21);
    public static final MediaComponentFactory liveConfigurationCreator = new MediaComponentFactory(22);
    public static final MediaComponentFactory trackCreator = new MediaComponentFactory(23);
    public static final MediaComponentFactory cueBuilderCreator = new MediaComponentFactory(24);
    public static final MediaComponentFactory eventDispatcherConsumer = new MediaComponentFactory(25);
    public static final MediaComponentFactory drmReferenceConsumer = new MediaComponentFactory(26);
    public static final MediaComponentFactory bundleCreatorConsumer = new MediaComponentFactory(27);
    public static final MediaComponentFactory exoCacheKeyFactory = new MediaComponentFactory(28);
    public static final MediaComponentFactory listenerSetIterationFinisher = new MediaComponentFactory(29);

    public MediaComponentFactory(int i) {
        this.kind = i;
    }

    /**
     * Empty for every kind, so releasing this reference has no effect.
     */
    @Override
    public final void release() {
    }

    /**
     * Kind 11 calls d(), kind 12 calls c(), and every other kind calls b() on the dispatcher. The
     * argument is cast without a check, so any other type throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 11:
                ((DrmSessionEventListener.EventDispatcher) obj).d();
                return;
            case 12:
                ((DrmSessionEventListener.EventDispatcher) obj).c();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) obj).b();
                return;
        }
    }

    /**
     * Ignores kind and maps a configuration descriptor to its remoteProjectDescriptors field.
     * Input of any other type throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return ((RemoteProjectsConfigurationDescriptor) obj).remoteProjectDescriptors;
    }

    /**
     * Both branches only read a constant into a local, so the text returned does not depend on
     * kind.
     */
    @Override
    public final String format(float f) {
        switch (this.kind) {
            case 4:
                int value = Slider.DEFAULT_VALUE;
                break;
            default:
                int sliderValue = Slider.DEFAULT_VALUE;
                break;
        }
        // Scales to a percentage and truncates toward zero. For example, 0.456f gives 45, 1.0f
        // gives 100, -0.019f gives -1, and NaN gives 0.
        return String.valueOf((int) (f * 100.0f));
    }

    /**
     * Loads extractor classes by name through reflection, so they only need to be present at run
     * time. A class that is absent throws ClassNotFoundException.
     */
    @Override
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.kind) {
            case 17:
                int[] order = DefaultExtractorsFactory.DEFAULT_EXTRACTOR_ORDER;
                // Kind 17 returns the FlacExtractor constructor that takes one int, but only when
                // isAvailable() returns Boolean.TRUE. A false or null result returns null.
                return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE) : null;
            default:
                int[] extractorOrder = DefaultExtractorsFactory.DEFAULT_EXTRACTOR_ORDER;
                // Every other kind returns MidiExtractor's no-argument constructor, with no
                // availability check.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
        }
    }

    /**
     * Each call builds a fresh fragment rather than reusing one.
     */
    @Override
    public final Fragment create() {
        switch (this.kind) {
            case 0:
                int initialValue = SettingsActivity.INITIAL_VALUE;
                return new SettingsFragment();
            default:
                int requestCode = SettingsFragment.DEFAULT_REQUEST_CODE;
                return new LicensesFragment();
        }
    }

    /**
     * Kind 23 rejects every frame. All other kinds accept a frame only when its ID bytes match one
     * of two fixed patterns.
     */
    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        switch (this.kind) {
            case 23:
                MediaComponentFactory noFramesPredicate = Id3Decoder.NO_FRAMES_PREDICATE;
                return false;
            default:
                MediaComponentFactory mp3Predicate = Mp3Extractor.u;
                // A frame matches when its first three bytes are 67,79,77 or 77,76,76, and either
                // the fourth byte is 77 or 84 respectively, or majorVersion is 2, in which case
                // the fourth byte is ignored. For example, 67,79,77,0 is rejected at version 3 but
                // accepted at version 2.
                return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
        }
    }

    /**
     * Empty for every kind, so the listener and flag set are ignored.
     */
    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
    }

    /**
     * Uses the spec's own key whenever it is non-null, even an empty one, and otherwise the URI's
     * string form. As a result, specs with the same URI and no key share one cache entry.
     */
    @Override
    public final String buildCacheKey(DataSpec dataSpec) {
        String key = dataSpec.key;
        return key != null ? key : dataSpec.uri.toString();
    }

    /**
     * Each call returns new extractor instances. Kind 19 returns an empty array, each listed kind
     * returns one extractor, and every other kind, including 23 and 26, returns an OggExtractor.
     */
    @Override
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            case 19:
                return new Extractor[0];
            case 20:
                return new Extractor[]{new AmrExtractor()};
            case 21:
                return new Extractor[]{new FlacExtractor()};
            case 22:
                return new Extractor[]{new FlvExtractor()};
            case 24:
                return new Extractor[]{new MatroskaExtractor()};
            case 25:
                // A flags value of 0 passes no options to the MP3 extractor, and the same holds
                // for the MP4 extractor below.
                return new Extractor[]{new Mp3Extractor(0)};
            case 27:
                return new Extractor[]{new FragmentedMp4Extractor()};
            case 28:
                return new Extractor[]{new Mp4Extractor(0)};
            default:
                return new Extractor[]{new OggExtractor()};
        }
    }

    /**
     * Rebuilds a media3 object from a Bundle whose fields are stored under keyForField keys. Kinds
     * 0 to 7 each pick one type, and every other kind builds a CueGroup.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        ImmutableList formats;
        ImmutableList immutableList;
        Timeline.Window window;
        switch (this.kind) {
            case 0:
                Bundle mediaItemBundle = bundle.getBundle(Timeline.Window.keyForField(1));
                // Nested bundles are optional. A missing media item, or the live configuration
                // below, stays null instead of throwing.
                MediaItem mediaItem = mediaItemBundle != null ? (MediaItem) MediaItem.CREATOR.fromBundle(mediaItemBundle) : null;
                // Absent time fields default to Long.MIN_VALUE + 1, and absent position and period
                // fields further down default to 0.
                long presentationStartTimeMs = bundle.getLong(Timeline.Window.keyForField(2), -9223372036854775807L);
                long windowStartTimeMs = bundle.getLong(Timeline.Window.keyForField(3), -9223372036854775807L);
                long elapsedRealtimeEpochOffsetMs = bundle.getLong(Timeline.Window.keyForField(4), -9223372036854775807L);
                boolean isSeekable = bundle.getBoolean(Timeline.Window.keyForField(5), false);
                boolean isDynamic = bundle.getBoolean(Timeline.Window.keyForField(6), false);
                Bundle liveConfigurationBundle = bundle.getBundle(Timeline.Window.keyForField(7));
                MediaItem.LiveConfiguration liveConfiguration = liveConfigurationBundle != null ? (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.CREATOR.fromBundle(liveConfigurationBundle) : null;
                boolean isPlaceholder = bundle.getBoolean(Timeline.Window.keyForField(8), false);
                long defaultPositionUs = bundle.getLong(Timeline.Window.keyForField(9), 0L);
                long durationUs = bundle.getLong(Timeline.Window.keyForField(10), -9223372036854775807L);
                int firstPeriodIndex = bundle.getInt(Timeline.Window.keyForField(11), 0);
                int lastPeriodIndex = bundle.getInt(Timeline.Window.keyForField(12), 0);
                long positionInFirstPeriodUs = bundle.getLong(Timeline.Window.keyForField(13), 0L);
                window = new Timeline.Window();
                // The first argument is the shared Timeline.Window.t value and the argument after
                // the media item is null, so neither is restored from the bundle.
                window.set(Timeline.Window.t, mediaItem, null, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
                // The placeholder flag read above is stored into m only after set(...) has run.
                window.m = isPlaceholder;
                return window;
            case 1:
                ArrayList formatBundles = bundle.getParcelableArrayList(TrackGroup.keyForField(0));
                // A missing format list yields a group with no formats rather than an error.
                if (formatBundles == null) {
                    formats = ImmutableList.of();
                } else {
                    formats = BundleableUtil.fromBundleList(Format.CREATOR, formatBundles);
                }
                return new TrackGroup(bundle.getString(TrackGroup.keyForField(1), ""), (Format[]) formats.toArray(new Format[0]));
            case 2:
                Bundle trackGroupBundle = bundle.getBundle(TrackSelectionOverride.keyForField(0));
                // The track group and the index array are both required. A bundle missing either
                // throws NullPointerException here.
                Objects.requireNonNull(trackGroupBundle);
                TrackGroup trackGroup = (TrackGroup) TrackGroup.CREATOR.fromBundle(trackGroupBundle);
                int[] intArray = bundle.getIntArray(TrackSelectionOverride.keyForField(1));
                Objects.requireNonNull(intArray);
                return new TrackSelectionOverride(trackGroup, Ints.asList(intArray));
            case 3:
                TrackSelectionParameters defaultParameters = TrackSelectionParameters.B;
                // All parsing is left to the Builder constructor that reads the bundle.
                return new TrackSelectionParameters(new TrackSelectionParameters.Builder(bundle));
            case 4:
                Tracks emptyTracks = Tracks.EMPTY;
                // Integer.toString(0, 36) is "0", the key of the group list. A missing list yields
                // Tracks with no groups.
                ArrayList groupBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                if (groupBundles == null) {
                    immutableList = ImmutableList.of();
                } else {
                    immutableList = BundleableUtil.fromBundleList(Tracks.Group.CREATOR, groupBundles);
                }
                return new Tracks(immutableList);
            case 5:
                MediaComponentFactory groupCreator = Tracks.Group.CREATOR;
                Bundle groupBundle = bundle.getBundle(Tracks.Group.keyForField(0));
                // The nested group bundle is required, so a missing one throws
                // NullPointerException.
                Objects.requireNonNull(groupBundle);
                TrackGroup mediaTrackGroup = (TrackGroup) TrackGroup.CREATOR.fromBundle(groupBundle);
                // Missing int and boolean arrays default to zero-filled arrays of length
                // mediaTrackGroup.b, and the flag under field 4 defaults to false. For example,
                // with b equal to 3 and no arrays stored, the group gets {0,0,0} and
                // {false,false,false}.
                return new Tracks.Group(mediaTrackGroup, bundle.getBoolean(Tracks.Group.keyForField(4), false), (int[]) MoreObjects.firstNonNull(bundle.getIntArray(Tracks.Group.keyForField(1)), new int[mediaTrackGroup.b]), (boolean[]) MoreObjects.firstNonNull(bundle.getBooleanArray(Tracks.Group.keyForField(3)), new boolean[mediaTrackGroup.b]));
            case 6:
                // An absent width, height or rotation defaults to 0, and an absent pixel ratio
                // defaults to 1.0f.
                return new VideoSize(bundle.getInt(VideoSize.keyForField(0), 0), bundle.getInt(VideoSize.keyForField(1), 0), bundle.getInt(VideoSize.keyForField(2), 0), bundle.getFloat(VideoSize.keyForField(3), 1.0f));
            case 7:
                Cue emptyCue = Cue.EMPTY;
                Cue.Builder builder = new Cue.Builder();
                CharSequence text = bundle.getCharSequence(Cue.keyForField(0));
                // Only fields present in the bundle overwrite the builder's defaults. Absent text,
                // alignments or bitmap keep the builder's own values.
                if (text != null) {
                    builder.a = text;
                }
                Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(Cue.keyForField(1));
                if (textAlignment != null) {
                    builder.c = textAlignment;
                }
                Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(Cue.keyForField(2));
                if (multiRowAlignment != null) {
                    builder.d = multiRowAlignment;
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.keyForField(3));
                if (bitmap != null) {
                    builder.b = bitmap;
                }
                // The line value and its type are applied only as a pair. A bundle holding just
                // one of them leaves both at the builder's defaults.
                if (bundle.containsKey(Cue.keyForField(4)) && bundle.containsKey(Cue.keyForField(5))) {
                    float line = bundle.getFloat(Cue.keyForField(4));
                    int lineType = bundle.getInt(Cue.keyForField(5));
                    builder.e = line;
                    builder.f = lineType;
                }
                if (bundle.containsKey(Cue.keyForField(6))) {
                    builder.g = bundle.getInt(Cue.keyForField(6));
                }
                if (bundle.containsKey(Cue.keyForField(7))) {
                    builder.h = bundle.getFloat(Cue.keyForField(7));
                }
                if (bundle.containsKey(Cue.keyForField(8))) {
                    builder.i = bundle.getInt(Cue.keyForField(8));
                }
                // The same pairing applies here: the text size and its type are set only when both
                // keys exist.
                if (bundle.containsKey(Cue.keyForField(10)) && bundle.containsKey(Cue.keyForField(9))) {
                    float textSize = bundle.getFloat(Cue.keyForField(10));
                    int textSizeType = bundle.getInt(Cue.keyForField(9));
                    builder.k = textSize;
                    builder.j = textSizeType;
                }
                if (bundle.containsKey(Cue.keyForField(11))) {
                    builder.l = bundle.getFloat(Cue.keyForField(11));
                }
                if (bundle.containsKey(Cue.keyForField(12))) {
                    builder.m = bundle.getFloat(Cue.keyForField(12));
                }
                // Field 13 stores a value into o and turns n on.
                if (bundle.containsKey(Cue.keyForField(13))) {
                    builder.o = bundle.getInt(Cue.keyForField(13));
                    builder.n = true;
                }
                // The check on field 14 runs after field 13, so n stays true only when the boolean
                // under field 14 is also true. For example, with field 13 present and field 14
                // absent, n ends false.
                if (!bundle.getBoolean(Cue.keyForField(14), false)) {
                    builder.n = false;
                }
                if (bundle.containsKey(Cue.keyForField(15))) {
                    builder.p = bundle.getInt(Cue.keyForField(15));
                }
                if (bundle.containsKey(Cue.keyForField(16))) {
                    builder.q = bundle.getFloat(Cue.keyForField(16));
                }
                return builder.build();
            default:
                // Every kind other than 0 to 7 lands here and builds a CueGroup from the list
                // under key "0". A missing list yields an empty group.
                CueGroup emptyGroup = CueGroup.c;
                ArrayList cueBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                if (cueBundles == null) {
                    immutableList = ImmutableList.of();
                } else {
                    immutableList = BundleableUtil.fromBundleList(Cue.CREATOR, cueBundles);
                }
                return new CueGroup(immutableList);
        }
    }

    /**
     * Only reads a constant into a local, so handling the preference click does nothing for every
     * kind.
     */
    @Override
    public final void j(Preference preference) {
        int i = SettingsFragment.DEFAULT_REQUEST_CODE;
    }
}
