package com.quavatec.android.client.model;

/**
 * Holds an operator name together with the IP address and port for it.
 */
public class NBIpAddressObj {
    public String nbOperator;
    public String ip;
    public int port;
}
