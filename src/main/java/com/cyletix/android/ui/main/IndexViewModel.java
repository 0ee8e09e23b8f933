/*
 * Loads the country list for the device's language and publishes it through the TViewModel
 * holders. A start posts the request URL, a failure becomes ErrorData on errorLiveData, and a
 * success hands the list to resultLiveData.
 */
package com.cyletix.android.ui.main;

import android.app.Application;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.request.LangReq;
import com.lannelio.woodata.entities.response.CountryRe;
import com.lannelio.woodata.http.callback.HttpResponeListener;
import com.lannelio.wooui.viewmodel.TViewModel;

import app.network.ApiClient;

import java.util.List;
import java.util.Locale;

public class IndexViewModel extends TViewModel<List<CountryRe>> {

  public IndexViewModel(Application application) {
    super(application);
  }

  public void loadCountries() {
    // getLanguage gives the lowercase language code of the default locale, e.g. "en" for an
    // English locale.
    String lang = Locale.getDefault().getLanguage();
    LangReq request = new LangReq(lang);
    ApiClient.Holder.instance.factory.requestList(
        "/ZWxq5y2wpxJ9o-oFs-kiwg==/Tj7FEJbnMMu8LHITUU25fVgUYpv9WK_9qf-u0LA-zag=", request, CountryRe.class,
        new HttpResponeListener() {
      @Override public void onStart(String str) {
        postUrl(str);
      }

      @Override public void onFailure(String exceptionMessage, int errorCode, Throwable throwable) {
        // The error code and exception message are kept. The middle field is left empty.
        ErrorData<List<CountryRe>> errorData = new ErrorData<>(errorCode, "", exceptionMessage);
        errorLiveData.setValue(errorData);
      }

      @Override public void onSuccess(String requestUrl, Object response) {
        // The response is cast to a raw List without checking its elements, then published as it
        // is.
        List list = (List) response;
        resultLiveData.setValue(list);
      }

      // Nothing runs on completion, since success and failure have already published their result.
      @Override public void onFinished() {

      }
    });
  }
}
