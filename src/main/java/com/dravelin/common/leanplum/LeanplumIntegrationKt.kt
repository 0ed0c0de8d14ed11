package com.dravelin.common.leanplum
