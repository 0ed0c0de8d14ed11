/*
 * Login events as five types that carry no data, each with a shared INSTANCE. With no fields to
 * tell two events of one kind apart, receivers can branch on type alone.
 */
package com.dravelin.featureLogin;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

public interface LoginEvent {
   /**
    * The implicit constructor is public, so copies besides INSTANCE can exist; an instanceof check
    * matches those copies, while an identity check against INSTANCE does not.
    */
   @StabilityInferred(parameters = 0)
   public static final class Success implements LoginEvent {
      @NotNull
      public static final LoginEvent.Success INSTANCE = new LoginEvent.Success();
   }

   @StabilityInferred(parameters = 0)
   public static final class Failure implements LoginEvent {
      @NotNull
      public static final LoginEvent.Failure INSTANCE = new LoginEvent.Failure();
   }

   @StabilityInferred(parameters = 0)
   public static final class Close implements LoginEvent {
      @NotNull
      public static final LoginEvent.Close INSTANCE = new LoginEvent.Close();
   }

   @StabilityInferred(parameters = 0)
   public static final class Privacy implements LoginEvent {
      @NotNull
      public static final LoginEvent.Privacy INSTANCE = new LoginEvent.Privacy();
   }

   @StabilityInferred(parameters = 0)
   public static final class TermsOfUse implements LoginEvent {
      @NotNull
      public static final LoginEvent.TermsOfUse INSTANCE = new LoginEvent.TermsOfUse();
   }
}
