/*
 * Guards NavController calls so they run only when the current destination matches an expected id,
 * and returns whether anything happened. Every forward helper delegates to
 * navigateIfOnDestination, so changing its check changes all of them. popUpIfOnDestination applies
 * the same check to popping the back stack.
 */
package com.dravelin.libUtil.navigation

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * A null current destination never matches, so nothing navigates and false comes back.
 */
fun NavController.navigateIfOnDestination(
    @IdRes destination: Int,
    directions: NavDirections,
): Boolean {
   return if (currentDestination?.id == destination) {
        // After this call the current destination has changed, so a repeated call with the same
        // source id returns false.
        navigate(directions)
        true
    } else {
        false
    }
}

/**
 * Same guard as above: pops the back stack down to destinationToPopUpTo, which stays on top;
 * returns false without popping otherwise.
 */
fun NavController.popUpIfOnDestination(
    currentDestinationId: Int,
    destinationToPopUpTo: Int,
): Boolean {
    return if (currentDestination?.id == currentDestinationId) {
        popBackStack(destinationToPopUpTo, false)
        true
    } else {
        false
    }
}

// The names the screens use for navigateIfOnDestination.
fun NavController.navigateForward(@IdRes destination: Int, directions: NavDirections): Boolean =
    navigateIfOnDestination(destination, directions)

fun NavController.navigateSafe(@IdRes sourceDestinationId: Int, direction: NavDirections): Boolean =
    navigateIfOnDestination(sourceDestinationId, direction)

fun NavController.safeNavigate(@IdRes destination: Int, directions: NavDirections): Boolean =
    navigateIfOnDestination(destination, directions)

fun navigateTo(navController: NavController, @IdRes destination: Int, directions: NavDirections): Boolean =
    navController.navigateIfOnDestination(destination, directions)
