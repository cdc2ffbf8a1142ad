/*
 * Holds an Ethernet interface's host addressing mode (static, DHCP or unspecified) and proxy mode
 * (none, static, PAC or unspecified), with the static host, static proxy or PAC URL data that each
 * mode needs, and carries it across processes as a Parcelable. The outer Builder, the nested
 * configs' constructors and Builders, and the Parcel constructor all end in an isIncomplete check
 * that throws IllegalArgumentException. writeToParcel and the Parcel constructor must handle
 * fields in the same order, and extra fields are written only for STATIC host mode and for STATIC
 * or PAC proxy mode. UNSPECIFIED modes carry no extra data.
 */
package esper.ethernet;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Ethernet interface configuration.
 * These can set static or dynamic(DHCP) IP address and static or dynamic(PAC) proxy config for an Ethernet interface.
 * Create a new instance with a {@link Builder}
 */
@SuppressWarnings("unused")
public class EthernetConfig implements Parcelable {
    /**
     * Host configuration modes for an Ethernet interface.
     * UNSPECIFIED should be used to indicate that the current settings should be left intact.
     */
    public enum HostConfigurationMode {STATIC, DHCP, UNSPECIFIED}

    /**
     * Proxy modes for an Ethernet interface.
     * UNSPECIFIED should be used to indicate that the current settings should be left intact.
     */
    public enum ProxyMode {NONE, STATIC, PAC, UNSPECIFIED}

    /**
     * Both modes start as UNSPECIFIED. When set through the Builder or read from a Parcel, each of
     * the three data fields below is null unless its mode is selected.
     */
    HostConfigurationMode hostConfigurationMode;
    ProxyMode proxyMode;
    StaticHostConfig staticHostConfig;
    StaticProxyConfig staticProxyConfig;
    Uri pacUrl;

    /**
     * Package-private and unchecked, so code in this package can assign fields directly; the
     * Builder is the checked path.
     */
    EthernetConfig() {
        hostConfigurationMode = HostConfigurationMode.UNSPECIFIED;
        proxyMode = ProxyMode.UNSPECIFIED;
    }

    /**
     * Reads in exactly the order writeToParcel writes: host mode name, the four static host values
     * if STATIC, proxy mode name, then either the three static proxy values or the PAC URL string.
     * An unknown mode name makes valueOf throw IllegalArgumentException.
     */
    private EthernetConfig(Parcel in) {
        hostConfigurationMode = HostConfigurationMode.valueOf(in.readString());
        if (hostConfigurationMode == HostConfigurationMode.STATIC) {
            staticHostConfig = new StaticHostConfig(in.readString(), in.readInt(), in.readString(), in.createStringArrayList());
        } else {
            staticHostConfig = null;
        }

        proxyMode = ProxyMode.valueOf(in.readString());
        if (proxyMode == ProxyMode.STATIC) {
            staticProxyConfig = new StaticProxyConfig(in.readString(), in.readInt(), in.createStringArrayList());
        } else {
            staticProxyConfig = null;
        }
        if (proxyMode == ProxyMode.PAC) {
            pacUrl = Uri.parse(in.readString());
        } else {
            pacUrl = null;
        }
        // Final completeness check over the decoded object, after the nested constructors above
        // have already checked their own values.
        if (isIncomplete()) throw new IllegalArgumentException("incomplete config");
    }

    public HostConfigurationMode getHostConfigurationMode() {
        return hostConfigurationMode;
    }

    public ProxyMode getProxyMode() {
        return proxyMode;
    }

    public StaticHostConfig getStaticHostConfig() {
        return staticHostConfig;
    }

    public StaticProxyConfig getStaticProxyConfig() {
        return staticProxyConfig;
    }

    public Uri getPacUrl() {
        return pacUrl;
    }

    /**
     * Build complete {@link EthernetConfig} objects.
     */
    public static class Builder {
        /**
         * The single instance that every setter mutates and build returns, so setter calls made
         * after build still change that returned object.
         */
        private final EthernetConfig config;

        public Builder() {
            config = new EthernetConfig();
        }

        /**
         * Each mode setter clears the data of the other modes in its group, so stale static or PAC
         * data never sits next to a different mode.
         */
        public Builder dhcp() {
            config.hostConfigurationMode = HostConfigurationMode.DHCP;
            config.staticHostConfig = null;
            return this;
        }

