/*
 * Describes one Wi-Fi network: its SSID, metered and hidden flags, security type, passphrase, and
 * optional nested authentication (EsperEap80211) and proxy (EsperProxy) objects. Gson maps it to
 * and from JSON. It is also the argument EsperWifiManager.addWifiNetwork sends through the binder
 * Proxy, which flattens it with writeToParcel, while the service side rebuilds it through CREATOR.
 * The seven values must be written and read in the same order on both sides, and any field added
 * to the class has to be added to both methods at the same position.
 */
package esper.wifi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EsperWifiConfiguration implements Parcelable {

    /**
     * The blank line between the annotations and the field does not matter: both annotations still
     * apply to ssid.
     */
    @Expose
    @SerializedName("ssid")

    private String ssid;
    @Expose
    @SerializedName("metered")
    private boolean metered;
    @Expose
    @SerializedName("hidden")
    private boolean hidden;
    @Expose
    @SerializedName("security")
    private String security;
    @Expose
    @SerializedName("passphrase")
    private String passphrase;
    @Expose
    @SerializedName("eap80211")
    private EsperEap80211 eap80211;
    @Expose
    @SerializedName("proxy")
    private EsperProxy proxy;

    public EsperWifiConfiguration() {

    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public boolean isMetered() {
        return metered;
    }

    public void setMetered(boolean metered) {
        this.metered = metered;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getSecurity() {
        return security;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public String getPassphrase() {
        return passphrase;
    }

    public void setPassphrase(String passphrase) {
        this.passphrase = passphrase;
    }

    public EsperEap80211 getEap80211() {
        return eap80211;
    }

    public void setEap80211(EsperEap80211 eap80211) {
        this.eap80211 = eap80211;
    }

    public EsperProxy getProxy() {
        return proxy;
    }

    public void setProxy(EsperProxy proxy) {
        this.proxy = proxy;
    }


    /**
     * Mirrors writeToParcel field by field. Each nested object is rebuilt with its own class's
     * class loader, so readParcelable can resolve its type. If null was written for either nested
     * object, the field stays null.
     */
    protected EsperWifiConfiguration(Parcel in) {
        ssid = in.readString();
        metered = in.readInt() != 0;
        hidden = in.readInt() != 0;
        security = in.readString();
        passphrase = in.readString();
        eap80211 = in.readParcelable(EsperEap80211.class.getClassLoader());
        proxy = in.readParcelable(EsperProxy.class.getClassLoader());
    }

    public static final Creator<EsperWifiConfiguration> CREATOR = new Creator<EsperWifiConfiguration>() {
        @Override
        public EsperWifiConfiguration createFromParcel(Parcel in) {
            return new EsperWifiConfiguration(in);
        }

        @Override
        public EsperWifiConfiguration[] newArray(int size) {
            return new EsperWifiConfiguration[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ssid);
        // Both booleans are written as 1 or 0, and the constructor reads them back with != 0.
        dest.writeInt(metered ? 1 : 0);
        dest.writeInt(hidden ? 1 : 0);
        dest.writeString(security);
        dest.writeString(passphrase);
        // writeParcelable records the nested object's class name before its data, which is how
        // readParcelable finds the matching CREATOR. It also records null, so the authentication
        // and proxy objects may each be absent. The flags value is passed through unchanged.
        dest.writeParcelable(eap80211, flags);
        dest.writeParcelable(proxy, flags);
    }
}
