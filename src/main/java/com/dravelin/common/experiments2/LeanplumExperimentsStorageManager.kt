/*
 * Takes an Android Context at construction and declares no members.
 */
package com.dravelin.common.experiments2

import android.content.Context

class LeanplumExperimentsStorageManager(context: Context)