        public Builder staticHostConfig(StaticHostConfig staticConfig) {
            config.hostConfigurationMode = HostConfigurationMode.STATIC;
            config.staticHostConfig = staticConfig;
            return this;
        }

        public Builder staticProxy(StaticProxyConfig staticProxyConfig) {
            config.proxyMode = ProxyMode.STATIC;
            config.staticProxyConfig = staticProxyConfig;
            config.pacUrl = null;
            return this;
        }

        public Builder pacProxy(Uri pacUrl) {
            config.proxyMode = ProxyMode.PAC;
            config.pacUrl = pacUrl;
            config.staticProxyConfig = null;
            return this;
        }

        public Builder noProxy() {
            config.proxyMode = ProxyMode.NONE;
            config.staticProxyConfig = null;
            config.pacUrl = null;
            return this;
        }

        /**
         * Throws if a chosen STATIC or PAC mode lacks its data; modes never set stay UNSPECIFIED,
         * so new Builder().build() succeeds with an all-UNSPECIFIED config.
         */
        public EthernetConfig build() {
            if (config.isIncomplete()) throw new IllegalArgumentException("incomplete config");
            return config;
        }
    }


    /**
     * Static host configuration.
     * Host configuration consists of an IP address, a prefix length, a gateway address and a list of DNS server addresses.
     */
    public static class StaticHostConfig {
        private String ipAddress;
        private int prefixLength;
        private String gatewayAddress;
        private List<String> dnsServers;

        private StaticHostConfig() {
        }

        /**
         * Throws IllegalArgumentException when isIncomplete is true, so a directly constructed
         * value is checked just as one from the Builder is.
         */
        public StaticHostConfig(String ipAddress, int prefixLength, String gatewayAddress, List<String> dnsServers) {
            this.ipAddress = ipAddress;
            this.prefixLength = prefixLength;
            this.gatewayAddress = gatewayAddress;
            this.dnsServers = dnsServers;
            if (isIncomplete()) throw new IllegalArgumentException("incomplete config");
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public int getPrefixLength() {
            return prefixLength;
        }

        public String getGatewayAddress() {
            return gatewayAddress;
        }

        public List<String> getDnsServers() {
            return dnsServers;
        }

        @Override
        public String toString() {
            return "StaticHostConfig{" +
                    "ipAddress='" + ipAddress + '\'' +
                    ", prefixLength=" + prefixLength +
                    ", gatewayAddress='" + gatewayAddress + '\'' +
                    ", dnsServers=" + dnsServers +
                    '}';
        }

        /**
         * Needs every field: a non-empty address and gateway, a prefix length of at least 1 and at
         * least one DNS server; dnsServers must be non-null or isEmpty throws. Example:
         * prefixLength 0 or an empty list gives true, while no upper bound or address format is
         * checked.
         */
        boolean isIncomplete() {
            return TextUtils.isEmpty(ipAddress) || prefixLength <= 0 || TextUtils.isEmpty(gatewayAddress) || dnsServers.isEmpty();
        }

        public static class Builder {
            private final StaticHostConfig config;

            public Builder() {
                config = new StaticHostConfig();
            }

            public Builder ipAddress(String ip) {
                config.ipAddress = ip;
                return this;
            }

            public Builder prefixLength(int prefixLength) {
                config.prefixLength = prefixLength;
                return this;
            }

            public Builder gatewayAddress(String gatewayAddress) {
                config.gatewayAddress = gatewayAddress;
                return this;
            }

            public Builder dnsServers(List<String> dnsServers) {
                config.dnsServers = dnsServers;
                return this;
            }

            public Builder dnsServers(String... dnsServers) {
                // Arrays.asList gives a fixed-size list backed by the varargs array.
                config.dnsServers = Arrays.asList(dnsServers);
                return this;
            }

            /**
             * Returns the builder's own instance, checked the same way as the public constructor.
             */
            public StaticHostConfig build() {
                if (config.isIncomplete())
                    throw new IllegalArgumentException("incomplete config");
                return config;
            }
        }
    }


    /**
     * Static proxy configuration.
     * Static proxy configuration consists of a host and a port number and an (optional) list of hosts for which the proxy should not be applied.
     */
    public static class StaticProxyConfig {
        private String host;
        private int port;
        private List<String> excludedHosts;

        private StaticProxyConfig() {
        }

