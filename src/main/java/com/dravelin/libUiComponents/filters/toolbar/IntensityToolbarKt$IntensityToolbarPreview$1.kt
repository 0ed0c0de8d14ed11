package com.dravelin.libUiComponents.filters.toolbar
