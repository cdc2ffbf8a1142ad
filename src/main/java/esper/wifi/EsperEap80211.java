/*
 * Holds the authentication settings of a Wi-Fi network: a method, a phase-2 authentication value,
 * whether the system certificate store is used together with a domain to match, an identity and an
 * anonymous identity. Gson reads and writes the fields under their serialized names, and because
 * each field carries @Expose it is kept even when Gson is set to skip fields without that mark.
 * The same six values also cross processes as a Parcelable, so the Parcel constructor must read
 * them in exactly the order writeToParcel writes them.
 */
package esper.wifi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EsperEap80211 implements Parcelable {

    @Expose
    @SerializedName("method")
    private String method;
    @Expose
    @SerializedName("phase2auth")
    private String phase2Auth;
    @Expose
    @SerializedName("enable_system_cert")
    private boolean enableSystemCert;
    @Expose
    @SerializedName("system_cert_domain")
    private String systemCertDomain;
    //aka username
    @Expose
    @SerializedName("identity")
    private String identity;
    @Expose
    @SerializedName("anonymous_identity")
    private String anonymousIdentity;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getPhase2Auth() {
        return phase2Auth;
    }

    public void setPhase2Auth(String phase2Auth) {
        this.phase2Auth = phase2Auth;
    }

    public boolean isEnableSystemCert() {
        return enableSystemCert;
    }

    public void setEnableSystemCert(boolean enableSystemCert) {
        this.enableSystemCert = enableSystemCert;
    }

    public String getSystemCertDomain() {
        return systemCertDomain;
    }

    public void setSystemCertDomain(String systemCertDomain) {
        this.systemCertDomain = systemCertDomain;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getAnonymousIdentity() {
        return anonymousIdentity;
    }

    public void setAnonymousIdentity(String anonymousIdentity) {
        this.anonymousIdentity = anonymousIdentity;
    }

    public EsperEap80211() {

    }


    /**
     * Mirrors writeToParcel step by step: four strings and one int in the same order. Any non-zero
     * int becomes true, and a null string written on the other side comes back as null.
     */
    protected EsperEap80211(Parcel in) {
        method = in.readString();
        phase2Auth = in.readString();
        enableSystemCert = in.readInt() != 0;
        systemCertDomain = in.readString();
        identity = in.readString();
        anonymousIdentity = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel; newArray
     * only allocates an array filled with nulls.
     */
    public static final Creator<EsperEap80211> CREATOR = new Creator<EsperEap80211>() {
        @Override
        public EsperEap80211 createFromParcel(Parcel in) {
            return new EsperEap80211(in);
        }

        @Override
        public EsperEap80211[] newArray(int size) {
            return new EsperEap80211[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(method);
        dest.writeString(phase2Auth);
        // The boolean is written as 1 or 0, which the constructor turns back into a flag with its
        // != 0 test.
        dest.writeInt(enableSystemCert ? 1 : 0);
        dest.writeString(systemCertDomain);
        dest.writeString(identity);
        dest.writeString(anonymousIdentity);

    }
}
