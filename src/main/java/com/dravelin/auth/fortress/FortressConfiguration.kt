package com.dravelin.auth.fortress

object FortressConfiguration {
    @JvmField
    val productionApi = FortressApiConfiguration(
        url = "https://api.prod.example",
        expectedIssuer = "fortress::ww::prd"
    )

    @JvmField
    val stagingApi = FortressApiConfiguration(
        url = "https://api.staging.example",
        expectedIssuer = "fortress::ww::stg"
    )

    /**
     * The CN production url has its own issuer, distinct from the worldwide production one.
     */
    @JvmField
    val productionApiCN = FortressApiConfiguration(
        url = "https://api.cn-prod.example",
        expectedIssuer = "fortress::cn::prd"
    )

    @JvmField
    val dsrApi = DsrApiConfiguration(
        url = "https://privacy-requests.example"
    )

    @JvmField
    val dsrApiStaging = DsrApiConfiguration(
        url = "https://privacy-requests.staging.example"
    )
}
