/*
 * Holds a fixed catalogue of fifteen sticker presets as one in-memory list. Each entry pairs an
 * identifier, a display name and a thumbnail file name with a Constraints value and an encoded
 * string. The encoded string is stored exactly as written, and nothing here decodes it. Callers
 * read the entries through presets, in declaration order, and must resolve the meaning of the
 * encoded field elsewhere.
 */
package com.dravelin.featureRemote.template

/**
 * Because this is a Kotlin object there is a single instance, and presets is built once, when the
 * object is first accessed.
 */
object AIStickersTemplateProvider {

    /**
     * Inside this object, the simple name Preset resolves to this nested class, not to the generic
     * Preset<Value> in the same package, so code here that needs the generic one must qualify it.
     * Unlike the generic class, this shape carries a thumbnail file name and an encoded string
     * instead of a configuration map and a typed value.
     */
    data class Preset(
        val id: String,
        val name: String,
        val thumbnail: String,
        val constraints: Constraints,
        val encryptedData: String,
    )

    /**
     * This is a read-only list built with listOf. Identifiers run from AIStickers002 to
     * AIStickers017, with 001 and 005 absent, and each appears once. Nothing here checks for
     * duplicates, so a new entry needs an unused id. Three entries (Sob, Thumbs up and Fist Bump)
     * use Constraints.SUBSCRIPTION_ON_GENERATION, and the other twelve use Constraints.NONE.
     * Thumbnail names are lowercase with spaces removed, so Fist Bump maps to fistbump.jpg.
     * Display names keep their own casing, as in Thumbs up beside Fist Bump.
     */
    val presets = listOf(
        Preset("AIStickers002", "Hero", "hero.jpg", Constraints.NONE.INSTANCE, "gAAAAABmMgNSGzRueyAiq5jSgkkz1mg6wD8IqssCx3_AAa4iYVqXgxqR-pLhPp-ITw3is2mhTKxbwZXCyNl_YHuFJ88LWhRyFBEOTDpF6_wWq5W-FO65uTjjAq2-SLz4n_1nRl3go6EkHtWfkFT9ATXNSBIHc6syl_p6xJTIfBpBAUwI6HbgfomvFLA7Q0QCvtX84itKPHl0VvjvDsLvfQzNQcshPZTNxvdcL0ZIeuejCEtVrdsUZPs="),
        Preset("AIStickers003", "Queen", "queen.jpg", Constraints.NONE.INSTANCE, "gAAAAABmMgNStMc9vWWvwnYRSidPnHsrq2qP-PmHILCBDt1EROCIqq-fOdlNhZ2-pIoVHTuAfJMfBhdT-CKhDXjco8v6eUnF9GdHezYXzdJxt7kMWtaZBi-htv0B-q47r6G-BrANj9mXk0NkL815DIlrW6xdsUjMN7zq9VVKsl3InyTGARwIedggKHO2xxyMMg8Ci2b1YNaVmERYQlEiX3F0SB_7nz3hOS58-llcmf1A5MA2M-iFbrdbdNjvI5-Dgg9W37fhYnHd"),
        Preset("AIStickers004", "Nerd", "nerd.jpg", Constraints.NONE.INSTANCE, "gAAAAABmMgNSxFvhRlQf5Eu6NOm6742yzzwQ8I2N8V-YJV_wlSPSmXDRuhi_wpI5z-eQvByC7hWBBYfCsO8Wd24oC2wzMJsB07A-vKTaf5yhWZsvdiSk7y7YVYiVKKw1DVGKSwl5cbHKymxTvP6GUyuK5MSvXb8bBJmBOqRS0fXfZTcPwGLnGgNg-MrzIGMBfgtf_BYNeYAGlhDZqpbzz0f0hZLizrwyurR55U5hBklem_zRALFxp1rlkl-beS2Gyeelg-oxwWyFQrZ9IdPVwR7Ek1TYXFBo3hLEx_H90EWWfnPAieae3Nc="),
        Preset("AIStickers006", "Money", "money.jpg", Constraints.NONE.INSTANCE, "gAAAAABmMgNSJtRtu9pBgLyxQ3XCZEsDohPQxd4TERuFggPvqMj-Sm8QAnUhbFncMqmJOJb4vly9XSV95o8EbwmixB13ehxY7-cl6iPmh-SNQfwqrnctODZaxiJMFVCjgPXuNiaKLuNs-Cpvh6fHbCBmisXpf1Q4VBa-cuskMKufT4-mpc8rrxAG_cszx8jJwxwTtiEDyDr5"),
        Preset("AIStickers007", "Pray", "pray.jpg", Constraints.NONE.INSTANCE, "gAAAAABmMgNSnXwI87t57q1t1EgBA-yXgHC7i0IUFP7BuEiihdOMG9OFcjYolaiBBzMKJMhtwXFCqwVAeZ8y2LD-Th3oEe2Z0HxjPWTEu1YKjsbIZDUrbeQ3Fy3j4pKL1K8j-Mr6nVVTRuJXCyYgk91laEm0315MCLLk7e3yT1Rs8QNyzZVjbK-F9qQN7j_ISSl6-hJjWgpMFtwHrMwmb8fBddIIMABDZQ=="),
        Preset("AIStickers008", "Sob", "sob.jpg", Constraints.SUBSCRIPTION_ON_GENERATION.INSTANCE, "gAAAAABmMgNSeSDgP4hl_CbrmrJfYoLpHdRvqOmy33ncITEc4VTV5EhHoIrr5Y2XNKXvIPqbbc4bBOfylKJwwcXNeALlxBX7iRbi7KcukOm1HwO2IxbZwKrfK72l6UrAjiehKVza2r3H4dKRx87AehLJQrRjQUN8lTEXuYKpO_qNLyH2yGeXxvutjssy4vHmCDGUZbng3nwKCVQtt9SUSzuKJwBkGLT659A-miigcB-M1Dppk1aITlFLo0cT1WO0h9nNJYOubOl8"),
        Preset("AIStickers009", "Clown", "clown.jpg", Constraints.NONE.INSTANCE, "gAAAAABmMgNSfHnQzFHzxV6So5FMYjckG4z0oCcEQhS_4KKTfZqmKJzpHUT9OccViaQ6NGmE9Irg8sM-qBrQTKgsllgLlaeSt-Yyel0O8lUc4lsL-_CfFj7hdXJGjRv2abZnYhAFyaTjFZBB0_vXuOx_UI3kfzSDaeSif73b29BxGZwtAJSTsZb4ez3e6aEZejnI2YKeZjpecJ8TluIwOm_bYAtxLkv53HP0tG1wVn8hZJomGRT4I456pRDb_TxEHo03Nhz3i54A"),
        Preset("AIStickers010", "Fairy", "fairy.jpg", Constraints.NONE.INSTANCE, "gAAAAABmMgNSHnlYzvvrO6ZvALvqNmGZOEhNh7aU2whVP4xzxhr7pjIExDFy8LhE9hVgEdYwTedVAi9s5qimQKkk7zMvKxAcAYemxoCuv_OGnNoiywaZ7QJXSSLm6wtCYyg5_mZj6H2K3s2xDrjuT-Du6NRX_USU9FlkkccGcHuKbmjlCJXGdWI3yc5X4RIVey-W0y5-ePFe3pDgmkGp3nm8MoPhkq1Espkba_tt3L0SmAPKrPbVdAlRxi1RuSZXnxFgGRshKgYc"),
        Preset("AIStickers011", "Soldier", "soldier.jpg", Constraints.NONE.INSTANCE, "gAAAAABmMgNS6_DyU70bBOa2_KeJqNIgwfdABr-E_hXTFnou8JPgsvfc6CFv_aJZHwW08P5O9qdsDhlZ7pOycps_e1eD2s5dA09tnUWIdHzivlHxVXXLLF1kRpjDBK_PKucf2SPBxIUq4sl4HEhqA7EgHhOxl6SPnWV3n2nof_1qhZEwNzLciM6Qb1r3y1Q5i-QQ1GG2a9-dxeRprKy0NDro99NszIdQafRXU2dIpzoDgGBNqKpFzzJizEV7qA42efKXU3SZCBXrL5umXJQyBAmlgyupfXhqlw=="),
        Preset("AIStickers012", "Police", "police.jpg", Constraints.NONE.INSTANCE, "gAAAAABmMgNSkqhEpWhYKJ7LEdqKhtmoIVH-qIaWztKHIXrr-bhnbOU8OWAYJP-_xKt0Y_zJPaXo7biIXvJk5fuuF_CgQZR3LLJdyVO5jUc_T4llMXtmQ1wJMdDfjPDqKK0YADgcSnf_ZMGPdRZYX3ItQlWWSPXJ4BKNrcJkUypC5TmL8LuymPyNePax60nKoCAor90Ilp-4WMrR1RxffSme1U0IGlb4lRtnc549WLNH6sjK82anxpJY2_wd290GP3djZb9sZrFYzlgEb32QrPPctKU3_ZDnqQ=="),
        Preset("AIStickers013", "Thumbs up", "thumbsup.jpg", Constraints.SUBSCRIPTION_ON_GENERATION.INSTANCE, "gAAAAABmMgNSqtEomwlFWnwKFBVqaLyigKZdHS6Z9yYQHQJDCyzR-OccWFPzNhB32V3BX9D-WF3_ydb2NAMDGMBe1uuA_5zppMclYXM_0W23KJbmuKkZkSiF0Qj5DYGsDgOAj7eHW561HKNoxBbBAqGVSA2qQmU4LXeaVuzPRJjGMp9gUSkaBN6Dvoh5bcvDWBzOsAyfljwsntVyPOyq8SLIFyH_CyHHAw=="),
        Preset("AIStickers014", "Facepalm", "facepalm.jpg", Constraints.NONE.INSTANCE, "gAAAAABmMgNSy9zoPMH-_6MEKyHBbyACenGWKVGcq5krGqrzlcgSHraO5d-JBz-AHWRR6iAf6ZWRXdHZdSZu2APY8XTKeizhIFfzTwzNk3wFFo4-XF9cm7LtlkIuCSYDb4Q95J5yd5Z2gHVmbgTXa5uMgEsMxMrgJuvc0QVCsV-oKclv27baAJzz_cQCL5TTR6-xPqrVKG0yHBvclv-YPi3ieUYLdOIAQuI96iUHZdSd9DQ9kuSN3Rc_18P_IIqqR0m2jTwCEmWC"),
        Preset("AIStickers015", "LOL", "lol.jpg", Constraints.NONE.INSTANCE, "gAAAAABmMgNSBhO01xesg5MDgxaxg9uzs5zK1YU7froFLnUTsE0m_N9Msz0irWv1jZeyZOmLH984l2Rilxt4RhKsG8rAf31xH2RHdjD9u-MOiPDBD9wvrRDIWKxDvUleNMPffCH-f2lhboasd0RxyWYqy_nkivR4jWq0NuN5QJ49pjLZWeIjz3fLyL5U9jkjtpRPQ0pDwCm7wCxLJBOVN_MYCJjcF7SXtP8dYxlJRKEhNsINzt-0CNY="),
        Preset("AIStickers016", "Birthday", "birthday.jpg", Constraints.NONE.INSTANCE, "gAAAAABmMgNSKrGO4TsO6tCC3QcD95jMdFxolntGzQBoR2_hSa8jR7yyGbcxiuW21Y8gOwrQaQ3QamAt5ZwSJS-aUdakra9WDYML5h4rliDNl-WTeyzGOsXMDPN1j8XEHYs4m7mb189yhMrqu8UB9nuSlRnxv7gKQNJ_kGz2tJEoLSoGGHT2SjibAfzn2RnVFqD05IzpSQNQ-Fcs4SD3M9NmqgIqGFuLvbo99HO2UWSOk6TqacMRzN2SSKuReYzAy0MgBZ618tLP"),
        Preset("AIStickers017", "Fist Bump", "fistbump.jpg", Constraints.SUBSCRIPTION_ON_GENERATION.INSTANCE, "gAAAAABmMgNSx_GpuK8jYeDH2W_MJfTF7K0PCMllFY_mgOBHF0w1k-IrnyjUm-8nSuzQ0XeWXr6MREp1V6w83ymZjJ1uwfQGafoyTs_-7oRXpZdi3TPWRd--CvnWVdPI6B-Hb1hcclg8Szi3MeidGv0cRmCxpL9ugZBAJhYSYV4N6Mjj7KJcrGMu248wDn8703-ULuaphEvpWbukmEpemqfZpRL0puMQ1Q=="),
    )
}
