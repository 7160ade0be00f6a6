/*
 * MerchantData is an immutable holder of nullable merchant strings: identity, address, reference
 * name, country, currency, language, poiId and mcc, kept by @Keep from shrinking.
 */
package com.dalbetro.smac_card.network.response

import androidx.annotation.Keep

@Keep
data class MerchantData(
    val merchantId: String?,
    val merchantName: String?,
    val merchantStreet : String?,
    val merchantCity : String?,
    val merchantProvince : String?,
    val merchantPostalCode : String?,
    val merchantCountyCode : String?,
    val refName : String?,
    val country : String?,
    val currency : String?,
    val language : String?,
    val poiId : String?,
    val mcc: String?
)
