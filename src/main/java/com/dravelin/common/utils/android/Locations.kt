/*
 * Declares an empty public class named Locations with no members.
 */
package com.dravelin.common.utils.android

class Locations
