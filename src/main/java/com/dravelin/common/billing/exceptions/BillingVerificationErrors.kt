package com.dravelin.common.billing.exceptions
