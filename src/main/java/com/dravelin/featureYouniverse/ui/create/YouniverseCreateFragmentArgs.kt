/*
 * Holds the navigation arguments for the create screen: a required array of parcelables, a
 * required serializable mode and an optional array of concept id strings. Equality and hashing
 * compare both arrays by content rather than by reference, so two instances rebuilt from the same
 * bundle values are equal. fromBundle rebuilds an instance from a Bundle. It throws
 * IllegalArgumentException when a required key is missing or holds null, and leaves conceptIds
 * null when its key is absent.
 */
package com.dravelin.featureYouniverse.ui.create

import android.os.Parcelable

import java.io.Serializable

class YouniverseCreateFragmentArgs(val individuals:kotlin.Array<android.os.Parcelable>,val mode:java.io.Serializable,val conceptIds:kotlin.Array<kotlin.String>?):androidx.navigation.NavArgs{
    
  override fun toString():kotlin.String{
    
    
    return "YouniverseCreateFragmentArgs(individuals=" + java.util.Arrays.toString(individuals) + ", mode=" + mode + ", conceptIds=" + (java.util.Arrays.toString(      
    conceptIds      
  )) + ")"}
    
  override fun hashCode():kotlin.Int{
    
    
    // The hash is folded as 31 * previous + part, in the order individuals, mode, conceptIds.
    // Arrays.hashCode gives 0 for a null conceptIds, so that case still hashes consistently.
    var __result=0
    __result = 31 * __result + (java.util.Arrays.hashCode(individuals))
    __result = 31 * __result + (mode.hashCode())
    __result = 31 * __result + (java.util.Arrays.hashCode(      
    conceptIds      
  ))
    
    return __result
  }
  
  override fun equals(      
    other:kotlin.Any?      
  ):kotlin.Boolean{
    
    
    if (this===other) return true
    if (!(other is com.dravelin.featureYouniverse.ui.create.YouniverseCreateFragmentArgs)) return false
    
    // Arrays.equals compares element by element and treats two null conceptIds arrays as equal.
    if (!(java.util.Arrays.equals(individuals, other.individuals))) return false
    if (!(mode == other.mode)) return false
    if (!(java.util.Arrays.equals(conceptIds, other.conceptIds))) return false
    
    return true}
  companion object {
  
    @JvmStatic fun fromBundle(`bundle`:android.os.Bundle):com.dravelin.featureYouniverse.ui.create.YouniverseCreateFragmentArgs{
      
      
      // The bundle gets this class's loader so that the parcelables and the serializable stored in
      // it can be unmarshalled with this module's classes.
      `bundle`.setClassLoader(com.dravelin.featureYouniverse.ui.create.YouniverseCreateFragmentArgs::class.java.getClassLoader())
      if (!(`bundle`.containsKey("individuals"))) throw IllegalArgumentException("Required argument \"individuals\" is missing and does not have an android:defaultValue")
      // Each stored element is cast to Parcelable. If the key exists but holds null, the result is
      // null, which the next line rejects.
      val individuals=(`bundle`.getParcelableArray("individuals")?.map(fun(it):android.os.Parcelable{ return it as android.os.Parcelable })?.toTypedArray())
      
      if (individuals == null) throw IllegalArgumentException("Argument \"individuals\" is marked as non-null but was passed a null value.")
      if (!(`bundle`.containsKey("mode"))) throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      val mode:java.io.Serializable?
      if (Parcelable::class.java.isAssignableFrom(Serializable::class.java) || Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
      
        // The value is fetched untyped and cast; a value that is not Serializable makes the cast
        // throw ClassCastException.
        mode=`bundle`.get("mode") as java.io.Serializable?
      } 
      else {
      
        throw UnsupportedOperationException(Serializable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (mode == null) throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
      var conceptIds:kotlin.Array<kotlin.String>?
      if (`bundle`.containsKey("conceptIds")) {
      
        // getStringArray also returns null when the key is present but holds a non-array value or
        // null, so conceptIds may be null on either branch.
        conceptIds=`bundle`.getStringArray("conceptIds")
      } 
      else {
      
        conceptIds=null
      }
      return com.dravelin.featureYouniverse.ui.create.YouniverseCreateFragmentArgs(individuals,mode,conceptIds)}
    }
  }
