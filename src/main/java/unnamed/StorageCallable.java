/*
 * Callable that runs one static ProtoStorageClient helper with the stored client and argument.
 * Index 0 casts the argument to a Parser and calls b; any other index casts it to an
 * AbstractMessageLite and calls a. An IOException from either reaches the caller of call().
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.ProtoStorageClient;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class StorageCallable implements Callable {
   public final Object argument;
   public final ProtoStorageClient client;
   public final int variableIndex;

   public StorageCallable(ProtoStorageClient client, Object argument, int variableIndex) {
      this.variableIndex = variableIndex;
      this.client = client;
      this.argument = argument;
   }

   @Override
   public final Object call() throws IOException {
      Object result;
      switch(this.variableIndex) {
      case 0:
         result = ProtoStorageClient.b(this.client, (Parser)this.argument);
         break;
      default:
         result = ProtoStorageClient.a(this.client, (AbstractMessageLite)this.argument);
      }

      return result;
   }
}
