/*
 * Login screen state as three singletons over a loading and ready flag pair. Loading sets only
 * loading, Ready sets only ready, and Success clears both. A caller reading only the flags sees
 * Success as "neither loading nor ready" and has to check the type to tell it apart.
 */
package com.dravelin.featureLogin;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public abstract class LoginUiState {
   public final boolean loading;
   public final boolean ready;

   /**
    * Both flags are final; each subclass fixes its pair through this constructor, for example
    * Ready passes false, true.
    */
   public LoginUiState(boolean loading, boolean ready) {
      this.loading = loading;
      this.ready = ready;
   }

   @StabilityInferred(parameters = 0)
   public static final class Success extends LoginUiState {
      @NotNull
      public static final LoginUiState.Success INSTANCE = new LoginUiState.Success();

      public Success() {
         super(false, false);
      }
   }

   @StabilityInferred(parameters = 0)
   public static final class Loading extends LoginUiState {
      @NotNull
      public static final LoginUiState.Loading INSTANCE = new LoginUiState.Loading();

      public Loading() {
         super(true, false);
      }
   }

   @StabilityInferred(parameters = 0)
   public static final class Ready extends LoginUiState {
      @NotNull
      public static final LoginUiState.Ready INSTANCE = new LoginUiState.Ready();

      public Ready() {
         super(false, true);
      }
   }
}
