/*
 * Holds the proxy settings of a Wi-Fi network: a host name, a port, a list of excluded domains and
 * a PAC URL. Gson maps them to JSON, and Parcelable carries them across processes, with the Parcel
 * constructor reading hostName, port, exclusionList and pacUrl in the same order writeToParcel
 * writes them.
 */
package esper.wifi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EsperProxy implements Parcelable {

    //ip/domain name
    @Expose
    @SerializedName("hostname")
    private String hostName;
    @Expose
    @SerializedName("port")
    private int port;
    @Expose
    @SerializedName("exclusion_domains")
    private String[] exclusionList;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String[] getExclusionList() {
        return exclusionList;
    }

    public void setExclusionList(String[] exclusionList) {
        this.exclusionList = exclusionList;
    }

    public String getPacUrl() {
        return pacUrl;
    }

    public void setPacUrl(String pacUrl) {
        this.pacUrl = pacUrl;
    }

    /**
     * Although it is declared after its accessors, pacUrl is serialized like the other fields and
     * is the last value in the parcel.
     */
    @Expose
    @SerializedName("pac_url")
    private String pacUrl;

    public EsperProxy() {

    }

    /**
     * Reading in any other order than writeToParcel shifts every later value. For example, reading
     * the port before the host name would consume a string slot as an int.
     */
    protected EsperProxy(Parcel in) {
        hostName = in.readString();
        port = in.readInt();
        // A null array written on the other side comes back as null, and an empty array comes back
        // empty, so callers must handle both cases.
        exclusionList = in.readStringArray();
        pacUrl = in.readString();
    }

    public static final Creator<EsperProxy> CREATOR = new Creator<EsperProxy>() {
        @Override
        public EsperProxy createFromParcel(Parcel in) {
            return new EsperProxy(in);
        }

        @Override
        public EsperProxy[] newArray(int size) {
            return new EsperProxy[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hostName);
        dest.writeInt(port);
        dest.writeStringArray(exclusionList);
        dest.writeString(pacUrl);
    }
}
