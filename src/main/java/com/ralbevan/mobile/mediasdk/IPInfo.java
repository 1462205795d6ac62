/*
 * Holds an IP as an int together with lists of TCP and UDP ports, and compares instances by value
 * so they can serve as hash keys.
 */
package com.ralbevan.mobile.mediasdk;

import java.util.List;

import s.a.a.a.a.a;

public class IPInfo {
    public int ip;

    public List<Short> tcpPorts;

    public List<Short> udpPorts;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IPInfo)) {
            return false;
        }

        IPInfo target = (IPInfo) obj;

        // A null port list matches only another null list, while non-null lists are compared
        // element by element in order.
        return ip == target.ip
                && (tcpPorts == null ? target.tcpPorts == null : tcpPorts.equals(target.tcpPorts))
                && (udpPorts == null ? target.udpPorts == null : udpPorts.equals(target.udpPorts));
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ip;
        // Null lists hash to 0, which keeps the hash consistent with equals treating two null
        // lists as equal.
        result = prime * result + ((tcpPorts == null) ? 0 : tcpPorts.hashCode());
        result = prime * result + ((udpPorts == null) ? 0 : udpPorts.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "[" + a.a(ip) + ",tcp ports:" + tcpPorts + ",udp ports:" + udpPorts + "]";
    }
}
