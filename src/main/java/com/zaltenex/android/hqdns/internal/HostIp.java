package com.zaltenex.android.hqdns.internal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the HTTPDNS host2allip call: one entry per host asked for, each with its IPs.
 */
public class HostIp {

    @SerializedName("hosts")
    public List<Host> mHosts;

    /**
     * The addresses one host name resolves to.
     */
    public static class Host {
        public List<String> iplist;
    }
}
