/*
 * Guava Function that maps its input through a graph held as Object. Index 2 calls i on it as a
 * Network. Any other index unpacks an EndpointPair into b and c and calls h on it as a ValueGraph.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

import java.util.Objects;

public final class GraphFunction implements Function {
   public final Object graph;
   public final int variableIndex;

   public GraphFunction(Object graph, int variableIndex) {
      this.variableIndex = variableIndex;
      this.graph = graph;
   }

   @Override
   public final Object apply(Object input) {
      Object result;
      switch(this.variableIndex) {
      case 2:
         result = ((Network)this.graph).i(input);
         break;
      default:
         EndpointPair pair = (EndpointPair)input;
         result = ((ValueGraph)this.graph).h(pair.b, pair.c);
         // A null result from h throws NullPointerException instead of being returned.
         Objects.requireNonNull(result);
      }

      return result;
   }
}
