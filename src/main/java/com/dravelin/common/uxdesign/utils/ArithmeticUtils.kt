package com.dravelin.common.uxdesign.utils
