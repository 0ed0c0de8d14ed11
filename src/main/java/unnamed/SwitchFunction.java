/*
 * java.util.function.Function whose single int selector, fixed at construction, picks one of many
 * small conversions in apply. Nineteen shared constants cover selectors 0 to 18. Their conversions
 * include building Guava immutable builders, turning a ResolveInfo into a ComponentName, reading
 * media formats and durations, and unwrapping a codec Optional. Others stream lists and layer ids,
 * read labels, names and ids from feature models, load a Lottie composition, and do two reflective
 * Avro lookups. Instances hold no state besides the selector, so the constants can be shared
 * freely.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.core.util.Pair;

import com.airbnb.lottie.LottieCompositionFactory;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.dravelin.common.video_engine.types.VEProblem;
import com.dravelin.pixaloop.audio.trim.TrimDuration;
import com.dravelin.pixaloop.features.AudioModelItem;
import com.dravelin.pixaloop.features.FeatureItemIDs;
import com.dravelin.pixaloop.features.OverlayItemModel;

import java.io.InputStream;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.specific.SpecificData;

public final class SwitchFunction implements Function {
   public static final SwitchFunction listBuilderBuild;
   public static final SwitchFunction setBuilderBuild;
   public static final SwitchFunction resolveComponentName;
   public static final SwitchFunction pairSecond;
   public static final SwitchFunction mediaDurationUs;
   public static final SwitchFunction brokenLayersStream;
   public static final SwitchFunction lottieComposition;
   public static final SwitchFunction codecFromOptional;
   public static final SwitchFunction trimDurationValue;
   public static final SwitchFunction overlayItemValueA;
   public static final SwitchFunction overlayItemValueB;
   public static final SwitchFunction overlayItemValueC;
   public static final SwitchFunction musicFeatureId;
   public static final SwitchFunction overlayItemValueD;
   public static final SwitchFunction audioItemValue;
   public static final SwitchFunction listStream;
   public static final SwitchFunction overlayItemValueE;
   public static final SwitchFunction schemaConstructorLookup;
   public static final SwitchFunction schemaModelLookup;
   // Chooses which conversion apply() performs.
   public final int selector;

   static {
      // Each constant's selector must match its case in apply. Renumbering one without the other
      // silently changes what that constant returns.
      listBuilderBuild = new SwitchFunction(0);
      setBuilderBuild = new SwitchFunction(1);
      resolveComponentName = new SwitchFunction(2);
      pairSecond = new SwitchFunction(3);
      mediaDurationUs = new SwitchFunction(4);
      brokenLayersStream = new SwitchFunction(5);
      lottieComposition = new SwitchFunction(6);
      codecFromOptional = new SwitchFunction(7);
      trimDurationValue = new SwitchFunction(8);
      overlayItemValueA = new SwitchFunction(9);
      overlayItemValueB = new SwitchFunction(10);
      overlayItemValueC = new SwitchFunction(11);
      musicFeatureId = new SwitchFunction(12);
      overlayItemValueD = new SwitchFunction(13);
      audioItemValue = new SwitchFunction(14);
      listStream = new SwitchFunction(15);
      overlayItemValueE = new SwitchFunction(16);
      schemaConstructorLookup = new SwitchFunction(17);
      schemaModelLookup = new SwitchFunction(18);
   }

   /**
    * Any selector without its own case, not just 18, runs the MODEL$ lookup in the default branch.
    */
   public SwitchFunction(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object apply(Object input) {
      switch(this.selector) {
      case 0:
         return ((ImmutableList.Builder)input).build();
      case 1:
         return ((ImmutableSet.Builder)input).build();
      case 2:
         ResolveInfo info = (ResolveInfo)input;
         ActivityInfo activityInfo = info.activityInfo;
         // The component is built from the resolved activity's package name and class name.
         return new ComponentName(activityInfo.packageName, activityInfo.name);
      case 3:
         // Returns field b of the pair cast to MediaFormat; any other type throws
         // ClassCastException.
         return (MediaFormat)((Pair)input).b;
      case 4:
         // The long read under the durationUs key is returned boxed as a Long.
         return ((MediaFormat)input).getLong("durationUs");
      case 5:
         return ((VEProblem.BrokenLayers)input).layerIds.stream();
      case 6:
         return LottieCompositionFactory.f((InputStream)input, (String)null);
      case 7:
         // An empty Optional makes get() throw NoSuchElementException.
         return (MediaCodec)((Optional)input).get();
      case 8:
         return ((TrimDuration)input).seconds;
      case 9:
         // Selectors 9, 10, 11, 13 and 16 all return getLabel(), so the five overlayItemValue
         // constants give the same result.
         return ((OverlayItemModel)input).getLabel();
      case 10:
         return ((OverlayItemModel)input).getLabel();
      case 11:
         return ((OverlayItemModel)input).getLabel();
      case 12:
         return ((FeatureItemIDs.Music)input).itemId;
      case 13:
         return ((OverlayItemModel)input).getLabel();
      case 14:
         return ((AudioModelItem)input).getName();
      case 15:
         return ((List)input).stream();
      case 16:
         return ((OverlayItemModel)input).getLabel();
      case 17:
         Class constructorOwner = (Class)input;
         SpecificData defaultModel = SpecificData.n;
         boolean schemaConstructable = SpecificData.SchemaConstructable.class.isAssignableFrom(constructorOwner);

         try {
            // Classes implementing SchemaConstructable are looked up with the parameter types in
            // SpecificData.p, and all others with SpecificData.o. setAccessible lets non-public
            // constructors be used.
            AccessibleObject constructor = constructorOwner.getDeclaredConstructor(schemaConstructable ? SpecificData.p : SpecificData.o);
            constructor.setAccessible(true);
            return constructor;
         } catch (Exception e) {
            // Any lookup or access failure, such as a missing constructor, is rethrown unchecked
            // as RuntimeException with the original as its cause.
            throw new RuntimeException(e);
         }
      default:
         Class recordClass = (Class)input;
         SpecificData data = SpecificData.n;

         // Records generated by Avro carry their own model in a static MODEL$ field.
         try {
            Field modelField = recordClass.getDeclaredField("MODEL$");
            modelField.setAccessible(true);
            // The field is static, so it is read with a null receiver. A field holding null makes
            // this branch return null.
            data = (SpecificData)modelField.get((Object)null);
         } catch (NoSuchFieldException e) {
            // Classes without MODEL$ fall back to SpecificData.n, the same value data started
            // with.
            data = SpecificData.n;
         } catch (IllegalAccessException e) {
            StringBuilder message = StringBuilderHelper.newBuilder("while trying to access field MODEL$ on ");
            message.append(recordClass.getCanonicalName());
            // Access failures become AvroRuntimeException, with the class's canonical name in the
            // message and the original exception as its cause.
            throw new AvroRuntimeException(message.toString(), e);
         }

         return data;
      }
   }
}
