// Stand-in for CountryPicker (com.ybs.countrypicker): not served by any registry; holds only the members this app calls.
package com.ybs.countrypicker;

/** Told which country was tapped: its name, ISO code, "+n" dial code and flag drawable (0: none). */
public interface CountryPickerListener {
    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
