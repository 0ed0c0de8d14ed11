// Stand-in for Chucker's collector (the in-app HTTP inspector, not served here): it keeps nothing.
package com.chuckerteam.chucker.api

import android.content.Context

class ChuckerCollector(context: Context)
