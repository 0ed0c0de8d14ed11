/*
 * Final class holding only an empty nested Companion class, so it offers no members to call.
 */
package com.dravelin.featureAvatar.ui.couples;

public final class AvatarCouplesAssembleFragmentDirections {
   public static final class Companion {
   }
}
