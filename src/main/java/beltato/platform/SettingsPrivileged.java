package beltato.platform;

/**
 * Manager for the android settings.
 */
public interface SettingsPrivileged {
    /**
     * Change the system language for Android
     * @param language ISO-639-1 Format: "en" "ve" "es"
     */
    void setLocale(String language, String locale);

    /**
     * Sets the default input method to the specified input method.
     *  E.g. com.android.inputmethod.latin/com.android.inputmethod.latin.LatinIME
     * @param keyboard the inputMethodId of the softkeyboard
     */
    void setDefaultKeyboard(String keyboard);

    /**
     * Removes all access point network carrier customisations.
     */
    void restoreDefaultApn();
}
