/*
 * A Supplier whose kind picks what each get() call builds: Guava ImmutableList or ImmutableSet
 * builders, RuntimeExceptions with fixed encoder or codec messages, empty ArrayLists, or an Avro
 * WeakIdentityHashMap. Every call creates a new object, so callers never share a builder, list or
 * map. The static constants cover kinds 0, 1, 3 and 5 through 9, and other kinds are built through
 * the public constructor.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.ArrayList;
import java.util.function.Supplier;

import org.apache.avro.util.WeakIdentityHashMap;

public final class InstanceSupplier implements Supplier {
   /**
    * These instances hold no state besides kind, so one of each can serve every caller.
    */
   public static final InstanceSupplier IMMUTABLE_LIST_BUILDER = new InstanceSupplier(0);
   public static final InstanceSupplier IMMUTABLE_SET_BUILDER = new InstanceSupplier(1);
   public static final InstanceSupplier AUDIO_ENCODER_ERROR = new InstanceSupplier(3);
   public static final InstanceSupplier CODEC_ERROR = new InstanceSupplier(5);
   public static final InstanceSupplier ARRAY_LIST = new InstanceSupplier(6);
   public static final InstanceSupplier ARRAY_LIST_ALT = new InstanceSupplier(7);
   public static final InstanceSupplier ARRAY_LIST_SECOND = new InstanceSupplier(8);
   public static final InstanceSupplier WEAK_IDENTITY_MAP = new InstanceSupplier(9);
   public final int kind;


   public InstanceSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
	   int kind = this.kind;
	   switch(kind) {
	   case 0: {
		   UnmodifiableListIterator<Object> unused = ImmutableList.c;
		   return new ImmutableList.Builder<>();
	   }

	   case 1: {
		   int unused = ImmutableSet.d;
		   return new ImmutableSet.Builder<>();
	   }

	   // The exception kinds return the exception without throwing it, so the caller decides
	   // whether to throw.
	   case 2: {
		   return new RuntimeException("Could not create a audio encoder");
	   }

	   case 3: {
		   return new RuntimeException("Could not create an audio encoder");
	   }

	   case 4: {
		   return new RuntimeException("Could not create a video encoder");
	   }

	   case 5: {
		   return new RuntimeException("Could not create codec");
	   }

	   case 6: {
		   return new ArrayList();
	   }

	   case 7: {
		   return new ArrayList();
	   }

	   case 8: {
		   return new ArrayList();
	   }

	   // Kind 9 and any unlisted kind reach this branch.
	   default: {
		   return new WeakIdentityHashMap();
	   }
	   }

   }
}
