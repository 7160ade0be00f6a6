/*
 * Builds and submits a profile update from the entered form values, publishing a loading value and
 * then the call's outcome through changeProfileResult. Entered place names are matched against
 * lists held by the view model and replaced by their codes, with stored profile fields filling any
 * gap, before the request is sent with the token.
 */
package app.navigation2

import app.network.api.ApiCaller
import com.dalbetro.smac_card.network.request.model.ChangeProfileRequest
import com.dalbetro.smac_card.network.response.Resource

suspend fun ProfileViewModel.changeProfile(
    city:String, province:String, country:String, token:String, firstName:String,
    lastName:String, address:String, houseNumber:String, postalCode:String, telephoneNumber:String
) {
    // With no stored profile loaded, the function returns before posting anything, so observers
    // never see a loading state.
    val profile = mutableStatus.value ?: return

    changeProfileResult.postValue(Resource.loading(null))

    // Resolve the entered names to their codes, falling back to the stored profile values
    var cityCodIstat = country

    if (!cityCodIstat.isBlank()) {
        cityCodIstat = countries.value?.data?.find {
            it.nazione == cityCodIstat
        }?.cod_nazione ?: profile.Stato.orEmpty()
    }

    var provinceCodProvincia = province

    if (!provinceCodProvincia.isBlank()) {
        provinceCodProvincia = this.profile.value?.data?.find {
            it.provincia == provinceCodProvincia
        }?.cod_provincia ?: profile.Provincia.orEmpty()
    }

    var cityCodComune = city

    // A matched city also overwrites the province code with its own. For example, a city entry
    // whose cod_provincia is X replaces whatever the province lookup above produced.
    if (!cityCodComune.isBlank()) {
        logout.value?.data?.find {
            it.comune == cityCodComune
        }?.let {
            cityCodComune = it.cod_istat
            provinceCodProvincia = it.cod_provincia
        } ?: run {
            cityCodComune = profile.Localita.orEmpty()
        }
    }

    var luogoNascComune = profile.LuogoNascComune?.toString() ?: ""
    var luogoNascPaese = profile.LuogoNascPaese?.toString() ?: ""

    if (luogoNascComune.isBlank()) {
        // A blank stored birthplace takes the resolved city code, or "0" when that is blank too.
        luogoNascComune = if (cityCodComune.isBlank()) "0" else cityCodComune
    }

    if (luogoNascPaese.isBlank()) {
        luogoNascPaese = "0"
    }

    val request = ChangeProfileRequest(
        firstName, lastName, cityCodComune, provinceCodProvincia, address, cityCodIstat,
        houseNumber, postalCode, telephoneNumber, profile.CodIss_Fis,
        luogoNascComune, luogoNascPaese, profile.codsoggiornante
    )

    changeProfileResult.postValue(ApiCaller.safeApiCall {
        ApiCaller.getService().changeProfile(token, request)
    })
}
