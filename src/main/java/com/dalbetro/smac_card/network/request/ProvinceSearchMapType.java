/*
 * Gson TypeToken subclass that preserves the Map<String, ? extends String> type for
 * deserialization.
 */
package com.dalbetro.smac_card.network.request;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ProvinceSearchMapType extends TypeToken<Map<String, ? extends String>> {
}
