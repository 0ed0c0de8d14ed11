package com.dravelin.common.utils.android.lifecycle
