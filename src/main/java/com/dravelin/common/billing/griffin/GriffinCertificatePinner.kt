package com.dravelin.common.billing.griffin

/**
 * Pinned public key hashes (sha256 of the base64 SPKI) per API host.
 */
val certificatePins = mapOf(
        "api.billing-cn.example" to "sha256/HDXoxN2AuG3aoc6SUzEoyyD8xyPJczzS8TVzRsugapU=",
        "api.billing-ww.example" to "sha256/Sk86xg5vebL2yu/Ey2fsbwxtM1QtRMiXO6uAXUuKH3c=")
