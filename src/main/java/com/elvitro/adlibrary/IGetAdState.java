/*
 * Callback that receives the error message when an ad request fails.
 */
package com.elvitro.adlibrary;

public interface IGetAdState {
    void onError(String error);
}
