package com.dravelin.common.billing.verification
