// Stands in for com.example.smartlinklib.ModuleInfo: a gateway module found on the Wi-Fi.
package com.example.smartlinklib;

public class ModuleInfo {

    private final String moduleIP;

    public ModuleInfo(String moduleIP) {
        this.moduleIP = moduleIP;
    }

    public String getModuleIP() {
        return moduleIP;
    }
}