        /**
         * excludedHosts is optional and may be null or empty.
         */
        public StaticProxyConfig(String host, int port, List<String> excludedHosts) {
            this.host = host;
            this.port = port;
            this.excludedHosts = excludedHosts;
            if (isIncomplete()) throw new IllegalArgumentException("incomplete config");
        }

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }

        public List<String> getExcludedHosts() {
            return excludedHosts;
        }

        @Override
        public String toString() {
            return "StaticProxyConfig{" +
                    "host='" + host + '\'' +
                    ", port=" + port +
                    ", excludedHosts=" + excludedHosts +
                    '}';
        }

        /**
         * Requires only a non-empty host and a port of 1 or more; for example port 0 fails, while
         * 70000 passes because no upper limit is checked.
         */
        boolean isIncomplete() {
            return TextUtils.isEmpty(host) || port <= 0;
        }

        public static class Builder {
            private final StaticProxyConfig config;

            public Builder() {
                config = new StaticProxyConfig();
            }

            public Builder host(String host) {
                config.host = host;
                return this;
            }

            public Builder port(int port) {
                config.port = port;
                return this;
            }

            public Builder excludedHosts(List<String> excludedHosts) {
                config.excludedHosts = excludedHosts;
                return this;
            }

            public Builder excludedHosts(String... excludedHosts) {
                config.excludedHosts = Arrays.asList(excludedHosts);
                return this;
            }

            public StaticProxyConfig build() {
                if (config.isIncomplete())
                    throw new IllegalArgumentException("incomplete config");
                return config;
            }
        }
    }


    /**
     * Rebuilds an EthernetConfig through the checking Parcel constructor, so a malformed parcel
     * surfaces as an exception from createFromParcel.
     */
    public static final Creator<EthernetConfig> CREATOR = new Creator<EthernetConfig>() {
        @Override
        public EthernetConfig createFromParcel(Parcel in) {
            return new EthernetConfig(in);
        }

        @Override
        public EthernetConfig[] newArray(int size) {
            return new EthernetConfig[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * && binds tighter than ||, so this is three independent clauses: static host mode without a
     * complete host config, static proxy mode without a complete proxy config, or PAC mode without
     * a URL. DHCP, NONE and UNSPECIFIED never make it true; for example, STATIC host mode with a
     * null host config returns true.
     */
    boolean isIncomplete() {
        return hostConfigurationMode == HostConfigurationMode.STATIC &&
                (staticHostConfig == null || staticHostConfig.isIncomplete()) ||
                proxyMode == ProxyMode.STATIC &&
                        (staticProxyConfig == null || staticProxyConfig.isIncomplete()) ||
                proxyMode == ProxyMode.PAC &&
                        pacUrl == null;
    }

    @Override
    public String toString() {
        return "EthernetConfig{" +
                "hostConfigurationMode=" + hostConfigurationMode +
                ", proxyMode=" + proxyMode +
                ", staticHostConfig=" + staticHostConfig +
                ", staticProxyConfig=" + staticProxyConfig +
                ", pacUrl=" + pacUrl +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Modes are written as enum names so the reader can use valueOf; extra fields follow only
        // for modes that need them, and flags is ignored.
        dest.writeString(hostConfigurationMode.name());
        if (hostConfigurationMode == HostConfigurationMode.STATIC) {
            // A null static host config is written as two null strings, -1 and a null list, which
            // the Parcel constructor then rejects through the StaticHostConfig check.
            dest.writeString(staticHostConfig == null ? null : staticHostConfig.ipAddress);
            dest.writeInt(staticHostConfig == null ? -1 : staticHostConfig.prefixLength);
            dest.writeString(staticHostConfig == null ? null : staticHostConfig.gatewayAddress);
            dest.writeStringList(staticHostConfig == null ? null : staticHostConfig.dnsServers);
        }

        dest.writeString(proxyMode.name());
        if (proxyMode == ProxyMode.STATIC) {
            // Dereferences staticProxyConfig directly, relying on the STATIC-mode checks in build
            // and the constructors to have required it.
            dest.writeString(staticProxyConfig.host);
            dest.writeInt(staticProxyConfig.port);
            dest.writeStringList(staticProxyConfig.excludedHosts);
        }

        if (proxyMode == ProxyMode.PAC) {
            dest.writeString(pacUrl.toString());
        }
    }
}
