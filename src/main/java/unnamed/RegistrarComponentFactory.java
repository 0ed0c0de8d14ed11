/*
 * One ComponentFactory type stands in for many Firebase registrar factory methods. kind selects
 * which static method create calls; the container is passed to it unchanged, and its result is
 * returned as the component instance. The static constants give one shared instance for each kind
 * from 0 to 11. Kinds 1 to 4 each call a different ExecutorsRegistrar method, and kinds 5 to 7
 * each call a different TransportRegistrar method. The constant names follow the method called,
 * not the kind order. Instances hold only kind, so each constant can be reused wherever its
 * component is declared.
 */
package unnamed;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarComponentFactory implements ComponentFactory {
   public static final RegistrarComponentFactory ABT_REGISTRAR = new RegistrarComponentFactory(0);
   public static final RegistrarComponentFactory EXECUTORS_H = new RegistrarComponentFactory(1);
   public static final RegistrarComponentFactory EXECUTORS_A = new RegistrarComponentFactory(2);
   public static final RegistrarComponentFactory EXECUTORS_F = new RegistrarComponentFactory(3);
   public static final RegistrarComponentFactory EXECUTORS_E = new RegistrarComponentFactory(4);
   public static final RegistrarComponentFactory TRANSPORT_B = new RegistrarComponentFactory(5);
   public static final RegistrarComponentFactory TRANSPORT_C = new RegistrarComponentFactory(6);
   public static final RegistrarComponentFactory TRANSPORT_A = new RegistrarComponentFactory(7);
   public static final RegistrarComponentFactory INSTALLATIONS_REGISTRAR = new RegistrarComponentFactory(8);
   public static final RegistrarComponentFactory MESSAGING_REGISTRAR = new RegistrarComponentFactory(9);
   public static final RegistrarComponentFactory PERF_REGISTRAR = new RegistrarComponentFactory(10);
   public static final RegistrarComponentFactory USER_AGENT_PUBLISHER = new RegistrarComponentFactory(11);
   /**
    * Fixed at construction. Values above 10 and negative values reach the default branch and
    * DefaultUserAgentPublisher.
    */
   public final int kind;


   public RegistrarComponentFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object create(ComponentContainer container) {
	      Object result;
	      int kind = this.kind;
	      switch(kind) {
	      case 0: {
	         result = AbtRegistrar.a(container);
	         break;
	      }

	      case 1: {
	         result = ExecutorsRegistrar.h(container);
	         break;
	      }

	      case 2: {
	         result = ExecutorsRegistrar.a(container);
	         break;
	      }

	      case 3: {
	         result = ExecutorsRegistrar.f(container);
	         break;
	      }

	      case 4: {
	         result = ExecutorsRegistrar.e(container);
	         break;
	      }

	      case 5: {
	         result = TransportRegistrar.b(container);
	         break;
	      }

	      case 6: {
	         result = TransportRegistrar.c(container);
	         break;
	      }

	      case 7: {
	         result = TransportRegistrar.a(container);
	         break;
	      }

	      case 8: {
	         result = FirebaseInstallationsRegistrar.a(container);
	         break;
	      }

	      case 9: {
	         result = FirebaseMessagingRegistrar.a(container);
	         break;
	      }

	      case 10: {
	         result = FirebasePerfRegistrar.a(container);
	         break;
	      }

	      // Kind 11 and any unlisted kind end here.
	      default: {
	         result = DefaultUserAgentPublisher.a(container);
	      }
	      }

	      return result;
	   }
}
